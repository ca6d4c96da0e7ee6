package com.welrotec.fido.uaf.internal.client;

/**
 * Matches when the criteria name no AAID, or name the authenticator's AAID.
 */
class AaidMatcher implements Matchable {
    @Override
    public boolean isMatch(Args args) {
        String[] aaids = args.criteria.aaid();
        if (aaids == null) {
            return true;
        }
        for (String aaid : aaids) {
            if (aaid.equals(args.authenticator.aaid())) {
                return true;
            }
        }
        return false;
    }
}
