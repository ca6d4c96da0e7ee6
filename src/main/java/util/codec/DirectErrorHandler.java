/*
 * Wraps a mapper from Throwable to StringDecoder and exposes it as a handler. apply casts its
 * argument to Throwable and hands it to fail. fail passes the throwable to the wrapped mapper and
 * drops the mapper's result. toString builds a label from a decoded prefix, the simple class name
 * of the wrapped mapper and this object's identity hash. The private decode routine turns an
 * encoded char array into a string through two cached reflective helpers that share one SizePair
 * cursor, and rethrow lets it pass on checked throwables without declaring them. The static tick
 * counters are shared by every instance and every method, and their parity picks between code
 * paths.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class DirectErrorHandler extends BaseHandler {

    /**
     * These counters stay in 0..127 because every update takes % 128. Each method adds a constant
     * to one counter, stores the result in its partner and branches on the parity of the sum.
     */
    private static int tickA;
    private static int tickB = 1;
    private static int tickC;
    private static int tickD = 1;
    /**
     * decode mixes this into every value it produces, either by addition after a constant offset
     * or by XOR after a constant mask, depending on counter parity.
     */
    private static long seed = -5664674281921443488L;

    /**
     * fail passes every throwable it receives to this mapper and never uses the mapper's return
     * value.
     */
    private final Mapper<Throwable, StringDecoder> handler;

    // Decodes an encoded string constant character by character and stores it in out[0]
    private static void decode(char[] chars, int key, Object[] out) {
        // The whole body sits inside one try so that any throwable, checked or not, leaves through
        // rethrow unchanged, since the method declares no throws clause.
        try {
            int unused = 2 % 2;
            SizePair pair = new SizePair();
            // pair holds the key in second and the running index in first. Both reflective helpers
            // receive pair, so it acts as their shared cursor.
            pair.second = key;
            int length = chars.length;
            // The first pass stores one long per input char in values, and the second pass narrows
            // each long to a char.
            long[] values = new long[length];
            pair.first = 0;
            int next = tickB + 25;
            tickA = next % 128;
            if (next % 2 != 0) {
                int unusedQuotient = 4 / 3;
            }
            while (true) {
                Throwable failure;
                step: {
                    // Once the first pass has covered every char, the second pass starts again
                    // from index 0 over the same array length.
                    if (pair.first >= chars.length) {
                        char[] result = new char[length];
                        pair.first = 0;
                        while (true) {
                            if (pair.first >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            // The (char)(int) casts keep only the low 16 bits of the long; for
                            // example, 0x10041 becomes 0x0041.
                            result[pair.first] = (char) (int) values[pair.first];
                            try {
                                Object[] args = {pair, pair};
                                // Resolved methods are cached in Reflector.cache under a fixed
                                // integer key, so the class load and getMethod run only on the
                                // first miss. The method is static and is invoked with a null
                                // receiver.
                                Object method = Reflector.cache.get(-463661606);
                                if (method == null) {
                                    int resolveSize = View.resolveSize(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) Reflector.loadClass(resolveSize,
                                            (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    Reflector.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The failure is handled after the loops, where the cause of a
                                // reflective wrapper exception is thrown in place of the wrapper.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // Counter parity decides whether the helper's long is combined with seed
                        // by addition (odd sum) or by XOR (even sum). Both paths then advance
                        // through the same helper.
                        int tick = tickB + 43;
                        tickA = tick % 128;
                        if (tick % 2 != 0) {
                            int index = pair.first;
                            char current = chars[pair.first];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = pair;
                                args[1] = pair;
                                args[0] = (int) current;
                                Object method = Reflector.cache.get(1805159722);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (-16723071 - Color.rgb(0, 0, 0)), View.MeasureSpec.getSize(0) + 11))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    Reflector.cache.put(1805159722, method);
                                }
                                // This helper turns the char code, together with the shared pair,
                                // into a long.
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Long addition wraps around on overflow instead of failing.
                            values[index] = value + (seed + -9044651830294533745L);
                            try {
                                Object[] args = {pair, pair};
                                Object method = Reflector.cache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            11 - (android.os.Process.myPid() >> 22)))
                                            .getMethod("", Object.class, Object.class);
                                    Reflector.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Nothing in this loop changes pair.first except the helper just
                                // invoked, so the loop moves forward and ends only through that
                                // call.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = pair.first;
                        char current = chars[pair.first];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) current;
                            Object method = Reflector.cache.get(1805159722);
                            if (method == null) {
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) Reflector.loadClass(offsetAfter,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 54144), 11 - TextUtils.getTrimmedLength("")))
                                        .getMethod("", int.class, Object.class, Object.class);
                                Reflector.cache.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        // This is the even-parity path: the value is combined by XOR instead of
                        // addition, using the same pair and the same advancing helper.
                        values[index] = value ^ (seed ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {pair, pair};
                            Object method = Reflector.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(android.os.Process.getGidForName("") + 1,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                Reflector.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // This point is reached only when a helper threw. Reflection wraps target
                // exceptions, so the cause is rethrown when there is one, and otherwise the
                // throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns. The throw keyword here only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object apply(Object o) {
        int unused = 2 % 2;
        int next = tickC + 55;
        tickD = next % 128;
        int parity = next % 2;
        // fail runs before the result is chosen, so the mapper sees the throwable before apply
        // returns StringDecoder.INSTANCE.
        fail((Throwable) o);
        StringDecoder unit;
        if (parity == 0) {
            unit = StringDecoder.INSTANCE;
            int unusedQuotient = 75 / 0;
        } else {
            unit = StringDecoder.INSTANCE;
        }
        int after = tickC + 125;
        tickD = after % 128;
        int afterParity = after % 2;
        // The caller receives StringDecoder.INSTANCE, not whatever the mapper produced.
        return unit;
    }

    public DirectErrorHandler(Mapper<? super Throwable, StringDecoder> handler) {
        // The unchecked cast narrows a mapper that accepts any supertype of Throwable to one typed
        // on Throwable. This holds because only Throwables are ever passed to it.
        this.handler = (Mapper<Throwable, StringDecoder>) handler;
    }

    @Override
    public final void fail(Throwable e) {
        int unused = 2 % 2;
        int next = tickD + 9;
        tickC = next % 128;
        if (next % 2 != 0) {
            handler.apply(e);
            throw null;
        }
        // The mapper's return value is discarded here.
        handler.apply(e);
        int after = tickD + 9;
        tickC = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final String toString() {
        int unused = 2 % 2;
        char[] array = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The key is 35201 adjusted by the sign of complexToFloat(0); a zero result subtracts
        // nothing and gives 35201.
        int radius = 35201 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] objects = new Object[1];
        decode(array, radius, objects);
        // decode leaves its string in objects[0]. Interning makes equal prefixes share one
        // instance.
        String prefix = ((String) objects[0]).intern();
        // The label is the prefix, then the wrapped mapper's simple class name, then '@', then
        // this object's identity hash, then ']'. The identity hash tells apart instances that wrap
        // mappers of the same class.
        String text = new StringBuilder(prefix).append(DebugStrings.simpleClassName(handler)).append('@').append(DebugStrings.identityHashString(this)).append(']').toString();
        int next = tickD + 53;
        tickC = next % 128;
        if (next % 2 != 0) {
            int unusedQuotient = 76 / 0;
        }
        return text;
    }

    /**
     * Type erasure turns the cast to T into a no-op, so a checked throwable escapes without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
