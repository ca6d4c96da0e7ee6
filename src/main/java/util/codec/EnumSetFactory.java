/*
 * Packs an array of EnumSet values into fixed 4-byte slots of a NativeArray3 and rebuilds them on
 * demand. The array constructor first sizes the storage through the (count, method) constructor,
 * then storeBits writes one int per set at consecutive 4-byte offsets. fillArray later reads slot
 * i at byte offset i << 2 and turns that int back into a set by invoking the static lookupMethod,
 * then casting the result to the element type. A null set or a null method ends in a
 * NullPointerException whose message is produced by decodeString, which transforms characters of
 * the static encodedChars table through reflectively resolved, cached methods. The static counters
 * are shared by every instance and rewritten as these methods run.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EnumSet;

/**
 * Array specialization for {@link java.util.EnumSet}.
 *
 * Each set is stored as a 4-byte int and rebuilt through a reflective lookup method.
 *
 * @param <E> must implement both {@link Countable} and {@link Enum}
 */
public final class EnumSetFactory<E extends Enum<E> & Countable> extends NativeArray3<EnumSet<E>> {
    // Counters driving the opaque branch conditions of the string decoder
    private static int toggleA;
    private static int toggleB = 1;

    /**
     * Maps a stored int back to its {@link EnumSet}.
     */
    private Method lookupMethod;

    // Counters driving the opaque branch conditions of the instance methods
    private static int stepCounter = 1;
    private static int lastStep;
    private static char[] encodedChars = {};

