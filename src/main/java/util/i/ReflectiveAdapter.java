/*
 * Converts an object to and from JSON by calling methods it finds at run time instead of calling
 * them directly. write looks up a class through ClassTable.find, decodes a method name with
 * decodeString and calls that method on the value, passing the provider, the writer and the write
 * delegate. read builds an instance of another class with its no-argument constructor, then calls
 * a decoded method on it with the provider, the reader and the read delegate. The arguments to
 * find and decodeString are computed from Android framework calls, some of them reduced to their
 * sign. Static counters, kept modulo 128, are updated along each path and are shared by all
 * instances and by decodeString.
 */
package util.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.google.gson.stream.JsonToken;

import util.codec.PointState;
import util.codec.ReflectionCache;

public final class ReflectiveAdapter extends TypeAdapter implements Delegate {
   /**
    * The second int argument passed, with each shifted character, to the cached two-int method in
    * decodeString.
    */
   private static int key = 1202472454;
   /**
    * These four counters are static, so every adapter instance and every thread updates the same
    * values.
    */
   private static int errorCount;
   private static int nextIndex = 1;
   private static int lastIndex = 1;
   private static int pendingIndex;
   /**
    * Passed as the first argument to both reflected methods.
    */
   private AdapterProvider adapterProvider;
   /**
    * Passed to the method that fills new instances during read.
    */
   private ReadDelegate readDelegate;
   /**
    * Passed to the method invoked on each value during write.
    */
   private WriteDelegate writeDelegate;

   public ReflectiveAdapter(AdapterProvider adapterProvider, ReadDelegate readDelegate, WriteDelegate writeDelegate) {
      this.adapterProvider = adapterProvider;
      this.readDelegate = readDelegate;
      this.writeDelegate = writeDelegate;
   }

   @Override
   public void write(JsonWriter out, Object value) {
      try {
         int unused = 2 % 2;
         // Advances the shared counter, for example errorCount 10 gives counter 45 and lastIndex
         // 45.
         int counter = errorCount + 35;
         lastIndex = counter % 128;
         int parity = counter % 2;
         // Null is written as JSON null and nothing is looked up.
         if (value == null) {
            out.nullValue();
            return;
         }

         AdapterProvider provider = this.adapterProvider;
         WriteDelegate delegate = this.writeDelegate;
         try {
            // Resolves the writer class and invokes its decoded method on the value
            Object[] args = new Object[]{provider, out, delegate};
            // The class selected here must declare a public method taking exactly these three
            // parameter types, since getMethod matches on them.
            Class type = (Class)ClassTable.find(26 - View.MeasureSpec.getSize(0),
                  android.os.Process.getGidForName("") + 1637,
                  (char)(57729 - AndroidCharacter.getEastAsianWidth('0')));
            Class[] parameterTypes = new Class[]{AdapterProvider.class, JsonWriter.class, WriteDelegate.class};
            char[] encoded = new char[0];
            int shift = 289 - Gravity.getAbsoluteGravity(0, 0);
            int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
            int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            // decodeString returns its string through result[0]; reverse is true on this path and
            // false on the read path.
            decodeString(encoded, shift, rotation, true, length, result);
            // intern returns the canonical copy of the decoded name; value is the receiver, so it
            // must be an instance of the resolved class.
            type.getMethod(((String)result[0]).intern(), parameterTypes).invoke(value, args);
         } catch (Throwable t) {
            // Reflection wraps errors thrown inside the invoked method, so the cause is unwrapped
            // and thrown in place of the wrapper.
            Throwable cause;
            try {
               cause = (Throwable)Throwable.class.getMethod("getCause").invoke(t);
            } catch (Throwable inner) {
               Throwable innerCause = inner.getCause();
               if (innerCause != null) {
                  throw innerCause;
               }

               throw inner;
            }

            // With no cause, the original throwable propagates unchanged.
            if (cause == null) {
               throw t;
            }

            counter = errorCount + 115;
            lastIndex = counter % 128;
            if (counter % 2 == 0) {
               throw null;
            }

            throw cause;
         }

         counter = lastIndex + 27;
         errorCount = counter % 128;
         if (counter % 2 != 0) {
            int trap = 65 / 0;
         }
      } catch (Throwable t) {
         // Rethrows without wrapping, so checked exceptions from the reflected calls reach the
         // caller as they are.
         throw rethrow(t);
      }
   }

