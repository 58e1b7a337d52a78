package valrarix.jumpgate;

import valrarix._engine30.Emitter;

/**
 * The burst of sparks of a bottom touch: more, faster, shorter-lived particles than the flame.
 */
class SparkEmitter extends Emitter {
	
	SparkEmitter() {
		super("spark", 24, 0.3f, 4.0f);
	}
}