    /**
     * Builds the array from existing sets: the delegated constructor checks the method and
     * allocates one 4-byte slot per element, then the sets are written into those slots.
     */
    public EnumSetFactory(EnumSet[] elements, Method method)
    {
        // countOf must be static because it runs before the superclass constructor; a null array
        // yields 0, so a null argument gives an empty array instead of failing here.
        this(countOf(elements), method);
        if (elements != null)
        {
            storeBits(elements);
        }
        int step = lastStep + 21;
        stepCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns elements.length, or 0 when the array itself is null; a non-null array containing
     * null entries still counts those entries.
     */
    private static int countOf(EnumSet[] elements)
    {
        int count = 0;
        if (elements != null) {
            int step = lastStep + 71;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                count = elements.length;
                int dead = 48 / 0;
            } else {
                count = elements.length;
            }
        } else {
            int step = lastStep + 87;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                int dead = 4 % 3;
            } else {
                int dead = 2 % 2;
            }
        }
        return count;
    }

    /**
     * Writes the sets in array order, with slot i at byte offset 4 * i; for example, the third set
     * lands at offset 8. A null entry stops the loop with a NullPointerException after every
     * earlier slot has already been written.
     */
    private void storeBits(EnumSet<E>[] sets)
    {
        int unused = 2 % 2;
        int length = sets.length;
        long offset = 0L;
        int i = 0;
        while (i < length) {
            int step = lastStep + 97;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                EnumSet<E> set = sets[i];
                throw null;
            }

            EnumSet<E> set = sets[i];
            // A null set has no flag value to store, so it falls through to the error path below
            // instead of taking a slot.
            if (set != null) {
                // The int from combineEnumFlags is exactly what fillArray later passes to
                // lookupMethod, so the two must map the same sets to the same ints.
                setInt(
                        offset,
                        NativeBridgeKt.combineEnumFlags(set)
                );
                // The offset advances by 4 to match the element size of 4 given to the superclass
                // constructor; a different step would misalign the reads in fillArray.
                offset += 4L;
                i++;
                continue;
            }
            int[] params = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(params, mask, false, result);
            String message = ((String) result[0]).intern();
            throw new NullPointerException(message);
        }

        int step = lastStep + 29;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rebuilds the first n stored slots into sets, so sets must hold at least n elements and the
     * slots must already be written.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final void fillArray(int n, Object[] sets)
    {
        try {
            int unused = 2 % 2;
            EnumSet<E>[] out = (EnumSet<E>[]) sets;
            int i = 0;

            while (i < n) {
                int step = stepCounter + 55;
                lastStep = step % 128;
                int parity = step % 2;

                // i << 2 turns the element index into a byte offset, matching storeBits; for
                // example, i = 3 reads offset 12.
                int k = getInt(i << 2);

                try {
                    // The method is invoked with a null receiver, so it is used as a static method
                    // taking the boxed int. elementType.cast raises ClassCastException if it
                    // returns anything other than an EnumSet.
                    out[i] = elementType.cast(lookupMethod.invoke(null, k));
                }
                catch (final IllegalAccessException | InvocationTargetException e) {
                    // The wrapper's cause is the caught exception itself, which is never null, so
                    // the original IllegalAccessException or InvocationTargetException is
                    // rethrown. The outer catch passes it on unchanged through sneakyThrow.
                    Throwable wrapped = new RuntimeException(e);
                    Throwable cause = wrapped.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw wrapped;
                }
                i++;

                int nextStep = lastStep + 119;
                stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Allocates count slots of 4 bytes each. The lookup method is required because fillArray
     * cannot rebuild any set without it.
     */
    @SuppressWarnings("unchecked")
    public EnumSetFactory(int count, Method method)
    {
        // The double cast through the raw Class is needed because EnumSet.class is typed as
        // Class<EnumSet> rather than Class<EnumSet<E>>.
        super((Class<EnumSet<E>>) (Class) EnumSet.class, count, 4);

        // The method is stored only when it is non-null; otherwise construction ends with a
        // NullPointerException below.
        if (method != null) {
            this.lookupMethod = method;
            int step = stepCounter + 55;
            lastStep = step % 128;
            if (step % 2 != 0) {
                int unused = 18 / 0;
            }
            return;
        }

        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decodeString(params, mask, true, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the character table into out[0]
    private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int unused = 2 % 2;
            // params supplies four values in order: a start offset into the table, a length, a
            // per-character shift, and a rotation count.
            ScanFrame scanFrame = new ScanFrame();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // When the table is non-null, each of its characters is first mapped through a cached
            // one-argument method, and the mapped copy replaces the table for the steps below.
            char[] table = encodedChars;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            // Each reflective method is looked up in MethodCache.methods by an int
                            // key. On a miss it is resolved once through MethodCache.resolveClass
                            // and stored, so later calls reuse the cached Method.
                            Object method = MethodCache.methods.get(-61461636);
                            if (method == null) {
                                int first = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                char second = (char) (54145 - Color.red(0));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) MethodCache.resolveClass(first, second,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                MethodCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] decoded = new char[length];
                // Takes length characters starting at offset; an offset plus length past the table
                // end throws from arraycopy.
                System.arraycopy(table, offset, decoded, 0, length);
                // When a mask is given, each character is combined with the previous output
                // character by one of two two-argument methods. Mask value 1 selects the first
                // method and any other value selects the second, so each output depends on the one
                // before it.
                if (mask != null) {
                    char[] masked = new char[length];
                    scanFrame.frameId = 0;
                    char previous = '\0';
                    while (scanFrame.frameId < length) {
                        if (mask[scanFrame.frameId] == 1) {
                            int position = scanFrame.frameId;
                            char current = decoded[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-1142011468);
                                if (method == null) {
                                    int first = ViewConfiguration.getEdgeSlop() >> 16;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) MethodCache.resolveClass(first,
                                            (char) (54146
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            android.os.Process.getGidForName("") + 12))
                                            .getMethod("", int.class, int.class);
                                    MethodCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = scanFrame.frameId;
                            char current = decoded[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(1377948466);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) MethodCache.resolveClass(
                                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                            (char) (54144 - MotionEvent.axisFromString("")),
                                            11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", int.class, int.class);
                                    MethodCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // previous is taken from the output rather than the input, which chains
                        // every position to the result computed just before it.
                        previous = masked[scanFrame.frameId];
                        try {
                            // This call is the only step in the loop that can move
                            // scanFrame.frameId forward, because the while loop has no increment
                            // of its own.
                            Object[] args = {scanFrame, scanFrame};
                            Object method = MethodCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) MethodCache.resolveClass(Color.rgb(0, 0, 0) + 16777216,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    decoded = masked;
                }
                // Rotates left by rotation characters: the first rotation characters move to the
                // end. For example, "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                // Reverses the characters in place order; for example, "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < length) {
                        int step = toggleB + 85;
                        toggleA = step % 128;
                        int parity = step % 2;
                        reversed[scanFrame.frameId] = decoded[length - scanFrame.frameId - 1];
                        scanFrame.frameId++;
                    }
                    decoded = reversed;
                }
                // Subtracts the shift from every character code; for example, 'd' with a shift of
                // 3 becomes 'a'.
                if (shift > 0) {
                    int step = toggleA + 63;
                    toggleB = step % 128;
                    int parity = step % 2;
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < length) {
                        decoded[scanFrame.frameId] = (char) (decoded[scanFrame.frameId] - params[2]);
                        scanFrame.frameId++;
                    }
                }
                String result = new String(decoded);
                int step = toggleA + 11;
                toggleB = step % 128;
                if (step % 2 == 0) {
                    int dead = 83 / 0;
                    out[0] = result;
                    return;
                }
                out[0] = result;
                return;
            }
            // Any failure inside the labeled block leaves it with the Throwable in error. A cause,
            // such as the target of an InvocationTargetException, is rethrown in preference to the
            // wrapper.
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
     * The unchecked cast is erased at runtime, so checked exceptions are thrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(t) so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
