/*
 * Wraps one Java object as a leaf value and answers text, boolean, long and equality queries about
 * it, while emitTo writes it as a null, through a Listener3 callback, or through
 * context.writeValue. toString and getConstant both go through select, whose key arithmetic picks
 * formatValue or constantValue. formatValue and getText can build text with decodeString from the
 * static tables and keys. decodeString finds helper methods by reflection and stores them in
 * ReflectionCache.cache, so each is looked up once. Most methods also advance the static counters
 * stateG and stateH, which all instances share.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * value is assigned only in the constructor, so a node keeps referring to the same object for its
 * whole life.
 */
public final class ValueNode extends AbstractValueNode {

    // Mixed boolean/arithmetic dispatch: picks formatValue unless the key evaluates to 1.
    public static Object select(Object[] args, int command, int instance, int type) {
        // Traced bit by bit over all eight combinations of command, instance and type bits, the
        // weighted sum tested below reduces to command + instance, and type cancels out.
        int maskA = ~instance;
        int maskB = ~type;
        int compareA = maskB | command;
        int notCompareA = ~compareA;
        int compareB = ~(command | instance | type) | ~(maskA | maskB | command);
        int compareC = ~(maskA | command) | notCompareA;
        // Worked numbers: toString passes -2021110977 and 2021110977, which sum to 0, so
        // formatValue runs; getConstant passes -2136187420 and 2136187421, which sum to 1, so
        // constantValue runs, whatever identityHashCode returns.
        if ((command * -711) + (instance * 713) + (compareC * -712) + (compareB * -712) + ((maskA | notCompareA) * 712) != 1) {
            return formatValue(args);
        }
        return constantValue(args);
    }
    /**
     * May be null; the readers below either test for null or use instanceof, which is false for
     * null.
     */
    private Object value;

    /**
     * Stores the reference as given, so later changes to a mutable value such as a byte[] or a Map
     * show through in getText, equals and hashCode.
     */
    public ValueNode(Object value) {
        this.value = value;
    }

    /**
     * Runs for getConstant; objArr must hold this node at index 0, and the constant returned does
     * not depend on the node's value.
     */
    private static Object constantValue(Object[] objArr) {
        ValueNode node = (ValueNode) objArr[0];
        int unused = 2 % 2;
        // Advances stateG from stateH; the modulo keeps it within 0..127.
        int next = stateH + 87;
        stateG = next % 128;
        int parity = next % 2;
        ConnectionType constant = ConnectionType.DEFAULT;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constant;
    }

    /**
     * Reports PRIMITIVE, which the inherited accept passes to builder.describe along with this
     * node.
     */
    @Override
    public final JsonToken getKind() {
        int unused = 2 % 2;
        int next = stateH + 47;
        stateG = next % 128;
        int parity = next % 2;
        JsonToken kind = JsonToken.PRIMITIVE;
        if (parity == 0) {
            int trap = 36 / 0;
        }
        return kind;
    }

    /**
     * A non-null value yields its own toString; a null value yields text built by decodeString,
     * interned so repeated calls share one String instance.
     */
    @Override
    public final String getText() {
        int unused = 2 % 2;
        int state = stateG;
        int next = state + 55;
        stateH = next % 128;
        int parity = next % 2;
        Object obj = this.value;
        String text;
        if (obj == null) {
            // state is now stateG + 80, and its parity chooses which of two argument sets goes to
            // decodeString.
            state += 25;
            stateH = state % 128;
            Object decoded;
            if (state % 2 != 0) {
                // Each id is computed from Android framework calls at run time, so the decoded
                // text depends on what those calls return as well as on the static tables and
                // keys.
                int id1 = -1542205554 << Color.red(1);
                int id2 = 35 << ExpandableListView.getPackedPositionChild(0L);
                byte idA = (byte) (ViewConfiguration.getKeyRepeatTimeout() % 14 * 105);
                float complexToFloat = TypedValue.complexToFloat(0);
                int id3 = 249636063 % (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
                short idB = (short) KeyEvent.normalizeMetaState(1);
                Object[] out = new Object[1];
                decodeString(id1, id2, idA, id3, idB, out);
                decoded = out[0];
            } else {
                int id1 = Color.red(0) - 1542205554;
                int id2 = ExpandableListView.getPackedPositionChild(0L) - 94;
                byte idA = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 79);
                float complexToFloat = TypedValue.complexToFloat(0);
                int id3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 249636063;
                short idB = (short) KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeString(id1, id2, idA, id3, idB, out);
                decoded = out[0];
            }
            text = ((String) decoded).intern();
        } else {
            // Uses the object's own toString, so a byte[] gives the array's default Object text
            // here, while toString shows its length instead.
            text = obj.toString();
        }
        return text;
    }

