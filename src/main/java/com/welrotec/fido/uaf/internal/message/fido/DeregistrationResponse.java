/*
 * Builds a deregistration response that has no fields. equals treats any two objects of the same
 * type as equal, hashCode returns 0 to match, and toJson returns a new empty FidoJsonArray. Each
 * method also rewrites the shared static counters flowCounter and flowState from bit-mixed sums.
 * newInstance, equals and hashCode throw when such a sum turns out odd.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoMessageResponse;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

public class DeregistrationResponse implements FidoMessageResponse {
    private static int flowState;
    /**
     * flowCounter starts at 1, so the first newInstance sum is even.
     */
    private static int flowCounter = 1;

    /**
     * Instances are created only through newInstance.
     */
    private DeregistrationResponse() {
    }

    public static DeregistrationResponse newInstance() {
        int zero = 2 % 2;
        DeregistrationResponse response = new DeregistrationResponse();
        int counter = flowCounter;
        // The bit expression equals counter + 7. With flowCounter at its initial 1 this gives 8,
        // which is even, so the new instance is returned.
        int step = ((counter | 7) << 1) - (~counter & 7 | counter & ~7);
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return response;
    }

    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        int counter = flowCounter;
        boolean result = true;
        // This reduces to counter + 33, giving 34 for the initial 1. An odd sum throws
        // NullPointerException before any comparison is made.
        int step = ((counter | 0x21) << 1) - (counter ^ 0x21);
        int state = step % 128;
        flowState = state;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this == o) {
            int masked = state & 0x49;
            int mixed = state ^ 0x49 | masked;
            int next = ((masked | mixed) << 1) - (masked ^ mixed);
            flowCounter = next % 128;
            int parity = next % 2;
            return true;
        }
        if (!CompareUtils.isSameType(this, o)) {
            int next = flowCounter + 77;
            flowState = next % 128;
            return next % 2 == 0 ? false : result;
        }
        // Any other object of the same type counts as equal, since there are no fields to compare.
        int current = flowCounter;
        int next = (current & 1) + (current | 1);
        flowState = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public FidoJson toJson() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int doubled = (counter ^ 0x2b | counter & 0x2b) << 1;
        int negated = -(~counter & 0x2b | counter & ~0x2b);
        // This reduces to counter + 43, and the later mix reduces to counter + 85. Both results
        // only update flowState.
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowState = step % 128;
        int parity = step % 2;
        FidoJsonArray jsonArray = FidoJsonArray.newInstance();
        int current = flowCounter;
        int masked = current & 0x55;
        int shifted = (current ^ 0x55 | masked) << 1;
        int inverted = -((current | 0x55) & ~masked);
        int next = (shifted ^ inverted) + ((inverted & shifted) << 1);
        flowState = next % 128;
        int nextParity = next % 2;
        return jsonArray;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 69;
        flowState = step % 128;
        int parity = step % 2;
        int combined = counter | 0x21;
        int next = (combined << 1) - (~(counter & 0x21) & combined);
        flowState = next % 128;
        // next equals counter + 33. When it is odd, the division by zero throws
        // ArithmeticException.
        if (next % 2 != 0) {
            int crash = 61 / 0;
        }
        return 0;
    }
}
