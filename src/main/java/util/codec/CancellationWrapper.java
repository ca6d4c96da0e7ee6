/*
 * Carries a Task3 context inside a CancellationException so that the coroutine machinery can copy
 * it and it can be compared. createCopy hands the work to wrapWithContext, which builds a new
 * instance with the same message and task, and this exception as its cause, but only while the
 * kotlinx DEBUG switch is on. With DEBUG off, fillInStackTrace skips the stack walk and leaves an
 * empty trace. equals and hashCode both use the message, the context and the cause, and hashCode
 * reaches computeHash through dispatch. toString appends a suffix decoded at run time by
 * decodeString, then the context. Every method advances the shared static counters.
 */
package util.codec;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

/**
 * Cancellation exception that keeps the task it was raised for.
 */
public final class CancellationWrapper extends CancellationException implements kotlinx.coroutines.CopyableThrowable<CancellationWrapper> {

  /**
   * Marked transient, so Java serialization leaves it out. It is read by equals, computeHash,
   * toString and wrapWithContext, and computeHash calls hashCode on it, so it must be non-null
   * there.
   */
  private transient Task3 causeContext;
  /**
   * This and the next three counters are static, so all instances share them. Each update takes
   * the value modulo 128, which keeps them in 0..127.
   */
  private static int slotIndexA = 0;
  private static int slotIndexB = 1;
  private static int decodeCounterA = 0;
  private static int decodeCounterB = 1;
  /**
   * decodeString XORs this with a second constant and then XORs each value from the reflective "j"
   * call with the result.
   */
  private static long decodeKey = -8537426265588519962L;

  /**
   * paramA, paramB and paramC are ignored. params[0] must be a CancellationWrapper, because
   * computeHash casts it without checking.
   */
  public static Object dispatch(Object[] params, int paramA, int paramB, int paramC) {
    return computeHash(params);
  }

  @Override
  public final CancellationWrapper createCopy() {
    int ignored = 2 % 2;
    int step = slotIndexB + 75;
    slotIndexA = step % 128;
    int parity = step % 2;
    CancellationWrapper copy = wrapWithContext();
    int next = slotIndexA + 53;
    slotIndexB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return copy;
  }

  /**
   * Throwable's constructor calls fillInStackTrace before causeContext is assigned, so that
   * override must not read the context.
   */
  public CancellationWrapper(String str, Throwable th, Task3 task) {
    super(str);
    this.causeContext = task;
    // initCause may be called only once, and calling it with null would still use up that one
    // call. Skipping it for a null cause leaves the cause unset.
    if (th != null) {
      initCause(th);
      int step = slotIndexB + 67;
      slotIndexA = step % 128;
      if (step % 2 == 0) {
        int ignored = 2 % 2;
      }
    }
    int step = slotIndexB + 75;
    slotIndexA = step % 128;
    int parity = step % 2;
  }

  /**
   * Runs from the Throwable constructor for every new instance, so the DEBUG check decides on each
   * construction whether a real stack trace is captured.
   */
  @Override
  public final Throwable fillInStackTrace() {
    int ignored = 2 % 2;
    int step = slotIndexB + 9;
    slotIndexA = step % 128;
    int parity = step % 2;
    if (!kotlinx.coroutines.DebugKt.getDEBUG()) {
      // An empty trace means cancellations that are created often pay nothing for the stack walk;
      // the exception is returned as it is.
      setStackTrace(new StackTraceElement[0]);
      return this;
    }
    int next = slotIndexB + 59;
    slotIndexA = next % 128;
    if (next % 2 != 0) {
      super.fillInStackTrace();
      throw null;
    }
    return super.fillInStackTrace();
  }

