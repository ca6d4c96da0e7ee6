/*
 * Runs submitted work on two background threads that start only when first needed: zza drains the
 * priority queue zzc, and zzb drains the FIFO queue zzd. Each entry point wraps a Callable or
 * Runnable in a zzfy task. It then adds the task to a queue and starts or signals the matching
 * zzfx worker, holding the shared lock zzg throughout. zzd, zzc and zzg check which worker the
 * caller runs on, and another helper posts work and then waits on an AtomicReference for its
 * result. Static access$ methods expose the lock, the semaphore, the flag, the worker fields and
 * the shared AtomicLong to other classes of the package. Thread names and messages come from the
 * two private decoders h and k, which read key material that b() sets at class load.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.BlowfishBlock;
import util.codec.Counter;
import util.codec.ReflectionCache;

public final class zzft extends zzgu {
    /**
     * $10 and $11 are counters that only the decoders h and k step, each time reducing the sum
     * modulo 128; they choose between branches and carry no decoded data.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Key chars used by k: c feeds the first half-round mix and a feeds the second, while d and e
     * are the fourth argument of the reflective step in those two halves.
     */
    private static char a;
    /**
     * Int table that h transforms and copies into its round schedule.
     */
    private static int[] b;
    private static char c;
    private static char d;
    private static char e;
    /**
     * f and i are counters that the instance and accessor methods step by small constants and
     * reduce modulo 128, each method writing one from the other; they never feed a returned value.
     */
    static int f = 1;
    /**
     * Starts at Long.MIN_VALUE, so increments yield negative values first: one incrementAndGet
     * gives -9223372036854775807. It is handed out only through access$3200.
     */
    static final AtomicLong zzj;
    static int i;
    /**
     * Worker for the priority queue zzc. It stays null until the first enqueue and is set back to
     * null through access$2900, which makes the next enqueue start a fresh thread.
     */
    zzfx zza;
    /**
     * Worker for the FIFO queue zzd. Like zza, it is created on first use and cleared through
     * access$3100.
     */
    zzfx zzb;
    /**
     * Read here only through access$2600; volatile makes a write from one thread visible to the
     * workers without taking zzg.
     */
    volatile boolean zzi;
    /**
     * Guards each queue add together with the null check and start of the worker field, so two
     * callers cannot both see no worker and start two threads; exposed through access$2700.
     */
    final Object zzg = new Object();
    /**
     * Two permits, exposed through access$2500; no method here acquires or releases them.
     */
    final Semaphore zzh = new Semaphore(2);
    /**
     * A PriorityBlockingQueue built without a comparator orders by natural ordering, so zzfy must
     * be Comparable or add throws ClassCastException.
     */
    private final PriorityBlockingQueue<zzfy<?>> zzc = new PriorityBlockingQueue<>();
    /**
     * Keeps insertion order, so tasks passed to zzb(Runnable) reach the worker's queue in
     * submission order.
     */
    private final BlockingQueue<zzfy<?>> zzd = new LinkedBlockingQueue<>();
    /**
     * zze is set on the zza thread and zzf on the zzb thread before each starts; each is a zzfv
     * built with its own decoded name.
     */
    private final Thread.UncaughtExceptionHandler zze;
    private final Thread.UncaughtExceptionHandler zzf;

    static {
        // b() must run before any decoder call because h and k read b, a, c, d and e; doing it
        // first in the static block sets the keys before the constructor can decode anything.
        b();
        zzj = new AtomicLong(Long.MIN_VALUE);
        int next = f + 61;
        zzft.i = next % 128;
        int parity = next % 2;
    }

    /**
     * Builds the two uncaught-exception handlers once per instance: zze is named by a string from
     * h and zzf by one from k. Both handlers take this instance, so an uncaught failure on either
     * worker can report back through it.
     */
    zzft(zzga owner) {
        super(owner);
        int[] data = {};
        int length = 49 - Drawable.resolveOpacity(0, 0);
        Object[] out = new Object[1];
        h(data, length, out);
        String name = ((String) out[0]).intern();
        zze = new zzfv(this, name);
        char[] chars = {};
        int length1 = ExpandableListView.getPackedPositionGroup(0L) + 50;
        Object[] out1 = new Object[1];
        k(chars, length1, out1);
        String name1 = ((String) out1[0]).intern();
        zzf = new zzfv(this, name1);
    }

    /**
     * Enforces that the caller runs on the zza worker: it returns on that thread and throws
     * IllegalStateException with a decoded message anywhere else.
     */
    @Override
    public final void zzd() {
        int ignored = 2 % 2;
        int next = zzft.i + 115;
        f = next % 128;
        check: {
            if (next % 2 == 0) {
                Thread thread = Thread.currentThread();
                zzfx worker = this.zza;
                int trap = 35 / 0;
                if (thread != worker) {
                    break check;
                }
            } else if (Thread.currentThread() != this.zza) {
                break check;
            }
            int next1 = f + 115;
            zzft.i = next1 % 128;
            if (next1 % 2 != 0) {
                throw null;
            }
            return;
        }
        // Reached when the current thread is not zza, including the zzb worker and the case where
        // zza is still null.
        int[] data = {};
        int length = TextUtils.indexOf("", "") + 32;
        Object[] out = new Object[1];
        h(data, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Same enforcement as zzd, but against the FIFO worker zzb.
     */
    @Override
    public final void zzc() {
        int ignored = 2 % 2;
        int next = zzft.i + 5;
        f = next % 128;
        if (next % 2 == 0) {
            Thread.currentThread();
            ((Object) null).hashCode();
            throw null;
        }
        if (Thread.currentThread() == zzb) {
            int next1 = f + 45;
            zzft.i = next1 % 128;
            if (next1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        int[] data = {};
        int length = Color.rgb(0, 0, 0) + 16777249;
        Object[] out = new Object[1];
        h(data, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Non-throwing form of the zza check; it gives false before the worker exists, because
     * Thread.currentThread() is never null.
     */
    public final boolean zzg() {
        int ignored = 2 % 2;
        if (Thread.currentThread() == zza) {
            int seed = zzft.f;
            int next = seed + 11;
            zzft.i = next % 128;
            int parity = next % 2;
            int next1 = seed + 65;
            zzft.i = next1 % 128;
            int parity1 = next1 % 2;
            return true;
        }
        int next = zzft.f + 79;
        zzft.i = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Submits a Callable for the priority worker and returns its zzfy task as the Future. zzaa()
     * runs first, then checkNotNull throws NullPointerException for a null callable before any
     * task is built or queued.
     */
    public final <V> Future<V> zza(Callable<V> callable) {
        int ignored = 2 % 2;
        zzaa();
        Preconditions.checkNotNull(callable);
        int[] data = {};
        int length = 30 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        h(data, length, out);
        String name = ((String) out[0]).intern();
        // false marks this task's kind; zzb(Callable) builds the same zzfy with true.
        zzfy task = new zzfy<>(this, callable, false, name);
        // On the worker itself the task runs inline instead of being queued: if the caller then
        // waited on the Future, a queued task could not start while its only worker waits.
        if (Thread.currentThread() == zza) {
            int next = zzft.i + 43;
            f = next % 128;
            if (next % 2 == 0) {
                zzc.isEmpty();
                throw null;
            }
            // Running inline skips whatever is already waiting in zzc, so when that queue is not
            // empty a decoded message goes to the zzr().zzi() log first.
            if (!zzc.isEmpty()) {
                int next1 = f + 59;
                zzft.i = next1 % 128;
                zzey log;
                Object message;
                if (next1 % 2 != 0) {
                    log = zzr().zzi();
                    char[] chars = {};
                    int messageLength = (ViewConfiguration.getTouchSlop() >>> 121) + 126;
                    Object[] messageOut = new Object[1];
                    k(chars, messageLength, messageOut);
                    message = messageOut[0];
                } else {
                    log = zzr().zzi();
                    char[] chars = {};
                    int messageLength = (ViewConfiguration.getTouchSlop() >> 8) + 34;
                    Object[] messageOut = new Object[1];
                    k(chars, messageLength, messageOut);
                    message = messageOut[0];
                }
                log.zza(((String) message).intern());
            }
            // The callable executes on this thread before the task is returned.
            task.run();
        } else {
            zza(task);
        }
        return task;
    }

    /**
     * Same routing as zza(Callable): inline on the zza worker, otherwise queued to zzc. The task
     * flag is true here, and nothing is logged when zzc already holds tasks.
     */
    public final <V> Future<V> zzb(Callable<V> callable) {
        int ignored = 2 % 2;
        zzaa();
        Preconditions.checkNotNull(callable);
        int[] data = {};
        int length = View.getDefaultSize(0, 0) + 31;
        Object[] out = new Object[1];
        h(data, length, out);
        String name = ((String) out[0]).intern();
        zzfy task = new zzfy<>(this, callable, true, name);
        if (Thread.currentThread() == zza) {
            int next = f + 17;
            zzft.i = next % 128;
            int parity = next % 2;
            task.run();
        } else {
            zza(task);
        }
        int next = zzft.i + 3;
        f = next % 128;
        int parity = next % 2;
        return task;
    }

    /**
     * Always queues, even when called on the zza worker, so the runnable never runs inline and
     * waits its turn in zzc.
     */
    public final void zza(Runnable runnable) {
        int ignored = 2 % 2;
        zzaa();
        Preconditions.checkNotNull(runnable);
        int[] data = {};
        int length = 31 - Drawable.resolveOpacity(0, 0);
        Object[] out = new Object[1];
        h(data, length, out);
        String name = ((String) out[0]).intern();
        zza(new zzfy(this, runnable, false, name));
        int next = f + 125;
        zzft.i = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts the runnable through zzq().zza, then waits on the reference's monitor for up to
     * timeoutMillis and returns what the reference holds. The monitor is taken before posting, so
     * a runnable that stores its value and calls notify inside synchronized(reference) cannot do
     * so until wait has released the lock, and the wakeup is not lost. Per Object.wait, a timeout
     * of 0 waits with no limit. On interrupt it logs and returns null; a missing value is logged
     * and returned as null.
     */
    final <T> T zza(AtomicReference<T> reference, long timeoutMillis, String description, Runnable runnable) {
        synchronized (reference) {
            zzq().zza(runnable);
            try {
                reference.wait(timeoutMillis);
            } catch (InterruptedException interrupted) {
                zzey log = zzr().zzi();
                // String.valueOf(null) gives "null", so a null description has length 4 and takes
                // the concat branch; the other branch only handles an empty description.
                String suffix = String.valueOf(description);
                String message;
                if (suffix.length() != 0) {
                    int[] data = {};
                    int length = 24 - View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    h(data, length, out);
                    // The description is appended after the decoded prefix.
                    message = ((String) out[0]).intern().concat(suffix);
                } else {
                    int[] data = {};
                    int length = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out = new Object[1];
                    h(data, length, out);
                    String prefix = ((String) out[0]).intern();
                    // With an empty description the message is just a copy of the decoded prefix.
                    message = new String(prefix);
                }
                log.zza(message);
                return null;
            }
        }
        // Read after the monitor is released, so a value stored after the wait ended but before
        // this line is still returned.
        T value = reference.get();
        // A timeout and a runnable that stored null look the same here; both are logged and null
        // is returned.
        if (value == null) {
            zzey log = zzr().zzi();
            String suffix = String.valueOf(description);
            String message;
            if (suffix.length() != 0) {
                char[] chars = {};
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
                Object[] out = new Object[1];
                k(chars, length, out);
                message = ((String) out[0]).intern().concat(suffix);
            } else {
                char[] chars = {};
                int length = 22 - KeyEvent.keyCodeFromString("");
                Object[] out = new Object[1];
                k(chars, length, out);
                String prefix = ((String) out[0]).intern();
                message = new String(prefix);
            }
            log.zza(message);
        }
        return value;
    }

    /**
     * Queues a task for the priority worker. If no worker exists it creates one on the same queue,
     * sets zze and starts it; otherwise it calls zza() on the running worker. The add and the
     * check share zzg, so a task added here is never left without a started worker object.
     */
    private final void zza(zzfy<?> task) {
        synchronized (zzg) {
            this.zzc.add(task);
            zzfx worker = this.zza;
            if (worker == null) {
                char[] chars = {};
                int length = View.getDefaultSize(0, 0) + 18;
                Object[] out = new Object[1];
                k(chars, length, out);
                String name = ((String) out[0]).intern();
                // The thread gets the queue instance itself, so tasks added later by this method
                // reach it.
                PriorityBlockingQueue queue = this.zzc;
                (this.zza = new zzfx(this, name, queue)).setUncaughtExceptionHandler(zze);
                this.zza.start();
            } else {
                worker.zza();
            }
            return;
        }
    }

    /**
     * FIFO counterpart of the priority path: it builds the task outside the lock, then under zzg
     * adds it to zzd and starts zzb with handler zzf, or calls zza() on the existing zzb.
     */
    public final void zzb(Runnable runnable) {
        zzaa();
        Preconditions.checkNotNull(runnable);
        int[] data = {};
        int length = 32 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        h(data, length, out);
        String name = ((String) out[0]).intern();
        zzfy task = new zzfy<>(this, runnable, false, name);
        synchronized (zzg) {
            this.zzd.add(task);
            zzfx worker = this.zzb;
            if (worker == null) {
                int[] data1 = {};
                int length1 = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] out1 = new Object[1];
                h(data1, length1, out1);
                String name1 = ((String) out1[0]).intern();
                BlockingQueue queue = this.zzd;
                (this.zzb = new zzfx(this, name1, queue)).setUncaughtExceptionHandler(zzf);
                this.zzb.start();
            } else {
                worker.zza();
            }
            return;
        }
    }

    /**
     * Delegates to the superclass zza; the counter steps around the call do not affect what it
     * does.
     */
    @Override
    public final void zza() {
        int ignored = 2 % 2;
        int next = zzft.i + 97;
        f = next % 128;
        int parity = next % 2;
        super.zza();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next1 = zzft.i + 49;
        f = next1 % 128;
        int parity1 = next1 % 2;
    }

    /**
     * Delegates to the superclass zzb in the same way.
     */
    @Override
    public final void zzb() {
        int ignored = 2 % 2;
        int next = zzft.i + 49;
        f = next % 128;
        int parity = next % 2;
        super.zzb();
        if (parity == 0) {
            int trap = 70 / 0;
        }
        int next1 = f + 69;
        zzft.i = next1 % 128;
        if (next1 % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    /**
     * Returns the superclass's zzl result unchanged; the getters below (zzm to zzu) follow the
     * same delegate-and-return pattern.
     */
    @Override
    public final zzah zzl() {
        int ignored = 2 % 2;
        int next = zzft.i + 11;
        f = next % 128;
        int parity = next % 2;
        zzah result = super.zzl();
        int next1 = zzft.i + 5;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Clock zzm() {
        int ignored = 2 % 2;
        int next = f + 125;
        zzft.i = next % 128;
        int parity = next % 2;
        Clock clock = super.zzm();
        int next1 = f + 97;
        zzft.i = next1 % 128;
        if (next1 % 2 != 0) {
            throw null;
        }
        return clock;
    }

    @Override
    public final Context zzn() {
        int ignored = 2 % 2;
        int next = f + 55;
        zzft.i = next % 128;
        if (next % 2 != 0) {
            super.zzn();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzn();
    }

    @Override
    public final zzeu zzo() {
        int ignored = 2 % 2;
        int next = f + 93;
        zzft.i = next % 128;
        int parity = next % 2;
        zzeu result = super.zzo();
        int next1 = f + 101;
        zzft.i = next1 % 128;
        int parity1 = next1 % 2;
        return result;
    }

    @Override
    public final zzkm zzp() {
        int ignored = 2 % 2;
        int next = zzft.i + 81;
        f = next % 128;
        int parity = next % 2;
        zzkm result = super.zzp();
        int next1 = zzft.i + 113;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The zzq() result is the executor used by the blocking helper zza(AtomicReference, ...) to
     * post its runnable.
     */
    @Override
    public final zzft zzq() {
        int ignored = 2 % 2;
        int next = f + 111;
        zzft.i = next % 128;
        int parity = next % 2;
        zzft result = super.zzq();
        if (parity != 0) {
            int trap = 12 / 0;
        }
        return result;
    }

    /**
     * Returns the logger source used for every message this class writes through zzr().zzi().
     */
    @Override
    public final zzew zzr() {
        int ignored = 2 % 2;
        int next = zzft.i + 47;
        f = next % 128;
        zzew result;
        if (next % 2 == 0) {
            result = super.zzr();
            int trap = 24 / 0;
        } else {
            result = super.zzr();
        }
        int next1 = zzft.i + 85;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final zzff zzs() {
        int ignored = 2 % 2;
        int next = f + 9;
        zzft.i = next % 128;
        if (next % 2 != 0) {
            super.zzs();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzs();
    }

    @Override
    public final zzx zzt() {
        int ignored = 2 % 2;
        int next = zzft.i + 83;
        f = next % 128;
        int parity = next % 2;
        zzx result = super.zzt();
        int next1 = zzft.i + 101;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final zzw zzu() {
        int ignored = 2 % 2;
        int next = zzft.i + 111;
        f = next % 128;
        int parity = next % 2;
        zzw result = super.zzu();
        int next1 = zzft.i + 7;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            int trap = 3 / 0;
        }
        return result;
    }

    /**
     * Exposes the two-permit semaphore zzh to other classes of the package.
     */
    static Semaphore access$2500(zzft executor) {
        int ignored = 2 % 2;
        int state = zzft.i;
        int next = state + 125;
        f = next % 128;
        int parity = next % 2;
        Semaphore semaphore = executor.zzh;
        int next1 = state + 63;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            throw null;
        }
        return semaphore;
    }

    /**
     * Reads the volatile flag zzi for other classes of the package.
     */
    static boolean access$2600(zzft executor) {
        int ignored = 2 % 2;
        int next = f + 73;
        zzft.i = next % 128;
        int parity = next % 2;
        boolean flag = executor.zzi;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next1 = f + 25;
        zzft.i = next1 % 128;
        if (next1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flag;
    }

    // Decodes a char-packed string with the round cipher; the result is stored in out[0].
    private static void k(char[] input, int length, Object[] out) {
        // Works on two chars at a time. Each pair goes through 16 rounds, and each round computes
        // a new right half and then a new left half through a reflective four-int step. sum starts
        // at 58224 and drops by 40503 per round: 58224, then 17721, then -22782.
        try {
            int ignored = 2 % 2;
            Counter counter = new Counter();
            char[] result = new char[input.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < input.length) {
                int next = $11 + 75;
                $10 = next % 128;
                int parity = next % 2;
                int sum = 58224;
                if (parity != 0) {
                    pair[1] = input[counter.count];
                    pair[1] = input[counter.count];
                } else {
                    pair[0] = input[counter.count];
                    pair[1] = input[counter.count + 1];
                }
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) +
                            // key). The long XOR is cast to int and then to char, so only its low
                            // 16 bits count.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (zzft.c ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char keyD = zzft.d;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The reflective method is resolved once, cached under this
                                // integer key and reused by both half-rounds and every later call.
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                            (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                // invoke returns a boxed Character, which is unboxed into the new
                                // half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            // The second half-round mirrors the first, mixing the new right half
                            // with key a and passing e.
                            int mixed1 = newRight + sum ^ (newRight << 4) + (char) (int) (a ^ 0xccfbcf74fe61b22cL);
                            int shifted1 = newRight >>> 5;
                            char keyE = zzft.e;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyE;
                                args[2] = shifted1;
                                args[1] = mixed1;
                                args[0] = (int) oldLeft;
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    int classOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    char classChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(classOffset, classChar,
                                            10
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The input is read in pairs, so an odd-length input would read past its
                        // end at count + 1.
                        result[counter.count] = pair[0];
                        result[counter.count + 1] = pair[1];
                        // counter.count changes only inside this reflective call, which gets
                        // counter twice, so the outer loop relies on it to move forward.
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methodCache.get(1048351959);
                            if (method == null) {
                                float complexValue = TypedValue.complexToFloat(0);
                                int classOffset = complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1;
                                char classChar = (char) (54144 - ImageFormat.getBitsPerPixel(0));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(classOffset, classChar,
                                        11 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        int next1 = $11 + 43;
                        $10 = next1 % 128;
                        int parity1 = next1 % 2;
                        break;
                    }
                    // Method.invoke wraps a callee's exception in InvocationTargetException;
                    // rethrowing getCause surfaces the original exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars form the string, and a length larger than the result
            // array throws StringIndexOutOfBoundsException.
            String decoded = new String(result, 0, length);
            int next = $10 + 13;
            $11 = next % 128;
            if (next % 2 == 0) {
                int trap = 24 / 0;
                out[0] = decoded;
                return;
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow$ unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Exposes the lock zzg; code holding it is mutually exclusive with the enqueue paths in
     * zza(zzfy) and zzb(Runnable).
     */
    static Object access$2700(zzft executor) {
        int ignored = 2 % 2;
        int seed = zzft.f;
        int next = seed + 43;
        zzft.i = next % 128;
        int parity = next % 2;
        Object lock = executor.zzg;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        seed += 67;
        zzft.i = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lock;
    }

    /**
     * Returns the current priority worker, which may be null.
     */
    static zzfx access$2800(zzft executor) {
        int ignored = 2 % 2;
        int state = zzft.i;
        int next = state + 105;
        f = next % 128;
        int parity = next % 2;
        zzfx worker = executor.zza;
        int next1 = state + 103;
        f = next1 % 128;
        if (next1 % 2 == 0) {
            int trap = 76 / 0;
        }
        return worker;
    }

    /**
     * Sets zza to null and returns null; the next zza(zzfy) call then creates and starts a new
     * worker.
     */
    static zzfx access$2900(zzft executor, zzfx worker) {
        int ignored = 2 % 2;
        int state = zzft.i;
        int next = state + 9;
        f = next % 128;
        int parity = next % 2;
        executor.zza = null;
        if (parity == 0) {
            throw null;
        }
        state += 87;
        f = state % 128;
        if (state % 2 == 0) {
            int trap = 21 / 0;
        }
        return null;
    }

    /**
     * Returns the current FIFO worker, which may be null.
     */
    static zzfx access$3000(zzft executor) {
        int ignored = 2 % 2;
        int state = zzft.i;
        int next = state + 11;
        f = next % 128;
        int parity = next % 2;
        zzfx worker = executor.zzb;
        int next1 = state + 73;
        f = next1 % 128;
        int parity1 = next1 % 2;
        return worker;
    }

    /**
     * Sets zzb to null and returns null, so the next zzb(Runnable) starts a new worker.
     */
    static zzfx access$3100(zzft executor, zzfx worker) {
        int ignored = 2 % 2;
        int next = zzft.i + 97;
        int seed = f = next % 128;
        int parity = next % 2;
        executor.zzb = null;
        int next1 = seed + 35;
        zzft.i = next1 % 128;
        int parity1 = next1 % 2;
        return null;
    }

    /**
     * Hands out the shared static AtomicLong zzj.
     */
    static AtomicLong access$3200() {
        int ignored = 2 % 2;
        int next = zzft.i + 125;
        int seed = f = next % 128;
        int parity = next % 2;
        AtomicLong counter = zzft.zzj;
        int next1 = seed + 49;
        zzft.i = next1 % 128;
        if (next1 % 2 != 0) {
            int trap = 1 / 0;
        }
        return counter;
    }

    // Decodes an int-packed string with the block cipher; the result is stored in out[0].
    private static void h(int[] input, int length, Object[] out) {
        // Turns b into a round schedule, then runs each two-int block of the input through a
        // 16-round Feistel network and writes four chars per block. Failures in any reflective
        // step leave through the shared unwrap-and-rethrow tail.
        try {
            int ignored = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] halves = new char[4];
            // Each int becomes two chars, so n input ints give 2n chars.
            char[] result = new char[input.length * 2];
            int[] key = zzft.b;
            Throwable error;
            failed: {
                if (key != null) {
                    int next = $11 + 115;
                    $10 = next % 128;
                    int keyLength;
                    int[] decodedKey;
                    if (next % 2 != 0) {
                        keyLength = key.length;
                        decodedKey = new int[keyLength];
                    } else {
                        keyLength = key.length;
                        decodedKey = new int[keyLength];
                    }
                    for (int index = 0; index < keyLength; index++) {
                        int value = key[index];
                        int decoded;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) (54144 - MotionEvent.axisFromString("")),
                                        TextUtils.getTrimmedLength("") + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            // Each table entry goes through a one-argument reflective transform
                            // cached under -61402054, and both passes over b share that cache
                            // entry.
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decodedKey[index] = decoded;
                    }
                    int next1 = $11 + 93;
                    $10 = next1 % 128;
                    int parity = next1 % 2;
                    key = decodedKey;
                }
                // The schedule takes its size from the first pass and its values from the second.
                int keyLength = key.length;
                int[] schedule = new int[keyLength];
                int[] rawKey = zzft.b;
                if (rawKey != null) {
                    int next = $11 + 73;
                    $10 = next % 128;
                    int rawLength;
                    int[] decodedRaw;
                    if (next % 2 != 0) {
                        rawLength = rawKey.length;
                        decodedRaw = new int[rawLength];
                    } else {
                        rawLength = rawKey.length;
                        decodedRaw = new int[rawLength];
                    }
                    for (int index = 0; index < rawLength; index++) {
                        int value = rawKey[index];
                        int decoded;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                        Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decodedRaw[index] = decoded;
                    }
                    rawKey = decodedRaw;
                }
                // Each block reads schedule[0] through schedule[17], so the schedule needs at
                // least 18 entries.
                System.arraycopy(rawKey, 0, schedule, 0, keyLength);
                block.index = 0;
                // Blocks are two ints wide, and block.index moves only inside the reflective call
                // at the end of each block.
                blocks: while (true) {
                    if (block.index < input.length) {
                        int next = $10 + 63;
                        $11 = next % 128;
                        int parity = next % 2;
                        // Each int is split into its high and low 16 bits and then rebuilt:
                        // 0x00010002 gives halves 0x0001 and 0x0002, and 0x0001 << 16 plus 0x0002
                        // restores it.
                        halves[0] = (char) (input[block.index] >> 16);
                        halves[1] = (char) input[block.index];
                        halves[2] = (char) (input[block.index + 1] >> 16);
                        halves[3] = (char) input[block.index + 1];
                        block.blockLeft = (halves[0] << 16) + halves[1];
                        block.blockRight = (halves[2] << 16) + halves[3];
                        // Reversing before the block and again after it means the rounds use the
                        // subkeys in reverse order, while the stored order is back in place for
                        // the next block. With 18 entries, round 0 uses the original last entry.
                        BlowfishBlock.reverseArray(schedule);
                        for (int round = 0; round < 16; round++) {
                            int next1 = $10 + 117;
                            $11 = next1 % 128;
                            int parity1 = next1 % 2;
                            // Each round XORs left with its subkey and feeds it to feistelRound,
                            // then combines the result reflectively. The halves then shift: left
                            // takes the old right, and right takes the combined value.
                            block.blockLeft ^= schedule[round];
                            int roundValue = BlowfishBlock.feistelRound(block.blockLeft);
                            int decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = roundValue;
                                args[0] = block;
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0), (char) (54145 - Color.green(0)),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = decoded;
                        }
                        // Undoes the last round's swap, then XORs with entries 16 and 17, which
                        // for an 18-entry schedule are the original entries 1 and 0.
                        int swap = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swap;
                        block.blockRight ^= schedule[16];
                        block.blockLeft ^= schedule[17];
                        int leftValue = block.blockLeft;
                        int rightValue = block.blockRight;
                        // >>> takes the high half without sign fill.
                        halves[0] = (char) (block.blockLeft >>> 16);
                        halves[1] = (char) block.blockLeft;
                        halves[2] = (char) (block.blockRight >>> 16);
                        halves[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(schedule);
                        // The block at int index i fills chars 2i through 2i+3; index 2, for
                        // example, writes result[4] to result[7].
                        result[block.index * 2] = halves[0];
                        result[block.index * 2 + 1] = halves[1];
                        result[block.index * 2 + 2] = halves[2];
                        result[block.index * 2 + 3] = halves[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methodCache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                        Color.alpha(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Unwraps InvocationTargetException so the callee's own exception is what propagates.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Sets up the keys used by the string decoders.
    static void b() {
        // Assigns the table and the four key chars; calling it again resets them to these same
        // values.
        b = new int[]{};
        a = '\uc39a';
        e = '\ubab0';
        c = '\u474e';
        d = '\ub81c';
    }

    /**
     * Returns false no matter what the state is.
     */
    @Override
    protected final boolean zze() {
        int ignored = 2 % 2;
        int next = zzft.i + 81;
        int seed = f = next % 128;
        int parity = next % 2;
        int next1 = seed + 77;
        zzft.i = next1 % 128;
        if (next1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the throwable leaves unchanged, checked
        // ones included. The RuntimeException return type lets callers write throw rethrow$(...),
        // although the method never returns normally.
        throw (T) thrown;
    }
}
