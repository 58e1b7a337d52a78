package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: four floats, such as a
 * colour or an axis and an angle in degrees.
 */
public class Vector4 {
	
	public float x, y, z, w;
	
	public Vector4() {
	}
	
	public Vector4(float x, float y, float z, float w) {
		set(x, y, z, w);
	}
	
	public void set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
