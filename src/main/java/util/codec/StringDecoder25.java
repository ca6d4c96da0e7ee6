/*
 * Provides a single shared value node whose kind is JsonToken.VALUE, whose constant is
 * ConnectionType.DEFAULT, and whose text comes from decodeString. decodeString rebuilds a string
 * one character at a time from key tables, static key fields, and helper methods that it loads by
 * reflection and caches in ReflectionCache. Several methods also update two static ints, parity
 * and counter, modulo 128, and then branch on whether a sum is even or odd. Because of this, the
 * result of a call depends on the state left by earlier calls. The static initializer must run
 * initKeys before anything decodes, and it creates the instance returned by getInstance.
 */
package util.codec;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Equality is by identity and the hash is a constant ordinal, so equal objects always share a
 * hash.
 */
public final class StringDecoder25 extends AbstractValueNode {
    /**
     * These bookkeeping fields are used only inside decodeString; there decodeParity is recomputed
     * from decodeCounter plus a fixed offset, modulo 128.
     */
    private static int decodeParity;
    private static int decodeCounter = 1;
    private static int keyInt;
    private static long keyLong;
    /**
     * counter and parity are shared by the instance methods below: each method writes one from the
     * other, so the values a call sees depend on the order of earlier calls.
     */
    private static int counter;
    private static char keyChar;
    private static StringDecoder25 instance;
    private static int parity;

    static {
        // parity is set before the check below; with counter still 0 the sum is 77, which is odd,
        // so class loading does not throw.
        parity = 1;
        initKeys();
        // The instance is created after initKeys, so the key fields are filled before any instance
        // can produce text.
        instance = new StringDecoder25();
        int i = counter + 77;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The three int arguments are ignored; args[0] must be a StringDecoder25, or the cast in
     * tokenOf throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return tokenOf(args);
    }

    @Override
    public final ConnectionType getConstant() {
        // Example: with counter at 0 the check below sees 123, which is odd, so DEFAULT is
        // returned.
        parity = (counter + 51) % 128;
        ConnectionType connectionType = ConnectionType.DEFAULT;
        int i = counter + 123;
        parity = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return connectionType;
    }

    protected StringDecoder25() {
    }

    /**
     * Returns the instance built in the static initializer; with counter at 0 both sums (51 and
     * 35) are odd, so neither throw branch runs.
     */
    public static StringDecoder25 getInstance() {
        int current = counter;
        int i = current + 51;
        parity = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        StringDecoder25 stringDecoder25 = instance;
        current += 35;
        parity = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return stringDecoder25;
    }

    private static Object tokenOf(Object[] args) {
        // The cast is the only use of the argument; the returned JsonToken.VALUE does not depend
        // on it.
        StringDecoder25 self = (StringDecoder25) args[0];
        parity = (counter + 63) % 128;
        JsonToken token = JsonToken.VALUE;
        parity = (counter + 65) % 128;
        return token;
    }

