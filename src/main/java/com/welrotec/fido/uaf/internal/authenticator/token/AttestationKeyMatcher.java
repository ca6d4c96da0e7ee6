/*
 * Single check, taking no input, that reports whether an attestation key matches.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

public interface AttestationKeyMatcher {

    boolean match();
}
