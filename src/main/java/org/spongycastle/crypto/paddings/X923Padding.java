/*
 * Implements X9.23-style block padding. addPadding fills the bytes from the offset up to the
 * second-to-last byte, using random bytes when init supplied a SecureRandom and zeros otherwise,
 * then stores the pad length in the last byte. padCount reads that last byte back and checks it
 * against the block length. The padding name and the error message are not held as literals:
 * decodeString rebuilds them at call time from keyChars, using methods it loads reflectively and
 * caches in ReflectionCache. Every public method also advances the shared static counters
 * stateCounter and stateMarker modulo 128, and their parity chooses between branches.
 */
package org.spongycastle.crypto.paddings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.spongycastle.crypto.InvalidCipherTextException;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * A padder that adds X9.23 padding to a block.
 */
public class X923Padding implements BlockCipherPadding {

    /**
     * Written by decodeString before each character step as scrambleSeed plus a fixed step,
     * reduced modulo 128.
     */
    private static int scrambleIndex;

    /**
     * Read by decodeString; the parity of this value plus a fixed step picks which of the two
     * per-character branches runs.
     */
    private static int scrambleSeed = 1;

    /**
     * Encoded character source that decodeString indexes from its offset argument, one entry per
     * output character.
     */
    private static char[] keyChars = new char[0];

    /**
     * Shared between all instances; each call adds a fixed step and keeps the result in 0..127
     * with modulo 128.
     */
    private static int stateCounter;
    private static int stateMarker = 1;

    /**
     * Passed unchanged as the mask argument to the per-character mixing method in decodeString.
     */
    private static long keyMask = -708326278556165769L;

    /**
     * Stays null until init stores a generator; while it is null, addPadding writes zero filler
     * bytes.
     */
    SecureRandom random = null;

