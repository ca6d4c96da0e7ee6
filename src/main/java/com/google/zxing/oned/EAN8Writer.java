/*
 * Turns an 8-digit EAN-8 string into its 67-module bar pattern and, for the matrix overload, hands
 * EAN_8 requests to the inherited encoder while rejecting every other format. The left four digits
 * use L patterns starting light and the right four use L patterns starting dark, between start,
 * middle and end guards. Wrong formats and lengths raise IllegalArgumentException with text built
 * by decodeData. That method transforms its input two chars at a time over 16 rounds, using the
 * static key chars and a reflectively loaded helper. Static counters, kept in 0..127 by modulo
 * updates, are shared across calls.
 */
package com.google.zxing.oned;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.Counter;
import util.codec.ReflectionCache;

public final class EAN8Writer extends UPCEANWriter {

  // Counters that steer the opaque branch predicates.
  private static int decodeLastState;
  private static int decodeNextState = 1;
  private static int lastState;
  /**
   * The four key chars feed each round of decodeData. D and E are XORed with a long constant and
   * truncated to char before being added; B and C are passed to the reflective helper.
   */
  private static char xorKeyB = '\u8148';
  private static char xorKeyC = '\u827c';
  private static char xorKeyD = '\u5516';
  private static char xorKeyE = '\ufb7a';
  private static int nextState = 1;

