/*
 * Stores an array of enum constants as one 4-byte int per element, taken from Countable.count(),
 * and rebuilds the constants by passing each stored int to a static lookup method. The array
 * constructor sizes the storage through the (type, count, method) constructor, storeOrdinals
 * writes the ints at offsets 0, 4, 8 and so on, and fillArray reads them back at j << 2 and casts
 * each lookup result to the element type. A null element or a null method ends in a
 * NullPointerException whose message comes from decodeString. That routine maps a slice of the
 * static encodedChars table through cached reflective methods, combining each value with keySeed,
 * a key character and the position. The static counters are shared by every instance.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Array of {@link Enum} instances backed by {@link NativeArray3}.
 *
 * <p>Stores each enum's {@link Countable#count()} value as a 4-byte int.
 * During {@code fillArray}, the value is read back at a 4-byte-aligned offset,
 * passed through a reflective method ({@link #lookupMethod}) that maps it to the
 * corresponding enum constant, and cast to {@code E}.</p>
 *
 * @param <E> the enum type; must be both {@link Countable} and {@link Enum}
 * @see NativeArray3
 * @see Countable
 */
public final class EnumValueResolver<E extends Enum<E> & Countable> extends NativeArray3<E> {
    // Counters driving the opaque branch conditions of the string decoder
    private static int toggleA;
    private static int toggleB = 1;

    /**
     * Invoked with a null receiver, so it must be a static method accepting the stored int and
     * returning an instance of the element type.
     */
    private Method lookupMethod;
    // Counters driving the opaque branch conditions of the instance methods
    private static int stepCounter = 1;
    private static int lastStep;
    private static char[] encodedChars = {};
    /**
     * Seed passed unchanged to the per-character decoding method for every position.
     */
    private static long keySeed = 8288282223859766754L;

    /**
     * Delegates first so the method is checked and the slots are allocated, then writes the
     * constants; a null array leaves zero slots and nothing to write.
     */
    public EnumValueResolver(Class<E> type, E[] objects, Method lookupMethod)
    {
        this(type, countOf(objects), lookupMethod);
        if (objects != null)
        {
            storeOrdinals(objects);
            int step = stepCounter + 71;
            lastStep = step % 128;
            if (step % 2 == 0) {
                int unused = 2 % 2;
            }
        }
    }

    /**
     * Returns the array length, or 0 for a null array; null entries still count as slots.
     */
    private static int countOf(Object[] objects)
    {
        int length;
        if (objects != null) {
            int step = stepCounter + 51;
            lastStep = step % 128;
            int parity = step % 2;
            length = objects.length;
            int unused = 2 % 2;
        } else {
            length = 0;
        }
        return length;
    }

