/*
 * Animates an Android-figure gate: touches pick one of three one-shot animations, update plays it
 * and then returns to the looping idle animation, and render draws the base ship with jet flames
 * from two mesh tags on top. The touch handlers only write variant. While idle, update reads
 * variant to start the matching animation, and each finished animation calls resetState to clear
 * it. A bottom touch also creates a spark emitter that lives until the long animation ends.
 */
package valrarix.jumpgate;

import android.opengl.GLES20;

import valrarix._engine30.Animation;
import valrarix._engine30.Emitter;
import valrarix._engine30.GL20;
import valrarix._engine30.Matrix4;
import valrarix._engine30.Mesh;
import valrarix._engine30.MeshTag;
import valrarix._engine30.Scene;
import valrarix._engine30.Vector3;

public class AndroidGate extends Ship {
	
	private Emitter sparks = null;
	private Emitter flame = null;
	
	/**
	 * Scratch vectors and matrix reused by every drawJetpacks call, so both jets are placed
	 * without allocating per frame.
	 */
	Vector3 jetDirection = new Vector3();
	Vector3 jetPosition = new Vector3();
	Matrix4 modelMatrix = new Matrix4();
	
	public AndroidGate(int gateType) {
		super(gateType);
		
		meshName = "android";
		materialName = "d_s_b";
		textureName = "andgreen";
		specularMap = "andspec";
		
		flame = new RingEmitter();
		
		createStates();
		
		currentState = idleState;
		rotation.set(0, 1, 0, 0);
		specPass = new AndroidSpecPass(this, this);
	}
	
	/**
	 * Draw the jetpacks.
	 * @param scene Scene
	 * @param frame Current animation frame.
	 */
	private void drawJetpacks(Scene scene, int frame) {
		Mesh mesh = scene.meshes.getMesh(meshName);
		
		modelMatrix.setIdentity();
		modelMatrix.translate(translation);
		modelMatrix.rotate(rotation);
		modelMatrix.scale(scale);
		
		// Culling and depth writes are turned off for the particle draws and back on at the end;
		// leaving them off would change everything rendered afterwards.
		GL20.gl.glDisable(GLES20.GL_CULL_FACE);
		GL20.gl.glDepthMask(false);
		
		MeshTag tag = mesh.getTag("tag_jetpack1");
		// Only the tag's position goes through the gate's translate, rotate and scale.
		tag.getDirection(jetDirection, frame);
		tag.getPosition(jetPosition, frame);
		modelMatrix.transform(jetPosition, jetPosition);
		flame.draw(scene, jetPosition, jetDirection);
		// sparks exist only from a bottom touch until the long animation ends.
		if (sparks != null) {
			sparks.draw(scene, jetPosition, jetDirection);
		}
		tag = mesh.getTag("tag_jetpack2");
		tag.getDirection(jetDirection, frame);
		tag.getPosition(jetPosition, frame);
		modelMatrix.transform(jetPosition, jetPosition);
		flame.draw(scene, jetPosition, jetDirection);
		if (sparks != null) {
			sparks.draw(scene, jetPosition, jetDirection);
		}
		
		GL20.gl.glEnable(GLES20.GL_CULL_FACE);
		GL20.gl.glDepthMask(true);
	}
	
	private void resetState() {
		// Clearing variant reopens the touch handlers, which accept input only when idle with
		// variant 0.
		variant = 0;
		currentState = idleState;
		currentState.start();
	}
	
	private void createStates() {
		idleState = new Animation(0, 29, 2.0f, true);
		shortState = new Animation(30, 59, 1.25f, false);
		mediumState =  new Animation(61, 94, 1.75f, false);
		longState = new Animation(94, 124, 2.0f, false);
	}

	@Override
	public void update(float deltaTime) {
		// The swing angle is recomputed from pulse on every update, so the w set in the
		// constructor is overwritten on the first update.
		rotation.w = pulse * 5.0f;
		
		if (currentState == idleState) {
			
			switch (variant) {
				case 1:
					currentState = shortState;
					currentState.start();
					break;
				case 2:
					currentState = mediumState;
					currentState.start();
					break;
				case 3:
					currentState = longState;
					currentState.start();
					break;
				
			}
			
		} else if (currentState == shortState) {
			// Once getLoopCount goes above zero the one-shot animation is treated as done and the
			// gate returns to idle.
			if (shortState.getLoopCount() > 0) resetState();
		} else if (currentState == mediumState) {
			if (mediumState.getLoopCount() > 0) resetState();
		} else if (currentState == longState) {
			if (longState.getLoopCount() > 0) {
				sparks = null;
				resetState();
			}
		}
		
		if (sparks != null) sparks.update(deltaTime);
		flame.update(deltaTime);
		super.update(deltaTime);
	}
	
	@Override
	public void render(Scene scene) {
		super.render(scene);
		if (flame != null) {
			drawJetpacks(scene, currentState.getFrame());
		}
	}
	
	@Override
	public boolean onMidTouch() {
		// Accepted only while idle with no pending variant, so a touch during an animation, or
		// before update has consumed the previous one, returns false.
		if (currentState == idleState && variant == 0) {
			variant = 1;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTopTouch() {
		if (currentState == idleState && variant == 0) {
			variant = 2;
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onBottomTouch() {
		if (currentState == idleState && variant == 0) {
			variant = 3;
			sparks = new SparkEmitter();
			return true;
		}
		return false;
	}
}