    /**
     * A null value yields false, and a Boolean value yields its own state, unboxed at the cast
     * below.
     */
    @Override
    public final boolean asBoolean(boolean defaultValue) {
        int unused = 2 % 2;
        Object obj = this.value;
        boolean result = false;
        if (obj != null) {
            int next = stateH + 87;
            stateG = next % 128;
            if (next % 2 == 0) {
                if (!(obj instanceof Boolean)) {
                    return true;
                }
            } else if (!(obj instanceof Boolean)) {
                return result;
            }
            result = (Boolean) obj;
            int after = stateG + 29;
            stateH = after % 128;
            int parity = after % 2;
        }
        return result;
    }

    /**
     * Accepts any Number subtype and narrows it with longValue, so a Double 3.9 gives 3 and a
     * BigInteger above Long.MAX_VALUE keeps only its low 64 bits; null and non-numbers return
     * defaultValue unchanged.
     */
    @Override
    public final long asLong(long defaultValue) {
        int unused = 2 % 2;
        int next = stateG + 1;
        int counter = next % 128;
        stateH = counter;
        int parity = next % 2;
        Object obj = this.value;
        if (obj instanceof Number) {
            counter += 111;
            stateG = counter % 128;
            int parity2 = counter % 2;
            defaultValue = ((Number) obj).longValue();
        }
        return defaultValue;
    }

    /**
     * The cases are tested in this order: null goes to context.writeNull, a Listener3 value writes
     * itself through handle, and anything else goes to context.writeValue.
     */
    @Override
    public final void emitTo(Handle2 handle, Context2 context) {
        int unused = 2 % 2;
        int state = stateG;
        int next = state + 83;
        int counter = next % 128;
        stateH = counter;
        int parity = next % 2;
        Object obj = this.value;
        if (obj == null) {
            counter += 79;
            stateG = counter % 128;
            int parity2 = counter % 2;
            context.writeNull(handle);
            int after = stateG + 67;
            stateH = after % 128;
            if (after % 2 != 0) {
                int trap = 51 / 0;
            }
            return;
        }
        // This test must come before writeValue, or a Listener3 value would be written generically
        // instead of through its own handle method.
        if (obj instanceof Listener3) {
            state += 87;
            stateH = state % 128;
            if (state % 2 != 0) {
                ((Listener3) obj).handle(handle, context);
                ((Object) null).hashCode();
                throw null;
            }
            ((Listener3) obj).handle(handle, context);
            return;
        }
        // The object comes first in this call, while writeNull takes only the handle.
        context.writeValue(obj, handle);
    }

