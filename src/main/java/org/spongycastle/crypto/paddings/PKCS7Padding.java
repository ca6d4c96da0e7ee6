/*
 * Fills the tail of a block with PKCS#7 bytes and reads them back. addPadding writes one pad value
 * into each byte from the offset to the end. padCount reads the last byte as a count and checks
 * the trailing bytes against it, throwing InvalidCipherTextException when they disagree. The
 * padding name and the exception message are built at call time by decodeString from charTable and
 * seedValue, using helper methods looked up by reflection and kept in ReflectionCache.methodCache.
 * The public methods also step the shared static counters stateValue and stepValue, and their
 * parity picks the branch in getPaddingName, addPadding and padCount.
 */
package org.spongycastle.crypto.paddings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import org.spongycastle.crypto.InvalidCipherTextException;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * A padder that adds PKCS7/PKCS5 padding to a block.
 */
public class PKCS7Padding implements BlockCipherPadding {
    /**
     * counterA and counterB are touched only inside decodeString, each set from the other plus a
     * constant and reduced modulo 128.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * stateValue and stepValue are shared by all methods of the class. Each update adds a positive
     * constant to the other counter and takes it modulo 128, so both stay in 0..127.
     */
    private static int stateValue;
    private static int stepValue = 1;
    /**
     * Source characters for decodeString. A call with start i2 and length i3 reads entries i2
     * through i2+i3-1, so any such range must lie inside this table.
     */
    private static char[] charTable = {};
    /**
     * Passed unchanged as the seed argument to the per-character mixing method in decodeString.
     */
    private static long seedValue = 404288932281431516L;

