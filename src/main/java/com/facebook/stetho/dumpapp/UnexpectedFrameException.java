/*
 * Extends DumpappFramingException with a message built from two type bytes, frameType and
 * expectedType. buildMessage places both bytes between three string pieces produced by
 * decryptString. decryptString feeds each char of its array, plus one shared SizePair, through
 * reflectively loaded helpers cached in ReflectionCache, then masks each result and narrows it to
 * a char. The message is built before the superclass constructor runs, so any failure inside
 * decryptString propagates out of the constructor.
 */
package com.facebook.stetho.dumpapp;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

class UnexpectedFrameException extends DumpappFramingException {
    private static int nextIndex = 1;
    private static int lastIndex = 0;
    /**
     * Combined with a fixed constant into a single mask that is XORed into every decoded long.
     */
    private static long xorKey = 3876345930013885901L;

    public UnexpectedFrameException(byte frameType, byte expectedType) {
        super(buildMessage(frameType, expectedType));
    }

    private static String buildMessage(byte frameType, byte expectedType) {
        // Bytes are appended as signed decimals, so a frameType of (byte) 0xFF appears as -1, not
        // 255. Each decoded piece is interned before concatenation.
        return ((String) decryptString(new char[0], 37463 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern() + frameType + ((String) decryptString(new char[0], (64997 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))))).intern() + expectedType + ((String) decryptString(new char[]{'\u6c65'}, 1544 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)))).intern();
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static Object decryptString(char[] encodedChars, int seed) {
        try {
            int i = 2 % 2;
            // pair.second holds the seed for the whole call, and pair.first serves as the index.
            // Neither loop increments pair.first; the advance helper, which receives the pair,
            // moves it forward.
            SizePair pair = new SizePair();
            pair.second = seed;
            long[] tempResult = new long[encodedChars.length];
            pair.first = 0;
            while (pair.first < encodedChars.length) {
                int x = pair.first;
                char iterChar = encodedChars[pair.first];
                try {
                    // The helper gets the char code plus the pair twice, which gives it the seed
                    // and the current position along with the char.
                    Object[] objArr = {((int) iterChar), pair, pair};
                    Object cachedMethod_m = ReflectionCache.cache.get(1805159722);
                    if (cachedMethod_m == null) {
                        cachedMethod_m = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (-16723071 - Color.rgb(0, 0, 0)), ExpandableListView.getPackedPositionChild(0) + 12)).getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, cachedMethod_m);
                    }
                    long xxx2 = (Long) ((Method) cachedMethod_m).invoke(null, objArr);
                    // The mask is the same for every character and every call. XOR applies it to
                    // all 64 bits before the second pass narrows the value.
                    tempResult[x] = xxx2 ^ (xorKey ^ 0x827af114ba35298fL);
                    Object[] intobjects = {pair, pair};
                    Object cachedMethod_int = ReflectionCache.cache.get(-463661606);
                    if (cachedMethod_int == null) {
                        cachedMethod_int = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) ((ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)) + 54145), TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedMethod_int);
                    }
                    ((Method) cachedMethod_int).invoke(null, intobjects);
                } catch (Throwable thrown) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the original error.
                    Throwable cause = thrown.getCause();
                    if (cause == null) {
                        throw thrown;
                    } else {
                        throw cause;
                    }
                }
            }
            // Narrows each masked long to a char, keeping only its low 16 bits.
            char[] charsResult = new char[encodedChars.length];
            pair.first = 0;
            while (pair.first < encodedChars.length) {
                int i4 = nextIndex + 19;
                lastIndex = i4 % 128;
                int i7 = i4 % 2;
                charsResult[pair.first] = (char) tempResult[pair.first];
                try {
                    Object[] intobjects2 = {pair, pair};
                    // Uses the same cache key as the advance helper in the first loop, so the
                    // Method cached there is reused.
                    Object cachedMethod_int2 = ReflectionCache.cache.get(-463661606);
                    if (cachedMethod_int2 == null) {
                        cachedMethod_int2 = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16, (char) (TextUtils.indexOf("", "", 0) + 54145), 11 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedMethod_int2);
                    }
                    ((Method) cachedMethod_int2).invoke(null, intobjects2);
                } catch (Throwable thrown) {
                    Throwable cause3 = thrown.getCause();
                    if (cause3 == null) {
                        throw thrown;
                    } else {
                        throw cause3;
                    }
                }
            }
            // An empty input array skips both loops and yields a zero-length String.
            Object result = new String(charsResult);
            int i5 = nextIndex + 121;
            lastIndex = i5 % 128;
            int i6 = i5 % 2;
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or from the helpers escape through sneakyThrow
            // unchanged, so buildMessage declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable is rethrown as is. The return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
