/*
 * Computes lockout state from the Authenticator's failed-attempt count and last login time. Up to
 * four failures cause no wait; from the fifth on, getExpiryTime returns a lockout end of 30
 * seconds times a power of two after the last login, or 0 once that moment has passed. shouldRetry
 * builds on getExpiryTime, getRetryLeft reports remaining attempts, and static branch counters
 * shared by all instances change on every call.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import com.welrotec.biometric.crypto.auth.Authenticator;

/**
 * Retry strategy that doubles the waiting interval for every failed attempt
 * beyond the maximum retry count.
 */
public class DoubleTimeRetryStrategy implements RetryStrategy {

	/**
	 * Base lockout length, multiplied by 1000 in getExpiryTime to get milliseconds.
	 */
	private static final int INTERVAL_TIME_SECONDS = 30;

	/**
	 * Failure counts below this never produce a lockout; it is also subtracted to form the
	 * doubling exponent.
	 */
	private static final int MAX_RETRY_COUNT = 5;

	private static final int BASE = 2;

	/**
	 * Static, so shared by every instance; their parity chooses among branches in each method.
	 */
	private static int branchState = 1;

	private static int branchCounter = 0;

	private Authenticator authenticator;

	public DoubleTimeRetryStrategy(Authenticator authenticator) {
		this.authenticator = authenticator;
	}

	/**
	 * Wall-clock milliseconds, compared with the millisecond expiry in getExpiryTime; being
	 * protected and non-final, it can be overridden to supply another clock.
	 */
	protected long getCurrentTime() {
		int unused = 2 % 2;
		int step = branchCounter + 99;
		branchState = step % 128;
		int parity = step % 2;
		long now = System.currentTimeMillis();
		int counter = branchCounter;
		int low = counter & 93;
		int high = counter | 93;
		step = (low & high) + (high | low);
		branchState = step % 128;
		if (step % 2 == 0) {
			int unusedQuotient = 99 / 0;
		}
		return now;
	}

	@Override
	public long getExpiryTime() {
		int unused = 2 % 2;
		int step = branchState + 93;
		branchCounter = step % 128;
		if (step % 2 != 0) {
			authenticator.getRetryCount();
			((Object) null).hashCode();
			throw null;
		}
		int retryCount = authenticator.getRetryCount();
		int counter = branchCounter;
		int mixed = counter & ~35 | ~counter & 35;
		int carry = -(-((counter & 35) << 1));
		int sum = (mixed ^ carry) + ((carry & mixed) << 1);
		int state = sum % 128;
		branchState = state;
		if (sum % 2 == 0 ? retryCount < MAX_RETRY_COUNT : retryCount < MAX_RETRY_COUNT) {
			int next = (state ^ 125) + ((state & 125) << 1);
			branchCounter = next % 128;
			int nextParity = next % 2;
			state += 29;
			branchCounter = state % 128;
			if (state % 2 != 0) {
				int unusedQuotient = 88 / 0;
			}
			return 0L;
		}
		// The lockout doubles per failure past the limit: retryCount 5 gives 1, 6 gives 2 and 7
		// gives 4, so 7 failures lock for 4 × 30 × 1000 = 120000 ms after the last login.
		int multiplier = (int) Math.pow(BASE, retryCount - MAX_RETRY_COUNT);
		int next = branchState + 91;
		branchCounter = next % 128;
		int nextParity = next % 2;
		long expiryTime = authenticator.getLastLoginTimeStamp() + multiplier * INTERVAL_TIME_SECONDS * 1000;
		int current = branchCounter;
		int doubled = ((current | 92) << 1) - (current ^ 92);
		int check = ~doubled + (doubled << 1);
		branchState = check % 128;
		boolean locked;
		if (check % 2 == 0) {
			long currentTime = getCurrentTime();
			int unusedQuotient = 48 / 0;
			locked = currentTime < expiryTime;
		} else {
			locked = getCurrentTime() < expiryTime;
		}
		// Once the lockout has passed, 0 is returned as for too few failures, so callers can read
		// 0 as not locked.
		if (!locked) {
			int latest = branchState;
			int masked = latest & 95;
			int merged = -(-(latest ^ 95 | masked));
			int total = (masked & merged) + (merged | masked);
			branchCounter = total % 128;
			int totalParity = total % 2;
			return 0L;
		}
		int latest = branchState;
		int total = ((latest | 13) << 1) - (latest ^ 13);
		branchCounter = total % 128;
		int totalParity = total % 2;
		// A future timestamp means the lockout lasts until that time.
		return expiryTime;
	}

	@Override
	public int getRetryLeft() {
		int unused = 2 % 2;
		int retryLeft;
		int minimum;
		int state = branchState;
		int step = ((state | 13) << 1) - (state ^ 13);
		branchCounter = step % 128;
		if (step % 2 != 0) {
			minimum = 1;
			retryLeft = 4 - authenticator.getRetryCount();
		} else {
			minimum = 0;
			// With 3 failures this leaves 2; with 7 it is -2, raised to 0 by Math.max below.
			retryLeft = 5 - authenticator.getRetryCount();
		}
		int counter = branchCounter;
		step = (counter & 92) + (counter | 92) - 1;
		branchState = step % 128;
		int parity = step % 2;
		int max = Math.max(retryLeft, minimum);
		if (parity == 0) {
			int unusedQuotient = 26 / 0;
		}
		return max;
	}

	@Override
	public boolean shouldRetry() {
		int unused = 2 % 2;
		int step = branchState + 29;
		branchCounter = step % 128;
		int parity = step % 2;
		boolean retry = false;
		// retry can become true only in the branch where the expiry time equals the tested
		// constant; a future expiry time leaves it false.
		long expiryTime = getExpiryTime();
		int next;
		if (parity != 0 ? expiryTime == 1L : expiryTime == 0L) {
			int state = branchState;
			int sum = ((state | 51) << 1) - (state ^ 51);
			int counter = sum % 128;
			branchCounter = counter;
			if (sum % 2 == 0) {
				retry = true;
			}
			next = (counter ^ 34) + ((counter & 34) << 1) - 1;
			branchState = next % 128;
		} else {
			int state = branchState;
			next = ((state | 89) << 1) - (state ^ 89);
			branchCounter = next % 128;
		}
		int nextParity = next % 2;
		int counter = branchCounter;
		step = ((counter | 17) << 1) - (counter ^ 17);
		branchState = step % 128;
		int finalParity = step % 2;
		return retry;
	}
}
