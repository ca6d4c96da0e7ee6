/*
 * Decides whether a work item must be moved to the foreground before it starts, and reports the
 * outcome through a settable future. run() completes the result at once unless the spec is
 * expedited and the platform is below API 31. On that path it asks the AppWorker for its
 * foreground info on the main thread, then hands that info to the foreground updater and chains
 * the updater's future into the result. Cancellation of the result is checked before each
 * main-thread step. A static initializer decodes the log tag once, and static counters are stepped
 * on most calls.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;

import java.lang.reflect.Method;

/**
 * Runnable whose outcome is read through getFuture(), which returns the same future object that
 * run() completes.
 */
public final class TaskStarter implements Runnable {
    /**
     * Counters are stepped by adding a constant and reducing modulo 128, so once written they stay
     * in 0..127; the parity of a step selects a branch in several methods.
     */
    private static int seqLow;
    private static int seqHigh = 1;
    private static int opCounter = 1;
    /**
     * Built once in the static initializer from the string that forgetCircuit decodes, and used as
     * the tag of the listener's debug message.
     */
    static final String logTag;
    /**
     * Passed to setForegroundAsync together with the worker's id.
     */
    final Context context;
    /**
     * Read for its expedited flag and for workerClassName in the log and error messages.
     */
    final WorkSpec config;
    final ForegroundUpdater factory;
    /**
     * Supplies both the foreground-info future (getEvents) and the id passed to the updater.
     */
    final AppWorker resources;
    final TaskExecutor executor;
    /**
     * Completed on exactly one of three paths: set(null), setFuture from the updater, or
     * setException from the listener.
     */
    final SettableFuture<Void> result;
    private static int stateCounter;
    /**
     * Decoding inputs for forgetCircuit, assigned by initStatics: a substitution table, a seed
     * turned into the per-string key, and two flags that choose which input array is read.
     */
    private static char[] encodedChars;
    private static int keySeed;
    private static boolean reverseOrder;
    private static boolean useDirect;

    public TaskStarter(Context context, WorkSpec workSpec, AppWorker rules, ForegroundUpdater factory, TaskExecutor executor) {
        // Created before anything else so getFuture() can hand it out before run() is called; the
        // other arguments are only stored.
        this.result = SettableFuture.create();
        this.context = context;
        this.config = workSpec;
        this.resources = rules;
        this.factory = factory;
        this.executor = executor;
    }

    public final ExecutingFuture<Void> getFuture() {
        // The counter arithmetic changes only the static counters; the returned value is always
        // this.result.
        int unused = 2 % 2;
        int counter = TaskStarter.stateCounter;
        int step = counter + 75;
        TaskStarter.opCounter = step % 128;
        int parity = step % 2;
        SettableFuture<Void> future = this.result;
        int step2 = counter + 5;
        TaskStarter.opCounter = step2 % 128;
        int parity2 = step2 % 2;
        return future;
    }

