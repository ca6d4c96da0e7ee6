/*
 * Holds one value of type E in native memory of a fixed size obtained from NativeLoader.allocate,
 * with subclasses writing it through store and reading it through load. reset and take act only
 * when the inherited owned flag is set, and otherwise throw IllegalStateException with a message
 * built at runtime by decodeChars. release runs the onRelease hook, passes the object and its size
 * to NativeLoader.dispatch and then clears valid. dispose and finalize both call release before
 * their superclass versions. Static counters are advanced by fixed steps modulo 128, and their
 * parity picks between branches.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * 表述零或多个可重置数据的指针。
 * 和 {@link NativeMemory}
 * 区别是。该对象有大小，地址和所有者。如果该对象拥有地址，那么会在不需要时自动释放。
 *
 * @param <E> 数据类型。
 */
public abstract class NativeBuffer<E> extends NativeMemory {

    // 控制流状态。
    private static int cursorA;

    private static int cursorB = 1;

    /**
     * stateA and stateB start at 1 and 0 and only ever receive a sum taken modulo 128, so they
     * stay within 0 to 127; release, reset, take, dispose, finalize and onRelease each advance
     * them.
     */
    private static int stateA = 1;

    private static int stateB;

    /**
     * decodeChars passes each char of this table through a reflectively loaded method, and the
     * mapped copy is the lookup table it indexes as row * width + column.
     */
    private static char[] keyTable = {};

    /**
     * decodeChars passes this seed through the same reflective method to get the table width used
     * in all row and column arithmetic.
     */
    private static char keySeed = '\u67e9';

    /**
     * 是否存储。如果为否，那么无法重置或取出。
     */
    boolean valid = true;

    /**
     * 指定大小的原生缓冲区。
     *
     * @param size 大小。
     */
    public NativeBuffer(long size) {
        // The allocated address and the same size go to NativeMemory; no value is stored here, so
        // a value only enters through reset.
        super(NativeLoader.allocate(size), size);
    }

    /**
     * 释放指定的对象键。
     */
    public final void release() {
        // 校验。
        int state = stateB;
        int next = state + 81;
        stateA = next % 128;
        // An invalid buffer returns before any native call; because the owned path clears valid, a
        // second release after a completed one does nothing.
        if (next % 2 == 0) {
            boolean wasValid = valid;
            int trap = 96 / 0;
            if (!wasValid) {
                return;
            }
        } else if (!valid) {
            // 如果并非有效，那么忽略。
            return;
        }
        state += 109;
        stateA = state % 128;
        if (state % 2 == 0) {
            throw null;
        }

        // 如果没有拥有者，忽略。
        if (owned) {
            // 该方法交给客户端实现。
            onRelease();

            // 使内部无效化。
            NativeLoader.dispatch(new Object[]{this, Long.valueOf(size)}, -2053607774, 2053607774, (int) System.currentTimeMillis());
            // valid is cleared only after onRelease and the dispatch return; if either throws,
            // valid stays true and a later release runs both again.
            valid = false;
            int after = stateA + 69;
            stateB = after % 128;
        }
    }

