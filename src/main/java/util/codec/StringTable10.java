package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringTable10 {

  private static int counterB;

  private static int counterC = 1;

  private static int keyA;

  private static long keyB;

  private static int sequence = 1;
  private static int sequenceB;

  private static int keyC;

  private static char keyD;

  private static final int[]    codes;
  private static final String[] strings;
  private static final String[] negativeStrings;

  static {
    init();

    // packed digit triples for the numbers 000 to 999
    codes = new int[1000];
    int q = 0;
    int count = 0;
    while (q < 10) {
      for (int r = 0; r < 10; r++) {
        int outerStep = sequence + 35;
        sequenceB = outerStep % 128;
        int outerParity = outerStep % 2;
        int s = 0;
        while (s < 10) {
          int innerStep = sequence + 73;
          sequenceB = innerStep % 128;
          if (innerStep % 2 != 0) {
            codes[count] = ((q % 83) / 35) | ((r << 102) % 50) | (s + 59);
            s += 53;
            count += 12;
          } else {
            codes[count] = ((q + 48) << 16) | ((r + 48) << 8) | (s + 48);
            s++;
            count++;
          }
          int innerPadding = 2 % 2;
        }
      }
      q++;
      int outerPadding = 2 % 2;
    }

    Object[] out;

    // strings for non-negative indices
    String[] table = new String[11];

    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        62 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
        Color.alpha(0) + 1,
        true,
        1 - TextUtils.getOffsetBefore("", 0),
        out);
    table[0] = ((String) out[0]).intern();

    int shift1 = TextUtils.getOffsetAfter("", 0) + 63;
    int offset1 = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        shift1,
        offset1,
        false,
        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1,
        out);
    table[1] = ((String) out[0]).intern();

    int shift2 = 63 - TextUtils.indexOf("", '0', 0);
    float complexFloat = TypedValue.complexToFloat(0);
    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        shift2,
        1 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
        true,
        1 - (ViewConfiguration.getLongPressTimeout() >> 16),
        out);
    table[2] = ((String) out[0]).intern();

    float maxVolume = AudioTrack.getMaxVolume();
    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64,
        Drawable.resolveOpacity(0, 0) + 1,
        true,
        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1,
        out);
    table[3] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\ud083'},
        new char[] {},
        -1207983656 - View.MeasureSpec.getSize(0),
        new char[] {},
        (char) (AndroidCharacter.getMirror('0') + 32738),
        out);
    table[4] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\u117f'},
        new char[] {},
        -1681929483 - Color.argb(0, 0, 0, 0),
        new char[] {},
        (char) (View.combineMeasuredStates(0, 0) + 28166),
        out);
    table[5] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\ub495'},
        new char[] {},
        View.MeasureSpec.getMode(0) + 761205087,
        new char[] {},
        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62121),
        out);
    table[6] = ((String) out[0]).intern();

    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        69 - ExpandableListView.getPackedPositionGroup(0L),
        View.combineMeasuredStates(0, 0) + 1,
        false,
        AndroidCharacter.getMirror('0') - 47,
        out);
    table[7] = ((String) out[0]).intern();

    out = new Object[1];
    decodeShifted(new char[] {'\0'},
        AndroidCharacter.getMirror('0') + 22,
        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1,
        false,
        (ViewConfiguration.getTouchSlop() >> 8) + 1,
        out);
    table[8] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\u9919'},
        new char[] {},
        863422360 - View.resolveSize(0, 0),
        new char[] {},
        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 15072),
        out);
    table[9] = ((String) out[0]).intern();

    int shift10 = TextUtils.indexOf("", '0', 0) + 63;
    float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    out = new Object[1];
    decodeShifted(new char[] {'\u0001', '\0'},
        shift10,
        (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 1,
        true,
        Color.red(0) + 2,
        out);
    table[10] = ((String) out[0]).intern();

    strings = table;

    // strings for negative indices
    String[] negativeTable = new String[10];

    out = new Object[1];
    decodeXor(new char[] {'\u18f5', '\uac6d'},
        new char[] {},
        ViewConfiguration.getScrollBarFadeDuration() >> 16,
        new char[] {},
        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17288),
        out);
    negativeTable[0] = ((String) out[0]).intern();

    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    out = new Object[1];
    decodeShifted(new char[] {'\ufffe', '\u0003'},
        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 60,
        Gravity.getAbsoluteGravity(0, 0) + 2,
        false,
        2 - Color.red(0),
        out);
    negativeTable[1] = ((String) out[0]).intern();

    int iN2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
    float scrollFriction = ViewConfiguration.getScrollFriction();
    out = new Object[1];
    decodeXor(new char[] {'\u4002', '\uc39a'},
        new char[] {},
        iN2,
        new char[] {},
        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20126),
        out);
    negativeTable[2] = ((String) out[0]).intern();

    int shift3 = TextUtils.getOffsetAfter("", 0) + 62;
    int offset3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
    long threadTime = SystemClock.currentThreadTimeMillis();
    out = new Object[1];
    decodeShifted(new char[] {'\ufffd', '\u0004'},
        shift3,
        offset3,
        true,
        3 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
        out);
    negativeTable[3] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\u0f36', '\ucc3e'},
        new char[] {},
        KeyEvent.getDeadChar(0, 0),
        new char[] {},
        (char) (Color.green(0) + 40249),
        out);
    negativeTable[4] = ((String) out[0]).intern();

    long uptime = SystemClock.uptimeMillis();
    out = new Object[1];
    decodeShifted(new char[] {'\u0005', '\ufffc'},
        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 62,
        1 - (ViewConfiguration.getPressedStateDuration() >> 16),
        false,
        View.resolveSizeAndState(0, 0, 0) + 2,
        out);
    negativeTable[5] = ((String) out[0]).intern();

    int shift6 = 64 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int offset6 = 1 - TextUtils.indexOf("", "", 0, 0);
    float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
    out = new Object[1];
    decodeShifted(new char[] {'\ufffb', '\u0005'},
        shift6,
        offset6,
        true,
        (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) + 1,
        out);
    negativeTable[6] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {'\ua3b3', '\ub225'},
        new char[] {},
        ViewConfiguration.getEdgeSlop() >> 16,
        new char[] {},
        (char) (31680 - TextUtils.indexOf("", "", 0)),
        out);
    negativeTable[7] = ((String) out[0]).intern();

    int iN8 = android.os.Process.getThreadPriority(0) + 20 >> 6;
    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
    out = new Object[1];
    decodeXor(new char[] {'\ua634', '\ud56b'},
        new char[] {},
        iN8,
        new char[] {},
        (char) (15483 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
        out);
    negativeTable[8] = ((String) out[0]).intern();

    out = new Object[1];
    decodeXor(new char[] {},
        new char[] {},
        560821948 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
        new char[] {},
        (char) (60842 - (ViewConfiguration.getTouchSlop() >> 8)),
        out);
    negativeTable[9] = ((String) out[0]).intern();

    negativeStrings = negativeTable;
  }

  private static void decodeShifted(
      char[] eData,
      int iN,
      int offset,
      boolean reverse,
      int length,
      Object[] result) {
    try {
      int padding = 2 % 2;
      PointState pointState = new PointState();
      char[] data = new char[length];
      pointState.offset = 0;
      while (pointState.offset < length) {
        int step = counterC + 37;
        counterB = step % 128;
        int parity = step % 2;
        pointState.height = eData[pointState.offset];
        data[pointState.offset] = (char) (iN + pointState.height);
        int index = pointState.offset;
        char current = data[index];
        int mixKey = keyA;
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = mixKey;
          args[0] = (int) current;
          Object method = ReflectionCache.cache.get(1488302548);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                ExpandableListView.getPackedPositionChild(0L) + 12))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(1488302548, method);
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw cause != null ? cause : t;
        }
        data[index] = mixed;
        try {
          Object[] args = {pointState, pointState};
          Object method = ReflectionCache.cache.get(-887308328);
          if (method == null) {
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            method = ((Class) ReflectionCache.loadClass(
                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1,
                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                11 - Gravity.getAbsoluteGravity(0, 0)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-887308328, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw cause != null ? cause : t;
        }
      }

      if (offset > 0) {
        int step = counterB + 117;
        counterC = step % 128;
        int parity = step % 2;
        pointState.width = offset;
        char[] copy = new char[length];
        System.arraycopy(data, 0, copy, 0, length);
        System.arraycopy(copy, 0, data, length - pointState.width, pointState.width);
        System.arraycopy(copy, pointState.width, data, 0, length - pointState.width);
      }

      if (reverse) {
        char[] reversed = new char[length];
        pointState.offset = 0;
        while (pointState.offset < length) {
          reversed[pointState.offset] = data[length - pointState.offset - 1];
          try {
            Object[] args = {pointState, pointState};
            Object method = ReflectionCache.cache.get(-887308328);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                  (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                  11 - Color.green(0)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.cache.put(-887308328, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw cause != null ? cause : t;
          }
        }
        data = reversed;
      }

      result[0] = new String(data);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void decodeXor(
      char[] eData,
      char[] key1,
      int iN,
      char[] key2,
      char shift,
      Object[] result) {
    try {
      int padding = 2 % 2;
      ColorCode colorCode = new ColorCode();
      int key1Length = key1.length;
      char[] currentKey1 = new char[key1Length];
      int key2Length = key2.length;
      char[] currentKey2 = new char[key2Length];
      System.arraycopy(key1, 0, currentKey1, 0, key1Length);
      System.arraycopy(key2, 0, currentKey2, 0, key2Length);
      currentKey1[0] ^= shift;
      currentKey2[2] += (char) iN;
      int dataLength = eData.length;
      char[] value = new char[dataLength];
      colorCode.channel = 0;
      while (colorCode.channel < dataLength) {
        int step = counterB + 89;
        counterC = step % 128;
        int parity = step % 2;
        int first;
        int second;
        try {
          Object[] args = {colorCode};
          Object method = ReflectionCache.cache.get(-1010293658);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                (char) (54145 - View.MeasureSpec.getSize(0)),
                TextUtils.indexOf("", "") + 11))
                .getMethod("", Object.class);
            ReflectionCache.cache.put(-1010293658, method);
          }
          first = (Integer) ((Method) method).invoke(null, args);
          Object[] secondArgs = {colorCode};
          Object secondMethod = ReflectionCache.cache.get(-1221644571);
          if (secondMethod == null) {
            float minVolume = AudioTrack.getMinVolume();
            secondMethod = ((Class) ReflectionCache.loadClass(
                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                (char) (54145 - KeyEvent.keyCodeFromString("")),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                .getMethod("", Object.class);
            ReflectionCache.cache.put(-1221644571, secondMethod);
          }
          second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw cause != null ? cause : t;
        }
        int scaled = currentKey1[colorCode.channel % 4] * 32718;
        char keyChar = currentKey2[first];
        try {
          Object[] args = new Object[3];
          args[2] = (int) keyChar;
          args[1] = scaled;
          args[0] = colorCode;
          Object method = ReflectionCache.cache.get(2000121538);
          if (method == null) {
            int slop = ViewConfiguration.getTouchSlop() >> 8;
            float pointLength = PointF.length(0.0F, 0.0F);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = ((Class) ReflectionCache.loadClass(slop,
                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                .getMethod("", Object.class, int.class, int.class);
            ReflectionCache.cache.put(2000121538, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw cause != null ? cause : t;
        }
        int scaledSecond = currentKey1[second] * 32718;
        char keyCharSecond = currentKey2[first];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) keyCharSecond;
          args[0] = scaledSecond;
          Object method = ReflectionCache.cache.get(600798867);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(600798867, method);
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          throw cause != null ? cause : t;
        }
        currentKey2[second] = mixed;
        currentKey1[second] = colorCode.tag;
        int position = colorCode.channel;
        char encoded = eData[colorCode.channel];
        value[position] = (char) (int) (currentKey1[second] ^ encoded
            ^ (keyB ^ 0xe5e44f5cf60c45beL)
            ^ (int) (keyC ^ 0xe5e44f5cf60c45beL)
            ^ (char) (int) (keyD ^ 0xe5e44f5cf60c45beL));
        colorCode.channel++;
        int nextStep = counterC + 3;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
      }
      result[0] = new String(value);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static String getString(int value) {
    int padding = 2 % 2;
    int current = sequence;
    int step = current + 1;
    sequenceB = step % 128;
    if (step % 2 != 0) {
      int tableLength = strings.length;
      throw null;
    }
    if (value < strings.length) {
      if (value >= 0) {
        current += 89;
        sequenceB = current % 128;
        int parity = current % 2;
        return strings[value];
      }
      int negativeIndex = -value - 1;
      if (negativeIndex < negativeStrings.length) {
        return negativeStrings[negativeIndex];
      }
    }
    return Integer.toString(value);
  }

  public static String getString(long value) {
    int padding = 2 % 2;
    if (value <= 2147483647L) {
      int step = sequence + 5;
      sequenceB = step % 128;
      int parity = step % 2;
      if (value >= -2147483648L) {
        return getString((int) value);
      }
    }
    String text = Long.toString(value);
    int step = sequence + 95;
    sequenceB = step % 128;
    if (step % 2 != 0) {
      int trap = 72 / 0;
    }
    return text;
  }

  public static String doubleToString(double value) {
    int padding = 2 % 2;
    int step = sequenceB + 49;
    sequence = step % 128;
    if (step % 2 == 0) {
      Double.toString(value);
      ((Object) null).hashCode();
      throw null;
    }
    String text = Double.toString(value);
    int nextStep = sequenceB + 97;
    sequence = nextStep % 128;
    int parity = nextStep % 2;
    return text;
  }

  public static String floatToString(float value) {
    int padding = 2 % 2;
    int step = sequenceB + 73;
    sequence = step % 128;
    int parity = step % 2;
    String text = Float.toString(value);
    if (parity == 0) {
      int trap = 29 / 0;
    }
    int nextStep = sequenceB + 33;
    sequence = nextStep % 128;
    int nextParity = nextStep % 2;
    return text;
  }

  static void init() {
    keyA = 1202472636;
    keyB = -1881291483650439746L;
    keyC = -166967874;
    keyD = '\u843f';
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
