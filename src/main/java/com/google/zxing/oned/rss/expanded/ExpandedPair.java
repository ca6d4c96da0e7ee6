/*
 * Groups a left and a right DataCharacter with a FinderPattern, and gives the group null-tolerant
 * equality, an XOR hash and a text form. The accessors and comparisons also step this class's own
 * static counters, which stay in 0..127 and are separate from those in DataCharacter. The left
 * character is reached through getLeft, which routes an argument array through dispatch and
 * leftOf. toString builds its text by interleaving the fields with short fragments from decode.
 * decode translates a char table and a key with reflectively cached helpers, then maps each input
 * byte, read back to front, through that table.
 */
package com.google.zxing.oned.rss.expanded;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * A pair of left/right data characters and a finder pattern in Expanded RSS.
 */
final class ExpandedPair {

  /**
   * Counters updated modulo 128 by the methods below. Their parity selects branches, so results
   * depend on the order of earlier calls.
   */
  private static int stepCounter;

  private static int stepOffset = 1;

  private static int tempValue;

  private static int stateCounter = 1;

  /**
   * Eight-entry table. decode translates each entry through a reflective helper and indexes into
   * the translated copy, so each byte plus offset must fall in 0..7.
   */
  private static char[] encodedChars =
{
      '\uaca3', '\uacde', '\uacd2', '\uacc0', '\uac8c', '\uac85', '\uac92', '\uac9d',
};

  /**
   * Passed through another helper to produce keyValue, which is subtracted from each char looked
   * up in the table.
   */
  private static int encodedKey = -1232098050;

  /**
   * These two flags select the branch of decode. forwardOrder is checked first, and reverseOrder
   * is consulted only when forwardOrder is false.
   */
  private static boolean reverseOrder = true;

  private static boolean forwardOrder = true;

  /**
   * Final references set once in the constructor. No method reassigns them, so equals and hashCode
   * stay stable.
   */
  private final DataCharacter left;
  private final DataCharacter right;
  private final FinderPattern finderPattern;
  private final boolean ready;


  /**
   * Forwards the argument array to leftOf. The three int parameters are not read.
   */
  public static Object dispatch(Object[] args, int in, int out, int hashCode)
  {
    return leftOf(args);
  }

  /**
   * Stores the three references as given, without null checks. ready is set to true for every
   * instance.
   */
  ExpandedPair(DataCharacter left,
               DataCharacter right,
               FinderPattern finderPattern,
               boolean mayBeLast) {
    this.left = left;
    this.right = right;
    this.finderPattern = finderPattern;
    this.ready = true;
  }

  /**
   * Expects args[0] to be an ExpandedPair and returns its left field. Any other type in that slot
   * fails the cast with ClassCastException.
   */
  private static Object leftOf(Object[] args)
  {
    ExpandedPair pair = (ExpandedPair) args[0];
    int i = 2 % 2;
    int counter = stateCounter;
    int k = counter + 105;
    tempValue = k % 128;
    int parity = k % 2;
    DataCharacter localDataCharacter = pair.left;
    int after = counter + 49;
    tempValue = after % 128;
    int afterParity = after % 2;
    return localDataCharacter;
  }

  final DataCharacter getRight()
  {
    int i = 2 % 2;
    int k = tempValue + 123;
    stateCounter = k % 128;
    int parity = k % 2;
    DataCharacter localDataCharacter = this.right;
    if (parity == 0)
    {
      int i1 = 37 / 0;
    }
    return localDataCharacter;
  }

  final FinderPattern getFinderPattern() {
    int i = 2 % 2;
    int k = tempValue + 103;
    int counter = k % 128;
    stateCounter = counter;
    if (k % 2 == 0)
    {
      throw null;
    }
    FinderPattern localFinderPattern = this.finderPattern;
    counter += 71;
    tempValue = counter % 128;
    int parity = counter % 2;
    return localFinderPattern;
  }

