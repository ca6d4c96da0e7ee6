/*
 * Turns an ASN.1 primitive into its encoded bytes, and wraps a byte array in a DER octet string.
 * When encoding fails, toByteArray builds an error message from two parts: a prefix that
 * decodeString makes from an int array, and the IOException's own message. decodeString runs each
 * pair of ints through 16 keyed rounds and collects the result as chars. Its key table, its round
 * step and one of its per-block steps are resolved by reflection and cached in
 * ReflectionCache.methods. Both public helpers also advance two shared static counters, stateA and
 * stateD, keeping each between 0 and 127.
 */
package org.spongycastle.crypto.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.util.Arrays;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

class DerUtil
{
    /**
     * Gets the bytes from obj.getEncoded(). Any Throwable that escapes, including the
     * IllegalStateException built below, goes through rethrow, so it propagates unchanged and
     * undeclared.
     */
    static byte[] toByteArray(ASN1Primitive obj)
    {
        try
        {
            int unused = 2 % 2;
            // Moves the counter pair forward. For example, stateA 1 gives step 40, which is stored
            // in stateD as 40 % 128 = 40.
            int step = stateA + 39;
            stateD = step % 128;
            int parity = step % 2;
            byte[] encoded;
            try
            {
                encoded = obj.getEncoded();
            }
            catch (IOException ioExc)
            {
                // decodeString reads these 12 ints two at a time into 24 chars, and the second
                // argument sets how many of those chars form the message prefix.
                int[] iArr = new int[]{1066834944, -106995332, -1426921040, -468883123, 567301326, -1812593022, 428239383, 693870058, 1483356028, -1263785000, -1777430955, 1475211373};
                Object[] objArr = new Object[1];
                decodeString(iArr, 21 - TextUtils.getCapsMode("", 0, 0), objArr);
                StringBuilder builder = new StringBuilder(((String) objArr[0]).intern());
                String message;
                try
                {
                    // getMessage is called by reflection. If the call fails, its cause is rethrown
                    // when present, so the real error surfaces instead of the reflection wrapper.
                    message = (String) Throwable.class.getMethod("getMessage", (Class[]) null).invoke(ioExc, (Object[]) null);
                }
                catch (Throwable reflectExc)
                {
                    Throwable cause = reflectExc.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw reflectExc;
                }
                // The anonymous subclass overrides getCause to return the IOException, so code
                // that inspects the cause sees the encoding failure, even though no cause is
                // passed to the constructor.
                throw new IllegalStateException(builder.append(message).toString())
                {
                    @Override
                    public final Throwable getCause()
                    {
                        return ioExc;
                    }
                };
            }
            // Completes the counter step in the other direction, from stateD into stateA, again
            // reduced modulo 128.
            int next = stateD + 29;
            stateA = next % 128;
            int nextParity = next % 2;
            return encoded;
        }
        catch (Throwable thrown)
        {
            // rethrow throws its argument itself. The throw here exists only so the compiler sees
            // that the method ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps the octets in a DEROctetString built from Arrays.clone of the input, so the result
     * does not share the caller's array. A null input gives an empty octet string instead.
     */
    static ASN1OctetString getOctetString(byte[] octets)
    {
        int unused = 2 % 2;
        int step = stateD + 71;
        stateA = step % 128;
        int parity = step % 2;
        if (octets != null)
            return new DEROctetString(Arrays.clone(octets));

        DEROctetString empty = new DEROctetString(new byte[0]);
        int next = stateA + 65;
        stateD = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return empty;
    }

    /**
     * The 18 key words are not used as they stand. Each one is first passed through the reflected
     * static method z, and the converted values form the table for the rounds.
     */
    private static int[] keyWords = {-331376079, 659664698, 1284211277, 1366384128, -171629912, -1480408126, -1149735895, -1743979509, 8613412, -1362533983, -1807567163, -2068433792, 697005995, -1390966380, -1211396380, 536187871, 66582939, -1707014833};

    /**
     * Added to 31 or 81 inside decodeString's loops, and the parity of the sum picks which branch
     * runs.
     */
    private static int counter = 1;

    /**
     * Shared counters stepped alternately by toByteArray and getOctetString. Every write reduces
     * the value modulo 128.
     */
    private static int stateD, stateA = 1;

    /**
     * Receives the loop step modulo 128 on each key and round iteration.
     */
    private static int nextIndex;


    // Decodes an encrypted string with a Feistel block cipher keyed by keyWords.
    private static void decodeString(int[] arr, int count, Object[] results) {
        try {
            int unused = 2 % 2;
            // block carries the running left and right 32-bit halves, plus roundCount, the index
            // of the current int pair in arr.
            BlowfishBlock block = new BlowfishBlock();
            char[] inBlocks = new char[4];
            // Each input int yields two 16-bit chars, so 12 ints fill 24 chars.
            char[] tableOfChars = new char[arr.length * 2];
            int[] keys = keyWords;
            Throwable failure;
            run: {
                // First conversion pass over keyWords. The looked-up method is cached under a
                // fixed int key, so the class load and getMethod happen only once per process.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] converted = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                        (char) (Color.argb(0, 0, 0, 0) + 54145),
                                        View.resolveSize(0, 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaving the labelled block jumps to the shared failure handling at
                            // its end, which rethrows the failure's cause when it has one.
                            break run;
                        }
                        converted[i] = value;
                    }
                    keys = converted;
                }
                // The key table holds 18 entries: 16 are used by the rounds and two by the final
                // XOR step.
                int keyLength = keys.length;
                int[] bfkeys = new int[keyLength];
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    int sourceLength = sourceKeys.length;
                    int[] converted = new int[sourceLength];
                    int i = 0;
                    // Second conversion pass. In the branch shown, i advances only in the
                    // even-step path.
                    while (i < sourceLength) {
                        int step = counter + 31;
                        nextIndex = step % 128;
                        if (step % 2 != 0) {
                            int key = sourceKeys[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    int start = TextUtils.indexOf("", "", 0, 0);
                                    char seed = (char) (54145 - (android.os.Process.myPid() >> 22));
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(start, seed,
                                            11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break run;
                            }
                            converted[i] = value;
                        } else {
                            int key = sourceKeys[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                            (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                            TextUtils.indexOf("", '0') + 12)).getMethod("z", int.class);
                                    ReflectionCache.methods.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break run;
                            }
                            converted[i] = value;
                            i++;
                        }
                    }
                    sourceKeys = converted;
                }
                // Copies keyLength converted words into bfkeys, the table the rounds index.
                System.arraycopy(sourceKeys, 0, bfkeys, 0, keyLength);
                block.roundCount = 0;
                rounds: while (true) {
                    // Each pass handles arr[roundCount] and arr[roundCount + 1] as one 64-bit
                    // block. The loop body does not change roundCount directly; block is passed to
                    // the reflected H call at the end of each pass.
                    if (block.roundCount < arr.length) {
                        // Splitting into chars and recombining keeps all 32 bits. For example,
                        // 0x12345678 becomes chars 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678
                        // rebuilds 0x12345678.
                        inBlocks[0] = (char) (arr[block.roundCount] >> 16);
                        inBlocks[1] = (char) arr[block.roundCount];
                        inBlocks[2] = (char) (arr[block.roundCount + 1] >> 16);
                        inBlocks[3] = (char) arr[block.roundCount + 1];
                        block.blockLeft = (inBlocks[0] << 16) + inBlocks[1];
                        block.blockRight = (inBlocks[2] << 16) + inBlocks[3];
                        // The same call is made on bfkeys again after the rounds, so it brackets
                        // every block's use of the key table.
                        BlowfishBlock.reverseArray(bfkeys);
                        int j = 0;
                        // Each round XORs the left half with bfkeys[j] and feeds that into
                        // feistelRound. The reflected D method takes that value together with
                        // block, and its result becomes the new right half.
                        while (j < 16) {
                            int step = counter + 81;
                            nextIndex = step % 128;
                            if (step % 2 != 0) {
                                block.blockLeft ^= bfkeys[j];
                                int roundValue = BlowfishBlock.feistelRound(block.blockLeft);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = roundValue;
                                    args[0] = block;
                                    Object method = ReflectionCache.methods.get(2048236320);
                                    if (method == null) {
                                        int blue = Color.blue(0);
                                        char seed = (char) (54145 - View.resolveSize(0, 0));
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(blue, seed,
                                                12 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1)))
                                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(2048236320, method);
                                    }
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break rounds;
                                }
                                // Swaps the halves: the old right half moves left, and D's result
                                // becomes the right half.
                                block.blockLeft = block.blockRight;
                                block.blockRight = result;
                                j += 119;
                                continue;
                            }
                            block.blockLeft ^= bfkeys[j];
                            int roundValue = BlowfishBlock.feistelRound(block.blockLeft);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = roundValue;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int start = TextUtils.lastIndexOf("", '0', 0) + 1;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(start,
                                            (char) (54145
                                            - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = result;
                            j++;
                        }
                        // Undoes the swap made by the last round, then XORs the right half with
                        // key 16 and the left half with key 17.
                        int temp = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = temp;
                        block.blockRight ^= bfkeys[16];
                        block.blockLeft ^= bfkeys[17];
                        int left = block.blockLeft;
                        int right = block.blockRight;
                        inBlocks[0] = (char) (block.blockLeft >>> 16);
                        inBlocks[1] = (char) block.blockLeft;
                        inBlocks[2] = (char) (block.blockRight >>> 16);
                        inBlocks[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(bfkeys);
                        // Writes four chars starting at roundCount * 2. For example, when
                        // roundCount is 2, chars go to positions 4 through 7, matching the two
                        // ints read at indexes 2 and 3.
                        tableOfChars[block.roundCount * 2] = inBlocks[0];
                        tableOfChars[block.roundCount * 2 + 1] = inBlocks[1];
                        tableOfChars[block.roundCount * 2 + 2] = inBlocks[2];
                        tableOfChars[block.roundCount * 2 + 3] = inBlocks[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                int start = TextUtils.indexOf("", "", 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(start,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After H has run with the block, the loop tests roundCount again
                            // against arr.length.
                            continue;
                        } catch (Throwable t) {
                            // Unwraps the reflection wrapper so the error raised inside H is what
                            // propagates.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Only the first count chars become the string, so count must not exceed twice
                    // arr.length, or the String constructor throws IndexOutOfBoundsException.
                    results[0] = new String(tableOfChars, 0, count);
                    return;
                }
            }
            // Reached only through break run or break rounds, with failure set by the reflective
            // call that failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Funnels every Throwable through rethrow, which lets checked exceptions leave a
            // method that declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased. At call sites T is inferred as RuntimeException,
        // so the compiler accepts any throwable passing through, and the declared return value is
        // never produced.
        throw (T) thrown;
    }
}
