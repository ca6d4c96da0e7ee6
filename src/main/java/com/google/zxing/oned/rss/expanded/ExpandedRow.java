/*
 * Holds one row of expanded pairs. The constructor copies the given pair list and keeps a row
 * number and a reversed flag, which the accessors hand back. equals and hashCode use the pair list
 * and the reversed flag but not the row number, so rows that differ only in number compare equal;
 * equalsPairs checks the list alone. toString puts the list's own text between a prefix and a
 * suffix that decryptString builds from short char arrays. Most methods also update the static
 * counters, each kept between 0 and 127 by taking a sum modulo 128.
 */
package com.google.zxing.oned.rss.expanded;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * A row of expanded pairs.
 */
final class ExpandedRow {

   /**
    * decryptString XORs this with a fixed constant to form the mask it applies to every value
    * returned by the first reflective call.
    */
   private static  long seedKey = 6659125895494768751L;

   /**
    * The static counters are shared by all instances and methods and are never tied to one row;
    * every update is a remainder modulo 128.
    */
   private static  int counterB = 1;

   private static  int seqState =0  - 0;

   private static  int counterA = 0  - 0;

   private static  int seqIndex = 0 ^ 1;

   /**
    * The row keeps its own copy of the list, and together with reversed it decides equals and
    * hashCode.
    */
   private final List<ExpandedPair> pairs;
  private final int rowNumber;
  private final boolean reversed;

