package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

/**
 * Byte string that keeps the charset its bytes were made with and a character length; toString
 * turns the bytes back into text with that charset.
 */
public final class EncodedString extends ByteString2 implements ByteBlob {
   /**
    * These four counters are rewritten on most calls as some value mod 128, so they stay within
    * 0..127.
    */
   private static int stateCurrent;
   private static int stateNext;
   private static int seed;
   private static long seedKey;
   private static int seedAux;
   private String charsetName;
   private int length;

   static {
      stateCurrent = 1;
      seedKey = -6969737533470193098L;
      seedAux = 1;
   }

   protected EncodedString() {
      char[] chars = new char[]{'\u8854', '\ud54b', '\u6356', '\u163a', '\ua556', '\u417f'};
      int offset = 31469 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] out = new Object[1];
      decodeStrings(chars, offset, out);
      // Sets the default charset; a length of -1 marks the character count as unknown.
      this.charsetName = decodeName(((String)out[0]).intern()).intern();
      this.length = -1;
   }

   public static Object decodeEntry(Object[] args, int unusedA, int unusedB, int unusedC) {
      return decodeWithCharset(args);
   }

   /**
    * Deciphers the input two chars at a time with TeaCipher. The first deciphered char is the
    * length of the result. The input must have an even, nonzero length, or the pair read or
    * outChars[0] goes out of bounds.
    */
   private static String decodeName(String encoded) {
      int parity = 2 % 2;
      int next = seed + 53;
      seedAux = next % 128;
      char[] chars;
      char[] outChars;
      char[] pair;
      if (next % 2 == 0) {
         chars = (char[])encoded.toCharArray();
         outChars = new char[chars.length];
         // Only pair[0] and pair[1] are used, so either array size works.
         pair = new char[5];
      } else {
         int unusedA = 87 % 128;
         char[] src = encoded.toCharArray();
         int unusedB = 125 % 128;
         chars = (char[])src;
         outChars = new char[chars.length];
         pair = new char[2];
         int unusedC = 55 % 128;
      }
      int index = 0;
      while(true) {
         int phase = 0;
         int go;
         // Phase 44 deciphers one pair. Once index reaches the end, phase 13 builds the result.
         if (index < chars.length) {
            int t = seed + 101;
            seedAux = t % 128;
            int t2 = t % 2;
            phase = 44;
            go = 1;
         } else {
            go = 0;
         }
         while(true) {
            if (go != 0) {
               if (phase != 13) {
                  if (phase != 44) {
                     int t = seed + 123;
                     seedAux = t % 128;
                     int t2 = t % 2;
                     go = 0;
                     continue;
                  }

                  int t = 3 % 128;
                  pair[0] = chars[index];
                  int next2 = index + 1;
                  pair[1] = chars[next2];
                  // These four chars are the key; changing any of them changes every name decoded
                  // here.
                  TeaCipher.decipherBlock(pair, '\u0c85', '\u60db', '\u63ce', '\u4f65');
                  outChars[index] = pair[0];
                  outChars[next2] = pair[1];
                  index += 2;
                  int t3 = 83 % 128;
                  break;
               }

               // the first decoded char holds the length of the result
               char c = outChars[0];
               // The length char must not exceed outChars.length - 1, or the String constructor
               // throws.
               return new String(outChars, 1, c);
            }

            phase = 13;
            go = 1;
         }
      }
   }

   /**
    * args[0] must be an EncodedString. A charset the platform lacks is rethrown wrapped, with a
    * decoded message.
    */
   private static Object decodeWithCharset(Object[] args) {
      EncodedString encoded = (EncodedString)args[0];
      int parity = 2 % 2;
      byte[] bytes = null;
      String result;
      try {
         bytes = encoded.toByteArray();
         String charset = encoded.charsetName;
         result = new String(bytes, charset);
      } catch (UnsupportedEncodingException ex) {
         char[] chars = new char[]{'\u7c69', '\u559a', '\uebae', '\ud9a3', '\ub1b1', '\u2308', '\ua6c0', '\u2e2b', '\ucc34', '\u0bf8', '\u1859', '\u298a', '\u5e2d', '\u2460', '\ubfc2', '\u82ea', '\u477c', '\ub860', '\u46d4', '\u1901', '\ubf83', '\u9c1f'};
         // TextUtils.indexOf("", "", 0) is 0, so the offset is 15161.
         int offset = 15161 - TextUtils.indexOf("", "", 0);
         Object[] out = new Object[1];
         decodeStrings(chars, offset, out);
         String s1 = decodeName(((String)out[0]).intern()).intern();
         Object[] out2 = new Object[0];
         throw new WrappedException2(ex, s1, out2);
      } finally {
         // Runs on success and on failure. bytes is still null if toByteArray threw.
         SecureCodec.dispatch(new Object[]{bytes}, 1181652502, -1181652502, (int)System.currentTimeMillis());
      }

      int next = seed + 89;
      seedAux = next % 128;
      int parity2 = next % 2;
      return result;
   }

   @Override
   public final ByteSink copy2() {
      int parity = 2 % 2;
      int next = seed + 53;
      seedAux = next % 128;
      int parity2 = next % 2;
      ByteBlob blob = copy();
      int next2 = seed + 97;
      seedAux = next2 % 128;
      int parity3 = next2 % 2;
      return blob;
   }

   @Override
   public final Object clone() {
      int parity = 2 % 2;
      int next = seedAux + 83;
      seed = next % 128;
      int parity2 = next % 2;
      ByteBlob blob = copy();
      int next2 = seed + 121;
      seedAux = next2 % 128;
      if (next2 % 2 == 0) {
         int unused = 76 / 0;
      }

      return blob;
   }

   @Override
   public final ByteBlob copy() {
      int parity = 2 % 2;
      EncodedString result = new EncodedString();
      result.bytes = this.toByteArray();
      result.length = this.length;
      result.charsetName = this.charsetName;
      int next = seedAux + 87;
      seed = next % 128;
      int parity2 = next % 2;
      return result;
   }

   public EncodedString(String s) {
      // Uses the default charset from decodeCharsetName.
      this(s, decodeCharsetName());
   }

   private static String decodeCharsetName() {
      char[] chars = new char[]{'\u8854', '\ud54b', '\u6356', '\u163a', '\ua556', '\u417f'};
      // Color.blue(0) is 0, so the offset is 31469. Every decode of this char table uses that
      // value.
      int offset = 31469 - Color.blue(0);
      Object[] out = new Object[1];
      decodeStrings(chars, offset, out);
      return decodeName(((String)out[0]).intern()).intern();
   }

   private EncodedString(String s, String charset) {
      char[] chars = new char[]{'\u8854', '\ud54b', '\u6356', '\u163a', '\ua556', '\u417f'};
      long uptimeMillis = SystemClock.uptimeMillis();
      // A positive uptime gives 31468 + 1 = 31469, as in the other decodes of this table.
      int offset = (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 31468;
      Object[] out = new Object[1];
      decodeStrings(chars, offset, out);
      // The decoded default is replaced by the charset argument a few lines below.
      this.charsetName = decodeName(((String)out[0]).intern()).intern();
      this.length = -1;
      SecureCodec.checkAllNotNull(s);
      SecureCodec.checkAllNotNull(charset);
      this.charsetName = charset;
      // Here length counts chars of s; the byte-array constructor stores a byte count instead.
      this.length = s.length();

      try {
         this.bytes = s.getBytes(charset);
      } catch (UnsupportedEncodingException ex) {
         char[] chars1 = new char[]{'\u7c69', '\u559a', '\uebae', '\ud9a3', '\ub1b1', '\u2308', '\ua6c0', '\u2e2b', '\ucc34', '\u0bf8', '\u1859', '\u298a', '\u5e2d', '\u2460', '\ubfc2', '\u82ea', '\u477c', '\ub860', '\u46d4', '\u1901', '\ubf83', '\u9c1f'};
         int offset1 = 15161 - View.resolveSizeAndState(0, 0, 0);
         Object[] out1 = new Object[1];
         decodeStrings(chars1, offset1, out1);
         String s1 = decodeName(((String)out1[0]).intern()).intern();
         Object[] out2 = new Object[0];
         throw new WrappedException2(ex, s1, out2);
      }
   }

   public EncodedString(byte[] data, boolean requireEncoding) {
      this(decodeBytesCharsetName(), data, requireEncoding);
   }

   private static String decodeBytesCharsetName() {
      char[] chars = new char[]{'\u8854', '\ud54b', '\u6356', '\u163a', '\ua556', '\u417f'};
      // TextUtils.lastIndexOf finds nothing in "" and returns -1, so the offset is 31468 + 1 =
      // 31469.
      int offset = 31468 - TextUtils.lastIndexOf("", '0', 0, 0);
      Object[] out = new Object[1];
      decodeStrings(chars, offset, out);
      return decodeName(((String)out[0]).intern()).intern();
   }

   private EncodedString(String charset, byte[] data, boolean requireEncoding) {
      super(data, requireEncoding);
      char[] chars = new char[]{'\u8854', '\ud54b', '\u6356', '\u163a', '\ua556', '\u417f'};
      int offset = ExpandableListView.getPackedPositionGroup(0L) + 31469;
      Object[] out = new Object[1];
      decodeStrings(chars, offset, out);
      // The result is discarded; the charset argument is stored instead.
      decodeName(((String)out[0]).intern()).intern();
      this.charsetName = charset;
      // For byte input, length is the byte count.
      this.length = data.length;
   }

   /**
    * First pass: the reflective method "j" maps each char to a long, which is then XORed with a
    * key. Second pass: each long is cut to a char. The text goes into out[0].
    */
   private static void decodeStrings(char[] chars, int offset, Object[] out) {
      try {
         int parity = 2 % 2;
         SizePair pair = new SizePair();
         // pair.first is the loop index and is only advanced by the reflective "i". Both loops end
         // only if "i" increments it.
         pair.second = offset;
         int length = chars.length;
         long[] longs = new long[length];
         pair.first = 0;

         Throwable failure;
         while(true) {
            if (pair.first >= chars.length) {
               char[] result = new char[length];
               pair.first = 0;
               int t1 = stateCurrent + 77;
               stateNext = t1 % 128;
               int t2 = t1 % 2;

               while(true) {
                  if (pair.first >= chars.length) {
                     String s = new String(result);
                     int t3 = stateCurrent + 57;
                     stateNext = t3 % 128;
                     int t4 = t3 % 2;
                     out[0] = s;
                     return;
                  }

                  int t3 = stateNext + 81;
                  stateCurrent = t3 % 128;
                  if (t3 % 2 == 0) {
                     result[pair.first] = (char)((int)longs[pair.first]);

                     try {
                        Object[] args1 = new Object[]{pair, pair};
                        // Resolved methods are cached under fixed ids, so class lookup happens
                        // once per id.
                        Object m = ReflectionCache.methodCache.get(-463661606);
                        if (m == null) {
                           long elapsed = android.os.Process.getElapsedCpuTime();
                           double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           long threadMillis = SystemClock.currentThreadTimeMillis();
                           m = ((Class)ReflectionCache.resolveClass((elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) - 1, (char)(54145 - (quart > 0.0 ? 1 : (quart == 0.0 ? 0 : -1))), 12 - (threadMillis < -1L ? -1 : (threadMillis == -1L ? 0 : 1)))).getMethod("i", Object.class, Object.class);
                           ReflectionCache.methodCache.put(-463661606, m);
                        }

                        ((Method)m).invoke(null, args1);
                     } catch (Throwable caught) {
                        failure = caught;
                        break;
                     }

                     ((Object)null).hashCode();
                     throw null;
                  }

                  result[pair.first] = (char)((int)longs[pair.first]);

                  try {
                     Object[] args1 = new Object[]{pair, pair};
                     Object m = ReflectionCache.methodCache.get(-463661606);
                     if (m == null) {
                        m = ((Class)ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0), (char)(54145 - (ViewConfiguration.getTapTimeout() >> 16)), (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("i", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, m);
                     }

                     ((Method)m).invoke(null, args1);
                  } catch (Throwable caught) {
                     failure = caught;
                     break;
                  }
               }
               break;
            }

            int t5 = stateCurrent + 69;
            stateNext = t5 % 128;
            int t6 = t5 % 2;
            int index = pair.first;
            char c = chars[pair.first];

            long longValue;
            try {
               Object[] args1 = new Object[]{(int)c, pair, pair};
               Object m = ReflectionCache.methodCache.get(1805159722);
               if (m == null) {
                  m = ((Class)ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8, (char)(TextUtils.lastIndexOf("", '0', 0) + 54146), 11 - TextUtils.getTrimmedLength(""))).getMethod("j", int.class, Object.class, Object.class);
                  ReflectionCache.methodCache.put(1805159722, m);
               }

               longValue = (Long)((Method)m).invoke(null, args1);
            } catch (Throwable caught) {
               failure = caught;
               break;
            }

            // Changing seedKey changes every string decoded through this method.
            longs[index] = longValue ^ (seedKey ^ 0x827af114ba35298fL);

            try {
               Object[] args1 = new Object[]{pair, pair};
               Object m = ReflectionCache.methodCache.get(-463661606);
               if (m == null) {
                  long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                  int shift = -1 - (packed < 0L ? -1 : (packed == 0L ? 0 : 1));
                  char c1 = (char)((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                  float minVolume = AudioTrack.getMinVolume();
                  m = ((Class)ReflectionCache.resolveClass(shift, c1, (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 11)).getMethod("i", Object.class, Object.class);
                  ReflectionCache.methodCache.put(-463661606, m);
               }

               ((Method)m).invoke(null, args1);
            } catch (Throwable caught) {
               failure = caught;
               break;
            }
         }

         // Each break sets failure first, so it is non-null here. Method.invoke wraps errors, and
         // the cause is rethrown when present.
         if (failure.getCause() == null) {
            throw failure;
         } else {
            throw failure.getCause();
         }
      } catch (Throwable undeclared) {
         // Lets checked throwables leave without a throws clause.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final String toString() {
      // decodeEntry reads only the first argument.
      return (String)decodeEntry(new Object[]{this}, 11884480, -11884480, System.identityHashCode(this));
   }

   /**
    * The unchecked cast rethrows the original throwable. The return type only lets callers write
    * "throw sneakyThrow(...)".
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
