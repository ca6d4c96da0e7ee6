/*
 * Decides whether an authenticator satisfies a policy's keyProtection criterion. isMatch returns
 * true at once when the criterion is null; otherwise it ANDs the authenticator's keyProtection
 * bits with the required mask, and the parity of two static counters also shapes the result. The
 * counters are read and rewritten on every call, so the path taken depends on earlier calls
 * through any instance.
 */
package com.welrotec.fido.uaf.internal.client;

class KeyProtectionMatcher implements Matchable {
    // Control-flow counters; their parity steers the branches below.
    private static int flowState = 1;
    private static int flowMirror;

    @Override
    public boolean isMatch(Args args) {
        int o = 2 % 2;
        int state = KeyProtectionMatcher.flowState;
        int common = state & 0x2b;
        int shifted = (state ^ 0x2b | common) << 1;
        int negated = -((state | 0x2b) & ~common);
        // shifted is 2·(state | 0x2b) and negated is -(state ^ 0x2b), so entryNext is state + 43;
        // the initial flowState of 1 gives 44, whose even parity sends a non-null criterion to the
        // branch setting matched to true.
        int entryNext = ((shifted | negated) << 1) - (negated ^ shifted);
        KeyProtectionMatcher.flowMirror = entryNext % 128;
        int entryParity = entryNext % 2;
        boolean defaultResult = false;
        boolean matched;
        checkKey: {
            if (entryParity != 0) {
                if (args.criteria.keyProtection() != null) {
                    matched = false;
                    break checkKey;
                }
            } else if (args.criteria.keyProtection() != null) {
                matched = true;
                break checkKey;
            }
            int nullNext = KeyProtectionMatcher.flowMirror + 5;
            int nullState = nullNext % 128;
            KeyProtectionMatcher.flowState = nullState;
            int nullParity = nullNext % 2;
            int nullMixed = (nullState ^ 0x1e) + ((nullState & 0x1e) << 1);
            int nullAfter = ~nullMixed + (nullMixed << 1);
            KeyProtectionMatcher.flowMirror = nullAfter % 128;
            if (nullAfter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        int requiredProtection = args.criteria.keyProtection().intValue();
        int mirror = KeyProtectionMatcher.flowMirror;
        int midNext = ((mirror | 0x4c) << 1) - (mirror ^ 0x4c) - 1;
        KeyProtectionMatcher.flowState = midNext % 128;
        int midParity = midNext % 2;
        // For example, required 0x0A and authenticator 0x02 share 0x02, so matched keeps its value
        // from above; authenticator 0x04 gives 0, and the block sets matched false when flowMirror
        // + 17 (what -2 - ~x reduces to) is odd, true when even.
        if ((args.authenticator.keyProtection() & requiredProtection) == 0) {
            int missMirror = KeyProtectionMatcher.flowMirror;
            int missNext = -2 - ~(missMirror + 18);
            KeyProtectionMatcher.flowState = missNext % 128;
            matched = !(missNext % 2 != 0 ? true : defaultResult);
            int missAfter = ((missMirror | 0x71) << 1) - (missMirror ^ 0x71);
            KeyProtectionMatcher.flowState = missAfter % 128;
            int missParity = missAfter % 2;
        }
        int exitMirror = KeyProtectionMatcher.flowMirror;
        int exitNext = -2 - ~((exitMirror ^ 0x1a) + ((exitMirror & 0x1a) << 1));
        KeyProtectionMatcher.flowState = exitNext % 128;
        int exitParity = exitNext % 2;
        return matched;
    }
}
