import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// Stand-in for the game (host code, not the mod's): the fields the mod reads.
public class ats {
	public beu h; // the local player
	public aui u = new aui(); // the settings
	public int d; // display width
	public int e; // display height
	public Object n; // the screen shown, null in play
	public Font l = new Font();
	public World f = new World();

	public static class World {
		public List<nm> e = new ArrayList<nm>();
	}

	// Draws no glyphs: keeps each frame's strings with where they land on the screen, and prints them
	// whenever they differ from the frame before.
	public static class Font {
		public List<String> shown = new ArrayList<String>();
		private List<String> drawing = new ArrayList<String>();
		private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);

		public void a(String text, int x, int y, int colour) {
			GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
			int screenX = (int) (x * matrix.get(0) + matrix.get(12));
			int screenY = (int) (y * matrix.get(5) + matrix.get(13));
			drawing.add(String.format("%s (%d, %d) #%06X", text, screenX, screenY, colour));
		}

		public void endFrame() {
			if (!drawing.equals(shown))
				System.out.println("screen:" + (drawing.isEmpty() ? " nothing" : "\n  " + String.join("\n  ", drawing)));
			shown = drawing;
			drawing = new ArrayList<String>();
		}
	}
}