  @Override
  public final BitMatrix encode(String contents,
                                BarcodeFormat format,
                                int width,
                                int height,
                                Map<EncodeHintType, ?> hints) {
    // Every Throwable leaves through rethrow unchanged.
    try {
      int zero = 2 % 2;
      int step = nextState + 19;
      lastState = step % 128;
      int parity = step % 2;
      // Only BarcodeFormat.EAN_8 is encoded. The counter update above runs on every call,
      // including rejected ones.
      if (format == BarcodeFormat.EAN_8) {
        int formatStep = lastState + 37;
        nextState = formatStep % 128;
        BitMatrix result;
        if (formatStep % 2 == 0) {
          result = super.encode(contents, format, width, height, hints);
          int crash = 59 / 0;
        } else {
          result = super.encode(contents, format, width, height, hints);
        }
        return result;
      }
      // Other formats: the message is the decoded prefix followed by the format name.
      char[] encoded = {};
      int length = 31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] out = new Object[1];
      decodeData(encoded, length, out);
      String prefix = ((String) out[0]).intern();
      String message = new StringBuilder(prefix).append(format).toString();
      try {
        Object[] args = {message};
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
      } catch (Throwable e) {
        // Unwraps a reflective wrapper's cause when one is present. Otherwise the created
        // exception itself is rethrown.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final boolean[] encode(String contents) {
    try {
      int zero = 2 % 2;
      // Only exactly 8 characters are encoded. Other lengths fall through to the length error.
      if (contents.length() == 8) {
        // 3 guard + 4×7 + 5 middle + 4×7 + 3 guard = 67 modules.
        boolean[] result = new boolean[67];
        int pos = appendPattern(result, 0, UPCEANReader.START_END_PATTERN, true);
        int end;
        // Left digits 0..3 are coded with L patterns, each starting light.
        for (int left = 0; left <= 3; left = end) {
          end = left + 1;
          int digit = Integer.parseInt(contents.substring(left, end));
          pos += appendPattern(result, pos, UPCEANReader.L_PATTERNS[digit], false);
        }
        int position = pos + appendPattern(result, pos, UPCEANReader.MIDDLE_PATTERN, false);
        int next;
        // Right digits 4..7 reuse L_PATTERNS but start dark, so their colours are inverted.
        for (int right = 4; right <= 7; right = next) {
          int step = nextState + 109;
          lastState = step % 128;
          int parity = step % 2;
          next = right + 1;
          int digit = Integer.parseInt(contents.substring(right, next));
          position += appendPattern(result, position, UPCEANReader.L_PATTERNS[digit], true);
        }
        appendPattern(result, position, UPCEANReader.START_END_PATTERN, true);
        return result;
      }
      // Length error: the decoded prefix is followed by the actual length. For example, a
      // 9-character input appends 9.
      char[] encoded = {};
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      int length = 52 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      Object[] out = new Object[1];
      decodeData(encoded, length, out);
      String prefix = ((String) out[0]).intern();
      String message = new StringBuilder(prefix).append(contents.length()).toString();
      // These counter updates only change the shared state. The computed parities are not used.
      int step = lastState + 101;
      int stored = nextState = step % 128;
      int parity = step % 2;
      int nextStep = stored + 5;
      lastState = nextStep % 128;
      int nextParity = nextStep % 2;
      try {
        Object[] args = {message};
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a hidden string into out[0], two chars per block.
  private static void decodeData(char[] encoded, int length, Object[] out) {
    try {
      int zero = 2 % 2;
      // Counter holds the index of the current two-char block.
      Counter counter = new Counter();
      char[] decoded = new char[encoded.length];
      counter.count = 0;
      char[] pair = new char[2];
      // The loop condition reads only counter.count, and only the reflective call at the end of
      // each block can change it, so progress depends on that call.
      while (counter.count < encoded.length) {
        int step = decodeNextState + 7;
        decodeLastState = step % 128;
        if (step % 2 != 0) {
          pair[0] = encoded[counter.count];
          pair[1] = encoded[counter.count / 0];
        } else {
          pair[0] = encoded[counter.count];
          // Takes one block as a pair. An odd-length input would leave the last char without a
          // partner.
          pair[1] = encoded[counter.count + 1];
        }
        // sum starts at 58224 and drops by 40503 after each of 16 rounds: 58224, 17721, -22782 and
        // so on, in int arithmetic.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              char high = pair[1];
              char low = pair[0];
              // Precedence makes this (low + sum) XOR ((low << 4) + keyD), where keyD is key char
              // D XORed with the constant and truncated to char. This value and low >>> 5 go to
              // the helper with key C to replace pair[1].
              int mixed = low + sum ^ (low << 4) + (char) (int) (xorKeyD ^ 0xccfbcf74fe61b22cL);
              int shifted = low >>> 5;
              char key = xorKeyC;
              char value;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // The helper Method is cached under a fixed key. Both halves of the round use that
                // same key, so whichever lookup runs first resolves it for the other.
                Object method = ReflectionCache.methods.get(-37219015);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                      (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                      11 - View.getDefaultSize(0, 0)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.methods.put(-37219015, method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // The second half of the round mixes the new pair[1] the same way, with keys E and
              // B, to replace pair[0]. Each half therefore depends on the other's latest value.
              pair[1] = value;
              char other = pair[0];
              int mixedValue = value + sum
                  ^ (value << 4) + (char) (int) (xorKeyE ^ 0xccfbcf74fe61b22cL);
              int shiftedValue = value >>> 5;
              char otherKey = xorKeyB;
              char otherValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) otherKey;
                args[2] = shiftedValue;
                args[1] = mixedValue;
                args[0] = (int) other;
                Object method = ReflectionCache.methods.get(-37219015);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                      (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                      11 - ExpandableListView.getPackedPositionType(0L)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.methods.put(-37219015, method);
                }
                otherValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              pair[0] = otherValue;
              sum -= 40503;
              round++;
              int roundStep = decodeNextState + 125;
              decodeLastState = roundStep % 128;
              int roundParity = roundStep % 2;
              continue;
            }
            // After 16 rounds the transformed pair is written back at the block's index.
            decoded[counter.count] = pair[0];
            decoded[counter.count + 1] = pair[1];
            try {
              Object[] args = {counter, counter};
              Object method = ReflectionCache.methods.get(1048351959);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                    59 - AndroidCharacter.getMirror('0')))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.methods.put(1048351959, method);
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // A failure in any reflective call is unwrapped to its cause when present and then
          // rethrown.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Keeps only the first length decoded chars as the result.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The unchecked cast to the erased type T lets any checked Throwable escape without a throws
   * clause. The method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
