/*
 * Keeps one double in eight bytes of native memory and reads and writes it at offset 0. toString
 * formats the pointer's native address and the current value with a format string from
 * decodeChars. decodeChars can map each character of encodedChars0 through a reflective helper,
 * then copies a slice described by spec. It can then chain the characters through one of two
 * helpers chosen by flags, rotate them, reverse them and subtract an offset. The helpers are
 * resolved by reflection and cached by numeric id in ReflectionCache.methods. The static counters
 * counter, pendingError, guardA and guardB are shared by all instances and kept in 0..127 by %
 * 128.
 */
package com.sun.jna.ptr;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

/**
 * Reference-modifiable value for double primitive type.
 */
public class DoubleByReference extends ByReference {
    /**
     * guardA and guardB are static and shared by every instance and call of decodeChars. Their
     * parity chooses branches inside it.
     */
    private static int guardA = 0;
    private static int guardB = 1;
    public DoubleByReference() { this(0.0); }
    public DoubleByReference(double value) {
        // Eight bytes hold one double, the only storage used by setValue and getValue.
        super(8);
        setValue(value);
    }
    public void setValue(double value) {
        // Updating pendingError has no effect on the stored value; the write goes straight to
        // native memory at offset 0.
        pendingError = (counter + 71) % 128;
        getPointer().setDouble(0, value);
    }
    /**
     * Static fields are set up when the class is initialized, before any method runs, so this
     * field can be declared here between methods.
     */
    private static int counter = 1;
    public double getValue() {
        pendingError = (counter + 11) % 128;
        // Reads from native memory on every call, so a value written there by native code is
        // returned.
        double v = getPointer().getDouble(0);
        pendingError = (counter + 61) % 128;
        return v;
    }
    @Override
    public String toString() {
        pendingError = (counter + 95) % 128;
        // The format string must take the native address as a long first and the double second.
        Object[] args = {
                Pointer.nativeValue(getPointer()),
                getValue()
        };
        
        // decodeChars reads four entries from spec, so spec needs at least four. When flags is
        // non-null, it needs one entry per character in the slice.
        int[] encInts = {};
        byte[] encBytes = {};
        
        Object[] result = new Object[1];
        // toString always asks for the reversal step.
        decodeChars(encInts, encBytes, true, result);
        String res = String.format(((String)result[0]).intern(), args);
        counter = (pendingError + 101) % 128;
        return res;
    }

    private static int pendingError = 0;

