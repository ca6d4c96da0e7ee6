/*
 * Declares a sink that accepts values and nests an OutputStream adapter that forwards bytes to a
 * Buffer2. Single-byte writes go through writeDispatch, which narrows the int and hands a boxed
 * byte to Buffer2.writeByteDispatch, while array writes call buffer.write directly. toString
 * appends a suffix that decodeString rebuilds from charTable through reflectively loaded helpers
 * cached in ReflectionCache.methodCache. The write, flush, close and toString paths update the
 * static counters marker and cursor, which every instance shares and which are kept below 128.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Combines ValueSource and FlowChannel for the same element type and adds accept for pushing one
 * value in.
 */
public interface Sink<T> extends ValueSource<T>, FlowChannel<T> {
    public void accept(T inputRequest);

    /**
     * The buffer is set once by the constructor and not reassigned in this class, so every write
     * on one instance reaches the same buffer.
     */
    final class BufferStream extends OutputStream {
        private Buffer2 buffer;

        /**
         * Static entry for single-byte writes: args[0] must be the BufferStream and args[1] any
         * Number, whose int value is cast to byte so only the low 8 bits survive, e.g. 300 becomes
         * 44.
         */
        public static Object writeDispatch(Object[] args, int key, int check, int value) {
            BufferStream sink = (BufferStream) args[0];
            int byteValue = ((Number) args[1]).intValue();
            int g = 2 % 2;
            int next = cursor + 69;
            marker = next % 128;
            int mod = next % 2;
            Buffer2 buffer = sink.buffer;
            byte b = (byte) byteValue;
            Buffer2 result = (Buffer2) Buffer2.writeByteDispatch(new Object[] { buffer, Integer.valueOf(b) }, -1732459933, 1732459936, (int) b);
            int next1 = marker + 31;
            cursor = next1 % 128;
            int mod1 = next1 % 2;
            return null;
        }

        BufferStream(Buffer2 buffer) {
            super();
            this.buffer = buffer;
        }

        @Override
        public final void write(byte[] bytes, int offset, int length) {
            int g = 2 % 2;
            int next = cursor + 45;
            marker = next % 128;
            int mod = next % 2;
            // Bulk writes skip the dispatch path and pass the array, offset and length to
            // Buffer2.write unchanged, with no range check in this method.
            buffer.write(bytes, offset, length);
            int next1 = marker + 55;
            cursor = next1 % 128;
            int mod1 = next1 % 2;
        }

        @Override
        public final String toString() {
            int g = 2 % 2;
            // The result is the buffer's own string form followed by a suffix decoded on every
            // call; the suffix is interned, the full string is not.
            StringBuilder builder = new StringBuilder().append(this.buffer);
            // ints holds start offset, length, amount subtracted from each char and rotation
            // count; offset 0 and length 15 span the whole charTable, rotation 0 skips that step,
            // and the byte array has one selector per char.
            int[] ints = new int[] { 0, 15, 138, 0 };
            byte[] bytes = new byte[] { 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1 };
            Object[] os = new Object[1];
            decodeString(ints, bytes, true, os);
            String s = builder.append(((String) os[0]).intern()).toString();
            int next = marker + 121;
            cursor = next % 128;
            int mod = next % 2;
            return s;
        }

