/*
 * Pairs lock, taking a raw final challenge, with unlock, returning bytes.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

public interface UserVerifiedLocker {

	byte[] unlock();

	void lock(byte[] rawFinalChallenge);

}
