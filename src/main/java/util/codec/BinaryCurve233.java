/*
 * Defines a binary-field elliptic curve with field size 233, coefficients a = 0 and b = 1 and
 * cofactor 4. Its group order is built at construction time by decoding the lookupChars table into
 * a hex string. decodeString turns a slice of that table into text through three reflectively
 * loaded per-character methods cached in ReflectionCache, then rotates, reverses and shifts the
 * result as its params ask. The factory overrides hand out CurvePoint, BinaryFieldElement6 and
 * ProjectiveCoordinates objects tied to this curve, and most methods step the static counters
 * stateIndex and stateCounter, which all instances share.
 */
package util.codec;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BinaryCurve233 extends Curve.CurveBase {
    /**
     * Shared by every instance and every thread; each update stores a sum modulo 128 of
     * non-negative values, so the counters stay within 0 to 127.
     */
    private static int decodeIndex;
    private static int decodeCounter = 1;
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * Encoded source for decodeString; the constructor reads all 58 entries as one slice.
     */
    private static char[] lookupChars = {'\ua823', '\ua802', '\ua87b', '\ua87a', '\ua805', '\ua80c', '\ua804', '\ua87c', '\ua87d',
            '\ua800', '\ua800', '\ua87b', '\ua805', '\ua804', '\ua802', '\ua80d', '\ua80c', '\ua803', '\ua878',
            '\ua87a', '\ua87c', '\ua806', '\ua80d', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
            '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
            '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
            '\ua809', '\ua80a', '\ua80e', '\ua807', '\ua805', '\ua802', '\ua87b', '\ua804', '\ua80c'};
    /**
     * Created once per curve with null coordinates and returned by getInfinity, so repeated calls
     * yield the same object.
     */
    private CurvePoint infinityPoint = new CurvePoint(this, null, null);

    /**
     * Forwards the argument array to checkFlag and returns its result, which isKoblitz unboxes as
     * a Boolean.
     */
    public static Object invokeDispatch(Object[] params, int tag, int mask, int factor) {
        return checkFlag(params);
    }

    public BinaryCurve233() {
        super(233, 74, 0, 0);
        coefficientA = fromBigInteger(BigInteger.valueOf(0L));
        coefficientB = fromBigInteger(BigInteger.valueOf(1L));
        // Offset 0 and length 58 take the whole table, and shift 0 skips the shift pass. Rotation
        // 21 moves the first 21 characters to the end, with split = 58 - 21 = 37.
        int[] params = {0, 58, 0, 21};
        // One flag per decoded character, 58 in all: 1 selects method C and 0 selects method A in
        // decodeString's unmixing pass, so the array must be at least as long as the slice.
        byte[] mask = {1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0};
        // decodeString returns nothing and writes its string into slot 0 of this array.
        Object[] decoded = new Object[1];
        decodeString(params, mask, false, decoded);
        byte[] orderBytes = Hex.decode(((String) decoded[0]).intern());
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a set high bit in the
        // first byte cannot make the order negative.
        order = new BigInteger(1, orderBytes);
        cofactor = BigInteger.valueOf(4L);
        // supportsCoordinateSystem accepts only this same value, 6.
        coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve() {
        int ignored = 2 % 2;
        // Builds a fresh curve rather than copying fields, so the order string is decoded again
        // for each clone.
        BinaryCurve233 curve = new BinaryCurve233();
        int counter = stateIndex + 25;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return curve;
    }

    @Override
    public final PointMultiplier createDefaultMultiplier() {
        int ignored = 2 % 2;
        ProjectiveCoordinates coordinates = new ProjectiveCoordinates();
        int counter = stateCounter + 49;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return coordinates;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        int ignored = 2 % 2;
        // Wraps the integer in this curve's field element type; the constructor calls this for a
        // and b before order and cofactor are assigned.
        BinaryFieldElement6 element = new BinaryFieldElement6(bigInteger);
        int counter = stateIndex + 33;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement fe, FieldElement fe2, boolean zipEncoded) {
        int ignored = 2 % 2;
        // Binds the point to this curve and hands the flag to CurvePoint unchanged.
        CurvePoint point = new CurvePoint(this, fe, fe2, zipEncoded);
        int counter = stateIndex + 79;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int quotient = 28 / 0;
        }
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] fieldElements, boolean zipEncoded) {
        int ignored = 2 % 2;
        // Passes the extra field elements straight to CurvePoint along with x, y and the flag.
        CurvePoint point = new CurvePoint(this, x, y, fieldElements, zipEncoded);
        int counter = stateIndex + 99;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return point;
    }

    @Override
    public final ECPoint getInfinity() {
        int ignored = 2 % 2;
        int counter = stateIndex + 21;
        int next = stateCounter = counter % 128;
        int parity = counter % 2;
        // Returns the instance made at field initialisation rather than allocating a new point.
        CurvePoint infinity = this.infinityPoint;
        int step = next + 83;
        stateIndex = step % 128;
        int stepParity = step % 2;
        return infinity;
    }

    /**
     * Decodes a slice of lookupChars; params holds offset, length, shift and rotation,
     * mask selects the per-character transform and reverse flips the result.
     */
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] results) {
        try {
            int ignored = 2 % 2;
            // The cursor carries the current position through the loops and is also handed to the
            // reflective method B.
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = BinaryCurve233.lookupChars;
            Throwable failure;
            decode: {
                // Every character of the whole table goes through method x before the slice is
                // taken, so offset and length index the transformed array, not the raw one.
                if (source != null) {
                    int counter = decodeIndex + 49;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    int sourceLength = source.length;
                    char[] unmasked = new char[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        char encoded = source[k];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) encoded};
                            // Each method is looked up once and cached under a fixed integer key,
                            // so later characters and later calls reuse the same Method object.
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) ((android.os.Process.myPid() >> 22) + 54145),
                                        TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // Any failure, including the InvocationTargetException that invoke
                            // wraps around an error, is saved and the labelled block is left, so
                            // the code after the block unwraps and rethrows it.
                            failure = e;
                            break decode;
                        }
                        unmasked[k] = decoded;
                    }
                    source = unmasked;
                }
                char[] chars = new char[length];
                // Throws if offset + length runs past the table, or if length is negative.
                System.arraycopy(source, offset, chars, 0, length);
                // Each output character depends on its encoded character and on the previous
                // output character, so this pass must run in order from position 0.
                if (mask != null) {
                    int counter = decodeCounter + 113;
                    decodeIndex = counter % 128;
                    int parity = counter % 2;
                    char[] unmixed = new char[length];
                    cursor.position = 0;
                    // Zero stands in as the previous value for the first character only.
                    char previous = '\0';
                    while (true) {
                        if (cursor.position >= length) {
                            chars = unmixed;
                            break;
                        }
                        int step = decodeIndex + 101;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        // mask is indexed by position, so it needs at least length entries or this
                        // throws.
                        if (mask[cursor.position] == 1) {
                            int branch = decodeCounter + 49;
                            decodeIndex = branch % 128;
                            int branchParity = branch % 2;
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1,
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmixed[position] = decoded;
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                            11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Unlike the other two reflective calls, a failure here is thrown
                                // at once, unwrapped to its cause when invoke wrapped it.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            unmixed[position] = decoded;
                        }
                        // The value just written becomes previous for the next position, chaining
                        // each character to the one before it.
                        previous = unmixed[cursor.position];
                        try {
                            // Nothing else in this loop changes cursor.position, so the loop ends
                            // only through method B, which receives the cursor as both arguments.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        TextUtils.lastIndexOf("", '0', 0) + 12))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. rotation must not exceed length, or split turns negative and arraycopy
                // throws.
                if (rotation > 0) {
                    int counter = decodeCounter + 27;
                    decodeIndex = counter % 128;
                    int parity = counter % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // The constructor passes false, so this pass does not run when the curve order is
                // decoded.
                if (reverse) {
                    int counter = decodeCounter + 45;
                    decodeIndex = counter % 128;
                    char[] reversed;
                    if (counter % 2 != 0) {
                        reversed = new char[length];
                        cursor.position = 1;
                    } else {
                        reversed = new char[length];
                        cursor.position = 0;
                    }
                    while (cursor.position < length) {
                        int step = decodeIndex + 27;
                        decodeCounter = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            reversed[cursor.position] = chars[length >>> cursor.position >> 1];
                            next = cursor.position;
                        } else {
                            reversed[cursor.position] = chars[length - cursor.position - 1];
                            next = cursor.position + 1;
                        }
                        cursor.position = next;
                    }
                    chars = reversed;
                }
                // Skipped when shift is 0, as in the constructor; the odd-step branch lowers each
                // character by params[2], the same value as shift.
                if (shift > 0) {
                    cursor.position = 0;
                    while (cursor.position < length) {
                        int step = decodeIndex + 9;
                        decodeCounter = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            chars[cursor.position] = (char) (chars[cursor.position] + params[2]);
                            next = cursor.position >>> 1;
                        } else {
                            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                            next = cursor.position + 1;
                        }
                        cursor.position = next;
                    }
                }
                // The string reaches the caller only through results[0].
                results[0] = new String(chars);
                return;
            }
            // Failures saved from the reflective calls arrive wrapped, so the cause is thrown when
            // there is one, and the outer catch passes everything on through rethrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler this path ends; rethrow itself
            // never returns normally.
            throw rethrow(thrown);
        }
    }

    private static Object checkFlag(Object[] args) {
        // Returns true whatever the instance, after stepping the shared counters; the cast still
        // throws ClassCastException if args[0] is not a BinaryCurve233.
        BinaryCurve233 instance = (BinaryCurve233) args[0];
        int ignored = 2 % 2;
        int counter = stateCounter + 83;
        int next = stateIndex = counter % 128;
        int parity = counter % 2;
        int step = next + 103;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return true;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        int ignored = 2 % 2;
        int counter = BinaryCurve233.stateCounter;
        int step = counter + 117;
        stateIndex = step % 128;
        int parity = step % 2;
        // Only the value set in the constructor is accepted; any other value returns false before
        // the second counter update.
        if (coordinateSystem != 6) {
            return false;
        }
        counter += 49;
        stateIndex = counter % 128;
        int nextParity = counter % 2;
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        // The answer comes from checkFlag through invokeDispatch, so a BinaryCurve233 always
        // reports true here.
        return (Boolean) invokeDispatch(new Object[]{this}, -2138417832, 2138417832, System.identityHashCode(this));
    }

    @Override
    public final int getFieldSize() {
        int ignored = 2 % 2;
        int counter = stateCounter + 19;
        int next = stateIndex = counter % 128;
        int parity = counter % 2;
        int step = next + 45;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Matches the 233 passed as the first argument to the base constructor.
        return 233;
    }

    // Lets checked throwables pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged
        // while callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
