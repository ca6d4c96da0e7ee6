package util.codec;

/**
 * Holds the int that the ByteOrder paths of BoxedObject, NativeSequence and ByteOrderArray read
 * before mapping an order to 0 (LITTLE_ENDIAN) or 1 (BIG_ENDIAN).
 */
public final class NativeByteOrder {
    public static int marker;

    private NativeByteOrder() {
    }
}
