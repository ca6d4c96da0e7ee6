/*
 * Runs as a task that decodes three strings at run time and hands them to objects reached through
 * the zzjp it was built with. run calls zzd on the owner's zza and decodes one string, which it
 * passes to the zzey from zzr().zzw(). It then decodes two more strings and passes them with an
 * empty Bundle to zzb on the zzhb from zzf(). Each decode goes through decodeString, which reads
 * the static keys and tables, looks up helper methods by reflection through ReflectionCache, and
 * writes its result into a one-element array. The static counters are read and rewritten by run
 * and decodeString and are shared by every instance.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

final class zzjr implements Runnable {
    /**
     * Owner whose zza field supplies every object run works with; it is set once in the
     * constructor.
     */
    private final zzjp zza;
    /**
     * XORed with the fixed long mask and added to the caller's offset to give a start index into
     * the tables; it is also passed with offset to the helper that yields a position in
     * encodedBytes.
     */
    private static int indexOffsetKey = 157348724;
    /**
     * Table of shorts read in place of encodedBytes when that array is null.
     */
    private static short[] encodedShortTable;
    /**
     * Passed with lengthKey to the helper that yields the character count; XORed with the mask, it
     * also becomes the addend when the count is read from a table.
     */
    private static int stringXorSeed = 851192840;
    /**
     * Passed as the base argument to the helper that produces the first character of each decoded
     * string.
     */
    private static int maxIndexKey = 705009519;

    zzjr(zzjp zza) {
        this.zza = zza;
    }

    @Override
    public final void run() {
        int opaque = 2 % 2;
        zzjp owner = this.zza;
        // Called before any decoding or logging; run does not use its result.
        owner.zza.zzd();
        zzey loggerA = owner.zza.zzr().zzw();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Each decode argument is a constant adjusted by a framework call; the sign test here
        // yields -1, 0 or 1, so the offset lies within one of the constant.
        int messageOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1004330843;
        int messageLength = 9 - AndroidCharacter.getMirror('0');
        byte messageMask = (byte) (-129 - (byte) KeyEvent.getModifierMetaStateMask());
        int messageSeed = -414825216 - Gravity.getAbsoluteGravity(0, 0);
        short messageShift = (short) (-121 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        // decodeString returns its result through slot 0 of this array rather than as a return
        // value.
        Object[] tacos = new Object[1];
        decodeString(messageOffset, messageLength, messageMask, messageSeed, messageShift, tacos);
        // intern makes equal decoded strings share one instance across calls.
        String guacamole = ((String) tacos[0]).intern();
        loggerA.zza(guacamole);
        zzhb eventSender = owner.zza.zzf();
        // Empty Bundle passed as the third argument of zzb.
        Bundle bundle = new Bundle();
        int firstOffset = KeyEvent.getDeadChar(0, 0) - 1004330818;
        int firstLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 39;
        // lastIndexOf finds no '0' in the empty string and returns -1, so the mask is (byte) -37.
        byte firstMask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 36);
        float complexToFloat = TypedValue.complexToFloat(0);
        int firstSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 414825184;
        // indexOf also returns -1 here, which gives a shift of 61.
        short firstShift = (short) (TextUtils.indexOf("", '0', 0) + 62);
        Object[] chips = new Object[1];
        decodeString(firstOffset, firstLength, firstMask, firstSeed, firstShift, chips);
        String queso = ((String) chips[0]).intern();
        int secondOffset = TextUtils.indexOf("", "", 0, 0) - 1004330814;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondLength = -38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte secondMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 6);
        int secondSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 414825186;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short secondShift = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 72);
        Object[] salsa = new Object[1];
        decodeString(secondOffset, secondLength, secondMask, secondSeed, secondShift, salsa);
        String handler = ((String) salsa[0]).intern();
        // The first decoded string, the second decoded string and the bundle are passed in that
        // order.
        eventSender.zzb(queso, handler, bundle);
        // Advances the shared counters; the new value is kept modulo 128.
        int counter = stringDecodeState3 + 39;
        stringDecodeState4 = counter % 128;
        if (counter % 2 == 0) {
            int trap = 56 / 0;
        }
    }

    /**
     * Counters kept modulo 128; run and decodeString choose branches by their parity.
     */
    private static int stringDecodeState1;
    private static int stringDecodeState2 = 1;
    private static int stringDecodeState3;
    /**
     * Encoded bytes; when this is non-null decodeString reads characters from it, and otherwise
     * from encodedShortTable.
     */
    private static byte[] encodedBytes = new byte[]{};
    private static int stringDecodeState4 = 1;

    // Rebuilds an encoded string from the byte or short table and stores it in out[0].
    private static void decodeString(int offset, int lengthKey, byte xorMask, int charSeed, short addend, Object[] out) {
        // A Throwable from any helper, or its cause when one is present, is thrown on unchecked
        // through rethrow.
        try {
            int opaque = 2 % 2;
            // slot carries the running state: weight is the read index, marker the latest
            // character, sortKey the previous one and position the loop counter.
            CharSlot slot = new CharSlot();
            // Passed to the start helper, then each later character is appended to it; out[0] is
            // built from it.
            StringBuilder joiner = new StringBuilder();
            int xorSeed = stringXorSeed;
            Throwable failure;
            // Each failure inside this block stores its Throwable and breaks out to the rethrow
            // code below the block.
            attempt: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = xorSeed;
                    args[0] = lengthKey;
                    // Helpers are looked up once by an int key and cached in methodCache, so later
                    // calls reuse the same Method.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // On a cache miss the class comes from ReflectionCache.loadClass with
                        // three computed arguments, and its static two-int method is stored under
                        // the same key.
                        method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // A result of -1 means the count is not given directly and must be read from a
                    // table below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break attempt;
                }
                int lengthFromTable;
                // lengthFromTable is 1 when the count has to be read from a table, and it is also
                // added into the start index.
                if (count == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    int counter = stringDecodeState2 + 55;
                    stringDecodeState1 = counter % 128;
                    byte[] table;
                    // Builds a copy of encodedBytes with each byte passed through a one-int
                    // helper; table ends up null only when encodedBytes is null.
                    tableCopy: {
                        if (counter % 2 != 0) {
                            table = encodedBytes;
                            int trap = 3 / 0;
                            if (table == null) {
                                break tableCopy;
                            }
                        } else {
                            table = encodedBytes;
                            if (table == null) {
                                break tableCopy;
                            }
                        }
                        int length = table.length;
                        byte[] copy = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = table[index];
                            byte mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    long firstTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long secondTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(1
                                            - (firstTimeout < 0L ? -1 : firstTimeout == 0L ? 0 : 1),
                                            (char) ((secondTimeout < 0L ? -1
                                            : secondTimeout == 0L ? 0 : 1) + 54144),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                mapped = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            copy[index] = mapped;
                        }
                        table = copy;
                    }
                    // With a byte table the count is read at a position the helper derives from
                    // offset and indexOffsetKey; without one it is read from encodedShortTable at
                    // offset plus the unmasked key.
                    if (table != null) {
                        byte[] bytes = encodedBytes;
                        int indexKey = indexOffsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) ((android.os.Process.myPid() >> 22) + 54145),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        // The stored value and the seed are each XORed with the same long mask,
                        // added, and narrowed to a byte.
                        count = (byte) ((byte) (int) (bytes[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (stringXorSeed ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (encodedShortTable[offset + (int) (indexOffsetKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (stringXorSeed ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips all decoding and leaves out[0] as an empty string.
                if (count > 0) {
                    // weight starts at the last index to read and the loop walks it downward; with
                    // offset 10, count 5 and lengthFromTable 0 it is 13 plus the unmasked key.
                    slot.weight = offset + count - 2 + (int) (indexOffsetKey ^ 0xd9ea148632bc2c2eL) + lengthFromTable;
                    int base = maxIndexKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = joiner;
                        args[2] = base;
                        args[1] = charSeed;
                        args[0] = slot;
                        // The four-argument helper gets slot, charSeed, maxIndexKey and joiner;
                        // after it returns, slot.marker is appended to the StringBuilder it gives
                        // back.
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            int longPressShift = ViewConfiguration.getLongPressTimeout() >> 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(longPressShift,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 54146), View.combineMeasuredStates(0, 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // Each later character is stored as a difference from the previous one, so the
                    // previous character is kept here.
                    slot.sortKey = slot.marker;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] copy = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int counter = stringDecodeState2 + 123;
                            stringDecodeState1 = counter % 128;
                            int parity = counter % 2;
                            copy[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = copy;
                    }
                    // hasBytes records whether a byte table exists, which picks the byte or the
                    // short branch inside the loop.
                    int hasBytes = bytes != null ? 1 : 0;
                    // Starts at 1 because the helper produced the first character, so the loop
                    // adds count minus one more.
                    slot.position = 1;
                    while (slot.position < count) {
                        int counter = stringDecodeState2 + 81;
                        int next = counter % 128;
                        stringDecodeState1 = next;
                        if (counter % 2 != 0) {
                            throw null;
                        }
                        if ((hasBytes ^ 1) != 0) {
                            // Short branch: reads backward from weight, adds addend, narrows to a
                            // short, XORs with xorMask and adds the previous character; with
                            // previous 'a' (97) and a step of 2 it yields 'c'.
                            short value = (short) (int) (encodedShortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + addend) ^ xorMask));
                        } else {
                            next += 43;
                            stringDecodeState2 = next % 128;
                            int parity = next % 2;
                            // Byte branch does the same steps, but narrows to a byte, so each step
                            // stays in the byte range.
                            byte value = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (value + addend) ^ xorMask));
                            int laterCounter = stringDecodeState2 + 13;
                            stringDecodeState1 = laterCounter % 128;
                            int laterParity = laterCounter % 2;
                        }
                        // Appends the new character and makes it the base for the next step.
                        joiner.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = joiner.toString();
                return;
            }
            // Reflective calls wrap the helper's exception, so the cause is thrown when one is
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without declaring it; the method never
     * returns, and its return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
