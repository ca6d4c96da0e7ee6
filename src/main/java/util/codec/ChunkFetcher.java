/*
 * Runs one source task for a combining operation: c calls tasks[index].a with a new ChunkCollector
 * bound to the shared collector and this index, so each value that task emits reaches the shared
 * receiver tagged with its slot. The workers share the remaining AtomicInteger, which
 * ParallelFetcher sets to the number of tasks; once the task has been started, the worker
 * decrements it when the task ends, normally or by failure. b and runBlock make a fresh copy for
 * each start so every run begins at label 0. decodeString only builds the message for an unknown
 * label.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

final class ChunkFetcher extends MA implements MW {
    /**
     * Static counters shared by all instances and kept in 0..127 by % 128.
     */
    private static int decodeCount;
    private static int decodeMark = 1;
    private static int stateC = 1;
    private static int stateB;
    /**
     * Characters read by decodeString, starting at its start argument.
     */
    private static char[] encodedChars = {};
    /**
     * Seed passed unchanged to the per-character reflective step in decodeString.
     */
    private static long decodeSeed = -1851534640793477286L;
    /**
     * 0 before the task is started and 1 once the task call has been made; c reads it to choose
     * where to continue.
     */
    private int label;
    /**
     * Array of all tasks, shared with the other workers; only tasks[index] runs here.
     */
    private Qt[] tasks;
    private int index;
    /**
     * Counter shared by all workers of one combination; the worker whose decrement reaches zero
     * calls Qs.e.c on collector.
     */
    private AtomicInteger remaining;
    /**
     * Receiver of the tagged values, shared with the other workers and with ParallelFetcher.
     */
    private Qd collector;

    // Collects one flow into the shared channel; the last finished worker closes the channel.
    @Override
    public final Object c(Object result) {
        try {
            int i = 2 % 2;
            Mn suspended = Mn.b;
            int label = this.label;
            done: {
                Throwable failure;
                failed: {
                    if (label == 0) {
                        // A Lf.e result holds a Throwable in c; on the first entry it is rethrown
                        // before the task starts, so this path does not decrement the counter.
                        if (result instanceof Lf.e) {
                            int next = stateB + 77;
                            stateC = next % 128;
                            int parity = next % 2;
                            throw ((Lf.e) result).c;
                        }
                        try {
                            Qt[] tasks = this.tasks;
                            int position = index;
                            Qt task = tasks[position];
                            Qd target = this.collector;
                            // A new ChunkCollector per run tags every value from this task with
                            // position.
                            QC emitter = (QC) new ChunkCollector<>(target, position);
                            Mk<Object> self = (Mk) this;
                            // label is set to 1 before the call so that a resumed c does not start
                            // the task again.
                            this.label = 1;
                            // A result other than suspended means the task already finished, so
                            // the code goes straight to the counter decrement.
                            if (task.a(emitter, self) != suspended) {
                                break done;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        int next = stateC + 89;
                        int mark = stateB = next % 128;
                        int parity = next % 2;
                        int next2 = mark + 107;
                        stateC = next2 % 128;
                        int parity2 = next2 % 2;
                        return suspended;
                    }
                    int next = stateC + 107;
                    stateB = next % 128;
                    // Both arms test the same thing; any label other than 0 or 1 fails with an
                    // IllegalStateException whose text decodeString builds.
                    if (next % 2 != 0 ? label != 1 : label != 1) {
                        int start = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char key = (char) (TextUtils.getTrimmedLength("") + 27169);
                        int length = 46 - android.os.Process.getGidForName("");
                        Object[] out = new Object[1];
                        decodeString(start, key, length, out);
                        String message = ((String) out[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    try {
                        // Label 1: the task resumed and finished; a carried Throwable is routed to
                        // the failure path so the counter is still decremented.
                        if (result instanceof Lf.e) {
                            throw ((Lf.e) result).c;
                        }
                        break done;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Decrementing before rethrowing keeps the count right when a task fails: with 3
                // tasks, two finishing normally and one failing still take the counter 3, 2, 1, 0,
                // and the call that returns 0 calls Qs.e.c.
                if (remaining.decrementAndGet() == 0) {
                    Qs.e.c((Qs) this.collector, null, 1, null);
                }
                throw failure;
            }
            // decrementAndGet is atomic, so only the worker whose own decrement returns 0 takes
            // this branch, even when several finish at once.
            if (remaining.decrementAndGet() == 0) {
                int next = stateB + 13;
                stateC = next % 128;
                if (next % 2 == 0) {
                    Qs.e.c((Qs) this.collector, null, 0, null);
                } else {
                    Qs.e.c((Qs) this.collector, null, 1, null);
                }
            }
            Lk unit = Lk.e;
            int next = stateB + 51;
            stateC = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated message of the given length into out[0].
    private static void decodeString(int start, char key, int length, Object[] out) {
        try {
            int i = 2 % 2;
            Counter cursor = new Counter();
            // One long per output char; start + length must stay within encodedChars.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int tick = decodeCount + 103;
                        decodeMark = tick % 128;
                        if (tick % 2 == 0) {
                            // The cast keeps only the low 16 bits of the long.
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (Color.alpha(0) + 54145),
                                            View.MeasureSpec.getSize(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    MethodCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.methods.get(-281088283);
                            if (method == null) {
                                int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                char classKey = (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) MethodCache.loadClass(flingShift, classKey,
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                int tick = decodeCount + 105;
                decodeMark = tick % 128;
                int parity = tick % 2;
                int slot = cursor.index;
                char encodedChar = ChunkFetcher.encodedChars[start + cursor.index];
                long longValue;
                try {
                    // The first step turns the raw char into a long.
                    Object[] args = {(int) encodedChar};
                    Object method = MethodCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(View.MeasureSpec.getMode(0),
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("", int.class);
                        MethodCache.methods.put(-61670173, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                long position = cursor.index;
                long seed = ChunkFetcher.decodeSeed;
                long decoded;
                try {
                    // The second step takes that long, the position, decodeSeed and key in this
                    // argument order.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = MethodCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(1857306722, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                values[slot] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.methods.get(-281088283);
                    if (method == null) {
                        int edgeShift = ViewConfiguration.getEdgeSlop() >> 16;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) MethodCache.loadClass(edgeShift,
                                (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps errors; the cause is rethrown when there is one.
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
     * Runs a fresh copy made by b(Object, Mk) from label 0, with Lk.e as the starting result, so
     * this instance's own label and fields are left untouched. Java picks the Mk overload because
     * continuation is typed Mk, so this call does not loop back into b(Object, Object).
     */
    private Object runBlock(OX scope, Mk continuation) {
        int i = 2 % 2;
        int next = stateC + 65;
        stateB = next % 128;
        int parity = next % 2;
        Object result = ((ChunkFetcher) (Object) b(scope, continuation)).c(Lk.e);
        int next2 = stateC + 35;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

    @Override
    public final Object b(Object scope, Object continuation) {
        int i = 2 % 2;
        int next = stateB + 85;
        stateC = next % 128;
        int parity = next % 2;
        Object result = runBlock((OX) scope, (Mk) continuation);
        int next2 = stateC + 57;
        stateB = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final Mk b(Object scope, Mk continuation) {
        int i = 2 % 2;
        Mk<Object> created = (Mk) new ChunkFetcher(tasks, index, remaining, collector, continuation);
        int next = stateB + 109;
        stateC = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return created;
    }

    /**
     * super receives 2 and the continuation; the array, counter and collector are stored as
     * references and so stay shared with the other workers.
     */
    ChunkFetcher(Qt[] tasks, int index, AtomicInteger remaining, Qd collector, Mk continuation) {
        super(2, continuation);
        this.tasks = tasks;
        this.index = index;
        this.remaining = remaining;
        this.collector = collector;
    }

    /**
     * Throws any Throwable without a checked-exception declaration by casting to the type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
