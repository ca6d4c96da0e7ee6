/*
 * Reports retries left, an expiry time, and whether to retry.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

public abstract interface RetryStrategy {

	public abstract int getRetryLeft();

	public abstract long getExpiryTime();

	public abstract boolean shouldRetry();

}
