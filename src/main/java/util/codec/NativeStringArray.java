/*
 * Keeps a native array of string pointers spaced Native.POINTER_SIZE bytes apart. The String[]
 * constructor writes either a null pointer or the pointer of a copied string handle for each
 * element, and fillArray walks the same slots back, turning null pointers into null Strings. When
 * ownsPointer is set, release passes the array and its count to NativeBridgeKt.dispatch before the
 * superclass release.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * <code>NativeStringArray</code> 是一种特殊的数组。该数组的元素只能是字符串类型。
 */
public final class NativeStringArray extends NativeArray3<String> {

    /**
     * 表示该字符串数组是否拥有指针。
     */
    private final boolean ownsPointer;

    /**
     * 使用字符串值。
     *
     * @param values 值。
     */
    public NativeStringArray(String[] values) {
        // A null array gives a zero-length array and no slots are written.
        this(values != null ? values.length : 0);
        if (values != null) {
            long offset = 0;

            for (int i = 0, l = values.length; i < l; ++i) {
                String string = values[i];

                if (string == null) {
                    // 写入一个空指针。
                    setPointer(offset, Pointer.NULL);
                } else {
                    // The temporary NativeString is disposed in the finally block whether or not
                    // the copy succeeds; the slot holds the pointer of the copied handle.
                    NativeString nativeStringObject = new NativeString(string);
                    try {
                        // 写入字符串副本的指针。
                        setPointer(offset, NativeBridgeKt.copyStringHandle(nativeStringObject.getHandle()).getPointer());
                    } finally {
                        // 释放临时字符串。
                        nativeStringObject.dispose();
                    }
                }

                // Every element takes one pointer-sized slot, null ones included, so slot i is at
                // i * Native.POINTER_SIZE.
                offset += Native.POINTER_SIZE;
            }
        }
    }

    /**
     * 填充元素值。
     *
     * @param size 数据量大小。
     * @param e    每一个元素对象。
     */
    @Override
    protected final void fillArray(int size, Object[] e) {
        String[] strings = (String[]) e;

        for (int i = 0; i < size; ++i) {
            // 找到指定索引位置的指针地址。
            NullPointerHandle handle = new NullPointerHandle(getPointer(Native.POINTER_SIZE * i));
            // A slot equal to NullPointerHandle.NULL gives a null String, the same value the
            // constructor stores for a null element.
            if (NullPointerHandle.NULL.equals(handle)) {
                strings[i] = null;
            } else {
                strings[i] = NativeBridgeKt.getStringValue(handle);
            }
        }
    }

    /**
     * 依据给定数量分配内存空间数量。
     *
     * @param length 数量。
     */
    public NativeStringArray(int length) {
        super(String.class, length, Native.POINTER_SIZE);
        // The new array and its size() are passed to NativeLoader.dispatch with the same two fixed
        // codes that NativeBuffer.release uses.
        NativeLoader.dispatch(new Object[]{this, Long.valueOf(size())}, -2053607774, 2053607774, (int) System.currentTimeMillis());
        ownsPointer = true;
    }

    /**
     * 依据指定指针和数量创建数组。
     *
     * @param pointer 指针。
     * @param length  长度。
     */
    public NativeStringArray(Pointer pointer, int length) {
        // The given pointer is wrapped as it is, and ownsPointer is still set, so release
        // dispatches for this array too.
        super(String.class, pointer, length, Native.POINTER_SIZE);
        ownsPointer = true;
    }

    @Override
    protected final void release(boolean nativeMemory) {
        // The dispatch runs before super.release, so the native side sees the array before the
        // superclass releases it.
        if (ownsPointer) {
            int count = this.count;
            // 本地层实现。
            NativeBridgeKt.dispatch(new Object[]{this, Integer.valueOf(count)}, -1989432648, 1989432655, count);
        }
        super.release(nativeMemory);
    }
}
