/*
 * Holds a type, a name and a collection of values on top of MemberDescriptor, and turns the values
 * into a text description that is built once and cached. toString3 builds the text from literal
 * characters, the String.valueOf form of each value, and pieces produced by decodeString.
 * decodeString hands each piece back through a one-element array and works through reflected
 * methods that are looked up once and kept in ReflectionCache.methodCache. Static counters are
 * stepped on each call, and their parity picks between alternative branches, so these statics are
 * shared by every instance and every calling thread. Failures inside decodeString are unwrapped to
 * their cause and rethrown unchecked.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

/**
 * A member descriptor that carries a collection of values and builds
 * a cached description of them on demand.
 */
public abstract class AnnotationArrayValue extends MemberDescriptor {

  /**
   * Counters shared by all instances. Each update reads one counter, adds a constant and stores
   * the sum modulo 128 into its partner, so all four stay in 0..127. Beyond the next update, only
   * the parity of the sum is used, and in some places it selects a branch.
   */
  private static int stateLow;
  private static int stateHigh = 1;
  private static int rotationPrev = 1;
  private static int rotation;
  static private char[] encodedChars = {};
  static private long keySeed = 1648265848763339098L;

  /** The cached string version of me. */
  private transient String cachedString;
  /** The type of the target that is represented here. */
  private Class<?> type;
  /** A name stored alongside the values. */
  private String name;
  /** The values held by this descriptor. */
  private Collection<Object> values;

  /**
   * Passes the member name and tag to MemberDescriptor and keeps type, name and values as given.
   * If values is null, toString3 builds nothing and returns null.
   */
  protected AnnotationArrayValue(Request2 context, String memberName, TypedValue2 tag, Class<?> type, String name,
      Collection<Object> values) {
    super(context, memberName, tag);
    this.type = type;
    this.name = name;
    this.values = values;
  }

