import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's mod loader (host code, not the mod's): creates a mod by its class name and calls
// the mods hooked in-game once a frame.
public class ModLoader {
	private static final List<BaseMod> inGameHooks = new ArrayList<BaseMod>();

	public static BaseMod loadMod(String className) throws Exception {
		BaseMod mod = (BaseMod) Class.forName(className).newInstance();
		mod.load();
		return mod;
	}

	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		inGameHooks.remove(mod);
		if (enable)
			inGameHooks.add(mod);
	}

	public static void onTick(float tick, ats game) {
		for (BaseMod mod : inGameHooks)
			mod.onTickInGame(tick, game);
	}
}
