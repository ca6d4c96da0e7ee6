/*
 * Adapts calls whose declared return type is CompletableFuture. CompletableFuture<Response<T>>
 * gets a ResultAdapter, whose future completes with the full response. Any other
 * CompletableFuture<T> gets a CompletableAdapter, whose future completes with the body. Other
 * types get null. Each adapt enqueues the call with a callback that completes the returned future.
 * Error messages for malformed types are built at run time by unscramble from the table and seed
 * set in initTables; each reflective helper it needs is resolved once and cached in
 * ReflectionCache.cache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

final class CompletableFutureAdapterFactory extends CallAdapter.CallAdapterFactory {
    /**
     * slot and nextSlot are rotated modulo 128 inside unscramble's loops; no output depends on
     * their values.
     */
    private static int slot = 1;
    private static int nextSlot;
    /**
     * Passed into every decoded character by the second reflective call in unscramble; set by
     * initTables.
     */
    private static long seed;
    /**
     * Source characters for unscramble, read at offset plus position; set by initTables.
     */
    private static char[] table;
    private static int base;
    private static int cursor;

    static final CallAdapter.CallAdapterFactory FACTORY;

    static {
        // cursor starts at 1. initTables must then fill table and seed before unscramble can build
        // any message.
        cursor = 1;
        initTables();
        FACTORY = new CompletableFutureAdapterFactory();
        // base still holds its default 0 here, so next is 65, which is odd, and the branch below
        // is skipped.
        int next = base + 65;
        cursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    @Override public final CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations) {
        int parity = 2 % 2;
        // Declines, by returning null, any return type whose raw type is not CompletableFuture.
        if (TypeUtils.getRawType(returnType) != CompletableFuture.class) {
            int next = base + 27;
            cursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // For CompletableFuture<Response<String>>, innerType is Response<String>. For
            // CompletableFuture<User>, it is User, and the adapter built is a CompletableAdapter.
            Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
            Type rawType = TypeUtils.getRawType(innerType);
            if (rawType != retrofit2.Response.class) {
                CompletableAdapter completableAdapter = new CompletableAdapter<>(innerType);
                int next = base + 73;
                cursor = next % 128;
                int mod = next % 2;
                return completableAdapter;
            }
            // A bare Response with no type argument yields no body type, so it is rejected with an
            // IllegalStateException whose message unscramble builds.
            if (!(innerType instanceof ParameterizedType)) {
                int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                char key = (char) (Drawable.resolveOpacity(0, 0) + 27691);
                int length = 74 - KeyEvent.normalizeMetaState(0);
                Object[] result = new Object[1];
                unscramble(offset, key, length, result);
                throw new IllegalStateException(
                        ((String) result[0]).intern());
            }
            // bodyType is the T of Response<T>, for example String for Response<String>;
            // ResultAdapter reports it as its response type.
            Type bodyType = TypeUtils
                    .getParameterUpperBound(0, (ParameterizedType) innerType);
            ResultAdapter adapter =  new ResultAdapter<>(bodyType);
            // This local shadows the static cursor and reads from it. It writes base, which the
            // parity checks in later createAdapter calls use.
            int cursor = this.cursor + 15;
            base = cursor % 128;
            int mod = cursor % 2;

            return adapter;
        }
        // Reached when the return type is a raw CompletableFuture with no type argument.
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 74;
        char key = (char) (android.os.Process.myPid() >> 22);
        int length = 113 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        unscramble(offset, key, length, result);
        throw new IllegalStateException(
                ((String) result[0]).intern());
    }


    /**
     * Builds a string of length characters into result[0] from table, starting at offset. The
     * first pass maps each table character through one cached reflective method and mixes the
     * result with its position, seed and key through a second, storing longs. The second pass
     * narrows each long to a char. Each helper Method is resolved once through
     * ReflectionCache.lookupClass and cached in ReflectionCache.cache under a fixed integer key.
     */
    private static void unscramble(int offset, char key, int length,
                                   Object[] result) {
        try {
            int dummy = 2 % 2;
            // index.timeoutMs serves as the loop position. index is passed to a reflective step
            // method, which is how the position advances.
            ScanOptions index = new ScanOptions();
            long[] decoded = new long[length];
            index.timeoutMs = 0;
            // Nothing in this loop body assigns index.timeoutMs directly. It moves on only through
            // the call at the end, which receives index twice.
            for (; index.timeoutMs < length; ) {
                int next = (int) index.timeoutMs;
                int step = slot + 93;
                nextSlot = step % 128;
                int stepParity = step % 2;
                char encoded = table[offset + (int) index.timeoutMs];
                long mapped;
                long mixed;

                try {
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        int group = ExpandableListView.getPackedPositionGroup(0L);
                        char classKey = (char) (54145 - Color.argb(0, 0, 0, 0));
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(group, classKey,
                                (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 12);
                        method = owner.getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, (int) encoded);
                } catch (Throwable thrown) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    Throwable cause = thrown.getCause();
                    throw cause != null ? cause : thrown;
                }
                long position = index.timeoutMs;
                long seedValue = seed;

                try {
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(
                                (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        method = owner.getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, mapped, position, seedValue, (int) key);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    throw cause != null ? cause : thrown;
                }
                // Stores the full long; narrowing to char waits for the second pass.
                decoded[next] = mixed;

                try {
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(
                                (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1,
                                (char) (54145 - View.getDefaultSize(0, 0)),
                                (android.os.Process.myTid() >> 22) + 11);
                        method = owner.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, index, index);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    throw cause != null ? cause : thrown;
                }

                int endStep = slot + 91;
                nextSlot = endStep % 128;
                int endParity = endStep % 2;
            }

            char[] chars = new char[length];
            index.timeoutMs = 0;
            for (; index.timeoutMs < length; ) {
                int step = nextSlot + 19;
                slot = step % 128;
                int stepParity = step % 2;
                // The cast keeps only the low 16 bits of each long.
                chars[(int) index.timeoutMs] = (char) decoded[(int) index.timeoutMs];

                try {
                    // Uses the same cache key as the step call in the first pass, so it normally
                    // finds the Method already cached.
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        int opacity = Drawable.resolveOpacity(0, 0);
                        char classKey = (char) (54145 - View.resolveSize(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(opacity, classKey,
                                11 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1));
                        method = owner.getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, index, index);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    throw cause != null ? cause : thrown;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable t) {
            // Passes any throwable, checked ones included, to the caller unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Must run before unscramble; the static initializer calls it once.
     */
    static void initTables() {
        table = new char[] { };
        seed = 2736475910615954631L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(t); the
        // method never returns normally.
        throw (T) thrown;
    }


    /**
     * Adapter for CompletableFuture<Response<T>>; responseType holds T, the body type.
     */
    static final class ResultAdapter<R> implements CallAdapter {
        private final Type responseType;

        ResultAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public final Type responseType() {
            return responseType;
        }

        /**
         * Enqueues the call and returns the future at once. ResultCompletionCallback completes the
         * future later, and cancelling the future with interruption cancels the call.
         */
        @Override public final Object adapt(Call call) {
            CancellableResultFuture future = new CancellableResultFuture(this, call);
            call.enqueue(new ResultCompletionCallback(this, future));
            return future;
        }
    }

    static final class CompletableAdapter<R> implements CallAdapter {
        private final Type responseType;

        CompletableAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public final Type responseType() {
            return responseType;
        }

        /**
         * Follows the same flow as ResultAdapter.adapt, but CompletionCallback completes the
         * future with the body alone and fails it with HttpException for unsuccessful responses.
         */
        @Override public final Object adapt(Call call) {
            CancellableFuture<R> future = new CancellableFuture<>(this, call);
            call.enqueue(new CompletionCallback(this, future));
            return future;
        }
    }
}
