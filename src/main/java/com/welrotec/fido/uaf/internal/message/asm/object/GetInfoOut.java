/*
 * Holds the authenticator list of a get-info response and writes it to JSON as one array under a
 * single key. Instances come only from newInstance, which calls the private constructor, and the
 * constructor rejects a null array with an IllegalArgumentException carrying a decoded message.
 * The key name and messages come from decodeString, which reads decodeKey, so the static
 * initializer calls initDecodeKey before any decode. The static counters flowState and flowCounter
 * are advanced modulo 128 by the methods, with their parity choosing between branches, and
 * decodeString advances scrambleIndexA and scrambleIndexB.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.message.asm.AsmResponseObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GetInfoOut implements AsmResponseObject
{
    private static int scrambleIndexA;

    private static int scrambleIndexB = 1;

    /**
     * Assigned only by initDecodeKey; decodeString XORs it with a fixed constant for CharPermuter
     * and passes it unchanged to each per-character step.
     */
    private static long decodeKey;

    private static int flowState = 1;

    private final static String KEY_AUTHENTICATORS;

    private static int flowCounter;

    static
    {
        initDecodeKey();

        char[] encoded = {};
        // Color.green(0) is 0, so the initial key passed here is 1.
        int initialKey = (1 - Color.green(0));

        Object[] args0 = new Object[1];

        decodeString(encoded, initialKey, args0);

        KEY_AUTHENTICATORS = ((String) args0[0]).intern();

        int n = flowState + 67;

        flowCounter = n % 128;

        if (n % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Non-null once constructed; the array is stored as passed, not copied, so later changes the
     * caller makes to it show through this object.
     */
    private final AuthenticatorInfo[] mAuthenticators;

    private GetInfoOut(final AuthenticatorInfo[] authenticators)
    {
        if (authenticators == null)
        {
            char[] arr = {};
            int initialKey = 1 - (ViewConfiguration.getScrollBarSize() >> 8);

            Object[] args2 = new Object[1];

            decodeString(arr, initialKey, args2);

            String s = ((String) args2[0]).intern();

            int j = 2 % 2;

            int h = flowState + 93;

            flowCounter = h % 128;

            throw new IllegalArgumentException(s);
        }
        else
        {
            // The array is stored only after the null check passes; its elements are not checked.
            mAuthenticators = authenticators;

            int n = flowCounter + 39;

            flowState = n % 128;
        }
    }

    public static GetInfoOut newInstance(final AuthenticatorInfo[] authenticators)
    {
        int l = 2 % 2;

        GetInfoOut object = new GetInfoOut(authenticators);

        int j = flowState + 103;

        flowCounter = j % 128;

        if (j % 2 != 0)
        {
            throw null;
        }
        else
        {
            return object;
        }
    }

    /**
     * Returns the stored array itself, so changing its elements changes what equals, hashCode and
     * toJson see.
     */
    public AuthenticatorInfo[] authenticators()
    {
        int l = 2 % 2;

        int j = flowState + 59;

        flowCounter = j % 128;

        AuthenticatorInfo[] infoArr = mAuthenticators;

        if (j % 2 != 0)
        {
            int k = 27 / 0;
        }

        return infoArr;
    }

    @Override
    public boolean equals(Object o)
    {
        int l = 2 % 2;

        int j = flowCounter + 99;

        int state = j % 128;

        flowState = state;

        if (j % 2 == 0)
        {
            throw null;
        }

        if (this == o)
        {
            state += 43;

            flowCounter = state % 128;

            if (state % 2 != 0)
            {
                throw null;
            }

            return true;
        }
        else if (!CompareUtils.isSameType(this, o))
        {
            return false;
        }
        else
        {
            // The cast is reached only after CompareUtils.isSameType has accepted o; the arrays
            // are then compared with CompareUtils.equals.
            final GetInfoOut other = (GetInfoOut) o;
            return CompareUtils.equals(mAuthenticators, other.mAuthenticators);
        }
    }

    @Override
    public int hashCode()
    {
        int k = 2 % 2;

        int n = flowCounter + 47;

        flowState = n % 128;

        // Hashes the same array that equals compares, so objects that are equal get equal hash
        // codes.
        int m = CompareUtils.hashCode(mAuthenticators);

        int l = flowState + 105;

        flowCounter = l % 128;

        if (l % 2 != 0)
        {
            throw null;
        }
        else
        {
            return m;
        }
    }

    /**
     * Serializes each authenticator through its own toJson into one array, then puts that array
     * into a new object under a key name decoded on this call.
     */
    @Override
    public FidoJson toJson()
    {
        int j = 2 % 2;

        int k = flowCounter + 123;

        flowState = k % 128;

        FidoJsonObject fidoJs = FidoJsonObject.newInstance();
        FidoJsonArray arr = FidoJsonArray.newInstance();
        AuthenticatorInfo[] authInfo = mAuthenticators;

        int length = authInfo.length;
        int idx = 0;

        while (idx < length)
        {
            int m = flowCounter + 121;

            flowState = m % 128;

            if (m % 2 == 0)
            {
                arr.add(authInfo[idx].toJson());
                idx += 28;
                continue;
            }

            // Elements are added in array order, and a null element fails at its toJson call.
            arr.add(authInfo[idx].toJson());
            idx++;
        }

        char[] encoded = {};
        int initialKey = (ViewConfiguration.getFadingEdgeLength() >> 16);

        initialKey++;

        Object[] args0 = new Object[1];
        decodeString(encoded, initialKey, args0);

        fidoJs.put(((String) args0[0]).intern(), arr);

        return fidoJs;
    }

    /**
     * CharPermuter.permuteChars turns the encoded data into a working array. Its first four
     * characters act as a seed that is never changed: each later character at index i is XORed
     * with the one at i % 4 and passed, with i - 4 and decodeKey, to a reflective step whose
     * result replaces it. For a 7-character array, indexes 4 to 6 are rewritten and a 3-character
     * string results.
     */
    private static void decodeString(final char[] data, final int initialKey, final Object[] result)
    {
        try
        {
            int k = (2 % 2);
            CharPermuter permuter = new CharPermuter();

            char[] decodedChars = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, data, initialKey);
            permuter.endIndex = 4;

            int p = scrambleIndexB + 117;

            scrambleIndexA = p % 128;

            // endIndex is never incremented in this method, so the loop depends on the reflective
            // call below, which receives the permuter, to advance it.
            while (permuter.endIndex < decodedChars.length)
            {
                int q = scrambleIndexA + 117;

                scrambleIndexB = q % 128;

                // startIndex is the position the rewritten character will have in the output
                // string, once the four seed characters are dropped.
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                long mixed = decodedChars[permuter.endIndex] ^ decodedChars[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long key = decodeKey;
                char value;

                try
                {
                    Object[] args0 = new Object[3];
                    args0[2] = key;
                    args0[1] = start;
                    args0[0] = mixed;
                    java.lang.Object cached = ReflectionCache.cache.get(457956036);
                    if (cached == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int a = 1 - Long.compare(elapsedRealtime, 0L);
                        char b = (char) (Long.compare(globalActionKeyTimeout, 0L) + 54144);
                        int c = View.MeasureSpec.getSize(0) + 11;
                        Class clz = (Class) ReflectionCache.loadClass(a, b, c);
                        Method m = clz.getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, m);
                        cached = m;
                    }
                    value = (Character) ((Method) cached).invoke(null, args0);
                }
                catch (Throwable exception)
                {
                    Throwable cause = exception.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw exception;
                }

                decodedChars[index] = value;

                try
                {
                    Object[] args1 = {permuter, permuter};
                    java.lang.Object cached = ReflectionCache.cache.get(-40014884);
                    if (cached == null) {
                        int d = (ViewConfiguration.getTouchSlop() >> 8);
                        char e = (char) (54144 - ImageFormat.getBitsPerPixel(0));
                        float minVolume = AudioTrack.getMinVolume();
                        int f = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Class clz = (Class) ReflectionCache.loadClass(d, e, f);
                        Method m = clz.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, m);
                        cached = m;
                    }
                    ((Method) cached).invoke(null, args1);
                }
                catch (Throwable exception)
                {
                    Throwable cause = exception.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw exception;
                }
            }

            // The four seed characters are dropped from the result; an array shorter than four
            // characters makes this String constructor throw.
            result[0] = new String(decodedChars, 4, decodedChars.length - 4);
        }
        catch (Throwable exception)
        {
            throw rethrow(exception);
        }
    }

    /**
     * Must run before any decodeString call; the static initializer calls it first.
     */
    static void initDecodeKey()
    {
        decodeKey = -8855137492595604293L;
    }

    /**
     * The unchecked cast lets checked Throwables leave decodeString undeclared; the method never
     * returns, and its return type only serves "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception)
            throws T
    {
        throw (T) exception;
    }

}
