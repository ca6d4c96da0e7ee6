/*
 * Decides whether an authenticator's userVerification value satisfies a policy's. A null criterion
 * returns true, and equal requested and supported values end the call before any bit test.
 * Otherwise the values are compared bit by bit with isAnySetBitMatching only when isVerifyAll is
 * false for both; a shared bit keeps the result set by the first null check, and every other
 * outcome gives false. isMatch and both helpers read and rewrite the same two static counters, so
 * each call shifts the parities later calls and branches see.
 */
package com.welrotec.fido.uaf.internal.client;

class UserVerifyMethodMatcher implements Matchable {
    /**
     * Mask that isVerifyAll tests on its odd-parity path; the mask 0x1819 is used on the even path
     * instead.
     */
    private static final int USER_VERIFY_ALL = 1024;
    // Control-flow counters; their parity steers the branches below.
    private static int flowMirror;
    private static int flowState = 1;

    @Override
    public boolean isMatch(Args args) {
        int o = 2 % 2;
        // Starts from flowMirror + 1; on the first call that is 1, odd, so a non-null criterion
        // takes the else-if and sets matched to true, the value a later bit match keeps.
        int entryNext = UserVerifyMethodMatcher.flowMirror + 1;
        UserVerifyMethodMatcher.flowState = entryNext % 128;
        boolean matched;
        checkVerification: {
            if (entryNext % 2 == 0) {
                if (args.criteria.userVerification() != null) {
                    matched = false;
                    break checkVerification;
                }
            } else if (args.criteria.userVerification() != null) {
                matched = true;
                break checkVerification;
            }
            int state = UserVerifyMethodMatcher.flowState;
            int nullNext = (state ^ 5) + ((state & 5) << 1);
            UserVerifyMethodMatcher.flowMirror = nullNext % 128;
            if (nullNext % 2 != 0) {
                int trap = 44 / 0;
            }
            return true;
        }
        int requested = args.criteria.userVerification().intValue();
        int mirror = UserVerifyMethodMatcher.flowMirror;
        int common = mirror & 0x1b;
        int union = mirror | 0x1b;
        int midNext = (common ^ union) + ((union & common) << 1);
        UserVerifyMethodMatcher.flowState = midNext % 128;
        int midParity = midNext % 2;
        // Cast to int so it can be compared with, and ANDed against, the int taken from the
        // criterion.
        int supported = (int) args.authenticator.userVerification();
        // Equal values, such as 2 and 2, are settled here without consulting isVerifyAll.
        if (requested == supported) {
            int eqState = UserVerifyMethodMatcher.flowState;
            int eqCommon = eqState & 0x31;
            int eqNext = eqCommon - ~-(-(eqState ^ 0x31 | eqCommon)) - 1;
            int eqMirror = eqNext % 128;
            UserVerifyMethodMatcher.flowMirror = eqMirror;
            int eqParity = eqNext % 2;
            int eqShared = eqMirror & 0x39;
            int eqRest = (eqMirror | 0x39) & ~eqShared;
            int eqShifted = eqShared << 1;
            int eqAfter = (eqRest & eqShifted) + (eqRest | eqShifted);
            UserVerifyMethodMatcher.flowState = eqAfter % 128;
            if (eqAfter % 2 == 0) {
                throw null;
            }
            return true;
        }
        checkBits: {
            // If either value passes isVerifyAll, the bit comparison is skipped and the call falls
            // through to matched = false; each isVerifyAll call also rewrites the counters.
            if (!isVerifyAll(requested)) {
                int state = UserVerifyMethodMatcher.flowState;
                int bitsNext = (state ^ 0x6b) + ((state & 0x6b) << 1);
                UserVerifyMethodMatcher.flowMirror = bitsNext % 128;
                int bitsParity = bitsNext % 2;
                if (!isVerifyAll(supported)) {
                    int anyNext = UserVerifyMethodMatcher.flowState + 21;
                    UserVerifyMethodMatcher.flowMirror = anyNext % 128;
                    if (anyNext % 2 != 0) {
                        isAnySetBitMatching(requested, supported);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // For example, requested 0x06 and supported 0x02 share 0x02, so the break
                    // keeps matched; requested 0x04 and supported 0x02 share nothing and fall
                    // through.
                    if (isAnySetBitMatching(requested, supported)) {
                        break checkBits;
                    }
                }
            }
            int missNext = UserVerifyMethodMatcher.flowState + 44;
            int missAfter = ~missNext + (missNext << 1);
            UserVerifyMethodMatcher.flowMirror = missAfter % 128;
            int missParity = missAfter % 2;
            // Reached by every path that does not break out of the block above.
            matched = false;
        }
        int exitState = UserVerifyMethodMatcher.flowState;
        int exitCommon = exitState & 0x61;
        int exitNext = exitCommon - ~-(-(exitState ^ 0x61 | exitCommon)) - 1;
        UserVerifyMethodMatcher.flowMirror = exitNext % 128;
        if (exitNext % 2 != 0) {
            int exitTrap = 64 / 0;
        }
        return matched;
    }

    /**
     * Tests one value against a mask chosen by the parity of flowMirror + 13: an even sum tests
     * 0x1819, an odd sum tests USER_VERIFY_ALL. For example, 1024 yields true under the odd test
     * and false under the even one, since 1024 & 0x1819 is 0.
     */
    private boolean isVerifyAll(int verification) {
        int o = 2 % 2;
        int mirror = UserVerifyMethodMatcher.flowMirror;
        // Default result, cleared only when the chosen mask has no bit in common with the value.
        boolean verifyAll = true;
        int entryNext = (mirror ^ 0xe) + ((mirror & 0xe) << 1) - 1;
        int entryState = entryNext % 128;
        UserVerifyMethodMatcher.flowState = entryState;
        if (entryNext % 2 == 0 ? (verification & 0x1819) != 0 : (verification & USER_VERIFY_ALL) != 0) {
            int hitNext = (entryState ^ 0x17) + ((entryState & 0x17) << 1);
            UserVerifyMethodMatcher.flowMirror = hitNext % 128;
            int hitParity = hitNext % 2;
        } else {
            int missCommon = mirror & 0x25;
            int missUnion = mirror ^ 0x25 | missCommon;
            int missNext = ((missCommon | missUnion) << 1) - (missCommon ^ missUnion);
            UserVerifyMethodMatcher.flowState = missNext % 128;
            int missParity = missNext % 2;
            verifyAll = false;
        }
        int exitState = UserVerifyMethodMatcher.flowState;
        int exitCommon = exitState & 0x55;
        int exitNext = exitCommon + (exitState ^ 0x55 | exitCommon);
        UserVerifyMethodMatcher.flowMirror = exitNext % 128;
        if (exitNext % 2 != 0) {
            int exitTrap = 70 / 0;
        }
        return verifyAll;
    }

    /**
     * Returns true when requested and supported share at least one set bit; for example, 0x05 and
     * 0x04 share 0x04, while 0x01 and 0x02 share none. Each branch also rewrites flowMirror, and
     * the exit step sets flowState from it.
     */
    private boolean isAnySetBitMatching(int requested, int supported) {
        int o = 2 % 2;
        // The unqualified flowState here is the same static field used with the class prefix
        // elsewhere.
        int entryNext = UserVerifyMethodMatcher.flowMirror + 39;
        int entryState = entryNext % 128;
        flowState = entryState;
        int entryParity = entryNext % 2;
        boolean matched;
        if ((requested & supported) != 0) {
            int hitCommon = entryState & 3;
            int hitUnion = -(-(entryState ^ 3 | hitCommon));
            int hitNext = (hitCommon ^ hitUnion) + ((hitCommon & hitUnion) << 1);
            UserVerifyMethodMatcher.flowMirror = hitNext % 128;
            int hitParity = hitNext % 2;
            int hitAfter = (entryState ^ 0x4f) - ~((entryState & 0x4f) << 1) - 1;
            UserVerifyMethodMatcher.flowMirror = hitAfter % 128;
            int hitAfterParity = hitAfter % 2;
            matched = true;
        } else {
            int missDiff = entryState & ~0x2f | ~entryState & 0x2f;
            int missShifted = -(-((entryState & 0x2f) << 1));
            int missNext = (missDiff & missShifted) + (missDiff | missShifted);
            UserVerifyMethodMatcher.flowMirror = missNext % 128;
            int missParity = missNext % 2;
            matched = false;
        }
        int exitMirror = UserVerifyMethodMatcher.flowMirror;
        int exitCommon = exitMirror & 0x1f;
        int exitRest = (exitMirror | 0x1f) & ~exitCommon;
        int exitShifted = exitCommon << 1;
        int exitNext = (exitRest & exitShifted) + (exitShifted | exitRest);
        flowState = exitNext % 128;
        if (exitNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return matched;
    }
}