    /**
     * Writes each element's count() at byte offset 4 * i in array order. A null element stops the
     * loop with a NullPointerException after every earlier slot is written.
     */
    private void storeOrdinals(E[] objects)
    {
        int unused = 2 % 2;
        int length = objects.length;
        long offset = 0L;
        int i = 0;

        while (i < length) {
            int step = stepCounter + 57;
            lastStep = step % 128;
            nullCheck: {
                E element;
                if (step % 2 != 0) {
                    element = objects[i];
                    int dead = 74 / 0;
                    if (element == null) {
                        break nullCheck;
                    }
                } else {
                    element = objects[i];
                    if (element == null) {
                        break nullCheck;
                    }
                }
                // The stored value is count(), not the ordinal, so lookupMethod must accept
                // count() values for the round trip to return the same constant.
                setInt(offset, element.count());
                offset += 4L;
                i++;
                int nextStep = lastStep + 25;
                stepCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int dead = 3 / 5;
                }
                continue;
            }
            // The offset, key and length given to decodeString are computed from platform calls on
            // fixed arguments.
            int decodeOffset = 8 - ExpandableListView.getPackedPositionChild(0L);
            char key = (char) (-1 - android.os.Process.getGidForName(""));
            int decodeLength = 30 - TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decodeString(decodeOffset, key, decodeLength, result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        }

        int step = lastStep + 87;
        stepCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Rebuilds the first n slots into items, which must hold at least n elements of the element
     * type.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final void fillArray(int n, Object[] items)
    {
        try {
            int unused = 2 % 2;
            E[] out = (E[]) items;
            int j = 0;

            while (j < n) {
                int step = lastStep + 123;
                stepCounter = step % 128;
                int parity = step % 2;

                // j << 2 converts the index to the byte offset used by storeOrdinals; for example,
                // j = 2 reads offset 8.
                int k = getInt(j << 2);

                try {
                    out[j] = elementType.cast(lookupMethod.invoke(null, k));
                }
                catch (final IllegalAccessException | InvocationTargetException e) {
                    // The wrapper's cause is always the caught exception, so the original
                    // reflective exception is rethrown and then passed through sneakyThrow by the
                    // outer catch.
                    Throwable wrapped = new RuntimeException(e);
                    Throwable cause = wrapped.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw wrapped;
                }
                j++;

                int nextStep = lastStep + 21;
                stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Allocates count slots of 4 bytes for the given enum type. A null lookup method is rejected,
     * because fillArray needs it for every element.
     */
    public EnumValueResolver(Class<E> type, int count, Method lookupMethod)
    {
        super(type, count, 4);
        if (lookupMethod != null)
        {
            this.lookupMethod = lookupMethod;
            int step = lastStep + 51;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }

        // The arguments for the error message are computed from platform calls on fixed arguments.
        int decodeOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 975);
        int decodeLength = TextUtils.indexOf("", "", 0) + 9;
        Object[] result = new Object[1];
        decodeString(decodeOffset, key, decodeLength, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the character table into out[0]
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // frame.index is the shared position for both loops and is moved forward only by the
            // reflective calls that receive frame.
            Counter frame = new Counter();
            // Holds one decoded long per output character until the second loop narrows them to
            // chars.
            long[] values = new long[length];
            frame.index = 0;
            Throwable error;
            while (true) {
                if (frame.index >= length) {
                    char[] charBuf = new char[length];
                    frame.index = 0;
                    int step = toggleA + 61;
                    toggleB = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (frame.index >= length) {
                            out[0] = new String(charBuf);
                            return;
                        }
                        int innerStep = toggleA + 107;
                        toggleB = innerStep % 128;
                        int innerParity = innerStep % 2;
                        // The (char) (int) cast keeps only the low 16 bits of the decoded long.
                        charBuf[frame.index] = (char) (int) values[frame.index];
                        try {
                            Object[] args = {frame, frame};
                            Object method = MethodCache.methods.get(-281088283);
                            if (method == null) {
                                int first = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) MethodCache.resolveClass(first,
                                        (char) (54144
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int position = frame.index;
                // Reads encodedChars from offset onward, so offset + length must not exceed the
                // table length.
                char source = encodedChars[offset + frame.index];
                long longValue;
                try {
                    Object[] args = {(int) source};
                    Object method = MethodCache.methods.get(-61670173);
                    if (method == null) {
                        int first = ViewConfiguration.getTapTimeout() >> 16;
                        char second = (char) (54145 - Color.blue(0));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) MethodCache.resolveClass(first, second,
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        MethodCache.methods.put(-61670173, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long index = frame.index;
                long seed = keySeed;
                long decodedValue;
                try {
                    // The decoding method receives the mapped value, the position, keySeed and the
                    // key character, so the same source character can decode differently at
                    // different positions.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = longValue;
                    Object method = MethodCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass(View.MeasureSpec.getMode(0),
                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                TextUtils.indexOf("", '0', 0) + 12))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(1857306722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[position] = decodedValue;
                try {
                    // This call advances frame.index; continue then re-tests the bound at the top
                    // of the loop.
                    Object[] args = {frame, frame};
                    Object method = MethodCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // A failure in either loop leaves it with error set; its cause, when present, is
            // rethrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, including checked ones, without declaring it, because the generic
     * cast is erased; the return type lets callers use throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
