/*
 * Defines a curve whose parameters are fixed when it is built: the constructor passes 113, 9, 0, 0
 * to the base class, then turns three encoded character arrays into hex strings through
 * decodeChars. The first two become coefficientA and coefficientB by way of fromBigInteger, and
 * the third becomes order. Points are made by createPoint, which wraps the coordinates in
 * ProjectivePoint2 objects bound to this curve, while getInfinity hands back one stored instance
 * per curve. All instances share the static counters, which most methods rewrite on each call.
 * cloneCurve builds a copy through newInstance.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class CurveProvider extends Curve.CurveBase {
    /**
     * Shared by every instance and every method; each update stores a value reduced mod 128, so
     * the counters stay within 0 to 127.
     */
    private static int counterH = 0;
    private static int counterO = 1;
    /**
     * Passed unchanged as the second argument of the per-character transform in decodeChars.
     */
    private static int seedValue = 1202472632;
    private static int cursorA = 0;
    private static int cursorB = 1;

    /**
     * Runs the constructor again instead of copying fields, so the copy decodes its own parameters
     * and gets its own infinity point; only objArr[0] is read, and only for its cast.
     */
    public static Object newInstance(Object[] objArr, int hashCode, int mask, int identity) {
        CurveProvider source = (CurveProvider) objArr[0];
        int zero = 2 % 2;
        CurveProvider copy = new CurveProvider();
        int step = counterH + 81;
        counterO = step % 128;
        int parity = step % 2;
        return copy;
    }

    public CurveProvider() {
        super(113, 9, 0, 0);
        char[] cArr = {};
        // Any key code below 2^16 shifts to 0 here, giving 67.
        int shiftA = (KeyEvent.getMaxKeyCode() >> 16) + 67;
        int rotationA = (android.os.Process.myPid() >> 22) + 10;
        float minVolume = AudioTrack.getMinVolume();
        // Subtracts the sign of the minimum volume, so a minimum of 0.0 gives 30 and a positive
        // one gives 29.
        int lengthA = 30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] obj = new Object[1];
        decodeChars(cArr, shiftA, rotationA, true, lengthA, obj);
        // decodeChars must have filled obj[0] before this line, because the cast and Hex.decode
        // read that slot directly.
        byte[] decode = Hex.decode(((String) obj[0]).intern());
        // The signum 1 reads the bytes as unsigned, so a leading byte of 0xFF counts as 255 rather
        // than making the value negative.
        coefficientA = fromBigInteger(new BigInteger(1, decode));
        char[] cArr2 = {};
        int shiftB = 67 - ((android.os.Process.getThreadPriority(0) + 20) >> 6);
        int rotationB = (KeyEvent.getMaxKeyCode() >> 16) + 6;
        int lengthB = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
        obj = new Object[1];
        decodeChars(cArr2, shiftB, rotationB, false, lengthB, obj);
        decode = Hex.decode(((String) obj[0]).intern());
        coefficientB = fromBigInteger(new BigInteger(1, decode));
        char[] cArr3 = {};
        int shiftC = (ViewConfiguration.getWindowTouchSlop() >> 8) + 64;
        int rotationC = 14 - android.os.Process.getGidForName("");
        int lengthC = 30 - (KeyEvent.getMaxKeyCode() >> 16);
        obj = new Object[1];
        decodeChars(cArr3, shiftC, rotationC, true, lengthC, obj);
        decode = Hex.decode(((String) obj[0]).intern());
        // The order stays a plain BigInteger and does not go through fromBigInteger.
        order = new BigInteger(1, decode);
        cofactor = BigInteger.valueOf(2L);
        // supportsCoordinateSystem accepts 6, which matches this value.
        coordinateSystem = 6;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        int zero = 2 % 2;
        // Wraps the value as given; this method does not reduce it.
        BigIntegerFieldElement bigIntegerFieldElement = new BigIntegerFieldElement(bigInteger);
        int step = counterH + 105;
        counterO = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        } else {
            return bigIntegerFieldElement;
        }
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        int zero = 2 % 2;
        // Binds the point to this curve so that later point arithmetic can reach the curve's
        // coefficients.
        ProjectivePoint2 point = new ProjectivePoint2(this, fieldElement, fieldElement2, z);
        int step = counterO + 75;
        counterH = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        int zero = 2 % 2;
        ProjectivePoint2 point = new ProjectivePoint2(this, fieldElement, fieldElement2, fieldElementArr, z);
        int step = counterO + 97;
        counterH = step % 128;
        int parity = step % 2;
        return point;
    }

    /**
     * Field initializers run after super() returns but before the constructor body, so this point
     * exists before the coefficients are set.
     */
    private ProjectivePoint2 infinityPoint = new ProjectivePoint2(this, null, null);

    @Override
    public final ECPoint getInfinity() {
        int zero = 2 % 2;
        int step = counterH + 65;
        int next = counterO = step % 128;
        int parity = step % 2;
        // Every call returns this same instance, so callers can compare it by reference.
        ProjectivePoint2 infinity = this.infinityPoint;
        int nextStep = next + 13;
        counterH = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return infinity;
    }

    // Builds a string from the encoded chars through reflectively resolved helpers, then rotates and optionally reverses it.
    private static void decodeChars(char[] cArr, int shift, int rotation, boolean reverse, int length, Object[] objArr) {
        try {
            int zero = 2 % 2;
            PointState pointState = new PointState();
            // The output always has exactly length characters, and cArr must hold at least length
            // entries because each index from 0 to length minus 1 is read.
            char[] cArr2 = new char[length];
            pointState.offset = 0;
            int startStep = cursorA + 49;
            cursorB = startStep % 128;
            int startParity = startStep % 2;
            Throwable failure;
            decode:
            while (true) {
                // Neither loop increments offset itself, so progress depends on the reflective
                // call made with pointState changing pointState.offset.
                if (pointState.offset >= length) {
                    if (rotation > 0) {
                        pointState.width = rotation;
                        char[] cArr3 = new char[length];
                        System.arraycopy(cArr2, 0, cArr3, 0, length);
                        // Moves the first width characters to the end and the rest to the front.
                        // For example, "abcde" with rotation 2 becomes "cdeab". A rotation larger
                        // than length would give arraycopy a negative count.
                        System.arraycopy(cArr3, 0, cArr2, length - pointState.width, pointState.width);
                        System.arraycopy(cArr3, pointState.width, cArr2, 0, length - pointState.width);
                    }
                    if (reverse) {
                        int step = cursorB + 47;
                        cursorA = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        pointState.offset = 0;
                        int resetStep = cursorB + 1;
                        cursorA = resetStep % 128;
                        int resetParity = resetStep % 2;
                        while (pointState.offset < length) {
                            int loopStep = cursorA + 55;
                            cursorB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Mirrors the array, so "cdeab" becomes "baedc"; offset was reset to 0
                            // above so this walk starts from the first slot.
                            reversed[pointState.offset] = cArr2[(length - pointState.offset) - 1];
                            try {
                                Object[] args = {pointState, pointState};
                                // Resolved methods are cached by integer key, so the class is
                                // loaded only once. This key is shared with the main loop below,
                                // and whichever loop runs first fills it.
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int classKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                                    char classChar = (char) (54145 - KeyEvent.keyCodeFromString(""));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        cArr2 = reversed;
                    }
                    objArr[0] = new String(cArr2);
                    return;
                }
                int charStep = cursorA + 7;
                cursorB = charStep % 128;
                int charParity = charStep % 2;
                pointState.height = cArr[pointState.offset];
                // Adds the fixed shift before the transform; with shift 67, an encoded value of 10
                // becomes 77.
                cArr2[pointState.offset] = (char) (shift + pointState.height);
                int index = pointState.offset;
                char shifted = cArr2[index];
                int seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The invoked method must return a Character, because the cast unboxes it
                    // straight into the output slot.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                cArr2[index] = charValue;
                try {
                    Object[] args = {pointState, pointState};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Goes on to the next character only when the advancing call succeeds; any
                    // failure falls through to the break below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in an InvocationTargetException, so
            // the inner cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The outer catch also receives the cause thrown above and passes it on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        int zero = 2 % 2;
        boolean z = true;
        // Coordinate system 6 always returns true here, matching the constructor's setting.
        if (i != 6) {
            int current = counterH;
            int step = current + 25;
            counterO = step % 128;
            if (step % 2 != 0) {
                z = false;
            }
            current += 91;
            counterO = current % 128;
            if (current % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return z;
        }
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        int zero = 2 % 2;
        int current = counterO;
        int step = current + 83;
        counterH = step % 128;
        int parity = step % 2;
        int nextStep = current + 61;
        counterH = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    @Override
    public final int getFieldSize() {
        int zero = 2 % 2;
        int step = counterH + 17;
        int next = counterO = step % 128;
        int parity = step % 2;
        int nextStep = next + 11;
        counterH = nextStep % 128;
        int nextParity = nextStep % 2;
        // Matches the first value passed to the base constructor.
        return 113;
    }

    @Override
    public final Curve cloneCurve() {
        // The hash and identity arguments are computed from this instance but do not affect the
        // copy newInstance returns.
        return (Curve) newInstance(new Object[]{this}, 1530255287, -1530255287, System.identityHashCode(this));
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception leaves the method without
        // being declared. The RuntimeException return type lets callers write throw rethrow(...),
        // although the method never returns normally.
        throw (T) thrown;
    }
}
