/*
 * Runs background work on a fixed pool of four threads, posts work to the main looper and reports
 * whether the caller is on the main thread. The pool's thread factory names each thread with a
 * prefix built by a static character-mixing routine plus a running counter. The main-thread
 * handler is created lazily, once, under a lock. On SDK 28 and later that handler comes from
 * Handler.createAsync; below that a reflective constructor is tried, with a plain handler as the
 * fallback.
 */
package util.codec;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppExecutors extends AppExecutor {

    /**
     * Guards the one-time creation of mainHandler in postToMain.
     */
    private final Object lock = new Object();
    /**
     * Volatile so that a handler assigned inside the synchronized block is seen by threads that
     * read it outside the lock.
     */
    private volatile Handler mainHandler;

    /**
     * Four worker threads, each named by newThread as prefix plus counter, for example prefix0
     * through prefix3 for the first four threads.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private static int decodeStepNext;
        private static int decodeStep = 1;
        // keyChar, keyLong and keyInt are set by initKeys; decodeChars XORs each with the same
        // 64-bit constant before folding them into every output character.
        private static char keyChar;
        private static long keyLong;
        private static int keyInt;
        private static int branchSeed;
        private static int branchState;
        // Per-factory counter, so names continue 0, 1, 2 and so on for as long as the pool creates
        // threads.
        private final AtomicInteger threadCount = new AtomicInteger(0);

        static {
            branchState = 1;
            // Must run before decodeChars, which reads keyLong, keyInt and keyChar.
            initKeys();
            char[] input = {};
            char[] keySource = {};
            // Color.alpha(0) is 0, so the offset is -283092570.
            int offset = -283092570 + Color.alpha(0);
            char[] saltSource = {};
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // Adds the sign of the elapsed CPU time (-1, 0 or 1) to 3392, giving 3393 for a
            // positive time and 3392 for zero.
            char keyMask = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3392);
            Object[] result = new Object[1];
            decodeChars(input, keySource, offset, saltSource, keyMask, result);
            String decoded = (String) result[0];
            int next = branchSeed + 91;
            branchState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            int unused = 2 % 2;
            Thread thread = new Thread(runnable);
            char[] input = {};
            char[] keySource = {};
            // The packed position for group 0 is 0, so the sign term is 0 and the offset is
            // -283092570.
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 283092570;
            char[] saltSource = {};
            // The packed type of 0L is the group type, 0, so keyMask is 3393.
            char keyMask = (char) (3393 - ExpandableListView.getPackedPositionType(0L));
            Object[] result = new Object[1];
            decodeChars(input, keySource, offset, saltSource, keyMask, result);
            // Interning lets repeated calls share one prefix instance.
            String prefix = ((String) result[0]).intern();
            thread.setName(new StringBuilder(prefix).append(threadCount.getAndIncrement()).toString());
            int next = branchSeed + 45;
            branchState = next % 128;
            int parity = next % 2;
            return thread;
        }

        // Decodes an obfuscated character array and stores the resulting string in result[0].
        private static void decodeChars(char[] input, char[] keySource, int offset, char[] saltSource, char keyMask, Object[] result) {
            int unused = 2 % 2;
            // The state carries the loop position and a current value, which the reflected update
            // call writes and which is later stored into the key.
            CipherState state = new CipherState();
            int keyLength = keySource.length;
            char[] key = new char[keyLength];
            int saltLength = saltSource.length;
            char[] salt = new char[saltLength];
            // The key and salt are mutated per character, so copies keep the caller's arrays
            // unchanged.
            System.arraycopy(keySource, 0, key, 0, keyLength);
            System.arraycopy(saltSource, 0, salt, 0, saltLength);
            // keyMask and offset perturb the copied key and salt, so the same sources yield
            // different output for different arguments.
            key[0] ^= keyMask;
            salt[2] += (char) offset;
            int length = input.length;
            char[] text = new char[length];
            state.position = 0;
            // Produces one output character per input character, advancing state.position at the
            // end of each iteration.
            while (state.position < length) {
                int step = decodeStep + 23;
                decodeStepNext = step % 128;
                int stepParity = step % 2;
                try {
                    // ReflectionCache.methods caches resolved Method objects by integer id, so
                    // class loading and getMethod run only on first use. The shifts by 16 reduce
                    // values under 65536 to 0.
                    Object saltIndexMethod = ReflectionCache.methods.get(-1010293658);
                    if (saltIndexMethod == null) {
                        saltIndexMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, saltIndexMethod);
                    }
                    // saltIndex and keyIndex index the salt and key arrays, so the reflected
                    // methods must return in-range values.
                    int saltIndex = (Integer) ((Method) saltIndexMethod).invoke(null, new Object[]{state});
                    Object keyIndexMethod = ReflectionCache.methods.get(-1221644571);
                    if (keyIndexMethod == null) {
                        keyIndexMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, keyIndexMethod);
                    }
                    int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, new Object[]{state});
                    // Indexing by position % 4 requires a key of at least four characters whenever
                    // input is non-empty.
                    int keyProduct = key[state.position % 4] * 32718;
                    char saltChar = salt[saltIndex];
                    // The argument order (state, keyProduct, saltChar) matches the (Object, int,
                    // int) signature resolved below.
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) saltChar;
                    updateArgs[1] = keyProduct;
                    updateArgs[0] = state;
                    Object updateMethod = ReflectionCache.methods.get(2000121538);
                    if (updateMethod == null) {
                        // Both indexOf calls search an empty string and return -1, so the first
                        // two arguments are 0 and 54145.
                        updateMethod = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (54144 - TextUtils.indexOf("", '0')), MotionEvent.axisFromString("") + 12))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                    int mixedKey = key[keyIndex] * 32718;
                    char saltValue = salt[saltIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) saltValue;
                    mixArgs[0] = mixedKey;
                    Object mixMethod = ReflectionCache.methods.get(600798867);
                    if (mixMethod == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction of 0 is 0.0, so the sign term is 0. The digit '0' has
                        // no mirror, so getMirror returns it (48), giving 54145. indexOf("", "",
                        // 0, 0) is 0, giving 11.
                        mixMethod = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) (54193 - AndroidCharacter.getMirror('0')),
                                11 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, mixMethod);
                    }
                    char mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // The mix reads key[keyIndex] before this slot is overwritten, so these two
                    // stores must follow it; each character then depends on all earlier ones.
                    salt[keyIndex] = mixedChar;
                    key[keyIndex] = state.current;
                    // The output is the input XOR the updated key char XOR the three unmasked
                    // keys, truncated to its low 16 bits.
                    text[state.position] = (char) (int) (input[state.position] ^ key[keyIndex] ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    state.position++;
                    int nextStep = decodeStepNext + 123;
                    decodeStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original;
                    // other throwables are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        rethrow(cause);
                    }
                    rethrow(e);
                }
            }
            String decoded = new String(text);
            int step = decodeStep + 81;
            decodeStepNext = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // The decoded string is handed back through the one-element array.
            result[0] = decoded;
        }

        // Throws the given throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
            // The cast is erased at runtime, so a checked exception passes through without a
            // throws clause.
            throw (T) throwable;
        }

        static void initKeys() {
            keyLong = -1881291483650439746L;
            keyInt = -166967874;
            keyChar = '\u7b32';
        }
    });

    @Override
    public final void execute(Runnable runnable) {
        // The task runs on one of the pool's four named threads.
        executor.execute(runnable);
    }

    @Override
    public final void postToMain(Runnable runnable) {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check stops two racing threads from both creating a handler.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createMainHandler(Looper.getMainLooper());
                }
            }
        }
        // Queues the runnable on the main looper; post's boolean result is not used.
        mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        // The main looper's thread is compared by identity with the calling thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    // Creates an asynchronous handler, falling back to a plain one when the hidden constructor is unavailable.
    private static Handler createMainHandler(Looper mainLooper) {
        // Handler.createAsync exists from SDK 28, and it is reached only through this branch.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsyncHandler(mainLooper);
        }
        Handler handler = null;
        try {
            // The (Looper, Callback, boolean) constructor with true creates an asynchronous
            // handler, whose messages are not held back by synchronization barriers.
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                    Looper.class,
                    Handler.Callback.class,
                    boolean.class
            );
            handler = constructor.newInstance(mainLooper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // Still null if any reflective step threw one of the caught exceptions.
        if (handler == null) {
            handler = new Handler(mainLooper);
        }
        return handler;
    }

    /**
     * Keeps the createAsync reference in its own class, touched only from the SDK 28 branch.
     */
    static class HandlerFactory {
        public static Handler createAsyncHandler(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
