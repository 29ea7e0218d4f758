// Stand-in for the game's scaled GUI size (host code, not the mod's): the display divided by the largest
// whole scale that leaves at least 320x240.
public class awc {
	private final int width;
	private final int height;

	public awc(aui settings, int displayWidth, int displayHeight) {
		int scale = 1;
		while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240)
			scale++;
		width = displayWidth / scale;
		height = displayHeight / scale;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}
}
