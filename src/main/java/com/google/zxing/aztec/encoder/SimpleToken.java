/*
 * Writes a fixed value of a given bit width into an Aztec bit stream and renders it as a label
 * showing the value in binary. appendTo hands value and bitCount to BitArray.appendBits, while
 * toString pads the binary digits to bitCount places after a prefix from decryptName. decryptName
 * turns each encoded character into a long through reflectively loaded methods cached in
 * ReflectionCache, and one SizePair carries the key and position between calls. Static counters
 * are updated modulo 128 alongside.
 */
package com.google.zxing.aztec.encoder;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.SizePair;
import util.codec.ReflectionCache;

final class SimpleToken extends Token {
    /**
     * newKey is written modulo 128 from key inside both loops of decryptName; key itself is not
     * assigned in this class.
     */
    private static int newKey;
    private static int key = 1;
    /**
     * XORed with a fixed constant, and then with each long from the reflective method j, to
     * produce the decoded character codes.
     */
    private static long methodSeed = -3354089535880643113L;
    /**
     * stateSlot and tokenState are counters advanced modulo 128 by appendTo and toString.
     */
    private static int stateSlot;
    private static int tokenState = 1;
    /**
     * The constructor narrows both to short, so inputs outside that range wrap.
     */
    private final short value;
    private final short bitCount;

    SimpleToken(Token previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    final void appendTo(BitArray bitArray, byte[] text) {
        int ignored = 2 % 2;
        int currentSlot = tokenState + 45;
        stateSlot = currentSlot % 128;
        int parity = currentSlot % 2;
        // The token's whole output is this one write of value using bitCount bits; the counter
        // updates around it never touch the bit array.
        bitArray.appendBits(value, bitCount);
        int currentSlot1 = tokenState + 115;
        stateSlot = currentSlot1 % 128;
        if (currentSlot1 % 2 != 0) {
            int quotient = 74 / 0;
        }
    }

    @Override
    public final String toString() {
        int ignored = 2 % 2;
        short value = this.value;
        short bitCount = this.bitCount;
        char[] prefixChars = {'\u9464'};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int prefixSeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 60412;
        Object[] prefixResult = new Object[1];
        // The seed becomes the SizePair key that decryptName starts from.
        decryptName(prefixChars, prefixSeed, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        StringBuilder builder = new StringBuilder(prefix);
        // Setting the bit just above the value and dropping the leading '1' pads the output to
        // exactly bitCount digits: value 5 with bitCount 5 gives 5 | 32 = 37, binary 100101, shown
        // as 00101. The extra 1 << bitCount term is the same bit as topBit.
        int topBit = 1 << bitCount;
        String result = builder.append(Integer.toBinaryString(value & topBit - 1 | topBit | 1 << this.bitCount)
                .substring(1)).append('>').toString();
        int currentSlot = stateSlot + 33;
        tokenState = currentSlot % 128;
        int parity = currentSlot % 2;
        return result;
    }

    // Decodes an encoded string into realName[0].
    private static void decryptName(char[] obfName, int keySeed, Object[] realName) {
        // Two passes run over one SizePair. The first fills decodedValues with one long per input
        // char, and the second narrows each long to a char. state.index is reset to 0 between
        // passes and is advanced only by the reflective method i.
        try {
            int ignored = 2 % 2;
            SizePair state = new SizePair();
            // The key seeds the state that method j receives together with each character.
            state.key = keySeed;
            int length = obfName.length;
            long[] decodedValues = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index < obfName.length) {
                    int position = state.index;
                    char ch = obfName[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Each long from j is XORed with methodSeed and the fixed constant before it
                    // is stored at the position read before the call.
                    decodedValues[position] = longValue ^ (SimpleToken.methodSeed ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int currentSlot = key + 17;
                    newKey = currentSlot % 128;
                    int parity = currentSlot % 2;
                    continue;
                }
                char[] realNameCharArrFinal = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= obfName.length) {
                        realName[0] = new String(realNameCharArrFinal);
                        return;
                    }
                    // The narrowing cast keeps only the low 16 bits of each decoded long.
                    realNameCharArrFinal[state.index] = (char) (int) decodedValues[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                    KeyEvent.normalizeMetaState(0) + 11)).getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int currentSlot = key + 53;
                    newKey = currentSlot % 128;
                    int parity = currentSlot % 2;
                }
                break;
            }
            // Reached only after a reflective call failed; its cause, when present, is thrown in
            // place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any checked throwable escape undeclared, and callers write throw
        // rethrow(...) to end the method.
        throw (T) thrown;
    }
}