   @Override
   public Object read(JsonReader in) {
      try {
         int unused = 2 % 2;
         // A JSON null is consumed and read returns null without creating any instance.
         if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            int counter = lastIndex + 67;
            errorCount = counter % 128;
            if (counter % 2 != 0) {
               throw null;
            }

            return null;
         }

         Throwable failure;
         // If getCause itself fails in either try section, break failed jumps to the code after
         // this block, which throws that failure's cause or the failure.
         failed: {
            Object instance;
            try {
               int first = 26 - Color.alpha(0);
               long uptimeMillis = SystemClock.uptimeMillis();
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               // Each sign test gives -1, 0 or 1 and shifts an argument by that amount, so a
               // positive uptime gives 1636; the resolved class needs a no-argument constructor
               // this class can access.
               instance = ((Class)ClassTable.find(first, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1635,
                     (char)((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57724)))
                     .getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
               Throwable cause;
               try {
                  cause = (Throwable)Throwable.class.getMethod("getCause").invoke(t);
               } catch (Throwable inner) {
                  failure = inner;
                  break failed;
               }

               // A wrapped construction error is unwrapped so the caller sees the constructor's
               // own exception.
               if (cause != null) {
                  int counter = errorCount + 19;
                  lastIndex = counter % 128;
                  int parity = counter % 2;
                  throw cause;
               }

               throw t;
            }

            AdapterProvider provider = this.adapterProvider;
            ReadDelegate delegate = this.readDelegate;
            try {
               // Resolves the reader class and fills the new instance through its decoded method
               Object[] args = new Object[]{provider, in, delegate};
               int first = 25 - ImageFormat.getBitsPerPixel(0);
               int second = TextUtils.indexOf("", '0', 0) + 1637;
               float minVolume = AudioTrack.getMinVolume();
               Class type = (Class)ClassTable.find(first, second,
                     (char)((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57725));
               Class[] parameterTypes = new Class[]{AdapterProvider.class, JsonReader.class, ReadDelegate.class};
               char[] encoded = new char[0];
               int shift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 284;
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               int rotation = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
               int length = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
               Object[] result = new Object[1];
               decodeString(encoded, shift, rotation, false, length, result);
               // The decoded method fills the fresh instance from the reader, and that instance is
               // what read returns.
               type.getMethod(((String)result[0]).intern(), parameterTypes).invoke(instance, args);
            } catch (Throwable t) {
               Throwable cause;
               try {
                  cause = (Throwable)Throwable.class.getMethod("getCause").invoke(t);
               } catch (Throwable inner) {
                  failure = inner;
                  break failed;
               }

               if (cause != null) {
                  throw cause;
               }

               throw t;
            }

            int counter = lastIndex + 25;
            errorCount = counter % 128;
            int parity = counter % 2;
            return instance;
         }

         // Reached only through break failed: the failing getCause call's own cause, if it has
         // one, is thrown in place of it.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }

         throw failure;
      } catch (Throwable t) {
         // Rethrows without wrapping, so checked exceptions reach the caller as they are.
         throw rethrow(t);
      }
   }

   /**
    * Builds a string of length chars into out[0]. Each char is source[i] plus shift, passed with
    * key through a cached static two-int method, and a cached two-Object method is then called
    * with state as both arguments. Afterwards the chars are rotated left when rotation is positive
    * and reversed when reverse is true.
    */
   private static void decodeString(char[] source, int shift, int rotation, boolean reverse, int length, Object[] out) {
      try {
         int unused = 2 % 2;
         // State carries the loop position in offset, the raw source char in height and the
         // rotation count in width.
         PointState state = new PointState();
         char[] matrix = new char[length];
         state.offset = 0;
         int counter = pendingIndex + 27;
         nextIndex = counter % 128;
         int parity = counter % 2;

         // The loop body never changes state.offset itself, so the loop ends only if the second
         // invoked method advances it.
         while(state.offset < length) {
            counter = pendingIndex + 61;
            nextIndex = counter % 128;
            parity = counter % 2;
            state.height = source[state.offset];
            // The raw char plus shift, for example source char 97 with shift 3 stores 100 before
            // the cached method transforms it.
            matrix[state.offset] = (char)(shift + state.height);
            int position = state.offset;
            char current = matrix[position];
            int mask = key;

            try {
               Object[] args = new Object[2];
               args[1] = mask;
               args[0] = (int)current;
               // The method is looked up once and stored under a fixed int key, so later
               // characters and later calls skip the lookup.
               Object method = ReflectionCache.cache.get(1488302548);
               if (method == null) {
                  int alpha = Color.alpha(0);
                  char marker = (char)(54144 - ImageFormat.getBitsPerPixel(0));
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class)ReflectionCache.lookup(alpha, marker,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                        .getMethod("", int.class, int.class);
                  ReflectionCache.cache.put(1488302548, method);
               }

               // The boxed Character result replaces the shifted char; a null result would throw
               // NullPointerException when unboxed.
               matrix[position] = (Character)((Method)method).invoke(null, args);
            } catch (Throwable t) {
               Throwable cause = t.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw t;
            }

            try {
               Object[] args = new Object[]{state, state};
               // Shares its cache key with the lookup in the reverse loop, so whichever runs first
               // stores the method for both.
               Object method = ReflectionCache.cache.get(-887308328);
               if (method == null) {
                  int first = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  method = ((Class)ReflectionCache.lookup(first,
                        (char)((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54145),
                        11 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                  ReflectionCache.cache.put(-887308328, method);
               }

               ((Method)method).invoke(null, args);
            } catch (Throwable t) {
               Throwable cause = t.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw t;
            }
         }

         // Left rotation: length 5, rotation 2 turns "abcde" into "cdeab", with the first two
         // chars moved to the end; a rotation larger than length makes arraycopy throw.
         if (rotation > 0) {
            counter = pendingIndex + 31;
            nextIndex = counter % 128;
            parity = counter % 2;
            state.width = rotation;
            // The copy is needed because both pieces are written back into matrix, and copying
            // from matrix directly would overwrite chars still to be moved.
            char[] copy = new char[length];
            System.arraycopy(matrix, 0, copy, 0, length);
            System.arraycopy(copy, 0, matrix, length - state.width, state.width);
            System.arraycopy(copy, state.width, matrix, 0, length - state.width);
            counter = nextIndex + 35;
            pendingIndex = counter % 128;
            parity = counter % 2;
         }

         // Reversal writes reversed[i] = matrix[length - 1 - i], so "cdeab" becomes "baedc";
         // again, only the invoked method advances state.offset.
         if (reverse) {
            char[] reversed = new char[length];
            state.offset = 0;

            while(state.offset < length) {
               counter = nextIndex + 73;
               pendingIndex = counter % 128;
               parity = counter % 2;
               reversed[state.offset] = matrix[length - state.offset - 1];

               try {
                  Object[] args = new Object[]{state, state};
                  Object method = ReflectionCache.cache.get(-887308328);
                  if (method == null) {
                     method = ((Class)ReflectionCache.lookup(MotionEvent.axisFromString("") + 1,
                           (char)(54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                           (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                           .getMethod("", Object.class, Object.class);
                     ReflectionCache.cache.put(-887308328, method);
                  }

                  ((Method)method).invoke(null, args);
               } catch (Throwable t) {
                  Throwable cause = t.getCause();
                  if (cause != null) {
                     throw cause;
                  }

                  throw t;
               }

               counter = nextIndex + 83;
               pendingIndex = counter % 128;
               parity = counter % 2;
            }

            matrix = reversed;
         }

         // The String constructor copies the chars, so matrix is not shared with the result.
         out[0] = new String(matrix);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
