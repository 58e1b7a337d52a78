/*
 * The scene calls update and then render on every frame. update advances the gate's clock, its
 * pulse and the current animation; render then draws the mesh at that animation's frame, using the
 * shader of materialName, the texture and the scene-wide gate colour. The names, the five
 * animations and specPass start unset here, so each gate must fill them in before render reads
 * them. The three touch methods all answer false here, so a gate that takes no touch needs to
 * override none of them.
 */
package valrarix.jumpgate;

import valrarix._engine30.Animation;
import valrarix._engine30.Matrix4;
import valrarix._engine30.RenderPass;
import valrarix._engine30.Renderable;
import valrarix._engine30.Scene;
import valrarix._engine30.Shader;
import valrarix._engine30.Vector3;
import valrarix._engine30.Vector4;

/**
 * Base of the gates: a skinned mesh drawn with its material, texture and specular pass, turned by
 * rotation (axis x, y, z, angle w in degrees). Touches are refused unless a gate takes them.
 */
public class Ship implements Renderable {
	
	final int gateType;
	String meshName, materialName, textureName, specularMap;
	Vector4 rotation = new Vector4();
	Vector3 translation = new Vector3();
	float scale = 1.0f;
	RenderPass specPass = null;
	/**
	 * update advances only currentState, and render takes its frame only from it; the other four
	 * are the animations a gate switches currentState between.
	 */
	Animation currentState, idleState, shortState, mediumState, longState;
	int variant = 0;
	float pulse = 0.0f;
	float scrollPhase = 0.0f;
	
	Ship(int gateType) {
		this.gateType = gateType;
	}
	
	public void update(float deltaTime) {
		// scrollPhase is the gate's running time; pulse swings slowly between -1 and 1 with it.
		scrollPhase += deltaTime;
		// The pulse's argument is half the running time, so one full swing takes 4π seconds, about
		// 12.6 s.
		pulse = (float) Math.sin(scrollPhase * 0.5f);
		// With no current animation, update only moves the clock and the pulse.
		if (currentState != null) {
			currentState.update(deltaTime);
		}
	}
	
	@Override
	public void render(Scene scene) {
		Shader shader = scene.shaders.getShader(materialName);
		scene.useShader(shader);
		scene.textures.bind(textureName);
		
		Matrix4 model = scene.getModelMatrix();
		// The matrix is reset to identity first, so no transform from an earlier draw carries
		// over; translation, rotation and scale are then applied in that order.
		model.setIdentity();
		model.translate(translation);
		model.rotate(rotation);
		model.scale(scale);
		
		// gateColor is static and shared by every gate, so a colour chosen in the settings shows
		// on whichever gate is current, with nothing to copy when gates change.
		Vector4 color = WallpaperScene.gateColor;
		shader.setFloat4(42, color.x, color.y, color.z, color.w);
		if (specPass != null) {
			specPass.apply(scene, shader);
		}
		// Without a current animation, the mesh is drawn at frame 0.
		scene.drawMesh(scene.meshes.getMesh(meshName), currentState == null ? 0 : currentState.getFrame());
	}
	
	/**
	 * WallpaperScene ignores the answer of all three touch methods; only the tests read it.
	 */
	public boolean onTopTouch() {
		return false;
	}
	
	public boolean onMidTouch() {
		return false;
	}
	
	public boolean onBottomTouch() {
		return false;
	}
}
