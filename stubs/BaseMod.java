// Stand-in for the mod loader's base class of a mod (host code, not the mod's): the members the mod overrides.
public abstract class BaseMod {
	public boolean onTickInGame(float tick, ats game) {
		return false;
	}

	public abstract String getVersion();

	public abstract void load();
}
