/*
 * The gate colour and cloud image are read from the default shared preferences at construction and
 * again on every later change. Each frame advances the current gate by the time since the previous
 * frame, then draws the background mesh with the cloud texture and the gate over it.
 * onSurfaceChanged keeps the surface height that onTouchStart splits into thirds; until it runs,
 * the height is 0 and every tap with y of 0 or more goes to onBottomTouch. onTouchMove replaces
 * the gate with a new object of the next type, so the new gate starts with fresh animations and a
 * fresh clock.
 */
package valrarix.jumpgate;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import javax.microedition.khronos.opengles.GL10;

import valrarix._engine30.Scene;
import valrarix._engine30.Vector4;

/**
 * The background and the current gate. A tap goes to the gate by the third of the surface it
 * falls in; a double tap moves on to the next gate.
 */
public class WallpaperScene extends Scene implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	static float zoom = 1.0f;
	/** The gate colour from the settings, "r g b a". */
	static final Vector4 gateColor = new Vector4();
	
	/**
	 * onTouchMove picks the next gate from gateType, so each gate is made with the number of the
	 * case that leads away from it.
	 */
	Ship gate = new AndroidGate(0);
	String cloudImage;
	private int height = 0;
	/**
	 * 0 marks that no frame has been drawn yet.
	 */
	private long lastFrameTime = 0;
	
	WallpaperScene(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.registerOnSharedPreferenceChangeListener(this);
		// Registering does not call the listener, so it is called once by hand with a null key;
		// this fills the fields before the first frame.
		onSharedPreferenceChanged(preferences, null);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// The key is ignored, so every change re-reads both settings. The value must be four
		// numbers split by single spaces: "0.33 0.33 0.5 1" gives r 0.33, g 0.33, b 0.5 and a 1.
		// Fewer parts throw ArrayIndexOutOfBoundsException, and a part that is not a number throws
		// NumberFormatException.
		String[] color = preferences.getString("pref_gatecolor", "0.33 0.33 0.5 1").split(" ");
		gateColor.set(Float.parseFloat(color[0]), Float.parseFloat(color[1]), Float.parseFloat(color[2]), Float.parseFloat(color[3]));
		cloudImage = preferences.getString("pref_cloudimage", "clouds1");
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Kept for onTouchStart, which splits the height into thirds.
		this.height = height;
		GLES20.glViewport(0, 0, width, height);
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// The first frame gets 0, so the gate doesn't jump by the whole uptime; after that, frames
		// 33 ms apart give 0.033 s.
		float deltaTime = lastFrameTime == 0 ? 0.0f : (now - lastFrameTime) / 1000.0f;
		lastFrameTime = now;
		gate.update(deltaTime);
		
		textures.bind(cloudImage);
		// Reset so the background is not drawn with the transform the last gate render left
		// behind.
		getModelMatrix().setIdentity();
		drawMesh(meshes.getMesh("background"), 0);
		gate.render(this);
	}
	
	void onTouchStart(float x, float y) {
		// With a height of 900, y below 300 is the top third, y below 600 the middle and the rest
		// the bottom; y of exactly 300 goes to the middle. x is not read.
		if (y < height / 3.0f) {
			gate.onTopTouch();
		} else if (y < height * 2 / 3.0f) {
			gate.onMidTouch();
		} else {
			gate.onBottomTouch();
		}
	}
	
	void onTouchMove(float x, float y) {
		// Cases 0 and 1 move to types 1 and 2; any other gateType falls to default and starts the
		// cycle again at type 0. Neither x nor y is read.
		switch (gate.gateType) {
			case 0:
				gate = new FrigateGate(1);
				break;
			case 1:
				gate = new TimedGate(2);
				break;
			default:
				gate = new AndroidGate(0);
		}
	}
}
