/*
 * Declares the single check every matcher performs: isMatch receives an Args pairing one
 * MatchCriteria with one AuthenticatorInfo, whose package-visible fields matchers read directly.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.fido.MatchCriteria;

interface Matchable {
    boolean isMatch(Args args);

    class Args {
        MatchCriteria criteria;

        AuthenticatorInfo authenticator;

        Args(MatchCriteria criteria, AuthenticatorInfo authenticator) {
            this.criteria = criteria;
            this.authenticator = authenticator;
        }
    }
}
