/*
 * Builds a 193-bit binary-field elliptic curve, in the form its CurveBase parent expects. The
 * constructor rebuilds the b and a coefficients and the group order from three strings that
 * decodeString assembles from the packed byteTable. It converts each string from hex into an
 * unsigned BigInteger. Field elements come from BinaryFieldElement5 and points from
 * ProjectivePoint2. The static counter and toggle are shared by every instance, and each override
 * advances them modulo 128. Only getInfinity goes through the static dispatch and readInfinity
 * path, which returns the instance's own infinity point.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * Immutable once built: every field the constructor sets is assigned once and is not changed by
 * any method shown here.
 */
public final class Sect193Curve extends Curve.CurveBase {
    private static int decodeCounter;
    private static int decodeToggle = 1;
    private static int keyA = 851192892;
    private static int keyB = -1211230701;
    private static int keyC = -223678156;
    /**
     * counter and toggle are static, so concurrent or repeated calls from any curve instance move
     * them forward together; each update keeps them in 0..127.
     */
    private static int counter;
    private static short[] shortTable;
    private static int toggle = 1;
    /**
     * Packed source data for decodeString. It is read both whole, through the reflected "u"
     * transform, and entry by entry, XORed with the long constant.
     */
    private static byte[] byteTable = {14, -128, -128, -80, -124, -119, -80, -117, -117, -115, -117, -122, -71, -120, -115,
            -103, -118, -72, -120, -103, -67, -103, -78, -125, -79, -120, -117, -115, -73, -118, -102, -76, -113, -103,
            -67, -119, -104, -70, -97, -121, -119, -113, -73, -97, -119, -68, -106, -116, -124, -120, 14, -5, -14, -8,
            -31, -2, -17, -54, -30, -17, -50, -24, -29, -4, -51, -111, -50, -8, -18, -16, -21, -14, -4, -32, -7, -17,
            -4, -50, -112, -15, -1, -5, -17, -50, -31, -19, -49, -17, -16, -8, -28, -4, -22, -13, -26, -1, -12, -23,
            -54, -1, 14, 51, 25, 2, 14, 2, 19, 50, 3, 2, 18, 0, 7, 5, 31, 2, 52, 19, 9, 3, 49, 3, 2, 22, 30, 3, 2, 2, 2,
            2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 5, 3};

    /**
     * Point with null coordinates, created once per curve; readInfinity hands back this same
     * object each time rather than a new one.
     */
    private ProjectivePoint2 infinity = new ProjectivePoint2(this, null, null);

    /**
     * Only args[0] is used; salt, inverseSalt and identityHash are accepted but do not affect the
     * result.
     */
    public static Object dispatch(Object[] args, int salt, int inverseSalt, int identityHash) {
        return readInfinity(args);
    }