    /**
     * Initialise the padder.
     *
     * @param random a SecureRandom if available.
     */
    @Override
    public void init(SecureRandom random) {
        int zero = 2 % 2;
        // The counter pair is advanced in turn: stateMarker becomes (stateCounter + 61) mod 128,
        // and stateCounter is then derived from that new marker.
        int step = stateCounter + 61;
        int marker = stateMarker = step % 128;
        int parity = step % 2;
        // Passing null here keeps addPadding on the zero-fill path.
        this.random = random;
        int nextStep = marker + 61;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Return the name of the algorithm the padder implements.
     *
     * @return the name of the algorithm the padder implements.
     */
    @Override
    public String getPaddingName() {
        int zero = 2 % 2;
        int step = stateCounter + 119;
        stateMarker = step % 128;
        int parity = step % 2;
        // The offset, key and length for decodeString come from Android framework calls instead of
        // literals; decodeString treats them as the start index into keyChars, the mixing key and
        // the number of characters to produce.
        int offset = ViewConfiguration.getTapTimeout() >> 16;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int length = 5 - View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        // the name is stored encoded
        decodeString(offset, key, length, result);
        // intern returns the canonical String instance, so repeated calls return equal and
        // identical strings.
        String str = ((String) result[0]).intern();
        int nextStep = stateCounter + 103;
        stateMarker = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     *
     * @param in  the array to add the padding byte too.
     * @param off the offset into the block to start the padding
     */
    @Override
    public int addPadding(byte[] in, int off) {
        int zero = 2 % 2;
        // Pad length counts every byte from off to the end, including the final count byte; for a
        // 16-byte block with off 11 it is 5. The cast keeps only the low 8 bits.
        byte code = (byte) (in.length - off);
        // The loop stops one byte short of the end so that the last byte stays free for the count.
        for (; off < in.length - 1; off++) {
            int counter = stateCounter;
            int step = counter + 49;
            stateMarker = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            SecureRandom random = this.random;
            // Without a generator from init, the filler is zero. The result is still valid X9.23
            // padding because padCount reads only the last byte.
            if (random == null) {
                in[off] = 0;
            } else {
                counter += 81;
                stateMarker = counter % 128;
                int parity = counter % 2;
                // Only the low 8 bits of each nextInt value reach the block.
                in[off] = (byte) random.nextInt();
            }
        }
        in[off] = code;
        // Returns the same value that was written into the last byte, so the caller learns how
        // many bytes were consumed.
        return code;
    }

    /**
     * return the number of pad bytes present in the block.
     */
    @Override
    public int padCount(byte[] in) {
        try {
            int zero = 2 % 2;
            // The parity of (stateMarker + 67) chooses which branch reads the count byte; the new
            // counter value is also saved into stateCounter.
            int step = stateMarker + 67;
            int counter = step % 128;
            stateCounter = counter;
            check: {
                int count;
                if (step % 2 != 0) {
                    count = in[in.length] & 0x42f7;
                    if (count > in.length) {
                        break check;
                    }
                } else {
                    // Masking with 0xff turns the signed byte into 0..255, so a stored -1 reads as
                    // 255 rather than a negative count.
                    count = in[in.length - 1] & 0xff;
                    // A count larger than the block is impossible for a well-formed pad and leaves
                    // the labelled block for the error path.
                    if (count > in.length) {
                        break check;
                    }
                }
                counter += 39;
                stateMarker = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                // Returns the pad length unchanged; the caller strips this many bytes from the end
                // of the block.
                return count;
            }
            // Builds the exception message the same way getPaddingName builds the name, with
            // decodeString arguments taken from framework calls.
            int offset = View.resolveSize(0, 0) + 5;
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) (12200 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 18;
            Object[] result = new Object[1];
            decodeString(offset, key, length, result);
            String message = ((String) result[0]).intern();
            // Reached only through break check, when the stored count exceeds the block length.
            throw new InvalidCipherTextException(message);
        } catch (Throwable thrown) {
            // Every throwable, the checked InvalidCipherTextException included, passes out through
            // rethrow unchanged, so the exception reaches callers although this override declares
            // no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the string of the given length starting at offset in keyChars and stores it in result[0].
     */
    private static void decodeString(int offset, char key, int length, Object[] result) {
        // Works in two passes over length characters, with state.timeoutMs as the shared index.
        // The first pass turns each keyChars entry into a long through two reflectively invoked
        // helpers and stores it in decoded. The second pass narrows each long to a char and builds
        // the String in result[0]. Helper Method objects are looked up once and then reused from
        // ReflectionCache.cache under fixed integer keys.
        try {
            int zero = 2 % 2;
            ScanOptions state = new ScanOptions();
            long[] decoded = new long[length];
            state.timeoutMs = 0;
            Throwable failure;
            while (true) {
                // The first pass is over once the index reaches length; the index is then reset
                // for the second pass.
                if (state.timeoutMs >= length) {
                    char[] chars = new char[length];
                    state.timeoutMs = 0;
                    while (true) {
                        // The second pass is complete when the index again reaches length; the
                        // built string becomes the sole output in result[0].
                        if (state.timeoutMs >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int charStep = scrambleSeed + 21;
                        scrambleIndex = charStep % 128;
                        if (charStep % 2 != 0) {
                            // Narrowing keeps only the low 16 bits of each decoded long.
                            chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
                            try {
                                Object[] args = {state, state};
                                // The method cached under -281088283 is called with the state
                                // object in both argument slots. Nothing in this loop increments
                                // state.timeoutMs, so this call must move the index forward or the
                                // loop never ends.
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    int classOffset = AndroidCharacter.getMirror('0') - 48;
                                    char classSeed = (char) (android.os.Process.getGidForName("") + 54146);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(classOffset, classSeed,
                                            10
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failed reflective step leaves the loop with the throwable kept
                                // in failure, which is handled after the outer loop.
                                failure = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                float complexFloat = TypedValue.complexToFloat(0);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(
                                        complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1,
                                        (char) (54146
                                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass; control falls through to
                    // the failure handling below.
                    break;
                }
                // The per-character branch depends on the parity of scrambleSeed plus 115, which
                // is also saved into scrambleIndex.
                int step = scrambleSeed + 115;
                scrambleIndex = step % 128;
                if (step % 2 != 0) {
                    int index = state.timeoutMs;
                    char encoded = keyChars[offset << state.timeoutMs];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        // Converts the encoded char, boxed as an int, into a long through the
                        // helper cached under -61670173; it is loaded on first use and cached
                        // afterwards.
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int classOffset = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            char classSeed = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                            long elapsed = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classOffset, classSeed,
                                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The character position, keyMask and key go with the converted value to the
                    // mixing helper, so the same encoded char gives different results at different
                    // positions.
                    long position = state.timeoutMs;
                    long mask = keyMask;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                    (char) (54145 - Color.argb(0, 0, 0, 0)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Each mixed value is stored at the index read before the helpers ran, so a
                    // helper that changes state.timeoutMs cannot shift where the result lands.
                    decoded[index] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int classOffset = Color.blue(0);
                            char classSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146);
                            long elapsed = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classOffset, classSeed,
                                    12 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance, the next character is processed; a failure
                        // falls through to the break below.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int index = state.timeoutMs;
                    // In this branch the character is read at offset plus the index; for example
                    // offset 5 and index 2 read keyChars[7].
                    char encoded = keyChars[offset + state.timeoutMs];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    MotionEvent.axisFromString("") + 12)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = state.timeoutMs;
                    long mask = keyMask;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                    (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Same storage and advance steps as the other branch; the two branches differ
                    // only in how they index keyChars and how they compute the class-lookup
                    // arguments.
                    decoded[index] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    11 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Reflective invoke wraps exceptions from the target in an InvocationTargetException,
            // so the underlying cause is thrown when there is one, and the throwable itself
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sends every failure, checked or not, out through rethrow so the method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is unchecked, and the original throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw rethrow(x),
        // so the compiler treats that statement as ending the path.
        throw (T) thrown;
    }
}
