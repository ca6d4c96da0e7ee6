package util.codec;

import android.os.Build;

import java.io.UnsupportedEncodingException;

public final class DeviceIdentity {
   // Counters that are mixed on every call.
   private static int tokenIndex = 1;
   private static int nextIndex = 1;
   private static int rotation;
   private static int seedOffset;
   private static char[] keyTable = {};

   static {
      fingerprintBytes();
   }

   // Decodes `length` chars from the key table, starting at `offset`, XORed with the position and `key`.
   private static String decodeChars(int offset, char key, int length) {
      char[] chars = new char[length];
      int step = seedOffset + 123;
      nextIndex = step % 128;

      for (int i = 0; i < length; i++) {
         chars[i] = (char) (int) (keyTable[offset + i] ^ i * -5909824802657934192L ^ key);
      }

      return new String(chars);
   }

   public static void advanceState() {
      seedOffset = (nextIndex + 95) % 128;
      tokenIndex = ((rotation ^ 15) + ((rotation & 15) << 1)) % 128;
      nextIndex = (seedOffset + 77) % 128;
   }

   // Builds the device fingerprint followed by a Build field value and encodes it as bytes.
   private static byte[] fingerprintBytes() {
      int step = seedOffset + 39;
      nextIndex = step % 128;
      StringBuilder builder = new StringBuilder();
      String fingerprint = Build.FINGERPRINT;

      if (fingerprint != null) {
         int mixed = (rotation ^ 69) + ((rotation & 69) << 1);
         tokenIndex = mixed % 128;
         if (mixed % 2 != 0) {
            seedOffset = (nextIndex + 21) % 128;
         }

         builder.append(fingerprint);
         seedOffset = (nextIndex + 29) % 128;
         int next = tokenIndex + 35;
         rotation = next % 128;
         if (next % 2 != 0) {
            nextIndex = (seedOffset + 1) % 128;
         }
      } else {
         nextIndex = (seedOffset + 115) % 128;
      }

      String buildValue = null;
      try {
         buildValue = (String) Build.class.getField(decodeChars(384, '\u0000', 6).intern()).get(null);
      } catch (Exception ignored) {
      }

      if (buildValue != null) {
         int mixed = (rotation ^ 67) + ((rotation & 67) << 1);
         tokenIndex = mixed % 128;
         seedOffset = (mixed % 2 == 0 ? nextIndex + 101 : nextIndex + 99) % 128;
         builder.append(buildValue);
         int next = (seedOffset + 11) % 128;
         nextIndex = next;
         int mixedToken = (tokenIndex ^ 65) + ((tokenIndex & 65) << 1);
         rotation = mixedToken % 128;
         if (mixedToken % 2 != 0) {
            next += 71;
            seedOffset = next % 128;
         }
      }

      try {
         return builder.toString().getBytes(decodeChars(251, '\u949b', 5).intern());
      } catch (UnsupportedEncodingException e) {
         String message = decodeChars(306, '\u0000', 28).intern();
         Object[] args = new Object[]{e};
         throw new WrappedException2(e, message, args);
      }
   }

   public static void prepare() {
   }
}
