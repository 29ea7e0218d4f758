// Stand-in for the game's entity (host code, not the mod's): position r/s/t, yaw i and pitch j.
public class nm {
	public double r;
	public double s;
	public double t;
	public float i;
	public float j;
	final String registeredName;

	public nm(String registeredName, double x, double y, double z) {
		this.registeredName = registeredName;
		r = x;
		s = y;
		t = z;
	}
}
