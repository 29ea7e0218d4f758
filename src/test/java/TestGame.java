import static org.junit.Assert.assertNotNull;

import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.opengl.Display;

// The example's window and one game for all tests; keys are pressed through the window as a player does.
class TestGame {
	static final ats game = new ats();
	/**
	 * ELLIAN_CONFIG must name the config folder; read, write and clearConfig all work there.
	 */
	static final File config = new File(System.getenv("ELLIAN_CONFIG"));
	private static BaseMod mod;
	private static Robot robot;
	/**
	 * This matches the stub font's lines, "text (x, y) #RRGGBB", with the colour read as hex.
	 */
	private static final Pattern LINE = Pattern.compile("(.*) \\((-?\\d+), (-?\\d+)\\) #(\\w+)");

	// Opens the window once, then has the mod loader load a new mod in place of the test's before.
	static void loadMod() throws Exception {
		// The window and robot are created once for the whole run; later calls only reload the
		// mod.
		if (!Display.isCreated()) {
			ExampleGame.openWindow();
			robot = new Robot();
			robot.mouseMove(Display.getX() + 50, Display.getY() + 50);
		}
		// The previous mod is unhooked so that only the newest one gets frames.
		if (mod != null)
			ModLoader.setInGameHook(mod, false, false);
		mod = ModLoader.loadMod("mod_DordeTec");
	}

	// An empty config folder.
	static void clearConfig() {
		// mkdirs runs first because listFiles gives null for a folder that does not exist.
		config.mkdirs();
		for (File file : config.listFiles())
			file.delete();
	}

	// You at 0/64/0, looking a little right of south and a little down, with the given others.
	static void world(nm... others) {
		game.h = new beu("Steve", 0, 64, 0);
		// Yaw 10 and pitch 10 give the "a little right of south, a little down" view.
		game.h.i = 10;
		game.h.j = 10;
		// The world's list holds you first, then the others.
		game.f.e.clear();
		game.f.e.add(game.h);
		game.f.e.addAll(Arrays.asList(others));
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++)
			ExampleGame.frame(game);
	}

	// Holds the key down for the given frames, then waits the 20 frames before the mod takes another key.
	static void press(int awtKey, int count) {
		robot.keyPress(awtKey);
		// The pause lets the key state reach the window before the frames run.
		robot.delay(30);
		frames(count);
		robot.keyRelease(awtKey);
		robot.delay(30);
		frames(20);
	}

	static String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(config, file).toPath()), "UTF-8");
	}

	static void write(String file, String text) throws Exception {
		Files.write(new File(config, file).toPath(), text.getBytes("UTF-8"));
	}

	// Where the last frame shows the text and in which colour: {x, y, colour}, or null.
	static int[] shown(String text) {
		// Only the last frame's lines are searched, and the first exact match wins.
		for (String line : game.l.shown) {
			Matcher m = LINE.matcher(line);
			if (m.matches() && m.group(1).equals(text))
				return new int[] { Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4), 16) };
		}
		return null;
	}

	static int[] assertShown(String text) {
		int[] at = shown(text);
		assertNotNull(text + " in " + game.l.shown, at);
		return at;
	}
}
