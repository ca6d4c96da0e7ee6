/*
 * Builds the string constant CONTENT once, when the class loads. loadChars fills a 1574-char table
 * and a long key. The static initializer then calls decode over that table, which passes each char
 * through helper methods found by reflection, keeps their long results, narrows each to a char and
 * joins them into a String. The helper Method objects are cached in ReflectionCache under fixed
 * integer ids, so each lookup runs only on a cache miss. decode reads the shared chars and key
 * fields, so loadChars must run before it.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class DisplayPNGCharacteristicsDescriptorJsonSchema {
  public static final String CONTENT;

  private static int phaseA;

  private static int phaseB = 1;

  private static long key;

  private static int seed;

  private static int state;

  private static char[] chars;

  /**
   * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
   * leaves the method without being declared; callers write throw rethrow(t) so the compiler sees
   * that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }

  // Decodes paramInt2 chars of the table starting at paramInt1 into paramArrayOfObject[0],
  // using helper methods resolved by reflection and cached by id.
  private static void decode(int paramInt1, char paramChar, int paramInt2, Object[] paramArrayOfObject) {
    try {
      int i = 2 % 2;
      // scanOptions.timeoutMs serves as the loop index for both passes below.
      ScanOptions scanOptions = new ScanOptions();
      long[] arrayOfLong = new long[paramInt2];
      scanOptions.timeoutMs = 0;
      // This method never increments the index; each pass moves forward only through the helper
      // invoked with scanOptions twice at the end of the loop body.
      while (scanOptions.timeoutMs < paramInt2) {
        long l;
        int j = phaseA + 39;
        phaseB = j % 128;
        int k = j % 2;
        int m = scanOptions.timeoutMs;
        char c1 = chars[paramInt1 + scanOptions.timeoutMs];
        try {
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = Integer.valueOf(c1);
          // On a cache miss the class is resolved from three computed arguments, and its method is
          // found and stored under the same id, so later iterations reuse it.
          Object object1 = ReflectionCache.cache.get(Integer.valueOf(-61670173));
          if (object1 == null) {
            int i2 = View.getDefaultSize(0, 0);
            long l3 = SystemClock.elapsedRealtimeNanos();
            char c7 = (char)(54146 - ((l3 < 0L) ? -1 : ((l3 == 0L) ? 0 : 1)));
            int i3 = TextUtils.indexOf("", '0', 0) + 12;
            Class clazz = (Class)ReflectionCache.lookupClass(i2, c7, i3);
            object1 = clazz.getMethod("", new Class[] { int.class });
            ReflectionCache.cache.put(Integer.valueOf(-61670173), object1);
          } 
          Object object2 = ((Method)object1).invoke(null, arrayOfObject);
          l = ((Long)object2).longValue();
        } catch (Throwable throwable2) {
          Throwable throwable3 = throwable2.getCause();
          if (throwable3 != null)
            throw throwable3; 
          throw throwable2;
        } 
        long l1 = scanOptions.timeoutMs;
        long l4 = key;
        long l5;
        try {
          Object object1 = ReflectionCache.cache.get(Integer.valueOf(1857306722));
          if (object1 == null) {
            int j1 = 48 - AndroidCharacter.getMirror('0');
            char c3 = (char)((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
            int k1 = TextUtils.getOffsetAfter("", 0) + 11;
            Class clazz = (Class)ReflectionCache.lookupClass(j1, c3, k1);
            object1 = clazz.getMethod("", new Class[] { long.class, long.class, long.class, int.class });
            ReflectionCache.cache.put(Integer.valueOf(1857306722), object1);
          } 
          // The second helper combines the first helper's result with the current position, the
          // key and the char argument of decode; its result is what is stored at position m.
          Object object2 = ((Method)object1).invoke(null, new Object[] { Long.valueOf(l), Long.valueOf(l1), Long.valueOf(l4), Integer.valueOf(paramChar) });
          l5 = ((Long)object2).longValue();
        } catch (Throwable throwable2) {
          Throwable throwable3 = throwable2.getCause();
          if (throwable3 != null)
            throw throwable3; 
          throw throwable2;
        } 
        arrayOfLong[m] = l5;
        try {
          Object[] arrayOfObject = { scanOptions, scanOptions };
          Object object1 = ReflectionCache.cache.get(Integer.valueOf(-281088283));
          if (object1 == null) {
            float f1 = AudioTrack.getMaxVolume();
            int k2 = 1 - ((f1 > 0.0F) ? 1 : ((f1 == 0.0F) ? 0 : -1));
            char c3 = (char)(Color.red(0) + 54145);
            int j1 = ExpandableListView.getPackedPositionGroup(0L) + 11;
            Class clazz = (Class)ReflectionCache.lookupClass(k2, c3, j1);
            object1 = clazz.getMethod("", new Class[] { Object.class, Object.class });
            ReflectionCache.cache.put(Integer.valueOf(-281088283), object1);
          } 
          ((Method)object1).invoke(null, arrayOfObject);
        } catch (Throwable throwable2) {
          Throwable throwable3 = throwable2.getCause();
          if (throwable3 != null)
            throw throwable3; 
          throw throwable2;
        } 
      } 
      char[] arrayOfChar = new char[paramInt2];
      scanOptions.timeoutMs = 0;
      while (scanOptions.timeoutMs < paramInt2) {
        // The cast keeps only the low 16 bits of each long, so any higher bits the helpers produce
        // are dropped.
        arrayOfChar[scanOptions.timeoutMs] = (char)(int)arrayOfLong[scanOptions.timeoutMs];
        try {
          Object[] arrayOfObject = { scanOptions, scanOptions };
          Object object1 = ReflectionCache.cache.get(Integer.valueOf(-281088283));
          if (object1 == null) {
            long l6 = SystemClock.elapsedRealtime();
            int k2 = ((l6 < 0L) ? -1 : ((l6 == 0L) ? 0 : 1)) - 1;
            char c3 = (char)(54145 - TextUtils.indexOf("", "", 0));
            int j1 = TextUtils.indexOf("", '0') + 12;
            Class clazz = (Class)ReflectionCache.lookupClass(k2, c3, j1);
            object1 = clazz.getMethod("", new Class[] { Object.class, Object.class });
            ReflectionCache.cache.put(Integer.valueOf(-281088283), object1);
          } 
          ((Method)object1).invoke(null, arrayOfObject);
        } catch (Throwable throwable2) {
          Throwable throwable3 = throwable2.getCause();
          if (throwable3 != null)
            throw throwable3; 
          throw throwable2;
        } 
        int j = phaseB + 33;
        phaseA = j % 128;
        int k = j % 2;
      } 
      // The caller gets the result through the one-element array rather than a return value.
      paramArrayOfObject[0] = new String(arrayOfChar);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }

  static {
    state = 1;
    // Must run first, because decode reads chars and key.
    loadChars();
    int i = TextUtils.getOffsetAfter("", 0);
    char c = (char)(42135 - KeyEvent.normalizeMetaState(0));
    // getJumpTapTimeout returns milliseconds, and for any value below 65536 the shift gives 0, so
    // the length is 1574, the whole table.
    int j = 1574 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    Object[] arrayOfObject = new Object[1];
    decode(i, c, j, arrayOfObject);
    // intern makes CONTENT the pooled canonical instance, so equal string literals elsewhere
    // compare equal to it with ==.
    CONTENT = ((String)arrayOfObject[0]).intern();
    // seed is never assigned here, so it is 0: k is 31, state becomes 31, and because 31 is odd
    // the throw is not reached.
    int k = seed + 31;
    state = k % 128;
    if (k % 2 == 0) {
      throw null;
    }
  }

  static void loadChars() {
    try {
      char[] arrayOfChar = new char[1574];
      // The bytes are read two at a time as big-endian chars, which is the ByteBuffer default, and
      // exactly 1574 chars are copied into the table.
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(arrayOfChar, 0, 1574);
      chars = arrayOfChar;
      key = -184348825174834824L;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
