/*
 * Converts short, int, String and FidoMessage arrays into FidoJsonArray values. Each overload
 * creates a new array with FidoJsonArray.newInstance and passes every element to add in index
 * order; FidoMessage elements are first turned into FidoJson by their own toJson. A null array
 * ends in return null on the paths that reach it. Around this work every overload rewrites the two
 * shared static counters, each step adding a constant to one of them and reducing it modulo 128.
 * The counters are plain unsynchronized fields, so an overload's path depends on which calls ran
 * before it, including calls on other threads.
 */
package com.welrotec.fido.uaf.internal.message;

import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;

/**
 * Utility methods for internal use.
 *
 */
public class FidoMessageUtil {
    // Counters mixed on every call; some of their states lead to deliberate exceptions.
    private static int scratchState;
    /**
     * Starts at 1 while scratchState starts at 0. Every update adds a positive constant below 128
     * to a value in 0..127 and then takes % 128, so both counters stay in 0..127 and % never sees
     * a negative operand.
     */
    private static int rollingState = 1;

    /**
     * Converts a short[] into a FIDO UAF JSON array.
     *
     * @param array the short[] to convert.
     * @return the converted short[] as a JSON array, or null if array is null.
     */
    public static FidoJsonArray toJson(final short[] array) {
        int zero = 2 % 2;
        // The bit expressions in these methods reduce to plain additions. Here entry is
        // scratchState + 15, so on a first call rollingState becomes 15.
        int entry = scratchState + 15;
        int entryState = entry % 128;
        rollingState = entryState;
        int entryParity = entry % 2;
        int index = 0;
        if (array == null) {
            int nullStep = (entryState & 0x5e) + (entryState | 0x5e) - 1;
            int nullState = nullStep % 128;
            scratchState = nullState;
            if (nullStep % 2 != 0) {
                int trap = 22 / 0;
            }
            nullState += 65;
            rollingState = nullState % 128;
            if (nullState % 2 == 0) {
                throw null;
            }
            return null;
        }
        FidoJsonArray fidoJsonArray = FidoJsonArray.newInstance();
        int length = array.length;
        int rolling = rollingState;
        // doubled is 2 * (rolling | 0x31) and negated is -(rolling ^ 0x31). Adding them, as the
        // next lines do, gives rolling + 0x31, that is rolling + 49.
        int doubled = (rolling ^ 0x31 | rolling & 0x31) << 1;
        int negated = -(~rolling & 0x31 | rolling & ~0x31);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        scratchState = sum % 128;
        int sumParity = sum % 2;
        while (index < length) {
            int scratch = scratchState;
            int common = scratch & 0x45;
            // step equals scratch + 0x45. scratchState is not written inside this loop, so step's
            // parity, and with it the branch taken, is the same for every element.
            int step = common - ~(scratch ^ 0x45 | common) - 1;
            rollingState = step % 128;
            if (step % 2 == 0) {
                fidoJsonArray.add(array[index]);
                int shifted = -2 - ~((index & 0x5b) + (index | 0x5b));
                int low = shifted & 0x11;
                int high = shifted ^ 0x11 | low;
                index = ((low | high) << 1) - (high ^ low);
            } else {
                fidoJsonArray.add(array[index]);
                // Adding 69 and then computing (index & ~0x43) + (index | ~0x43), which equals
                // index + ~0x43 or index - 68, leaves index exactly one higher than before this
                // branch.
                index += 69;
                index = (index & ~0x43) + (index | 0xffffffbc);
            }
            int scratchAfter = scratchState;
            int afterCommon = scratchAfter & 0x71;
            // afterStep is scratchAfter + 0x71, so rollingState ends each pass at scratchState +
            // 113 modulo 128.
            int afterStep = afterCommon + (scratchAfter ^ 0x71 | afterCommon);
            rollingState = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        int scratchEnd = scratchState;
        int endDoubled = (scratchEnd ^ 0x4f | scratchEnd & 0x4f) << 1;
        int endNegated = -(~scratchEnd & 0x4f | scratchEnd & ~0x4f);
        // endStep is scratchEnd + 0x4f. It only updates rollingState and does not touch the array
        // being returned.
        int endStep = (endDoubled & endNegated) + (endNegated | endDoubled);
        rollingState = endStep % 128;
        int endParity = endStep % 2;
        return fidoJsonArray;
    }

    /**
     * Converts an int[] into a FIDO UAF JSON array.
     *
     * @param array the int[] to convert.
     * @return the converted int[] as a JSON array, or null if array is null.
     */
    public static FidoJsonArray toJson(final int[] array) {
        int zero = 2 % 2;
        int scratch = scratchState;
        // entry is scratch + 97, and an even entry throws before the array is read. With
        // scratchState still at its initial 0, entry is 97, so a first call passes this check.
        int entry = (scratch & 0x62) + (scratch | 0x62) - 1;
        rollingState = entry % 128;
        if (entry % 2 == 0) {
            throw null;
        }
        int index = 0;
        if (array == null) {
            int nullStep = scratch + 91;
            rollingState = nullStep % 128;
            int nullParity = nullStep % 2;
            int nullSum = (scratch & 0x1b) + (scratch | 0x1b);
            rollingState = nullSum % 128;
            if (nullSum % 2 == 0) {
                int trap = 42 / 0;
            }
            return null;
        }
        FidoJsonArray fidoJsonArray = FidoJsonArray.newInstance();
        int length = array.length;
        int scratchStart = scratchState;
        int startSum = (scratchStart ^ 5) + ((scratchStart & 5) << 1);
        rollingState = startSum % 128;
        int startParity = startSum % 2;
        while (index < length) {
            int scratchLoop = scratchState;
            int loopStep = ((scratchLoop | 0x21) << 1) - (scratchLoop ^ 0x21);
            rollingState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each int is passed to add unchanged, one per pass in index order.
            fidoJsonArray.add(array[index]);
            int rolling = rollingState;
            // mixed is rolling + 75. The chained assignment stores mixed % 128 in scratchState and
            // keeps the same value in mixedState for the update at the end of the pass.
            int mixed = (rolling ^ 0x4c) + ((rolling & 0x4c) << 1) - 1;
            int mixedState = scratchState = mixed % 128;
            int mixedParity = mixed % 2;
            // These steps reduce to index + 1. raised is index + 0x7b, and masking with 0x79 and
            // its complement 0xffffff86 takes 0x7a away again.
            int common = index & 0x7b;
            int raised = common - ~(index ^ 0x7b | common) - 1;
            int kept = raised & ~0x79;
            int masked = (raised | 0xffffff86) & ~kept;
            int keptDoubled = -(-(kept << 1));
            index = ((keptDoubled & masked) << 1) + (masked ^ keptDoubled);
            int afterStep = mixedState + 63;
            rollingState = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        int scratchEnd = scratchState;
        int endCommon = scratchEnd & 0x4f;
        int endUnion = -(-(scratchEnd ^ 0x4f | endCommon));
        int endStep = ((endCommon | endUnion) << 1) - (endUnion ^ endCommon);
        rollingState = endStep % 128;
        int endParity = endStep % 2;
        return fidoJsonArray;
    }

    /**
     * Converts a String[] into a FIDO UAF JSON array.
     *
     * @param array the String[] to convert.
     * @return the converted String[] as a JSON array, or null if array is null.
     */
    public static FidoJsonArray toJson(final String[] array) {
        int zero = 2 % 2;
        // entry is rollingState + 13, because -2 - ~x equals x - 1. The result goes to
        // scratchState.
        int entry = -2 - ~(rollingState + 14);
        int entryState = entry % 128;
        scratchState = entryState;
        int entryParity = entry % 2;
        if (array == null) {
            entryState += 5;
            rollingState = entryState % 128;
            if (entryState % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        FidoJsonArray fidoJsonArray = FidoJsonArray.newInstance();
        int length = array.length;
        int rolling = rollingState;
        int startSum = (rolling & ~0x21 | ~rolling & 0x21) + ((rolling & 0x21) << 1);
        scratchState = startSum % 128;
        int startParity = startSum % 2;
        int index = 0;
        while (index < length) {
            int scratch = scratchState;
            int loopStep = ((scratch | 0x4e) << 1) - (scratch ^ 0x4e) - 1;
            rollingState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Elements are passed to add as they stand, and this method does not check them for
            // null.
            fidoJsonArray.add(array[index]);
            int rollingLoop = rollingState;
            int mixed = ((rollingLoop ^ 1 | rollingLoop & 1) << 1) - (~rollingLoop & 1 | rollingLoop & ~1);
            int mixedState = mixed % 128;
            scratchState = mixedState;
            int mixedParity = mixed % 2;
            // (index & 2) + (index | 2) equals index + 2, so subtracting 1 advances index by one
            // element.
            index = (index & 2) + (index | 2) - 1;
            int afterStep = (mixedState ^ 0x47) + ((mixedState & 0x47) << 1);
            rollingState = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        // endStep is scratchState + 51 and only updates rollingState before the array is returned.
        int endStep = scratchState + 51;
        rollingState = endStep % 128;
        int endParity = endStep % 2;
        return fidoJsonArray;
    }

    /**
     * Converts a FidoMessage array into a FIDO UAF JSON array.
     *
     * @param array the FidoMessage array to convert.
     * @return the converted FidoMessage array as a JSON array, or null if array is null.
     */
    public static FidoJsonArray toJson(final FidoMessage[] array) {
        int zero = 2 % 2;
        int rolling = rollingState;
        int common = rolling & 0x29;
        int union = rolling ^ 0x29 | common;
        // common ^ union plus twice common & union is common + union, which is rolling + 41, and
        // an odd entry throws. With rollingState at its initial 1, entry is 42, so a call made
        // before any other overload proceeds.
        int entry = (common ^ union) + ((common & union) << 1);
        scratchState = entry % 128;
        if (entry % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (array == null) {
            int nullCommon = rolling & 0x3b;
            int nullStep = nullCommon - ~-(-(rolling ^ 0x3b | nullCommon)) - 1;
            scratchState = nullStep % 128;
            int nullParity = nullStep % 2;
            return null;
        }
        FidoJsonArray fidoJsonArray = FidoJsonArray.newInstance();
        int length = array.length;
        int rollingStart = rollingState;
        int doubled = (rollingStart | 0x37) << 1;
        int negated = -(rollingStart ^ 0x37);
        // startSum is rollingStart + 55, computed the same way as in the short[] overload.
        int startSum = ((doubled | negated) << 1) - (negated ^ doubled);
        scratchState = startSum % 128;
        if (startSum % 2 != 0) {
            int filler = 2 / 5;
        }
        int index = 0;
        while (index < length) {
            int rollingLoop = rollingState;
            int differing = rollingLoop & ~0x39 | ~rollingLoop & 0x39;
            int carried = (rollingLoop & 0x39) << 1;
            int loopStep = (differing ^ carried) + ((carried & differing) << 1);
            scratchState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each element builds its own FidoJson through toJson. A null element fails here with
            // a NullPointerException before anything is added for it, so earlier elements stay in
            // an array that is never returned.
            FidoJson json = array[index].toJson();
            int rollingMid = rollingState;
            int midDoubled = (rollingMid ^ 0xd | rollingMid & 0xd) << 1;
            int midNegated = -(~rollingMid & 0xd | rollingMid & ~0xd);
            int midStep = ((midDoubled | midNegated) << 1) - (midNegated ^ midDoubled);
            scratchState = midStep % 128;
            int midParity = midStep % 2;
            fidoJsonArray.add(json);
            index++;
            // afterStep adds 51 to the scratchState value set by the two steps above, so the state
            // written during one element's pass is carried into the next pass.
            int afterStep = scratchState + 51;
            rollingState = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        int scratchEnd = scratchState;
        int endStep = (scratchEnd ^ 0x26) + ((scratchEnd & 0x26) << 1) - 1;
        rollingState = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 21 / 0;
        }
        return fidoJsonArray;
    }
}
