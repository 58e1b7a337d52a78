package valrarix._engine30;

/**
 * Stand-in for the maker's engine library: frames firstFrame to
 * lastFrame played over duration seconds, once or looping.
 */
public class Animation {
	
	private final int firstFrame, lastFrame;
	private final float duration;
	private final boolean loop;
	private float time;
	private int loopCount;
	
	public Animation(int firstFrame, int lastFrame, float duration, boolean loop) {
		this.firstFrame = firstFrame;
		this.lastFrame = lastFrame;
		this.duration = duration;
		this.loop = loop;
	}
	
	public void start() {
		time = 0;
		loopCount = 0;
	}
	
	public void update(float deltaTime) {
		time += deltaTime;
		if (time >= duration) {
			loopCount++;
			time = loop ? time % duration : duration;
		}
	}
	
	public int getLoopCount() {
		return loopCount;
	}
	
	public float getProgress() {
		return time / duration;
	}
	
	public int getFrame() {
		return firstFrame + (int) (getProgress() * (lastFrame - firstFrame));
	}
}
