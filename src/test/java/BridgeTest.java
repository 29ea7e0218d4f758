/*
 * Checks DordeTec2MinecraftProxy against the stub game. It covers textures uploaded from images,
 * greyed under anaglyph and deleted one at a time; answers read from the game's screen, settings
 * and player fields; and a quad drawn through the tessellator. Each test first empties the config,
 * loads the mod, builds a world with only the local player and runs one frame.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import dordetec.DordeTec2MinecraftProxy;

public class BridgeTest {
	@Before
	public void start() throws Exception {
		TestGame.clearConfig();
		TestGame.loadMod();
		TestGame.world();
		TestGame.frames(1);
	}

	/**
	 * Reads level 0 back as BGRA with reversed 8-bit packing, which makes each int 0xAARRGGBB like
	 * BufferedImage pixels; count must be the texture's pixel count.
	 */
	private static int[] pixels(int id, int count) {
		IntBuffer read = BufferUtils.createIntBuffer(count);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, read);
		int[] pixels = new int[count];
		read.get(pixels);
		return pixels;
	}

	@Test
	public void texturesGoUpGreyUnderAnaglyphAndAreFreed() {
		BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, 0xFFFF0000);
		image.setRGB(1, 0, 0x8000FF00);
		int id = DordeTec2MinecraftProxy.tex(image);
		assertArrayEquals(new int[] { 0xFFFF0000, 0x8000FF00 }, pixels(id, 2));
		// u.g is the anaglyph setting, so this second upload of the same image comes back grey.
		TestGame.game.u.g = true;
		int grey = DordeTec2MinecraftProxy.tex(image);
		TestGame.game.u.g = false;
		// The opaque red pixel must come out opaque with all three colour channels equal at 4C.
		assertEquals(0xFF4C4C4C, pixels(grey, 2)[0]);
		// Deleting the first texture must leave the grey one, a separate name, in place.
		DordeTec2MinecraftProxy.deleteTex(id);
		assertFalse(GL11.glIsTexture(id));
		assertTrue(GL11.glIsTexture(grey));
	}

	@Test
	public void answersFromTheGame() {
		assertTrue(DordeTec2MinecraftProxy.playerExists());
		// ch and yv stand for the game-over and conflict-warning screens; each one turns on only
		// its own check.
		TestGame.game.n = new ch();
		assertTrue(DordeTec2MinecraftProxy.isGameOver() && !DordeTec2MinecraftProxy.isConflictWarning());
		TestGame.game.n = new yv();
		assertTrue(DordeTec2MinecraftProxy.isConflictWarning() && !DordeTec2MinecraftProxy.isGameOver());
		assertSame(TestGame.game.n, DordeTec2MinecraftProxy.getMenu());
		TestGame.game.n = null;
		TestGame.game.u.ab = true;
		assertTrue(DordeTec2MinecraftProxy.showDebugInfo());
		TestGame.game.u.ab = false;
		// With no local player in h, the proxy reports none.
		TestGame.game.h = null;
		assertFalse(DordeTec2MinecraftProxy.playerExists());
	}

	@Test
	public void drawsAQuadThroughTheTessellator() {
		// The setup frame left the 427x240 GUI projection on the 854x480 window, so each GUI unit
		// is two pixels and the quad from 10 to 30 covers pixels 20 to 60.
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		DordeTec2MinecraftProxy.drawPre();
		DordeTec2MinecraftProxy.ldrawthree(10, 10, 0, 0, 0);
		DordeTec2MinecraftProxy.ldrawthree(10, 30, 0, 0, 1);
		DordeTec2MinecraftProxy.ldrawthree(30, 30, 0, 1, 1);
		DordeTec2MinecraftProxy.ldrawthree(30, 10, 0, 1, 0);
		DordeTec2MinecraftProxy.drawPost();
		ByteBuffer pixel = BufferUtils.createByteBuffer(4);
		// glReadPixels counts rows from the bottom, hence 480 − 40 for row 40 from the top; -1
		// means all four bytes are FF, opaque white.
		GL11.glReadPixels(40, 480 - 40, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		assertEquals(-1, pixel.getInt(0));
		GL11.glReadPixels(100, 480 - 100, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		// Pixel 100 lies outside the quad and keeps the cleared zero.
		assertEquals(0, pixel.get(0));
	}
}
