/*
 * Keeps a callback pending on a Handler so that it runs after five minutes without activity, while
 * a broadcast receiver turns that countdown on or off from an integer extra carried by one system
 * broadcast. start() registers the receiver and then calls activity(), which clears every message
 * on the handler and reposts the callback only while enabled is true; cancel() clears the handler
 * and unregisters. The receiver posts its on/off change back onto the same handler, where
 * setEnabled stores the flag and restarts the countdown. The intent action, the extra key and the
 * Context class and method names used for registering are all built at runtime by static helpers,
 * which call methods found by reflection and cached in ReflectionCache.methods. Static counters
 * kept modulo 128 are advanced on most calls and are shared by every instance of the class.
 */
package com.google.zxing.client.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;
import util.codec.ScanRegion;
import util.codec.SizePair;

/**
 * 闲置计时器，在指定闲置时间后关闭应用
 */
public final class InactivityTimer {

    /**
     * Counter advanced by decodeString, stored modulo 128 and paired with decodeState; each side
     * is written from the other plus a constant.
     */
    private static int decodeCounter;

    private static int decodeState = 1;

    /**
     * Source table for decodeChars; each entry is passed through a reflective mapping into a fresh
     * copy before use, so this array itself is never rewritten after initAlphabet sets it.
     */
    private static char[] alphabet;

    /**
     * Input for decodeString, which reads a run of count characters from it, starting at the chunk
     * it is given.
     */
    private static char[] cipherChars;

    /**
     * Passed through the same reflective mapping as the alphabet; the mapped value becomes the row
     * width in decodeChars, used both as the multiplier in row * width + column and as the modulus
     * for column wraparound.
     */
    private static char xorKey;

    /**
     * Passed unchanged as the third argument of the per-character reflective call in decodeString.
     */
    private static long cipherSeed;

    /**
     * Counter shared by the instance and static helpers of the timer; each method adds its own
     * constant to one of callCounter or callState and stores the sum modulo 128 in the other.
     */
    private static int callCounter = 1;

    private static int callState;

    /**
     * Context whose register and unregister methods are reached by reflection; the same context
     * must be used for both calls.
     */
    private final Context mContext;

    /**
     * Runnable posted by activity() and run on the handler's thread once five minutes pass without
     * another activity() or cancel().
     */
    private Runnable callback;

    /**
     * Starts false, so until the receiver's posted change calls setEnabled(true), activity() only
     * clears the handler and schedules nothing.
     */
    private boolean enabled;

    /**
     * Shared queue for both the inactivity callback and the receiver's posted on/off changes, so
     * clearing it removes both kinds of message.
     */
    private Handler handler;

    /**
     * Guards registerReceiver and unregisterReceiver against double calls, and tells setEnabled
     * whether a broadcast change should restart the countdown.
     */
    private boolean registered = false;

    /**
     * One receiver per timer; the same object must be passed to register and to unregister for the
     * unregister call to find it.
     */
    private final BroadcastReceiver powerStatusReceiver = new PowerStatusReceiver();

