// Stand-in for the game's player entity (host code, not the mod's): its name, as bu and as aA.
public class beu extends nm {
	public String bu;
	public String aA;

	public beu(String name, double x, double y, double z) {
		super("Player", x, y, z);
		bu = name;
		aA = name;
	}
}
