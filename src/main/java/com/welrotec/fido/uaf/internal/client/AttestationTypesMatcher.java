/*
 * Decides whether an authenticator passes the attestation-type filter by comparing the int codes
 * the criteria want with the short codes the authenticator reports; one shared value is enough.
 */
package com.welrotec.fido.uaf.internal.client;

/**
 * Matches when the criteria name no attestation type, or one the authenticator supports.
 */
class AttestationTypesMatcher implements Matchable {
    @Override
    public boolean isMatch(Args args) {
        int[] wanted = args.criteria.attestationTypes();
        if (wanted == null) {
            return true;
        }
        short[] supported = args.authenticator.attestationTypes();
        if (supported == null) {
            return false;
        }
        for (int type : wanted) {
            for (short have : supported) {
                // The short is widened to int, so equal numeric codes compare equal.
                if (have == type) {
                    return true;
                }
            }
        }
        return false;
    }
}
