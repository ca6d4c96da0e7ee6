/*
 * Builds two string constants, EXTRA_QUERY and ACTION_SEARCH, at class load time instead of
 * writing them as literals. The static initializer first sets decodeKey through initDecodeKey. It
 * then passes each encoded char array and its numeric key to decodeString, which returns the text
 * in a one-element Object array. decodeString runs each character through a reflectively loaded
 * method, XORs the result with decodeKey and a fixed mask, and copies the low 16 bits of each
 * value into a new String.
 */
package com.google.android.gms.actions;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

/**
 * Only the two public constants are meant for use, since the constructor is private.
 */
public class SearchIntents {
  public static final String EXTRA_QUERY;
  public static final String ACTION_SEARCH;
  private static int decodeCounter;
  private static int decodeSeed = 1;
  private static int initSeed;
  private static long decodeKey;
  private static int initCounter;

  static {
    initCounter = 1;
    // decodeKey must be set before either decodeString call because every decoded value is XORed
    // with it; without this call the long field would still be 0.
    initDecodeKey();
    char[] encodedQuery = {};
    // The max key code is shifted right by 16, so for any code below 65536 that term is 0 and the
    // key is 7069.
    int queryKey = (KeyEvent.getMaxKeyCode() >> 16) + 7069;
    Object[] queryOut = new Object[1];
    decodeString(encodedQuery, queryKey, queryOut);
    // intern() returns the pooled instance, so the constant is the same object as any equal
    // literal elsewhere.
    EXTRA_QUERY = ((String) queryOut[0]).intern();
    char[] encodedAction = {};
    int actionKey = 1663 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] actionOut = new Object[1];
    decodeString(encodedAction, actionKey, actionOut);
    ACTION_SEARCH = ((String) actionOut[0]).intern();
    // initCounter keeps only the remainder modulo 128; with initSeed at its default 0, next is
    // 105.
    int next = initSeed + 105;
    initCounter = next % 128;
    if (next % 2 == 0) {
      int trap = 97 / 0;
    }
  }

  private SearchIntents() {
  }

  /**
   * Sets the XOR key that decodeString applies to every character; the static initializer calls it
   * first.
   */
  static void initDecodeKey() {
    decodeKey = -4685936481649946934L;
  }

  // Decodes the encoded characters with the given key and stores the resulting string in out[0].
  private static void decodeString(char[] encodedChars, int key, Object[] out) {
    try {
      int zero = 2 % 2;
      // The key is stored in second and the loop position in index, and both reflective calls
      // receive this object. index is never incremented in this method, so each pass moves on only
      // because the method invoked afterwards changes it.
      ScanRegion decodeState2 = new ScanRegion();
      decodeState2.second = key;
      int length = encodedChars.length;
      long[] decoded0 = new long[length];
      decodeState2.index = 0;
      while (decodeState2.index < encodedChars.length) {
        // The position is captured before the calls so the result lands in the slot being decoded,
        // even once the index has moved on.
        int position = decodeState2.index;
        char encoded = encodedChars[decodeState2.index];
        long value;
        try {
          Object[] args = {(int) encoded, decodeState2, decodeState2};
          // The decoder methods are resolved reflectively once and then cached.
          Object method = ReflectionCache.methods.get(1805159722);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                .getMethod("", int.class, Object.class, Object.class);
            ReflectionCache.methods.put(1805159722, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
          // the cause is rethrown to surface the original error; a failure in the lookup itself
          // has no cause and is rethrown as is.
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        // Only the low 16 bits survive the later cast to char, so higher bits of this XOR are
        // dropped.
        decoded0[position] = value ^ (decodeKey ^ 0x827af114ba35298fL);
        try {
          Object[] args = {decodeState2, decodeState2};
          Object method = ReflectionCache.methods.get(-463661606);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                10 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }
      // The second pass narrows each long to a char and again leaves advancing the index to the
      // reflective call.
      char[] decodedChars = new char[length];
      decodeState2.index = 0;
      while (decodeState2.index < encodedChars.length) {
        int next = decodeSeed + 67;
        decodeCounter = next % 128;
        int parity = next % 2;
        decodedChars[decodeState2.index] = (char) (int) decoded0[decodeState2.index];
        try {
          Object[] args = {decodeState2, decodeState2};
          Object method = ReflectionCache.methods.get(-463661606);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                - 1,
                (char) (54145
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        int after = decodeSeed + 55;
        decodeCounter = after % 128;
        int afterParity = after % 2;
      }
      out[0] = new String(decodedChars);
    } catch (Throwable undeclared) {
      // Checked throwables from reflection go through rethrow, so this method needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
