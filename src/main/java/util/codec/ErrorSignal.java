package util.codec;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

/**
 * Main coroutine dispatcher that never runs work: dispatch, isDispatchNeeded and
 * limitedParallelism all reach fail, which always throws. With a stored cause, fail throws an
 * IllegalStateException whose text is a decoded prefix plus the optional message, chained to that
 * cause; without one it defers to the missing-main-dispatcher error. getImmediate hands back this
 * instance when its parity checks pass, and toString shows a decoded prefix, the cause when
 * present and a closing bracket. All text comes from decodeText, which rebuilds strings from the
 * shared table; the static counters are rewritten on most calls, and their parity sometimes picks
 * a branch.
 */
final class ErrorSignal extends MainCoroutineDispatcher implements Cancelable {
   /**
    * Shared counters kept in 0..127 by the modulo 128 on every update; decodeMix and decodeSpin
    * serve decodeText, callMix and callSpin the other methods.
    */
   private static int decodeMix;
   private static int decodeSpin = 1;
   private static int callMix;
   private static int callSpin = 1;
   /**
    * Source characters for decodeText; each decode takes a slice of this table after mapping every
    * entry.
    */
   private static char[] table = {};
   /**
    * When null, fail reports a missing main dispatcher instead of building an
    * IllegalStateException.
    */
   private final Throwable cause;
   /**
    * Optional detail that fail appends after a decoded separator; null appends nothing.
    */
   private final String message;

   /**
    * Takes the dispatcher in args[0] and always ends by throwing; the Object return type only lets
    * callers cast the call to Void.
    */
   public static Object fail(Object[] args, int seed, int inverse, int hash) {
      ErrorSignal signal = (ErrorSignal)args[0];
      int zero = 2 % 2;
      // Advances the call counters; the sum modulo 128 is stored back, and its parity is computed
      // but does not choose a branch here.
      int round = callSpin + 47;
      callMix = round % 128;
      int parity = round % 2;
      // throwMissingMainDispatcherException never returns normally, so the throw after it only
      // marks that control cannot continue.
      if (signal.cause == null) {
         MainDispatchersKt.throwMissingMainDispatcherException();
         throw new KotlinNothingValueException();
      }
      int[] params = {};
      byte[] mask = {0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1,
            0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0};
      Object[] decoded = new Object[1];
      // Fills decoded[0] with the message prefix; intern returns the pooled instance of that text.
      decodeText(params, mask, true, decoded);
      String prefix = ((String)decoded[0]).intern();
      StringBuilder builder = new StringBuilder(prefix);
      String message = signal.message;
      String suffix;
      detail: {
         // A null message skips straight to the empty suffix; otherwise a decoded separator goes
         // in front of the message.
         if (message != null) {
            int[] detailParams = {};
            Object[] detailDecoded = new Object[1];
            // Passing a null mask makes decodeText skip its per-character masking pass.
            decodeText(detailParams, null, true, detailDecoded);
            String separator = ((String)detailDecoded[0]).intern();
            suffix = new StringBuilder(separator).append(message).toString();
            // StringBuilder.toString never returns null, so a non-null message always leaves the
            // block here and the empty suffix applies only to a null message.
            if (suffix != null) {
               break detail;
            }
         }
         int next = callMix + 115;
         callSpin = next % 128;
         int nextParity = next % 2;
         suffix = "";
      }
      // The final text is prefix, then separator and message if any; passing the stored cause
      // keeps its stack trace attached to the new exception.
      String text = builder.append(suffix).toString();
      Throwable cause = signal.cause;
      throw new IllegalStateException(text, cause);
   }

   /**
    * raise always throws, so the task is never run and nothing after that call executes.
    */
   @Override
   public final void dispatch(CoroutineContext context, Runnable task) {
      int zero = 2 % 2;
      int round = callSpin + 35;
      callMix = round % 128;
      int parity = round % 2;
      raise();
      int next = callMix + 77;
      callSpin = next % 128;
      int nextParity = next % 2;
   }

   public ErrorSignal(Throwable cause, String message) {
      this.cause = cause;
      this.message = message;
   }

   /**
    * The outcome depends on shared counter parity: an odd sum throws a NullPointerException, an
    * even one continues. With callSpin at its initial 1, 124 and then 24 are both even, so this
    * instance is returned.
    */
   @Override
   public final MainCoroutineDispatcher getImmediate() {
      int zero = 2 % 2;
      int spin = callSpin;
      int round = spin + 123;
      callMix = round % 128;
      if (round % 2 != 0) {
         MainCoroutineDispatcher self = (MainCoroutineDispatcher)this;
         throw null;
      }
      MainCoroutineDispatcher self = (MainCoroutineDispatcher)this;
      spin += 23;
      callMix = spin % 128;
      if (spin % 2 != 0) {
         throw null;
      }
      return self;
   }

