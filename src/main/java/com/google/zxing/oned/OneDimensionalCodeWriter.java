/*
 * Turns barcode contents into a BitMatrix for one-dimensional formats. The five-argument encode
 * checks the input, takes the margin from the hints or getDefaultMargin, asks the subclass's
 * encode(String) for one row of black and white modules, and toBitMatrix scales that row across
 * the width and repeats it down every row. Subclasses build that row with appendPattern, which
 * writes alternating runs of colour. Error messages for bad input are assembled at run time by
 * decodeString from the static tables at the end, using methods looked up by reflection and cached
 * in ReflectionCache, and any throwable leaves unchanged through rethrow.
 */
package com.google.zxing.oned;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * <p>Encapsulates functionality and implementation that is common to all families
 * of one-dimensional barcodes.</p>
 */
public abstract class OneDimensionalCodeWriter implements Writer {

  /**
   * Delegates with null hints, so the margin falls back to getDefaultMargin.
   */
  @Override
  public final BitMatrix encode(String contents,
                                BarcodeFormat format,
                                int width,
                                int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {
    try {
      // Empty contents are rejected with an IllegalArgumentException whose message decodeString
      // builds from constant offsets combined with Android calls on zero or empty inputs.
      if (contents.isEmpty()) {
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] result = new Object[1];
        decodeString(2049391670 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                     TextUtils.lastIndexOf("", '0', 0) - 45,
                     (byte) Color.argb(0, 0, 0, 0),
                     ExpandableListView.getPackedPositionGroup(0L) - 2021122671,
                     (short) (28 - TextUtils.getTrimmedLength("")),
                     result);
        String message = ((String) result[0]).intern();
        try {
          // The exception is made through its reflective constructor and thrown inside this try;
          // the catch throws it again, or its cause if one is set, so the caller receives the
          // IllegalArgumentException itself rather than a wrapper.
          IllegalArgumentException illegalArgumentException = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
          throw illegalArgumentException;
        } catch (Throwable throwable3) {
          if ((throwable3.getCause()) == null) {
            throw throwable3;
          }
          throw throwable3.getCause();
        }
      }

      // Negative dimensions fail the same way, and the message gets the size appended, so width -1
      // and height 20 end it with -1x20.
      if ((width < 0) || (height < 0)) {
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = 2049391634 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        int lengthKey = -46 - Color.green(0);
        byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int seed = MotionEvent.axisFromString("") - 2021122662;
        long packedGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        short shift = (short) ((packedGroup2 < 0L ? -1 : packedGroup2 == 0L ? 0 : 1) - 57);
        Object[] result = new Object[1];
        decodeString(offset, lengthKey, mask, seed, shift, result);
        String message = ((String) result[0]).intern() + width + 'x' + height;
        try {
          IllegalArgumentException illegalArgumentException = (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
          throw illegalArgumentException;
        } catch (Throwable throwable4) {
          if ((throwable4.getCause()) == null) {
            throw throwable4;
          }
          throw throwable4.getCause();
        }
      } else {
        // Zero width or height passes this check; toBitMatrix widens the output to the code's
        // natural width and to at least one row.
        int margin = getDefaultMargin();
        if ((hints != null) && (hints.containsKey(EncodeHintType.MARGIN))) {
          // The MARGIN hint is parsed from its toString form, so an Integer or a numeric String
          // both work; a non-numeric value raises NumberFormatException, which leaves through
          // rethrow.
          margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        boolean[] code = encode(contents);
        return toBitMatrix(code, width, height, margin);
      }
    } catch (Throwable throwable15) {
      // Passes on checked throwables from the reflective paths without wrapping them and without a
      // throws clause.
      throw rethrow(throwable15);
    }
  }

  /**
   * Margin in modules, added once to the code width in toBitMatrix; subclasses may override it.
   */
  public int getDefaultMargin() {
    return 10;
  }

  /**
   * Encode the contents to boolean array expression of one-dimensional barcode.
   * Start code and end code, and side margin should not be included. This method
   * returns only data area.
   *
   * @param contents barcode contents to encode
   * @return a {@code boolean[]} of horizontal pixels (false = white, true = black)
   */
  public abstract boolean[] encode(String contents);

  /**
   * @param code code in boolean[] (true for black pixel and false for white pixel)
   * @param outputWidth requested output width
   * @param outputHeight requested output height
   * @param leftPadding requested left padding
   * @return BitMatrix of the input
   */
  private static BitMatrix toBitMatrix(boolean[] code, int outputWidth, int outputHeight, int leftPadding) {
    // The code row is only data modules, so the margin added here is the whole quiet-zone
    // allowance that the centring below splits between the two sides.
    int inputWidth = code.length;
    // Add quiet zone on both sides.
    int fullWidth = inputWidth + leftPadding;
    // Worked example: 95 modules and margin 10 give fullWidth 105; a requested width of 300 keeps
    // 300, multiple becomes 300 / 105 = 2 and leftPadding2 is (300 - 190) / 2 = 55, so bars span
    // columns 55 to 244; a requested width of 50 is raised to 105, giving multiple 1 and
    // leftPadding2 5.
    int outputWidthConsidered = Math.max(outputWidth, fullWidth);
    // A height of 0 still yields one row.
    int outputHeightConsidered = Math.max(1, outputHeight);

    int multiple = outputWidthConsidered / fullWidth;
    int leftPadding2 = (outputWidthConsidered - (inputWidth * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidthConsidered, outputHeightConsidered);
    // Each input module covers multiple output columns; only black modules set a full-height
    // region, because a new BitMatrix starts with every bit clear.
    for (int inputX = 0, outputX = leftPadding2; inputX < inputWidth; inputX++, outputX += multiple) {
      if (code[inputX]) {
        output.setRegion(outputX, 0, multiple, outputHeightConsidered);
      }
    }
    return output;
  }

  /**
   * Appends the given pattern to the target, any color.
   *
   * @param target array to append white/black pixels to
   * @param pos start position in target array to append at
   * @param pattern encoded pattern (alternating widths of white and black)
   * @param startColor starting color - false for white, true for black
   * @return the number of elements added to target.
   */
  protected static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {

    // Example: pattern {1, 2, 1} with startColor true at pos 0 writes true, false, false, true and
    // returns 4. The caller must size target to hold every run, or the write goes past the end and
    // throws ArrayIndexOutOfBoundsException.
    int numAdded = 0;
    boolean color = startColor;
    for (int len : pattern) {
      // Each run is written through a local index starting at pos, and pos moves forward by the
      // run length afterwards, so runs sit back to back.
      boolean[] array = target;
      int index = pos;
      for (int j = 0; j < len; j++) {
        array[index] = color;
        index++;
      }

      pos += len;
      color = !color;  // flip colour
      numAdded += len;
    }
    return numAdded;
  }

  // Rebuilds an obfuscated string from the tables below and stores it in out[0].
  private static void decodeString(int offset, int lengthKey, byte mask, int seed, short shift, Object[] out) {
    // The length of the result comes first from reflective method w applied to lengthKey and key;
    // the Method is cached in ReflectionCache.methods under a fixed id, so the class lookup
    // happens only on the first call.
    try {
      CharSlot charSlot = new CharSlot();
      StringBuilder stringBuilder = new StringBuilder();
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = lengthKey;
          Object method = ReflectionCache.methods.get(2058506984);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = ((Class) ReflectionCache.loadClass(1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                View.MeasureSpec.getMode(0) + 11)).getMethod("w", int.class, int.class);
            ReflectionCache.methods.put(2058506984, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable0) {
          failure = throwable0;
          break decode;
        }

        // A length of -1 selects the table-driven branch, where the length is instead read from a
        // table entry; any other value from w is used directly.
        boolean fromBytes = length == -1;
        if (fromBytes) {
          byte[] table = byteTable;
          if (table != null) {
            byte[] mapped = new byte[table.length];
            for (int i = 0; i < table.length; i++) {
              byte value;
              try {
                Object[] args = {(int) table[i]};
                Object method = ReflectionCache.methods.get(-61551009);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                      (char) (54145 - (android.os.Process.myPid() >> 22)),
                      10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("u", int.class);
                  ReflectionCache.methods.put(-61551009, method);
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable throwable0) {
                failure = throwable0;
                break decode;
              }
              mapped[i] = value;
            }
            table = mapped;
          }

          // With byteTable present, w combines offset and indexOffset into an index into
          // byteTable, and the length is that entry plus key after each is combined with the long
          // constant; without it the entry comes from shortTable at offset plus the adjusted
          // indexOffset.
          if (table != null) {
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = indexOffset;
              args[0] = offset;
              Object method = ReflectionCache.methods.get(2058506984);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11)).getMethod("w", int.class, int.class);
                ReflectionCache.methods.put(2058506984, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable0) {
              failure = throwable0;
              break decode;
            }
            length = (byte) ((byte) (int) (byteTable[index] ^ 0xd9ea148632bc2c2eL)
                + (int) (key ^ 0xd9ea148632bc2c2eL));
          } else {
            length = (short) ((short) (int) (shortTable[offset + (int) (indexOffset ^ 0xd9ea148632bc2c2eL)]
                ^ 0xd9ea148632bc2c2eL) + (int) (key ^ 0xd9ea148632bc2c2eL));
          }
        }

        // A length of zero or less skips the loop and leaves the builder empty, so out[0] becomes
        // an empty string.
        if (length > 0) {
          // start is the position of the last table entry used; characters are read from there
          // toward lower indexes, and the byte branch begins one entry higher.
          int start = offset + length - 2 + (int) (indexOffset ^ 0xd9ea148632bc2c2eL);
          charSlot.weight = start + (fromBytes ? 1 : 0);

          Object obj;
          try {
            Object[] args = new Object[4];
            args[3] = stringBuilder;
            args[2] = seedValue;
            args[1] = seed;
            args[0] = charSlot;
            Object method = ReflectionCache.methods.get(-1195372153);
            if (method == null) {
              int measuredStates = View.combineMeasuredStates(0, 0);
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) ReflectionCache.loadClass(measuredStates,
                  (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                  11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                  .getMethod("v", Object.class, int.class, int.class, Object.class);
              ReflectionCache.methods.put(-1195372153, method);
            }
            // Reflective method v receives the slot, seed, seedValue and the builder and returns a
            // StringBuilder, to which the slot's marker is appended as the first character.
            obj = ((Method) method).invoke(null, args);
          } catch (Throwable throwable0) {
            failure = throwable0;
            break decode;
          }

          ((StringBuilder) obj).append(charSlot.marker);
          charSlot.sortKey = charSlot.marker;

          byte[] table = byteTable;
          if (table != null) {
            byte[] decoded = new byte[table.length];
            for (int i = 0; i < table.length; i++) {
              decoded[i] = (byte) (int) (table[i] ^ 0xd9ea148632bc2c2eL);
            }
            table = decoded;
          }
          // Chooses whether the loop reads byteTable or shortTable.
          boolean useBytes = table != null;

          charSlot.position = 1;

          // Each further character is the previous one plus the next table entry after adding
          // shift and applying xor with mask, so every character depends on the one before it; the
          // loop adds length - 1 characters while weight counts down.
          while (charSlot.position < length) {
            if (useBytes) {
              byte byte_1 = (byte) (int) (byteTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
              charSlot.marker = (char) (charSlot.sortKey + ((byte) (byte_1 + shift) ^ mask));
            } else {
              short short_1 = (short) (int) (shortTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
              charSlot.marker = (char) (charSlot.sortKey + ((short) (short_1 + shift) ^ mask));
            }

            stringBuilder.append(charSlot.marker);
            charSlot.sortKey = charSlot.marker;
            charSlot.position++;
          }
        }

        // The caller reads the text from out[0] and interns it.
        out[0] = stringBuilder.toString();
        return;
      }

      // A throwable from any reflective call is unwrapped one level to its cause, if it has one,
      // and is then thrown without a checked wrapper through rethrow.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable0) {
      throw rethrow(throwable0);
    }
  }

  private static short[] shortTable;

  /**
   * This value, key and seedValue are combined with the long constant at most places they enter
   * index or length arithmetic; indexOffset is passed unchanged to w.
   */
  private static int indexOffset = -1218121792;

  private static int key = 851192835;

  private static int seedValue = 1254870683;

  private static byte[] byteTable = {-42, 49, -47, 22, 16, 21, 112, 76, 5, 45, 22, 9, 111, 18, 23, 106, 84, -53, 16, 20, -87,
                        -56, 109, -84, -38, 10, 100, 1, -94, -38, 6, 104, 0, 98, 29, 21, 126, -55, -51, -60, -61, -5, -60, -51, -34,
                        9, -91, -57, -58, -55, -62, 7, -114, -12, -13, -60, 35};

  /**
   * The cast to T is erased, so the original throwable is thrown as it is; the RuntimeException
   * return type lets callers write throw rethrow(t) for flow analysis, though the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
