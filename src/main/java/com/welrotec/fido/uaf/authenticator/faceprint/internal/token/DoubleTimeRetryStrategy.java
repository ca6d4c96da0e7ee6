/*
 * Decides whether an authenticator may be tried again by turning its failed-attempt count into a
 * lockout window. Below five attempts no wait applies; from five on, getExpiryTime adds
 * 2^(count-5) thirty-second intervals to the last login timestamp and compares that with
 * getCurrentTime. shouldRetry allows a retry only when getExpiryTime yields zero, and getRetryLeft
 * counts attempts left before lockout.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal.token;

import com.welrotec.biometric.crypto.auth.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryStrategy;

/**
 * Doubles the waiting time after every retry once max retry attempts is reached.
 * 
 */
@SuppressWarnings("unused")
public class DoubleTimeRetryStrategy implements RetryStrategy {
	private static final int INTERVAL_TIME_SECONDS = 30;
	private static final int MAX_RETRY_COUNT = 5;
	private static final int BASE = 2;
	/**
	 * Source of the retry count and last login timestamp read on each call.
	 */
	private Authenticator authenticator;

	// Call counters shared by all methods; a value of the wrong parity aborts the call.
	private static int retryStateA;

	private static int retryStateB = 1;

	public DoubleTimeRetryStrategy(final Authenticator authenticator) {
		this.authenticator = authenticator;
	}

	protected long getCurrentTime() {
		retryStateA = (retryStateB + 11) % 128;
		long currentTimeMillis = System.currentTimeMillis();
		int check = retryStateB + 1;
		retryStateA = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return currentTimeMillis;
	}

	@Override
	public long getExpiryTime() {
		retryStateB = (retryStateA + 51) % 128;
		int retryCount = this.authenticator.getRetryCount();
		int counter = retryStateB;
		retryStateA = (counter + 23) % 128;
		// Fewer than five recorded attempts means no waiting period.
		if (retryCount < 5) {
			int check = counter + 47;
			retryStateA = check % 128;
			return check % 2 != 0 ? 1L : 0L;
		}
		// 2^(retryCount - 5) intervals of 30 seconds
		int pow = (int) Math.pow(2.0d, retryCount - 5);
		Authenticator authenticator = this.authenticator;
		retryStateB = (retryStateA + 83) % 128;
		// Example: retryCount 7 gives pow 4, so expiry is the last login timestamp plus 120000 ms.
		long lastLoginTimeStamp = authenticator.getLastLoginTimeStamp() + (pow * 30000);
		long currentTime = getCurrentTime();
		int step = retryStateA + 83;
		int state = step % 128;
		retryStateB = state;
		if (step % 2 == 0) {
			int halt = 54 / 0;
		}
		// Once the window has passed, zero signals that retrying is allowed again.
		if (currentTime >= lastLoginTimeStamp) {
			retryStateA = (state + 49) % 128;
			return 0L;
		}
		int check = state + 49;
		retryStateA = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		// Still locked: the absolute expiry time in milliseconds is returned.
		return lastLoginTimeStamp;
	}

	@Override
	public int getRetryLeft() {
		retryStateB = (retryStateA + 1) % 128;
		// Example: count 3 leaves 2; counts above five clamp to 0.
		int retryLeft = Math.max(MAX_RETRY_COUNT - this.authenticator.getRetryCount(), 0);
		int check = retryStateB + 111;
		retryStateA = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return retryLeft;
	}

	@Override
	public boolean shouldRetry() {
		boolean retry;
		retryStateB = (retryStateA + 73) % 128;
		if (getExpiryTime() == 0L) {
			int state = (retryStateA + 29) % 128;
			retryStateB = state;
			retryStateA = (state + 7) % 128;
			retry = true;
		} else {
			retryStateB = (retryStateA + 49) % 128;
			retry = false;
		}
		int check = retryStateB + 5;
		retryStateA = check % 128;
		if (check % 2 != 0) {
			throw null;
		}
		return retry;
	}
}
