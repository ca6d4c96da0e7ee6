/*
 * Turns text into the module pattern of a Code 93 barcode. The boolean-array encode writes a start
 * pattern, one nine-module pattern per character, two modulo-47 check characters, a stop pattern
 * and one final bar. The character alphabet and the error-message text come from decodeString.
 * decodeString rebuilds each string from the cipherBytes table with the help of reflectively
 * loaded methods, and returns it through a one-element array. Every encoding method updates the
 * static counters flowState and flowCheck, and some branches depend on their parity, so all calls
 * share this class-wide mutable state.
 */
package com.google.zxing.oned;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * This object renders a CODE93 code as a {@link BitMatrix}.
 */
public class Code93Writer extends OneDimensionalCodeWriter {
  // Control-flow state used only by the string decoder
  private static int cipherStep;
  private static int cipherRound = 1;
  private static short[] cipherShorts;
  /**
   * indexKey, lengthKey and stepKey are each XORed with one 64-bit constant or passed to a
   * reflective helper to locate and size a string's data in the tables.
   */
  private static int indexKey = -1865117100;
  private static int lengthKey = 851192857;
  private static int stepKey = 2115407185;
  // Control-flow state shared by the encoding methods
  private static int flowState;
  /**
   * Every update reduces these counters modulo 128, so they stay within 0..127. Their parity picks
   * branches in encode and toBits.
   */
  private static int flowCheck = 1;
  /**
   * Source table for every string that decodeString builds. Characters are read from it backwards,
   * starting at a position derived from the start argument.
   */
  private static byte[] cipherBytes = {-41, 27, 82, 82, 82, 113, 15, 49, 92, 89, 7, 82, 100, 82, 82, 82, 82, 82, 82, 82, 82, 82,
      82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 82, 93, 82, 82, 82, 82, 82, 82, 82, 82, 82, -60,
      8, 81, -84, -17, 8, 119, 67, -110, 96, 125, 122, 26, 90, 85, 97, -88, -77, 59, 85, 97, -88, 97, -83, -111,
      15, -87, 118, 119, -25, 34, -87, 86, 38, -67, 20, 25, 82, -67, -22, 30, -81, -27, -44, -24, -22, 110, 93,
      -68, -22, 22, 111, -21, 20, 85, -31, -23, 9, -65, 28, -24, -27, 69, -68, 17, 27, -24, 93, -90, 110, -81,
      -83, -23, -30, 19, 18, -28, 94, -68, -22, 19, 24, -32, 19, -22, 29, -82, -83, -22, -32, 16, 27, -31, 21, 29,
      30};

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {
    // Only CODE_93 is passed to the parent class. Any other format falls through and ends in an
    // IllegalArgumentException whose message is a decoded prefix followed by the format.
    try {
      int ignored = 2 % 2;
      if (format == BarcodeFormat.CODE_93) {
        return super.encode(contents, format, width, height, hints);
      }
      int start = 1570193894 - AndroidCharacter.getMirror('0');
      int lengthSeed = -56 - View.resolveSize(0, 0);
      float pointLength = PointF.length(0.0F, 0.0F);
      byte mask = (byte) (-112 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
      int stepSeed = -1286250812 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      short delta = (short) (22 - View.MeasureSpec.getSize(0));
      Object[] out = new Object[1];
      decodeString(start, lengthSeed, mask, stepSeed, delta, out);
      String prefix = ((String) out[0]).intern();
      String message = new StringBuilder(prefix).append(format).toString();
      int state = Code93Writer.flowState;
      int next = state + 113;
      flowCheck = next % 128;
      int nextParity = next % 2;
      int branch = state + 81;
      flowCheck = branch % 128;
      int branchParity = branch % 2;
      try {
        // The parity of flowState + 81 decides which of the two construction paths runs.
        if (branchParity != 0) {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
              .newInstance(args);
        }
        Object[] args = new Object[0];
        args[0] = message;
        Class<IllegalArgumentException> type = IllegalArgumentException.class;
        Class[] types = new Class[1];
        types[1] = String.class;
        throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
      } catch (Throwable e) {
        // The exception is built through reflection. Rethrowing its cause, when there is one,
        // gives the caller the underlying exception instead of a reflective wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // rethrow lets checked throwables pass out of a method that declares none.
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean[] encode(String contents) {
    try {
      int ignored = 2 % 2;
      int next = flowState + 37;
      flowCheck = next % 128;
      int length;
      // Both branches check the same thing. Contents longer than 80 characters leave this block
      // and reach the error path below, whose message ends with the length.
      check: {
        if (next % 2 == 0) {
          length = contents.length();
          if (length > 80) {
            break check;
          }
        } else {
          length = contents.length();
          if (length > 80) {
            break check;
          }
        }
        int[] widths = new int[9];
        // Each of start, the characters, the two check characters and stop takes 9 modules, plus 1
        // for the final bar. For 3 characters that is (3+4)*9+1 = 64 modules.
        boolean[] result = new boolean[(contents.length() + 4) * 9 + 1];
        // Entry 47 of the reader's table serves as both the start and the stop pattern.
        toBits(Code93Reader.CHARACTER_ENCODINGS[47], widths);
        // writeBits returns 9, so pos is 9 after the start pattern and then grows by 9 for each
        // pattern.
        int pos = writeBits(result, 0, widths);
        for (int i = 0; i < length; i++) {
          int step = flowCheck + 99;
          flowState = step % 128;
          int stepParity = step % 2;
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int start = 1570193798 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
          int lengthSeed = -56 - Color.blue(0);
          byte mask = (byte) (TextUtils.getOffsetBefore("", 0) + 46);
          int stepSeed = -1286250831 - TextUtils.getOffsetBefore("", 0);
          short delta = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 77);
          Object[] out = new Object[1];
          decodeString(start, lengthSeed, mask, stepSeed, delta, out);
          // The character's position in the decoded alphabet selects its pattern. A character
          // missing from the alphabet gives -1, and indexing the table with -1 throws
          // ArrayIndexOutOfBoundsException.
          int indexInString = ((String) out[0]).intern().indexOf(contents.charAt(i));
          toBits(Code93Reader.CHARACTER_ENCODINGS[indexInString], widths);
          pos += writeBits(result, pos, widths);
        }

        // Write checksums
        int check1 = checksum(contents, 20);
        // The first check character uses weights that cycle 1..20 from the rightmost character.
        // Its value, 0..46, indexes the pattern table directly.
        toBits(Code93Reader.CHARACTER_ENCODINGS[check1], widths);
        pos += writeBits(result, pos, widths);

        StringBuilder builder = new StringBuilder().append(contents);
        int start = 1570193798 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int lengthSeed = View.MeasureSpec.getMode(0) - 56;
        byte mask = (byte) (46 - KeyEvent.normalizeMetaState(0));
        float friction = ViewConfiguration.getScrollFriction();
        int stepSeed = -1286250830 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
        short delta = (short) (-78 - TextUtils.lastIndexOf("", '0', 0));
        Object[] out = new Object[1];
        decodeString(start, lengthSeed, mask, stepSeed, delta, out);
        // The second check character is computed over the contents with the first check character
        // appended, taken from the decoded alphabet at position check1, using weights that cycle
        // up to 15.
        int check2 = checksum(builder.append(((String) out[0]).intern().charAt(check1)).toString(), 15);
        toBits(Code93Reader.CHARACTER_ENCODINGS[check2], widths);
        pos += writeBits(result, pos, widths);
        // The stop pattern is the same entry 47 used for start.
        toBits(Code93Reader.CHARACTER_ENCODINGS[47], widths);
        pos += writeBits(result, pos, widths);

        // Terminating bar
        result[pos] = true;

        // Here pos equals (length+4)*9, so the final bar set just above fills the last slot of the
        // array.
        return result;
      }
      // This is reached only for over-length contents. The decoded prefix plus the length becomes
      // the exception message.
      int start = Drawable.resolveOpacity(0, 0) + 1570193879;
      long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int lengthSeed = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 57;
      byte mask = (byte) (61 - TextUtils.indexOf("", "", 0, 0));
      int stepSeed = TextUtils.getCapsMode("", 0, 0) - 1286250797;
      short delta = (short) (-2 - TextUtils.indexOf("", "", 0));
      Object[] out = new Object[1];
      decodeString(start, lengthSeed, mask, stepSeed, delta, out);
      String prefix = ((String) out[0]).intern();
      String message = new StringBuilder(prefix).append(length).toString();
      try {
        Object[] args = {message};
        // As in the other encode, a reflective wrapper is unwrapped to its cause before being
        // thrown.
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

  /**
   * Spreads a 9-bit pattern into targetw with the most significant bit first, so bit 8-i goes to
   * slot i. When copied, 0x12F (binary 100101111) gives 1,0,0,1,0,1,1,1,1. All nine slots are
   * overwritten on each call.
   */
  private static void toBits(int pattern, int[] targetw) {
    int ignored = 2 % 2;
    int step = Code93Writer.flowState + 109;
    int check = flowCheck = step % 128;
    int stepParity = step % 2;
    int next = check + 11;
    Code93Writer.flowState = next % 128;
    int nextParity = next % 2;
    int i = 0;
    while (i < 9) {
      int state = Code93Writer.flowState;
      int branch = state + 117;
      flowCheck = branch % 128;
      int bit;
      // A pattern bit is copied only when flowState + 117 is odd. Otherwise the slot gets 0.
      if (branch % 2 != 0) {
        bit = 1;
        // Shift binds looser than subtraction, so this tests 1 << (8 - i).
        if ((1 << 8 - i & pattern) == 0) {
          bit = 0;
        }
      } else {
        bit = 0;
      }
      targetw[i] = bit;
      i++;
      state += 103;
      flowCheck = state % 128;
      int stateParity = state % 2;
    }
  }

  /**
   * Writes the first nine entries of widths into container from offset onwards, with nonzero
   * meaning a bar, and returns 9. container must have room for offset + 9 entries.
   */
  private static int writeBits(boolean[] container, int offset,
      int[] widths) {
    int ignored = 2 % 2;
    int length = widths.length;
    int step = flowState + 29;
    flowCheck = step % 128;
    int stepParity = step % 2;
    int i = 0;
    while (i < 9) {
      int next = flowCheck + 93;
      flowState = next % 128;
      int nextParity = next % 2;
      container[offset] = widths[i] != 0;
      i++;
      offset++;
    }
    return 9;
  }

  /**
   * Forms a weighted sum of alphabet positions read right to left. The weight starts at 1 and
   * returns to 1 after passing maxWeight, and the result is total mod 47. With maxWeight 20 and
   * positions [1, 2], the sum is 2*1 + 1*2 = 4, giving 4. An empty string gives 0.
   */
  private static int checksum(String contents, int maxWeight) {
    int ignored = 2 % 2;
    int step = flowCheck + 81;
    flowState = step % 128;
    int stepParity = step % 2;
    int i = contents.length() - 1;
    int weight = 1;
    int total = 0;
    while (i >= 0) {
      int start = 1570193797 - TextUtils.lastIndexOf("", '0', 0);
      int lengthSeed = -56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      float maxVolume = AudioTrack.getMaxVolume();
      byte mask = (byte) (47 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
      long elapsed = SystemClock.elapsedRealtime();
      int stepSeed = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1286250832;
      short delta = (short) (TextUtils.indexOf("", "", 0, 0) - 77);
      Object[] out = new Object[1];
      decodeString(start, lengthSeed, mask, stepSeed, delta, out);
      // The alphabet string is rebuilt on every iteration. A character missing from it adds -1
      // times its weight.
      total += ((String) out[0]).intern().indexOf(contents.charAt(i)) * weight;
      // With maxWeight 15, the sixteenth character from the right gets weight 1 again.
      if (++weight > maxWeight) {
        weight = 1;
      }
      i--;
      int next = flowState + 23;
      flowCheck = next % 128;
      int nextParity = next % 2;
    }
    return total % 47;
  }

  // Rebuilds an obfuscated string from the cipher tables and stores it in out[0].
  private static void decodeString(int start, int lengthSeed, byte mask, int stepSeed, short delta, Object[] out) {
    try {
      int ignored = 2 % 2;
      CharSlot slot = new CharSlot();
      StringBuilder builder = new StringBuilder();
      int key = Code93Writer.lengthKey;
      Throwable failure;
      decode: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = lengthSeed;
          // Reflective method handles are cached under fixed integer keys. The class is then
          // loaded and the method looked up only on a cache miss. The same key serves the two-int
          // helper "w" here and further down.
          Object method = ReflectionCache.cache.get(2058506984);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            method = ((Class) ReflectionCache.load(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                (char) (54145 - (android.os.Process.myTid() >> 22)),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                .getMethod("w", int.class, int.class);
            ReflectionCache.cache.put(2058506984, method);
          }
          // The helper's result is the number of characters to build.
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int useTable;
        // A result of -1 means the count must be read from a table instead of taken as returned.
        if (count == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          // Each byte goes through helper "u" into a new array. cipherBytes itself is never
          // written.
          byte[] data = Code93Writer.cipherBytes;
          if (data != null) {
            int length = data.length;
            byte[] decoded = new byte[length];
            for (int j = 0; j < length; j++) {
              byte value = data[j];
              byte converted;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.cache.get(-61551009);
                if (method == null) {
                  method = ((Class) ReflectionCache.load(KeyEvent.keyCodeFromString(""),
                      (char) (View.resolveSizeAndState(0, 0, 0) + 54145), Color.blue(0) + 11))
                      .getMethod("u", int.class);
                  ReflectionCache.cache.put(-61551009, method);
                }
                converted = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[j] = converted;
            }
            data = decoded;
          }
          if (data != null) {
            byte[] source = Code93Writer.cipherBytes;
            int offsetKey = Code93Writer.indexKey;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKey;
              args[0] = start;
              Object method = ReflectionCache.cache.get(2058506984);
              if (method == null) {
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) ReflectionCache.load(measureSpec,
                    (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54144),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                    .getMethod("w", int.class, int.class);
                ReflectionCache.cache.put(2058506984, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // The count comes from one table entry combined with lengthKey and narrowed to a byte,
            // so it can be zero or negative.
            count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                + (int) (Code93Writer.lengthKey ^ 0xd9ea148632bc2c2eL));
          } else {
            // When the byte table is absent, the count is read from cipherShorts in the same way,
            // narrowed to a short.
            count = (short) ((short) (int) (cipherShorts[start + (int) (Code93Writer.indexKey ^ 0xd9ea148632bc2c2eL)]
                ^ 0xd9ea148632bc2c2eL) + (int) (Code93Writer.lengthKey ^ 0xd9ea148632bc2c2eL));
          }
        }
        // A count of zero or less skips building, so out[0] receives an empty string.
        if (count > 0) {
          int position = start + count - 2 + (int) (Code93Writer.indexKey ^ 0xd9ea148632bc2c2eL);
          int adjust;
          if (useTable != 0) {
            int step = cipherRound + 63;
            cipherStep = step % 128;
            int stepParity = step % 2;
            adjust = 1;
          } else {
            adjust = 0;
          }
          // Characters are read from this position downwards. It is one higher when the count came
          // from a table.
          slot.position = position + adjust;
          int stepKeyValue = Code93Writer.stepKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = stepKeyValue;
            args[1] = stepSeed;
            args[0] = slot;
            Object method = ReflectionCache.cache.get(-1195372153);
            if (method == null) {
              method = ((Class) ReflectionCache.load(ExpandableListView.getPackedPositionGroup(0L),
                  (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), 10 - TextUtils.indexOf("", '0')))
                  .getMethod("v", Object.class, int.class, int.class, Object.class);
              ReflectionCache.cache.put(-1195372153, method);
            }
            // Helper "v" receives the slot, stepSeed, stepKey and the builder, and returns the
            // builder. slot.current, as left by that call, becomes the first character.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) appended).append(slot.current);
          slot.previous = slot.current;
          byte[] data = Code93Writer.cipherBytes;
          if (data != null) {
            int length = data.length;
            byte[] decoded = new byte[length];
            for (int j = 0; j < length; j++) {
              int step = cipherStep + 123;
              cipherRound = step % 128;
              int stepParity = step % 2;
              decoded[j] = (byte) (int) (data[j] ^ 0xd9ea148632bc2c2eL);
            }
            data = decoded;
          }
          // hasBytes is 1 whenever cipherBytes is non-null, which selects the byte table in the
          // loop below.
          int hasBytes = data != null ? 1 : 0;
          slot.count = 1;
          // Each later character is the previous character plus ((table value + delta) XOR mask),
          // with slot.position moving down one entry each time, until count characters exist.
          while (slot.count < count) {
            if ((hasBytes ^ 1) != 0) {
              short value = (short) (int) (cipherShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
              slot.current = (char) (slot.previous + ((short) (value + delta) ^ mask));
            } else {
              byte value = (byte) (int) (Code93Writer.cipherBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
              slot.current = (char) (slot.previous + ((byte) (value + delta) ^ mask));
            }
            builder.append(slot.current);
            slot.previous = slot.current;
            slot.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // A failure in any reflective call ends decoding. It is thrown as its cause when it has one,
      // otherwise as itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at run time, so any throwable, checked or not, escapes
    // here. Callers write throw rethrow(...) so the compiler treats the path as ending.
    throw (T) thrown;
  }
}
