package com.welrotec.fido.uaf.internal.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the criteria's key IDs against the key IDs an authenticator holds for the app.
 */
class KeyIdsMatcher implements Matchable {
    /** Without the authenticator's key IDs, only criteria that name none match. */
    @Override
    public boolean isMatch(Args args) {
        return args.criteria.keyIDs() == null;
    }

    /** The criteria's key IDs that are among the given ones, in the criteria's order. */
    List<String> matchKeyIds(Args args, List<String> keyIds) {
        List<String> matched = new ArrayList<String>();
        if (keyIds == null) {
            return matched;
        }
        for (String keyId : args.criteria.keyIDs()) {
            if (keyIds.contains(keyId)) {
                matched.add(keyId);
            }
        }
        return matched;
    }
}