  /**
   * Builds a copy with the same message and task, with this exception as its cause. It returns
   * null when the coroutine DEBUG switch is off, so createCopy can return null.
   */
  private CancellationWrapper wrapWithContext() {
    int ignored = 2 % 2;
    int step = slotIndexB + 23;
    slotIndexA = step % 128;
    int parity = step % 2;
    CancellationWrapper cancellationWrapper = null;
    if (parity != 0) {
      kotlinx.coroutines.DebugKt.getDEBUG();
      throw null;
    }
    // Passing this as the cause of the copy keeps the original exception and its trace reachable
    // from the copy.
    if (kotlinx.coroutines.DebugKt.getDEBUG()) {
      String message = getMessage();
      Checks.prepareHash(new Object[]{message}, -1957104336, 1957104336, (int) System.currentTimeMillis());
      cancellationWrapper = new CancellationWrapper(message, this, this.causeContext);
      int next = slotIndexB + 119;
      slotIndexA = next % 128;
      int nextParity = next % 2;
    }
    return cancellationWrapper;
  }

  // Decodes the obfuscated characters into output[0].
  private static void decodeString(char[] param0, int param1, Object[] output) {
    try {
      int ignored = 2 % 2;
      // Tape is the shared cursor: seed takes param1 and pos indexes both passes. The reflective
      // "i" call is what advances pos, since nothing else in this method changes it.
      Tape tape = new Tape();
      tape.seed = param1;
      int length = param0.length;
      // First pass: each input char goes through "j" and the XOR key into one long. The second
      // pass narrows each long back to a char.
      long[] arrayOfLong = new long[length];
      tape.pos = 0;
      Throwable error;
      while (true) {
        if (tape.pos >= param0.length) {
          char[] arrayOfChar = new char[length];
          tape.pos = 0;
          while (true) {
            if (tape.pos >= param0.length) {
              String decoded = new String(arrayOfChar);
              int step = decodeCounterA + 21;
              decodeCounterB = step % 128;
              int parity = step % 2;
              output[0] = decoded;
              return;
            }
            int step = decodeCounterA + 41;
            decodeCounterB = step % 128;
            if (step % 2 == 0) {
              arrayOfChar[tape.pos] = (char) (int) arrayOfLong[tape.pos];
              try {
                Object[] args = {tape, tape};
                // The Method found by reflection is cached in ReflectionCache.methods under a
                // fixed integer key, so the class lookup and getMethod run only on the first use.
                Object method = ReflectionCache.methods.get(-463661606);
                if (method == null) {
                  int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = ((Class) ReflectionCache.loadClass(makeMeasureSpec,
                          (char) ((globalActionKeyTimeout < 0L ? -1
                          : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                          11 - (ViewConfiguration.getTouchSlop() >> 8)))
                          .getMethod("i", Object.class, Object.class);
                  ReflectionCache.methods.put(-463661606, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break;
              }
              throw null;
            }
            arrayOfChar[tape.pos] = (char) (int) arrayOfLong[tape.pos];
            try {
              Object[] args = {tape, tape};
              Object method = ReflectionCache.methods.get(-463661606);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                        (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                        .getMethod("i", Object.class, Object.class);
                ReflectionCache.methods.put(-463661606, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        int step = decodeCounterB + 1;
        decodeCounterA = step % 128;
        int parity = step % 2;
        int index = tape.pos;
        char current = param0[tape.pos];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = tape;
          args[1] = tape;
          args[0] = (int) current;
          Object method = ReflectionCache.methods.get(1805159722);
          if (method == null) {
            int indexOf = TextUtils.indexOf("", "", 0);
            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) ReflectionCache.loadClass(indexOf, classKey,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                    .getMethod("j", int.class, Object.class, Object.class);
            ReflectionCache.methods.put(1805159722, method);
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // The key expression is formed from two constants, so the XOR mask is the same for every
        // character.
        arrayOfLong[index] = longValue ^ (decodeKey ^ 0x827af114ba35298fL);
        try {
          Object[] args = {tape, tape};
          Object method = ReflectionCache.methods.get(-463661606);
          if (method == null) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            method = ((Class) ReflectionCache.loadClass(offsetAfter,
                    (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    View.resolveSize(0, 0) + 11)).getMethod("i", Object.class, Object.class);
            ReflectionCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is unwrapped and thrown when present. Otherwise the reflection error itself is thrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables leave this method without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Combines message, context and cause with the usual multiplier 31. For example, message hash 1,
   * context hash 2 and no cause give (1*31+2)*31+0 = 1023. A null message or null context throws
   * NullPointerException.
   */
  private static Object computeHash(Object[] params) {
    int causeHash = 0;
    CancellationWrapper cancellationWrapper = (CancellationWrapper) params[0];
    int ignored = 2 % 2;
    String message = cancellationWrapper.getMessage();
    Checks.prepareHash(new Object[]{message}, -1957104336, 1957104336, (int) System.currentTimeMillis());
    int messageHash = message.hashCode();
    int contextHash = cancellationWrapper.causeContext.hashCode();
    Throwable cause = cancellationWrapper.getCause();
    if (cause != null) {
      int step = slotIndexB + 9;
      slotIndexA = step % 128;
      if (step % 2 != 0) {
        cause.hashCode();
        ((Object) null).hashCode();
        throw null;
      }
      // A missing cause counts as 0, so exceptions without a cause still hash from their message
      // and context alone.
      causeHash = cause.hashCode();
    } else {
      int step = slotIndexB + 9;
      slotIndexA = step % 128;
      int parity = step % 2;
    }
    int hashCode = (messageHash * 31 + contextHash) * 31 + causeHash;
    int step = slotIndexA + 9;
    slotIndexB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return hashCode;
  }

  @Override
  public final String toString() {
    int ignored = 2 % 2;
    // Throwable.toString gives the class name, followed by ": " and the message when the message
    // is non-null.
    StringBuilder builder = new StringBuilder().append(super.toString());
    char[] encoded = {'\u8252', '\u1702', '\ua895', '\u3de7', '\ud727', '\u6823'};
    float length = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so the sign term adds nothing and the seed is the constant alone.
    int seed = 38219 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    Object[] output = new Object[1];
    decodeString(encoded, seed, output);
    // The decoded suffix is interned. causeContext is appended through
    // StringBuilder.append(Object), so a null context prints as "null".
    String result = builder.append(((String) output[0]).intern()).append(causeContext).toString();
    int step = slotIndexB + 9;
    slotIndexA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  @Override
  public final boolean equals(Object param0) {
    int ignored = 2 % 2;
    boolean z = true;
    check: {
      // Same reference is equal at once. Otherwise the other object must be a CancellationWrapper
      // whose message, context and cause each match through Checks.areEqual, tested in that order,
      // and the first mismatch makes the result false.
      if (param0 != this) {
        int step = slotIndexA + 9;
        slotIndexB = step % 128;
        int parity = step % 2;
        if (param0 instanceof CancellationWrapper) {
          CancellationWrapper other = (CancellationWrapper) param0;
          if (Checks.areEqual((Object) other.getMessage(), (Object) getMessage())) {
            int next = slotIndexB + 37;
            slotIndexA = next % 128;
            if (next % 2 != 0) {
              boolean sameContext = Checks.areEqual(other.causeContext, causeContext);
              int divided = 4 / 0;
              if (!sameContext) {
                z = false;
                break check;
              }
            } else if (!Checks.areEqual(other.causeContext, causeContext)) {
              z = false;
              break check;
            }
            if (!Checks.areEqual(other.getCause(), getCause())) {
              z = false;
            }
          } else {
            z = false;
          }
        } else {
          z = false;
        }
      }
    }
    int step = slotIndexA + 121;
    slotIndexB = step % 128;
    if (step % 2 == 0) {
      int divided = 90 / 0;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    return ((Integer) dispatch(new Object[]{this}, 896814067, -896814067,
            System.identityHashCode(this))).intValue();
  }

  /**
   * Type erasure makes the cast to T unchecked, so any Throwable is rethrown as it is. The
   * declared return value is never produced, so callers write "throw sneakyThrow(...)" to satisfy
   * the compiler.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
