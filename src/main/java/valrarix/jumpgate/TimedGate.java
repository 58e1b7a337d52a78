/*
 * Draws nothing and accepts a bottom touch at most once per 2.0 of update time, counting the
 * cooldown down in update.
 */
package valrarix.jumpgate;

import valrarix._engine30.Scene;

public class TimedGate extends Ship {
	
	private float cooldown = 0.0f;
	
	TimedGate(int gateType) {
		super(gateType);
	}
	
	@Override
	public void render(Scene scene) {
		
	}
	
	@Override
	public void update(float deltaTime) {
		if (cooldown > 0.0f) {
			cooldown -= deltaTime;
		}
		super.update(deltaTime);
	}
	
	@Override
	public boolean onBottomTouch() {
		if (cooldown > 0.0f) {
			return false;
		} else {
			cooldown = 2.0f;
			return true;
		}
	}
}
