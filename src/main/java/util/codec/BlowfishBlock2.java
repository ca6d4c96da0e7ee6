package util.codec;

public final class BlowfishBlock2 {
   /**
    * Packs the four chars big-endian into two 32-bit halves. pArray needs at least 18 entries.
    */
   public static void encryptBlock(char[] buffer, int[] pArray) {
      int left = (buffer[0] << 16) + buffer[1];
      int right = (buffer[2] << 16) + buffer[3];

      int i;
      int j;
      // Reverses pArray in place so the rounds take its entries from the far end. It is reversed
      // back at the end, so callers sharing it must not use it meanwhile.
      for(i = 0; i < pArray.length / 2; ++i) {
         j = pArray[i];
         pArray[i] = pArray[pArray.length - i - 1];
         pArray[pArray.length - i - 1] = j;
      }

      for(i = 0; i < 16; ++i) {
         int input = left ^ pArray[i];
         int[][] sBoxes = BlowfishTables.shared.sBoxes;
         int s0 = sBoxes[0][input >>> 24];
         int s1 = sBoxes[1][input >>> 16 & 255];
         int s2 = sBoxes[2][input >>> 8 & 255];
         int s3 = sBoxes[3][input & 255];
         left = right ^ (s0 + s1 ^ s2) + s3;
         right = input;
      }

      left ^= pArray[16];
      right ^= pArray[17];
      // The halves are written back swapped: right first.
      buffer[0] = (char)(right >>> 16);
      buffer[1] = (char)right;
      buffer[2] = (char)(left >>> 16);
      buffer[3] = (char)left;

      for(i = 0; i < pArray.length / 2; ++i) {
         j = pArray[i];
         pArray[i] = pArray[pArray.length - i - 1];
         pArray[pArray.length - i - 1] = j;
      }

   }
}
