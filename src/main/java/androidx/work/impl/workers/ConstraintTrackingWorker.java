/*
 * Runs a second worker, whose class name comes from the input data, only while its work spec
 * passes the rule checks, and reports that worker's result or asks for a retry. startWork
 * schedules setup on the background executor and hands back resultFuture at once. Setup creates
 * the delegate through the worker factory and loads this worker's WorkSpec. It then starts a
 * tracking flow with this worker as its RuleListener and, when the spec matches now, starts the
 * delegate and forwards its future. onOutcome sets isStopped under lock, and forwardResult and the
 * start-failure path read that flag under the same lock to choose retry over the delegate's
 * result, while onStopped passes a stop on to the delegate.
 */
package androidx.work.impl.workers;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

import util.codec.RuleSet;
import util.codec.ServiceBundle;
import util.codec.Descriptor;
import util.codec.DirectExecutor;
import util.codec.ExecutingFuture;
import util.codec.Task3;
import util.codec.Logger3;
import util.codec.Outcome;
import util.codec.Preconditions2;
import util.codec.ReflectionCache;
import util.codec.RuleListener;
import util.codec.SettableFuture;
import util.codec.StringCodec;
import util.codec.DecodeState;
import kotlinx.coroutines.CoroutineDispatcher;
import util.codec.TaskExecutor;
import util.codec.RecordDao2;
import kotlin.Unit;
import androidx.work.Data;
import util.codec.WorkSpec;
import util.core.Worker;

/**
 * Extends ListenableWorker, so WorkManager drives it through startWork and onStopped, and
 * implements RuleListener, whose onOutcome callback is the only place in the shown code that sets
 * isStopped.
 */
public final class ConstraintTrackingWorker extends ListenableWorker implements RuleListener {
    /**
     * Plain static counters that methods advance by fixed steps modulo 128; the parity of each
     * updated sum picks between branches, and decoderStepB also chooses the mixing formula in
     * decodeKeyed.
     */
    private static int decoderStepA;
    private static int decoderStepB = 1;
    private static int flowCounterA;
    private static int flowCounterB = 1;
    /**
     * decodeTable copies this array, passes each char through a cached reflective mapping, and
     * indexes the copy as a grid that is gridSize columns wide.
     */
    private static char[] substitutionTable = {};
    /**
     * decodeTable passes this through the same reflective mapping as the table to obtain gridSize.
     */
    private static char tableKey = '\u67ea';
    /**
     * decodeKeyed combines this with every per-character value, either by adding a multiple of it
     * or by XOR, depending on counter parity.
     */
    private static long streamKey = 2669115835964923054L;
    /**
     * Written only as true in onOutcome and read in forwardResult and in the start-failure path,
     * all inside synchronized (lock); nothing in this class resets it.
     */
    private volatile boolean isStopped;
    /**
     * Stays null until setupAndRunWork gets a worker from the factory, so onStopped must check for
     * null before stopping it.
     */
    private ListenableWorker delegate;
    /**
     * Kept so the delegate is created with the same WorkerParameters this worker received.
     */
    private final WorkerParameters workerParameters;
    /**
     * Per-instance monitor that makes reading or writing isStopped and completing resultFuture one
     * atomic step.
     */
    private final Object lock;
    /**
     * The single future WorkManager sees; it is completed by setFailed, setRetry or setFuture, and
     * its completion listener cancels the tracking job.
     */
    private final SettableFuture<ListenableWorker.Result> resultFuture;

