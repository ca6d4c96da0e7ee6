/*
 * Sends a request further down the chain by first obtaining an exchange through RealCall.dispatch
 * and then passing the chain, request, call, exchange and the call's stream allocation to
 * RealChain.dispatch, whose response it returns. The request method is compared against a string
 * that decode builds at run time, and the negation of that match is passed when the exchange is
 * obtained. decode reads characters from sTable and turns each one through methods that are loaded
 * reflectively and kept in a shared cache. It then writes the finished string into a one-element
 * output array. The HttpClient given to the constructor is the only per-instance state; the
 * counters, table and seed are static and shared by every instance.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Obtains an exchange for the call and proceeds with the chain.
 */
public final class ConnectionInterceptor implements Interceptor {
    /**
     * Counters rewritten as (value + constant) % 128, which keeps each of them in the range 0 to
     * 127.
     */
    private static int mCursor;
    private static int mStep = 1;
    private static int stepA = 1;
    private static int stepB;
    /**
     * Characters that decode reads at position offset + index; each one becomes the input of the
     * first reflective transform.
     */
    private static char[] sTable = {};
    /**
     * Seed passed unchanged as the third argument of the per-character transform, alongside the
     * raw value, the position and the key.
     */
    private static long sSeed = -8397558749435595325L;
    /**
     * Client handed to RealCall.dispatch when the exchange is obtained; it is assigned only in the
     * constructor.
     */
    private HttpClient httpClient;