    static {
        // Both tables must be filled before decodeString runs a few lines below, since it reads
        // cipherChars and cipherSeed.
        initAlphabet();
        initCipherChars();
        int offset = Color.alpha(0);
        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length = TextUtils.indexOf("", "", 0) + 15;
        Object[] result = new Object[1];
        // The string comes back through the one-element array; decodeString writes result[0] only
        // when it finishes without throwing.
        decodeString(offset, key, length, result);
        String decoded = (String) result[0];
        int next = callCounter + 51;
        callState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Takes the timer from args[0] and hands the whole array on; the three int arguments are not
     * read by clearCallbacks.
     */
    public static Object invokeClearCallbacks(Object[] args, int first, int second, int hash) {
        return clearCallbacks(args);
    }

    /**
     * Lets the inner receiver reach the private handler so it can post its on/off change onto the
     * handler's thread instead of acting on the broadcast thread.
     */
    static Handler handlerOf(InactivityTimer timer) {
        int parity = 2 % 2;
        int next = callCounter + 49;
        int state = next % 128;
        callState = state;
        int branch = next % 2;
        Handler result = timer.handler;
        if (branch != 0) {
            int fault = 16 / 0;
        }
        state += 107;
        callCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Entry point of the Runnable the receiver posts; it forwards the flag to setEnabled, which
     * runs on the handler's thread.
     */
    static void applyPowerState(InactivityTimer timer, boolean enable) {
        int parity = 2 % 2;
        int next = callState + 119;
        callCounter = next % 128;
        int branch = next % 2;
        timer.setEnabled(enable);
        if (branch == 0) {
            int fault = 15 / 0;
        }
    }

    /**
     * @param context  上下文
     * @param callback 关闭回调
     */
    public InactivityTimer(Context context, Runnable callback) {
        // Kept for the reflective register and unregister calls made by start() and cancel().
        mContext = context;
        this.callback = callback;
        // The no-argument Handler binds to the Looper of the constructing thread, so the timer
        // must be built on a thread that has one (the main thread does); the callback and the
        // receiver's updates then run on that thread.
        handler = new Handler();
    }

    /**
     * 重置计时器
     */
    public final void activity() {
        int parity = 2 % 2;
        int next = callCounter + 49;
        callState = next % 128;
        if (next % 2 != 0) {
            resetHandler();
            ((Object) null).hashCode();
            throw null;
        }
        // Removes every pending message on the handler, not only callback, before deciding whether
        // to post again, so repeated calls never leave more than one countdown queued; it also
        // drops any on/off change the receiver posted but that has not yet run.
        resetHandler();
        if (enabled) {
            // 5 * 60 * 1000 = 300000 ms, five minutes; postDelayed counts on the uptime clock, so
            // time spent in deep sleep does not move the countdown forward.
            handler.postDelayed(callback, 5 * 60 * 1000);
            int after = callCounter + 107;
            callState = after % 128;
            int afterBranch = after % 2;
        }
    }

    /**
     * 开始
     */
    public final void start() {
        int parity = 2 % 2;
        int next = callState + 37;
        callCounter = next % 128;
        int branch = next % 2;
        // Registering first sets registered to true, so any broadcast arriving afterwards passes
        // through setEnabled into activity() and restarts the countdown.
        registerReceiver();
        // Schedules the callback at once when already enabled; on a first start enabled is still
        // false, so this only clears the handler.
        activity();
        int after = callCounter + 107;
        callState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * 取消
     */
    public final void cancel() {
        int parity = 2 % 2;
        int next = callState + 33;
        callCounter = next % 128;
        if (next % 2 == 0) {
            resetHandler();
            unregisterReceiver();
            ((Object) null).hashCode();
            throw null;
        }
        // Clearing first keeps the callback from firing after cancel returns; any on/off change
        // already posted by the receiver is dropped as well.
        resetHandler();
        // Returns early when not registered, so cancel can be called twice, or before start,
        // without a second unregister.
        unregisterReceiver();
    }

    /**
     * Decodes an obfuscated string from the cipher table into result[0].
     */
    private static void decodeString(int chunk, char keyChar, int count, Object[] result) {
        try {
            int parity = 2 % 2;
            // options.timeoutMs serves as the loop index for both passes; it is reset to zero
            // before each pass.
            ScanOptions options = new ScanOptions();
            // Holds one long per output character between the first pass, which computes them, and
            // the second, which narrows them to char.
            long[] seedValues = new long[count];
            options.timeoutMs = 0;
            while (true) {
                Throwable error;
                decode: {
                    // The first pass ends once the index reaches count; with count of zero it goes
                    // straight to the second pass and the result is an empty string.
                    if (options.timeoutMs >= count) {
                        char[] charSequence = new char[count];
                        options.timeoutMs = 0;
                        while (true) {
                            // The second pass ends the same way; result[0] is set only here, after
                            // every character has been stored.
                            if (options.timeoutMs >= count) {
                                result[0] = new String(charSequence);
                                return;
                            }
                            int next = decodeCounter + 47;
                            decodeState = next % 128;
                            int branch = next % 2;
                            // Narrowing keeps only the low 16 bits of the computed long as the
                            // character.
                            charSequence[options.timeoutMs] = (char) (int) seedValues[options.timeoutMs];
                            try {
                                Object[] args = {options, options};
                                // Each reflective method is looked up once, keyed by an int in
                                // ReflectionCache.methods, and reused on later calls; the
                                // loadClass arguments are needed only on the first call for a key.
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    int size = View.MeasureSpec.getSize(0);
                                    char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(size, classKey,
                                            12
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        int next = decodeState + 53;
                        decodeCounter = next % 128;
                        if (next % 2 != 0) {
                            int index = options.timeoutMs;
                            char cipherChar = cipherChars[chunk >>> options.timeoutMs];
                            long charValue;
                            try {
                                Object[] args = {(int) cipherChar};
                                Object method = ReflectionCache.methods.get(-61670173);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61670173, method);
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps the callee's exception in an
                                // InvocationTargetException; rethrowing the cause lets callers see
                                // the original exception rather than the wrapper.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Each character's value depends on its position, the shared
                            // cipherSeed and keyChar, passed together with the mapped character in
                            // that order as four arguments.
                            long position = options.timeoutMs;
                            long seed = cipherSeed;
                            long decodedValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyChar;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = charValue;
                                Object method = ReflectionCache.methods.get(1857306722);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                            (char) (Color.green(0) + 54145),
                                            Color.green(0) + 11))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methods.put(1857306722, method);
                                }
                                decodedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Stored at the index taken before the advancing call, so the value
                            // lands in the slot for this character even though the index then
                            // moves.
                            seedValues[index] = decodedValue;
                            try {
                                Object[] args = {options, options};
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                            11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Same per-character steps as the branch above: map the table character,
                        // combine it with position, seed and key, store it, then advance the
                        // index.
                        int index = options.timeoutMs;
                        char cipherChar = cipherChars[chunk + options.timeoutMs];
                        long charValue;
                        try {
                            Object[] args = {(int) cipherChar};
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                int classOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classOffset,
                                        (char) (54145
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            // The mapped result comes back boxed as a Long and is unboxed here;
                            // any failure goes to the shared handler below instead of being
                            // rethrown in place.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        long position = options.timeoutMs;
                        long seed = cipherSeed;
                        long decodedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyChar;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        KeyEvent.normalizeMetaState(0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The computed value waits in seedValues until the second pass turns it
                        // into a character.
                        seedValues[index] = decodedValue;
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                        (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returning to the top of the loop re-tests the index against count,
                            // so the first pass repeats until every position is filled.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Reached only by a break out of the labelled block; the exception's cause, when
                // present, is rethrown in place of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective calls leave this method even though it
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reverses registerReceiver by calling, through reflection, a Context method that takes the
     * receiver.
     */
    private void unregisterReceiver() {
        try {
            int parity = 2 % 2;
            int next = callCounter + 109;
            int state = next % 128;
            callState = state;
            if (next % 2 != 0) {
                boolean wasRegistered = this.registered;
                int fault = 29 / 0;
                if (!wasRegistered) {
                    return;
                }
            } else if (!this.registered) {
                return;
            }
            // Read only after the registered check, so an unregistered timer never touches the
            // context.
            Context context = mContext;
            BroadcastReceiver receiver = powerStatusReceiver;
            state += 81;
            callCounter = state % 128;
            int branch = state % 2;
            // Unregisters through reflection; class and method names are decoded at runtime
            try {
                Object[] args = {receiver};
                char[] classChars = {};
                int classLength = TextUtils.indexOf("", '0', 0) + 24;
                byte classKey = (byte) (10 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] className = new Object[1];
                decodeChars(classChars, classLength, classKey, className);
                // Both the class name and the method name are produced by decodeChars, then
                // resolved with Class.forName and getMethod, and the method is invoked on mContext
                // with the receiver as its only argument.
                Class<?> contextClass = Class.forName((String) className[0]);
                char[] methodChars = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int methodLength = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                byte methodKey = (byte) (124 - Color.blue(0));
                Object[] methodName = new Object[1];
                decodeChars(methodChars, methodLength, methodKey, methodName);
                // getMethod finds only public methods, including inherited ones, so the name built
                // above must name a public method taking a single BroadcastReceiver.
                contextClass.getMethod((String) methodName[0], BroadcastReceiver.class).invoke(context, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Cleared only after the reflective call returns; if it throws, registered stays true
            // and a later cancel tries again.
            this.registered = false;
            int after = callState + 51;
            callCounter = after % 128;
            int afterBranch = after % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Registers the receiver for one runtime-built action; does nothing when already registered,
     * so repeated start() calls add no second registration.
     */
    private void registerReceiver() {
        try {
            int parity = 2 % 2;
            int next = callCounter + 21;
            callState = next % 128;
            int branch = next % 2;
            if (!registered) {
                Context context = mContext;
                BroadcastReceiver receiver = powerStatusReceiver;
                float complexToFloat = TypedValue.complexToFloat(0);
                int actionChunk = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char actionKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int actionLength = 37 - Color.red(0);
                Object[] decoded = new Object[1];
                // The action text is built from cipherChars with its own start, key and length,
                // and interned before use.
                decodeString(actionChunk, actionKey, actionLength, decoded);
                String action = ((String) decoded[0]).intern();
                // The filter matches that single action, so onReceive only sees intents carrying
                // it, while onReceive still checks the action itself.
                IntentFilter filter = new IntentFilter(action);
                int step = callState + 9;
                callCounter = step % 128;
                if (step % 2 == 0) {
                    int remainder = 3 % 4;
                }
                // Registers through reflection; class and method names are decoded at runtime
                try {
                    Object[] args = {receiver, filter};
                    char[] classChars = {};
                    int classLength = 22 - ImageFormat.getBitsPerPixel(0);
                    byte classKey = (byte) (10 - View.MeasureSpec.getSize(0));
                    Object[] className = new Object[1];
                    decodeChars(classChars, classLength, classKey, className);
                    // Same pattern as in unregisterReceiver, but the looked-up method takes a
                    // BroadcastReceiver and an IntentFilter and receives the receiver and the
                    // filter.
                    Class<?> contextClass = Class.forName((String) className[0]);
                    char[] methodChars = {};
                    int methodLength = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte methodKey = (byte) (20 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Object[] methodName = new Object[1];
                    decodeChars(methodChars, methodLength, methodKey, methodName);
                    contextClass.getMethod((String) methodName[0], BroadcastReceiver.class, IntentFilter.class)
                            .invoke(context, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Set only after registration succeeds, so a failed call can be retried by the
                // next start().
                registered = true;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static so it can be reached through invokeClearCallbacks; the timer comes from args[0] and
     * the method always returns null.
     */
    private static Object clearCallbacks(Object[] args) {
        InactivityTimer timer = (InactivityTimer) args[0];
        int parity = 2 % 2;
        int next = callCounter + 55;
        callState = next % 128;
        int branch = next % 2;
        // A null token removes every pending callback and message posted to this handler, whatever
        // its target.
        timer.handler.removeCallbacksAndMessages(null);
        if (branch != 0) {
            throw null;
        }
        int after = callCounter + 25;
        callState = after % 128;
        int afterBranch = after % 2;
        return null;
    }

    /**
     * Runs on the handler's thread from the receiver's posted Runnable; enabling starts a full
     * five-minute countdown, and disabling removes the pending callback.
     */
    private void setEnabled(boolean enabled) {
        int parity = 2 % 2;
        this.enabled = enabled;
        // While unregistered only the flag changes; the next start() applies it through
        // activity().
        if (registered) {
            int next = callCounter + 81;
            callState = next % 128;
            int branch = next % 2;
            // Safe to call from inside the posted Runnable, because a message that is already
            // running is no longer in the queue that activity() clears.
            activity();
            if (branch != 0) {
                throw null;
            }
        }
        int after = callCounter + 61;
        callState = after % 128;
        int afterBranch = after % 2;
    }

    /**
     * Decodes an obfuscated character sequence with the alphabet table into outputChars[0].
     */
    private static void decodeChars(char[] inputChars, int shiftAmount, byte keyFactor, Object[] outputChars) {
        // ScanRegion holds the pair cursor (left), the two input characters of the current pair
        // and the row and column fields filled in by the reflective call.
        try {
            ScanRegion region = new ScanRegion();
            // Mapped into a new array so that the static alphabet stays unchanged and each call
            // starts again from the same table.
            char[] localAlphabet = alphabet;
            Integer cacheKey = -61759546;
            Throwable error;
            decode: {
                if (localAlphabet != null) {
                    int len = localAlphabet.length;
                    char[] tempAlphabet = new char[len];
                    for (int index = 0; index < len; index++) {
                        char original = localAlphabet[index];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(cacheKey);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classOffset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char classKey = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(cacheKey, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        tempAlphabet[index] = mapped;
                    }
                    localAlphabet = tempAlphabet;
                }
                // Mapped with the same cached method as the alphabet entries, since both use
                // cacheKey.
                char rawKey = xorKey;
                char localXorKey;
                try {
                    Object[] args = {(int) rawKey};
                    Object method = ReflectionCache.methods.get(cacheKey);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                Color.red(0) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(cacheKey, method);
                    }
                    localXorKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Output has exactly shiftAmount characters; with an odd length the last character
                // is handled alone by subtracting keyFactor, and the pair loop covers the even
                // part before it.
                char[] tempOutput = new char[shiftAmount];
                int localShiftAmount;
                if (shiftAmount % 2 != 0) {
                    localShiftAmount = shiftAmount - 1;
                    tempOutput[localShiftAmount] = (char) (inputChars[localShiftAmount] - keyFactor);
                } else {
                    localShiftAmount = shiftAmount;
                }
                // With shiftAmount of 0 or 1 there is no full pair, so only the single odd
                // character, if any, and the final XOR step apply.
                if (localShiftAmount > 1) {
                    region.left = 0;
                    while (region.left < localShiftAmount) {
                        region.topEdge = inputChars[region.left];
                        region.leftEdge = inputChars[region.left + 1];
                        // When both characters of a pair are equal they are not looked up in the
                        // grid; each is just shifted down by keyFactor.
                        if (region.topEdge == region.leftEdge) {
                            tempOutput[region.left] = (char) (region.topEdge - keyFactor);
                            tempOutput[region.left + 1] = (char) (region.leftEdge - keyFactor);
                        } else {
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) localXorKey;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) localXorKey;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) localXorKey;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) localXorKey;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // This call receives the region and the width several times and
                                // returns a value compared with region.bottom, choosing which of
                                // the three index rules below applies.
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // In this case the first index comes from a second reflective call,
                            // and the second uses row region.right, column region.bottom.
                            if (lookup == region.bottom) {
                                int index1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) localXorKey;
                                    args[8] = region;
                                    args[7] = (int) localXorKey;
                                    args[6] = (int) localXorKey;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) localXorKey;
                                    args[2] = (int) localXorKey;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 54145), TextUtils.indexOf("", '0') + 12))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    index1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int index2 = region.right * localXorKey + region.bottom;
                                tempOutput[region.left] = localAlphabet[index1];
                                tempOutput[region.left + 1] = localAlphabet[index2];
                            } else if (region.top == region.right) {
                                region.depth = (region.depth + localXorKey - 1) % localXorKey;
                                region.bottom = (region.bottom + localXorKey - 1) % localXorKey;
                                int index1 = region.top * localXorKey + region.depth;
                                int index2 = region.right * localXorKey + region.bottom;
                                tempOutput[region.left] = localAlphabet[index1];
                                tempOutput[region.left + 1] = localAlphabet[index2];
                            } else {
                                // Otherwise the two characters trade columns: with w = 5, top = 1,
                                // depth = 2, right = 3, bottom = 4, the indices are 1 * 5 + 4 = 9
                                // and 3 * 5 + 2 = 17.
                                int index1 = region.top * localXorKey + region.bottom;
                                int index2 = region.right * localXorKey + region.depth;
                                tempOutput[region.left] = localAlphabet[index1];
                                tempOutput[region.left + 1] = localAlphabet[index2];
                            }
                        }
                        // Steps over the whole pair; localShiftAmount is even, so the cursor lands
                        // exactly on it and the loop ends.
                        region.left += 2;
                    }
                }
                // Runs over all shiftAmount characters, so the odd last character is XORed as well
                // as the paired ones.
                for (int index2 = 0; index2 < shiftAmount; index2++) {
                    tempOutput[index2] ^= 0x359a;
                }
                outputChars[0] = new String(tempOutput);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the table and key read by decodeChars; it is called from the static initializer,
     * before any string is built.
     */
    static void initAlphabet() {
        alphabet = new char[]{};
        xorKey = '\u67e9';
    }

    /**
     * Fills the table and seed read by decodeString; it is also called from the static
     * initializer, ahead of the first decodeString call there.
     */
    static void initCipherChars() {
        cipherChars = new char[]{};
        cipherSeed = -8116757700479465260L;
    }

    private void resetHandler() {
        // Passes this in args[0]; only that element is read on the way to
        // removeCallbacksAndMessages.
        invokeClearCallbacks(new Object[]{this}, -808347058, 808347058, System.identityHashCode(this));
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown unchanged;
     * the declared RuntimeException return type lets callers write throw sneakyThrow(x) so the
     * compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Not static, so each receiver keeps a reference to the timer that created it; outer() and
     * handlerOf rely on that reference.
     */
    final class PowerStatusReceiver extends BroadcastReceiver {

        private static int parseCounter;

        private static int parseState = 1;

        /**
         * XORed with a second constant, and the result is XORed into every value parseHex
         * computes.
         */
        private static long seedMask = -8276958738530570868L;

        private static int receiveState;

        private static int receiveCounter = 1;

        /**
         * Builds a string of chars.length characters: each input character is mapped by a
         * reflective call that also receives pair, which carries key, and is masked; a second pass
         * narrows each value to char, and the string is returned in result[0].
         */
        private static void parseHex(char[] chars, int key, Object[] result) {
            try {
                int parity = 2 % 2;
                SizePair pair = new SizePair();
                pair.key = key;
                int length = chars.length;
                long[] values = new long[length];
                pair.position = 0;
                // pair.position changes only inside the reflective call that receives pair twice,
                // so that call is what moves both loops forward.
                while (pair.position < chars.length) {
                    int position = pair.position;
                    char current = chars[pair.position];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = pair;
                        args[1] = pair;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - View.MeasureSpec.getSize(0)),
                                    View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The mask is the same for every character; only the value from the reflective
                    // call varies.
                    values[position] = value ^ (seedMask ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {pair, pair};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classOffset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The second pass starts again from position zero and keeps the low 16 bits of
                // each masked value.
                char[] decoded = new char[length];
                pair.position = 0;
                int next = parseState + 1;
                while (true) {
                    parseCounter = next % 128;
                    int branch = next % 2;
                    if (pair.position < chars.length) {
                        int step = parseCounter + 25;
                        parseState = step % 128;
                        int stepBranch = step % 2;
                        decoded[pair.position] = (char) (int) values[pair.position];
                        try {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                        (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                        11 - TextUtils.indexOf("", "", 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        next = parseState + 35;
                        continue;
                    }
                    // With an empty input both loops are skipped and the result is an empty
                    // string.
                    result[0] = new String(decoded);
                    return;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Created only by the enclosing timer's field initializer, one per timer.
         */
        private PowerStatusReceiver() {}

        @Override
        public final void onReceive(Context context, Intent intent) {
            int parity = 2 % 2;
            int next = receiveCounter + 105;
            receiveState = next % 128;
            int branch = next % 2;
            // The countdown stays enabled unless the integer extra below is positive.
            boolean enable = true;
            // Both branches build the expected action with different keys and stop unless it
            // equals the intent's action; a null action never matches, because equals(null) is
            // false.
            if (branch != 0) {
                char[] actionChars = {};
                int actionKey = Color.red(1) + 4648;
                Object[] action = new Object[1];
                parseHex(actionChars, actionKey, action);
                if (!((String) action[0]).intern().equals(intent.getAction())) {
                    return;
                }
            } else {
                char[] actionChars = {};
                int actionKey = 19913 - Color.red(0);
                Object[] action = new Object[1];
                parseHex(actionChars, actionKey, action);
                if (!((String) action[0]).intern().equals(intent.getAction())) {
                    return;
                }
            }
            char[] extraChars = {};
            int extraKey = Color.blue(0) + 51971;
            Object[] extra = new Object[1];
            parseHex(extraChars, extraKey, extra);
            // The default of -1 means a missing extra counts as zero or less and leaves enable
            // true; only a positive value turns the countdown off.
            if (intent.getIntExtra(((String) extra[0]).intern(), -1) <= 0) {
                int step = receiveCounter + 51;
                receiveState = step % 128;
                int stepBranch = step % 2;
            } else {
                int step = receiveState + 31;
                receiveCounter = step % 128;
                int stepBranch = step % 2;
                enable = false;
            }
            // Copied into locals so the anonymous Runnable can capture them.
            PowerStatusReceiver receiver = this;
            boolean newState = enable;
            // The change is posted rather than applied here, so it runs on the handler's thread in
            // order with the timer's own messages; a later activity() or cancel() on the timer can
            // drop it before it runs.
            InactivityTimer.handlerOf(InactivityTimer.this).post(new Runnable() {
                @Override
                public void run() {
                    InactivityTimer.applyPowerState(receiver.outer(), newState);
                }
            });
        }

        /**
         * Gives the posted Runnable the enclosing timer to pass to applyPowerState.
         */
        final InactivityTimer outer() {
            return InactivityTimer.this;
        }
    }
}
