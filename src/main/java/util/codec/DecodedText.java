/*
 * Gives a coroutine dispatcher a readable name. toString asks resolveName, which checks whether
 * this dispatcher is the main dispatcher or that dispatcher's immediate variant and, for either
 * match, returns an interned string built by decodeChars from the static keys and tables. When
 * neither matches, toString uses the simple class name, '@' and an identity hash.
 * limitedParallelism validates the limit and hands back this same dispatcher. Every call advances
 * the shared static counters modulo 128, and reflected helper methods are looked up once and kept
 * in ReflectionCache.cache under fixed integer keys.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Subclasses must supply getDelegate; the naming and parallelism behaviour below is shared by all
 * of them.
 */
public abstract class DecodedText extends CoroutineDispatcher {
    /**
     * counterA and counterB are advanced only inside decodeChars, always reduced modulo 128.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * The three keys are never used raw: decodeChars XORs each with the same 64-bit constant and
     * keeps the low 32 bits.
     */
    private static int keyA = 851192840;
    private static int keyB = -1736105851;
    private static int keyC = 1789487659;
    /**
     * Read only on the branch of decodeChars where byteTable is null; entries are XOR-unmasked the
     * same way as the byte table.
     */
    private static short[] shortTable;
    /**
     * stateIndex and stateCount are shared by toString, limitedParallelism and resolveName; each
     * call adds a constant and stores the sum modulo 128, so both stay in 0..127.
     */
    private static int stateIndex;
    private static int stateCount = 1;
    /**
     * Source of encoded characters for decodeChars; its null-ness chooses between the byte path
     * and the short path.
     */
    private static byte[] byteTable = {};

    @Override
    public String toString() {
        int unused = 2 % 2;
        int next = stateCount + 21;
        stateIndex = next % 128;
        int parity = next % 2;
        // A null result means this dispatcher matched neither the main dispatcher nor its
        // immediate form, so a generic name is built instead.
        String name = resolveName();
        if (name == null) {
            // The fallback gives the same shape of text for any subclass: simple class name, '@',
            // then the identity hash string.
            name = new StringBuilder().append(DebugText.simpleClassName(this)).append('@')
                    .append(DebugText.identityHashString(this)).toString();
            int after = stateIndex + 89;
            stateCount = after % 128;
            int afterParity = after % 2;
        }
        return name;
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int limit, String name) {
        int unused = 2 % 2;
        int next = stateIndex + 123;
        stateCount = next % 128;
        CoroutineDispatcher element;
        if (next % 2 == 0) {
            // The limit is checked for validity, but the result is always this dispatcher itself,
            // not a narrower view, so callers share the full dispatcher whatever limit they pass.
            Checks.validate(limit);
            element = this;
            int trap = 96 / 0;
        } else {
            Checks.validate(limit);
            element = this;
        }
        int after = stateCount + 57;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return element;
    }

    protected final String resolveName() {
        int unused = 2 % 2;
        int next = stateIndex + 119;
        stateCount = next % 128;
        int parity = next % 2;
        // Identity comparisons below decide the name, so only the exact main instance or its
        // immediate instance get a decoded label.
        kotlinx.coroutines.MainCoroutineDispatcher main = DispatcherHolder.getMainDispatcher();
        if ((CoroutineDispatcher) this == main) {
            int step = stateIndex + 111;
            stateCount = step % 128;
            int stepParity = step % 2;
            // These five arguments are assembled from constants mixed with platform queries and
            // handed to decodeChars, which writes the finished text into result[0].
            int offset = 1439101781 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int count = -40 - MotionEvent.axisFromString("");
            byte mask = (byte) TextUtils.indexOf("", "", 0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int pad = -1477789120 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            short start = (short) (-38 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] result = new Object[1];
            decodeChars(offset, count, mask, pad, start, result);
            // Interning makes repeated toString calls on the main dispatcher return one canonical
            // String instance.
            String text = ((String) result[0]).intern();
            int after = stateCount + 35;
            stateIndex = after % 128;
            int afterParity = after % 2;
            return text;
        }
        CoroutineDispatcher delegate = null;
        try {
            // Some main dispatchers do not support getImmediate; the exception is swallowed so
            // delegate stays null and the identity test below simply fails.
            delegate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            // no delegate: the name stays unresolved
        }
        // Matches only the immediate variant of the main dispatcher; a separately created
        // dispatcher of the same class does not match.
        if (this == delegate) {
            int step = stateIndex + 99;
            stateCount = step % 128;
            Object decoded;
            // The parity of the advanced counter picks one of two argument sets for decodeChars;
            // both feed the same decoder and the result is interned the same way.
            if (step % 2 == 0) {
                int offset = 1439101797 / View.MeasureSpec.getMode(1);
                int count = TextUtils.getCapsMode("", 0, 0) + 85;
                byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() - 9);
                float friction = ViewConfiguration.getScrollFriction();
                int pad = -1477789120 - (friction > 2.0F ? 1 : friction == 2.0F ? 0 : -1);
                short start = (short) (63 >> TextUtils.lastIndexOf("", '\u0018'));
                Object[] result = new Object[1];
                decodeChars(offset, count, mask, pad, start, result);
                decoded = result[0];
            } else {
                int offset = View.MeasureSpec.getMode(0) + 1439101797;
                int count = -39 - TextUtils.getCapsMode("", 0, 0);
                byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float friction = ViewConfiguration.getScrollFriction();
                int pad = -1477789120 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                short start = (short) (121 - TextUtils.lastIndexOf("", '0'));
                Object[] result = new Object[1];
                decodeChars(offset, count, mask, pad, start, result);
                decoded = result[0];
            }
            return ((String) decoded).intern();
        }
        // Neither identity matched, so toString falls back to its class-name form.
        return null;
    }

