package valrarix._engine30;

import android.opengl.Matrix;

/**
 * Stand-in for the maker's engine library: a 4x4 matrix; android.opengl.Matrix
 * does the sums.
 */
public class Matrix4 {
	
	public final float[] values = new float[16];
	
	public Matrix4() {
		setIdentity();
	}
	
	public void setIdentity() {
		Matrix.setIdentityM(values, 0);
	}
	
	public void translate(Vector3 v) {
		Matrix.translateM(values, 0, v.x, v.y, v.z);
	}
	
	public void rotate(Vector4 r) {
		Matrix.rotateM(values, 0, r.w, r.x, r.y, r.z);
	}
	
	public void scale(float s) {
		Matrix.scaleM(values, 0, s, s, s);
	}
	
	public void transform(Vector3 in, Vector3 out) {
		transform(values, in, out);
	}
	
	public static void toObjectSpace(Vector3 out, Vector3 point, Matrix4 model) {
		float[] inverse = new float[16];
		Matrix.invertM(inverse, 0, model.values, 0);
		transform(inverse, point, out);
	}
	
	private static void transform(float[] m, Vector3 in, Vector3 out) {
		float[] result = new float[4];
		Matrix.multiplyMV(result, 0, m, 0, new float[] { in.x, in.y, in.z, 1 }, 0);
		out.x = result[0];
		out.y = result[1];
		out.z = result[2];
	}
}
