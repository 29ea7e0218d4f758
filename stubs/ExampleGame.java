import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

// Example that plays the game's part (host code, not the mod's): opens the window, reads a world file,
// has the mod loader create the mod and calls its in-game hook every frame until the window is closed.
// The game's keys: the arrows turn the player, Escape opens and closes a menu, F3 shows and hides the debug info.
// Usage: ExampleGame WORLD_FILE --gameDir DIR --assetsDir DIR/assets
public class ExampleGame {
	public static void main(String[] args) throws Exception {
		new File(args[Arrays.asList(args).indexOf("--gameDir") + 1], "config").mkdirs();
		ats game = readWorld(new File(args[0]));
		openWindow();
		ModLoader.loadMod("mod_DordeTec");
		while (!Display.isCloseRequested()) {
			while (Keyboard.next()) {
				if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE)
					game.n = game.n == null ? new Object() : null;
				if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_F3)
					game.u.ab = !game.u.ab;
			}
			game.h.i += Keyboard.isKeyDown(Keyboard.KEY_RIGHT) ? 2 : Keyboard.isKeyDown(Keyboard.KEY_LEFT) ? -2 : 0;
			game.h.j += Keyboard.isKeyDown(Keyboard.KEY_DOWN) ? 1 : Keyboard.isKeyDown(Keyboard.KEY_UP) ? -1 : 0;
			frame(game);
			Display.sync(60);
		}
		Display.destroy();
	}

	// Lines: "you X Y Z YAW PITCH NAME", "player X Y Z NAME", "mob X Y Z NAME", "item X Y Z"; # starts a comment.
	public static ats readWorld(File file) throws Exception {
		ats game = new ats();
		for (String line : Files.readAllLines(file.toPath())) {
			String[] word = line.trim().split("\\s+", line.trim().startsWith("you") ? 7 : 5);
			if (word.length < 4 || word[0].startsWith("#"))
				continue;
			double x = Double.parseDouble(word[1]), y = Double.parseDouble(word[2]), z = Double.parseDouble(word[3]);
			nm entity = word[0].equals("mob") ? new nm(word[4], x, y, z)
					: word[0].equals("item") ? new nm("Item", x, y, z) : new beu(word[word.length - 1], x, y, z);
			if (word[0].equals("you")) {
				game.h = (beu) entity;
				entity.i = Float.parseFloat(word[4]);
				entity.j = Float.parseFloat(word[5]);
			}
			game.f.e.add(entity);
		}
		return game;
	}

	public static void openWindow() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(854, 480));
		Display.setTitle("DordeTec example");
		Display.create();
	}

	// One frame: the GUI's projection, the in-game hooks, then the screen.
	public static void frame(ats game) {
		game.d = Display.getWidth();
		game.e = Display.getHeight();
		awc gui = new awc(game.u, game.d, game.e);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, gui.a(), gui.b(), 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		ModLoader.onTick(0, game);
		game.l.endFrame();
		Display.update();
	}
}