    // Decodes a string from the byte or short table; each char is stored relative to the previous one.
    private static void decodeChars(int offset, int charCount, byte mask, int pad, short start, Object[] out) {
        // Any Throwable, including checked ones raised through reflection, is passed to rethrow
        // and leaves this method unchecked.
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int firstKey = keyA;
            Throwable error;
            failure: {
                int total;
                try {
                    Object[] args = new Object[2];
                    args[1] = firstKey;
                    args[0] = charCount;
                    // The two-int helper is found once via ReflectionCache.findClass and cached
                    // under 2058506984; the same key is reused below for the position lookup, so
                    // both sites share one Method object.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // total is the character count the decoder will emit, derived from charCount
                    // and keyA by the reflected helper.
                    total = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failure;
                }
                int skipPrecondition;
                // A total of -1 marks that the real length must come from the table; the flag is
                // also added into the starting index at the weight computation below.
                if (total == -1) {
                    int next = counterA + 37;
                    counterB = next % 128;
                    int parity = next % 2;
                    skipPrecondition = 1;
                } else {
                    skipPrecondition = 0;
                }
                // True only when total was -1, so only then is total recomputed from the table
                // contents.
                if ((skipPrecondition ^ 1) == 0) {
                    int next = counterB + 5;
                    int state = next % 128;
                    counterA = state;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of byteTable is mapped through a reflected one-int helper into a
                    // fresh array; byteTable itself is left unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] expanded = new byte[tableLength];
                        state += 77;
                        counterB = state % 128;
                        if (state % 2 == 0) {
                            int filler = 4 % 5;
                        }
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int mode = View.MeasureSpec.getMode(0);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.findClass(mode,
                                            (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 54146), Color.green(0) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps failures in an InvocationTargetException, so
                                // the underlying cause is thrown when there is one.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            expanded[index] = converted;
                        }
                        table = expanded;
                    }
                    // With a byte table present, an index is computed reflectively from offset and
                    // keyB, and the byte there, unmasked and added to the keyA term, becomes the
                    // new total.
                    if (table != null) {
                        byte[] source = byteTable;
                        int secondKey = keyB;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = secondKey;
                            args[0] = offset;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(-1 - android.os.Process.getGidForName(""),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        // Casting to byte bounds total to -128..127; for example an unmasked byte
                        // of 5 plus a key term whose low byte is 3 gives a total of 8.
                        total = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                        int step = counterA + 125;
                        counterB = step % 128;
                        int stepParity = step % 2;
                    } else {
                        // Without a byte table the short table is indexed directly by offset plus
                        // the keyB term, and the result is cast to short.
                        total = (short) ((short) (int) (shortTable[offset + (int) (keyB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A total of zero or below skips decoding entirely, so out[0] receives an empty
                // string.
                if (total > 0) {
                    // weight is the index of the first encoded entry; the loop below reads it and
                    // moves downward one entry per character.
                    slot.weight = offset + total - 2 + (int) (keyB ^ 0xd9ea148632bc2c2eL) + skipPrecondition;
                    int thirdKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        // The four-argument helper receives the slot, pad, keyC and the builder,
                        // returns a builder, and leaves the first character in slot.marker.
                        args[3] = sb;
                        args[2] = thirdKey;
                        args[1] = pad;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey always holds the previously emitted character, because each new
                    // character is stored as a difference from it.
                    slot.sortKey = slot.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int step = counterB + 9;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            unmasked[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = unmasked;
                    }
                    // hasByteTable picks the byte source over the short source for every remaining
                    // character.
                    int hasByteTable = table != null ? 1 : 0;
                    // Position starts at 1 because the first character was already emitted, so the
                    // loop adds total minus 1 more characters.
                    slot.position = 1;
                    while (slot.position < total) {
                        if (hasByteTable != 0) {
                            byte raw = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus ((raw + start) ^ mask),
                            // truncated to char; with a previous 'A' (65), raw + start equal to 3
                            // and mask 0, the next character is 68, 'D'.
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + start) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + start) ^ mask));
                        }
                        sb.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // The result is handed back through the one-element array, not a return value.
                out[0] = sb.toString();
                return;
            }
            // Reached only by a break out of the failure block; the reflected call's cause is
            // preferred over its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each concrete subclass decides which DecodedText it delegates to; nothing in this class
     * calls it.
     */
    public abstract DecodedText getDelegate();

    /**
     * The unchecked cast is erased at runtime, so any Throwable, checked or not, propagates
     * without being declared; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