    /**
     * Return the name of the algorithm the cipher implements.
     *
     * @return the name of the algorithm the cipher implements.
     */
    @Override
    public String getPaddingName() {
        int i = 2 % 2;
        // Example: with stepValue 1, i9 is 14, stateValue becomes 14 and i10 is 0, so the else
        // branch runs.
        int i9 = stepValue + 13;
        stateValue = i9 % 128;
        int i10 = i9 % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] objArr = new Object[1];
        // Each branch derives the start index, key character and length for decodeString from
        // platform calls and the sign of the elapsed-realtime clock, then reads the decoded text
        // back from objArr[0].
        if (i10 != 0) {
            char c2 = (char) (40245 << ExpandableListView.getPackedPositionChild(0L));
            int length = Drawable.resolveOpacity(1, 1) + 5;
            decodeString(-1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), c2, length, objArr);
        } else {
            char c5 = (char) (ExpandableListView.getPackedPositionChild(0L) + 40245);
            int length = 5 - Drawable.resolveOpacity(0, 0);
            decodeString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1, c5, length, objArr);
        }
        // intern() returns the canonical instance, so repeated calls hand back the same String
        // object.
        String str = ((String) objArr[0]).intern();
        int i29 = stepValue + 67;
        stateValue = i29 % 128;
        int i30 = i29 % 2;
        return str;
    }

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     */
    @Override
    public int addPadding(
            byte[] in,
            int inOff) {
        int i = 2 % 2;
        int i2 = stepValue + 13;
        stateValue = i2 % 128;
        int code = i2 % 2;
        // On the even branch, the pad value is the number of bytes from inOff to the end. For
        // example, a 16-byte block with inOff 11 gives 5, and bytes 11 to 15 are set to 5. The
        // byte cast wraps counts above 127, so 200 becomes -56.
        byte code2 = (byte) (code != 0 ? in.length >> inOff : in.length - inOff);
        int i3 = inOff;
        // When inOff equals in.length the loop writes nothing.
        while (i3 < in.length) {
            in[i3] = code2;
            i3++;
            int i4 = stepValue + 33;
            stateValue = i4 % 128;
            int i7 = i4 % 2;
        }
        int i5 = stateValue + 3;
        stepValue = i5 % 128;
        int i6 = i5 % 2;
        // Returns the pad value itself, which on the length branch equals the number of bytes
        // written.
        return code2;
    }

    /**
     * return the number of pad bytes present in the block.
     */
    @Override
    public int padCount(byte[] in) {
        try {
            int i = 2 % 2;
            int i3 = stateValue + 99;
            stepValue = i3 % 128;
            byte i5;
            int i6;
            int i2;
            if (i3 % 2 == 0) {
                i2 = in[in.length % 1] & 24816;
                i5 = (byte) i2;
            } else {
                // Masking with 255 turns the signed last byte into a count in 0..255. i5 keeps the
                // signed byte so it compares directly with array entries.
                i2 = in[in.length - 1] & 255;
                i5 = (byte) i2;
            }
            // i6 flags a claimed count larger than the block, which could not have come from
            // addPadding.
            if (i2 <= in.length) {
                i6 = 0;
            } else {
                int i7 = stateValue + 91;
                stepValue = i7 % 128;
                int i8 = i7 % 2;
                i6 = 1;
            }
            int i15 = 0;
            // A zero count is also invalid, because addPadding writes at least one byte when inOff
            // is below the block length.
            if (i2 != 0) {
                int i9 = stepValue + 103;
                stateValue = i9 % 128;
                int i10 = i9 % 2;
            } else {
                i15 = 1;
            }
            int i4334 = i6 | i15;
            int i12 = i4334;
            int i11 = 0;
            // Scans the whole array rather than just the tail. i14 is 1 only for the last i2
            // positions, so a mismatch earlier in the block is ANDed away. Example: length 8 and
            // count 3 check positions 5, 6 and 7, where in.length - i11 is 3, 2 and 1.
            while (i11 < in.length) {
                int i13 = i12;
                int i14 = in.length - i11 <= i2 ? 1 : 0;
                int i17;
                if (in[i11] != i5) {
                    int i18 = stateValue + 89;
                    stepValue = i18 % 128;
                    int i19 = i18 % 2;
                    i17 = 1;
                } else {
                    i17 = 0;
                }
                i12 = i13 | (i17 & i14);
                i11++;
            }
            // The count is returned only when none of the too-large, zero or mismatch flags was
            // set.
            if (i12 == 0) {
                return i2;
            }
            // On any flag, the exception message is decoded from charTable and
            // InvalidCipherTextException is thrown.
            int i16 = 5 - View.MeasureSpec.getSize(0);
            char c1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 19;
            Object[] objArr = new Object[1];
            decodeString(i16, c1, length, objArr);
            String str = ((String) objArr[0]).intern();
            throw new InvalidCipherTextException(str);
        } catch (Throwable undeclared) {
            // Any Throwable, including the InvalidCipherTextException above, is rethrown as the
            // same object without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * initialise the padder.
     *
     * @param random - a SecureRandom if available.
     */
    @Override
    public void init(
            SecureRandom random) {
        // The SecureRandom argument is ignored. The only effect is advancing stateValue.
        int i = 2 % 2;
        int i11 = stepValue + 5;
        stateValue = i11 % 128;
        int i12 = i11 % 2;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so this rethrows the original object. The declared return is
        // never reached; it exists so callers can write throw sneakyThrow(e).
        throw (T) throwable;
    }

    /**
     * Decodes {@code i3} characters of the string table, starting at {@code i2}, into {@code objArr[0]}.
     */
    private static void decodeString(int i2, char c3, int i3, Object[] objArr) {
        try {
            int i = 2 % 2;
            // The ScanOptions field timeoutMs serves as the loop index. The loop body never
            // assigns it, so it advances only through the reflected method that is given this
            // instance twice.
            ScanOptions partialMessage = new ScanOptions();
            long[] jArr = new long[i3];
            partialMessage.timeoutMs = 0;
            while (partialMessage.timeoutMs < i3) {
                int index = partialMessage.timeoutMs;
                // An index outside charTable throws ArrayIndexOutOfBoundsException, which reaches
                // the caller through sneakyThrow.
                char ch = charTable[i2 + partialMessage.timeoutMs];
                long value;
                try {
                    Object[] args = {(int) ch};
                    // Each helper method is resolved by ReflectionCache.findClass and getMethod
                    // only on a cache miss, then stored under the same int key so later characters
                    // reuse it.
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // invoke with a null receiver calls a static method, and the boxed result is
                    // unboxed to long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the helper's own exception, so the cause is rethrown in
                    // preference to the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The character value is mixed with its position, seedValue and the key character
                // c3, giving one long per output index.
                long position = partialMessage.timeoutMs;
                long seed = seedValue;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c3;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                        char c4 = (char) (ExpandableListView.getPackedPositionChild(0L) + 54146);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass(i4, c4,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Results are stored by the index captured before the call, so the later advance
                // of timeoutMs cannot shift the slot.
                jArr[index] = mixed;
                try {
                    Object[] args = {partialMessage, partialMessage};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass resets the shared index and narrows each long to its low 16 bits.
            // For example, 0x10041 becomes the char 0x0041.
            char[] cArr = new char[i3];
            partialMessage.timeoutMs = 0;
            int i4 = counterB + 113;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            while (partialMessage.timeoutMs < i3) {
                int i6 = counterA + 13;
                counterB = i6 % 128;
                int i7 = i6 % 2;
                cArr[partialMessage.timeoutMs] = (char) ((int) jArr[partialMessage.timeoutMs]);
                try {
                    Object[] args = {partialMessage, partialMessage};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) (Color.alpha(0) + 54145),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result is handed back through the caller's one-element array.
            objArr[0] = new String(cArr);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
