/*
 * Reads and writes the detector's plain-text properties files under CONFIG_FOLDER: key bindings,
 * the saved distance filter and display type, and the map from entity names to categories.
 * initConfFolder must run first, because every file path is built from CONFIG_FOLDER. A missing
 * key-binding file or entity file is created with default values. Each file method prints and
 * swallows any exception, so the caller keeps the values it already had.
 */
package dordetec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.lwjgl.input.Keyboard;

public class DordeTecConfiguration {
  private static String DISTANCE = "Distance";
  private static String DISTANCE_KEY = "DistanceKey";
  private static String ENTITYTYPE_KEY = "EntityTypeKey";
  /**
   * Stays null until initConfFolder sets it, and each settings path below is built from it, so
   * that call has to come first.
   */
  public static String CONFIG_FOLDER = null;
  
  private static String TYPEDISPLAYED = "TypeDisplayed";
  
  /**
   * Maps entity names to one of the HOSTILE, NEUTRAL or PASSIVE strings declared at the end of the
   * class. loadEntities fills it, and file entries replace defaults that have the same name.
   */
  public static HashMap<String, String> entityList = new HashMap<String, String>();
  
  /**
   * The app argument is not used; the directory comes from the proxy in every case.
   */
  public static File getAppDir(String app) {
    return DordeTec2MinecraftProxy.getAppDir();
  }
  
  public static void initConfFolder() {
    CONFIG_FOLDER = getAppDir("minecraft") + File.separator + "config";
  }
  
  /**
   * Applies the saved key bindings to the runner, turning key names into LWJGL key codes through
   * Keyboard.getKeyIndex. If the file is absent it is written with F and G, which match the
   * runner's field defaults, so a first run keeps the same keys.
   */
  public static void initDetector(DordeTecRunner runner, DordeTec detector) {
    File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.settings");
    try {
      if (settingsFile.exists()) {
        Properties settings = new Properties();
        BufferedReader in = new BufferedReader(new FileReader(settingsFile));
        settings.load(in);
        in.close();
        if (settings.containsKey(DISTANCE_KEY)) {
          runner.setDistanceKey(Keyboard.getKeyIndex(settings.getProperty(DISTANCE_KEY)));
          settings.remove(DISTANCE_KEY);
        }
        if (settings.containsKey(ENTITYTYPE_KEY)) {
          runner.setEntityTypeKey(Keyboard.getKeyIndex(settings.getProperty(ENTITYTYPE_KEY)));
          settings.remove(ENTITYTYPE_KEY);
        }
      } else {
        PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
        out.println(DISTANCE_KEY + "=F");
        out.println(ENTITYTYPE_KEY + "=G");
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Restores the distance filter and display type saved by writeCurrentConf. A missing file leaves
   * both unchanged.
   */
  public static void loadCurrentConf(DordeTec detector) {
    File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.current.settings");
    try {
      if (settingsFile.exists()) {
        Properties settings = new Properties();
        BufferedReader in = new BufferedReader(new FileReader(settingsFile));
        settings.load(in);
        in.close();
        // Integer.parseInt throws on a non-numeric value. That jumps to the catch and also skips
        // the TYPEDISPLAYED step below.
        if (settings.containsKey(DISTANCE)) {
          detector.setDistanceFilter(Integer.parseInt(settings.getProperty(DISTANCE)));
        }
        if (settings.containsKey(TYPEDISPLAYED)) {
          DordeTecRenderer.getInstance().setEntityTypeDisplayed(Integer.parseInt(settings.getProperty(TYPEDISPLAYED)));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Built-in categories; ProximityEntities.txt can override any of these names.
   */
  public static void loadDefaultEntities() {
    entityList.put("Enderman", "NEUTRAL");
    entityList.put("Pigzombie", "NEUTRAL");
    entityList.put("Wolf", "NEUTRAL");

    entityList.put("Cat", "PASSIVE");
    entityList.put("Chicken", "PASSIVE");
    entityList.put("Cow", "PASSIVE");
    entityList.put("Mooshroom", "PASSIVE");
    entityList.put("Ocelot", "PASSIVE");
    entityList.put("Pig", "PASSIVE");
    entityList.put("Sheep", "PASSIVE");
    entityList.put("Squid", "PASSIVE");
    entityList.put("Villager", "PASSIVE");
    entityList.put("Irongolem", "PASSIVE");
    entityList.put("Snowgolem", "PASSIVE");
    entityList.put("Bat", "PASSIVE");

    entityList.put("Blaze", "HOSTILE");
    entityList.put("Cave Spider", "HOSTILE");
    entityList.put("Creeper", "HOSTILE");
    entityList.put("Ghast", "HOSTILE");
    entityList.put("Magma Cube", "HOSTILE");
    entityList.put("Silverfish", "HOSTILE");
    entityList.put("Skeleton", "HOSTILE");
    entityList.put("Slime", "HOSTILE");
    entityList.put("Spider", "HOSTILE");
    entityList.put("Spider Jockey", "HOSTILE");
    entityList.put("Witch", "HOSTILE");
    entityList.put("Wither Skeleton", "HOSTILE");
    entityList.put("Zombie", "HOSTILE");
    entityList.put("Zombie Villager", "HOSTILE");
  }
  
  public static void loadEntities() {
    // Defaults go in first, so entries read from the file overwrite them by name. Any name the
    // file omits keeps its default category.
    loadDefaultEntities();
    
    File settingsFile = new File(CONFIG_FOLDER, File.separator + "ProximityEntities.txt");
    try {
      if (settingsFile.exists()) {
        Properties settings = new Properties();
        BufferedReader in = new BufferedReader(new FileReader(settingsFile));
        settings.load(in);
        in.close();
        Iterator<Object> iter = settings.keySet().iterator();
        while (iter.hasNext()) {
          String mob = (String)iter.next();
          entityList.put(mob, settings.getProperty(mob));
        }
      } else {
        // With no file yet, the map as it stands (just the defaults) is written out as one
        // name=category line per entry, in HashMap iteration order.
        PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
        Iterator<String> iter = entityList.keySet().iterator();
        while (iter.hasNext()) {
          String mob = iter.next();
          out.println(mob + "=" + entityList.get(mob));
        }
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Overwrites the whole current-settings file with two integer lines. The runner calls this after
   * every filter or display-type change.
   */
  public static void writeCurrentConf(DordeTec detector) {
    File settingsFile = new File(CONFIG_FOLDER, File.separator + "DordeTec.current.settings");
    try {
      PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
      out.println(DISTANCE + "=" + detector.getDistanceFilter());
      out.println(TYPEDISPLAYED + "=" + DordeTecRenderer.getInstance().getEntityTypeDisplayed());
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Category strings used as the values in entityList.
   */
  public static final String HOSTILE = "HOSTILE";
  public static final String NEUTRAL = "NEUTRAL";
  public static final String PASSIVE = "PASSIVE";
}
