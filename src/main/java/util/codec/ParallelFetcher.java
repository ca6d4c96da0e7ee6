/*
 * Combines several source tasks: once every source has produced at least one value, the latest
 * value of each is handed together to collector for consumer, and again after each later batch of
 * updates. c starts one ChunkFetcher per task in the given scope; all of them write slot-tagged LQ
 * items into one shared receiver and share a counter of running tasks. c then loops: it waits for
 * an item, pulls further items with channel.m(), keeps the newest value per slot and calls
 * collector once all slots have a value. Its locals live in fields across pauses, and label tells
 * c where to continue; decodeString only builds the text of the unknown-label error.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParallelFetcher extends MA implements MW {
    /**
     * Static counters shared by all instances and kept in 0..127 by % 128.
     */
    private static int decodeCount;
    private static int decodeMark = 1;
    /**
     * Static ints read by decodeString; each is xored with a fixed 64-bit constant or passed to a
     * reflective step before use.
     */
    private static int keyInt = -1144694749;
    /**
     * Read by decodeString instead of byteTable when the converted byte table is null.
     */
    private static short[] shortTable;
    private static int shiftInt = 732819866;
    private static int baseInt = 851192869;
    private static int callCount;
    private static int callMark = 1;
    /**
     * Bytes that decodeString reads backwards, one per output char after the first.
     */
    private static byte[] byteTable = {};
    /**
     * Number of slots that still hold the QX.a marker and so have no value yet; collector is
     * called only once it is 0.
     */
    private int remaining;
    /**
     * Holds the scope stored by b(Object, Mk) until the first run, then the array of latest values
     * per slot; both uses share this field.
     */
    private Object fetchArgs;
    /**
     * 0 on first entry, 1 while waiting for an item, and 2 or 3 while collector runs on values or
     * on a pooled array.
     */
    private int label;
    /**
     * Current batch number, kept as a byte so it wraps from 127 to -128; compared with the epochs
     * entries.
     */
    private int phase;
    /**
     * byte[] with one entry per slot, recording the batch in which that slot last received a
     * value.
     */
    private Object epochs;
    /**
     * Shared receiver that every ChunkFetcher writes into, typed Object so it can be kept across
     * pauses.
     */
    private Object channel;
    private Qt[] tasks;
    /**
     * Supplier of the array passed to collector; when pool.a() returns null, values itself is
     * passed.
     */
    private MN pool;
    /**
     * Called with consumer and the combined array each time every slot has a value.
     */
    private Nb collector;
    private QC consumer;

    // Launches one worker per flow, then combines the latest values each time every flow has emitted.
    @Override
    public final Object c(Object result) {
        try {
            int i = 2 % 2;
            int next = callCount + 7;
            ParallelFetcher.callMark = next % 128;
            if (next % 2 == 0) {
                Mn suspended = Mn.b;
                throw null;
            }
            Mn suspended = Mn.b;
            // label picks the resume point; the resume branches restore the locals from the fields
            // before continuing.
            int label = this.label;
            int remaining;
            byte[] epochs;
            Qd channel;
            int phase;
            Object received;
            Object[] values;
            receive: {
                int lastPhase;
                if (label != 0) {
                    // Label 1: resumed while waiting for an item; Qe.a extracts what arrived from
                    // the result.
                    if (label == 1) {
                        phase = this.phase;
                        remaining = this.remaining;
                        epochs = (byte[]) this.epochs;
                        channel = (Qd) this.channel;
                        values = (Object[]) this.fetchArgs;
                        if (result instanceof Lf.e) {
                            int failTick = callCount + 61;
                            ParallelFetcher.callMark = failTick % 128;
                            int failParity = failTick % 2;
                            throw ((Lf.e) result).c;
                        }
                        received = ((Qe) result).a();
                        break receive;
                    }
                    int stateTick = ParallelFetcher.callMark + 79;
                    int mark = stateTick % 128;
                    callCount = mark;
                    // Both arms of each test check the same label, so this branch is taken exactly
                    // when label is neither 2 nor 3.
                    if (stateTick % 2 != 0 ? label != 2 : label != 2) {
                        mark += 71;
                        ParallelFetcher.callMark = mark % 128;
                        if (mark % 2 == 0 ? label != 3 : label != 3) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1988529138;
                            int lengthCode = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36;
                            byte mask = (byte) (MotionEvent.axisFromString("") + 1);
                            int firstCode = -420601170 - TextUtils.lastIndexOf("", '0');
                            short shift = (short) Color.blue(0);
                            Object[] out = new Object[1];
                            decodeString(offset, lengthCode, mask, firstCode, shift, out);
                            String message = ((String) out[0]).intern();
                            throw new IllegalStateException(message);
                        }
                    }
                    // Labels 2 and 3 resume after collector finished; the locals are restored and
                    // a new batch starts from the saved phase.
                    lastPhase = this.phase;
                    remaining = this.remaining;
                    epochs = (byte[]) this.epochs;
                    channel = (Qd) this.channel;
                    values = (Object[]) this.fetchArgs;
                    if (result instanceof Lf.e) {
                        throw ((Lf.e) result).c;
                    }
                } else {
                    if (result instanceof Lf.e) {
                        throw ((Lf.e) result).c;
                    }
                    // fetchArgs still holds the scope here, because b(Object, Mk) stored it and
                    // nothing has overwritten it yet.
                    OX scope = (OX) this.fetchArgs;
                    remaining = this.tasks.length;
                    // With no tasks there is nothing to combine, so the call returns at once
                    // without starting workers.
                    if (remaining == 0) {
                        Lk unit = Lk.e;
                        int emptyTick = callCount + 83;
                        ParallelFetcher.callMark = emptyTick % 128;
                        int emptyParity = emptyTick % 2;
                        return unit;
                    }
                    // Every slot starts as QX.a, the marker that the loop below treats as having
                    // no value yet.
                    values = new Object[remaining];
                    Lx.e(values, QX.a, 0, 0, 6);
                    // The receiver is created with the task count as its first argument.
                    channel = Qf.d(remaining, null, null, 6);
                    // One counter for all workers; each ChunkFetcher decrements it when its task
                    // ends.
                    AtomicInteger counter = new AtomicInteger(remaining);
                    for (int index = 0; index < remaining; index++) {
                        Qt[] tasks = this.tasks;
                        // Each worker gets the same tasks array and receiver plus its own index,
                        // and is started in the scope through Oy.a.
                        Oy.a(scope, null, null, (MW) new ChunkFetcher(tasks, index, counter, channel, null), 3);
                    }
                    // Every entry starts at 0 and the first batch is 1, so no slot looks already
                    // seen at the start.
                    epochs = new byte[remaining];
                    lastPhase = 0;
                }
                byte nextPhase = (byte) (lastPhase + 1);
                Mk<Object> self = (Mk) this;
                // All locals go to fields and label becomes 1 before the wait, so a paused call
                // resumes in the label-1 branch with the same state.
                this.fetchArgs = values;
                this.channel = channel;
                this.epochs = epochs;
                this.remaining = remaining;
                this.phase = nextPhase;
                this.label = 1;
                received = channel.a(self);
                if (received == suspended) {
                    return suspended;
                }
                phase = nextPhase;
            }
            while (true) {
                // A null item ends the combination, and Lk.e is returned as the finished result.
                LQ item = (LQ) Qe.d(received);
                if (item == null) {
                    return Lk.e;
                }
                // Worked batch with two slots: item (0, a) fills slot 0, so remaining goes from 2
                // to 1 and epochs[0] = 1; item (1, b) takes remaining to 0 and sets epochs[1] = 1;
                // when channel.m() gives nothing more, the inner loop ends and collector receives
                // [a, b].
                do {
                    int slot = item.c();
                    Object previous = values[slot];
                    // The newest value always replaces the slot, even when the batch then stops
                    // because the slot repeated.
                    values[slot] = item.a();
                    // remaining drops only on a slot's first value, so later values from the same
                    // source are not counted again.
                    if (previous == QX.a) {
                        remaining--;
                    }
                    // A value of this flow was already taken in the current phase.
                    if (epochs[slot] == phase) {
                        break;
                    }
                    int loopTick = ParallelFetcher.callMark + 59;
                    callCount = loopTick % 128;
                    if (loopTick % 2 != 0) {
                        epochs[slot] = (byte) phase;
                        LQ skipped = (LQ) Qe.d(channel.m());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    epochs[slot] = (byte) phase;
                    // Further items are taken with channel.m(), and the loop stops when Qe.d of
                    // that result is null.
                    item = (LQ) Qe.d(channel.m());
                } while (item != null);
                // Until every slot has had a value, a batch only updates values and collector is
                // not called.
                if (remaining == 0) {
                    // pool.a() decides which array collector sees: values itself under label 2, or
                    // the other array under label 3 after Lx.b.
                    Object[] copy = (Object[]) pool.a();
                    if (copy == null) {
                        Nb transform = this.collector;
                        QC target = this.consumer;
                        this.fetchArgs = values;
                        this.channel = channel;
                        this.epochs = epochs;
                        this.remaining = remaining;
                        this.phase = phase;
                        // State and label 2 are saved before collector runs, so a pause inside it
                        // resumes in the branch for labels 2 and 3.
                        this.label = 2;
                        if (transform.b(target, values, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        // Lx.b is given values and the pooled array; the pooled array, not values,
                        // is what collector receives.
                        Lx.b(values, copy, 0, 0, 0, 14);
                        Nb transform = this.collector;
                        QC target = this.consumer;
                        this.fetchArgs = values;
                        this.channel = channel;
                        this.epochs = epochs;
                        this.remaining = remaining;
                        this.phase = phase;
                        this.label = 3;
                        if (transform.b(target, copy, this) == suspended) {
                            int suspendTick = ParallelFetcher.callMark + 107;
                            int mark = callCount = suspendTick % 128;
                            int parity = suspendTick % 2;
                            int markTick = mark + 55;
                            ParallelFetcher.callMark = markTick % 128;
                            if (markTick % 2 == 0) {
                                int crash = 95 / 0;
                            }
                            return suspended;
                        }
                    }
                }
                // After each batch, whether or not collector ran, the phase moves on and the next
                // item is awaited under label 1.
                byte nextPhase = (byte) (phase + 1);
                Mk<Object> self = (Mk) this;
                this.fetchArgs = values;
                this.channel = channel;
                this.epochs = epochs;
                this.remaining = remaining;
                this.phase = nextPhase;
                this.label = 1;
                received = channel.a(self);
                if (received == suspended) {
                    break;
                }
                phase = nextPhase;
            }
            // Reached only when the wait at the end of a batch paused.
            return suspended;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated message into out[0].
    private static void decodeString(int offset, int lengthCode, byte mask, int firstCode, short shift, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = ParallelFetcher.baseInt;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = base;
                args[0] = lengthCode;
                Object method = MethodCache.methods.get(2058506984);
                if (method == null) {
                    method = ((Class) MethodCache.loadClass(MotionEvent.axisFromString("") + 1,
                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class, int.class);
                    MethodCache.methods.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int tableLength;
            // tableLength is 1 only when the first step returns -1; it also moves the start
            // position on by one.
            if (length == -1) {
                tableLength = 1;
            } else {
                tableLength = 0;
            }
            Throwable failure;
            fail: {
                if (tableLength != 0) {
                    byte[] bytes = ParallelFetcher.byteTable;
                    if (bytes != null) {
                        int tick = decodeCount + 31;
                        decodeMark = tick % 128;
                        int size;
                        byte[] converted;
                        if (tick % 2 == 0) {
                            size = bytes.length;
                            converted = new byte[size];
                        } else {
                            size = bytes.length;
                            converted = new byte[size];
                        }
                        int pos = 0;
                        while (pos < size) {
                            int stepTick = decodeCount + 125;
                            decodeMark = stepTick % 128;
                            if (stepTick % 2 == 0) {
                                byte raw = bytes[pos];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = MethodCache.methods.get(-61551009);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) MethodCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                                (char) (54146
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                                .getMethod("", int.class);
                                        MethodCache.methods.put(-61551009, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break fail;
                                }
                                converted[pos] = byteValue;
                                pos >>= 1;
                                continue;
                            }
                            byte raw = bytes[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodCache.methods.get(-61551009);
                                if (method == null) {
                                    int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) MethodCache.loadClass(priority,
                                            (char) (54145
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                            TextUtils.indexOf("", "") + 11)).getMethod("", int.class);
                                    MethodCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break fail;
                            }
                            converted[pos] = byteValue;
                            pos++;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] table = ParallelFetcher.byteTable;
                        int key = ParallelFetcher.keyInt;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = offset;
                            Object method = MethodCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class, int.class);
                                MethodCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break fail;
                        }
                        // The length read from the table is narrowed to a byte or a short, so it
                        // can be negative, in which case no chars are produced.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (ParallelFetcher.baseInt ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset + (int) (ParallelFetcher.keyInt ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (ParallelFetcher.baseInt ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (length > 0) {
                    // Start position for the backward read: offset + length - 2, plus a term
                    // derived from keyInt, plus tableLength.
                    state.position = offset + length - 2 + (int) (ParallelFetcher.keyInt ^ 0xd9ea148632bc2c2eL) + tableLength;
                    int shiftValue = ParallelFetcher.shiftInt;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = shiftValue;
                        args[1] = firstCode;
                        args[0] = state;
                        Object method = MethodCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (Color.blue(0) + 54145),
                                    11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            MethodCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break fail;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = ParallelFetcher.byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        int pos = 0;
                        while (pos < size) {
                            converted[pos] = (byte) (int) (bytes[pos] ^ 0xd9ea148632bc2c2eL);
                            pos++;
                            int stepTick = decodeMark + 19;
                            decodeCount = stepTick % 128;
                            int parity = stepTick % 2;
                        }
                        bytes = converted;
                    }
                    // The byte table is used when byteTable exists, otherwise shortTable.
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first char already came from the reflective
                    // step.
                    while (state.count < length) {
                        int loopTick = decodeMark + 29;
                        int loopMark = loopTick % 128;
                        decodeCount = loopMark;
                        if (loopTick % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (useBytes != 0) {
                            loopMark += 61;
                            decodeMark = loopMark % 128;
                            int parity = loopMark % 2;
                            // position-- reads from the end of the table towards its start.
                            byte code = (byte) (int) (ParallelFetcher.byteTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            // The sum is cast to char, so it wraps modulo 65536.
                            state.current = (char) (state.previous + ((byte) (code + shift) ^ mask));
                        } else {
                            short code = (short) (int) (shortTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (code + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs a fresh instance from b(Object, Mk), which carries the scope in fetchArgs and starts at
     * label 0; the call resolves to the Mk overload because continuation is typed Mk.
     */
    private Object runBlock(OX scope, Mk continuation) {
        int i = 2 % 2;
        int next = callCount + 119;
        callMark = next % 128;
        int parity = next % 2;
        Object result = ((ParallelFetcher) (Object) b(scope, continuation)).c(Lk.e);
        int next2 = callMark + 45;
        callCount = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        int i = 2 % 2;
        int next = callMark + 27;
        callCount = next % 128;
        int parity = next % 2;
        Object result = runBlock((OX) scope, (Mk) continuation);
        int next2 = callCount + 33;
        callMark = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    @Override
    public final Mk b(Object fetchArgs, Mk continuation) {
        int i = 2 % 2;
        ParallelFetcher parallelFetcher = new ParallelFetcher(tasks, pool, collector, consumer, continuation);
        parallelFetcher.fetchArgs = fetchArgs;
        Mk<Object> created = (Mk) parallelFetcher;
        int next = callCount + 61;
        callMark = next % 128;
        int parity = next % 2;
        return created;
    }

    /**
     * super receives 2 and the continuation; fetchArgs is left null here and is set by b(Object,
     * Mk).
     */
    public ParallelFetcher(Qt[] tasks, MN pool, Nb collector, QC consumer, Mk continuation) {
        super(2, continuation);
        this.tasks = tasks;
        this.pool = pool;
        this.collector = collector;
        this.consumer = consumer;
    }

    /**
     * Throws any Throwable without a checked-exception declaration by casting to the type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
