/*
 * Packs message characters into EDIFACT codewords: each character from space to '^' becomes a
 * six-bit value, four values become three bytes, and an unlatch value ends the run. encode pulls
 * characters from the EncoderContext, buffers their six-bit values, writes codewords and asks the
 * look-ahead test whether to leave this mode. handleEOD then flushes what is left and, from its
 * try block on, signals a change to mode 0 in a finally clause. Static rotating counters are read
 * and rewritten by nearly every method, so results such as the reported mode depend on the order
 * of earlier calls across all instances. Error messages are produced at run time by decodeString
 * from integer arrays.
 */
package com.google.zxing.datamatrix.encoder;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Encodes data in EDIFACT encoding.
 *
 */
final class EdifactEncoder implements Encoder {

  /**
   * Returns 5 when rotatingState plus one is odd and 4 otherwise, and rewrites both counters, so
   * consecutive calls can return different modes.
   */
  @Override
  public final int getEncodingMode() {
    // the reported mode depends on the state of the rotating counters
    int step = rotatingState + 1;
    rotatingCounter = step % 128;
    int mode = step % 2 != 0 ? 5 : 4;
    rotatingState = (rotatingCounter + 63) % 128;
    return mode;
  }

  @Override
  public final void encode(EncoderContext context) {
    // Holds the six-bit values produced by encodeChar, not the original characters; it is flushed
    // in groups, and what is left goes to handleEOD.
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      int step = rotatingState + 67;
      rotatingCounter = step % 128;
      char c = context.getCurrentChar();
      // Unsupported characters are passed to HighLevelEncoder.illegalCharacter instead of being
      // appended.
      encodeChar(c, buffer);

      // on an odd counter the position is not advanced and five characters are awaited
      int minLength = 4;
      if (step % 2 == 0) {
        context.pos++;
      } else {
        minLength = 5;
      }

      // The buffered values are packed from index 0 by encodeToCodewords; for example, values 1,
      // 2, 3, 4 give codewords 4, 32, 196.
      if (buffer.length() >= minLength) {
        int next = rotatingCounter + 5;
        rotatingState = next % 128;
        context.writeCodewords(encodeToCodewords(buffer, 0));
        // The parity of the updated counter decides whether only the value at index 1 or the first
        // four values are removed after writing.
        if (next % 2 == 0) {
          buffer.delete(1, 2);
        } else {
          buffer.delete(0, 4);
        }

        String message = context.getMessage();
        int pos = context.pos;
        int encodingMode = getEncodingMode();
        // Each getEncodingMode call advances the counters, so the value passed to lookAheadTest
        // and the value it is compared with come from two separate calls.
        if (HighLevelEncoder.lookAheadTest(message, pos, encodingMode) != getEncodingMode()) {
          context.signalEncoderChange(0); // back to ASCII
          break;
        }
      }
    }
    // Value 31 is appended as a six-bit unlatch so that it is packed together with whatever
    // remains; handleEOD treats a buffer of length one as holding only this value.
    buffer.append((char) 31); //Unlatch
    handleEOD(context, buffer);
  }

  /**
   * Writes the characters left in the buffer and switches back to ASCII.
   *
   * @param context the encoder context
   * @param buffer  the buffer with the remaining encoded characters
   */
  private static void handleEOD(EncoderContext context, CharSequence buffer) {
    int step = rotatingCounter + 119;
    rotatingState = step % 128;
    // rest counts the unlatch too, so a value of one means no data characters remain.
    int rest = buffer.length();
    if (step % 2 == 0) {
      int unreachable = 91 / 0; // always throws ArithmeticException
    }
    try {
      // For an empty buffer this returns at once, and the finally clause still signals mode 0.
      if (rest == 0) {
        return;
      }
      // A lone unlatch is dropped when the message is exhausted and at most two codewords of
      // capacity remain after the symbol info is refreshed for the current codeword count.
      if (rest == 1) {
        context.updateSymbolInfo();
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        int remaining = context.getRemainingCharacters();
        if (remaining == 0 && available <= 2) {
          step = rotatingState + 25;
          rotatingCounter = step % 128;
          return; //No unlatch
        }
      }

      // More than four buffered values cannot fit in one three-byte group, so this case raises an
      // IllegalStateException whose text comes from decodeString.
      if (rest > 4) {
        Object[] message = new Object[1];
        decodeString(new int[]{2109480954, 937884853, -106070568, 2022778856, 589350051, -976822641,
            -384659900, 1102942578, -1025486103, -464559554, 631010782, -1307888863},
            (ViewConfiguration.getFadingEdgeLength() >> 16) + 23, message);
        throw new IllegalStateException(((String) message[0]).intern());
      }
      // restChars excludes the unlatch, while encoded packs every buffered value; for example, two
      // data values plus the unlatch give three codewords.
      int restChars = rest - 1;
      String encoded = encodeToCodewords(buffer, 0);
      boolean endOfSymbolReached = !context.hasMoreCharacters();
      boolean restInAscii = false;
      // When input is exhausted, the counter parity picks a threshold of four or two, and leftover
      // counts up to it are marked for re-encoding in ASCII.
      if (endOfSymbolReached) {
        int next = rotatingState + 103;
        rotatingCounter = next % 128;
        restInAscii = next % 2 != 0 ? restChars <= 4 : restChars <= 2;
      }

      // For up to two leftover characters, the symbol is sized as if each took one codeword; if
      // three or more codewords still fit, the packed group is written after resizing for its real
      // length.
      if (restChars <= 2) {
        context.updateSymbolInfo(context.getCodewordCount() + restChars);
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        if (available >= 3) {
          context.updateSymbolInfo(context.getCodewordCount() + encoded.length());
          context.writeCodewords(encoded);
          return;
        }
      }

      // Rewinding pos by restChars hands those characters back to the ASCII encoder, and
      // resetSymbolInfo discards the sizing done above; otherwise the packed group is written as
      // is.
      if (restInAscii) {
        context.resetSymbolInfo();
        context.pos -= restChars;
      } else {
        context.writeCodewords(encoded);
      }
    } finally {
      // Runs on every exit from the try block, including the early returns and the thrown
      // exception.
      context.signalEncoderChange(0);
    }
  }

  /**
   * Characters from space to '?' are appended unchanged, and characters from '@' to '^' lose 64,
   * so both ranges fit in six bits: '0' stays 48 and 'A' becomes 1.
   */
  private static void encodeChar(char c, StringBuilder sb) {
    if (c >= ' ') {
      int step = (rotatingCounter + 55) % 128;
      rotatingState = step;
      if (c <= '?') {
        rotatingCounter = (step + 77) % 128;
        sb.append(c);
        return;
      }
    }
    if (c >= '@' && c <= '^') {
      rotatingState = (rotatingCounter + 69) % 128;
      sb.append((char) (c - 64));
    } else {
      HighLevelEncoder.illegalCharacter(c);
    }
  }

  /**
   * Precondition: a non-empty buffer, because an empty one raises IllegalStateException. A missing
   * second, third or fourth value counts as zero.
   */
  private static String encodeToCodewords(CharSequence sb, int startPos) {
    int step = rotatingState + 29;
    rotatingCounter = step % 128;
    int len = sb.length();
    if (step % 2 != 0) {
      int unreachable = 29 / 0; // always throws ArithmeticException
    }
    if (len == 0) {
      Object[] message = new Object[1];
      decodeString(new int[]{76265456, -2098866595, -637727095, -1204029854, -667945356, -266759414, 1942166138,
          -1802739575, 589350051, -976822641, 580506724, -2020521840, -1347610010, -1492791927, 2047283176,
          874379188}, (ViewConfiguration.getLongPressTimeout() >> 16) + 31, message);
      throw new IllegalStateException(((String) message[0]).intern());
    }
    char c1 = sb.charAt(0);
    char c2 = len >= 2 ? sb.charAt(1) : 0;
    char c3 = 0;
    if (len >= 3) {
      c3 = sb.charAt(2);
      rotatingState = (rotatingCounter + 13) % 128;
    }
    char c4 = 0;
    if (len >= 4) {
      c4 = sb.charAt(3);
      rotatingState = (rotatingCounter + 115) % 128;
    }

    // Four six-bit values fill 24 bits with c1 in the top six, and the three bytes are then cut
    // out from high to low.
    int v = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
    char cw1 = (char) ((v >> 16) & 255);
    char cw2 = (char) ((v >> 8) & 255);
    char cw3 = (char) (v & 255);
    StringBuilder res = new StringBuilder(3);
    res.append(cw1);
    // A buffer of one, two or three values yields that many bytes, and one of four values yields
    // three bytes.
    if (len >= 2) {
      res.append(cw2);
    }
    if (len >= 3) {
      res.append(cw3);
      rotatingCounter = (rotatingState + 99) % 128;
    }
    return res.toString();
  }

    /**
     * Shared mutable counters kept in 0..127 by the modulo steps; scratchIndex and scratchCounter
     * are used by decodeString, and the other two by the encoder methods.
     */
    private static int scratchIndex = 1, scratchCounter = 0, rotatingState = 1, rotatingCounter = 0;
    /**
     * Key material for decodeString; its 18 entries cover the 16 round subkeys plus subkeys[16]
     * and subkeys[17] used after the rounds.
     */
    private static int encodedTable[] = {471956124, 1543771583, 1402115953, -776028508, 1005547245, -16199883,
            -351484832, 1627147638, 1228670745, 103136447, -1417831645, 860916310, 348553275, 1288526920,
            -2066571934, 962368013, -918941426, 1745336740};

    /**
     * Decodes an encoded message with the block cipher keyed by {@code encodedTable} and stores the
     * first {@code length} characters in {@code strReference[0]}.
     */
    private static void decodeString(int[] encoded, int length, Object[] strReference) {
        BlowfishBlock block = new BlowfishBlock();
        char[] halves = new char[4];
        // Each input int yields two 16-bit chars, so decoded is twice as long as encoded, and the
        // final String keeps only the first length chars.
        char[] decoded = new char[encoded.length * 2];

        // the first pass only determines the size of the subkey array
        int[] table = EdifactEncoder.encodedTable;
        if (table != null) {
            int[] unpacked = new int[table.length];
            for (int i = 0; i < table.length; i++) {
                int step = scratchCounter + 73;
                scratchIndex = step % 128;
                int entry = table[i];
                int value;
                try {
                    // The reflected method "z" is looked up once, cached in ReflectionCache.cache
                    // under a fixed integer key, and applied to each table entry.
                    Object method = ReflectionCache.cache.get(-61402054);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.resolveClass(
                                1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("z", int.class);
                        ReflectionCache.cache.put(-61402054, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{entry});
                } catch (Throwable t) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // unwrapped when present and rethrown unchecked through rethrow.
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                unpacked[i] = value;
            }
            table = unpacked;
        }
        int[] subkeys = new int[table.length];

        int[] source = EdifactEncoder.encodedTable;
        if (source != null) {
            int[] unpacked = new int[source.length];
            for (int i = 0; i < source.length; i++) {
                int entry = source[i];
                int value;
                try {
                    Object method = ReflectionCache.cache.get(-61402054);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.resolveClass(
                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) (android.os.Process.getGidForName("") + 54146),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11)).getMethod("z", int.class);
                        ReflectionCache.cache.put(-61402054, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{entry});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                unpacked[i] = value;
            }
            source = unpacked;
        }
        // Copies table.length entries from the second unpacked copy into subkeys, so both passes
        // must produce arrays of the same length.
        System.arraycopy(source, 0, subkeys, 0, table.length);

        block.position = 0;
        // the position is advanced by the "H" call at the end of each block
        while (block.position < encoded.length) {
            int blockStep = scratchCounter + 89;
            scratchIndex = blockStep % 128;
            // Two consecutive ints form one 64-bit block, split into left and right 32-bit halves
            // rebuilt from their 16-bit pieces.
            halves[0] = (char) (encoded[block.position] >> 16);
            halves[1] = (char) encoded[block.position];
            halves[2] = (char) (encoded[block.position + 1] >> 16);
            halves[3] = (char) encoded[block.position + 1];
            block.blockLeft = (halves[0] << 16) + halves[1];
            block.blockRight = (halves[2] << 16) + halves[3];
            // Reversing subkeys before the rounds and again after the block restores their order
            // for the next block.
            BlowfishBlock.reverseArray(subkeys);

            for (int round = 0; round < 16; ) {
                int step = scratchIndex + 87;
                scratchCounter = step % 128;
                // Each round XORs the left half with the round subkey and mixes it with
                // feistelRound; the reflected "D" then gives the new right half while the old
                // right half moves left.
                block.blockLeft ^= subkeys[round];
                int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                int next;
                try {
                    Object method = ReflectionCache.cache.get(2048236320);
                    if (method == null) {
                        Object owner;
                        if (step % 2 != 0) {
                            int tidBits = android.os.Process.myTid() >> 22;
                            char seed = (char) (TextUtils.getOffsetBefore("", 0) + 54145);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            owner = ReflectionCache.resolveClass(tidBits, seed,
                                    12 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                        } else {
                            owner = ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                    (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    11 - KeyEvent.getDeadChar(0, 0));
                        }
                        method = ((Class<?>) owner).getMethod("D", Object.class, int.class, Object.class,
                                Object.class);
                        ReflectionCache.cache.put(2048236320, method);
                    }
                    next = (Integer) ((Method) method).invoke(null, new Object[]{block, mixed, block, block});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                block.blockLeft = block.blockRight;
                block.blockRight = next;
                // an odd counter ends the rounds early
                round += step % 2 != 0 ? 100 : 1;
            }

            // After the rounds, the halves are swapped back and combined by XOR with subkeys 16
            // and 17.
            int swap = block.blockLeft;
            block.blockLeft = block.blockRight;
            block.blockRight = swap;
            block.blockRight ^= subkeys[16];
            block.blockLeft ^= subkeys[17];

            // Unsigned shifts split each half into two 16-bit chars, which are stored from index
            // position*2 onward.
            halves[0] = (char) (block.blockLeft >>> 16);
            halves[1] = (char) block.blockLeft;
            halves[2] = (char) (block.blockRight >>> 16);
            halves[3] = (char) block.blockRight;

            BlowfishBlock.reverseArray(subkeys);

            decoded[block.position * 2] = halves[0];
            decoded[block.position * 2 + 1] = halves[1];
            decoded[block.position * 2 + 2] = halves[2];
            decoded[block.position * 2 + 3] = halves[3];

            // The reflected "H" is cached like the other methods and receives the block; the loop
            // ends only when the block position reaches encoded.length.
            try {
                Object method = ReflectionCache.cache.get(-1011381575);
                if (method == null) {
                    int group = ExpandableListView.getPackedPositionGroup(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class<?>) ReflectionCache.resolveClass(group,
                            (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                            .getMethod("H", Object.class, Object.class);
                    ReflectionCache.cache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, new Object[]{block, block});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
        }

        strReference[0] = new String(decoded, 0, length);
    }

    /**
     * The cast to the inferred type parameter lets any Throwable, checked or not, be thrown
     * without a throws clause. It never returns, and callers write throw rethrow(...) only so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
