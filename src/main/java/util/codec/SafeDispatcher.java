/*
 * Runs coroutine blocks on a wrapped Executor and falls back when the executor refuses work.
 * dispatch hands each block to execute; on RejectedExecutionException it goes through passThrough
 * to cancelRejected, which cancels the Job in the coroutine context with a CancellationException
 * caused by the rejection, and then dispatches the same block on Dispatchers.Default. close shuts
 * the executor down when it is an ExecutorService, and equals, hashCode and toString all go
 * through the wrapped executor. The exception message is built by decode from a byte array, a char
 * table and a key, with several steps done by static methods found by reflection and cached in
 * ReflectionCache.methods.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ConcurrentKt;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class SafeDispatcher extends AbstractHandle implements Cancelable {
   /**
    * Counters advanced inside decode and shared by all of its calls.
    */
   private static int decodeCount;
   private static int decodeStep = 1;
   /**
    * Counters advanced by getExecutor, dispatch, cancelRejected, close, toString, equals and
    * hashCode.
    */
   private static int flowCount = 1;
   private static int flowStep;
   /**
    * Char table that decode maps entry by entry through a reflective r(int) into a fresh array
    * before indexing into it.
    */
   private static char[] alphabet = {'\uac53', '\uac3f', '\uac42', '\uac87', '\uac33', '\uac46', '\uac30', '\uac38', '\uac2c',
         '\uac31', '\uac39', '\uac40', '\uac43'};
   /**
    * Passed to a reflective s(int); the int it returns is subtracted from every char decode
    * produces.
    */
   private static int alphabetShift = -1232098137;
   /**
    * Select decode's input: byteSource true means the bytes array; otherwise charSource true means
    * chars, and else ints.
    */
   private static boolean charSource = true;
   private static boolean byteSource = true;
   /**
    * Set at construction; it is the basis of equality, hashing and the text form.
    */
   private final Executor executor;

   /**
    * Only data is forwarded to cancelRejected, which expects the CoroutineContext at index 0 and
    * the RejectedExecutionException at index 1.
    */
   public static Object passThrough(Object[] data, int key1, int key2, int key3) {
      return cancelRejected(data);
   }

   public SafeDispatcher(Executor executor) {
      super();
      this.executor = executor;
      // The executor's scheduled futures are removed from its queue when cancelled.
      ConcurrentKt.removeFutureOnCancel(this.getExecutor());
   }

   /**
    * Returns the executor field after advancing the shared counters; every member here reads the
    * executor through this method.
    */
   private Executor getExecutor() {
      int zero = 2 % 2;
      int next = flowCount + 83;
      int step = flowStep = next % 128;
      int parity = next % 2;
      Executor executor = this.executor;
      int after = step + 1;
      flowCount = after % 128;
      int afterParity = after % 2;
      return executor;
   }

   // Builds a string from one of the encoded inputs and stores it in out[0].
   private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
      try {
         int zero = 2 % 2;
         Counter counter = new Counter();
         // When the table is non-null, each entry is mapped into a new array that replaces the
         // local table; the static alphabet array itself is left unchanged.
         char[] table = alphabet;
         Throwable error;
         failed: {
            if (table != null) {
               int next = decodeStep + 1;
               decodeCount = next % 128;
               int length;
               char[] mapped;
               int index;
               if (next % 2 != 0) {
                  length = table.length;
                  mapped = new char[length];
                  index = 1;
               } else {
                  length = table.length;
                  mapped = new char[length];
                  index = 0;
               }
               while (index < length) {
                  int tick = decodeStep + 83;
                  decodeCount = tick % 128;
                  if (tick % 2 != 0) {
                     char source = table[index];
                     char value;
                     try {
                        Object[] args = {(int) source};
                        // Looks up r(int) by its int key and resolves and caches it on the first
                        // miss.
                        Object method = ReflectionCache.methods.get(-61640382);
                        if (method == null) {
                           long threadTime = SystemClock.currentThreadTimeMillis();
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           method = ((Class) ReflectionCache.resolveClass((threadTime < -1L ? -1
                                 : threadTime == -1L ? 0 : 1) - 1,
                                 (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                 + 54144), Drawable.resolveOpacity(0, 0) + 11)).getMethod("r", int.class);
                           ReflectionCache.methods.put(-61640382, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                     mapped[index] = value;
                     continue;
                  }
                  char source = table[index];
                  char value;
                  try {
                     Object[] args = {(int) source};
                     Object method = ReflectionCache.methods.get(-61640382);
                     if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                              (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                              AndroidCharacter.getMirror('0') - 37)).getMethod("r", int.class);
                        ReflectionCache.methods.put(-61640382, method);
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failed;
                  }
                  mapped[index] = value;
                  index++;
               }
               table = mapped;
            }
            // key is computed once per call and subtracted from every output char.
            int shift = alphabetShift;
            int key;
            try {
               Object[] args = {shift};
               Object method = ReflectionCache.methods.get(-61610591);
               if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                        (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                        (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("s", int.class);
                  ReflectionCache.methods.put(-61610591, method);
               }
               key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               // A reflective failure surfaces as its cause when one is present.
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            // byteSource is tested first, so the chars and ints paths run only when it is false.
            if (!byteSource) {
               if (charSource) {
                  int next = decodeCount + 83;
                  decodeStep = next % 128;
                  int parity = next % 2;
                  counter.length = chars.length;
                  char[] result = new char[counter.length];
                  counter.position = 0;
                  while (counter.position < counter.length) {
                     // Reads chars back to front: position 0 takes chars[length - 1], subtracts
                     // offset to index the mapped table, then subtracts key.
                     result[counter.position] = (char) (table[chars[counter.length - 1 - counter.position] - offset] - key);
                     try {
                        // Passes the counter to a static y(Object, Object); nothing else on this
                        // path moves position forward.
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-1369455126);
                        if (method == null) {
                           int mode = View.MeasureSpec.getMode(0);
                           long elapsed = SystemClock.elapsedRealtime();
                           method = ((Class) ReflectionCache.resolveClass(mode,
                                 (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 54144),
                                 11 - Color.alpha(0))).getMethod("y", Object.class, Object.class);
                           ReflectionCache.methods.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                     }
                  }
                  out[0] = new String(result);
                  return;
               }
               // Unlike the other two paths, the ints path advances position itself with
               // position++.
               counter.length = ints.length;
               char[] result = new char[counter.length];
               counter.position = 0;
               int next = decodeCount + 101;
               decodeStep = next % 128;
               int parity = next % 2;
               while (counter.position < counter.length) {
                  int tick = decodeStep + 35;
                  decodeCount = tick % 128;
                  int tickParity = tick % 2;
                  // Same mapping as the chars path; for an ints array of length 3, position 0
                  // reads ints[2].
                  result[counter.position] = (char) (table[ints[counter.length - 1 - counter.position] - offset] - key);
                  counter.position++;
               }
               out[0] = new String(result);
               return;
            }
            int next = decodeStep + 75;
            decodeCount = next % 128;
            char[] result;
            // Parity of the updated counter decides whether the first output position is 1 or 0.
            if (next % 2 != 0) {
               counter.length = bytes.length;
               result = new char[counter.length];
               counter.position = 1;
            } else {
               counter.length = bytes.length;
               result = new char[counter.length];
               counter.position = 0;
            }
            while (true) {
               // The loop ends only once the reflective y call has moved position to length, and
               // then the whole result array becomes the string.
               if (counter.position >= counter.length) {
                  out[0] = new String(result);
                  return;
               }
               int tick = decodeStep + 85;
               decodeCount = tick % 128;
               int tickParity = tick % 2;
               // The bytes path adds offset where the other paths subtract it; with the 21 bytes
               // from cancelRejected, position 0 reads bytes[20].
               result[counter.position] = (char) (table[bytes[counter.length - 1 - counter.position] + offset] - key);
               try {
                  Object[] args = {counter, counter};
                  Object method = ReflectionCache.methods.get(-1369455126);
                  if (method == null) {
                     method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                           (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                           KeyEvent.normalizeMetaState(0) + 11)).getMethod("y", Object.class, Object.class);
                     ReflectionCache.methods.put(-1369455126, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  error = thrown;
                  break;
               }
            }
         }
         // Unwraps a reflective failure to its cause before rethrowing.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The block is never dropped: either the executor accepts it, or the context's Job is cancelled
    * and the block is still dispatched on Dispatchers.Default.
    */
   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      int zero = 2 % 2;
      int next = flowStep + 79;
      flowCount = next % 128;
      int parity = next % 2;
      Executor executor;
      RejectedExecutionException rejection;
      try {
         executor = this.getExecutor();
      } catch (RejectedExecutionException thrown) {
         rejection = thrown;
         // Cancellation runs before the fallback, so the Job is already cancelled when
         // Dispatchers.Default receives the block.
         passThrough(new Object[]{context, rejection}, -1609133054, 1609133054, (int) System.currentTimeMillis());
         Dispatchers.getDefault().dispatch(context, block);
         return;
      }
      int after = flowStep + 23;
      flowCount = after % 128;
      int afterParity = after % 2;
      try {
         executor.execute(block);
         return;
      } catch (RejectedExecutionException thrown) {
         rejection = thrown;
      }
      // A rejection from execute is handled the same way: cancel the Job, then run the block on
      // Dispatchers.Default.
      passThrough(new Object[]{context, rejection}, -1609133054, 1609133054, (int) System.currentTimeMillis());
      Dispatchers.getDefault().dispatch(context, block);
   }

   // Cancels the context's task with a CancellationException caused by the rejection.
   private static Object cancelRejected(Object[] data) {
      try {
         // Array layout set by every caller through passThrough; any other element types fail
         // these casts with ClassCastException.
         CoroutineContext context = (CoroutineContext) data[0];
         RejectedExecutionException rejection = (RejectedExecutionException) data[1];
         int zero = 2 % 2;
         byte[] bytes = {-115, -125, -123, -116, -125, -117, -125, -118, -124, -121, -122, -119, -124, -120, -121, -122,
               -123, -124, -125, -126, -127};
         // offset is the process id shifted right by 22 bits plus 127; decode adds it to each byte
         // to index its table.
         int offset = (android.os.Process.myPid() >> 22) + 127;
         Object[] result = new Object[1];
         // Only bytes is given; decode reads it while byteSource is true, and the null chars and
         // ints are left unread on that path.
         decode(bytes, null, null, offset, result);
         String text = ((String) result[0]).intern();
         Throwable cause = (Throwable) rejection;
         CancellationException cancellation = new CancellationException(text);
         int next = flowCount + 5;
         flowStep = next % 128;
         int parity = next % 2;
         try {
            Object[] args = {cause};
            // initCause is invoked reflectively; it succeeds because the message-only
            // CancellationException constructor leaves the cause unset, and it can be set only
            // once.
            Throwable.class.getMethod("initCause", Throwable.class).invoke(cancellation, args);
         } catch (Throwable thrown) {
            Throwable inner = thrown.getCause();
            if (inner != null) {
               throw inner;
            }
            throw thrown;
         }
         // Looks up the Job under Job.Key; a context without one is left untouched and the method
         // still returns null.
         Job task = (Job) context.get((CoroutineContext.Key) Job.Key);
         if (task != null) {
            int after = flowStep + 7;
            flowCount = after % 128;
            int afterParity = after % 2;
            task.cancel(cancellation);
         }
         return null;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Only an ExecutorService is shut down; a plain Executor has no shutdown, so close leaves it as
    * is. A shut-down service may reject later tasks, which dispatch then routes to
    * Dispatchers.Default.
    */
   @Override
   public final void close() {
      int zero = 2 % 2;
      Executor executor = this.getExecutor();
      ExecutorService service;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService) executor;
      } else {
         int next = flowStep + 97;
         flowCount = next % 128;
         int parity = next % 2;
         service = null;
      }
      if (service != null) {
         int next = flowCount + 51;
         flowStep = next % 128;
         int parity = next % 2;
         service.shutdown();
         if (parity != 0) {
            throw null;
         }
      }
   }

   /**
    * Text is the wrapped executor's own toString.
    */
   @Override
   public final String toString() {
      int zero = 2 % 2;
      int next = flowCount + 35;
      flowStep = next % 128;
      String text;
      if (next % 2 != 0) {
         text = this.getExecutor().toString();
         int crash = 42 / 0;
      } else {
         text = this.getExecutor().toString();
      }
      int after = flowCount + 123;
      flowStep = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return text;
   }

   /**
    * Equal only to another SafeDispatcher wrapping the very same executor instance, compared by
    * reference rather than with equals.
    */
   @Override
   public final boolean equals(Object other) {
      int zero = 2 % 2;
      int next = flowCount + 103;
      flowStep = next % 128;
      int parity = next % 2;
      boolean isDispatcher = other instanceof SafeDispatcher;
      boolean same = true;
      if (!isDispatcher || ((SafeDispatcher) other).getExecutor() != this.getExecutor()) {
         same = false;
      } else {
         int after = flowStep + 105;
         flowCount = after % 128;
         int afterParity = after % 2;
      }
      return same;
   }

   /**
    * Uses the executor's identity hash, which agrees with equals comparing executors by reference.
    */
   @Override
   public final int hashCode() {
      int zero = 2 % 2;
      int next = flowCount + 97;
      flowStep = next % 128;
      int parity = next % 2;
      int identityHash = System.identityHashCode(this.getExecutor());
      int after = flowStep + 57;
      flowCount = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return identityHash;
   }

   /**
    * Runs the same cancellation path dispatch uses on rejection, without the fallback dispatch.
    */
   private static void reportRejected(CoroutineContext context, RejectedExecutionException rejection) {
      passThrough(
         new Object[]{context, rejection},
         -1609133054,
         1609133054,
         (int) System.currentTimeMillis()
      );
   }

   /**
    * Casts to the inferred type T so a checked Throwable leaves undeclared; it never returns
    * normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