  /**
   * Decodes a string from the encoded character table and stores it in success[0].
   */
  static private void decodeString(int name, char key, int order, Object[] success) {
    try {
      int opaque = 2 % 2;
      ScanOptions scanSolution = new ScanOptions();
      // One long per output character. order is the length of the decoded piece, and a negative
      // order fails here with NegativeArraySizeException.
      long[] keys = new long[order];
      scanSolution.timeoutMs = 0;
      // The loop has no increment of its own. timeoutMs changes only through the reflected call
      // that receives scanSolution at the end of each pass, and continue skips the error handling
      // after a pass that succeeds.
      while (scanSolution.timeoutMs < order) {
        int step = stateHigh + 93;
        stateLow = step % 128;
        Throwable error;
        decode: {
          // The parity of the counter sum chooses between two copies of the same three-call
          // sequence. The copies differ in how the table index is formed and in the platform
          // values passed to loadClass.
          if (step % 2 != 0) {
            int index = scanSolution.timeoutMs;
            char encoded = encodedChars[name / scanSolution.timeoutMs];
            long expanded;
            try {
              Object[] args = {(int) encoded};
              // The method is looked up by integer key in ReflectionCache.methodCache. Only on a
              // miss is it loaded through ReflectionCache.loadClass and getMethod and stored under
              // the same key, so later calls skip the loading.
              Object method = ReflectionCache.methodCache.get(-61670173);
              if (method == null) {
                int argb = Color.argb(0, 0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class<?>) ReflectionCache.loadClass(argb,
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                ReflectionCache.methodCache.put(-61670173, method);
              }
              // Invoked statically with the table character widened to int. The result is unboxed
              // as Long, so any other return type throws ClassCastException, which lands in the
              // catch.
              expanded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            long position = scanSolution.timeoutMs;
            long seed = keySeed;
            long mixed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = seed;
              args[1] = position;
              args[0] = expanded;
              // Combines the first result with the character's position, keySeed and the key
              // character. The array order matches the parameter list long, long, long, int.
              Object method = ReflectionCache.methodCache.get(1857306722);
              if (method == null) {
                int repeatTimeout = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class<?>) ReflectionCache.loadClass(repeatTimeout,
                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                    .getMethod("", long.class, long.class, long.class, int.class);
                ReflectionCache.methodCache.put(1857306722, method);
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            keys[index] = mixed;
            try {
              Object[] args = {scanSolution, scanSolution};
              Object method = ReflectionCache.methodCache.get(-281088283);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class<?>) ReflectionCache.loadClass(
                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                    11 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(-281088283, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          } else {
            int index = scanSolution.timeoutMs;
            char encoded = encodedChars[name + scanSolution.timeoutMs];
            long expanded;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.methodCache.get(-61670173);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                    TextUtils.indexOf("", '0') + 12)).getMethod("", int.class);
                ReflectionCache.methodCache.put(-61670173, method);
              }
              expanded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            long position = scanSolution.timeoutMs;
            long seed = keySeed;
            long mixed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = seed;
              args[1] = position;
              args[0] = expanded;
              Object method = ReflectionCache.methodCache.get(1857306722);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                    (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                    Drawable.resolveOpacity(0, 0) + 11))
                    .getMethod("", long.class, long.class, long.class, int.class);
                ReflectionCache.methodCache.put(1857306722, method);
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            keys[index] = mixed;
            try {
              Object[] args = {scanSolution, scanSolution};
              Object method = ReflectionCache.methodCache.get(-281088283);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(-281088283, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
        }
        // Reached only when a call failed. A reflected method that throws arrives wrapped, so its
        // cause is rethrown when present, otherwise the failure itself.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The second pass narrows each long to its low 16 bits to form the characters. Here too the
      // index advances only through the reflected call on scanSolution.
      char[] creditReport = new char[order];
      scanSolution.timeoutMs = 0;
      while (scanSolution.timeoutMs < order) {
        int step = stateLow + 47;
        stateHigh = step % 128;
        int parity = step % 2;
        creditReport[scanSolution.timeoutMs] = (char) (int) keys[scanSolution.timeoutMs];
        try {
          Object[] args = {scanSolution, scanSolution};
          Object method = ReflectionCache.methodCache.get(-281088283);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(-281088283, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // The finished piece is returned through success[0] rather than a return value, and callers
      // cast it to String.
      String elements = new String(creditReport);
      int step = stateLow + 71;
      stateHigh = step % 128;
      int parity = step % 2;
      Object part = elements;
      success[0] = part;
    } catch (Throwable thrown) {
      // Lets checked exceptions escape a method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the description of the held values once and caches it.
   */
  @Override
  public final String toString3() {
    int opaque = 2 % 2;
    int step = rotation + 125;
    rotationPrev = step % 128;
    int parity = step % 2;
    // Returns the cached text when present. cachedString is assigned only after the whole text is
    // built, so a partly built string is never stored.
    String probe = cachedString;
    // A null values collection leaves the cache empty, and the method then returns null on every
    // call.
    if (probe == null && values != null) {
      StringBuilder sa = new StringBuilder(100);
      int c = values.size();
      int clauses = c;
      // A single value is written as a decoded head, the value's String.valueOf form and a closing
      // double quote. Every other size, including zero, takes the count branch.
      if (clauses == 1) {
        int branchStep = rotation + 55;
        rotationPrev = branchStep % 128;
        int branchParity = branchStep % 2;
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        char key = (char) Color.green(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decodedHead = new Object[1];
        decodeString(offset, key, length, decodedHead);
        sa.append(((String) decodedHead[0]).intern());
        // String.valueOf turns a null element into the text null instead of failing.
        sa.append(String.valueOf(values.iterator().next()));
        sa.append('"');
      } else {
        int offset = TextUtils.indexOf("", "", 0, 0) + 23;
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int length = KeyEvent.normalizeMetaState(0) + 2;
        Object[] decodedHead = new Object[1];
        decodeString(offset, key, length, decodedHead);
        sa.append(((String) decodedHead[0]).intern());
        // The count is the size read once at the start. For an empty collection the text is the
        // head, 0, the decoded piece and the tail, with no elements.
        sa.append(c);
        int countOffset = 24 - ExpandableListView.getPackedPositionChild(0L);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char countKey = (char) (17309 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int countLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
        Object[] decodedAfterCount = new Object[1];
        decodeString(countOffset, countKey, countLength, decodedAfterCount);
        sa.append(((String) decodedAfterCount[0]).intern());
        Iterator<Object> evaluated = values.iterator();
        while (evaluated.hasNext()) {
          int loopStep = rotationPrev + 91;
          rotation = loopStep % 128;
          item: {
            // The parity of the counter step on each pass chooses the element's format. Odd wraps
            // the element between a minus sign and L with a cap of 29414 characters; even wraps it
            // in double quotes with a cap of 1000.
            if (loopStep % 2 != 0) {
              sa.append('-');
              sa.append(String.valueOf(evaluated.next()));
              sa.append('L');
              // While the builder is within the cap, break item skips the limit handling and goes
              // on to the separator check.
              if (sa.length() <= 29414) {
                break item;
              }
            } else {
              sa.append('"');
              sa.append(String.valueOf(evaluated.next()));
              sa.append('"');
              if (sa.length() <= 1000) {
                break item;
              }
            }
            // Past the length limit: append one more decoded piece and stop.
            int limitOffset = Color.red(0) + 44;
            char limitKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int limitLength = 11 - TextUtils.lastIndexOf("", '0', 0);
            Object[] decodedLimit = new Object[1];
            decodeString(limitOffset, limitKey, limitLength, decodedLimit);
            sa.append(((String) decodedLimit[0]).intern());
            // Leaves the element loop, so no separator or further element follows the limit piece,
            // though the tail is still appended. For example, under the even cap, an element that
            // brings the length to 1001 is kept in full and then the limit piece ends the list.
            break;
          }
          // A separator is written only between elements, never after the last one.
          if (evaluated.hasNext()) {
            int betweenOffset = 56 - KeyEvent.normalizeMetaState(0);
            char betweenKey = (char) (-16777216 - Color.rgb(0, 0, 0));
            int betweenLength = (ViewConfiguration.getTouchSlop() >> 8) + 2;
            Object[] decodedBetween = new Object[1];
            decodeString(betweenOffset, betweenKey, betweenLength, decodedBetween);
            sa.append(((String) decodedBetween[0]).intern());
          }
        }
      }
      // Every built text, from either branch, ends with the decoded tail piece before it is
      // cached.
      int tailOffset = 58 - Color.argb(0, 0, 0, 0);
      long uptimeMillis = SystemClock.uptimeMillis();
      char tailKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
      int tailLength = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      Object[] decodedTail = new Object[1];
      decodeString(tailOffset, tailKey, tailLength, decodedTail);
      probe = sa.append(((String) decodedTail[0]).intern()).toString();
      // Later calls return this string without rebuilding it, even if the values collection
      // changes afterwards.
      cachedString = probe;
    }
    return probe;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged. The declared
    // RuntimeException is never returned; it only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
