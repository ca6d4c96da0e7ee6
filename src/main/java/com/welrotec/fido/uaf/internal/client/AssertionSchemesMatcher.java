package com.welrotec.fido.uaf.internal.client;

/**
 * Matches when the criteria name no assertion scheme, or name the authenticator's.
 */
class AssertionSchemesMatcher implements Matchable {
    @Override
    public boolean isMatch(Args args) {
        String[] schemes = args.criteria.assertionSchemes();
        if (schemes == null) {
            return true;
        }
        for (String scheme : schemes) {
            if (scheme.equals(args.authenticator.assertionScheme())) {
                return true;
            }
        }
        return false;
    }
}
