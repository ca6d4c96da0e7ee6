/*
 * Wraps a Java Type in canonical form together with its raw class and a hash computed once at
 * construction, so tokens can be compared and used as keys. Tokens come from of, from fromType
 * through create and fromArgs, or from the protected constructor, which reads the first type
 * argument of the runtime class's generic superclass. equals, hashCode and toString work from the
 * stored type through TypeUtil. When the superclass carries no type argument, the error message is
 * produced at run time by decode, a sixteen-round block routine over the static cipherKey whose
 * helper steps are reflected methods cached in ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type {@code T} together with its raw class. Subclasses supply
 * the type through the type argument of their generic superclass.
 *
 * @param <T> the type represented by this type token.
 */
public final class TypeToken<T extends Object> {
    /**
     * Holds the canonicalized full type, generic arguments included, despite the field name; the
     * erased class is kept separately in rawClass.
     */
    private Type rawType;
    /**
     * Erased class of rawType as reported by TypeUtil.rawTypeOf; getRawType returns it.
     */
    private Class<? super T> rawClass;
    /**
     * Set once from rawType.hashCode() in each constructor; hashCode returns it without
     * recomputing.
     */
    private int cachedHash;

    /**
     * decodeSeed and decodeTurn are static counters that decode steps modulo 128 on each key word
     * and block; they are shared by every call and carry no per-call data.
     */
    private static int decodeSeed;
    private static int decodeTurn = 1;
    /**
     * branchState and branchCounter are static counters that the instance and factory methods step
     * modulo 128 on each call; returned values are not computed from them.
     */
    private static int branchState;
    private static int branchCounter = 1;
    /**
     * Eighteen key words read by decode; each is passed through the reflected z method, and the
     * results form a schedule that the rounds consume in reversed order. The array itself is only
     * read, never written.
     */
    private static int[] cipherKey = {-242252323, 814139647, -1639776554, 375740302, -90617468, -1773926052, -1634356552, 976445618, 126746380, 60073476, -347182999, 572570717, -150692669, 1829559550, 642310689, -1763049949, 2062647416, 865719180};

    /**
     * Ignores selector, check and timestamp and delegates to fromArgs, so args must hold the Type
     * at index 0.
     */
    public static Object create(Object[] args, int selector, int check, int timestamp) {
        return fromArgs(args);
    }

    /**
     * Takes the type from the runtime class's generic superclass, then derives the raw class and
     * hash from that canonical type; a superclass without a type argument makes
     * resolveSuperTypeArgument throw a RuntimeException.
     */
    protected TypeToken() {
        this.rawType = resolveSuperTypeArgument(this.getClass());
        this.rawClass = (Class<? super T>) TypeUtil.rawTypeOf(new Object[]{this.rawType}, -1078781189, 1078781190, (int) System.currentTimeMillis());
        this.cachedHash = this.rawType.hashCode();
    }

    /**
     * Canonicalizes the given type first, so rawClass and cachedHash are derived from the same
     * form that equals compares.
     */
    private TypeToken(Type element) {
        this.rawType = TypeUtil.canonicalize(element);
        this.rawClass = (Class<? super T>) TypeUtil.rawTypeOf(new Object[]{this.rawType}, -1078781189, 1078781190, (int) System.currentTimeMillis());
        this.cachedHash = this.rawType.hashCode();
    }

