package util.codec;

public final class BitShuffle {
   /**
    * Inputs whose mask bit is set fill output slots 0..3 in order until four are taken; the rest
    * fill from slot 4. Once slot len is reached, the remainder go left. Example: mask 0b0101,
    * input abcdef gives acefbd.
    */
   public static char[] permute(long mask, char[] input) {
      int len = input.length;
      char[] output = new char[len];
      int leftIdx = 0;
      int rightIdx = 4;

      for(int i = 0; i < input.length; ++i) {
         // i is taken mod 64 in the shift.
         if ((mask >>> i & 1L) == 1L && leftIdx < 4 || rightIdx >= len) {
            output[leftIdx] = input[i];
            ++leftIdx;
         } else {
            output[rightIdx] = input[i];
            ++rightIdx;
         }
      }

      return output;
   }
}
