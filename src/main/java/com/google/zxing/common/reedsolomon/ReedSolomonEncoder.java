/*
 * Computes Reed-Solomon error-correction symbols over a Galois field and writes them into the tail
 * of the caller's array, after the data symbols. Generator polynomials are built on demand and
 * kept in a list indexed by degree, so each larger degree extends the last cached one. encode
 * checks the split between data and check symbols, fetches the generator, shifts the data
 * polynomial up by the check count, divides, and copies the left-padded remainder back. Its error
 * messages are assembled at run time by decodeString, which drives reflective helper calls and a
 * static byte table. Static counters are stepped modulo 128 alongside these paths.
 */
package com.google.zxing.common.reedsolomon;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public final class ReedSolomonEncoder {

    /**
     * Field supplying the arithmetic and the exp table for every polynomial built here.
     */
    private final GenericGF field;
    /**
     * Holds the generator of degree d at index d; seeded with the constant 1 at index 0, so the
     * list is never empty and extension always has a last entry to start from.
     */
    private final List<GenericGFPoly> generatorPolys;

    public ReedSolomonEncoder(GenericGF field) {

        this.field = field;
        this.generatorPolys = new ArrayList<>();
        generatorPolys.add(new GenericGFPoly(field, new int[]{1}));
    }

    /**
     * Returns the cached generator of the given degree, first extending the cache up to that
     * degree if needed. For example, with only the constant at index 0 and degree 3, the loop runs
     * for d = 1, 2, 3, each time multiplying by the two-coefficient polynomial {1, exp(d - 1 +
     * base)}.
     */
    private GenericGFPoly buildGenerator(int degree) {

        stateCounter = (polyIndex + 115) % 128;
        if (degree >= generatorPolys.size()) {

            GenericGFPoly lastGenerator = generatorPolys.get(generatorPolys.size() - 1);
            stateCounter = (polyIndex + 41) % 128;

            // Starts at the current size, so already cached degrees are never rebuilt and each new
            // entry equals the previous one times one more factor.
            for (int d = generatorPolys.size(); d <= degree; d++) {

                GenericGFPoly nextGenerator = lastGenerator.multiply(
                        new GenericGFPoly(field, new int[]{1, field.exp(d - 1 + field.getGeneratorBase())}));

                generatorPolys.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }

        // A negative degree skips the extension and makes this lookup throw
        // IndexOutOfBoundsException.
        return generatorPolys.get(degree);
    }

    // Counters that are stepped alongside the encoding and string decoding.
    private static int stateCounter = 0;
    /**
     * These counters and the ones below are only written as values modulo 128 in the code shown;
     * the encoded symbols do not depend on them.
     */
    private static int polyIndex = 1;

    /**
     * Works in place: the first length minus ecBytes entries are the data and are left untouched,
     * and the last ecBytes entries are overwritten with check symbols.
     */
    public final void encode(int[] toEncode, int ecBytes) {

        // Zero check symbols is rejected with an IllegalArgumentException whose text is produced
        // by decodeString.
        if (ecBytes == 0) {

            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] output = new Object[1];
            decodeString(-1555534503 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (ViewConfiguration.getEdgeSlop() >> 16) - 11, (byte) (-49 - (android.os.Process.myPid() >> 22)), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 1772425824, (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), output);
            String message = ((String) output[0]).intern();
            polyIndex = (stateCounter + 43) % 128;
            throw new IllegalArgumentException(message);
        }

        int dataBytes = toEncode.length - ecBytes;
        // Also rejects an ecBytes equal to or larger than the array length, leaving no room for
        // data.
        if (dataBytes <= 0) {
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] output = new Object[1];
            decodeString(-1555534526 - (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)), -11 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (-68 - ImageFormat.getBitsPerPixel(0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1772425824, (short) (MotionEvent.axisFromString("") + 1), output);
            String message = ((String) output[0]).intern();
            stateCounter = (polyIndex + 23) % 128;
            throw new IllegalArgumentException(message);
        }

        GenericGFPoly generator = buildGenerator(ecBytes);

        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);

        GenericGFPoly moved = new GenericGFPoly(field, infoCoefficients);
        // Multiplying by the monomial of degree ecBytes shifts the data up so the remainder of the
        // division fills exactly the low ecBytes positions.
        moved = moved.multiplyByMonomial(ecBytes, 1);
        GenericGFPoly[] divideDers = moved.divide(generator);

        // Only the second element of the division result is used, and it holds the remainder.
        GenericGFPoly remainder = divideDers[1];

        int[] coefficients = remainder.getCoefficients();
        // The remainder can have fewer coefficients than ecBytes; with length 10 and ecBytes 4,
        // dataBytes is 6, and a 3-coefficient remainder gives 1 zero at index 6 with the
        // coefficients copied to indices 7 through 9.
        int numZeroCoefficients = ecBytes - coefficients.length;

        for (int i = 0; i < numZeroCoefficients; i++) {

            toEncode[dataBytes + i] = 0;

            polyIndex = (stateCounter + 25) % 128;
        }

        // Right-aligns the remainder so the check symbols always fill exactly the last ecBytes
        // slots.
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }

    private static int lastIndex = 0;
    private static int nextIndex = 1;

    private static final long XOR_MASK = 0xd9ea148632bc2c2eL;

    private static int keyA = 851192868;
    private static int keyC = 1846263440;
    private static int keyE = -1528380992;

    /**
     * Source bytes that decodeString reads backward, each one mixed with XOR_MASK and the call's
     * arguments.
     */
    private static byte[] byteTable = {34, 108, -110, 104, 96, -108, 110, -111, -61, 62, -99, 98, 104, -124, -47, 44, 126, -128, 110, -41, 34, -78, 33, -17, 16, 26, -10, -93, 83, 30, -25, 20, -16, 31, 18, -31, -30, -19, -94, 79, -30, 28, -31, -20, -92, 80, -64};
    private static short[] shortTable;

    // Decodes an obfuscated message and stores it in output[0].
    private static void decodeString(int TWONullbyteType, int fourNullbyteType, byte ThreeNullbyteType, int bitTypeHalf2, short shortType, Object[] output) {

        CharSlot slot = new CharSlot();
        StringBuilder builder = new StringBuilder();

        int length;
        try {
            // Resolved Method objects are cached under fixed integer keys, so the class lookup and
            // getMethod run only when the cache has no entry.
            Object method = ReflectionCache.cache.get(2058506984);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                        11 - ExpandableListView.getPackedPositionType(0L))).getMethod("w", int.class, int.class);
                ReflectionCache.cache.put(2058506984, method);
            }
            // A result of -1 switches to the branch that instead reads the length from a table
            // entry; any other value is used directly.
            length = (Integer) ((Method) method).invoke(null, fourNullbyteType, keyA);
        } catch (Throwable e) {
            // Reflection wraps the helper's failures, so the underlying cause is rethrown
            // unchecked whenever one is present.
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }

        boolean isTable = length == -1;

        if (isTable) {

            byte[] table = byteTable;
            if (table != null) {

                byte[] array = new byte[table.length];

                for (int i = 0; i < array.length; i++) {

                    try {
                        Object method = ReflectionCache.cache.get(-61551009);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                    11 - View.combineMeasuredStates(0, 0))).getMethod("u", int.class);
                            ReflectionCache.cache.put(-61551009, method);
                        }
                        array[i] = (Byte) ((Method) method).invoke(null, (int) table[i]);
                    } catch (Throwable e) {
                        throw rethrow(e.getCause() != null ? e.getCause() : e);
                    }
                }
                table = array;
            }

            if (table != null) {

                int index;
                try {
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int position = TextUtils.indexOf("", '0', 0, 0) + 1;
                        char marker = (char) (54145 - View.resolveSize(0, 0));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.resolveClass(position, marker,
                                11 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1))))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    index = (Integer) ((Method) method).invoke(null, TWONullbyteType, keyC);
                } catch (Throwable e) {
                    throw rethrow(e.getCause() != null ? e.getCause() : e);
                }
                // The length comes from the table entry picked by the index returned by w, with
                // both masked values narrowed to a byte.
                length = (byte) ((byte) (int) (byteTable[index] ^ XOR_MASK) + (int) (keyA ^ XOR_MASK));

            } else {

                length = (short) ((short) (int) (shortTable[TWONullbyteType + (int) (keyC ^ XOR_MASK)] ^ XOR_MASK) + (int) (keyA ^ XOR_MASK));
            }
        }

        // A length of zero or less skips character building, and output[0] receives an empty
        // string.
        if (length > 0) {

            // Starting table position for the backward walk; in table mode it is one slot further
            // on.
            int start = TWONullbyteType + length - 2 + (int) (keyC ^ XOR_MASK);
            int offset;
            if (isTable) {
                nextIndex = (lastIndex + 105) % 128;
                offset = 1;
            } else {
                offset = 0;
            }
            slot.weight = start + offset;

            Object result;
            try {
                Object method = ReflectionCache.cache.get(-1195372153);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) (AndroidCharacter.getMirror('0') + 54097),
                            10 - TextUtils.indexOf("", '0', 0)))
                            .getMethod("v", Object.class, int.class, int.class, Object.class);
                    ReflectionCache.cache.put(-1195372153, method);
                }
                // The helper v receives the slot and the shared builder, and it returns a builder;
                // the slot's marker is appended to it as the first character.
                result = ((Method) method).invoke(null, slot, bitTypeHalf2, keyE, builder);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }

            ((StringBuilder) result).append(slot.marker);
            slot.sortKey = slot.marker;

            byte[] table = byteTable;
            if (table != null) {

                int step = nextIndex + 67;
                lastIndex = step % 128;
                byte[] array = new byte[table.length];
                int i = step % 2 != 0 ? 1 : 0;

                for (; i < array.length; i++) {

                    lastIndex = (nextIndex + 79) % 128;
                    array[i] = (byte) (int) (table[i] ^ XOR_MASK);
                }
                lastIndex = (nextIndex + 103) % 128;
                table = array;
            }

            boolean hasTable = table != null;

            // Starts at 1 because the first character is already in place; each pass reads the
            // entry at slot.weight, then moves one slot back.
            for (slot.position = 1; slot.position < length; slot.position++) {

                if (hasTable) {

                    byte value = (byte) (int) (byteTable[slot.weight--] ^ XOR_MASK);
                    // Each character depends on the one before it through sortKey, so the
                    // characters must be produced in order.
                    slot.marker = (char) (slot.sortKey + ((byte) (value + shortType) ^ ThreeNullbyteType));

                } else {

                    short value = (short) (int) (shortTable[slot.weight--] ^ XOR_MASK);
                    slot.marker = (char) (slot.sortKey + ((short) (value + shortType) ^ ThreeNullbyteType));
                }

                builder.append(slot.marker);
                slot.sortKey = slot.marker;
            }
        }

        // Callers read the result from output[0] and intern it before use.
        output[0] = builder.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call sites, so checked
        // exceptions pass through without being declared; callers write throw rethrow(...) so the
        // compiler sees that control ends there.
        throw (T) thrown;
    }
}
