/*
 * Builds an Intent for choosing an account. Its action, its target package and every extra key are
 * rebuilt at call time from char arrays by one of two private decoders, then interned, and the
 * caller's arguments are stored under those keys. Each decoder writes its string into slot 0 of a
 * one-element Object array. Each resolves its helper routines by reflection, caching every Method
 * in ReflectionCache under a fixed integer id so the lookup happens once and is then reused. Both
 * decoders advance the static counters stepCounterA and stepCounterB, which persist across calls
 * and pick branches in decodeWithKeyTable. Failures from reflective calls are unwrapped to their
 * cause and rethrown unchecked through sneakyRethrow.
 */
package com.google.android.gms.common;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.ArrayList;

import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public final class AccountPicker {
    /**
     * Shared step counters. Each decoder recomputes one from the other plus a constant, modulo
     * 128, so after the first update they stay in 0..127 and carry over between calls;
     * decodeWithKeyTable branches on their parity.
     */
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    /**
     * cursorA is written and cursorB is read only at the end of newChooseAccountIntent. Because
     * cursorB is private and never assigned in this class, it stays 0.
     */
    private static int cursorA = 1;
    private static int cursorB = 0;
    /**
     * Character table for decodeWithKeyTable. Each call remaps it into a local copy, so this field
     * itself is never replaced.
     */
    private static char[] keyTable = {};
    /**
     * Char constants for the decoders. keyB yields the grid width, keyA and keyE are XORed with a
     * 64-bit constant and cut to char in decodePairs, and keyD and keyH are passed whole to its
     * reflective round call.
     */
    private static char keyB = '\u67ea';
    private static char keyA = '\u2764';
    private static char keyD = '\ufac3';
    private static char keyE = '\ub8f7';
    private static char keyH = '\ue9a8';

    /**
     * Private, so the class is only used through its static factory.
     */
    private AccountPicker() {
    }

    /**
     * Returns a new Intent on each call and stores the arguments unchanged under decoded key
     * names. Besides those, the intent also gets a false boolean, two int zeros and a null String,
     * each under a further decoded key.
     */
    public static Intent newChooseAccountIntent(Account selectedAccount, ArrayList<Account> allowableAccounts,
                                                String[] allowableAccountTypes, boolean alwaysPromptForAccount, String descriptionOverrideText,
                                                String addAccountAuthTokenType, String[] addAccountRequiredFeatures,
                                                Bundle addAccountOptions) {
        int parity = 2 % 2;
        Intent intent = new Intent();
        char[] messageData = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction is reduced to its sign, so the length is 75 minus -1, 0 or 1.
        int messageLength = 75 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // Color.red(0) extracts bits 16..23 of 0, which is 0, so the shift is 71.
        byte messageShift = (byte) (Color.red(0) + 71);
        Object[] message = new Object[1];
        // The decoder fills message[0] before it returns, and the cast below depends on that; if
        // the decoder throws, the cast is never reached.
        decodeWithKeyTable(messageData, messageLength, messageShift, message);
        // The condition is the literal true, so this check always passes. The message is still
        // decoded first, because Java evaluates arguments before the call.
        Preconditions.checkArgument(true, ((String) message[0]).intern());
        char[] actionData = {};
        int actionLength = 52 - TextUtils.getOffsetAfter("", 0);
        Object[] action = new Object[1];
        // decodePairs reads its input in pairs, so this array must have even length and
        // actionLength must not exceed it.
        decodePairs(actionData, actionLength, action);
        // intern returns the canonical String instance for the decoded text.
        intent.setAction(((String) action[0]).intern());
        char[] packageData = {};
        int packageLength = android.os.Process.getGidForName("") + 23;
        byte packageShift = (byte) (17 - (ViewConfiguration.getLongPressTimeout() >> 16));
        Object[] packageName = new Object[1];
        decodeWithKeyTable(packageData, packageLength, packageShift, packageName);
        intent.setPackage(((String) packageName[0]).intern());
        char[] accountsData = {};
        int accountsLength = 17 - Color.alpha(0);
        byte accountsShift = (byte) (android.os.Process.getGidForName("") + 110);
        Object[] accountsName = new Object[1];
        decodeWithKeyTable(accountsData, accountsLength, accountsShift, accountsName);
        // An ArrayList is Serializable but not Parcelable, so this call resolves to the
        // Serializable overload of putExtra.
        intent.putExtra(((String) accountsName[0]).intern(), allowableAccounts);
        char[] accountTypesData = {};
        int accountTypesLength = MotionEvent.axisFromString("") + 22;
        Object[] accountTypesName = new Object[1];
        decodePairs(accountTypesData, accountTypesLength, accountTypesName);
        intent.putExtra(((String) accountTypesName[0]).intern(), allowableAccountTypes);
        char[] optionsData = {};
        int optionsLength = 17 - TextUtils.indexOf("", "", 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte optionsShift = (byte) (124 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] optionsName = new Object[1];
        decodeWithKeyTable(optionsData, optionsLength, optionsShift, optionsName);
        intent.putExtra(((String) optionsName[0]).intern(), addAccountOptions);
        char[] selectedData = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime is reduced to its sign, so the length is 15, 16 or 17.
        int selectedLength = 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte selectedShift = (byte) (69 - Gravity.getAbsoluteGravity(0, 0));
        Object[] selectedName = new Object[1];
        decodeWithKeyTable(selectedData, selectedLength, selectedShift, selectedName);
        intent.putExtra(((String) selectedName[0]).intern(), selectedAccount);
        char[] promptData = {};
        int promptLength = 22 - KeyEvent.getDeadChar(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte promptShift = (byte) (39 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] promptName = new Object[1];
        decodeWithKeyTable(promptData, promptLength, promptShift, promptName);
        // The boolean overload stores alwaysPromptForAccount as a primitive extra.
        intent.putExtra(((String) promptName[0]).intern(), alwaysPromptForAccount);
        char[] descriptionData = {};
        int descriptionLength = 71 - AndroidCharacter.getMirror('0');
        Object[] descriptionName = new Object[1];
        decodePairs(descriptionData, descriptionLength, descriptionName);
        intent.putExtra(((String) descriptionName[0]).intern(), descriptionOverrideText);
        char[] tokenTypeData = {};
        int tokenTypeLength = 13 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte tokenTypeShift = (byte) (72 - Color.alpha(0));
        Object[] tokenTypeName = new Object[1];
        decodeWithKeyTable(tokenTypeData, tokenTypeLength, tokenTypeShift, tokenTypeName);
        intent.putExtra(((String) tokenTypeName[0]).intern(), addAccountAuthTokenType);
        char[] featuresData = {};
        int featuresLength = View.combineMeasuredStates(0, 0) + 26;
        Object[] featuresName = new Object[1];
        decodePairs(featuresData, featuresLength, featuresName);
        intent.putExtra(((String) featuresName[0]).intern(), addAccountRequiredFeatures);
        char[] disabledFlagData = {};
        int disabledFlagLength = 17 - TextUtils.getOffsetBefore("", 0);
        byte disabledFlagShift = (byte) (49 - Color.blue(0));
        Object[] disabledFlagName = new Object[1];
        decodeWithKeyTable(disabledFlagData, disabledFlagLength, disabledFlagShift, disabledFlagName);
        // A fixed false flag that does not depend on any argument.
        intent.putExtra(((String) disabledFlagName[0]).intern(), false);
        char[] firstIntData = {};
        int firstIntLength = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] firstIntName = new Object[1];
        decodePairs(firstIntData, firstIntLength, firstIntName);
        // Both int extras stored here and below are always zero.
        intent.putExtra(((String) firstIntName[0]).intern(), 0);
        char[] secondIntData = {};
        int secondIntLength = 19 - KeyEvent.keyCodeFromString("");
        byte secondIntShift = (byte) (36 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] secondIntName = new Object[1];
        decodeWithKeyTable(secondIntData, secondIntLength, secondIntShift, secondIntName);
        intent.putExtra(((String) secondIntName[0]).intern(), 0);
        char[] emptyStringData = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int emptyStringLength = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte emptyStringShift = (byte) (69 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] emptyStringName = new Object[1];
        decodeWithKeyTable(emptyStringData, emptyStringLength, emptyStringShift, emptyStringName);
        // The cast selects putExtra(String, String). A bare null would match several overloads and
        // would not compile.
        intent.putExtra(((String) emptyStringName[0]).intern(), (String) null);
        // cursorB stays 0, so cursor is 117, which is odd. The throw branch is therefore not
        // taken, and cursorA becomes 117 % 128 = 117.
        int cursor = cursorB + 117;
        cursorA = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return intent;
    }

    // Decodes the input two chars at a time, each pair running 16 rounds through cached reflective calls.
    private static void decodePairs(char[] input, int length, Object[] output) {
        // Any failure, including a reflective one unwrapped below, lands in the outer catch and is
        // rethrown unchecked.
        try {
            int parity = 2 % 2;
            // counter.count is the read position. This method never increments it itself, so
            // progress depends on the reflective call made after each pair.
            Counter counter = new Counter();
            char[] decoded = new char[input.length];
            counter.count = 0;
            char[] pair = new char[2];
            // Each pass reads input[count + 1], so the input must have even length for the last
            // pair to stay in bounds.
            while (counter.count < input.length) {
                int step = stepCounterA + 73;
                stepCounterB = step % 128;
                int stepParity = step % 2;
                pair[0] = input[counter.count];
                pair[1] = input[counter.count + 1];
                int nextStep = stepCounterB + 65;
                stepCounterA = nextStep % 128;
                int nextStepParity = nextStep % 2;
                // sum starts at 58224 and drops by 40503 each round, reaching 58224 - 16 * 40503 =
                // -589824 after the sixteenth. It is an int, so it never wraps at char size.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    // Labeled block. A failed reflective call breaks out of it with failure set,
                    // which skips the rest of the pair and reaches the rethrow code that follows
                    // the block.
                    rounds: {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // Addition binds tighter than XOR, so this is (first + sum) XOR
                            // ((first << 4) + key). The 64-bit XOR with keyE is cut to its low 16
                            // bits by the char cast.
                            int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
                            int shiftedFirst = first >>> 5;
                            char secondKey = keyH;
                            char newSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedFirst;
                                args[1] = mixedFirst;
                                args[0] = (int) second;
                                // The Method is looked up once under this id and then reused; the
                                // same id serves both halves of every round.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            11 - TextUtils.indexOf("", "")))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The result is cast to Character, so the invoked method must
                                // return one; it replaces the second char of the pair.
                                newSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break rounds;
                            }
                            // The second half mixes the updated second char, so the two halves
                            // must run in this order.
                            pair[1] = newSecond;
                            char currentFirst = pair[0];
                            int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = newSecond >>> 5;
                            char firstKey = keyD;
                            char newFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) currentFirst;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
                                    char classSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break rounds;
                            }
                            pair[0] = newFirst;
                            // Both halves of a round share one sum; it changes only after both
                            // halves have run.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the same positions it was
                        // read from.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            // The same counter is passed as both arguments. Its count must advance
                            // during this call, or the outer loop would never reach the next pair
                            // or end.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success, leave the inner loop; the outer loop then tests
                            // counter.count again.
                            break;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause, when present, is the original error
                    // and is rethrown in its place.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars become the string, so any later decoded chars are
            // dropped; a length larger than the input would throw here.
            output[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Decodes the input through a grid lookup over the key table, then XORs every char.
    private static void decodeWithKeyTable(char[] input, int length, byte key, Object[] output) {
        try {
            int parity = 2 % 2;
            // region holds the pair being decoded: left is the index, and topEdge and leftEdge are
            // the two input chars. This method never assigns right, top, depth or bottom; it reads
            // them only after passing region to the reflective lookup.
            ScanRegion region = new ScanRegion();
            // Works on a local reference, so the remapped table never overwrites keyTable.
            char[] table = keyTable;
            Throwable failure;
            decode: {
                // Each table char goes through the same one-argument reflective call into a new
                // array. A null table skips this step and is used as it is.
                if (table != null) {
                    int step = stepCounterB + 121;
                    stepCounterA = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = mappedEntry;
                    }
                    table = mapped;
                }
                // keyB goes through the same call as the table entries and becomes the grid width
                // used in every index computation below.
                char seed = keyB;
                char gridWidth;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // In an odd length the last char has no partner, so it is only shifted down by
                // key. For example, length 17 gives pairedLength 16, and index 16 is decoded on
                // its own.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (input[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    region.left = 0;
                    while (region.left < pairedLength) {
                        region.topEdge = input[region.left];
                        region.leftEdge = input[region.left + 1];
                        // Two equal chars take a separate path with no table lookup, and the
                        // parity of the shared counter chooses how they are decoded.
                        if (region.topEdge == region.leftEdge) {
                            int step = stepCounterB + 33;
                            stepCounterA = step % 128;
                            if (step % 2 != 0) {
                                decoded[region.left] = (char) (region.topEdge >>> key);
                                decoded[region.left] = (char) (region.leftEdge / key);
                            } else {
                                // On an even step, both chars are shifted down by key.
                                decoded[region.left] = (char) (region.topEdge - key);
                                decoded[region.left + 1] = (char) (region.leftEdge - key);
                            }
                            int nextStep = stepCounterA + 97;
                            stepCounterB = nextStep % 128;
                            int nextStepParity = nextStep % 2;
                        } else {
                            int lookup;
                            try {
                                // The thirteen arguments interleave region and gridWidth in the
                                // order of the cached method's parameter list, which getMethod
                                // below must match exactly.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridWidth;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridWidth;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridWidth;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridWidth;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                            (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                // The returned int is compared with region.bottom to choose among
                                // three index rules.
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // First rule: the first index comes from a second reflective call, and
                            // the second index is row top, column bottom.
                            if (lookup == region.bottom) {
                                int step = stepCounterB + 29;
                                stepCounterA = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridWidth;
                                    args[8] = region;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                                View.resolveSizeAndState(0, 0, 0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Indexes are row-major, computed as row * gridWidth + column.
                                int secondIndex = region.top * gridWidth + region.bottom;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            } else if (region.right == region.top) {
                                int step = stepCounterB + 67;
                                stepCounterA = step % 128;
                                int stepParity = step % 2;
                                region.depth = (region.depth + gridWidth - 1) % gridWidth;
                                region.bottom = (region.bottom + gridWidth - 1) % gridWidth;
                                int firstIndex = region.right * gridWidth + region.depth;
                                int secondIndex = region.top * gridWidth + region.bottom;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            } else {
                                int firstIndex = region.right * gridWidth + region.bottom;
                                int secondIndex = region.top * gridWidth + region.depth;
                                decoded[region.left] = table[firstIndex];
                                decoded[region.left + 1] = table[secondIndex];
                            }
                        }
                        // Move to the next pair. For an odd length the loop stops at pairedLength,
                        // leaving the lone last char as decoded above.
                        region.left += 2;
                    }
                }
                // stepCounterA does not change inside this loop, so step has the same parity on
                // every pass. Either every char is XORed with 0x359a, or only positions 0, 78, 156
                // and so on are XORed with 0x43b2.
                int position = 0;
                while (position < length) {
                    int step = stepCounterA + 59;
                    stepCounterB = step % 128;
                    if (step % 2 == 0) {
                        decoded[position] ^= 0x43b2;
                        position += 78;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                // Unlike in decodePairs, the whole array of length chars becomes the string.
                output[0] = new String(decoded);
                return;
            }
            // Reached only through a break with failure set; the invocation cause is unwrapped as
            // in decodePairs.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the same object, so this path never returns normally.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the erased cast lets the
        // original throwable, checked or not, propagate without wrapping. The declared return type
        // lets callers write throw, so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
