/*
 * Implements a Keccak-based digest that accepts only some output lengths and adds extra bits to
 * the message before handing padding and output to KeccakDigest. Each constructor except the copy
 * constructor passes the requested length through checkBitLength before the superclass sees it, so
 * a rejected length fails before any state is built. getAlgorithmName and the error paths build
 * their text with decodeString, which turns char arrays into strings using methods looked up by
 * reflection and cached in ReflectionCache. The static counters are rewritten on most calls and
 * are shared by all instances and threads, and several branches depend on their parity.
 */
package org.spongycastle.crypto.digests;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class SHA3Digest
    extends KeccakDigest
{
    /**
     * Counters that select branches. Each is reduced with % 128 whenever it is updated, so it
     * stays in 0..127.
     */
    private static int cycleB;
    private static int cycleA = 1;
    /**
     * Passed as the second argument to the per-character method in decodeString; nothing in this
     * class reassigns it.
     */
    private static int seedKey = 1202472680;
    private static int cycle;
    private static int lastCycle = 1;

    /**
     * Returns bitLength unchanged for 256, 384 or 512, and for one further value chosen by the
     * parity of lastCycle + 3 (224 when that sum is even). Any other value, such as 100, fails
     * every test and ends in an IllegalArgumentException whose message is a decoded prefix, the
     * rejected length and a decoded suffix.
     */
    private static int checkBitLength(int bitLength)
    {
        try
        {
            int z = 2 % 2;
            int counter = lastCycle;
            int step = counter + 3;
            cycle = step % 128;
            if ((step % 2 != 0 ? bitLength != 26217 : bitLength != 224) && bitLength != 256)
            {
                counter += 125;
                int next = counter % 128;
                cycle = next;
                int parity = counter % 2;
                if (bitLength != 384)
                {
                    next += 63;
                    lastCycle = next % 128;
                    int parity2 = next % 2;
                    if (bitLength != 512)
                    {
                        char[] prefixChars = {};
                        int shift = TextUtils.indexOf("", '0', 0) + 177;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int rotation = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 11;
                        Object[] obj = new Object[1];
                        decodeString(prefixChars, shift, rotation, true, length, obj);
                        String prefix = ((String) obj[0]).intern();
                        StringBuilder append = new StringBuilder(prefix).append(bitLength);
                        char[] suffixChars = {};
                        int shift2 = Color.argb(0, 0, 0, 0) + 177;
                        int rotation2 = KeyEvent.keyCodeFromString("") + 12;
                        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                        int length2 = 25 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                        Object[] obj2 = new Object[1];
                        decodeString(suffixChars, shift2, rotation2, false, length2, obj2);
                        String message = append.append(((String) obj2[0]).intern()).toString();
                        int step2 = lastCycle + 107;
                        cycle = step2 % 128;
                        int parity3 = step2 % 2;
                        // The exception is created through its String constructor by reflection
                        // and thrown straight into the local catch. If reflection wrapped a
                        // failure, its cause is rethrown; otherwise the created exception itself
                        // propagates.
                        try
                        {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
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
                    }
                }
            }
            return bitLength;
        }
        catch (Throwable thrown)
        {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    public SHA3Digest()
    {
        // The default output length is 256 bits.
        this(256);
    }

    public SHA3Digest(int bitLength)
    {
        // The argument is evaluated before the superclass constructor runs, so an unsupported
        // length never reaches KeccakDigest.
        super(checkBitLength(bitLength));
    }

    public SHA3Digest(SHA3Digest source)
    {
        // Takes over the complete sponge state of source through KeccakDigest.
        super(source);
    }

    @Override
    public String getAlgorithmName()
    {
        int z = 2 % 2;
        char[] nameChars = {};
        int shift = TextUtils.lastIndexOf("", '0', 0) + 154;
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5;
        int length = 5 - Color.argb(0, 0, 0, 0);
        Object[] obj = new Object[1];
        decodeString(nameChars, shift, rotation, true, length, obj);
        String prefix = ((String) obj[0]).intern();
        // The name is the decoded prefix followed by the current output length in bits, for
        // example the prefix plus "256".
        String algorithmName = new StringBuilder(prefix).append(fixedOutputLength).toString();
        int step = lastCycle + 49;
        cycle = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
        return algorithmName;
    }

    @Override
    public int doFinal(byte[] output, int outOff)
    {
        int z = 2 % 2;
        int step = cycle + 103;
        lastCycle = step % 128;
        int parity = step % 2;
        // Appends the two-bit value 2 to the message. The result is the number of bytes the
        // superclass writes into output starting at outOff.
        absorbBits(2, 2);
        int nishe = super.doFinal(output, outOff);
        int step2 = cycle + 31;
        lastCycle = step2 % 128;
        int parity2 = step2 % 2;
        return nishe;
    }

    @Override
    protected int doFinal(byte[] output, int outOff, byte partialByte, int partialBits)
    {
        try
        {
            int z = 2 % 2;
            int counter = lastCycle;
            int step = counter + 9;
            cycle = step % 128;
            if (step % 2 != 0)
            {
                throw null;
            }
            // Only 0 to 7 trailing bits are accepted; any other count falls through to the
            // IllegalArgumentException built below.
            if (partialBits >= 0 && partialBits <= 7)
            {
                counter += 91;
                cycle = counter % 128;
                int finalInput;
                int finalBits;
                if (counter % 2 != 0)
                {
                    finalInput = partialByte & partialBits | 3 - partialBits;
                    finalBits = partialBits + 4;
                    if (finalBits < 106)
                    {
                        return super.doFinal(output, outOff, (byte)finalInput, finalBits);
                    }
                }
                else
                {
                    // Keeps the low partialBits bits of partialByte and sets the bit just above
                    // them at partialBits + 1, which appends the two bits 0 and 1. For example,
                    // partialBits 3 and partialByte 0b101 give 0b10101 with 5 bits.
                    finalInput = partialByte & (1 << partialBits) - 1 | 2 << partialBits;
                    finalBits = partialBits + 2;
                    if (finalBits < 8)
                    {
                        return super.doFinal(output, outOff, (byte)finalInput, finalBits);
                    }
                }
                // With 6 or 7 partial bits the total is 8 or 9, more than one byte. The low byte
                // is absorbed here, and the remaining 0 or 1 bit is passed on. For partialBits 7,
                // the value 256 | data shifts down to 1 with finalBits 1.
                byte b1 = (byte)finalInput;
                absorb(new byte[]{b1}, 0, 1);
                finalBits = partialBits - 6;
                finalInput >>>= 8;
                int step2 = cycle + 41;
                lastCycle = step2 % 128;
                int parity = step2 % 2;
                return super.doFinal(output, outOff, (byte)finalInput, finalBits);
            }
            char[] messageChars = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int shift = 177 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int rotation = 23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int length = 40 - TextUtils.indexOf("", "");
            Object[] obj = new Object[1];
            decodeString(messageChars, shift, rotation, false, length, obj);
            String message = ((String) obj[0]).intern();
            try
            {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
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
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the given characters and stores the resulting string in plaintext[0].
    private static void decodeString(char[] ciphertext, int shiftInt, int lengthKey, boolean modeGo, int lengthText, Object[] plaintext)
    {
        // Builds the string one position at a time. Each char of ciphertext is added to shiftInt
        // and then replaced by the Character returned from a reflected method called with that
        // code and seedKey. The resulting text can then be rotated and reversed.
        try
        {
            int z = 2 % 2;
            PointState state = new PointState();
            char[] decoded = new char[lengthText];
            state.index = 0;
            Throwable failure;
            decode:
            while (true)
            {
                if (state.index >= lengthText)
                {
                    // Rotates the text left by lengthKey: "abcde" with lengthKey 2 becomes
                    // "cdeab". lengthKey must not exceed lengthText, or arraycopy throws.
                    if (lengthKey > 0)
                    {
                        state.offset = lengthKey;
                        char[] temp = new char[lengthText];
                        System.arraycopy(decoded, 0, temp, 0, lengthText);
                        System.arraycopy(temp, 0, decoded, lengthText - state.offset, state.offset);
                        System.arraycopy(temp, state.offset, decoded, 0, lengthText - state.offset);
                    }
                    // Reverses the text, so "cdeab" becomes "baedc". Both reflected methods are
                    // looked up once and then reused from ReflectionCache.cache under fixed
                    // integer keys.
                    if (modeGo)
                    {
                        char[] tempReverse = new char[lengthText];
                        state.index = 0;
                        while (state.index < lengthText)
                        {
                            int step = cycleB + 49;
                            cycleA = step % 128;
                            int parity = step % 2;
                            tempReverse[state.index] = decoded[lengthText - state.index - 1];
                            try
                            {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (View.MeasureSpec.getSize(0) + 54145),
                                            TextUtils.getOffsetBefore("", 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break decode;
                            }
                        }
                        decoded = tempReverse;
                    }
                    plaintext[0] = new String(decoded);
                    return;
                }
                int step = cycleB + 37;
                cycleA = step % 128;
                int parity = step % 2;
                state.current = ciphertext[state.index];
                decoded[state.index] = (char) (shiftInt + state.current);
                int position = state.index;
                char encoded = decoded[position];
                int key = seedKey;
                char charValue;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null)
                    {
                        int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0);
                        float minVolume = AudioTrack.getMinVolume();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    failure = e;
                    break;
                }
                decoded[position] = charValue;
                // Nothing in this method increments state.index. The loop moves to the next
                // position only through the method invoked with (state, state), and it ends when
                // state.index reaches lengthText.
                try
                {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null)
                    {
                        int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                        char classKey = (char) (54144 - MotionEvent.axisFromString(""));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                }
                catch (Throwable e)
                {
                    failure = e;
                }
                break;
            }
            // A reflection failure is unwrapped to its cause when one exists, so the underlying
            // exception is what leaves decodeString.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable cipherキー)
        {
            throw sneakyThrow(cipherキー);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original object propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
