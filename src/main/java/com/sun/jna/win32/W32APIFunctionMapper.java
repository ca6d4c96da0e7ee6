/*
 * Maps a Java method's name to the name of a native function, adding a suffix that each instance
 * decodes once when it is constructed. The static initializer calls initKeys first, because decode
 * reads the keys and tables that initKeys sets. It then builds the two shared instances, one with
 * true and one with false. getFunctionName decodes two strings on every call and leaves the name
 * unchanged if it already ends with either of them. Otherwise it keeps the suffixed name only if
 * the library resolves it. The static counters are shared by all instances and calls, and the
 * methods update them as they run.
 */
package com.sun.jna.win32;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.FunctionMapper;
import com.sun.jna.NativeLibrary;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Plugs into the FunctionMapper contract; getFunctionName is its only public operation, and every
 * other member supports string decoding for it.
 */
public class W32APIFunctionMapper implements FunctionMapper {
    /**
     * Four counters (innerRound, innerStep, roundCounter, stepCounter) are stepped by fixed
     * amounts and reduced modulo 128, so each stays in 0..127; none of them feeds the returned
     * names.
     */
    private static int innerRound;
    private static int innerStep = 1;
    /**
     * offsetKey, baseKey and streamKey are masked ints consumed by decode; they must be set by
     * initKeys before any decode call.
     */
    private static int offsetKey;
    private static int baseKey;
    private static int streamKey;
    /**
     * Masked table that decode reads backwards; when it is null, decode reads shortTable instead.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int roundCounter;
    public static final FunctionMapper UNICODE;
    public static final FunctionMapper ASCII;
    private static int stepCounter;

    /**
     * Decoded once in the constructor and appended to method names that carry neither decoded
     * ending.
     */
    private final String suffix;

