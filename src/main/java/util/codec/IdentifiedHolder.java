/*
 * Holds one StringDecoder4 and exposes it through Identified, with a text form that depends on the
 * kotlinx coroutine debug flag. When debug is on, toString runs decipher on a short built-in char
 * array and passes the result to the namer's appendDescription; otherwise it uses Object's default
 * text. decipher works on the input two chars at a time for 16 rounds each, calling static methods
 * found by reflection and cached in ReflectionCache.methods under fixed int keys. The static
 * counters are shared by every instance and every method here, so each call updates the same
 * class-wide state.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class IdentifiedHolder implements Identified {
   /**
    * Counters advanced by decipher on each pair and round; they feed only parity values and each
    * other.
    */
   private static int decodeCount;
   private static int decodeStep = 1;
   /**
    * Key chars: keyB and keyD are mixed into the first step of each half-round, while keyA and
    * keyE are passed as the last argument of the reflective call.
    */
   private static char keyA = '\ub2f1';
   private static char keyB = '\u8065';
   private static char keyD = '\u871a';
   private static char keyE = '\uea1a';
   /**
    * Counters advanced by getNamer, toString and isReady and shared by every instance.
    */
   private static int flowCount = 1;
   private static int flowStep;
   /**
    * Set once by the constructor; getNamer returns it and debug-mode toString describes itself
    * through it.
    */
   private final StringDecoder4 namer;

   // Deciphers the input two chars at a time in 16 rounds and stores the first length chars in out[0].
   private static void decipher(char[] input, int length, Object[] out) {
      try {
         int zero = 2 % 2;
         Counter counter = new Counter();
         // result has the full input length; only its first length chars go into the output
         // string, so length must not exceed input.length.
         char[] result = new char[input.length];
         counter.position = 0;
         char[] pair = new char[2];
         // Each pass reads input[position] and input[position + 1], so input needs an even length;
         // position itself is never changed in this method and is moved on only by the reflective
         // call after each pair.
         while (counter.position < input.length) {
            int next = decodeCount + 33;
            decodeStep = next % 128;
            int parity = next % 2;
            pair[0] = input[counter.position];
            pair[1] = input[counter.position + 1];
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round 0 uses
            // 58224 and round 1 uses 17721.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable error;
               failed: {
                  if (round < 16) {
                     int tick = decodeStep + 111;
                     decodeCount = tick % 128;
                     int tickParity = tick % 2;
                     char second = pair[1];
                     char first = pair[0];
                     // Because + binds tighter than ^, this is (first + sum) XOR ((first << 4) + a
                     // char derived from keyB).
                     int mixed = first + sum ^ (first << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                     int shifted = first >>> 5;
                     char firstKey = keyA;
                     char value;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // The Method is looked up by its int key; on the first miss it is resolved
                        // and stored, and every later round and call reuses it.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                           // Resolves the class through ReflectionCache.resolveClass with
                           // arguments computed from platform calls and takes its public h(int,
                           // int, int, int).
                           method = ((Class) ReflectionCache.resolveClass(Color.green(0),
                                 (char) (54145 - (android.os.Process.myTid() >> 22)),
                                 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                 .getMethod("h", int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(-37219015, method);
                        }
                        // Static call, hence the null receiver; the returned Character becomes the
                        // new second char of the pair.
                        value = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                     pair[1] = value;
                     char current = pair[0];
                     // Second half-round mirrors the first with the new second char as input and
                     // keyD and keyE as keys; its result replaces the first char.
                     int mixedAgain = value + sum ^ (value << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                     int shiftedAgain = value >>> 5;
                     char secondKey = keyE;
                     char valueAgain;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) current;
                        // Same cache key as the first half-round, so whichever half-round misses
                        // first stores the Method for both.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                           method = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                 (char) (54193 - AndroidCharacter.getMirror('0')),
                                 (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                 .getMethod("h", int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(-37219015, method);
                        }
                        valueAgain = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                     pair[0] = valueAgain;
                     sum -= 40503;
                     round++;
                     int tock = decodeCount + 119;
                     decodeStep = tock % 128;
                     int tockParity = tock % 2;
                     continue;
                  }
                  // After 16 rounds the transformed pair is written back at the same two positions
                  // it was read from.
                  result[counter.position] = pair[0];
                  result[counter.position + 1] = pair[1];
                  try {
                     // Passes the counter as both arguments to a static f(Object, Object); the
                     // outer loop relies on this call to advance position.
                     Object[] args = {counter, counter};
                     Object method = ReflectionCache.methods.get(1048351959);
                     if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                              (char) (54145 - View.combineMeasuredStates(0, 0)), 11 - Color.red(0)))
                              .getMethod("f", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                     }
                     ((Method) method).invoke(null, args);
                     break;
                  } catch (Throwable thrown) {
                     error = thrown;
                  }
               }
               // Reflective calls wrap failures in InvocationTargetException, so the underlying
               // cause is rethrown when there is one, else the throwable itself.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         out[0] = new String(result, 0, length);
      } catch (Throwable undeclared) {
         // sneakyThrow lets any checked throwable leave this method unchanged without a throws
         // clause.
         throw sneakyThrow(undeclared);
      }
   }

   public IdentifiedHolder(StringDecoder4 namer) {
      super();
      this.namer = namer;
   }

   /**
    * Returns the stored namer after advancing the shared flow counters.
    */
   @Override
   public final StringDecoder4 getNamer() {
      int zero = 2 % 2;
      int step = flowStep;
      int next = step + 125;
      flowCount = next % 128;
      int parity = next % 2;
      StringDecoder4 namer = this.namer;
      int after = step + 105;
      flowCount = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
      return namer;
   }

   @Override
   public final String toString() {
      int zero = 2 % 2;
      int next = flowStep + 101;
      flowCount = next % 128;
      int parity = next % 2;
      String text;
      // Debug text is the namer's appendDescription applied to the interned deciphered string;
      // non-debug text is Object's default class-and-hash form.
      if (kotlinx.coroutines.DebugKt.getDEBUG()) {
         StringDecoder4 namer = this.getNamer();
         char[] encoded = {'\u0251', '\uda54', '\u25be', '\u743d'};
         // encoded holds four chars, that is two pairs for decipher; the length kept is computed
         // from a platform call plus 4.
         int length = MotionEvent.axisFromString("") + 4;
         Object[] result = new Object[1];
         decipher(encoded, length, result);
         text = namer.appendDescription(((String) result[0]).intern());
      } else {
         text = super.toString();
         int after = flowStep + 73;
         flowCount = after % 128;
         int afterParity = after % 2;
      }
      return text;
   }

   /**
    * Advances both flow counters; whenever it returns, the result is false.
    */
   @Override
   public final boolean isReady() {
      int zero = 2 % 2;
      int next = flowStep + 85;
      int count = flowCount = next % 128;
      int parity = next % 2;
      int after = count + 37;
      flowStep = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return false;
   }

   /**
    * Casts to the type T inferred at the call site, so a checked Throwable can leave a method that
    * declares none; it never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
