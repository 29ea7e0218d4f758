/*
 * Keeps one lazily created calculator whose entity map is rebuilt by mapCalcDetector from the
 * proxy's entities, keeping only those horizontally nearer than the detector's distance filter.
 */
package dordetec;

import java.util.LinkedHashMap;
import java.util.Map;

public class DordeTecCalculator {
  private static DordeTecCalculator calculator = null;
  private Map<Integer, Entity> entities = new LinkedHashMap<Integer, Entity>();
  
  public static DordeTecCalculator getInstance() {
    if (calculator == null)
      calculator = new DordeTecCalculator(); 
    return calculator;
  }
  
  public Map<Integer, Entity> getEntities() {
    return this.entities;
  }
  
  public void mapCalcDetector(DordeTec detector) {
    Map<Integer, Entity> map = new LinkedHashMap<Integer, Entity>();
    int xCoord = DordeTec2MinecraftProxy.xCoord();
    int zCoord = DordeTec2MinecraftProxy.zCoord();
    for (Entity entity : DordeTec2MinecraftProxy.getAllEntities()) {
      if (entity == null)
        continue; 
      // Distance on the x/z plane only, so y is ignored; e.g. the proxy at 0/0 and an entity at
      // 3/4 give sqrt(9 + 16) = 5, kept only if the filter is above 5.
      int wayX = xCoord - entity.getX();
      int wayZ = zCoord - entity.getZ();
      entity.setDistanceXZ(Math.sqrt(wayX * wayX + wayZ * wayZ));
      if (entity.getDistanceXZ() < detector.getDistanceFilter())
        map.put(map.size(), entity); 
    } 
    this.entities = map;
  }
}
