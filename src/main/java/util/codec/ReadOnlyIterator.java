/*
 * Iterator base: next returns the int that the subclass's nextValue produces, boxed as an Integer,
 * and remove always throws UnsupportedOperationException. The exception message is built by
 * invokeCachedNonVirtual, which transforms two characters at a time over sixteen rounds using
 * reflectively resolved helpers cached in ReflectionCache. hasNext is not defined here and must
 * come from subclasses. The static counters are shared by every instance.
 */
package util.codec;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    /**
     * Shared counters; each update stores a sum modulo 128.
     */
    private static int sequence;
    private static int sequenceStart = 1;
    private static int cursor;
    /**
     * Round constants; keyE and keyB are XORed with a fixed 64-bit value inside the mixing
     * expressions, and keyC and keyD are passed to the helper as they are.
     */
    private static char keyB = (char) 5460;
    private static char keyC = (char) 13296;
    private static char keyD = (char) 47157;
    private static char keyE = (char) 41505;
    private static int seed = 1;

    @Override // java.util.Iterator
    public Object next() {
        int unused = 2 % 2;
        // Opaque counter updates; they do not change the returned value.
        int step = seed + 91;
        cursor = step % 128;
        int parity = step % 2;
        // The primitive int from nextValue is autoboxed here; the counter steps around it do not
        // touch it.
        Integer value = nextValue();
        int nextStep = seed + 97;
        cursor = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 13 / 0;
        }
        return value;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void invokeCachedNonVirtual(char[] encoded, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // Nothing in this loop increments counter.count directly; the loop moves on only
            // through the last helper call, which receives the counter.
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            // Each pass reads encoded[count] and encoded[count + 1], so the input length must be
            // even. A length of 5 would read index 5 and fail.
            char[] block = new char[2];
            int step = sequence + 73;
            sequenceStart = step % 128;
            int parity = step % 2;
            while (counter.count < encoded.length) {
                int loopStep = sequenceStart + 63;
                sequence = loopStep % 128;
                int loopParity = loopStep % 2;
                block[0] = encoded[counter.count];
                block[1] = encoded[counter.count + 1];
                // sum starts at a fixed value and drops by a fixed step after each of the 16
                // rounds, so each round mixes in a different amount.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Addition binds tighter than XOR, so this is (low + sum) ^ ((low << 4) +
                    // key).
                    int mixed = low + sum ^ (low << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
                    int shifted = low >>> 5;
                    char roundKey = keyC;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // Both helper calls in a round share the cache key -37219015, so whichever
                        // lookup runs first fills the cache and later lookups reuse that Method.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.manufactureReflection(TextUtils.lastIndexOf("", '0') + 1,
                                    (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // block[1] is updated before the second half of the round, which then reads
                    // the new value.
                    block[1] = charValue;
                    char first = block[0];
                    int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                    int shiftedNext = charValue >>> 5;
                    char nextKey = keyD;
                    char nextCharValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) nextKey;
                        args[2] = shiftedNext;
                        args[1] = mixedNext;
                        args[0] = (int) first;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.manufactureReflection(TextUtils.getOffsetBefore("", 0),
                                    (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    AndroidCharacter.getMirror('0') - 37))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        nextCharValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block[0] = nextCharValue;
                    sum -= 40503;
                }
                // Each transformed pair is written back to the same two positions it was read
                // from.
                decoded[counter.count] = block[0];
                decoded[counter.count + 1] = block[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.manufactureReflection(ViewConfiguration.getScrollBarSize() >> 8,
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // length sets how many characters form the string, so any trailing characters are
            // dropped; it must not exceed encoded.length.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable error) {
            // sneakyThrow rethrows checked exceptions without a throws clause.
            throw sneakyThrow(error);
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        int unused = 2 % 2;
        char[] encoded = {};
        int length = 51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        invokeCachedNonVirtual(encoded, length, result);
        String intern = ((String) result[0]).intern();
        throw new UnsupportedOperationException(intern);
    }

    /**
     * Subclasses supply the next element as a primitive int, and next boxes it.
     */
    public abstract int nextValue();

    /**
     * The unchecked, erased cast rethrows the Throwable unchanged; the RuntimeException return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
