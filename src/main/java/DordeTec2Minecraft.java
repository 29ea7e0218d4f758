/*
 * Exposes game state and drawing calls as static methods that read or call into the static
 * mod_DordeTec.game field. Code in the dordetec package reaches them only by reflection through
 * DordeTec2MinecraftProxy, so each name and parameter list here must match the strings and Class
 * arrays used there. buildEntity turns each object of game.f.e into an Entity or null, and
 * getAllEntities collects the results. Methods that dereference game or game.h throw
 * NullPointerException while either is null, and the proxy turns that into a default value.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import dordetec.Entity;
import dordetec.DordeTec2MinecraftProxy;
import dordetec.DordeTecConfiguration;

public class DordeTec2Minecraft {
	public static void drawPost() {
		bfn.a.a();
	}

	public static void deleteTex(int id) {
		DordeTecRenderer.getInstance().deleteTex(id);
	}

	public static void drawPre() {
		bfn.a.b();
	}

	/**
	 * Coordinates are the r, s and t fields cast to int and passed to Entity in x, z, y order. The
	 * result stays null for a beu whose bu equals game.h.aA, for a null or "Item" name, or for a
	 * name that entityList maps to anything other than HOSTILE, PASSIVE or NEUTRAL. Names absent
	 * from entityList become MOB_NOTDEFINED.
	 */
	public static Entity buildEntity(Object o) {
		Entity ent = null;
		int x = (int) ((nm) o).r;
		int y = (int) ((nm) o).s;
		int z = (int) ((nm) o).t;
		if (o instanceof beu) {
			// player
			String name = ((beu) o).bu;
			if (!name.equals(mod_DordeTec.game.h.aA))
				ent = new Entity(name, x, z, y, Entity.PLAYER);

		} else {
			String name = ns.b((nm) o);
			if (name != null && !name.equals("Item")) {
				if (DordeTecConfiguration.entityList.containsKey(name)) {
					String type = DordeTecConfiguration.entityList .get(name);
					if ("HOSTILE".equals(type)) {
						ent = new Entity(name, x, z, y, Entity.MOB_HOSTILE);
					} else if ("PASSIVE".equals(type)) {
						ent = new Entity(name, x, z, y, Entity.MOB_PASSIVE);
					} else if ("NEUTRAL".equals(type)) {
						ent = new Entity(name, x, z, y, Entity.MOB_NEUTRAL);
					}
				} else {
					ent = new Entity(name, x, z, y, Entity.MOB_NOTDEFINED);
				}

			}
		}
		return ent;
	}

	/**
	 * A new awc is built from game.u, d and e on each call, so nothing is cached between calls.
	 */
	public static Integer getHeight() {
		awc scSize = new awc(mod_DordeTec.game.u, mod_DordeTec.game.d, mod_DordeTec.game.e);
		return scSize.b();
	}

	public static Integer getWidth() {
		awc scSize = new awc(mod_DordeTec.game.u, mod_DordeTec.game.d, mod_DordeTec.game.e);
		return scSize.a();
	}

	/**
	 * Goes back through the proxy to getMenu below; a null menu fails instanceof and gives false.
	 */
	public static Boolean isConflictWarning() {
		return DordeTec2MinecraftProxy.getMenu() instanceof yv;
	}

	public static Object getMenu() {
		return mod_DordeTec.game.n;
	}

	public static Boolean playerExists() {
		if (mod_DordeTec.game.h != null) {
			return true;
		} else {
			return false;
		}
	}

	public static Boolean isGameOver() {
		return DordeTec2MinecraftProxy.getMenu() instanceof ch;
	}

	public static Float radius() {
		return mod_DordeTec.game.h.i;
	}

	public static Integer tex(BufferedImage paramImg) {
		return DordeTecRenderer.getInstance().tex(paramImg);
	}

	public static Float rotatioPitch() {
		return mod_DordeTec.game.h.j;
	}

	public static Boolean showDebugInfo() {
		return mod_DordeTec.game.u.ab;
	}

	public static void write(String paramStr, int paramInt1, int paramInt2, int paramInt3) {
		mod_DordeTec.game.l.a(paramStr, paramInt1, paramInt2, paramInt3);
	}

	public static void ldrawthree(double x1, double y1, double z1, double x2, double y2) {
		bfn.a.a(x1, y1, z1, x2, y2);
	}

	/**
	 * The list has one slot per object in game.f.e, in the same order, and holds null for every
	 * object buildEntity skips.
	 */
	public static ArrayList<Entity> getAllEntities() {
		ArrayList<Entity> entities = new ArrayList<Entity>();
		for (Object tmp : mod_DordeTec.game.f.e)
			entities.add(buildEntity(tmp));
		return entities;
	}

	/**
	 * Tries a folder cut from the sun.java.command text after gameDir, then AppData/Roaming under
	 * user.home, and throws when neither exists. If the property is unset, the first substring
	 * call throws NullPointerException.
	 */
	public static File getAppDir() {
		String command = System.getProperty("sun.java.command");
		command = command.substring(command.indexOf("gameDir") + 8);
		command = command.substring(command.length() - command.indexOf("assetsDir") - 4);
		command = command.replace("assets", "");
		File minecraftHome = new File(command);
		if (minecraftHome.exists()) {
			return minecraftHome;
		} else {
			// APPDATA
			minecraftHome = new File(System.getProperty("user.home") + File.separator + "AppData" + File.separator + "Roaming");
			if (minecraftHome.exists()) {
				return minecraftHome;
			} else {
				throw new RuntimeException("Minecraft folder not found");
			}
		}
	}

	/**
	 * The int cast truncates toward zero, so 12.9 gives 12 and -0.5 gives 0.
	 */
	public static int xCoord() {
		return (int) mod_DordeTec.game.h.r;
	}

	public static int yCoord() {
		return (int) mod_DordeTec.game.h.s;
	}

	public static int zCoord() {
		return (int) mod_DordeTec.game.h.t;
	}
}