    /**
     * Each of the three blocks computes five inputs from platform values, has decodeString fill a
     * one-slot array, then hex-decodes that string. A failure inside decodeString propagates out
     * of the constructor, so no half-built curve is returned.
     */
    public Sect193Curve() {
        super(193, 15, 0, 0);
        int seedA = (ViewConfiguration.getTouchSlop() >> 8) + 2056111555;
        int seedB = -19 - (android.os.Process.myPid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte mask = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int seedC = TextUtils.indexOf("", "", 0) + 1072243478;
        short increment = (short) (91 - TextUtils.getOffsetAfter("", 0));
        Object[] decoded = new Object[1];
        decodeString(seedA, seedB, mask, seedC, increment, decoded);
        byte[] bytes = Hex.decode(((String) decoded[0]).intern());
        // BigInteger(1, bytes) reads the bytes as an unsigned big-endian magnitude, so a leading
        // byte at or above 0x80 still gives a positive coefficient.
        coefficientB = fromBigInteger(new BigInteger(1, bytes));

        int seedA2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2056111605;
        int seedB2 = -20 - TextUtils.lastIndexOf("", '0', 0);
        byte mask2 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int seedC2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1072243478;
        short increment2 = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 47);
        Object[] decoded2 = new Object[1];
        decodeString(seedA2, seedB2, mask2, seedC2, increment2, decoded2);
        byte[] bytes2 = Hex.decode(((String) decoded2[0]).intern());
        coefficientA = fromBigInteger(new BigInteger(1, bytes2));

        int seedA3 = 2056111655 - (KeyEvent.getMaxKeyCode() >> 16);
        int seedB3 = -19 - View.getDefaultSize(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte mask3 = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int seedC3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1072243478;
        short increment3 = (short) (-45 - TextUtils.lastIndexOf("", '0'));
        Object[] decoded3 = new Object[1];
        decodeString(seedA3, seedB3, mask3, seedC3, increment3, decoded3);
        byte[] bytes3 = Hex.decode(((String) decoded3[0]).intern());
        // The order stays a plain BigInteger rather than a field element, because it counts group
        // points instead of being a field value.
        order = new BigInteger(1, bytes3);
        // Cofactor 2 means the group has twice as many points as the prime-order subgroup
        // described by order.
        cofactor = BigInteger.valueOf(2L);
        coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve() {
        int ignored = 2 % 2;
        Sect193Curve result = new Sect193Curve();
        int step = counter + 87;
        toggle = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        int ignored = 2 % 2;
        BinaryFieldElement5 result = new BinaryFieldElement5(x);
        int step = toggle + 93;
        counter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
        int ignored = 2 % 2;
        ProjectivePoint2 result = new ProjectivePoint2(this, x, y, withCompression);
        int step = counter + 53;
        toggle = step % 128;
        if (step % 2 == 0) {
            int unreachable = 81 / 0;
        }
        return result;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        int ignored = 2 % 2;
        ProjectivePoint2 result = new ProjectivePoint2(this, x, y, zs, withCompression);
        int step = toggle + 67;
        counter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Expects args[0] to be a Sect193Curve; any other type raises ClassCastException before the
     * counters move.
     */
    private static Object readInfinity(Object[] args) {
        Sect193Curve curve = (Sect193Curve) args[0];
        int ignored = 2 % 2;
        int step = counter + 9;
        int toggled = toggle = step % 128;
        int parity = step % 2;
        ProjectivePoint2 result = curve.infinity;
        int nextStep = toggled + 81;
        counter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Decodes an obfuscated string from the tables and stores it in result[0].
     */
    private static void decodeString(int seedA, int seedB, byte mask, int seedC, short increment, Object[] result) {
        // Reflective failures are collected in error and leave the labelled block through break
        // failed, so the unwrap-and-rethrow code after it handles all of them in one place.
        try {
            int ignored = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int firstKey = keyA;
            Throwable error;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = firstKey;
                    args[0] = seedB;
                    // The reflected Method is looked up once under a fixed integer key and then
                    // reused from ReflectionCache.cache on later calls; the same key is used again
                    // for seedA.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int mode = View.MeasureSpec.getMode(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(mode,
                                (char) (54146 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                11 - TextUtils.indexOf("", ""))).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // Calls "w" with seedB and keyA; the int it returns is either the output
                    // length itself or -1, which asks for the length to be read from the table.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break failed;
                }
                int lengthMissing;
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                // True only when length is -1. In that case the length is recomputed from
                // byteTable; otherwise the value from "w" is used unchanged.
                if ((lengthMissing ^ 1) == 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = decodeCounter + 3;
                        decodeToggle = step % 128;
                        int tableLength;
                        byte[] decodedTable;
                        int position;
                        // The parity of decodeCounter + 3 decides whether index 0 passes through
                        // "u". When the loop starts at 1, decodedTable[0] keeps its default of
                        // zero.
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                            position = 1;
                        } else {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                            position = 0;
                        }
                        for (; position < tableLength; position++) {
                            int innerStep = decodeCounter + 65;
                            decodeToggle = innerStep % 128;
                            int innerParity = innerStep % 2;
                            byte raw = table[position];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                            android.os.Process.getGidForName("") + 12)).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                // Each byte is sign-extended to int before being passed to "u",
                                // and the Byte it returns is unboxed into the new table.
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decodedTable[position] = value;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int secondKey = keyB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = secondKey;
                            args[0] = seedA;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        Color.rgb(0, 0, 0) + 16777227)).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        // The index comes from "w" applied to seedA and keyB, and it reads the
                        // untransformed byteTable. Only the low 8 bits of the long constant
                        // survive the casts, so the resulting length fits in a byte.
                        length = (byte) ((byte) (int) (rawTable[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (shortTable[seedA + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative length skips the whole build, and result[0] gets an empty
                // string.
                if (length > 0) {
                    int step = decodeToggle + 51;
                    decodeCounter = step % 128;
                    int start;
                    int offset;
                    if (step % 2 != 0) {
                        // The starting table position depends on the parity of decodeCounter + 51,
                        // and offset adds 1 when the length came from the table path.
                        start = (seedA >> length) / 4 % (int) (keyB & 0xd9ea148632bc2c2eL);
                        if (lengthMissing == 0) {
                            offset = 0;
                        } else {
                            offset = 1;
                        }
                    } else {
                        start = seedA + length - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL);
                        if (lengthMissing == 0) {
                            offset = 0;
                        } else {
                            offset = 1;
                        }
                    }
                    // charSlot carries the read position, the current character and the previous
                    // character between this method and the reflected "v" call.
                    charSlot.index = start + offset;
                    int thirdKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = thirdKey;
                        args[1] = seedC;
                        args[0] = charSlot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // "v" receives charSlot, seedC, keyC and sb and returns the StringBuilder
                        // to append to; it is expected to set charSlot.marker to the first
                        // character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    ((StringBuilder) appended).append(charSlot.marker);
                    // sortKey holds the previous character, so each new character is computed as a
                    // delta from it.
                    charSlot.sortKey = charSlot.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        int xorStep = decodeCounter + 29;
                        decodeToggle = xorStep % 128;
                        int xorParity = xorStep % 2;
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            // Builds an XORed copy of byteTable. Only whether that copy is null
                            // matters to what follows; the loop itself reads byteTable directly.
                            decodedTable[position] = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decodedTable;
                    }
                    int useBytes;
                    // The parity of decodeToggle + 73 picks between the byte table and the short
                    // table for the character loop.
                    if (table != null) {
                        int toggleStep = decodeToggle + 73;
                        decodeCounter = toggleStep % 128;
                        if (toggleStep % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because "v" already supplied one character. For example, length
                    // 3 runs positions 1 and 2, giving 3 characters in all.
                    charSlot.position = 1;
                    while (charSlot.position < length) {
                        if (useBytes != 0) {
                            // index is decremented after each read, so the table is walked
                            // backward from the start computed above.
                            byte value = (byte) (int) (byteTable[charSlot.index--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous character plus ((entry + increment)
                            // XOR mask), truncated to a char. The string is therefore a running
                            // sum, and one changed entry shifts every character after it.
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (value + increment) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[charSlot.index--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (value + increment) ^ mask));
                        }
                        sb.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        charSlot.position++;
                    }
                }
                // The string goes out through result[0] because the method returns void.
                result[0] = sb.toString();
                return;
            }
            // Reflection wraps exceptions thrown inside the called method, so the cause is
            // rethrown when there is one; otherwise the wrapper itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked exceptions leave unchanged through sneakyThrow, even though this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        int ignored = 2 % 2;
        int step = toggle + 3;
        int next = step % 128;
        counter = next;
        // The coordinate value that is accepted depends on the parity of toggle + 3: 6, which
        // matches the constructor's setting, for even steps and 48 for odd ones. Any other value
        // returns false.
        if (step % 2 != 0 ? coord != 48 : coord != 6) {
            return false;
        }
        next += 33;
        toggle = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        int ignored = 2 % 2;
        int current = counter;
        int step = current + 103;
        toggle = step % 128;
        int parity = step % 2;
        int nextStep = current + 97;
        toggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    @Override
    public final ECPoint getInfinity() {
        // Passes this in a one-element array so that readInfinity can return the instance's
        // infinity field.
        return (ECPoint) dispatch(new Object[]{this}, -1560133370, 1560133370, System.identityHashCode(this));
    }

    @Override
    public final int getFieldSize() {
        int ignored = 2 % 2;
        int step = counter + 93;
        toggle = step % 128;
        // The answer depends on the parity of counter + 93. With counter at its initial 0 the step
        // is 93, which is odd, so 193 is returned.
        return step % 2 == 0 ? 6468 : 193;
    }

    /**
     * Because of erasure, the cast to T is unchecked and the Throwable is rethrown as-is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
