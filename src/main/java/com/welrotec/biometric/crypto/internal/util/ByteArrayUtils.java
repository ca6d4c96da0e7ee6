/*
 * Converts between Java byte arrays, native pointers made by secure-channel operations, and
 * hexadecimal strings, and can zero an array in place. The public methods update the static
 * counters state and lastState modulo 128, and several branches depend on the parity of those
 * counters. Error messages and the hex alphabet come from the private decryptString, which writes
 * its result into a one-element Object array and finds helper methods by reflection through
 * ReflectionCache, caching them under integer keys. Static setup must run initStatics before the
 * HEX_ARRAY block, because that block calls decryptString, which reads keyChars, key and the two
 * decoder flags.
 */
package com.welrotec.biometric.crypto.internal.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBDataCreateSecureChannel;
import com.welrotec.biometric.core.sc.GBDataGetBytesPtrSecureChannel;
import com.welrotec.biometric.core.sc.GBDataGetLengthSecureChannel;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * The ByteArrayUtils class is a utility class with convenience methods to manipulate byte arrays.
 */
public class ByteArrayUtils {

    // Rolling state counters used by the string decoder.
    private static int counterA = 0;

    /**
     * Starts at 1; each update adds a positive constant to the other counter and takes the sum
     * modulo 128, so both counters stay within 0 to 127.
     */
    private static int counterB = 1;

    // Rolling state counters used by the public methods.
    private static int lastState = 0;

    /**
     * Each public method computes one of these from the other plus a constant, modulo 128; for
     * example, from state 1, wipe sets lastState to (1 + 109) % 128 = 110 and then state to (110 +
     * 17) % 128 = 127.
     */
    private static int state = 1;

    /**
     * Characters that decryptString maps one by one through a reflective method before indexing
     * them with the input values.
     */
    private static char[] keyChars;
    /**
     * Passed through a second reflective method to give the value that each decoded character is
     * combined with.
     */
    private static int key;
    /**
     * Consulted only when decodeReady is false: false selects the int-array branch of
     * decryptString, true selects the char-array branch.
     */
    private static boolean useAltDecode;
    /**
     * When true, decryptString decodes its byte-array argument and returns before either other
     * branch.
     */
    private static boolean decodeReady;

    /**
     * Sets decodeReady to true, so every later decryptString call takes its byte-array branch.
     */
    static void initStatics() {
        keyChars = new char[]{};
        key = (int) -1232098081L;
        useAltDecode = true;
        decodeReady = true;
    }

    static {
        // Static blocks run in source order, so this must stay ahead of the HEX_ARRAY block, which
        // calls decryptString and needs these fields set.
        ByteArrayUtils.initStatics();
    }

    /**
     * The wipe method fills the given array with zeros to achieve memory safety.
     * @param data the data to wipe
     * @return null
     */
    public static byte[] wipe(byte[] data) {
        // Null and empty arrays are left alone. The method returns null in every case, so a caller
        // can clear its own reference in the same statement, as in data = wipe(data).
        lastState = (state + 109) % 128;
        if (data != null && data.length > 0) {
            java.util.Arrays.fill(data, (byte) 0);
        }
        state = (lastState + 17) % 128;
        return null;
    }

