/*
 * Keeps an array of KvRef elements as consecutive 8-byte native handles and rebuilds Java elements
 * from those handles. It is built from an element array, whose handles writeElements copies in, or
 * from a size; the constructor that rebuilds elements comes from the caller or from
 * NativeBridge2.dispatch. fillArray reads each slot back and passes the handle to that
 * constructor. The messages for a null element or a null constructor come from decodeText, which
 * builds characters from the static tables through methods looked up by reflection and cached in
 * ClassResolver.methodCache. Checked exceptions from reflection leave undeclared through
 * sneakyThrow.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * E is bounded by KvRef so each element can give getHandle when written and can be rebuilt from a
 * long handle when read.
 */
public final class NativeArray<E extends KvRef> extends NativeArray3<E> {
    /**
     * Counters updated as a sum mod 128, so they stay in 0..127; in decodeText the parity of
     * cursorB plus an offset picks a branch.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Seeds passed to the reflective w and v methods; keyB and keyC are also XORed with a long
     * constant to offset counts and indices.
     */
    private static int keyA2 = -905445983;
    private static int keyB = 851192865;
    private static int keyC = -1286419320;
    /**
     * Read by decodeText in place of byteTable only when the table reference it checks is null.
     */
    private static short[] shortTable;
    /**
     * Updated during construction, writing and filling, each time as a sum mod 128.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * decodeText reads this table backwards, one entry for each character after the first.
     */
    private static byte[] byteTable = {108, -108, 126, -127, 108, -111, 110, 106, -112, 99, 21, -30, 18, 59, -72, 31,
            92, -72, -22, 19, 28, -19, 29, -20, 18, 80, -72, 27, -27, 28, 30, -2, 67, -81, -30, 90, -82, -30, 10, 46,
            46};
    /**
     * Called with each stored handle in fillArray; set only by the three-argument constructor,
     * which rejects null.
     */
    private Constructor<E> elementCtor;

    /**
     * Sizes the array from elements through the size constructor, so the element constructor is
     * looked up before any handle is written.
     */
    public NativeArray(Class<E> clazz, E[] elements) {
        this(clazz, lengthOf(elements));
        // A null array leaves an empty array, while a null entry inside a non-null array throws
        // from writeElements.
        if (elements != null) {
            writeElements(elements);
        }
        stateB = (stateA + 23) % 128;
    }

    /**
     * Null counts as length zero so the array constructor can accept a missing element array.
     */
    private static int lengthOf(Object[] elements) {
        if (elements == null) {
            return 0;
        }
        stateB = (stateA + 15) % 128;
        return elements.length;
    }

