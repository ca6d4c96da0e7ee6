/*
 * Recognises ISBN barcodes. parse hands the Result to parseIsbn, which accepts it only when the
 * format is EAN_13, the massaged text is exactly 13 characters long, and the text starts with one
 * of two prefixes that decode builds at runtime; any other input yields null. decode builds a
 * prefix by reading a small index array backwards and shifting each index by an offset. It then
 * looks the char up in encodedChars, whose entries first pass through a reflectively loaded
 * method, and subtracts a key derived the same way. The static counters stateA, stateF, nextStateA
 * and nextStateB are shared by these methods, are rewritten along the way, and are kept in 0..127
 * by % 128.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * <p>Parses strings of digits that represent a ISBN.
 */
public final class ISBNResultParser extends ResultParser {

  @Override
  public final ParsedResult parse(Result result) {
    int zero = 2 % 2;
    // Worked trace with the initial values: stateF is 1, so counter is 20 and stateA becomes 20.
    // Then next is 32, which is even, so the parsed result is returned.
    int counter = stateF + 19;
    stateA = counter % 128;
    int parity = counter % 2;
    ISBNParsedResult parsed = parseIsbn(result);
    int next = stateF + 31;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return parsed;
  }

  /**
   * Lookup table for decode. Before any index is applied, every entry is replaced by the result of
   * the reflective method r, so the raw values here are never used directly.
   */
  private static char[] encodedChars = {'\uadd3', '\uadd1', '\uadd0'};

  /**
   * With these initial values, decode takes its byte-array branch; useForwardOrder is only
   * consulted when failedFlag is false.
   */
  private static boolean failedFlag = true;
  private static boolean useForwardOrder = true;
  /**
   * Passed through the reflective method s to give the reverseKey that decode subtracts from every
   * looked-up char.
   */
  private static int decodeKey = -1232098296;
  /**
   * Branch counters for decode's loops; each is reassigned as a sum taken modulo 128.
   */
  private static int nextStateB = 1;
  private static int stateF = 1;
  private static int nextStateA;
  private static int stateA;

