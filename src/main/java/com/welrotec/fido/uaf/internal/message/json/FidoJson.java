/*
 * Turns JSON text into wrapper objects. parse hands the text to JsonElement.parse, then wraps a
 * JsonObject root in FidoJsonObject or a JsonArray root in FidoJsonArray. Any other result, a null
 * result or a syntax error becomes a FidoParserException. Subclasses implement toJsonString and
 * use wrapObject to give nested values the same wrappers. Each exception message is built at run
 * time by decode, which turns a packed int array into text using a key derived from decodeKey
 * through helper methods that are looked up by reflection and cached in ReflectionCache.
 */
package com.welrotec.fido.uaf.internal.message.json;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoParserException;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.JsonArray;
import util.codec.JsonElement;
import util.codec.JsonObject;
import util.codec.JsonSyntaxException;
import util.codec.ReflectionCache;

/**
 * Common base of the wrappers. The static fields below are shared by every call on every instance,
 * and each counter update reduces its value modulo 128, so the counters stay within 0 to 127.
 */
public abstract class FidoJson
{
    // Control-flow counters updated on every call.
    private static int decodeCounter = 0;

    private static int decodeCounterNext = 1;

    private static int parseCounter = 0;

    private static int parseCounterNext = 1;

    /**
     * Eighteen key words: decode reads sixteen of them in its rounds and the last two after the
     * rounds. Each word first passes through the reflected helper z, so the stored values are not
     * used as subkeys directly.
     */
    private static int[] decodeKey = {-795464979, 1057277196, -1113262624, -496381336, -301502703, -435147554, 1277717448, -665420657, 20083248, 1987047717, 67383501, -1122298509, -714871923, -1129456320, -115729113, 1781185560, 1396341019, -275807281};