    /**
     * Stores the client as given with no null check here, so a null client is passed on to
     * RealCall.dispatch.
     */
    public ConnectionInterceptor(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Produces the response by obtaining an exchange first and then proceeding with the chain; the
     * exchange must exist before RealChain.dispatch runs because it is one of that call's
     * arguments.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int i = 2 % 2;
        int i1 = stepA + 77;
        stepB = i1 % 128;
        int i2 = i1 % 2;
        // The cast means any Chain that is not a RealChain fails here with ClassCastException
        // before the request is read.
        RealChain realChain = (RealChain) chain;
        Request request = realChain.request();
        RealCall call = realChain.call();
        String method = request.method();
        // The three decode arguments come from platform configuration calls: the key-repeat delay
        // shifted right by 16 gives the offset into sTable, and the key is a char built by adding
        // a fixed number to a layout call's result.
        int i3 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char key = (char) (View.resolveSizeAndState(0, 0, 0) + 31975);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The nested ternary is a sign function, so the decoded length is 3 for a positive
        // timeout, 4 for zero and 5 for a negative one.
        int i4 = 4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        // decode returns nothing and instead writes its string into this one-element array, which
        // is read back on the next line.
        Object[] os = new Object[1];
        decode(i3, key, i4, os);
        // Calls equals on the request method, so a null method would throw NullPointerException;
        // intern does not change what equals returns.
        boolean methodMatches = method.equals(((String) os[0]).intern());
        // The inner dispatch obtains the Exchange from the call, passing the client, the chain and
        // true when the method did not match. The outer dispatch then proceeds with the chain
        // using that exchange and the call's stream allocation. The trailing integers and identity
        // hash codes are passed straight to each dispatch.
        Response response = (Response) RealChain.dispatch(new Object[]{realChain, request, call,
                (Exchange) RealCall.dispatch(new Object[]{call, httpClient, chain, Boolean.valueOf(!methodMatches)},
                -1386756547, 1386756549, System.identityHashCode(call)), call.streamAllocation()},
                658096925, -658096924, System.identityHashCode(realChain));
        int i5 = stepA + 29;
        stepB = i5 % 128;
        int i6 = i5 % 2;
        return response;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decode(int offset, char key, int length, Object[] out) {
        // Builds the string in two passes. First, every position gets a long from two reflective
        // calls; then each long is narrowed to a char. Any throwable, checked or not, leaves
        // through sneakyThrow without being wrapped.
        try {
            int i2 = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // Holds one transformed value per output character; a negative length makes this
            // allocation throw NegativeArraySizeException.
            long[] values = new long[length];
            cursor.index = 0;
            int i3 = mCursor + 1;
            mStep = i3 % 128;
            int i4 = i3 % 2;
            while (true) {
                Throwable e;
                failed: {
                    // Second pass, entered once the cursor has covered every position of the first
                    // pass.
                    if (cursor.index >= length) {
                        char[] cs = new char[length];
                        // Resets the cursor because the same reflective step that advanced it in
                        // the first pass advances it again here.
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                out[0] = new String(cs);
                                return;
                            }
                            // The cast keeps only the low 16 bits of the long, so values above
                            // 65535 wrap around.
                            cs[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // Methods are fetched from DynamicLoader.cache by an integer key.
                                // On a miss they are loaded through DynamicLoader.loadClass and
                                // stored, so later calls skip the lookup; the loader arguments are
                                // computed from platform calls only when a miss occurs.
                                Object o = DynamicLoader.cache.get(-281088283);
                                if (o == null) {
                                    o = ((Class) DynamicLoader.loadClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                            11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    DynamicLoader.cache.put(-281088283, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                // Leaves the loop with the failure recorded, so the shared handler
                                // after the block can unwrap it.
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        int i5 = mCursor + 7;
                        mStep = i5 % 128;
                        if (i5 % 2 == 0) {
                            int index = cursor.index;
                            char c1 = sTable[offset % cursor.index];
                            long longValue;
                            try {
                                Object[] args = {(int) c1};
                                Object o = DynamicLoader.cache.get(-61670173);
                                if (o == null) {
                                    o = ((Class) DynamicLoader.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                            (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                                    DynamicLoader.cache.put(-61670173, o);
                                }
                                longValue = (Long) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            long position = cursor.index;
                            long seed = sSeed;
                            long longValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = longValue;
                                Object o = DynamicLoader.cache.get(1857306722);
                                if (o == null) {
                                    int i6 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    o = ((Class) DynamicLoader.loadClass(i6,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 54144),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    DynamicLoader.cache.put(1857306722, o);
                                }
                                longValue1 = (Long) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            values[index] = longValue1;
                            try {
                                Object[] args = {cursor, cursor};
                                Object o = DynamicLoader.cache.get(-281088283);
                                if (o == null) {
                                    int i6 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    float minVolume = AudioTrack.getMinVolume();
                                    o = ((Class) DynamicLoader.loadClass(i6,
                                            (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            11 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    DynamicLoader.cache.put(-281088283, o);
                                }
                                ((Method) o).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        // Reads sTable at offset + index; an index past the end of the table
                        // throws ArrayIndexOutOfBoundsException, which only the outer handler
                        // catches.
                        int index = cursor.index;
                        char c1 = sTable[offset + cursor.index];
                        long longValue;
                        try {
                            // The first transform takes the character as an int and must return a
                            // Long; any other return type fails the cast with ClassCastException.
                            Object[] args = {(int) c1};
                            Object o = DynamicLoader.cache.get(-61670173);
                            if (o == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int i6 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                char c2 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                o = ((Class) DynamicLoader.loadClass(i6, c2,
                                        12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                DynamicLoader.cache.put(-61670173, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            // Records the failure, and the labeled break jumps to the shared
                            // unwrapping code after the block.
                            e = e1;
                            break failed;
                        }
                        // The second transform receives the raw value, the position, sSeed and the
                        // key in that order, matching the long, long, long, int signature looked
                        // up below.
                        long position = cursor.index;
                        long seed = sSeed;
                        long longValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = longValue;
                            Object o = DynamicLoader.cache.get(1857306722);
                            if (o == null) {
                                o = ((Class) DynamicLoader.loadClass(TextUtils.getOffsetAfter("", 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 54145), Color.green(0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                DynamicLoader.cache.put(1857306722, o);
                            }
                            longValue1 = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        // Stores at the index read before the calls, so the slot stays fixed even
                        // if a call moves the cursor.
                        values[index] = longValue1;
                        try {
                            // Passes the cursor twice. cursor.index is not incremented anywhere
                            // else in this method, so the loop ends only if this call moves it
                            // forward to length.
                            Object[] args = {cursor, cursor};
                            Object o = DynamicLoader.cache.get(-281088283);
                            if (o == null) {
                                o = ((Class) DynamicLoader.loadClass(Color.alpha(0),
                                        (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        Color.green(0) + 11)).getMethod("", Object.class, Object.class);
                                DynamicLoader.cache.put(-281088283, o);
                            }
                            ((Method) o).invoke(null, args);
                            // Goes back to the length check for the next position.
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Reflective calls wrap a thrown exception in InvocationTargetException, so the
                // cause is rethrown when present; otherwise the throwable itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            // Rethrows the original throwable, so callers see the underlying exception rather than
            // a wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Casts to a type variable that is erased at run time, so the compiler treats any throwable as
     * unchecked. It never returns normally; the RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