    // Routes to one of the two setup bodies depending on the mixed-arithmetic value of the keys.
    public static Object mthodInvokeDispatcher(Object[] args, int i, int i1, int i2) {
        // With int wraparound the whole expression reduces to i + i1, and i2 drops out: keys
        // -813778561 and 813778561 sum to 0, which is not 1, so setupAndRunWork runs; keys
        // -1509805656 and 1509805657 sum to 1, so checkedSetup runs.
        int i3 = ~i;
        int i4 = ~i1;
        return i * 491 + i1 * -489 + (i3 | i4 | ~i2) * -490 + (~(i | i4) | ~(i4 | i2)) * 490 + i3 * 490 != 1
                ? setupAndRunWork(args)
                : checkedSetup(args);
    }

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Both arguments must be non-null; these checks run only after the superclass constructor
        // has taken them.
        Preconditions2.checkNotNull(context, "");
        Preconditions2.checkNotNull(workerParameters, "");
        this.workerParameters = workerParameters;
        lock = new Object();
        // Starts unset; startWork returns it before any setup work has run.
        resultFuture = SettableFuture.create();
    }

    // Decodes a string whose characters are mixed with a running 64-bit key.
    private static void decodeKeyed(char[] encoded, int key, Object[] out) {
        try {
            int i = 2 % 2;
            // DecodeState carries the key and the running index that the reflective helpers read
            // and update; the result goes into out[0], a one-slot array.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            // The parity taken here is discarded; only decoderStepA changes.
            int i1 = decoderStepB + 37;
            decoderStepA = i1 % 128;
            int i2 = i1 % 2;
            // First pass turns each char into a long; nothing in this method advances state.index
            // inside the loop, so it ends only through the second helper call, which receives the
            // state.
            while (state.index < encoded.length) {
                int i3 = decoderStepB + 43;
                decoderStepA = i3 % 128;
                Throwable failure;
                step: {
                    // decoderStepB is not assigned in this method, so the parity of decoderStepB +
                    // 43 is the same for every character of one call, and every character goes
                    // through the same branch.
                    if (i3 % 2 != 0) {
                        int position = state.index;
                        char ch = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            // Each helper is resolved once through ReflectionCache.loadClass and
                            // getMethod and then stored in ReflectionCache.methods under this int
                            // key, so later characters and later calls skip the lookup.
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            // The helper takes the char as an int and the state twice, and returns
                            // a long; a throw here jumps out of step to the unwrapping code below.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        // This branch mixes by adding streamKey times a constant, with 64-bit
                        // wraparound.
                        values[position] = longValue + streamKey * -9044651830294533745L;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        Color.argb(0, 0, 0, 0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After the index-advancing helper succeeds, control moves to the next
                            // character; only a failure falls through to the rethrow code.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    } else {
                        int position = state.index;
                        char ch = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        KeyEvent.getDeadChar(0, 0) + 11))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        // This branch mixes by XOR of the value with streamKey XOR a constant.
                        values[position] = longValue ^ (streamKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Method.invoke wraps a helper's exception in an InvocationTargetException, so the
                // cause is rethrown to surface the helper's own exception; a throwable without a
                // cause, such as a failed lookup, is rethrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Second pass narrows each long to a char, which keeps only its low 16 bits; for
            // example 0x10041 becomes 0x0041.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                11 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave unchanged even though this method declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    private static Object checkedSetup(Object[] args) {
        // args[0] must be the worker; a different type fails this cast with a ClassCastException.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) args[0];
        int i = 2 % 2;
        int i1 = flowCounterA + 71;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Preconditions2.checkNotNull(worker, "");
        // These keys sum to 0, so the dispatcher goes on to setupAndRunWork; this method adds a
        // null check in front of the real setup.
        mthodInvokeDispatcher(new Object[]{worker}, -813778561, 813778561, System.identityHashCode(worker));
        int i3 = flowCounterA + 9;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 32 / 0;
        }
        // The dispatcher's return value is ignored by every caller in the shown code.
        return null;
    }

    @Override
    public final ExecutingFuture<ListenableWorker.Result> startWork() {
        int i = 2 % 2;
        ConstraintTrackingWorker worker = this;
        // Setup runs on the background executor and not on the caller's thread, so startWork
        // returns before any delegate exists; the setup path is what later completes resultFuture.
        getBackgroundExecutor().execute(() -> {
            int i2 = 2 % 2;
            int i3 = flowCounterA + 95;
            flowCounterB = i3 % 128;
            int i4 = i3 % 2;
            // Keys summing to 1 send this through checkedSetup, which then dispatches to
            // setupAndRunWork.
            mthodInvokeDispatcher(new Object[]{worker}, -1509805656, 1509805657, (int) System.currentTimeMillis());
            int i5 = flowCounterB + 113;
            flowCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        // This is the same future that setup, forwardResult or a cancellation will later complete.
        SettableFuture<ListenableWorker.Result> future = this.resultFuture;
        Preconditions2.checkNotNullValue(future, "");
        ExecutingFuture<ListenableWorker.Result> result = (ExecutingFuture) future;
        int i1 = flowCounterA + 19;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private static Object setupAndRunWork(Object[] args) {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) args[0];
        // If the future was already cancelled before the background task ran, nothing is created
        // and no flow starts, so there is no job to cancel.
        if (worker.resultFuture.isCancelled()) {
            return null;
        }
        // The delegate's class name is read from this worker's input data under a key produced by
        // decodeTable.
        Data inputData = worker.getInputData();
        char[] encoded = {};
        int i = (KeyEvent.getMaxKeyCode() >> 16) + 71;
        byte offset = (byte) (83 - (android.os.Process.myPid() >> 22));
        Object[] decoded = new Object[1];
        decodeTable(encoded, i, offset, decoded);
        String className = inputData.getString(((String) decoded[0]).intern());
        // One logger instance serves every outcome path below.
        Logger3 logger = Logger3.getInstance();
        Preconditions2.checkNotNullValue(logger, "");
        CharSequence sequence = (CharSequence) className;
        // A null or zero-length name skips everything and reaches the final branch, which logs an
        // error and fails.
        if (sequence != null && sequence.length() != 0) {
            // The delegate field is assigned within the null test, so onStopped can see the
            // delegate as soon as it exists; a null from the factory means a debug log and a
            // failed result.
            if ((worker.delegate = worker.getWorkerFactory().createWorker(worker.getApplicationContext(), className,
                    worker.workerParameters)) == null) {
                String tag = Worker.getTag();
                char[] encoded1 = {};
                int i1 = 18691 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decoded1 = new Object[1];
                decodeKeyed(encoded1, i1, decoded1);
                logger.debug(tag, ((String) decoded1[0]).intern());
                SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
                Preconditions2.checkNotNullValue(future, "");
                Worker.setFailed(future);
                return null;
            }
            // The Descriptor for the application context supplies both the work database and the
            // trackers used below.
            Descriptor descriptor = Descriptor.of(worker.getApplicationContext());
            Preconditions2.checkNotNullValue(descriptor, "");
            RecordDao2 store = new RecordDao2(descriptor.getWorkDatabase().workSpecDao());
            String id = worker.getId().toString();
            Preconditions2.checkNotNullValue(id, "");
            // The WorkSpec is looked up by this worker's own id; when none is found the result is
            // failure and neither a flow nor the delegate is started.
            WorkSpec workSpec = store.getByKey(id);
            if (workSpec == null) {
                SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
                Preconditions2.checkNotNullValue(future, "");
                Worker.setFailed(future);
                return null;
            }
            ServiceBundle trackers = descriptor.getTrackers();
            Preconditions2.checkNotNullValue(trackers, "");
            RuleSet tracker = new RuleSet(trackers);
            // The task executor comes through Descriptor.dispatch, and its listening executor
            // becomes the dispatcher the flow runs on.
            CoroutineDispatcher dispatcher = ((TaskExecutor) Descriptor.dispatch(new Object[]{descriptor}, 1420651121,
                    -1420651119, System.identityHashCode(descriptor))).getListeningExecutor();
            Preconditions2.checkNotNullValue(dispatcher, "");
            // Registers this worker as the RuleListener for the flow; the returned job stays alive
            // until resultFuture's listener cancels it.
            Task3 job = StringCodec.createFlow(tracker, workSpec, dispatcher, (RuleListener) worker);
            // However resultFuture completes, whether by result, failure, retry or cancellation,
            // this listener cancels the job so tracking does not outlive the worker; it runs on a
            // DirectExecutor.
            worker.resultFuture.addListener(() -> {
                int i5 = 2 % 2;
                int i6 = flowCounterA + 111;
                flowCounterB = i6 % 128;
                int i7 = i6 % 2;
                cancelJob(job);
                int i8 = flowCounterA + 35;
                flowCounterB = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 40 / 0;
                }
            }, (Executor) new DirectExecutor());
            // When the spec does not match at start, the delegate is created but never started,
            // and the code after this block asks for a retry.
            if (tracker.matchesAll(workSpec)) {
                String tag = Worker.getTag();
                char[] encoded1 = {};
                int i1 = 62351 - TextUtils.indexOf("", "", 0);
                Object[] decoded1 = new Object[1];
                decodeKeyed(encoded1, i1, decoded1);
                String prefix = ((String) decoded1[0]).intern();
                logger.debug(tag, new StringBuilder(prefix).append(className).toString());
                try {
                    ListenableWorker delegate = worker.delegate;
                    Preconditions2.dispatch(new Object[]{delegate}, -1957104336, 1957104336,
                            (int) System.currentTimeMillis());
                    // The delegate's own future; resultFuture is not completed here but by
                    // forwardResult once this one finishes.
                    ListenableFuture innerFuture = delegate.startWork();
                    Preconditions2.checkNotNullValue(innerFuture, "");
                    // forwardResult runs on the background executor after the delegate's future
                    // completes; the return leaves resultFuture pending until then.
                    innerFuture.addListener(() -> {
                        int i5 = 2 % 2;
                        int i6 = flowCounterB + 63;
                        flowCounterA = i6 % 128;
                        int i7 = i6 % 2;
                        forwardResult(worker, innerFuture);
                        if (i7 != 0) {
                            int i8 = 30 / 0;
                        }
                    }, worker.getBackgroundExecutor());
                    return null;
                } catch (Throwable failure) {
                    String tag1 = Worker.getTag();
                    char[] encoded2 = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i2 = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    byte offset2 = (byte) (51 - ExpandableListView.getPackedPositionGroup(0L));
                    Object[] decoded2 = new Object[1];
                    decodeTable(encoded2, i2, offset2, decoded2);
                    String prefix1 = ((String) decoded2[0]).intern();
                    StringBuilder builder = new StringBuilder(prefix1).append(className);
                    char[] encoded3 = {};
                    int i3 = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    byte offset3 = (byte) (21 - TextUtils.indexOf("", ""));
                    Object[] decoded3 = new Object[1];
                    decodeTable(encoded3, i3, offset3, decoded3);
                    logger.error(tag1, builder.append(((String) decoded3[0]).intern()).toString(), failure);
                    // Holding lock means an onOutcome on another thread cannot change isStopped
                    // between this check and the completion: a flagged worker gets a retry, any
                    // other a failure.
                    synchronized (worker.lock) {
                        if (worker.isStopped) {
                            String tag2 = Worker.getTag();
                            char[] encoded4 = {};
                            int i4 = AndroidCharacter.getMirror('0') + 33311;
                            Object[] decoded4 = new Object[1];
                            decodeKeyed(encoded4, i4, decoded4);
                            logger.debug(tag2, ((String) decoded4[0]).intern());
                            SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
                            Preconditions2.checkNotNullValue(future, "");
                            Worker.setRetry(future);
                        } else {
                            SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
                            Preconditions2.checkNotNullValue(future, "");
                            Worker.setFailed(future);
                        }
                    }
                    return null;
                }
            }
            // The rule check failed at start: a debug log naming the class, then a retry result.
            String tag = Worker.getTag();
            char[] encoded1 = {};
            int i1 = (KeyEvent.getMaxKeyCode() >> 16) + 25367;
            Object[] decoded1 = new Object[1];
            decodeKeyed(encoded1, i1, decoded1);
            String prefix = ((String) decoded1[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(className);
            char[] encoded2 = {};
            int i2 = 2503 - (android.os.Process.myTid() >> 22);
            Object[] decoded2 = new Object[1];
            decodeKeyed(encoded2, i2, decoded2);
            logger.debug(tag, builder.append(((String) decoded2[0]).intern()).toString());
            SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
            Preconditions2.checkNotNullValue(future, "");
            Worker.setRetry(future);
            return null;
        }
        // Reached only when the class name is null or empty; this path logs at error level, not
        // debug.
        String tag = Worker.getTag();
        char[] encoded1 = {};
        int i1 = (byte) KeyEvent.getModifierMetaStateMask() + 18692;
        Object[] decoded1 = new Object[1];
        decodeKeyed(encoded1, i1, decoded1);
        logger.error(tag, ((String) decoded1[0]).intern());
        SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
        Preconditions2.checkNotNullValue(future, "");
        Worker.setFailed(future);
        return null;
    }

    /**
     * Called from resultFuture's completion listener; the job must be non-null, and cancel gets a
     * null cause.
     */
    private static final void cancelJob(Task3 job) {
        int i = 2 % 2;
        int i1 = flowCounterA + 7;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Preconditions2.checkNotNull(job, "");
        job.cancel(null);
        int i3 = flowCounterA + 53;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Decides, under lock, whether the delegate's finished future becomes this worker's result.
     */
    private static final void forwardResult(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        Preconditions2.checkNotNull(worker, "");
        Preconditions2.checkNotNull(innerFuture, "");
        synchronized (worker.lock) {
            // If onOutcome has already flagged the worker, the delegate's result is discarded and
            // a retry is reported.
            if (worker.isStopped) {
                SettableFuture<ListenableWorker.Result> future = worker.resultFuture;
                Preconditions2.checkNotNullValue(future, "");
                Worker.setRetry(future);
            } else {
                // setFuture ties resultFuture to the delegate's future, so this worker completes
                // with whatever the delegate produced.
                worker.resultFuture.setFuture(innerFuture);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onStopped() {
        int i = 2 % 2;
        int i1 = flowCounterB + 119;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        ListenableWorker policyRules;
        // Both branches call the superclass and read delegate the same way.
        if (i2 != 0) {
            super.onStopped();
            policyRules = this.delegate;
            int i4 = 13 / 0;
            if (policyRules == null) {
                return;
            }
        } else {
            super.onStopped();
            policyRules = this.delegate;
            if (policyRules == null) {
                return;
            }
        }
        // Skipping an already stopped delegate keeps stop from being called on it twice from here.
        if (!policyRules.isStopped()) {
            // The served library (2.7.1) stops a worker without a stop reason.
            policyRules.stop();
        }
    }

    @Override
    public final void onOutcome(WorkSpec workSpec, Outcome outcome) {
        Preconditions2.checkNotNull(workSpec, "");
        Preconditions2.checkNotNull(outcome, "");
        Logger3 logger = Logger3.getInstance();
        String tag = Worker.getTag();
        char[] encoded = {};
        int i = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte offset = (byte) (65 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] decoded = new Object[1];
        decodeTable(encoded, i, offset, decoded);
        String prefix = ((String) decoded[0]).intern();
        logger.debug(tag, new StringBuilder(prefix).append(workSpec).toString());
        if (outcome instanceof Outcome.ValueOutcome) {
            // Sets the flag under lock so forwardResult and the start-failure path see either the
            // old or the new value for their whole decision.
            synchronized (lock) {
                isStopped = true;
                Unit unit = Unit.INSTANCE;
            }
            return;
        }
    }

    // Decodes a string by pairwise substitution over a character grid.
    private static void decodeTable(char[] encoded, int size, byte offset, Object[] out) {
        try {
            int i1 = 2 % 2;
            // The state holds the pair index and the row and column fields that the pair cases
            // below read.
            DecodeState state = new DecodeState();
            // A mapped copy is built, so substitutionTable itself never changes.
            char[] table = substitutionTable;
            if (table != null) {
                int i2 = decoderStepB + 87;
                decoderStepA = i2 % 128;
                int length;
                char[] copy;
                if (i2 % 2 != 0) {
                    length = table.length;
                    copy = new char[length];
                } else {
                    length = table.length;
                    copy = new char[length];
                }
                // Each table char goes through the helper cached under -61759546, the same one
                // used for gridSize below.
                for (int i3 = 0; i3 < length; i3++) {
                    int i4 = decoderStepB + 119;
                    decoderStepA = i4 % 128;
                    int i5 = i4 % 2;
                    char ch = table[i3];
                    char mapped;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methods.get(-61759546);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    copy[i3] = mapped;
                }
                table = copy;
            }
            // tableKey mapped through the same helper gives gridSize, the row length used in every
            // index computation.
            char tableChar = tableKey;
            Throwable failure;
            decode: {
                char gridSize;
                try {
                    Object[] args = {(int) tableChar};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (View.getDefaultSize(0, 0) + 54145), Color.red(0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // size sets the output length, and encoded is read only at indexes below size.
                char[] decoded = new char[size];
                int i2;
                // With an odd size the last char has no partner and is only shifted by offset; for
                // example size 7 gives i2 = 6, pairs (0,1), (2,3), (4,5), and index 6 handled
                // alone.
                if (size % 2 != 0) {
                    i2 = size - 1;
                    decoded[i2] = (char) (encoded[i2] - offset);
                } else {
                    i2 = size;
                }
                // With i2 of 0 no pairs exist and only the final XOR pass runs.
                if (i2 > 1) {
                    state.index = 0;
                    while (state.index < i2) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A doubled char is not looked up in the grid; both copies are just
                        // shifted down by offset.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            KeyEvent.normalizeMetaState(0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The helper returns a column that is compared with
                                // state.secondColumn to choose among the three grid cases.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Same-column case: a helper gives the first index, and the second is
                            // row * gridSize + column; for example gridSize 5, row 2 and column 3
                            // give 13.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (Color.argb(0, 0, 0, 0) + 54145),
                                                11 - View.MeasureSpec.getMode(0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int i3 = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[i3];
                                int i4 = decoderStepA + 17;
                                decoderStepB = i4 % 128;
                                int i5 = i4 % 2;
                            } else if (state.firstRow == state.secondRow) {
                                int i3 = decoderStepB + 1;
                                decoderStepA = i3 % 128;
                                int i4 = i3 % 2;
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int i5 = state.firstRow * gridSize + state.firstColumn;
                                int i6 = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[i5];
                                decoded[state.index + 1] = table[i6];
                            } else {
                                int i3 = state.firstRow * gridSize + state.secondColumn;
                                int i4 = state.secondRow * gridSize + state.firstColumn;
                                decoded[state.index] = table[i3];
                                decoded[state.index + 1] = table[i4];
                            }
                        }
                        // Pairs are consumed two at a time, which is why i2 was made even.
                        state.index += 2;
                    }
                }
                // After pairing, every output char, including an odd trailing one, is XORed with
                // the mask 0x359a.
                for (int i3 = 0; i3 < size; i3++) {
                    int i4 = decoderStepB + 91;
                    decoderStepA = i4 % 128;
                    int i5 = i4 % 2;
                    decoded[i3] ^= 0x359a;
                }
                String s = new String(decoded);
                int i3 = decoderStepB + 103;
                decoderStepA = i3 % 128;
                int i4 = i3 % 2;
                out[0] = s;
                return;
            }
            // Failures from the mapping, column or index helpers arrive here; the
            // InvocationTargetException cause is rethrown if present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keys sum to 1, so this takes the same route as startWork's background task: checkedSetup,
     * then setupAndRunWork.
     */
    private static final void runSetup(ConstraintTrackingWorker worker) {
        mthodInvokeDispatcher(new Object[]{worker}, -1509805656, 1509805657, (int) System.currentTimeMillis());
    }

    /**
     * Keys sum to 0, so this goes straight to setupAndRunWork, skipping checkedSetup's null check.
     */
    private final void setup() {
        mthodInvokeDispatcher(new Object[]{this}, -813778561, 813778561, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred, so the unchecked cast lets a checked throwable pass undeclared; callers
        // write throw sneakyThrow(...) so the compiler sees the path end, since this never returns
        // normally.
        throw (T) thrown;
    }
}
