/*
 * Keeps NativeMarker elements in native memory as one 2-byte slot each, and builds elements back
 * from those slots through a constructor that takes the short value. Every constructor path ends
 * in the three-argument one, which calls NativeArray3 with a stride of 2 and rejects a null
 * constructor. The array constructor then fills the slots with writeShorts, and fillArray later
 * reads the short at byte n << 1 and hands it to the stored constructor. Null inputs are rejected
 * with a NullPointerException whose message comes from buildMessage. The static counters are
 * shared by all instances and move modulo 128 on each path.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConstructedArray<E extends NativeMarker> extends NativeArray3<E> {
    /**
     * Applied to every short that fillArray reads. It is set only by the three-argument
     * constructor, which refuses null, so fillArray can call it without a check.
     */
    private Constructor<E> constructor;

    /**
     * Static counters shared by every instance and by buildMessage; each update keeps them in
     * 0..127 by taking the value modulo 128.
     */
    private static int sequenceLow;
    private static int sequenceHigh = 1;

    private static int stateIndex = 1;
    /**
     * XORed with a fixed mask to key the permutation in buildMessage, and also passed as the third
     * argument to each per-character call there.
     */
    private static long keySeed = 8850955925763555202L;
    private static int stateCounter;

    /**
     * Sizes the buffer from the array, resolving the short constructor through the length
     * constructor, and then writes the slots. A null array gives an empty buffer and no writes.
     */
    public ConstructedArray(Class<E> type, E[] array) {
        this(type, lengthOf(array));
        if (array != null) {
            writeShorts(array);
            int next = stateIndex + 41;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int ignored = 3 / 2;
            } else {
                int ignored = 2 % 2;
            }
        }
    }

    // Number of elements to allocate; zero for a null array.
    private static int lengthOf(NativeMarker[] items) {
        int length;
        if (items != null) {
            length = items.length;
            int next = stateCounter + 125;
            stateIndex = next % 128;
            int parity = next % 2;
            int ignored = 2 % 2;
        } else {
            length = 0;
        }
        return length;
    }

    /**
     * Walks the array in order and moves the byte index by 2 per element, so element n lands at
     * offset 2n; for example, the third element is written at offset 4. The first null element
     * stops the walk with a NullPointerException, and the slots before it stay written.
     */
    private void writeShorts(E[] array) {
        int ignored = 2 % 2;
        int length = array.length;
        long index = 0L;
        int n = 0;
        while (n < length) {
            int next = stateCounter + 53;
            int bucket = next % 128;
            stateIndex = bucket;
            if (next % 2 == 0) {
                NativeMarker item = array[n];
                throw null;
            }
            if (array[n] != null) {
                bucket += 5;
                stateCounter = bucket % 128;
                int parity = bucket % 2;
                setShort(index, (short) 0);
                index += 2L;
                n++;
                continue;
            }
            char[] data = {};
            // The touch slop is shifted right by 8 bits, so any slop below 256 gives an offset of
            // 0.
            int offset = ViewConfiguration.getTouchSlop() >> 8;
            Object[] result = new Object[1];
            buildMessage(data, offset, result);
            String decoded = ((String) result[0]).intern();
            throw new NullPointerException(decoded);
        }
        int last = stateCounter + 31;
        stateIndex = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    @Override
    protected final void fillArray(int count, Object[] array) {
        try {
            int ignored = 2 % 2;
            NativeMarker[] entries = (NativeMarker[]) array;
            int n = 0;
            while (n < count) {
                int next = stateCounter + 9;
                stateIndex = next % 128;
                int parity = next % 2;
                short value = getShort(n << 1);
                created: {
                    Throwable failure;
                    try {
                        entries[n] = constructor.newInstance(value);
                        break created;
                    } catch (InstantiationException ex) {
                        try {
                            Object[] arguments = {ex};
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    } catch (IllegalAccessException ex) {
                        try {
                            Object[] arguments = {ex};
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    } catch (InvocationTargetException ex) {
                        try {
                            Object[] arguments = {ex};
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                                    .newInstance(arguments);
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // When the wrapping succeeded, the cause is the original reflective exception,
                    // and it is thrown in preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                n++;
                int step = stateIndex + 97;
                stateCounter = step % 128;
                int stepParity = step % 2;
            }
            int last = stateCounter + 79;
            stateIndex = last % 128;
            int lastParity = last % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ConstructedArray(Class<E> type, int length) {
        // NativeBridge2.getShortConstructor supplies the constructor. A null result reaches the
        // three-argument constructor, which throws.
        this(type, length, NativeBridge2.getShortConstructor(type));
    }

    public ConstructedArray(Class<E> type, int count, Constructor<E> constructor) {
        // The element size of 2 matches the 2-byte stride used by writeShorts and fillArray.
        super(type, count, 2);
        if (constructor != null) {
            this.constructor = constructor;
            int next = stateCounter + 19;
            stateIndex = next % 128;
            int parity = next % 2;
            return;
        }
        char[] data = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Takes the signum of the zoom-controls timeout minus one, so a positive timeout gives 0
        // and a zero timeout gives -1.
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        Object[] result = new Object[1];
        buildMessage(data, offset, result);
        String decoded = ((String) result[0]).intern();
        throw new NullPointerException(decoded);
    }

    // Decodes the encoded characters and stores the text after the four-char header in container[0].
    private static void buildMessage(char[] data, int offset, Object[] container) {
        try {
            int ignored = 2 % 2;
            CharPermuter cyclic = new CharPermuter();
            // The chars are permuted first, under keySeed XOR a mask, and only then refined one by
            // one in the loop below.
            char[] decoded = CharPermuter.permuteChars(keySeed ^ 0x47351cb05eac36feL, data, offset);
            // endIndex starts at 4, so the first four chars are never rewritten; they are only
            // read back through endIndex % 4.
            cyclic.endIndex = 4;
            int next = sequenceLow + 21;
            sequenceHigh = next % 128;
            while (true) {
                int parity = next % 2;
                if (cyclic.endIndex >= decoded.length) {
                    break;
                }
                // startIndex trails endIndex by four. Together with keySeed and the current char
                // XORed with one of the first four chars, it goes to a static method found by
                // reflection, and that method's char replaces decoded[endIndex].
                cyclic.startIndex = cyclic.endIndex - 4;
                int position = cyclic.endIndex;
                long mixed = decoded[cyclic.endIndex] ^ decoded[cyclic.endIndex % 4];
                long startIndex = cyclic.startIndex;
                long seed = ConstructedArray.keySeed;
                Throwable failure;
                decode: {
                    char charValue;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = seed;
                        arguments[1] = startIndex;
                        arguments[0] = mixed;
                        // The looked-up method is cached in ReflectionCache.cache under a fixed
                        // integer key, so loadClass and getMethod run only on the first call.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(resolveOpacity, classKey,
                                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }
                    decoded[position] = charValue;
                    try {
                        // The second cached method receives the CharPermuter twice. The loop
                        // relies on it to move endIndex forward, because nothing else in the loop
                        // changes endIndex, and the loop ends only when endIndex reaches
                        // decoded.length.
                        Object[] arguments = {cyclic, cyclic};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            int drawingCacheBits = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            char classKey = (char) (54144 - TextUtils.indexOf("", '0'));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(drawingCacheBits, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }
                    next = sequenceHigh + 33;
                    sequenceLow = next % 128;
                    continue;
                }
                // A reflective failure is unwrapped to its cause, so the exception thrown inside
                // the invoked method is the one that surfaces.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four leading chars; for example, 10 decoded chars give a 6-char string.
            String decoded1 = new String(decoded, 4, decoded.length - 4);
            int last = sequenceHigh + 105;
            sequenceLow = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            container[0] = decoded1;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves with its own type. The RuntimeException
        // return type exists only so callers can write throw rethrow(x).
        throw (T) thrown;
    }
}
