/*
 * Stores SizeT values in a native array whose slots are SizeT.sizeTBytes wide. The SizeT[]
 * constructor sizes the memory from the input length, and fill writes each element as an int when
 * that width is 4 and as a long otherwise. fillArray reads slots back the same way and wraps each
 * value in a new SizeT. A null element throws NullPointerException and, for 4-byte slots, a value
 * outside the int range throws IllegalArgumentException, both with messages built at runtime by
 * decodeChars. Static counters are advanced modulo 128 along these paths.
 */
package util.codec;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * <code>NativeLongArray</code> 是存放 {@link SizeT} 元素的原生数组。
 */
public final class NativeLongArray extends NativeArray3<SizeT> {

    // 控制流状态。
    private static int cursorA;

    private static int cursorB = 1;

    /**
     * keyA to keyD are the key chars for the 16-round block transform in decodeChars; keyB and
     * keyC are first XORed with a long constant and cut down to a char.
     */
    private static char keyA = '\u1a4c';

    private static char keyB = '\uf051';

    private static char keyC = '\ue716';

    private static char keyD = '\uab76';

    private static int stateA = 1;

    private static int stateB;

    private boolean changed = false;

    /**
     * 使用数组值。
     *
     * @param values 值。如果提供 null 表示空对象。
     */
    public NativeLongArray(SizeT[] values) {
        // A null array gives a zero-length native array and nothing is written.
        this(values != null ? values.length : 0);
        if (values != null) {
            int next = stateB + 1;
            stateA = next % 128;
        }
        if (values != null) fill(values);

        int after = stateA + 115;
        stateB = after % 128;
    }

    /**
     * 填充数组的内容。
     *
     * @param values 值。
     */
    private void fill(SizeT[] values) {
        int next = stateB + 55;
        stateA = next % 128;
        // offset grows by the slot width for each element, so element i starts at i * width bytes;
        // with 8-byte slots the third element sits at offset 16.
        long offset = 0;

        for (int i = 0, l = values.length; i < l; ++i) {
            Number value = values[i];

            // A null element throws after all earlier elements have already been written to native
            // memory.
            if (value != null) {
                int step = stateA + 61;
                stateB = step % 128;
                long v = value.longValue();
                int elementSize = SizeT.sizeTBytes;

                // int
                if (elementSize == 4) {
                    if (v >= Integer.MIN_VALUE) {
                        int check = stateB + 15;
                        stateA = check % 128;
                        if (check % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }
                    // A 4-byte slot cannot hold values past the int range: 3000000000L is rejected
                    // here, while with 8-byte slots the same value is written by setLong.
                    if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
                        char[] encoded = {};
                        int length = (ViewConfiguration.getTapTimeout() >> 16) + 73;
                        Object[] result = new Object[1];
                        decodeChars(encoded, length, result);
                        String message = ((String) result[0]).intern();
                        throw new IllegalArgumentException(message);
                    }
                    setInt(offset, (int) v);
                    int after = stateB + 87;
                    stateA = after % 128;
                } else {
                    // long
                    setLong(offset, v);
                }

                // offset only advances for written elements, since a null element throws before
                // reaching this line.
                offset += elementSize;
            } else {
                char[] encoded = {};
                int length = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] result = new Object[1];
                decodeChars(encoded, length, result);
                String message = ((String) result[0]).intern();
                throw new NullPointerException(message);
            }

        }
    }

    /**
     * 填充元素值。
     *
     * @param size 数据大小。
     * @param e    每一个元素指针。
     */
    @Override
    protected final void fillArray(int size, Object[] e) {
        // 将内存的值填充到给定的数组中。
        SizeT[] sT = (SizeT[]) e;
        // Element i is read from the slot at byte offset width * i, the same layout fill writes.
        for (int i = 0; i < size; ++i) {
            int elementSize = SizeT.sizeTBytes;
            long value;

            // int
            if (elementSize == 4) {
                int next = stateB + 123;
                stateA = next % 128;
                value = getInt(next % 2 == 0 ? elementSize % i : elementSize * i);
            } else {
                value = getLong(elementSize * i);
                int after = stateA + 101;
                stateB = after % 128;
            }

            // Each slot value, widened to long, is wrapped in a new SizeT and written into the
            // caller's array.
            sT[i] = new SizeT(value);
        }

        int after = stateB + 73;
        stateA = after % 128;
    }

    /**
     * 依据给定数量分配内存空间数量。
     *
     * @param length 数量。
     */
    public NativeLongArray(int length) {
        // NativeArray3 receives the element class, the element count and the slot width in bytes.
        super(SizeT.class, length, SizeT.sizeTBytes);
    }

    /**
     * 解密字符数组。
     *
     * @param encoded 要解码的字符。
     * @param length  结果长度。
     * @param result  结果。
     */
    private static void decodeChars(char[] encoded, int length, Object[] result) {
        // Two chars at a time go through 16 rounds; each round updates the right char from the
        // left one, then the left from the new right, through a cached reflective helper, and sum
        // drops by 40503 per round.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // decoded has encoded.length chars but the result keeps only the first length of them,
            // so length must not exceed encoded.length or the String constructor throws.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] block = new char[2];
            while (cursor.index < encoded.length) {
                int next = cursorA + 27;
                cursorB = next % 128;
                // On the odd parity branch the block takes the chars at index and index + 1 and
                // all 16 rounds run from round 0.
                int parity = next % 2;
                int sum = 58224;
                int round;
                if (parity == 0) {
                    block[1] = encoded[cursor.index];
                    block[1] = encoded[cursor.index];
                    round = 1;
                } else {
                    block[0] = encoded[cursor.index];
                    block[1] = encoded[cursor.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable failure;
                    step:
                    {
                        if (round < 16) {
                            int inner = cursorB + 89;
                            cursorA = inner % 128;
                            char right = block[1];
                            char left = block[0];
                            // Java binds + tighter than ^, so this is (left + sum) XOR ((left <<
                            // 4) + key), with the key reduced to a char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char key = keyA;
                            char updatedRight;
                            try {
                                Object[] arguments = {(int) right, mixed, shifted, (int) key};
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) (View.MeasureSpec.getSize(0) + 54145),
                                            11 - KeyEvent.normalizeMetaState(0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                updatedRight = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            block[1] = updatedRight;
                            char currentLeft = block[0];
                            int mixedRight = updatedRight + sum ^ (updatedRight << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = updatedRight >>> 5;
                            char otherKey = keyD;
                            char updatedLeft;
                            try {
                                Object[] arguments = {(int) currentLeft, mixedRight, shiftedRight, (int) otherKey};
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                updatedLeft = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break step;
                            }
                            block[0] = updatedLeft;
                            // sum starts at 58224 and is 17721 after the first round; after 16
                            // rounds it is 58224 - 16 * 40503 = -589824.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished block fills positions index and index + 1, so each block
                        // writes a pair of output chars.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            // Nothing else in this loop changes cursor.index, so the outer loop
                            // relies on this reflective call, which receives cursor, to move it
                            // forward.
                            Object[] arguments = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                int first = MotionEvent.axisFromString("") + 1;
                                float maxVolume = AudioTrack.getMaxVolume();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(first,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // The wrapped cause is rethrown when present so that callers see the helper's
                    // own exception rather than the reflection wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length decoded chars form the message; the String is built once the
            // whole input has been processed.
            String text = new String(decoded, 0, length);
            int after = cursorB + 35;
            cursorA = after % 128;
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets any Throwable pass through rethrow unchecked; callers write throw
     * rethrow(...) so the compiler sees a thrown value.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
