/*
 * Delivers one completed delegate result to the caller's callback; ExecutorCallback posts it to
 * the callback executor. run re-checks the delegate's cancel state at that moment. A call canceled
 * after its response arrived is reported to onFailure with an IOException instead of reaching
 * onResponse. The IOException message comes from decodeBytes, which turns a slice of charTable
 * into text through two reflectively resolved transforms per character. Inside decodeBytes,
 * ScanOptions.timeoutMs serves as the loop index.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

final class ResponseRunnable implements Runnable {
  private static int sequenceA;
  private static int sequenceB = 1;
  private static int flagC;
  private static int flagG = 1;
  /**
   * Inputs to decodeBytes: each character read from charTable is transformed together with its
   * position, keyLong and the key argument.
   */
  private static char[] charTable = {};
  private static long keyLong = -4289929140967874109L;
  /**
   * Both instance fields are set once by the constructor and read only in run.
   */
  private ExecutorCallback wrapper;
  private retrofit2.Response response;

  // Decodes characters from the table through reflectively resolved transforms.
  private static void decodeBytes(int offset, char key, int length, Object[] out) {
    // Precondition: offset + length must stay within charTable. With length 0 both passes end at
    // once and out[0] becomes the empty string without reading the table.
    try {
      int parity = 2 % 2;
      ScanOptions options = new ScanOptions();
      // Holds one long per output character between the transform pass and the copy pass.
      long[] scratch = new long[length];
      // timeoutMs is the loop index for both passes and is reset to 0 between them.
      options.timeoutMs = 0;
      while (true) {
        // The first pass ends once the index reaches length, and the copy pass begins.
        if (options.timeoutMs >= length) {
          char[] chars = new char[length];
          options.timeoutMs = 0;
          int next = sequenceB + 35;
          sequenceA = next % 128;
          int nextParity = next % 2;
          while (true) {
            if (options.timeoutMs >= length) {
              out[0] = new String(chars);
              return;
            }
            int following = sequenceB + 77;
            sequenceA = following % 128;
            int followingParity = following % 2;
            int i97 = options.timeoutMs;
            // The cast keeps only the low 16 bits of each long: 0x10041 becomes the char 0x0041.
            chars[i97] = (char) scratch[i97];
            try {
              // This call is the only statement that moves timeoutMs in the copy pass. The pass
              // ends only through it.
              Object method = ReflectionCache.cache.get(-281088283);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(
                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-281088283, method);
              }
              ((Method) method).invoke(null, options, options);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          }
        } else {
          int next = sequenceA + 11;
          sequenceB = next % 128;
          if (next % 2 == 0) {
            int i = options.timeoutMs;
            char c = charTable[offset % options.timeoutMs];
            long charValue;
            try {
              // Both branches use the same cache keys, so a Method resolved in one branch is
              // reused by the other.
              Object method = ReflectionCache.cache.get(-61670173);
              if (method == null) {
                int first = -1 - TextUtils.lastIndexOf("", '0', 0);
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) ReflectionCache.lookupClass(first,
                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("", int.class);
                ReflectionCache.cache.put(-61670173, method);
              }
              charValue = (Long) ((Method) method).invoke(null, (int) c);
            } catch (Throwable th) {
              // Unwraps InvocationTargetException so the target method's own exception propagates,
              // or rethrows the throwable itself when it has no cause.
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            long position = options.timeoutMs;
            long seed = keyLong;
            long result;
            try {
              Object method = ReflectionCache.cache.get(1857306722);
              if (method == null) {
                int red = Color.red(0);
                char base = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                float complexValue = TypedValue.complexToFloat(0);
                method = ((Class) ReflectionCache.lookupClass(red, base,
                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11))
                    .getMethod("", long.class, long.class, long.class, int.class);
                ReflectionCache.cache.put(1857306722, method);
              }
              result = (Long) ((Method) method).invoke(null, charValue, position, seed, (int) key);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            scratch[i] = result;
            try {
              Object method = ReflectionCache.cache.get(-281088283);
              if (method == null) {
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                long groupPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.lookupClass(
                    groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1,
                    (char) ((groupPositionAgain < 0L ? -1 : groupPositionAgain == 0L ? 0 : 1) + 54145),
                    11 - View.MeasureSpec.getMode(0)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-281088283, method);
              }
              ((Method) method).invoke(null, options, options);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          } else {
            int i = options.timeoutMs;
            // Characters are read from offset onward, so output position i comes from
            // charTable[offset + i].
            char c = charTable[offset + options.timeoutMs];
            long charValue;
            try {
              Object method = ReflectionCache.cache.get(-61670173);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                    (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                    59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                ReflectionCache.cache.put(-61670173, method);
              }
              // First transform maps the raw char to a long.
              charValue = (Long) ((Method) method).invoke(null, (int) c);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            long position = options.timeoutMs;
            long seed = keyLong;
            long result;
            try {
              Object method = ReflectionCache.cache.get(1857306722);
              if (method == null) {
                int pidBits = android.os.Process.myPid() >> 22;
                char base = (char) (KeyEvent.keyCodeFromString("") + 54145);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.lookupClass(pidBits, base,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                    .getMethod("", long.class, long.class, long.class, int.class);
                ReflectionCache.cache.put(1857306722, method);
              }
              // Second transform combines that long with the position, keyLong and the key
              // argument.
              result = (Long) ((Method) method).invoke(null, charValue, position, seed, (int) key);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            // Stored under the index captured before the advancing call, so the result lands at
            // the position just processed.
            scratch[i] = result;
            try {
              Object method = ReflectionCache.cache.get(-281088283);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                    11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-281088283, method);
              }
              ((Method) method).invoke(null, options, options);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          }
        }
      }
    } catch (Throwable th2) {
      throw sneakyThrow(th2);
    }
  }

  ResponseRunnable(ExecutorCallback wrapper, retrofit2.Response response) {
    this.wrapper = wrapper;
    this.response = response;
  }

  /**
   * The cancel state is read here, on the executor, not when the response arrived, so a cancel
   * issued in between turns the delivery into a failure.
   */
  @Override
  public final void run() {
    int i = (flagG + 1) % 128;
    flagC = i;
    boolean canceled;
    if (i % 2 != 0) {
      canceled = wrapper.outer.delegate.isCanceled();
      int trap = 84 / 0;
    } else {
      canceled = wrapper.outer.delegate.isCanceled();
    }
    // Canceled path: onFailure gets the ExecutorCall, not the delegate, and an IOException with a
    // message decoded on demand. onResponse is skipped.
    if (canceled) {
      Callback4 callback4 = wrapper.callback;
      ExecutorAdapterFactory.ExecutorCall executorCall = wrapper.outer;
      int green_call = Color.green(0);
      char mode = (char) (android.os.Process.myTid() >> 22);
      int pick2 = View.resolveSize(0, 0) + 8;
      Object[] out = new Object[1];
      // decodeBytes writes to out[0]; intern returns the pooled String instance.
      decodeBytes(green_call, mode, pick2, out);
      String str = ((String) out[0]).intern();
      callback4.onFailure(executorCall, new IOException(str));
      return;
    }
    // Normal path: the response passes through unchanged, with the wrapper as the call.
    wrapper.callback.onResponse(wrapper.outer, response);
    int i2 = (flagG + 103) % 128;
    flagC = i2;
    if (i2 % 2 != 0) {
      throw null;
    }
  }

  /**
   * Erasure-based rethrow that lets any checked throwable from decodeBytes escape without
   * wrapping.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
