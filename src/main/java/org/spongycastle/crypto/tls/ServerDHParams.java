/*
 * Holds a server's Diffie-Hellman public key for a TLS key exchange and converts it to and from
 * its wire form. `parse` reads three length-prefixed integers (p, g, then Ys) through
 * `TlsDHUtils`, validates the resulting key and wraps it, while `encode` writes the same three
 * values back in the same order. The constructor accepts only a non-null key and otherwise throws
 * an `IllegalArgumentException` whose message is produced by `decodeString`. The static counter
 * fields are shared by every method and rewritten on each call without changing any result, and
 * `rethrow` lets checked throwables leave methods that do not declare them.
 */
package org.spongycastle.crypto.tls;

import java.io.IOException;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.params.DHParameters;
import org.spongycastle.crypto.params.DHPublicKeyParameters;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class ServerDHParams
{

	/**
	 * Static counters and constants read by `decodeString` and advanced as the other methods run;
	 * none of them affects the key that is stored or written.
	 */
	private static int decodeState;
	private static int decodeCheck = 1;
	private static char keyChar = '\uc77d';
	private static int flowCheck = 1;
	private static long keyLong = -1881291483650439746L;
	private static int keyInt = -166967874;
	private static int flowState;

    /**
     * Set only by the constructor, which refuses null, so `encode` and `getPublicKey` can use it
     * without a null check.
     */
    protected DHPublicKeyParameters publicKey;

    public ServerDHParams(DHPublicKeyParameters publicKey)
    {
        try
        {
            // A null key is the only input that skips storing the field and reaches the exception
            // path below.
            if (publicKey != null)
            {
                this.publicKey = publicKey;
                int step = flowCheck + 109;
                flowState = step % 128;
                if (step % 2 != 0)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            char[] chars = {};
            char[] chars2 = {};
            // The offset, the mask and the three arrays are the inputs `decodeString` uses to
            // build the exception message.
            int offset = -1 - android.os.Process.getGidForName("");
            char[] chars3 = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char mask = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 50426);
            Object[] out = new Object[1];
            // `decodeString` returns its result through the one-element array, so `out[0]` holds
            // the message after this call.
            decodeString(chars, chars2, offset, chars3, mask, out);
            String message = ((String) out[0]).intern();
            int next = flowState + 55;
            flowCheck = next % 128;
            int parity = next % 2;
            int zero = 2 % 2;
            try
            {
                Object[] args = {message};
                // The exception is created reflectively and thrown at once, so the catch below
                // always runs.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable e)
            {
                // A reflective failure arrives wrapped, so its cause is rethrown. The
                // `IllegalArgumentException` itself has no cause and is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            // Passes any `Throwable`, checked or not, out of the constructor without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /*
     * Decodes an obfuscated string into obj[0]; the helper methods are looked up by
     * numeric id and cached in ReflectionCache.
     */
    private static void decodeString(char[] chars, char[] chars2, int i, char[] chars3, char c, Object[] obj) {
        // Builds a string one character at a time. For each index, helper methods compute a read
        // position and a write position from the shared `code` object and mix the two working
        // arrays. The updated entry is then XORed with the input character and the three key
        // constants.
        try {
            int zero = 2 % 2;
            ColorCode code = new ColorCode();
            int length1 = chars2.length;
            char[] cloneArray1 = new char[length1];
            int length2 = chars3.length;
            char[] cloneArray2 = new char[length2];

            // Works on copies so that the caller's arrays are never modified.
            System.arraycopy(chars2, 0, cloneArray1, 0, length1);
            System.arraycopy(chars3, 0, cloneArray2, 0, length2);
            cloneArray1[0] ^= c;
            cloneArray2[2] += (char) i;

            int resultLength = chars.length;
            char[] result = new char[resultLength];

            // `code.index` is both the loop counter and the state the helpers read, because each
            // helper receives `code` itself.
            code.index = 0;
            while (code.index < resultLength) {
                int step = decodeCheck + 73;
                decodeState = step % 128;
                int parity = step % 2;

                int readIndex;
                try {
                    Object[] args = {code};
                    // Each helper is fetched from `ReflectionCache` by its numeric id. On the
                    // first call it is loaded and looked up by signature, then stored, so later
                    // iterations reuse the cached `Method`.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    // The result of this helper is the position in the second working array that
                    // this iteration reads.
                    readIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // `Method.invoke` wraps a helper's exception, so its cause is rethrown to
                    // surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int writeIndex;
                try {
                    Object[] args = {code};
                    Object method = ReflectionCache.methods.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (54145 - KeyEvent.keyCodeFromString("")),
                                11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method);
                    }
                    // The result of this helper is the position in both working arrays that this
                    // iteration overwrites.
                    writeIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The first working array is read at `index % 4`, so only its first four entries
                // feed this product.
                int product = cloneArray1[code.index % 4] * 32718;
                char tableChar = cloneArray2[readIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = product;
                    args[0] = code;
                    // This helper takes `code`, the product and the table character and returns
                    // nothing. Any effect it has is on `code`, including the `tag` read below.
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(offsetAfter,
                                (char) (54144
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int product2 = cloneArray1[writeIndex] * 32718;
                char tableChar2 = cloneArray2[readIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = product2;
                    // This helper combines the second product with the table character into the
                    // character stored back below.
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) (54145 - View.combineMeasuredStates(0, 0)),
                                View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Writing back into both working arrays makes each later character depend on every
                // earlier iteration.
                cloneArray2[writeIndex] = mixed;
                cloneArray1[writeIndex] = code.tag;
                int position = code.index;
                char inputChar = chars[code.index];
                // Each constant is XORed with the same mask before use, and the whole value is cut
                // to a `char`, so only its low 16 bits reach the result.
                result[position] = (char) (int) (cloneArray1[writeIndex] ^ inputChar ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                code.index++;

                int next = decodeState + 81;
                decodeCheck = next % 128;
                int parity2 = next % 2;
            }

            // The finished characters become the string handed back through `obj[0]`.
            obj[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored key. The counter updates around the read do not change what is returned.
     */
    public DHPublicKeyParameters getPublicKey()
    {
        int zero = 2 % 2;
        int current = flowState;
        int step = current + 65;
        flowCheck = step % 128;
        int parity = step % 2;
        DHPublicKeyParameters key = this.publicKey;
        int next = current + 57;
        flowCheck = next % 128;
        int parity2 = next % 2;
        return key;
    }

    /**
     * Encode this {@link ServerDHParams} to an {@link OutputStream}.
     * 
     * @param output
     *            the {@link OutputStream} to encode to.
     */
    public void encode(OutputStream output)
        throws IOException
    {
        int zero = 2 % 2;
        int step = flowState + 29;
        flowCheck = step % 128;
        int parity = step % 2;

        // `publicKey` is non-null because the constructor accepts no null key.
        DHParameters dhParameters = publicKey.getParameters();
        BigInteger Ys = publicKey.getY();

        // The order p, g, Ys must match the order `parse` reads them in, or a round trip would
        // swap the values.
        TlsDHUtils.writeDHParameter(dhParameters.getP(), output);
        TlsDHUtils.writeDHParameter(dhParameters.getG(), output);
        TlsDHUtils.writeDHParameter(Ys, output);

        int next = flowState + 55;
        flowCheck = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Parse a {@link ServerDHParams} from an {@link InputStream}.
     * 
     * @param input
     *            the {@link InputStream} to parse from.
     * @return a {@link ServerDHParams} object.
     */
    public static ServerDHParams parse(InputStream input)
        throws IOException
    {
        // Reads three DH parameters in wire order and validates the public key before building the
        // object. If validation throws, no instance is created.
        int zero = 2 % 2;
        BigInteger p = TlsDHUtils.readDHParameter(input);
        BigInteger g = TlsDHUtils.readDHParameter(input);
        BigInteger Ys = TlsDHUtils.readDHParameter(input);

        // `validateDHPublicKey` is checked before the constructor, which then only has to reject
        // null.
        ServerDHParams params = new ServerDHParams(TlsDHUtils.validateDHPublicKey(new DHPublicKeyParameters(Ys, new DHParameters(p, g))));
        int step = flowCheck + 59;
        flowState = step % 128;
        if (step % 2 != 0)
        {
            int crash = 36 / 0;
        }
        return params;
    }

    /**
     * `T` is inferred as an unchecked type at each call site, and the erased cast rethrows the
     * original throwable unchanged. Declaring a return type lets callers write `throw
     * rethrow(...)`, so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
