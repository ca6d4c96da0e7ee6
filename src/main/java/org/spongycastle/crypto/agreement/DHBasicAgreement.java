/*
 * Performs basic Diffie-Hellman key agreement: init stores a DH private key and its domain
 * parameters, and calculateAgreement raises a peer's public value to that private exponent modulo
 * p. init must succeed before getFieldSize or calculateAgreement, because both read the stored
 * key. Error messages come from decryptString, which maps encoded characters through reflectively
 * loaded methods cached in ReflectionCache and mixes each value with mixKey. Static counters,
 * shared by every instance, are stepped modulo 128, and their parity picks between branches.
 * Failures are passed on through rethrow without being declared.
 */
package org.spongycastle.crypto.agreement;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.BasicAgreement;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.AsymmetricKeyParameter;
import org.spongycastle.crypto.params.DHParameters;
import org.spongycastle.crypto.params.DHPrivateKeyParameters;
import org.spongycastle.crypto.params.DHPublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class DHBasicAgreement
    implements BasicAgreement
{
    /**
     * tempCounter and tempState are read and written only by decryptString; pendingState and
     * stateCounter serve the other methods and the static initializer.
     */
    private static int tempCounter;
    private static int tempState = 1;
    private static int pendingState;
    /**
     * Set once by initMixKey and combined with fixed constants in both mixing branches of
     * decryptString.
     */
    private static long mixKey;
    /**
     * Lower bound of the peer public value check and the one result calculateAgreement refuses.
     */
    private static final BigInteger ONE;
    /**
     * Domain parameters taken from the private key in init; a peer public key must carry equal
     * parameters.
     */
    private DHParameters dhParams;
    /**
     * Stays null until init succeeds, so getFieldSize and calculateAgreement throw
     * NullPointerException before then.
     */
    private DHPrivateKeyParameters key;
    private static int stateCounter = 1;

    static {
        // Runs first so mixKey is set before any decryptString call can happen.
        initMixKey();
        ONE = BigInteger.valueOf(1L);
        int counter = pendingState + 115;
        stateCounter = counter % 128;
        int counterParity = counter % 2;
    }

    /**
     * Accepts a DHPrivateKeyParameters either directly or wrapped in ParametersWithRandom; only
     * the wrapped parameters are used and the random source is not kept. Any other key type ends
     * in IllegalArgumentException.
     */
    @Override
    public void init(CipherParameters key) {
        try {
            int parity = 2 % 2;
            AsymmetricKeyParameter keyParameter;
            if (key instanceof ParametersWithRandom) {
                int counter = pendingState + 35;
                stateCounter = counter % 128;
                // The parity of pendingState + 35 selects the branch.
                if (counter % 2 == 0) {
                    keyParameter = (AsymmetricKeyParameter) ((ParametersWithRandom) key).getParameters();
                    int trap = 50 / 0;
                } else {
                    keyParameter = (AsymmetricKeyParameter) ((ParametersWithRandom) key).getParameters();
                }
                int next = stateCounter + 1;
                pendingState = next % 128;
                int nextParity = next % 2;
            } else {
                // A value that is not an AsymmetricKeyParameter fails here with
                // ClassCastException.
                keyParameter = (AsymmetricKeyParameter) key;
            }
            if (keyParameter instanceof DHPrivateKeyParameters) {
                // The chained assignment stores the private key first, then reads its parameters
                // into dhParams, so both fields always come from the same key.
                this.dhParams = (this.key = (DHPrivateKeyParameters) keyParameter).getParameters();
                return;
            }
            // Reached only for a non-private key; the exception message is built by decryptString
            // from a seed derived from the touch slop.
            char[] encoded = {};
            int seed = 49597 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] out = new Object[1];
            decryptString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            int counter = stateCounter + 111;
            pendingState = counter % 128;
            int branch = counter % 2;
            // The exception is created through its String constructor by reflection and thrown,
            // then caught below.
            try {
                if (branch == 0) {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = new Object[0];
                args[0] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (Throwable e) {
                // A throwable from a reflective call may carry the real failure as its cause;
                // throwing the cause surfaces that failure. An IllegalArgumentException made from
                // a String alone has no cause, so it is thrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // rethrow lets the checked Throwable type escape a method that declares none.
            throw rethrow(throwable);
        }
    }

    // Decodes the given characters with the key and stores the resulting string in out[0].
    private static void decryptString(char[] encoded, int key, Object[] out) {
        // Works in two passes driven by sizePair.first: the first turns each input char into a
        // long via a reflected method and a mixing step, the second narrows each long to a char. A
        // failure in the first pass, or in the second pass's even-parity branch, breaks out of the
        // labelled block and is unwrapped after it.
        try {
            int parity = 2 % 2;
            // sizePair carries the cursor in first and the key in second, and is handed to every
            // reflected call.
            SizePair sizePair = new SizePair();
            sizePair.second = key;
            int length = encoded.length;
            // One slot per input char, filled by the first pass and read by the second.
            long[] results = new long[length];
            sizePair.first = 0;
            while (true) {
                Throwable failure;
                decode: {
                    // Once the cursor passes the end of the input the first pass is complete and
                    // the second one starts.
                    if (sizePair.first >= encoded.length) {
                        char[] decoded = new char[length];
                        // Resets the cursor so the second pass walks results from index 0.
                        sizePair.first = 0;
                        int counter = tempCounter + 83;
                        tempState = counter % 128;
                        int counterParity = counter % 2;
                        // Nothing in this method advances sizePair.first after the reset, so the
                        // loop moves on only through the reflected call made with sizePair.
                        while (sizePair.first < encoded.length) {
                            int step = tempCounter + 89;
                            tempState = step % 128;
                            if (step % 2 == 0) {
                                // The long is narrowed to int and then to char, keeping its low 16
                                // bits: 0x10041 becomes 0x41, the char 'A'.
                                decoded[sizePair.first] = (char) (int) results[sizePair.first];
                                try {
                                    Object[] args = {sizePair, sizePair};
                                    // Looks up the cached method by a fixed int key; on a miss the
                                    // class is loaded with three arguments computed from platform
                                    // calls, its two-Object method is found, and it is cached
                                    // under the same key so later calls skip the lookup.
                                    Object cached = ReflectionCache.methodCache.get(-463661606);
                                    if (cached == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        cached = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1,
                                                (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                                10 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-463661606, cached);
                                    }
                                    ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                throw null;
                            }
                            decoded[sizePair.first] = (char) (int) results[sizePair.first];
                            try {
                                Object[] args = {sizePair, sizePair};
                                Object cached = ReflectionCache.methodCache.get(-463661606);
                                if (cached == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    cached = ((Class) ReflectionCache.loadClass(offsetAfter,
                                            (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 54146),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-463661606, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                // Unwraps a reflective failure so the underlying exception is
                                // thrown rather than its wrapper.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // The decoded chars become the result string, handed back through out[0]
                        // because the method returns void.
                        out[0] = new String(decoded);
                        return;
                    }
                    // The parity of tempState + 109 picks how the reflected value is mixed: an odd
                    // counter takes the remainder modulo a mixKey-derived divisor, an even one
                    // takes an XOR with a mixKey-derived mask.
                    int counter = tempState + 109;
                    tempCounter = counter % 128;
                    if (counter % 2 != 0) {
                        int index = sizePair.first;
                        char ch = encoded[sizePair.first];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = sizePair;
                            args[1] = sizePair;
                            args[0] = (int) ch;
                            // The reflected method takes the char code plus sizePair twice and
                            // returns a Long; the int argument is boxed by invoke.
                            Object cached = ReflectionCache.methodCache.get(1805159722);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                        (char) (TextUtils.indexOf("", "", 0) + 54145),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(1805159722, cached);
                            }
                            value = (Long) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Java's % keeps the sign of value, so a stored result may be negative
                        // before the later narrowing to char.
                        results[index] = value % (mixKey + -9044651830294533745L);
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object cached = ReflectionCache.methodCache.get(-463661606);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                        (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            // Returns to the loop head after the cursor call so the next character
                            // is read.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        int index = sizePair.first;
                        char ch = encoded[sizePair.first];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = sizePair;
                            args[1] = sizePair;
                            args[0] = (int) ch;
                            Object cached = ReflectionCache.methodCache.get(1805159722);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (54145 - Color.green(0)),
                                        10 - android.os.Process.getGidForName("")))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(1805159722, cached);
                            }
                            value = (Long) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // XOR-mixing alternative to the remainder above, using the same reflected
                        // value.
                        results[index] = value ^ (mixKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object cached = ReflectionCache.methodCache.get(-463661606);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                        (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                        ExpandableListView.getPackedPositionType(0L) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Shared exit for first-pass failures: throws the wrapped cause when there is one,
                // otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the size of p in bytes, rounded up: a 2048-bit p gives (2048 + 7) / 8 = 256, and a
     * 1025-bit p gives 1032 / 8 = 129. It reads the stored private key, so init must come first.
     */
    @Override
    public int getFieldSize() {
        int parity = 2 % 2;
        int counter = stateCounter + 75;
        pendingState = counter % 128;
        int counterParity = counter % 2;
        int size = (this.key.getParameters().getP().bitLength() + 7) / 8;
        int next = stateCounter + 19;
        pendingState = next % 128;
        int nextParity = next % 2;
        return size;
    }

    /**
     * Computes y^x mod p for the peer value y and the stored private exponent x, after three
     * checks. Mismatched domain parameters, or a null or out-of-range y, give
     * IllegalArgumentException; a result of 1 gives IllegalStateException.
     */
    @Override
    public BigInteger calculateAgreement(CipherParameters pubKey) {
        try {
            int parity = 2 % 2;
            int counter = pendingState + 17;
            stateCounter = counter % 128;
            int counterParity = counter % 2;
            // A public key of any other type fails with ClassCastException before any check runs.
            DHPublicKeyParameters publicKey = (DHPublicKeyParameters) pubKey;
            Throwable failure;
            // Both sides must share the same domain parameters, as compared by
            // DHParameters.equals.
            if (publicKey.getParameters().equals(this.dhParams)) {
                int step = pendingState + 55;
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    this.dhParams.getP();
                    publicKey.getY();
                    ((Object) null).hashCode();
                    throw null;
                }
                BigInteger p = this.dhParams.getP();
                BigInteger peerY = publicKey.getY();
                // A null y skips the range check and falls through to the IllegalArgumentException
                // below.
                if (peerY != null) {
                    BigInteger one = ONE;
                    // Requires 1 < y < p - 1: for p = 23 only 2 through 21 pass, while y = 1 and y
                    // = 22 are rejected.
                    if (peerY.compareTo(one) > 0 && peerY.compareTo(p.subtract(one)) < 0) {
                        // With p = 23, x = 6 and y = 5, 5^6 = 15625 and 15625 mod 23 = 8, so 8 is
                        // the shared value.
                        BigInteger result = peerY.modPow(this.key.getX(), p);
                        // A shared value of 1 is refused, so only results other than 1 are
                        // returned.
                        if (!result.equals(one)) {
                            int next = pendingState + 5;
                            stateCounter = next % 128;
                            if (next % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return result;
                        }
                        // Builds the message for the IllegalStateException raised when the shared
                        // value is 1.
                        char[] encoded = {};
                        int seed = 16249 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] out = new Object[1];
                        decryptString(encoded, seed, out);
                        String message = ((String) out[0]).intern();
                        throw new IllegalStateException(message);
                    }
                }
                // Reached when y is null or outside the allowed range.
                char[] encoded = {};
                int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 277;
                Object[] out = new Object[1];
                decryptString(encoded, seed, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    failure = e;
                }
            } else {
                // Reached when the peer's domain parameters differ from the stored ones.
                char[] encoded = {};
                int seed = 61751 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decryptString(encoded, seed, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    failure = e;
                }
            }
            // Both IllegalArgumentException paths end here; the reflectively created exception has
            // no cause, so it is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called from the static initializer; decryptString depends on the value stored here.
     */
    static void initMixKey() {
        mixKey = -2488264304352871045L;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is unchecked, so the same throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t), which tells the
        // compiler the call site never completes normally.
        throw (T) exception;
    }
}
