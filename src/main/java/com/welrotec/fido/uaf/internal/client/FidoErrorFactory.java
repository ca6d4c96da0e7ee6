/*
 * Turns ASM status codes and caught exceptions into FIDO error codes and FidoException values. A
 * static table, filled once when the class loads, maps known AsmStatusCode values to FidoErrorCode
 * values. converAsmCodeToFidoCode reads that table and falls back to UNKNOWN, and convertException
 * uses it for AsmException causes. Two static ints, opState and opCounter, are shared by the
 * initializer and both methods. Most steps rewrite one of them from the other modulo 128, and
 * several branches are picked by the parity of those sums, so the path a call takes depends on the
 * calls made before it.
 */
package com.welrotec.fido.uaf.internal.client;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;

import java.util.HashMap;
import java.util.Map;

public class FidoErrorFactory {

    /**
     * Filled only by the static initializer; any status with no entry makes
     * converAsmCodeToFidoCode return UNKNOWN.
     */
    private static final Map<AsmStatusCode, FidoErrorCode> sAsmToFido = new HashMap<>();
    /**
     * Starts at 1 but is overwritten in the static initializer before any method runs, ending at
     * 105 once loading completes.
     */
    private static int opState = 1;
    /**
     * Starts at 0, so the first sums in the initializer are computed from zero; once loading
     * completes it holds 30.
     */
    private static int opCounter;
    static {
        // The table is filled in a fixed order, with the state fields recomputed between groups of
        // entries.
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_OK, FidoErrorCode.NO_ERROR);
        int counter = opCounter;
        // -2 - ~x equals x - 1, and the inner sum is counter + 0x56, so with opCounter at 0 next
        // is 85, which is odd, and the branch below is skipped.
        int next = -2 - ~((counter ^ 0x56) + ((counter & 0x56) << 1));
        opState = next % 128;
        if (next % 2 == 0) {
            sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_ERROR, FidoErrorCode.UNKNOWN);
            AsmStatusCode pendingStatus = AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED;
            FidoErrorCode pendingError = FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED;
            throw null;
        }
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_ERROR, FidoErrorCode.UNKNOWN);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED, FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED, FidoErrorCode.USER_CANCELLED);
        int current = opCounter;
        int shared = current & 0x2f;
        // This expression reduces to current + 0x2f; with current still 0, sum is 47 and opState
        // becomes 47.
        int sum = ((current ^ 0x2f | shared) << 1) - ~-((current | 0x2f) & ~shared) - 1;
        opState = sum % 128;
        int sumParity = sum % 2;
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT, FidoErrorCode.INVALID_TRANSACTION_CONTENT);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY, FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY);
        // 47 + 78 - 1 gives 124, which is even, so the table fill continues past this check.
        int shifted = -2 - ~(opState + 78);
        opCounter = shifted % 128;
        if (shifted % 2 != 0) {
            sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
            AsmStatusCode pendingStatus = AsmStatusCode.UAF_ASM_STATUS_USER_NOT_RESPONSIVE;
            FidoErrorCode pendingError = FidoErrorCode.USER_NOT_RESPONSIVE;
            ((Object) null).hashCode();
            throw null;
        }
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_RESPONSIVE, FidoErrorCode.USER_NOT_RESPONSIVE);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES, FidoErrorCode.INSUFFICIENT_AUTHENTICATOR_RESOURCES);
        // common, exclusive and doubled split state + 0xb into xor and carry parts; for state 47
        // they are 11, 36 and 22, and total is 58, which is even.
        int state = opState;
        int common = state & 0xb;
        int exclusive = (state | 0xb) & ~common;
        int doubled = -(-(common << 1));
        int total = (exclusive ^ doubled) + ((exclusive & doubled) << 1);
        opCounter = total % 128;
        if (total % 2 != 0) {
            sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT, FidoErrorCode.USER_LOCKOUT);
            sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, FidoErrorCode.USER_NOT_ENROLLED);
            throw null;
        }
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT, FidoErrorCode.USER_LOCKOUT);
        sAsmToFido.put(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, FidoErrorCode.USER_NOT_ENROLLED);
        // These last two steps leave opState at 105 and opCounter at 158 % 128 = 30 before any
        // method is called.
        int advanced = opCounter + 47;
        int advancedState = opState = advanced % 128;
        int advancedParity = advanced % 2;
        int last = advancedState + 53;
        opCounter = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Looks up the FIDO code for an ASM status; a status absent from the table, including null,
     * yields UNKNOWN.
     */
    public static FidoErrorCode converAsmCodeToFidoCode(AsmStatusCode asmStatusCode) {
        int zero = 2 % 2;
        int state = opState;
        int common = state & 0x53;
        // diff is state + 0x53, written as twice the or minus the xor; from the post-load opState
        // of 105 it is 188, stored as 60.
        int diff = ((state ^ 0x53 | common) << 1) - ((state | 0x53) & ~common);
        opCounter = diff % 128;
        int diffParity = diff % 2;
        FidoErrorCode fidoErrorCode = sAsmToFido.get(asmStatusCode);
        int stateNow = opState;
        // sum is stateNow + 0x7a - 1; from 105 it is 226, which is even, so only the lookup result
        // decides whether the fallback below runs.
        int sum = -2 - ~((stateNow ^ 0x7a) + ((stateNow & 0x7a) << 1));
        opCounter = sum % 128;
        found: {
            if (sum % 2 != 0) {
                int trap = 54 / 0;
                if (fidoErrorCode != null) {
                    break found;
                }
            } else if (fidoErrorCode != null) {
                break found;
            }
            // unmapped status codes fall back to UNKNOWN
            int shared = stateNow & 0x39;
            // total reduces to stateNow + 0x39, using the same identity as in the initializer.
            int total = ((stateNow ^ 0x39 | shared) << 1) - ~-((stateNow | 0x39) & ~shared) - 1;
            opCounter = total % 128;
            int totalParity = total % 2;
            fidoErrorCode = FidoErrorCode.UNKNOWN;
            int advanced = opState + 19;
            opCounter = advanced % 128;
            int advancedParity = advanced % 2;
        }
        int counter = opCounter;
        int overlap = counter & 0x13;
        int merged = counter ^ 0x13 | overlap;
        // result equals counter + 0x13, because the and plus the or of two values is their sum;
        // after a mapped lookup from 105, counter is 98 and result is 117, which is odd, so the
        // code is returned and opState becomes 117.
        int result = (overlap & merged) + (merged | overlap);
        opState = result % 128;
        if (result % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fidoErrorCode;
    }

    /**
     * Wraps any exception in a FidoException, choosing codes by the exception's type. A
     * FidoException comes back as the same object, other non-ASM exceptions get UNKNOWN, and an
     * AsmException gets codes from its own Welrotec code and status.
     */
    public static FidoException convertException(Exception exception) {
        int zero = 2 % 2;
        // opState + 99 modulo 128 becomes opCounter and is the base for the FidoException check
        // below.
        int step = opState + 99;
        int stepCounter = step % 128;
        opCounter = stepCounter;
        int stepParity = step % 2;
        if (exception instanceof FidoException) {
            int shared = stepCounter & 0x37;
            // diff equals stepCounter + 0x37.
            int diff = ((stepCounter ^ 0x37 | shared) << 1) - ((stepCounter | 0x37) & ~shared);
            opState = diff % 128;
            if (diff % 2 == 0) {
                FidoException fidoException = (FidoException) exception;
                throw null;
            }
            // The given instance is returned unchanged, so its codes and cause survive.
            return (FidoException) exception;
        }
        if (!(exception instanceof AsmException)) {
            // Unchecked exceptions are tagged PROGRAMMING_ERROR, which separates them from checked
            // failures that carry no Welrotec code.
            if (exception instanceof RuntimeException) {
                FidoException fidoException = new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.PROGRAMMING_ERROR, exception);
                int advanced = opCounter + 115;
                opState = advanced % 128;
                int advancedParity = advanced % 2;
                return fidoException;
            }
            // Checked exceptions that are not ASM failures keep only their cause and the UNKNOWN
            // FIDO code.
            FidoException fidoException = new FidoException(FidoErrorCode.UNKNOWN, exception);
            int state = opState;
            int shared = state & 0x19;
            // shared plus the or of state with 0x19 equals state + 0x19.
            int sum = shared + (state ^ 0x19 | shared);
            opCounter = sum % 128;
            int sumParity = sum % 2;
            return fidoException;
        }
        // Two readings of System.currentTimeMillis feed the bit arithmetic up to the comparison
        // below; when that comparison holds, the method throws instead of converting, so the
        // outcome can vary with the time of the call.
        int now = (int) System.currentTimeMillis();
        int notNow = ~now;
        int mixA = 0x572beee4 & notNow | 0xa8d4111b & now;
        int maskA = 0x572beee4 & now;
        int combinedA = mixA & maskA | mixA ^ maskA;
        int notCombinedA = ~combinedA;
        int mixB = ~notCombinedA & 0x429abab6 | notCombinedA & 0xbd654549;
        int maskB = notCombinedA & 0x429abab6;
        int scaledB = -~-(-((maskB & mixB | mixB ^ maskB) * -465));
        int mixC = notNow & 0x429abab6 | now & 0xbd654549;
        int maskC = now & 0x429abab6;
        int notCombinedC = ~(maskC & mixC | mixC ^ maskC);
        int maskD = 0x572beee4 & notCombinedC;
        int maskE = combinedA & 0x429abab6;
        int later = (int) System.currentTimeMillis();
        int notLater = ~(later & 0x9bc39b03 | 0x9bc39b03 ^ later);
        int scaledF = (~notLater & 0x8811200 | 0xf77eedff & notLater | 0x8811200 & notLater) * -196;
        int offsetF = (0x7bcc9db6 & scaledF) + (scaledF | 0x7bcc9db6) - 616641480;
        int mixG = ~notLater & 0x93428903 | 0x6cbd76fc & notLater;
        int maskG = notLater & 0x93428903;
        int scaledG = (maskG & mixG | mixG ^ maskG) * 196;
        int overlapH = offsetF & scaledG;
        int unionH = -(-(scaledG ^ offsetF | overlapH));
        if (-2 - ~((0x6204824c ^ scaledB) + ((scaledB & 0x6204824c) << 1) - 1 + ((notCombinedC | 0x572beee4) & ~maskD | maskD) * 930
                - ~-(-((maskE | ~maskE & (combinedA | 0x429abab6)) * 465))) <= (overlapH ^ unionH) + ((unionH & overlapH) << 1)) {
            ((AsmException) exception).getWelrotecErrorCode();
            WelrotecErrorCode pendingCode = WelrotecErrorCode.VERSION_NOT_SUPPORTED;
            ((Object) null).hashCode();
            throw null;
        }
        AsmException asmException = (AsmException) exception;
        // The Welrotec code is read before the status code because it decides which path runs.
        WelrotecErrorCode welrotecErrorCode = asmException.getWelrotecErrorCode();
        // A version mismatch overrides the status table and maps to UNSUPPORTED_VERSION, while
        // keeping the Welrotec code and the cause.
        if (welrotecErrorCode == WelrotecErrorCode.VERSION_NOT_SUPPORTED) {
            FidoException fidoException = new FidoException(FidoErrorCode.UNSUPPORTED_VERSION, welrotecErrorCode, exception);
            // opCounter + 53 becomes opState, and its parity is checked before the exception is
            // returned.
            int advanced = opCounter + 53;
            opState = advanced % 128;
            if (advanced % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return fidoException;
        }
        // Every other ASM failure keeps its Welrotec code and cause. Its FIDO code comes from the
        // status table, and an unmapped status becomes UNKNOWN.
        FidoException fidoException = new FidoException(converAsmCodeToFidoCode(asmException.getStatusCode()), welrotecErrorCode, exception);
        int counter = opCounter;
        // sum reduces to counter + 0x47: the xor plus the doubled and, with the +1 and -1
        // cancelling.
        int sum = (counter & ~0x47 | ~counter & 0x47) - ~((counter & 0x47) << 1) - 1;
        opState = sum % 128;
        int sumParity = sum % 2;
        return fidoException;
    }

}
