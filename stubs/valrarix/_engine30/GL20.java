package valrarix._engine30;

import android.opengl.GLES20;

/**
 * Stand-in for the maker's engine library: hands GL calls on to
 * GLES20.
 */
public class GL20 {
	
	public static GL20 gl = new GL20();
	
	public void glEnable(int cap) {
		GLES20.glEnable(cap);
	}
	
	public void glDisable(int cap) {
		GLES20.glDisable(cap);
	}
	
	public void glDepthMask(boolean flag) {
		GLES20.glDepthMask(flag);
	}
	
	public void glBlendFunc(int sfactor, int dfactor) {
		GLES20.glBlendFunc(sfactor, dfactor);
	}
}
