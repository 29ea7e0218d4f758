/*
 * Holds a distance filter and a direction pair kept in degrees within [0, 360), and loads saved
 * settings into itself when constructed. Each refreshDirection call compares the radius() and
 * rotatioPitch() values read through the proxy with those seen on the previous call. It adds the
 * difference, sends the normalized result to DordeTecRenderer and records whether either value
 * moved.
 */
package dordetec;

public class DordeTec {
	// distance
	public static final int DISTANCE_HIDDEN = 0;
	public static final int DISTANCE_CLOSE = 50;
	public static final int DISTANCE_NEARBY = 30;
	public static final int DISTANCE_FAR = 100;
	public static final int DISTANCE_ALL = 200;

	private int distanceFilter = DISTANCE_ALL;
	private float direction = 0;

	private boolean directionChanged = false;

	private float directionV = 0;

	/**
	 * Both start at 0, so a first call that reads 90 moves direction from 0 to -90, normalized to
	 * 270.
	 */
	private float oldDir = 0;
	private float oldDirV = 0;

	/**
	 * The ELLIAN_CONFIG environment variable overrides the config folder. Any failure is printed
	 * and the object keeps its defaults, such as DISTANCE_ALL.
	 */
	public DordeTec() {
		// config
		try {
			if (System.getenv().containsKey("ELLIAN_CONFIG"))
				DordeTecConfiguration.CONFIG_FOLDER = System.getenv("ELLIAN_CONFIG");
			else
				DordeTecConfiguration.initConfFolder();
			DordeTecConfiguration.loadCurrentConf(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public float getDirection() {
		return direction;
	}

	public int getDistanceFilter() {
		return distanceFilter;
	}

	public boolean isDirectionChanged() {
		return directionChanged;
	}

	public boolean isHidden() {
		if (distanceFilter == DISTANCE_HIDDEN)
			return true;
		return false;
	}

	public void refreshDirection() {

		boolean hdirectionChanged = false;
		if (oldDir != DordeTec2MinecraftProxy.radius()) {
			// Direction moves opposite to the read value. With direction 10, oldDir 30 and a new
			// value of 50, the sum is -10, normalized to 350. The loops also handle steps larger
			// than 360.
			direction += (oldDir - DordeTec2MinecraftProxy.radius());

			oldDir = DordeTec2MinecraftProxy.radius();
			if (direction >= 360) {
				while (direction >= 360)
					direction -= 360;
			}

			if (direction < 0) {
				while (direction < 0)
					direction += 360;
			}
			DordeTecRenderer.getInstance().setDirection(direction);
			hdirectionChanged = true;
		}

		boolean vdirectionChanged = false;
		if (oldDirV != DordeTec2MinecraftProxy.rotatioPitch()) {
			directionV += (oldDirV - DordeTec2MinecraftProxy.rotatioPitch());
			oldDirV = DordeTec2MinecraftProxy.rotatioPitch();
			if (directionV >= 360) {
				while (directionV >= 360)
					directionV -= 360;
			}

			if (directionV < 0) {
				while (directionV < 0)
					directionV += 360;
			}

			DordeTecRenderer.getInstance().setDirectionV(directionV);

			vdirectionChanged = true;
		}
		if (!hdirectionChanged && !vdirectionChanged) {
			directionChanged = false;
		} else {
			directionChanged = true;
		}

	}

	public void setDistanceFilter(int distanceFilter) {
		this.distanceFilter = distanceFilter;
	}
}
