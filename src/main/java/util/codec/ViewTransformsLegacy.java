/*
 * Routes a four-int clipping call on a View through a View method found by reflection, and decodes
 * the strings it needs at runtime. The static block sets sKey through initKey before its first
 * decode, because decode mixes every character with that key. On the first setClipBounds call,
 * initSetClipBoundsMethod resolves the method, makes it accessible and caches it. Later calls
 * reuse it, or do nothing if the lookup failed. If the invoked method throws, its own exception
 * reaches the caller unwrapped, carried by rethrow without a checked-exception declaration.
 */
package util.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewTransformsLegacy extends ViewTransformsBase {

    // Counters updated throughout only to obscure the control flow.
    private static int sIndexA;
    private static int sDecodeStep = 1;
    /**
     * Resolved once by initSetClipBoundsMethod. It stays null when the lookup failed, which turns
     * setClipBounds into a no-op.
     */
    private static Method sSetClipBoundsMethod;
    private static int sCounterB;
    /**
     * Mixing key read by decode for every character. initKey assigns it, so it must run before any
     * decode.
     */
    private static long sKey;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a missing method is
     * looked up and logged only once.
     */
    private static boolean sInitialized;
    private static final String methodName;
    private static int sCounterC;

    static {
        sCounterC = 1;
        // Must come before decode below, which reads sKey.
        initKey();
        char[] cs = {};
        int i = 35771 - View.MeasureSpec.getSize(0);
        Object[] os = new Object[1];
        decode(cs, i, os);
        methodName = ((String) os[0]).intern();
        int i1 = sCounterB + 31;
        sCounterC = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setClipBounds(View view, int left, int top, int right, int bottom) {
        try {
            int i = 2 % 2;
            int i1 = sCounterC + 99;
            sCounterB = i1 % 128;
            int i2 = i1 % 2;
            // Lazy lookup; the cost of reflection is paid only on the first call.
            initSetClipBoundsMethod();
            Method sSetClipBoundsMethod = ViewTransformsLegacy.sSetClipBoundsMethod;
            // When the lookup failed, the call is skipped silently and the view's clipping is left
            // unchanged.
            if (sSetClipBoundsMethod != null) {
                try {
                    // The four ints are autoboxed and matched against the Integer.TYPE parameter
                    // list used in the lookup; the receiver is the view itself.
                    sSetClipBoundsMethod.invoke(view, left, top, right, bottom);
                    return;
                } catch (IllegalAccessException cause) {
                    // An access failure is swallowed, so the call has no effect and no error
                    // reaches the caller.
                    return;
                } catch (InvocationTargetException ex) {
                    Throwable error;
                    unwrap: {
                        Object cause;
                        try {
                            // Fetches the target's exception reflectively. If this call itself
                            // fails, its failure becomes error, and error's cause or error itself
                            // is rethrown below.
                            cause = Throwable.class.getMethod("getCause", null).invoke(ex, null);
                        } catch (Throwable tmp) {
                            error = tmp;
                            break unwrap;
                        }
                        int i3 = sCounterB + 95;
                        sCounterC = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                            Object[] args = {cause};
                            // The wrapper is thrown at once only to land in the catch below as
                            // error, so error.getCause() is the exception the invoked method
                            // threw.
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                                    .newInstance(args);
                        } catch (Throwable tmp) {
                            error = tmp;
                        }
                    }
                    // Rethrows the invoked method's own exception rather than the wrapper. Only
                    // when that cause is null does the RuntimeException itself escape.
                    Throwable tmp_2 = error.getCause();
                    if (tmp_2 != null) {
                        throw tmp_2;
                    }
                    throw error;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Not synchronized: concurrent first calls may each do the lookup, and each writes the same
     * static fields.
     */
    private void initSetClipBoundsMethod() {
        int i = 2 % 2;
        if (!ViewTransformsLegacy.sInitialized) {
            int i1 = sCounterB + 97;
            sCounterC = i1 % 128;
            int i2 = i1 % 2;
            try {
                // Four int parameters, matching the boxed arguments passed by setClipBounds.
                Class[] params = new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE };
                char[] cs = {};
                int i3 = TextUtils.indexOf("", '0') + 25904;
                Object[] os = new Object[1];
                decode(cs, i3, os);
                // getDeclaredMethod finds only methods declared on View itself, not inherited
                // ones. The name comes from decode.
                ViewTransformsLegacy.sSetClipBoundsMethod = View.class.getDeclaredMethod(((String) os[0]).intern(), params);
                // Needed so invoke can reach a non-public method; without it invoke throws
                // IllegalAccessException, which setClipBounds ignores.
                ViewTransformsLegacy.sSetClipBoundsMethod.setAccessible(true);
                int i4 = sCounterB + 65;
                sCounterC = i4 % 128;
                int i5 = i4 % 2;
            } catch (NoSuchMethodException ex2) {
                char[] cs = {};
                int i3 = KeyEvent.normalizeMetaState(0) + 35771;
                Object[] os = new Object[1];
                decode(cs, i3, os);
                String tag = ((String) os[0]).intern();
                char[] cs1 = {};
                int i4 = 8123 - View.MeasureSpec.getSize(0);
                Object[] os1 = new Object[1];
                decode(cs1, i4, os1);
                Log.i(tag, ((String) os1[0]).intern(), ex2);
            }
            // Outside the try, so it is set on both outcomes and no later call retries the lookup.
            ViewTransformsLegacy.sInitialized = true;
        }
    }

    /**
     * Decodes {@code ch} with {@code seed} and stores the resulting string in {@code out[0]}.
     */
    private static void decode(char[] ch, int seed, Object[] out) {
        try {
            int i = 2 % 2;
            // One SizePair holds the cursor in first and the seed in second. The same object goes
            // to both reflective helpers, which is how they share position and seed.
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = ch.length;
            // The first pass keeps each mixed value as a long. The second pass narrows them to
            // chars.
            long[] values = new long[length];
            sizePair.first = 0;
            // Nothing in this loop changes sizePair.first except the advance helper invoked with
            // the pair, so the loop ends only if that helper moves the cursor forward.
            while (sizePair.first < ch.length) {
                int i1 = sIndexA + 123;
                sDecodeStep = i1 % 128;
                Throwable error;
                step: {
                    // Counter parity picks the mixing step: multiply by a key-derived constant in
                    // this branch, XOR in the other. Both branches store into values at the
                    // current index.
                    if (i1 % 2 == 0) {
                        int index = sizePair.first;
                        char x_ch = ch[sizePair.first];
                        long tmpValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = sizePair;
                            args[1] = sizePair;
                            args[0] = (int) x_ch;
                            // Resolved methods are cached under integer keys in the static
                            // ReflectionCache.cache. ViewUtils.decode uses the same keys, so
                            // whichever class runs first fills the entry the other reads.
                            Object o = ReflectionCache.cache.get(1805159722);
                            if (o == null) {
                                o = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                        android.os.Process.getGidForName("") + 12))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, o);
                            }
                            // Static method, hence the null receiver. The boxed Long result is
                            // unboxed before mixing.
                            tmpValue = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable tmp) {
                            error = tmp;
                            break step;
                        }
                        // Long multiplication wraps on overflow, so the product keeps only its low
                        // 64 bits.
                        values[index] = tmpValue * (sKey + -9044651830294533745L);
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object o = ReflectionCache.cache.get(-463661606);
                            if (o == null) {
                                int red = Color.red(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                o = ((Class) ReflectionCache.resolveClass(red,
                                        (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        11 - Color.red(0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, o);
                            }
                            ((Method) o).invoke(null, args);
                            // Skips the error handling below; the cursor has already been advanced
                            // by the call above.
                            continue;
                        } catch (Throwable tmp) {
                            error = tmp;
                        }
                    } else {
                        int i2 = sizePair.first;
                        char x_cA = ch[sizePair.first];
                        long tmpValue2;
                        try {
                            Object[] args = new Object[3];
                            args[2] = sizePair;
                            args[1] = sizePair;
                            args[0] = (int) x_cA;
                            Object o = ReflectionCache.cache.get(1805159722);
                            if (o == null) {
                                int i_101 = TextUtils.indexOf("", "");
                                char i_102 = (char) (TextUtils.lastIndexOf("", '0') + 54146);
                                float v = TypedValue.complexToFloat(0);
                                o = ((Class) ReflectionCache.resolveClass(i_101, i_102,
                                        11 - (v > 0.0F ? 1 : v == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, o);
                            }
                            tmpValue2 = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable tmp) {
                            error = tmp;
                            break step;
                        }
                        // XOR with the key-derived constant, the alternative to the multiplication
                        // in the other branch.
                        values[i2] = tmpValue2 ^ (sKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object o = ReflectionCache.cache.get(-463661606);
                            if (o == null) {
                                o = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, o);
                            }
                            ((Method) o).invoke(null, args);
                            continue;
                        } catch (Throwable tmp) {
                            error = tmp;
                        }
                    }
                }
                // Reached only after a failed reflective call. The wrapped exception's cause, such
                // as the helper's own exception, is thrown instead of the
                // InvocationTargetException.
                Throwable tmp_2 = error.getCause();
                if (tmp_2 != null) {
                    throw tmp_2;
                }
                throw error;
            }
            // Second pass: rewinds the cursor and copies the mixed values into chars.
            char[] cA_2 = new char[length];
            sizePair.first = 0;
            while (sizePair.first < ch.length) {
                int i_121 = sDecodeStep + 103;
                sIndexA = i_121 % 128;
                int res = i_121 % 2;
                // The cast keeps only the low 16 bits; for example, a value of 0x12341 becomes the
                // char 0x2341.
                cA_2[sizePair.first] = (char) (int) values[sizePair.first];
                // Same advance helper as in the first pass; here a failure is unwrapped and thrown
                // on the spot.
                try {
                    Object[] args = {sizePair, sizePair};
                    Object o = ReflectionCache.cache.get(-463661606);
                    if (o == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        char c = (char) (TextUtils.indexOf("", "", 0) + 54145);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        o = ((Class) ReflectionCache.resolveClass(offsetBefore, c,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable tmp) {
                    Throwable tmp_2 = tmp.getCause();
                    if (tmp_2 != null) {
                        throw tmp_2;
                    }
                    throw tmp;
                }
            }
            // With a zero-length input, neither loop body runs.
            out[0] = new String(cA_2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        // Called from the static block before any decode. Changing the constant changes every
        // decoded string.
        sKey = -7856393305609377183L;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable is thrown as-is without a throws
     * clause. It never returns; the return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
