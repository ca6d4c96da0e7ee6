/*
 * Holds a hidden-string decode's loop variables as public mutable fields, plus static helpers that
 * pass straight to BlowfishBlock. Callers set and read the fields directly between steps, and
 * nothing here reads or checks them. Each of the static methods is one of two forwards: the int[]
 * ones call BlowfishBlock.reverseArray, and the int ones return BlowfishBlock.feistelRound.
 */
package util.codec;

/**
 * Loop state that the hidden-string decoders carry: positions, the two block halves and the
 * running characters. It holds values only; the block steps are BlowfishBlock's, under the names
 * the callers use.
 */
public final class CipherState {
    /**
     * A fresh instance starts with every int at zero, every char at the zero character and enabled
     * at false. Nothing here resets them, so reusing an instance carries the previous decode's
     * values forward.
     */
    public int index;
    public int position;
    public int offset;
    public int shift;
    public int count;
    public int key;
    public int channel;
    public int generate;
    public int first;
    public int second;
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int depth;
    public int width;
    public int height;
    public int topLeft;
    public int topRight;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int blockLeft;
    public int blockRight;
    public int blockOffset;
    public int seed;
    public int sourceIndex;
    public char current;
    public char value;
    public char keyChar;
    public char result;
    public char output;
    public char previous;
    public boolean enabled;

    /**
     * The array goes to BlowfishBlock.reverseArray unchanged. Its effect on the array is the same
     * for all eight int[] forwards (reverseArray through flipKeys).
     */
    public static void reverseArray(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void reverseKeys(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void swapKeys(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    /**
     * feistel, mix, roundFunction, scramble and roundValue all return the same
     * BlowfishBlock.feistelRound result. For any given x, they give one value.
     */
    public static int feistel(int x) {
        return BlowfishBlock.feistelRound(x);
    }

    public static int mix(int x) {
        return BlowfishBlock.feistelRound(x);
    }

    public static int roundFunction(int x) {
        return BlowfishBlock.feistelRound(x);
    }

    public static void reverse(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void reorderKeys(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void permuteKeys(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void flipKey(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static void flipKeys(int[] values) {
        BlowfishBlock.reverseArray(values);
    }

    public static int scramble(int x) {
        return BlowfishBlock.feistelRound(x);
    }

    /**
     * Like the other int forwards, it adds no step of its own before or after feistelRound.
     */
    public static int roundValue(int x) {
        return BlowfishBlock.feistelRound(x);
    }
}
