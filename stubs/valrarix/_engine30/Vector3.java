package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: a point or direction.
 */
public class Vector3 {
	
	public float x, y, z;
}
