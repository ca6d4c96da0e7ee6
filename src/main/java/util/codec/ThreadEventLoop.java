/*
 * Keeps one TaskQueue per thread in a ThreadLocal: getEventLoop returns the calling thread's queue
 * and, on first use, creates a ThreadHolder bound to the current thread; setEventLoop installs a
 * given queue and resetEventLoop clears the slot. The static block sets key through initKey,
 * decodes a character array with decodeString, builds a StringKey from the text, and only then
 * creates the ThreadLocal, so key must be set before decodeString runs. Static counters are
 * stepped modulo 128 by each method, and their parity chooses between branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ThreadEventLoop {
    /**
     * The single instance, created in the static block after initKey.
     */
    public static final ThreadEventLoop INSTANCE;
    /**
     * Assigned last in the static block; each thread sees only its own TaskQueue, or null until
     * getEventLoop or setEventLoop fills the slot.
     */
    private static final ThreadLocal<TaskQueue> eventLoop;
    /**
     * XORed with a fixed constant to form the mask applied to every decoded word; written only by
     * initKey.
     */
    private static long key;
    /**
     * Counters stepped by fixed amounts modulo 128 by every method; their parity picks branches.
     */
    private static int stateIndex = 0;
    private static int stateSeed   = 1;
    private static int seedOffset       = 0;
    private static int state   = 1;

    /** Decodes the obfuscated characters in {@code data} and stores the result in {@code outputHolder[0]}. */
    private static void decodeString(char[] data, int keyValue, Object[] outputHolder) {
        // Any Throwable, checked or not, leaves through rethrowUnchecked unchanged.
        try {
            // SizePair carries the loop index in first and keyValue in second; both reflective
            // methods receive it, and neither loop advances first itself.
            SizePair decryptState = new SizePair();
            decryptState.second = keyValue;
            int totalWords = data.length;
            long[] decodedWords = new long[totalWords];
            // The first pass turns each char into a long with a cached reflective method that is
            // given the char code and the state, then applies the mask.
            decryptState.first = 0;
            int localStateIndex = stateSeed;
            localStateIndex += 99; stateIndex = localStateIndex % 128; localStateIndex %= 2;
            while (decryptState.first < data.length) {
                int wordIndex = decryptState.first;
                char currentChar = data[decryptState.first];
                long decodedWord;
                try {
                    Object[] invocationArgs3 = new Object[]{(int) currentChar, decryptState, decryptState};
                    Object cachedMethodObj2 = ReflectionCache.cache.get(1805159722);
                    if (cachedMethodObj2 == null) {
                        int classIndex = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        char classSeed = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        cachedMethodObj2 = ((Class<?>) ReflectionCache.findClass(
                            classIndex,
                            classSeed,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10
                        )).getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, cachedMethodObj2);
                    }
                    decodedWord = (Long) ((Method) cachedMethodObj2).invoke(null, invocationArgs3);
                }
                catch (Throwable throwable2) {
                    Throwable cause = throwable2.getCause();
                    // Method.invoke wraps failures, so the cause is rethrown when present and the
                    // called method's own exception surfaces.
                    if (cause != null) throw cause;
                    throw throwable2;
                }
                // The mask is the same for every word, because key changes only in initKey.
                decodedWords[wordIndex] = decodedWord ^ (key ^ 0x827af114ba35298fL);
                try {
                    Object[] invocationArgs2 = new Object[]{decryptState, decryptState};
                    Object cachedMethodObj = ReflectionCache.cache.get(-463661606);
                    if (cachedMethodObj == null) {
                        cachedMethodObj = ((Class<?>) ReflectionCache.findClass(
                            ViewConfiguration.getLongPressTimeout() >> 16,
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11
                        )).getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedMethodObj);
                    }
                    ((Method) cachedMethodObj).invoke(null, invocationArgs2);
                }
                catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }
            }
            // The second pass keeps the low 16 bits of each word as a char, in order from index 0,
            // so the text has the same length as data.
            char[] decodedChars = new char[totalWords];
            decryptState.first = 0;
            while (decryptState.first < data.length) {
                // The parity of stateIndex plus 95 picks the branch; stateSeed is rewritten here
                // but stateIndex is not, so the same branch repeats on every pass. In the static
                // block call, stateSeed starts at 1, so stateIndex becomes 100 and 195 is odd,
                // which selects the lower branch.
                int localState = stateIndex + 95;
                stateSeed = localState % 128;
                if (localState % 2 == 0) {
                    decodedChars[decryptState.first] = (char) decodedWords[decryptState.first];
                    try {
                        Object[] invocationArgs = new Object[]{decryptState, decryptState};
                        Object cachedMethodObj = ReflectionCache.cache.get(-463661606);
                        if (cachedMethodObj == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int classIndex = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                            char classSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            cachedMethodObj = ((Class<?>) ReflectionCache.findClass(
                                classIndex,
                                classSeed,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11
                            )).getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, cachedMethodObj);
                        }
                        ((Method) cachedMethodObj).invoke(null, invocationArgs);
                    }
                    catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) throw cause;
                        throw throwable;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                decodedChars[decryptState.first] = (char) decodedWords[decryptState.first];
                try {
                    Object[] invocationArgs = new Object[]{decryptState, decryptState};
                    Object cachedMethodObj = ReflectionCache.cache.get(-463661606);
                    if (cachedMethodObj == null) {
                        int classIndex = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        char classSeed = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cachedMethodObj = ((Class<?>) ReflectionCache.findClass(
                            classIndex,
                            classSeed,
                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        )).getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, cachedMethodObj);
                    }
                    ((Method) cachedMethodObj).invoke(null, invocationArgs);
                }
                catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }
            }
            // The result reaches the caller only through outputHolder[0].
            outputHolder[0] = new String(decodedChars);
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ThreadEventLoop() {}

    public static TaskQueue getEventLoop() {
        // seedOffset is still 0 after the static block, so the first call computes 107, which is
        // odd and skips the throwing branch; after a ThreadHolder is created, seedOffset becomes
        // (107 + 91) % 128 = 70.
        int nextState = seedOffset;
        nextState += 107;
        state = nextState % 128;
        if (nextState % 2 == 0) {
            TaskQueue cachedLoop = eventLoop.get();
            ((Object) null).hashCode();
            throw null;
        }
        ThreadLocal<TaskQueue> holder = eventLoop;
        TaskQueue existing = holder.get();
        // The first call on a thread creates a ThreadHolder for that thread and stores it, so
        // later calls on the same thread return that object until resetEventLoop or setEventLoop
        // replaces it.
        if (existing == null) {
            ThreadHolder newHolder = new ThreadHolder(Thread.currentThread());
            holder.set(newHolder);
            existing = newHolder;
            nextState = state + 91;
            seedOffset = nextState % 128;
            nextState %= 2;
        }
        return existing;
    }

    /**
     * Clearing the slot makes the next getEventLoop on this thread create a fresh ThreadHolder.
     */
    public static void resetEventLoop() {
        int currentState = seedOffset;
        currentState += 13;
        state = currentState % 128;
        currentState %= 2;
        eventLoop.set(null);
        currentState = state;
        currentState += 87;
        seedOffset = currentState % 128;
        currentState %= 2;
    }

    /**
     * Both parity branches store the given queue for the calling thread before anything else
     * happens; passing null empties the slot, just as resetEventLoop does.
     */
    public static void setEventLoop(TaskQueue loop) {
        int currentState = seedOffset;
        currentState += 11;
        state = currentState % 128;
        if (currentState % 2 == 0) {
            eventLoop.set(loop);
            ((Object) null).hashCode();
            throw null;
        }
        eventLoop.set(loop);
        currentState = state;
        currentState += 89;
        seedOffset = currentState % 128;
        if (currentState % 2 != 0) {
            throw null;
        }
    }

    /**
     * Must run before decodeString, which reads key for its mask.
     */
    static void initKey() {
        key = -3351790663593892468L;
    }

    static {
        // initKey runs first because decodeString below depends on key.
        state   = 1;
        initKey();
        INSTANCE = new ThreadEventLoop();
        String decodedString = null;
        char[] encodedData = {'\ucc57', '\u3b80', '\u23a7', '\u2ba7', '\u13ce', '\u1bf0', '\u03cd', '\u0b01', '\u7338', '\u7b21', '\u6341', '\u6b5f', '\u5371', '\u5a89', '\u42b7', '\u4ab2', '\ub2ff', '\ubaf7', '\ua2ea', '\uaa02'};
        int seedValue = 63467 - Color.red(0);
        Object[] outputHolder = new Object[1];
        decodeString(encodedData, seedValue, outputHolder);
        decodedString = ((String) outputHolder[0]).intern();
        new StringKey(decodedString);
        // eventLoop is assigned only after the decode, so nothing earlier in this block may use
        // the event-loop methods.
        eventLoop = new ThreadLocal<>();
        int localState = seedOffset;
        localState += 19;
        state = localState % 128;
        if (localState % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The cast to a type parameter lets a checked exception be thrown from a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
