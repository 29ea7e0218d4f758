/*
 * One detected entity as a plain record: its name, whole-block position and kind, plus a
 * horizontal distance that DordeTecCalculator sets after construction.
 */
package dordetec;

public class Entity {
  /**
   * These five are the only Type instances, since its constructor is private; kinds compare by
   * identity and carry just an RGB label colour.
   */
  public static final Type PLAYER = new Type(0x00FFFF);
  public static final Type MOB_HOSTILE = new Type(0xFF0000);
  public static final Type MOB_NEUTRAL = new Type(0xFFFF00);
  public static final Type MOB_PASSIVE = new Type(0x00FF00);
  public static final Type MOB_NOTDEFINED = new Type(0xAAAAAA);
  
  private String name;
  private int x;
  private int y;
  private int z;
  private Type type;
  /**
   * Zero until setDistanceXZ is called.
   */
  private double distanceXZ;
  
  /**
   * Arguments come in x, z, y order.
   */
  public Entity(String name, int x, int z, int y, Type type) {
    this.name = name;
    this.x = x;
    this.z = z;
    this.y = y;
    this.type = type;
  }
  
  public double getDistanceXZ() {
    return this.distanceXZ;
  }
  
  public String getName() {
    return this.name;
  }
  
  public Type getType() {
    return this.type;
  }
  
  public int getX() {
    return this.x;
  }
  
  public int getY() {
    return this.y;
  }
  
  public int getZ() {
    return this.z;
  }
  
  public void setDistanceXZ(double distanceXZ) {
    this.distanceXZ = distanceXZ;
  }
  
  public static final class Type {
    public final int color;
    
    private Type(int color) {
      this.color = color;
    }
  }
}
