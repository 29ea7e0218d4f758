import org.lwjgl.opengl.GL11;

// Stand-in for the game's tessellator (host code, not the mod's): draws its quads in plain GL.
public class bfn {
	public static final bfn a = new bfn();

	public void b() {
		GL11.glBegin(GL11.GL_QUADS);
	}

	public void a(double x, double y, double z, double u, double v) {
		GL11.glTexCoord2d(u, v);
		GL11.glVertex3d(x, y, z);
	}

	public void a() {
		GL11.glEnd();
	}
}
