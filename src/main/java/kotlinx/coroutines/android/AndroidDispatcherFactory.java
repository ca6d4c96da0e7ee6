/*
 * Supplies the coroutine main dispatcher for Android: createDispatcher wraps the main thread's
 * Looper in a HandlerContext, and getLoadPriority and hintOnError answer the rest of the
 * MainDispatcherFactory contract. The text for the failure path and for the hint is rebuilt at run
 * time by decode, which combines each input char with decodeKey through methods fetched by
 * reflection and cached in ReflectionCache.methods. The static counters branchSeed, branchState,
 * decodeSeed and decodeState are shared by all calls, and each method advances them modulo 128. In
 * the public methods their parity never changes the value returned, but in decode the parity picks
 * how each char is combined with decodeKey.
 */
package kotlinx.coroutines.android;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public final class AndroidDispatcherFactory implements MainDispatcherFactory {

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] encoded, int key, Object[] out) {
        // Any failure, including the cause unwrapped from a reflective call, leaves through
        // rethrow unchanged, so callers see the original exception even though the method declares
        // no checked throws.
        try {
            int unused = 2 % 2;
            // state carries the key and the current index into every reflective call, and its
            // index is the cursor shared by both passes below.
            SizePair state = new SizePair();
            state.key = key;
            int length = encoded.length;
            // values holds one long per input char; the first pass fills it and the second pass
            // narrows each entry to a char.
            long[] values = new long[length];
            state.index = 0;
            int step = decodeSeed + 63;
            decodeState = step % 128;
            int parity = step % 2;
            // The loop body never changes state.index itself, so progress relies on the second
            // reflective call in each branch, which is handed state.
            while (state.index < encoded.length) {
                step = decodeState + 57;
                decodeSeed = step % 128;
                // The counter's parity chooses the mixing rule for this char: odd steps XOR the
                // reflected value with decodeKey ^ 0x827af114ba35298fL, and even steps multiply it
                // by decodeKey - 9044651830294533745L.
                if (step % 2 != 0) {
                    int index = state.index;
                    char current = encoded[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // The Method is looked up under a fixed int key and stored on first use,
                        // so loadClass and getMethod run only while the cache lacks that entry.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            // The loadClass arguments come from Android calls on fixed inputs;
                            // only the class returned matters, and its method is selected by the
                            // (int, Object, Object) signature.
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                    (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause when there is one
                        // surfaces the target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // continue skips the even-step code below, so each iteration mixes its char by
                    // exactly one of the two rules.
                    continue;
                }
                int index = state.index;
                char current = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1805159722);
                    if (method == null) {
                        int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(tapTimeout,
                                (char) (54146
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = value * (decodeKey + -9044651830294533745L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                10 - android.os.Process.getGidForName("")))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: the index is reset to 0 and each long is cast to char, which keeps only
            // its low 16 bits.
            char[] chars = new char[length];
            state.index = 0;
            step = decodeSeed + 77;
            decodeState = step % 128;
            parity = step % 2;
            while (state.index < encoded.length) {
                chars[state.index] = (char) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20) >> 6,
                                (char) (Color.blue(0) + 54145),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns 1073741823, which is Integer.MAX_VALUE / 2; the counter updates before it have no
     * effect on the result.
     */
    @Override
    public final int getLoadPriority() {
        int unused = 2 % 2;
        int step = branchSeed + 55;
        int state = branchState = step % 128;
        int parity = step % 2;
        step = state + 17;
        branchSeed = step % 128;
        parity = step % 2;
        return 1073741823;
    }

    /**
     * allFactories is not read; the result depends only on whether a main Looper exists.
     */
    @Override
    public final MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        int unused = 2 % 2;
        int step = branchSeed + 75;
        branchState = step % 128;
        int parity = step % 2;
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            // asHandler(looper, true) asks for an asynchronous Handler on the main looper, and the
            // null second argument leaves the HandlerContext without a name.
            MainCoroutineDispatcher dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(looper, true), null);
            step = branchSeed + 97;
            branchState = step % 128;
            parity = step % 2;
            return dispatcher;
        }
        // With no main Looper, the message is rebuilt by decode and thrown as
        // IllegalStateException; intern returns the canonical instance of that text.
        char[] encoded = new char[]{};
        int key = ImageFormat.getBitsPerPixel(0) + 56100;
        Object[] out = new Object[1];
        decode(encoded, key, out);
        throw new IllegalStateException(((String) out[0]).intern());
    }

    /**
     * Both branches build the same key, because Color.alpha(0) is 0 and both 62533 >>> 0 and 0 +
     * 62533 give 62533, so the counter's parity cannot change the hint returned.
     */
    @Override
    public final String hintOnError() {
        int unused = 2 % 2;
        int step = branchSeed + 29;
        branchState = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            char[] encoded = new char[]{};
            int key = 62533 >>> Color.alpha(0);
            Object[] out = new Object[1];
            decode(encoded, key, out);
            decoded = out[0];
        } else {
            char[] encoded = new char[]{};
            int key = Color.alpha(0) + 62533;
            Object[] out = new Object[1];
            decode(encoded, key, out);
            decoded = out[0];
        }
        String hint = ((String) decoded).intern();
        step = branchSeed + 105;
        branchState = step % 128;
        int parity = step % 2;
        return hint;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Rolling counters for decode, each kept in 0..127; because decodeSeed starts at 1, the first
     * call sets decodeState to (1 + 63) % 128 = 64.
     */
    private static int decodeState;
    private static int decodeSeed = 1;
    /**
     * Rolling counters for the public methods; they are read and written without synchronization
     * and only steer parity branches.
     */
    private static int branchSeed;
    private static int branchState = 1;
    /**
     * Mixing constant read by both branches of decode; nothing in this class reassigns it.
     */
    private static long decodeKey = 4426670451287121585L;

}
