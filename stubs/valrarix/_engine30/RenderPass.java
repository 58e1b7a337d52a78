package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: an extra pass that its
 * parent applies while it draws.
 */
public abstract class RenderPass {
	
	protected final Renderable parent;
	
	public RenderPass(Renderable parent) {
		this.parent = parent;
	}
	
	public abstract void apply(Scene scene, Shader shader);
}
