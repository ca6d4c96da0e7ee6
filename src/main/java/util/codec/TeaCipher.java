package util.codec;

public final class TeaCipher {
   /**
    * Sixteen-bit TEA-style decipher of buffer[0] and buffer[1]; other elements are untouched. keyC
    * and keyD mix into buffer[1], keyA and keyB into buffer[0].
    */
   public static void decipherBlock(char[] buffer, char constA, char constB, char constC, char constD) {
      char delta = '\ue370';
      char key0 = constA;
      char key1 = constB;
      char key2 = constC;
      char key3 = constD;

      for(int i = 0; i < 16; ++i) {
         char prevValue = buffer[1];
         char currValue = buffer[0];
         char temp = (char)(prevValue - (currValue + delta ^ (currValue << 4) + key2 ^ (currValue >>> 5) + key3));
         buffer[1] = temp;
         buffer[0] = (char)(currValue - (temp + delta ^ (temp << 4) + key0 ^ (temp >>> 5) + key1));
         // char arithmetic wraps mod 65536, so delta steps down by 40503 each round.
         delta = (char)(delta - 40503);
      }

   }
}
