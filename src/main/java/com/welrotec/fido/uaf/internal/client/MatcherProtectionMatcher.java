/*
 * Decides whether an authenticator satisfies a policy's matcherProtection criterion. A null
 * criterion returns true; otherwise the authenticator's matcherProtection is ANDed with the
 * required mask, and matched becomes true only when some bit is shared. The static counters
 * advance by fixed sums on every call, and their parity picks which branch runs that test.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;

class MatcherProtectionMatcher implements Matchable {
    // Control-flow counters; their parity steers the branches below.
    private static int flowState = 1;
    private static int flowMirror;

    @Override
    public boolean isMatch(Args args) {
        int o = 2 % 2;
        int entryNext = MatcherProtectionMatcher.flowState + 47;
        MatcherProtectionMatcher.flowMirror = entryNext % 128;
        int entryParity = entryNext % 2;
        if (args.criteria.matcherProtection() == null) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            int state = MatcherProtectionMatcher.flowState;
            int nullNext = (state & ~7 | ~state & 7) + ((state & 7) << 1);
            MatcherProtectionMatcher.flowMirror = nullNext % 128;
            int nullParity = nullNext % 2;
            return true;
        }
        // Narrowed with shortValue, then promoted back to int for the AND below; reached only
        // after the null case has returned.
        short requiredProtection = args.criteria.matcherProtection().shortValue();
        AuthenticatorInfo authenticator = args.authenticator;
        int mirror = MatcherProtectionMatcher.flowMirror;
        int shifted = (mirror ^ 3 | mirror & 3) << 1;
        int negated = -(~mirror & 3 | mirror & ~3);
        // shifted is 2·(mirror | 3) and negated is -(mirror ^ 3), so midNext is mirror + 3; on the
        // first call flowMirror is 1 + 47 = 48, giving 51, which is odd and sends the test to the
        // else-if branch.
        int midNext = (shifted & negated) + (negated | shifted);
        MatcherProtectionMatcher.flowState = midNext % 128;
        int midParity = midNext % 2;
        // Default result, kept whenever the authenticator shares no bit with the requirement.
        boolean matched = false;
        // For example, required 0x0003 and authenticator 0x0002 give 0x0002, a match;
        // authenticator 0x0004 gives 0, leaving matched false.
        int common = authenticator.matcherProtection() & requiredProtection;
        checkProtection: {
            if (midParity == 0) {
                int trap = 96 / 0;
                if (common != 0) {
                    matched = true;
                    break checkProtection;
                }
            } else if (common != 0) {
                matched = true;
                break checkProtection;
            }
            int missMirror = MatcherProtectionMatcher.flowMirror;
            int missCommon = missMirror & 0x17;
            int missNext = missCommon + (missMirror ^ 0x17 | missCommon);
            int missState = missNext % 128;
            MatcherProtectionMatcher.flowState = missState;
            int missParity = missNext % 2;
            int missShared = missState & 0x5b;
            int missShifted = (missState ^ 0x5b | missShared) << 1;
            int missNegated = -((missState | 0x5b) & ~missShared);
            int missAfter = (missShifted ^ missNegated) + ((missNegated & missShifted) << 1);
            MatcherProtectionMatcher.flowMirror = missAfter % 128;
            int missAfterParity = missAfter % 2;
        }
        int exitMirror = MatcherProtectionMatcher.flowMirror;
        int exitCommon = exitMirror & 5;
        // -(-x) is x, so exitNext reduces to exitMirror + 5.
        int exitUnion = -(-(exitMirror | 5));
        int exitNext = ((exitCommon | exitUnion) << 1) - (exitUnion ^ exitCommon);
        MatcherProtectionMatcher.flowState = exitNext % 128;
        int exitParity = exitNext % 2;
        return matched;
    }
}