    /**
     * The bytesToPointer method converts a given byte array into a native pointer.
     * @param data the data to convert
     * @return the native pointer to the data
     */
    public static Pointer bytesToPointer(byte[] data) {
        try {
            // The create operation receives the array and its length. A null array fails no later
            // than data.length.
            GBDataCreateSecureChannel opCreate = new GBDataCreateSecureChannel();
            opCreate.setBytesByteArray(data);
            opCreate.setLengthIntValue(data.length);
            // The output slot is seeded from a fresh PointerByReference, and the pointer is read
            // back with getDataPointerValue after invoke.
            opCreate.setDataPointerValue((new PointerByReference()).getValue());

            // Success means that invoke returned the same code as GB_ERROR_NONE.
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() == opCreate.invoke()) {
                // The parity of state + 97 decides the outcome. For example, with state 1 the step
                // is 98, which is even, so the pointer is returned; an odd step throws
                // NullPointerException instead.
                int step = state + 97;
                lastState = step % 128;
                if (step % 2 == 0) {
                    Pointer pPtr = opCreate.getDataPointerValue();
                    return pPtr;
                }
                opCreate.getDataPointerValue();
                throw new NullPointerException();
            }

            // When invoke fails, the message is produced by decryptString through the result
            // array, and the call's code argument is computed from a ViewConfiguration value.
            Object[] result = new Object[1];
            decryptString(new byte[]{}, null, null,
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, result);
            java.lang.String message = ((String) result[0]).intern();

            lastState = (state + 117) % 128;
            throw new RuntimeException(message);
        } catch (Exception e) {
            // IOException is wrapped in a RuntimeException. Any other exception, including the
            // RuntimeException thrown above, is rethrown unchanged.
            if (e instanceof IOException) {
                throw new RuntimeException(e);
            }
            throw e;
        }
    }

    /**
     * The pointerToBytes method converts a given native pointer into a byte array.
     * @param pPtr the pointer to convert
     * @return the data the pointer points to
     */
    public static byte[] pointerToBytes(Pointer pPtr) {

        // Both operations are given the same pointer: one reports the data length and the other
        // yields a pointer to the bytes.
        GBDataGetBytesPtrSecureChannel opGetPtr = new GBDataGetBytesPtrSecureChannel();
        GBDataGetLengthSecureChannel opLength = new GBDataGetLengthSecureChannel();

        try {
            opLength.setDataPointerValue(pPtr);

            // The value returned by this invoke is used as the byte count in the getByteArray call
            // below.
            int dataLength = opLength.invoke();

            opGetPtr.setDataPointerValue(pPtr);
            opGetPtr.setBytesPointerValue((new PointerByReference()).getValue());

            if (CErrorCode.GB_ERROR_NONE.getErrorCode() == opGetPtr.invoke()) {
                state = (lastState + 119) % 128;
                Pointer phData = opGetPtr.getBytesPointerValue();
                // Copies dataLength bytes, starting at offset 0 of the native buffer, into a new
                // Java array.
                return phData.getByteArray(0L, dataLength);
            }

            Object[] result = new Object[1];
            decryptString(new byte[]{}, null, null,
                    126 - (byte) KeyEvent.getModifierMetaStateMask(), result);
            java.lang.String message = ((String) result[0]).intern();

            // The parity of state + 43 decides which exception leaves the method: an odd step
            // reaches the out-of-bounds write, and an even step reaches the RuntimeException that
            // carries the decoded message.
            int step = state + 43;
            lastState = step % 128;
            if (step % 2 != 0) {
                Object[] args = new Object[0];
                // Always out of bounds: throws ArrayIndexOutOfBoundsException
                args[1] = message;
            }
            throw new RuntimeException(message);
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw new RuntimeException(e);
            }
            throw e;
        }
    }

    /**
     * The hexStringToByte converts a string of hexadecimal characters into a byte array.
     * @param hexString the hex chars
     * @return the raw bytes
     */
    public static byte[] hexStringToByte(final java.lang.String hexString) {
        lastState = (state + 29) % 128;

        // Only even-length strings are parsed. An odd length leads to IllegalArgumentException,
        // and a null string throws NullPointerException at length().
        if (hexString.length() % 2 == 0) {
            state = (lastState + 83) % 128;
            int len = hexString.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < data.length; i++) {
                // Each two-character pair is parsed in base 16 and narrowed to a byte, so "ff"
                // gives 255, which becomes -1, and "0a1B" gives {10, 27}. A pair that parseInt
                // cannot read throws NumberFormatException.
                data[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
            }
            return data;
        }

        Object[] result = new Object[1];
        decryptString(new byte[]{}, null, null,
                127 - (ViewConfiguration.getEdgeSlop() >> 16), result);
        java.lang.String message = ((String) result[0]).intern();

        throw new IllegalArgumentException(message);
    }

    /**
     * The bytesToHex converts the given byte array to its corresponding hexadecimal representation.
     * @param buffer byte array
     * @return hex chars
     */
    public static String bytesToHex(final byte[] buffer) {
        // The parity of lastState + 107 is checked before anything else. For example, with
        // lastState 0 the step is 107, which is odd, so conversion continues; an even step throws
        // ArithmeticException.
        int step = lastState + 107;
        state = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        // For a null buffer the parity of state + 9 decides the result: an odd step throws
        // ArithmeticException and an even step returns null.
        if (null == buffer) {
            step = state + 9;
            lastState = step % 128;
            if (step % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            state = (lastState + 35) % 128;
            return null;
        }

        int length = buffer.length;
        if (buffer.length >= length) {
            // The output holds two characters per input byte, high nibble first.
            final char[] hexChars = new char[length * 2];
            for (int j = 0; j < length; j++) {
                lastState = (state + 103) % 128;
                // Masking with 0xFF maps a signed byte into 0 to 255. For example, byte -1 becomes
                // v = 255, whose nibbles index HEX_ARRAY[15] twice, and byte 0x3C uses indices 3
                // and 12.
                final int v = buffer[j] & 0xFF;
                hexChars[j * 2] = ByteArrayUtils.HEX_ARRAY[v >>> 4];
                hexChars[j * 2 + 1] = ByteArrayUtils.HEX_ARRAY[v & 0x0F];
            }
            return new java.lang.String(hexChars);
        }

        Object[] prefix = new Object[1];
        decryptString(new byte[]{}, null, null,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 127, prefix);
        Object[] suffix = new Object[1];
        decryptString(new byte[]{}, null, null,
                View.MeasureSpec.getSize(0) + 127, suffix);

        throw new IllegalArgumentException(((String) prefix[0]).intern()
                + buffer.length + ((String) suffix[0]).intern() + length);
    }

    /**
     * bytesToHex indexes this array with nibble values 0 to 15, so it must hold at least 16
     * characters.
     */
    private static final char[] HEX_ARRAY;
    static {
        Object[] result = new Object[1];
        decryptString(new byte[]{}, null, null,
                175 - AndroidCharacter.getMirror('0'), result);

        HEX_ARRAY = ((String) result[0]).intern().toCharArray();

        // On first load lastState is still 0, so the step is 39, which is odd, and initialisation
        // finishes. An even step would throw, and the JVM would report that as
        // ExceptionInInitializerError.
        int step = lastState + 39;
        state = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Builds a string from one of three inputs, chosen by decodeReady and useAltDecode, and stores
     * it in returnValue[0] instead of returning it. Within each branch, the counter parity picks
     * how each character is derived.
     */
    private static void decryptString(final byte[] bytes, final int[] r,
            final char[] r2, final int code,
            final java.lang.Object[] returnValue) {
        // Holds the loop index and length; in two of the three branches only the reflective
        // advance method moves the index forward.
        final Cursor2 cursor = new Cursor2();
        char[] keys = keyChars;

        // Each key character is replaced by the Character returned from a static method that takes
        // an int, found by reflection. The Method is cached under a fixed key, so loadClass runs
        // only when that entry is missing.
        if (null != keys) {
            counterA = (counterB + 89) % 128;
            char[] converted = new char[keys.length];
            for (int i = 0; i < keys.length; i++) {
                char item = keys[i];
                try {
                    java.lang.Object converter =
                            ReflectionCache.cache.get(-61640382);
                    if (converter == null) {
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        char seed = (char) ((android.os.Process.myPid() >> 22) + 54145);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        converter = ((java.lang.Class) ReflectionCache.loadClass(
                                (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1,
                                seed,
                                12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))).
                                getMethod("", int.class);
                        ReflectionCache.cache.put(-61640382, converter);
                    }
                    item = (Character)
                            ((java.lang.reflect.Method) converter).invoke(null,
                                    (int) item);
                } catch (java.lang.Throwable t1) {
                    Throwable cause = t1.getCause();
                    if (cause != null) {
                        throw ByteArrayUtils.<RuntimeException>rethrow(cause);
                    }
                    throw ByteArrayUtils.<RuntimeException>rethrow(t1);
                }
                converted[i] = item;
            }
            keys = converted;
        }

        // deco starts from key and is replaced by the Integer returned from a second reflective
        // method.
        int deco = key;
        try {
            java.lang.Object keyTransform =
                    ReflectionCache.cache.get(-61610591);
            if (keyTransform == null) {
                keyTransform = ((java.lang.Class) ReflectionCache.loadClass(Color.red(0),
                        (char) (android.os.Process.getGidForName("") + 54146),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 11)).getMethod("", int.class);
                ReflectionCache.cache.put(-61610591, keyTransform);
            }
            deco = (Integer) ((java.lang.reflect.Method) keyTransform).
                    invoke(null, deco);
        } catch (java.lang.Throwable t2) {
            Throwable cause = t2.getCause();
            if (cause != null) {
                throw ByteArrayUtils.<RuntimeException>rethrow(cause);
            }
            throw ByteArrayUtils.<RuntimeException>rethrow(t2);
        }

        if (decodeReady) {
            // Both arms of this parity check set up the cursor and output array the same way.
            int step = counterA + 75;
            counterB = step % 128;
            char[] converted = null;
            if (step % 2 == 0) {
                cursor.length = bytes.length;
                converted = new char[cursor.length];
            } else {
                cursor.length = bytes.length;
                converted = new char[cursor.length];
            }
            cursor.index = 0;
            // This loop never increments cursor.index itself; each iteration depends on the
            // advance method, called with cursor as both arguments, to move it forward.
            while (cursor.index < cursor.length) {
                step = counterB + 95;
                counterA = step % 128;
                // An odd step reads keys at bytes[0] shifted left by code, then takes the
                // remainder by deco. An even step reads bytes in reverse order, adds code, and
                // subtracts deco.
                if (step % 2 != 0) {
                    converted[cursor.index] = (char)
                            (keys[bytes[0] << code] % deco);
                    try {
                        java.lang.Object advance =
                                ReflectionCache.cache.get(-1369455126);
                        if (advance == null) {
                            advance = ((java.lang.Class) ReflectionCache.loadClass(
                                    48 - AndroidCharacter.getMirror('0'),
                                    (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    TextUtils.indexOf("", "", 0, 0) + 11)).
                                    getMethod("", java.lang.Object.class,
                                            java.lang.Object.class);
                            ReflectionCache.cache.put(-1369455126, advance);
                        }

                        ((java.lang.reflect.Method) advance).
                                invoke(null, cursor, cursor);
                    } catch (java.lang.Throwable t3) {
                        Throwable cause = t3.getCause();
                        if (cause != null) {
                            throw ByteArrayUtils.<RuntimeException>rethrow(cause);
                        }
                        throw ByteArrayUtils.<RuntimeException>rethrow(t3);
                    }
                } else {
                    converted[cursor.index] = (char)
                            (keys[bytes[cursor.length - 1 - cursor.index] +
                                    code] - deco);
                    try {
                        java.lang.Object advance =
                                ReflectionCache.cache.get(-1369455126);
                        if (advance == null) {
                            advance = ((java.lang.Class) ReflectionCache.loadClass(
                                    -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    TextUtils.getOffsetBefore("", 0) + 11)).
                                    getMethod("", java.lang.Object.class,
                                            java.lang.Object.class);
                            ReflectionCache.cache.put(-1369455126, advance);
                        }

                        ((java.lang.reflect.Method) advance).
                                invoke(null, cursor, cursor);
                    } catch (java.lang.Throwable t3) {
                        Throwable cause = t3.getCause();
                        if (cause != null) {
                            throw ByteArrayUtils.<RuntimeException>rethrow(cause);
                        }
                        throw ByteArrayUtils.<RuntimeException>rethrow(t3);
                    }
                }
            }
            java.lang.String ret = new java.lang.String(converted);
            // After the loop, an even value of counterA + 59 throws ArithmeticException instead of
            // storing the string.
            step = counterA + 59;
            counterB = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            returnValue[0] = ret;
            return;
        }
        // Reached only when decodeReady is false. This branch reads r, and the index is advanced
        // here rather than by reflection: an odd step doubles it and an even step adds one.
        if (!useAltDecode) {
            cursor.length = r.length;
            char[] converted = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = counterB + 115;
                counterA = step % 128;
                int next;
                if (step % 2 != 0) {
                    converted[cursor.index] = (char)
                            (keys[r[cursor.length * cursor.index] -
                                    code] * deco);
                    next = cursor.index << 1;
                } else {
                    converted[cursor.index] = (char)
                            (keys[r[cursor.length - 1 - cursor.index] -
                                    code] - deco);
                    next = cursor.index + 1;
                }
                cursor.index = next;
            }
            returnValue[0] = new java.lang.String(converted);
            return;
        }

        // Reads r2 from its last element to its first, offsets each value by code, and subtracts
        // deco from the looked-up key character.
        cursor.length = r2.length;
        char[] converted = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            converted[cursor.index] = (char)
                    (keys[r2[cursor.length - 1 - cursor.index] -
                            code] - deco);
            try {
                java.lang.Object advance =
                        ReflectionCache.cache.get(-1369455126);
                if (advance == null) {
                    int drawingCacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    advance = ((java.lang.Class) ReflectionCache.loadClass(drawingCacheShift,
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 11)).
                            getMethod("", java.lang.Object.class,
                                    java.lang.Object.class);
                    ReflectionCache.cache.put(-1369455126, advance);
                }

                ((java.lang.reflect.Method) advance).invoke(null, cursor,
                        cursor);
            } catch (java.lang.Throwable t4) {
                Throwable cause = t4.getCause();
                if (cause != null) {
                    throw ByteArrayUtils.<RuntimeException>rethrow(cause);
                }
                throw ByteArrayUtils.<RuntimeException>rethrow(t4);
            }
        }
        java.lang.String ret = new java.lang.String(converted);

        // An odd value of counterB + 25 throws NullPointerException, and returnValue is then left
        // unset.
        int step = counterB + 25;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        returnValue[0] = ret;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so a checked throwable passes through here
        // undeclared when T is inferred as RuntimeException. The declared return type lets callers
        // write throw rethrow(...), so the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
