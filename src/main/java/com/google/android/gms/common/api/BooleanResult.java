/*
 * Wraps a Status and a boolean as an immutable result. The constructor rejects a null status, and
 * it builds the rejection message with decodeText. decodeText works through its input two chars at
 * a time, running each pair through sixteen rounds of a helper found by reflection and cached in
 * ReflectionCache, then advances a shared Counter through a second reflective helper. equals and
 * hashCode both use the status and the value together, so equal results hash alike. Each method
 * also rewrites the shared static counters.
 */
package com.google.android.gms.common.api;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class BooleanResult implements Result {
    // Control-flow obfuscation counters.
    private static int counterA;
    private static int counterB = 1;
    /**
     * charKeyA and charKeyB are passed directly to the round helper. charKeyC and charKeyD are
     * first XORed with a fixed long, narrowed to char, and added into the mix values.
     */
    private static char charKeyA = '\u04a7';
    private static char charKeyB = '\u02ec';
    private static char charKeyC = '\u5f14';
    private static char charKeyD = '\u3806';
    private static int index;
    private static int offset = 1;
    private final Status mStatus;
    private final boolean value;

    /**
     * The message is decoded on every construction, before the null check runs. checkNotNull
     * throws NullPointerException when status is null.
     */
    public BooleanResult(Status status, boolean value) {
        char[] encoded = {};
        int textLength = (android.os.Process.myPid() >> 22) + 23;
        Object[] out = new Object[1];
        decodeText(encoded, textLength, out);
        this.mStatus = Preconditions.checkNotNull(status, ((String) out[0]).intern());
        this.value = value;
    }

    @Override
    public Status getStatus() {
        int unused = 2 % 2;
        int step = index + 57;
        offset = step % 128;
        int parity = step % 2;
        Status status = this.mStatus;
        if (parity == 0) {
            int trap = 72 / 0;
        }
        return status;
    }

    public boolean getValue() {
        int unused = 2 % 2;
        int current = offset;
        int step = current + 55;
        index = step % 128;
        boolean result;
        if (step % 2 != 0) {
            result = this.value;
            int trap = 45 / 0;
        } else {
            result = this.value;
        }
        current += 49;
        index = current % 128;
        int parity = current % 2;
        return result;
    }

    @Override
    public final int hashCode() {
        int unused = 2 % 2;
        int step = index + 107;
        offset = step % 128;
        int parity = step % 2;
        // 527 is 17 * 31, so this is the usual 17/31 hash over the status hash and the value as 0
        // or 1. For example, a status hash of 0 with value true gives (0 + 527) * 31 + 1 = 16338.
        int hash = (this.mStatus.hashCode() + 527) * 31 + (this.value ? 1 : 0);
        int nextStep = index + 27;
        offset = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        int unused = 2 % 2;
        int current = index;
        int step = current + 9;
        offset = step % 128;
        int parity = step % 2;
        if (obj == this) {
            current += 67;
            offset = current % 128;
            return current % 2 != 0;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof BooleanResult)) {
            return false;
        }
        BooleanResult booleanResult = (BooleanResult) obj;
        // Two results are equal only when both the status and the value match. The status is
        // compared first.
        if (this.mStatus.equals(booleanResult.mStatus)) {
            int currentIndex = index;
            int compareStep = currentIndex + 79;
            offset = compareStep % 128;
            if (compareStep % 2 == 0) {
                boolean own = this.value;
                boolean other = booleanResult.value;
                int trap = 40 / 0;
                if (own != other) {
                    return false;
                }
            } else if (this.value != booleanResult.value) {
                return false;
            }
            currentIndex += 125;
            offset = currentIndex % 128;
            int compareParity = currentIndex % 2;
            return true;
        }
        return false;
    }

    // Decodes character pairs through reflectively loaded helpers and stores the text in out[0].
    private static void decodeText(char[] encoded, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            Counter counter = new Counter();
            // decoded has the same length as the input. Each step reads both encoded[i] and
            // encoded[i + 1], so the input must have an even length.
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < encoded.length) {
                int pairStep = counterB + 9;
                counterA = pairStep % 128;
                int pairParity = pairStep % 2;
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It ends at
                // 58224 - 16 * 40503 = -589824, which is well inside the int range.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (round < 16) {
                            int roundStep = counterB + 115;
                            counterA = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // + binds tighter than ^, so this evaluates (low + sum) ^ ((low << 4)
                            // + key value derived from charKeyC).
                            int mixedLow = low + sum ^ (low << 4) + (char) (int) (charKeyC ^ 0xccfbcf74fe61b22cL);
                            int shiftedLow = low >>> 5;
                            char keyA = charKeyA;
                            char newHigh;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyA;
                                roundArgs[2] = shiftedLow;
                                roundArgs[1] = mixedLow;
                                roundArgs[0] = (int) high;
                                Object roundMethod = ReflectionCache.cache.get(-37219015);
                                if (roundMethod == null) {
                                    int classIndex = TextUtils.indexOf("", '0', 0) + 1;
                                    char classSeed = (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    roundMethod = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                            12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, roundMethod);
                                }
                                // The helper returns the new high half, working from the old high
                                // half, the mix value, the shifted low half and charKeyA.
                                newHigh = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            // The high half is stored before the low half's mix is computed. The
                            // second half-step therefore uses the updated value, so these steps
                            // cannot be reordered.
                            pair[1] = newHigh;
                            char currentLow = pair[0];
                            int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (charKeyD ^ 0xccfbcf74fe61b22cL);
                            int shiftedHigh = newHigh >>> 5;
                            char keyB = charKeyB;
                            char newLow;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) keyB;
                                roundArgs[2] = shiftedHigh;
                                roundArgs[1] = mixedHigh;
                                roundArgs[0] = (int) currentLow;
                                Object roundMethod = ReflectionCache.cache.get(-37219015);
                                if (roundMethod == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    roundMethod = ((Class) ReflectionCache.loadClass(1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (54145 - View.getDefaultSize(0, 0)),
                                            11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, roundMethod);
                                }
                                newLow = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            // Each round updates both halves in turn, each from the other, before
                            // sum changes.
                            pair[0] = newLow;
                            sum -= 40503;
                            round++;
                            int endStep = counterB + 9;
                            counterA = endStep % 128;
                            int endParity = endStep % 2;
                            continue;
                        }
                        // After the last round, the pair is written back at the same offsets it
                        // was read from.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            Object[] advanceArgs = {counter, counter};
                            // The counter advance uses a different cache key from the round
                            // helper. The loop moves forward only if this helper increases count.
                            Object advance = ReflectionCache.cache.get(1048351959);
                            if (advance == null) {
                                int classIndex = TextUtils.indexOf("", "");
                                char classSeed = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                advance = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                            // Leaves the round loop so the outer loop can test the advanced
                            // counter for the next pair.
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    // Throws the exception the helper itself raised, not the
                    // InvocationTargetException wrapper around it.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The text is cut to length characters. A length larger than decoded makes the String
            // constructor throw StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the generic cast checks nothing, so any throwable leaves unchanged
        // while being treated as unchecked. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