        /** Decodes a string from the char table and stores it in os[0]. */
        private static void decodeString(int[] ints, byte[] bytes, boolean reverse, Object[] os) {
            try {
                int g0 = 2 % 2;
                // frame.frameId is the loop index of each pass and is reset to 0 before each loop
                // that uses it.
                ScanFrame frame = new ScanFrame();
                char[] table = BufferStream.charTable;
                // Each call maps every char of charTable through the one-argument helper x into a
                // fresh array; the static table is left untouched, so the mapping is repeated on
                // the next call.
                if (table != null) {
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        char temp = table[index];
                        char charValue;
                        try {
                            Object[] objs = new Object[] { (int) temp };
                            // Helpers are looked up by an int key in methodCache and resolved with
                            // getMethod only on a miss, then stored, so later calls reuse the
                            // cached Method.
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (View.getDefaultSize(0, 0) + 54145),
                                        11 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, objs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = charValue;
                    }
                    int next = stateIndexNext + 21;
                    stateIndex = next % 128;
                    if (next % 2 == 0) {
                        int half = 5 / 2;
                    }
                    table = decoded;
                }
                // Takes ints[1] chars starting at ints[0]; an offset plus length past the table
                // end makes arraycopy throw.
                char[] result = new char[ints[1]];
                System.arraycopy(table, ints[0], result, 0, ints[1]);
                if (bytes != null) {
                    char[] mixed = new char[ints[1]];
                    frame.frameId = 0;
                    int next = stateIndex + 59;
                    stateIndexNext = next % 128;
                    int mod = next % 2;
                    char c = 0;
                    // The selector byte for each position picks helper C when it is 1 and helper A
                    // otherwise; both get the current char and the previous output char, which is
                    // 0 for the first position, so each output depends on the one before it.
                    while (frame.frameId < ints[1]) {
                        int index = frame.frameId;
                        char current = result[frame.frameId];
                        char charValue;
                        if (bytes[frame.frameId] == 1) {
                            try {
                                Object[] objs = new Object[2];
                                objs[1] = (int) c;
                                objs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                            android.os.Process.getGidForName("") + 12))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, objs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            try {
                                Object[] objs = new Object[2];
                                objs[1] = (int) c;
                                objs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, objs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        mixed[index] = charValue;
                        c = mixed[frame.frameId];
                        // Advances frame.frameId
                        try {
                            Object[] objs = new Object[] { frame, frame };
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int green = Color.green(0);
                                char key = (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask());
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(green, key,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, objs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int next1 = stateIndexNext + 11;
                        stateIndex = next1 % 128;
                        int mod1 = next1 % 2;
                    }
                    result = mixed;
                }
                // Rotates left by ints[3]: with length 5 and rotation 2, abcde becomes cdeab,
                // since the first two chars of the copy land at the end and the rest move to the
                // front.
                if (ints[3] > 0) {
                    char[] copy = new char[ints[1]];
                    System.arraycopy(result, 0, copy, 0, ints[1]);
                    System.arraycopy(copy, 0, result, ints[1] - ints[3], ints[3]);
                    System.arraycopy(copy, ints[3], result, 0, ints[1] - ints[3]);
                }
                // Reverses the whole result, so abc becomes cba; toString passes true.
                if (reverse) {
                    int next = stateIndex + 87;
                    stateIndexNext = next % 128;
                    int mod = next % 2;
                    char[] reversed = new char[ints[1]];
                    frame.frameId = 0;
                    while (frame.frameId < ints[1]) {
                        reversed[frame.frameId] = result[ints[1]
                                - frame.frameId - 1];
                        frame.frameId++;
                    }
                    result = reversed;
                }
                // Lowers each char by ints[2]; with ints[2] of 100, a char of value 150 becomes
                // 50, and values below ints[2] wrap around in the 16-bit char range.
                if (ints[2] > 0) {
                    int next = stateIndex + 101;
                    stateIndexNext = next % 128;
                    int mod = next % 2;
                    frame.frameId = 0;
                    while (frame.frameId < ints[1]) {
                        result[frame.frameId] = (char) (result[frame.frameId] - ints[2]);
                        frame.frameId++;
                    }
                }
                os[0] = new String(result);
            } catch (Throwable ex) {
                // Checked throwables from the reflective helpers leave through rethrow without
                // being declared.
                throw rethrow(ex);
            }
        }

        /**
         * stateIndex and stateIndexNext are changed only inside decodeString and are reduced
         * modulo 128 each time.
         */
        private static int stateIndex = 1;

        private static int cursor = 0;

        private static int stateIndexNext;

        /**
         * The 15 encoded chars read by decodeString; they are never changed, as each call maps
         * them into a fresh array.
         */
        private static char[] charTable = new char[] { '\ua860', '\ua88b',
                '\ua8ed', '\ua8c8', '\ua8d4', '\ua8cc', '\ua8c4', '\ua8d4',
                '\ua8d4', '\ua8c7', '\ua8c5', '\ua8c5', '\ua8c7', '\ua8c5',
                '\ua8e1' };

        @Override
        public final void write(int b) {
            // Routes through writeDispatch, which keeps only the low 8 bits of b, matching the
            // OutputStream contract for single-byte writes.
            writeDispatch(new Object[] { this, b }, 564092635, -564092635, b);
        }

        @Override
        public final void flush() {
            int g = 2 % 2;
            int next = marker + 65;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        /**
         * marker and cursor are static, so all BufferStream instances advance the same counters.
         */
        private static int marker = 1;

        @Override
        public final void close() {
            int i = 2 % 2;
            int next = marker + 77;
            cursor = next % 128;
            int mod = next % 2;
        }

        /** Throws any throwable without declaring it. */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
