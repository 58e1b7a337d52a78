package valrarix._engine30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for the maker's engine library. The meshes are missing, so
 * each is a placeholder: one solid square.
 */
public class Mesh {
	
	private static final float[] SQUARE = { -1, -1, 0, 1, -1, 0, 1, 1, 0, -1, 1, 0 };
	
	final FloatBuffer vertices = ByteBuffer.allocateDirect(SQUARE.length * 4)
			.order(ByteOrder.nativeOrder()).asFloatBuffer();
	private final MeshTag tag = new MeshTag();
	
	public Mesh() {
		for (int i = 0; i < SQUARE.length; i++) {
			vertices.put(i, SQUARE[i]);
		}
	}
	
	public MeshTag getTag(String name) {
		return tag;
	}
}
