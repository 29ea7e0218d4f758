// Stand-in for the game's settings (host code, not the mod's).
public class aui {
	public boolean g; // anaglyph 3D
	public boolean ab; // debug info shown
}
