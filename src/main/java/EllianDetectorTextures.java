import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class EllianDetectorTextures {
	public static IntBuffer f(int size) {
		return BufferUtils.createIntBuffer(size);
	}

	public static int a() {
		return GL11.glGenTextures();
	}
}
