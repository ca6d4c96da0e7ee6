package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Holds one string, CONTENT, which the static initializer builds once by running a 16-round
 * Feistel decipher over a packed int array, with round keys taken from keyWords.
 */
public class ExtensionJsonSchema {

    /**
     * The nextSlot, prevSlot, state and offset counters are always rewritten modulo 128, so their
     * values stay between 0 and 127 whenever this class sets them.
     */
    private static int nextSlot;
    private static int prevSlot = 1;
    private static int offset;
    /**
     * Raw key words filled by initKeys; decode reads this array and does not write to it.
     */
    private static int[] keyWords;
    /**
     * Assigned exactly once, in the static initializer, and so ready before any outside code can
     * read it.
     */
    public static final String CONTENT;
    private static int state;

    static {
        state = 1;
        // Must run before decode, because decode reads keyWords to build its round keys.
        initKeys();
        // Each int carries two 16-bit chars of ciphertext, and each pair of ints forms one 64-bit
        // block.
        int[] encoded = {-92105572, -285115770, -711518771, 1158749045, -1864379983, -1300234086, -275312024, -1952532528,
                1452598890, 1562007845, -78291934, -7456392, -1800516262, 1946348552, -929356484, -1937247580,
                1454735226, -1157547590, -1228956171, 1209383758, -1300491634, -592779505, 745233716, -981806243,
                1649083006, -1724143622, 1454735226, -1157547590, 2071675146, 1141295945, 1334864639, -1953715891,
                -415435256, -1577611073, 597643260, 1943082294, 1372476507, 111115697, 2075705516, -1360156438,
                -624245912, 1787624176, 1957896667, -2117430456, 365685785, 890793527, 626872521, 1763032717,
                1195564033, 445102039, 2133671463, -1685280797, 1452598890, 1562007845, -1732745408, 104398686,
                -1460981845, -1186302317, 1084260478, 1395242971, 733780148, -1457128614, -1291634870, -629264585,
                79815316, -1957084721, -1506600247, 227906153, 2046832703, -1381841934, 1448087160, 1326341753,
                -1988782841, 1150291942, 246635937, -742517350, 1515794832, 1847093230, 1443291749, -1586356464,
                -1596383824, -13058631, 599321278, -1743159313, 1991320329, -286038729, -240094414, -1239283809,
                214721836, -1666366657, -877088491, 1625929504, 441544602, -1679333951, 1263360557, 1257002890,
                1224557147, -274659901, 1521740121, 911627242, 248772943, -554208361, 2060979482, 2134149461,
                -269825704, -807049698, 438383630, 475324105, 992841384, -87219317, -153850125, 1531283184, 1912011610,
                -1570099149, -1846672946, 131719732, 104542186, 957824849, -227468338, 1387109511, -1338281536,
                1372172905, -172333360, 782786246, -1611432468, -1175828059, 1361398447, -333178059, -1527137113,
                941384532, -102926870, -1440692370, -172333360, 782786246, 1334864639, -1953715891, -572189180,
                1330613147, -102926870, -1440692370, -172333360, 782786246, 1334864639, -1953715891, 1334864639,
                -1953715891, 501827763, -1203102948, 240500727, 889966840, 1411429341, 1094893959, 530544298,
                -2014720782, -153850125, 1531283184, 1334864639, -1953715891, 1334864639, -1953715891, 1912011610,
                -1570099149, -848724803, -1036036591, -951449188, 841861402, 1045741274, 1122044982, 744915723,
                -801052677, 1334864639, -1953715891, 1334864639, -1953715891, 1912011610, -1570099149, -1857492195,
                606340626, -951449188, 841861402, 1045741274, 1122044982, 1797518433, 1119053296, 1334864639,
                -1953715891, -1382246176, 519655842, 1957896667, -2117430456, 1334864639, -1953715891, 365685785,
                890793527, 943930647, -1304729313, -285312499, -1235566669, 1334864639, -1953715891, 1334864639,
                -1953715891, 1334864639, -1953715891, -1420760836, 1362174011, -1484887430, -43675028, -2101428075,
                -1375976916, 1556414436, 1853666012, 1957896667, -2117430456, 1334864639, -1953715891, 1334864639,
                -1953715891, 1200833294, -719953656, 1293714867, 772430288, 1038849754, 1660307855, -418867267,
                1125077517, 1957896667, -2117430456, 1334864639, -1953715891, 1334864639, -1953715891, -439758322,
                -315027195, 974775720, 325092622, -1009795707, -1357714586, -546762229, -1512155190, -636639876,
                1100827407, 1334864639, -1953715891, 1334864639, -1953715891, -1176881665, -1609186245, 1334864639,
                -1953715891, 1912011610, -1570099149, -1682979530, -1112847202, -1512395530, 1702301211, 1640909661,
                2043937924, 2127832538, 1319598632, -285312499, -1235566669, 1334864639, -1953715891, 1334864639,
                -1953715891, 1334864639, -1953715891, -1420760836, 1362174011, -1484887430, -43675028, -246635506,
                -403187008, -331370023, -1710056498, 1164168473, 1937348482, 1334864639, -1953715891, 423519626,
                -1738441578, 1334864639, -1953715891, -1176881665, -1609186245, 1912011610, -1570099149, 427592481,
                -245825944, -1024187243, -1260974998, 1532738423, 964419198, -572189180, 1330613147, 1325962805,
                -904833225, -1659274498, -250746320, 1325962805, -904833225, -1682979530, -1112847202, -1512395530,
                1702301211, 1640909661, 2043937924, 2127832538, 1319598632, -1087970236, -1437850735, 1334864639,
                -1953715891, -341694795, 133361697, -1063007368, 907891788, -1665808668, 1044299905, -1473764034,
                1733916593, 17586498, 1383192360, 1038100201, 569422863, 1943770333, -585746126, -1455958311,
                1662203128};
        // For any fading edge length below 65536 the shift gives zero, so the requested length is
        // 660; it must not exceed twice the encoded length, or the String constructor in decode
        // throws.
        int length = 660 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] output = new Object[1];
        // decode returns its result through the one-slot array instead of a return value.
        decode(encoded, length, output);
        // Interning means any equal string literal in the program shares this same instance.
        CONTENT = ((String) output[0]).intern();
        int counter = offset + 107;
        state = counter % 128;
        int parity = counter % 2;
    }

    // Deciphers the packed 32-bit block data into a string of the given length.
    private static void decode(final int[] input, final int initialSlot, final Object[] output) {
        // The outer catch sends every failure, checked or not, through rethrow, so decode declares
        // no exceptions.
        try {
            int unused = 2 % 2;
            // Holds the block's two halves and the round position for the whole call; the same
            // object is passed to the reflective helpers, which can read or change it.
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            // Scratch space for one 64-bit block, seen as four 16-bit chars.
            char[] buffer = new char[4];
            // Two chars come out of each input int, so the output has twice as many chars as the
            // input has ints.
            char[] original = new char[input.length * 2];
            int[] keys = keyWords;
            // Each key word is passed through the reflected method z; this first pass is only used
            // later for its length.
            if (keys != null) {
                int traceResult = nextSlot + 3;
                prevSlot = traceResult % 128;
                int traceParity = traceResult % 2;
                int keyCount = keys.length;
                int[] transformedKeys = new int[keyCount];
                for (int traceSlot = 0; traceSlot < keyCount; traceSlot++) {
                    int keyWord = keys[traceSlot];
                    int value;
                    try {
                        Object[] args = {keyWord};
                        // The Method is looked up once, stored in ReflectionCache under an int
                        // key, and reused on later calls and later key words.
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (54145 - Color.blue(0)),
                                    ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("z", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        // Static invocation with a null receiver; z takes one int and its Integer
                        // result is unboxed.
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a thrown exception in another, so the cause is thrown
                        // if there is one; any throwable that has a cause is replaced by it, not
                        // only reflection wrappers.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformedKeys[traceSlot] = value;
                }
                keys = transformedKeys;
            }
            // Both passes map keyWords one word to one word, so keyLength equals sourceKeys.length
            // and the arraycopy below stays within bounds.
            int keyLength = keys.length;
            int[] reversedKeys = new int[keyLength];
            // A second pass repeats the same transform on keyWords; its output becomes the working
            // round keys.
            int[] sourceKeys = keyWords;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] transformedKeys = new int[sourceCount];
                int memory = prevSlot + 45;
                nextSlot = memory % 128;
                int memoryParity = memory % 2;
                for (int traceSlot = 0; traceSlot < sourceCount; traceSlot++) {
                    int keyWord = sourceKeys[traceSlot];
                    int value;
                    try {
                        Object[] args = {keyWord};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("z", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformedKeys[traceSlot] = value;
                }
                sourceKeys = transformedKeys;
            }
            // Copying gives decode a private array it can reorder without touching keyWords.
            System.arraycopy(sourceKeys, 0, reversedKeys, 0, keyLength);
            // Block position starts at the first int; the H call at the end of each pass moves it
            // forward.
            blowfishBlock.roundCount = 0;
            while (blowfishBlock.roundCount < input.length) {
                int cryptoSlot = nextSlot + 3;
                prevSlot = cryptoSlot % 128;
                int cryptoParity = cryptoSlot % 2;
                // Each pass reads the ints at roundCount and roundCount + 1 and splits each into a
                // high and a low char.
                buffer[0] = (char) (input[blowfishBlock.roundCount] >> 16);
                buffer[1] = (char) input[blowfishBlock.roundCount];
                buffer[2] = (char) (input[blowfishBlock.roundCount + 1] >> 16);
                buffer[3] = (char) input[blowfishBlock.roundCount + 1];
                // Because char is unsigned, shifting the high char up 16 and adding the low char
                // rebuilds each int bit for bit.
                blowfishBlock.blockLeft = (buffer[0] << 16) + buffer[1];
                blowfishBlock.blockRight = (buffer[2] << 16) + buffer[3];
                // Reversed here and again after the rounds, so the key order is flipped only while
                // this block is processed, as a Feistel decipher needs.
                BlowfishBlock.reverseArray(reversedKeys);
                // Sixteen rounds use key indices 0 to 15; indices 16 and 17 are applied after the
                // loop, so at least 18 keys are needed.
                for (int j = 0; j < 16; j++) {
                    blowfishBlock.blockLeft ^= reversedKeys[j];
                    // The round function output and the block object are passed to D, whose
                    // Integer result becomes the new right half.
                    int round = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = blowfishBlock;
                        args[2] = blowfishBlock;
                        args[1] = round;
                        args[0] = blowfishBlock;
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                    11 - TextUtils.getTrimmedLength("")))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Standard Feistel swap: the old right half moves left and the computed value
                    // becomes the right half.
                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                    blowfishBlock.blockRight = result;
                }
                // The loop's final swap is undone before the last two keys are XORed in.
                int temp = blowfishBlock.blockLeft;
                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                blowfishBlock.blockRight = temp;
                blowfishBlock.blockRight ^= reversedKeys[16];
                blowfishBlock.blockLeft ^= reversedKeys[17];
                int left = blowfishBlock.blockLeft;
                int right = blowfishBlock.blockRight;
                // The unsigned shift splits each half back into two chars for the output.
                buffer[0] = (char) (blowfishBlock.blockLeft >>> 16);
                buffer[1] = (char) blowfishBlock.blockLeft;
                buffer[2] = (char) (blowfishBlock.blockRight >>> 16);
                buffer[3] = (char) blowfishBlock.blockRight;
                BlowfishBlock.reverseArray(reversedKeys);
                // Block n fills chars 2n to 2n + 3 of original, so block positions and output
                // positions stay in step.
                original[blowfishBlock.roundCount * 2] = buffer[0];
                original[blowfishBlock.roundCount * 2 + 1] = buffer[1];
                original[blowfishBlock.roundCount * 2 + 2] = buffer[2];
                original[blowfishBlock.roundCount * 2 + 3] = buffer[3];
                // advances the block position
                try {
                    // Both arguments are the same block object, so H works on the shared state in
                    // place.
                    Object[] args = {blowfishBlock, blowfishBlock};
                    Object method = ReflectionCache.cache.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                10 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("H", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first initialSlot chars are kept, which drops any trailing chars from the
            // last block.
            String processedPayload = new String(original, 0, initialSlot);
            int securityControl = prevSlot + 125;
            nextSlot = securityControl % 128;
            int securityParity = securityControl % 2;
            // The caller reads the result from slot 0, as the static initializer does before
            // interning it.
            output[0] = processedPayload;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gives exactly 18 key words, the 16 round keys plus 2 final keys that decode needs; calling
     * it again replaces the array with an equal new one.
     */
    static void initKeys() {
        keyWords = new int[] {-339564492, -902868497, 1790880174, 127460051,
                        -562858367, 1776230629, -858262825, -1322646699, -207487793, -1220111453,
                        -670093060, 2064245044, 584860834, 616658533, 1921201964, -930313077,
                        254439639, 1699321067};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable passes through unchanged and
        // undeclared; the RuntimeException return type exists only so callers can write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
