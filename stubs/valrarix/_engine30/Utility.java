package valrarix._engine30;

/**
 * Stand-in for the maker's engine library.
 */
public class Utility {
	
	/**
	 * Spreads t from 0 to 1 evenly over keys; smooth blends the two keys around t, else the
	 * lower one is taken.
	 */
	public static float interpolate(float t, float[] keys, boolean smooth) {
		float position = t * (keys.length - 1);
		int index = (int) position;
		if (!smooth || index >= keys.length - 1) {
			return keys[index];
		}
		return keys[index] + (keys[index + 1] - keys[index]) * (position - index);
	}
}
