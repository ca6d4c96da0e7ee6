/*
 * At class load this class rebuilds its string constants from two encoded tables and hands them
 * out through small accessors. decrypt reads packed int arrays and runs a 16-round Feistel
 * decoding keyed by keyTable. decryptString cuts a slice of charTable and then undoes mask mixing,
 * rotation, reversal and a subtracted shift. The decoded strings give two ints read through
 * SettingsReader and a set of Symbol constants. The other entry points build LinkedNode chains,
 * add a flag or a small int into the high bits of a long, or try to resume a Resumable, and
 * several of them go through dispatch, whose selector reduces to key + key1. Most methods also
 * advance the shared counters flagState and flagCount modulo 128, and initTables has to run before
 * any decoding.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlinx.coroutines.internal.Symbol;

/**
 * Key constants and linked-node helpers whose strings are stored encoded and decoded at class load.
 */
public final class StringCipher {

    /**
     * indexA and indexB are read and written only inside decrypt and decryptString, where each
     * step stores a sum reduced modulo 128. The decoded output never reads them.
     */
    private static int indexA;
    private static int indexB = 1;
    /**
     * Holds 18 encoded round keys, 16 for the rounds and 2 for the final XORs, set by initTables.
     * decrypt decodes a fresh copy on every call and leaves this array as it is.
     */
    private static int[] keyTable;
    /**
     * flagState and flagCount are shared by nearly every method here, and each update stores the
     * other counter plus a constant, modulo 128. They start at 1 and 0 and only ever receive
     * non-negative sums, so both stay in 0..127.
     */
    static int flagState = 1;
    /**
     * Encoded characters that decryptString slices. The static block takes back-to-back slices
     * from it, and each slice starts where the previous one ended.
     */
    private static char[] charTable;
    /**
     * Built once with id -1 and null previous node and helpers, so getSentinel returns this same
     * instance on every call.
     */
    private static final LinkedNode<Object> sentinelNode;
    /**
     * The int that SettingsReader.getInt returns for the first decoded name with the arguments 32,
     * 0, 0 and 12. It is public, so callers read it directly.
     */
    public static final int constantC;
    /**
     * The int that SettingsReader.getInt returns for the second decoded name with the arguments
     * 10000, 0, 0 and 12. Outside code reaches it only through getConstantF.
     */
    private static final int constantF;
    /**
     * The only decoded Symbol that is public. The other Symbols are private and reached through
     * the getter methods or through dispatch.
     */
    public static final Symbol keyPack;
    private static final Symbol keyPack2;
    private static final Symbol keyPack3;
    private static final Symbol keyPack4;
    private static final Symbol keyPack5;
    private static final Symbol keyPack6;
    private static final Symbol keyPackAlt;
    private static final Symbol keyPackJ;
    private static final Symbol keyPackK;
    private static final Symbol keyPackL;
    private static final Symbol keyPackN;
    private static final Symbol keyPackO;
    private static final Symbol keyPackP;
    private static final Symbol keyPackQ;
    private static final Symbol keyPackR;
    private static final Symbol keyPackT;
    /**
     * Starts at 0. The static block and the methods overwrite it with values reduced modulo 128.
     */
    static int flagCount;

