/*
 * Stores items of a ByteSource2 type as one byte each in NativeArray3 storage, and rebuilds them
 * by calling a constructor that takes that byte. write takes each byte from nextByte; fillArray
 * feeds it back through the stored constructor, which comes from NativeBridge2.getByteConstructor
 * unless one is passed in. Null items and a missing constructor throw NullPointerException with a
 * message that decode builds pair by pair from a grid of characters. The static counters are
 * shared by all instances and calls.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EnumArray<E extends ByteSource2> extends NativeArray3<E> {
   private static int decodeState;
   private static int decodeSeed = 1;
   private static int branchState;
   private static int branchSeed = 1;
   private static char[] alphabet = {};
   /**
    * Mapped by the same reflected method as the alphabet chars; the mapped value is the grid width
    * that decode uses for its row and column arithmetic.
    */
   private static char gridKey = '\u67e9';
   /**
    * Used by fillArray to build each item from its stored byte; the three-argument constructor
    * assigns it only when it is non-null and throws otherwise.
    */
   private Constructor<E> constructor;

   /**
    * A null items array gives zero elements and skips write.
    */
   public EnumArray(Class<E> type, E[] items) {
      this(type, lengthOf(items));
      if (items != null) {
         write(items);
         int next = branchSeed + 49;
         branchState = next % 128;
         if (next % 2 == 0) {
            int unused = 2 % 2;
         }
      }
   }

   /**
    * Static so it can run inside this(...); it returns 0 for a null array.
    */
   private static <E extends ByteSource2> int lengthOf(E[] items) {
      int length;
      if (items != null) {
         int next = branchSeed + 113;
         branchState = next % 128;
         if (next % 2 != 0) {
            int unusedLength = items.length;
            throw null;
         }
         length = items.length;
      } else {
         int unused = 2 % 2;
         length = 0;
      }
      return length;
   }

   // Stores one byte per item.
   private void write(E[] items) {
      int unused = 2 % 2;
      int length = items.length;
      int next = branchSeed + 69;
      branchState = next % 128;
      int parity = next % 2;
      long offset = 0L;
      int index = 0;
      while (index < length) {
         int step = branchState + 71;
         int state = step % 128;
         branchSeed = state;
         int stepParity = step % 2;
         ByteSource2 item = items[index];
         if (item != null) {
            state += 67;
            branchState = state % 128;
            if (state % 2 != 0) {
               setByte(offset, item.nextByte());
               index += 67;
               continue;
            }
            // Item i goes to byte offset i, so a three-item array fills offsets 0, 1 and 2.
            setByte(offset, item.nextByte());
            offset += 1L;
            index++;
            continue;
         }
         // A null item ends the write: earlier bytes are already stored, and the
         // NullPointerException message comes from decode.
         char[] encoded = {};
         int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30;
         byte shift = (byte) (62 - (ViewConfiguration.getFadingEdgeLength() >> 16));
         Object[] result = new Object[1];
         decode(encoded, size, shift, result);
         String message = ((String) result[0]).intern();
         throw new NullPointerException(message);
      }
   }

   /**
    * Reads byte i at offset i and hands it to constructor.newInstance; target must be an array of
    * the element type with at least count slots.
    */
   @Override
   protected final void fillArray(int count, Object[] target) {
      try {
         int unused = 2 % 2;
         int next = branchSeed + 47;
         branchState = next % 128;
         int parity = next % 2;
         ByteSource2[] items = (ByteSource2[]) target;
         int index = 0;
         while (index < count) {
            byte value = getByte(index);
            Throwable error;
            try {
               items[index] = constructor.newInstance(value);
               index++;
               continue;
            } catch (InstantiationException e) {
               try {
                  // Each reflective failure is wrapped in a RuntimeException created by reflection
                  // and caught at once; because the wrapper's cause is the original exception, the
                  // unwrap below rethrows the original InstantiationException,
                  // IllegalAccessException or InvocationTargetException.
                  Object[] args = {e};
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                        .newInstance(args);
               } catch (Throwable wrapped) {
                  error = wrapped;
               }
            } catch (IllegalAccessException e) {
               try {
                  Object[] args = {e};
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                        .newInstance(args);
               } catch (Throwable wrapped) {
                  error = wrapped;
               }
            } catch (InvocationTargetException e) {
               try {
                  Object[] args = {e};
                  throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class)
                        .newInstance(args);
               } catch (Throwable wrapped) {
                  error = wrapped;
               }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         int after = branchSeed + 23;
         branchState = after % 128;
         if (after % 2 != 0) {
            int zero = 54 / 0;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Looks up the byte constructor from the element class; a null result reaches the null check in
    * the three-argument constructor.
    */
   public EnumArray(Class<E> type, int count) {
      this(type, count, NativeBridge2.getByteConstructor(type));
   }

   public EnumArray(Class<E> type, int count, Constructor<E> constructor) {
      super(type, count, 1);
      if (constructor != null) {
         this.constructor = constructor;
         int next = branchState + 53;
         branchSeed = next % 128;
         if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return;
      }
      // With no constructor, fillArray could rebuild no item, so construction fails here with a
      // message built by decode.
      char[] encoded = {};
      int size = -16777205 - Color.rgb(0, 0, 0);
      byte shift = (byte) (android.os.Process.getGidForName("") + 101);
      Object[] result = new Object[1];
      decode(encoded, size, shift, result);
      String message = ((String) result[0]).intern();
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string pair by pair against a character grid built from the alphabet.
   private static void decode(char[] encoded, int length, byte shift, Object[] result) {
      try {
         int unused = 2 % 2;
         PairCursor cursor = new PairCursor();
         // When alphabet is non-null, each of its chars first goes through the reflected one-int
         // method, and the mapped chars form the grid table; a null alphabet skips this mapping.
         char[] table = alphabet;
         Throwable error;
         decoding: {
            if (table != null) {
               int next = decodeSeed + 109;
               decodeState = next % 128;
               int size;
               char[] mapped;
               if (next % 2 != 0) {
                  size = table.length;
                  mapped = new char[size];
               } else {
                  size = table.length;
                  mapped = new char[size];
               }
               for (int index = 0; index < size; index++) {
                  char ch = table[index];
                  char value;
                  try {
                     Object[] args = {(int) ch};
                     Object method = ReflectionCache.cache.get(-61759546);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                              (char) (54145 - View.getDefaultSize(0, 0)),
                              11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break decoding;
                  }
                  mapped[index] = value;
               }
               table = mapped;
            }
            // The grid key goes through the same method to give width; the cell at row r and
            // column c is table[r * width + c].
            char key = gridKey;
            char width;
            try {
               Object[] args = {(int) key};
               Object method = ReflectionCache.cache.get(-61759546);
               if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                  ReflectionCache.cache.put(-61759546, method);
               }
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break decoding;
            }
            char[] chars = new char[length];
            int pairs;
            // With an odd length the last char has no partner and is only reduced by shift; length
            // 7 leaves indices 0 to 5 as three pairs and index 6 alone.
            if (length % 2 != 0) {
               pairs = length - 1;
               chars[pairs] = (char) (encoded[pairs] - shift);
            } else {
               pairs = length;
            }
            if (pairs > 1) {
               int step = decodeState + 3;
               decodeSeed = step % 128;
               int stepParity = step % 2;
               cursor.index = 0;
               while (cursor.index < pairs) {
                  int loop = decodeState + 25;
                  decodeSeed = loop % 128;
                  int loopParity = loop % 2;
                  cursor.first = encoded[cursor.index];
                  cursor.second = encoded[cursor.index + 1];
                  // Two equal encoded chars are not looked up in the grid; each is only reduced by
                  // shift.
                  if (cursor.first == cursor.second) {
                     int same = decodeState + 73;
                     decodeSeed = same % 128;
                     int sameParity = same % 2;
                     chars[cursor.index] = (char) (cursor.first - shift);
                     chars[cursor.index + 1] = (char) (cursor.second - shift);
                  } else {
                     int firstColumn;
                     // This reflected call receives the cursor and width and returns the first
                     // char's column; the cursor's row and column fields read next are set nowhere
                     // in this method, so they come from these helper calls.
                     try {
                        Object[] args = new Object[13];
                        args[12] = cursor;
                        args[11] = (int) width;
                        args[10] = cursor;
                        args[9] = cursor;
                        args[8] = (int) width;
                        args[7] = cursor;
                        args[6] = cursor;
                        args[5] = (int) width;
                        args[4] = cursor;
                        args[3] = cursor;
                        args[2] = (int) width;
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(1683327277);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                 (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                 10 - TextUtils.lastIndexOf("", '0', 0)))
                                 .getMethod("", Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class);
                           ReflectionCache.cache.put(1683327277, method);
                        }
                        firstColumn = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break decoding;
                     }
                     // Three cases follow, chosen by grid position: same column, same row, or
                     // neither. In the same-column case the first cell comes from another
                     // reflected call and the second is computed from secondRow and secondCol.
                     if (firstColumn == cursor.secondCol) {
                        int column = decodeSeed + 1;
                        decodeState = column % 128;
                        int columnParity = column % 2;
                        int cell;
                        try {
                           Object[] args = new Object[11];
                           args[10] = cursor;
                           args[9] = (int) width;
                           args[8] = cursor;
                           args[7] = (int) width;
                           args[6] = (int) width;
                           args[5] = cursor;
                           args[4] = cursor;
                           args[3] = (int) width;
                           args[2] = (int) width;
                           args[1] = cursor;
                           args[0] = cursor;
                           Object method = ReflectionCache.cache.get(2135900775);
                           if (method == null) {
                              int trimmedLength = TextUtils.getTrimmedLength("");
                              char ch = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                              long uptimeMillis = SystemClock.uptimeMillis();
                              method = ((Class) ReflectionCache.loadClass(trimmedLength, ch,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class);
                              ReflectionCache.cache.put(2135900775, method);
                           }
                           cell = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                           error = e;
                           break decoding;
                        }
                        int secondCell = cursor.secondRow * width + cursor.secondCol;
                        chars[cursor.index] = table[cell];
                        chars[cursor.index + 1] = table[secondCell];
                     } else if (cursor.firstRow == cursor.secondRow) {
                        cursor.firstCol = (cursor.firstCol + width - 1) % width;
                        cursor.secondCol = (cursor.secondCol + width - 1) % width;
                        int first = cursor.firstRow * width + cursor.firstCol;
                        int second = cursor.secondRow * width + cursor.secondCol;
                        chars[cursor.index] = table[first];
                        chars[cursor.index + 1] = table[second];
                        int after = decodeSeed + 123;
                        decodeState = after % 128;
                        if (after % 2 != 0) {
                           int ignored = 4 / 2;
                        }
                     } else {
                        int first = cursor.firstRow * width + cursor.secondCol;
                        int second = cursor.secondRow * width + cursor.firstCol;
                        chars[cursor.index] = table[first];
                        chars[cursor.index + 1] = table[second];
                     }
                  }
                  cursor.index += 2;
               }
            }
            // The same fixed XOR mask is applied to every output char, the unpaired last one
            // included, before the string is built.
            for (int index = 0; index < length; index++) {
               chars[index] ^= 0x359a;
            }
            result[0] = new String(chars);
            return;
         }
         // Reached only by break decoding after a reflected call fails; a wrapped cause, as from
         // Method.invoke, is thrown in place of its wrapper.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // Passes the throwable through rethrow so checked exceptions leave without a throws
         // clause.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
