/*
 * Adds no behaviour of its own; it only fixes the constructor arguments handed to Emitter.
 */
package valrarix.jumpgate;

import valrarix._engine30.Emitter;

/**
 * AndroidGate's jetpack flame, which runs all the time.
 */
class RingEmitter extends Emitter {
	
	RingEmitter() {
		super("flame", 8, 0.5f, 1.0f);
	}
}
