/*
 * Holds one codeword's horizontal span, value and row, and derives a bucket number from the row
 * and the value. Most accessors advance the static counters stateA and stateB modulo 128, so every
 * instance shares and changes them. dispatch either runs computeBucket, which writes the bucket
 * field, or runs a row-number check against codeValue; checkBucket, matchesBucket and
 * checkIdentity all go through it. toString gets its separator text from decodeString, which maps
 * a char array through a table and reflectively resolved methods cached in ReflectionCache, then
 * XORs each char.
 */
package com.google.zxing.pdf417.decoder;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * <p>One PDF417 codeword: its horizontal span, its value, its row and the bucket derived from them.</p>
 */
final class Codeword {
  /**
   * Counters shared by all instances. Each write stores a sum of non-negative values reduced
   * modulo 128, so after any update they hold 0 to 127.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Table read by decodeString. When it is non-null, each entry is passed through a reflective
   * call into a fresh array before use, and this static array is left unchanged.
   */
  private static char[] lookupTable;
  /**
   * Passed through the same reflective method as the table entries to produce the modulus used for
   * row and column index arithmetic in decodeString.
   */
  private static char keyChar;
  /**
   * Counters used only by decodeString, also kept modulo 128 on each write.
   */
  private static int guardA;
  private static int guardB;

  static {
      lookupTable = new char[]{'\u520a'};
      stateA = 1;
      stateB = 0;
      keyChar = '\u67ed';
      guardA = 0;
      guardB = 1;
  }

  private final int startX;
  private final int endX;
  private final int codeValue;
  private final int row;
  /**
   * A value of -1 means no bucket has been assigned yet; computeBucket or setBucket replaces it.
   */
  private int bucket = -1;

    // The selector arguments decide between computing the bucket and checking a row number.
    public static Object dispatch(Object[] data, int hotkeyCode, int keyCode, int violationCode) {
        Object returnValue;
        int notHotkey = ~hotkeyCode;
        int neitherHotkeyNorKey = ~(notHotkey | keyCode);
        int notKey = ~keyCode;
        int notViolation = ~violationCode;
        // When this weighted bitwise expression gives any value other than 1, computeBucket runs
        // and null is returned; only a result of exactly 1 selects the row check in the else
        // branch, which returns a Boolean.
        if (hotkeyCode * 615 + keyCode * -613
                + (violationCode | neitherHotkeyNorKey | ~(notKey | hotkeyCode)) * 614
                + (neitherHotkeyNorKey | ~(notHotkey | notViolation) | ~(notViolation | keyCode)) * -1228
                + (~(hotkeyCode | notViolation | keyCode) | ~(notHotkey | notKey | notViolation)) * 614 != 1) {
            returnValue = computeBucket(data);
        } else {
            // In this branch data must hold a Codeword at index 0 and a Number at index 1, or the
            // casts and array reads throw.
            Codeword codeword = (Codeword) data[0];
            int index = ((Number) data[1]).intValue();
            int ignoredMod = 2 % 2;
            int next = stateB + 15;
            int state = next % 128;
            stateA = state;
            int ignoredParity = next % 2;
            // An index of -1 never passes. Otherwise codeValue must equal three times the index
            // modulo 3: index 7 gives 7 % 3 = 1, so only codeValue 3 passes. Java keeps the sign
            // of a negative dividend, so index -2 gives -2, and only codeValue -6 would match.
            if (index != -1 && codeword.codeValue == index % 3 * 3) {
                state += 93;
                stateB = state % 128;
                int ignoredParity1 = state % 2;
                returnValue = true;
            } else {
                returnValue = false;
            }
        }

        return returnValue;
    }

  /**
   * No range checks are made here, and bucket keeps its initial -1 until it is assigned.
   */
  Codeword(int startX, int endX, int codeValue, int row) {
    this.startX = startX;
    this.endX = endX;
    this.codeValue = codeValue;
    this.row = row;
  }

    final boolean checkBucket() {
        int ignoredMod = 2 % 2;
        int next = stateA + 75;
        stateB = next % 128;
        int ignoredParity = next % 2;
        int bucket = this.bucket;
        // Passes this codeword's own bucket as the index to check, so a bucket that was never
        // assigned (-1) makes the row-check branch return false.
        boolean result = (Boolean) dispatch(new Object[]{this, Integer.valueOf(bucket)}, 696442662, -696442661, bucket);
        int after = stateA + 95;
        stateB = after % 128;
        int ignoredParity1 = after % 2;
        return result;
    }