    // Writes the native handle of every element into consecutive 8-byte slots.
    private void writeElements(E[] elements) {
        stateA = (stateB + 115) % 128;
        // Byte offset of the next slot, advanced by 8 for each element, so element 2 lands at
        // offset 16.
        long memoryIndex = 0L;
        for (KvRef kvRef : elements) {
            stateA = (stateB + 119) % 128;
            // A null entry stops with a NullPointerException whose message decodeText builds;
            // handles already written for earlier entries stay in place.
            if (kvRef == null) {
                int start = Color.blue(0) + 2115051364;
                int lengthKey = View.getDefaultSize(0, 0) + 15;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte mask = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60);
                int stepKey = ImageFormat.getBitsPerPixel(0) + 121908929;
                short delta = (short) TextUtils.getOffsetAfter("", 0);
                Object[] result = new Object[1];
                decodeText(start, lengthKey, mask, stepKey, delta, result);
                throw new NullPointerException(((String) result[0]).intern());
            }
            stateB = (stateA + 71) % 128;
            setLong(memoryIndex, kvRef.getHandle());
            memoryIndex += 8L;
        }
    }

    /**
     * Fills size slots of array, which must be a KvRef array with at least size entries, by
     * reading the handle at offset index << 3 (index 3 reads offset 24) and passing it to
     * elementCtor.
     */
    @Override
    protected final void fillArray(int size, Object[] array) {
        try {
            stateB = (stateA + 105) % 128;
            KvRef[] elements = (KvRef[]) array;
            int index = 0;
            while (index < size) {
                long handle = getLong(index << 3);
                Throwable e;
                try {
                    elements[index] = elementCtor.newInstance(handle);
                    index++;
                    continue;
                } catch (InstantiationException | IllegalAccessException | InvocationTargetException e1) {
                    try {
                        Object[] args = {e1};
                        throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                                .newInstance(args);
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateB = (stateA + 107) % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Gets the element constructor from NativeBridge2.dispatch, passing clazz, fixed numbers and
     * the current time, then hands it to the three-argument constructor.
     */
    public NativeArray(Class<E> clazz, int size) {
        this(clazz, size, (Constructor) NativeBridge2.dispatch(new Object[]{clazz}, 724420818, -724420816, (int) System.currentTimeMillis()));
    }

    public NativeArray(Class<E> clazz, int size, Constructor<E> ctor) {
        // The 8 matches the 8-byte handle stride used by writeElements and fillArray; super runs
        // before the null check below.
        super(clazz, size, 8);
        if (ctor != null) {
            this.elementCtor = ctor;
            stateA = (stateB + 125) % 128;
            return;
        }
        float length = PointF.length(0.0F, 0.0F);
        int start = 2115051354 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int lengthKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 5;
        byte mask = (byte) ((android.os.Process.myTid() >> 22) + 65);
        int stepKey = 121908948 - View.MeasureSpec.getSize(0);
        short delta = (short) View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decodeText(start, lengthKey, mask, stepKey, delta, result);
        throw new NullPointerException(((String) result[0]).intern());
    }

    // Decodes an obfuscated string from the static tables and stores it in result[0].
    private static void decodeText(int start, int lengthKey, byte mask, int stepKey, short delta, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = keyB;
            Throwable e;
            failed: {
                int count;
                // The character count comes from reflective method w called with lengthKey and
                // keyB; a result of -1 switches to deriving the count from the tables.
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    // Methods are cached in ClassResolver.methodCache by integer key, so loadClass
                    // and getMethod run only on a miss; w uses the same key here and at the index
                    // lookup below, so either site fills the cache for the other.
                    Object method = ClassResolver.methodCache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ClassResolver.loadClass(android.os.Process.myPid() >> 22,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("w", int.class, int.class);
                        ClassResolver.methodCache.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                boolean countFromTable = count == -1;
                if (countFromTable) {
                    // Each byte of byteTable is mapped through reflective method u into a new
                    // array; the static table itself is not changed.
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int n = 0; n < length; n++) {
                            byte value = table[n];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ClassResolver.methodCache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ClassResolver.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (54145 - Color.alpha(0)),
                                            11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("u", int.class);
                                    ClassResolver.methodCache.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            decoded[n] = converted;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexSeed = keyC;
                        int index;
                        // Method w, called with start and keyC, gives the index of the table entry
                        // that holds the count.
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = start;
                            Object method = ClassResolver.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ClassResolver.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        View.MeasureSpec.getMode(0) + 11)).getMethod("w", int.class, int.class);
                                ClassResolver.methodCache.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        // The count is read from the untransformed byteTable entry, XORed with the
                        // long constant, offset by keyB under the same constant and narrowed to a
                        // byte, so it lies in -128..127.
                        count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (shortTable[start + (int) (keyC ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                        cursorB = (cursorA + 11) % 128;
                    }
                }
                // A count of zero or less skips all decoding, and result[0] receives the builder's
                // text with nothing appended.
                if (count > 0) {
                    // Starting read index: start plus count minus 2, offset by keyC under the long
                    // constant, plus one more when the count came from the tables.
                    int position = start + count - 2 + (int) (keyC ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (countFromTable) {
                        cursorB = (cursorA + 95) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.weight = position + extra;
                    int stepSeed = keyA2;
                    Object appended;
                    // Reflective method v receives the state, stepKey, keyA2 and the builder, and
                    // returns the object to which the first character, state.marker, is appended.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepSeed;
                        args[1] = stepKey;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(-1195372153);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassResolver.loadClass(
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                    11 - View.MeasureSpec.getSize(0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ClassResolver.methodCache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Unlike the other lookups, a failure in v is unwrapped here directly
                        // rather than through the labelled block.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((StringBuilder) appended).append(state.marker);
                    // sortKey holds the previous character, because each later character is
                    // computed as an offset from the one before it.
                    state.sortKey = state.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        cursorB = (cursorA + 11) % 128;
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        int n = 0;
                        while (n < length) {
                            int step = cursorB + 123;
                            cursorA = step % 128;
                            if (step % 2 != 0) {
                                decoded[n] = (byte) (int) (table[n] * -2744358456319529938L);
                                continue;
                            }
                            decoded[n] = (byte) (int) (table[n] ^ 0xd9ea148632bc2c2eL);
                            n++;
                        }
                        table = decoded;
                    }
                    boolean useBytes = table != null;
                    // Starts at 1 because one character is already in place, so the loop adds
                    // count - 1 more; with count 5 it adds four.
                    state.position = 1;
                    while (state.position < count) {
                        int step = cursorB + 65;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            int unreachable = 58 / 0;
                            if (useBytes) {
                                byte value = (byte) (int) (byteTable[state.weight--] ^ 0xd9ea148632bc2c2eL);
                                state.marker = (char) (state.sortKey + ((byte) (value + delta) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[state.weight--] ^ 0xd9ea148632bc2c2eL);
                                state.marker = (char) (state.sortKey + ((short) (value + delta) ^ mask));
                            }
                        } else if (useBytes) {
                            // Reads the next entry backwards through state.weight--, XORs it with
                            // the long constant, adds delta, XORs with mask and adds the previous
                            // character.
                            byte value = (byte) (int) (byteTable[state.weight--] ^ 0xd9ea148632bc2c2eL);
                            state.marker = (char) (state.sortKey + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.weight--] ^ 0xd9ea148632bc2c2eL);
                            state.marker = (char) (state.sortKey + ((short) (value + delta) ^ mask));
                        }
                        builder.append(state.marker);
                        state.sortKey = state.marker;
                        state.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reached only through break failed; the cause is rethrown when one exists, otherwise
            // the failure itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
        // sees each path end, and the method never returns normally.
        throw (T) thrown;
    }
}
