/*
 * Represents a body by its media type, byte count, and a writeTo method that streams its bytes
 * into a BufferedSink. The public factories wrap a ByteString or byte array in anonymous
 * subclasses that capture the content and report its size; subclasses must supply contentType and
 * writeTo. The message for a null array is built at run time by decode, which maps, rotates and
 * optionally reverses chars using methods cached in ReflectionCache. Static counters shared by
 * every body are stepped by the factories, decode and contentLength.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okio.ByteString;

public abstract class ResponseBody {
  /**
   * keyLeft and keyRight are stepped by decode, and callCount and callStep by the other methods,
   * each kept in 0 to 127 by % 128. charKey goes with every char to the method cached under
   * 1488302548.
   */
  private static int keyLeft;
  private static int keyRight = 1;
  private static int callCount;
  private static int charKey = 1202472673;
  private static int callStep = 1;

  /**
   * Length and output both come from the captured ByteString, so the body reports content.size()
   * and writes exactly those bytes.
   */
  public static ResponseBody create(final MediaType contentType, final ByteString content) {
    int i = 2 % 2;
    ResponseBody result = new ResponseBody() {
      @Override public final MediaType contentType() {
        return contentType;
      }

      @Override public final long contentLength() {
        return content.size();
      }

      @Override public final void writeTo(BufferedSink sink) {
        sink.write(content);
      }
    };
    int next = callCount + 15;
    callStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static ResponseBody create(MediaType contentType, byte[] content) {
    int i = 2 % 2;
    int next = callCount + 65;
    callStep = next % 128;
    int parity = next % 2;
    // A null content fails here on content.length with NullPointerException, before the private
    // factory's own null check.
    ResponseBody create = create(contentType, content, 0, content.length);
    int after = callCount + 79;
    callStep = after % 128;
    int parity2 = after % 2;
    return create;
  }

  private static ResponseBody create(
          final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
    int i = 2 % 2;
    int next = callStep + 41;
    callCount = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    if (content != null) {
      // checkBounds receives the array length, zero and byteCount before any body is built.
      ProtocolErrors.checkBounds(content.length, 0L, byteCount);
      ResponseBody result = new ResponseBody() {
        @Override public final MediaType contentType() {
          return contentType;
        }

        // Reports byteCount rather than content.length, so the body covers bytes 0 to byteCount -
        // 1.
        @Override public final long contentLength() {
          return byteCount;
        }

        @Override public final void writeTo(BufferedSink sink) {
          sink.write(content, 0, byteCount);
        }
      };
      int after = callStep + 115;
      callCount = after % 128;
      if (after % 2 != 0) {
        int i5 = 39 / 0;
      }
      return result;
    }
    // Reached only for a null array: the message is decoded and a NullPointerException carrying it
    // is thrown.
    char[] encoded = {};
    int base = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 175;
    int shift = Drawable.resolveOpacity(0, 0) + 14;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14;
    Object[] decoded = new Object[1];
    decode(encoded, base, shift, false, length, decoded);
    String message = ((String) decoded[0]).intern();
    throw new NullPointerException(message);
  }

  /** Decodes {@code encoded} into a string of {@code length} chars and stores it in {@code out[0]}. */
  private static void decode(char[] encoded, int base, int shift, boolean reverse, int length, Object[] out) {
    try {
      int i = 2 % 2;
      DecodeState state = new DecodeState();
      char[] chars = new char[length];
      state.index = 0;
      Throwable failure;
      decoding: while (true) {
        if (state.index >= length) {
          // Once every char is filled, a positive shift rotates them left. With length 5, shift 2
          // and "abcde", copy[0..1] moves to the end, giving "cdeab"; shift must not exceed
          // length.
          if (shift > 0) {
            state.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
          }
          // When reverse is set, chars are copied back to front into a new array, stepping through
          // the same state method.
          if (reverse) {
            int next = keyRight + 5;
            keyLeft = next % 128;
            char[] reversed;
            if (next % 2 != 0) {
              reversed = new char[length];
              state.index = 1;
            } else {
              reversed = new char[length];
              state.index = 0;
            }
            while (state.index < length) {
              reversed[state.index] = chars[length - state.index - 1];
              try {
                Object[] params = {state, state};
                Object method = ReflectionCache.cache.get(-887308328);
                if (method == null) {
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class) ReflectionCache.findClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                      - 1, (char) (54145 - Color.red(0)), 11 - View.MeasureSpec.getSize(0)))
                      .getMethod("", Object.class, Object.class);
                  ReflectionCache.cache.put(-887308328, method);
                }
                ((Method) method).invoke(null, params);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              int step = keyLeft + 17;
              keyRight = step % 128;
              int parity = step % 2;
            }
            chars = reversed;
          }
          // The result is passed back in out[0] rather than as a return value.
          out[0] = new String(chars);
          return;
        }
        // Each pass sets chars[index] to base plus encoded[index], then replaces it with the char
        // returned for that value and charKey. With base 100 and an encoded value of 5, the method
        // receives 105.
        int next = keyLeft + 69;
        keyRight = next % 128;
        int parity = next % 2;
        state.current = encoded[state.index];
        chars[state.index] = (char) (base + state.current);
        int index = state.index;
        char ch = chars[index];
        int key = charKey;
        char charValue;
        try {
          Object[] params = new Object[2];
          params[1] = key;
          params[0] = (int) ch;
          Object method = ReflectionCache.cache.get(1488302548);
          if (method == null) {
            method = ((Class) ReflectionCache.findClass(ViewConfiguration.getLongPressTimeout() >> 16,
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(1488302548, method);
          }
          charValue = (Character) ((Method) method).invoke(null, params);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        chars[index] = charValue;
        try {
          Object[] params = {state, state};
          Object method = ReflectionCache.cache.get(-887308328);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char marker = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            long uptimeMillis = SystemClock.uptimeMillis();
            method = ((Class) ReflectionCache.findClass(offset, marker, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-887308328, method);
          }
          ((Method) method).invoke(null, params);
          // Nothing else in the loop changes state.index, so each pass depends on this call to
          // move toward length.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Invocation failures are unwrapped to the callee's exception when InvocationTargetException
      // carries one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public abstract MediaType contentType();

  /**
   * The base class returns -1; both factory subclasses override this with their byte count.
   */
  public long contentLength() {
    int i = 2 % 2;
    int count = callCount;
    int next = count + 29;
    callStep = next % 128;
    if (next % 2 == 0) {
      int i2 = 62 / 0;
    }
    count += 21;
    callStep = count % 128;
    int parity = count % 2;
    return -1L;
  }

  public abstract void writeTo(BufferedSink sink);

  /**
   * Throws any Throwable without a checked-exception declaration; the return type lets callers
   * write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