    // Decodes the format string; the mixing steps are resolved reflectively and cached by id.
    /** @noinspection ALL*/
    private static void decodeChars(int[] spec, byte[] flags, boolean reverse, Object[] result) {
        try {
            ScanFrame scanFrame = new ScanFrame();
            // spec holds, in order, the slice start, the slice length, the amount to subtract from
            // each character, and the rotation amount.
            int repeat = spec[0];
            int v = spec[1];
            int addOffset = spec[2];
            int minusOffset = spec[3];
            // The source is the static encodedChars0, not an argument, so every call works on the
            // same characters.
            char[] source = encodedChars0;
            if (source != null) {
                guardB = (guardA + 3) % 128;
                int length;
                char[] decoded;
                int index;
                // The parity of guardB decides whether character mapping starts at index 0 or
                // index 1.
                if (guardB % 2 == 0) {
                    length = source.length;
                    decoded = new char[length];
                    index = 1;
                } else {
                    length = source.length;
                    decoded = new char[length];
                    index = 0;
                }
                while (index < length) {
                    guardA = (guardB + 113) % 128;
                    if (guardA % 2 != 0) {
                        char encoded = source[index];
                        char charValue;
                        try {
                            Object[] params = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        decoded[index] = charValue;
                        continue;
                    }
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] params = {(int) encoded};
                        // This is the same cache id as the other mapping branch. Whichever branch
                        // looks the method up first decides which class's method both branches use
                        // from then on.
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.lookupClass(
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 54146), 11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    decoded[index] = charValue;
                    // In this branch the index advances only after the mapped character has been
                    // stored.
                    index++;
                }
                source = decoded;
            }
            // Copies v characters from position repeat. For example, spec starting {3, 5} takes
            // source[3] through source[7], so source needs at least repeat + v characters.
            char[] s0 = new char[v];
            System.arraycopy(source, repeat, s0, 0, v);
            // A null flags array skips the chaining step and leaves the slice as it is.
            if(flags != null){
                char[] mixed = new char[v];
                scanFrame.frameId = 0;
                // prev starts at 0 and then holds each newly produced character. Each result is
                // therefore computed from the character before it.
                char prev = 0;
                while (scanFrame.frameId < v) {
                    guardA = (guardB + 15) % 128;
                    // When guardA is odd, flag 0 selects the first helper; when it is even, flag 1
                    // does. Any other flag value always takes the second helper.
                    if (guardA % 2 != 0 ? flags[scanFrame.frameId] == 0 : flags[scanFrame.frameId] == 1) {
                        guardA = (guardB + 63) % 128;
                        int position = scanFrame.frameId;
                        char current = s0[scanFrame.frameId];
                        char tmp;
                        try {
                            Object[] params = new Object[2];
                            params[1] = (int) prev;
                            params[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(-1 - MotionEvent.axisFromString(""),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            tmp = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        mixed[position] = tmp;
                    } else {
                        int position = scanFrame.frameId;
                        char current = s0[scanFrame.frameId];
                        char tmp;
                        try {
                            Object[] params = new Object[2];
                            params[1] = (int) prev;
                            params[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null) {
                                int classId = 48 - AndroidCharacter.getMirror('0');
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.lookupClass(classId,
                                        (char) (54145
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            tmp = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable ex) {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        }
                        mixed[position] = tmp;
                    }
                    // prev takes the character just produced, whichever helper made it, so the
                    // next position chains from it.
                    prev = mixed[scanFrame.frameId];
                    // Advances the frame position.
                    try {
                        // The loop body changes frameId only through this call, so the loop ends
                        // only if the helper advances it.
                        Object[] params = {scanFrame, scanFrame};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(KeyEvent.normalizeMetaState(0),
                                    (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                }
                guardB = (guardA + 87) % 128;
                s0 = mixed;
            }
            // A rotation amount of zero or less skips rotation. The amount must not be greater
            // than v, or the copies throw IndexOutOfBoundsException.
            if(minusOffset > 0){
                guardA = (guardB + 7) % 128;
                if(guardA % 2 != 0){
                    char[] rotated = new char[v];
                    System.arraycopy(s0, 0, rotated, 1, v);
                    System.arraycopy(rotated, 1, s0, v-minusOffset, minusOffset);
                    System.arraycopy(rotated, minusOffset, s0, 0, (v/minusOffset));
                } else {
                    char[] rotated = new char[v];
                    // This branch moves the first minusOffset characters to the end. For example,
                    // with v 5 and amount 2, "abcde" becomes "cdeab".
                    System.arraycopy(s0, 0, rotated, 0, v);
                    System.arraycopy(rotated, 0, s0, v-minusOffset, minusOffset);
                    System.arraycopy(rotated, minusOffset, s0, 0, v-minusOffset);
                }
            }
            // Reversal writes into a new array, reading position v-1-i for each position i. For
            // example, "cdeab" becomes "baedc".
            if(true == reverse){
                guardB = (guardA + 53) % 128;
                char[] reversed = new char[v];
                scanFrame.frameId = 0;
                while (scanFrame.frameId < v) {
                    guardB = (guardA + 89) % 128;
                    reversed[scanFrame.frameId] = s0[v-scanFrame.frameId-1];
                    scanFrame.frameId++;
                }
                s0 = reversed;
            }
            // Subtracts spec[2] from each character. For example, 'd' (100) minus 3 gives 'a'
            // (97). The char cast wraps results below zero modulo 65536.
            if(addOffset > 0){
                for(scanFrame.frameId=0; scanFrame.frameId < v; ++scanFrame.frameId){
                    s0[scanFrame.frameId]= (char) (s0[scanFrame.frameId]-spec[2]);
                }
            }
            // result[0] is written only when every step has finished without an exception.
            result[0] = new String(s0);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves this method unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown without a cast
        // check.
        throw (T) thrown;
    }

    /**
     * Because this field is static, the character mapping at the start of decodeChars always works
     * on these shared characters.
     */
    private static char[] encodedChars0 = {};
}
