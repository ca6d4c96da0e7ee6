package util.codec;

public final class CharPairMixer {
   /**
    * Writes slot (index + 3) % 4 of both arrays. arrA[idx] is read before it is overwritten, so
    * the two stores must stay in this order.
    */
   public static void mixPair(char[] arrA, char[] arrB, int index) {
      char a = arrA[index % 4];
      char b = arrB[(index + 2) % 4];
      // The largest value is 65535 * 32718 + 65535 = 2,144,239,665, which still fits in an int.
      char mod = (char)((a * '\u7fce' + b) % '\uffff');
      int idx = (index + 3) % 4;
      char div = (char)((arrA[idx] * '\u7fce' + b) / '\uffff');
      arrB[idx] = div;
      arrA[idx] = mod;
   }
}
