package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: a named point of a mesh.
 * With no art, it is the bottom edge of the placeholder shape, pointing down, on every frame.
 */
public class MeshTag {
	
	public void getPosition(Vector3 out, int frame) {
		out.x = 0;
		out.y = -1;
		out.z = 0;
	}
	
	public void getDirection(Vector3 out, int frame) {
		out.x = 0;
		out.y = -1;
		out.z = 0;
	}
}
