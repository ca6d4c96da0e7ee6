/*
 * Forms the base of a WorkManager worker: the constructor keeps a Context and a WorkerParameters,
 * and the final getters hand out the parameters' id, input data, background executor, task
 * executor and worker factory. Each instance tracks two facts: an active flag, set by
 * notifyStopped, and an int state, set by setState, where -256 means no state yet. Both setters go
 * through dispatch, which picks its path from its first two arguments; the state path ends in
 * applyState, which stores the value and calls the onStateChanged hook. Subclasses supply
 * observe(), which yields a future of Rule, and Rule has three final subclasses: DenyRule,
 * AllowRule and FallbackRule. Exception messages and toString text are built at run time by
 * decodeChars and decodeInt, which call methods found by reflection and cached in
 * ReflectionCache.methods under fixed int keys.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Abstract: a subclass must implement observe(), and may override onStateChanged to react after
 * setState has stored a value.
 */
public abstract class AppWorker {

    /**
     * altIndex is written only inside decodeChars, while mask and phase are stepped by the
     * instance methods. Each counter adds a fixed step and reduces the sum modulo 128, so it stays
     * in 0..127. Being static, the counters are shared by every AppWorker.
     */
    private static int altIndex = 0;
    private static int altCount = 1;
    /**
     * Mixed with a fixed constant before CharCursor.prepare, and passed unchanged to the
     * per-character method in decodeChars, so changing it changes every decoded message.
     */
    private static long key = 4955045280643140401L;
    private static int mask = 0;
    private static int phase = 1;
    /**
     * Starts false. Only the notifyStopped path of dispatch sets it to true, and nothing in this
     * class clears it, so isActive stays true from then on.
     */
    private boolean active;
    /**
     * -256 is the no-state marker tested by hasState. The field is volatile, so a value written by
     * setState on one thread is seen by hasState and getState on another.
     */
    private volatile int stateValue = -256;

    /**
     * Both fields are set only in the constructor, after the null checks, so the getters read them
     * without checking.
     */
    private Context context;
    private WorkerParameters params;

