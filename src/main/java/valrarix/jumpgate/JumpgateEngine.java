/*
 * Enables touch events and turns each finger lift into a call on the service's renderer. A single
 * tap calls onTouchStart, and a tap within 500 ms of the previous one calls onTouchMove.
 */
package valrarix.jumpgate;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import valrarix._engine30.WallpaperEngine;

/**
 * Wallpaper engine that forwards taps to the scene; a second tap within
 * 500 ms is reported as a double tap.
 */
final class JumpgateEngine extends WallpaperEngine {
	
	final WallpaperService service;
	long lastTapTime = -99999;
	
	JumpgateEngine(WallpaperService service) {
		super(service);
		this.service = service;
	}
	
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		try {
			if (event != null) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					long tapTime = System.currentTimeMillis();
					if (tapTime - lastTapTime < 500) {
						service.renderer.onTouchMove(event.getX(), event.getY());
						// Resetting the time makes a third quick tap start a new pair: taps at
						// 1000, 1300 and 1600 ms give start, move, start.
						lastTapTime = -99999;
					} else {
						lastTapTime = tapTime;
						service.renderer.onTouchStart(event.getX(), event.getY());
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