  /**
   * Decodes a string from indices into {@link #encodedChars}. Exactly one of the index arrays is used,
   * chosen by the two static flags; the result is stored in {@code outputBuffer[0]}.
   */
  private static void decode(byte[] encryptedBytes, int[] intBuffer, char[] secretKey, int xorKey, Object[] outputBuffer) {
    try {
      int zero = 2 % 2;
      // Holds the loop position (index) and the end (length) for whichever branch runs. In the
      // byte and char branches, index is never advanced locally, so each iteration depends on the
      // reflective y call that receives bufferState1.
      Cursor2 bufferState1 = new Cursor2();
      char[] mappedEncoded = encodedChars;
      Throwable failure;
      decodeFailed: {
        if (mappedEncoded != null) {
          int length = mappedEncoded.length;
          char[] mapped = new char[length];
          for (int i = 0; i < length; i++) {
            char encoded = mappedEncoded[i];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // The Method is cached in ReflectionCache.cache under a fixed key, so the class
              // lookup and getMethod run only when the cache has no entry for it.
              Object method = ReflectionCache.cache.get(-61640382);
              if (method == null) {
                int classId = -1 - TextUtils.indexOf("", '0');
                long threadTime = SystemClock.currentThreadTimeMillis();
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = ((Class) ReflectionCache.findClass(classId,
                    (char) ((threadTime < -1L ? -1
                    : threadTime == -1L ? 0 : 1) + 54144),
                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 10))
                    .getMethod("r", int.class);
                ReflectionCache.cache.put(-61640382, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Reflective failures are not thrown here. They are stored in failure, and the
              // labelled block is left, so that the shared code after the block can unwrap and
              // rethrow them.
              failure = thrown;
              break decodeFailed;
            }
            mapped[i] = decoded;
          }
          mappedEncoded = mapped;
        }

        int key = decodeKey;
        int reverseKey;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.cache.get(-61610591);
          if (method == null) {
            float complexValue = TypedValue.complexToFloat(0);
            method = ((Class) ReflectionCache.findClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                (android.os.Process.myTid() >> 22) + 11)).getMethod("s", int.class);
            ReflectionCache.cache.put(-61610591, method);
          }
          // The reflective call returns Object, so the result is unboxed through an Integer cast;
          // a result of another type would land in the catch below.
          reverseKey = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decodeFailed;
        }

        // Byte branch. Worked trace for parseIsbn's first call, with bytes -125,-126,-127 and
        // offset 127: index 0 reads the last byte, giving -127+127 = 0, then -126+127 = 1, then
        // -125+127 = 2. The output is table entries 0, 1, 2, each minus reverseKey.
        if (failedFlag) {
          bufferState1.length = encryptedBytes.length;
          char[] decodedString = new char[bufferState1.length];
          bufferState1.index = 0;
          while (true) {
            if (bufferState1.index >= bufferState1.length) {
              outputBuffer[0] = new String(decodedString);
              return;
            }
            int counter = nextStateB + 87;
            nextStateA = counter % 128;
            // With nextStateB at its initial 1, counter is 88, which is even, so the else branch
            // runs. Nothing in that branch changes nextStateB, so the same branch is chosen on
            // each pass.
            if (counter % 2 != 0) {
              decodedString[bufferState1.index] = (char)
                  (mappedEncoded[encryptedBytes[bufferState1.length - 1 << bufferState1.index] / xorKey] % reverseKey);
              try {
                Object[] args = {bufferState1, bufferState1};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  int classId = TextUtils.indexOf("", "", 0, 0);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  float complexValue = TypedValue.complexToFloat(0);
                  method = ((Class) ReflectionCache.findClass(classId,
                      (char) (54145 - (degrees > 0.0 ? 1
                      : degrees == 0.0 ? 0 : -1)),
                      (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decodeFailed;
              }
            } else {
              decodedString[bufferState1.index] = (char)
                  (mappedEncoded[encryptedBytes[bufferState1.length - 1 - bufferState1.index] + xorKey] - reverseKey);
              try {
                Object[] args = {bufferState1, bufferState1};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  int classId = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  float complexValue = TypedValue.complexToFloat(0);
                  method = ((Class) ReflectionCache.findClass(classId,
                      (char) ((packedPosition < 0L ? -1
                      : packedPosition == 0L ? 0 : 1) + 54145),
                      11 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Unlike the other branches, this catch rethrows at once, unwrapping the cause
                // that Method.invoke wraps around an exception from the target. The outer catch
                // then passes it through rethrow.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
            }
          }
        }

        // Int-array branch. It uses the same backwards read and the same offset-and-subtract
        // formula as the else case above, but it advances index itself.
        if (!useForwardOrder) {
          bufferState1.length = intBuffer.length;
          char[] decodedString = new char[bufferState1.length];
          bufferState1.index = 0;
          while (bufferState1.index < bufferState1.length) {
            int counter = nextStateA + 87;
            nextStateB = counter % 128;
            int parity = counter % 2;
            decodedString[bufferState1.index] = (char) (mappedEncoded[intBuffer[bufferState1.length - 1 - bufferState1.index] - xorKey] - reverseKey);
            bufferState1.index++;
          }
          outputBuffer[0] = new String(decodedString);
          return;
        }

        // Char-array branch, reached when failedFlag is false and useForwardOrder is true.
        // secretKey chars act as indices, read from the last to the first.
        bufferState1.length = secretKey.length;
        char[] decodedString = new char[bufferState1.length];
        bufferState1.index = 0;
        while (true) {
          if (bufferState1.index >= bufferState1.length) {
            String decoded = new String(decodedString);
            int counter = nextStateA + 1;
            nextStateB = counter % 128;
            int parity = counter % 2;
            outputBuffer[0] = decoded;
            return;
          }
          decodedString[bufferState1.index] = (char) (mappedEncoded[secretKey[bufferState1.length - 1 - bufferState1.index] - xorKey] - reverseKey);
          try {
            Object[] args = {bufferState1, bufferState1};
            Object method = ReflectionCache.cache.get(-1369455126);
            if (method == null) {
              method = ((Class) ReflectionCache.findClass(MotionEvent.axisFromString("") + 1,
                  (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                  .getMethod("y", Object.class, Object.class);
              ReflectionCache.cache.put(-1369455126, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
        }
      }
      // Single exit for every stored failure. The cause of an invocation wrapper is preferred, so
      // callers see the exception the invoked method raised.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final ISBNParsedResult parseIsbn(Result result) {
    int zero = 2 % 2;
    BarcodeFormat format = result.getBarcodeFormat();
    // Only EAN-13 symbols can carry an ISBN here; every other format is rejected before the text
    // is read.
    if (format != BarcodeFormat.EAN_13) {
      return null;
    }
    String rawText = getMassagedText(result);
    // A length check on the massaged text; any other length, including empty text, returns null.
    if (rawText.length() != 13) {
      int counter = stateA + 37;
      stateF = counter % 128;
      if (counter % 2 == 0) {
        int crash = 20 / 0;
      }
      return null;
    }
    byte[] firstPrefix = {-125, -126, -127};
    // Color.green(0) extracts the green byte of colour 0, which is 0, so firstOffset is 127 and
    // maps the negative bytes onto table positions 0..2.
    int firstOffset = 127 - Color.green(0);
    Object[] firstOutput = new Object[1];
    decode(firstPrefix, null, null, firstOffset, firstOutput);
    if (!rawText.startsWith(((String) firstOutput[0]).intern())) {
      // Fallback prefix. With an offset of 127, the bytes -127,-126,-127 map to table positions 0,
      // 1, 0, so this prefix repeats its first char.
      byte[] secondPrefix = {-127, -126, -127};
      int secondOffset = TextUtils.getOffsetAfter("", 0) + 127;
      Object[] secondOutput = new Object[1];
      decode(secondPrefix, null, null, secondOffset, secondOutput);
      if (!rawText.startsWith(((String) secondOutput[0]).intern())) {
        int counter = stateF + 5;
        stateA = counter % 128;
        int parity = counter % 2;
        return null;
      }
    }
    // The full 13-character text is kept, prefix included.
    return new ISBNParsedResult(rawText);
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so a checked Throwable escapes without a throws clause.
    // The RuntimeException return type lets callers write throw rethrow(x), so the compiler treats
    // the call site as exiting.
    throw (T) thrown;
  }
}
