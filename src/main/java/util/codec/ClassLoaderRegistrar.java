/*
 * Builds the context-backed component for a Firebase app. create takes the FirebaseApp and the
 * EventBus from the container, plus a Context found by a class name that decode rebuilds at run
 * time, and passes all three to ContextComponents.create. decode gets a char buffer from
 * KeyStream.prepare and replaces every char after the first four through a helper method found by
 * reflection, then advances the stream through a second helper. Both Method objects are kept in
 * RuntimeLoader.cache under fixed keys, so later calls skip the lookup. The static block must set
 * seed before instance exists, because decode reads it.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;

public final class ClassLoaderRegistrar implements ComponentFactory {
  /**
   * Key shared by every decode call. It is set only by initSeed and is XORed with a constant
   * before KeyStream.prepare receives it.
   */
  private static long seed;
  public static final ComponentFactory instance;

  static {
    initSeed();
    instance = new ClassLoaderRegistrar();
  }

  @Override
  public final Object create(ComponentContainer container) {
    try {
      FirebaseApp app = container.get(FirebaseApp.class);
      // The class name is not a literal, so decode rebuilds it from these chars each time create
      // runs.
      char[] encoded = {'\u5488', '\u54e9', '\ua78c', '\u766f', '\uc036', '\u21a0', '\u7a8f', '\u5282', '\u4def',
          '\u38af', '\u5387', '\u6bd6', '\u66fb', '\u1fb1', '\u4895', '\u0494', '\u1ff5', '\u76b8', '\u2187',
          '\u1dc6', '\u30eb', '\u4d81', '\u06a5', '\u36a4', '\u29c5', '\ua49e', '\uffb7'};
      int offset = View.MeasureSpec.getSize(0);
      Object[] out = new Object[1];
      decode(encoded, offset, out);
      // The decoded name is loaded with Class.forName, and the container's instance of that class
      // is cast to Context. A bad name fails in forName, and the error goes out through rethrow.
      return ContextComponents.create(app, (Context) container.get(Class.forName((String) out[0])),
          container.get(EventBus.class));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /** Decodes the obfuscated characters into a string stored in out[0]. */
  private static void decode(char[] encoded, int offset, Object[] out) {
    try {
      KeyStream stream = new KeyStream();
      // The prepared buffer keeps four leading chars as a key window. The payload starts at index
      // 4, which is why the loop starts there and the result skips them.
      char[] chars = KeyStream.prepare(ClassLoaderRegistrar.seed ^ 0x47351cb05eac36feL, encoded, offset);
      stream.index = 4;
      while (stream.index < chars.length) {
        stream.base = stream.index - 4;
        int current = stream.index;
        // Each payload char is XORed with one of the four leading chars, picked by index modulo 4.
        // base, which is index minus four, is passed along as the payload position.
        long mixed = chars[stream.index] ^ chars[stream.index % 4];
        long position = stream.base;
        long key = ClassLoaderRegistrar.seed;
        Throwable failure;
        step: {
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            Object method = RuntimeLoader.cache.get(457956036);
            if (method == null) {
              int combineMeasuredStates = View.combineMeasuredStates(0, 0);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              method = ((Class) RuntimeLoader.resolveClass(combineMeasuredStates,
                  (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                  -16777205 - Color.rgb(0, 0, 0))).getMethod("o", long.class, long.class, long.class);
              RuntimeLoader.cache.put(457956036, method);
            }
            // The helper o takes the mixed value, the payload position and the raw seed, and
            // returns the replacement char.
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          chars[current] = decodedChar;
          try {
            // Nothing else in the loop changes stream.index, so the loop depends on this call to
            // move it toward chars.length.
            Object[] args = {stream, stream};
            Object method = RuntimeLoader.cache.get(-40014884);
            if (method == null) {
              method = ((Class) RuntimeLoader.resolveClass(Color.alpha(0),
                  (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                  TextUtils.indexOf("", "", 0) + 11)).getMethod("k", Object.class, Object.class);
              RuntimeLoader.cache.put(-40014884, method);
            }
            ((Method) method).invoke(null, args);
            // continue skips the failure handling below, which runs only when an invoke fails.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        // Reflective calls wrap errors in InvocationTargetException, so the inner cause is thrown
        // when there is one.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Drops the four key chars and keeps only the decoded payload.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initSeed() {
    seed = -4164182663118606148L;
  }

  private ClassLoaderRegistrar() {}

  /**
   * The unchecked cast lets any Throwable, checked or not, leave without a throws clause. The
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
