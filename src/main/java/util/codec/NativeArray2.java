/*
 * Array of pointer-sized elements on top of NativeArray3, either allocated for a count or wrapped
 * around an existing address. On release it frees the buffer through NativeBridgeKt.freeBuffer and
 * then runs the parent's release.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

public abstract class NativeArray2<E> extends NativeArray3<E> {
    protected final boolean ownsDepth;

    public NativeArray2(Class<E> elementType, int count) {
        super(elementType, count, Native.POINTER_SIZE);

        NativeLoader.dispatch(new Object[]{this, Long.valueOf(size())}, -2053607774, 2053607774,
                (int) System.currentTimeMillis());

        ownsDepth = true;
    }

    public NativeArray2(Class<E> elementType, Pointer address, int count) {
        super(elementType, address, count, Native.POINTER_SIZE);

        ownsDepth = true;
    }

    @Override
    protected final void release(boolean freeFromParent) {
        // Both constructors set ownsDepth to true, so this branch runs on every release.
        if (ownsDepth)
            NativeBridgeKt.freeBuffer(this, count);

        super.release(freeFromParent);
    }
}
