/*
 * Encodes UPC-E barcodes. Format checking and the rendering to a BitMatrix are left to
 * UPCEANWriter, and this class supplies the boolean module array for an 8-character UPC-E code.
 * Each of the six middle digits is drawn with an L or G pattern chosen by a parity mask from
 * UPCEReader. That mask is indexed by the final character. Wrong formats or lengths throw
 * IllegalArgumentException with text from decodeUpcEPayload. That routine works like the one in
 * UPCAWriter and shares its ReflectionCache entries.
 */
package com.google.zxing.oned;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * This object renders a UPC-E code as a {@link BitMatrix}.
 */
public final class UPCEWriter extends UPCEANWriter {
  /**
   * Table mapped through the reflected method r before the payload bytes index into it.
   */
  private static char[] encodedTable = new char[]{'\uac64', '\uac4a', '\uac39', '\uac8b', '\uac38', '\uac3f', '\uac32', '\uac46', '\uac44', '\uac47', '\uac56', '\uac5b', '\uac48', '\uac66', '\uac7f', '\uac45', '\uac36', '\uac37', '\uac40', '\uac55', '\uac3a', '\uac34', '\uac43', '\uac73', '\uac42'};
	// Counters mixed into the control flow
	private static int stateA = 0;
	private static int stateB = 1;
	private static int nextSlotA = 0;
	private static int nextSlotB = 1;
	/**
	 * Seed passed to the reflected method s; the returned key is subtracted from each looked-up
	 * char.
	 */
	private static int xorKey = -1232098133;
	private static boolean useIndexedDecode = true;
	private static boolean useReversedDecode = true;

