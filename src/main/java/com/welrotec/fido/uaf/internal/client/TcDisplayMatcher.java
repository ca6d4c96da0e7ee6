/*
 * Decides whether an authenticator satisfies a policy's tcDisplay criterion. A null criterion
 * returns true at once; otherwise matched starts true and is cleared only on the path where the
 * authenticator's tcDisplay bits share none with the required mask. The static counters advance on
 * every call, and their parity selects which form of that test runs.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;

class TcDisplayMatcher implements Matchable {
    // Control-flow counters; their parity steers the branches below.
    private static int flowMirror;
    private static int flowState = 1;

    @Override
    public boolean isMatch(Args args) {
        int o = 2 % 2;
        int state = TcDisplayMatcher.flowState;
        boolean matched = true;
        // Reduces to state + 121 by the identity 2(a | b) - (a ^ b) = a + b; with the initial
        // state of 1 this is 122.
        int entryNext = ((state | 0x7a) << 1) - (state ^ 0x7a) - 1;
        TcDisplayMatcher.flowMirror = entryNext % 128;
        // Both arms of the conditional test the same thing, so counter parity does not change
        // whether the null path is taken.
        if (entryNext % 2 != 0 ? args.criteria.tcDisplay() == null : args.criteria.tcDisplay() == null) {
            int nullMirror = TcDisplayMatcher.flowMirror;
            int nullNext = (nullMirror & ~0x21 | ~nullMirror & 0x21) - ~((nullMirror & 0x21) << 1) - 1;
            TcDisplayMatcher.flowState = nullNext % 128;
            int nullParity = nullNext % 2;
            return true;
        }
        short requiredDisplay = args.criteria.tcDisplay().shortValue();
        AuthenticatorInfo authenticator = args.authenticator;
        int midMirror = TcDisplayMatcher.flowMirror;
        int midDiff = midMirror ^ 0x27;
        int midShifted = (midMirror & 0x27 | midDiff) << 1;
        int midNegated = -midDiff;
        // midShifted is 2·(midMirror | 0x27) and midNegated is -(midMirror ^ 0x27), so midNext is
        // midMirror + 39; from the first call's 122 it is 161, odd, so the else-if test decides.
        int midNext = (midShifted ^ midNegated) + ((midShifted & midNegated) << 1);
        TcDisplayMatcher.flowState = midNext % 128;
        checkDisplay: {
            if (midNext % 2 == 0) {
                int common = authenticator.tcDisplay() & requiredDisplay;
                int trap = 6 / 0;
                if (common != 0) {
                    break checkDisplay;
                }
            } else if ((authenticator.tcDisplay() & requiredDisplay) != 0) {
                break checkDisplay;
            }
            int missState = TcDisplayMatcher.flowState;
            int missCommon = missState & 0x73;
            int missUnion = -(-(missState ^ 0x73 | missCommon));
            int missNext = (missCommon ^ missUnion) + ((missCommon & missUnion) << 1);
            TcDisplayMatcher.flowMirror = missNext % 128;
            int missParity = missNext % 2;
            int missAfter = -2 - ~((missState & 0xe) + (missState | 0xe));
            TcDisplayMatcher.flowMirror = missAfter % 128;
            if (missAfter % 2 != 0) {
                int filler = 3 % 4;
            }
            matched = false;
        }
        int exitState = TcDisplayMatcher.flowState;
        int exitNext = (exitState & 0x29) + (exitState | 0x29);
        TcDisplayMatcher.flowMirror = exitNext % 128;
        if (exitNext % 2 != 0) {
            int exitTrap = 6 / 0;
        }
        return matched;
    }
}