    /**
     * When the foreground path is taken, run() returns with result still pending, and the
     * main-thread listener completes it later.
     */
    @Override
    public final void run() {
        int unused = 2 % 2;
        int step = TaskStarter.stateCounter + 89;
        TaskStarter.opCounter = step % 128;
        int parity = step % 2;
        if (this.config.expedited) {
            int step2 = TaskStarter.opCounter + 113;
            TaskStarter.stateCounter = step2 % 128;
            int parity2 = step2 % 2;
            // From API 31 on nothing is scheduled, and control falls through to result.set(null).
            if (Build.VERSION.SDK_INT < 31) {
                // Intermediate future that receives the worker's foreground info; the listener
                // below reads it once it finishes.
                SettableFuture future = SettableFuture.create();
                this.executor.getMainThreadExecutor().execute(() -> {
                    int unusedInner = 2 % 2;
                    int innerStep = TaskStarter.opCounter + 33;
                    TaskStarter.stateCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        this.result.isCancelled();
                        throw null;
                    }
                    // The worker's future is forwarded only while result is still live; otherwise
                    // the intermediate future is cancelled, so the listener still wakes up and
                    // sees the cancellation.
                    if (!this.result.isCancelled()) {
                        future.setFuture(this.resources.getEvents());
                        int innerStep2 = TaskStarter.stateCounter + 65;
                        TaskStarter.opCounter = innerStep2 % 128;
                        if (innerStep2 % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                    future.cancel(true);
                });
                // Runs on the main-thread executor once the intermediate future finishes, whether
                // through success, failure or cancellation.
                future.addListener(new Runnable(){
                    private static int seqLow;
                    private static int seqHigh = 1;
                    private static int stateCounter;
                    private static int opCounter = 1;
                    // Base key for buildWorkSignature0: it is xored with a constant for
                    // permuteChars and passed unchanged as the third argument of each
                    // per-character call.
                    private static long stateHigh = 5017819382894168762L;

                    @Override
                    public final void run() {
                        int unused = 2 % 2;
                        int step = opCounter + 15;
                        stateCounter = step % 128;
                        if (step % 2 != 0) {
                            TaskStarter.this.result.isCancelled();
                            throw null;
                        }
                        // If result was cancelled in the meantime, the intermediate future is not
                        // read and result is left untouched.
                        if (TaskStarter.this.result.isCancelled()) {
                            int step2 = stateCounter + 67;
                            opCounter = step2 % 128;
                            if (step2 % 2 == 0) {
                                int failFast = 80 / 0;
                            }
                            return;
                        }
                        try {
                            // get() rethrows the intermediate future's failure or cancellation;
                            // the catch below turns any such throwable into result's exception.
                            ForegroundInfo event = (ForegroundInfo) future.get();
                            // With non-null info, the worker class name is logged and result is
                            // then tied to the updater's future, so result completes when the
                            // foreground switch does.
                            if (event != null) {
                                Logger3 logger = Logger3.getInstance();
                                String tag = logTag;
                                char[] encoded = {};
                                int green = Color.green(0);
                                Object[] out = new Object[1];
                                buildWorkSignature0(encoded, green, out);
                                String prefix = ((String) out[0]).intern();
                                logger.debug(tag, new StringBuilder(prefix).append(TaskStarter.this.config.workerClassName).toString());
                                TaskStarter.this.result.setFuture(TaskStarter.this.factory.setForegroundAsync(TaskStarter.this.context, TaskStarter.this.resources.getId(), event));
                                return;
                            }
                            // A null info is treated as an error: the message places
                            // workerClassName between a decoded prefix and a decoded suffix, and
                            // the exception is thrown into the catch below.
                            char[] encoded = {};
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // This is the sign of the boot clock minus one; a positive elapsed
                            // time gives 1 - 1 = 0, the same offset the non-null branch gets from
                            // Color.green(0).
                            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                            Object[] out = new Object[1];
                            buildWorkSignature0(encoded, offset, out);
                            String prefix = ((String) out[0]).intern();
                            StringBuilder stringBuilder = new StringBuilder(prefix).append(TaskStarter.this.config.workerClassName);
                            char[] encodedSuffix = {};
                            int suffixOffset = -1 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] suffixOut = new Object[1];
                            buildWorkSignature0(encodedSuffix, suffixOffset, suffixOut);
                            String message = stringBuilder.append(((String) suffixOut[0]).intern()).toString();
                            throw new IllegalStateException(message);
                        }
                        catch (Throwable e) {
                            // Any throwable caught here, including the IllegalStateException above
                            // and errors from get() or setForegroundAsync, completes result
                            // exceptionally rather than escaping the listener.
                            TaskStarter.this.result.setException(e);
                            return;
                        }
                    }

                    // Decodes an obfuscated string into out[0].
                    private static void buildWorkSignature0(char[] encoded, int offset, Object[] out) throws Throwable {
                        // Applies CharPermuter.permuteChars with the derived key and offset, then
                        // rewrites each char from index 4 onward; the first four chars act only as
                        // a rolling key and are left out of the result.
                        int unused = 2 % 2;
                        CharPermuter charPermuter = new CharPermuter();
                        char[] chars = CharPermuter.permuteChars(stateHigh ^ 0x47351cb05eac36feL, encoded, offset);
                        // Rewriting starts at 4 because each step xors chars[i] with chars[i % 4],
                        // so the first four positions must stay unchanged.
                        charPermuter.endIndex = 4;
                        // Nothing in this loop increments endIndex itself, so progress depends on
                        // the second reflected call, which receives the permuter twice.
                        while (charPermuter.endIndex < chars.length) {
                            int step = seqLow + 115;
                            seqHigh = step % 128;
                            int parity = step % 2;
                            charPermuter.startIndex = charPermuter.endIndex - 4;
                            int position = charPermuter.endIndex;
                            // Worked example: at endIndex 6 the mixed value is chars[6] ^
                            // chars[2], paired with index 2 and the key stateHigh.
                            long mixed = chars[charPermuter.endIndex] ^ chars[charPermuter.endIndex % 4];
                            long index = charPermuter.startIndex;
                            long key = stateHigh;
                            Throwable failure;
                            failed: {
                                char decoded;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = key;
                                    args[1] = index;
                                    args[0] = mixed;
                                    // The method is fetched from ReflectionCache.cache under a
                                    // fixed numeric key. On a miss it is resolved through
                                    // ReflectionCache.loadClass, with arguments derived from
                                    // platform calls, and then stored so later iterations skip the
                                    // lookup.
                                    Object method = ReflectionCache.cache.get(457956036);
                                    if (method == null) {
                                        int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.loadClass(flingShift,
                                                (char) ((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                                android.os.Process.getGidForName("") + 12))
                                                .getMethod("", long.class, long.class, long.class);
                                        ReflectionCache.cache.put(457956036, method);
                                    }
                                    // The invoked method is static (null receiver); its Character
                                    // result replaces the char at the position saved before the
                                    // call.
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                chars[position] = decoded;
                                try {
                                    Object[] args = {charPermuter, charPermuter};
                                    Object method = ReflectionCache.cache.get(-40014884);
                                    if (method == null) {
                                        int mirrorOffset = 48 - AndroidCharacter.getMirror('0');
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(mirrorOffset,
                                                (char) (54145
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                                11 - Drawable.resolveOpacity(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-40014884, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                                int step2 = seqLow + 17;
                                seqHigh = step2 % 128;
                                if (step2 % 2 == 0) {
                                    int unusedMod = 2 % 4;
                                }
                                continue;
                            }
                            // Reflection wraps exceptions thrown by the target in an
                            // InvocationTargetException, so the cause is rethrown when there is
                            // one, and the wrapper itself is rethrown otherwise.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        // The four leading key chars are dropped; a seven-char array yields
                        // chars[4..6], a three-char string.
                        out[0] = new String(chars, 4, chars.length - 4);
                    }
                }
                , this.executor.getMainThreadExecutor());
                // Returns without completing result; the listener above now owns that.
                return;
            }
        }
        // Non-expedited work, or API 31 and above, needs no foreground step, so result succeeds
        // with null at once.
        this.result.set(null);
        int step3 = TaskStarter.stateCounter + 85;
        TaskStarter.opCounter = step3 % 128;
        if (step3 % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void forgetCircuit(byte[] bytes, int[] codes, char[] chars, int offset, Object[] out) {
        // Output length always equals the length of the selected input array. useDirect takes
        // priority over reverseOrder, and codes is read only when both flags are false. Each
        // output char is a table entry shifted by the derived key.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // A null table is used as is. Otherwise each entry is passed through a reflected
            // int-to-char method into a new array, and encodedChars itself is not modified.
            char[] alphabet = encodedChars;
            Throwable failure;
            failed: {
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = alphabet[index];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                int slopShift = ViewConfiguration.getEdgeSlop() >> 16;
                                char base = (char) (Color.argb(0, 0, 0, 0) + 54145);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(slopShift, base,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        mapped[index] = decoded;
                    }
                    alphabet = mapped;
                }
                // The key comes from keySeed through a different reflected int method, which is
                // cached under its own key.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)), Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                if (useDirect) {
                    int step = seqLow + 25;
                    seqHigh = step % 128;
                    int parity = step % 2;
                    cursor.bufferSize = bytes.length;
                    char[] decodedChars = new char[cursor.bufferSize];
                    cursor.bufferValue = 0;
                    // The cursor advances only through the reflected call on (cursor, cursor)
                    // after each char, and the parity of each counter step picks one of two index
                    // formulas.
                    while (cursor.bufferValue < cursor.bufferSize) {
                        int step2 = seqHigh + 19;
                        seqLow = step2 % 128;
                        if (step2 % 2 != 0) {
                            decodedChars[cursor.bufferValue] = (char) (alphabet[bytes[cursor.bufferSize >> cursor.bufferValue] >>> offset] + key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } else {
                            decodedChars[cursor.bufferValue] = (char) (alphabet[bytes[cursor.bufferSize - 1 - cursor.bufferValue] + offset] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')), Color.blue(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                    }
                    out[0] = new String(decodedChars);
                    return;
                }
                // Reads chars from last to first, so the output is the mapped input reversed; with
                // three chars, output index 0 takes chars[2].
                if (reverseOrder) {
                    cursor.bufferSize = chars.length;
                    char[] decodedChars = new char[cursor.bufferSize];
                    cursor.bufferValue = 0;
                    while (cursor.bufferValue < cursor.bufferSize) {
                        decodedChars[cursor.bufferValue] = (char) (alphabet[chars[cursor.bufferSize - 1 - cursor.bufferValue] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    out[0] = new String(decodedChars);
                    return;
                }
                // Same reversed mapping over codes, but the cursor is advanced directly instead of
                // through a reflected call.
                cursor.bufferSize = codes.length;
                char[] decodedChars = new char[cursor.bufferSize];
                cursor.bufferValue = 0;
                while (cursor.bufferValue < cursor.bufferSize) {
                    decodedChars[cursor.bufferValue] = (char) (alphabet[codes[cursor.bufferSize - 1 - cursor.bufferValue] - offset] - key);
                    cursor.bufferValue++;
                }
                out[0] = new String(decodedChars);
                return;
            }
            // Same unwrapping as in the listener's decoder: the target's own exception takes
            // precedence over the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable throwable) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(throwable);
        }
    }

    static {
        // initStatics must run first, because forgetCircuit reads the table, seed and flags it
        // sets; with default values both flags are false, and the codes path would then run on the
        // null array passed here.
        initStatics();
        byte[] bytes = {};
        // The meta-state mask is narrowed to a byte before the subtraction, so only its low eight
        // bits affect the offset.
        int offset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out = new Object[1];
        forgetCircuit(bytes, null, null, offset, out);
        // The decoded string is interned and passed to Logger3.buildTag to form logTag.
        logTag = Logger3.buildTag(((String) out[0]).intern());
        int step = TaskStarter.stateCounter + 35;
        TaskStarter.opCounter = step % 128;
        if (step % 2 == 0) {
            int failFast = 71 / 0;
        }
    }

    /**
     * Sets the decoding inputs that forgetCircuit reads; calling it again only resets them to the
     * same values.
     */
    static void initStatics() {
        encodedChars = new char[]{};
        keySeed = -1232097823;
        reverseOrder = true;
        useDirect = true;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
