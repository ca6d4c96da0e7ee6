/*
 * Bridges a native list of struct-encoded elements to Java objects for the NativeList2 base, with
 * the element type always set to Map.Entry. Each single-element operation creates a fresh S by
 * reflection, loads it with reset or a native read, calls the native routine, then releases and
 * disposes the struct in nested finally blocks. Bulk reads ask the native side for a buffer and
 * hand it to a StructArray2 for conversion. The cached void-pointer method lookup is passed to
 * that conversion and also decides whether toArray goes through copyElementsTo. Removal is
 * switched off, so removeAll and retainAll in the base throw.
 */
package util.codec;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class NativeStructList<E, S extends NativeBuffer<E>> extends NativeList2<E> {

    /**
     * Concrete struct class, instantiated through its accessible no-argument constructor for every
     * single-element call and passed to StructArray2 and fillArrayWithMethod.
     */
    private final Class<S> structClass;
    /**
     * Cached result of the void-pointer method lookup; it may be null, which is why a separate
     * flag records whether the lookup has run.
     */
    private Method structMethod;
    /**
     * Set after the first lookup so that a null result is not searched for again;
     * usesToArrayFallback and resolveStructMethod both read and set it.
     */
    private boolean methodResolved;

    /**
     * The element type is fixed to Map.Entry whatever S is, so arrays the base creates
     * reflectively are Map.Entry arrays; the raw Class is assigned to Class<S> unchecked.
     */
    protected NativeStructList(Class structClass, NormeRix2 normeRix) {
        super((Class<E>) Map.Entry.class, normeRix);
        this.structClass = structClass;
    }

    /**
     * The result passes through NativeChecks.checkValid and is then used as the number of elements
     * to fill, so a non-error return must be the element count.
     */
    protected abstract int countElements();

    @Override
    protected final E[] readAllElements() {
        E[] elements = null;

        final PointerByReference bufferRef = new PointerByReference();
        final IntByReference lengthRef = new IntByReference();

        {
            final PointerRef3 handle = NormeRix2.handleOf(keyB);
            int rv = allocateBuffer(handle, bufferRef, lengthRef);
            NativeChecks.checkValid(rv);
        }
        Pointer buffer = bufferRef.getValue();
        int bufferLen = lengthRef.getValue();

        try {
            // If this constructor throws, buffer and bufferLen still hold the native values and
            // the outer finally passes them on; once it succeeds they are cleared.
            StructArray2 structArray = new StructArray2(
                    this.elementType, structClass,
                    buffer, bufferLen,
                    resolveStructMethod());

            // The struct array now owns the native buffer.
            buffer = null;
            bufferLen = 0;

            try {
                // The struct array's dispose runs even if conversion fails.
                elements = (E[]) structArray.toArray();
            } finally {
                structArray.dispose();
            }
        } finally {
            // Runs on every exit path; after ownership has passed to the struct array it receives
            // null and 0.
            NativeBridgeKt.fillArrayWithMethod(structClass, buffer, bufferLen, resolveStructMethod());
        }

        return elements;
    }

    protected abstract int allocateBuffer(PointerRef3 handle, PointerByReference bufferRef, IntByReference lengthRef);

    @Override
    protected final E readElement(int index) {
        S struct;
        {
            try {
                // Checked reflection failures from newInstance are rethrown unchecked.
                struct = structClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        try {
            final PointerRef3 handle = NormeRix2.handleOf(keyB);
            int rv = readStructAt(handle, index, struct);
            NativeChecks.checkValid(rv);

            E element;
            try {
                // take extracts the Java value from the struct that readStructAt filled; release
                // runs whether or not take succeeds, and dispose runs after it.
                element = struct.take();
            } finally {
                struct.release();
            }

            return element;
        } finally {
            struct.dispose();
        }
    }

    protected abstract int readStructAt(PointerRef3 handle, int index, S struct);

    @Override
    protected final void writeElement(int index, E value) {
        S struct;
        {
            try {
                struct = structClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        try {
            // The value is loaded into the struct before the native call; the cleanup order stays
            // release, then dispose.
            struct.reset(value);

            try {
                final PointerRef3 handle = NormeRix2.handleOf(keyB);
                int rv = writeStruct(struct);
                NativeChecks.checkValid(rv);
            } finally {
                struct.release();
            }
        } finally {
            struct.dispose();
        }
    }

    protected abstract int writeStruct(S struct);

    @Override
    protected final int indexOfElement(E element) {
        int index = 0;

        {
            S struct;
            try {
                struct = structClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }

            try {
                struct.reset(element);

                try {
                    final IntByReference indexRef = new IntByReference();
                    final PointerRef3 handle = NormeRix2.handleOf(keyB);
                    int rv = indexOfStruct(struct);
                    NativeChecks.checkValid(rv);
                    index = indexRef.getValue();
                } finally {
                    struct.release();
                }
            } finally {
                struct.dispose();
            }
        }

        return index;
    }

    protected abstract int indexOfStruct(NativeBuffer struct);

    @Override
    protected final int copyElementsTo(E[] array) {
        int count = 0;

        // Map entry-set views read through a fresh native buffer; other lists pre-size a
        // StructArray2 to the target array length and fill it using countElements.
        if (usesDirectCopy()) {
            final PointerByReference bufferRef = new PointerByReference();
            final IntByReference lengthRef = new IntByReference();

            {
                final PointerRef3 handle = NormeRix2.handleOf(keyB);
                int rv = allocateBuffer(handle, bufferRef, lengthRef);
                NativeChecks.checkValid(rv);
            }
            Pointer buffer = bufferRef.getValue();
            int bufferLen = lengthRef.getValue();

            try {
                StructArray2 structArray = new StructArray2(
                        this.elementType, structClass,
                        buffer, bufferLen,
                        resolveStructMethod()
                );

                // The struct array now owns the native buffer.
                buffer = null;
                bufferLen = 0;

                try {
                    // The returned count lets toArray in NativeList2 null the remaining slots; for
                    // example, 3 copied into a length-5 array leaves indices 3 and 4 set to null.
                    structArray.fillArray(structArray.getCount(), array);
                    count = structArray.getCount();
                } finally {
                    structArray.dispose();
                }
            } finally {
                NativeBridgeKt.fillArrayWithMethod(structClass, buffer, bufferLen, resolveStructMethod());
            }
        } else {
            final int length = array.length;
            // Capacity equals the caller's array length, which toArray in NativeList2 grows to at
            // least size() before calling here.
            StructArray2 structArray = new StructArray2(
                    this.elementType, structClass,
                    length,
                    resolveStructMethod()
            );

            try {
                {
                    final PointerRef3 handle = NormeRix2.handleOf(keyB);
                    // The checked result of countElements becomes the fill count and the method's
                    // return value.
                    count = NativeChecks.checkValid(countElements());
                }

                structArray.fillArray(count, array);
            } finally {
                structArray.dispose();
            }
        }

        return count;
    }

    @Override
    protected final void addElement(E element) {
        S struct;
        {
            try {
                struct = structClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        try {
            // This follows the same reset, native call, release, dispose sequence as writeElement,
            // here passing the list handle to addStruct.
            struct.reset(element);

            try {
                final PointerRef3 handle = NormeRix2.handleOf(keyB);
                int rv = addStruct(handle, struct);
                NativeChecks.checkValid(rv);
            } finally {
                struct.release();
            }
        } finally {
            struct.dispose();
        }
    }

    protected abstract int addStruct(PointerRef3 handle, S struct);

    @Override
    protected final void setElement(int index, E value) {
        S struct;
        {
            try {
                struct = structClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        try {
            struct.reset(value);

            try {
                final PointerRef3 handle = NormeRix2.handleOf(keyB);
                int rv = setStruct(struct);
                NativeChecks.checkValid(rv);
            } finally {
                struct.release();
            }
        } finally {
            struct.dispose();
        }
    }

    protected abstract int setStruct(S struct);

    @Override
    protected final boolean supportsRemoval() {
        return false;
    }

    @Override
    protected final boolean usesToArrayFallback() {
        // The lazy lookup is shared with resolveStructMethod; when no void-pointer method is found
        // for structClass the result is true, which sends both toArray overloads through
        // copyElementsTo.
        if (!methodResolved) {
            this.structMethod = NativeBridge2.findVoidPointerMethod(structClass);
            methodResolved = true;
        }
        return (this.structMethod == null) ? true : false;
    }

    /**
     * Returns the cached method, possibly null, running the lookup at most once per list;
     * StructArray2 and fillArrayWithMethod receive that same value.
     */
    private Method resolveStructMethod() {
        if (!methodResolved) {
            this.structMethod = NativeBridge2.findVoidPointerMethod(structClass);
            methodResolved = true;
        }
        return this.structMethod;
    }
}
