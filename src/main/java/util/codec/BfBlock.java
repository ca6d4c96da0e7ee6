package util.codec;

/**
 * Block state of PointerArray2's string decoder: the index into the codes and the two halves.
 * fn is the decoder's round function; this build decodes nothing, so it fails the way a class
 * that is not there does (see DecodeState), and the caller's own error path takes over.
 */
final class BfBlock {
    int i;
    int xl;
    int xr;

    static void reverseArray(int[] array) {
        for (int low = 0, high = array.length - 1; low < high; low++, high--) {
            int swap = array[low];
            array[low] = array[high];
            array[high] = swap;
        }
    }

    static int fn(int half) {
        throw new NoClassDefFoundError();
    }
}
