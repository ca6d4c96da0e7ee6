/*
 * Turns a 13-digit EAN-13 string into its 95-module bar pattern and, for the matrix overload,
 * hands EAN_13 requests to the inherited UPCEANWriter encoder while rejecting every other format.
 * The boolean overload checks the length and the standard UPC/EAN checksum, then lays out the
 * start guard, six left digits whose L or G coding is chosen by the first digit, the middle guard,
 * six right digits and the end guard. Error messages come from decodeData. Static counters, kept
 * in 0..127 by modulo updates, are advanced on each call and shared across calls and threads.
 */
package com.google.zxing.oned;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public final class EAN13Writer extends UPCEANWriter {

  // Counters that steer the opaque branch predicates.
  private static int decodeLastState;
  /**
   * Starts at 1 and is rewritten as a running sum modulo 128 inside decodeData.
   */
  private static int decodeNextState = 1;
  private static int lastState = 1;
  /**
   * Two uses in decodeData: XORed with a constant to form the permuteChars key, and passed
   * unchanged as the third argument of each per-character reflective call.
   */
  private static long xorKey = -3017094948840635725L;
  /**
   * Defaults to 0; the first matrix call computes 0 + 59 = 59, which is odd, so that call takes
   * the plain return.
   */
  private static int nextState;

  @Override
  public final BitMatrix encode(String contents,
                                BarcodeFormat format,
                                int width,
                                int height,
                                Map<EncodeHintType, ?> hints) {
    // Every Throwable, checked or not, leaves through rethrow unchanged, so callers see the
    // original exception type.
    try {
      int zero = 2 % 2;
      if (format == BarcodeFormat.EAN_13) {
        int step = nextState + 59;
        lastState = step % 128;
        if (step % 2 == 0) {
          super.encode(contents, format, width, height, hints);
          ((Object) null).hashCode();
          throw null;
        }
        return super.encode(contents, format, width, height, hints);
      }
      // Any format other than EAN_13 ends here: decodeData yields a message prefix, the format's
      // name is appended, and the result is thrown as an IllegalArgumentException.
      char[] encoded = {};
      int count = 1 - View.getDefaultSize(0, 0);
      Object[] out = new Object[1];
      decodeData(encoded, count, out);
      // intern returns the canonical pooled instance of the decoded text.
      String prefix = ((String) out[0]).intern();
      String message = new StringBuilder(prefix).append(format).toString();
      // Advances the shared counter before the exception is thrown, so even failing calls change
      // later branch choices.
      int next = lastState + 1;
      nextState = next % 128;
      int parity = next % 2;
      // The exception is built through reflection. If creation fails, the cause of the reflective
      // wrapper is thrown. Otherwise the created IllegalArgumentException, which has no cause, is
      // rethrown as is.
      try {
        if (parity == 0) {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
              .newInstance(args);
        }
        Object[] args = {message};
        Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
        Class[] parameterTypes = new Class[1];
        parameterTypes[1] = String.class;
        throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // Unchecked rethrow: the caller gets exactly the Throwable raised above.
      throw rethrow(thrown);
    }
  }

  // Decodes a hidden string into out[0].
  private static void decodeData(char[] encoded, int count, Object[] out) {
    try {
      int zero = 2 % 2;
      // permuteChars yields the working array. Its first four chars act as a seed, and each later
      // char is rewritten in place.
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, encoded, count);
      permuter.endIndex = 4;
      // The loop condition reads only permuter.endIndex, and only the second reflective call below
      // can change it, so the loop ends only if that call moves endIndex forward.
      while (permuter.endIndex < chars.length) {
        int step = decodeLastState + 123;
        decodeNextState = step % 128;
        int parity = step % 2;
        permuter.startIndex = permuter.endIndex - 4;
        int index = permuter.endIndex;
        // For position i, the input to the per-character call is chars[i] XOR chars[i % 4], the
        // offset i - 4 and xorKey. For example, i = 6 mixes chars[6] with seed chars[2] at offset
        // 2.
        long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
        long position = permuter.startIndex;
        long key = xorKey;
        Throwable failure;
        // Either reflective call that fails breaks out of this block to the shared unwrap below.
        // The unwrap throws the wrapped cause when present, so the target method's own exception
        // surfaces.
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            // The resolved Method is cached in ReflectionCache.methods under a fixed key, so class
            // loading and lookup happen only on the first pass.
            Object method = ReflectionCache.methods.get(457956036);
            if (method == null) {
              int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) ReflectionCache.loadClass(classIndex,
                  (char) (54144
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                  11 - TextUtils.indexOf("", ""))).getMethod("", long.class, long.class, long.class);
              ReflectionCache.methods.put(457956036, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          chars[index] = decoded;
          try {
            Object[] args = {permuter, permuter};
            Object method = ReflectionCache.methods.get(-40014884);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0), (char) (Color.red(0) + 54145),
                  11 - ExpandableListView.getPackedPositionType(0L)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(-40014884, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Drops the four seed chars. For example, a 10-char array gives a 6-char string.
      String text = new String(chars, 4, chars.length - 4);
      int step = decodeNextState + 91;
      decodeLastState = step % 128;
      if (step % 2 != 0) {
        int crash = 31 / 0;
        out[0] = text;
        return;
      }
      // The caller reads the result from out[0].
      out[0] = text;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final boolean[] encode(String contents) {
    try {
      int zero = 2 % 2;
      Throwable failure;
      failed: {
        // Only exactly 13 characters are laid out. Any other length goes to the length error
        // further down.
        if (contents.length() == 13) {
          valid: {
            illegal: {
              String message;
              FormatException formatException;
              try {
                if (false) {
                  throw (FormatException) null;
                }
                // A valid checksum leaves the valid block and jumps straight to the layout code.
                if (UPCEANReader.checkStandardUPCEANChecksum(contents)) {
                  break valid;
                }
                char[] encoded = {};
                int count = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] out = new Object[1];
                decodeData(encoded, count, out);
                message = ((String) out[0]).intern();
              } catch (FormatException e) {
                formatException = e;
                break illegal;
              }
              // This point is reached only on a checksum mismatch. The IllegalArgumentException
              // built here is not a FormatException, so throwing it escapes every inner catch and
              // leaves the method through the outer handler.
              int step = lastState + 37;
              nextState = step % 128;
              int parity = step % 2;
              Throwable checksumError;
              try {
                Object[] args = {message};
                checksumError = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                    .newInstance(args);
              } catch (Throwable e) {
                try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                } catch (FormatException e1) {
                  formatException = e1;
                  break illegal;
                }
              }
              try {
                throw checksumError;
              } catch (FormatException e) {
                formatException = e;
              }
            }
            // Reached when the checksum check throws FormatException, for example on a non-digit
            // character. That case is reported with a different message, again as an
            // IllegalArgumentException.
            char[] encoded = {};
            int count = 1 - View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decodeData(encoded, count, out);
            String message = ((String) out[0]).intern();
            try {
              Object[] args = {message};
              throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                  .newInstance(args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          int step = nextState + 101;
          lastState = step % 128;
          int parity = step % 2;

          // Compute value of first digit, which is encoded in the pattern of the remaining
          // digits
          int firstDigit = Integer.parseInt(contents.substring(0, 1));
          // Each bit of parities chooses L or G coding for one of the six left-hand digits.
          int parities = EAN13Reader.FIRST_DIGIT_ENCODINGS[firstDigit];

          // Compute 95 bits:
          boolean[] result = new boolean[95];

          // appendPattern returns the number of modules it wrote. The start guard begins with a
          // dark module.
          int pos = appendPattern(result, 0, UPCEANReader.START_END_PATTERN, true);

          // Six digits of first half -- depending on parity pattern
          int left = 1;
          // Walks digits 1..6 of the string. Each digit is one character, and left advances to end
          // after each one.
          while (left <= 6) {
            int loopStep = nextState + 23;
            lastState = loopStep % 128;
            int end;
            int digit;
            if (loopStep % 2 == 0) {
              end = left << 1;
              digit = Integer.parseInt(contents.substring(left, end));
              left += 40;
              if ((parities - left & 1) == 0) {
                digit += 10;
              }
            } else {
              end = left + 1;
              digit = Integer.parseInt(contents.substring(left, end));
              // Bit (6 - left) of parities is tested, and a set bit adds 10 to select the G half
              // of L_AND_G_PATTERNS. For example, with parities 0b001011, digits 1, 2 and 4 use L
              // while 3, 5 and 6 use G.
              if ((parities >> 6 - left & 1) == 1) {
                digit += 10;
              }
            }
            left = end;
            pos += appendPattern(result, pos, UPCEANReader.L_AND_G_PATTERNS[digit], false);
            int nextStep = lastState + 31;
            nextState = nextStep % 128;
            int nextParity = nextStep % 2;
          }

          // The middle guard starts light, directly after the last left-hand digit.
          int position = pos + appendPattern(result, pos, UPCEANReader.MIDDLE_PATTERN, false);

          // Six digits of second half
          int next;
          // The right half reuses L_PATTERNS but starts each digit dark, which inverts the colours
          // of the L widths.
          for (int right = 7; right <= 12; right = next) {
            next = right + 1;
            int digit = Integer.parseInt(contents.substring(right, next));
            position += appendPattern(result, position, UPCEANReader.L_PATTERNS[digit], true);
          }
          // 3 guard + 6×7 + 5 middle + 6×7 + 3 guard = 95 modules, filling the array exactly.
          appendPattern(result, position, UPCEANReader.START_END_PATTERN, true);
          return result;
        }
        // Length error: the decoded prefix is followed by the actual length. For example, a
        // 12-character input appends 12.
        char[] encoded = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int count = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeData(encoded, count, out);
        String prefix = ((String) out[0]).intern();
        String message = new StringBuilder(prefix).append(contents.length()).toString();
        try {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
              .newInstance(args);
        } catch (Throwable e) {
          failure = e;
        }
      }
      // Unwraps a reflective wrapper's cause when one is present. Otherwise the exception is
      // rethrown itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The unchecked cast to the erased type T lets any checked Throwable be thrown without a throws
   * clause. The RuntimeException return type lets callers write throw rethrow(...), although the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
