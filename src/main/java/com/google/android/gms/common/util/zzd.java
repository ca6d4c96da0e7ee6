/*
 * Replaces escape sequences in a string with the characters whose hex code points they carry. The
 * matching pattern is built once in the static block from text decoded by `a`. `a` maps the key
 * table `b` through reflectively loaded methods, then runs 16 rounds over each 64-bit block of
 * `encoded`, giving four output characters per block. The static block depends on call order: `c`
 * must fill `b` before `a` reads it.
 */
package com.google.android.gms.common.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class zzd
{

    private static int $10;
    private static int $11;
    private static int b[];
    private static int d;
    /**
     * Compiled once at class load and shared by all calls; `Matcher` objects are created per call,
     * so concurrent calls do not share matcher state.
     */
    private static final Pattern zzhi;
    private static int e;

    public static String unescape(String s)
    {
        int zero = 2 % 2;
        // `TextUtils.isEmpty` is true for both null and "", so either is returned as given.
        if(!TextUtils.isEmpty(s))
        {
            Matcher matcher = zzhi.matcher(s);
            int counter = e + 15;
            d = counter % 128;
            int parity = counter % 2;
            // The buffer is created only on the first match, so a string with no escapes never
            // allocates one.
            StringBuffer buffer = null;
            while(matcher.find())
            {
                int next = e + 77;
                d = next % 128;
                int nextParity = next % 2;
                if(buffer == null)
                    buffer = new StringBuffer();
                String escape = matcher.group();
                // Everything after the first two characters of the match is read as hex. For a
                // match whose text from index 2 on is "41", this gives 65, and the replacement is
                // the single character 65.
                int codePoint = Integer.parseInt(escape.substring(2), 16);
                // Code points above the 16-bit range become a two-char surrogate pair, so one
                // match can expand to two chars.
                char chars[] = Character.toChars(codePoint);
                String replacement = new String(chars);
                matcher.appendReplacement(buffer, replacement);
            }
            // No match was found, so the original instance comes back unchanged rather than a
            // copy.
            if(buffer == null)
            {
                int last = e + 1;
                d = last % 128;
                int lastParity = last % 2;
                return s;
            }
            // Copies the text after the last match; without it, the end of the input would be
            // lost.
            matcher.appendTail(buffer);
            s = buffer.toString();
        }
        return s;
    }

    static 
    {
        $11 = 1;
        e = 1;
        // `c` must run first because `a` reads `b` and would otherwise find it null.
        c();
        int encoded[] = new int[0];
        float maxVolume = AudioTrack.getMaxVolume();
        // Eighteen minus the sign of the maximum track volume, so a positive maximum gives 17
        // characters of decoded pattern text.
        int length = 18 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
        Object result[] = new Object[1];
        a(encoded, length, result);
        String pattern = (String)result[0];
        // The decoded text is interned before compiling, and any syntax error in it fails class
        // initialisation.
        zzhi = Pattern.compile(pattern.intern());
        int counter = d + 55;
        e = counter % 128;
        int parity = counter % 2;
    }

    // Decodes the packed string in encoded and stores it in result[0].
    private static void a(int encoded[], int count, Object result[])
    {
        try
        {
            int zero = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char chunk[] = new char[4];
            char output[] = new char[encoded.length * 2];
            // This first mapping pass only fixes `keyCount`; its decoded values are not used
            // afterwards.
            int keys[] = b;
            if(keys != null)
            {
                int keyCount = keys.length;
                int decoded[] = new int[keyCount];
                for(int index = 0; index < keyCount; index++)
                {
                    int key = keys[index];
                    int value;
                    try
                    {
                        Object args[] = {key};
                        Object method = ReflectionCache.methods.get(-61402054);
                        if(method == null)
                        {
                            method = ((Class)ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                    (char)(54144 - ExpandableListView.getPackedPositionChild(0L)),
                                    11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61402054, method);
                        }
                        value = (Integer)((Method)method).invoke(null, args);
                    }
                    catch(Throwable thrown)
                    {
                        Throwable cause = thrown.getCause();
                        if(cause != null)
                            throw cause;
                        throw thrown;
                    }
                    decoded[index] = value;
                }
                keys = decoded;
            }
            int keyCount = keys.length;
            int subkeys[] = new int[keyCount];
            // A second pass maps `b` again through the same cached method, and its results become
            // the round keys.
            int roundKeys[] = b;
            Throwable failure;
            failed:
            {
                if(roundKeys != null)
                {
                    int roundKeyCount = roundKeys.length;
                    int decoded[] = new int[roundKeyCount];
                    int index = 0;
                    while(index < roundKeyCount)
                    {
                        int counter = $11 + 7;
                        $10 = counter % 128;
                        if(counter % 2 != 0)
                        {
                            int key = roundKeys[index];
                            int value;
                            try
                            {
                                Object args[] = {key};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if(method == null)
                                {
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    char seed = (char)(54145 - TextUtils.indexOf("", ""));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class)ReflectionCache.loadClass(capsMode, seed,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer)((Method)method).invoke(null, args);
                            }
                            catch(Throwable thrown)
                            {
                                failure = thrown;
                                break failed;
                            }
                            decoded[index] = value;
                            continue;
                        }
                        int key = roundKeys[index];
                        int value;
                        try
                        {
                            Object args[] = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if(method == null)
                            {
                                method = ((Class)ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char)((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer)((Method)method).invoke(null, args);
                        }
                        catch(Throwable thrown)
                        {
                            failure = thrown;
                            break failed;
                        }
                        decoded[index] = value;
                        index++;
                    }
                    roundKeys = decoded;
                }
                // `subkeys` must hold at least 18 entries, because each block reads indices 0
                // through 17.
                System.arraycopy(roundKeys, 0, subkeys, 0, keyCount);
                block.position = 0;
                blocks:
                while(true)
                {
                    // Each block takes two ints from `encoded`, and the loop ends only once the
                    // call at the bottom has moved `position` to or past the end.
                    if(block.position < encoded.length)
                    {
                        int counter = $10 + 105;
                        $11 = counter % 128;
                        int parity = counter % 2;
                        // Each int is split into high and low 16-bit chars and then reassembled
                        // into the 32-bit left and right halves.
                        chunk[0] = (char)(encoded[block.position] >> 16);
                        chunk[1] = (char)encoded[block.position];
                        chunk[2] = (char)(encoded[block.position + 1] >> 16);
                        chunk[3] = (char)encoded[block.position + 1];
                        block.leftside = (chunk[0] << 16) + chunk[1];
                        block.rightside = (chunk[2] << 16) + chunk[3];
                        // Reversing the keys before the rounds runs them in the opposite order;
                        // the second reversal after the rounds restores the order for the next
                        // block.
                        BlowfishBlock.reverseArray(subkeys);
                        for(int round = 0; round < 16; round++)
                        {
                            int step = $11 + 45;
                            $10 = step % 128;
                            int stepParity = step % 2;
                            // Each round XORs the left half with that round's key, feeds it
                            // through `F`, and combines the result with the right half using the
                            // reflectively loaded method; the halves then swap.
                            block.leftside ^= subkeys[round];
                            int mixed = BlowfishBlock.F(block.leftside);
                            int value;
                            try
                            {
                                Object args[] = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if(method == null)
                                {
                                    method = ((Class)ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char)(54145 - View.combineMeasuredStates(0, 0)),
                                            ImageFormat.getBitsPerPixel(0) + 12))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                value = (Integer)((Method)method).invoke(null, args);
                            }
                            catch(Throwable thrown)
                            {
                                failure = thrown;
                                break blocks;
                            }
                            block.leftside = block.rightside;
                            block.rightside = value;
                        }
                        // Undoes the swap from the last round before the two output keys are
                        // applied.
                        int left = block.leftside;
                        block.leftside = block.rightside;
                        block.rightside = left;
                        // Keys 16 and 17 are XORed into the right and left halves after all 16
                        // rounds.
                        block.rightside ^= subkeys[16];
                        block.leftside ^= subkeys[17];
                        int finalLeft = block.leftside;
                        int finalRight = block.rightside;
                        // Unsigned shifts split each half back into high and low chars, and the
                        // four chars are written at twice the block position in `output`.
                        chunk[0] = (char)(block.leftside >>> 16);
                        chunk[1] = (char)block.leftside;
                        chunk[2] = (char)(block.rightside >>> 16);
                        chunk[3] = (char)block.rightside;
                        BlowfishBlock.reverseArray(subkeys);
                        output[block.position * 2] = chunk[0];
                        output[block.position * 2 + 1] = chunk[1];
                        output[block.position * 2 + 2] = chunk[2];
                        output[block.position * 2 + 3] = chunk[3];
                        try
                        {
                            // This call is the only step that moves `block.position` between
                            // iterations, so the loop relies on it to advance.
                            Object args[] = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if(method == null)
                            {
                                int classId = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                char seed = (char)(-16723071 - Color.rgb(0, 0, 0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class)ReflectionCache.loadClass(classId, seed,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method)method).invoke(null, args);
                            continue;
                        }
                        catch(Throwable thrown)
                        {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first `count` chars are kept, so `count` must not exceed twice the
                    // length of `encoded`.
                    result[0] = new String(output, 0, count);
                    return;
                }
            }
            // Thrown when a round call or the advancing call fails; the cause is thrown in
            // preference to the wrapper.
            Throwable cause = failure.getCause();
            if(cause != null)
                throw cause;
            throw failure;
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    static void c()
    {
        // Must run before `a`, which reads this array both to size the keys and to produce the
        // round keys.
        b = (new int[] {
        });
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // Erasure makes the cast unchecked, so any throwable, checked or not, leaves this method
        // unchanged.
        throw (T)thrown;
    }

}
