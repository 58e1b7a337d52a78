package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: what a scene draws.
 */
public interface Renderable {
	
	void render(Scene scene);
}
