/*
 * Uploads BufferedImages as OpenGL textures and deletes them through one shared instance created
 * on the first getInstance call. tex takes a fresh id from EllianDetectorTextures, and upload
 * binds it, sets filtering and wrapping, copies the image's ARGB pixels into one reused IntBuffer
 * and sends them with glTexImage2D. deleteTex releases what tex set up. Because the buffer and the
 * bound-texture cache are shared state, every upload must run on the thread that owns the GL
 * context.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class DordeTecRenderer {

	private static DordeTecRenderer renderer = null;
	private ll imageMap = new ll();
	/**
	 * Every upload passes through this one buffer, so put throws BufferOverflowException when
	 * width*height exceeds the space left after clear.
	 */
	private IntBuffer buffer = EllianDetectorTextures.createIntBuffer(4194304);
	private Map names = new HashMap();
	private aui options;
	// Missing texture image
	private BufferedImage missingImage = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
	/**
	 * Starts at 0, so a first request for id 0 is skipped. Binds made outside bindTexture are not
	 * tracked here.
	 */
	private int boundTexture;

	public static  DordeTecRenderer getInstance() {
		if(renderer==null) renderer = new DordeTecRenderer();
		return renderer ;
	}
	
	
	private DordeTecRenderer(){
		Graphics g1 = missingImage.getGraphics();
		g1.setColor(Color.WHITE);
		g1.fillRect(0, 0, 64, 64);
		g1.setColor(Color.BLACK);
		int y = 10;
		// Labels alternate, starting with "missing". y grows by the font size after each label and
		// by 5 more after every second one, stopping once y reaches 64.
		for (int index = 0; y < 64; y += g1.getFont().getSize()) {
			String label = index++ % 2 != 0 ? "texture" : "missing";
			g1.drawString(label, 1, y);
			if (index % 2 == 0) {
				y += 5;
			}
		}
		g1.dispose();
	}
	
	
	/**
	 * Bind given texture.
	 * 
	 * @param id
	 *            Texture ID
	 */
	private void bindTexture(int id) {
		if (id != boundTexture) {
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			boundTexture = id;
		}
	}

	/**
	 * Uploads a new texture to openGL and adds it to the image map.
	 * 
	 * @param image
	 *            Image to upload.
	 * @return Uploaded Texture ID
	 */
	public int tex(BufferedImage image) {
		int id = EllianDetectorTextures.generateTextureId();
		upload(image, id);
		imageMap.a(id, image);
		return id;
	}

	/**
	 * Uploads a texture to openGL.
	 * 
	 * @param image
	 *            Image to upload.
	 * @param id
	 *            Texture ID
	 */
	public void upload(BufferedImage image, int id) {
		upload(image, id, false, false);
	}

	/**
	 * Uploads a texture to openGL.
	 * 
	 * @param image
	 *            Image to upload.
	 * @param id
	 *            Texture ID
	 * @param linear
	 *            Should the texture be smoothed?
	 * @param clamp
	 *            Should the texture be clamped?
	 */
	public void upload(BufferedImage image, int id, boolean linear, boolean clamp) {
		bindTexture(id);
		// Nearest filtering is set first and is overwritten only when linear is true.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

		if (linear) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		}

		if (clamp) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
		} else {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
		}

		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		// getRGB fills pixels row by row as packed ARGB ints, width ints per row.
		image.getRGB(0, 0, width, height, pixels, 0, width);

		// options is read again on every upload, so a change to options.g affects only textures
		// uploaded afterwards.
		options = mod_DordeTec.game.u;
		if (options != null && options.g) {
			pixels = grayscale(pixels);
		}

		// Clearing, filling and then setting position 0 and limit to the pixel count makes
		// glTexImage2D read exactly this image and no leftover data.
		buffer.clear();
		buffer.put(pixels);
		buffer.position(0).limit(pixels.length);
		// BGRA with UNSIGNED_INT_8_8_8_8_REV makes GL read each packed ARGB int as alpha, red,
		// green and blue components.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);

	}

	public void disp(int id) {
	}

	private int[] grayscale(int[] pixels) {
		int[] result = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			final int a = pixels[i] >> 24 & 0xFF;
			final int r = pixels[i] >> 16 & 0xFF;
			final int g = pixels[i] >> 8 & 0xFF;
			final int b = pixels[i] & 0xFF;

			// For r=200, g=100, b=50, red becomes 124, green 130 and blue 95. Each set of weights
			// sums to 100, so every channel stays within 0 to 255, and alpha is kept.
			final int gsLum = (r * 30 + g * 59 + b * 11) / 100;
			final int gsLumG = (r * 30 + g * 70) / 100;
			final int gsLumB = (r * 30 + b * 70) / 100;

			result[i] = a << 24 | gsLum << 16 | gsLumG << 8 | gsLumB;
		}
		return result;
	}

	/**
	 * imageMap.d gets the same id that tex passed to imageMap.a, and is called before the GL
	 * texture is deleted.
	 */
	public void deleteTex(int id) {
		imageMap.d(id);
		GL11.glDeleteTextures(id);
	}

	public boolean containsName(String name) {
		return names.containsKey(name);
	}

}
