/*
 * HTTP response message with a status code, a reason phrase and an optional body. prepare adds two
 * headers taken from the body: its content type, and its length as a decimal string. The header
 * names are produced by decodeChars. decodeChars follows the same steps as
 * HeaderStringDecoder.decodeString and uses the same cache keys and method names, but takes its
 * key from responseKey. reset clears the response fields after the superclass reset.
 */
package com.facebook.stetho.server.http;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class LightHttpResponse extends LightHttpMessage {
  private static int counterB = 1;
  public LightHttpBody body;
  public int code;
  public String reasonPhrase;
  private static int lastState;
  private static long responseKey = -888077856889223398L;
  private static int index = 1;
  private static int counterA;

  public void prepare() {
    // This local shadows the static index, so the addition below changes only the local and
    // prepare never updates the static field.
    int index = LightHttpResponse.index;
    lastState = (index + 99) % 128;
    LightHttpBody body = this.body;
    // Without a body, prepare adds no headers.
    if (body != null) {
      index += 89;
      lastState = index % 128;

      float maxVolume = AudioTrack.getMaxVolume();
      addHeader(decodeChars(
          new char[] {0x3C48, 0xB941, 0x3C0B, 0x0135, 0x0858, 0xC8CA, 0xE293, 0x5D80, 0xFBBD, 0x805B, 0xAA19, 0x1549, 0xB33C, 0xB83C, 0x73AD, 0xECF1},
          (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern(),
      body.contentType());

      addHeader(decodeChars(
          new char[] {0x70B5, 0x7AAC, 0x70F6, 0x3024, 0xA71E, 0x0B27, 0xD382, 0xF2C6, 0xB740, 0x43B6, 0x9B08, 0xBA0F, 0xFFD9, 0x7BCD, 0x42A2, 0x43B5, 0x2671, 0xB250},
          ViewConfiguration.getTapTimeout() >> 16).intern(),
      String.valueOf(this.body.contentLength()));
    }
  }

  @Override
  public void reset() {
    lastState = (index + 7) % 128;

    // The superclass state is reset first; then code goes to -1 and the reason phrase and body to
    // null, so a reused instance carries nothing over from the previous response.
    super.reset();
    code = -1;
    reasonPhrase = null;
    body = null;
    index = (lastState + 103) % 128;
  }

  // Decodes an encoded constant; the characters after the first four form the result.
  private static String decodeChars(char[] chars, int checksum) {
    final CharPermuter mch = new CharPermuter();
    // responseKey differs from HttpHeaders.xorKey, so the same input decodes differently here than
    // in HeaderStringDecoder.
    char[] newChars = CharPermuter.permuteChars(responseKey ^ 0x47351CB05EAC36FEL, chars, checksum);
    mch.endIndex = 4;
    while (mch.endIndex < newChars.length) {
      counterA = (counterB + 107) % 128;
      mch.startIndex = mch.endIndex - 4;
      int position = mch.endIndex;
      // For example, at endIndex 6 the char is XORed with newChars[2] (6 % 4), and the offset is
      // 2.
      long mixed = newChars[mch.endIndex] ^ newChars[mch.endIndex % 4];
      long offset = mch.startIndex;
      long key = responseKey;
      char decoded;
      try {
        Object method = ReflectionCache.cache.get(457956036);
        if (method == null) {
          method = ((Class<?>) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
              (char) (TextUtils.getOffsetBefore("", 0) + 54145),
              TextUtils.indexOf("", '0', 0, 0) + 12))
              .getMethod("o", long.class, long.class, long.class);
          ReflectionCache.cache.put(457956036, method);
        }
        // "o" returns a boxed Character, which is unboxed into the current position.
        decoded = (Character) ((Method) method).invoke(null, new Object[] {mixed, offset, key});
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        throw sneakyThrow(cause != null ? cause : t);
      }
      newChars[position] = decoded;
      try {
        Object method = ReflectionCache.cache.get(-40014884);
        if (method == null) {
          method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
              (char) (54144 - TextUtils.lastIndexOf("", '0')),
              11 - TextUtils.indexOf("", "", 0, 0))).getMethod("k", Object.class, Object.class);
          ReflectionCache.cache.put(-40014884, method);
        }
        ((Method) method).invoke(null, new Object[] {mch, mch});
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        throw sneakyThrow(cause != null ? cause : t);
      }
    }
    String decodedString = new String(newChars, 4, newChars.length - 4);
    // counterB starts at 1 and this class never assigns it, so state is 24, which is even, and the
    // decoded string is returned.
    int state = counterB + 23;
    counterA = state % 128;
    if (state % 2 != 0) {
      throw new NullPointerException();
    }
    return decodedString;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
