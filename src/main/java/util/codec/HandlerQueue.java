/*
 * Runs Runnables on one background HandlerThread shared through a lazily created singleton,
 * starting the thread on demand and stopping it when a reference count falls back to zero.
 * executeLocked raises refCount and then goes through runOnHandler to postRunnable. postRunnable
 * holds the shared lock while it calls ensureStarted to build the thread and its Handler, then
 * posts. release lowers the count and calls stopThread at zero. execute posts without touching the
 * count, so it needs the thread already running or a positive count. The thread name and the error
 * text come from decode, which reads the static alphabet and key that initKeys sets in the static
 * initializer.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * A {@link HandlerQueue} wraps a single background thread and dispatches
 * all requested runnables onto that single thread.
 *
 */
final class HandlerQueue {
    /**
     * Rolling counters that decode advances on each round and keeps within 0 to 127 through % 128;
     * in this class their parity never changes what decode produces.
     */
    private static int decodeTick;
    private static int decodeTock = 1;
    private static HandlerQueue instance;
    /**
     * callTock and callTick are a second pair of counters of the same kind, advanced by the static
     * initializer and by get.
     */
    private static int callTock = 1;
    /**
     * key and alphabet are filled by initKeys and read by decode, which passes each through a
     * reflectively resolved conversion before use, so they must be set before the first decode.
     */
    private static char key;
    private static char[] alphabet;
    private static int callTick;

    /**
     * handler and thread are created together in ensureStarted and cleared together in stopThread,
     * both under lock, so a non-null handler means the thread has been started with its looper.
     */
    private Handler handler;
    private HandlerThread thread;

    /**
     * Counts executeLocked calls not yet matched by release; a new thread can only be started
     * while it is positive, and release stops the thread when it reaches zero.
     */
    private int refCount = 0;

    /**
     * Monitor guarding handler, thread and refCount; every method that reads or writes them
     * synchronizes on it, and postRunnable entering ensureStarted while already holding it works
     * because Java monitors are reentrant.
     */
    private final Object lock = new Object();

