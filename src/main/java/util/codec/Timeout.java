/*
 * Keeps a per-instance timeout length in nanoseconds and an optional absolute deadline on the
 * System.nanoTime scale, which blocking code checks through throwIfReached. The setters return
 * this so calls can be chained: setTimeout converts the amount with the given TimeUnit, and
 * setDeadlineNanoTime stores the deadline and raises a flag that getDeadlineNanoTime and
 * throwIfReached read. Every exception message is rebuilt by decodeString from static tables,
 * which initKeys fills at class load before NO_TIMEOUT is created. Most public methods also
 * advance static counters shared by all instances. Checked exceptions leave through sneakyThrow
 * without a throws clause.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class Timeout {
    /**
     * decodeState and decodeCounter are advanced only inside decodeString. Each update takes the
     * sum modulo 128, so from their non-negative starts they stay within 0..127.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * keyOffset, keySeed and keyBase are assigned in initKeys and feed the index and length
     * arithmetic in decodeString.
     */
    private static int keyOffset;
    private static byte[] encodedBytes;
    private static int keySeed;
    private static int keyBase;
    private static short[] encodedShorts;
    /**
     * sequenceCounter and sequenceState are shared by all instances and are updated by the
     * instance methods, always modulo 128.
     */
    private static int sequenceCounter = 1;
    public static final Timeout NO_TIMEOUT;
    private static int sequenceState;
    /**
     * This flag tells whether deadlineNanoTime holds a value; getDeadlineNanoTime refuses to read
     * the deadline while the flag is false.
     */
    private boolean deadlineSet;
    /**
     * Zero until setTimeout stores a value, and clearTimeout resets it to zero.
     */
    private long timeoutNanos;
    private long deadlineNanoTime;

    static {
        // This call has to come first: creating NO_TIMEOUT and throwing any later exception depend
        // on the tables that initKeys fills.
        initKeys();
        // A timeout that never expires and ignores all settings.
        NO_TIMEOUT = new Timeout() {
            @Override
            public final Timeout setDeadlineNanoTime(long deadlineNanoTime) {
                return this;
            }

            @Override
            public final Timeout setTimeout(long timeout, TimeUnit unit) {
                return this;
            }

            // Does nothing, so this instance ignores the thread's interrupt flag as well as any
            // deadline.
            @Override
            public final void throwIfReached() {}
        };
        // Advances the shared state once the class is loaded: 1 + 91 = 92 makes sequenceState 92,
        // and 92 is even, so on first load the branch below is skipped.
        int next = sequenceCounter + 91;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            int trap = 36 / 0;
        }
    }

    public Timeout setTimeout(long timeout, TimeUnit unit) {
        try {
            int ignored = 2 % 2;
            Throwable error;
            // Zero is accepted and stored, and only negative amounts reach the else branch.
            if (timeout >= 0L) {
                int next = sequenceState + 97;
                Timeout.sequenceCounter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                if (unit != null) {
                    // TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing. For
                    // example, (5, MILLISECONDS) stores 5_000_000.
                    this.timeoutNanos = unit.toNanos(timeout);
                    return this;
                }
                // Builds the arguments for decodeString. The text it leaves in out[0] becomes the
                // message for a null unit.
                int index = 1018245359 - TextUtils.lastIndexOf("", '0');
                int lengthKey = (ViewConfiguration.getJumpTapTimeout() >> 16) - 31;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte mask = (byte) (-95 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int seed = (android.os.Process.myPid() >> 22) + 2097444760;
                short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] out = new Object[1];
                decodeString(index, lengthKey, mask, seed, shift, out);
                String message = ((String) out[0]).intern();
                int after = Timeout.sequenceCounter + 119;
                sequenceState = after % 128;
                int afterParity = after % 2;
                try {
                    // Both branches throw an IllegalArgumentException with the same message and
                    // differ only in how the constructor lookup is spelled. The catch captures the
                    // exception so it leaves through the shared path after the if/else.
                    if (afterParity == 0) {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[0] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[0] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable e) {
                    error = e;
                }
            } else {
                // Negative amount: the message is a decoded prefix followed by the rejected value.
                int index = 1018245370 - TextUtils.lastIndexOf("", '0');
                int lengthKey = Color.red(0) - 30;
                byte mask = (byte) (Color.argb(0, 0, 0, 0) + 12);
                int seed = Color.blue(0) + 2097444759;
                short shift = (short) View.resolveSize(0, 0);
                Object[] out = new Object[1];
                decodeString(index, lengthKey, mask, seed, shift, out);
                String prefix = ((String) out[0]).intern();
                // For timeout -3, the message is the decoded prefix followed by "-3".
                String message = new StringBuilder(prefix).append(timeout).toString();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    error = e;
                }
            }
            // An exception built here has no cause, so it is rethrown as is. If newInstance itself
            // failed with an InvocationTargetException, the wrapped cause is thrown instead.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets any Throwable leave a method that declares none. Writing it as a
            // throw expression tells the compiler that this path ends here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the stored amount, which is 0 if the amount was never set or after clearTimeout.
     */
    public long getTimeoutNanos() {
        int ignored = 2 % 2;
        int next = sequenceState + 79;
        sequenceCounter = next % 128;
        long result;
        if (next % 2 == 0) {
            result = this.timeoutNanos;
            int trap = 32 / 0;
        } else {
            result = this.timeoutNanos;
        }
        return result;
    }

    /**
     * Reports the deadline flag and steps the two shared counters, first sequenceCounter and then
     * sequenceState.
     */
    public boolean hasDeadline() {
        int ignored = 2 % 2;
        int next = sequenceState + 77;
        int counter = sequenceCounter = next % 128;
        int parity = next % 2;
        boolean result = this.deadlineSet;
        int after = counter + 3;
        sequenceState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Precondition: a deadline must be set. If none is set, an IllegalStateException with a
     * decoded message is thrown instead of returning a stale value.
     */
    public long getDeadlineNanoTime() {
        int ignored = 2 % 2;
        int counter = Timeout.sequenceCounter;
        int next = counter + 91;
        sequenceState = next % 128;
        int parity = next % 2;
        if (deadlineSet) {
            counter += 35;
            sequenceState = counter % 128;
            int afterParity = counter % 2;
            return deadlineNanoTime;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int index = 1018245326 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int lengthKey = -31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        byte mask = (byte) (-32 - (ViewConfiguration.getScrollBarSize() >> 8));
        int seed = 2097444721 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
        short shift = (short) ExpandableListView.getPackedPositionType(0L);
        Object[] out = new Object[1];
        decodeString(index, lengthKey, mask, seed, shift, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * The value is not validated. A deadline already in the past is accepted, and the next
     * throwIfReached will throw because of it.
     */
    public Timeout setDeadlineNanoTime(long deadlineNanoTime) {
        int ignored = 2 % 2;
        int counter = Timeout.sequenceCounter;
        int next = counter + 111;
        sequenceState = next % 128;
        int parity = next % 2;
        deadlineSet = true;
        this.deadlineNanoTime = deadlineNanoTime;
        int after = counter + 59;
        sequenceState = after % 128;
        int afterParity = after % 2;
        return this;
    }

    /**
     * Clears only the duration. Any deadline stays as it was.
     */
    public Timeout clearTimeout() {
        int ignored = 2 % 2;
        int next = sequenceCounter + 7;
        sequenceState = next % 128;
        int parity = next % 2;
        timeoutNanos = 0L;
        return this;
    }

    /**
     * Leaves deadlineNanoTime in place and rewrites only deadlineSet, the flag that
     * getDeadlineNanoTime and throwIfReached consult.
     */
    public Timeout clearDeadline() {
        int ignored = 2 % 2;
        int next = sequenceState + 115;
        sequenceCounter = next % 128;
        deadlineSet = next % 2 == 0;
        return this;
    }

    /**
     * Checks two things in order: the thread's interrupt status first, then the deadline. Each one
     * ends in an InterruptedIOException, and timeoutNanos is not consulted here.
     */
    public void throwIfReached() {
        try {
            int ignored = 2 % 2;
            // Thread.interrupted clears the flag as it reads it. That is why the interrupted path
            // below sets the flag again before throwing.
            if (!Thread.interrupted()) {
                int counter = Timeout.sequenceCounter;
                int next = counter + 43;
                sequenceState = next % 128;
                int parity = next % 2;
                // Without a deadline, only the interrupt check applies.
                if (deadlineSet) {
                    counter += 117;
                    sequenceState = counter % 128;
                    // The subtraction form compares by the sign of the difference, which stays
                    // correct when nanoTime values wrap around. For example, a deadline set 1000
                    // ns ahead and checked 1500 ns later gives -500, and -500 <= 0 throws.
                    if (counter % 2 != 0
                            ? (deadlineNanoTime ^ System.nanoTime()) <= 0L
                            : deadlineNanoTime - System.nanoTime() <= 0L) {
                        float minVolume = AudioTrack.getMinVolume();
                        int index = 1018245335 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int lengthKey = -26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        byte mask = (byte) (-115 - (ViewConfiguration.getEdgeSlop() >> 16));
                        int seed = 2097444743 - (android.os.Process.myPid() >> 22);
                        float minVolumeAgain = AudioTrack.getMinVolume();
                        short shift = (short) (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decodeString(index, lengthKey, mask, seed, shift, out);
                        String message = ((String) out[0]).intern();
                        throw new InterruptedIOException(message);
                    }
                }
                // Neither interrupted nor past the deadline: the method returns normally.
                return;
            }
            // Restore the interrupt flag cleared by Thread.interrupted().
            Thread.currentThread().interrupt();
            // Decodes the message used when the thread was interrupted.
            int index = View.MeasureSpec.makeMeasureSpec(0, 0) + 1018245350;
            int lengthKey = ExpandableListView.getPackedPositionGroup(0L) - 32;
            byte mask = (byte) (6 - (android.os.Process.myTid() >> 22));
            int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 2097444748;
            short shift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(index, lengthKey, mask, seed, shift, out);
            String message = ((String) out[0]).intern();
            throw new InterruptedIOException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an entry of the encoded string table and stores the result in out[0].
    private static void decodeString(int index, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        // The length comes either from a reflective call or, when that call answers -1, from the
        // tables. The characters are then built one after another, each as an offset from the
        // previous one, while walking the table backward. Any reflective failure breaks out of the
        // labelled block to the shared rethrow at the end.
        try {
            int ignored = 2 % 2;
            // state carries the running index, the current and previous characters, and the loop
            // position. It is also handed to the reflective call that appends the first character.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = Timeout.keyBase;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthKey;
                    // Each Method is cached in methodCache under a fixed integer key. loadClass
                    // and getMethod therefore run only on a miss, and later calls reuse the cached
                    // Method.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)), View.resolveSize(0, 0) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // invoke gets a null receiver, so the looked-up method must be static. Its
                    // Integer result is unboxed.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // A result of -1 makes the code read the length from the tables. fromTable then
                // becomes 1, and that 1 is added to the starting index later.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable == 1) {
                    int next = decodeCounter + 81;
                    int counter = next % 128;
                    decodeState = counter;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = Timeout.encodedBytes;
                    // The converted array replaces only the local bytes. The read below uses
                    // Timeout.encodedBytes directly, so the static table itself is never altered.
                    if (bytes != null) {
                        counter += 39;
                        decodeCounter = counter % 128;
                        int parity = counter % 2;
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int k = 0; k < byteCount; k++) {
                            int step = decodeState + 49;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            byte value = bytes[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                            11 - TextUtils.getCapsMode("", 0, 0))).getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            converted[k] = byteValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] source = Timeout.encodedBytes;
                        int offset = Timeout.keyOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = index;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                        MotionEvent.axisFromString("") + 12)).getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The stored entry and keyBase are each unmasked with the same long
                        // constant and then added. The sum is cut to a byte, so it lies in
                        // -128..127.
                        length = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (Timeout.keyBase ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Used only when there is no byte table; encodedShorts is read instead,
                        // with keyOffset folded into the index.
                        length = (short) ((short) (int) (encodedShorts[index + (int) (Timeout.keyOffset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (Timeout.keyBase ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all decoding, so out[0] receives an empty string.
                if (length > 0) {
                    // Points state.index at the far end of the entry, because the loop below reads
                    // toward lower positions with index--.
                    state.index = index + length - 2 + (int) (Timeout.keyOffset ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int currentSeed = Timeout.keySeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentSeed;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classIndex = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                            char classKey = (char) (TextUtils.getTrimmedLength("") + 54145);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // The returned object is appended to as a StringBuilder and receives
                        // state.current as the first character. previous is then seeded from that
                        // character so the loop can build each next one relative to it.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = Timeout.encodedBytes;
                    // As earlier, only the local bytes is replaced. The loop below reads
                    // Timeout.encodedBytes again, and the array is used only to set hasBytes.
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        int k = 0;
                        while (k < byteCount) {
                            int step = decodeCounter + 123;
                            decodeState = step % 128;
                            if (step % 2 != 0) {
                                converted[k] = (byte) (int) (bytes[k] % -2744358456319529938L);
                                continue;
                            }
                            converted[k] = (byte) (int) (bytes[k] ^ 0xd9ea148632bc2c2eL);
                            k++;
                        }
                        bytes = converted;
                    }
                    // hasBytes decides whether characters come from the byte table or the short
                    // table.
                    int hasBytes = bytes != null ? 1 : 0;
                    // One character has already been appended, so position starts at 1. A length
                    // of 3 runs the loop for positions 1 and 2.
                    state.position = 1;
                    while (state.position < length) {
                        int step = decodeCounter + 95;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if ((hasBytes ^ 1) != 1) {
                            byte value = (byte) (int) (Timeout.encodedBytes[state.index--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus the masked, shifted table
                            // value, truncated to a char. For example, a previous 'a' (97) and a
                            // term of 1 give 'b' (98).
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // Callers read out[0], cast it to String and intern it.
                out[0] = builder.toString();
                return;
            }
            // Same unwrapping as in setTimeout: a reflective failure is reported through its cause
            // when it has one.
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
     * Sets the keys and the byte table that decodeString reads. It runs first in the static
     * initializer, before any message can be decoded.
     */
    static void initKeys() {
        keyOffset = -235740387;
        keyBase = 851192837;
        keySeed = -1337481997;
        encodedBytes = new byte[]{57, -53, 51, -58, -51, 50, -49, -118, 127, -17, 92, 94, -90, -95, 95, 80, -15, 24, 84, -90, 94,
                -85, -96, 95, -94, -41, -39, 44, -45, 43, 40, 37, -39, 46, 45, -116, 123, -117, -62, 111, -116, -111,
                32, -121, 119, 117, -60, 40, 50, -58, 62, -114, -35, 36, 40, -38, 38, -41, 46, 46, 46, 46, 46};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this cast is never checked at runtime. The throwable leaves
        // unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