    private static Object computeBucket(Object[] data) {
        Codeword codeword = (Codeword) data[0];
        int ignoredMod = 2 % 2;
        int state = stateB;
        int next = state + 47;
        stateA = next % 128;
        int ignoredParity = next % 2;
        // Both divisions truncate. Row 65 and codeValue 7 give 65 / 30 = 2, times 3 is 6, plus 7 /
        // 3 = 2, so the bucket is 8. Any earlier bucket, including one from setBucket, is
        // overwritten.
        codeword.bucket = codeword.row / 30 * 3 + codeword.codeValue / 3;
        int after = state + 89;
        stateA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

  final int getWidth() {
      int ignoredMod = 2 % 2;
      int state = stateB;
      int next = state + 109;
      stateA = next % 128;
      int ignoredParity = next % 2;
      // Width is the exclusive difference of the two ends: startX 10 and endX 27 give 17. Nothing
      // checks that endX is not below startX, so the result can be negative.
      int width = endX - startX;
      int after = state + 79;
      stateA = after % 128;
      int ignoredParity1 = after % 2;
      return width;
  }

  final int getStartX() {
      int ignoredMod = 2 % 2;
      int next = stateA + 101;
      stateB = next % 128;
      if (next % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
      }
      return startX;
  }

  final int getEndX() {
      int ignoredMod = 2 % 2;
      int state = stateB;
      int next = state + 111;
      stateA = next % 128;
      int ignoredParity = next % 2;
      int endX = this.endX;
      int after = state + 71;
      stateA = after % 128;
      if (after % 2 == 0) {
          throw null;
      }
      return endX;
  }

  final int getCodeValue() {
      int ignoredMod = 2 % 2;
      int next = stateA + 77;
      int state = next % 128;
      stateB = state;
      if (next % 2 != 0) {
          throw null;
      }
      int codeValue = this.codeValue;
      state += 63;
      stateA = state % 128;
      int ignoredParity = state % 2;
      return codeValue;
  }

  final int getRow() {
      int ignoredMod = 2 % 2;
      int next = stateA + 73;
      int state = stateB = next % 128;
      int ignoredParity = next % 2;
      int row = this.row;
      int after = state + 43;
      stateA = after % 128;
      if (after % 2 == 0) {
          throw null;
      }
      return row;
  }

  final int getBucket() {
      int ignoredMod = 2 % 2;
      int state = stateA;
      int next = state + 5;
      stateB = next % 128;
      int ignoredParity = next % 2;
      // Returns -1 until computeBucket or setBucket has run for this instance.
      int bucket = this.bucket;
      int after = state + 25;
      stateB = after % 128;
      int ignoredParity1 = after % 2;
      return bucket;
  }

  final void setBucket(int bucket) {
      int ignoredMod = 2 % 2;
      int state = stateA;
      int next = state + 93;
      stateB = next % 128;
      int parity = next % 2;
      // The value is stored without a range check, and it is stored before the counter checks that
      // follow.
      this.bucket = bucket;
      if (parity != 0) {
          ((Object) null).hashCode();
          throw null;
      }
      state += 91;
      stateB = state % 128;
      if (state % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
      }
  }

  @Override
  public final String toString() {
      int ignoredMod = 2 % 2;
      // The text is the bucket, then the decoded separator, then the row.
      StringBuilder builder = new StringBuilder().append(bucket);
      char[] encoded = {'\u3650'};
      int length = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106);
      Object[] output = new Object[1];
      // decodeString has no return value; it writes its result into output[0], which is read on
      // the next line.
      decodeString(encoded, length, key, output);
      // intern returns the canonical pooled instance, so equal separator strings share one object.
      String text = builder.append(((String) output[0]).intern()).append(row).toString();
      int next = stateB + 41;
      stateA = next % 128;
      if (next % 2 == 0) {
          int ignored = 22 / 0;
      }
      return text;
  }