    /**
     * Succeeds only for an object or array root. Every other outcome leaves through a
     * FidoParserException, and each failure case has its own message array.
     */
    public static FidoJson parse(String str)
    {
        int i = 2 % 2;
        int i1 = parseCounterNext + 101;
        parseCounter = i1 % 128;
        int i2 = i1 % 2;
        Object parse;
        try
        {
            // A JsonSyntaxException thrown here skips all the checks below and goes to the catch
            // block.
            parse = JsonElement.parse(str);
            if (i2 != 0)
            {
                int i3 = 13 / 0;
            }
            if (parse != null)
            {
                int i3 = parseCounter + 17;
                int i4 = i3 % 128;
                parseCounterNext = i4;
                int i5 = i3 % 2;
                if (parse instanceof JsonElement)
                {
                    i4 += 83;
                    parseCounter = i4 % 128;
                    int i6 = i4 % 2;
                    if (parse instanceof JsonObject)
                    {
                        return new FidoJsonObject((JsonObject) parse);
                    }
                    if (parse instanceof JsonArray)
                    {
                        return new FidoJsonArray((JsonArray) parse);
                    }
                    // Reached for a JsonElement that is neither an object nor an array.
                    int[] iArr2 = {-1144436952, 2136374573, 383007732, -2146396881, -679363509, -813577987, 290314632, -1211226949, -1205913113, 1195128244, 435450342, 1213157905};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The length is 23 minus the sign of the thread CPU time. For example, a time
                    // of 500 gives 23 - 1 = 22, so 22 of the 24 decoded chars are kept.
                    int length = 23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] objArr2 = new Object[1];
                    decode(iArr2, length, objArr2);
                    throw new FidoParserException(((String) objArr2[0]).intern());
                }
            }
            int[] iArr = {-1144436952, 2136374573, 383007732, -2146396881, -679363509, -813577987, 290314632, -1211226949, 416326556, 782834365, -1798814587, 1430941583};
            Object[] objArr = new Object[1];
            // TextUtils.getOffsetBefore returns 0 for offset 0, so the length is 22 chars out of
            // the 24 that 12 ints produce.
            decode(iArr, TextUtils.getOffsetBefore("", 0) + 22, objArr);
            throw new FidoParserException(((String) objArr[0]).intern());
        }
        catch (JsonSyntaxException e)
        {
            int[] iArr3 = {-1144436952, 2136374573, 383007732, -2146396881, -2047698537, 508036061, -1739082974, 339035151, 1139410450, 2087145796};
            Object[] objArr3 = new Object[1];
            // Drawable.resolveOpacity(0, 0) returns 0, so 17 of the 20 decoded chars are used. The
            // syntax error is passed as the cause, so its detail is kept.
            decode(iArr3, Drawable.resolveOpacity(0, 0) + 17, objArr3);
            throw new FidoParserException(((String) objArr3[0]).intern(), e);
        }
    }

    public abstract String toJsonString();

    /**
     * Maps raw values read from the JSON tree to the type callers should see. null stays null, a
     * JsonObject or JsonArray gets a new wrapper around the same underlying object, and every
     * other value is returned unchanged.
     */
    protected static Object wrapObject(Object obj)
    {
        int i = 2 % 2;
        int i1 = parseCounter + 111;
        parseCounterNext = i1 % 128;
        if (i1 % 2 == 0)
        {
            int i2 = 93 / 0;
        }
        if (obj == null)
        {
            return null;
        }
        if (obj instanceof JsonObject)
        {
            FidoJsonObject fidoJsonObject = new FidoJsonObject((JsonObject) obj);
            int i4 = parseCounterNext + 35;
            parseCounter = i4 % 128;
            int i5 = i4 % 2;
            return fidoJsonObject;
        }
        return obj instanceof JsonArray ? new FidoJsonArray((JsonArray) obj) : obj;
    }

    /* Decodes an obfuscated string from packed 32-bit blocks into objArr[0], truncated to the given length. */
    private static void decode(int[] iArr, int i, Object[] objArr)
    {
        // Catching Throwable here and passing it to sneakyThrow lets the reflective calls raise
        // checked exceptions without a throws clause on this method.
        try
        {
            int i2 = 2 % 2;
            char[] cArr = new char[4];
            // Each input int yields two 16-bit chars, its high half and its low half, so 12 ints
            // fill 24 chars.
            char[] cArr2 = new char[(iArr.length * 2)];
            int[] iArr3 = decodeKey;
            if (iArr3 != null)
            {
                int i3 = decodeCounter + 21;
                decodeCounterNext = i3 % 128;
                int i4 = i3 % 2;
                int length = iArr3.length;
                int[] iArr4 = new int[length];
                for (int i5 = 0; i5 < length; i5++)
                {
                    int intValue;
                    try
                    {
                        Object[] args = new Object[]{Integer.valueOf(iArr3[i5])};
                        // The helper Method is cached under a fixed integer key, so the class load
                        // and getMethod lookup run only while the cache has no entry.
                        Object method = ReflectionCache.cache.get(Integer.valueOf(-61402054));
                        if (method == null)
                        {
                            // Each argument here evaluates to a constant. Color.argb(0,0,0,0) is
                            // 0, the char is 54145, and a thread priority between -20 and 19, plus
                            // 20 and shifted right by 6, gives 0, so the last argument is 11.
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11)).getMethod("z", int.class);
                            ReflectionCache.cache.put(Integer.valueOf(-61402054), method);
                        }
                        intValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
                    }
                    catch (Throwable th)
                    {
                        // Reflection wraps the helper's own exception in an
                        // InvocationTargetException. Rethrowing the cause passes the helper's real
                        // exception up unchanged.
                        Throwable cause = th.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr4[i5] = intValue;
                }
                // This first transformed array only decides length2. The subkeys actually used
                // come from the second pass below, which applies the same helper to the same
                // inputs.
                iArr3 = iArr4;
            }
            int length2 = iArr3.length;
            int[] iArr5 = new int[length2];
            int[] iArr6 = decodeKey;
            if (iArr6 != null)
            {
                int length3 = iArr6.length;
                int[] iArr7 = new int[length3];
                for (int i4 = 0; i4 < length3; i4++)
                {
                    int i5 = decodeCounterNext + 33;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    int intValue;
                    try
                    {
                        Object[] args = new Object[]{Integer.valueOf(iArr6[i4])};
                        Object method = ReflectionCache.cache.get(Integer.valueOf(-61402054));
                        if (method == null)
                        {
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // With a positive elapsed realtime the char becomes 54146 - 1 = 54145,
                            // and Color.alpha(0) + 11 is 11. These are the same class arguments as
                            // the earlier lookup, under the same cache key.
                            method = ((Class) ReflectionCache.loadClass(indexOf, (char) (54146 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), Color.alpha(0) + 11)).getMethod("z", int.class);
                            ReflectionCache.cache.put(Integer.valueOf(-61402054), method);
                        }
                        intValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
                    }
                    catch (Throwable th)
                    {
                        Throwable cause = th.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr7[i4] = intValue;
                }
                iArr6 = iArr7;
            }
            // iArr5 is the working subkey table, and the round loop reads at least 18 entries from
            // it.
            System.arraycopy(iArr6, 0, iArr5, 0, length2);
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            blowfishBlock.roundCount = 0;
            // Each pass reads iArr[roundCount] and iArr[roundCount + 1], so the input must have an
            // even length; the arrays passed in have 12, 12 and 10 ints. This method never changes
            // roundCount itself, so the loop ends only through the reflected calls that receive
            // blowfishBlock.
            while (blowfishBlock.roundCount < iArr.length)
            {
                int i7 = decodeCounter + 27;
                decodeCounterNext = i7 % 128;
                int i8 = i7 % 2;
                cArr[0] = (char) (iArr[blowfishBlock.roundCount] >> 16);
                cArr[1] = (char) iArr[blowfishBlock.roundCount];
                cArr[2] = (char) (iArr[blowfishBlock.roundCount + 1] >> 16);
                cArr[3] = (char) iArr[blowfishBlock.roundCount + 1];
                // Chars are unsigned, so shifting the high char left 16 and adding the low char
                // rebuilds the int. For example, 0x1234 and 0x5678 give 0x12345678.
                blowfishBlock.blockLeft = (cArr[0] << 16) + cArr[1];
                blowfishBlock.blockRight = (cArr[2] << 16) + cArr[3];
                BlowfishBlock.reverseArray(iArr5);
                for (int i9 = 0; i9 < 16; i9++)
                {
                    // Each of the 16 rounds XORs the left half with the next subkey, feeds it
                    // through feistelRound and the helper D, and then shifts the halves along: the
                    // old right half becomes the left, and D's result becomes the right.
                    blowfishBlock.blockLeft ^= iArr5[i9];
                    int feistelRound = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                    int intValue;
                    try
                    {
                        Object[] args = new Object[]{blowfishBlock, Integer.valueOf(feistelRound), blowfishBlock, blowfishBlock};
                        Object method = ReflectionCache.cache.get(Integer.valueOf(2048236320));
                        if (method == null)
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (Color.red(0) + 54145), android.os.Process.getGidForName("") + 12)).getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(Integer.valueOf(2048236320), method);
                        }
                        intValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
                    }
                    catch (Throwable th)
                    {
                        Throwable cause = th.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw th;
                    }
                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                    blowfishBlock.blockRight = intValue;
                }
                // Swaps the halves back after the last round, then XORs them with table entries 16
                // and 17. After the reversal those entries hold the original key words 1 and 0.
                int i10 = blowfishBlock.blockLeft;
                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                blowfishBlock.blockRight = i10;
                blowfishBlock.blockRight ^= iArr5[16];
                blowfishBlock.blockLeft ^= iArr5[17];
                char c = (char) blowfishBlock.blockLeft;
                char c2 = (char) (blowfishBlock.blockLeft >>> 16);
                char c3 = (char) blowfishBlock.blockRight;
                char c4 = (char) (blowfishBlock.blockRight >>> 16);
                // The halves are written high char first, the same order in which the input was
                // split.
                cArr[0] = c2;
                cArr[1] = c;
                cArr[2] = c4;
                cArr[3] = c3;
                BlowfishBlock.reverseArray(iArr5);
                // With roundCount stepping by two, these four cells fill the buffer without gaps:
                // 0 writes chars 0 to 3, and 2 writes chars 4 to 7.
                cArr2[blowfishBlock.roundCount * 2] = cArr[0];
                cArr2[(blowfishBlock.roundCount * 2) + 1] = cArr[1];
                cArr2[(blowfishBlock.roundCount * 2) + 2] = cArr[2];
                cArr2[(blowfishBlock.roundCount * 2) + 3] = cArr[3];
                try
                {
                    Object[] args = new Object[]{blowfishBlock, blowfishBlock};
                    Object method = ReflectionCache.cache.get(Integer.valueOf(-1011381575));
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("H", Object.class, Object.class);
                        ReflectionCache.cache.put(Integer.valueOf(-1011381575), method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps only the first i chars. An i larger than twice the input length makes the
            // String constructor throw.
            objArr[0] = new String(cArr2, 0, i);
        }
        catch (Throwable th)
        {
            throw sneakyThrow(th);
        }
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so the throwable keeps its own type at run time. The
        // declared RuntimeException return only lets callers write throw sneakyThrow(...); the
        // method never returns normally.
        throw (T) thrown;
    }
}