   /**
    * Gives no answer: fail always throws, and the following throw only marks that control cannot
    * continue.
    */
   @Override
   public final boolean isDispatchNeeded(CoroutineContext context) {
      int zero = 2 % 2;
      Void ignored = (Void)fail(new Object[]{this}, -470373021, 470373021, System.identityHashCode(this));
      throw new KotlinNothingValueException();
   }

   /**
    * No limited dispatcher is ever created, because fail throws before anything is returned.
    */
   @Override
   public final CoroutineDispatcher limitedParallelism(int interruptMode, String name) {
      int zero = 2 % 2;
      Void ignored = (Void)fail(new Object[]{this}, -470373021, 470373021, System.identityHashCode(this));
      throw new KotlinNothingValueException();
   }

   /**
    * Throwing path shared by dispatch; the Void return type only lets the call site be written as
    * an expression.
    */
   private Void raise() {
      int zero = 2 % 2;
      Void ignored = (Void)fail(new Object[]{this}, -470373021, 470373021, System.identityHashCode(this));
      throw new KotlinNothingValueException();
   }

   /**
    * Builds the decoded prefix, then a decoded separator and the cause when one is stored, and
    * always closes with ']'; a null cause leaves nothing between prefix and bracket. The separator
    * decode passes reverse as false, so its reversal step is skipped.
    */
   @Override
   public final String toString() {
      int zero = 2 % 2;
      int[] params = {};
      byte[] mask = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1};
      Object[] decoded = new Object[1];
      decodeText(params, mask, true, decoded);
      String prefix = ((String)decoded[0]).intern();
      StringBuilder builder = new StringBuilder(prefix);
      String suffix;
      if (cause != null) {
         int[] causeParams = {};
         byte[] causeMask = {};
         Object[] causeDecoded = new Object[1];
         decodeText(causeParams, causeMask, false, causeDecoded);
         String separator = ((String)causeDecoded[0]).intern();
         suffix = new StringBuilder(separator).append(cause).toString();
         int round = callSpin + 125;
         callMix = round % 128;
         int parity = round % 2;
      } else {
         suffix = "";
      }
      String text = builder.append(suffix).append(']').toString();
      int round = callSpin + 75;
      callMix = round % 128;
      int parity = round % 2;
      return text;
   }

   // Decodes an obfuscated string from the character table through reflectively resolved helper methods.
   private static void decodeText(int[] params, byte[] mask, boolean reverse, Object[] result) {
      try {
         int zero = 2 % 2;
         ScanFrame frame = new ScanFrame();
         // Layout of params: index 0 is the slice offset and index 1 its length; index 2 both
         // gates the final pass and is the amount subtracted in it; index 3 is the left-rotation
         // count; index 4 is the divisor used in the final pass.
         int offset = params[0];
         int length = params[1];
         int rotation = params[2];
         int shift = params[3];
         char[] source = ErrorSignal.table;
         Throwable failure;
         decode: {
            // The first pass maps every table character through a one-int helper; any failure
            // breaks out to the cause-unwrapping code at the end.
            if (source != null) {
               int tableLength = source.length;
               char[] mapped = new char[tableLength];
               for (int index = 0; index < tableLength; index++) {
                  int round = decodeMix + 55;
                  decodeSpin = round % 128;
                  int parity = round % 2;
                  char original = source[index];
                  char converted;
                  try {
                     Object[] args = {(int)original};
                     // Reflective helpers are looked up in ReflectionCache.methodCache under a
                     // fixed key, resolved on first use and then reused.
                     Object method = ReflectionCache.methodCache.get(-61461636);
                     if (method == null) {
                        method = ((Class)ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                              (char)(TextUtils.indexOf("", '0') + 54146),
                              ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61461636, method);
                     }
                     converted = (Character)((Method)method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  mapped[index] = converted;
               }
               source = mapped;
            }
            char[] chars = new char[length];
            // Copies length characters starting at offset; a slice reaching past the table end
            // makes System.arraycopy throw an IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length);
            // The masking pass combines each character with the previous output character,
            // starting from '\0', through one of two helpers picked by the mask bit; which bit
            // value selects which helper flips with counter parity.
            if (mask != null) {
               int round = decodeSpin + 107;
               decodeMix = round % 128;
               int parity = round % 2;
               char[] masked = new char[length];
               frame.frameId = 0;
               char previous = '\0';
               while (true) {
                  if (frame.frameId >= length) {
                     chars = masked;
                     break;
                  }
                  int step = decodeMix + 95;
                  decodeSpin = step % 128;
                  if (step % 2 == 0 ? mask[frame.frameId] == 0 : mask[frame.frameId] == 1) {
                     int position = frame.frameId;
                     char current = chars[frame.frameId];
                     char converted;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int)previous;
                        args[0] = (int)current;
                        Object method = ReflectionCache.methodCache.get(-1142011468);
                        if (method == null) {
                           int first = -1 - TextUtils.indexOf("", '0', 0);
                           long elapsedRealtime = SystemClock.elapsedRealtime();
                           method = ((Class)ReflectionCache.resolveClass(first,
                                 (char)((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                 11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class, int.class);
                           ReflectionCache.methodCache.put(-1142011468, method);
                        }
                        converted = (Character)((Method)method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     masked[position] = converted;
                  } else {
                     int position = frame.frameId;
                     char current = chars[frame.frameId];
                     char converted;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int)previous;
                        args[0] = (int)current;
                        Object method = ReflectionCache.methodCache.get(1377948466);
                        if (method == null) {
                           int deadChar = KeyEvent.getDeadChar(0, 0);
                           char classChar = (char)((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145);
                           long uptimeMillis = SystemClock.uptimeMillis();
                           method = ((Class)ReflectionCache.resolveClass(deadChar, classChar,
                                 (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                 .getMethod("", int.class, int.class);
                           ReflectionCache.methodCache.put(1377948466, method);
                        }
                        converted = (Character)((Method)method).invoke(null, args);
                     } catch (Throwable thrown) {
                        // Unlike the other helper calls, a failure here is unwrapped and rethrown
                        // on the spot instead of breaking out, which gives the same result as the
                        // shared unwrapping.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw thrown;
                     }
                     masked[position] = converted;
                     int next = decodeMix + 51;
                     decodeSpin = next % 128;
                     int nextParity = next % 2;
                  }
                  // Each output becomes the previous value for the next position, so the pass is a
                  // chain from left to right.
                  previous = masked[frame.frameId];
                  try {
                     // This helper receives the frame twice, and the loop depends on it to advance
                     // frame.frameId, since nothing else in the loop increments it.
                     Object[] args = {frame, frame};
                     Object method = ReflectionCache.methodCache.get(2012645555);
                     if (method == null) {
                        int first = 48 - AndroidCharacter.getMirror('0');
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class)ReflectionCache.resolveClass(first,
                              (char)(54145
                              - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                              10 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(2012645555, method);
                     }
                     ((Method)method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
               }
            }
            // Rotates left by shift using a copy; for example, length 5 and shift 2 give split 3
            // and turn abcde into cdeab.
            if (shift > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - shift;
               System.arraycopy(copy, 0, chars, split, shift);
               System.arraycopy(copy, shift, chars, 0, split);
            }
            // Copies the characters in reverse order, so abc becomes cba; the starting index, 0 or
            // 1, follows counter parity.
            if (reverse) {
               int round = decodeMix + 25;
               decodeSpin = round % 128;
               char[] reversed;
               if (round % 2 == 0) {
                  reversed = new char[length];
                  frame.frameId = 1;
               } else {
                  reversed = new char[length];
                  frame.frameId = 0;
               }
               while (frame.frameId < length) {
                  reversed[frame.frameId] = chars[length - frame.frameId - 1];
                  frame.frameId++;
               }
               chars = reversed;
            }
            // In the final pass, an odd counter sum reduces the current character modulo params[4]
            // without advancing, and an even sum subtracts params[2] and advances; for example,
            // 104 minus 3 gives 101. The loop ends only after advancing past length.
            if (rotation > 0) {
               frame.frameId = 0;
               while (frame.frameId < length) {
                  int round = decodeSpin + 37;
                  decodeMix = round % 128;
                  if (round % 2 != 0) {
                     chars[frame.frameId] = (char)(chars[frame.frameId] % params[4]);
                     frame.frameId = frame.frameId;
                     continue;
                  }
                  chars[frame.frameId] = (char)(chars[frame.frameId] - params[2]);
                  frame.frameId++;
               }
            }
            // This is the only successful exit; every failure above reaches the unwrapping below
            // instead.
            result[0] = new String(chars);
            return;
         }
         // Reflective calls wrap a helper's exception in InvocationTargetException; throwing its
         // cause surfaces the helper's own exception.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow lets checked throwables leave a method that declares none.
         throw rethrow(thrown);
      }
   }

   /**
    * Makes the same throwing call as raise; since fail always throws, no value ever comes back.
    */
   private final Void raiseDirect() {
      return (Void)fail(new Object[]{this}, -470373021, 470373021, System.identityHashCode(this));
   }

   /**
    * The cast to T is erased at run time, so the throwable propagates as is and the compiler
    * accepts it as unchecked, while callers can write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
