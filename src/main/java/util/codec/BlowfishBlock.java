package util.codec;

public final class BlowfishBlock {
    public int blockLeft;
    public int blockRight;
    public int roundCount;

    /**
     * Reverses in place. An odd-length array keeps its middle element, and lengths 0 and 1 are
     * unchanged.
     */
    public static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }

    /**
     * Same round function as BlowfishCore.feistelRound, but it reads the shared BlowfishTables
     * instance.
     */
    public static int feistelRound(int x) {
        return (BlowfishTables.instance.sBoxes[2][(x >>> 8) & 255] ^ (BlowfishTables.instance.sBoxes[0][x >>> 24] + BlowfishTables.instance.sBoxes[1][(x >>> 16) & 255])) + BlowfishTables.instance.sBoxes[3][x & 255];
    }
}
