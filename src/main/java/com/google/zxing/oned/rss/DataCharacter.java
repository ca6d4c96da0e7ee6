/*
 * Holds an immutable pair of ints, a character value and its checksum portion, and gives them
 * value-based equality and hashing. The getters, equals, hashCode and toString also step shared
 * static counters that stay in 0..127, so every instance changes the same class-wide state.
 * toString is the only caller of decode. decode builds a short text fragment from a char table: it
 * resolves helper methods by reflection, caches them in ReflectionCache, maps input characters
 * through those helpers in pairs, and then applies a fixed XOR mask.
 */
package com.google.zxing.oned.rss;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

/**
 * Encapsulates a character in a barcode.
 */
public class DataCharacter {

  /**
   * Shared counters that the methods below update modulo 128, so they stay in 0..127. Their parity
   * picks branches, so their values depend on every earlier call in the process.
   */
  private static int stepCounter;

  private static int stepOffset = 1;

  private static int tempValue;

  private static int stateCounter = 1;

  /**
   * Each entry of this table is mapped through a reflective helper to form the alphabet that the
   * pair lookups index into. The mapping is redone on every decode call, and the table itself is
   * never modified.
   */
  private static char[] encodedChars =
{
      '\u525e',
};

  /**
   * Passed through the same helper as the table entries. The result is width, the row length used
   * for row*width+column indexing into the alphabet.
   */
  private static char encodedKey = '\u67ed';

  /**
   * Both fields are final and set only in the constructor, so equals and hashCode stay consistent
   * for the life of the object.
   */
  private final int value;
  private final int checksumPortion;

  public DataCharacter(int value, int checksumPortion) {
    this.value = value;
    this.checksumPortion = checksumPortion;
  }

  /**
   * Returns the stored value. The counter arithmetic around it changes only the static counters,
   * not the value returned.
   */
  public final int getValue()
  {
    int i = 2 % 2;
    int counter = tempValue;
    int next = counter + 39;
    stateCounter = next % 128;
    int parity = next % 2;
    int value = this.value;
    int after = counter + 113;
    stateCounter = after % 128;
    if (after % 2 == 0)
    {
      throw null;
    }
    return value;
  }

