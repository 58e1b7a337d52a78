package valrarix._engine30;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the maker's engine library: a wallpaper engine that
 * draws its renderer about every 33 ms while the wallpaper is visible.
 */
public class WallpaperEngine extends WallpaperService.Engine {
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable drawFrame = this::drawFrame;
	private GLSurfaceView.Renderer renderer;
	
	public WallpaperEngine(WallpaperService service) {
		service.super();
	}
	
	public void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}
	
	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		renderer.onSurfaceChanged(null, width, height);
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		handler.removeCallbacks(drawFrame);
		if (visible) {
			drawFrame();
		}
	}
	
	@Override
	public void onDestroy() {
		handler.removeCallbacks(drawFrame);
		super.onDestroy();
	}
	
	private void drawFrame() {
		renderer.onDrawFrame(null);
		handler.postDelayed(drawFrame, 33);
	}
}