    static {
        // initKeys must run before the constructors below, since each constructor calls decode,
        // which reads the keys and the byte table.
        stepCounter = 1;
        initKeys();
        UNICODE = new W32APIFunctionMapper(true);
        ASCII = new W32APIFunctionMapper(false);
        int step = roundCounter + 61;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The flag selects one of two fixed argument sets for decode, so the two shared instances
     * carry different suffixes; each argument is a constant adjusted by a platform call or a sign
     * comparison.
     */
    protected W32APIFunctionMapper(boolean unicode) {
        String value;
        if (unicode) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int start = -1390756470 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float frictionAgain = ViewConfiguration.getScrollFriction();
            int lengthSeed = -65 - (frictionAgain > 0.0F ? 1 : frictionAgain == 0.0F ? 0 : -1);
            byte xorKey = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            int stepSeed = -1679314488 - Drawable.resolveOpacity(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short addKey = (short) (4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            Object[] out = new Object[1];
            decode(start, lengthSeed, xorKey, stepSeed, addKey, out);
            // Interned so that equal decoded strings share one instance.
            value = ((String) out[0]).intern();
            // Counter bookkeeping only; it does not affect the stored suffix.
            int step = stepCounter + 13;
            roundCounter = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
        } else {
            int start = TextUtils.indexOf("", "", 0, 0) - 1390756471;
            int lengthSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 66;
            byte xorKey = (byte) Drawable.resolveOpacity(0, 0);
            int stepSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1679314510;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short addKey = (short) (-84 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] out = new Object[1];
            decode(start, lengthSeed, xorKey, stepSeed, addKey, out);
            value = ((String) out[0]).intern();
            int step = stepCounter + 103;
            roundCounter = step % 128;
            if (step % 2 == 0) {
                int zero = 2 % 2;
            }
        }
        this.suffix = value;
    }

    @Override
    public String getFunctionName(NativeLibrary library, Method method) {
        int zero = 2 % 2;
        int entryStep = roundCounter + 115;
        stepCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        String name = method.getName();
        float minVolume = AudioTrack.getMinVolume();
        int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1390756471;
        int lengthSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 66;
        byte xorKey = (byte) Color.red(0);
        int stepSeed = -1679314488 + View.MeasureSpec.getSize(0);
        short addKey = (short) (TextUtils.indexOf("", '0', 0, 0) + 5);
        Object[] out = new Object[1];
        // Decoding happens on every call; nothing here caches the decoded endings.
        decode(start, lengthSeed, xorKey, stepSeed, addKey, out);
        // A name that already ends with the first decoded string is returned untouched, skipping
        // the library lookup.
        if (!name.endsWith(((String) out[0]).intern())) {
            int step = roundCounter + 49;
            stepCounter = step % 128;
            int parity = step % 2;
            int otherStart = -1390756471 - (ViewConfiguration.getTouchSlop() >> 8);
            int otherLengthSeed = Color.argb(0, 0, 0, 0) - 66;
            float maxVolume = AudioTrack.getMaxVolume();
            byte otherXorKey = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int otherStepSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1679314510;
            short otherAddKey = (short) (-85 - Drawable.resolveOpacity(0, 0));
            Object[] otherOut = new Object[1];
            decode(otherStart, otherLengthSeed, otherXorKey, otherStepSeed, otherAddKey, otherOut);
            // The second decoded ending also blocks decoration, so only names with neither ending
            // reach the library.
            if (!name.endsWith(((String) otherOut[0]).intern())) {
                try {
                    // The second argument is passed unchanged to NativeLibrary.getFunction; on
                    // success, the name recorded by the resolved function is returned.
                    name = library.getFunction(new StringBuilder().append(name).append(this.suffix).toString(), 63).getName();
                } catch (UnsatisfiedLinkError e) {
                    /* Keep the undecorated name. */
                }
            }
        }
        int exitStep = stepCounter + 3;
        roundCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return name;
    }

    /* Decodes an obfuscated string into out[0]. */
    private static void decode(int start, int lengthSeed, byte xorKey, int stepSeed, short addKey, Object[] out) {
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int base = W32APIFunctionMapper.baseKey;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthSeed;
                    Object lookup = ReflectionCache.methods.get(2058506984);
                    if (lookup == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        lookup = ((Class) ReflectionCache.loadClass(offsetBefore,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 54144), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, lookup);
                    }
                    // Invoked with a null receiver, so the looked-up method must be static; the
                    // result is unboxed to the character count.
                    length = (Integer) ((Method) lookup).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                int useTable;
                // A helper result of -1 switches to reading the length from the tables instead of
                // using the helper's value.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = W32APIFunctionMapper.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            byte raw = table[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object lookup = ReflectionCache.methods.get(-61551009);
                                if (lookup == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    lookup = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                            11 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, lookup);
                                }
                                byteValue = (Byte) ((Method) lookup).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            decodedTable[pos] = byteValue;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        int step = innerRound + 109;
                        innerStep = step % 128;
                        int parity = step % 2;
                        byte[] rawTable = W32APIFunctionMapper.byteTable;
                        int offset = W32APIFunctionMapper.offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object lookup = ReflectionCache.methods.get(2058506984);
                            if (lookup == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                lookup = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, lookup);
                            }
                            // The helper maps start and offsetKey to the byteTable index that
                            // holds the length.
                            tableIndex = (Integer) ((Method) lookup).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        // Both the table entry and baseKey are unmasked by XOR with the long
                        // constant and summed, then narrowed to byte, so this path yields a length
                        // from -128 to 127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (W32APIFunctionMapper.baseKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // The same unmasking applied to shortTable, indexed by start plus the
                        // unmasked offset, with the result narrowed to short.
                        length = (short) ((short) (int) (W32APIFunctionMapper.shortTable[start
                                + (int) (W32APIFunctionMapper.offsetKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (W32APIFunctionMapper.baseKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all reading and leaves out[0] as the empty
                // string.
                if (length > 0) {
                    // Reading starts near the far end of the run and moves down. Example: length 5
                    // gives start + 3 + unmasked offset, plus 1 more on the table-length path.
                    int firstIndex = start + length - 2 + (int) (W32APIFunctionMapper.offsetKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useTable != 0) {
                        int step = innerRound + 79;
                        innerStep = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.index = firstIndex + extra;
                    int stream = W32APIFunctionMapper.streamKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stream;
                        args[1] = stepSeed;
                        args[0] = slot;
                        Object lookup = ReflectionCache.methods.get(-1195372153);
                        if (lookup == null) {
                            lookup = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                    11 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, lookup);
                        }
                        // The helper receives the slot, stepSeed, streamKey and builder; its
                        // result is treated as a StringBuilder, and the slot's current character
                        // is appended to it.
                        result = ((Method) lookup).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decoding;
                    }
                    ((StringBuilder) result).append(slot.current);
                    // Later characters are deltas, so the first one becomes the base for the loop.
                    slot.previous = slot.current;
                    byte[] table = W32APIFunctionMapper.byteTable;
                    // Only whether this copy is null matters below; it selects byte reads over
                    // short reads.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            int step = innerRound + 23;
                            innerStep = step % 128;
                            int parity = step % 2;
                            decodedTable[pos] = (byte) (int) (table[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decodedTable;
                    }
                    int hasTable = table != null ? 1 : 0;
                    slot.count = 1;
                    // Counting from 1 to length - 1 adds length - 1 characters after the first,
                    // giving length in total.
                    while (slot.count < length) {
                        int step = innerStep + 103;
                        innerRound = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasTable != 0) {
                            // The index moves down one per character. The entry is unmasked, then
                            // added to addKey, then XORed with xorKey, and the result is added to
                            // the previous character. Example: with previous 65, unmasked raw 3,
                            // addKey 4 and xorKey 0, the next character is 65 + 7 = 72, and the
                            // char cast wraps modulo 65536.
                            byte raw = (byte) (int) (W32APIFunctionMapper.byteTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((byte) (raw + addKey) ^ xorKey));
                        } else {
                            short raw = (short) (int) (W32APIFunctionMapper.shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (raw + addKey) ^ xorKey));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in an InvocationTargetException, so
            // throwing the cause surfaces the helper's own exception; a failure with no cause is
            // thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked exceptions leave decode even though it
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the masked keys and a two-entry byte table that decode reads; calling it again resets
     * these shared values for every instance.
     */
    static void initKeys() {
        offsetKey = 1616473689;
        baseKey = 851192941;
        streamKey = 1453613729;
        byteTable = new byte[]{46, 46};
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