  /**
   * Copying through the ArrayList constructor keeps later changes to the caller's list away from
   * this row, and a null list fails here.
   */
  ExpandedRow(List<ExpandedPair> pairs, int rowNumber, boolean reversed) {
    this.pairs = new ArrayList<>(pairs);
    this.rowNumber = rowNumber;
    this.reversed = reversed;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that changes it also changes this
   * row's equality and hash code.
   */
  final List<ExpandedPair> getPairs() {
    int zero = 2 % 2;
    int step = seqState + 99;
    int next = seqIndex = step % 128;
    int parity = step % 2;
    List<ExpandedPair> result = this.pairs;
    int step2 = next + 93;
    seqState = step2 % 128;
    if (step2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * The row number is kept only for callers; it plays no part in equals or hashCode.
   */
  final int getRowNumber() {
    int zero = 2 % 2;
    int step = seqState + 47;
    seqIndex = step % 128;
    int parity = step % 2;
    int result = this.rowNumber;
    if (parity == 0) {
      int trap = 53 / 0;
    }
    return result;
  }

  /**
   * Compares only the pair lists through List.equals, element by element and in order, and ignores
   * the reversed flag; a null argument gives false.
   */
  final boolean equalsPairs(List<ExpandedPair> o) {
    int zero = 2 % 2;
    int step = seqIndex + 115;
    seqState = step % 128;
    boolean equal;
    if (step % 2 != 0) {
      equal = pairs.equals(o);
      int trap = 87 / 0;
    } else {
      equal = pairs.equals(o);
    }
    int step2 = seqIndex + 43;
    seqState = step2 % 128;
    if (step2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return equal;
  }

  // Decodes the given characters with the key and stores the text in result[0].
  private static void decryptString(final char[] chars, int offset, final Object[] result) {
    // Two passes share one SizePair whose seed is the offset. The first pass turns each char into
    // a masked long through a cached reflective call, and the second narrows each long back to a
    // char. Any failure leaves through rethrowUnchecked.
    try {
      int zero = 2 % 2;
      SizePair state = new SizePair();
      state.seed = offset;
      int length = chars.length;
      long[] longs = new long[length];
      state.index = 0;
      while (state.index < chars.length) {
        int position = state.index;
        char current = chars[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          // The Method is cached in ReflectionCache.methods under a fixed integer key, so
          // loadClass and getMethod run only while the key is absent and later calls reuse the
          // stored Method.
          Object method = ReflectionCache.methods.get(1805159722);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                    11 - TextUtils.getOffsetBefore("", 0)))
                    .getMethod("", int.class, Object.class, Object.class);
            ReflectionCache.methods.put(1805159722, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable sa) {
          // Method.invoke wraps the called method's exceptions, so the cause is rethrown when
          // present to surface the real failure; a throwable with no cause is rethrown as is.
          Throwable cause = sa.getCause();
          if (cause == null) {
            throw sa;
          }
          throw cause;
        }
        // The stored value is the call result XORed with seedKey XOR the constant, written at the
        // position captured before the call.
        longs[position] = value ^ (seedKey ^ 0x827af114ba35298fL);
        // advances state.index
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-463661606);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                    10 - android.os.Process.getGidForName("")))
                    .getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable sa) {
          Throwable cause = sa.getCause();
          if (cause == null) {
            throw sa;
          }
          throw cause;
        }
        int step = counterA + 21;
        counterB = step % 128;
        if (step % 2 == 0) {
          int filler = 3 % 4;
        }
      }
      // The second pass resets the shared index to 0. Each long is cast to int and then to char,
      // which keeps only its low 16 bits, so 0x10041 becomes 'A'.
      char[] dec = new char[length];
      state.index = 0;
      while (state.index < chars.length) {
        int step = counterA + 109;
        counterB = step % 128;
        if (step % 2 == 0) {
          dec[state.index] = (char) (int) longs[state.index];
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-463661606);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                      (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                      11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(-463661606, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause == null) {
              throw t;
            }
            throw cause;
          }
          int trap = 2 / 0;
          continue;
        }
        dec[state.index] = (char) (int) longs[state.index];
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-463661606);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                    .getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause == null) {
            throw t;
          }
          throw cause;
        }
      }
      // result works as an out-parameter: callers pass a one-element array and read the string
      // from slot 0.
      result[0] = new String(dec);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds the text as prefix, then the pair list's own toString, then suffix; both pieces come
   * from decryptString and are interned.
   */
  @Override
  public final String toString() {
    int zero = 2 % 2;
    char[] prefixChars = {'\u319b', '\ufa47'};
    int prefixKey = TextUtils.indexOf("", "", 0) + 52103;
    Object[] prefixResult = new Object[1];
    decryptString(prefixChars, prefixKey, prefixResult);
    String prefix = ((String) prefixResult[0]).intern();
    StringBuilder builder = new StringBuilder(prefix).append(pairs);
    char[] suffixChars = {'\u31c0', '\u7b72'};
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The key is 19184 minus the sign of the elapsed CPU time, so a positive time gives 19183 and
    // zero gives 19184.
    int suffixKey = 19184 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    Object[] suffixResult = new Object[1];
    decryptString(suffixChars, suffixKey, suffixResult);
    String text = builder.append(((String) suffixResult[0]).intern()).toString();
    int step = seqState + 121;
    seqIndex = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return text;
  }

  /**
   * instanceof rejects null and other types. The row number does not take part, which keeps equals
   * consistent with hashCode.
   */
  @Override
  public final boolean equals(final Object o) {
    int zero = 2 % 2;
    if (!(o instanceof ExpandedRow)) {
      int step = seqState + 31;
      seqIndex = step % 128;
      int parity = step % 2;
      return false;
    }
    ExpandedRow that = (ExpandedRow) o;
    // The other row's list is read through getPairs, which returns its stored list, so the
    // comparison is element by element and in order.
    if (pairs.equals(that.getPairs())) {
      int step = seqState + 89;
      seqIndex = step % 128;
      int parity = step % 2;
      if (reversed == that.reversed) {
        return true;
      }
    }
    return false;
  }

  /**
   * Mixes the list hash with Boolean's hash of the flag, which is 1231 for true and 1237 for
   * false, so rows equal under equals hash alike; a reversed row hashes to pairs.hashCode() ^
   * 1231.
   */
  @Override
  public final int hashCode() {
    int zero = 2 % 2;
    int step = seqIndex + 55;
    seqState = step % 128;
    int parity = step % 2;
    int hash = pairs.hashCode() ^ Boolean.valueOf(reversed).hashCode();
    int step2 = seqState + 9;
    seqIndex = step2 % 128;
    if (step2 % 2 == 0) {
      int trap = 39 / 0;
    }
    return hash;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves unchanged even when
    // it is checked. The RuntimeException return type only lets callers write throw
    // rethrowUnchecked(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