    /**
     * Only another ValueNode can be equal; a different AbstractValueNode subclass with the same
     * text still compares false.
     */
    @Override
    public final boolean equals(Object obj) {
        int unused = 2 % 2;
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            int next = stateG + 13;
            stateH = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return false;
        }
        // Equality is then decided by the wrapped values alone, not by identity.
        if (obj instanceof ValueNode) {
            int next = stateG + 59;
            stateH = next % 128;
            int parity = next % 2;
            return valueEquals((ValueNode) obj);
        }
        return false;
    }

    /**
     * Two null values are equal, and a null against a non-null value is not.
     */
    private boolean valueEquals(ValueNode other) {
        int unused = 2 % 2;
        Object obj = this.value;
        boolean result = false;
        if (obj == null) {
            if (other.value == null) {
                int next = stateG + 125;
                stateH = next % 128;
                int parity = next % 2;
                result = true;
            }
            int next = stateH + 27;
            stateG = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Uses this.value's equals, so symmetry holds only when the wrapped type's equals is
        // symmetric; two distinct byte[] with the same contents compare false, because arrays
        // inherit identity equals.
        boolean equal = obj.equals(other.value);
        int next = stateG + 49;
        stateH = next % 128;
        if (next % 2 != 0) {
            int trap = 48 / 0;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int unused = 2 % 2;
        int next = stateH + 37;
        stateG = next % 128;
        if (next % 2 == 0) {
            this.value.hashCode();
            ((Object) null).hashCode();
            throw null;
        }
        // Matches valueEquals: null hashes to 0 and anything else to the wrapped object's own
        // hash, so equal nodes get equal hashes.
        int hashCode = this.value == null ? 0 : this.value.hashCode();
        int after = stateH + 117;
        stateG = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    /**
     * Runs for toString; objArr must hold the node at index 0, and byte[] is checked before
     * LabelledValue.
     */
    private static Object formatValue(Object[] objArr) {
        ValueNode node = (ValueNode) objArr[0];
        int unused = 2 % 2;
        int next = stateG + 1;
        int counter = next % 128;
        stateH = counter;
        int parity = next % 2;
        Object obj = node.value;
        // A byte array is shown by its length only, so a 16-byte array passes 16 as the single
        // format argument.
        if (obj instanceof byte[]) {
            counter += 93;
            stateG = counter % 128;
            int parity2 = counter % 2;
            Object[] formatArgs = {((byte[]) obj).length};
            // These ids go to decodeString, and its output is used as the String.format pattern
            // for the length.
            int id1 = Color.rgb(0, 0, 0) - 1525428334;
            int id2 = -95 - TextUtils.getOffsetAfter("", 0);
            byte idA = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 15);
            int id3 = TextUtils.indexOf("", '0') + 249635994;
            short idB = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
            Object[] out = new Object[1];
            decodeString(id1, id2, idA, id3, idB, out);
            return String.format(((String) out[0]).intern(), formatArgs);
        }
        // Other values fall through to String.valueOf, which renders null as the text null.
        if (!(obj instanceof LabelledValue)) {
            String text = String.valueOf(obj);
            int after = stateH + 59;
            stateG = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return text;
        }
        // A LabelledValue contributes its toString as the only argument to a second decoded
        // pattern.
        Object[] formatArgs = {((LabelledValue) obj).toString()};
        int id1 = KeyEvent.getDeadChar(0, 0) - 1542205524;
        int id2 = (ViewConfiguration.getScrollBarSize() >> 8) - 95;
        byte idA = (byte) (-56 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int id3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 249635993;
        short idB = (short) View.MeasureSpec.getSize(0);
        Object[] out = new Object[1];
        decodeString(id1, id2, idA, id3, idB, out);
        return String.format(((String) out[0]).intern(), formatArgs);
    }

    // Decodes an obfuscated string from the lookup tables into out[0].
    private static void decodeString(int id1, int id2, byte idA, int id3, short idB, Object[] out) {
        try {
            int unused = 2 % 2;
            // slot carries the running state: weight is the table index, marker the last char
            // produced, sortKey the char the next one builds on, and position the loop counter.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // seed goes to the reflected method w together with id2, and w's result is taken as
            // the number of chars to build.
            int seed = keyC;
            Throwable failure;
            block2:
            {
                int count;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = seed;
                    callArgs[0] = id2;
                    // Methods are stored in ReflectionCache.cache under integer keys, so the class
                    // is loaded and w looked up only on the first call, and later calls reuse the
                    // stored Method.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (54144 - TextUtils.indexOf("", '0')),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    // The failure is kept and handled after block2, where it is unwrapped to its
                    // cause when one is present.
                    failure = thrown;
                    break block2;
                }
                int fromTable;
                // A count of -1 means the length must instead be read from the tables; fromTable
                // then becomes 1 and is also added to the start index below.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // (fromTable ^ 1) != 1 holds only when fromTable is 1, that is, when w returned
                // -1.
                if ((fromTable ^ 1) != 1) {
                    // Each byte goes through the reflected method u into a fresh array, and
                    // byteTable itself is left unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int len = table.length;
                        byte[] copy = new byte[len];
                        for (int i = 0; i < len; i++) {
                            byte raw = table[i];
                            byte decoded;
                            try {
                                Object[] callArgs = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                            10 - android.os.Process.getGidForName(""))).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps the callee's exception in
                                // InvocationTargetException, so its cause is thrown rather than
                                // the wrapper.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            copy[i] = decoded;
                        }
                        table = copy;
                    }

                    if (table != null) {
                        int next = counterA + 123;
                        counterB = next % 128;
                        int parity = next % 2;
                        byte[] source = byteTable;
                        // position comes from w applied to id1 and keyA; the byte stored there,
                        // combined with keyC, gives the length.
                        int offsetKey = keyA;
                        int position;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = offsetKey;
                            callArgs[0] = id1;
                            // This uses the same cache key as the first w lookup, so whichever
                            // lookup runs first stores the Method the other reuses.
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(normalizeMetaState,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                        TextUtils.indexOf("", '0') + 12)).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break block2;
                        }
                        // Both operands are masked with the same 64-bit constant and the sum is
                        // cast to byte, so this length falls in -128..127.
                        count = (byte) ((byte) (int) (source[position] ^ -2744358456319529938L)
                                + (int) (keyC ^ -2744358456319529938L));
                    } else {
                        // Without a byte table the short table is read at id1 shifted by keyA, and
                        // the cast keeps the length in the short range.
                        count = (short) ((short) (int) (shortTable[id1 + (int) (keyA ^ -2744358456319529938L)]
                                ^ -2744358456319529938L) + (int) (keyC ^ -2744358456319529938L));
                    }
                }
                // Nothing is appended when count is zero or negative, so out[0] then receives an
                // empty string.
                if (count > 0) {
                    // Start index into the tables; weight drops by one for each further char, so
                    // the text is read backwards from here.
                    slot.weight = id1 + count - 2 + (int) (keyA ^ -2744358456319529938L) + fromTable;
                    int var = keyB;
                    Object result;
                    try {
                        // v receives slot, id3, keyB and the builder; after it returns,
                        // slot.marker is appended as the first char and becomes the base for the
                        // next one.
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = var;
                        callArgs[1] = id3;
                        callArgs[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(argb,
                                    (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break block2;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // sortKey holds the previous char, and each later char is added to it, so
                    // every char depends on all the chars before it.
                    slot.sortKey = slot.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        int next = counterB + 125;
                        counterA = next % 128;
                        int parity = next % 2;
                        int len = table.length;
                        byte[] copy = new byte[len];
                        int i = 0;
                        while (i < len) {
                            int step = counterA + 83;
                            counterB = step % 128;
                            if (step % 2 == 0) {
                                copy[i] = (byte) (int) (table[i] - -2744358456319529938L);
                                continue;
                            }
                            copy[i] = (byte) (int) (table[i] ^ -2744358456319529938L);
                            i++;
                        }
                        table = copy;
                    }
                    int useBytes;
                    if (table != null) {
                        int next = counterA + 73;
                        counterB = next % 128;
                        if (next % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because the first char is already appended; the loop adds count
                    // - 1 more, so count 5 runs positions 1 to 4.
                    slot.position = 1;
                    while (slot.position < count) {
                        if (useBytes != 0) {
                            byte entry = (byte) (int) (byteTable[slot.weight--] ^ -2744358456319529938L);
                            // The new char is the previous char plus the table entry shifted by
                            // idB and XORed with idA, truncated to a 16-bit char.
                            slot.marker = (char) (slot.sortKey + ((byte) (entry + idB) ^ idA));
                        } else {
                            short entry = (short) (int) (shortTable[slot.weight--] ^ -2744358456319529938L);
                            slot.marker = (char) (slot.sortKey + ((short) (entry + idB) ^ idA));
                            int next = counterA + 83;
                            counterB = next % 128;
                            int parity = next % 2;
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // out is the only output channel; callers read out[0] and cast it to String.
                out[0] = builder.toString();
                return;
            }
            // Reached only through break block2, after a reflective call has failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decodeString without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * command + instance is 0 here, so select calls formatValue, and a byte[] value shows as its
     * length instead of the array text that getText gives.
     */
    @Override
    public final String toString() {
        return (String) select(new Object[]{this}, -2021110977, 2021110977, System.identityHashCode(this));
    }

    /**
     * command + instance is 1 here, so select calls constantValue and the result is cast to
     * ConnectionType.
     */
    @Override
    public final ConnectionType getConstant() {
        return (ConnectionType) select(new Object[]{this}, -2136187420, 2136187421, System.identityHashCode(this));
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass through;
        // callers write throw rethrow(x), because this method never returns normally.
        throw (T) thrown;
    }

    /**
     * decodeString reads this table backwards from slot.weight, combining each entry with the
     * 64-bit mask constant and truncating it to a byte.
     */
    private static byte[] byteTable = {-120, -97, 104, -104, -110, 105, -47, 46, 36, -56, -99, 99, -32, -38, 101, 40, -112, 100,
            47, -42, -44, 52, -119, 120, -40, -50, 44, -38, -40, -27, -100, -28, 82, -88, 24, -31, 93, 22, -17, -19, 13,
            -80, 79, -16, 9, -84};
    /**
     * A second pair of counters kept in 0..127, read and advanced only inside decodeString.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Read only on the paths where byteTable is null.
     */
    private static short[] shortTable = null;
    /**
     * Inputs to decodeString: keyA shifts the start position, keyB is passed to v, and keyC seeds
     * the length lookup.
     */
    private static int keyA = 1766857820;
    private static int keyB = -1012729951;
    private static int keyC = 851192944;
    /**
     * Static counters kept in 0..127 by modulo 128; all instances advance the same pair, so their
     * values depend on the order of calls across every node.
     */
    private static int stateG = 1;
    private static int stateH = 0;
}
