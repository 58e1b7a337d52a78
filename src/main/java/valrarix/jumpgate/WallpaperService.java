/*
 * onCreate must run before onCreateEngine, since it builds the scene that every JumpgateEngine is
 * given. Otherwise the renderer field is still null when it is handed over.
 */
package valrarix.jumpgate;

/**
 * The live wallpaper that Android's wallpaper host starts. Its one scene is drawn by each engine.
 */
public class WallpaperService extends android.service.wallpaper.WallpaperService {
	
	WallpaperScene renderer;
	
	@Override
	public void onCreate() {
		super.onCreate();
		renderer = new WallpaperScene(this);
	}
	
	@Override
	public Engine onCreateEngine() {
		JumpgateEngine engine = new JumpgateEngine(this);
		engine.setRenderer(renderer);
		return engine;
	}
}
