/*
 * Abstract HTTP message body that reports its content type and length and writes its bytes to a
 * stream. The byte[] factory wraps the array in an anonymous subclass. The String factory encodes
 * the text with a charset name produced by decodeChars, then delegates to the byte[] factory.
 * decodeChars decodes pairs of chars using the static char keys and a reflectively resolved,
 * cached method "h". The static int fields are counters kept modulo 128 and shared by every call,
 * without synchronization.
 */
package com.facebook.stetho.server.http;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public abstract class LightHttpBody {

  public abstract String contentType();
  public abstract int contentLength();
  /**
   * The factory's implementation declares no checked exception; an IOException from the stream is
   * rethrown unchecked.
   */
  public abstract void writeTo(OutputStream stream);
  /**
   * counterA and counterB are updated in decodeChars; lastState and nextState are updated in the
   * create factories.
   */
  private static int counterA;
  private static char keyA = 0xB241;
  private static int counterB = 1;
  private static int lastState;
  private static int nextState = 1;

  public static LightHttpBody create(String s, String contentType) {
    // Parity picks the branch. Both branches decode the same array; only the expression for the
    // kept length differs.
    int state = nextState + 61;
    lastState = state % 128;
    LightHttpBody body;
    try {
      if (state % 2 != 0) {
        // getBytes(String) throws UnsupportedEncodingException if the charset name is not
        // supported; a null s throws NullPointerException.
        body = create(s.getBytes(decodeChars(
            new char[] {
                0x9EB9, 0x0A7F, 0x8A19, 0xA21E, 0x6A08, 0x5573
            },
            2 / (android.os.Process.getThreadPriority(1) + 73)).intern()
            ), contentType);
      } else {
        body = create(s.getBytes(decodeChars(
            new char[] {
                0x9EB9, 0x0A7F, 0x8A19, 0xA21E, 0x6A08, 0x5573
            },
            5 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern()
            ), contentType);
      }
    } catch (UnsupportedEncodingException e) {
      // The encoding error itself is propagated, unchecked.
      throw sneakyThrow(e);
    }
    // For example, with nextState 1, state is 62, lastState 62, and nextState becomes (62 + 125) %
    // 128 = 59.
    nextState = (lastState + 125) % 128;
    return body;
  }

  public static LightHttpBody create(final byte[] body, final String contentType) {
    // The subclass keeps a reference to the caller's array, so later changes to that array show up
    // in contentLength and writeTo.
    LightHttpBody result = new LightHttpBody() {

      @Override
      public final String contentType() {
        return contentType;
      }

      @Override
      public final int contentLength() {
        // A null body array is not rejected here; it fails only when contentLength or writeTo is
        // called.
        return body.length;
      }

      @Override
      public final void writeTo(OutputStream stream) {
        try {
          // The whole array is written in one call; the stream is neither flushed nor closed, so
          // the caller keeps ownership of it.
          stream.write(body);
        } catch (IOException e) {
          throw sneakyThrow(e);
        }
      }

    };
    lastState = (nextState + 111) % 128;
    return result;
  }

  /**
   * keyA and keyD are XORed with a 64-bit mask before use, while keyB and keyC go to "h"
   * unchanged.
   */
  private static char keyB = 0xD667;
  private static char keyC = 0x1D9E;
  private static char keyD = 0xF026;

  // Decodes pairs of characters over 16 rounds and keeps the first length characters.
  private static String decodeChars(char[] chars, int length) {
    // count is the read position in chars and the write position in newChars, and only method "f"
    // moves it.
    Counter counter = new Counter();
    char[] newChars = new char[chars.length];

    counter.count = 0;
    final char[] hash = new char[2];
    // Each pass reads chars[count] and chars[count + 1], so "f" must step count so that count + 1
    // stays inside the array.
    while (counter.count < chars.length) {
      hash[0] = chars[counter.count];
      hash[1] = chars[counter.count + 1];
      counterA = (counterB + 115) % 128;

      // Goes down by 40503 each round in int arithmetic: 58224, then 17721, then -22782, and so
      // on.
      int keyRotation = 58224;
      for (int round = 0; round < 16; round++) {
        counterB = (counterA + 31) % 128;
        char right = hash[1];
        char left = hash[0];
        // + binds tighter than ^, so this is (left + keyRotation) ^ ((left << 4) + k), where k is
        // the low 16 bits of keyA XORed with the mask.
        int mixed = left + keyRotation ^ (left << 4) + (char) (int) (keyA ^ 0xCCFBCF74FE61B22CL);
        // left is a char and never negative, so >>> gives the same result as >>.
        int shifted = left >>> 5;
        char key = keyB;
        char value;
        try {
          Object method = ReflectionCache.cache.get(-37219015);
          if (method == null) {
            int mode = View.MeasureSpec.getMode(0);
            float maxVolume = AudioTrack.getMaxVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = ((Class<?>) ReflectionCache.resolveClass(mode,
                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                12 - Long.signum(zoomControlsTimeout)))
                .getMethod("h", int.class, int.class, int.class, int.class);
            ReflectionCache.cache.put(-37219015, method);
          }
          // The first half-round combines the right char with the mixed and shifted values of the
          // left char and keyB; the result replaces hash[1].
          value = (Character) ((Method) method).invoke(null, new Object[] {(int) right, mixed, shifted, (int) key});
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw sneakyThrow(cause != null ? cause : t);
        }
        hash[1] = value;

        // The second half-round mixes from the new hash[1], so the two half-rounds must stay in
        // this order.
        char otherLeft = hash[0];
        int otherMixed = value + keyRotation ^ (value << 4) + (char) (int) (keyD ^ 0xCCFBCF74FE61B22CL);
        int otherShifted = value >>> 5;
        char otherKey = keyC;
        char otherValue;
        try {
          // Uses the same cache key and method name as the lookup in the first half-round.
          Object method = ReflectionCache.cache.get(-37219015);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass(Color.alpha(0),
                (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                ExpandableListView.getPackedPositionGroup(0L) + 11))
                .getMethod("h", int.class, int.class, int.class, int.class);
            ReflectionCache.cache.put(-37219015, method);
          }
          otherValue = (Character) ((Method) method).invoke(null,
              new Object[] {(int) otherLeft, otherMixed, otherShifted, (int) otherKey});
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw sneakyThrow(cause != null ? cause : t);
        }
        hash[0] = otherValue;
        keyRotation -= 40503;
      }

      // The decoded pair goes back to the same two positions it was read from.
      newChars[counter.count] = hash[0];
      newChars[counter.count + 1] = hash[1];
      try {
        Object method = ReflectionCache.cache.get(1048351959);
        if (method == null) {
          int resolveSize = View.resolveSize(0, 0);
          char second = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          method = ((Class<?>) ReflectionCache.resolveClass(resolveSize, second,
              Long.signum(packedPositionForGroup) + 11))
              .getMethod("f", Object.class, Object.class);
          ReflectionCache.cache.put(1048351959, method);
        }
        ((Method) method).invoke(null, new Object[] {counter, counter});
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        throw sneakyThrow(cause != null ? cause : t);
      }
    }
    // Keeps only the first length chars; a length that is negative or larger than chars.length
    // makes the String constructor throw.
    return new String(newChars, 0, length);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
