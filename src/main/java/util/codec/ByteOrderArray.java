/*
 * Packs a ByteOrder array into NativeArray3 storage as 4-byte integer codes, and rebuilds
 * ByteOrder values from those codes in fillArray. The array constructor sizes storage through
 * lengthOf, lets the int constructor allocate it, and only then calls write, so setInt always runs
 * on allocated storage. A null element is reported with a NullPointerException whose message
 * decode assembles from character arithmetic, reflected methods cached in ReflectionCache, an
 * optional rotation and an optional reversal. The static counters are shared by all instances and
 * calls.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteOrder;

public final class ByteOrderArray extends NativeArray3<ByteOrder> {
   private static int decodeState;
   private static int decodeSeed = 1;
   /**
    * Passed with every shifted char to the reflected method in decode, so each message decode
    * builds depends on it.
    */
   private static int charKey = 1202472504;
   private static int branchState = 1;
   private static int branchSeed;

   /**
    * A null array yields zero elements and skips write, so the result is an empty instance rather
    * than an error.
    */
   public ByteOrderArray(ByteOrder[] orders) {
      this(lengthOf(orders));
      if (orders != null) {
         write(orders);
         int unused = 2 % 2;
      }
      int next = branchSeed + 51;
      branchState = next % 128;
      if (next % 2 == 0) {
         int unused = 9 / 0;
      }
   }

   /**
    * Static because it runs inside the this(...) call, before the instance exists; it returns 0
    * for null so the int constructor never sees a null array.
    */
   private static int lengthOf(ByteOrder[] orders) {
      int length;
      if (orders != null) {
         length = orders.length;
         int next = branchSeed + 109;
         branchState = next % 128;
         int parity = next % 2;
         int unused = 2 % 2;
      } else {
         length = 0;
      }
      return length;
   }

   // Stores each order as an int: 0 for little endian, 1 for big endian.
   private void write(ByteOrder[] orders) {
      int unused = 2 % 2;
      int length = orders.length;
      long offset = 0L;
      int index = 0;
      // offset and index advance together, so element i lands at byte offset 4*i; for three orders
      // the ints sit at offsets 0, 4 and 8.
      while (index < length) {
         ByteOrder order = orders[index];
         int token = NativeByteOrder.marker;
         int value = 1;
         if (order != null) {
            int next = branchSeed + 51;
            branchState = next % 128;
            int parity = next % 2;
            if (order == ByteOrder.LITTLE_ENDIAN) {
               int step = branchSeed + 109;
               branchState = step % 128;
               if (step % 2 != 0) {
                  value = 0;
               }
            } else if (order != ByteOrder.BIG_ENDIAN) {
               throw new UnsupportedOperationException();
            }
            setInt(offset, value);
            offset += 4L;
            index++;
            int after = branchState + 49;
            branchSeed = after % 128;
            int afterParity = after % 2;
            continue;
         }
         // A null element stops the loop here: entries before it are already stored, and the
         // NullPointerException carries the message decode places in result[0].
         char[] encoded = {};
         int base = 246 - (android.os.Process.myPid() >> 22);
         int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
         int count = 4 - (byte) KeyEvent.getModifierMetaStateMask();
         Object[] result = new Object[1];
         decode(encoded, base, rotation, true, count, result);
         String message = ((String) result[0]).intern();
         throw new NullPointerException(message);
      }
   }

   /**
    * Inverse of write: slot i is read at byte offset i << 2, so index 2 reads offset 8; 0 becomes
    * LITTLE_ENDIAN, 1 becomes BIG_ENDIAN, and any other value throws
    * UnsupportedOperationException.
    */
   @Override
   protected final void fillArray(int count, Object[] target) {
      int unused = 2 % 2;
      int next = branchSeed + 35;
      branchState = next % 128;
      int parity = next % 2;
      // The caller must pass a ByteOrder[] with room for count entries; another array type fails
      // this cast and a shorter one fails on the store below.
      ByteOrder[] orders = (ByteOrder[]) target;
      int index = 0;
      while (index < count) {
         int value = getInt(index << 2);
         int token = NativeByteOrder.marker;
         ByteOrder order;
         if (value != 0) {
            int step = branchState + 23;
            branchSeed = step % 128;
            int stepParity = step % 2;
            if (value != 1) {
               throw new UnsupportedOperationException();
            }
            order = ByteOrder.BIG_ENDIAN;
         } else {
            order = ByteOrder.LITTLE_ENDIAN;
            int step = branchState + 95;
            branchSeed = step % 128;
            int stepParity = step % 2;
         }
         orders[index] = order;
         index++;
         int after = branchState + 105;
         branchSeed = after % 128;
         int afterParity = after % 2;
      }
   }

   public ByteOrderArray(int count) {
      super(ByteOrder.class, count, 8);
   }

   // Decodes an obfuscated string: shifts each char, mixes it through a looked-up method,
   // then optionally rotates and reverses the result.
   private static void decode(char[] encoded, int base, int rotation, boolean reverse, int length, Object[] result) {
      try {
         int unused = 2 % 2;
         // The cursor carries the index shared with the reflected helper calls; nothing in this
         // method increments cursor.index in the main loop, so the helper called at the end of
         // each pass is what moves it forward.
         CharCursor cursor = new CharCursor();
         char[] chars = new char[length];
         cursor.index = 0;
         Throwable error;
         decoding: while (true) {
            if (cursor.index >= length) {
               // A positive rotation turns the chars left by that many places, using two arraycopy
               // calls from a snapshot: with length 5 and rotation 2, abcde becomes cdeab. A
               // rotation above length makes an arraycopy length negative, and arraycopy throws.
               if (rotation > 0) {
                  int next = decodeSeed + 59;
                  decodeState = next % 128;
                  int parity = next % 2;
                  cursor.shift = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(chars, 0, copy, 0, length);
                  System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                  System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                  int after = decodeState + 67;
                  decodeSeed = after % 128;
                  int afterParity = after % 2;
               }
               // Reversal fills a new array back to front, so position i takes chars[length - i -
               // 1]; cdeab becomes baedc. The same cursor-advancing helper drives this loop.
               if (reverse) {
                  int next = decodeSeed + 103;
                  decodeState = next % 128;
                  int parity = next % 2;
                  char[] reversed = new char[length];
                  cursor.index = 0;
                  while (cursor.index < length) {
                     reversed[cursor.index] = chars[length - cursor.index - 1];
                     try {
                        Object[] args = {cursor, cursor};
                        // Reflected Method objects are fetched from ReflectionCache by an int key
                        // and stored after the first lookup, so the class load and getMethod run
                        // once per key.
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                 (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                 TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                 .getMethod("", Object.class, Object.class);
                           ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break decoding;
                     }
                  }
                  chars = reversed;
               }
               result[0] = new String(chars);
               return;
            }
            cursor.current = encoded[cursor.index];
            // Each output char starts as base plus the encoded char, cut to 16 bits by the cast,
            // and is then replaced by what the reflected method returns for that char and charKey.
            chars[cursor.index] = (char) (base + cursor.current);
            int position = cursor.index;
            char ch = chars[position];
            int key = charKey;
            char mixed;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) ch;
               Object method = ReflectionCache.cache.get(1488302548);
               if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int first = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                  char second = (char) (Color.rgb(0, 0, 0) + 16831361);
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  method = ((Class) ReflectionCache.loadClass(first, second,
                        12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                        .getMethod("", int.class, int.class);
                  ReflectionCache.cache.put(1488302548, method);
               }
               mixed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break;
            }
            chars[position] = mixed;
            try {
               Object[] args = {cursor, cursor};
               Object method = ReflectionCache.cache.get(-887308328);
               if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (54193 - AndroidCharacter.getMirror('0')),
                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getMethod("", Object.class, Object.class);
                  ReflectionCache.cache.put(-887308328, method);
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }
         // Reached only when a reflected call fails; an exception wrapping another, as
         // Method.invoke does with InvocationTargetException, is replaced by its cause so callers
         // see the underlying error.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // rethrow throws its argument unchanged; its declared RuntimeException return only lets
         // this line end with throw.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