  /**
   * Whenever a right character is present, the result is false.
   */
  public final boolean mustBeLast() {
    int i = 2 % 2;
    if (this.right == null)
    {
      int j2 = tempValue + 55;
      stateCounter = j2 % 128;
      return j2 % 2 != 0;
    }
    int m1 = stateCounter + 121;
    tempValue = m1 % 128;
    if (m1 % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return false;
  }


  @Override
  public final String toString() {
    int i = 2 % 2;
    // Each fragment is a short byte array passed to decode with an offset computed from framework
    // calls on constant inputs. The decoded text lands in out[0], and a fresh out array is used
    // for each fragment.
    byte[] encodedFirst = {-126, -127};
    int decodeOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
    Object[] out = new Object[1];
    decode(encodedFirst, null, null, decodeOffset, out);
    String first = ((String) out[0]).intern();
    // StringBuilder.append(Object) writes null as the text "null", so a missing left or right
    // character still appears in the output.
    StringBuilder localStringBuilder1 = new StringBuilder(first).append(this.left);

    byte[] encodedSecond = {-126, -125, -126};
    decodeOffset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
    out = new Object[1];
    decode(encodedSecond, null, null, decodeOffset, out);
    StringBuilder localStringBuilder2 = localStringBuilder1.append(((String) out[0]).intern()).append(this.right);

    byte[] encodedThird = {-126, -124, -126};
    decodeOffset = 127 - View.MeasureSpec.getMode(0);
    out = new Object[1];
    decode(encodedThird, null, null, decodeOffset, out);
    StringBuilder localStringBuilder3 = localStringBuilder2.append(((String) out[0]).intern());

    FinderPattern localFinderPattern = this.finderPattern;
    Object pattern;
    // A missing finder pattern prints a decoded placeholder fragment instead of calling getValue
    // on null.
    if (localFinderPattern == null)
    {
      int i2 = stateCounter + 85;
      tempValue = i2 % 128;
      int i3 = i2 % 2;
      byte[] encodedFallback = {-121, -121, -122, -123};
      decodeOffset = ExpandableListView.getPackedPositionGroup(0L) + 127;
      out = new Object[1];
      decode(encodedFallback, null, null, decodeOffset, out);
      pattern = ((String) out[0]).intern();
      int i5 = tempValue + 17;
      stateCounter = i5 % 128;
      int i6 = i5 % 2;
    }
    else
    {
      pattern = localFinderPattern.getValue();
    }
    StringBuilder localStringBuilder4 = localStringBuilder3.append(pattern);

    byte[] encodedLast = {-120, -126};
    decodeOffset = KeyEvent.getDeadChar(0, 0) + 127;
    out = new Object[1];
    decode(encodedLast, null, null, decodeOffset, out);
    return localStringBuilder4.append(((String) out[0]).intern()).toString();
  }


  @Override
  public final boolean equals(Object other) {
    int i = 2 % 2;
    // Any object that is not an ExpandedPair is unequal, and null is too, because instanceof is
    // false for null.
    if (!(other instanceof ExpandedPair))
    {
      int i7 = tempValue + 7;
      stateCounter = i7 % 128;
      int parity = i7 % 2;
      return false;
    }
    ExpandedPair localExpandedPair = (ExpandedPair) other;

    // Fields are compared in order (left, right, finder pattern) through equalsNullSafe, and
    // comparison stops at the first mismatch.
    if (equalsNullSafe(this.left, localExpandedPair.left))
    {
      int i17 = stateCounter + 7;
      tempValue = i17 % 128;
      if (i17 % 2 != 0)
      {
        equalsNullSafe(this.right, localExpandedPair.right);
        throw null;
      }
      if (equalsNullSafe(this.right, localExpandedPair.right) && equalsNullSafe(this.finderPattern, localExpandedPair.finderPattern))
      {
        int i19 = stateCounter + 95;
        tempValue = i19 % 128;
        int i20 = i19 % 2;
        return true;
      }
    }
    return false;
  }

  /**
   * Two nulls are equal, a null is not equal to a non-null, and otherwise obj1.equals(obj2)
   * decides. For example, (null, null) gives true and (null, x) gives false.
   */
  private static boolean equalsNullSafe(Object obj1, Object obj2)
  {
    boolean result;
    int i = 2 % 2;
    int i17 = tempValue + 83;
    stateCounter = i17 % 128;
    int i18 = i17 % 2;
    if (obj1 == null) {
      if (obj2 == null) {
        int i19 = stateCounter + 109;
        tempValue = i19 % 128;
        int i20 = i19 % 2;
        result = true;
      } else {
        result = false;
      }
    } else {
      result = obj1.equals(obj2);
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int i = 2 % 2;
    int i19 = tempValue + 89;
    stateCounter = i19 % 128;
    int i20 = i19 % 2;
    DataCharacter localDataCharacter = this.left;
    if (i20 == 0)
    {
      hashOrZero(localDataCharacter);
      hashOrZero(this.right);
      hashOrZero(this.finderPattern);
      throw null;
    }
    // XOR of the three field hashes, with null counted as 0. Because XOR is symmetric, swapping
    // left and right gives the same hash. Equal hashes also cancel: if left and right both hash to
    // 6, only the finder's hash remains.
    return hashOrZero(localDataCharacter) ^ hashOrZero(this.right) ^ hashOrZero(this.finderPattern);
  }

  /**
   * A null reference contributes 0, which matches equalsNullSafe treating two nulls as equal.
   */
  private static int hashOrZero(Object obj)
  {
    int i = 2 % 2;
    int i21 = tempValue + 5;
    stateCounter = i21 % 128;
    int i22 = i21 % 2;
    if (obj == null) {
      return 0;
    }
    int i23 = obj.hashCode();
    int i24 = tempValue + 83;
    stateCounter = i24 % 128;
    if (i24 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return i23;
  }

  /**
   * Decodes an obfuscated string literal and stores it in {@code out[0]}.
   */
  private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out)
  {
    try
    {
      int i = 2 % 2;
      // cursor holds the write position and the length. The loops pass it to the reflective step
      // helper after each char.
      Cursor2 cursor = new Cursor2();
      char[] alphabet = encodedChars;
      if (alphabet != null)
      {
        int step = stepOffset + 45;
        stepCounter = step % 128;
        int alphabetLength;
        char[] decodedAlphabet;
        if (step % 2 != 0)
        {
          alphabetLength = alphabet.length;
          decodedAlphabet = new char[alphabetLength];
        }
        else
        {
          alphabetLength = alphabet.length;
          decodedAlphabet = new char[alphabetLength];
        }
        // The table is translated entry by entry into a fresh array on each call. A failure here
        // unwraps InvocationTargetException and rethrows at once instead of breaking out of the
        // labelled block.
        for (int index = 0; index < alphabetLength; index++)
        {
          int next = stepCounter + 3;
          stepOffset = next % 128;
          int parity = next % 2;
          char encoded = alphabet[index];
          char decoded;
          try
          {
            Object[] args = {(int) encoded};
            Object method = ReflectionCache.methods.get(-61640382);
            if (method == null)
            {
              method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                      (char) (54145 - View.MeasureSpec.getSize(0)),
                      (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("r", int.class);
              ReflectionCache.methods.put(-61640382, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          }
          catch (Throwable e)
          {
            Throwable cause = e.getCause();
            if (cause != null)
            {
              throw cause;
            }
            throw e;
          }
          decodedAlphabet[index] = decoded;
        }
        alphabet = decodedAlphabet;
      }
      int key = encodedKey;
      Throwable failure;
      decoding:
      {
        int keyValue;
        try
        {
          Object[] args = {key};
          Object method = ReflectionCache.methods.get(-61610591);
          if (method == null)
          {
            int first = KeyEvent.getMaxKeyCode() >> 16;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            method = ((Class) ReflectionCache.loadClass(first,
                    (char) (54146
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    11 - KeyEvent.keyCodeFromString(""))).getMethod("s", int.class);
            ReflectionCache.methods.put(-61610591, method);
          }
          keyValue = (Integer) ((Method) method).invoke(null, args);
        }
        catch (Throwable e)
        {
          failure = e;
          break decoding;
        }
        if (forwardOrder)
        {
          int step = stepOffset + 21;
          stepCounter = step % 128;
          int parity = step % 2;
          // The result has one char per byte, and the bytes are read back to front. For example,
          // with two bytes, position 0 reads bytes[1] and position 1 reads bytes[0].
          cursor.length = bytes.length;
          char[] result = new char[cursor.length];
          cursor.position = 0;
          while (cursor.position < cursor.length)
          {
            // Each byte plus offset indexes the translated table, and that char minus keyValue
            // becomes the output char.
            result[cursor.position] = (char) (alphabet[bytes[cursor.length - 1 - cursor.position] + offset] - keyValue);
            try
            {
              Object[] args = {cursor, cursor};
              // position is not incremented in this loop. The helper invoked with cursor must
              // advance it, or the loop would not end.
              Object method = ReflectionCache.methods.get(-1369455126);
              if (method == null)
              {
                int first = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                char second = (char) (54145 - Color.red(0));
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) ReflectionCache.loadClass(first, second, 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .getMethod("y", Object.class, Object.class);
                ReflectionCache.methods.put(-1369455126, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              failure = e;
              break decoding;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (reverseOrder)
        {
          int step = stepOffset + 81;
          stepCounter = step % 128;
          int parity = step % 2;
          // Char-array form of the same back-to-front mapping. The inner parity check chooses
          // between two index formulas, and cursor again advances only through the helper.
          cursor.length = chars.length;
          char[] result = new char[cursor.length];
          cursor.position = 0;
          while (cursor.position < cursor.length)
          {
            int inner = stepOffset + 13;
            stepCounter = inner % 128;
            if (inner % 2 != 0)
            {
              result[cursor.position] = (char) (alphabet[chars[cursor.length - 1 + cursor.position] >> offset] >> keyValue);
              try
              {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1369455126);
                if (method == null)
                {
                  int size = View.MeasureSpec.getSize(0);
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = ((Class) ReflectionCache.loadClass(size,
                          (char) ((packedPositionForChild < 0L ? -1
                          : packedPositionForChild == 0L ? 0 : 1) + 54146),
                          11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                          .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methods.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                failure = e;
                break decoding;
              }
            }
            else
            {
              result[cursor.position] = (char) (alphabet[chars[cursor.length - 1 - cursor.position] - offset] - keyValue);
              try
              {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1369455126);
                if (method == null)
                {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                          : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                          (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                          11 - View.combineMeasuredStates(0, 0)))
                          .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methods.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                failure = e;
                break decoding;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        // Int-array form of the mapping. Here position is advanced locally instead of by the
        // helper.
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.position = 0;
        while (cursor.position < cursor.length)
        {
          result[cursor.position] = (char) (alphabet[ints[cursor.length - 1 - cursor.position] - offset] - keyValue);
          cursor.position++;
        }
        out[0] = new String(result);
        return;
      }
      // Unwraps InvocationTargetException so the helper's own exception is the one thrown.
      Throwable cause = failure.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable rethrowable)
    {
      throw rethrow(rethrowable);
    }
  }

  /**
   * Routes through dispatch with this as args[0]. dispatch ignores the ints passed, and the result
   * is cast back to DataCharacter.
   */
  final DataCharacter getLeft() {
    return (DataCharacter) dispatch(new Object[]{this}, 986526351, -986526351, System.identityHashCode(this));
  }

  /**
   * The same unchecked rethrow as in DataCharacter: erasure lets any Throwable escape. The
   * declared return type exists only so callers can write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
  {
    throw (T) x;
  }
}
