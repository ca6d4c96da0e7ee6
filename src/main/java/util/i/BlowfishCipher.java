/*
 * Runs a 16-round Feistel transform on one 64-bit block held as four 16-bit chars. It uses the
 * caller's subkeys and the S-boxes of the shared BlowfishTables instance, overwrites the block in
 * place and also returns it as two ints.
 */
package util.i;

import util.codec.BlowfishTables;

public final class BlowfishCipher {
	/**
	 * Needs at least 18 subkeys. With decrypt false they are applied in reversed order, and the
	 * second reversal restores the caller's array before returning.
	 */
	public static int[] encryptBlock(char[] value, int[] roundKeys, boolean decrypt) {
		int left = (value[0] << 16) + value[1];
		int right = (value[2] << 16) + value[3];
		
		if (!decrypt) reverseArray(roundKeys);
		for (int i = 0; i < 16; i++) {
			left ^= roundKeys[i];
			right ^= roundFunction(left);
			int temp = left;
			left = right;
			right = temp;
		}
		
		int[] result = new int[2];
		left ^= roundKeys[16];
		right ^= roundKeys[17];
		result[0] = right;
		result[1] = left;
		
		value[0] = (char)(right >>> 16);
		value[1] = (char)right;
		value[2] = (char)(left >>> 16);
		value[3] = (char)left;
		
		if (!decrypt) reverseArray(roundKeys);
		return result;
	}
	
	public static void reverseArray(int[] array) {
		for (int i = 0; i < array.length / 2; i++) {
			int temp = array[i];
			array[i] = array[array.length - i - 1];
			array[array.length - i - 1] = temp;
		}
	}
	
	public static int roundFunction(int value) {
		BlowfishTables sbox = BlowfishTables.instance;
		// Bytes are taken from high to low, so 0x12345678 indexes 0x12, 0x34, 0x56 and 0x78, and
		// the result is ((S0 + S1) ^ S2) + S3.
		int result = sbox.sBoxes[0][value >>> 24] + sbox.sBoxes[1][value >>> 16 & 255];
		result = result ^ sbox.sBoxes[2][value >>> 8 & 255];
		return result + sbox.sBoxes[3][value & 255];
	}
}
