/*
 * Turns an encoded char array into a String. CharPermuter.permuteChars first reorders the chars,
 * using a key built from HttpHeaders.xorKey and the caller's checksum. Then each char from index 4
 * onward is replaced by the result of a reflectively resolved static method "o", and a second
 * method "k" advances the shared CharPermuter indices between steps. Each resolved Method is
 * stored in ReflectionCache.cache under a fixed integer key, so reflection runs only on a cache
 * miss. The first four chars only serve as partners for later positions and are dropped from the
 * result.
 */
package com.facebook.stetho.server.http;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class HeaderStringDecoder {
  // Decodes an encoded constant; the characters after the first four form the result.
  static String decodeString(char[] chars, int checksum) {
    final CharPermuter transposition = new CharPermuter();
    // All later steps work on the array returned here; the key is xorKey XORed with a fixed 64-bit
    // mask.
    char[] newChars = CharPermuter.permuteChars(HttpHeaders.xorKey ^ 0x47351CB05EAC36FEL, chars, checksum);
    // Positions 0 to 3 are never rewritten, because they are read as partner chars through
    // endIndex % 4.
    transposition.endIndex = 4;
    while (transposition.endIndex < newChars.length) {
      transposition.startIndex = transposition.endIndex - 4;
      int position = transposition.endIndex;
      // For example, at endIndex 9 the char is XORed with newChars[1] (9 % 4), and the offset
      // passed to "o" is 5.
      long mixed = newChars[transposition.endIndex] ^ newChars[transposition.endIndex % 4];
      long offset = transposition.startIndex;
      long key = HttpHeaders.xorKey;
      char decoded;
      try {
        // On a miss the class is resolved and the method is cached, so later iterations and later
        // calls skip the lookup.
        Object method = ReflectionCache.cache.get(457956036);
        if (method == null) {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int first = Long.signum(elapsedCpuTime) - 1;
          char second = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          method = ((Class<?>) ReflectionCache.resolveClass(first, second,
              12 - Long.signum(globalActionKeyTimeout)))
              .getMethod("o", long.class, long.class, long.class);
          ReflectionCache.cache.put(457956036, method);
        }
        decoded = (Character) ((Method) method).invoke(null, new Object[] {mixed, offset, key});
      } catch (Throwable t) {
        // Reflection wraps an exception thrown by the invoked method; unwrapping it lets the
        // caller see the method's own exception.
        Throwable cause = t.getCause();
        throw sneakyThrow(cause != null ? cause : t);
      }
      newChars[position] = decoded;
      try {
        Object method = ReflectionCache.cache.get(-40014884);
        if (method == null) {
          int offsetAfter = TextUtils.getOffsetAfter("", 0);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          method = ((Class<?>) ReflectionCache.resolveClass(offsetAfter,
              (char) (54146 - Long.signum(globalActionKeyTimeout)),
              (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
              .getMethod("k", Object.class, Object.class);
          ReflectionCache.cache.put(-40014884, method);
        }
        ((Method) method).invoke(null, new Object[] {transposition, transposition});
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        throw sneakyThrow(cause != null ? cause : t);
      }
    }
    // An array shorter than four chars gives a negative count, and the String constructor throws.
    return new String(newChars, 4, newChars.length - 4);
  }

  /**
   * The private constructor blocks instantiation; the class is only used through its static
   * method.
   */
  private HeaderStringDecoder() {}

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