  /**
   * Only UPC_E is accepted; the superclass then drives the encoding and calls back into
   * encode(String).
   */
  @Override
  public final BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {
    try {
      int zero = 2 % 2;
      int next = stateB + 97;
      stateA = next % 128;
      int parity = next % 2;
      if (format == BarcodeFormat.UPC_E) {
        int check = stateB + 123;
        stateA = check % 128;
        if (check % 2 != 0) {
          super.encode(contents, format, width, height, hints);
          ((Object) null).hashCode();
          throw null;
        }
        // The superclass result is returned unchanged, so width, height and hints are handled
        // there.
        BitMatrix matrix = super.encode(contents, format, width, height, hints);
        int after = stateB + 89;
        stateA = after % 128;
        if (after % 2 != 0) {
          int fault = 63 / 0;
        }
        return matrix;
      }
      // For any other format the decoded prefix plus the format becomes the exception message.
      byte[] payload = {-124, -110, -123, -109, -124, -110, -111, -112, -124, -113, -114, -115, -127, -116, -117, -124,
          -120, -118, -123, -119, -125, -120, -124, -121, -122, -125, -123, -124, -125, -126, -127};
      // The offset lifts the negative payload bytes into table indices before lookup.
      int offset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      Object[] result = new Object[1];
      decodeUpcEPayload(payload, null, null, offset, result);
      String prefix = ((String) result[0]).intern();
      int last = stateB + 55;
      stateA = last % 128;
      int lastParity = last % 2;
      throw new IllegalArgumentException(prefix + format);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the 51 modules of a UPC-E symbol: a start guard, six digit patterns written from pos
   * onward, then the end pattern.
   */
  @Override
  public final boolean[] encode(String contents) {
    try {
      int zero = 2 % 2;
      int next = stateB + 115;
      stateA = next % 128;
      if (next % 2 != 0 ? contents.length() == 118 : contents.length() == 8) {
        // The check digit at index 7 selects the parity mask; the digit at index 0 is not read.
        int numSysAndCheckDigit = Integer.parseInt(contents.substring(7, 8));
        // Only row 0 of NUMSYS_AND_CHECK_DIGIT_PATTERNS is used, whatever the leading digit.
        int parities = UPCEReader.NUMSYS_AND_CHECK_DIGIT_PATTERNS[0][numSysAndCheckDigit];
        boolean[] result = new boolean[51];
        // appendPattern returns the number of modules written, so pos marks where the next pattern
        // begins.
        int pos = appendPattern(result, 0, UPCEANReader.START_END_PATTERN, true);
        int after = stateA + 95;
        stateB = after % 128;
        int parity = after % 2;
        // Only indexes 1 to 6 are drawn, since the first and last characters are encoded through
        // the parity mask rather than as bars.
        for (int i = 1; i <= 6; i++) {
          int threes;
          int digit = Integer.parseInt(contents.substring(i, i + 1));
          // Digit i tests bit 6 − i of the mask, so i = 1 reads bit 5 and i = 6 reads bit 0. A set
          // bit selects the G-pattern variant.
          if (((parities >> (6 - i)) & 1) == 1) {
            int check = stateB + 99;
            stateA = check % 128;
            if (check % 2 != 0) {
              digit >>>= 62;
            } else {
              // L_AND_G_PATTERNS keeps L patterns at 0–9 and G patterns at 10–19, so adding 10
              // switches the digit to its G form.
              digit = digit + 10;
            }
          }
          threes = appendPattern(result, pos, UPCEANReader.L_AND_G_PATTERNS[digit], false);
          pos += threes;
        }
        appendPattern(result, pos, UPCEANReader.END_PATTERN, false);
        return result;
      }
      byte[] payload = {-124, -110, -123, -109, -124, -110, -111, -112, -124, -113, -109, -125, -123, -122, -124, -106,
          -110, -103, -109, -103, -118, -124, -104, -124, -120, -112, -124, -118, -122, -111, -123, -105,
          -106, -124, -106, -110, -125, -120, -110, -125, -123, -119, -124, -118, -120, -110, -106, -120,
          -111, -107, -120, -108};
      int offset = KeyEvent.getDeadChar(0, 0) + 127;
      Object[] decoded = new Object[1];
      decodeUpcEPayload(payload, null, null, offset, decoded);
      String prefix = ((String) decoded[0]).intern();
      // An input of the wrong length gets an exception whose message is the decoded prefix plus
      // the input's length.
      String message = new StringBuilder(prefix).append(contents.length()).toString();
      int last = stateA + 63;
      stateB = last % 128;
      int lastParity = last % 2;
      try {
        if (lastParity == 0) {
          Object[] args = new Object[1];
          args[1] = message;
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
        }
        Object[] args = {message};
        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
      } catch (Throwable e) {
        // The reflectively built exception has no cause and is thrown as is; only a wrapped
        // constructor failure is unwrapped.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Decodes an obfuscated message into {@code result[0]}.
   */
  private static void decodeUpcEPayload(byte[] payload, int[] keys, char[] compressed, int offset, Object[] result) {
    try {
      int zero = 2 % 2;
      // The cursor holds the output index and length and is handed to the reflected method y after
      // each char.
      Cursor2 cursor = new Cursor2();
      char[] src = encodedTable;
      Throwable failure;
      decode: {
        // Both arms of this test build the same empty array, so the mapped table has the source
        // length either way.
        if (src != null) {
          int next = nextSlotA + 15;
          nextSlotB = next % 128;
          int length;
          char[] decodedTable;
          if (next % 2 == 0) {
            length = src.length;
            decodedTable = new char[length];
          } else {
            length = src.length;
            decodedTable = new char[length];
          }
          int index = 0;
          while (index < length) {
            int step = nextSlotA + 17;
            nextSlotB = step % 128;
            if (step % 2 == 0) {
              char encoded = src[index];
              char decoded;
              try {
                Object[] args = {(int) encoded};
                // The same cache keys as in UPCAWriter are used, so an entry resolved by either
                // class serves both.
                Object method = ReflectionCache.cache.get(-61640382);
                if (method == null) {
                  int missing = TextUtils.indexOf("", '0') + 1;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  method = ((Class) ReflectionCache.resolveClass(missing,
                      (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                      12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1))).getMethod("r", int.class);
                  ReflectionCache.cache.put(-61640382, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decodedTable[index] = decoded;
              continue;
            }
            char encoded = src[index];
            char decoded;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.cache.get(-61640382);
              if (method == null) {
                int repeatBits = ViewConfiguration.getKeyRepeatDelay() >> 16;
                char classKey = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.resolveClass(repeatBits, classKey,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10)).getMethod("r", int.class);
                ReflectionCache.cache.put(-61640382, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedTable[index] = decoded;
            index++;
          }
          // Later lookups index the mapped copy instead of encodedTable.
          src = decodedTable;
        }
        int key = xorKey;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.cache.get(-61610591);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                (char) ((android.os.Process.myPid() >> 22) + 54145),
                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("s", int.class);
            ReflectionCache.cache.put(-61610591, method);
          }
          // The returned key, not xorKey, is subtracted from each selected char.
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Unlike UPCAWriter, a failure here is captured and unwrapped with the others after the
          // labelled block.
          failure = e;
          break decode;
        }
        // With useReversedDecode true this branch always returns, with one output char per payload
        // byte.
        if (useReversedDecode) {
          cursor.length = payload.length;
          char[] plaintext = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            // Output position i reads payload[length − 1 − i] plus offset, so the text comes out
            // in reverse byte order.
            plaintext[cursor.index] = (char) (src[payload[cursor.length - 1 - cursor.index] + offset] - key);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.cache.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                    KeyEvent.keyCodeFromString("") + 11)).getMethod("y", Object.class, Object.class);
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
        if (useIndexedDecode) {
          cursor.length = compressed.length;
          char[] plaintext = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int step = nextSlotA + 49;
            nextSlotB = step % 128;
            if (step % 2 == 0) {
              char c = compressed[cursor.length >> cursor.index];
              plaintext[cursor.index] = (char) (src[c >>> offset] - key);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  method = ((Class) ReflectionCache.resolveClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1,
                      (char) (54145 - Drawable.resolveOpacity(0, 0)),
                      TextUtils.lastIndexOf("", '0') + 12)).getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            } else {
              plaintext[cursor.index] = (char) (src[compressed[cursor.length - 1 - cursor.index] - offset] - key);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-1369455126);
                if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                      (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                      TextUtils.lastIndexOf("", '0') + 12)).getMethod("y", Object.class, Object.class);
                  ReflectionCache.cache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }
          String text = new String(plaintext);
          int step = nextSlotA + 125;
          nextSlotB = step % 128;
          int parity = step % 2;
          result[0] = text;
          return;
        }
        // The keys fallback subtracts the offset and also walks its input from the end.
        int index = 0;
        cursor.length = keys.length;
        char[] plaintext = new char[cursor.length];
        while (true) {
          cursor.index = index;
          if (cursor.index >= cursor.length) {
            break;
          }
          int step = nextSlotB + 111;
          nextSlotA = step % 128;
          int parity = step % 2;
          plaintext[cursor.index] = (char) (src[keys[cursor.length - 1 - cursor.index] - offset] - key);
          index = cursor.index + 1;
        }
        result[0] = new String(plaintext);
        return;
      }
      // Any captured failure that wraps a cause is unwrapped before it propagates.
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
