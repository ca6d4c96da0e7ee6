/*
 * Defines a prime-field elliptic curve whose modulus, coefficients a and b, and order are each
 * rebuilt at load or construction time by running a char array through decryptInto and parsing the
 * resulting hex text as an unsigned BigInteger. The static block recovers the modulus once for the
 * class; each constructor call passes it to the AbstractCurve superclass, then decodes and sets
 * coefficientA, coefficientB, order, cofactor and coordinateSystem. Field elements come from
 * fromBigInteger, which packs the curve and value into an array and sends it through dispatch to
 * wrapElement; points come from createPoint as FpPoint objects bound to this curve. Most methods
 * also advance the shared static counters flowCounter and currentProtectedPackageId modulo 128 on
 * each call.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class PrimeCurve3
        extends Curve.AbstractCurve {
    /**
     * Used only by decryptInto, where each step writes the other one, and the final XOR pass
     * branches on the parity of a value derived from this counter.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * Substitution table for decryptInto; initStatics sets it, and when non-null each char is
     * remapped through a reflective call before any lookup.
     */
    private static char[] alphabet;
    /**
     * Converted by a reflective call inside decryptInto into the grid width used for all row and
     * column arithmetic.
     */
    private static char widthSeed;
    private static int currentProtectedPackageId = 1;
    /**
     * Shared by every instance; getFieldSize reports its bit length and the constructor hands it
     * to the superclass.
     */
    public static final BigInteger modulus;
    private static int flowCounter;
    /**
     * Created once per instance with null coordinates, so getInfinity returns the same object on
     * every call.
     */
    private FpPoint infinity = new FpPoint(this, null, null);

    static {
        // Must run first so alphabet and widthSeed are set before decryptInto reads them.
        initStatics();
        char[] encoded = {'\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\n', '\r', '\u363f', '\u363f',
                '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f',
                '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f', '\u363f',
                '\u363f', '\u363f'};
        // A measure spec built from size 0 and mode 0 is 0, so length is 32, matching the 32 chars
        // in encoded.
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 32;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The key is 98 minus the sign (-1, 0 or 1) of the packed list position.
        byte key = (byte) (98 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decryptInto(encoded, length, key, result);
        // Hex.decode turns the decoded text into bytes, and signum 1 makes BigInteger read them as
        // unsigned, so a set high bit never yields a negative modulus.
        byte[] bytes = Hex.decode(((String) result[0]).intern());
        modulus = new BigInteger(1, bytes);
        int counter = currentProtectedPackageId + 103;
        flowCounter = counter % 128;
        int parity = counter % 2;
    }

    // Routes a {curve, value} pair to the element factory.
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        // The selector, check and hash arguments play no part; the result is whatever wrapElement
        // builds from args.
        return wrapElement(args);
    }

    public PrimeCurve3() {
        // The superclass receives only the static modulus; the curve constants below are assigned
        // afterwards on this instance.
        super(modulus);
        char[] encodedA = {'\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\n', '\r', '\u35fc', '\u35fc',
                '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc',
                '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc', '\u35fc',
                '\r', '\t'};
        // lastIndexOf finds nothing in an empty string and returns -1, so lengthA is 32, matching
        // the 32 chars in encodedA.
        int lengthA = 31 - TextUtils.lastIndexOf("", '0');
        byte keyA = (byte) (31 - android.os.Process.getGidForName(""));
        Object[] resultA = new Object[1];
        decryptInto(encodedA, lengthA, keyA, resultA);
        byte[] bytesA = Hex.decode(((String) resultA[0]).intern());
        // fromBigInteger routes through dispatch, so coefficientA ends up as a Field128Element
        // holding the decoded value.
        this.coefficientA = fromBigInteger(new BigInteger(1, bytesA));
        char[] encodedB = {};
        // indexOf on an empty string returns -1, giving lengthB of 32.
        int lengthB = TextUtils.indexOf("", '0', 0) + 33;
        byte keyB = (byte) (MotionEvent.axisFromString("") + 122);
        Object[] resultB = new Object[1];
        decryptInto(encodedB, lengthB, keyB, resultB);
        byte[] bytesB = Hex.decode(((String) resultB[0]).intern());
        this.coefficientB = fromBigInteger(new BigInteger(1, bytesB));
        char[] encodedOrder = {};
        // A default delay below 65536 shifts to 0 here, giving lengthOrder of 32.
        int lengthOrder = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32;
        // resolveSize with a zero measure spec (unspecified mode) returns the requested size 0, so
        // keyOrder is 15.
        byte keyOrder = (byte) (15 - View.resolveSize(0, 0));
        Object[] resultOrder = new Object[1];
        decryptInto(encodedOrder, lengthOrder, keyOrder, resultOrder);
        byte[] bytesOrder = Hex.decode(((String) resultOrder[0]).intern());
        this.order = new BigInteger(1, bytesOrder);
        // A cofactor of 1 means the number of points on the curve equals order.
        this.cofactor = BigInteger.valueOf(1L);
        // supportsCoordinateSystem also compares its argument against 2 on one of its branches.
        this.coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve() {
        int unused = 2 % 2;
        // A fresh instance re-runs every decoding step in the constructor instead of copying this
        // object's fields.
        PrimeCurve3 copy = new PrimeCurve3();
        int counter = flowCounter + 25;
        currentProtectedPackageId = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return copy;
    }

    @Override
    public final int getFieldSize() {
        int unused = 2 % 2;
        int counter = currentProtectedPackageId + 25;
        flowCounter = counter % 128;
        int parity = counter % 2;
        // Reads the static modulus, so the result is the same for every instance.
        int bitLength = PrimeCurve3.modulus.bitLength();
        int next = flowCounter + 33;
        currentProtectedPackageId = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bitLength;
    }

    /**
     * args[0] must be a PrimeCurve3 and args[1] a BigInteger, or the casts throw
     * ClassCastException; the element is built from the value alone.
     */
    private static Object wrapElement(Object[] args) {
        PrimeCurve3 curve = (PrimeCurve3) args[0];
        BigInteger value = (BigInteger) args[1];
        int unused = 2 % 2;
        Field128Element element = new Field128Element(value);
        int counter = flowCounter + 99;
        currentProtectedPackageId = counter % 128;
        if (counter % 2 == 0) {
            int trap = 45 / 0;
        }
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement aX, FieldElement aY, boolean paramBoolean) {
        int unused = 2 % 2;
        // The boolean is handed to FpPoint unchanged along with the two coordinates and this
        // curve.
        FpPoint localPointImpl = new FpPoint(this, aX, aY, paramBoolean);
        int counter = currentProtectedPackageId + 9;
        flowCounter = counter % 128;
        int parity = counter % 2;
        return localPointImpl;
    }

    @Override
    public final ECPoint createPoint(FieldElement aX, FieldElement aY, FieldElement[] paramArrayOfFieldElement, boolean paramBoolean) {
        int unused = 2 % 2;
        // The extra field-element array is handed to FpPoint together with the affine pair and the
        // boolean.
        FpPoint localPointImpl = new FpPoint(this, aX, aY, paramArrayOfFieldElement, paramBoolean);
        int counter = flowCounter + 61;
        currentProtectedPackageId = counter % 128;
        int parity = counter % 2;
        return localPointImpl;
    }

    @Override
    public final ECPoint getInfinity() {
        int unused = 2 % 2;
        int counter = PrimeCurve3.flowCounter;
        int first = counter + 99;
        currentProtectedPackageId = first % 128;
        if (first % 2 == 0) {
            throw null;
        }
        // Returns the per-instance point created at construction, not a new one.
        FpPoint point = this.infinity;
        counter += 117;
        currentProtectedPackageId = counter % 128;
        if (counter % 2 == 0) {
            int trap = 71 / 0;
        }
        return point;
    }

    // Decodes an obfuscated string with a digraph substitution table and stores it in result[0].
    private static void decryptInto(char[] encoded, int length, byte key, Object[] result) {
        // The whole body sits in one try so any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            int unused = 2 % 2;
            // The cursor carries the pair index, the two chars and their rows and columns; it is
            // passed by reference to the reflective helpers, and its row and column fields are
            // only read in this method, never assigned.
            PairCursor state = new PairCursor();
            char[] table = PrimeCurve3.alphabet;
            Throwable failure;
            // Normal flow returns from inside this block; a failed reflective call breaks out of
            // it and lands on the cause-unwrapping code after it.
            decode: {
                // A null table skips remapping and the raw alphabet reference is kept.
                if (table != null) {
                    int counter = decodeCounter + 31;
                    decodeToggle = counter % 128;
                    int parity = counter % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int pos = 0; pos < tableLength; pos++) {
                        char source = table[pos];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) source};
                            // The method is looked up by a fixed int key, resolved once on a miss
                            // and cached; the width lookup below uses the same key, so whichever
                            // runs first fills the cache for both.
                            Object method = ClassResolver.cache.get(-61759546);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ClassResolver.resolve(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                                ClassResolver.cache.put(-61759546, method);
                            }
                            // invoke with a null receiver calls a static method, and the boxed
                            // result is unwrapped to a Character.
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[pos] = mappedChar;
                    }
                    int after = decodeCounter + 45;
                    decodeToggle = after % 128;
                    int afterParity = after % 2;
                    // Only the local copy is replaced; the static alphabet keeps its original
                    // chars.
                    table = mapped;
                }
                char seed = PrimeCurve3.widthSeed;
                char width;
                try {
                    Object[] callArgs = {(int) seed};
                    Object method = ClassResolver.cache.get(-61759546);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ClassResolver.resolve(indexOf,
                                (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class);
                        ClassResolver.cache.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Unlike the table loop, a failure here is unwrapped and rethrown at once
                    // instead of breaking out of the block.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves the last char without a partner, so it is shifted by key on
                // its own; for length 33, pairLength becomes 32 and decoded[32] = encoded[32] -
                // key.
                if (length % 2 != 0) {
                    int counter = decodeToggle + 103;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // Pairs are walked two chars at a time from index 0 up to the even pairLength.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of identical chars bypasses the table: each is shifted down by
                        // key.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        } else {
                            int computedColumn;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ClassResolver.cache.get(1683327277);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    char shift = (char) (54145 - KeyEvent.keyCodeFromString(""));
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ClassResolver.resolve(packedPositionType, shift,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ClassResolver.cache.put(1683327277, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the helper's column matches the second char's column, a second
                            // helper supplies the first index and the second is computed directly
                            // from row and column.
                            if (computedColumn == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ClassResolver.cache.get(2135900775);
                                    if (method == null) {
                                        int base = -16777216 - Color.rgb(0, 0, 0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ClassResolver.resolve(base,
                                                (char) (54146
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                11 - Color.red(0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassResolver.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Row-major index into the width-wide grid; with width 5, row 2
                                // and column 3 this is 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                int tailCounter = decodeToggle + 3;
                decodeCounter = tailCounter % 128;
                int tailParity = tailCounter % 2;
                int pos = 0;
                // decodeCounter does not change inside the loop, so step keeps one parity
                // throughout: with decodeCounter 0, step is 69 (odd) and every char is XORed with
                // 0x359a; an even step XORs only every 13th char with 0x2784.
                while (pos < length) {
                    int step = decodeCounter + 69;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        decoded[pos] ^= 0x2784;
                        pos += 13;
                        continue;
                    }
                    decoded[pos] ^= 0x359a;
                    pos++;
                }
                // The text goes out through result[0] because the method returns void; callers
                // cast it to String.
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break decode; the wrapped cause of a reflective failure is
            // rethrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only ends the method's flow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int paramInt) {
        int unused = 2 % 2;
        int counter = PrimeCurve3.currentProtectedPackageId;
        int first = counter + 17;
        flowCounter = first % 128;
        // Which value is accepted depends on the parity of first: 2 when it is even, 5 when it is
        // odd.
        if (first % 2 != 0 ? paramInt != 5 : paramInt != 2) {
            counter += 79;
            flowCounter = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Called from the static block before any decoding; sets an empty substitution table and the
     * width seed.
     */
    static void initStatics() {
        alphabet = new char[]{};
        widthSeed = '\u67e8';
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        // Packs this curve and the value for dispatch, which hands them to wrapElement, so the
        // result is a Field128Element.
        return (FieldElement) dispatch(new Object[]{this, value}, 1721641133, -1721641133, System.identityHashCode(this));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable with no runtime check, so a checked exception
        // propagates as though it were unchecked.
        throw (T) thrown;
    }
}
