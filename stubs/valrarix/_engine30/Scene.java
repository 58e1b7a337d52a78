package valrarix._engine30;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the maker's engine library: the renderer that
 * WallpaperEngine drives, with its meshes, textures, shaders, camera and model matrix. Draw calls
 * go to GLES20; the art is missing, so a mesh is a placeholder and a texture an empty name.
 */
public abstract class Scene implements GLSurfaceView.Renderer {
	
	public final Meshes meshes = new Meshes();
	public final Textures textures = new Textures();
	public final Shaders shaders = new Shaders();
	private final Camera camera = new Camera();
	private final Matrix4 modelMatrix = new Matrix4();
	
	public Camera getCamera() {
		return camera;
	}
	
	public Matrix4 getModelMatrix() {
		return modelMatrix;
	}
	
	public void useShader(Shader shader) {
		GLES20.glUseProgram(shader.program);
	}
	
	public void drawMesh(Mesh mesh, int frame) {
		GLES20.glUniformMatrix4fv(0, 1, false, modelMatrix.values, 0);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, mesh.vertices);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
	
	public static class Meshes {
		private final Map<String, Mesh> meshes = new HashMap<>();
		
		public Mesh getMesh(String name) {
			return meshes.computeIfAbsent(name, n -> new Mesh());
		}
	}
	
	public static class Textures {
		private final Map<String, Integer> ids = new HashMap<>();
		
		public void bind(String name) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids.computeIfAbsent(name, n -> {
				int[] id = new int[1];
				GLES20.glGenTextures(1, id, 0);
				return id[0];
			}));
		}
	}
	
	public static class Shaders {
		private final Map<String, Shader> shaders = new HashMap<>();
		
		public Shader getShader(String name) {
			return shaders.computeIfAbsent(name, n -> new Shader());
		}
	}
	
	public static class Camera {
		private final Vector3 position = new Vector3();
		
		public Vector3 getPosition() {
			return position;
		}
	}
}
