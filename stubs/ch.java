// Stand-in for the game's game-over screen (host code, not the mod's).
public class ch {
}