    /**
     * 重置该对象键为新值。
     *
     * @param value 新值。
     */
    public final void reset(E value) {
        // 释放后存储。
        if (owned) {
            // An owned buffer drops its old contents first, then stores the new value and marks
            // itself valid again, so reset also works after an earlier release.
            int next = stateB + 53;
            stateA = next % 128;
            // release skips onRelease and the dispatch when valid is already false, so resetting a
            // released buffer goes straight to store.
            release();
            store(value);
            // valid is set only once store returns; if store throws, valid is left false from the
            // release just done.
            valid = true;
            int after = stateA + 13;
            stateB = after % 128;
            return;
        }

        // A buffer without an owner cannot be reset; the exception text comes from decodeChars
        // given this char array, a length and a shift.
        char[] encoded = {};
        int length = 44 - Gravity.getAbsoluteGravity(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The shift is 74 plus the sign of AudioTrack.getMaxVolume(), so a positive maximum volume
        // gives 75.
        byte shift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 74);
        Object[] result = new Object[1];
        decodeChars(encoded, length, shift, result);
        // decodeChars leaves its String in result[0], which is interned before use as the message.
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * 取出当前的值。
     *
     * @return 值。
     */
    public final E take() {
        // Only owned buffers can be read; the value comes straight from the subclass load, and
        // valid is not checked on this path.
        if (owned) {
            int next = stateA + 77;
            stateB = next % 128;
            E value = load();
            int after = stateB + 27;
            stateA = after % 128;
            return value;
        }

        char[] encoded = {};
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44;
        byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 75);
        Object[] result = new Object[1];
        decodeChars(encoded, length, shift, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * 释放该对象。
     */
    @Override
    public final void dispose() {
        // release runs before super.dispose, so onRelease and the native dispatch happen before
        // the superclass disposes its memory.
        int next = stateA + 21;
        stateB = next % 128;
        if (next % 2 != 0) {
            release();
            super.dispose();
            ((Object) null).hashCode();
            throw null;
        }
        // 释放当前。
        release();

        // 父实现。
        super.dispose();
    }

    /**
     * 释放该对象。
     */
    @Override
    public final void finalize() {
        // Since release returns early once valid is false, finalizing a buffer that was already
        // disposed skips onRelease and the dispatch.
        int next = stateA + 73;
        stateB = next % 128;
        if (next % 2 != 0) {
            release();
            super.finalize();
            ((Object) null).hashCode();
            throw null;
        }
        // 释放当前。
        release();

        // 父实现。
        super.finalize();

        int after = stateA + 27;
        stateB = after % 128;
    }

    /**
     * 解密字符数组。
     *
     * @param encoded 要解码的字符。
     * @param length  大小。
     * @param shift   偏移。
     * @param result  结果。
     */
    private static void decodeChars(char[] encoded, int length, byte shift, Object[] result) {
        // Failures inside any reflective call are caught and leave the labelled block through
        // break decode, and the code after the block rethrows them.
        try {
            // counter holds the pair index and the two chars of the pair; its row and column
            // fields are read below but never assigned in this method, and the only calls that
            // receive counter are the reflective ones.
            DecodeState counter = new DecodeState();
            char[] table = keyTable;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char converted;
                        try {
                            Object[] arguments = {(int) source};
                            // Each looked-up Method is cached in ReflectionCache.methods under an
                            // int key, so the class load and getMethod run only the first time
                            // that key is missing; the table mapping and the seed share one key.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                        11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            // invoke is given a null receiver, so the cached Method is called as a
                            // static method.
                            converted = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }

                char seed = keySeed;
                char tableWidth;
                try {
                    Object[] arguments = {(int) seed};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145), Color.red(0) + 11))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    tableWidth = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }

                char[] decoded = new char[length];
                int pairEnd;
                // 奇数长度时最后一个字符单独处理。
                if (length % 2 != 0) {
                    // For an odd length the last char is decoded alone by subtracting the shift;
                    // with length 5, pairEnd is 4, decoded[4] = encoded[4] - shift, and the pairs
                    // cover positions 0–1 and 2–3.
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }

                // The parity of the advanced cursor picks the index at which the pair walk starts.
                if (pairEnd > 1) {
                    int next = cursorA + 23;
                    cursorB = next % 128;
                    if (next % 2 == 0) {
                        counter.count = 1;
                    } else {
                        counter.count = 0;
                    }
                    while (counter.count < pairEnd) {
                        counter.first = encoded[counter.count];
                        counter.second = encoded[counter.count + 1];
                        // A pair of equal chars skips the table and is decoded by subtracting the
                        // shift from both.
                        if (counter.first == counter.second) {
                            decoded[counter.count] = (char) (counter.first - shift);
                            decoded[counter.count + 1] = (char) (counter.second - shift);
                        } else {
                            int column;
                            try {
                                Object[] arguments = {counter, counter, (int) tableWidth, counter, counter,
                                        (int) tableWidth, counter, counter, (int) tableWidth, counter, counter,
                                        (int) tableWidth, counter};
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    int first = ViewConfiguration.getEdgeSlop() >> 16;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(first,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the computed column matches secondColumn, a second reflective
                            // call supplies the first index and the second char comes from
                            // secondRow * width + secondColumn.
                            if (column == counter.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = {counter, counter, (int) tableWidth, (int) tableWidth,
                                            counter, counter, (int) tableWidth, (int) tableWidth, counter,
                                            (int) tableWidth, counter};
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(first,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                                TextUtils.indexOf("", '0', 0, 0) + 12))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = counter.secondRow * tableWidth + counter.secondColumn;
                                decoded[counter.count] = table[firstIndex];
                                decoded[counter.count + 1] = table[secondIndex];
                            } else if (counter.firstRow == counter.secondRow) {
                                int step = cursorA + 111;
                                cursorB = step % 128;
                                // Chars in the same row each move one column left, wrapping
                                // around: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                counter.firstColumn = (counter.firstColumn + tableWidth - 1) % tableWidth;
                                counter.secondColumn = (counter.secondColumn + tableWidth - 1) % tableWidth;
                                int firstIndex = counter.firstRow * tableWidth + counter.firstColumn;
                                int secondIndex = counter.secondRow * tableWidth + counter.secondColumn;
                                decoded[counter.count] = table[firstIndex];
                                decoded[counter.count + 1] = table[secondIndex];
                            } else {
                                // In different rows the columns are swapped: width 5, rows 1 and
                                // 3, columns 2 and 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = counter.firstRow * tableWidth + counter.secondColumn;
                                int secondIndex = counter.secondRow * tableWidth + counter.firstColumn;
                                decoded[counter.count] = table[firstIndex];
                                decoded[counter.count + 1] = table[secondIndex];
                            }
                        }
                        counter.count += 2;
                    }
                }

                // Every decoded char is XORed with 0x359a as the last step, including the odd tail
                // char and the equal-pair chars.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present and callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 释放该内存。
     * 默认不释放任何内容。
     */
    protected void onRelease() {
        // The default hook only advances the counters; release calls it before the native
        // dispatch, so an override runs while the buffer is still valid.
        int next = stateA + 51;
        stateB = next % 128;
    }

    /**
     * 取出当前的值。
     *
     * @return 数据类型。
     */
    protected abstract E load();

    /**
     * 存储指定的值。
     *
     * @param value 值。
     */
    protected abstract void store(E value);

    /**
     * The unchecked cast to the inferred type T lets any Throwable, checked ones included, leave
     * methods that declare no checked exceptions; the declared return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
