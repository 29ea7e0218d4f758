/*
 * Drives the detector once per game tick through OnTickInGame. It recomputes entity positions when
 * a timer runs out or the view changes, turns presses of two configurable keys into cycling the
 * distance filter and the entity display type, and draws the overlay with a timed status message.
 * Each settings change is saved at once through the configuration class. Tick counters debounce
 * key presses, pace recalculation and time out the message. Drawing is skipped while a menu or the
 * debug screen is open.
 */
package dordetec;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class DordeTecRunner {
  private DordeTec detector = null;
  
  /**
   * Default key codes, replaced by initDetector when the settings file names other keys.
   */
  private int distanceKey = Keyboard.KEY_F;
  
  /**
   * Updated mid-tick from isMenuShowing, so the recalculation check at the top of the next tick
   * still sees this value.
   */
  private boolean enabled = true;
  private int entityTypeKey = Keyboard.KEY_G;
  /**
   * Status text shown at the top left while messageTimer runs; an empty string means no message.
   */
  private String error = "";
  
  /**
   * Ticks left before another change is accepted; each change sets it to 20.
   */
  private int keyDelay = 0;
  /**
   * Set once a key press has been handled and cleared only when both keys are up, so holding a key
   * triggers a single change.
   */
  private boolean isPressed = false;
  
  /**
   * Ticks between forced recalculations. timer counts up each tick and calcMap resets it.
   */
  private int refreshTimer = 200;
  private int timer = 0;
  private int messageTimer = 0;
  
  /**
   * Settings are read relative to CONFIG_FOLDER, so initConfFolder has to run before this
   * constructor.
   */
  public DordeTecRunner() {
    try {
      this.detector = new DordeTec();
      DordeTecConfiguration.initDetector(this, this.detector);
      DordeTecConfiguration.loadEntities();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  /**
   * Synchronized on the runner, like renderMap, so a recalculation and a render through this
   * object do not overlap.
   */
  private synchronized void calcMap() {
    DordeTecCalculator.getInstance().mapCalcDetector(this.detector);
    this.timer = 0;
  }
  
  /**
   * Cycles ALL, MOBSONLY, MOBS_NEUTPASS, MOBS_HOST, PLAYERSONLY and back to ALL. An unknown code
   * is left as it is, but it is still saved and still starts the delay.
   */
  private void changeDisplayedEntityType() {
    if (this.keyDelay > 0)
      return; 
    if (DordeTecRenderer.getInstance().getEntityTypeDisplayed() == DordeTecRenderer.ENTITIESDISP_ALL) {
      DordeTecRenderer.getInstance().setEntityTypeDisplayed(DordeTecRenderer.ENTITIESDISP_MOBSONLY);
      this.error = "生物显示类型：所有生物";
    } else if (DordeTecRenderer.getInstance().getEntityTypeDisplayed() == DordeTecRenderer.ENTITIESDISP_MOBSONLY) {
      DordeTecRenderer.getInstance().setEntityTypeDisplayed(DordeTecRenderer.ENTITIESDISP_MOBS_NEUTPASS);
      this.error = "生物显示类型：仅中立和被动生物";
    } else if (DordeTecRenderer.getInstance().getEntityTypeDisplayed() == DordeTecRenderer.ENTITIESDISP_MOBS_NEUTPASS) {
      DordeTecRenderer.getInstance().setEntityTypeDisplayed(DordeTecRenderer.ENTITIESDISP_MOBS_HOST);
      this.error = "生物显示类型：仅敌对生物";
    } else if (DordeTecRenderer.getInstance().getEntityTypeDisplayed() == DordeTecRenderer.ENTITIESDISP_MOBS_HOST) {
      DordeTecRenderer.getInstance().setEntityTypeDisplayed(DordeTecRenderer.ENTITIESDISP_PLAYERSONLY);
      this.error = "生物显示类型：仅玩家";
    } else if (DordeTecRenderer.getInstance().getEntityTypeDisplayed() == DordeTecRenderer.ENTITIESDISP_PLAYERSONLY) {
      DordeTecRenderer.getInstance().setEntityTypeDisplayed(DordeTecRenderer.ENTITIESDISP_ALL);
      this.error = "生物显示类型：所有玩家和生物";
    } 
    DordeTecConfiguration.writeCurrentConf(this.detector);
    this.keyDelay = 20;
  }
  
  /**
   * Cycles ALL, FAR, CLOSE, NEARBY, HIDDEN and back to ALL, with the same save and 20-tick delay.
   */
  private void changeDistanceFilter() {
    if (this.keyDelay > 0)
      return; 
    if (this.detector.getDistanceFilter() == DordeTec.DISTANCE_ALL) {
      this.detector.setDistanceFilter(DordeTec.DISTANCE_FAR);
      this.error = "距离过滤器：远处的生物(距离 < 100)";
    } else if (this.detector.getDistanceFilter() == DordeTec.DISTANCE_FAR) {
      this.detector.setDistanceFilter(DordeTec.DISTANCE_CLOSE);
      this.error = "距离过滤器：临近的生物(距离 < 50)";
    } else if (this.detector.getDistanceFilter() == DordeTec.DISTANCE_CLOSE) {
      this.detector.setDistanceFilter(DordeTec.DISTANCE_NEARBY);
      this.error = "距离过滤器：附近的生物(距离 < 30)";
    } else if (this.detector.getDistanceFilter() == DordeTec.DISTANCE_NEARBY) {
      this.detector.setDistanceFilter(DordeTec.DISTANCE_HIDDEN);
      this.error = "距离过滤器：隐藏探测器";
    } else if (this.detector.getDistanceFilter() == DordeTec.DISTANCE_HIDDEN) {
      this.detector.setDistanceFilter(DordeTec.DISTANCE_ALL);
      this.error = "距离过滤器：所有距离的生物";
    } 
    DordeTecConfiguration.writeCurrentConf(this.detector);
    this.keyDelay = 20;
  }
  
  private boolean isMenuShowing() {
    return (DordeTec2MinecraftProxy.getMenu() != null || DordeTec2MinecraftProxy.showDebugInfo());
  }
  
  public boolean OnTickInGame() {
    // Recalculates when more than refreshTimer ticks have passed or the view has moved, unless the
    // runner is disabled or the detector is hidden.
    if (this.enabled && !this.detector.isHidden() && (this.timer > this.refreshTimer || this.detector.isDirectionChanged()))
      calcMap(); 
    // The distance key wins when both keys are down. While a menu is open no key is read, and
    // isPressed keeps its value.
    if (!isMenuShowing())
      if (Keyboard.isKeyDown(this.distanceKey) && !this.isPressed) {
        changeDistanceFilter();
        this.isPressed = true;
      } else if (Keyboard.isKeyDown(this.entityTypeKey) && !this.isPressed) {
        changeDisplayedEntityType();
        this.isPressed = true;
      } else if (!Keyboard.isKeyDown(this.distanceKey) && !Keyboard.isKeyDown(this.entityTypeKey)) {
        this.isPressed = false;
      }  
    if (isMenuShowing()) {
      this.enabled = false;
    } else {
      this.enabled = true;
    } 
    DordeTecRenderer.getInstance().refreshWindowSize();
    this.detector.refreshDirection();
    // A new message starts a 500-tick countdown, which is decremented to 499 on the same tick.
    // When it reaches 0 the text is cleared on that tick, so the next change can start a fresh
    // countdown.
    if (!this.error.equals("") && this.messageTimer == 0)
      this.messageTimer = 500; 
    if (this.messageTimer > 0)
      this.messageTimer--; 
    if (this.keyDelay > 0)
      this.keyDelay--; 
    this.timer++;
    if (this.messageTimer == 0 && !this.error.equals(""))
      this.error = ""; 
    if (this.enabled) {
      renderMap();
      if (this.messageTimer > 0)
        DordeTec2MinecraftProxy.write(this.error, 20, 20, 16777215); 
      // Undoes the depth, blend and colour changes that renderRadar made.
      GL11.glDepthMask(true);
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    } 
    return true;
  }
  
  private synchronized void renderMap() {
    DordeTecRenderer.getInstance().renderRadar(this.detector);
  }
  
  public void setDistanceKey(int distanceKey) {
    this.distanceKey = distanceKey;
  }
  
  public void setEntityTypeKey(int entityTypeKey) {
    this.entityTypeKey = entityTypeKey;
  }
}
