// Stand-in for the game's entity registry (host code, not the mod's): an entity's registered name.
public class ns {
	public static String b(nm entity) {
		return entity.registeredName;
	}
}
