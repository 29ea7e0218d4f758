/*
 * Lets code in the dordetec package reach DordeTec2Minecraft, which sits in the unnamed package
 * and so cannot be imported from a named package. Each method loads that class by name, finds the
 * static method with the same name and parameter types, and invokes it with a null receiver. Any
 * failure, from a missing class or method to an exception thrown inside the target, is printed and
 * replaced by a default: 0, 0f, false, null or an empty list. Callers cannot tell a real zero or
 * false from a failed call.
 */
package dordetec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

public class DordeTec2MinecraftProxy {
	/**
	 * getMethod matches exact parameter types, so the array holds int.class rather than
	 * Integer.class. invoke unboxes the boxed argument to fit.
	 */
	public static void deleteTex(int g) {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			Class[] types = new Class[] { int.class };
			Object[] params = new Object[] { new Integer(g) };
			cl.getMethod("deleteTex", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void drawPost() {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			cl.getMethod("drawPost").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void drawPre() {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			cl.getMethod("drawPre").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cast is unchecked and returns the target's own list, which may contain nulls. It is
	 * empty when the call fails.
	 */
	public static ArrayList<Entity> getAllEntities() {
		ArrayList<Entity> ents = new ArrayList<Entity>();
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			ents = (ArrayList<Entity>) cl.getMethod("getAllEntities").invoke(null);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ents;
	}

	/**
	 * A RuntimeException thrown by the target arrives as InvocationTargetException, is caught, and
	 * leaves file null.
	 */
	public static File getAppDir() {
		File file = null;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			file = (File) cl.getMethod("getAppDir").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return file;
	}

	/**
	 * If the target returns null, unboxing throws NullPointerException, which is caught and leaves
	 * 0.
	 */
	public static int getHeight() {
		int height = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			height = (Integer) cl.getMethod("getHeight").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return height;
	}

	public static Object getMenu() {
		Object getMenu = null;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			getMenu = cl.getMethod("getMenu").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return getMenu;
	}

	public static int getWidth() {
		int width = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			width = (Integer) cl.getMethod("getWidth").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return width;
	}

	public static void glah() {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			cl.getMethod("glah").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isConflictWarning() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			bool = (Boolean) cl.getMethod("isConflictWarning").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

	public static boolean isGameOver() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			bool = (Boolean) cl.getMethod("isGameOver").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

	/**
	 * The five double.class entries must match the target's five double parameters in order, or
	 * getMethod throws and nothing is drawn.
	 */
	public static void ldrawthree(double x1, double y1, double z1, double x2, double y2) {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			Class[] types = new Class[] { double.class, double.class, double.class, double.class, double.class };
			Object[] params = new Object[] { new Double(x1), new Double(y1), new Double(z1), new Double(x2), new Double(y2) };
			cl.getMethod("ldrawthree", types).invoke(null, params);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static boolean playerExists() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			bool = (Boolean) cl.getMethod("playerExists").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bool;
	}

	/**
	 * Returns 0f on failure. DordeTec.refreshDirection compares against this value, so a failed
	 * call reads as a move to 0.
	 */
	public static float radius() {
		float radius = 0f;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			radius = (Float) cl.getMethod("radius").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return radius;
	}

	public static float rotatioPitch() {
		float pitch = 0f;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			pitch = (Float) cl.getMethod("rotatioPitch").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return pitch;
	}

	public static boolean showDebugInfo() {
		boolean bool = false;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			bool = (Boolean) cl.getMethod("showDebugInfo").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bool;
	}

	public static int tex(BufferedImage paramImg) {
		int tex = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			Class[] types = new Class[] { BufferedImage.class };
			Object[] params = new Object[] { paramImg };
			tex = (Integer) cl.getMethod("tex", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return tex;
	}

	public static void write(String paramStr, int paramInt1, int paramInt2, int paramInt3) {
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			Class[] types = new Class[] { String.class, int.class, int.class, int.class };
			Object[] params = new Object[] { paramStr, new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3) };
			cl.getMethod("write", types).invoke(null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A failed call gives 0, the same as a real coordinate of 0.
	 */
	public static int xCoord() {
		int xCoord = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			xCoord = (Integer) cl.getMethod("xCoord").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return xCoord;
	}

	public static int yCoord() {
		int yCoord = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			yCoord = (Integer) cl.getMethod("yCoord").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return yCoord;
	}

	public static int zCoord() {
		int zCoord = 0;
		try {
			Class<?> cl = Class.forName("DordeTec2Minecraft");
			zCoord = (Integer) cl.getMethod("zCoord").invoke(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return zCoord;
	}
}