    static {
        // Must run first: decode below reads alphabet and key, which stay unset until initKeys
        // assigns them.
        initKeys();
        char[] encoded = {};
        int length = 12 - KeyEvent.getDeadChar(0, 0);
        byte shift = (byte) (46 - TextUtils.lastIndexOf("", '0', 0));
        Object[] result = new Object[1];
        decode(encoded, length, shift, result);
        String decoded = (String) result[0];
        // callTock starts at 1, so on class load round is 116, callTick becomes 116 and the odd
        // branch below is not entered.
        int round = callTock + 115;
        callTick = round % 128;
        if (round % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shared entry used by execute and executeLocked; selector, inverse and identity are accepted
     * but not read, and params must hold the HandlerQueue at index 0 and the Runnable at index 1
     * for postRunnable.
     */
    public static Object runOnHandler(Object[] params, int selector, int inverse, int identity) {
        return postRunnable(params);
    }

    /**
     * Returns one shared instance, creating it on the first call; the counter updates around it do
     * not affect the result, and the new instance has no thread until the first post starts one.
     */
    public static HandlerQueue get() {
        int zero = 2 % 2;
        int round = callTick + 17;
        callTock = round % 128;
        int parity = round % 2;
        if (instance == null) {
            instance = new HandlerQueue();
            int step = callTick + 9;
            callTock = step % 128;
            int stepParity = step % 2;
        }
        return instance;
    }

    private HandlerQueue() {
        // forbidden
    }

    /**
     * Holding the queue's lock across start and post means stopThread cannot clear handler between
     * ensureStarted returning and post running.
     */
    private static Object postRunnable(Object[] params) {
        HandlerQueue queue = (HandlerQueue) params[0];
        Runnable runnable = (Runnable) params[1];
        synchronized (queue.lock) {
            queue.ensureStarted();
            queue.handler.post(runnable);
        }
        return null;
    }

    /**
     * Ensures the handler is loaded, loading it if necessary.
     */
    private void ensureStarted() {
        synchronized (lock) {
            if (handler == null) {
                // With no running thread a positive count is required, so a plain execute before
                // any executeLocked, or after the last release, fails here with
                // IllegalStateException instead of starting a thread.
                if (refCount <= 0) {
                    char[] encoded = {};
                    int length = Color.alpha(0) + 24;
                    byte shift = (byte) (-16777160 - Color.rgb(0, 0, 0));
                    Object[] result = new Object[1];
                    decode(encoded, length, shift, result);
                    // intern returns the canonical pooled instance of the decoded text; the thread
                    // name below is handled the same way.
                    String message = ((String) result[0]).intern();
                    throw new IllegalStateException(message);
                }
                char[] encoded = {};
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 12;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte shift = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47);
                Object[] result = new Object[1];
                decode(encoded, length, shift, result);
                String name = ((String) result[0]).intern();
                thread = new HandlerThread(name);
                // start must come before getLooper, which returns null for a thread that is not
                // alive and otherwise blocks until the new thread has prepared its Looper, so the
                // Handler is bound to the background looper and not the caller's.
                thread.start();
                Looper looper = thread.getLooper();
                handler = new Handler(looper);
            }
        }
    }

    /**
     * Stops the thread and sets all members to null, maintaining
     * thread safety.
     */
    private void stopThread() {
        // Reached only from release when refCount hits zero; quit ends the looper, and nulling
        // both fields lets the next ensureStarted build a fresh thread and handler.
        synchronized (lock) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    protected final void release() {
        synchronized (lock) {
            // Must pair with one executeLocked. Two executeLocked calls give a count of 2; the
            // first release leaves 1 and the thread keeps running, the second reaches 0 and stops
            // it. A release with the count already at 0 takes it to -1 and stops nothing.
            if (--refCount == 0) {
                stopThread();
            }
        }
    }

    protected final void executeLocked(final Runnable runnable) {
        synchronized (lock) {
            // The count is raised before posting so the refCount check in ensureStarted passes
            // even when no thread exists yet; the caller now owns one reference and must call
            // release later.
            ++refCount;
            runOnHandler(new Object[] { this, runnable }, -1539870943, 1539870943, System.identityHashCode(this));
        }
    }

    // Decodes an encoded string; the text is stored in result[0].
    private static void decode(char[] encoded, int length, byte shift, Object[] result) {
        // Work runs inside a labelled block: a failing reflective call records its Throwable and
        // breaks out, and the code after the block unwraps and rethrows it; the normal path stores
        // the text and returns before that point.
        try {
            int zero = 2 % 2;
            // state is handed to the reflective helpers, and its right, top, depth and bottom
            // fields are read after they return to choose the output characters.
            CipherState state = new CipherState();
            char[] table = HandlerQueue.alphabet;
            Throwable failure;
            decoding: {
                // The alphabet is copied char by char through the one-int conversion method into a
                // new array, leaving the static table unchanged; both parity branches allocate the
                // same way.
                if (table != null) {
                    int round = decodeTick + 67;
                    decodeTock = round % 128;
                    int size;
                    char[] mapped;
                    if (round % 2 == 0) {
                        size = table.length;
                        mapped = new char[size];
                    } else {
                        size = table.length;
                        mapped = new char[size];
                    }
                    for (int index = 0; index < size; index++) {
                        int step = decodeTock + 111;
                        decodeTick = step % 128;
                        int parity = step % 2;
                        char entry = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            // The conversion method is looked up once and cached in
                            // ReflectionCache.methods under a fixed key; ScaleFitter uses the same
                            // key, so whichever class resolves it first supplies it to both.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                                        (char) (54193 - AndroidCharacter.getMirror('0')),
                                        59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                // The key char goes through the same conversion; its result keyValue is the row
                // width used by every index below, as row * keyValue + column.
                char seed = HandlerQueue.key;
                char keyValue;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1, (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // Characters are handled in pairs; for an odd length the last one has no partner
                // and is only reduced by shift. Length 5 gives pairedLength 4, and index 4 is
                // finished here.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.topLeft = 0;
                    int round = decodeTock + 37;
                    decodeTick = round % 128;
                    int parity = round % 2;
                    while (state.topLeft < pairedLength) {
                        state.topRight = encoded[state.topLeft];
                        state.generate = encoded[state.topLeft + 1];
                        // A pair of two equal characters is not looked up in the table; each is
                        // simply reduced by shift.
                        if (state.topRight == state.generate) {
                            decoded[state.topLeft] = (char) (state.topRight - shift);
                            decoded[state.topLeft + 1] = (char) (state.generate - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                // This 13-argument helper receives state and keyValue and returns
                                // a value that is compared with state.bottom to choose one of the
                                // three mapping cases below.
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.indexOf("", '0', 0, 0);
                                    float distance = PointF.length(0.0F, 0.0F);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex,
                                            (char) (54145 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 10))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // First case: the index for the first character comes from a second
                            // reflective helper, while the second character is read directly at
                            // state.top * keyValue + state.bottom.
                            if (column == state.bottom) {
                                int step = decodeTick + 49;
                                decodeTock = step % 128;
                                int stepParity = step % 2;
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                                (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int second = state.top * keyValue + state.bottom;
                                decoded[state.topLeft] = table[index];
                                decoded[state.topLeft + 1] = table[second];
                            } else if (state.right == state.top) {
                                int step = decodeTick + 123;
                                decodeTock = step % 128;
                                int stepParity = step % 2;
                                // Same-row case: both columns step back by one, wrapping modulo
                                // keyValue; adding keyValue - 1 instead of subtracting 1 keeps the
                                // value non-negative, so with keyValue 5 a column of 0 becomes 4
                                // and 3 becomes 2.
                                state.depth = (state.depth + keyValue - 1) % keyValue;
                                state.bottom = (state.bottom + keyValue - 1) % keyValue;
                                int first = state.right * keyValue + state.depth;
                                int second = state.top * keyValue + state.bottom;
                                decoded[state.topLeft] = table[first];
                                decoded[state.topLeft + 1] = table[second];
                            } else {
                                int first = state.right * keyValue + state.bottom;
                                int second = state.top * keyValue + state.depth;
                                decoded[state.topLeft] = table[first];
                                decoded[state.topLeft + 1] = table[second];
                            }
                        }
                        state.topLeft += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    int step = decodeTock + 83;
                    decodeTick = step % 128;
                    int parity = step % 2;
                    // The final pass XORs every character, including a lone last one and
                    // equal-pair ones, with the fixed mask 0x359a.
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps an exception thrown by the called method and keeps the real one
            // as its cause, so the cause is rethrown when present and the caught Throwable
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    static void initKeys() {
        // Sets the table and key that decode reads; it runs from the static initializer before any
        // decode call, and an empty alphabet is converted into an empty array.
        alphabet = new char[]{};
        key = '\u67e8';
    }

    protected final void execute(final Runnable runnable) {
        // Posts without changing refCount, so the caller holds no reference and must not call
        // release for it; if no thread is running and no executeLocked reference is held,
        // ensureStarted throws.
        runOnHandler(new Object[] { this, runnable }, -1539870943, 1539870943, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves without
        // a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(error) so the compiler sees the path end.
        throw (T) thrown;
    }
}
