/*
 * Holds the settings of one scheduled unit of work: identity, state, worker and input merger class
 * names, input and output Data, delays, backoff, retention, expedited and quota policy, period
 * count, priority, schedule override, generation and stop reason. The mask constructors run
 * withDefaults, which turns flagged arguments into default values and builds a temporary spec, and
 * then copy its fields through a private constructor. nextRunTime sends the timing fields to
 * Companion.calculateNextRunTime, and dispatch chooses the reader behind hasPlaybackConfig and
 * getScheduleOverride. equals and hashCode use every field in the same order. toString and
 * IdAndState build text from strings decoded at run time through methods found by reflection.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkInfo;

import java.lang.reflect.Method;

import kotlin.ranges.RangesKt;

/**
 * Only id, priority and stopReason are final. periodCount, scheduleOverride and generation can be
 * read only through getters. Every other field is public and can be changed by callers after
 * construction.
 */
public final class WorkSpec {

    /**
     * These static counters are stepped modulo 128 by most methods. They are static and not
     * synchronized, so every instance and every thread shares them.
     */
    private static int decodeCursorA;
    private static int decodeCursorB = 1;
    private static int cursorC = 1;
    /**
     * Set only by initDecodeKey. decode XORs it with a fixed long into every value, so it must be
     * set before the first decode call.
     */
    private static long decodeKey;
    private static Companion companion;
    private static int cursorD;
    /**
     * equals compares id first, and toString appends it after the decoded prefix.
     */
    public final String id;
    /**
     * isBackedOff can report true only while this is WorkInfo.State.ENQUEUED.
     */
    public WorkInfo.State state;
    public String workerClassName;
    public String inputMergerClassName;
    public Data input;
    public Data output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    /**
     * hasPlaybackConfig reports whether this differs from PlaybackConfig.DEFAULT.
     */
    public PlaybackConfig playbackConfig;
    public int attemptCount;
    /**
     * calculateNextRunTime tests only for BackoffPolicy.LINEAR; any other policy takes the
     * power-of-two backoff.
     */
    public BackoffPolicy backoffPolicy;
    public long backoffDelay;
    /**
     * withDefaults sets -1 here. For a spec that is neither periodic nor backed off,
     * calculateNextRunTime then returns Long.MAX_VALUE instead of a time.
     */
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public OutOfQuotaPolicy outOfQuotaPolicy;
    /**
     * In calculateNextRunTime, 0 marks the first period: the start uses initialDelay and the flex
     * offset, while later periods start one interval after lastEnqueueTime.
     */
    private int periodCount;
    private final int priority;
    /**
     * Long.MAX_VALUE means no override. calculateNextRunTime honours any other value only for
     * periodic specs.
     */
    private long scheduleOverride;
    private int generation;
    private final int stopReason;

    static {
        // Runs first so that decodeKey is set before decode runs on the next lines.
        initDecodeKey();
        companion = new Companion((byte) 0);
        char[] encoded = {'\u23c8', '\u7155', '\u86a7', '\ud41b', '\u6958', '\ubed6', '\ucc24', '\u617f'};
        int key = ExpandableListView.getPackedPositionGroup(0L) + 21157;
        Object[] result = new Object[1];
        decode(encoded, key, result);
        // The decoded text goes through Logger.tagWithPrefix and its result is checked, but it is
        // not stored anywhere in this class.
        Preconditions2.checkValueNotNull(Logger.tagWithPrefix(((String) result[0]).intern()), "");
        new LoadHook();
        int step = cursorC + 101;
        cursorD = step % 128;
        int parity = step % 2;
    }

