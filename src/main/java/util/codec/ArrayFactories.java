/*
 * Holds one optional factory per primitive array type: boolean, byte, short, int, long, double and
 * float. Each nested factory overrides newArray(size) to allocate a fresh zero-filled array of its
 * primitive type. The array is returned as Object, so callers must cast it to the matching array
 * type. All seven public fields start as null, and a caller must assign a factory before using
 * that slot.
 */
package util.codec;

/**
 * The fields are public and mutable, so any code holding an instance can set or replace a factory.
 * Reading a slot that was never assigned yields null.
 */
public final class ArrayFactories {

    public BooleanArrayFactory booleanFactory = null;
    public ByteArrayFactory byteFactory = null;
    public ShortArrayFactory shortFactory = null;
    public IntArrayFactory intFactory = null;
    public LongArrayFactory longFactory = null;
    public DoubleArrayFactory doubleFactory = null;
    public FloatArrayFactory floatFactory = null;

    public static final class BooleanArrayFactory extends ArrayFactory<boolean[]> {
        @Override
        public final Object newArray(int size) {
            return new boolean[size];
        }
    }
    public static final class ByteArrayFactory extends ArrayFactory<byte[]> {
        @Override
        public final Object newArray(int size) {
            return new byte[size];
        }
    }
    public static final class ShortArrayFactory extends ArrayFactory<short[]> {
        @Override
        public final Object newArray(int size) {
            return new short[size];
        }
    }
    public static final class IntArrayFactory extends ArrayFactory<int[]> {
        @Override
        public final Object newArray(int size) {
            return new int[size];
        }
    }
    public static final class LongArrayFactory extends ArrayFactory<long[]> {
        @Override
        public final Object newArray(int size) {
            return new long[size];
        }
    }
    public static final class DoubleArrayFactory extends ArrayFactory<double[]> {
        @Override
        public final Object newArray(int size) {
            return new double[size];
        }
    }
    public static final class FloatArrayFactory extends ArrayFactory<float[]> {
        @Override
        public final Object newArray(int size) {
            return new float[size];
        }
    }
}