    /**
     * These keys are mixed into every output character of decodeString after being XORed with a
     * fixed mask.
     */
    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = 831086329;
        keyChar = 17854;
    }

    /** Decodes the given character data and stores the resulting string in objArr[0]. */
    private static void decodeString(char[] cArr, char[] cArr2, int i, char[] cArr3, char c2, Object[] objArr) {
        try {
            ColorCode decodeState4 = new ColorCode();
            // Working copies keep the caller's key arrays unchanged, because the loop overwrites
            // entries in both tables.
            char[] cArr4 = new char[cArr2.length];
            char[] cArr5 = new char[cArr3.length];
            System.arraycopy(cArr2, 0, cArr4, 0, cArr4.length);
            System.arraycopy(cArr3, 0, cArr5, 0, cArr5.length);
            // Seeding: the first key char is XORed with c2 and the third entry of the second table
            // is shifted by i, so the arrays need at least one and three entries.
            cArr4[0] = (char) (cArr4[0] ^ c2);
            cArr5[2] = (char) (cArr5[2] + ((char) i));
            char[] cArr6 = new char[cArr.length];
            decodeState4.channel = 0;
            // channel on the state object is the loop index; the loop runs once per input
            // character, so the output length equals cArr.length.
            while (decodeState4.channel < cArr6.length) {
                int sourceIndex;
                try {
                    Object[] args = {decodeState4};
                    // Each helper Method is looked up once and cached under a fixed int key, so
                    // later iterations and later calls skip loadClass and getMethod.
                    Object method = ReflectionCache.methodCache.get(-1010293658);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1010293658, method);
                    }
                    // sourceIndex and targetIndex come from helpers that read the state object;
                    // they index cArr5 and cArr4, so they must stay within those arrays.
                    sourceIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause hands callers the helper's own exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int targetIndex;
                try {
                    Object[] args = {decodeState4};
                    Object method = ReflectionCache.methodCache.get(-1221644571);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                        char classKey = (char) (54144 - TextUtils.indexOf("", '0'));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1221644571, method);
                    }
                    targetIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int scaledKey = cArr4[decodeState4.channel % 4] * 32718;
                char sourceChar = cArr5[sourceIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) sourceChar;
                    args[1] = scaledKey;
                    args[0] = decodeState4;
                    Object method = ReflectionCache.methodCache.get(2000121538);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                TextUtils.lastIndexOf("", '0', 0) + 12))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int scaledTarget = cArr4[targetIndex] * 32718;
                char mixChar = cArr5[sourceIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixChar;
                    args[0] = scaledTarget;
                    Object method = ReflectionCache.methodCache.get(600798867);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                (char) (View.getDefaultSize(0, 0) + 54145),
                                View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The mixed char and the state's tag are written back, so each iteration changes
                // the tables the next one reads; these steps must stay in this order.
                cArr5[targetIndex] = mixed;
                cArr4[targetIndex] = decodeState4.tag;
                int position = decodeState4.channel;
                char encoded = cArr[decodeState4.channel];
                // Each output char combines the updated key char, the input char at the same
                // position, and the three static keys.
                cArr6[position] = (char) (int) (cArr4[targetIndex] ^ encoded ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                decodeState4.channel++;
                decodeParity = (decodeCounter + 89) % 128;
            }
            String result = new String(cArr6);
            int i2 = decodeCounter + 55;
            decodeParity = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            objArr[0] = result;
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow, so decodeString declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final JsonToken getKind() {
        // Goes through dispatch, which ignores the numeric arguments and returns JsonToken.VALUE.
        return (JsonToken) dispatch(new Object[]{this}, 399555145, -399555145, System.identityHashCode(this));
    }

    @Override
    public final void emitTo(Handle2 handle2, Context2 context2) {
        // Example: with parity at 77, i is 190, which is even, so the division branch is skipped,
        // counter becomes 62 and parity becomes 119.
        int i = parity + 113;
        counter = i % 128;
        context2.visit(handle2);
        if (i % 2 != 0) {
            int i2 = 54 / 0;
        }
        parity = (counter + 57) % 128;
    }

    @Override
    public final boolean equals(Object obj) {
        int state = parity;
        int i = state + 123;
        counter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Identity comparison: any other object, including another StringDecoder25, is unequal.
        if (obj != this) {
            return false;
        }
        state += 7;
        counter = state % 128;
        return true;
    }

    @Override
    public final int hashCode() {
        try {
            parity = (counter + 117) % 128;
            ConnectionType connectionType = ConnectionType.DEFAULT;
            counter = (parity + 45) % 128;
            int ordinal;
            try {
                // The ordinal is fetched reflectively through Enum.ordinal, so it equals
                // ConnectionType.DEFAULT.ordinal(); failures are unwrapped the same way as in
                // decodeString.
                ordinal = (Integer) Enum.class.getMethod("ordinal", (Class<?>[]) null)
                        .invoke(connectionType, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i = parity + 11;
            counter = i % 128;
            if (i % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return ordinal;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getText() {
        counter = (parity + 49) % 128;
        Object[] objArr = new Object[1];
        // decodeString writes its result into objArr[0]; interning it makes repeated calls return
        // the same String instance.
        decodeString(new char[0], new char[0], TextUtils.getTrimmedLength(""), new char[0],
                (char) (TextUtils.lastIndexOf("", '0') + 21174), objArr);
        String intern = ((String) objArr[0]).intern();
        int i = parity + 93;
        counter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intern;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables pass without a
        // throws clause; the return type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
