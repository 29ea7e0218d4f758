/*
 * Static LWJGL wrappers: a direct int buffer of the given size, and one new OpenGL texture name.
 */
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class EllianDetectorTextures {
	public static IntBuffer createIntBuffer(int size) {
		return BufferUtils.createIntBuffer(size);
	}

	public static int generateTextureId() {
		return GL11.glGenTextures();
	}
}
