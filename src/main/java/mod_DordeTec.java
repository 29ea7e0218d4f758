/*
 * Registers for in-game ticks. On the first tick it stores the given game object in the static
 * field that the bridge and renderer read, and it passes each tick to the runner.
 */
import dordetec.DordeTecRunner;

public final class mod_DordeTec extends BaseMod{
	private DordeTecRunner runner=null;

	public static ats game=null;
	
	public mod_DordeTec(){
		try {
			runner = new DordeTecRunner();
			ModLoader.setInGameHook(this, true, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTickInGame(float tick, ats minecraft) {
		if(game==null) game = minecraft;
		runner.OnTickInGame();
		return true;}
	
	@Override
	public String getVersion() {return "V2.4 exampleuser汉化[1.6.2]";}

	@Override
	public void load() {}

}