    // Routes to the stop handler or to the state update, depending on the key arithmetic.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        Object result;
        // The whole expression equals first + second for any three ints; checking each bit over
        // all eight combinations of the three inputs gives the same result. So third never affects
        // the choice. setState passes -657892887 and 657892888, which sum to 1, and goes to
        // applyState. notifyStopped passes 2033997445 and -2033997445, which sum to 0, and takes
        // this branch.
        if (first * -432 + second * 434 + ~(~third | notFirst | second) * 433 + (~(~second | third) | notFirst) * -433
                + (~(first | second) | ~(third | notFirst)) * 433 != 1) {
            // On this path args[0] must be the AppWorker; nothing else is read from args.
            AppWorker worker = (AppWorker) args[0];
            int zero = 2 % 2;
            int next = phase + 7;
            int current = mask = next % 128;
            int parity = next % 2;
            // This is the only effect of the stop path that outlives the call; the counter updates
            // around it change no result.
            worker.active = true;
            int after = current + 43;
            phase = after % 128;
            int afterParity = after % 2;
            // Both paths return null, and both callers ignore the result.
            result = null;
        } else {
            // args must be {worker, Number}, because applyState casts args[1] to Number.
            result = applyState(args);
        }
        return result;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeChars(char[] in, int shift, Object[] out) {
        // Any Throwable, checked or not, is rethrown through sneakyThrow, so this void method
        // needs no throws clause.
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            // prepare returns the working array. Its first four characters are a repeating pad and
            // the message starts at index 4, so the array must hold at least four characters, or
            // the final new String call throws.
            char[] chars = CharCursor.prepare(AppWorker.key ^ 0x47351cb05eac36feL, in, shift);
            cursor.position = 4;
            // The loop body never increments cursor.position. The loop ends only because the
            // second reflected call, which receives the cursor, moves it forward.
            while (cursor.position < chars.length) {
                int next = altCount + 35;
                altIndex = next % 128;
                int parity = next % 2;
                // offset counts from the start of the message: position 4 is offset 0, and
                // position 9 is offset 5.
                cursor.offset = cursor.position - 4;
                int position = cursor.position;
                // Each message character is first XORed with the pad character at position % 4.
                // For position 6 that is chars[2], and for position 8 it is chars[0].
                long value = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long currentKey = AppWorker.key;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = offset;
                    args[0] = value;
                    // The Method is resolved once per key and cached in ReflectionCache.methods.
                    // Later characters and later calls reuse the cached Method instead of
                    // resolving the class again.
                    Object method = ReflectionCache.methods.get(457956036);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classIndex = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                        char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // On a cache miss the class is found through ReflectionCache.resolveClass,
                        // whose three arguments come from platform calls. The method is looked up
                        // with three long parameters to match args.
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, method);
                    }
                    // Static call with a null receiver, taking args in the order value, offset,
                    // key. The result is unboxed as a Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps an exception thrown by the target in an
                    // InvocationTargetException. Taking getCause rethrows the target's own
                    // exception, while a failure with no cause, such as a lookup error, is
                    // rethrown as it is.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The result is written back into the same array. The pad at positions 0 to 3 is
                // never touched, and each later position is read once and overwritten once.
                chars[position] = decoded;
                try {
                    // Passes the cursor twice to the advancing method; the loop depends on it, as
                    // noted at the loop condition.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.blue(0),
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int after = altCount + 105;
                altIndex = after % 128;
                int afterParity = after % 2;
            }
            // Drops the four pad characters: a prepared array of length 10 yields a 6-character
            // string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Both arguments must be non-null. A null context is reported first, even when params is also
     * null. Either case ends in an IllegalArgumentException whose message comes from decodeChars.
     */
    public AppWorker(Context context, WorkerParameters params) {
        try {
            Throwable error;
            if (context != null) {
                if (params != null) {
                    int next = phase + 101;
                    mask = next % 128;
                    if (next % 2 != 0) {
                        this.context = context;
                        this.params = params;
                        int unused = 41 / 0;
                    } else {
                        this.context = context;
                        this.params = params;
                    }
                    // Normal exit: both fields are set and the constructor does nothing more.
                    return;
                }
                // Reached when context is present but params is null.
                char[] in = {};
                int shift = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeChars(in, shift, out);
                // intern() returns the canonical String instance for the decoded text.
                String message = ((String) out[0]).intern();
                int zero = 2 % 2;
                try {
                    Object[] ctorArgs = {message};
                    // The exception is built by reflection and thrown at once, so control always
                    // lands in the catch below, holding the new IllegalArgumentException.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                }
            } else {
                // Reached when context is null, whatever params holds.
                char[] in = {};
                int shift = View.MeasureSpec.getMode(0) + 1;
                Object[] out = new Object[1];
                decodeChars(in, shift, out);
                String message = ((String) out[0]).intern();
                int zero = 2 % 2;
                int next = phase + 21;
                mask = next % 128;
                int parity = next % 2;
                try {
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // An IllegalArgumentException built from a message alone has no cause, so this
            // normally rethrows the exception itself. The getCause check matters only when the
            // reflective construction itself fails.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final Context getContext() {
        int zero = 2 % 2;
        int next = phase + 117;
        mask = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return context;
    }

    /**
     * Returns the id from WorkerParameters.getId(), so it is the id the parameters were built
     * with.
     */
    public final UUID getId() {
        int zero = 2 % 2;
        int next = mask + 117;
        phase = next % 128;
        int parity = next % 2;
        WorkerParameters parameters = params;
        UUID id;
        if (parity == 0) {
            id = parameters.getId();
            int unused = 87 / 0;
        } else {
            id = parameters.getId();
        }
        return id;
    }

    /**
     * Returns the input Data from WorkerParameters.getInputData().
     */
    public final Data getSettings() {
        int zero = 2 % 2;
        int next = mask + 11;
        phase = next % 128;
        int parity = next % 2;
        WorkerParameters parameters = params;
        if (parity == 0) {
            Data settings = parameters.getInputData();
            ((Object) null).hashCode();
            throw null;
        }
        return parameters.getInputData();
    }

    /**
     * Never yields a ForegroundInfo. The returned future has already failed with an
     * IllegalStateException, so a caller waiting on it receives that exception. The method is not
     * final, so a subclass can override it to return a real value.
     */
    public ExecutingFuture<ForegroundInfo> getEvents() {
        int zero = 2 % 2;
        SettableFuture<ForegroundInfo> future = SettableFuture.create();
        char[] in = {};
        int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        Object[] out = new Object[1];
        decodeChars(in, shift, out);
        String message = ((String) out[0]).intern();
        // The future is failed before it is returned, so no caller can see it pending.
        future.setException(new IllegalStateException(message));
        int next = phase + 107;
        mask = next % 128;
        int parity = next % 2;
        return future;
    }

    /**
     * True once stateValue differs from -256. A new worker gives false, and after setState(5) it
     * gives true. After setState(-256) it still gives false, because that value equals the marker.
     */
    public final boolean hasState() {
        int zero = 2 % 2;
        int next = mask + 71;
        phase = next % 128;
        int parity = next % 2;
        boolean result;
        if (stateValue != -256) {
            int inner = mask + 39;
            phase = inner % 128;
            int innerParity = inner % 2;
            result = true;
        } else {
            result = false;
        }
        int after = mask + 51;
        phase = after % 128;
        if (after % 2 == 0) {
            int unused = 96 / 0;
        }
        return result;
    }

    /**
     * Returns the raw stored value, which is -256 until setState stores something else. Call
     * hasState first to tell the marker apart from a real value.
     */
    public final int getState() {
        int zero = 2 % 2;
        int next = mask + 121;
        phase = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stateValue;
    }

    /**
     * Runs the setState path of dispatch. args[1] is unboxed through Number.intValue() and stored
     * in the worker's volatile stateValue. Only then is onStateChanged called, so an override of
     * the hook already sees the new value through getState.
     */
    private static Object applyState(Object[] args) {
        AppWorker worker = (AppWorker) args[0];
        int value = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int next = phase + 29;
        mask = next % 128;
        int parity = next % 2;
        // The write comes before the hook call; reordering the two would let onStateChanged see
        // the old value.
        worker.stateValue = value;
        worker.onStateChanged();
        int after = phase + 15;
        mask = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Reads the flag set by notifyStopped. It is false until that method has run on this instance.
     */
    public final boolean isActive() {
        int zero = 2 % 2;
        int currentMask = AppWorker.mask;
        int next = currentMask + 33;
        phase = next % 128;
        int parity = next % 2;
        boolean result = this.active;
        int after = currentMask + 91;
        phase = after % 128;
        if (after % 2 == 0) {
            int unused = 43 / 0;
        }
        return result;
    }

    /**
     * Returns the background executor from WorkerParameters.getBackgroundExecutor().
     */
    public final Executor getExecutor() {
        int zero = 2 % 2;
        int next = phase + 7;
        mask = next % 128;
        int parity = next % 2;
        WorkerParameters parameters = params;
        if (parity != 0) {
            Executor executor = parameters.getBackgroundExecutor();
            throw null;
        }
        return parameters.getBackgroundExecutor();
    }

    /**
     * Returns the TaskExecutor held by WorkerParameters.
     */
    public final TaskExecutor getTaskExecutor() {
        int zero = 2 % 2;
        int next = phase + 55;
        mask = next % 128;
        TaskExecutor taskExecutor;
        if (next % 2 != 0) {
            taskExecutor = params.getTaskExecutor();
            int unused = 89 / 0;
        } else {
            taskExecutor = params.getTaskExecutor();
        }
        int after = mask + 71;
        phase = after % 128;
        int afterParity = after % 2;
        return taskExecutor;
    }

    /**
     * Returns the WorkerFactory held by WorkerParameters.
     */
    public final WorkerFactory getWorkerFactory() {
        int zero = 2 % 2;
        int next = mask + 25;
        AppWorker.phase = next % 128;
        int parity = next % 2;
        WorkerParameters parameters = params;
        if (parity == 0) {
            WorkerFactory factory = parameters.getWorkerFactory();
            throw null;
        }
        return parameters.getWorkerFactory();
    }

    /**
     * Calls dispatch with a first/second pair that sums to 1, which selects applyState. value
     * travels boxed in args and also as the third argument, and the third argument does not affect
     * the choice.
     */
    public final void setState(int value) {
        dispatch(new Object[]{this, Integer.valueOf(value)}, -657892887, 657892888, value);
    }

    /**
     * The pair sums to 0, so dispatch takes the branch that sets active. The identity hash passed
     * as third has no effect on the branch.
     */
    public final void notifyStopped() {
        dispatch(new Object[]{this}, 2033997445, -2033997445, System.identityHashCode(this));
    }

    /**
     * Hook called by applyState right after stateValue is written. The base version only steps the
     * static counter.
     */
    public void onStateChanged() {
        int zero = 2 % 2;
        int next = mask + 39;
        phase = next % 128;
        int parity = next % 2;
    }

    /**
     * Implemented by subclasses to report a Rule through an ExecutingFuture; nothing in this class
     * calls it.
     */
    public abstract ExecutingFuture<Rule> observe();

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked ones included,
     * leaves through a method that declares none. The RuntimeException return type only lets
     * callers write throw sneakyThrow(x); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Closed hierarchy: the package-private constructor lets only classes in util.codec extend
     * Rule, and all three nested subclasses are final.
     */
    public abstract static class Rule {

        Rule() {
        }

        /**
         * Holds a Data value. Two DenyRule objects are equal when their settings are equal.
         */
        public static final class DenyRule extends Rule {
            /**
             * Static counters private to DenyRule, each kept in 0..127 by % 128. The parity of
             * altIndex + 107 decides which formula decodeChars applies to each character.
             */
            private static int altIndex;
            private static int altCount = 1;
            private static int phase = 1;
            private static int mask;
            /**
             * Combined with a fixed constant inside decodeChars, either as a modulus (key |
             * constant) or as an XOR mask (key ^ constant).
             */
            private static long key = 5596139373909883521L;
            /**
             * Final and set once in the constructor; equals, hashCode and toString all read it.
             */
            private final Data settings;

            // Decodes an obfuscated string into out[0].
            private static void decodeChars(char[] in, int seed, Object[] out) {
                try {
                    int zero = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    // seed is stored in the cursor, where the reflected per-character method,
                    // which receives the cursor, can reach it.
                    cursor.seed = seed;
                    int length = in.length;
                    // The first pass fills one long per input character, and the second pass
                    // narrows them to chars. An empty input skips both loops and returns at once.
                    long[] values = new long[length];
                    cursor.index = 0;
                    Throwable error;
                    // The outer loop is the first pass. Once every input index is done, its end
                    // check switches into the second pass.
                    while (true) {
                        if (cursor.index >= in.length) {
                            char[] chars = new char[length];
                            cursor.index = 0;
                            while (true) {
                                if (cursor.index >= in.length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                int next = altCount + 75;
                                altIndex = next % 128;
                                int parity = next % 2;
                                // The cast keeps only the low 16 bits of the stored long.
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    // Advances cursor.index. Neither loop increments the index
                                    // directly, so both loops end only through this call.
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.methods.get(-463661606);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                                (char) (54145
                                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                                Color.alpha(0) + 11)).getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // break leaves the inner loop with error set, and the break
                                    // after it leaves the outer loop, so the error reaches the
                                    // rethrow below.
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        // The parity of this counter, not anything in the input, picks between the
                        // modulo formula and the XOR formula for the current character.
                        int next = altIndex + 107;
                        altCount = next % 128;
                        if (next % 2 == 0) {
                            int index = cursor.index;
                            char current = in[cursor.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = cursor;
                                args[1] = cursor;
                                // The character code goes in as an int, with the cursor in both
                                // object slots.
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char classKey = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            // Even-parity branch: reduce the returned long modulo key | constant,
                            // so the stored value is smaller in size than that modulus.
                            values[index] = value % (key | 0x827af114ba35298fL);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                            android.os.Process.getGidForName("") + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                // After the cursor has moved, go back to the loop check for the
                                // next index.
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        } else {
                            int index = cursor.index;
                            char current = in[cursor.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = cursor;
                                args[1] = cursor;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            // Odd-parity branch: XOR with key ^ constant. For example, when the
                            // returned value equals that mask, the stored value is 0.
                            values[index] = value ^ (key ^ 0x827af114ba35298fL);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0),
                                            (char) (TextUtils.indexOf("", "") + 54145),
                                            AndroidCharacter.getMirror('0') - 37))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                        // Reached only after an advancing call failed in either branch; it leaves
                        // the outer loop for the rethrow.
                        break;
                    }
                    // Unwraps the InvocationTargetException, so the target's own exception
                    // propagates when there is one.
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
             * Every DenyRule made from outside gets Data.EMPTY as settings, because the
             * constructor that takes Data is private.
             */
            public DenyRule() {
                this(Data.EMPTY);
            }

            private DenyRule(Data settings) {
                this.settings = settings;
            }

            public final Data getSettings() {
                int zero = 2 % 2;
                int next = phase + 67;
                int current = mask = next % 128;
                int parity = next % 2;
                Data result = this.settings;
                int after = current + 1;
                phase = after % 128;
                int afterParity = after % 2;
                return result;
            }

            @Override
            public final boolean equals(Object o) {
                int zero = 2 % 2;
                int next = mask + 7;
                int current = next % 128;
                phase = current;
                int parity = next % 2;
                if (this == o) {
                    int inner = current + 15;
                    mask = inner % 128;
                    int innerParity = inner % 2;
                    current += 29;
                    mask = current % 128;
                    if (current % 2 != 0) {
                        int unused = 6 / 0;
                    }
                    return true;
                }
                if (o != null && getClass() == o.getClass()) {
                    int inner = mask + 77;
                    phase = inner % 128;
                    boolean same;
                    if (inner % 2 == 0) {
                        DenyRule other = (DenyRule) o;
                        same = settings.equals(other.settings);
                        int unused = 61 / 0;
                    } else {
                        DenyRule other = (DenyRule) o;
                        same = settings.equals(other.settings);
                    }
                    int after = phase + 35;
                    mask = after % 128;
                    if (after % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return same;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                int zero = 2 % 2;
                int next = mask + 15;
                phase = next % 128;
                return next % 2 == 0 ? 846803280 % settings.hashCode() : 846803280 + settings.hashCode();
            }

            @Override
            public final String toString() {
                int zero = 2 % 2;
                char[] in = {};
                int seed = 33343 - View.resolveSizeAndState(0, 0, 0);
                Object[] out = new Object[1];
                decodeChars(in, seed, out);
                String prefix = ((String) out[0]).intern();
                String result = new StringBuilder(prefix).append(settings).append('}').toString();
                int next = mask + 119;
                phase = next % 128;
                int parity = next % 2;
                return result;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Has no instance fields, so every AllowRule equals every other AllowRule and all of them
         * share one hash code.
         */
        public static final class AllowRule extends Rule {
            private static int altIndex;
            private static int altCount = 1;
            private static int phase = 1;
            private static int mask;
            /**
             * Source of the round keys for decodeInt. Each entry passes through a reflected
             * int-to-int method before use.
             */
            private static int[] table = {};

            // Decodes an obfuscated string of the given length into out[0].
            private static void decodeInt(int[] in, int length, Object[] out) {
                try {
                    int zero = 2 % 2;
                    // block holds the current left and right halves and the index of the input
                    // pair being processed.
                    BlowfishBlock block = new BlowfishBlock();
                    char[] parts = new char[4];
                    // Each input int yields two chars, so in.length ints give in.length * 2 chars
                    // before the result is cut to length.
                    char[] chars = new char[in.length * 2];
                    int[] keys = table;
                    Throwable error;
                    // Labelled block, so any reflective failure can jump straight to the shared
                    // rethrow after it.
                    decode: {
                        if (keys != null) {
                            int count = keys.length;
                            int[] converted = new int[count];
                            // Each table entry is converted by the same cached method. A failure
                            // stops the conversion and goes to the rethrow.
                            for (int k = 0; k < count; k++) {
                                int entry = keys[k];
                                int value;
                                try {
                                    Object[] args = {entry};
                                    Object method = ReflectionCache.methods.get(-61402054);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int classIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                                        char classKey = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                                12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(-61402054, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                converted[k] = value;
                            }
                            // keys is read only for its length, which sizes the schedule.
                            keys = converted;
                        }
                        int count = keys.length;
                        int[] schedule = new int[count];
                        // The table is converted a second time, and the schedule is copied from
                        // these converted values.
                        int[] source = table;
                        if (source != null) {
                            int sourceLength = source.length;
                            int[] converted = new int[sourceLength];
                            for (int k = 0; k < sourceLength; k++) {
                                int entry = source[k];
                                int value;
                                try {
                                    Object[] args = {entry};
                                    Object method = ReflectionCache.methods.get(-61402054);
                                    if (method == null) {
                                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.resolveClass(makeMeasureSpec,
                                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                11 - ExpandableListView.getPackedPositionType(0L)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(-61402054, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                converted[k] = value;
                            }
                            source = converted;
                        }
                        // schedule needs at least 18 entries, because indexes 16 and 17 are read
                        // after the rounds. A shorter table fails with an
                        // ArrayIndexOutOfBoundsException.
                        System.arraycopy(source, 0, schedule, 0, count);
                        block.index = 0;
                        // Each iteration turns the input pair at block.index and block.index + 1
                        // into four chars. The index only moves in the reflected call at the end,
                        // and it must step by two for the char offsets to line up.
                        blocks: while (true) {
                            if (block.index >= in.length) {
                                out[0] = new String(chars, 0, length);
                                return;
                            }
                            int next = altIndex + 117;
                            altCount = next % 128;
                            int parity = next % 2;
                            // Splits both ints into 16-bit halves and rebuilds them. (p0 << 16) +
                            // p1 equals the original int: 0x00410042 splits into 0x0041 and 0x0042
                            // and recombines unchanged.
                            parts[0] = (char) (in[block.index] >> 16);
                            parts[1] = (char) in[block.index];
                            parts[2] = (char) (in[block.index + 1] >> 16);
                            parts[3] = (char) in[block.index + 1];
                            block.left = (parts[0] << 16) + parts[1];
                            block.right = (parts[2] << 16) + parts[3];
                            // The schedule is reversed before the rounds and reversed back after
                            // them. So each block runs with the subkeys in reverse order, while
                            // schedule returns to its stored order for the next block.
                            BlowfishBlock.reverseArray(schedule);
                            // Sixteen Feistel rounds. Each XORs the left half with a subkey, mixes
                            // it through feistelRound, lets the reflected method combine the mixed
                            // value with the block, then shifts the halves so the combination
                            // becomes the new right half.
                            for (int round = 0; round < 16; round++) {
                                block.left ^= schedule[round];
                                int mixed = BlowfishBlock.feistelRound(block.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    Object method = ReflectionCache.methods.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 1,
                                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                                11 - TextUtils.indexOf("", "", 0, 0)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(2048236320, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break blocks;
                                }
                                block.left = block.right;
                                block.right = value;
                            }
                            // Undoes the swap made by the last round, then XORs the halves with
                            // the last two subkeys of the reversed order, as a 16-round Feistel
                            // network with 18 subkeys finishes.
                            int swap = block.left;
                            block.left = block.right;
                            block.right = swap;
                            block.right ^= schedule[16];
                            block.left ^= schedule[17];
                            int left = block.left;
                            int right = block.right;
                            // The unsigned shift keeps the high char from being sign-extended.
                            parts[0] = (char) (block.left >>> 16);
                            parts[1] = (char) block.left;
                            parts[2] = (char) (block.right >>> 16);
                            parts[3] = (char) block.right;
                            BlowfishBlock.reverseArray(schedule);
                            // Writes four chars at twice the input index: the input pair at index
                            // 2 fills chars 4 to 7.
                            chars[block.index * 2] = parts[0];
                            chars[block.index * 2 + 1] = parts[1];
                            chars[block.index * 2 + 2] = parts[2];
                            chars[block.index * 2 + 3] = parts[3];
                            try {
                                Object[] args = {block, block};
                                Object method = ReflectionCache.methods.get(-1011381575);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
                                            (char) (54193 - AndroidCharacter.getMirror('0')),
                                            11 - View.MeasureSpec.getMode(0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1011381575, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            int after = altIndex + 81;
                            altCount = after % 128;
                            int afterParity = after % 2;
                        }
                    }
                    // Unwraps the InvocationTargetException from a failed reflective call before
                    // rethrowing.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public final boolean equals(Object o) {
                int zero = 2 % 2;
                int current = mask;
                int next = current + 59;
                phase = next % 128;
                int parity = next % 2;
                boolean result = true;
                if (this == o) {
                    current += 57;
                    phase = current % 128;
                    if (current % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
                return o == null || getClass() != o.getClass() ? false : result;
            }

            @Override
            public final String toString() {
                int zero = 2 % 2;
                int next = phase + 29;
                mask = next % 128;
                int parity = next % 2;
                int[] in = {};
                int length = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] out = new Object[1];
                decodeInt(in, length, out);
                String result = ((String) out[0]).intern();
                int after = mask + 21;
                phase = after % 128;
                int afterParity = after % 2;
                return result;
            }

            @Override
            public final int hashCode() {
                int zero = 2 % 2;
                int next = phase + 31;
                int current = mask = next % 128;
                int parity = next % 2;
                int after = current + 85;
                phase = after % 128;
                if (after % 2 == 0) {
                    int unused = 18 / 0;
                }
                return 25945934;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Holds Data like DenyRule, but its Data constructor is public, so callers can attach
         * their own settings.
         */
        public static final class FallbackRule extends Rule {
            private static int altIndex;
            private static int altCount = 1;
            /**
             * XORed with a fixed constant to mask each value that decodeChars gets back for a
             * character.
             */
            private static long key = -5695727292853827662L;
            private static int phase = 1;
            private static int mask;
            private final Data settings;

            // Decodes an obfuscated string into out[0].
            private static void decodeChars(char[] in, int seed, Object[] out) {
                try {
                    int zero = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    // seed travels in the cursor, where the reflected per-character method can
                    // read it.
                    cursor.seed = seed;
                    int length = in.length;
                    long[] values = new long[length];
                    cursor.index = 0;
                    int next = altCount + 99;
                    altIndex = next % 128;
                    int parity = next % 2;
                    Throwable error;
                    while (true) {
                        if (cursor.index >= in.length) {
                            char[] chars = new char[length];
                            cursor.index = 0;
                            int inner = altCount + 31;
                            altIndex = inner % 128;
                            int innerParity = inner % 2;
                            while (true) {
                                if (cursor.index >= in.length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                // Narrows the stored long to its low 16 bits.
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.methods.get(-463661606);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                                (char) ((android.os.Process.myTid() >> 22) + 54145),
                                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        int index = cursor.index;
                        char current = in[cursor.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = cursor;
                            args[1] = cursor;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                char classKey = (char) ((android.os.Process.myPid() >> 22) + 54145);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(resolveOpacity, classKey,
                                        12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // Unlike DenyRule, there is no parity branch: every value is XORed with
                        // key ^ constant before the second pass narrows it to a char.
                        values[index] = value ^ (key ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 54145),
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 10)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Back to the loop check once the cursor has advanced; reaching the
                            // break below means the advancing call failed.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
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
             * The no-argument form uses Data.EMPTY as settings.
             */
            public FallbackRule() {
                this(Data.EMPTY);
            }

            public FallbackRule(Data settings) {
                this.settings = settings;
            }

            public final Data getSettings() {
                int zero = 2 % 2;
                int next = mask + 85;
                phase = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return settings;
            }

            @Override
            public final boolean equals(Object o) {
                int zero = 2 % 2;
                if (this == o) {
                    return true;
                }
                if (o != null) {
                    int next = mask + 91;
                    FallbackRule.phase = next % 128;
                    if (next % 2 == 0) {
                        o.getClass();
                        throw null;
                    }
                    if (getClass() == o.getClass()) {
                        FallbackRule other = (FallbackRule) o;
                        boolean same = settings.equals(other.settings);
                        int after = FallbackRule.phase + 71;
                        mask = after % 128;
                        if (after % 2 != 0) {
                            int unused = 86 / 0;
                        }
                        return same;
                    }
                }
                return false;
            }

            @Override
            public final int hashCode() {
                int zero = 2 % 2;
                int next = mask + 47;
                phase = next % 128;
                int result = next % 2 == 0 ? -1876823561 >> settings.hashCode() : settings.hashCode() - 1876823561;
                int after = phase + 103;
                mask = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return result;
            }

            @Override
            public final String toString() {
                int zero = 2 % 2;
                char[] in = {};
                float length = PointF.length(0.0F, 0.0F);
                int seed = 9109 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeChars(in, seed, out);
                String prefix = ((String) out[0]).intern();
                String result = new StringBuilder(prefix).append(settings).append('}').toString();
                int next = mask + 11;
                phase = next % 128;
                int parity = next % 2;
                return result;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
