/*
 * Before each test, the service is set up and its engine is driven through create, a 300 by 900
 * surface and becoming visible; the test then keeps the scene the service made. Time moves by
 * idling the main looper, whose clock advance runs the frames the engine has queued on it. Taps
 * are ACTION_UP events at x 150 with event time 0. singleTap pushes lastTapTime far back so the
 * engine takes the tap alone, while two plain taps in a row are expected to form a double tap. The
 * settings tests open the real screen, store choices through it and check that the running scene
 * picked them up.
 */
package valrarix.jumpgate;

import static org.junit.Assert.*;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import valrarix._engine30.Scene;
import valrarix._engine30.Vector3;

/**
 * The wallpaper started as Android's wallpaper host starts it, and its settings screen opened as
 * the wallpaper picker opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	
	JumpgateEngine engine;
	WallpaperScene scene;
	
	@Before
	public void startWallpaper() {
		WallpaperService service = Robolectric.setupService(WallpaperService.class);
		engine = (JumpgateEngine) service.onCreateEngine();
		engine.onCreate(null);
		// A height of 900 puts the thirds' edges at 300 and 600, so taps at 100, 450 and 800 land
		// one in each.
		engine.onSurfaceChanged(null, 0, 300, 900);
		engine.onVisibilityChanged(true);
		scene = service.renderer;
	}
	
	void tap(float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, y, 0));
	}
	
	void singleTap(float y) {
		// -99999 keeps this tap from pairing with whatever tap came before as a double tap.
		engine.lastTapTime = -99999;
		tap(y);
	}
	
	static void frames(long milliseconds) {
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}
	
	@Test
	public void drawsWhileVisible() {
		Ship gate = scene.gate;
		frames(1000);
		// After one second of frames, the idle animation is expected at progress 0.5, within 0.05.
		assertEquals(0.5f, gate.idleState.getProgress(), 0.05f);
		// Once hidden, no frame may run, so another second must leave the progress exactly as it
		// was.
		engine.onVisibilityChanged(false);
		float progress = gate.idleState.getProgress();
		frames(1000);
		assertEquals(progress, gate.idleState.getProgress(), 0.0f);
	}
	
	@Test
	public void tapPlaysTheAnimationOfItsThird() throws Exception {
		Ship gate = scene.gate;
		// 450 is in the middle third, which is expected to start shortState.
		singleTap(450);
		frames(100);
		assertSame(gate.shortState, gate.currentState);
		singleTap(100);
		// 1.4 s after the middle tap, the gate is expected back at idle; only the next top tap
		// gives mediumState.
		frames(1300);
		assertSame(gate.idleState, gate.currentState);
		singleTap(100);
		frames(100);
		assertSame(gate.mediumState, gate.currentState);
		frames(1800);
		
		// sparks is read by reflection. It is expected to be set while longState plays 1.9 s after
		// the bottom tap, and null again once the gate is idle 0.2 s later.
		Field sparks = AndroidGate.class.getDeclaredField("sparks");
		sparks.setAccessible(true);
		singleTap(800);
		frames(1900);
		assertSame(gate.longState, gate.currentState);
		assertNotNull(sparks.get(gate));
		frames(200);
		assertSame(gate.idleState, gate.currentState);
		assertNull(sparks.get(gate));
	}
	
	@Test
	public void doubleTapMovesToTheNextGate() throws Exception {
		// The first double tap is expected to move the scene from gate 0 to FrigateGate.
		tap(450);
		tap(450);
		Ship frigate = scene.gate;
		singleTap(450);
		frames(600);
		// Rolled by rollAngles, far past the pulse's 7 degrees.
		assertTrue(frigate.rotation.w > 200);
		// A further second is expected to bring the roll back within 7 degrees either way.
		frames(1000);
		assertTrue(Math.abs(frigate.rotation.w) <= 7);
		singleTap(800);
		boolean[] drawn = { false };
		Field sparks = FrigateGate.class.getDeclaredField("sparks");
		sparks.setAccessible(true);
		// The spark emitter is swapped in after the bottom tap, and its draw only records that it
		// ran; the gate must draw whatever sparks holds at frame time within 0.6 s.
		sparks.set(frigate, new SparkEmitter() {
			@Override
			public void draw(Scene scene, Vector3 position, Vector3 direction) {
				drawn[0] = true;
			}
		});
		frames(600);
		assertTrue(drawn[0]);
		
		// The next double tap gives TimedGate. Its bottom touch is expected to be refused right
		// after a bottom tap and taken again 2.1 s later.
		tap(450);
		tap(450);
		singleTap(800);
		assertFalse(scene.gate.onBottomTouch());
		frames(2100);
		assertTrue(scene.gate.onBottomTouch());
		// A third double tap wraps round to the first gate type.
		tap(450);
		tap(450);
		assertTrue(scene.gate instanceof AndroidGate);
	}
	
	PreferenceScreen openSettings() {
		// setValue stores each choice in the default shared preferences, which is what the scene
		// listens to.
		PreferenceScreen screen = Robolectric.buildActivity(WallpaperSettings.class).setup().get().getPreferenceScreen();
		((ListPreference) screen.findPreference("pref_gatecolor")).setValue("0.6 0.25 0.25 1");
		((ListPreference) screen.findPreference("pref_cloudimage")).setValue("clouds2");
		return screen;
	}
	
	@Test
	public void choiceReachesTheRunningScene() {
		openSettings();
		// These are the fields of the scene the service made in @Before, so the change must have
		// reached it through its listener.
		assertEquals(0.6f, WallpaperScene.gateColor.x, 0.0f);
		assertEquals("clouds2", scene.cloudImage);
	}
	
	@Test
	public void resetStoresTheDefaults() {
		PreferenceScreen screen = openSettings();
		// Clicking item 2 of the screen must store the default colour and cloud image, and the
		// scene must read them back.
		screen.onItemClick(null, null, 2, 0);
		assertEquals("0.33 0.33 0.5 1", screen.getSharedPreferences().getString("pref_gatecolor", null));
		assertEquals(0.5f, WallpaperScene.gateColor.z, 0.0f);
		assertEquals("clouds1", scene.cloudImage);
	}
	
	@Test
	public void textEntryClickIsTakenAndStoresNothing() {
		PreferenceScreen screen = openSettings();
		Preference text = screen.findPreference("pref_about");
		// The about entry's listener must answer true, taking the click, and clicking item 3 must
		// leave the stored cloud image as it was set.
		assertTrue(text.getOnPreferenceClickListener().onPreferenceClick(text));
		screen.onItemClick(null, null, 3, 0);
		assertEquals("clouds2", screen.getSharedPreferences().getString("pref_cloudimage", null));
	}
}
