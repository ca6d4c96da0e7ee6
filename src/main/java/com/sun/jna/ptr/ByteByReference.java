/*
 * Keeps one byte in native memory and reads and writes it at offset 0 through the pointer from
 * ByReference. toString formats the pointer's native address and the current byte with a format
 * string built by decodeChars. decodeChars transforms copied key and table arrays character by
 * character. At each step it calls helper methods that it finds by reflection and caches by
 * numeric id in ReflectionCache.methods. The static counters guardTemp, lastGuard, guardA and
 * guardB are static, so every instance shares them, and each update keeps them in 0..127 through %
 * 128.
 */
package com.sun.jna.ptr;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class ByteByReference extends ByReference {
    /**
     * decodeChars XORs each of these three keys with the same 64-bit constant and folds all three
     * results into every output character.
     */
    private static int xorKeyInt = -166967874;
    private static char xorKeyChar = '\u45be';
    private static long xorKeyLong = 3411519006136817941L;

    /**
     * These counters are shared by all instances and threads without synchronization. Every update
     * adds a positive number to a non-negative value and takes % 128, so each value stays in
     * 0..127.
     */
    private static int guardTemp = 1;
    private static int guardA = 0;
    private static int lastGuard = 0;
    private static int guardB = 1;

    /**
     * The default value is zero, stored through the same path as any other value.
     */
    public ByteByReference() { this((byte)0); }
    public ByteByReference(byte value) {
        // The one-byte size passed to ByReference is all the storage that setValue and getValue
        // use, both at offset 0.
        super(1);
        setValue(value);
    }
    public void setValue(byte value) {
        guardTemp = (lastGuard + 9) % 128;
        // Writes directly into the native memory, so native code holding this pointer sees the new
        // byte at once.
        getPointer().setByte(0, value);
        lastGuard = (guardTemp + 21) % 128;
        if (lastGuard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    public byte getValue() {
        lastGuard = (guardTemp + 17) % 128;
        // Reads the byte from native memory each time, so a value written there by native code is
        // returned.
        byte value = getPointer().getByte(0);
        lastGuard = (guardTemp + 61) % 128;
        if (lastGuard % 2 != 0) {
            throw null;
        }
        return value;
    }
    @Override
    public String toString() {
        lastGuard = (guardTemp + 39) % 128;
        // The format string must take two arguments in this order: the native address as a long,
        // then the byte.
        Object[] args = {Pointer.nativeValue(getPointer()), getValue()};

        char[] encChars1 = {};
        char[] encChars2 = {};
        // The platform call gets a constant argument, so shift is the same on every call;
        // decodeChars adds it to the third table entry.
        int shift = 219837236 - ExpandableListView.getPackedPositionType(0L);
        char[] encChars3 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom controls timeout minus one gives the mask. For a positive timeout
        // the mask is 0, and for a zero timeout it is -1 cast to char, 0xFFFF. It is XORed into
        // the first key entry.
        char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);

        Object[] result = new Object[1];
        // result is a one-element out-parameter; decodeChars writes the finished string into
        // result[0].
        decodeChars(encChars1, encChars2, shift, encChars3, mask, result);
        // The string from decodeChars is interned before it is used as the format pattern.
        String res = String.format(((String)result[0]).intern(), args);
        guardTemp = (lastGuard + 47) % 128;
        return res;
    }

    // Decodes the format string; the mixing steps are resolved reflectively and cached by id.
    /** @noinspection ALL*/
    private static void decodeChars(char[] input, char[] key, int tableShift, char[] table, char keyMask, Object[] result) {
        // Any throwable from the steps below, including ones from the reflective helpers, reaches
        // the outer catch and leaves through sneakyThrow.
        try {
            final ColorCode colorCode = new ColorCode();
            int keyLength = key.length;
            char[] keyState = new char[keyLength];
            int tableLength = table.length;
            char[] tableState = new char[tableLength];
            // Copying keeps the caller's arrays unchanged, because the copies are modified at the
            // mask and shift steps and again on every loop step.
            System.arraycopy(key, 0, keyState, 0, keyLength);
            System.arraycopy(table, 0, tableState, 0, tableLength);
            // Preconditions: key needs at least one entry for this XOR, and table needs at least
            // three entries for the shift below. Otherwise the method throws
            // ArrayIndexOutOfBoundsException.
            keyState[0] ^= keyMask;
            tableState[2] += (char) tableShift;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            // colorCode.channel is the loop index. Each helper receives colorCode, so it can see
            // the current position.
            colorCode.channel = 0;
            while (colorCode.channel < inputLength) {
                guardB = (guardA + 67) % 128;
                int tableIndex;
                try {
                    Object[] params = {colorCode};
                    // The helper is resolved on the first lookup only and is then reused from the
                    // cache under this id. The arguments to lookupClass come from platform calls
                    // with fixed inputs.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(TextUtils.getTrimmedLength(""),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                int keyIndex;
                try {
                    Object[] params = {colorCode};
                    Object method = ReflectionCache.methods.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(Color.alpha(0),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // The key is indexed by position modulo 4, so key needs four entries once input is
                // longer than three characters. For example, channel 6 reads keyState[2].
                int temp = keyState[colorCode.channel % 4] * 32718;
                char tmpchr = tableState[tableIndex];
                try {
                    Object[] params = new Object[3];
                    params[2] = (int) tmpchr;
                    params[1] = temp;
                    params[0] = colorCode;
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        int classId = ViewConfiguration.getTouchSlop() >> 8;
                        char classKey = (char) (54145 - View.MeasureSpec.getSize(0));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.lookupClass(classId, classKey,
                                11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                temp = keyState[keyIndex] * 32718;
                tmpchr = tableState[tableIndex];
                char mixed;
                try {
                    Object[] params = new Object[2];
                    params[1] = (int) tmpchr;
                    params[0] = temp;
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.lookupClass(
                                1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                11 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // Writing the mixed value back means later positions that reach the same index see
                // the changed table, so each output depends on every earlier step.
                tableState[keyIndex] = mixed;
                keyState[keyIndex] = colorCode.tag;
                int position = colorCode.channel;
                char inputChar = input[colorCode.channel];
                // XOR with the long term makes the whole expression a long. The (int) and then
                // (char) casts keep only its low 16 bits as the output character.
                output[position] = (char) (int) (keyState[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                colorCode.channel++;
                guardA = (guardB + 7) % 128;
            }
            // result[0] is set only after every input character has been processed; if any step
            // throws, it stays unset.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // sneakyThrow has a RuntimeException return type so that this throw statement
            // compiles. The original throwable still propagates unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens and the throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
