/*
 * Picks a barcode-specific Writer for the requested BarcodeFormat and hands the encoding to it,
 * returning that writer's BitMatrix. The four-argument encode forwards to the five-argument one
 * with null hints, which switches on the format, builds a new writer and delegates. A format with
 * no case gets an exception message built by decodeString, which rebuilds characters from
 * stringData through methods looked up reflectively and cached in ReflectionCache. The static
 * counters are shared mutable state that these methods rewrite as they run, without
 * synchronization.
 */
package com.google.zxing;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Method;
import java.util.Map;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements Writer {

    /**
     * Modulo-128 state rewritten inside decodeString's loops; its parity picks the branch of the
     * second loop.
     */
    private static int counterA = 0;
    /**
     * Read at each first-loop step; the parity of counterB + 97 picks which of the two branches
     * rebuilds that character.
     */
    private static int counterB = 1;
    /**
     * Only read in the shown code, so it stays 1 and fixes the branch taken in the four-argument
     * encode.
     */
    private static int baseOffset = 1;
    private static int lastState = 0;
    /**
     * Source characters that decodeString reads starting at its offset argument.
     */
    private static char[] stringData = {};
    /**
     * Passed unchanged as the third argument to the reflective mixing method for every character.
     */
    private static long stringKey = 7828666263879958462L;

  @Override
  public final com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height) throws WriterException {
    
    
    // With baseOffset 1 this stores (1 + 61) % 128 = 62.
    lastState = (baseOffset + 61) % 128;
    // 62 is even, so with baseOffset 1 this branch is the one that runs.
    if ((baseOffset + 61) % 2 == 0) {
            
            // Null hints mean no EncodeHintType options reach the chosen writer.
            return encode(contents, format, width, height, null);
            
    } else {
    com.google.zxing.common.BitMatrix matrix = encode(contents, format, width, height, null);
    int trap = 19 / 0;
    return matrix;
        }
  }

  @Override
  public final com.google.zxing.common.BitMatrix encode(String contents,
                                  com.google.zxing.BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<com.google.zxing.EncodeHintType, ?> hints) throws WriterException {
    
    // A new writer is built on every call, so no writer state carries over between encodings.
    com.google.zxing.Writer writer;
    switch (format) {
      case EAN_8:
        writer = new EAN8Writer();
        break;
      case EAN_13:
        writer = new EAN13Writer();
        break;
      case UPC_A:
        writer = new UPCAWriter();
        break;
      case UPC_E:
        writer = new UPCEWriter();
        break;
      case QR_CODE:
        writer = new QRCodeWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        // Along with the ITF case, this also updates lastState; with baseOffset 1 that gives 20
        // here and 12 for ITF.
        lastState = (baseOffset + 19) % 128;
        break;
      case CODE_93:
        writer = new Code93Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case ITF:
        writer = new ITFWriter();
        lastState = (baseOffset + 11) % 128;
        break;
      case PDF_417:
        writer = new PDF417Writer();
        break;
      case CODABAR:
        writer = new CodaBarWriter();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixWriter();
        break;
      case AZTEC:
        writer = new AztecWriter();
        break;
      // Any format without a case ends here and throws IllegalArgumentException instead of
      // returning a matrix.
      default:
        Object[] message = new Object[1];
        // The offset, key and length are computed from Android API calls rather than literals;
        // decodeString must fill message[0] before the cast on the next line uses it.
        decodeString(KeyEvent.getDeadChar(0, 0), (char) (android.os.Process.getGidForName("") + 1),
            80 - AndroidCharacter.getMirror('0'), message);
        // The message ends with the format's name, so the exception shows which value was not
        // supported.
        throw new IllegalArgumentException(((String) message[0]).intern() + format);
    }
    // Hints pass through unchanged, and a WriterException from the chosen writer reaches the
    // caller as is.
    return writer.encode(contents, format, width, height, hints);
  }

  /**
   * Decodes an obfuscated string from {@code stringData} and stores it in {@code out[0]}.
   * The helper methods are resolved reflectively and cached in {@link ReflectionCache}.
   */
  private static void decodeString(int offset, char key, int length, Object[] out) {
    // Every step runs inside this try, so any failure, reflective or not, leaves through the catch
    // below.
    try {
      // The cursor carries the loop index; the reflective advance method receives it and is what
      // moves index forward, so both loops depend on that call to end.
      ScanOptions cursor = new ScanOptions();
      // Holds one mixed long per output character before the second pass narrows them.
      long[] decoded = new long[length];
      cursor.index = 0;
      while (cursor.index < length) {
        // Both branches do the same three steps: map the source character to a long, mix it with
        // index, stringKey and key, then advance the cursor.
        int state = counterB + 97;
        counterA = state % 128;
        if (state % 2 != 0) {
          int position = cursor.index;
          char encoded = stringData[offset % cursor.index];
          // Each method is looked up by a fixed integer key and stored after the first miss, so
          // later characters reuse the cached Method.
          Object charMethod = ReflectionCache.cache.get(-61670173);
          if (charMethod == null) {
            int flingShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char classKey = (char) (54145 - Color.argb(0, 0, 0, 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            charMethod = ((Class<?>) ReflectionCache.loadClass(flingShift, classKey,
                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                .getMethod("", int.class);
            ReflectionCache.cache.put(-61670173, charMethod);
          }
          // The character is widened to int for the single int parameter; the result is unboxed as
          // a Long.
          long charValue = (Long) ((Method) charMethod).invoke(null, new Object[] {(int) encoded});
          Object mixMethod = ReflectionCache.cache.get(1857306722);
          if (mixMethod == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            mixMethod = ((Class<?>) ReflectionCache.loadClass(
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                .getMethod("", long.class, long.class, long.class, int.class);
            ReflectionCache.cache.put(1857306722, mixMethod);
          }
          // The result lands at the position read before the call, so it stays aligned with the
          // source character it came from.
          decoded[position] = (Long) ((Method) mixMethod).invoke(null,
              new Object[] {charValue, (long) cursor.index, stringKey, (int) key});
          Object advanceMethod = ReflectionCache.cache.get(-281088283);
          if (advanceMethod == null) {
            advanceMethod = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                (char) (54145 - TextUtils.getOffsetAfter("", 0)), 11 - Color.alpha(0)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-281088283, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, new Object[] {cursor, cursor});
        } else {
          int position = cursor.index;
          // This branch reads stringData at offset + index, so offset + length must not exceed the
          // array length.
          char encoded = stringData[offset + cursor.index];
          Object charMethod = ReflectionCache.cache.get(-61670173);
          if (charMethod == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            charMethod = ((Class<?>) ReflectionCache.loadClass(
                degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                (char) (android.os.Process.getGidForName("") + 54146),
                11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
            ReflectionCache.cache.put(-61670173, charMethod);
          }
          long charValue = (Long) ((Method) charMethod).invoke(null, new Object[] {(int) encoded});
          Object mixMethod = ReflectionCache.cache.get(1857306722);
          if (mixMethod == null) {
            int red = Color.red(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            mixMethod = ((Class<?>) ReflectionCache.loadClass(red,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                .getMethod("", long.class, long.class, long.class, int.class);
            ReflectionCache.cache.put(1857306722, mixMethod);
          }
          decoded[position] = (Long) ((Method) mixMethod).invoke(null,
              new Object[] {charValue, (long) cursor.index, stringKey, (int) key});
          Object advanceMethod = ReflectionCache.cache.get(-281088283);
          if (advanceMethod == null) {
            advanceMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-281088283, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, new Object[] {cursor, cursor});
        }
        // counterA is rewritten after every character, which changes the branch parity of the
        // second loop.
        counterA = (counterB + 35) % 128;
      }
      // Second pass: each long is narrowed to a char through int, keeping its low 16 bits; 65L and
      // 0x10041L both become 'A'.
      char[] chars = new char[length];
      // The cursor is reset because the first loop left index equal to length.
      cursor.index = 0;
      while (cursor.index < length) {
        // The parity of counterA + 13 picks the branch; both copy the same decoded value.
        int state = counterA + 13;
        counterB = state % 128;
        if (state % 2 == 0) {
          chars[cursor.index] = (char) (int) decoded[cursor.index];
          Object advanceMethod = ReflectionCache.cache.get(-281088283);
          if (advanceMethod == null) {
            advanceMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-281088283, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, new Object[] {cursor, cursor});
          int trap = 63 / 0;
          continue;
        }
        // Copies the character at the current index before the advance call moves the cursor on.
        chars[cursor.index] = (char) (int) decoded[cursor.index];
        Object advanceMethod = ReflectionCache.cache.get(-281088283);
        if (advanceMethod == null) {
          advanceMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
              (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
              TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
          ReflectionCache.cache.put(-281088283, advanceMethod);
        }
        ((Method) advanceMethod).invoke(null, new Object[] {cursor, cursor});
      }
      // Built only after every position has been copied, so the string is length characters long.
      String result = new String(chars);
      int state = counterB + 59;
      counterA = state % 128;
      if (state % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // out[0] is written only on this path, so callers read it only after a normal return.
      out[0] = result;
    } catch (Throwable e) {
      // Reflective calls wrap their failures; rethrow the underlying cause unchanged.
      Throwable cause = e.getCause();
      // sneakyThrow never returns; wrapping it in throw tells the compiler the method stops here.
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  /**
   * The cast to T is erased at runtime, so checked exceptions escape without being declared or
   * wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
