/*
 * Offers one static check that runs fixed arithmetic on the stored detection mode, saves each
 * result modulo 128 in a counter and then returns -1.
 */
package com.welrotec.fido.uaf.internal.rasp;

public class RaspWrapper {

	private static int detectionMode;
	private static int flowState = 1;

	// Only updates the control-flow counter; the method returns -1 whenever it returns.
	public static int getRaspDetectionMode(int i) {
		int zero = 2 % 2;
		int mode = detectionMode;
		int z = mode & ~39 | ~mode & 39;
		int a = -(-((mode & 39) << 1));
		// z is mode XOR 39 and a is their shared bits doubled, so the sum is mode + 39; with mode
		// 0 that is 39, which is odd, so the check passes.
		int zValue = (z & a) + (z | a);
		flowState = zValue % 128;
		if (zValue % 2 == 0)
			throw null;

		int x = mode & 23;
		// By the same identities, (mode & 23) + (mode | 23) gives xValue = mode + 23.
		int xValue = x - ~(mode ^ 23 | x) - 1;
		flowState = xValue % 128;
		if (xValue % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}

		return -1;
	}

}