    // Routes to readScheduleOverride or readHasConfig depending on the mixed arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        int mixed = ~(second | (~third | first));
        return first * 471 + second * 471 + (first | second) * -470
                + (~(~first | notSecond) | ~(notSecond | third) | mixed) * -470
                + (~(first | notSecond | third) | mixed) * 470 != 1 ? readScheduleOverride(args) : readHasConfig(args);
    }

    /**
     * Stores each argument exactly as given; no default is applied here. Defaulting happens in
     * withDefaults before the mask constructors delegate to the private copying constructor.
     */
    public WorkSpec(String id, WorkInfo.State state, String workerClassName, String inputMergerClassName,
            Data input, Data output, long initialDelay, long intervalDuration, long flexDuration,
            PlaybackConfig playbackConfig, int attemptCount, BackoffPolicy backoffPolicy, long backoffDelay,
            long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
            OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int priority, long scheduleOverride, int generation,
            int stopReason) {
        Preconditions2.checkNotNull(id, "");
        Preconditions2.checkNotNull(state, "");
        Preconditions2.checkNotNull(workerClassName, "");
        Preconditions2.checkNotNull(inputMergerClassName, "");
        Preconditions2.checkNotNull(input, "");
        Preconditions2.checkNotNull(output, "");
        Preconditions2.checkNotNull(playbackConfig, "");
        Preconditions2.checkNotNull(backoffPolicy, "");
        Preconditions2.checkNotNull(outOfQuotaPolicy, "");
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.playbackConfig = playbackConfig;
        this.attemptCount = attemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelay = backoffDelay;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.priority = priority;
        this.scheduleOverride = scheduleOverride;
        this.generation = generation;
        this.stopReason = stopReason;
    }

    // Fills in the defaults selected by the bits of mask.
    private static WorkSpec withDefaults(String id, WorkInfo.State state, String workerClassName, String inputMergerClassName,
            Data input, Data output, long initialDelay, long intervalDuration, long flexDuration,
            PlaybackConfig playbackConfig, int attemptCount, BackoffPolicy backoffPolicy, long backoffDelay,
            long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
            OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int priority, long scheduleOverride, int generation,
            int stopReason, int mask) {
        // Mask bits line up with parameter positions. 0x2 is state, 0x8 the merger and 0x10 the
        // input, and so on up to 0x400000 for stopReason. id and workerClassName (0x1 and 0x4)
        // never get a default.
        WorkInfo.State resolvedState = (mask & 2) != 0 ? WorkInfo.State.ENQUEUED : state;
        String name;
        if ((mask & 8) != 0) {
            // Uses the fully qualified class name of OverwritingInputMerger as the default merger
            // name.
            name = OverwritingInputMerger.class.getName();
            Preconditions2.checkValueNotNull(name, "");
        } else {
            name = inputMergerClassName;
        }
        Data resolvedInput;
        if ((mask & 0x10) != 0) {
            int step = cursorD + 17;
            cursorC = step % 128;
            if (step % 2 == 0) {
                Preconditions2.checkValueNotNull(Data.EMPTY, "");
                ((Object) null).hashCode();
                throw null;
            }
            resolvedInput = Data.EMPTY;
            Preconditions2.checkValueNotNull(resolvedInput, "");
        } else {
            resolvedInput = input;
        }
        Data resolvedOutput;
        if ((mask & 0x20) != 0) {
            resolvedOutput = Data.EMPTY;
            Preconditions2.checkValueNotNull(resolvedOutput, "");
            int step = cursorD + 57;
            cursorC = step % 128;
            if (step % 2 == 0) {
                int filler = 5 % 3;
            } else {
                int filler = 2 % 2;
            }
        } else {
            resolvedOutput = output;
        }
        // Each set bit from 0x40 to 0x400000 replaces the matching argument. The defaults are a 0
        // delay, interval and flex, PlaybackConfig.DEFAULT, 0 attempts, a 30000 backoff delay, -1
        // for the enqueue and schedule-request times, false for expedited,
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST, 0 periods, Long.MAX_VALUE for the override,
        // generation 0 and stopReason -256.
        long resolvedInitialDelay = (mask & 0x40) != 0 ? 0L : initialDelay;
        if ((mask & 0x80) != 0) {
            int step = cursorC + 9;
            cursorD = step % 128;
            int parity = step % 2;
            intervalDuration = 0L;
        }
        long resolvedFlex = (mask & 0x100) != 0 ? 0L : flexDuration;
        PlaybackConfig resolvedConfig = (mask & 0x200) != 0 ? PlaybackConfig.DEFAULT : playbackConfig;
        if ((mask & 0x400) != 0) {
            int step = cursorC + 101;
            cursorD = step % 128;
            int parity = step % 2;
            attemptCount = 0;
        }
        // Bit 0x800 picks BackoffPolicy.EXPONENTIAL. calculateNextRunTime treats every policy other than
        // BackoffPolicy.LINEAR with the power-of-two formula.
        BackoffPolicy resolvedPolicy = (mask & 0x800) != 0 ? BackoffPolicy.EXPONENTIAL : backoffPolicy;
        if ((mask & 0x1000) != 0) {
            int counter = cursorD;
            int step = counter + 121;
            cursorC = step % 128;
            int parity = step % 2;
            int next = counter + 9;
            cursorC = next % 128;
            if (next % 2 == 0) {
                int filler = 5 / 2;
            } else {
                int filler = 2 % 2;
            }
            backoffDelay = 30000L;
        }
        if ((mask & 0x2000) != 0) {
            int filler = 2 % 2;
            lastEnqueueTime = -1L;
        }
        if ((mask & 0x4000) != 0) {
            int step = cursorD + 77;
            cursorC = step % 128;
            minimumRetentionDuration = step % 2 == 0 ? 1L : 0L;
        }
        if ((0x8000 & mask) != 0) {
            int step = cursorC + 119;
            cursorD = step % 128;
            int parity = step % 2;
            scheduleRequestedAt = -1L;
        }
        boolean resolvedExpedited = (0x10000 & mask) != 0 ? false : expedited;
        OutOfQuotaPolicy resolvedQuotaPolicy;
        if ((0x20000 & mask) != 0) {
            int step = cursorC + 1;
            cursorD = step % 128;
            int parity = step % 2;
            resolvedQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        } else {
            resolvedQuotaPolicy = outOfQuotaPolicy;
        }
        int resolvedPeriodCount = (0x40000 & mask) != 0 ? 0 : periodCount;
        // No branch tests bit 0x80000, so that bit selects no default. Bit 0x100000 resets the
        // override to Long.MAX_VALUE, the value that means no override.
        long resolvedOverride = (0x100000 & mask) != 0 ? Long.MAX_VALUE : scheduleOverride;
        if ((0x200000 & mask) != 0) {
            int filler = 2 % 2;
            generation = 0;
        }
        if ((mask & 0x400000) != 0) {
            int step = cursorD + 89;
            cursorC = step % 128;
            int parity = step % 2;
            int filler = 2 % 2;
            stopReason = -256;
        }
        // Priority is given as 0 whatever the priority argument was, so every spec built through
        // withDefaults has priority 0.
        return new WorkSpec(id, resolvedState, workerClassName, name, resolvedInput, resolvedOutput, resolvedInitialDelay,
                intervalDuration, resolvedFlex, resolvedConfig, attemptCount, resolvedPolicy, backoffDelay,
                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, resolvedExpedited, resolvedQuotaPolicy,
                resolvedPeriodCount, 0, resolvedOverride, generation, stopReason);
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] encoded, int key, Object[] result) {
        // There are two passes over encoded. The first pass calls the reflected j with each char
        // and the shared cursor, and XORs the Long it returns with decodeKey and a constant. The
        // second pass keeps the low 16 bits of each result as a char. cursor.second carries the
        // key into j.
        try {
            int zero = 2 % 2;
            SizePair cursor = new SizePair();
            cursor.second = key;
            int length = encoded.length;
            long[] mixed = new long[length];
            cursor.first = 0;
            int step = decodeCursorB + 111;
            decodeCursorA = step % 128;
            int parity = step % 2;
            // Nothing in this method increments cursor.first. The loop ends only because the
            // reflected i call, made with the cursor, moves it forward.
            while (cursor.first < encoded.length) {
                int index = cursor.first;
                char current = encoded[cursor.first];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    // The Method is looked up only when the cache has nothing under this int key.
                    // It is then stored there, so later characters and later calls skip the
                    // reflective lookup.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The class is located through ReflectionCache.loadClass using arguments
                        // computed from platform calls. The result is cast to Class and asked for
                        // a static method j(int, Object, Object).
                        method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1,
                                (char) (54146
                                - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    // Method.invoke wraps any exception from the target in
                    // InvocationTargetException. Unwrapping it makes callers see the target's own
                    // throwable, and other failures are rethrown unchanged.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
                // value holds the result of j for encoded[index]. index is read before the i call,
                // so the result lands at the position that was decoded.
                mixed[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                MotionEvent.axisFromString("") + 12)).getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            // The second pass resets cursor.first to 0 and again depends on the i call to move it
            // forward.
            char[] decoded = new char[length];
            cursor.first = 0;
            while (cursor.first < encoded.length) {
                int next = decodeCursorA + 33;
                decodeCursorB = next % 128;
                Throwable failure;
                failed: {
                    if (next % 2 == 0) {
                        // The cast to char keeps only the low 16 bits of the mixed long.
                        decoded[cursor.first] = (char) (int) mixed[cursor.first];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                        11 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("i", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break failed;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    decoded[cursor.first] = (char) (int) mixed[cursor.first];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(1 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                                    (char) ((android.os.Process.myPid() >> 22) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the unwrapping code below; that code runs only when the i
                        // call fails.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                // Reached only when the i call fails. The target's exception is unwrapped in the
                // same way as in the first pass.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The caller reads the decoded text from result[0]. The method returns nothing itself.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow$ always throws, so this throw statement exists only for the compiler.
            // Checked throwables pass through as they are, without being wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the stored periodCount without changing it.
     */
    public final int getPeriodCount() {
        int zero = 2 % 2;
        int step = cursorD + 45;
        cursorC = step % 128;
        int parity = step % 2;
        int periodCount = this.periodCount;
        if (parity == 0) {
            int fault = 74 / 0;
        }
        return periodCount;
    }

    public final int getPriority() {
        int zero = 2 % 2;
        int step = cursorC + 47;
        int counter = cursorD = step % 128;
        int parity = step % 2;
        int priority = this.priority;
        int next = counter + 105;
        cursorC = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return priority;
    }

    /**
     * Reached only through dispatch, with the spec in args[0]. The long comes back boxed as a
     * Long, and getScheduleOverride unboxes it.
     */
    private static Object readScheduleOverride(Object[] args) {
        WorkSpec spec = (WorkSpec) args[0];
        int zero = 2 % 2;
        int step = cursorD + 105;
        cursorC = step % 128;
        long scheduleOverride;
        if (step % 2 == 0) {
            scheduleOverride = spec.scheduleOverride;
            int fault = 48 / 0;
        } else {
            scheduleOverride = spec.scheduleOverride;
        }
        return scheduleOverride;
    }

    /**
     * Returns generation as stored. The counter updates around it do not change the value
     * returned.
     */
    public final int getGeneration() {
        int zero = 2 % 2;
        int step = cursorD + 57;
        int counter = cursorC = step % 128;
        int parity = step % 2;
        int generation = this.generation;
        int next = counter + 19;
        cursorD = next % 128;
        int nextParity = next % 2;
        return generation;
    }

    /**
     * Returns the stored stopReason, which withDefaults sets to -256 when bit 0x400000 is set.
     */
    public final int getStopReason() {
        int zero = 2 % 2;
        int step = cursorC + 37;
        int counter = cursorD = step % 128;
        int parity = step % 2;
        int stopReason = this.stopReason;
        int next = counter + 123;
        cursorC = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return stopReason;
    }

    /**
     * Mask 8388602 is 0x7FFFFA. Besides 0x2 and 0x8 it sets every bit from 0x10 to 0x400000, so
     * each null or zero argument here is replaced: the state becomes ENQUEUED, the merger becomes
     * OverwritingInputMerger, and input and output become Data.EMPTY. Only 0x1 and 0x4 are clear,
     * leaving id and workerClassName as given.
     */
    public WorkSpec(String id, String workerClassName) {
        this(withDefaults(id, null, workerClassName, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0,
                0L, 0, 0, 8388602));
        // Java requires the delegating call to come first, so these checks run only after the spec
        // has been built.
        Preconditions2.checkNotNull(id, "");
        Preconditions2.checkNotNull(workerClassName, "");
    }

    /**
     * Mask 524288 is 0x80000, which matches no branch in withDefaults. Every value from other
     * therefore carries over, except priority, which withDefaults sets to 0.
     */
    public WorkSpec(String id, WorkSpec other) {
        // Data and PlaybackConfig are passed through their constructors, so the new spec holds
        // new objects for them. Strings and enum values are shared.
        this(withDefaults(id, other.state, other.workerClassName, other.inputMergerClassName, new Data(other.input),
                new Data(other.output), other.initialDelay, other.intervalDuration, other.flexDuration,
                new PlaybackConfig(other.playbackConfig), other.attemptCount, other.backoffPolicy, other.backoffDelay,
                other.lastEnqueueTime, other.minimumRetentionDuration, other.scheduleRequestedAt, other.expedited,
                other.outOfQuotaPolicy, other.periodCount, 0, other.scheduleOverride, other.generation,
                other.stopReason, 524288));
        Preconditions2.checkNotNull(id, "");
        Preconditions2.checkNotNull(other, "");
    }

    // Takes every field of a spec that withDefaults resolved.
    private WorkSpec(WorkSpec resolved) {
        this(resolved.id, resolved.state, resolved.workerClassName, resolved.inputMergerClassName, resolved.input,
                resolved.output, resolved.initialDelay, resolved.intervalDuration, resolved.flexDuration,
                resolved.playbackConfig, resolved.attemptCount, resolved.backoffPolicy, resolved.backoffDelay,
                resolved.lastEnqueueTime, resolved.minimumRetentionDuration, resolved.scheduleRequestedAt,
                resolved.expedited, resolved.outOfQuotaPolicy, resolved.periodCount, resolved.priority,
                resolved.scheduleOverride, resolved.generation, resolved.stopReason);
    }

    /**
     * A spec is periodic exactly when intervalDuration is nonzero. withDefaults bit 0x80 gives 0,
     * which makes a one-off spec.
     */
    public final boolean isPeriodic() {
        int zero = 2 % 2;
        int step = cursorD + 115;
        int counter = step % 128;
        cursorC = counter;
        int parity = step % 2;
        boolean periodic;
        if (intervalDuration != 0L) {
            counter += 99;
            cursorD = counter % 128;
            int counterParity = counter % 2;
            periodic = true;
        } else {
            periodic = false;
        }
        int next = cursorD + 101;
        cursorC = next % 128;
        int nextParity = next % 2;
        return periodic;
    }

    /**
     * The rule is that the spec is backed off when it is ENQUEUED and attemptCount is above 0,
     * meaning it has already been tried at least once.
     */
    public final boolean isBackedOff() {
        int zero = 2 % 2;
        int step = cursorC + 31;
        cursorD = step % 128;
        int parity = step % 2;
        boolean backedOff = false;
        if (parity != 0) {
            WorkInfo.State current = this.state;
            WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
            int fault = 26 / 0;
            if (current != enqueued) {
                return backedOff;
            }
        } else if (this.state != WorkInfo.State.ENQUEUED) {
            return backedOff;
        }
        int counter = cursorC;
        int next = counter + 27;
        cursorD = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (attemptCount > 0) {
            counter += 27;
            cursorD = counter % 128;
            int counterParity = counter % 2;
            backedOff = true;
        }
        return backedOff;
    }

    /**
     * The arguments follow the order of the Companion signature. flexDuration comes before
     * intervalDuration, so swapping them would compile and silently change the result.
     */
    public final long nextRunTime() {
        int zero = 2 % 2;
        int step = cursorD + 125;
        cursorC = step % 128;
        int parity = step % 2;
        long nextRunTime = Companion.calculateNextRunTime(isBackedOff(), attemptCount, this.backoffPolicy,
                backoffDelay, lastEnqueueTime, periodCount, isPeriodic(), initialDelay, flexDuration,
                intervalDuration, scheduleOverride);
        int next = cursorC + 121;
        cursorD = next % 128;
        if (next % 2 != 0) {
            int fault = 45 / 0;
        }
        return nextRunTime;
    }

    /**
     * Reached only through dispatch. The result is true when playbackConfig is not equal to
     * PlaybackConfig.DEFAULT by Preconditions2.areEqual, and it comes back boxed as a Boolean.
     */
    private static Object readHasConfig(Object[] args) {
        WorkSpec spec = (WorkSpec) args[0];
        int zero = 2 % 2;
        int step = cursorC + 73;
        cursorD = step % 128;
        int parity = step % 2;
        boolean hasConfig = !Preconditions2.areEqual(PlaybackConfig.DEFAULT, spec.playbackConfig);
        int next = cursorC + 107;
        cursorD = next % 128;
        int nextParity = next % 2;
        return hasConfig;
    }

    /**
     * The text is the decoded prefix, then id, then a closing brace. No other field appears, so
     * two specs with the same id print the same.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        char[] encoded = {'\u23e4', '\u3653', '\u08c6', '\u633c', '\u7598', '\u4fcb', '\ua24d', '\ub4c7', '\u8f24',
                '\ue1d6', '\ufbb1'};
        int key = 5531 - View.resolveSize(0, 0);
        Object[] result = new Object[1];
        decode(encoded, key, result);
        // intern makes every call return the same String instance for the prefix.
        String prefix = ((String) result[0]).intern();
        String text = new StringBuilder(prefix).append(this.id).append('}').toString();
        int step = cursorC + 23;
        cursorD = step % 128;
        int parity = step % 2;
        return text;
    }

    /**
     * Must run before the first decode; the static initializer calls it on its first line.
     */
    static void initDecodeKey() {
        decodeKey = -4100435520710178288L;
    }

    /**
     * The arguments sum to 1, so dispatch calls readHasConfig.
     */
    public final boolean hasPlaybackConfig() {
        return (Boolean) dispatch(new Object[]{this}, -222529690, 222529691, System.identityHashCode(this));
    }

    /**
     * The arguments sum to 0, so dispatch calls readScheduleOverride. The identity hash has no
     * effect on which reader is chosen.
     */
    public final long getScheduleOverride() {
        return ((Long) dispatch(new Object[]{this}, 920440147, -920440147, System.identityHashCode(this))).longValue();
    }

    /**
     * Compares all 23 fields in the same order hashCode combines them. Reference fields go through
     * Preconditions2.areEqual, while enums and primitives use ==.
     */
    @Override
    public final boolean equals(Object other) {
        int zero = 2 % 2;
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkSpec)) {
            int step = cursorD + 33;
            cursorC = step % 128;
            int parity = step % 2;
            return false;
        }
        WorkSpec spec = (WorkSpec) other;
        if (!Preconditions2.areEqual((Object) this.id, (Object) spec.id)) {
            return false;
        }
        if (state != spec.state) {
            return false;
        }
        if (!Preconditions2.areEqual((Object) workerClassName, (Object) spec.workerClassName)) {
            return false;
        }
        if (!Preconditions2.areEqual((Object) inputMergerClassName, (Object) spec.inputMergerClassName)) {
            int step = cursorD + 37;
            cursorC = step % 128;
            int parity = step % 2;
            return false;
        }
        if (!Preconditions2.areEqual(input, spec.input)) {
            return false;
        }
        if (!Preconditions2.areEqual(output, spec.output)) {
            return false;
        }
        if (initialDelay != spec.initialDelay) {
            int step = cursorC + 121;
            cursorD = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        if (intervalDuration != spec.intervalDuration) {
            return false;
        }
        if (flexDuration != spec.flexDuration) {
            int step = cursorC + 83;
            cursorD = step % 128;
            return step % 2 != 0;
        }
        // A playbackConfig mismatch falls through to the final return false, and the remaining
        // fields are checked only when the configs are equal.
        if (Preconditions2.areEqual(playbackConfig, spec.playbackConfig)) {
            if (attemptCount != spec.attemptCount) {
                int step = cursorD + 79;
                cursorC = step % 128;
                return step % 2 == 0;
            }
            if (backoffPolicy != spec.backoffPolicy) {
                return false;
            }
            if (backoffDelay != spec.backoffDelay) {
                int step = cursorC + 91;
                cursorD = step % 128;
                if (step % 2 != 0) {
                    int fault = 49 / 0;
                }
                return false;
            }
            if (lastEnqueueTime != spec.lastEnqueueTime) {
                return false;
            }
            if (minimumRetentionDuration != spec.minimumRetentionDuration) {
                return false;
            }
            if (scheduleRequestedAt != spec.scheduleRequestedAt) {
                return false;
            }
            if (expedited != spec.expedited) {
                int step = cursorC + 113;
                cursorD = step % 128;
                int parity = step % 2;
                return false;
            }
            if (this.outOfQuotaPolicy != spec.outOfQuotaPolicy) {
                return false;
            }
            if (periodCount != spec.periodCount) {
                return false;
            }
            if (priority != spec.priority) {
                return false;
            }
            if (scheduleOverride != spec.scheduleOverride) {
                return false;
            }
            if (generation != spec.generation) {
                int step = cursorD + 117;
                cursorC = step % 128;
                int parity = step % 2;
                return false;
            }
            return stopReason == spec.stopReason;
        }
        return false;
    }

    /**
     * Unlike withDefaults, passes priority through, so a spec made here keeps the priority it is
     * given.
     */
    private static WorkSpec create(String id, WorkInfo.State state, String workerClassName,
            String inputMergerClassName, Data input, Data output, long initialDelay, long intervalDuration,
            long flexDuration, PlaybackConfig playbackConfig, int attemptCount, BackoffPolicy backoffPolicy, long backoffDelay,
            long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
            OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int priority, long scheduleOverride, int generation,
            int stopReason) {
        int zero = 2 % 2;
        Preconditions2.checkNotNull(id, "");
        Preconditions2.checkNotNull(state, "");
        Preconditions2.checkNotNull(workerClassName, "");
        Preconditions2.checkNotNull(inputMergerClassName, "");
        Preconditions2.checkNotNull(input, "");
        Preconditions2.checkNotNull(output, "");
        Preconditions2.checkNotNull(playbackConfig, "");
        Preconditions2.checkNotNull(backoffPolicy, "");
        Preconditions2.checkNotNull(outOfQuotaPolicy, "");
        WorkSpec spec = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                intervalDuration, flexDuration, playbackConfig, attemptCount, backoffPolicy, backoffDelay,
                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy,
                periodCount, priority, scheduleOverride, generation, stopReason);
        int step = cursorC + 119;
        cursorD = step % 128;
        int parity = step % 2;
        return spec;
    }

    // Copies spec, taking only the worker class name and the input from the arguments.
    public static WorkSpec copy(WorkSpec spec, String id, WorkInfo.State state, String workerClassName,
            String inputMergerClassName, Data input, Data output, long initialDelay, long intervalDuration,
            long flexDuration, PlaybackConfig playbackConfig, int attemptCount, BackoffPolicy backoffPolicy, long backoffDelay,
            long lastEnqueueTime, long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
            OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int priority, long scheduleOverride, int generation,
            int stopReason, int mask) {
        int zero = 2 % 2;
        int step = cursorD + 15;
        cursorC = step % 128;
        int parity = step % 2;
        // Everything except workerClassName and input comes from spec, including spec.priority.
        // The remaining arguments and mask do not reach the new spec.
        WorkSpec copy = create(spec.id, spec.state, workerClassName, spec.inputMergerClassName, input, spec.output,
                spec.initialDelay, spec.intervalDuration, spec.flexDuration, spec.playbackConfig, spec.attemptCount,
                spec.backoffPolicy, spec.backoffDelay, spec.lastEnqueueTime, spec.minimumRetentionDuration,
                spec.scheduleRequestedAt, spec.expedited, spec.outOfQuotaPolicy, spec.periodCount, spec.priority,
                spec.scheduleOverride, spec.generation, spec.stopReason);
        int next = cursorC + 35;
        cursorD = next % 128;
        if (next % 2 != 0) {
            int fault = 64 / 0;
        }
        return copy;
    }

    @Override
    public final int hashCode() {
        int zero = 2 % 2;
        int step = cursorC + 63;
        cursorD = step % 128;
        int parity = step % 2;
        // Every reference field is dereferenced. The constructor checks make them non-null at
        // construction, but a public field later set to null would make this throw a
        // NullPointerException.
        int idHash = this.id.hashCode();
        int stateHash = state.hashCode();
        int workerHash = workerClassName.hashCode();
        int mergerHash = inputMergerClassName.hashCode();
        int inputHash = input.hashCode();
        int outputHash = output.hashCode();
        long initialDelay = this.initialDelay;
        // Long fields are folded as (int)(v ^ v >>> 32), the same as Long.hashCode. Example:
        // lastEnqueueTime -1 gives 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000,
        // whose low 32 bits give 0.
        int initialDelayHash = (int) (initialDelay ^ initialDelay >>> 32);
        long intervalDuration = this.intervalDuration;
        int intervalHash = (int) (intervalDuration ^ intervalDuration >>> 32);
        long flexDuration = this.flexDuration;
        int flexHash = (int) (flexDuration ^ flexDuration >>> 32);
        int configHash = playbackConfig.hashCode();
        int attemptCount = this.attemptCount;
        int policyHash = backoffPolicy.hashCode();
        long backoffDelay = this.backoffDelay;
        int backoffDelayHash = (int) (backoffDelay ^ backoffDelay >>> 32);
        long lastEnqueueTime = this.lastEnqueueTime;
        int enqueueHash = (int) (lastEnqueueTime ^ lastEnqueueTime >>> 32);
        long minimumRetentionDuration = this.minimumRetentionDuration;
        int retentionHash = (int) (minimumRetentionDuration ^ minimumRetentionDuration >>> 32);
        long scheduleRequestedAt = this.scheduleRequestedAt;
        int requestedHash = (int) (scheduleRequestedAt ^ scheduleRequestedAt >>> 32);
        int expeditedHash = expedited ? 1 : 0;
        // (expeditedHash ^ 1) != 1 holds only when expeditedHash is 1, so the branch keeps 1 for
        // true. false contributes 0.
        if ((expeditedHash ^ 1) != 1) {
            int next = cursorD + 99;
            cursorC = next % 128;
            int nextParity = next % 2;
            expeditedHash = 1;
        }
        // The fields are combined in the same order equals checks them. Equal specs therefore hash
        // alike, which HashMap and HashSet rely on.
        int partial = (((((((((((((((((((idHash * 31 + stateHash) * 31 + workerHash) * 31 + mergerHash) * 31
                + inputHash) * 31 + outputHash) * 31 + initialDelayHash) * 31 + intervalHash) * 31 + flexHash) * 31
                + configHash) * 31 + attemptCount) * 31 + policyHash) * 31 + backoffDelayHash) * 31 + enqueueHash)
                * 31 + retentionHash) * 31 + requestedHash) * 31 + expeditedHash) * 31 + outOfQuotaPolicy.hashCode())
                * 31 + periodCount) * 31 + priority) * 31;
        long scheduleOverride = this.scheduleOverride;
        int hash = ((partial + (int) (scheduleOverride ^ scheduleOverride >>> 32)) * 31 + generation) * 31
                + stopReason;
        int last = cursorC + 121;
        cursorD = last % 128;
        int lastParity = last % 2;
        return hash;
    }

    /**
     * Generic type erasure removes the cast to T at run time, so the throwable escapes unchanged
     * even when it is checked. The return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        // Returns the time of the next run from the backoff, period and override settings.
        public static long calculateNextRunTime(boolean backedOff, int attemptCount, BackoffPolicy backoffPolicy,
                long backoffDelay, long lastEnqueueTime, int periodCount, boolean periodic, long initialDelay,
                long flexDuration, long intervalDuration, long scheduleOverride) {
            Preconditions2.checkNotNull(backoffPolicy, "");
            long nextRunTime = Long.MAX_VALUE;
            if (scheduleOverride != Long.MAX_VALUE && periodic) {
                // After the first period, the override is moved no earlier than 900000 ms after
                // the last enqueue. Example: lastEnqueueTime 1000000, override 1200000 and
                // periodCount 2 give max(1200000, 1900000) = 1900000. With periodCount 0 the
                // override is returned unchanged.
                return periodCount != 0 ? RangesKt.coerceAtLeast(scheduleOverride, 900000L + lastEnqueueTime)
                        : scheduleOverride;
            }
            if (backedOff) {
                // The wait is capped at 18000000 ms. Example with a 30000 delay and 3 attempts:
                // LINEAR gives 3 × 30000 = 90000. Any other policy gives scalb(30000, 2) = 30000 ×
                // 2² = 120000. With 1 attempt the power-of-two form gives the delay itself.
                nextRunTime = lastEnqueueTime + RangesKt.coerceAtMost(backoffPolicy == BackoffPolicy.LINEAR
                        ? attemptCount * backoffDelay : (long) Math.scalb(backoffDelay, attemptCount - 1), 18000000L);
            } else if (periodic) {
                long start;
                if (periodCount == 0) {
                    start = lastEnqueueTime + initialDelay;
                } else {
                    start = lastEnqueueTime + intervalDuration;
                }
                // Only the first period adds interval minus flex. Example: lastEnqueueTime 0,
                // initialDelay 0, interval 900000 and flex 300000 give 600000. Later periods
                // ignore flex and return lastEnqueueTime + interval.
                nextRunTime = flexDuration != intervalDuration && periodCount == 0
                        ? start + (intervalDuration - flexDuration) : start;
            } else if (lastEnqueueTime != -1L) {
                nextRunTime = lastEnqueueTime + initialDelay;
            }
            return nextRunTime;
        }

        /**
         * The byte only tells this constructor apart from the private no-argument one. The static
         * initializer passes 0 to create the shared companion.
         */
        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Pairs an id with a state. equals and hashCode use exactly these two fields.
     */
    public static final class IdAndState {
        private static int keyCursorA;
        private static int keyCursorB = 1;
        /**
         * These four key chars are each XORed with a long constant before use in decodeText, and
         * the cast keeps the low 16 bits of the result.
         */
        private static char fourthKey = '\udc3e';
        private static char firstKey = '\uec57';
        private static char thirdKey = '\u7722';
        private static int stateCursorA = 1;
        private static int stateCursorB;
        private static char secondKey = '\u14a8';
        public String id;
        public WorkInfo.State state;

        // Decodes an obfuscated string of the given length into result[0].
        private static void decodeText(char[] encoded, int length, Object[] result) {
            try {
                int zero = 2 % 2;
                Counter counter = new Counter();
                char[] decoded = new char[encoded.length];
                counter.count = 0;
                char[] pair = new char[2];
                int step = keyCursorA + 29;
                keyCursorB = step % 128;
                int parity = step % 2;
                // Nothing in this method increments counter.count. The reflected f call, made with
                // the counter, moves it forward, so the loop ends only through f.
                while (counter.count < encoded.length) {
                    int loopStep = keyCursorB + 119;
                    keyCursorA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // sum restarts at 58224 for every pair and drops by 40503 each round. Over 16
                    // rounds it goes below zero, which int arithmetic allows.
                    int sum = 58224;
                    if (loopParity != 0) {
                        pair[1] = encoded[counter.count];
                        pair[1] = encoded[counter.count % 1];
                    } else {
                        pair[0] = encoded[counter.count];
                        pair[1] = encoded[counter.count + 1];
                    }
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        failed: {
                            if (round < 16) {
                                int roundStep = keyCursorA + 17;
                                keyCursorB = roundStep % 128;
                                int roundParity = roundStep % 2;
                                char right = pair[1];
                                char left = pair[0];
                                // Operator precedence groups this as (left + sum) ^ ((left << 4) +
                                // key), because + binds tighter than << and << binds tighter than
                                // ^. Adding parentheses differently would change the output.
                                int mix = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0xccfbcf74fe61b22cL);
                                int shifted = left >>> 5;
                                char keyWord = secondKey;
                                char mixedRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) keyWord;
                                    args[2] = shifted;
                                    args[1] = mix;
                                    args[0] = (int) right;
                                    Object method = ReflectionCache.cache.get(-37219015);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(
                                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                11 - TextUtils.indexOf("", "")))
                                                .getMethod("h", int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-37219015, method);
                                    }
                                    // h receives the current right half, the mixed value, left >>>
                                    // 5 and a key word, and its Character result becomes the new
                                    // right half.
                                    mixedRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                pair[1] = mixedRight;
                                char leftWord = pair[0];
                                // The second half-round uses the right half just computed rather
                                // than the old pair[1], so within a round pair[1] must be updated
                                // before pair[0].
                                int mixLeft = mixedRight + sum
                                        ^ (mixedRight << 4) + (char) (int) (thirdKey ^ 0xccfbcf74fe61b22cL);
                                int shiftedRight = mixedRight >>> 5;
                                char lastKeyWord = fourthKey;
                                char mixedLeft;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) lastKeyWord;
                                    args[2] = shiftedRight;
                                    args[1] = mixLeft;
                                    args[0] = (int) leftWord;
                                    Object method = ReflectionCache.cache.get(-37219015);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                ViewConfiguration.getLongPressTimeout() >> 16,
                                                (char) (Color.green(0) + 54145), View.MeasureSpec.getMode(0) + 11))
                                                .getMethod("h", int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-37219015, method);
                                    }
                                    mixedLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                pair[0] = mixedLeft;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Writes at count and count + 1. encoded must have even length so the
                            // last pair fits; the arrays in toString have 14 and 8 chars.
                            decoded[counter.count] = pair[0];
                            decoded[counter.count + 1] = pair[1];
                            try {
                                Object[] args = {counter, counter};
                                Object method = ReflectionCache.cache.get(1048351959);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                            10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("f", Object.class, Object.class);
                                    ReflectionCache.cache.put(1048351959, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            int endStep = keyCursorA + 1;
                            keyCursorB = endStep % 128;
                            int endParity = endStep % 2;
                            break;
                        }
                        // Reached only when h or f fails. The target's exception is unwrapped from
                        // the reflection wrapper before being rethrown.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // Only the first length chars are used. A length larger than encoded.length would
                // make the String constructor throw StringIndexOutOfBoundsException.
                String text = new String(decoded, 0, length);
                int finalStep = keyCursorB + 55;
                keyCursorA = finalStep % 128;
                int finalParity = finalStep % 2;
                result[0] = text;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

        /**
         * Both fields stay public and mutable after these checks, so equals and hashCode follow
         * any later change.
         */
        public IdAndState(String id, WorkInfo.State state) {
            Preconditions2.checkNotNull(id, "");
            Preconditions2.checkNotNull(state, "");
            this.id = id;
            this.state = state;
        }

        /**
         * The text is a decoded prefix, then id, a decoded separator, state and a closing
         * parenthesis. The two decoded parts are interned so repeated calls share them.
         */
        @Override
        public final String toString() {
            int zero = 2 % 2;
            char[] encoded = {'\u7b78', '\ud354', '\u2004', '\ud020', '\u5b50', '\u6105', '\ue522', '\u17f3', '\u874a',
                    '\u6423', '\uea13', '\u79f0', '\u08b3', '\ub5a8'};
            int length = 14 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decodeText(encoded, length, result);
            String prefix = ((String) result[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(id);
            char[] separator = {'\u58a8', '\u6907', '\u6308', '\u2d8d', '\u8e21', '\u861d', '\u1462', '\ue9d8'};
            int separatorLength = KeyEvent.keyCodeFromString("") + 8;
            Object[] separatorResult = new Object[1];
            decodeText(separator, separatorLength, separatorResult);
            String text = builder.append(((String) separatorResult[0]).intern()).append(state).append(')').toString();
            int step = stateCursorA + 63;
            stateCursorB = step % 128;
            int parity = step % 2;
            return text;
        }

        @Override
        public final int hashCode() {
            int zero = 2 % 2;
            int step = stateCursorA + 49;
            stateCursorB = step % 128;
            int parity = step % 2;
            // Combines only id and state, the same two fields equals compares, so equal objects
            // hash alike.
            int hash = id.hashCode() * 31 + state.hashCode();
            int next = stateCursorB + 7;
            stateCursorA = next % 128;
            int nextParity = next % 2;
            return hash;
        }

        @Override
        public final boolean equals(Object other) {
            int zero = 2 % 2;
            if (this == other) {
                int step = stateCursorB + 123;
                stateCursorA = step % 128;
                int parity = step % 2;
                return true;
            }
            if (!(other instanceof IdAndState)) {
                int step = stateCursorA + 11;
                stateCursorB = step % 128;
                return step % 2 != 0;
            }
            IdAndState idAndState = (IdAndState) other;
            if (!Preconditions2.areEqual((Object) id, (Object) idAndState.id)) {
                int step = stateCursorB + 69;
                stateCursorA = step % 128;
                return step % 2 == 0;
            }
            // The state is an enum, so comparing identities is enough.
            if (state != idAndState.state) {
                return false;
            }
            int step = stateCursorA + 51;
            stateCursorB = step % 128;
            int parity = step % 2;
            return true;
        }

        /**
         * Same unchecked rethrow as the outer class. decodeText uses it to pass reflection
         * failures through unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
