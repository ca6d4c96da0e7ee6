/*
 * Stores a table of encoded characters and, through apply2, decodes a fixed sequence of strings
 * from it into a StringSink. The static initializer loads table and key through initTable before
 * it creates the single INSTANCE, so every decodeString call sees a filled table. decodeString
 * reads one slice of table. Each char passes through two methods that are loaded by reflection and
 * cached in MethodCache: the first turns it into a value, and the second decodes that value. The
 * decoded values are then narrowed into the result string. apply2 makes eight decodeString calls
 * and adds seven strings to the sink. The first of these joins two decoded pieces around a class
 * name.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.OverwritingInputMerger;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class StringTable8 extends Span2 {

  // Parity counters used by the obfuscated control flow
  private static int tickA;
  private static int tickB = 1;

  /**
   * This is the shared decoding source. initTable writes it once and everything else only reads
   * it, indexing it as offset plus position.
   */
  private static char[] table;
  /**
   * Every per-character decode call receives this key unchanged, together with the position and
   * the seed.
   */
  private static long key;
  private static int stateA;

  public static final StringTable8 INSTANCE;

  private static int stateB;

  static {
    stateB = 1;
    // This must run before INSTANCE is constructed, or decodeString would index a null table.
    initTable();
    INSTANCE = new StringTable8();
    int tick = stateA + 101;
    stateB = tick % 128;
    if (tick % 2 == 0) {
      int unused = 2 / 0;
    }
  }

  /**
   * Decodes {@code length} characters of the table starting at {@code offset}
   * and stores the resulting string in {@code out[0]}.
   */
  private static void decodeString(int offset, char seed, int length, Object[] out) {
    try {
      int unused = 2 % 2;
      // In both passes, reflection.timeoutMs serves as the loop position. The shown code resets it
      // to zero but never increments it. Each loop ends only after the cached two-argument call
      // has moved it up to length.
      Reflection reflection = new Reflection();
      long[] values = new long[length];
      reflection.timeoutMs = 0;
      Throwable error;
      while (true) {
        // This second pass starts once every position holds a decoded long. It narrows each long
        // to a char.
        if (reflection.timeoutMs >= length) {
          char[] chars = new char[length];
          reflection.timeoutMs = 0;
          int tick = tickA + 125;
          tickB = tick % 128;
          int parity = tick % 2;
          while (true) {
            if (reflection.timeoutMs >= length) {
              // The method returns void, so the string goes back to the caller through out[0].
              out[0] = new String(chars);
              return;
            }
            chars[reflection.timeoutMs] = (char) (int) values[reflection.timeoutMs];
            try {
              Object[] args = {reflection, reflection};
              // Lookups are cached under an integer key. loadClass and getMethod run only when the
              // cache has no entry for that key.
              Object method = MethodCache.cache.get(-281088283);
              if (method == null) {
                method = ((Class) MethodCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                    10 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
                MethodCache.cache.put(-281088283, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          break;
        }
        int tick = tickB + 33;
        tickA = tick % 128;
        int parity = tick % 2;
        int index = reflection.timeoutMs;
        // offset plus position must stay below 3806, the table length. An index past the end
        // throws outside the inner try blocks and is rethrown by the outer catch.
        char encoded = table[offset + reflection.timeoutMs];
        long charValue;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodCache.cache.get(-61670173);
          if (method == null) {
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) MethodCache.loadClass(combineMeasuredStates,
                (char) (54146
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                View.resolveSize(0, 0) + 11)).getMethod("", int.class);
            MethodCache.cache.put(-61670173, method);
          }
          // invoke returns an Object, so the result is unboxed to a long before it is used as the
          // per-character input below.
          charValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break;
        }
        long position = reflection.timeoutMs;
        long tableKey = StringTable8.key;
        long decoded;
        try {
          Object[] args = new Object[4];
          args[3] = (int) seed;
          args[2] = tableKey;
          args[1] = position;
          // The decode method takes its arguments in this order: encoded value, position, table
          // key, seed.
          args[0] = charValue;
          Object method = MethodCache.cache.get(1857306722);
          if (method == null) {
            method = ((Class) MethodCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                (char) ((android.os.Process.myPid() >> 22) + 54145),
                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                .getMethod("", long.class, long.class, long.class, int.class);
            MethodCache.cache.put(1857306722, method);
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break;
        }
        values[index] = decoded;
        try {
          Object[] args = {reflection, reflection};
          Object method = MethodCache.cache.get(-281088283);
          if (method == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class) MethodCache.loadClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                .getMethod("", Object.class, Object.class);
            MethodCache.cache.put(-281088283, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable t) {
          error = t;
        }
        break;
      }
      // A failure inside a reflective call arrives wrapped in an InvocationTargetException. Its
      // cause is rethrown instead, so callers see the original exception. When there is no cause,
      // the wrapper itself is thrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable $ex$) {
      // This rethrows any throwable, checked ones included, without declaring it.
      throw sneakyThrow($ex$);
    }
  }

  /**
   * The constructor is private, so INSTANCE is the only object of this class.
   */
  private StringTable8() { super(16, 17); }

  @Override
  public final void apply2(StringSink sink) {
    int unused = 2 % 2;
    // The sink is checked before any decoding work begins.
    Preconditions2.requireNonNull(sink, "");
    // The eight slices tile the table end to end when the platform terms take their usual values
    // (shifts giving 0, empty-string lookups giving -1, positive clocks): 0+63=63, 63+72=135,
    // 135+1552=1687, 1687+1850=3537, 3537+21=3558, 3558+48=3606, 3606+104=3710, 3710+96=3806.
    int offset1 = KeyEvent.getMaxKeyCode() >> 16;
    float complexToFloat = TypedValue.complexToFloat(0);
    char seed1 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    long uptimeMillis = SystemClock.uptimeMillis();
    // After boot, uptimeMillis is positive, so the sign is 1 and length1 is 63.
    int length1 = 64 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    Object[] out1 = new Object[1];
    decodeString(offset1, seed1, length1, out1);
    String prefix = ((String) out1[0]).intern();
    StringBuilder builder = new StringBuilder(prefix).append(OverwritingInputMerger.class.getName());
    int offset2 = (android.os.Process.myTid() >> 22) + 63;
    char seed2 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
    int length2 = 72 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] out2 = new Object[1];
    decodeString(offset2, seed2, length2, out2);
    // trimIndent removes the indentation common to all lines of prefix, class name and suffix
    // before the sink receives the text.
    sink.add(kotlin.text.StringsKt.trimIndent(builder.append(((String) out2[0]).intern()).toString()));
    int offset3 = 135 - (ViewConfiguration.getLongPressTimeout() >> 16);
    char seed3 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int length3 = TextUtils.getOffsetAfter("", 0) + 1552;
    Object[] out3 = new Object[1];
    decodeString(offset3, seed3, length3, out3);
    sink.add(((String) out3[0]).intern());
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // CPU time is positive, so offset4 is 1687, the end of the third slice.
    int offset4 = 1688 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    char seed4 = (char) (4307 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int length4 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1850;
    Object[] out4 = new Object[1];
    decodeString(offset4, seed4, length4, out4);
    sink.add(((String) out4[0]).intern());
    // lastIndexOf on an empty string returns -1, so offset5 is 3537.
    int offset5 = 3536 - TextUtils.lastIndexOf("", '0', 0, 0);
    char seed5 = (char) (19934 - TextUtils.indexOf("", '0', 0));
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int length5 = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    Object[] out5 = new Object[1];
    decodeString(offset5, seed5, length5, out5);
    sink.add(((String) out5[0]).intern());
    int offset6 = 3558 - TextUtils.getCapsMode("", 0, 0);
    char seed6 = (char) (26073 - (ViewConfiguration.getTapTimeout() >> 16));
    int length6 = 48 - Color.red(0);
    Object[] out6 = new Object[1];
    decodeString(offset6, seed6, length6, out6);
    sink.add(((String) out6[0]).intern());
    int offset7 = 3606 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    char seed7 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
    // '0' has no mirror character, so getMirror returns it unchanged (48), giving a length of 104.
    int length7 = 152 - AndroidCharacter.getMirror('0');
    Object[] out7 = new Object[1];
    decodeString(offset7, seed7, length7, out7);
    sink.add(((String) out7[0]).intern());
    // axisFromString returns -1 for an unknown name, so offset8 is 3710, right after slice seven.
    int offset8 = MotionEvent.axisFromString("") + 3711;
    char seed8 = (char) (TextUtils.getTrimmedLength("") + 30552);
    int length8 = 96 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] out8 = new Object[1];
    decodeString(offset8, seed8, length8, out8);
    sink.add(((String) out8[0]).intern());
    int tick = stateB + 71;
    stateA = tick % 128;
    if (tick % 2 != 0) {
      throw null;
    }
  }

  static void initTable() {
    try {
      // The size 3806 matches the end of the last slice read by apply2.
      char[] buffer = new char[3806];
      // ISO-8859-1 encodes each char as one byte. The CharBuffer view then reads each pair of
      // bytes as one big-endian char, so filling the buffer takes 7612 bytes.
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, 3806);
      table = buffer;
      key = -3522327324180557617L;
    } catch (Throwable $ex$) {
      throw sneakyThrow($ex$);
    }
  }

  /**
   * T is inferred as an unchecked type, which lets a checked throwable escape without being
   * declared. The RuntimeException return type lets call sites write throw sneakyThrow(...) so
   * that branch visibly ends.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
