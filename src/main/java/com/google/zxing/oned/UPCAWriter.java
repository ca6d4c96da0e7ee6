/*
 * Encodes UPC-A barcodes by turning the 11- or 12-character input into the 13-character EAN-13
 * form and passing it, with the same size and hints, to a held EAN13Writer. Any other format, or
 * an input of another length, ends in an IllegalArgumentException whose text starts with a string
 * built at run time by decodeUpcAPayload. That routine maps encodedTable through reflected methods
 * looked up in ReflectionCache and uses a key derived from xorKey. The static counters are read
 * and rewritten on most paths, so calls change shared static state.
 */
package com.google.zxing.oned;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UPCAWriter implements Writer {

  /**
   * Every UPC-A request goes through this single instance, created once per writer and reused for
   * each call.
   */
  private final EAN13Writer ean13Writer = new EAN13Writer();

  /**
   * Source table for decodeUpcAPayload: each char is first passed through the reflected method r,
   * and the payload bytes plus an offset then index into the mapped copy.
   */
  private static char[] encodedTable = new char[]{'\uac09', '\uadeb', '\uadd4', '\uadc8', '\uadc4', '\uadca', '\uadc5', '\uadd5', '\uac19', '\uadda', '\uadce', '\uadcf', '\uadd1', '\uadcd', '\uaddb', '\uac08', '\uadcb', '\uac0b', '\uadd0', '\uadd6', '\uac0d', '\uadfa', '\uadd8', '\uadc0', '\uade4', '\uade9', '\uac0c', '\uadf8'};
	// Counters mixed into the control flow
	private static int stateA = 0;
	private static int stateB = 1;
	private static int nextSlotA = 0;
	private static int nextSlotB = 1;
	/**
	 * Seed handed to the reflected method s; its result is subtracted from every looked-up table
	 * char.
	 */
	private static int xorKey = -1232098247;
	/**
	 * With useReversedDecode true, the payload branch of decodeUpcAPayload returns first and the
	 * later branches, which read the compressed and keys arrays, are not reached.
	 */
	private static boolean useIndexedDecode = true;
	private static boolean useReversedDecode = true;

  /**
   * The four-argument form forwards to the five-argument form with null hints, so the EAN-13
   * writer receives no hints on this path.
   */
  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    int zero = 2 % 2;
    // Each counter update is reduced modulo 128, which keeps stateA and stateB in the range 0 to
    // 127.
    int next = stateB + 121;
    stateA = next % 128;
    if (next % 2 != 0) {
      encode(contents, format, width, height, null);
      throw null;
    }
    BitMatrix matrix = encode(contents, format, width, height, null);
    int after = stateA + 51;
    stateB = after % 128;
    if (after % 2 == 0) {
      int fault = 29 / 0;
    }
    return matrix;
  }

  /**
   * The five-argument form is the real entry point: only UPC_A is encoded, and every other format
   * leads to an exception.
   */
  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) {
    try {
      int zero = 2 % 2;
      // Transform a UPC-A code into the equivalent EAN-13 code and write it that way
      if (format == BarcodeFormat.UPC_A) {
        // expandUpcA returns the 13-character EAN-13 text; width, height and hints pass through
        // unchanged, so sizing rules are those of EAN13Writer.
        BitMatrix matrix = ean13Writer.encode(expandUpcA(contents), BarcodeFormat.EAN_13, width, height, hints);
        int next = stateA + 23;
        stateB = next % 128;
        int parity = next % 2;
        return matrix;
      }
      // Any format other than UPC_A ends here: a prefix is decoded from these bytes, the format is
      // appended, and the result becomes the exception message.
      byte[] payload = {-119, -121, -117, -108, -119, -121, -123, -113, -119, -107, -100, -101, -106, -102, -103, -119,
          -125, -120, -117, -118, -116, -125, -119, -104, -114, -116, -117, -119, -116, -105, -106};
      // The offset raises each negative payload byte to a non-negative index into the mapped
      // table.
      int offset = 127 - Color.green(0);
      Object[] result = new Object[1];
      decodeUpcAPayload(payload, null, null, offset, result);
      // intern returns the pooled copy, so equal decoded prefixes share one String instance.
      String prefix = ((String) result[0]).intern();
      String message = new StringBuilder(prefix).append(format).toString();
      int next = stateB + 1;
      stateA = next % 128;
      int parity = next % 2;
      // The exception is built by reflection. If the constructor itself fails, newInstance wraps
      // that failure, and the catch below unwraps it. Otherwise the constructed exception, which
      // has no cause, is thrown as it is.
      try {
        if (parity == 0) {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
        }
        Object[] args = {message};
        Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
        Class[] parameterTypes = new Class[1];
        parameterTypes[1] = String.class;
        throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // rethrow lets checked throwables such as reflection failures leave this method without a
      // throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Accepts 11 or 12 characters. Eleven characters get a computed check digit appended, twelve are
   * taken as already complete, and any other length throws. A decoded one-character prefix then
   * turns the 12 characters into EAN-13 text.
   */
  private static String expandUpcA(String upc) {
    int zero = 2 % 2;
    int length = upc.length();
    if (length == 11) {
      int checkSum = 0;
      // Digits at even indexes (0, 2, 4, ...) are weighted 3 and odd indexes 1, following the
      // UPC-A check rule for the first 11 digits.
      for (int i = 0; i < 11; i++) {
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
      	// Characters are not checked to be digits; each char's value minus '0' is used as given.
      	int digit = upc.charAt(i);
      	int multiplier = ((i % 2) == 0) ? 3 : 1;
      	checkSum += (digit - '0') * multiplier;
      }
      // Example: for 03600029145 the even-index digits 0, 6, 0, 2, 1, 5 give 14 × 3 = 42 and the
      // odd ones give 16, so the sum is 58. Then (1000 − 58) % 10 = 2, which yields 036000291452.
      // The largest possible sum is 207, so 1000 − checkSum stays positive.
      upc = upc + (1000 - checkSum) % 10;
    } else if (length != 12) {
      byte[] payload = {-119, -121, -117, -108, -119, -121, -123, -113, -119, -107, -108, -116, -117, -114, -119,
          -122, -121, -109, -108, -109, -120, -119, -110, -112, -119, -111, -117, -119, -112, -112, -119,
          -125, -113, -119, -120, -114, -123, -117, -115, -122, -119, -122, -121, -116, -125, -121, -116,
          -117, -118, -119, -120, -125, -121, -122, -125, -123, -124, -125, -126};
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      // The offset depends only on the sign of the packed child position: negative gives 127, zero
      // gives 128, positive gives 129.
      int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128;
      Object[] result = new Object[1];
      decodeUpcAPayload(payload, null, null, offset, result);
      String prefix = ((String) result[0]).intern();
      int next = stateB + 37;
      stateA = next % 128;
      int parity = next % 2;
      // The message is the decoded prefix followed by the rejected input's length.
      throw new IllegalArgumentException(prefix + upc.length());
    }
    // With the payload branch taken, this one-byte payload decodes to exactly one character, which
    // is prepended to the 12-character code.
    byte[] payload = {-127};
    int offset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
    Object[] result = new Object[1];
    decodeUpcAPayload(payload, null, null, offset, result);
    String prefix = ((String) result[0]).intern();
    return prefix + upc;
  }

  /**
   * Decodes an obfuscated message into {@code result[0]}.
   */
  private static void decodeUpcAPayload(byte[] payload, int[] keys, char[] compressed, int offset, Object[] result) {
    try {
      int zero = 2 % 2;
      // The cursor carries both the current index and the length through the output loops and is
      // passed to the reflected method y after each character.
      Cursor2 cursor = new Cursor2();
      char[] src = encodedTable;
      Throwable failure;
      decode: {
        // First pass: builds a mapped copy of encodedTable, one char per entry through the
        // reflected method r. Later lookups index this copy, not the raw table.
        if (src != null) {
          int length = src.length;
          char[] decodedTable = new char[length];
          int index = 0;
          while (index < length) {
            char encoded = src[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              // ReflectionCache.cache is one static map, and UPCEWriter uses the same keys. So
              // whichever class resolves r, s or y first fills the entry for both, and later calls
              // skip resolveClass.
              Object method = ReflectionCache.cache.get(-61640382);
              if (method == null) {
                int trimmedLength = TextUtils.getTrimmedLength("");
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.resolveClass(trimmedLength,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54145),
                    11 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("r", int.class);
                ReflectionCache.cache.put(-61640382, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Breaking out of the labelled block carries the failure to the unwrap-and-rethrow
              // code after it.
              break decode;
            }
            decodedTable[index] = decoded;
            index++;
            int next = nextSlotB + 89;
            nextSlotA = next % 128;
            int parity = next % 2;
          }
          src = decodedTable;
        }
        int key = xorKey;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.cache.get(-61610591);
          if (method == null) {
            int pidBits = android.os.Process.myPid() >> 22;
            char classKey = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
            long uptime = SystemClock.uptimeMillis();
            method = ((Class) ReflectionCache.resolveClass(pidBits, classKey,
                12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).getMethod("s", int.class);
            ReflectionCache.cache.put(-61610591, method);
          }
          // The key actually subtracted from each char is the result of s applied to xorKey, not
          // xorKey itself.
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective invoke wraps a thrown exception, so its cause is thrown when present to
          // expose the original failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (useReversedDecode) {
          cursor.length = payload.length;
          char[] plaintext = new char[cursor.length];
          cursor.index = 0;
          int next = nextSlotB + 83;
          nextSlotA = next % 128;
          int parity = next % 2;
          while (cursor.index < cursor.length) {
            // Output position i reads payload[length − 1 − i], so the output is in reverse order
            // of the bytes. Each byte plus offset picks a mapped table char, and the key is
            // subtracted from it.
            plaintext[cursor.index] = (char) (src[payload[cursor.length - 1 - cursor.index] + offset] - key);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                    Drawable.resolveOpacity(0, 0) + 11)).getMethod("y", Object.class, Object.class);
                ReflectionCache.cache.put(-1369455126, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          // The output has exactly one char per payload byte.
          result[0] = new String(plaintext);
          return;
        }
        if (useIndexedDecode) {
          cursor.length = compressed.length;
          char[] plaintext = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            plaintext[cursor.index] = (char) (src[compressed[cursor.length - 1 - cursor.index] - offset] - key);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                float complexValue = TypedValue.complexToFloat(0);
                method = ((Class) ReflectionCache.resolveClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    11 - TextUtils.indexOf("", "", 0, 0))).getMethod("y", Object.class, Object.class);
                ReflectionCache.cache.put(-1369455126, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(plaintext);
          return;
        }
        // This fallback reads the keys array and, like the compressed branch, subtracts the offset
        // instead of adding it.
        cursor.length = keys.length;
        char[] plaintext = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int next = nextSlotA + 55;
          nextSlotB = next % 128;
          int parity = next % 2;
          plaintext[cursor.index] = (char) (src[keys[cursor.length - 1 - cursor.index] - offset] - key);
          cursor.index++;
        }
        result[0] = new String(plaintext);
        return;
      }
      // A captured failure that wraps a cause is unwrapped so callers see the underlying
      // exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
