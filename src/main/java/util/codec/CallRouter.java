/*
 * Holds a URI resolver, a method router, a resource loader and a replaceable callback, plus a
 * per-instance map from type names to Binding objects. The constructor rejects a null resolver,
 * router or loader with an IllegalArgumentException whose message is built by decrypt, while the
 * callback may be null. resolve passes the whole request to the MethodRouter along with this
 * router, so the code it reaches can use the getters and the binding map. register fills that map,
 * and lookup reads it back through the static dispatch and lookupEntry pair, which unpacks an
 * argument array.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CallRouter {
    /**
     * Static step counters shared by every instance. The methods below add a constant and keep the
     * result modulo 128, so the stored values stay within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int cursor = 1;
    private static int offset = 0;
    private final UriResolver resolver;
    private final MethodRouter factory;
    private final ResourceLoader loader;
    private Callback3 callback;
    /**
     * Filled by register and read by lookupEntry. Because it is a HashMap, registering the same
     * type twice replaces the earlier binding.
     */
    private final Map<String, Binding> entries = new HashMap<>();

    /**
     * Static entry point used by lookup. Only args is read, and method, value and key do not
     * affect the result. args must hold the router at index 0 and the type string at index 1.
     */
    public static Object dispatch(Object[] args, int method, int value, int key) {
        return lookupEntry(args);
    }

    /**
     * Passed as the second int argument to the reflectively loaded character helper in decrypt,
     * for every character.
     */
    private static int seed = 1202472643;

    /**
     * The three required collaborators are checked in the order resolver, factory, loader, so when
     * several are null only the first is reported. The callback is stored as given and may be
     * null.
     */
    public CallRouter(UriResolver resolver, MethodRouter factory, ResourceLoader loader, Callback3 callback) {
        try {
            if (resolver == null) {
                char[] array = new char[]{};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int size = 206 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int hash = TextUtils.indexOf("", "", 0, 0) + 4;
                int length = 27 - View.MeasureSpec.getSize(0);
                Object[] res = new Object[1];
                // decrypt writes its String result into res[0]. The key, rotation and length
                // arguments together select which message text is produced.
                decrypt(array, size, hash, false, length, res);
                String message = ((String) res[0]).intern();
                int next = offset + 117;
                cursor = next % 128;
                IllegalArgumentException exception = new IllegalArgumentException(message);
                // Throwing and then catching at once lets a wrapped cause be thrown in place of
                // the exception. An IllegalArgumentException built with only a message has no
                // cause, so the exception itself propagates.
                try {
                    throw exception;
                } catch (Throwable cause) {
                    Throwable cause2 = cause.getCause();
                    if (cause2 != null) throw cause2;
                    throw cause;
                }
            } else if (factory == null) {
                char[] array = new char[]{};
                int size = 208 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int hash = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31;
                Object[] res = new Object[1];
                decrypt(array, size, hash, false, length, res);
                IllegalArgumentException exception = new IllegalArgumentException(((String) res[0]).intern());
                try {
                    throw exception;
                } catch (Throwable cause) {
                    Throwable cause2 = cause.getCause();
                    if (cause2 != null) throw cause2;
                    throw cause;
                }
            } else if (loader == null) {
                char[] array = new char[]{};
                int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 209;
                int hash = 11 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33;
                Object[] res = new Object[1];
                decrypt(array, size, hash, false, length, res);
                IllegalArgumentException exception = new IllegalArgumentException(((String) res[0]).intern());
                try {
                    throw exception;
                } catch (Throwable cause) {
                    Throwable cause2 = cause.getCause();
                    if (cause2 != null) throw cause2;
                    throw cause;
                }
            } else {
                int next = offset + 49;
                cursor = next % 128;
                this.resolver = resolver;
                this.factory = factory;
                this.loader = loader;
                this.callback = callback;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow passes on any Throwable from the nested rethrows, checked ones included, so
            // the constructor needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Delegates to the MethodRouter, handing over this router so the chosen handler can reach the
     * getters and lookup. The Result2 it returns is passed back unchanged.
     */
    public final Result2 resolve(String handler, String type, JsonNode request, RuleContext context) {
        int next = offset + 77;
        cursor = next % 128;
        if (next % 2 == 0) {
            factory.dispatch(this, handler, type, request, context);
            ((Object) null).hashCode();
            throw null;
        }
        return factory.dispatch(this, handler, type, request, context);
    }

    /**
     * Returns the resolver stored by the constructor. The field is final and the constructor
     * throws on null, so a built router always has one.
     */
    public final UriResolver getResolver() {
        int next = offset + 95;
        int step = cursor = next % 128;
        UriResolver current = resolver;
        int after = step + 97;
        offset = after % 128;
        if (after % 2 != 0) {
            int fault = 29 / 0;
        }
        return current;
    }

    public final ResourceLoader getLoader() {
        int current = cursor;
        int next = current + 121;
        offset = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        ResourceLoader result = loader;
        current += 15;
        offset = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The callback may be null, since neither the constructor nor setCallback checks it.
     */
    public final Callback3 getCallback() {
        int current = cursor;
        int next = current + 85;
        offset = next % 128;
        Callback3 result = callback;
        int after = current + 55;
        offset = after % 128;
        return result;
    }

    /**
     * Replaces the callback without a null check, so passing null clears it for later getCallback
     * calls.
     */
    public final void setCallback(Callback3 callback) {
        int next = cursor + 95;
        int step = offset = next % 128;
        this.callback = callback;
        int after = step + 9;
        cursor = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the binding under type. A later call for the same type overwrites it, and lookup then
     * returns the newest binding.
     */
    public final void register(String type, Binding binding) {
        int next = cursor + 105;
        offset = next % 128;
        entries.put(type, binding);
        if (next % 2 != 0) {
            int fault = 9 / 0;
        }
    }

    /**
     * Unpacks the array built by lookup. Index 0 must be a CallRouter and index 1 a String, or the
     * casts throw ClassCastException. A type that was never registered yields null.
     */
    private static Object lookupEntry(Object[] args) {
        CallRouter router = (CallRouter) args[0];
        String type = (String) args[1];
        int next = offset + 67;
        cursor = next % 128;
        Binding binding = router.entries.get(type);
        if (next % 2 == 0) {
            int fault = 99 / 0;
        }
        int after = cursor + 77;
        offset = after % 128;
        return binding;
    }

    /**
     * Produces a string of challenge characters. Each encrypted char plus key is passed, together
     * with seed, to a helper fetched by reflection, and the char the helper returns is kept. The
     * loop index lives in state.offset and is advanced only by a second cached helper. Afterwards
     * the buffer is rotated when something is positive and rebuilt in another order when logging
     * is true. The resulting String is stored in outarray[0].
     */
    private static void decrypt(char[] encrypted, int key, int something, boolean logging, int challenge, Object[] outarray) {
        try {
            PointState state = new PointState();
            // encrypted must hold at least challenge chars, because every index below challenge is
            // read.
            char[] decrypted = new char[challenge];
            state.offset = 0;
            while (state.offset < challenge) {
                int next = counterA + 9;
                counterB = next % 128;
                state.height = encrypted[state.offset];
                // The char cast wraps modulo 65536. For example, a height of 65535 with a key of 2
                // gives 1.
                decrypted[state.offset] = (char) (key + state.height);
                int position = state.offset;
                char current = decrypted[position];
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // The Method is looked up once and stored in ReflectionCache under a fixed id.
                    // Later characters and later calls reuse it.
                    Object cached = ReflectionCache.cache.get(1488302548);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int first = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char second = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The method is found by an empty name and two int parameters. It is
                        // invoked with a null receiver, so it is static.
                        cached = ((Class) ReflectionCache.findClass(first, second,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, cached);
                    }
                    value = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the helper's own exceptions. Rethrowing getCause
                    // brings the original exception to the surface.
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                decrypted[position] = value;
                // the cached helper moves state.offset on
                try {
                    Object[] args = {state, state};
                    // Same cache slot and parameter shape as the two lookups inside the logging
                    // loop, so whichever path runs first fills the slot for the others.
                    Object cached = ReflectionCache.cache.get(-887308328);
                    if (cached == null) {
                        int first = ExpandableListView.getPackedPositionChild(0L) + 1;
                        char second = (char) (54145 - (android.os.Process.myPid() >> 22));
                        float length = PointF.length(0.0F, 0.0F);
                        cached = ((Class) ReflectionCache.findClass(first, second,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            // Rotates the buffer left by width. With challenge 5, width 2 and text ABCDE, the
            // first copy puts AB at positions 3..4 and the second puts CDE at 0..2, giving CDEAB.
            // A width greater than challenge makes a copy length negative, and arraycopy throws.
            if (something > 0) {
                state.width = something;
                char[] swap = new char[challenge];
                System.arraycopy(decrypted, 0, swap, 0, challenge);
                System.arraycopy(swap, 0, decrypted, challenge - state.width, state.width);
                System.arraycopy(swap, state.width, decrypted, 0, challenge - state.width);
            }
            if (logging) {
                char[] swap = new char[challenge];
                state.offset = 0;
                while (state.offset < challenge) {
                    int next = counterB + 11;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        swap[state.offset] = decrypted[challenge >> state.offset << 1];
                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionCache.cache.get(-887308328);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.findClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (TextUtils.getTrimmedLength("") + 54145),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) throw cause;
                            throw e;
                        }
                    } else {
                        // Fills swap from the end of decrypted, which reverses it, so ABC becomes
                        // CBA.
                        swap[state.offset] = decrypted[challenge - state.offset - 1];
                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionCache.cache.get(-887308328);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.findClass(Color.argb(0, 0, 0, 0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        Color.argb(0, 0, 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) throw cause;
                            throw e;
                        }
                    }
                }
                // The rebuilt array replaces the buffer that the final String is made from.
                decrypted = swap;
            }
            outarray[0] = new String(decrypted);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the Binding registered for type, or null. The extra int arguments given to dispatch
     * do not change the result.
     */
    public final Binding lookup(String type) {
        return (Binding) CallRouter.dispatch(new Object[]{ this, type }, 1317192240, -1317192240, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave a method without a
     * throws clause. The declared RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