  public final int getChecksumPortion() {
    int i = 2 % 2;
    int next = stateCounter + 99;
    int counter = tempValue = next % 128;
    int parity = next % 2;
    int checksumPortion = this.checksumPortion;
    int after = counter + 109;
    stateCounter = after % 128;
    if (after % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return checksumPortion;
  }

  @Override
  public final String toString() {
    int i = 2 % 2;
    // The text is the value, a decoded separator fragment, the checksum portion, then ')'. For
    // example, value 12 and checksum 7 give 12, the fragment, 7 and ')'.
    StringBuilder stringBuilder = new StringBuilder().append(this.value);
    char[] stringIndices = {'\u35f3'};
    int length = -ExpandableListView.getPackedPositionChild(0L);
    byte shift = (byte) (Color.rgb(0, 0, 0) + 16777281);
    Object[] out = new Object[1];
    // decode writes its result into out[0] instead of returning it. Its length and shift arguments
    // are computed from framework calls on constant inputs.
    decode(stringIndices, length, shift, out);
    String result = stringBuilder.append(((String) out[0]).intern()).append(this.checksumPortion).append(')').toString();
    int next = tempValue + 71;
    stateCounter = next % 128;
    int parity = next % 2;
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    int i = 2 % 2;
    // Any object that is not a DataCharacter is unequal, and so is null, because instanceof is
    // false for null.
    if (!(other instanceof DataCharacter)) {
      int counter = stateCounter;
      int m = counter + 35;
      tempValue = m % 128;
      int i2 = m % 2;
      int n = counter + 73;
      tempValue = n % 128;
      int i3 = n % 2;
      return false;
    }
    DataCharacter that = (DataCharacter) other;
    // Both fields must match. For example, (3,5) equals (3,5) but not (3,6).
    if (this.value == that.value) {
      int next = tempValue + 29;
      stateCounter = next % 128;
      if (next % 2 == 0)
      {
        int otherChecksum = that.checksumPortion;
        throw null;
      }
      if (this.checksumPortion == that.checksumPortion) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int i = 2 % 2;
    int m = tempValue + 79;
    stateCounter = m % 128;
    if (m % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    // XOR of the two fields, which is consistent with equals because equal objects share both
    // fields. For example, (3,5) gives 3^5 = 6, and (5,3) collides with it.
    return this.value ^ this.checksumPortion;
  }

  /**
   * Decodes an obfuscated string literal and stores it in {@code out[0]}.
   */
  private static void decode(char[] input, int length, byte shift, Object[] out)
  {
    // Every failure, including checked ones from reflection, reaches the outer catch and is
    // rethrown unchecked through rethrow.
    try
    {
      int i = 2 % 2;
      // scanRegion carries the per-pair working state between this loop and the reflective helpers
      // it is passed to. left is the write index, topEdge and leftEdge hold the input pair, and
      // the row and column fields are read after the helper calls.
      ScanRegion scanRegion = new ScanRegion();
      char[] alphabet = encodedChars;
      Throwable failure;
      // Normal completion returns from inside this labelled block. A reflective failure records
      // the throwable and breaks out to the unwrapping code that follows the block.
      decoding:
      {
        if (alphabet != null)
        {
          int alphabetLength = alphabet.length;
          char[] decodedAlphabet = new char[alphabetLength];
          int index = 0;
          while (index < alphabetLength)
          {
            int step = stepOffset + 97;
            stepCounter = step % 128;
            int parity = step % 2;
            char encoded = alphabet[index];
            char decoded;
            try
            {
              Object[] args = {(int) encoded};
              // Helper methods are cached in ReflectionCache.methods under fixed int keys. The
              // class load and getMethod run only on a cache miss, and later calls reuse the
              // stored Method.
              Object method = ReflectionCache.methods.get(-61759546);
              if (method == null)
              {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        - 1, (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                        ExpandableListView.getPackedPositionChild(0L) + 12)).getMethod("n", int.class);
                ReflectionCache.methods.put(-61759546, method);
              }
              // A static invoke with a null receiver. The boxed Character result is unboxed, so a
              // null return would throw NullPointerException.
              decoded = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              failure = e;
              break decoding;
            }
            decodedAlphabet[index] = decoded;
            index++;
            int nextStep = stepOffset + 87;
            stepCounter = nextStep % 128;
            int nextParity = nextStep % 2;
          }
          // From here on, alphabet refers to the translated copy.
          alphabet = decodedAlphabet;
        }
        char key = encodedKey;
        char width;
        try
        {
          Object[] args = {(int) key};
          Object method = ReflectionCache.methods.get(-61759546);
          if (method == null)
          {
            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                    (char) (54145 - TextUtils.indexOf("", "", 0, 0)), View.MeasureSpec.getSize(0) + 11))
                    .getMethod("n", int.class);
            ReflectionCache.methods.put(-61759546, method);
          }
          // width is the row length for indexing alphabet as a grid. A zero width would make the
          // modulo steps below throw ArithmeticException.
          width = (Character) ((Method) method).invoke(null, args);
        }
        catch (Throwable e)
        {
          failure = e;
          break decoding;
        }
        char[] result = new char[length];
        int pairLength;
        // An odd length leaves one trailing char without a partner. It is translated alone by
        // subtracting shift, and the pair loop covers only the even prefix. For example, length 5
        // handles index 4 here and gives pairLength 4.
        if (length % 2 != 0)
        {
          pairLength = length - 1;
          result[pairLength] = (char) (input[pairLength] - shift);
        }
        else
        {
          pairLength = length;
        }
        if (pairLength > 1)
        {
          int step = stepCounter + 43;
          stepOffset = step % 128;
          if (step % 2 == 0)
          {
            scanRegion.left = 1;
          }
          else
          {
            scanRegion.left = 0;
          }
          // Walks the input two chars at a time. left advances by 2 at the end of each pass.
          while (scanRegion.left < pairLength)
          {
            scanRegion.topEdge = input[scanRegion.left];
            scanRegion.leftEdge = input[scanRegion.left + 1];
            // A pair of identical chars skips the grid, and each char is simply shifted down by
            // shift.
            if (scanRegion.topEdge == scanRegion.leftEdge)
            {
              int same = stepCounter + 109;
              stepOffset = same % 128;
              int sameParity = same % 2;
              result[scanRegion.left] = (char) (scanRegion.topEdge - shift);
              result[scanRegion.left + 1] = (char) (scanRegion.leftEdge - shift);
            }
            else
            {
              int column;
              try
              {
                Object[] args = new Object[13];
                args[12] = scanRegion;
                args[11] = (int) width;
                args[10] = scanRegion;
                args[9] = scanRegion;
                args[8] = (int) width;
                args[7] = scanRegion;
                args[6] = scanRegion;
                args[5] = (int) width;
                args[4] = scanRegion;
                args[3] = scanRegion;
                args[2] = (int) width;
                args[1] = scanRegion;
                args[0] = scanRegion;
                Object method = ReflectionCache.methods.get(1683327277);
                if (method == null)
                {
                  method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                          (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                          11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                          .getMethod("l", Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.methods.put(1683327277, method);
                }
                // The helper's result, column, is compared with the bottom field to choose one of
                // three index rules.
                column = (Integer) ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                failure = e;
                break decoding;
              }
              // Same-column case: a second helper supplies the first index, and the second index
              // is top*width+bottom. For example, width 5, top 2 and bottom 3 give 13.
              if (column == scanRegion.bottom)
              {
                int matched = stepCounter + 85;
                stepOffset = matched % 128;
                int matchedParity = matched % 2;
                int firstIndex;
                try
                {
                  Object[] args = new Object[11];
                  args[10] = scanRegion;
                  args[9] = (int) width;
                  args[8] = scanRegion;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = scanRegion;
                  args[4] = scanRegion;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = scanRegion;
                  args[0] = scanRegion;
                  Object method = ReflectionCache.methods.get(2135900775);
                  if (method == null)
                  {
                    int green = Color.green(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(green,
                            (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            android.os.Process.getGidForName("") + 12))
                            .getMethod("m", Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class);
                    ReflectionCache.methods.put(2135900775, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                  failure = e;
                  break decoding;
                }
                int secondIndex = scanRegion.top * width + scanRegion.bottom;
                result[scanRegion.left] = alphabet[firstIndex];
                result[scanRegion.left + 1] = alphabet[secondIndex];
              }
              else if (scanRegion.right == scanRegion.top)
              {
                // Same-row case: both columns step back by one with wraparound, (c+width-1)%width.
                // With width 5, column 0 becomes 4 and column 3 becomes 2, and each index is then
                // row*width+column.
                scanRegion.bottomEdge = (scanRegion.bottomEdge + width - 1) % width;
                scanRegion.bottom = (scanRegion.bottom + width - 1) % width;
                int firstIndex = scanRegion.right * width + scanRegion.bottomEdge;
                int secondIndex = scanRegion.top * width + scanRegion.bottom;
                result[scanRegion.left] = alphabet[firstIndex];
                result[scanRegion.left + 1] = alphabet[secondIndex];
              }
              else
              {
                // Otherwise the columns are swapped between the two rows. The first index uses
                // right's row with bottom, and the second uses top's row with bottomEdge. For
                // example, width 5, right 1 and bottom 2 give 7.
                int firstIndex = scanRegion.right * width + scanRegion.bottom;
                int secondIndex = scanRegion.top * width + scanRegion.bottomEdge;
                result[scanRegion.left] = alphabet[firstIndex];
                result[scanRegion.left + 1] = alphabet[secondIndex];
              }
            }
            scanRegion.left += 2;
            int next = stepCounter + 7;
            stepOffset = next % 128;
            int nextParity = next % 2;
          }
        }
        // A fixed XOR mask is applied to every char, including the unpaired last one, after all
        // positions are filled.
        for (int index = 0; index < length; index++)
        {
          result[index] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reflection wraps a helper's exceptions in InvocationTargetException. When a cause is
      // present it is thrown instead, so the helper's own exception surfaces.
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
   * Because of erasure, the cast to T is unchecked, so any Throwable, checked or not, escapes
   * without a throws clause. The RuntimeException return type only lets callers write throw
   * rethrow(x); nothing is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
  {
    throw (T) x;
  }
}
