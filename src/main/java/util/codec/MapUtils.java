/*
 * Provides getRequired, a map lookup that fails with NoSuchElementException when the key is
 * absent, and lets a DefaultMap supply its own value instead. The error message is the key placed
 * between a prefix and a suffix, which decodeChars rebuilds from slices of the encodedChars table.
 * decodeChars passes each table char through a reflected method, copies a slice, optionally chains
 * each char with the one output before it, then rotates, reverses and shifts the slice. The static
 * step counters are shared by all calls and kept modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.NoSuchElementException;

class MapUtils {
   /**
    * stepA/stepB and rotation/rotationIndex are shared step counters, each updated as another plus
    * a constant, modulo 128.
    */
   private static int stepA;
   private static int stepB = 1;
   private static int rotationIndex;
   private static int rotation = 1;
   /**
    * 27 entries: the prefix slice (start 0, length 4) and the suffix slice (start 4, length 23)
    * together cover the table exactly.
    */
   private static char[] encodedChars = {'\ua81c', '\ua80c', '\ua875', '\ua856', '\ua800', '\ua84a', '\ua857', '\ua852', '\ua87f',
         '\ua870', '\ua857', '\ua87d', '\ua81e', '\ua876', '\ua851', '\ua85e', '\ua87f', '\ua87b', '\ua85f',
         '\ua857', '\ua873', '\ua87e', '\ua852', '\ua87d', '\ua87a', '\ua853', '\ua852'};

   /**
    * Returns the value mapped to {@code key}; throws {@link NoSuchElementException} if the key is absent.
    */
   public static final <K, V> V getRequired(Map<K, ? extends V> m, K key) {
      // A null map is rejected before any lookup or DefaultMap check.
      Preconditions2.requireNonNull(m, "");
      // For a DefaultMap the key is ignored and defaultValue is returned, even if the map holds a
      // different value for that key.
      if (m instanceof DefaultMap) {
         int step = rotation + 33;
         rotationIndex = step % 128;
         return (V) ((DefaultMap) m).defaultValue();
      }

      // get alone cannot tell a stored null from a missing key, so containsKey is asked only when
      // get returns null; a key mapped to null returns null instead of throwing.
      V v = m.get(key);
      if (v == null) {
         int step = rotationIndex + 81;
         rotation = step % 128;
         if (!m.containsKey(key)) {
            // Layout slots are start, length, shift flag and rotation, so this takes 4 chars from
            // position 0, rotates them by 1 and applies no shift.
            int[] prefixLayout = {0, 4, 0, 1};
            byte[] prefixMask = {1, 1, 1, 0};
            Object[] prefixResult = new Object[1];
            decodeChars(prefixLayout, prefixMask, true, prefixResult);
            String prefix = ((String) prefixResult[0]).intern();
            // StringBuilder.append turns the key into text with String.valueOf, so a null key
            // shows up in the message as "null".
            StringBuilder builder = new StringBuilder(prefix).append(key);
            // Takes 23 chars from position 4 and rotates them by 8; the mask has one entry for
            // each of those chars.
            int[] suffixLayout = {4, 23, 0, 8};
            byte[] suffixMask = {1, 0, 0, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1};
            Object[] suffixResult = new Object[1];
            decodeChars(suffixLayout, suffixMask, true, suffixResult);
            String message = builder.append(((String) suffixResult[0]).intern()).toString();
            throw new NoSuchElementException(message);
         }
      }

      return v;
   }

   /**
    * Decodes a slice of the encoded character table described by {@code layout}
    * (start, length, shift flag, rotation) and stores the string in {@code result[0]}.
    */
   private static void decodeChars(int[] layout, byte[] mask, boolean reverse, Object[] result) {
      // Steps run in a fixed order: decode the table, copy the slice, apply the mask chain,
      // rotate, reverse, shift; changing the order changes the resulting text.
      try {
         // The same counter object is passed to the reflected "B" method, which is the only thing
         // that advances it in the mask loop.
         Counter cursor = new Counter();
         int start = layout[0];
         int length = layout[1];
         int shiftFlag = layout[2];
         int rotateBy = layout[3];
         char[] table = encodedChars;
         Throwable failure;
         decode: {
            if (table != null) {
               int tableLength = table.length;
               char[] decodedTable = new char[tableLength];
               // Every table char goes through the reflected "x" method into a new array, leaving
               // encodedChars unchanged for the next call.
               for (int index = 0; index < tableLength; index++) {
                  char encoded = table[index];
                  char plain;
                  try {
                     Object[] args = {(int) encoded};
                     Object method = ReflectionCache.methodCache.get(-61461636);
                     if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0),
                              (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                              11 - TextUtils.indexOf("", "", 0, 0))).getMethod("x", int.class);
                        ReflectionCache.methodCache.put(-61461636, method);
                     }
                     plain = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  decodedTable[index] = plain;
               }
               table = decodedTable;
            }
            char[] chars = new char[length];
            // start + length must not exceed the table length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (mask != null) {
               char[] masked = new char[length];
               cursor.index = 0;
               // The first char is chained with '\0' because it has no earlier output char.
               char previous = '\0';
               while (cursor.index < length) {
                  int step = stepB + 93;
                  stepA = step % 128;
                  // The parity of the step counter decides whether a mask value of 0 or of 1 sends
                  // the char to method "C"; the other value sends it to "A".
                  if (step % 2 != 0 ? mask[cursor.index] == 0 : mask[cursor.index] == 1) {
                     int position = cursor.index;
                     char current = chars[cursor.index];
                     char plain;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(-1142011468);
                        if (method == null) {
                           int first = android.os.Process.getGidForName("") + 1;
                           long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                           method = ((Class) ReflectionCache.resolveClass(first,
                                 (char) (54146 - (currentThreadTimeMillis < -1L ? -1
                                 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                 11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                 .getMethod("C", int.class, int.class);
                           ReflectionCache.methodCache.put(-1142011468, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     masked[position] = plain;
                  } else {
                     int position = cursor.index;
                     char current = chars[cursor.index];
                     char plain;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(1377948466);
                        if (method == null) {
                           method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                 (char) (Color.rgb(0, 0, 0) + 16831361),
                                 (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                 .getMethod("A", int.class, int.class);
                           ReflectionCache.methodCache.put(1377948466, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     masked[position] = plain;
                  }
                  // The output char, not the input char, becomes the previous value, so each
                  // result depends on everything decoded before it.
                  previous = masked[cursor.index];
                  // cursor.index is not incremented in this loop, so it only moves on through the
                  // reflected "B" call that receives the cursor.
                  try {
                     Object[] args = {cursor, cursor};
                     Object method = ReflectionCache.methodCache.get(2012645555);
                     if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int first = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                        char lookupKey = (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask());
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(first, lookupKey,
                              (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                              .getMethod("B", Object.class, Object.class);
                        ReflectionCache.methodCache.put(2012645555, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
               }
               int step = stepB + 35;
               stepA = step % 128;
               chars = masked;
            }
            if (rotateBy > 0) {
               int step = stepA + 81;
               stepB = step % 128;
               if (step % 2 == 0) {
                  char[] copy = new char[length];
                  System.arraycopy(chars, 1, copy, 1, length);
                  System.arraycopy(copy, 1, chars, length << rotateBy, rotateBy);
                  System.arraycopy(copy, rotateBy, chars, 0, length >> rotateBy);
               } else {
                  // Rotates left by rotateBy: with length 4 and rotateBy 1, "abcd" becomes "bcda",
                  // as the first rotateBy chars move to the end.
                  char[] copy = new char[length];
                  System.arraycopy(chars, 0, copy, 0, length);
                  int split = length - rotateBy;
                  System.arraycopy(copy, 0, chars, split, rotateBy);
                  System.arraycopy(copy, rotateBy, chars, 0, split);
               }
            }
            // Reversal comes after rotation, so the prefix "abcd" from the example above would end
            // as "adcb".
            if (reverse) {
               char[] reversed = new char[length];
               cursor.index = 0;
               while (cursor.index < length) {
                  int step = stepA + 115;
                  stepB = step % 128;
                  reversed[cursor.index] = chars[length - cursor.index - 1];
                  cursor.index++;
               }
               chars = reversed;
            }
            // layout[2] is both the flag and the amount subtracted; both callers pass 0, so no
            // shift is applied to their text.
            if (shiftFlag > 0) {
               cursor.index = 0;
               while (cursor.index < length) {
                  chars[cursor.index] = (char) (chars[cursor.index] - layout[2]);
                  cursor.index++;
               }
            }
            result[0] = new String(chars);
            return;
         }
         // Method.invoke wraps failures of the target in InvocationTargetException, so the cause
         // is rethrown when present.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow lets any Throwable escape without a throws clause; the throw keyword only
         // satisfies the compiler.
         throw rethrow(thrown);
      }
   }

   /**
    * All behavior is static, so an instance holds no state of its own.
    */
   public MapUtils() {
   }

   /**
    * The unchecked cast to T hides checked throwables from the compiler; this method never returns
    * normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