    static {
        // This has to come first, because decrypt and decryptString read keyTable and charTable.
        // With either array still null, keys.length or System.arraycopy would throw
        // NullPointerException.
        initTables();
        // The sentinel gets no helpers object, unlike nodes made by linkNode, which ask
        // LinkedNode.dispatch for one.
        sentinelNode = new LinkedNode<>(-1L, null, null, 0);
        // These 24 ints form 12 two-int blocks, so decrypt produces 48 chars and keeps only as
        // many as its length argument asks for.
        int[] chars = {-96474107, 246050330, 1915932571, -644940820, -1800333784, -1037402573, -943357319, -2014623932,
                -866109298, -98954292, -166376226, -575858372, -306716288, 1703074087, -419719202, 254113475,
                -1352423170, -1957142373, 536956655, -1086444840, 1081932433, -1981496018, 1224085798, 1617479301};
        Object[] prepareInt;
        prepareInt = new Object[1];
        // Every decode writes its string into prepareInt[0]. A fresh one-element array is
        // allocated before each call, so no earlier result can leak into the next read.
        decrypt(chars, 46 + TextUtils.indexOf("", ""), prepareInt);
        // intern() makes equal decoded names share one String instance before they are handed to
        // SettingsReader or wrapped in a Symbol.
        constantC = SettingsReader.getInt(((String) prepareInt[0]).intern(), 32, 0, 0, 12);
        // decryptString reads its int array as {offset, count, shift, rotation}. Here it takes 71
        // chars from offset 0 with no shift or rotation, and the mask array has to hold at least
        // 71 entries, one per char.
        int[] globals = {0, 71, 0, 0};
        byte[] words = {1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1,
                1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1,
                0, 1, 1};
        prepareInt = new Object[1];
        // The false argument skips the reversal step, so the only steps applied to this slice are
        // the decoding and the mask mixing.
        decryptString(globals, words, false, prepareInt);
        constantF = SettingsReader.getInt(((String) prepareInt[0]).intern(), 10000, 0, 0, 12);
        // The slice is 8 chars at offset 71, which is where the previous 71-char slice ended. The
        // rotation equals the count, so split is 0: the whole array is copied back in place and
        // the order does not change, and only the reversal takes effect.
        int[] state = {71, 8, 0, 8};
        byte[] masks = {0, 1, 1, 1, 1, 0, 1, 1};
        prepareInt = new Object[1];
        decryptString(state, masks, true, prepareInt);
        String key = ((String) prepareInt[0]).intern();
        keyPack = new Symbol(key);
        // Offset 79 is 71 + 8. Count 13 with rotation 5 gives split 8, so chars 5..12 move to the
        // front and chars 0..4 follow them, which is a left rotation by 5.
        int[] buffer = {79, 13, 0, 5};
        byte[] state2 = {0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(buffer, state2, true, prepareInt);
        String keyMode = ((String) prepareInt[0]).intern();
        keyPack2 = new Symbol(keyMode);
        // A shift of 180 makes the last step subtract 180 from every char after the mixing. The
        // mask has 17 entries, matching the count.
        int[] instance = {92, 17, 180, 0};
        byte[] mixer = {1, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(instance, mixer, false, prepareInt);
        String keyFlag = ((String) prepareInt[0]).intern();
        keyPack3 = new Symbol(keyFlag);
        // These 8 ints are 4 blocks, which decode to 16 chars. The length argument then cuts that
        // down to the string.
        int[] keySeed = {454296239, -2035466874, 1103253686, -618643808, 110437245, 1942973489, -625322323, 828992291};
        prepareInt = new Object[1];
        decrypt(keySeed, 14 - View.MeasureSpec.makeMeasureSpec(0, 0), prepareInt);
        String keySeed2 = ((String) prepareInt[0]).intern();
        keyPack4 = new Symbol(keySeed2);
        int[] keyKind = {-93179659, 1869755926, 774574230, -865879733};
        prepareInt = new Object[1];
        decrypt(keyKind, 8 + ExpandableListView.getPackedPositionGroup(0L), prepareInt);
        String keyKind2 = ((String) prepareInt[0]).intern();
        keyPack5 = new Symbol(keyKind2);
        int[] keyModeValue = {1719005613, 1984747141, -1101939739, -1152352586};
        prepareInt = new Object[1];
        decrypt(keyModeValue, 9 + TextUtils.indexOf("", '0', 0, 0), prepareInt);
        String keyModeValue2 = ((String) prepareInt[0]).intern();
        keyPack6 = new Symbol(keyModeValue2);
        // Offset 109 is 92 + 17, and the following slices continue the same chain: 125, 140, 154,
        // 161, 178, 184, 201, 221 and 242. Each offset is the previous offset plus its count.
        int[] id = {109, 16, 0, 0};
        byte[] value = {0, 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 1};
        prepareInt = new Object[1];
        decryptString(id, value, true, prepareInt);
        String decryptedValue = ((String) prepareInt[0]).intern();
        keyPackAlt = new Symbol(decryptedValue);
        // Shift 92 with no rotation or reversal, so after mask mixing every one of the 15 chars is
        // lowered by 92.
        int[] alias = {125, 15, 92, 0};
        byte[] aliasMask = {1, 1, 0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(alias, aliasMask, false, prepareInt);
        String alias2 = ((String) prepareInt[0]).intern();
        keyPackJ = new Symbol(alias2);
        int[] aliasPair = {140, 14, 0, 0};
        byte[] aliasMask2 = {0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(aliasPair, aliasMask2, true, prepareInt);
        String aliasPair2 = ((String) prepareInt[0]).intern();
        keyPackK = new Symbol(aliasPair2);
        int[] profile = {154, 7, 0, 0};
        byte[] profileMask = {0, 0, 1, 1, 1, 0, 0};
        prepareInt = new Object[1];
        decryptString(profile, profileMask, true, prepareInt);
        String profile2 = ((String) prepareInt[0]).intern();
        keyPackL = new Symbol(profile2);
        // Rotation 17 equals count 17, which leaves the order unchanged just as in the 8-char
        // slice above.
        int[] level = {161, 17, 0, 17};
        byte[] levelMask = {1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(level, levelMask, false, prepareInt);
        String level2 = ((String) prepareInt[0]).intern();
        keyPackN = new Symbol(level2);
        // Shift 42 and rotation 6 on a 6-char slice. Only the mask mixing and the subtraction
        // change the chars here.
        int[] tier = {178, 6, 42, 6};
        byte[] tierMask = {0, 1, 0, 1, 1, 1};
        prepareInt = new Object[1];
        decryptString(tier, tierMask, false, prepareInt);
        String tier2 = ((String) prepareInt[0]).intern();
        keyPackO = new Symbol(tier2);
        int[] modeKey = {184, 17, 0, 0};
        byte[] modeKeyMask = {0, 1, 0, 1, 1, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0};
        prepareInt = new Object[1];
        decryptString(modeKey, modeKeyMask, false, prepareInt);
        String modeKey2 = ((String) prepareInt[0]).intern();
        keyPackP = new Symbol(modeKey2);
        // Rotation 4 on 20 chars moves chars 4..19 ahead of chars 0..3, and because reverse is
        // true the result is then read backwards.
        int[] modeFlag = {201, 20, 0, 4};
        byte[] modeFlagMask = {1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0};
        prepareInt = new Object[1];
        decryptString(modeFlag, modeFlagMask, true, prepareInt);
        String modeFlag2 = ((String) prepareInt[0]).intern();
        keyPackQ = new Symbol(modeFlag2);
        int[] modeSeed = {221, 21, 0, 9};
        byte[] modeSeedMask = {0, 1, 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 1};
        prepareInt = new Object[1];
        decryptString(modeSeed, modeSeedMask, false, prepareInt);
        String modeSeed2 = ((String) prepareInt[0]).intern();
        keyPackR = new Symbol(modeSeed2);
        // This is the last slice, starting at 242 and 14 chars long. It gets a left rotation by 10
        // and then has 105 subtracted from each char.
        int[] modeId = {242, 14, 105, 10};
        byte[] modeIdMask = {1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0};
        prepareInt = new Object[1];
        decryptString(modeId, modeIdMask, false, prepareInt);
        String modeId2 = ((String) prepareInt[0]).intern();
        keyPackT = new Symbol(modeId2);
        // The initializer finishes by storing flagState + 51 modulo 128 into flagCount, which
        // gives 52 at first load.
        int next = flagState + 51;
        flagCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Used by dispatch when the selector is not 1 to 4. It unboxes args[0] as a Number, so a Long
     * or a Short works as well as an Integer.
     */
    private static Object expandIntArg(Object[] args) {
        int value = ((Number) args[0]).intValue();
        int zero = 2 % 2;
        int next = flagState + 37;
        flagCount = next % 128;
        if (next % 2 != 0) {
            expandInt(value);
            ((Object) null).hashCode();
            throw null;
        }
        // expandInt returns a long, which is boxed to Long here, so callers of dispatch such as
        // encodeInt can cast the result to Long.
        return expandInt(value);
    }

    /**
     * Used by NodeFactory.create. It adds only a counter update around linkNode.
     */
    public static final LinkedNode newLinkedNode(long id, LinkedNode previous) {
        int zero = 2 % 2;
        int next = flagState + 95;
        flagCount = next % 128;
        int parity = next % 2;
        // The node is built before the parity test, so a LinkedNode.dispatch failure inside
        // linkNode surfaces here first.
        LinkedNode node = linkNode(id, previous);
        if (parity != 0) {
            int trap = 21 / 0;
        }
        return node;
    }

    /**
     * Returns keyPackO, the Symbol built from the 6-char slice at offset 178.
     */
    public static final Symbol getKeyPack10() {
        int zero = 2 % 2;
        int next = flagState + 33;
        flagCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return keyPackO;
    }

    /**
     * dispatch gets keys 2085629547 and -2085629545, which sum to 2, so shiftIntLong handles the
     * call. bits is passed both as an argument and as key2, and key2 has no effect on the choice.
     */
    public static final long encodeLongInt(long pointer, int bits) {
        int zero = 2 % 2;
        int next = flagState + 71;
        flagCount = next % 128;
        int parity = next % 2;
        Long boxedPointer = pointer;
        Integer boxedBits = bits;
        long result;
        if (parity != 0) {
            result = ((Long) dispatch(new Object[]{boxedPointer, boxedBits}, 2085629547, -2085629545, bits)).longValue();
            int trap = 39 / 0;
        } else {
            result = ((Long) dispatch(new Object[]{boxedPointer, boxedBits}, 2085629547, -2085629545, bits)).longValue();
        }
        int after = flagState + 97;
        flagCount = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The keys -539623165 and 539623169 sum to 4, so dispatch hands the call to addFlagOffset. The
     * current time passed as key2 changes nothing.
     */
    public static final long packLongFlag(long pointer, boolean flag) {
        int zero = 2 % 2;
        int next = flagState + 15;
        flagCount = next % 128;
        long result;
        if (next % 2 != 0) {
            result = ((Long) dispatch(new Object[]{Long.valueOf(pointer), Boolean.valueOf(flag)}, -539623165, 539623169,
                    (int) System.currentTimeMillis())).longValue();
            int trap = 13 / 0;
        } else {
            result = ((Long) dispatch(new Object[]{Long.valueOf(pointer), Boolean.valueOf(flag)}, -539623165, 539623169,
                    (int) System.currentTimeMillis())).longValue();
        }
        int after = flagState + 109;
        flagCount = after % 128;
        if (after % 2 != 0) {
            int trap = 86 / 0;
        }
        return result;
    }

    /**
     * Returns keyPackQ, the reversed 20-char slice at offset 201.
     */
    public static final Symbol getKeyPack12() {
        int zero = 2 % 2;
        int next = flagState + 115;
        flagCount = next % 128;
        int parity = next % 2;
        Symbol key = keyPackQ;
        if (parity != 0) {
            int trap = 15 / 0;
        }
        return key;
    }

    /**
     * Passes the caller's cancellation handler through to tryResumeInternal. By contrast,
     * access$2500 always passes null for that handler.
     */
    public static final boolean tryResume(Resumable resumable, Object value, UnaryFunction onCancellation) {
        int zero = 2 % 2;
        int next = flagCount + 95;
        flagState = next % 128;
        int parity = next % 2;
        // The resume attempt happens before the parity checks, so its side effects on the
        // Resumable have already occurred whichever branch follows.
        boolean resumed = tryResumeInternal(resumable, value, onCancellation);
        if (parity == 0) {
            int trap = 22 / 0;
        }
        int after = flagState + 9;
        flagCount = after % 128;
        if (after % 2 != 0) {
            int trap = 88 / 0;
        }
        return resumed;
    }

    /**
     * Selected by dispatch when the selector is 1. It never reads args and returns keyPackR.
     */
    private static Object getEntry(Object[] args) {
        int zero = 2 % 2;
        int next = flagState + 3;
        int state = flagCount = next % 128;
        int parity = next % 2;
        Symbol key = keyPackR;
        int after = state + 31;
        flagState = after % 128;
        if (after % 2 == 0) {
            int trap = 74 / 0;
        }
        return key;
    }

    /** Routes to one implementation, chosen by a value computed from the three keys. */
    public static Object dispatch(Object[] args, int key, int key1, int key2) {
        int notKey = ~key;
        int notKey1 = ~key1;
        // The selector reduces to key + key1 with int wraparound, so key2 never affects the
        // choice. Rewrite k & ~(k1 & k2) as k - (k & k1 & k2), ~k & k1 as k1 - (k & k1), and k &
        // k1 & ~k2 as (k & k1) - (k & k1 & k2). The weights 284, -282, -283, 283 and 283 then
        // cancel to k + k1. For example, 2085629547 + -2085629545 = 2.
        int selector = key * 284 + key1 * -282 + (~(notKey | key1) | ~(notKey | key2)) * -283 + ~(key | notKey1) * 283
                + ~(notKey | notKey1 | key2) * 283;
        Object result;
        // Selector 1 goes to getEntry (keyPackR), 2 to shiftIntLong, 3 returns keyPackK inline, 4
        // goes to addFlagOffset, and every other value goes to expandIntArg. encodeInt's keys sum
        // to 0, so it reaches that last case.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Because this is the fallback, a pair of keys whose sum falls outside 1..4 is
                    // treated as a single-int argument. It needs args[0] to be a Number.
                    result = selector != 4 ? expandIntArg(args) : addFlagOffset(args);
                } else {
                    int zero = 2 % 2;
                    int state = flagState;
                    int next = state + 119;
                    flagCount = next % 128;
                    int parity = next % 2;
                    // Case 3 reads both counters from the same starting flagState, and each update
                    // overwrites flagCount. Only the second sum, state + 35, remains.
                    Symbol keyMode = keyPackK;
                    int after = state + 35;
                    flagCount = after % 128;
                    int afterParity = after % 2;
                    result = keyMode;
                }
            } else {
                result = shiftIntLong(args);
            }
        } else {
            result = getEntry(args);
        }
        return result;
    }

    /**
     * Returns keyPack6, decoded from four ints by decrypt, once the parity checks on the counters
     * pass.
     */
    public static final Symbol getKeyPack4() {
        int zero = 2 % 2;
        int next = flagState + 85;
        int state = next % 128;
        flagCount = state;
        if (next % 2 != 0) {
            throw null;
        }
        Symbol key = keyPack6;
        state += 105;
        flagState = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return key;
    }

    /**
     * Reads constantF, which was fixed when the static initializer called SettingsReader, so every
     * call sees the same value.
     */
    public static final int getConstantF() {
        int zero = 2 % 2;
        int next = flagCount + 113;
        flagState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constantF;
    }

    /**
     * Returns keyPackAlt, the reversed 16-char slice at offset 109.
     */
    public static final Symbol getKeyPack5() {
        int zero = 2 % 2;
        int next = flagState + 87;
        int state = next % 128;
        flagCount = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Symbol key = keyPackAlt;
        state += 15;
        flagState = state % 128;
        int parity = state % 2;
        return key;
    }

    /**
     * Returns keyPackP, the 17-char slice at offset 184.
     */
    public static final Symbol getKeyPack11() {
        int zero = 2 % 2;
        int next = flagState + 123;
        int state = next % 128;
        flagCount = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Symbol key = keyPackP;
        state += 21;
        flagState = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return key;
    }

    /**
     * Returns keyPackT, the last slice from charTable. It updates flagState from flagCount and
     * then flagCount from the new flagState.
     */
    public static final Symbol getKeyPack14() {
        int zero = 2 % 2;
        int next = flagCount + 47;
        int state = flagState = next % 128;
        int parity = next % 2;
        Symbol key = keyPackT;
        int after = state + 67;
        flagCount = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Returns keyPackJ, the 15-char slice at offset 125 with 92 subtracted from each char.
     */
    public static final Symbol getKeyPack6() {
        int zero = 2 % 2;
        int next = flagCount + 41;
        int state = next % 128;
        flagState = state;
        if (next % 2 == 0) {
            throw null;
        }
        Symbol key = keyPackJ;
        state += 23;
        flagCount = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return key;
    }

    /**
     * Returns keyPack2, the 13-char slice at offset 79, which is rotated left by 5 and then
     * reversed.
     */
    public static final Symbol getKeyPackD() {
        int zero = 2 % 2;
        int next = flagCount + 63;
        flagState = next % 128;
        int parity = next % 2;
        Symbol key = keyPack2;
        if (parity == 0) {
            int trap = 90 / 0;
        }
        return key;
    }

    /**
     * Returns keyPack5, decoded from four ints by decrypt.
     */
    public static final Symbol getKeyPack3() {
        int zero = 2 % 2;
        int state = flagState;
        int next = state + 27;
        flagCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Symbol key = keyPack5;
        state += 83;
        flagCount = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return key;
    }

    /**
     * Returns keyPack4, decoded from eight ints by decrypt.
     */
    public static final Symbol getDefaultKey() {
        int zero = 2 % 2;
        int next = flagCount + 85;
        int state = next % 128;
        flagState = state;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Symbol key = keyPack4;
        state += 3;
        flagCount = state % 128;
        if (state % 2 != 0) {
            int trap = 41 / 0;
        }
        return key;
    }

    /**
     * Returns the sentinel made in the static initializer, with id -1 and no previous node.
     */
    public static final LinkedNode getSentinel() {
        int zero = 2 % 2;
        int state = flagCount;
        int next = state + 71;
        flagState = next % 128;
        LinkedNode<Object> node;
        if (next % 2 == 0) {
            node = sentinelNode;
            int trap = 64 / 0;
        } else {
            node = sentinelNode;
        }
        state += 55;
        flagState = state % 128;
        int parity = state % 2;
        return node;
    }

    /**
     * Returns keyPack3. Both counter steps add 23 to the same starting flagCount, so flagState
     * ends as flagCount + 23 modulo 128.
     */
    public static final Symbol getKeyPack2() {
        int zero = 2 % 2;
        int state = flagCount;
        int next = state + 23;
        flagState = next % 128;
        int parity = next % 2;
        Symbol key = keyPack3;
        int after = state + 23;
        flagState = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Returns keyPackL, the reversed 7-char slice at offset 154.
     */
    public static final Symbol getKeyPack8() {
        int zero = 2 % 2;
        int next = flagCount + 125;
        int state = flagState = next % 128;
        int parity = next % 2;
        Symbol key = keyPackL;
        int after = state + 11;
        flagCount = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Returns keyPackN, the 17-char slice at offset 161.
     */
    public static final Symbol getKeyPack9() {
        int zero = 2 % 2;
        int state = flagState;
        int next = state + 89;
        flagCount = next % 128;
        int parity = next % 2;
        Symbol key = keyPackN;
        int after = state + 7;
        flagCount = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /** Decodes a string stored as packed int pairs, using the decoded key table. */
    private static void decrypt(int[] data, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // block carries the running position (roundCount) and the two 32-bit halves. The
            // reflected D and H methods receive block itself, so they can read and change those
            // fields.
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            // Each input int becomes two output chars, so output can hold data.length * 2 chars,
            // and the length argument must not exceed that.
            char[] output = new char[data.length * 2];
            // Each raw key goes through the reflected method z into a new array. keyTable itself
            // stays encoded, so the same decoding is repeated on every call.
            int[] keys = keyTable;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int rawKey = keys[index];
                        int decodedKey;
                        try {
                            Object[] callArgs = {rawKey};
                            // HashPrimitives.methodCache keeps the reflected Method under a fixed
                            // int key. Only the first lookup loads the class through
                            // HashPrimitives.loadClass and resolves z by name, and later lookups
                            // reuse the cached Method.
                            Object method = HashPrimitives.methodCache.get(-61402054);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                char classKey = (char) (54145 - Color.argb(0, 0, 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) HashPrimitives.loadClass(classIndex, classKey,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                        .getMethod("z", int.class);
                                HashPrimitives.methodCache.put(-61402054, method);
                            }
                            // The Method is called statically with a null receiver. Any exception
                            // it throws arrives wrapped and is handled by the unwrapping code
                            // after the decode block.
                            decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedKeys[index] = decodedKey;
                        index++;
                        int next = indexA + 55;
                        indexB = next % 128;
                        int parity = next % 2;
                    }
                    keys = decodedKeys;
                }
                // The first decoded array only sets keyCount. The round keys come from this second
                // decoding of keyTable, which is copied into roundKeys below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int next = indexA + 67;
                        indexB = next % 128;
                        int parity = next % 2;
                        int rawKey = sourceKeys[index];
                        int decodedKey;
                        try {
                            Object[] callArgs = {rawKey};
                            Object method = HashPrimitives.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) HashPrimitives.loadClass(Color.green(0),
                                        (char) ((android.os.Process.myTid() >> 22) + 54145),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("z", int.class);
                                HashPrimitives.methodCache.put(-61402054, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedKeys[index] = decodedKey;
                    }
                    sourceKeys = decodedKeys;
                }
                // roundKeys is a separate array, so the reverseArray calls below reorder only this
                // local copy and never sourceKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // roundCount doubles as the read index into data and as half of the write index
                // into output.
                block.roundCount = 0;
                rounds: while (true) {
                    // The loop ends only when the reflected H call moves block.roundCount to
                    // data.length or beyond. Each pass reads data[roundCount] and data[roundCount
                    // + 1], so an odd-length array would read past its end.
                    if (block.roundCount < data.length) {
                        int next = indexA + 5;
                        indexB = next % 128;
                        int parity = next % 2;
                        // Each int is split into its high and low 16 bits, and the next two lines
                        // put it back together unchanged. For example, 0x12345678 gives chunk
                        // 0x1234 and 0x5678, and rebuilds to 0x12345678.
                        chunk[0] = (char) (data[block.roundCount] >> 16);
                        chunk[1] = (char) data[block.roundCount];
                        chunk[2] = (char) (data[block.roundCount + 1] >> 16);
                        chunk[3] = (char) data[block.roundCount + 1];
                        block.blockLeft = (chunk[0] << 16) + chunk[1];
                        block.blockRight = (chunk[2] << 16) + chunk[3];
                        // After this reversal the rounds use the keys from last to first: rounds
                        // 0..15 take original keys 17..2, and indices 16 and 17 hold original keys
                        // 1 and 0. The second reverseArray restores the order, so every block
                        // starts from the same key order.
                        BlowfishBlock.reverseArray(roundKeys);
                        // Each round XORs the left half with its key, passes it through
                        // feistelRound, and lets the reflected D produce the new right half from
                        // that value and block.
                        for (int round = 0; round < 16; round++) {
                            block.blockLeft ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                            int swapped;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = block;
                                callArgs[2] = block;
                                callArgs[1] = mixed;
                                callArgs[0] = block;
                                Object method = HashPrimitives.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) HashPrimitives.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    HashPrimitives.methodCache.put(2048236320, method);
                                }
                                swapped = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            // The halves are swapped after each round, so after 16 rounds they
                            // have to be swapped back once more below.
                            block.blockLeft = block.blockRight;
                            block.blockRight = swapped;
                        }
                        // This undoes the last swap. The two whitening XORs then use original keys
                        // 1 and 0 for the right and left halves.
                        int left = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = left;
                        block.blockRight ^= roundKeys[16];
                        block.blockLeft ^= roundKeys[17];
                        int finalLeft = block.blockLeft;
                        int finalRight = block.blockRight;
                        // The unsigned shift and the char cast keep exactly 16 bits each, so a
                        // negative half decodes the same way as a positive one.
                        chunk[0] = (char) (block.blockLeft >>> 16);
                        chunk[1] = (char) block.blockLeft;
                        chunk[2] = (char) (block.blockRight >>> 16);
                        chunk[3] = (char) block.blockRight;
                        // Reversing again returns roundKeys to its starting order. Without this,
                        // the next block would decode with the keys in the wrong order.
                        BlowfishBlock.reverseArray(roundKeys);
                        // Block i writes output slots roundCount * 2 through roundCount * 2 + 3,
                        // which line up one after another when roundCount steps by two ints per
                        // block.
                        output[block.roundCount * 2] = chunk[0];
                        output[block.roundCount * 2 + 1] = chunk[1];
                        output[block.roundCount * 2 + 2] = chunk[2];
                        output[block.roundCount * 2 + 3] = chunk[3];
                        // The reflected H method receives block twice and is the only code in the
                        // loop that moves roundCount forward. After it returns, continue starts
                        // the next block.
                        try {
                            Object[] callArgs = {block, block};
                            Object method = HashPrimitives.methodCache.get(-1011381575);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) HashPrimitives.loadClass(
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("H", Object.class, Object.class);
                                HashPrimitives.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars of output become the result. A length larger
                    // than data.length * 2 makes the String constructor throw
                    // IndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Method.invoke wraps the target's exception, so when a cause is present the cause is
            // rethrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method, which declares no checked
            // exceptions, without wrapping it again.
            throw rethrow(undeclared);
        }
    }

    /** Decodes a slice of the char table: mask mixing, rotation, optional reversal and offset. */
    private static void decryptString(int[] args, byte[] mask, boolean reverse, Object[] result) {
        try {
            int zero = 2 % 2;
            // frame.frameId is the loop index for the mask, reversal and shift loops. In the mask
            // loop it is advanced only by the reflected B call.
            ScanFrame frame = new ScanFrame();
            // args has the layout {offset, count, shift, rotation}. shift is read again later as
            // args[2].
            int offset = args[0];
            int count = args[1];
            int shift = args[2];
            int rotation = args[3];
            char[] table = charTable;
            Throwable error;
            decode: {
                // Every char of charTable is decoded through the reflected x method into a new
                // array before slicing, so each call decodes the whole table, not just the slice.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int next = indexA + 73;
                        indexB = next % 128;
                        if (next % 2 == 0) {
                            char raw = table[index];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) raw};
                                // The cache key differs from the one decrypt uses, because this
                                // entry holds x, which maps one int to a Character, rather than z.
                                Object method = HashPrimitives.methodCache.get(-61461636);
                                if (method == null) {
                                    method = ((Class) HashPrimitives.loadClass(TextUtils.indexOf("", ""),
                                            (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                            10 - TextUtils.indexOf("", '0', 0))).getMethod("x", int.class);
                                    HashPrimitives.methodCache.put(-61461636, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedTable[index] = decoded;
                            continue;
                        }
                        char raw = table[index];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = HashPrimitives.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) HashPrimitives.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                        10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("x", int.class);
                                HashPrimitives.methodCache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    table = decodedTable;
                }
                // The result has exactly count chars. A count of zero gives an empty string,
                // because every later loop is skipped.
                char[] chars = new char[count];
                // Copies chars offset..offset + count - 1. A slice that runs past the end of the
                // table throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, count);
                // With no mask the chars skip mixing. Otherwise the mask must hold at least count
                // entries, or mask[frameId] throws.
                if (mask != null) {
                    char[] mixed = new char[count];
                    frame.frameId = 0;
                    // previous starts as char 0 and then holds the char just produced. Each output
                    // therefore depends on the one before it, so a slice can only be decoded from
                    // its first position.
                    char previous = '\0';
                    while (frame.frameId < count) {
                        // A mask value of 1 sends the char to the reflected C method, and any
                        // other value sends it to A. Both receive the current char and the
                        // previous decoded char.
                        if (mask[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = HashPrimitives.methodCache.get(-1142011468);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int classIndex = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char classKey = (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) HashPrimitives.loadClass(classIndex, classKey,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("C", int.class, int.class);
                                    HashPrimitives.methodCache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = HashPrimitives.methodCache.get(1377948466);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "", 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) HashPrimitives.loadClass(indexOf,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                            11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("A", int.class, int.class);
                                    HashPrimitives.methodCache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[position] = decoded;
                        }
                        // The char just produced, not the raw input, becomes the chaining value
                        // for the next position.
                        previous = mixed[frame.frameId];
                        // The B call gets frame twice and is what moves frameId forward. Without
                        // it this loop would not end.
                        try {
                            Object[] callArgs = {frame, frame};
                            Object method = HashPrimitives.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) HashPrimitives.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                HashPrimitives.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // The rotation moves the first rotation chars to the end. For example, with count
                // 5 and rotation 2, abcde becomes cdeab. A rotation equal to count leaves the
                // order as it was, and one larger than count makes split negative and arraycopy
                // throws.
                if (rotation > 0) {
                    int next = indexB + 115;
                    indexA = next % 128;
                    int parity = next % 2;
                    char[] shifted = new char[count];
                    System.arraycopy(chars, 0, shifted, 0, count);
                    // split is the count of chars that move to the front, taken from index
                    // rotation onward in the snapshot copy.
                    int split = count - rotation;
                    System.arraycopy(shifted, 0, chars, split, rotation);
                    System.arraycopy(shifted, rotation, chars, 0, split);
                }
                // Reversal runs after rotation. The two steps don't commute, so changing their
                // order would change every string that uses both, such as the 13-char and 20-char
                // slices.
                if (reverse) {
                    char[] reversed = new char[count];
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        reversed[frame.frameId] = chars[count - frame.frameId - 1];
                        frame.frameId++;
                    }
                    int next = indexA + 93;
                    indexB = next % 128;
                    int parity = next % 2;
                    chars = reversed;
                }
                // The shift runs last and only when positive. A zero or negative shift leaves the
                // chars as they are.
                if (shift > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < count) {
                        // Char subtraction wraps modulo 65536. For example, 0x0100 minus 180 gives
                        // 0x004C, while 0x0010 minus 180 wraps to 0xFF5C.
                        chars[frame.frameId] = (char) (chars[frame.frameId] - args[2]);
                        frame.frameId++;
                    }
                }
                // Every char of the processed slice goes into the result. Unlike decrypt, nothing
                // is trimmed.
                result[0] = new String(chars);
                return;
            }
            // This runs only when a reflected call failed and broke out of the decode block. The
            // cause of the invocation wrapper is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final <E> Producer2<LinkedNode<E>> getNodeSource() {
        // NodeFactory is a two-argument function that turns an id and a previous node into a new
        // LinkedNode through StringCipher.newLinkedNode. It keeps its own key table and decrypt
        // copy for decoding the name and signature it passes to ReferenceBase.
        final class NodeFactory extends ReferenceBase implements BinaryFunction {
            private static int indexA;
            private static int indexB = 1;
            private static int[] keyTable;
            private static int flagState = 1;
            /**
             * Created once in the static initializer, so every call to getNodeSource returns this
             * same object.
             */
            public static final NodeFactory INSTANCE;
            private static int flagCount;

            static {
                // The keys have to be set before INSTANCE is built, because the constructor calls
                // decryptName and decryptSignature, which read keyTable.
                initKeys();
                INSTANCE = new NodeFactory();
                int next = flagState + 113;
                flagCount = next % 128;
                int parity = next % 2;
            }

            /**
             * Uses the same block decoding as the outer decrypt but reads NodeFactory.keyTable. A
             * failure in the first key pass is unwrapped and thrown directly rather than through
             * the error label.
             */
            private static void decrypt(int[] data, int length, Object[] result) {
                try {
                    int zero = 2 % 2;
                    BlowfishBlock block = new BlowfishBlock();
                    char[] chunk = new char[4];
                    char[] output = new char[data.length * 2];
                    // This pass only decides keyCount, and the round keys come from the second
                    // decoding of the same table below.
                    int[] keys = NodeFactory.keyTable;
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        for (int index = 0; index < keyCount; index++) {
                            int rawKey = keys[index];
                            int decodedKey;
                            try {
                                Object[] callArgs = {rawKey};
                                Object method = HashPrimitives.methodCache.get(-61402054);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.indexOf("", '0', 0, 0);
                                    char classKey = (char) (54145 - View.getDefaultSize(0, 0));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) HashPrimitives.loadClass(classIndex, classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11)).getMethod("z", int.class);
                                    HashPrimitives.methodCache.put(-61402054, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedKeys[index] = decodedKey;
                        }
                        keys = decodedKeys;
                    }
                    // roundKeys gets keyCount entries from the first decoded copy, which has the
                    // same length as the table.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] sourceKeys = NodeFactory.keyTable;
                    Throwable error;
                    decode: {
                        if (sourceKeys != null) {
                            int next = indexA + 35;
                            indexB = next % 128;
                            int parity = next % 2;
                            int sourceCount = sourceKeys.length;
                            int[] decodedKeys = new int[sourceCount];
                            int index = 0;
                            while (index < sourceCount) {
                                int rawKey = sourceKeys[index];
                                int decodedKey;
                                try {
                                    Object[] callArgs = {rawKey};
                                    Object method = HashPrimitives.methodCache.get(-61402054);
                                    if (method == null) {
                                        int indexOf = TextUtils.indexOf("", "", 0);
                                        char classKey = (char) (View.MeasureSpec.getSize(0) + 54145);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) HashPrimitives.loadClass(indexOf, classKey,
                                                (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                                .getMethod("z", int.class);
                                        HashPrimitives.methodCache.put(-61402054, method);
                                    }
                                    decodedKey = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedKeys[index] = decodedKey;
                                index++;
                                int after = indexA + 55;
                                indexB = after % 128;
                                int afterParity = after % 2;
                            }
                            sourceKeys = decodedKeys;
                        }
                        // From here on each pair of ints is decoded exactly as in
                        // StringCipher.decrypt: the keys are reversed, 16 rounds run, the halves
                        // are swapped back, keys 16 and 17 are XORed in, and the keys are reversed
                        // again.
                        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                        block.roundCount = 0;
                        rounds: while (true) {
                            if (block.roundCount < data.length) {
                                chunk[0] = (char) (data[block.roundCount] >> 16);
                                chunk[1] = (char) data[block.roundCount];
                                chunk[2] = (char) (data[block.roundCount + 1] >> 16);
                                chunk[3] = (char) data[block.roundCount + 1];
                                block.blockLeft = (chunk[0] << 16) + chunk[1];
                                block.blockRight = (chunk[2] << 16) + chunk[3];
                                BlowfishBlock.reverseArray(roundKeys);
                                for (int round = 0; round < 16; round++) {
                                    block.blockLeft ^= roundKeys[round];
                                    int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                                    int swapped;
                                    try {
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = block;
                                        callArgs[2] = block;
                                        callArgs[1] = mixed;
                                        callArgs[0] = block;
                                        Object method = HashPrimitives.methodCache.get(2048236320);
                                        if (method == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int classIndex = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                            char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            method = ((Class) HashPrimitives.loadClass(classIndex, classKey,
                                                    (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                            HashPrimitives.methodCache.put(2048236320, method);
                                        }
                                        swapped = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break rounds;
                                    }
                                    block.blockLeft = block.blockRight;
                                    block.blockRight = swapped;
                                }
                                int left = block.blockLeft;
                                block.blockLeft = block.blockRight;
                                block.blockRight = left;
                                block.blockRight ^= roundKeys[16];
                                block.blockLeft ^= roundKeys[17];
                                int finalLeft = block.blockLeft;
                                int finalRight = block.blockRight;
                                chunk[0] = (char) (block.blockLeft >>> 16);
                                chunk[1] = (char) block.blockLeft;
                                chunk[2] = (char) (block.blockRight >>> 16);
                                chunk[3] = (char) block.blockRight;
                                BlowfishBlock.reverseArray(roundKeys);
                                output[block.roundCount * 2] = chunk[0];
                                output[block.roundCount * 2 + 1] = chunk[1];
                                output[block.roundCount * 2 + 2] = chunk[2];
                                output[block.roundCount * 2 + 3] = chunk[3];
                                try {
                                    Object[] callArgs = {block, block};
                                    Object method = HashPrimitives.methodCache.get(-1011381575);
                                    if (method == null) {
                                        method = ((Class) HashPrimitives.loadClass(View.resolveSizeAndState(0, 0, 0),
                                                (char) (54145 - View.MeasureSpec.getMode(0)),
                                                11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                                .getMethod("H", Object.class, Object.class);
                                        HashPrimitives.methodCache.put(-1011381575, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                    continue;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            result[0] = new String(output, 0, length);
                            return;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Forwards to StringCipher.newLinkedNode, which creates the node through linkNode, and
             * updates this class's own counters around the call.
             */
            private static LinkedNode create(long id, LinkedNode previous) {
                int zero = 2 % 2;
                int next = flagState + 97;
                flagCount = next % 128;
                int parity = next % 2;
                // The node is created before the parity test, so LinkedNode.dispatch has already
                // been called whatever happens next.
                LinkedNode node = StringCipher.newLinkedNode(id, previous);
                int after = flagCount + 9;
                flagState = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return node;
            }

            @Override
            public final Object apply(Object first, Object second) {
                int zero = 2 % 2;
                int next = flagState + 13;
                flagCount = next % 128;
                int parity = next % 2;
                // longValue() widens an Integer id the same way as a Long, so 7 and 7L give the
                // same node id.
                Number number = (Number) first;
                if (parity != 0) {
                    create(number.longValue(), (LinkedNode) second);
                    throw null;
                }
                return create(number.longValue(), (LinkedNode) second);
            }

            /**
             * The key count is 18 because decoding uses 16 round keys plus 2 for the final XORs. A
             * shorter table would throw at roundKeys[16] or roundKeys[17].
             */
            static void initKeys() {
                keyTable = new int[]{-1224495875, 1608559262, -1060295898, 2026295411, 2056965303, -769786255, 1334678920,
                        -99448066, 1387273404, -985886226, -1679197662, 1727802385, -1825670209, 1834293849, 1992848282,
                        -385862498, 1032559658, 1835434980};
            }

            /**
             * Passes 2, the owner class StringCipher, the decoded name, the decoded signature and
             * 1 to ReferenceBase, in that order. Both strings are decoded on each construction,
             * which here happens once.
             */
            NodeFactory() {
                super(2, StringCipher.class, decryptName(), decryptSignature(), 1);
            }

            /**
             * Eight ints decode to at most 16 chars, and the computed length keeps only part of
             * them.
             */
            private static String decryptName() {
                int[] data = {-692686771, 2125114025, -1893668444, 1595941732, 1904032160, 744773973, 1832404277,
                        426467735};
                // The length depends on ViewConfiguration.getWindowTouchSlop() shifted right by 8,
                // so decrypt receives whatever value that call yields at run time.
                int length = 13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] out = new Object[1];
                decrypt(data, length, out);
                return ((String) out[0]).intern();
            }

            /**
             * Its first six ints match decryptName's data, so the first 12 decoded chars of the
             * two strings are the same.
             */
            private static String decryptSignature() {
                int[] data = {-692686771, 2125114025, -1893668444, 1595941732, 1904032160, 744773973, 1602517894,
                        -669375763, 524906385, -1053821333, -1118538511, -794100477, 2067006223, -825441726,
                        -2010125024, -1091212168, 498672965, -2072301510, 1761051391, -1812087705, 729566618,
                        -1577801246, -1211413895, 489615052, 1540635293, -1450656337, -901023199, 1200013886,
                        -999177198, 1713034737, 1593961788, -629418570, 285052964, -241815012, -1732024191, -864258403,
                        -1835611989, 1970598641, -1470004228, -1733312359, -186031427, -48251678, -575307320,
                        -813497828, 1900783466, -67808048, 1326716247, -997135168, 1997355148, -1063014353, 250091928,
                        -955214835};
                // 52 ints decode to 104 chars, and this length subtracts KeyEvent.getMaxKeyCode()
                // shifted right by 16 from 104.
                int length = 104 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out = new Object[1];
                decrypt(data, length, out);
                return ((String) out[0]).intern();
            }
        }
        int zero = 2 % 2;
        int next = flagState + 81;
        flagCount = next % 128;
        int parity = next % 2;
        // Returns the shared INSTANCE, cast to Producer2. Callers never get a new factory.
        Producer2 source = (Producer2) NodeFactory.INSTANCE;
        int after = flagState + 61;
        flagCount = after % 128;
        int afterParity = after % 2;
        return source;
    }

    /**
     * Every node made here gets its helpers object from LinkedNode.dispatch, with the previous
     * node as the argument and its identity hash as the last key. The sentinel is the only node
     * built with null helpers.
     */
    private static final <E> LinkedNode<E> linkNode(long id, LinkedNode<E> previous) {
        int zero = 2 % 2;
        // The helpers are looked up before the node exists, so a failing dispatch means no node is
        // created.
        SuspendHelpers helpers = (SuspendHelpers) LinkedNode.dispatch(new Object[]{previous}, -1872832338, 1872832338,
                System.identityHashCode(previous));
        // The new node records id and previous, along with helpers and a trailing 0.
        LinkedNode node = new LinkedNode<>(id, previous, helpers, 0);
        int next = flagState + 67;
        flagCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return node;
    }

    /**
     * Calls tryResumeInternal with a null cancellation handler in place of the caller's, and the
     * flags argument is never read.
     */
    static boolean access$2500(Resumable resumable, Object value, UnaryFunction onCancellation, int flags) {
        int zero = 2 % 2;
        int next = flagCount + 117;
        flagState = next % 128;
        if (next % 2 == 0) {
            tryResumeInternal(resumable, value, null);
            throw null;
        }
        boolean resumed = tryResumeInternal(resumable, value, null);
        int after = flagCount + 83;
        flagState = after % 128;
        int parity = after % 2;
        return resumed;
    }

    /**
     * It makes at most one tryResume call and completes the resume only when that call returns a
     * token.
     */
    static final <T> boolean tryResumeInternal(Resumable<? super T> resumable, T value,
            UnaryFunction<? super Throwable, EmptyResult> onCancellation) {
        int zero = 2 % 2;
        int next = flagState + 83;
        flagCount = next % 128;
        int parity = next % 2;
        // The token from tryResume decides the outcome, and the null middle argument is passed as
        // it stands.
        Object token = resumable.tryResume(value, null, onCancellation);
        boolean resumed;
        // completeResume gets the very token that tryResume returned. It is called only after a
        // non-null token, which is when the method returns true.
        if (token != null) {
            int after = flagState + 103;
            flagCount = after % 128;
            int afterParity = after % 2;
            resumable.completeResume(token);
            resumed = true;
        } else {
            // A null token means the resume did not happen, so completeResume is skipped and false
            // is returned.
            resumed = false;
        }
        return resumed;
    }

    /**
     * Selected by dispatch when the selector is 4. It expects a Number in args[0] and a Boolean in
     * args[1].
     */
    private static Object addFlagOffset(Object[] args) {
        long pointer = ((Number) args[0]).longValue();
        boolean flag = (Boolean) args[1];
        int zero = 2 % 2;
        int state = flagState;
        int next = state + 87;
        flagCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        long offset;
        // false leaves the pointer unchanged, and true adds 2 to the power 62. For example,
        // pointer 5 with true gives 4611686018427387909.
        if (!flag) {
            offset = 0L;
        } else {
            state += 71;
            flagCount = state % 128;
            int parity = state % 2;
            // The addition can wrap: pointer 2 to the power 62 with flag true sums to 2 to the
            // power 63, which becomes Long.MIN_VALUE.
            offset = 4611686018427387904L;
        }
        return offset + pointer;
    }

    /**
     * Selected by dispatch when the selector is 2. It adds bits, shifted into the top four bits of
     * the long, to the pointer.
     */
    private static Object shiftIntLong(Object[] args) {
        long pointer = ((Number) args[0]).longValue();
        int bits = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int state = flagCount;
        int next = state + 9;
        flagState = next % 128;
        int parity = next % 2;
        // bits lands at bit 60, so only its low four bits survive. For example, bits 1 with
        // pointer 5 gives 2 to the power 60 plus 5, bits 16 shifts out entirely and adds 0, and
        // bits -1 sets all four top bits.
        long shifted = ((long) bits << 60) + pointer;
        int after = state + 69;
        flagState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return shifted;
    }

    /**
     * Must run before any decrypt or decryptString call, which is why it is the first statement of
     * the static initializer.
     */
    static void initTables() {
        // The 18 encoded round keys for decrypt, each passed through the reflected z before use.
        keyTable = new int[]{-49860711, -80102928, 1298407825, -154321102, -1844969854, -46997912, 191072054, 1748789411,
                -1888711320, -1663590293, -24653885, -2017105538, 814733883, -1680198224, -542798934, -641469403,
                1787025139, 1909680775};
        // Encoded characters decoded as a whole by decryptString, which then takes the slices
        // chained back to back from offset 0.
        charTable = new char[]{'\ua80c', '\ua854', '\ua848', '\ua849', '\ua853', '\ua852', '\ua84a', '\ua86a', '\ua871',
                '\ua850', '\ua849', '\ua849', '\ua84b', '\ua84d', '\ua857', '\ua852', '\ua850', '\ua855', '\ua869',
                '\ua871', '\ua852', '\ua854', '\ua85f', '\ua85c', '\ua852', '\ua852', '\ua85d', '\ua86a', '\ua86c',
                '\ua85d', '\ua85e', '\ua857', '\ua850', '\ua851', '\ua874', '\ua870', '\ua857', '\ua84d', '\ua851',
                '\ua85e', '\ua850', '\ua86a', '\ua862', '\ua854', '\ua85f', '\ua85c', '\ua852', '\ua863', '\ua860',
                '\ua857', '\ua857', '\ua857', '\ua851', '\ua855', '\ua857', '\ua855', '\ua857', '\ua85b', '\ua865',
                '\ua85c', '\ua857', '\ua867', '\ua867', '\ua855', '\ua852', '\ua850', '\ua853', '\ua857', '\ua855',
                '\ua857', '\ua849', '\ua81b', '\ua87d', '\ua872', '\ua872', '\ua87c', '\ua87f', '\ua874', '\ua872',
                '\ua81f', '\ua869', '\ua86b', '\ua872', '\ua874', '\ua86b', '\ua872', '\ua87c', '\ua87f', '\ua874',
                '\ua872', '\ua869', '\ua868', '\ua8ba', '\ua934', '\ua935', '\ua8c6', '\ua939', '\ua931', '\ua93c',
                '\ua8c6', '\ua8c6', '\ua8c7', '\ua93e', '\ua93d', '\ua938', '\ua929', '\ua935', '\ua8c7', '\ua939',
                '\ua81b', '\ua870', '\ua870', '\ua875', '\ua860', '\ua868', '\ua87d', '\ua875', '\ua86b', '\ua86b',
                '\ua86a', '\ua86b', '\ua872', '\ua875', '\ua868', '\ua872', '\ua86b', '\ua89e', '\ua894', '\ua891',
                '\ua89e', '\ua897', '\ua896', '\ua897', '\ua897', '\ua891', '\ua899', '\ua894', '\ua88d', '\ua89f',
                '\ua891', '\ua81b', '\ua87d', '\ua875', '\ua868', '\ua874', '\ua87e', '\ua868', '\ua86c', '\ua871',
                '\ua870', '\ua877', '\ua87e', '\ua87d', '\ua87c', '\ua81b', '\ua870', '\ua870', '\ua873', '\ua868',
                '\ua86d', '\ua86d', '\ua810', '\ua86d', '\ua86d', '\ua868', '\ua873', '\ua870', '\ua870', '\ua868',
                '\ua86f', '\ua877', '\ua86e', '\ua862', '\ua875', '\ua87c', '\ua877', '\ua875', '\ua872', '\ua801',
                '\ua854', '\ua856', '\ua84d', '\ua84b', '\ua857', '\ua81e', '\ua877', '\ua86e', '\ua861', '\ua872',
                '\ua87d', '\ua87d', '\ua87e', '\ua876', '\ua874', '\ua86b', '\ua861', '\ua872', '\ua875', '\ua86d',
                '\ua869', '\ua869', '\ua810', '\ua868', '\ua874', '\ua87e', '\ua87a', '\ua87d', '\ua875', '\ua868',
                '\ua874', '\ua87e', '\ua868', '\ua861', '\ua872', '\ua871', '\ua871', '\ua870', '\ua87e', '\ua87d',
                '\ua86a', '\ua86b', '\ua810', '\ua861', '\ua86d', '\ua872', '\ua86b', '\ua86b', '\ua874', '\ua871',
                '\ua87d', '\ua87a', '\ua87e', '\ua874', '\ua868', '\ua875', '\ua86b', '\ua86a', '\ua87d', '\ua87e',
                '\ua870', '\ua871', '\ua871', '\ua863', '\ua88f', '\ua883', '\ua88c', '\ua882', '\ua883', '\ua892',
                '\ua88d', '\ua884', '\ua88c', '\ua88b', '\ua88e', '\ua8f9', '\ua883'};
    }

    /**
     * Widens an int to a long, except that Integer.MAX_VALUE maps to Long.MAX_VALUE. So 0 gives
     * 0L, -5 gives -5L, and 2147483647 gives 9223372036854775807L.
     */
    private static final long expandInt(int value) {
        int zero = 2 % 2;
        long result;
        // Zero has its own branch, and it returns 0L just as widening would.
        if (value != 0) {
            // This is the only value the method does not simply widen.
            if (value != Integer.MAX_VALUE) {
                int next = flagState + 75;
                flagCount = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // Widening keeps the sign, so Integer.MIN_VALUE becomes -2147483648L.
                result = value;
            } else {
                int next = flagState + 117;
                flagCount = next % 128;
                int parity = next % 2;
                result = Long.MAX_VALUE;
            }
        } else {
            int next = flagState + 99;
            flagCount = next % 128;
            int parity = next % 2;
            result = 0L;
        }
        return result;
    }

    /**
     * The keys sum to 3, so dispatch returns keyPackK directly. The time value passed as key2
     * doesn't affect the result.
     */
    public static final Symbol getKeyPack13() {
        return (Symbol) dispatch(new Object[0], 1039945929, -1039945926, (int) System.currentTimeMillis());
    }

    /**
     * Has the same keys as encodeLongInt, summing to 2, so shiftIntLong computes the result, but
     * without the counter updates.
     */
    private static final long packLongInt(long pointer, int bits) {
        return ((Long) dispatch(new Object[]{Long.valueOf(pointer), Integer.valueOf(bits)}, 2085629547, -2085629545, bits))
                .longValue();
    }

    /**
     * Has the same keys as packLongFlag, summing to 4, so addFlagOffset adds 2 to the power 62
     * when flag is true.
     */
    private static final long encodeLongFlag(long pointer, boolean flag) {
        return ((Long) dispatch(new Object[]{Long.valueOf(pointer), Boolean.valueOf(flag)}, -539623165, 539623169,
                (int) System.currentTimeMillis())).longValue();
    }

    /**
     * The keys sum to 0, which is outside 1..4, so dispatch falls through to expandIntArg and then
     * expandInt.
     */
    public static final long encodeInt(int value) {
        return ((Long) dispatch(new Object[]{Integer.valueOf(value)}, 71266752, -71266752, value)).longValue();
    }

    /**
     * The keys sum to 1, so dispatch calls getEntry, which returns keyPackR.
     */
    public static final Symbol getKeyPack7() {
        return (Symbol) dispatch(new Object[0], -577275585, 577275586, (int) System.currentTimeMillis());
    }

    /**
     * Lets any Throwable, checked or not, be thrown from a method that declares no checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The unchecked cast to T is erased, so x is thrown as it is. The RuntimeException return
        // type exists only so callers can write throw rethrow(x), and the method never returns
        // normally.
        throw (T) x;
    }
}
