package valrarix._engine30;

import android.opengl.GLES20;

/**
 * Stand-in for the maker's engine library: a shader program, empty
 * since the engine's shader sources are missing; setters set the uniform at a location.
 */
public class Shader {
	
	final int program = GLES20.glCreateProgram();
	
	public void setInt(int location, int value) {
		GLES20.glUniform1i(location, value);
	}
	
	public void setFloat3(int location, float x, float y, float z) {
		GLES20.glUniform3f(location, x, y, z);
	}
	
	public void setFloat4(int location, float x, float y, float z, float w) {
		GLES20.glUniform4f(location, x, y, z, w);
	}
	
	public void setVector(int location, Vector3 v) {
		setFloat3(location, v.x, v.y, v.z);
	}
}
