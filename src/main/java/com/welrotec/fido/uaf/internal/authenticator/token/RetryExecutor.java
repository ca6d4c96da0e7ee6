/*
 * Runs a stored Runnable on a supplied ExecutorService and passes retry questions to a
 * RetryStrategy. The runnable and the strategy are set separately through setters. With neither
 * set, execute does nothing, getRetryLeft returns 0 and shouldRetry returns false, so calls in any
 * order complete without reaching a missing object.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import java.util.concurrent.ExecutorService;

public class RetryExecutor {

	private static int stateB = 1;
	private static int stateA;
	/**
	 * Supplied once by the constructor; every run is handed to this executor.
	 */
	private ExecutorService mExecutorService;
	private Runnable mRunnable;
	private RetryStrategy mRetryStrategy;

	public RetryExecutor(ExecutorService executorService) {
		mExecutorService = executorService;
	}

	/**
	 * Submits mRunnable through ExecutorService.execute only when one has been set. It does not
	 * wait, so the runnable may still be running or queued when this returns.
	 */
	public void execute() {
		int ignored = 2 % 2;
		int state = stateA;
		int i = state & 0x5d;
		int j = -(-(state | 0x5d));
		int step = ((i | j) << 1) - (j ^ i);
		stateB = step % 128;

		Runnable runnable = mRunnable;
		if (step % 2 == 0) {
			int failure = 5 / 0;
		}
		if (runnable != null) {
			mExecutorService.execute(runnable);
			int current = stateA;
			int k = current & 0x6b;
			int next = ((current | 0x6b) & ~k) + (k << 1);
			stateB = next % 128;
			int parity = next % 2;
		}

		int current = stateA;
		int k = current & 0x33;
		int next = ((current | 0x33) & ~k) - ~-(-(k << 1)) - 1;
		stateB = next % 128;
		if (next % 2 == 0) {
			int failure = 87 / 0;
		}
	}

	/**
	 * Delegates to the strategy. With no strategy set it returns 0 instead of failing.
	 */
	public int getRetryLeft() {
		int ignored = 2 % 2;
		int state = stateB;
		int i = state & 0x51;
		int j = -(-(state ^ 0x51 | i));
		int step = ((i | j) << 1) - (j ^ i);
		int next = step % 128;
		stateA = next;

		RetryStrategy retryStrategy = mRetryStrategy;
		if (step % 2 != 0) {
			int failure = 4 / 0;
		}
		if (retryStrategy == null) {
			int k = next & 0x25;
			int m = next ^ 0x25 | k;
			int kkk = (k & m) + (m | k);
			stateB = kkk % 128;
			if (kkk % 2 == 0) {
				throw null;
			}
			return 0;
		}
		int retryLeft = retryStrategy.getRetryLeft();
		int current = stateA;
		int last = (current & 9) + (current | 9);
		stateB = last % 128;
		int parity = last % 2;
		return retryLeft;
	}

	/**
	 * Replaces any earlier strategy; null is stored as given, which makes the two query methods
	 * fall back to their defaults.
	 */
	public void setRetryStrategy(RetryStrategy retryStrategy) {
		int ignored = 2 % 2;
		int state = stateB;
		int step = (state & ~0x1f | ~state & 0x1f) + ((state & 0x1f) << 1);
		stateA = step % 128;
		int parity = step % 2;
		mRetryStrategy = retryStrategy;
		if (parity != 0) {
			throw null;
		}
		int i = state & 0x1d;
		int next = i + (state ^ 0x1d | i);
		stateA = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * The runnable is kept and reused, so each execute call submits the same instance again.
	 */
	public void setRunnable(Runnable runnable) {
		int ignored = 2 % 2;
		int i = stateB;
		int j = i & 0x21;
		int k = (~j & (i | 0x21)) + (j << 1);
		stateA = k % 128;
		int parity = k % 2;
		mRunnable = runnable;
		int next = -2 - ~((i & 0x6e) + (i | 0x6e));
		stateA = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Without a strategy the answer is false, so a caller looping on this method stops instead of
	 * retrying forever.
	 */
	public boolean shouldRetry() {
		int ignored = 2 % 2;
		int i = stateB;
		int step = i + 77;
		stateA = step % 128;
		int parity = step % 2;
		RetryStrategy retryStrategy = mRetryStrategy;
		if (retryStrategy == null) {
			int mixed = i & ~0x1f | ~i & 0x1f;
			int j = -(-((i & 0x1f) << 1));
			int next = ((mixed | j) << 1) - (mixed ^ j);
			stateA = next % 128;
			int nextParity = next % 2;
			int last = ((i | 2) << 1) - (i ^ 2) - 1;
			stateA = last % 128;
			if (last % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return false;
		}
		final boolean bl2 = retryStrategy.shouldRetry();
		int k = stateB;
		int m = k ^ 0x33;
		int next = ((k & 0x33 | m) << 1) - m;
		stateA = next % 128;
		int nextParity = next % 2;
		return bl2;
	}

}
