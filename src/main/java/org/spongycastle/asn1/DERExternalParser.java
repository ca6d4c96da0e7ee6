/*
 * Wraps an ASN1StreamParser that is positioned on the contents of an EXTERNAL value. Callers can
 * pull its components one at a time with readObject, or load the whole value as a DERExternal
 * built from the remaining vector. Both paths consume the same parser, so each continues from
 * wherever the other stopped. toASN1Primitive goes through getLoadedObject and turns an
 * IOException or IllegalArgumentException into an unchecked ASN1ParsingException, whose message
 * text comes from decryptString. The static int fields are modulo-128 counters that each method
 * rewrites; in the public methods they never change the returned value.
 */
package org.spongycastle.asn1;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Explicit DER encoding parser for the ASN.1 EXTERNAL type.
 */
public class DERExternalParser
    implements ASN1Encodable, InMemoryRepresentable
{
    /**
     * The only source for every read. It is assigned only in the constructor, so whatever one
     * method consumes is gone for the next.
     */
    private ASN1StreamParser _parser;
    /**
     * stateE and stateH are each rewritten from the other plus a constant, modulo 128, so both
     * stay in 0..127.
     */
    private static int stateE=0;
    /**
     * Round key material for decryptString. keyB and keyD are XORed with a long constant and
     * narrowed to char before use, while keyA and keyC go in unchanged.
     */
    private static char keyA='\u7e10';
    private static char keyB='\udbc8';
    private static char keyC='\u1b17';
    private static char keyD='\u814a';
    private static int stateH = 1;

    /**
     * In decryptString, the parity of counterLow + 3 picks how each pair of input chars is loaded.
     */
    private static int counterLow = 1;

    private static int counterHigh = 0;
    public DERExternalParser(
        ASN1StreamParser parser)
    {
        this._parser = parser;
    }

    public ASN1Encodable readObject()
        throws IOException
    {
        int zero = 2 % 2;
        int next = stateE + 47;
        stateH = next % 128;
        int parity = next % 2;
        // Returns the parser's next object directly, with no wrapping or validation.
        ASN1Encodable readObject =  _parser.readObject();
        next = stateH + 109;
        stateE = next % 128;
        parity = next % 2;
        return readObject;
    }

    @Override
    public ASN1Primitive getLoadedObject()
        throws IOException
    {
        int zero = 2 % 2;
        DERExternal external;
        try
        {
            // readVector consumes every object still left in the parser. An
            // IllegalArgumentException thrown while building the DERExternal from them is rethrown
            // as the checked ASN1Exception, with the original kept as the cause.
            external = new DERExternal(_parser.readVector());
        }
        catch (IllegalArgumentException e)
        {
            throw new ASN1Exception(e.getMessage(), e);
        }
        int next = stateE + 91;
        stateH = next % 128;
        int parity = next % 2;
        return external;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        int next = stateH + 119;
        stateE = next % 128;
        int parity = next % 2;
        ASN1Primitive loadedObject;
        try
        {
            // toASN1Primitive cannot declare IOException, so both failure kinds from loading are
            // wrapped in an unchecked ASN1ParsingException below.
            loadedObject = getLoadedObject();
        }
        catch (IOException e)
        {
            char[] charArray = {};
            int length = 23 - ImageFormat.getBitsPerPixel(0);
            Object[] objectList = new Object[1];
            // decryptString writes its result into objectList[0]. The intern call makes repeated
            // failures share one String instance.
            decryptString(charArray, length, objectList);
            String stringA = ((String) objectList[0]).intern();
            throw new ASN1ParsingException(stringA, e);
        }
        catch (IllegalArgumentException e)
        {
            char[] charArray = {};
            // Shifting the edge slop right by 16 gives 0 for any value below 65536, and then
            // length is 24.
            int length = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] objectList = new Object[1];
            decryptString(charArray, length, objectList);
            String stringA = ((String) objectList[0]).intern();
            throw new ASN1ParsingException(stringA, e);
        }
        next = stateH + 23;
        stateE = next % 128;
        parity = next % 2;
        return loadedObject;
    }

    // Decodes an encoded string literal and stores the result in outzz[0].
    private static void decryptString(final char[] in, final int length, final Object[] outzz) {
        try {
            int zero = 2 % 2;
            // The Counter is handed to the reflective advance call at the end of each pass. That
            // call is the only thing that moves i.count forward.
            final Counter i = new Counter();
            final char[] chars = new char[in.length];
            i.count = 0;
            // Each pass decodes two chars together through 16 rounds, writing back into the same
            // two output positions. When the else branch runs, the input length must be even.
            char[] pair = new char[2];
            while (i.count < in.length) {
                int next = counterLow + 3;
                counterHigh = next % 128;
                int parity = next % 2;
                int sum = 58224;
                int round;
                if (parity != 0) {
                    pair[1] = in[i.count];
                    pair[0] = in[i.count / 0];
                    round = 1;
                } else {
                    pair[0] = in[i.count];
                    pair[1] = in[i.count + 1];
                    round = 0;
                }
                // sum starts at 58224 and drops by 40503 each round, so round 1 uses 58224, round
                // 2 uses 17721 and round 3 uses -22782.
                while (round < 16) {
                    next = counterHigh + 73;
                    counterLow = next % 128;
                    parity = next % 2;
                    char right = pair[1];
                    char left = pair[0];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                    // key).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char roundKey = keyC;
                    char newRight;
                    try {
                        // Both half-rounds share cache key -37219015, so the method is loaded and
                        // looked up once, on first use, and reused from then on.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, (int) right, mixed, shifted, (int) roundKey);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the real error
                        // instead.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half is replaced before the left half's mix is computed, so the
                    // second half-round works on the new right value.
                    pair[1] = newRight;
                    left = pair[0];
                    mixed = newRight + sum ^ (newRight << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                    shifted = newRight >>> 5;
                    roundKey = keyA;
                    char newLeft;
                    try {
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                    (char) (View.getDefaultSize(0, 0) + 54145),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, (int) left, mixed, shifted, (int) roundKey);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                    round++;
                }
                // Output chars land at the same indices that the pair was read from.
                chars[i.count] = pair[0];
                chars[i.count + 1] = pair[1];
                // advances the counter to the next pair
                try {
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char base = (char) (android.os.Process.getGidForName("") + 54146);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(offset, base,
                                10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, i, i);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length must not exceed in.length. Only the first length chars become the string.
            outzz[0] = new String(chars, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(...) and satisfy
     * definite-return checks.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
