/*
 * Holds an ASM response message made of a required status code plus optional response data and
 * extensions, and turns it into a FIDO JSON object. Callers create it through newInstance with the
 * status code, then attach response data and extensions through the setters, so an instance stays
 * mutable after it is built. toJson, equals and hashCode all work from the same three fields. The
 * JSON key strings and the null-status error message are built at run time by decode, which needs
 * initKeys to have filled the static key fields first; the static initializer keeps that order.
 */
package com.welrotec.fido.uaf.internal.message.asm;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.fido.Extension;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class AsmResponse implements FidoMessage
{
    private static int decodeState;
    private static int decodeSeed = 1;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int stateCounter;
    /**
     * JSON key names, each assigned once during class loading from a decode result and interned.
     */
    private static final String KEY_STATUS_CODE;
    private static final String KEY_RESPONSE_DATA;
    private static final String KEY_EXTS;
    private static int stateIndex;
    /**
     * Optional extensions; toJson leaves the key out when this is null or empty.
     */
    private Extension[] mExts;
    /**
     * Optional payload; toJson leaves the key out when this is null.
     */
    private AsmResponseObject mResponseData;
    /**
     * Never null once construction succeeds, because the constructor throws on a null argument.
     */
    private final Short mStatusCode;

    static
    {
        stateIndex = 1;
        // This must run before any decode call, because decode mixes keyLong, keyInt and keyChar
        // into every output character, and until then those static fields still hold their default
        // zero values.
        initKeys();
        Object[] statusCodeKey = new Object[1];
        decode(new char[]{}, new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16, new char[]{},
                (char) (TextUtils.lastIndexOf("", '0', 0) + 1), statusCodeKey);
        KEY_STATUS_CODE = ((String) statusCodeKey[0]).intern();
        Object[] responseDataKey = new Object[1];
        decode(new char[]{}, new char[]{}, ViewConfiguration.getEdgeSlop() >> 16, new char[]{},
                (char) (ViewConfiguration.getTapTimeout() >> 16), responseDataKey);
        KEY_RESPONSE_DATA = ((String) responseDataKey[0]).intern();
        Object[] extsKey = new Object[1];
        decode(new char[]{}, new char[]{}, TextUtils.getTrimmedLength(""), new char[]{},
                (char) (12038 - AndroidCharacter.getMirror('0')), extsKey);
        KEY_EXTS = ((String) extsKey[0]).intern();
        stateIndex = (stateCounter + 21) % 128;
    }

    /**
     * Private, so callers must go through newInstance; a null status code is rejected here rather
     * than stored.
     */
    private AsmResponse(Short statusCode)
    {
        super();

        if (statusCode != null)
        {
            mStatusCode = statusCode;
            int next = stateCounter + 23;
            stateIndex = next % 128;
            if (next % 2 == 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
        }
        else
        {
            long uptime = SystemClock.uptimeMillis();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] message = new Object[1];
            // The exception message is produced by decode at run time; the offset and mask
            // arguments come from the signs of the uptime and the global action key timeout.
            decode(new char[]{}, new char[]{}, 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), new char[]{},
                    (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 45616), message);
            String text = ((String) message[0]).intern();
            stateCounter = (stateIndex + 85) % 128;
            throw new IllegalArgumentException(text);
        }
    }

    /**
     * The returned instance carries only the status code; response data and extensions stay null
     * until setResponseData and setExtensions are called.
     */
    public static AsmResponse newInstance(Short statusCode)
    {
        AsmResponse instance = new AsmResponse(statusCode);
        int next = stateCounter + 93;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return instance;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // An object that CompareUtils.isSameType does not accept as the same type is never equal
        // to this one.
        if (!CompareUtils.isSameType(this, obj))
        {
            stateIndex = (stateCounter + 61) % 128;
            return false;
        }
        AsmResponse other = (AsmResponse) obj;
        // All three fields must match; extensions are compared only after the status code and
        // response data have both matched.
        if (CompareUtils.equals(mStatusCode, other.mStatusCode) && CompareUtils.equals(mResponseData, other.mResponseData))
        {
            int next = stateIndex + 3;
            stateCounter = next % 128;
            if (next % 2 != 0)
            {
                CompareUtils.equals(mExts, other.mExts);
                ((Object) null).hashCode();
                throw null;
            }
            if (CompareUtils.equals(mExts, other.mExts))
            {
                return true;
            }
        }
        return false;
    }

    public Extension[] exts()
    {
        int next = stateCounter + 63;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the stored array reference itself, so changes the caller makes to its elements
        // show up in this message.
        return mExts;
    }

    @Override
    public int hashCode()
    {
        stateCounter = (stateIndex + 107) % 128;
        // Hashes the same three fields that equals compares, so instances that equals treats as
        // equal get the same hash as long as CompareUtils is consistent.
        int hash = CompareUtils.hashCode(mStatusCode, mResponseData, mExts);
        stateCounter = (stateIndex + 37) % 128;
        return hash;
    }

    public AsmResponseObject responseData()
    {
        int next = stateIndex + 41;
        int counter = stateCounter = next % 128;
        AsmResponseObject responseData = mResponseData;
        int after = counter + 107;
        stateIndex = after % 128;
        if (after % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return responseData;
    }

    public void setExtensions(Extension[] exts)
    {
        int counter = stateCounter;
        int next = counter + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        // Stores the caller's array reference without copying it.
        mExts = exts;
        if (parity == 0)
        {
            throw null;
        }
        counter += 9;
        stateIndex = counter % 128;
        if (counter % 2 == 0)
        {
            int fault = 27 / 0;
        }
    }

    public void setResponseData(AsmResponseObject responseData)
    {
        int next = stateIndex + 73;
        int counter = stateCounter = next % 128;
        // Replaces any earlier payload; passing null makes toJson drop the response data key.
        mResponseData = responseData;
        stateIndex = (counter + 37) % 128;
    }

    public Short statusCode()
    {
        int next = stateCounter + 27;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return mStatusCode;
    }

    @Override
    public FidoJson toJson()
    {
        stateIndex = (stateCounter + 125) % 128;

        // The keys below are decoded on each call rather than read from the KEY_ fields.
        FidoJsonObject json = FidoJsonObject.newInstance();

        Object[] statusCodeKey = new Object[1];
        decode(new char[]{}, new char[]{}, ViewConfiguration.getScrollBarSize() >> 8, new char[]{},
                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), statusCodeKey);
        // The status code key is written on every call, since the constructor guarantees a
        // non-null value.
        json.put(((String) statusCodeKey[0]).intern(), mStatusCode);

        FidoMessage response = mResponseData;
        if (response != null)
        {
            stateIndex = (stateCounter + 59) % 128;
            Object[] responseDataKey = new Object[1];
            decode(new char[]{}, new char[]{}, TextUtils.indexOf("", ""), new char[]{},
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), responseDataKey);
            // The payload is nested as whatever JSON its own toJson returns.
            json.put(((String) responseDataKey[0]).intern(), response.toJson());
            stateIndex = (stateCounter + 89) % 128;
        }

        Extension[] exts = mExts;
        // An empty array is handled like null, so an extensions key never appears with an empty
        // list.
        if ((exts != null) && (exts.length > 0))
        {
            Object[] extsKey = new Object[1];
            decode(new char[]{}, new char[]{}, Color.red(0), new char[]{},
                    (char) (Color.rgb(0, 0, 0) + 16789206), extsKey);
            // Extension.toJsonArray turns the whole array into a single JSON array value under the
            // extensions key.
            json.put(((String) extsKey[0]).intern(), Extension.toJsonArray(exts));
            stateIndex = (stateCounter + 83) % 128;
        }
        return json;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decode(char[] input, char[] keyA, int offset, char[] keyB, char mask, Object[] output)
    {
        try
        {
            ColorCode state = new ColorCode();
            // Both key arrays are copied first, so the in-place changes below never alter the
            // caller's arrays.
            int keyALength = keyA.length;
            char[] blockA = new char[keyALength];
            int keyBLength = keyB.length;
            char[] blockB = new char[keyBLength];
            System.arraycopy(keyA, 0, blockA, 0, keyALength);
            System.arraycopy(keyB, 0, blockB, 0, keyBLength);
            // The copies are seeded with the mask and offset arguments before the loop starts, so
            // the same keys give different output for different arguments.
            blockA[0] ^= mask;
            blockB[2] += (char) offset;
            int length = input.length;
            char[] decoded = new char[length];
            state.index = 0;
            // Produces one output character per input character; state.index drives both the loop
            // and the helper calls that read state.
            while (state.index < length)
            {
                decodeState = (decodeSeed + 17) % 128;
                int first;
                int second;
                try
                {
                    Object[] firstArgs = {state};
                    // Each helper method is looked up by reflection only on first use, then stored
                    // in ReflectionCache.cache under its integer key so later iterations and calls
                    // reuse it.
                    Object firstMethod = ReflectionCache.cache.get(-1010293658);
                    if (firstMethod == null)
                    {
                        firstMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146), Color.green(0) + 11))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, firstMethod);
                    }
                    first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.cache.get(-1221644571);
                    if (secondMethod == null)
                    {
                        secondMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                }
                catch (Throwable e)
                {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // unwrapped and rethrown to pass on the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                int scaled = blockA[state.index % 4] * 32718;
                // The value returned by the first helper selects which blockB entry feeds the next
                // two calls.
                char firstKey = blockB[first];
                try
                {
                    Object[] args = new Object[3];
                    args[2] = (int) firstKey;
                    args[1] = scaled;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (54145 - TextUtils.indexOf("", "")), TextUtils.lastIndexOf("", '0') + 12))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                int scaledSecond = blockA[second] * 32718;
                char secondKey = blockB[first];
                char mixed;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = (int) secondKey;
                    args[0] = scaledSecond;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null)
                    {
                        int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                        char edge = (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16));
                        float complex = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(scrollDelay, edge,
                                (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    // The helper returns a boxed Character, which is unboxed into the mixed value
                    // written back below.
                    mixed = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // Results are written back into both blocks, so each output character depends on
                // the steps before it and not only on its own input character.
                blockB[second] = mixed;
                blockA[second] = state.value;
                int position = state.index;
                char source = input[state.index];
                // The output character is the XOR of the updated blockA entry, the input character
                // and the three key fields, each of those XORed with the same long constant, then
                // narrowed to a char.
                decoded[position] = (char) (int) (blockA[second] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                state.index++;
                decodeState = (decodeSeed + 77) % 128;
            }
            // The method returns void, so the result goes back through the caller's one-element
            // array.
            output[0] = new String(decoded);
        }
        catch (Throwable thrown)
        {
            // Any throwable, including checked ones from reflection, leaves decode unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Package-private; it sets the three static values that decode mixes into its final XOR.
     */
    static void initKeys()
    {
        keyLong = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\u1814';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so a checked throwable passes through without
        // being wrapped; the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler treats that path as ending there.
        throw (T) thrown;
    }
}
