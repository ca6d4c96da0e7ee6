/*
 * Forwards Logger2 calls to a delegate that may be supplied after construction through
 * setDelegate. Until a delegate is set, calls go to a lazily created QueueLogger that records into
 * the pending queue, or to NoOpLogger when fallbackOnly is true. The boolean queries isEnabled,
 * isDelegateMissing and isReady go through dispatch, which routes by selector to one of three
 * static helpers. forward calls a LogItem-taking method on the delegate through reflection;
 * decodeString builds that method's name, and the lookup result is cached per instance. Identity
 * is the tag alone, and static counters are advanced and shared across calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

public final class LoggerProxy implements Logger2 {
   /**
    * decodeState and decodeSeed are advanced only inside decodeString; flowSeed and flowState are
    * advanced by the instance methods and the dispatch helpers; every update is taken modulo 128.
    */
   private static int decodeState;
   private static int decodeSeed = 1;
   private static int flowSeed = 1;
   private static int flowState;
   /**
    * Source characters for decodeString: each one is passed through a reflective transform before
    * a slice of the result is used.
    */
   private static char[] encodedChars = {'\ua80a', '\ua852', '\ua854'};
   /**
    * Volatile, so a delegate installed by setDelegate on one thread is seen by logging calls on
    * another without further locking.
    */
   private volatile Logger2 delegate;
   /**
    * Filled together with methodAvailable by resolveForwardMethod; it is only read by forward
    * after methodAvailable has come back true.
    */
   private Method delegateMethod;
   /**
    * Null means the lookup has not run yet; after it runs, TRUE or FALSE is kept and the lookup is
    * not repeated.
    */
   private Boolean methodAvailable;
   /**
    * Created on first need by ensureFallback and then reused, so all buffered records go through
    * one QueueLogger.
    */
   private QueueLogger fallbackLogger;
   private final String tag;
   /**
    * Handed to the QueueLogger fallback, which records into it while no delegate is set.
    */
   private Queue<LogRecord> pending;
   /**
    * When true, the proxy falls back to NoOpLogger instead of the queue, so nothing is buffered
    * before a delegate arrives.
    */
   private final boolean fallbackOnly;

   // Picks one of the static helpers below from the two selector arguments.
   public static Object dispatch(Object[] args, int first, int second, int salt) {
      int notFirst = ~first;
      int mixed = ~(salt | second);
      // The mixed terms cancel, and selector reduces to first + second whatever salt is; for
      // example isEnabled passes -1854066940 and 1854066940, giving 0.
      int selector = first * -109 + second * 111 + (notFirst | mixed) * -220 + (mixed | ~(first | second)) * 220 + (~(first | ~second) | ~(notFirst | second)) * 110;
      // Selector 1 goes to checkDelegateMissing, 2 to resolveForwardMethod, and any other value,
      // such as the 0 from isEnabled, to checkEnabled.
      return selector != 1 ? selector != 2 ? checkEnabled(args) : resolveForwardMethod(args) : checkDelegateMissing(args);
   }

   /**
    * Only stores its arguments; the choice among delegate, queue and no-op is made on each call in
    * resolveDelegate.
    */
   public LoggerProxy(String tag, Queue<LogRecord> pending, boolean fallbackOnly) {
      this.tag = tag;
      this.pending = pending;
      this.fallbackOnly = fallbackOnly;
   }

   @Override
   public final String getName2() {
      int unused = 2 % 2;
      int seed = flowSeed;
      int step = seed + 91;
      flowState = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      // The returned name is the same tag that equals and hashCode compare.
      String tag = this.tag;
      seed += 5;
      flowState = seed % 128;
      int parity = seed % 2;
      return tag;
   }

   private static Object checkEnabled(Object[] args) {
      LoggerProxy proxy = (LoggerProxy) args[0];
      int unused = 2 % 2;
      int step = flowState + 113;
      flowSeed = step % 128;
      int parity = step % 2;
      // The answer comes from whichever logger resolveDelegate picks, and it is boxed so that
      // dispatch can return it as an Object.
      boolean enabled = proxy.resolveDelegate().isEnabled();
      int next = flowState + 77;
      flowSeed = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return enabled;
   }

   @Override
   public final void debug(String msg) {
      int unused = 2 % 2;
      int step = flowSeed + 21;
      flowState = step % 128;
      int parity = step % 2;
      // Goes to the delegate if one is set, otherwise to the queue fallback or NoOpLogger.
      resolveDelegate().debug(msg);
      int next = flowState + 121;
      flowSeed = next % 128;
      int nextParity = next % 2;
   }

   // Decodes a string from encodedChars using the given offset, length, shift, rotation, mask and reverse flag.
   private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
      try {
         int unused = 2 % 2;
         // holder.index is the loop position, and it is also handed to the reflective "B" call
         // below.
         Counter holder = new Counter();
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = encodedChars;
         Throwable failure;
         decode: {
            if (source != null) {
               int step = decodeSeed + 111;
               decodeState = step % 128;
               int parity = step % 2;
               int sourceLength = source.length;
               char[] decoded = new char[sourceLength];
               for (int index = 0; index < sourceLength; index++) {
                  char c = source[index];
                  char charValue;
                  try {
                     Object[] args = {(int) c};
                     // Each reflective Method is resolved once, stored in ReflectionCache.cache
                     // under a fixed key, and then reused on later characters and later calls.
                     Object method = ReflectionCache.cache.get(-61461636);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                11 - TextUtils.getOffsetAfter("", 0))).getMethod("x", int.class);
                        ReflectionCache.cache.put(-61461636, method);
                     }
                     charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                     failure = e1;
                     break decode;
                  }
                  decoded[index] = charValue;
               }
               source = decoded;
            }
            char[] result = new char[length];
            // Keeps length characters starting at offset; arraycopy throws
            // IndexOutOfBoundsException if offset + length passes the end of the source.
            System.arraycopy(source, offset, result, 0, length);
            if (mask != null) {
               char[] masked = new char[length];
               holder.index = 0;
               // Each output character is combined with the previous output character, so the
               // first one is combined with '\0'.
               char previous = '\0';
               while (holder.index < length) {
                  int step = decodeSeed + 43;
                  decodeState = step % 128;
                  // Where the mask byte is 1 the character goes through method "C"; any other byte
                  // value sends it through method "A".
                  if (step % 2 != 0 ? mask[holder.index] == 1 : mask[holder.index] == 1) {
                     int inner = decodeState + 45;
                     decodeSeed = inner % 128;
                     if (inner % 2 == 0) {
                        int position = holder.index;
                        char current = result[holder.index];
                        char charValue;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) previous;
                           args[0] = (int) current;
                           Object method = ReflectionCache.cache.get(-1142011468);
                           if (method == null) {
                              method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                      (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                      11 - View.MeasureSpec.getMode(0))).getMethod("C", int.class, int.class);
                              ReflectionCache.cache.put(-1142011468, method);
                           }
                           charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                           failure = e1;
                           break decode;
                        }
                        masked[position] = charValue;
                        throw null;
                     }
                     int position = holder.index;
                     char current = result[holder.index];
                     char charValue;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(-1142011468);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                   (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                   View.getDefaultSize(0, 0) + 11)).getMethod("C", int.class, int.class);
                           ReflectionCache.cache.put(-1142011468, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                     }
                     masked[position] = charValue;
                  } else {
                     int position = holder.index;
                     char current = result[holder.index];
                     char charValue;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1377948466);
                        if (method == null) {
                           float zeroLength = PointF.length(0.0F, 0.0F);
                           method = ((Class) ReflectionCache.loadClass(zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1,
                                   (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                   TextUtils.getTrimmedLength("") + 11)).getMethod("A", int.class, int.class);
                           ReflectionCache.cache.put(1377948466, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e1) {
                        failure = e1;
                        break decode;
                     }
                     masked[position] = charValue;
                  }
                  // The value just produced becomes the partner for the next position, which
                  // chains every character to the ones before it.
                  previous = masked[holder.index];
                  try {
                     // Nothing else in this loop changes holder.index, so the loop can only move
                     // forward and end through this call.
                     Object[] args = {holder, holder};
                     Object method = ReflectionCache.cache.get(2012645555);
                     if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                (android.os.Process.myPid() >> 22) + 11))
                                .getMethod("B", Object.class, Object.class);
                        ReflectionCache.cache.put(2012645555, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                     failure = e1;
                     break decode;
                  }
               }
               result = masked;
            }
            if (rotation > 0) {
               int step = decodeState + 5;
               decodeSeed = step % 128;
               int parity = step % 2;
               char[] copy = new char[length];
               System.arraycopy(result, 0, copy, 0, length);
               // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
               // "cdeab".
               int split = length - rotation;
               System.arraycopy(copy, 0, result, split, rotation);
               System.arraycopy(copy, rotation, result, 0, split);
            }
            if (reverse) {
               int step = decodeState + 81;
               decodeSeed = step % 128;
               int parity = step % 2;
               char[] reversed = new char[length];
               int next = 0;
               while (true) {
                  holder.index = next;
                  if (holder.index >= length) {
                     break;
                  }
                  int inner = decodeSeed + 73;
                  decodeState = inner % 128;
                  if (inner % 2 != 0) {
                     reversed[holder.index] = result[holder.index * length];
                     next = holder.index;
                     continue;
                  }
                  // Mirrors the order, so with length 3 index 0 takes result[2] and index 2 takes
                  // result[0].
                  reversed[holder.index] = result[length - holder.index - 1];
                  next = holder.index + 1;
               }
               result = reversed;
            }
            if (shift > 0) {
               int step = decodeSeed + 79;
               decodeState = step % 128;
               if (step % 2 != 0) {
                  holder.index = 1;
               } else {
                  holder.index = 0;
               }
               int inner = decodeSeed + 109;
               decodeState = inner % 128;
               int parity = inner % 2;
               while (holder.index < length) {
                  // Lowers each character code by the shift: with shift 1, 'f' becomes 'e'.
                  result[holder.index] = (char) (result[holder.index] - params[2]);
                  holder.index++;
               }
            }
            // The decoded text is returned through out[0], because the method itself returns void.
            out[0] = new String(result);
            return;
         }
         // Reflective failures arrive wrapped, so the underlying cause is rethrown when there is
         // one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Goes through rethrow so that checked throwables escape without a throws clause.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void info(String msg) {
      int unused = 2 % 2;
      int step = flowSeed + 29;
      flowState = step % 128;
      if (step % 2 != 0) {
         resolveDelegate().info(msg);
         int failed = 89 / 0;
      } else {
         resolveDelegate().info(msg);
      }
      int next = flowState + 25;
      flowSeed = next % 128;
      int parity = next % 2;
   }

   @Override
   public final void warn(String msg) {
      int unused = 2 % 2;
      int step = flowState + 73;
      flowSeed = step % 128;
      int parity = step % 2;
      resolveDelegate().warn(msg);
      int next = flowSeed + 19;
      flowState = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public final void error(String s, Throwable throwable) {
      int unused = 2 % 2;
      int step = flowSeed + 57;
      flowState = step % 128;
      if (step % 2 != 0) {
         resolveDelegate().error(s, throwable);
         int failed = 47 / 0;
      } else {
         resolveDelegate().error(s, throwable);
      }
      int next = flowSeed + 1;
      flowState = next % 128;
      int parity = next % 2;
   }

   @Override
   public final boolean equals(Object other) {
      int unused = 2 % 2;
      if (this == other) {
         int step = flowState + 11;
         flowSeed = step % 128;
         int parity = step % 2;
         return true;
      }
      if (other != null) {
         int step = flowSeed + 93;
         flowState = step % 128;
         if (step % 2 != 0) {
            other.getClass();
            ((Object) null).hashCode();
            throw null;
         }
         // Only exact same-class instances can be equal, and only the tag is compared; delegate,
         // queue and flags are ignored.
         if (getClass() == other.getClass()) {
            LoggerProxy proxy = (LoggerProxy) other;
            if (!tag.equals(proxy.tag)) {
               int next = flowState + 73;
               flowSeed = next % 128;
               int parity = next % 2;
               return false;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int unused = 2 % 2;
      int step = flowState + 49;
      flowSeed = step % 128;
      int parity = step % 2;
      // Hashes the tag alone, which keeps it consistent with equals.
      int hashCode = tag.hashCode();
      int next = flowSeed + 59;
      flowState = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return hashCode;
   }

   private Logger2 resolveDelegate() {
      int unused = 2 % 2;
      int step = flowSeed + 63;
      flowState = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      // A set delegate takes precedence over both fallbacks.
      if (delegate != null) {
         return delegate;
      }
      if (fallbackOnly) {
         int next = flowSeed + 121;
         flowState = next % 128;
         int parity = next % 2;
         return NoOpLogger.INSTANCE;
      }
      // Without a delegate and with fallbackOnly false, calls land in the shared queue-backed
      // logger.
      Logger2 fallback = ensureFallback();
      int next = flowSeed + 75;
      flowState = next % 128;
      if (next % 2 != 0) {
         int failed = 21 / 0;
      }
      return fallback;
   }

   private Logger2 ensureFallback() {
      int unused = 2 % 2;
      int step = flowSeed + 119;
      flowState = step % 128;
      int parity = step % 2;
      if (this.fallbackLogger == null) {
         // Passes this proxy and the pending queue, so the queued records can be linked back to
         // this logger.
         this.fallbackLogger = new QueueLogger(this, pending);
      }
      QueueLogger fallbackLogger = this.fallbackLogger;
      int next = flowState + 29;
      flowSeed = next % 128;
      int nextParity = next % 2;
      return fallbackLogger;
   }

   public final void setDelegate(Logger2 delegate) {
      int unused = 2 % 2;
      int step = flowSeed + 85;
      flowState = step % 128;
      int parity = step % 2;
      // Later calls resolve to this delegate; the existing fallbackLogger and its pending queue
      // are left as they are.
      this.delegate = delegate;
      if (parity != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   // Looks up the delegate's forwarding method once and caches whether it exists.
   private static Object resolveForwardMethod(Object[] args) {
      LoggerProxy proxy = (LoggerProxy) args[0];
      int unused = 2 % 2;
      // Once the lookup has run, the stored answer is returned without touching the delegate
      // again.
      Boolean available = proxy.methodAvailable;
      if (available != null) {
         int step = flowState + 45;
         flowSeed = step % 128;
         if (step % 2 == 0) {
            available.booleanValue();
            throw null;
         }
         return available.booleanValue();
      }
      try {
         // Reads the delegate's runtime class, so a delegate must be set before this runs.
         Class delegateClass = proxy.delegate.getClass();
         Class[] parameterTypes = {LogItem.class};
         int[] params = {0, 3, 0, 0};
         byte[] mask = {1, 0, 1};
         Object[] decoded = new Object[1];
         // Produces the method name that is looked up on the delegate.
         decodeString(params, mask, true, decoded);
         // Looks for a public method with exactly one LogItem parameter; intern makes the name a
         // canonical shared String.
         proxy.delegateMethod = delegateClass.getMethod(((String) decoded[0]).intern(), parameterTypes);
         proxy.methodAvailable = Boolean.TRUE;
      } catch (NoSuchMethodException e) {
         // A missing method is cached as FALSE, so later forward calls skip reflection entirely.
         proxy.methodAvailable = Boolean.FALSE;
         return proxy.methodAvailable.booleanValue();
      }
      int step = flowState + 93;
      flowSeed = step % 128;
      int parity = step % 2;
      return proxy.methodAvailable.booleanValue();
   }

   public final void forward(LogItem item) {
      int unused = 2 % 2;
      // Selector 1124773251 + -1124773249 = 2, so this runs resolveForwardMethod, the same check
      // that isReady uses.
      if ((Boolean) dispatch(new Object[]{this}, 1124773251, -1124773249, System.identityHashCode(this))) {
         int step = flowSeed + 87;
         flowState = step % 128;
         int parity = step % 2;
         try {
            if (parity != 0) {
               Method method = this.delegateMethod;
               Logger2 target = this.delegate;
               Object[] args = new Object[0];
               args[1] = item;
               method.invoke(target, args);
            } else {
               // Any access, argument or target exception from the call is caught below and the
               // item is dropped without being reported.
               this.delegateMethod.invoke(this.delegate, item);
            }
         } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            return;
         }
         int next = flowSeed + 123;
         flowState = next % 128;
         int nextParity = next % 2;
      }
   }

   private static Object checkDelegateMissing(Object[] args) {
      boolean missing = false;
      LoggerProxy proxy = (LoggerProxy) args[0];
      int unused = 2 % 2;
      // Checks only for a null delegate; a NoOpLogger delegate still counts as present.
      if (proxy.delegate == null) {
         int step = flowState + 109;
         flowSeed = step % 128;
         int parity = step % 2;
         missing = true;
      }
      int next = flowSeed + 49;
      flowState = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return missing;
   }

   public final boolean isFallback() {
      int unused = 2 % 2;
      int step = flowState + 59;
      flowSeed = step % 128;
      int parity = step % 2;
      // True only when NoOpLogger has been installed as the delegate through setDelegate; with no
      // delegate set this is false, even when fallbackOnly routes calls to NoOpLogger.
      boolean fallback = delegate instanceof NoOpLogger;
      if (parity == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return fallback;
   }

   public final boolean isDelegateMissing() {
      // Selector -566944070 + 566944071 = 1 selects checkDelegateMissing.
      return (Boolean) dispatch(new Object[]{this}, -566944070, 566944071, System.identityHashCode(this));
   }

   public final boolean isReady() {
      // Selector 2 selects resolveForwardMethod, so on first use this also performs and caches the
      // method lookup.
      return (Boolean) dispatch(new Object[]{this}, 1124773251, -1124773249, System.identityHashCode(this));
   }

   @Override
   public final boolean isEnabled() {
      // Selector 0 selects checkEnabled.
      return (Boolean) dispatch(new Object[]{this}, -1854066940, 1854066940, System.identityHashCode(this));
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to the type variable compiles because generics are erased, so any
      // Throwable is thrown as is; the RuntimeException return type lets callers write throw
      // rethrow(e).
      throw (T) thrown;
   }
}
