/*
 * Provides two helpers over the shared tables in BlowfishTables.instance: an in-place array
 * reversal and a 32-bit mixing function that feeds four S-box lookups. The int fields are plain
 * public state with no behavior attached. Every other static method hands its argument straight to
 * one of these two routines.
 */
package util.codec;

public final class BlowfishBlock {
    public int index;
    public int left;
    public int right;
    public int blockIndex;
    public int cursor;
    public int block1;
    public int block2;
    public int rotationState;
    public int leftside;
    public int rightside;
    public int stage;
    public int offset;
    public int alignmentOffset;
    public int H;
    public int L;
    public int position;
    public int length;
    public int blockLeft;
    public int blockRight;
    public int roundCount;

    /**
     * Swaps element i with element length-1-i across the first half. An odd-length middle stays
     * put, so [1,2,3] becomes [3,2,1] after one swap. Empty and one-element arrays are returned
     * untouched.
     */
    public static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }

    /**
     * Splits x into bytes a, b, c, d from most to least significant and returns ((S0[a] + S1[b]) ^
     * S2[c]) + S3[d], with int overflow wrapping. The unsigned shift keeps x >>> 24 in 0..255 even
     * for negative x.
     */
    public static int feistelRound(int x) {
        return (BlowfishTables.instance.sBoxes[2][(x >>> 8) & 255] ^ (BlowfishTables.instance.sBoxes[0][x >>> 24] + BlowfishTables.instance.sBoxes[1][(x >>> 16) & 255])) + BlowfishTables.instance.sBoxes[3][x & 255];
    }

    // The same two steps under the names their callers use.
    public static void reverseKeys(int[] values) { reverseArray(values); }
    public static void reorderKeys(int[] values) { reverseArray(values); }
    public static void reverse(int[] values) { reverseArray(values); }
    public static void swapKeys(int[] values) { reverseArray(values); }
    public static void swapKeyOrder(int[] values) { reverseArray(values); }
    public static void permuteKeys(int[] values) { reverseArray(values); }
    public static void reverseKey(int[] values) { reverseArray(values); }
    public static void toggleKeyOrder(int[] values) { reverseArray(values); }
    /**
     * Each of these aliases returns feistelRound(x) unchanged, so all of them read the same shared
     * tables.
     */
    public static int roundFunction(int x) { return feistelRound(x); }
    public static int feistel(int x) { return feistelRound(x); }
    public static int mix(int x) { return feistelRound(x); }
    public static int F(int x) { return feistelRound(x); }
    public static int feisetlFunction(int x) { return feistelRound(x); }
}
