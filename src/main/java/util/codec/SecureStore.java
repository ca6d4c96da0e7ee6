/*
 * Holds the keys of one store and uses them to seal and open data in up to three layers. read, or
 * write for the first key alone, calls fetchBytes, which creates or opens a SecureKeyStore entry
 * laid out as a 64-byte salt followed by sealed bytes. From the opened bytes comes a payload key,
 * and read also derives a device-scope key and a context-scope key, each salted with its own
 * 16-byte slice of that salt. Each key is kept next to a second array that masks it and is
 * unmasked only for one operation. dispatch routes calls to the static helpers, and wipe and close
 * clear the key fields.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

final class SecureStore {
  /**
   * guardLow and guardHigh are stepped only by the string decoders; each step stores a sum mod
   * 128, so both stay in 0..127 and their parity picks a branch.
   */
  private static int guardLow;
  private static int guardHigh = 1;
  /**
   * seqCounter and seqParity are stepped throughout the class in the same way, mod 128. The parity
   * of a fresh sum selects between the two branches that many methods carry.
   */
  private static int seqCounter = 1;
  /**
   * longKey, intKey and the four char keys are read by decodeString, decodeChars and decodeText.
   * They are set by initIntKey and initCharKeys at the start of the static block.
   */
  private static long longKey;
  private static char charKeyT;
  private static int intKey;
  private static char charKeyW;
  private static char charKeyX;
  private static char charKeyY;
  /**
   * The prefix arrays work in pairs that concat4 XORs byte by byte: B with A in buildPayload, C
   * with D in loadKeyBytes, and J with F in persistKey.
   */
  private static final byte[] prefixB;
  private static final byte[] prefixA;
  private static final byte[] prefixC;
  private static final byte[] prefixD;
  private static final byte[] prefixJ;
  private static final byte[] prefixF;
  /**
   * Turned into a String with the platform default charset, this names the single entry that
   * fetchBytes and readEntry read and write in storage.
   */
  private static final byte[] storeName;
  /**
   * saltA is mixed into the payload key by buildPayload, saltB is the scope for the device key in
   * read, and saltC is the scope for the context key in read.
   */
  private static final byte[] saltA;
  private static final byte[] saltB;
  private static final byte[] saltC;
  private static int seqParity;
  /**
   * Mask for cipherText: a shuffled identity permutation the same length as cipherText, set in
   * persistKey and read back by unmaskCipherKey.
   */
  private byte[] keyIvB;
  /**
   * Mask for plainText, built in loadKeyBytes in the same way as keyIvB and used by unmaskPlainKey
   * to recover the device key.
   */
  private byte[] macKey;
  /**
   * Mask for payload: random bytes from AesCipherUtil or, if those fail, a shuffled identity
   * permutation; readPayload hands it back to ByteArrays.permute.
   */
  private byte[] ivBytes;
  /**
   * 64-byte salt stored in front of the entry. Bytes 0..15 salt the entry key in deriveKey, 16..31
   * the payload key, 32..47 the device key and 48..63 the context key, so fetchBytes must set it
   * before any of the others run.
   */
  private byte[] saltBytes;
  /**
   * Context-scope key, a digest kept masked with keyIvB; it is the outer layer in sealFull and the
   * first layer removed in unsealDispatch.
   */
  private byte[] cipherText;
  /**
   * Device-scope key, a 128-bit derivation kept masked with macKey; it is the middle layer of
   * every full seal.
   */
  private byte[] plainText;
  /**
   * Payload key, a 256-bit derivation kept masked with ivBytes; it is the inner layer and the only
   * key used by transformKey and transform.
   */
  private byte[] payload;
  /**
   * Set once in the constructor and used by fetchBytes, readEntry and close.
   */
  private SecureKeyStore storage;

  static {
    // The key fields must be set before anything else in this block, because decoding any string
    // reads them.
    initIntKey();
    initCharKeys();
    prefixB = new byte[]{};
    prefixA = new byte[]{};
    prefixC = new byte[]{};
    prefixD = new byte[]{};
    prefixJ = new byte[]{};
    prefixF = new byte[]{};
    storeName = new byte[]{};
    // These three fields share their arrays with KeyConstants, since the references are assigned
    // and no copy is made.
    saltA = KeyConstants.payloadScope;
    saltB = KeyConstants.deviceScope;
    saltC = KeyConstants.contextScope;
    // Seeds seqParity from the initial seqCounter; the parity value itself is discarded.
    int next = seqCounter + 31;
    seqParity = next % 128;
    int parity = next % 2;
  }

  // Routes a call to one of the static helpers below, chosen by a value mixed from the three numbers.
  public static Object dispatch(Object[] args, int selector, int mixin, int seed) {
    // The switch value always equals selector + mixin with int wraparound, whatever seed is.
    // Checking all eight bit combinations of the bitwise terms gives 0, 1 for selector alone, 1
    // for mixin alone and 2 for both. For example, saveKey passes -370620943 and 370620947, which
    // sum to 4 and reach persistKey; the identityHashCode that callers pass as seed has no effect.
    int notSeed = ~seed;
    int notMixin = ~mixin;
    Object result;
    switch (selector * 758 + mixin * -756 + (selector | notSeed) * -757 + ~(notMixin | selector | seed) * 1514
        + (~(selector | mixin | seed) | (~(notSeed | notMixin) | ~(~selector | notMixin))) * 757) {
      // Sums reaching each case, by caller: unwrapDirect gives 1, check gives 2, sealFull and
      // sealDirect give 3, saveKey and storeKeyBytes give 4, wrap gives 5, and openFull and
      // openDirect give 6.
      case 1:
        result = wrapEntry(args);
        break;
      case 2:
        result = readEntry(args);
        break;
      case 3:
        result = sealDispatch(args);
        break;
      case 4:
        result = persistKey(args);
        break;
      case 5:
        result = unwrapEntry(args);
        break;
      case 6:
        result = unsealDispatch(args);
        break;
      // transformFull, openFull and getPlainKey pass a selector and a mixin that sum to 0, and
      // land here to get the unmasked device key.
      default:
        result = getPlainBytes(args);
        break;
    }
    return result;
  }

  // Decodes a hidden string; each character goes through helpers resolved by reflection.
  private static void decodeString(char[] chars, int key, Object[] out) {
    try {
      int zero = 2 % 2;
      // The cursor carries the key and the current index, and is handed to the reflected helpers,
      // which read and update it.
      DecodeCursor cursor = new DecodeCursor();
      cursor.key = key;
      int length = chars.length;
      // Two passes: the first turns each char into a long in values, and the second narrows each
      // long back to a char.
      long[] values = new long[length];
      cursor.index = 0;
      int next = guardHigh + 73;
      guardLow = next % 128;
      int parity = next % 2;
      Throwable error;
      // cursor.index changes here only when it is reset; moving to the next element is left to the
      // reflected helper, which receives the cursor.
      while (true) {
        if (cursor.index >= chars.length) {
          char[] result = new char[length];
          // The second pass starts over at index 0 and reuses the same advancing helper.
          cursor.index = 0;
          while (true) {
            if (cursor.index >= chars.length) {
              out[0] = new String(result);
              return;
            }
            // Narrowing to char keeps the low 16 bits of the combined long.
            result[cursor.index] = (char) (int) values[cursor.index];
            try {
              Object[] callArgs = {cursor, cursor};
              // Each reflected method is looked up once, under a fixed integer key in MethodCache,
              // and reused from there on. Its arguments are built from platform calls.
              Object method = MethodCache.cache.get(-463661606);
              if (method == null) {
                int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                method = ((Class) MethodCache.resolve(offset,
                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                    + 54144), TextUtils.getCapsMode("", 0, 0) + 11))
                    .getMethod("", Object.class, Object.class);
                MethodCache.cache.put(-463661606, method);
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
              error = e;
              // Any failure leaves the loops with the error, which is unwrapped and rethrown at
              // the end of the method.
              break;
            }
          }
          break;
        }
        int step = guardHigh + 87;
        guardLow = step % 128;
        // The parity of the stepped guard counter chooses how the helper's long is combined with
        // longKey: AND on odd steps and XOR on even steps.
        if (step % 2 != 0) {
          int position = cursor.index;
          char value = chars[cursor.index];
          long decoded;
          try {
            Object[] callArgs = new Object[3];
            callArgs[2] = cursor;
            callArgs[1] = cursor;
            callArgs[0] = (int) value;
            Object method = MethodCache.cache.get(1805159722);
            if (method == null) {
              int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
              char seed = (char) (54145 - TextUtils.getOffsetAfter("", 0));
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = ((Class) MethodCache.resolve(offset, seed,
                  12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                  .getMethod("", int.class, Object.class, Object.class);
              MethodCache.cache.put(1805159722, method);
            }
            decoded = (Long) ((Method) method).invoke(null, callArgs);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // Because + binds tighter than &, the mask here is longKey plus the constant, and the
          // AND is applied last.
          values[position] = decoded & longKey + -9044651830294533745L;
          try {
            Object[] callArgs = {cursor, cursor};
            Object method = MethodCache.cache.get(-463661606);
            if (method == null) {
              int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
              char seed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145);
              float pointLength = PointF.length(0.0F, 0.0F);
              method = ((Class) MethodCache.resolve(offset, seed,
                  (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                  .getMethod("", Object.class, Object.class);
              MethodCache.cache.put(-463661606, method);
            }
            ((Method) method).invoke(null, callArgs);
            // continue returns to the top, where the index, already moved by the helper, is
            // checked against the array length.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        } else {
          int position = cursor.index;
          char value = chars[cursor.index];
          long decoded;
          try {
            Object[] callArgs = new Object[3];
            callArgs[2] = cursor;
            callArgs[1] = cursor;
            callArgs[0] = (int) value;
            Object method = MethodCache.cache.get(1805159722);
            if (method == null) {
              method = ((Class) MethodCache.resolve(MotionEvent.axisFromString("") + 1,
                  (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                  (ViewConfiguration.getTouchSlop() >> 8) + 11))
                  .getMethod("", int.class, Object.class, Object.class);
              MethodCache.cache.put(1805159722, method);
            }
            decoded = (Long) ((Method) method).invoke(null, callArgs);
          } catch (Throwable e) {
            error = e;
            break;
          }
          values[position] = decoded ^ (longKey ^ 0x827af114ba35298fL);
          try {
            Object[] callArgs = {cursor, cursor};
            Object method = MethodCache.cache.get(-463661606);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              method = ((Class) MethodCache.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                  (char) (54145 - KeyEvent.normalizeMetaState(0)),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                  .getMethod("", Object.class, Object.class);
              MethodCache.cache.put(-463661606, method);
            }
            ((Method) method).invoke(null, callArgs);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        break;
      }
      // Reflective calls wrap the real exception in a cause, so the cause is thrown when there is
      // one, and the wrapper otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Decodes a hidden string two characters at a time over 16 rounds.
  private static void decodeText(char[] chars, int length, Object[] out) {
    try {
      int zero = 2 % 2;
      PairCursor cursor = new PairCursor();
      // Chars are consumed in pairs (index and index + 1), so the input is expected to have an
      // even length. result has room for every decoded char before the final trim.
      char[] result = new char[chars.length];
      cursor.index = 0;
      char[] pair = new char[2];
      while (cursor.index < chars.length) {
        int next = guardLow + 87;
        guardHigh = next % 128;
        int parity = next % 2;
        pair[0] = chars[cursor.index];
        pair[1] = chars[cursor.index + 1];
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it ends at 58224
        // - 16 * 40503 = -589824.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          step: {
            if (round < 16) {
              char second = pair[1];
              char first = pair[0];
              // Java precedence makes this (first + sum) ^ ((first << 4) + k), where k is the low
              // 16 bits of charKeyX XOR the constant.
              int mixed = first + sum ^ (first << 4) + (char) (int) (charKeyX ^ 0xccfbcf74fe61b22cL);
              int shifted = first >>> 5;
              char keyW = charKeyW;
              char secondValue;
              try {
                Object[] callArgs = new Object[4];
                callArgs[3] = (int) keyW;
                callArgs[2] = shifted;
                callArgs[1] = mixed;
                callArgs[0] = (int) second;
                Object method = MethodCache.cache.get(-37219015);
                if (method == null) {
                  int mode = View.MeasureSpec.getMode(0);
                  char seed = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) MethodCache.resolve(mode, seed,
                      (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  MethodCache.cache.put(-37219015, method);
                }
                // The helper combines the second char with the mixed value, the shifted value and
                // charKeyW, and returns the new second char.
                secondValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                error = e;
                break step;
              }
              pair[1] = secondValue;
              char firstAgain = pair[0];
              // The second half-round mixes the updated second char in the same way, using
              // charKeyT and charKeyY, and produces the new first char.
              int mixedAgain = secondValue + sum ^ (secondValue << 4) + (char) (int) (charKeyT ^ 0xccfbcf74fe61b22cL);
              int shiftedAgain = secondValue >>> 5;
              char keyY = charKeyY;
              char firstValue;
              try {
                Object[] callArgs = new Object[4];
                callArgs[3] = (int) keyY;
                callArgs[2] = shiftedAgain;
                callArgs[1] = mixedAgain;
                callArgs[0] = (int) firstAgain;
                Object method = MethodCache.cache.get(-37219015);
                if (method == null) {
                  method = ((Class) MethodCache.resolve(TextUtils.getOffsetAfter("", 0),
                      (char) (54144 - android.os.Process.getGidForName("")),
                      10 - ImageFormat.getBitsPerPixel(0)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  MethodCache.cache.put(-37219015, method);
                }
                firstValue = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                error = e;
                break step;
              }
              pair[0] = firstValue;
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds the pair is written back at the same two positions, and the
            // reflected helper then moves the cursor on.
            result[cursor.index] = pair[0];
            result[cursor.index + 1] = pair[1];
            try {
              Object[] callArgs = {cursor, cursor};
              Object method = MethodCache.cache.get(1048351959);
              if (method == null) {
                int offset = -1 - MotionEvent.axisFromString("");
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) MethodCache.resolve(offset,
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                    + 54145), 11 - Color.red(0))).getMethod("", Object.class, Object.class);
                MethodCache.cache.put(1048351959, method);
              }
              ((Method) method).invoke(null, callArgs);
              // break leaves the round loop only; the outer while then tests the advanced index
              // for the next pair.
              break;
            } catch (Throwable e) {
              error = e;
            }
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length chars are kept. For a 28-char input and a length of 26, the last two
      // decoded chars are dropped.
      String text = new String(result, 0, length);
      int last = guardHigh + 107;
      guardLow = last % 128;
      if (last % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      out[0] = text;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a hidden string by offsetting each character, then optionally rotating and reversing it.
  private static void decodeChars(int shift, char[] chars, int offset, int length, boolean reverse, Object[] out) {
    try {
      DecodeState cursor = new DecodeState();
      // encoded has exactly length slots, so chars must hold at least length entries.
      char[] encoded = new char[length];
      cursor.index = 0;
      Throwable error;
      decode: while (true) {
        // Once every char is converted, the array is rotated left by shift and then reversed if
        // asked.
        if (cursor.index >= length) {
          if (shift > 0) {
            cursor.shift = shift;
            char[] rotated = new char[length];
            System.arraycopy(encoded, 0, rotated, 0, length);
            // With length 5 and shift 2, "abcde" first becomes rotated, then "ab" is copied to
            // positions 3..4 and "cde" to 0..2, giving "cdeab". shift must not exceed length.
            System.arraycopy(rotated, 0, encoded, length - cursor.shift, cursor.shift);
            System.arraycopy(rotated, cursor.shift, encoded, 0, length - cursor.shift);
          }
          if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
              // Position i takes the char at length - 1 - i, so "cdeab" reversed becomes "baedc".
              reversed[cursor.index] = encoded[length - cursor.index - 1];
              try {
                Object[] callArgs = {cursor, cursor};
                Object method = MethodCache.cache.get(-887308328);
                if (method == null) {
                  method = ((Class) MethodCache.resolve(TextUtils.indexOf("", "", 0, 0), (char) (54145 - Color.green(0)),
                      11 - KeyEvent.normalizeMetaState(0)))
                      .getMethod("", Object.class, Object.class);
                  MethodCache.cache.put(-887308328, method);
                }
                ((Method) method).invoke(null, callArgs);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
            encoded = reversed;
          }
          out[0] = new String(encoded);
          return;
        }
        cursor.current = chars[cursor.index];
        // offset is added to the raw char first; the sum is then transformed by the helper
        // together with intKey.
        encoded[cursor.index] = (char) (offset + cursor.current);
        int position = cursor.index;
        char value = encoded[position];
        int key = intKey;
        char decoded;
        try {
          Object[] callArgs = new Object[2];
          callArgs[1] = key;
          callArgs[0] = (int) value;
          Object method = MethodCache.cache.get(1488302548);
          if (method == null) {
            method = ((Class) MethodCache.resolve(-1 - ImageFormat.getBitsPerPixel(0),
                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                .getMethod("", int.class, int.class);
            MethodCache.cache.put(1488302548, method);
          }
          decoded = (Character) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // The helper's result replaces the offset value in place before the cursor is moved on.
        encoded[position] = decoded;
        try {
          Object[] callArgs = {cursor, cursor};
          Object method = MethodCache.cache.get(-887308328);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            method = ((Class) MethodCache.resolve(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                (char) (54144 - TextUtils.indexOf("", '0')),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                .getMethod("", Object.class, Object.class);
            MethodCache.cache.put(-887308328, method);
          }
          ((Method) method).invoke(null, callArgs);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * If SecureKeyStore throws CipherException, it is swallowed and storage stays null.
   */
  SecureStore(final String databaseName) {
    try {
      storage = new SecureKeyStore(databaseName);
    } catch (CipherException ignored) {
    }
  }

  /**
   * Derives the entry key from the secret bytes ikm with CryptoUtil.deriveKey at 128 bits. The
   * material kind chooses the iteration count, and an unsupported kind raises CipherException with
   * a decoded message.
   */
  private static byte[] deriveKey(final byte[] ikm, byte[] salt, CodecConfig material) {
    try {
      int zero = 2 % 2;
      int next = seqParity + 101;
      seqCounter = next % 128;
      byte[] sliced;
      int iterations;
      if (next % 2 == 0) {
        sliced = new byte[69];
        System.arraycopy(salt, 1, sliced, 1, 106);
        iterations = 30040;
        if (material == null) {
          return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
        }
      } else {
        // Takes the first 16 bytes of the 64-byte salt, the slice that none of the three data keys
        // reads.
        sliced = new byte[16];
        System.arraycopy(salt, 0, sliced, 0, 16);
        iterations = 5000;
        // With no material the default of 5000 iterations is used.
        if (material == null) {
          return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
        }
      }
      switch (material) {
        // FACE lowers the count to 2000 and reaches the shared call at the end of the method.
        case FACE:
          iterations = 2000;
          break;
        default: {
          int step = seqParity + 15;
          seqCounter = step % 128;
          // A second parity check decides whether PIN or PASSWORD returns here with the default
          // 5000; the other value goes on to the VOICE switch.
          if (step % 2 == 0) {
            switch (material) {
              case PIN:
                return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
              default:
                break;
            }
          } else {
            switch (material) {
              case PASSWORD:
                return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
              default:
                break;
            }
          }
          switch (material) {
            case VOICE:
              // VOICE uses 8000 iterations.
              iterations = 8000;
              return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
            // Any other kind ends in CipherException, whose message is decoded with a key built
            // from a platform call.
            default: {
              char[] chars = {};
              int key = (byte) KeyEvent.getModifierMetaStateMask() + 53048;
              Object[] out = new Object[1];
              decodeString(chars, key, out);
              String message = ((String) out[0]).intern();
              throw new CipherException(message);
            }
          }
        }
      }
      return CryptoUtil.deriveKey(ikm, sliced, iterations, 128);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds only the payload key: a reflective check runs first, then the entry is created or
   * opened, and the secret it yields feeds buildPayload through encryptWith.
   */
  final void write(final String fileName, final ChainEntry chain) {
    try {
      int zero = 2 % 2;
      int next = seqParity + 59;
      seqCounter = next % 128;
      int parity = next % 2;
      boolean blocked;
      // The class and method names are decoded, and a static method taking no arguments is called;
      // its Boolean result decides whether the key may be built.
      try {
        int shift = 2 - TextUtils.lastIndexOf("", '0');
        char[] classChars = {};
        int offset = 215 - TextUtils.getOffsetBefore("", 0);
        int length = ImageFormat.getBitsPerPixel(0) + 17;
        Object[] className = new Object[1];
        decodeChars(shift, classChars, offset, length, true, className);
        Class<?> checkClass = Class.forName((String) className[0]);
        int nameShift = TextUtils.indexOf("", "", 0) + 15;
        char[] nameChars = {};
        int nameOffset = Color.red(0) + 221;
        int nameLength = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] methodName = new Object[1];
        decodeChars(nameShift, nameChars, nameOffset, nameLength, false, methodName);
        // A null parameter-type array in getMethod, and a null argument array in invoke, are
        // treated as empty, which matches a method taking no arguments.
        blocked = (Boolean) checkClass.getMethod((String) methodName[0], null).invoke(null, null);
      } catch (Throwable e) {
        // The cause of a reflective failure is rethrown in place of the wrapper, as in the
        // decoders.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      if (!blocked) {
        int step = seqParity + 85;
        seqCounter = step % 128;
        byte[] secret;
        Throwable error;
        if (step % 2 != 0) {
          // fetchBytes returns the 16-byte secret from the entry. encryptWith turns it into the
          // payload key, and the secret is then passed to ByteArrays.dispatch on the success path
          // and the failure path alike.
          secret = fetchBytes(fileName, chain);
          try {
            encryptWith(secret, saltA);
          } catch (Throwable e) {
            error = e;
            ByteArrays.dispatch(new Object[]{secret}, 1306258192, -1306258191, (int) System.currentTimeMillis());
            throw error;
          }
          ByteArrays.dispatch(new Object[]{secret}, 1306258192, -1306258191, (int) System.currentTimeMillis());
          return;
        }
        secret = fetchBytes(fileName, chain);
        try {
          encryptWith(secret, saltA);
        } catch (Throwable e) {
          error = e;
          ByteArrays.dispatch(new Object[]{secret}, 1306258192, -1306258191, (int) System.currentTimeMillis());
          throw error;
        }
        ByteArrays.dispatch(new Object[]{secret}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      // When the check returns true, no key is built and CipherException carries a decoded
      // message.
      char[] chars = {};
      int length = 26 - Color.alpha(0);
      Object[] out = new Object[1];
      decodeText(chars, length, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds all three keys: the same reflective check as write, then the payload key from the
   * entry's secret, the device key from a ByteSource, and the context key from a KeyProvider, the
   * last two looked up in chain by decoded names.
   */
  final void read(final String fileName, final ChainEntry chain) {
    try {
      int zero = 2 % 2;
      int base = seqCounter;
      int next = base + 93;
      seqParity = next % 128;
      int parity = next % 2;
      int step = base + 67;
      seqParity = step % 128;
      int stepParity = step % 2;
      boolean blocked;
      try {
        int shift = 3 - TextUtils.getOffsetAfter("", 0);
        char[] classChars = {};
        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 215;
        int length = 16 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] className = new Object[1];
        decodeChars(shift, classChars, offset, length, true, className);
        Class<?> checkClass = Class.forName((String) className[0]);
        int nameShift = (KeyEvent.getMaxKeyCode() >> 16) + 15;
        char[] nameChars = {};
        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 221;
        int nameLength = 67 - AndroidCharacter.getMirror('0');
        Object[] methodName = new Object[1];
        decodeChars(nameShift, nameChars, nameOffset, nameLength, false, methodName);
        blocked = (Boolean) checkClass.getMethod((String) methodName[0], null).invoke(null, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      if (!blocked) {
        int round = seqParity + 17;
        seqCounter = round % 128;
        int roundParity = round % 2;
        // Reads the entry exactly as write does; the secret is released in the finally block even
        // if a later key fails.
        byte[] inputPassword = fetchBytes(fileName, chain);
        try {
          encryptWith(inputPassword, saltA);
          byte[] deviceScope = saltB;
          ChainEntry entry = (ChainEntry) chain;
          char[] keyChars = {};
          int key = TextUtils.indexOf("", "", 0, 0) + 64151;
          Object[] keyName = new Object[1];
          decodeString(keyChars, key, keyName);
          // The device key takes saltB as its scope, and the chain value may be null, in which
          // case loadKeyBytes falls back to the device identifier.
          applyKey(deviceScope, (ByteSource) entry.getValue(((String) keyName[0]).intern()));
          byte[] contextScope = saltC;
          ChainEntry contextEntry = (ChainEntry) chain;
          char[] sourceChars = {};
          int sourceLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 39;
          Object[] sourceName = new Object[1];
          decodeText(sourceChars, sourceLength, sourceName);
          // The context key takes saltC as its scope; a null provider makes persistKey fall back
          // to ContextBytes.
          saveKey(contextScope, (KeyProvider) contextEntry.getValue(((String) sourceName[0]).intern()));
        } finally {
          ByteArrays.dispatch(new Object[]{inputPassword}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        }
        return;
      }
      char[] chars = {};
      int length = -16777190 - Color.rgb(0, 0, 0);
      Object[] out = new Object[1];
      decodeText(chars, length, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Thin wrapper around buildPayload that also steps the counters.
   */
  private void encryptWith(byte[] pwd, byte[] kName) {
    int zero = 2 % 2;
    int next = seqCounter + 17;
    seqParity = next % 128;
    int parity = next % 2;
    buildPayload(pwd, kName);
    int step = seqParity + 25;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Derives the 256-bit payload key and stores it masked. The derivation input is pass followed by
   * keys, the salt comes from concat4 over bytes 16..31 of saltBytes, and 100 iterations are used.
   */
  private void buildPayload(byte[] pass, byte[] keys) {
    int zero = 2 % 2;
    int next = seqCounter + 61;
    seqParity = next % 128;
    int parity = next % 2;
    // Named salt here, but this array is the first argument to deriveKey, the secret input: pass
    // followed by keys.
    byte[] salt = new byte[pass.length + keys.length];
    System.arraycopy(pass, 0, salt, 0, pass.length);
    System.arraycopy(keys, 0, salt, pass.length, keys.length);
    byte[] usableSalt = new byte[16];
    // saltBytes must already hold 64 bytes, so fetchBytes has to run first.
    System.arraycopy(this.saltBytes, 16, usableSalt, 0, 16);
    // concat4 lays out the XORed prefix pair, then the 16-byte slice, then keys.
    byte[] derived = concat4(usableSalt, keys, prefixB, prefixA);
    try {
      payload = CryptoUtil.deriveKey(salt, derived, 100, 256);
    } finally {
      // All three temporary arrays are cleared even if the derivation throws.
      ByteArrays.wipeAll(usableSalt, salt, derived);
    }
    try {
      // The mask has the payload's length so that permute can pair each byte with a mask byte.
      ivBytes = AesCipherUtil.randomBytes(payload.length);
    } catch (CipherException bi) {
      // Without secure random bytes the mask is built locally instead.
      ivBytes = new byte[payload.length];
      ivBytes = ByteArrays.fillIdentity(ivBytes);
      ivBytes = ByteArrays.shuffle(ivBytes);
      payload = ByteArrays.permute(payload, ivBytes);
      return;
    }
    int step = seqCounter + 35;
    seqParity = step % 128;
    int stepParity = step % 2;
    // The payload field never holds the plain key; readPayload rebuilds it from payload and
    // ivBytes.
    payload = ByteArrays.permute(payload, ivBytes);
  }

  /**
   * Thin wrapper around loadKeyBytes that also steps the counters.
   */
  private void applyKey(final byte[] scope, final ByteSource bytesSource) {
    int zero = 2 % 2;
    int next = seqCounter + 119;
    seqParity = next % 128;
    int parity = next % 2;
    loadKeyBytes(scope, bytesSource);
    int step = seqCounter + 55;
    seqParity = step % 128;
    int stepParity = step % 2;
  }

  /**
   * Derives the 128-bit device key from a digest of the key bytes, salted by concat4 over bytes
   * 32..47 of saltBytes, and keeps it masked with macKey. An empty source is rejected with
   * CipherException.
   */
  private void loadKeyBytes(final byte[] scope, final ByteSource keyMaterial) {
    try {
      int zero = 2 % 2;
      int next = seqParity + 35;
      seqCounter = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      final byte[] autoBytes;
      // A given ByteSource must return non-empty bytes; an empty result is an error rather than a
      // reason to fall back.
      if (keyMaterial != null) {
        autoBytes = keyMaterial.bytes();
        if (ByteArrays.isEmpty(autoBytes)) {
          char[] chars = {};
          long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
          int key = 44053 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
          Object[] out = new Object[1];
          decodeString(chars, key, out);
          String message = ((String) out[0]).intern();
          throw new CipherException(message);
        }
      } else {
        // With no ByteSource, the bytes come from the DeviceIdentifier singleton.
        autoBytes = DeviceIdentifier.getInstance().bytes();
      }
      if (!ByteArrays.isEmpty(autoBytes)) {
        byte[] usableSalt = new byte[16];
        System.arraycopy(saltBytes, 32, usableSalt, 0, 16);
        byte[] derived = concat4(usableSalt, scope, prefixC, prefixD);
        try {
          // autoBytes is hashed first, and the digest is used as the derivation input with 100
          // iterations.
          plainText = CryptoUtil.deriveKey(CryptoUtil.digest(autoBytes), derived, 100, 128);
        } finally {
          // autoBytes is cleared here, so bytes returned by the ByteSource or the identifier are
          // overwritten.
          ByteArrays.wipeAll(derived, usableSalt, autoBytes);
        }
        // macKey is a random permutation of 0..n-1 for the key length n: an identity fill, then a
        // shuffle.
        macKey = new byte[plainText.length];
        macKey = ByteArrays.fillIdentity(macKey);
        macKey = ByteArrays.shuffle(macKey);
        // The key and its permutation go to ByteArrays.dispatch, and the result replaces
        // plainText; unmaskPlainKey hands the same pair to ByteArrays.unpermute.
        plainText = (byte[]) ByteArrays.dispatch(new Object[]{plainText, macKey}, -118084725, 118084725, (int) System.currentTimeMillis());
        int step = seqCounter + 3;
        seqParity = step % 128;
        int stepParity = step % 2;
        return;
      }
      // Reached when the DeviceIdentifier bytes are empty.
      char[] chars = {};
      int key = View.MeasureSpec.getMode(0) + 56299;
      Object[] out = new Object[1];
      decodeString(chars, key, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reaches persistKey through dispatch, since the two numbers sum to 4.
   */
  private void saveKey(final byte[] scope, KeyProvider customSource) {
    int zero = 2 % 2;
    int next = seqParity + 21;
    seqCounter = next % 128;
    int parity = next % 2;
    dispatch(new Object[]{this, scope, customSource}, -370620943, 370620947, System.identityHashCode(this));
    int step = seqParity + 73;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Builds the context key: a digest of concat4 over bytes 48..63 of saltBytes, the scope, and the
   * provider's key. The result is kept masked with keyIvB.
   */
  private static Object persistKey(Object[] args) {
    try {
      SecureStore store = (SecureStore) args[0];
      byte[] scope = (byte[]) args[1];
      KeyProvider customSource = (KeyProvider) args[2];
      int zero = 2 % 2;
      int next = seqParity + 75;
      seqCounter = next % 128;
      int parity = next % 2;
      byte[] persistedBytes;
      // A given provider must return a non-empty key; an empty one raises CipherException.
      if (customSource != null) {
        persistedBytes = customSource.getKey();
        if (ByteArrays.isEmpty(persistedBytes)) {
          char[] chars = {};
          int length = 24 - TextUtils.getOffsetAfter("", 0);
          Object[] out = new Object[1];
          decodeText(chars, length, out);
          String message = ((String) out[0]).intern();
          throw new CipherException(message);
        }
      } else {
        // ContextBytes.load runs before readBytes, so the bytes are read only after loading.
        ContextBytes.load();
        persistedBytes = ContextBytes.readBytes();
      }
      if (!ByteArrays.isEmpty(persistedBytes)) {
        int step = seqParity + 119;
        seqCounter = step % 128;
        int stepParity = step % 2;
        byte[] usableSalt = new byte[16];
        byte[] scopeSameKey = null;
        byte[] merged = null;
        try {
          System.arraycopy(store.saltBytes, 48, usableSalt, 0, 16);
          scopeSameKey = concat4(usableSalt, scope, prefixJ, prefixF);
          // merged is the concat4 output followed by the provider's key bytes, and this whole
          // buffer is hashed.
          merged = new byte[scopeSameKey.length + persistedBytes.length];
          System.arraycopy(scopeSameKey, 0, merged, 0, scopeSameKey.length);
          System.arraycopy(persistedBytes, 0, merged, scopeSameKey.length, persistedBytes.length);
          store.cipherText = CryptoUtil.digest(merged);
        } finally {
          // The provider's bytes are cleared along with the temporaries, even if the digest fails.
          ByteArrays.wipeAll(scopeSameKey, merged, usableSalt, persistedBytes);
        }
        // Same masking as the device key: a shuffled identity permutation as long as the digest.
        store.keyIvB = new byte[store.cipherText.length];
        store.keyIvB = ByteArrays.fillIdentity(store.keyIvB);
        store.keyIvB = ByteArrays.shuffle(store.keyIvB);
        store.cipherText = (byte[]) ByteArrays.dispatch(new Object[]{store.cipherText, store.keyIvB}, -118084725, 118084725, (int) System.currentTimeMillis());
        int last = seqCounter + 9;
        seqParity = last % 128;
        int lastParity = last % 2;
        return null;
      }
      // Reached when ContextBytes yields no bytes.
      char[] chars = {};
      int length = (ViewConfiguration.getTouchSlop() >> 8) + 39;
      Object[] out = new Object[1];
      decodeText(chars, length, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a derivation input: the unmasked prefix, then the salt, then the scope bytes.
  private static byte[] concat4(byte[] salt, byte[] scopeSameKey, byte[] prefixSameKey, byte[] keyBytes) {
    int zero = 2 % 2;
    int base = seqCounter;
    int next = base + 21;
    seqParity = next % 128;
    int parity = next % 2;
    // The output is prefix ^ keyBytes, then salt, then scope. With a 4-byte prefix, a 16-byte salt
    // and an 8-byte scope, it is 28 bytes long, with the salt at 4..19 and the scope at 20..27.
    byte[] derived = new byte[scopeSameKey.length + prefixSameKey.length + salt.length];
    int step = base + 103;
    seqParity = step % 128;
    if (step % 2 != 0) {
      int unused = 3 / 4;
    }
    // keyBytes must be at least as long as the prefix, because it is indexed by the prefix length.
    for (int i = 0; i < prefixSameKey.length; i++) {
      derived[i] = (byte) (prefixSameKey[i] ^ keyBytes[i]);
    }
    System.arraycopy(salt, 0, derived, prefixSameKey.length, salt.length);
    System.arraycopy(scopeSameKey, 0, derived, prefixSameKey.length + salt.length, scopeSameKey.length);
    return derived;
  }

  // Creates the stored entry on first use, otherwise opens it with the key derived from the chain's bytes.
  private byte[] fetchBytes(String fileName, ChainEntry inputPass) {
    try {
      int zero = 2 % 2;
      int next = seqParity + 123;
      seqCounter = next % 128;
      missing: {
        // The chain's payload is the secret the entry key is derived from; null or empty payload
        // ends in CipherException.
        byte[] bytes;
        if (next % 2 == 0) {
          bytes = ((ChainEntry) inputPass).getPayload();
          int trap = 25 / 0;
          if (bytes == null) {
            break missing;
          }
        } else {
          bytes = ((ChainEntry) inputPass).getPayload();
          if (bytes == null) {
            break missing;
          }
        }
        int step = seqCounter + 1;
        seqParity = step % 128;
        int stepParity = step % 2;
        if (stepParity != 0) {
          int length = bytes.length;
          throw null;
        }
        // An empty payload skips everything below and falls through to the exception after the
        // labelled block.
        if (bytes.length != 0) {
          // The entry name is rebuilt from storeName on every call.
          String saltInfo = new String(SecureStore.storeName);
          ContextHolder.getInstance();
          Context ctx = ContextHolder.getContext();
          // Without a Context, an empty array is returned and saltBytes is left untouched.
          if (ctx != null) {
            File dbFile;
            try {
              Object[] callArgs = {fileName};
              int shift = 21 - (ViewConfiguration.getTouchSlop() >> 8);
              char[] classChars = {};
              int offset = TextUtils.getOffsetAfter("", 0) + 220;
              float complexToFloat = TypedValue.complexToFloat(0);
              int length = 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              Object[] className = new Object[1];
              decodeChars(shift, classChars, offset, length, true, className);
              // The class and method names are decoded, and the method is called on ctx with
              // fileName to get the file that marks whether the store exists.
              Class<?> contextClass = Class.forName((String) className[0]);
              float complexToFloat1 = TypedValue.complexToFloat(0);
              int nameShift = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 13;
              char[] nameChars = {};
              int nameOffset = View.getDefaultSize(0, 0) + 220;
              int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
              Object[] methodName = new Object[1];
              decodeChars(nameShift, nameChars, nameOffset, nameLength, false, methodName);
              dbFile = (File) contextClass.getMethod((String) methodName[0], String.class).invoke(ctx, callArgs);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // A null file also leads to the empty result below.
            if (dbFile != null) {
              int fileStep = seqCounter + 81;
              seqParity = fileStep % 128;
              int fileParity = fileStep % 2;
              // No file means first use, so a new entry is created and a new random secret is
              // returned.
              if (!dbFile.exists()) {
                int createStep = seqParity + 29;
                seqCounter = createStep % 128;
                int createParity = createStep % 2;
                byte[] derived = null;
                byte[] salt = null;
                byte[] encryptedBytes = null;
                byte[] combined = null;
                try {
                  // A fresh 64-byte salt is stored in saltBytes and used for this derivation, so
                  // every later key in this object depends on it.
                  derived = deriveKey(bytes, this.saltBytes = AesCipherUtil.randomBytes(64), ((ChainEntry) inputPass).getScope());
                  byte[] base = new byte[16];
                  // The new 16-byte secret is copied into base before the finally block, because
                  // the finally block clears salt.
                  salt = AesCipherUtil.randomBytes(16);
                  System.arraycopy(salt, 0, base, 0, salt.length);
                  // The secret is sealed without a MAC under the derived key.
                  encryptedBytes = seal(derived, salt, false);
                  byte[] storedSalt = this.saltBytes;
                  // The stored layout is the 64-byte salt followed by the sealed secret, matching
                  // the split done on the read path below.
                  combined = new byte[encryptedBytes.length + storedSalt.length];
                  System.arraycopy(storedSalt, 0, combined, 0, storedSalt.length);
                  System.arraycopy(encryptedBytes, 0, combined, this.saltBytes.length, encryptedBytes.length);
                  storage.createStore(saltInfo, combined);
                  return base;
                } finally {
                  ByteArrays.wipeAll(derived, salt, encryptedBytes, combined);
                }
              }
              // Existing store: the stored bytes are read back and split at offset 64.
              byte[] encryptedBytes = storage.getKeyBytes(saltInfo);
              // 80 bytes is the minimum: the 64-byte salt plus at least 16 bytes of sealed data.
              if (encryptedBytes.length >= 80) {
                int readStep = seqCounter + 113;
                seqParity = readStep % 128;
                int readParity = readStep % 2;
                // saltBytes is replaced with the stored salt, so the key derived next matches the
                // one used at creation.
                System.arraycopy(encryptedBytes, 0, this.saltBytes = new byte[64], 0, 64);
                byte[] derived = null;
                byte[] finalOutput;
                try {
                  derived = deriveKey(bytes, this.saltBytes, ((ChainEntry) inputPass).getScope());
                  int dataLength = encryptedBytes.length - 64;
                  byte[] data = new byte[dataLength];
                  System.arraycopy(encryptedBytes, 64, data, 0, dataLength);
                  try {
                    // Opened without a MAC, mirroring the seal on the creation path; the result is
                    // the 16-byte secret.
                    finalOutput = unsealPayload(derived, data, false);
                  } catch (Exception error) {
                    char[] chars = {};
                    int key = TextUtils.indexOf("", '0', 0) + 32562;
                    Object[] out = new Object[1];
                    decodeString(chars, key, out);
                    String message = ((String) out[0]).intern();
                    throw new CipherException(message);
                  }
                  // A null result from unsealPayload, meaning empty input or an empty key, is also
                  // an error.
                  if (finalOutput == null) {
                    char[] chars = {};
                    int key = View.getDefaultSize(0, 0) + 32561;
                    Object[] out = new Object[1];
                    decodeString(chars, key, out);
                    String message = ((String) out[0]).intern();
                    throw new CipherException(message);
                  }
                } finally {
                  // The derived key and the stored bytes are cleared even when opening fails.
                  ByteArrays.wipeAll(new byte[][]{derived, encryptedBytes});
                }
                return finalOutput;
              }
              char[] chars = {};
              int length = TextUtils.getTrimmedLength("") + 24;
              Object[] out = new Object[1];
              decodeText(chars, length, out);
              String message = ((String) out[0]).intern();
              throw new CipherException(message);
            }
          }
          return new byte[0];
        }
      }
      // Reached when the chain holds no payload or an empty one.
      char[] chars = {};
      int key = 32993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      Object[] out = new Object[1];
      decodeString(chars, key, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Re-encrypts the stored entry under a key derived from the new secret.
  private static Object readEntry(Object[] args) {
    try {
      // Receives its arguments through dispatch (case 2, from check); returns true when the entry
      // was re-sealed and false when no entry exists.
      SecureStore thiz = (SecureStore) args[0];
      byte[] pwd = (byte[]) args[1];
      byte[] scope = (byte[]) args[2];
      CodecConfig keyMaterial = (CodecConfig) args[3];
      int zero = 2 % 2;
      String saltInfo = new String(SecureStore.storeName);
      // Both the current secret and the new one must be non-empty, or a decoded CipherException is
      // raised.
      if (pwd != null && pwd.length != 0) {
        int next = seqParity + 75;
        int state = next % 128;
        seqCounter = state;
        int parity = next % 2;
        if (scope != null && scope.length != 0) {
          state += 101;
          seqParity = state % 128;
          int stateParity = state % 2;
          // A missing entry is not an error; the caller gets false.
          if (thiz.storage.hasEntry(saltInfo)) {
            byte[] k1 = null;
            byte[] stored = null;
            byte[] scopeSameKey = null;
            byte[] newK2 = null;
            byte[] newK1 = null;
            byte[] encoded = null;
            try {
              try {
                try {
                  // Re-derives the current key from pwd with the salt already in saltBytes, so
                  // fetchBytes must have run on this object first.
                  k1 = deriveKey(pwd, thiz.saltBytes, keyMaterial);
                  stored = thiz.storage.getKeyBytes(saltInfo);
                } catch (Exception e) {
                  int step = seqParity + 69;
                  seqCounter = step % 128;
                  int stepParity = step % 2;
                  throw e;
                }
                // Stored data shorter than the 64-byte salt is rejected before it is split.
                if (stored.length < 64) {
                  char[] chars = {};
                  int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
                  Object[] out = new Object[1];
                  decodeText(chars, length, out);
                  String message = ((String) out[0]).intern();
                  throw new CipherException(message);
                }
                int dataLength = stored.length - 64;
                scopeSameKey = new byte[dataLength];
                System.arraycopy(stored, 64, scopeSameKey, 0, dataLength);
                // The sealed part is opened with the current key, giving the secret; null means it
                // could not be opened.
                byte[] merged = unsealPayload(k1, scopeSameKey, false);
                if (merged == null) {
                  char[] chars = {};
                  int key = 32561 - TextUtils.getOffsetAfter("", 0);
                  Object[] out = new Object[1];
                  decodeString(chars, key, out);
                  String message = ((String) out[0]).intern();
                  throw new CipherException(message);
                }
                // The new key reuses the same salt, so the 64 salt bytes stored in front stay
                // valid.
                newK1 = deriveKey(scope, thiz.saltBytes, keyMaterial);
                newK2 = seal(newK1, merged, false);
              } catch (Throwable e) {
                if (!(e instanceof Exception)) {
                  int step = seqParity + 59;
                  seqCounter = step % 128;
                  int stepParity = step % 2;
                }
                throw e;
              }
              byte[] salt = thiz.saltBytes;
              encoded = new byte[salt.length + newK2.length];
              System.arraycopy(salt, 0, encoded, 0, 64);
              System.arraycopy(newK2, 0, encoded, 64, newK2.length);
              // The entry is overwritten as salt followed by the secret sealed under the new key.
              thiz.storage.storeEntry(saltInfo, encoded);
            } catch (Exception ex) {
              char[] chars = {};
              int key = 32561 - TextUtils.getTrimmedLength("");
              Object[] out = new Object[1];
              decodeString(chars, key, out);
              String message = ((String) out[0]).intern();
              throw new CipherException(message);
            } finally {
              // Every intermediate, from the old key to the new encoding, is cleared on both
              // paths.
              ByteArrays.wipeAll(k1, stored, scopeSameKey, newK2, newK1, encoded);
            }
            return true;
          }
          return false;
        }
      }
      // Reached when pwd or scope is null or empty.
      char[] chars = {};
      int key = Color.argb(0, 0, 0, 0) + 31511;
      Object[] out = new Object[1];
      decodeString(chars, key, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Wrapper around readPayload that also steps the counters.
   */
  private byte[] unwrapPayload() {
    int zero = 2 % 2;
    int next = seqCounter + 103;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] result = readPayload();
    int step = seqParity + 39;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  // Returns an unmasked copy of the payload key.
  private byte[] readPayload() {
    int zero = 2 % 2;
    int next = seqCounter + 25;
    seqParity = next % 128;
    byte[] right;
    byte[] mask;
    if (next % 2 != 0) {
      // Works on a copy, so the masked payload field itself is never changed here.
      byte[] source = this.payload;
      right = new byte[source.length];
      System.arraycopy(source, 1, right, 0, source.length);
      mask = this.ivBytes;
      // Without a mask, the copy is returned as it is.
      if (mask == null) {
        return right;
      }
    } else {
      byte[] source = this.payload;
      right = new byte[source.length];
      System.arraycopy(source, 0, right, 0, source.length);
      mask = this.ivBytes;
      if (mask == null) {
        return right;
      }
    }
    int step = seqParity + 3;
    seqCounter = step % 128;
    int stepParity = step % 2;
    // The copy and ivBytes are passed to ByteArrays.permute, and its result is returned.
    right = ByteArrays.permute(right, mask);
    return right;
  }

  /**
   * Reached through dispatch with a zero sum, and returns a fresh unmasked device key.
   */
  private static Object getPlainBytes(Object[] args) {
    SecureStore thiz = (SecureStore) args[0];
    int zero = 2 % 2;
    int next = seqCounter + 11;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] result = thiz.unmaskPlainKey();
    int step = seqCounter + 1;
    seqParity = step % 128;
    if (step % 2 != 0) {
      int trap = 13 / 0;
    }
    return result;
  }

  private byte[] unmaskPlainKey() {
    int zero = 2 % 2;
    int next = seqParity + 45;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] key = this.plainText;
    System.arraycopy(key, 0, new byte[key.length], 0, key.length);
    // The device key is recovered by ByteArrays.unpermute with the macKey permutation set in
    // loadKeyBytes.
    byte[] result = ByteArrays.unpermute(this.plainText, macKey);
    int step = seqParity + 119;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Wrapper around unmaskCipherKey that also steps the counters.
   */
  private byte[] cipherKeyCopy() {
    int zero = 2 % 2;
    int next = seqParity + 39;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] result = unmaskCipherKey();
    int step = seqCounter + 7;
    seqParity = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  private byte[] unmaskCipherKey() {
    int zero = 2 % 2;
    int next = seqParity + 73;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] key = this.cipherText;
    System.arraycopy(key, 0, new byte[key.length], 0, key.length);
    // The context key is recovered by ByteArrays.unpermute with keyIvB, the permutation set in
    // persistKey.
    byte[] result = ByteArrays.unpermute(this.cipherText, keyIvB);
    int step = seqParity + 9;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * Single-layer seal with the payload key alone; m1 chooses whether seal appends a MAC.
   */
  private byte[] transformKey(byte[] keyData, boolean m1) {
    int zero = 2 % 2;
    int next = seqCounter + 77;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] usedPayload = unwrapPayload();
    byte[] r;
    try {
      r = seal(usedPayload, keyData, m1);
    } finally {
      // The unmasked payload copy is released even if seal throws.
      ByteArrays.dispatch(new Object[]{usedPayload}, 1306258192, -1306258191, (int) System.currentTimeMillis());
    }
    int step = seqParity + 119;
    seqCounter = step % 128;
    int stepParity = step % 2;
    return r;
  }

  // Encrypts data with the key (or its first half when a MAC is added) and appends the MAC if asked.
  private static byte[] seal(byte[] keyMat, byte[] plain, boolean hasIv) {
    try {
      int zero = 2 % 2;
      // An empty key or empty data raises a decoded CipherException rather than returning null.
      if (!ByteArrays.isEmpty(keyMat)) {
        int next = seqCounter + 123;
        seqParity = next % 128;
        int parity = next % 2;
        if (!ByteArrays.isEmpty(plain)) {
          int step = seqParity + 29;
          seqCounter = step % 128;
          int stepParity = step % 2;
          // A fresh IV comes from AesCipherUtil for each call and is released in the finally
          // block.
          byte[] usedIvD = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
          byte[] sealed;
          try {
            if (hasIv) {
              int round = seqCounter + 43;
              seqParity = round % 128;
              int roundParity = round % 2;
              if (roundParity != 0) {
                sealed = AesCipherUtil.decryptAes(keyMat, 1, keyMat.length / 4, plain, usedIvD);
              } else {
                sealed = AesCipherUtil.decryptAes(keyMat, 0, keyMat.length / 2, plain, usedIvD);
              }
            } else {
              // Without a MAC, the whole key is used for encryption.
              sealed = AesCipherUtil.decryptAes(keyMat, 0, keyMat.length, plain, usedIvD);
            }
          } finally {
            ByteArrays.dispatch(new Object[]{usedIvD}, 1306258192, -1306258191, (int) System.currentTimeMillis());
          }
          // A zero-length result returns null, and callers such as sealDispatch treat null as
          // failure.
          if (sealed.length > 0) {
            if (hasIv) {
              // The HMAC key is the second half of the key. With a 32-byte key, bytes 16..31 key
              // the HMAC over the ciphertext, and the MAC is appended; unsealPayload expects that
              // trailing MAC to be 32 bytes.
              int half = keyMat.length / 2;
              int macLength = keyMat.length / 2;
              byte[] mac = (byte[]) CryptoUtil.invokeHmac(new Object[]{keyMat, half, macLength, sealed}, 221954216, -221954216, half);
              byte[] combined = new byte[sealed.length + mac.length];
              System.arraycopy(sealed, 0, combined, 0, sealed.length);
              System.arraycopy(mac, 0, combined, sealed.length, mac.length);
              ByteArrays.dispatch(new Object[]{mac}, 1306258192, -1306258191, (int) System.currentTimeMillis());
              sealed = combined;
            }
            int last = seqParity + 17;
            seqCounter = last % 128;
            int lastParity = last % 2;
            return sealed;
          }
          return null;
        }
      }
      char[] chars = {};
      int key = 32993 - View.MeasureSpec.getSize(0);
      Object[] out = new Object[1];
      decodeString(chars, key, out);
      String message = ((String) out[0]).intern();
      throw new CipherException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Seals data with the payload key alone, without a MAC.
   */
  final byte[] unwrap(byte[] bs) {
    int zero = 2 % 2;
    int next = seqCounter + 123;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] result = transformKey(bs, false);
    int step = seqParity + 41;
    seqCounter = step % 128;
    int stepParity = step % 2;
    return result;
  }

  /**
   * Reached through dispatch case 1, from unwrapDirect; seals with the payload key and appends a
   * MAC.
   */
  private static Object wrapEntry(Object[] args) {
    SecureStore thiz = (SecureStore) args[0];
    byte[] data = (byte[]) args[1];
    int zero = 2 % 2;
    int next = seqCounter + 69;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] result = thiz.transformKey(data, true);
    int step = seqCounter + 11;
    seqParity = step % 128;
    int stepParity = step % 2;
    return result;
  }

  /**
   * Case 3: the inner two layers. args[2] is the payload key, args[3] the data and args[1] the
   * device key.
   */
  private static Object sealDispatch(Object[] args) {
    SecureStore thiz = (SecureStore) args[0];
    byte[] keyMat = (byte[]) args[1];
    byte[] cipherText = (byte[]) args[2];
    byte[] payload = (byte[]) args[3];
    boolean hasIv = (Boolean) args[4];
    int zero = 2 % 2;
    // The first layer is the payload key, with a MAC when hasIv is true.
    byte[] r = seal(cipherText, payload, hasIv);
    if (r != null) {
      int base = seqCounter;
      int next = base + 29;
      seqParity = next % 128;
      if (next % 2 != 0) {
        int length = r.length;
        throw null;
      }
      if (r.length != 0) {
        base += 77;
        seqParity = base % 128;
        int parity = base % 2;
        byte[] usedIv = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
        byte[] result;
        try {
          // The second layer encrypts that result with the device key and a fresh IV, which is
          // released afterwards.
          result = AesCipherUtil.decryptData(keyMat, r, usedIv);
        } finally {
          ByteArrays.dispatch(new Object[]{usedIv}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        }
        int step = seqCounter + 65;
        seqParity = step % 128;
        int stepParity = step % 2;
        return result;
      }
    }
    return null;
  }

  /**
   * Case 5, from wrap: a full seal with a 16-byte IV in front; parity decides whether a MAC is
   * added.
   */
  private static Object unwrapEntry(Object[] args) {
    SecureStore thiz = (SecureStore) args[0];
    byte[] data = (byte[]) args[1];
    int zero = 2 % 2;
    int next = seqCounter + 93;
    seqParity = next % 128;
    return next % 2 != 0 ? thiz.transformFull(data, false, true) : thiz.transformFull(data, true, true);
  }

  /**
   * Full three-layer seal with no MAC and no IV prefix.
   */
  final byte[] encrypt(byte[] data) {
    int zero = 2 % 2;
    int next = seqParity + 125;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] result = transformFull(data, false, false);
    int step = seqParity + 21;
    seqCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return result;
  }

  /**
   * Unmasks all three keys, seals through sealFull, and clears the three copies whether or not
   * sealing succeeds.
   */
  private byte[] transformFull(byte[] mergedData, boolean m1, boolean hasIv) {
    int zero = 2 % 2;
    int next = seqParity + 125;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] cipherText = cipherKeyCopy();
    // A zero selector sum routes to getPlainBytes, which returns the unmasked device key.
    byte[] key_scope = (byte[]) dispatch(new Object[]{this}, -438282087, 438282087, System.identityHashCode(this));
    byte[] payload = unwrapPayload();
    byte[] r;
    try {
      r = sealFull(cipherText, key_scope, payload, mergedData, m1, hasIv);
    } finally {
      ByteArrays.wipeAll(cipherText, key_scope, payload);
    }
    int step = seqParity + 95;
    seqCounter = step % 128;
    int stepParity = step % 2;
    return r;
  }

  // Seals the data in layers; with an IV the fresh IV is put in front of the result.
  private byte[] sealFull(byte[] cipherKey, byte[] key_scope, byte[] scope, byte[] plain, boolean hasIv, boolean second256Flag) {
    int zero = 2 % 2;
    // Case 3 applies the payload layer and then the device layer; the context key is applied below
    // as the outer layer.
    byte[] sealed = (byte[]) dispatch(new Object[]{this, key_scope, scope, plain, Boolean.valueOf(hasIv)}, -1441745142, 1441745145,
        System.identityHashCode(this));
    if (sealed != null) {
      int next = seqCounter + 89;
      int state = seqParity = next % 128;
      int parity = next % 2;
      if (sealed.length != 0) {
        // With the flag set, the outer IV is generated here and kept as the first 16 bytes of the
        // output, so unsealDispatch can strip it.
        if (second256Flag) {
          int step = state + 3;
          seqCounter = step % 128;
          int stepParity = step % 2;
          byte[] salt = AesCipherUtil.generateKey();
          byte[] box;
          try {
            byte[] res1 = AesCipherUtil.decryptData(cipherKey, sealed, salt);
            box = new byte[salt.length + res1.length];
            // Only 16 bytes of the IV are copied, so generateKey is expected to return 16 bytes.
            System.arraycopy(salt, 0, box, 0, 16);
            System.arraycopy(res1, 0, box, 16, res1.length);
          } finally {
            ByteArrays.dispatch(new Object[]{salt}, 1306258192, -1306258191, (int) System.currentTimeMillis());
          }
          return box;
        }
        // Without the flag, the IV from runOperation is not stored with the output.
        byte[] usableSaltD = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
        try {
          return AesCipherUtil.decryptData(cipherKey, sealed, usableSaltD);
        } finally {
          ByteArrays.dispatch(new Object[]{usableSaltD}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        }
      }
    }
    return null;
  }

  /**
   * Opens data made by transformKey with a MAC, such as unwrapDirect's output, using the payload
   * key alone.
   */
  final byte[] decrypt(byte[] bs) {
    int zero = 2 % 2;
    int next = seqParity + 59;
    seqCounter = next % 128;
    return transform(bs, next % 2 != 0);
  }

  /**
   * Opens data made by the full seal with an IV and a MAC, through openFull.
   */
  final byte[] encryptWithKey(byte[] data) {
    int zero = 2 % 2;
    int next = seqParity + 123;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] result = openFull(data, true, true);
    int step = seqCounter + 41;
    seqParity = step % 128;
    int stepParity = step % 2;
    return result;
  }

  private byte[] transform(byte[] mergedData, boolean hasIv) {
    int zero = 2 % 2;
    int next = seqCounter + 51;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] usedPayload = unwrapPayload();
    byte[] r;
    try {
      // The MAC flag is always true here; the hasIv argument is not read.
      r = unsealPayload(usedPayload, mergedData, true);
    } finally {
      ByteArrays.dispatch(new Object[]{usedPayload}, 1306258192, -1306258191, (int) System.currentTimeMillis());
    }
    int step = seqCounter + 57;
    seqParity = step % 128;
    int stepParity = step % 2;
    return r;
  }

  /**
   * Unmasks the three keys, opens through dispatch case 6, and clears the copies afterwards.
   */
  private byte[] openFull(byte[] mergedData, boolean m1, boolean hasIv) {
    int zero = 2 % 2;
    int next = seqParity + 75;
    seqCounter = next % 128;
    int parity = next % 2;
    byte[] cipherBytes = cipherKeyCopy();
    byte[] keyBytes = (byte[]) dispatch(new Object[]{this}, -438282087, 438282087, System.identityHashCode(this));
    byte[] payload = unwrapPayload();
    byte[] r;
    try {
      // Both flags are fixed to true: a leading 16-byte IV is expected, and the trailing MAC is
      // checked.
      r = (byte[]) dispatch(new Object[]{this, cipherBytes, keyBytes, payload, mergedData, Boolean.valueOf(true), Boolean.valueOf(true)},
          -241324797, 241324803, System.identityHashCode(this));
    } finally {
      ByteArrays.wipeAll(cipherBytes, keyBytes, payload);
    }
    int step = seqCounter + 43;
    seqParity = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return r;
  }

  // Decrypts with the key's first half; with a MAC the trailing 32 bytes are checked against the second half.
  private static byte[] unsealPayload(final byte[] sameKeyBytes, final byte[] encrypted, final boolean hasIv) {
    int zero = 2 % 2;
    int base = seqCounter;
    int next = base + 119;
    seqParity = next % 128;
    int parity = next % 2;
    // Null or empty input, or a null or empty key, all give null rather than an exception.
    if (encrypted != null) {
      base += 13;
      int state = base % 128;
      seqParity = state;
      int baseParity = base % 2;
      if (encrypted.length != 0) {
        state += 43;
        int counter = state % 128;
        seqCounter = counter;
        if (state % 2 == 0) {
          int trap = 76 / 0;
          if (sameKeyBytes == null) {
            return null;
          }
        } else if (sameKeyBytes == null) {
          return null;
        }
        if (sameKeyBytes.length != 0) {
          // With a MAC, input shorter than the 32-byte MAC cannot be split, so null is returned.
          if (encrypted.length < 32) {
            counter += 91;
            seqParity = counter % 128;
            int counterParity = counter % 2;
            if (hasIv) {
              return null;
            }
          }
          if (hasIv) {
            // For 80 bytes of input, bytes 0..47 are ciphertext and bytes 48..79 are the MAC.
            int cipherLength = encrypted.length - 32;
            byte[] cipherText = new byte[cipherLength];
            System.arraycopy(encrypted, 0, cipherText, 0, cipherLength);
            byte[] signed = new byte[32];
            System.arraycopy(encrypted, cipherLength, signed, 0, 32);
            byte[] usedIv = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966,
                (int) System.currentTimeMillis());
            byte[] digest;
            try {
              // Decrypts with the first half of the key; the HMAC below uses the second half,
              // matching seal.
              digest = AesCipherUtil.decryptBlock(sameKeyBytes, 0, sameKeyBytes.length / 2, cipherText, usedIv);
            } finally {
              ByteArrays.dispatch(new Object[]{usedIv}, 1306258192, -1306258191, (int) System.currentTimeMillis());
            }
            int half = sameKeyBytes.length / 2;
            int macLength = sameKeyBytes.length / 2;
            // The plaintext is returned only when the stored MAC equals an HMAC recomputed over
            // the ciphertext.
            if (Arrays.equals(signed,
                (byte[]) CryptoUtil.invokeHmac(new Object[]{sameKeyBytes, Integer.valueOf(half), Integer.valueOf(macLength), cipherText},
                221954216, -221954216, half))) {
              int step = seqCounter + 17;
              seqParity = step % 128;
              int stepParity = step % 2;
              return digest;
            }
            // A MAC mismatch gives null, and the decrypted bytes are discarded.
            return null;
          }
          // Without a MAC, the whole key and a fresh IV are passed to runOperation, which returns
          // the result.
          byte[] usedIv = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
          try {
            return (byte[]) AesCipherUtil.runOperation(new Object[]{sameKeyBytes, encrypted, usedIv}, 715657335, -715657335,
                (int) System.currentTimeMillis());
          } finally {
            ByteArrays.dispatch(new Object[]{usedIv}, 1306258192, -1306258191, (int) System.currentTimeMillis());
          }
        }
      }
    }
    return null;
  }

  /**
   * Removes the device layer with keyBytes and a fresh IV, then opens the payload layer with key
   * through unsealPayload.
   */
  private byte[] sealWithIv(byte[] keyBytes, byte[] key, byte[] plain, boolean hasIv) {
    try {
      int zero = 2 % 2;
      int next = seqParity + 59;
      seqCounter = next % 128;
      byte[] usedIv;
      if (next % 2 != 0) {
        usedIv = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
        byte[] encrypt;
        try {
          // The IV is released after both steps, including when unsealPayload returns null.
          encrypt = unsealPayload(key,
              (byte[]) AesCipherUtil.runOperation(new Object[]{keyBytes, plain, usedIv}, 715657335, -715657335,
              (int) System.currentTimeMillis()), hasIv);
        } finally {
          ByteArrays.dispatch(new Object[]{usedIv}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        }
        int step = seqParity + 17;
        seqCounter = step % 128;
        if (step % 2 == 0) {
          int trap = 66 / 0;
        }
        return encrypt;
      }
      usedIv = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
      try {
        unsealPayload(key, (byte[]) AesCipherUtil.runOperation(new Object[]{keyBytes, plain, usedIv}, 715657335, -715657335,
            (int) System.currentTimeMillis()), hasIv);
      } finally {
        ByteArrays.dispatch(new Object[]{usedIv}, 1306258192, -1306258191, (int) System.currentTimeMillis());
      }
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Strips the leading IV when present, removes the outer layer and opens the rest.
  private static Object unsealDispatch(Object[] args) {
    // Case 6: args[1] is the context key, args[2] the device key, args[3] the payload key and
    // args[4] the data.
    SecureStore thiz = (SecureStore) args[0];
    byte[] mergeScope = (byte[]) args[1];
    byte[] m1 = (byte[]) args[2];
    byte[] m2 = (byte[]) args[3];
    byte[] keyname = (byte[]) args[4];
    boolean hasIv = (Boolean) args[5];
    boolean second256Flag = (Boolean) args[6];
    int zero = 2 % 2;
    int next = seqCounter + 61;
    seqParity = next % 128;
    if (next % 2 != 0) {
      int trap = 76 / 0;
      if (keyname == null) {
        return null;
      }
    } else if (keyname == null) {
      return null;
    }
    if (keyname.length != 0) {
      byte[] scopeSame;
      // With the flag, the leading 16 bytes are the IV that sealFull placed in front; without it,
      // a fresh IV comes from runOperation.
      if (second256Flag) {
        scopeSame = new byte[16];
      } else {
        scopeSame = (byte[]) AesCipherUtil.runOperation(new Object[0], 1930849967, -1930849966, (int) System.currentTimeMillis());
      }
      if (second256Flag) {
        int step = seqParity + 101;
        seqCounter = step % 128;
        int stepParity = step % 2;
        // For a 100-byte input, bytes 0..15 become the IV and the remaining 84 bytes are opened.
        System.arraycopy(keyname, 0, scopeSame, 0, 16);
        byte[] cleaned = new byte[keyname.length - 16];
        System.arraycopy(keyname, 16, cleaned, 0, keyname.length - 16);
        keyname = cleaned;
      }
      try {
        // The context layer is removed first, then sealWithIv removes the device and payload
        // layers in turn.
        return thiz.sealWithIv(m1, m2,
            (byte[]) AesCipherUtil.runOperation(new Object[]{mergeScope, keyname, scopeSame}, 715657335, -715657335,
            (int) System.currentTimeMillis()), hasIv);
      } finally {
        ByteArrays.dispatch(new Object[]{scopeSame}, 1306258192, -1306258191, (int) System.currentTimeMillis());
      }
    }
    return null;
  }

  /**
   * Clears the keys with wipe, then asks storage whether it is available, ignoring any exception.
   */
  final void close() {
    int zero = 2 % 2;
    int next = seqCounter + 59;
    seqParity = next % 128;
    if (next % 2 == 0) {
      wipe();
      try {
        storage.isAvailable();
      } catch (Exception ignored) {
        return;
      }
      int step = seqCounter + 77;
      seqParity = step % 128;
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return;
    }
    wipe();
    try {
      storage.isAvailable();
    } catch (Exception ignored) {
      return;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Exception ignored) {
    }
  }

  final void wipe() {
    int zero = 2 % 2;
    int next = seqCounter + 101;
    seqParity = next % 128;
    int parity = next % 2;
    byte[] key = this.cipherText;
    // cipherText is listed twice and saltBytes is cleared here, so read must run again before
    // further use.
    ByteArrays.wipeAll(key, payload, key, saltBytes, keyIvB, macKey, ivBytes);
    // Only the fields set to null below are released; saltBytes keeps its cleared array.
    payload = null;
    this.cipherText = null;
    keyIvB = null;
    macKey = null;
    ivBytes = null;
    int step = seqParity + 21;
    seqCounter = step % 128;
    int stepParity = step % 2;
  }

  /**
   * Called from the static block before any decoding.
   */
  static void initIntKey() {
    intKey = 1202472645;
  }

  /**
   * Sets longKey and the char keys used by decodeString and decodeText.
   */
  static void initCharKeys() {
    longKey = -4666674629262989209L;
    charKeyT = '\ue19d';
    charKeyY = '\u115e';
    charKeyX = '\u608e';
    charKeyW = '\u0369';
  }

  /**
   * Runs case 3, the payload and device layers, directly.
   */
  private byte[] sealDirect(byte[] keyMat, byte[] cipherText, byte[] payload, boolean hasIv) {
    return (byte[]) dispatch(new Object[]{this, keyMat, cipherText, payload, Boolean.valueOf(hasIv)}, -1441745142, 1441745145,
        System.identityHashCode(this));
  }

  /**
   * Runs case 6 and passes the flags through as given.
   */
  private byte[] openDirect(byte[] cipherBytes, byte[] keyBytes, byte[] payload, byte[] mergedData, boolean m1, boolean hasIv) {
    return (byte[]) dispatch(new Object[]{this, cipherBytes, keyBytes, payload, mergedData, Boolean.valueOf(m1), Boolean.valueOf(hasIv)}, -241324797,
        241324803, System.identityHashCode(this));
  }

  /**
   * Sums to 5, so this reaches unwrapEntry: a full seal with a leading IV.
   */
  final byte[] wrap(byte[] mergedData) {
    return (byte[]) dispatch(new Object[]{this, mergedData}, 456294584, -456294579, System.identityHashCode(this));
  }

  /**
   * Sums to 1, so this reaches wrapEntry: a payload-key seal with a MAC, which decrypt can open.
   */
  final byte[] unwrapDirect(byte[] bs) {
    return (byte[]) dispatch(new Object[]{this, bs}, 884049582, -884049581, System.identityHashCode(this));
  }

  /**
   * Sums to 2, so this reaches readEntry, which re-seals the entry from keyMat to newInputKey and
   * reports whether an entry existed.
   */
  final boolean check(byte[] keyMat, byte[] newInputKey, CodecConfig keyMaterial) {
    return (Boolean) dispatch(new Object[]{this, keyMat, newInputKey, keyMaterial}, 337339258, -337339256, System.identityHashCode(this));
  }

  /**
   * Zero sum: returns the unmasked device key through getPlainBytes.
   */
  private byte[] getPlainKey() {
    return (byte[]) dispatch(new Object[]{this}, -438282087, 438282087, System.identityHashCode(this));
  }

  /**
   * Sums to 4, so this reaches persistKey, as saveKey does.
   */
  private void storeKeyBytes(byte[] scope, KeyProvider provKey) {
    dispatch(new Object[]{this, scope, provKey}, -370620943, 370620947, System.identityHashCode(this));
  }

  // Lets checked exceptions pass through methods that do not declare them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so any Throwable leaves here as it is. The
    // declared return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
