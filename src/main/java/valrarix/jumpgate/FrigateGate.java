/*
 * Animates a frigate gate: touches choose a one-shot animation that update plays before returning
 * to idle, and render draws the ship and then an additively blended jet mesh with a scrolling
 * streak texture. The animation lives in the private state field, which update advances itself
 * before the base update runs. The short animation adds a roll from rollAngles on top of the pulse
 * swing. A bottom touch adds falling sparks until the long animation ends.
 */
package valrarix.jumpgate;

import android.opengl.GLES20;

import valrarix._engine30.Animation;
import valrarix._engine30.Emitter;
import valrarix._engine30.GL20;
import valrarix._engine30.Mesh;
import valrarix._engine30.Scene;
import valrarix._engine30.Shader;
import valrarix._engine30.Utility;
import valrarix._engine30.Vector3;
import valrarix._engine30.Vector4;

public class FrigateGate extends Ship {
	
	// Extra roll angles applied over the short animation
	private static float[] rollAngles = new float[] { 0, 60, 120, 270, 360, 390, 360 };
	private Emitter sparks = null;
	private String jetMesh = "frigate_jet",
			scrollShader = "scroll",
			streakTexture = "jetstreak";
	Vector4 jetColor = new Vector4(0.6f, 0.6f, 0.9f, 1.0f);
	Vector3 sparkDirection = new Vector3();
	
	private Animation state;
	
	public FrigateGate(int gateType) {
		super(gateType);
		
		meshName = "frigate";
		materialName = "d_s";
		textureName = "frigate";
		specularMap = "frigatespec";
		
		createStates();
		
		state = idleState;
		rotation.set(0, 1, 0, 0);
		// Sparks are emitted straight down along negative y.
		sparkDirection.y = -1.0f;
		specPass = new FrigateSpecPass(this, this);
	}
	
	private void drawJet(Scene scene) {
		
		GL20.gl.glDepthMask(false);
		// additive blending
		GL20.gl.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
		
		Mesh mesh = scene.meshes.getMesh(jetMesh);
		Shader shader = scene.shaders.getShader(scrollShader);
		scene.useShader(shader);
		
		shader.setInt(15, 0);
		scene.textures.bind(streakTexture);
		
		// Jet brightness follows WallpaperScene.zoom: at zoom 0.5 the colour becomes 0.3, 0.3,
		// 0.45, with alpha kept at 1.
		shader.setFloat4(42, jetColor.x * WallpaperScene.zoom, jetColor.y * WallpaperScene.zoom, jetColor.z * WallpaperScene.zoom, 1.0f);
		
		// Only the fractional part of scrollPhase is passed, so 3.25 becomes 0.25 and the scroll
		// offset stays between 0 and 1.
		shader.setFloat3(32, scrollPhase % 1.0f, 1.0f, 1.0f);
		
		scene.drawMesh(mesh, state.getFrame());
		// sparks exist only from a bottom touch until the long animation ends; they fall
		// from the gate's centre.
		if (sparks != null) {
			sparks.draw(scene, translation, sparkDirection);
		}
		
		// Restores depth writes and ONE, ONE_MINUS_SRC_ALPHA blending so draws after the jet are
		// not left additive.
		GL20.gl.glDepthMask(true);
		GL20.gl.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	private void resetState() {
		// Clearing variant lets the touch handlers accept input again.
		variant = 0;
		state = idleState;
		state.start();
	}
	
	private void createStates() {
		idleState = new Animation(0, 29, 2.0f, true);
		// Short and medium reuse idle frames 0–29 and differ only in duration. Short also adds
		// roll from rollAngles.
		shortState = new Animation(0, 29, 1.25f, false);
		mediumState =  new Animation(0, 29, 1.75f, false);
		longState = new Animation(29, 59, 2.0f, false);
	}

	@Override
	public void update(float deltaTime) {
		rotation.w = pulse * -7.0f;
		
		if (state == idleState) {
			
			switch (variant) {
				case 1:
					state = shortState;
					state.start(); break;
				case 2:
					state = mediumState;
					state.start(); break;
				case 3:
					state = longState;
					state.start(); break;
			}
			
		} else if (state == shortState) {
			if (shortState.getLoopCount() > 0) resetState();
			// Progress through the short animation picks a roll offset from rollAngles, which is
			// added on top of the pulse value.
			rotation.w += Utility.interpolate(state.getProgress(), rollAngles, true);
		} else if (state == mediumState) {
			if (mediumState.getLoopCount() > 0) resetState();
		} else if (state == longState) {
			if (longState.getLoopCount() > 0) {
				sparks = null;
				resetState();
			}
		}
		
		if (sparks != null) sparks.update(deltaTime);
		// The checks above see the loop count from the previous update, since the animation is
		// only advanced here.
		state.update(deltaTime);
		super.update(deltaTime);
	}
	
	@Override
	public void render(Scene scene) {
		super.render(scene);
		drawJet(scene);
	}
	
	@Override
	public boolean onMidTouch() {
		// Only an idle gate with no pending variant accepts the touch; update starts the animation
		// on its next call.
		if (state == idleState && variant == 0) {
			variant = 1;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTopTouch() {
		if (state == idleState && variant == 0) {
			variant = 2;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onBottomTouch() {
		if (state == idleState && variant == 0) {
			variant = 3;
			sparks = new SparkEmitter();
			return true;
		}
		return false;
	}
}
