// Stand-in for the game's conflict-warning screen (host code, not the mod's).
public class yv {
}
