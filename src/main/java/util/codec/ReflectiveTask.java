/*
 * Defines a work item tied to a ListenableWorker class, together with the builder that creates it.
 * of() rejects a null class, wraps it in a Builder and casts the result of construct() to
 * ReflectiveTask. create() returns a new task unless the builder is ready and its constraints
 * require device idle. In that case it builds a message with decode() and throws
 * IllegalArgumentException. decode() turns a slice of encodedChars into a string through helper
 * methods that it loads by reflection and caches. The static counters flowState/flowStep and
 * decodeState/decodeStep are shared by every builder and change on each call, and their parity
 * picks the branch that runs.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.work.ListenableWorker;

import java.lang.reflect.Method;

public final class ReflectiveTask extends Item
{
    private static ReflectiveTask.Guard guard = new ReflectiveTask.Guard((byte) 0);

    /**
     * Hands the builder's type, options and trigger to Item, which stores the task's settings.
     */
    public ReflectiveTask(final ReflectiveTask.Builder builder)
    {
        super(builder.getType(), builder.getOptions(), builder.getTrigger());
        Preconditions2.checkNotNull(builder, "");
    }

    /**
     * Fails fast on a null worker class before any builder is created.
     */
    public static final ReflectiveTask of( final Class<? extends ListenableWorker> type )
    {
        Preconditions2.checkNotNull(type, "");
        return (ReflectiveTask) new ReflectiveTask.Builder(type).construct();
    }

    public static final class Builder extends Item.TaskBuilder
    {
        /**
         * Counters kept modulo 128 by decode(); only decodeState is assigned there, so decodeStep
         * keeps its initial 1 throughout.
         */
        private static int decodeState;
        private static int decodeStep = 1;
        /**
         * Shared by self(), build(), create() and asBuilder(). Each step adds a constant, stores
         * the sum mod 128 in the other field, and branches on the sum's parity.
         */
        private static int flowState;
        private static int flowStep = 1;
        /**
         * Encoded character table read by {@link #decode}.
         */
        private static char[] encodedChars = {};
        /**
         * Seed passed as the third argument to the per-character combining helper in decode().
         */
        private static long decodeKey = 5458924201558095142L;

        /**
         * Returns this builder through asBuilder(). Example from the initial flowStep 1: next is
         * 56, which is even, so flowState becomes 56. asBuilder sets flowStep to 121, and after is
         * 57, so flowStep ends at 57. An odd next ends the call with a NullPointerException
         * instead.
         */
        @Override
        public final Item.TaskBuilder self()
        {
            int zero = 2 % 2;
            int next = flowStep + 55;
            flowState = next % 128;
            if (next % 2 != 0) {
                Item.TaskBuilder<ReflectiveTask.Builder, ReflectiveTask> builder = (Item.TaskBuilder) this.asBuilder();
                ((Object) null).hashCode();
                throw null;
            }
            Item.TaskBuilder<ReflectiveTask.Builder, ReflectiveTask> builder = (Item.TaskBuilder) this.asBuilder();
            int after = flowState + 1;
            flowStep = after % 128;
            int parity = after % 2;
            return builder;
        }

        /**
         * Creates the item through create() and returns it only when flowState + 19 is odd and the
         * later flowStep + 81 is even. Example: flowState 56 gives 75, so flowStep is 75. On the
         * normal create() path, after is 156, which is even, so the item is returned.
         */
        @Override
        public final Item build()
        {
            int zero = 2 % 2;
            int next = flowState + 19;
            flowStep = next % 128;
            if (next % 2 == 0) {
                Item item = (Item) this.create();
                ((Object) null).hashCode();
                throw null;
            }
            Item item = (Item) this.create();
            int after = flowStep + 81;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return item;
        }

        /**
         * The class goes to TaskBuilder first; the null check runs after super() because Java
         * requires super() to come first.
         */
        public Builder( final Class type )
        {
            super(type);
            Preconditions2.checkNotNull(type, "");
        }

        /**
         * Creates the task, or throws an {@link IllegalArgumentException} with a decoded
         * message when the builder is ready and its options are strict.
         */
        private ReflectiveTask create()
        {
            try {
                int zero = 2 % 2;
                // Both conditions must hold for the exception path: the builder reports ready and
                // the options' constraints require device idle. Any other case returns a task.
                if (!this.isReady() || !this.getOptions().constraints.requiresDeviceIdle()) {
                    ReflectiveTask task = new ReflectiveTask(this);
                    int next = flowStep + 123;
                    flowState = next % 128;
                    int parity = next % 2;
                    return task;
                }
                int next = flowState + 119;
                flowStep = next % 128;
                int parity = next % 2;
                // The offset, key and length for decode() come from platform calls on fixed
                // inputs. The sign comparison keeps offset within -1..1.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                char key = (char) (61911 - TextUtils.indexOf("", '0', 0, 0));
                int length = TextUtils.indexOf("", "") + 47;
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                String message = ((String) result[0]).intern().toString();
                int after = flowState + 105;
                flowStep = after % 128;
                int branch = after % 2;
                // Both branches build IllegalArgumentException reflectively from the message and
                // throw it. The catch rethrows the cause when one is set, so an exception raised
                // inside the constructor surfaces unwrapped.
                try {
                    if (branch != 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[0] = message;
                    Class<IllegalArgumentException> exceptionType = IllegalArgumentException.class;
                    Class[] paramTypes = new Class[1];
                    paramTypes[0] = String.class;
                    throw (Throwable) exceptionType.getDeclaredConstructor(paramTypes).newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Throwable e) {
                // sneakyThrow lets checked throwables leave create() without a throws clause.
                throw sneakyThrow(e);
            }
        }

        /**
         * Builds a string of the given length from the encoded character table, using
         * reflectively loaded helpers, and stores it in {@code out[0]}.
         */
        private static void decode(int offset, char key, int length, Object[] out)
        {
            try {
                int zero = 2 % 2;
                // Counter carries the shared loop index. No statement here increments
                // holder.index, so each loop advances only through the helper invoked with
                // (holder, holder).
                Counter holder = new Counter();
                long[] values = new long[length];
                holder.index = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        // First pass: each character at offset + index is mapped to a long by one
                        // helper. A second helper then combines that long with the index,
                        // decodeKey and key, and the result goes into values.
                        if (holder.index < length) {
                            int position = holder.index;
                            char encoded = encodedChars[offset + holder.index];
                            long rawValue;
                            try {
                                Object[] args = {(int) encoded};
                                // Each helper Method is looked up by a fixed integer id in
                                // ReflectionCache.methods. It is loaded through
                                // ReflectionCache.loadClass only on the first miss and then stored
                                // for reuse.
                                Object method = ReflectionCache.methods.get(-61670173);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61670173, method);
                                }
                                rawValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Leaving the labeled block skips the rest of this character and
                                // goes to the unwrap-and-rethrow code after it.
                                failure = e;
                                break step;
                            }
                            long index = holder.index;
                            long seed = decodeKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = index;
                                args[0] = rawValue;
                                Object method = ReflectionCache.methods.get(1857306722);
                                if (method == null) {
                                    // The class arguments here come from different platform calls
                                    // than the other lookup sites, but they share the same cache
                                    // id pattern.
                                    int classOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                            12 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.methods.put(1857306722, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            // The slot is chosen by position, which was captured before the helper
                            // calls, so the stored value lines up with the source character.
                            values[position] = decoded;
                            try {
                                Object[] args = {holder, holder};
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    int classOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(classOffset,
                                            (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54144),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            // With decodeStep at 1, next is always 80; only decodeState records
                            // it.
                            int next = decodeStep + 79;
                            decodeState = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // Second pass: narrows each stored long into the result array, reusing
                        // holder after it is reset to zero.
                        char[] chars = new char[length];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int next = decodeStep + 117;
                            decodeState = next % 128;
                            // While decodeStep is 1, next is 118, which is even, so this branch is
                            // skipped and the plain branch below runs.
                            if (next % 2 != 0) {
                                // The (char)(int) cast keeps only the low 16 bits of each decoded
                                // long.
                                chars[holder.index] = (char) (int) values[holder.index];
                                try {
                                    Object[] args = {holder, holder};
                                    Object method = ReflectionCache.methods.get(-281088283);
                                    if (method == null) {
                                        int classOffset = 48 - AndroidCharacter.getMirror('0');
                                        char classKey = (char) (54145 - Color.green(0));
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                                (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(-281088283, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Same narrowing as above; the helper call that follows moves
                            // holder.index to the next slot.
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                            TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when it is present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Returns this. flowStep ends as (flowState + 65) mod 128, and when that sum is even the
         * division by zero throws ArithmeticException. Example: flowState 56 gives 121, which is
         * odd, so this is returned.
         */
        private ReflectiveTask.Builder asBuilder()
        {
            int zero = 2 % 2;
            int state = flowState;
            int first = state + 13;
            flowStep = first % 128;
            int firstParity = first % 2;
            int second = state + 65;
            flowStep = second % 128;
            if (second % 2 == 0) {
                int failed = 88 / 0;
            }
            return this;
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // The cast to T is erased at runtime, so checked throwables pass unchecked; the
            // RuntimeException return type lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }

    /**
     * Holds no state. Outside code can reach the private constructor only through the byte
     * overload, which ignores its argument.
     */
    public static final class Guard {
        private Guard() {
        }

        public Guard(final byte b) {
            this();
        }
    }
}
