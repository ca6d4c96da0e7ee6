/*
 * Runs the same Feistel loop with a caller-chosen round count and S-box set, and writes the two
 * output words into a caller-supplied array of at least two ints.
 */
package util.i;

public final class BlowfishRounds {
	public static void processBlock(int blockLeft, int blockRight, boolean decrypt, int bfRounds, int[] roundKeys, int[][] sbox, int[] result) {
		if (!decrypt) reverseArray(roundKeys);
		for (int i = 0; i < bfRounds; i++) {
			blockLeft ^= roundKeys[i];
			blockRight ^= (sbox[0][blockLeft >>> 24] + sbox[1][blockLeft >>> 16 & 255] ^ sbox[2][blockLeft >>> 8 & 255]) + sbox[3][blockLeft & 255];
			int temp = blockLeft;
			blockLeft = blockRight;
			blockRight = temp;
		}
		// These are read while the array may still be reversed, so with decrypt false the final
		// keys are the original first two entries.
		int tempL = roundKeys[roundKeys.length-2];
		int tempR = roundKeys[roundKeys.length-1];
		if (!decrypt) reverseArray(roundKeys);
		result[0] = blockRight ^ tempR;
		result[1] = blockLeft ^ tempL;
	}
	
	private static void reverseArray(int[] array) {
		for (int i = 0; i < array.length / 2; i++) {
			int temp = array[i];
			array[i] = array[array.length - i - 1];
			array[array.length - i - 1] = temp;
		}
	}
}
