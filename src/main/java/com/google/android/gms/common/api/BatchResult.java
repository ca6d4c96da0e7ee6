/*
 * Holds an overall Status together with an array of pending results, and hands out single results
 * by token. take first checks that the token's mId is below the array length. It builds the
 * failure message with getModifiers, which reads characters from the static table and passes each
 * one through three methods found by reflection and cached in ReflectionCache. It then asks the
 * matching pending result for its value with a zero-millisecond wait. Every method also rewrites
 * the shared static counters, and getStatus and take branch on those counters.
 */
package com.google.android.gms.common.api;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public final class BatchResult implements Result {
    // Control-flow obfuscation counters.
    private static int counterA;
    private static int counterB = 1;
    private static int slot;
    private static int index = 1;
    private static char[] table = {};
    /**
     * Passed unchanged as the third argument of the mix helper for every character that
     * getModifiers produces.
     */
    private static long key = -2289145625620824803L;
    private final Status mStatus;
    private final PendingResult<?>[] results;

    /**
     * Keeps both references exactly as given and checks neither one, so a null array only fails
     * later when take reads its length.
     */
    BatchResult(Status statusCode, PendingResult<?>[] pendingResults) {
        this.mStatus = statusCode;
        this.results = pendingResults;
    }

    @Override
    public final Status getStatus() {
        int unused = 2 % 2;
        int step = index + 103;
        int next = step % 128;
        slot = next;
        Status status;
        if (step % 2 != 0) {
            status = this.mStatus;
            int trap = 46 / 0;
        } else {
            status = this.mStatus;
        }
        next += 85;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return status;
    }

    /**
     * The cast to R is unchecked. A token whose type does not match the stored result fails only
     * where the caller uses the returned value.
     */
    public final <R extends Result> R take(BatchResultToken<R> batchResultToken) {
        int unused = 2 % 2;
        int step = index + 17;
        slot = step % 128;
        if (step % 2 != 0) {
            int id = batchResultToken.mId;
            int resultCount = this.results.length;
            ((Object) null).hashCode();
            throw null;
        }
        boolean inRange;
        // Only the upper bound is checked. A negative mId passes here, and the array read below
        // then throws ArrayIndexOutOfBoundsException.
        if (batchResultToken.mId < this.results.length) {
            int firstStep = slot + 25;
            int next = index = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = next + 27;
            slot = secondStep % 128;
            int secondParity = secondStep % 2;
            inRange = true;
        } else {
            int outStep = slot + 55;
            index = outStep % 128;
            if (outStep % 2 == 0) {
                int trap = 4 % 5;
            }
            inRange = false;
        }
        // The three arguments for getModifiers come from platform calls. start is one plus
        // getGidForName of an empty name, seed is the sign of complexToFloat(0), which is 0, and
        // the length is 47 minus the sign of the scroll friction.
        int start = android.os.Process.getGidForName("") + 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int textLength = 47 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        getModifiers(start, seed, textLength, out);
        // The message is built on every call, even when the check passes. checkArgument throws
        // IllegalArgumentException carrying it only when inRange is false.
        Preconditions.checkArgument(inRange, ((String) out[0]).intern());
        // A zero timeout means the caller does not block waiting for an unfinished result.
        return (R) this.results[batchResultToken.mId].await(0L, TimeUnit.MILLISECONDS);
    }

    // Decodes a string from the table through reflectively loaded helpers and stores it in out[0].
    private static void getModifiers(int start, char seed, int length, Object[] out) {
        // The whole body sits in one catch, so any Throwable leaves through rethrow unchanged,
        // whether it is checked or not.
        try {
            int unused = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            long[] decoded = new long[length];
            // timeoutMs serves as the loop position. Only the reflective advance helper moves it,
            // so the loops end only if that helper moves it forward.
            scanOptions.timeoutMs = 0;
            Throwable failure;
            outer:
            while (true) {
                // Once every position has a long, the second pass narrows each long to a char.
                if (scanOptions.timeoutMs >= length) {
                    char[] chars = new char[length];
                    // The same position field is reset to zero so it can be reused for the second
                    // pass.
                    scanOptions.timeoutMs = 0;
                    while (scanOptions.timeoutMs < length) {
                        chars[scanOptions.timeoutMs] = (char) (int) decoded[scanOptions.timeoutMs];
                        try {
                            Object[] advanceArgs = {scanOptions, scanOptions};
                            // Each reflective method is looked up once and stored under a fixed
                            // int key. Both advance sites share the key -281088283, so whichever
                            // site runs first fills the entry.
                            Object advance = ReflectionCache.cache.get(-281088283);
                            if (advance == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                advance = ((Class) ReflectionCache.loadClass(
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54146
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break outer;
                        }
                        int copyStep = counterA + 117;
                        counterB = copyStep % 128;
                        int copyParity = copyStep % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int readStep = counterA + 83;
                counterB = readStep % 128;
                int readParity = readStep % 2;
                int position = scanOptions.timeoutMs;
                // The table must hold at least start + length entries, or this read throws
                // ArrayIndexOutOfBoundsException.
                char encodedChar = table[start + scanOptions.timeoutMs];
                long expanded;
                try {
                    Object[] expandArgs = {(int) encodedChar};
                    Object expand = ReflectionCache.cache.get(-61670173);
                    if (expand == null) {
                        expand = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, expand);
                    }
                    // The expand helper turns the char code into the long that the mix step works
                    // on.
                    expanded = (Long) ((Method) expand).invoke(null, expandArgs);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The position is captured before the advance helper runs, so each mixed value
                // lands in the slot it was read from.
                long step = scanOptions.timeoutMs;
                long keyValue = key;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seed;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = step;
                    mixArgs[0] = expanded;
                    Object mix = ReflectionCache.cache.get(1857306722);
                    if (mix == null) {
                        int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        mix = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                10 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                decoded[position] = mixed;
                try {
                    Object[] advanceArgs = {scanOptions, scanOptions};
                    Object advance = ReflectionCache.cache.get(-281088283);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 54146), 11 - View.MeasureSpec.getSize(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // A successful advance goes on to the next character. A failure falls through
                    // to the break and then to the unwrapping below.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException. Throwing
            // the cause lets callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T checks nothing at run time, so the throwable passes
        // through unchanged while being treated as unchecked. The RuntimeException return type
        // lets callers write throw rethrow(...), which ends the branch.
        throw (T) thrown;
    }
}
