/*
 * Draws the proximity overlay. On each call, renderRadar goes through the entities gathered by
 * DordeTecCalculator, drops those filtered out by type or outside the view cone, and writes each
 * name at a screen position derived from its bearing relative to the stored view angles. One
 * shared instance holds the view angles, screen size and display type, which other code sets
 * before drawing. Angles are degrees normalised to [0, 360) by updateAngle, and names shrink and
 * are cut short as horizontal distance grows. A three-line settings summary is drawn near the
 * bottom-left corner before the names.
 */
package dordetec;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class DordeTecRenderer {
  /**
   * Created lazily by getInstance and shared by the runner and the configuration class.
   */
  private static DordeTecRenderer renderer = null;
  /**
   * Horizontal view angle, stored by setDirection as the given value plus 180 and then normalised.
   */
  private float direction;
  /**
   * Vertical view angle, stored by setDirectionV as the given value plus 90 and then normalised.
   */
  private float directionV;
  /**
   * One of the ENTITIESDISP_* codes. The runner cycles it, and the configuration class saves and
   * restores it.
   */
  private int entityTypeDisplayed = ENTITIESDISP_ALL;
  private int texture = 0;
  
  public static final int ENTITIESDISP_ALL = 1;
  public static final int ENTITIESDISP_MOBSONLY = 2;
  public static final int ENTITIESDISP_MOBS_NEUTPASS = 3;
  public static final int ENTITIESDISP_MOBS_HOST = 4;
  public static final int ENTITIESDISP_PLAYERSONLY = 5;
  /**
   * Screen size taken from refreshWindowSize; the width there is already reduced by 5.
   */
  private int scHeight;
  
  private int scWidth;
  
  public static DordeTecRenderer getInstance() {
    if (renderer == null)
      renderer = new DordeTecRenderer(); 
    return renderer;
  }
  
  /**
   * Text is drawn at half scale, so coordinates are doubled: scHeight*2 - 30 lands 15 screen
   * pixels above the bottom edge, and the three lines sit 5 pixels apart. A filter or display
   * value that no branch matches leaves its line blank.
   */
  private void displayCurrentSettings(DordeTec detector) {
    GL11.glPushMatrix();
    GL11.glScalef(0.5F, 0.5F, 1.0F);
    DordeTec2MinecraftProxy.write("生物接近检测器：", 10, (this.scHeight * 2 - 30),16777215);
    if (detector.getDistanceFilter() == DordeTec.DISTANCE_ALL) {
      DordeTec2MinecraftProxy.write("- 距离：所有",  10, (this.scHeight * 2 - 20),16777215);
    } else if (detector.getDistanceFilter() == DordeTec.DISTANCE_FAR) {
      DordeTec2MinecraftProxy.write("- 距离：远",  10, (this.scHeight * 2 - 20),16777215);
    } else if (detector.getDistanceFilter() == DordeTec.DISTANCE_CLOSE) {
      DordeTec2MinecraftProxy.write("- 距离：临近",  10, (this.scHeight * 2 - 20),16777215);
    } else if (detector.getDistanceFilter() == DordeTec.DISTANCE_NEARBY) {
      DordeTec2MinecraftProxy.write("- 距离：附近",  10, (this.scHeight * 2 - 20),16777215);
    } else if (detector.getDistanceFilter() == DordeTec.DISTANCE_HIDDEN) {
      DordeTec2MinecraftProxy.write("- 距离：隐藏",  10, (this.scHeight * 2 - 20),16777215);
    } 
    if (this.entityTypeDisplayed == ENTITIESDISP_MOBSONLY) {
      DordeTec2MinecraftProxy.write("- 生物：仅生物", 10, (this.scHeight * 2 - 10),16777215);
    } else if (this.entityTypeDisplayed == ENTITIESDISP_MOBS_NEUTPASS) {
      DordeTec2MinecraftProxy.write("- 生物：仅中立和被动", 10, (this.scHeight * 2 - 10),16777215);
    } else if (this.entityTypeDisplayed == ENTITIESDISP_MOBS_HOST) {
      DordeTec2MinecraftProxy.write("- 生物：敌对", 10, (this.scHeight * 2 - 10),16777215);
    } else if (this.entityTypeDisplayed == ENTITIESDISP_PLAYERSONLY) {
      DordeTec2MinecraftProxy.write("- 生物：仅玩家", 10, (this.scHeight * 2 - 10),16777215);
    } else if (this.entityTypeDisplayed == ENTITIESDISP_ALL) {
      DordeTec2MinecraftProxy.write("- 生物：所有", 10, (this.scHeight * 2 - 10),16777215);
    } 
    GL11.glScalef(1.0F, 1.0F, 1.0F);
    GL11.glPopMatrix();
  }
  
  public int getEntityTypeDisplayed() {
    return this.entityTypeDisplayed;
  }
  
  /**
   * Picks a text scale from horizontal distance in steps. The bounds are strict, so 45 gives 0.6,
   * exactly 100 gives 0.4, and 10 or less keeps 1.0.
   */
  private float getScale(Entity ent, DordeTec detector) {
    float scale = 1.0F;
    if (ent.getDistanceXZ() > 100) {
      scale = 0.3F;
    } else if (ent.getDistanceXZ() > 70) {
      scale = 0.4F;
    } else if (ent.getDistanceXZ() > 50) {
      scale = 0.5F;
    } else if (ent.getDistanceXZ() > 40) {
      scale = 0.6F;
    } else if (ent.getDistanceXZ() > 30) {
      scale = 0.7F;
    } else if (ent.getDistanceXZ() > 20) {
      scale = 0.8F;
    } else if (ent.getDistanceXZ() > 10) {
      scale = 0.9F;
    } 
    return scale;
  }
  
  // True when angle lies within delta on either side of dir, wrapping around 0/360.
  private boolean isEntityInFront(float angle, float dir, float delta) {
    // Normally the window is the two open intervals (dir-delta, dir) and (dir, dir+delta). Near
    // the ends it is split across the wrap: dir 30 with delta 90 gives (0,120) and (300,360), and
    // dir 300 with delta 90 gives (0,30) and (210,360).
    boolean displayEntity = true;
    float minAngle1 = dir - delta;
    float minAngle2 = dir;
    float maxAngle1 = dir;
    float maxAngle2 = dir + delta;
    if (dir < delta) {
      minAngle1 = 0.0F;
      minAngle2 = dir + delta;
      maxAngle1 = 360.0F + dir - delta;
      maxAngle2 = 360.0F;
    } else if (dir > 360.0F - delta) {
      minAngle1 = 0.0F;
      minAngle2 = dir + delta - 360.0F;
      maxAngle1 = dir - delta;
      maxAngle2 = 360.0F;
    } 
    if (!(angle > minAngle1 && angle < minAngle2) && !(angle > maxAngle1 && angle < maxAngle2)) {
      displayEntity = false;
    } 
    return displayEntity;
  }
  
  /**
   * Keeps every entity for ENTITIESDISP_ALL or any unrecognised code. Otherwise it rejects the
   * types that the current mode excludes.
   */
  private boolean isEntityTypeToDisplay(Entity entity) {
    boolean displayEntity = true;
    if (this.entityTypeDisplayed == ENTITIESDISP_MOBSONLY) {
      if (entity.getType() == Entity.PLAYER)
        displayEntity = false; 
    } else if (this.entityTypeDisplayed == ENTITIESDISP_MOBS_NEUTPASS) {
      if (entity.getType() == Entity.PLAYER || entity.getType() == Entity.MOB_HOSTILE)
        displayEntity = false; 
    } else if (this.entityTypeDisplayed == ENTITIESDISP_MOBS_HOST) {
      if (entity.getType() == Entity.PLAYER || entity.getType() == Entity.MOB_NEUTRAL || entity.getType() == Entity.MOB_PASSIVE)
        displayEntity = false; 
    } else if (this.entityTypeDisplayed == ENTITIESDISP_PLAYERSONLY) {
      if (entity.getType() == Entity.MOB_HOSTILE || entity.getType() == Entity.MOB_NEUTRAL || entity.getType() == Entity.MOB_PASSIVE)
        displayEntity = false; 
    } 
    return displayEntity;
  }
  
  /**
   * The runner calls this every tick, so values passed to setScWidth or setScHeight last only
   * until the next call.
   */
  public void refreshWindowSize() {
    this.scWidth = DordeTec2MinecraftProxy.getWidth();
    this.scHeight = DordeTec2MinecraftProxy.getHeight();
    this.scWidth -= 5;
  }
  
  public void renderRadar(DordeTec detector) {
    // The GL state is changed before the hidden check, so it is altered even when nothing is
    // drawn. The runner restores it after rendering.
    GL11.glDisable(GL11.GL_DEPTH_TEST);
    GL11.glEnable(GL11.GL_BLEND);
    GL11.glDepthMask(false);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    if (detector.isHidden())
      return; 
    if (this.texture != 0)
      DordeTec2MinecraftProxy.deleteTex(this.texture); 
    displayCurrentSettings(detector);
    Iterator<Entity> iter = DordeTecCalculator.getInstance().getEntities().values().iterator();
    while (iter.hasNext()) {
      Entity entity = iter.next();
      if (!isEntityTypeToDisplay(entity))
        continue; 
      // These offsets run from the entity to the player. atan2 of the X and Z parts gives a
      // horizontal bearing, and atan2 of horizontal distance over the vertical offset gives a
      // vertical angle, both normalised to [0, 360).
      int wayX = DordeTec2MinecraftProxy.xCoord() - entity.getX();
      int wayY = DordeTec2MinecraftProxy.yCoord() - entity.getY();
      int wayZ = DordeTec2MinecraftProxy.zCoord() - entity.getZ();
      float locate = (float)Math.toDegrees(Math.atan2(wayX, wayZ));
      locate = updateAngle(locate);
      float locateV = (float)Math.toDegrees(Math.atan2(entity.getDistanceXZ(), wayY));
      locateV = updateAngle(locateV);
      // An entity is drawn only if it lies within 90 degrees either side horizontally and 40
      // degrees vertically of the stored view angles.
      if (!isEntityInFront(locate, this.direction, 90.0F))
        continue; 
      if (!isEntityInFront(locateV, this.directionV, 40.0F))
        continue; 
      double sinH = Math.sin(Math.toRadians((this.direction - locate)));
      double sinV = Math.sin(Math.toRadians((this.directionV - locateV)));
      // The sine of the angular offset moves the label up to 30% of the screen size away from the
      // centre. With scWidth 800 and a 30-degree offset, sinH is 0.5 and x = 400 + 120 = 520.
      float x = (int)(this.scWidth * 0.5D + this.scWidth * 0.3D * sinH);
      float y = ((int)(this.scHeight * 0.5D)) + (int)(this.scHeight * 0.3D * sinV);
      try {
        GL11.glPushMatrix();
        float scale = getScale(entity, detector);
        GL11.glScalef(scale, scale, 1.0F);
        String name = entity.getName();
        // A scale below 0.9 means a horizontal distance above 20; at that range, names longer than
        // three characters are cut to three.
        if (scale < 0.9F && name.length() > 3)
          name = name.substring(0, 3); 
        // The position is divided by scale because the active glScalef also scales coordinates, so
        // the label still lands at (x, y).
        DordeTec2MinecraftProxy.write(name, (int)(x/scale), (int) (y/scale), entity.getType().color);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
      } catch (Exception e) {
        e.printStackTrace();
      } 
    } 
  }
  
  public void setDirection(float direction) {
    // The 180 offset is added before normalising, so 270 becomes 90.
    this.direction = updateAngle(direction + 180.0F);
  }
  
  public void setDirectionV(float directionV) {
    // The 90 offset wraps as well, so 300 becomes 30.
    this.directionV = updateAngle(directionV + 90.0F);
  }
  
  public void setEntityTypeDisplayed(int entityTypeDisplayed) {
    this.entityTypeDisplayed = entityTypeDisplayed;
  }
  
  public void setScHeight(int scHeight) {
    this.scHeight = scHeight;
  }
  
  public void setScWidth(int scWidth) {
    this.scWidth = scWidth;
  }
  
  /**
   * Wraps any angle into [0, 360) in steps of 360, so -30 becomes 330 and 725 becomes 5.
   */
  private float updateAngle(float locate) {
    if (locate >= 360.0F)
      while (locate >= 360.0F) {
        locate -= 360.0F;
      }  
    if (locate < 0.0F) {
      while (locate < 0.0F) {
        locate += 360.0F;
      } 
      return locate;
    } 
    return locate;
  }
}
