/*
 * Adapts a Buffer2 to the InputStream API: single-byte reads, bulk reads, available and toString
 * all act on the wrapped buffer, and toString also appends a suffix built at runtime by
 * decodeString. Bulk reads pack their arguments into an Object array and pass it through
 * readDispatch to readInto. decodeString reaches its helper methods by reflection and keeps each
 * Method in ReflectionCache.methodCache after the first lookup, so later calls skip the class
 * loading. Several methods also step the static counters readPhase, writePhase, stateIndex and
 * stateIndexNext, which every instance shares.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.lang.reflect.Method;

final class Source extends InputStream {
    /**
     * Wrapped buffer that read, available and toString go to; the shown code assigns it only in
     * the constructor.
     */
    private Buffer2 buffer;

    /**
     * Entry point for bulk reads: key, check and value are not used, and args must hold the
     * Source, target array, offset and length in the order readInto unpacks them.
     */
    public static Object readDispatch(Object[] args, int key, int check, int value) {
        return readInto(args);
    }

    Source(Buffer2 buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public final int read() {
        int g = 2 % 2;
        // buffer.size is a long count of unread bytes; when it is zero the method returns -1, the
        // InputStream end-of-stream value.
        if (buffer.size > 0L) {
            // Steps the shared counter; the % 128 keeps writePhase within 0..127.
            int next = readPhase + 77;
            writePhase = next % 128;
            int mod = next % 2;
            byte b = buffer.readByte();
            if (mod != 0) {
                return b & 0x5E89;
            }
            // Masking with 0xFF turns a signed byte such as -1 into 255, so data values stay apart
            // from the -1 end marker.
            return b & 0xFF;
        }
        int next = readPhase + 3;
        writePhase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return -1;
    }

    /**
     * Unpacks the array built by read(byte[], int, int); offset and length arrive boxed, so
     * Number.intValue recovers them, and the result is whatever Buffer2.read reports for that
     * range.
     */
    private static Object readInto(Object[] args) {
        Source source = (Source) args[0];
        byte[] bs = (byte[]) args[1];
        int offset = ((Number) args[2]).intValue();
        int length = ((Number) args[3]).intValue();
        int g = 2 % 2;
        int next = readPhase + 19;
        writePhase = next % 128;
        int mod = next % 2;
        Buffer2 buffer = source.buffer;
        if (mod != 0) {
            buffer.read(bs, offset, length);
            throw null;
        }
        return buffer.read(bs, offset, length);
    }

    /**
     * Shared phase counter, reassigned mod 128 by read, readInto, available and toString.
     */
    private static int writePhase = 0;

    @Override
    public final int available() {
        int g = 2 % 2;
        int next = writePhase + 101;
        readPhase = next % 128;
        int mod = next % 2;
        // buffer.size is a long, so it is clamped to Integer.MAX_VALUE; for example 3000000000
        // buffered bytes report 2147483647, while 10 bytes report 10.
        int result = (int) Math.min(buffer.size, 2147483647L);
        int next1 = readPhase + 31;
        writePhase = next1 % 128;
        int mod1 = next1 % 2;
        return result;
    }

    @Override
    public final String toString() {
        int g = 2 % 2;
        // Starts with the buffer's own string form; the decoded suffix is appended after it.
        StringBuilder builder = new StringBuilder().append(buffer);
        // offset, key and count are computed from platform calls on each call and become
        // decodeString's slice start, mixing key and character count.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int count = ExpandableListView.getPackedPositionChild(0L) + 15;
        Object[] objs = new Object[1];
        decodeString(offset, key, count, objs);
        // decodeString leaves its result in objs[0]; intern returns the pooled instance of that
        // string.
        String s = builder.append(((String) objs[0]).intern()).toString();
        int next = readPhase + 125;
        writePhase = next % 128;
        int mod = next % 2;
        return s;
    }

    @Override
    public final int read(byte[] bs, int offset, int length) {
        // Boxes the arguments so the call goes through readDispatch; the two int constants and the
        // repeated offset are ignored there, and the Integer result is unboxed.
        return ((Integer) readDispatch(new Object[] {this, bs, offset, length}, -1835851763, 1835851763, offset)).intValue();
    }

    /** Decodes count chars of lookupChars starting at offset and stores the string in os[0]. */
    private static void decodeString(int offset, char key, int count, Object[] os) {
        // Any failure, including causes unwrapped from reflective calls, is rethrown unchecked
        // through rethrow, so the method declares no exceptions.
        try {
            int g0 = 2 % 2;
            // options.timeoutMs serves as the loop index for both passes below.
            ScanOptions options = new ScanOptions();
            // The first pass stores one long per output character in ls, indexed by position.
            long[] ls = new long[count];
            options.timeoutMs = 0;
            while (options.timeoutMs < count) {
                int next = stateIndex + 73;
                stateIndexNext = next % 128;
                int index = options.timeoutMs;
                // Reads lookupChars at offset plus the position, so the slice runs from
                // lookupChars[offset] to lookupChars[offset + count - 1]; a slice past the table
                // end throws ArrayIndexOutOfBoundsException.
                char encoded = lookupChars[offset + options.timeoutMs];
                long charCode;
                long mixed;
                // Both branches make the same three reflective calls, q, p and t, with the same
                // arguments and cache keys; they differ only in the expressions that build the
                // loadClass arguments.
                if (next % 2 != 0) {
                    try {
                        Object[] objs = new Object[] { (int) encoded };
                        // Method q is looked up once under key -61670173 and cached; later
                        // iterations and later calls reuse it.
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                    10 - android.os.Process.getGidForName(""))).getMethod("q", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        // q is invoked with a null receiver, as a static method, and its long
                        // result becomes charCode.
                        charCode = (Long) ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the original exception; other failures, such as a missing
                        // method, are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = options.timeoutMs;
                    long seedValue = seed;
                    try {
                        // Arguments follow p's declared order long, long, long, int: charCode,
                        // position, the static seed and key widened to int.
                        Object[] objs = new Object[4];
                        objs[3] = (int) key;
                        objs[2] = seedValue;
                        objs[1] = position;
                        objs[0] = charCode;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        // The long that p returns for this position is kept for the second pass.
                        mixed = (Long) ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ls[index] = mixed;
                    // Advances options.timeoutMs
                    try {
                        // t receives options in both argument slots; the loop ends once timeoutMs
                        // reaches count.
                        Object[] objs = new Object[] { options, options };
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            int first = -1 - android.os.Process.getGidForName("");
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) ((degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 54145),
                                    Color.rgb(0, 0, 0) + 16777227)).getMethod("t", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Same lookups as the other branch, reusing cached entries when they are
                    // present.
                    try {
                        Object[] objs = new Object[] { (int) encoded };
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("q", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        charCode = (Long) ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = options.timeoutMs;
                    long seedValue = seed;
                    try {
                        Object[] objs = new Object[4];
                        objs[3] = (int) key;
                        objs[2] = seedValue;
                        objs[1] = position;
                        objs[0] = charCode;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) ((timeout < 0L ? -1
                                    : timeout == 0L ? 0 : 1) + 54144), Color.red(0) + 11))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ls[index] = mixed;
                    // Advances options.timeoutMs
                    try {
                        Object[] objs = new Object[] { options, options };
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass((nanos < 0L ? -1
                                    : nanos == 0L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, objs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Steps stateIndex through stateIndexNext, both kept within 0..127.
                int next1 = stateIndexNext + 123;
                stateIndex = next1 % 128;
                int mod1 = next1 % 2;
            }
            // The second pass narrows each stored long to a char, keeping its low 16 bits; for
            // example 0x10041 becomes 0x0041.
            char[] cs = new char[count];
            // Resets the shared index, since the first loop left it at count.
            options.timeoutMs = 0;
            while (options.timeoutMs < count) {
                cs[options.timeoutMs] = (char) (int) ls[options.timeoutMs];
                // Advances options.timeoutMs
                try {
                    Object[] objs = new Object[] { options, options };
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (54144 - MotionEvent.axisFromString("")),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                .getMethod("t", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, objs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stateIndexNext + 111;
                stateIndex = next % 128;
                int mod = next % 2;
            }
            // The result goes into os[0] because the method returns void.
            os[0] = new String(cs);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Counter pair stepped in both decodeString loops: stateIndexNext is derived from stateIndex
     * and then written back into it.
     */
    private static int stateIndex = 1;

    private static int stateIndexNext;

    @Override
    public final void close() {
        // Leaves the buffer untouched and only steps readPhase from writePhase.
        int i = 2 % 2;
        int next = writePhase + 5;
        readPhase = next % 128;
        int mod = next % 2;
    }

    /**
     * Table of 14 encoded chars that decodeString reads from offset onward.
     */
    private static char[] lookupChars = new char[] { '\u01a1',
            '\u0421', '\u0a6f', '\u10aa', '\u16e6', '\u1d18',
            '\u2376', '\u298a', '\u2fc5', '\u3215', '\u3828',
            '\u3e6f', '\u44f3', '\u4abd' };

    /**
     * Fixed value passed to p as its third argument for every character.
     */
    private static long seed = 3125817509554357320L;

    /**
     * Counterpart of writePhase: set by available and close, and read when read, readInto and
     * toString step writePhase.
     */
    private static int readPhase = 1;

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
