/*
 * Exception that carries the id of a request whose response did not match, with a message of
 * decoded prefix, id and decoded suffix. buildMessage calls decodeString twice, each time with its
 * own offset, key and length into the shared encodedData array, then joins prefix, requestId and
 * suffix. decodeString first expands each encoded char and mixes it into a long with its position,
 * decodeSeed and the key. Only after all positions are filled does it narrow each long to a char.
 * Each step runs through methods fetched by reflection and cached in ReflectionCache.methods, with
 * the loop cursor held in a ScanOptions object.
 */
package com.facebook.stetho.inspector;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class MismatchedResponseException extends MessageHandlingException {
  // Rolling counters that only feed each other.
  private static int mSeqHead;
  private static int mSeqTail = 1;
  private static int mFlowTail = 1;
  private static int mFlowHead;
  /**
   * Both decodeString calls read from this one array, each taking length entries from its own
   * offset, so offset + length must stay within the array.
   */
  private static char[] encodedData = {};
  /**
   * Passed unchanged, together with every character, to the mixing step.
   */
  private static long decodeSeed = -3361453757295280905L;
  /**
   * Public and non-final, so the id can be reassigned after construction, and getRequestId returns
   * whatever value the field holds at that moment.
   */
  public long mRequestId;

  public MismatchedResponseException(long requestId) {
    // The message must be built before the field is set, because super runs first, so buildMessage
    // takes the id as an argument instead of reading mRequestId.
    super(buildMessage(requestId));

    mRequestId = requestId;
  }

  private static String buildMessage(long requestId) {
    int prefixOffset = android.os.Process.myPid() >> 22;
    char prefixKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
    int prefixLength = 23 - MotionEvent.axisFromString("");
    Object[] prefixOut = new Object[1];
    decodeString(prefixOffset, prefixKey, prefixLength, prefixOut);
    String prefix = ((String) prefixOut[0]).intern();
    // StringBuilder.append(long) writes the id in decimal between the prefix and the suffix, so an
    // id of -5 appears as "-5".
    StringBuilder builder = new StringBuilder(prefix).append(requestId);
    int suffixOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 24;
    char suffixKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 43940);
    int suffixLength = 31 - TextUtils.indexOf("", '0');
    Object[] suffixOut = new Object[1];
    decodeString(suffixOffset, suffixKey, suffixLength, suffixOut);
    // The suffix comes from a different offset and key into the same encodedData array.
    return builder.append(((String) suffixOut[0]).intern()).toString();
  }

  public long getRequestId() {
    int zero = 2 % 2;
    int flow = mFlowHead + 41;
    int tail = mFlowTail = flow % 128;
    int parity = flow % 2;
    // The value returned is just mRequestId; the counter updates around it do not change it.
    long requestId = mRequestId;
    int next = tail + 87;
    mFlowHead = next % 128;
    int nextParity = next % 2;
    return requestId;
  }

  /**
   * Decodes {@code length} entries of {@link #encodedData} starting at {@code offset} and stores
   * the resulting string in {@code out[0]}.
   */
  private static void decodeString(int offset, char key, int length, Object[] out) {
    try {
      int zero = 2 % 2;
      ScanOptions state = new ScanOptions();
      // One long is kept per output position, and it is narrowed to a char only once every
      // position is filled.
      long[] decoded = new long[length];
      state.timeoutMs = 0;
      // The cursor state.timeoutMs is not incremented in this method itself. Each pass ends with a
      // reflective call on state and then continues, and the loop finishes once timeoutMs reaches
      // length or a call throws.
      while (true) {
        Throwable failure;
        step:
        {
          if (state.timeoutMs >= length) {
            char[] chars = new char[length];
            // The cursor is reset so the same state object can drive the second pass, which turns
            // the longs into chars.
            state.timeoutMs = 0;
            int seq = mSeqTail + 5;
            mSeqHead = seq % 128;
            if (seq % 2 != 0) {
              int filler = 4 / 5;
            }
            while (state.timeoutMs < length) {
              int innerSeq = mSeqTail + 11;
              mSeqHead = innerSeq % 128;
              if (innerSeq % 2 != 0) {
                chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methods.get(-281088283);
                  if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                        (char) (54144 - TextUtils.indexOf("", '0', 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                        .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-281088283, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
                }
                int trap = 72 / 0;
                continue;
              }
              // Narrowing through int keeps only the low 16 bits of each long. For example, 65601
              // (0x10041) becomes 'A' (0x41).
              chars[state.timeoutMs] = (char) (int) decoded[state.timeoutMs];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-281088283);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                      (char) (54145 - KeyEvent.normalizeMetaState(0)),
                      11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                      .getMethod("", Object.class, Object.class);
                  ReflectionCache.methods.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Failures in this second pass are unwrapped and thrown on the spot rather than
                // through failure, and the outer catch still rethrows them.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
            // out[0] is set only after every position has been converted, so a failure leaves out
            // unchanged.
            out[0] = new String(chars);
            return;
          }
          int index = state.timeoutMs;
          // An index past the end of encodedData throws ArrayIndexOutOfBoundsException outside the
          // inner try blocks, so it goes straight to the outer catch and rethrow.
          char encodedChar = encodedData[offset + state.timeoutMs];
          long expanded;
          try {
            Object[] args = {(int) encodedChar};
            Object method = ReflectionCache.methods.get(-61670173);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                  (char) (TextUtils.lastIndexOf("", '0') + 54146),
                  TextUtils.getTrimmedLength("") + 11)).getMethod("", int.class);
              ReflectionCache.methods.put(-61670173, method);
            }
            // The expansion step takes the char as an int and returns a Long, which is unboxed
            // here.
            expanded = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          long position = state.timeoutMs;
          long seed = decodeSeed;
          long mixed;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = seed;
            args[1] = position;
            // The argument order of expanded value, position, seed and key must match the long,
            // long, long, int signature requested from getMethod.
            args[0] = expanded;
            Object method = ReflectionCache.methods.get(1857306722);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                  (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                  11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                  .getMethod("", long.class, long.class, long.class, int.class);
              ReflectionCache.methods.put(1857306722, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          // The index is captured before the reflective calls, so the value lands at the position
          // it was computed for even if those calls move the cursor.
          decoded[index] = mixed;
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-281088283);
            if (method == null) {
              long realtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = ((Class) ReflectionCache.loadClass((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1,
                  (char) (54145 - Drawable.resolveOpacity(0, 0)),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(-281088283, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        // Exceptions raised through Method.invoke arrive wrapped, so the cause is thrown when
        // present and the wrapper only when there is none.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      // Checked throwables escape through rethrow even though decodeString declares none.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to the erased type parameter lets any Throwable be thrown without a
    // throws clause.
    throw (T) thrown;
  }
}
