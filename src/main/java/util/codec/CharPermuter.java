/*
 * Reorders a char array so that up to four characters whose bit in a 64-bit mask equals threshold
 * come first.
 */
package util.codec;

public final class CharPermuter {
    public int start;
    public int end;
    public int first;
    public int second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int offset;
    public int index;
    public int startIndex;
    public int endIndex;
    public int ring;
    public int position;
    public int relativePosition;
    public int count;

    /**
     * Matching chars fill slots 0..3, and the rest fill slots from 4; once those are full, the
     * remaining chars spill to the front. Example: abcdef with input 0b101 and threshold 1 gives a
     * c e f b d. Shifts use only the low six bits of i.
     */
    public static char[] permuteChars(long input, char[] target, int threshold) {
        int length = target.length;
        char[] output = new char[length];
        int outIdx = 0;
        int outIdx2 = 4;
        for (int i = 0; i < target.length; i++) {
            if (((input >>> i) & 1) == threshold && outIdx < 4) {
                output[outIdx] = target[i];
                outIdx++;
            } else if (outIdx2 < length) {
                output[outIdx2] = target[i];
                outIdx2++;
            } else {
                output[outIdx] = target[i];
                outIdx++;
            }
        }
        return output;
    }
}