    /**
     * value is the input array, offset is used as the number of chars to produce, and key is
     * subtracted in the equal-pair and trailing-char paths. The result is written to output[0],
     * and any failure inside the reflective calls is rethrown with its cause unwrapped.
     */
    private static void decodeString(final char[] value, final int offset, final byte key, final Object[] output) {
        try {
            int ignoredMod = 2 % 2;
            ScanRegion region = new ScanRegion();
            char[] array = lookupTable;
            Throwable failure;
            // A successful run returns from inside this labeled block. Every break leaves failure
            // set, and the code after the block rethrows it.
            decode: {
                if (array != null) {
                    int next = guardB + 101;
                    guardA = next % 128;
                    int ignoredParity = next % 2;
                    int length = array.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char current = array[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) current};
                            // The resolved Method is cached under this integer key, so
                            // resolveClass and getMethod run only on a cache miss. invoke with a
                            // null receiver requires that the method be static.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("n", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    int after = guardB + 25;
                    guardA = after % 128;
                    int ignoredParity1 = after % 2;
                    array = decodedTable;
                }
                // keyChar is looked up under the same cache key, so it goes through the same
                // method as each table entry.
                char rawKey = keyChar;
                char modulus;
                try {
                    Object[] args = {(int) rawKey};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int metaState = KeyEvent.normalizeMetaState(0);
                        char seed = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(metaState, seed,
                                12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getMethod("n", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    modulus = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output length comes from offset, not from value.length, so value must hold
                // at least offset chars.
                char[] result = new char[offset];
                int limit;
                // With an odd length the last char is handled on its own, so the pair loop covers
                // an even count.
                if (offset % 2 != 0) {
                    int next = guardA + 119;
                    guardB = next % 128;
                    if (next % 2 == 0) {
                        limit = offset + 47;
                        result[limit] = (char) (value[limit] * key);
                    } else {
                        // For offset 5 the char at index 4 becomes value[4] - key, and pairs then
                        // cover indexes 0 to 3.
                        limit = offset - 1;
                        result[limit] = (char) (value[limit] - key);
                    }
                } else {
                    limit = offset;
                }
                if (limit > 1) {
                    int next = guardA + 7;
                    guardB = next % 128;
                    if (next % 2 == 0) {
                        region.left = 1;
                    } else {
                        region.left = 0;
                    }
                    // Each pass reads two input chars at region.left and region.left + 1 and
                    // writes the output at the same two positions.
                    while (region.left < limit) {
                        region.topEdge = value[region.left];
                        region.leftEdge = value[region.left + 1];
                        // A pair of equal chars skips the table: key is subtracted from both.
                        if (region.topEdge == region.leftEdge) {
                            result[region.left] = (char) (region.topEdge - key);
                            result[region.left + 1] = (char) (region.leftEdge - key);
                        } else {
                            int pairIndex;
                            try {
                                // The region and the modulus go into fixed slots that match the 13
                                // parameter types requested from getMethod below; changing either
                                // one breaks the lookup or the invoke.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) modulus;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) modulus;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) modulus;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) modulus;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                    char seed = (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(volumeSign, seed,
                                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("l", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                pairIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // The Integer result is compared with region.bottom, which selects one
                            // of the three ways the pair is mapped through the table.
                            if (pairIndex == region.bottom) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) modulus;
                                    args[8] = region;
                                    args[7] = (int) modulus;
                                    args[6] = (int) modulus;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) modulus;
                                    args[2] = (int) modulus;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                11 - TextUtils.indexOf("", "", 0)))
                                                .getMethod("m", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // The table is indexed in row-major order: with modulus 5, top 2
                                // and bottom 3 the index is 2 * 5 + 3 = 13.
                                int index = region.top * modulus + region.bottom;
                                result[region.left] = array[firstIndex];
                                result[region.left + 1] = array[index];
                            } else if (region.right == region.top) {
                                // Adding modulus - 1 before taking the remainder steps back by one
                                // and keeps the result non-negative: with modulus 5, depth 0
                                // becomes 4 rather than -1.
                                region.depth = (region.depth + modulus - 1) % modulus;
                                region.bottom = (region.bottom + modulus - 1) % modulus;
                                int index = region.right * modulus + region.depth;
                                int index2 = region.top * modulus + region.bottom;
                                result[region.left] = array[index];
                                result[region.left + 1] = array[index2];
                            } else {
                                // When the two rows differ, each output char takes its own row
                                // with the other char's column.
                                int index = region.right * modulus + region.bottom;
                                int index2 = region.top * modulus + region.depth;
                                result[region.left] = array[index];
                                result[region.left + 1] = array[index2];
                            }
                        }
                        // Advances by one pair; the loop ends once region.left reaches limit.
                        region.left += 2;
                    }
                }
                int next = guardA + 43;
                guardB = next % 128;
                int ignoredParity = next % 2;
                for (int j = 0; j < offset; j++) {
                    int step = guardA + 53;
                    guardB = step % 128;
                    int ignoredParity1 = step % 2;
                    // The XOR is applied to every output position, whichever path filled it:
                    // pairs, equal pairs and the trailing char.
                    result[j] ^= 0x359a;
                }
                output[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when present, letting callers see the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow unchanged rather than
            // wrapped.
            throw rethrow(thrown);
        }
    }

    final void checkIdentity() {
        // Passes this codeword alone, with its identity hash as the third selector argument; the
        // result is discarded.
        dispatch(new Object[]{this}, 795396559, -795396559, System.identityHashCode(this));
    }

    final boolean matchesBucket(int bucket) {
        // Uses the same selector constants as checkBucket but checks the value the caller supplies
        // instead of the stored bucket.
        return (Boolean) dispatch(new Object[]{this, Integer.valueOf(bucket)}, 696442662, -696442661, bucket);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
