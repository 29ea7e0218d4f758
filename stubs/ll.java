import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's int-keyed map (host code, not the mod's).
public class ll {
	private final Map<Integer, Object> map = new HashMap<Integer, Object>();

	public void a(int key, Object value) {
		map.put(key, value);
	}

	public Object d(int key) {
		return map.remove(key);
	}
}