    /**
     * Returns the canonical first type argument of the given class's generic superclass. When
     * getGenericSuperclass yields a plain Class there is no argument, so it builds a message with
     * decode and throws a RuntimeException; checked throwables from the reflective steps leave
     * through rethrow.
     */
    private static Type resolveSuperTypeArgument(Class<?> subclass) {
        try {
            int zero = 2 % 2;
            int entryStep = branchCounter + 67;
            branchState = entryStep % 128;
            Type genericSuperclass;
            int argumentStep;
            if (entryStep % 2 != 0) {
                genericSuperclass = subclass.getGenericSuperclass();
                boolean isClass = genericSuperclass instanceof Class;
                int trap = 45 / 0;
                if (!isClass) {
                    argumentStep = branchCounter + 25;
                    branchState = argumentStep % 128;
                    // Both arms of the conditional pick argument 0, so the parity of argumentStep
                    // does not change the result.
                    return TypeUtil.canonicalize(argumentStep % 2 != 0 ? ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]
                            : ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
                }
            } else {
                genericSuperclass = subclass.getGenericSuperclass();
                if (!(genericSuperclass instanceof Class)) {
                    argumentStep = branchCounter + 25;
                    branchState = argumentStep % 128;
                    return TypeUtil.canonicalize(argumentStep % 2 != 0 ? ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]
                            : ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
                }
            }
            // Input table for decode: twelve ints form six two-int blocks, which decode turns into
            // twenty-four chars.
            int[] encoded = {855681901, -1613432431, 1018364132, 1597375282, -1077291183, 55745359, -1632199022, -1312968284,
                    -922179992, -1940876304, -1295047171, 1016337270};
            // Color.red(0) is 0, so charCount is 23 and decode keeps 23 of the 24 chars it
            // produces.
            int charCount = Color.red(0) + 23;
            Object[] out = new Object[1];
            decode(encoded, charCount, out);
            String message = ((String) out[0]).intern();
            int messageStep = branchState + 125;
            branchCounter = messageStep % 128;
            int parity = messageStep % 2;
            // The exception is built reflectively and thrown inside this try so the catch can
            // unwrap it: a successfully constructed RuntimeException has no cause and is rethrown
            // as is, while a failure inside the constructor arrives wrapped and its cause is
            // thrown instead.
            try {
                if (parity != 0) {
                    Object[] args = {message};
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
                }
                Object[] args = new Object[0];
                args[0] = message;
                Class<RuntimeException> exceptionClass = RuntimeException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Routes any throwable, checked or not, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws its argument unchanged; the unchecked cast to t lets a checked throwable pass without
     * a throws clause, and the RuntimeException return type only lets callers write throw
     * rethrow(x), since the method never returns normally.
     */
    private static <t extends Throwable> RuntimeException rethrow(Throwable thrown) throws t {
        throw (t) thrown;
    }

    // Block cipher over pairs of ints; the key words are transformed through reflective calls first.
    private static void decode(int[] encoded, int charCount, Object[] out) {
        // Writes its result into out[0] rather than returning it. Errors from the first key pass
        // and from the per-block H call are stored in failure and leave the labeled block, then
        // are unwrapped at the end; errors from the other reflected calls are unwrapped and thrown
        // where they occur.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = TypeToken.cipherKey;
            Throwable failure;
            keyPass: {
                // First pass maps each cipherKey word through the reflected static method z(int).
                if (key != null) {
                    int length = key.length;
                    int[] transformed = new int[length];
                    int index = 0;
                    while (index < length) {
                        int word = key[index];
                        int value;
                        try {
                            Object[] args = {word};
                            // The Method is fetched from ReflectionCache.methodCache under a fixed
                            // int key and looked up only on a miss, then stored so later words and
                            // later calls reuse it; the loadClass arguments are derived from
                            // platform calls.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int sign = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                                char seed = (char) (54145 - TextUtils.indexOf("", "", 0));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(sign, seed,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                        .getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            // z is static, so the receiver is null; the boxed Integer result is
                            // unboxed into the transformed word.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break keyPass;
                        }
                        transformed[index] = value;
                        index++;
                        int step = decodeSeed + 117;
                        decodeTurn = step % 128;
                        int parity = step % 2;
                    }
                    key = transformed;
                }
                // schedule takes its length from the first pass and its contents from a second
                // transform of cipherKey done below.
                int length = key.length;
                int[] schedule = new int[length];
                int[] keyCopy = TypeToken.cipherKey;
                if (keyCopy != null) {
                    int copyLength = keyCopy.length;
                    int[] copyTransformed = new int[copyLength];
                    for (int index = 0; index < copyLength; index++) {
                        int step = decodeSeed + 65;
                        decodeTurn = step % 128;
                        int parity = step % 2;
                        int word = keyCopy[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                        (char) (-16723071 - Color.rgb(0, 0, 0)), 10 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        copyTransformed[index] = value;
                    }
                    keyCopy = copyTransformed;
                }
                // Both arrays derive from cipherKey and so share its length of 18, which keeps
                // this copy within bounds.
                System.arraycopy(keyCopy, 0, schedule, 0, length);
                state.blockOffset = 0;
                while (true) {
                    // Each pass reads the ints at blockOffset and blockOffset+1 and writes four
                    // chars starting at blockOffset*2; the loop ends once blockOffset reaches
                    // encoded.length.
                    if (state.blockOffset < encoded.length) {
                        int step = decodeTurn + 21;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        // Splits each int into its high and low 16 bits and joins them back; for
                        // 0x00010002 the chars are 0x0001 and 0x0002 and blockLeft is again
                        // 0x00010002. The char cast keeps only the low 16 bits, so the arithmetic
                        // shift of a negative int gives the same char.
                        block[0] = (char) (encoded[state.blockOffset] >> 16);
                        block[1] = (char) encoded[state.blockOffset];
                        block[2] = (char) (encoded[state.blockOffset + 1] >> 16);
                        block[3] = (char) encoded[state.blockOffset + 1];
                        state.blockLeft = (block[0] << 16) + block[1];
                        state.blockRight = (block[2] << 16) + block[3];
                        // Reversing here and again after the block restores the original order, so
                        // every block starts from the same schedule, while the rounds consume the
                        // words last to first: schedule[0] now holds the final transformed word.
                        CipherState.reverseArray(schedule);
                        // Each round XORs the left half with the next schedule word, mixes it
                        // through roundFunction, and lets the reflected D combine that with the
                        // state into the new right half while the old right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            state.blockLeft ^= schedule[round];
                            int mixed = CipherState.roundFunction(state.blockLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                            KeyEvent.keyCodeFromString("") + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            state.blockLeft = state.blockRight;
                            state.blockRight = value;
                        }
                        // Undoes the swap made by the last round, then XORs in the remaining two
                        // schedule words, 16 into the right half and 17 into the left.
                        int left = state.blockLeft;
                        state.blockLeft = state.blockRight;
                        state.blockRight = left;
                        state.blockRight ^= schedule[16];
                        state.blockLeft ^= schedule[17];
                        int finalLeft = state.blockLeft;
                        int finalRight = state.blockRight;
                        // Unsigned shifts split the halves back into four chars in the same
                        // high-then-low order as the input.
                        block[0] = (char) (state.blockLeft >>> 16);
                        block[1] = (char) state.blockLeft;
                        block[2] = (char) (state.blockRight >>> 16);
                        block[3] = (char) state.blockRight;
                        CipherState.reverseArray(schedule);
                        chars[state.blockOffset * 2] = block[0];
                        chars[state.blockOffset * 2 + 1] = block[1];
                        chars[state.blockOffset * 2 + 2] = block[2];
                        chars[state.blockOffset * 2 + 3] = block[3];
                        try {
                            // The reflected H receives the state after each block; a failure here
                            // breaks out of the loop to the shared failure handling.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                int shifted = KeyEvent.getMaxKeyCode() >> 16;
                                char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(shifted, seed,
                                        12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first charCount chars become the string, so trailing chars of the
                    // last block are dropped.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Reflected calls wrap errors in InvocationTargetException, so the cause is thrown
            // when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the erased class computed at construction.
     */
    public final Class<? super T> getRawType() {
        int zero = 2 % 2;
        int counter = TypeToken.branchCounter;
        int step = counter + 115;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Class<? super T> rawClass = this.rawClass;
        counter += 57;
        branchState = counter % 128;
        int parity = counter % 2;
        return rawClass;
    }

    /**
     * Returns the canonical full type stored at construction, not the erased class.
     */
    public final Type getType() {
        int zero = 2 % 2;
        int counter = TypeToken.branchCounter;
        int step = counter + 21;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Type rawType = this.rawType;
        counter += 59;
        branchState = counter % 128;
        int parity = counter % 2;
        return rawType;
    }

    /**
     * Returns the hash cached at construction from rawType.
     */
    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = branchState + 19;
        int counter = branchCounter = step % 128;
        int parity = step % 2;
        int hash = this.cachedHash;
        int next = counter + 41;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 64 / 0;
        }
        return hash;
    }

    /**
     * True only for another TypeToken whose stored type TypeUtil.typesEqual accepts; null and
     * objects of other classes give false through the instanceof check.
     */
    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        int step = branchState + 49;
        branchCounter = step % 128;
        int parity = step % 2;
        boolean result;
        if (other instanceof TypeToken && TypeUtil.typesEqual(rawType, ((TypeToken) other).rawType)) {
            int next = branchCounter + 125;
            branchState = next % 128;
            int nextParity = next % 2;
            result = true;
        } else {
            int next = branchState + 85;
            branchCounter = next % 128;
            int nextParity = next % 2;
            result = false;
        }
        return result;
    }

    /**
     * The text comes from TypeUtil.typeToString of the stored type.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        int step = branchCounter + 3;
        branchState = step % 128;
        int parity = step % 2;
        String text = TypeUtil.typeToString(rawType);
        int next = branchState + 13;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Unpacks the Type from args[0]; a non-Type element raises ClassCastException and an empty
     * array ArrayIndexOutOfBoundsException before any token is built.
     */
    private static Object fromArgs(Object[] args) {
        Type type = (Type) args[0];
        int zero = 2 % 2;
        TypeToken token = new TypeToken<>(type);
        int step = branchState + 61;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 85 / 0;
        }
        return token;
    }

    /**
     * Builds a token for a plain class through the canonicalizing private constructor.
     */
    public static <T extends Object> TypeToken<T> of(Class<T> type) {
        int zero = 2 % 2;
        TypeToken<T> token = new TypeToken<>(type);
        int step = branchCounter + 69;
        branchState = step % 128;
        int parity = step % 2;
        return token;
    }

    /**
     * Wraps the type in a one-element array for create, which ignores its int arguments, and casts
     * the result back to TypeToken.
     */
    public static TypeToken<?> fromType(Type element) {
        return (TypeToken) create(new Object[]{element}, 1968517601, -1968517601,
                (int) System.currentTimeMillis());
    }
}
