/*
 * Holds a reflected Method with an unmodifiable view of its argument list, and renders both as
 * text through a format string rebuilt at runtime from a byte array. The rebuilding happens in
 * decode. It first maps the static alphabet entry by entry through a reflectively loaded static
 * method, then gets an integer key from a second reflected method. Finally it reads the input
 * indices in reverse, offsets each one, looks it up in the mapped table and subtracts the key.
 * Four static counters are rewritten on calls and shared by every instance and by decode, and the
 * reflected Method objects are kept in ReflectionCache so each is resolved only when no entry
 * exists.
 */
package util.codec;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class StringDecoder16 {

    /**
     * Each counter is set to (its partner + constant) % 128 when written, so after the first write
     * it stays within 0..127.
     */
    private static int decoderState;
    private static int decoderToggle = 1;
    private static int accessorState;
    private static int accessorToggle = 1;
    /**
     * Source table for decode; every entry is passed through the reflected method r, and only the
     * mapped copy is indexed.
     */
    private static char[] alphabet = new char[]{0xacc2, 0xac70, 0xacb5, 0xacbf, 0xacbe, 0xacc7};

    /**
     * Passed to the reflected method s, whose result is subtracted from every looked-up character.
     */
    private static int keySeed = -1232098073;
    /**
     * decodeBytes is tested before decodeChars, so while it is true neither the char-array nor the
     * int-array branch of decode is reached.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;

    private final Method method;
    private final List<?> arguments;

    /**
     * unmodifiableList wraps rather than copies, so later changes to the caller's list still show
     * through; a null list throws NullPointerException here.
     */
    StringDecoder16(Method method, List<?> arguments) {
        this.method = method;
        this.arguments = Collections.unmodifiableList(arguments);
    }

    /**
     * Advances accessorState from accessorToggle before returning the stored Method.
     */
    public final Method getMethod2() {
        int unused = 2 % 2;
        int step = accessorToggle + 7;
        accessorState = step % 128;
        int parity = step % 2;
        Method method$ = this.method;
        if (parity != 0) {
            int trap = 62 / 0;
        }
        return method$;
    }

    @Override
    public final String toString() {
        int unused = 2 % 2;
        int step = accessorState + 85;
        accessorToggle = step % 128;
        int parity = step % 2;
        // Order matters: the format's placeholders consume declaring class name, method name, then
        // the argument list.
        Object[] formatArgs = {this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments};
        byte[] encoded = {-126, -127, -122, -123, -124, -126, -127, -125, -126, -127};
        // getPressedStateDuration() >> 16 is 0 for any duration under 65536 ms, leaving an offset
        // of 127 that lifts the negative bytes into the alphabet's index range.
        int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decode(encoded, null, null, offset, decoded);
        // decode stores its result as an Object in slot 0, hence the cast before interning.
        String format = String.format(((String) decoded[0]).intern(), formatArgs);
        int next = accessorState + 61;
        accessorToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return format;
    }

    /**
     * Decodes one of the index arrays through the (reflectively mapped) alphabet
     * and stores the resulting string in params[0].
     * Reflected helper methods are cached in ReflectionCache by key.
     */
    private static void decode(byte[] bytes, int[] position, char[] buffer3, int highestSegmentInclusive, Object[] params) {
        try {
            int unused = 2 % 2;
            // Holds index and length for the loops; the byte loop never increments index itself,
            // so its progress depends on the reflected method y receiving this cursor.
            Cursor2 cursor2 = new Cursor2();
            char[] table = alphabet;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int step = decoderToggle + 55;
                    decoderState = step % 128;
                    int length;
                    char[] mapped;
                    int index;
                    if (step % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        char encodedChar = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The resolveClass arguments evaluate to constants:
                            // TextUtils.indexOf("", '0', 0, 0) is -1 so the first is 0,
                            // getDefaultSize(0, 0) is 0 giving 54145, and resolveSizeAndState(0,
                            // 0, 0) is 0 giving 11.
                            Object cached = ReflectionCache.cache.get(-61640382);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (View.getDefaultSize(0, 0) + 54145),
                                        11 - View.resolveSizeAndState(0, 0, 0))).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, cached);
                            }
                            // Invoked with a null receiver, so r must be static; its boxed result
                            // is unboxed to char.
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable th) {
                            // Leaving the labeled block skips every remaining step; the throwable
                            // is unwrapped and rethrown after the block.
                            failure = th;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int seed = keySeed;
                int intValue;
                try {
                    Object[] args = {seed};
                    Object cached = ReflectionCache.cache.get(-61610591);
                    if (cached == null) {
                        int resolveSize = View.resolveSize(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // resolveSize(0, 0) is 0 and the packed position for group 0 is 0, so this
                        // resolves with the same (0, 54145, 11) as the alphabet lookup.
                        cached = ((Class) ReflectionCache.resolveClass(resolveSize,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 54145), 11 - TextUtils.indexOf("", "", 0, 0))).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, cached);
                    }
                    intValue = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable th) {
                    // Reflective invoke wraps exceptions from the target, so the cause is rethrown
                    // when present.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (decodeBytes) {
                    cursor2.length = bytes.length;
                    char[] result = new char[cursor2.length];
                    cursor2.index = 0;
                    int step = decoderState + 121;
                    decoderToggle = step % 128;
                    int parity = step % 2;
                    while (cursor2.index < cursor2.length) {
                        // Reads input back to front: with a 10-byte array, result[0] comes from
                        // bytes[9] and result[9] from bytes[0]; each byte plus the offset indexes
                        // the mapped table, and the key is subtracted.
                        result[cursor2.index] = (char) (table[bytes[cursor2.length - 1 - cursor2.index] + highestSegmentInclusive] - intValue);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object cached = ReflectionCache.cache.get(-1369455126);
                            if (cached == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume() is 0.0, indexOf("", "", 0, 0) is 0 and a touch
                                // slop under 256 shifts to 0, so the arguments again come to (0,
                                // 54145, 11).
                                cached = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    // The output goes into the caller's array because the method returns void.
                    params[0] = new String(result);
                    return;
                }
                // This branch subtracts the offset rather than adding it and reads buffer3 instead
                // of bytes.
                if (decodeChars) {
                    int step = decoderToggle + 63;
                    decoderState = step % 128;
                    char[] result;
                    if (step % 2 != 0) {
                        cursor2.length = buffer3.length;
                        result = new char[cursor2.length];
                        cursor2.index = 1;
                    } else {
                        cursor2.length = buffer3.length;
                        result = new char[cursor2.length];
                        cursor2.index = 0;
                    }
                    while (cursor2.index < cursor2.length) {
                        // Same reverse read as the byte branch: result[i] uses buffer3[length - 1
                        // - i].
                        result[cursor2.index] = (char) (table[buffer3[cursor2.length - 1 - cursor2.index] - highestSegmentInclusive] - intValue);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object cached = ReflectionCache.cache.get(-1369455126);
                            if (cached == null) {
                                // PointF.length(0, 0) is 0, a scroll delay under 65536 shifts to 0
                                // and the packed position is 0, so the lookup again uses (0,
                                // 54145, 11).
                                float length = PointF.length(0.0F, 0.0F);
                                int sign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                                char base = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class) ReflectionCache.resolveClass(sign, base,
                                        11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    params[0] = new String(result);
                    return;
                }
                // Reached only when both flags are false; position must then be non-null or this
                // throws NullPointerException.
                cursor2.length = position.length;
                char[] result = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    result[cursor2.index] = (char) (table[position[cursor2.length - 1 - cursor2.index] - highestSegmentInclusive] - intValue);
                    // Unlike the other two loops, this one advances the cursor itself instead of
                    // calling y.
                    cursor2.index++;
                    int step = decoderToggle + 73;
                    decoderState = step % 128;
                    int parity = step % 2;
                }
                params[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so the same object is rethrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
