/*
 * Holds short tag values for the UAF TLV structures and builds one string constant at class
 * initialization. The static initializer first fills charTable and tableKey through initTables,
 * then calls decodeString. decodeString maps the table through a reflectively resolved method and
 * takes the grid width from tableKey. It then turns each pair of input characters into two table
 * entries and XORs the output before returning it in a one-element array. Failures are rethrown
 * unchecked through sneakyThrow, so a decoding error surfaces as a failed initialization of the
 * class.
 */
package com.welrotec.fido.uaf.internal.constant;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class FidoRegistry {

  /**
   * flowCounter and flowState are rewritten modulo 128 throughout decodeString; the only place
   * their value steers control is the odd-length branch, where the parity of flowCounter + 71
   * picks how the last character is handled.
   */
  private static int flowCounter;
  private static int flowState = 1;

  /**
   * Every tag value below is under 0x8000, so each fits a signed short without a narrowing cast or
   * a negative result.
   */
  public static final short TAG_UAFV1_REG_ASSERTION   = 0x3e01; /* TagUAFV1RegAssertion */
  public static final short TAG_UAFV1_AUTH_ASSERTION  = 0x3e02; /* TagUAFV1AuthAssertion */
  public static final short TAG_UAFV1_KRD             = 0x3e03; /* TagUAFV1KeyRegistrationData */
  public static final short TAG_UAFV1_SIGNED_DATA     = 0x3e04; /* TagUAFV1SignedData */
  public static final short TAG_AUTHENTICATOR_INFO      = 0x3811; /* TagAuthenticatorInfo */

  public static final short TAG_APPID                   = 0x2804; /* TagAppID */
  public static final short TAG_KEYHANDLE               = 0x2801; /* TagKeyHandle */
  public static final short TAG_USERNAME_AND_KEYHANDLE  = 0x2802; /* TagUsernameAndKeyHandle */
  public static final short TAG_USERVERIFY_TOKEN        = 0x2803; /* TagUserVerifyToken */
  public static final short TAG_KEYHANDLE_ACCESS_TOKEN  = 0x2805; /* TagKeyHandleAccessToken */
  public static final short TAG_USERNAME                = 0x2806; /* TagUserName */
  public static final short TAG_ATTESTATION_TYPE        = 0x2807; /* TagAttestationType */
  public static final short TAG_STATUS_CODE             = 0x2808; /* TagStatusCode */
  public static final short TAG_AUTHENTICATOR_METADATA  = 0x2809; /* TagAuthenticatorMetadata */
  public static final short TAG_ASSERTION_SCHEME        = 0x280a; /* TagAssertionScheme */
  public static final short TAG_TC_DISPLAY_CONTENT_TYPE = 0x280c; /* TagTcDisplayContentType */
  public static final short TAG_AUTHENTICATOR_INDEX     = 0x280d; /* TagAuthenticatorIndex */
  public static final short TAG_AUTHENTICATOR_ASSERTION = 0x280f; /* TagAssertion */
  public static final short TAG_API_VERSION             = 0x280e; /* TagAPIVersion */
  public static final short TAG_TRANSACTION_CONTENT     = 0x2810; /* TagTransactionContent */

  public static final short TAG_KEYID                   = 0x2e09; /* TagKeyID */
  public static final short TAG_FINAL_CHALLENGE_HASH    = 0x2e0a; /* TagFinalChallengeHash */
  public static final short TAG_AAID                    = 0x2e0b; /* TagAAID */
  public static final short TAG_ATTESTATION_CERT        = 0x2e05; /* Attestation certificate */
  public static final short TAG_SIGNATURE               = 0x2e06; /* Signature */
  public static final short TAG_PUB_KEY                 = 0x2e0c; /* TagPublicKey */
  public static final short TAG_COUNTERS                = 0x2e0d; /* TagCounters */
  public static final short TAG_ASSERTION_INFO          = 0x2e0e; /* TagAssertionInfo */
  public static final short TAG_AUTHENTICATOR_NONCE     = 0x2e0f; /* TagAuthenticatorNonce */
  public static final short TAG_TRANSACTION_CONTENT_HASH = 0x2e10; /* TagTransactionContentHash */

  public static final short TAG_EXTENSION_ID            = 0x2e13; /* TagExtensionID */
  public static final short TAG_EXTENSION_DATA          = 0x2e14; /* TagExtensionData */

  public static final short TAG_ATTESTATION_BASIC_FULL = 0x3e07; /* TagAttestationBasicFull */
  public static final short TAG_ATTESTATION_BASIC_SURROGATE = 0x3e08; /* TagAttestationBasicSurrogate */
  public static final short TAG_ATTESTATION_ECDAA = 0x3e09; /* TagAttestationECDAA */

  public static final short TAG_EXTENSION_CRITICAL = 0x3e11; /* TagExtensionCritical */
  public static final short TAG_EXTENSION_NON_CRITICAL = 0x3e12; /* TagExtensionNonCritical  */

  public static final short TAG_SUPPORTED_EXTENSION_ID = 0x2812;  /* TagSupportedExtensions */

  public static final short TAG_RESERVED_5 = 0x0201; /* TagReserved5 */
  public static final short TAG_RAW_USER_VERIFICATION_INDEX = 0x0103; /* TAG_RAW_USER_VERIFICATION_INDEX */
  public static final short TAG_USER_VERIFICATION_INDEX = 0x0104; /* TAG_USER_VERIFICATION_INDEX */
  public static final short TAG_RAW_USER_VERIFICATION_STATE = 0x0105; /* TAG_RAW_USER_VERIFICATION_STATE */
  public static final short TAG_USER_VERIFICATION_STATE = 0x0106; /* TAG_USER_VERIFICATION_STATE */

  /**
   * initCounter is never assigned in this class, so it stays 0 and the static initializer sets
   * initState to (0 + 115) % 128 = 115.
   */
  private static int initCounter;

  /**
   * tableKey and charTable are written only by initTables and read by decodeString, so initTables
   * has to run before any decoding.
   */
  private static char tableKey;

  private static char[] charTable;

  /**
   * Blank final assigned once in the static initializer from decodeString's result and interned,
   * so it is the same instance as any equal string literal.
   */
  public static final String ASSERTION_SCHEME_UAFV1TLV;

  private static int initState;

  static {
    initState = 1;
    // Must precede decodeString, which reads charTable and tableKey and would otherwise see their
    // defaults, null and '\0'.
    initTables();
    char[] encoded = {};
    int length = TextUtils.getTrimmedLength("") + 8;
    byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 98);
    Object[] result = new Object[1];
    decodeString(encoded, length, key, result);
    ASSERTION_SCHEME_UAFV1TLV = ((String) result[0]).intern();
    int next = initCounter + 115;
    initState = next % 128;
    int parity = next % 2;
  }

  // Decodes a digraph-encoded string through a square character table
  private static void decodeString(char[] encoded, int length, byte key, Object[] result) {
    // Every Throwable from the body, including causes unwrapped from reflective calls, reaches the
    // outer catch and is rethrown unchecked, so the method declares no exceptions.
    try {
      int parity = 2 % 2;
      // region carries the pair loop's working state: left is the current position, while right
      // and top are multiplied by width and depth and bottom added, i.e. they serve as rows and
      // columns of the grid.
      ScanRegion region = new ScanRegion();
      char[] table = charTable;
      Throwable failure;
      decode: {
        // When charTable is null the mapping is skipped and table stays null; otherwise each entry
        // is passed through a one-int static method into a new array, leaving charTable itself
        // unchanged.
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int next = flowCounter + 53;
            flowState = next % 128;
            int nextParity = next % 2;
            char value = table[index];
            char mappedValue;
            try {
              Object[] args = {(int) value};
              // The method is taken from ReflectionCache.cache and resolved with findClass and
              // getMethod only when absent, then stored; the width lookup below uses the same key
              // and therefore the same method.
              Object method = ReflectionCache.cache.get(-61759546);
              if (method == null) {
                int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                method = ((Class) ReflectionCache.findClass(classIndex, classKey,
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                    .getMethod("", int.class);
                ReflectionCache.cache.put(-61759546, method);
              }
              // Method.invoke wraps exceptions thrown by the target; the failure is kept and the
              // labeled block is left so its cause can be unwrapped and rethrown afterwards.
              mappedValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = mappedValue;
          }
          table = mapped;
        }
        // width, the side length of the grid, comes from passing tableKey through the same mapping
        // method; unlike the loop above, a failure here is unwrapped and rethrown at once.
        char keyChar = tableKey;
        char width;
        try {
          Object[] args = {(int) keyChar};
          Object method = ReflectionCache.cache.get(-61759546);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = ((Class) ReflectionCache.findClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11)).getMethod("", int.class);
            ReflectionCache.cache.put(-61759546, method);
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        char[] decoded = new char[length];
        int pairLength;
        // In the branch that sets pairLength to length - 1, the unpaired last character is decoded
        // alone by subtracting key, and the pair loop stops before it.
        if (length % 2 != 0) {
          int next = flowCounter + 71;
          flowState = next % 128;
          if (next % 2 == 0) {
            pairLength = length + 46;
            decoded[pairLength] = (char) (encoded[pairLength] % key);
          } else {
            pairLength = length - 1;
            decoded[pairLength] = (char) (encoded[pairLength] - key);
          }
        } else {
          pairLength = length;
        }
        // Pairs are read from index 0 and region.left advances by 2 after each, so with pairLength
        // 6 the loop visits 0, 2 and 4.
        if (pairLength > 1) {
          region.left = 0;
          while (region.left < pairLength) {
            region.firstChar = encoded[region.left];
            region.secondChar = encoded[region.left + 1];
            // Identical characters skip the table: each is decoded by subtracting key, e.g.
            // 'k','k' with key 3 gives 'h','h'.
            if (region.firstChar == region.secondChar) {
              decoded[region.left] = (char) (region.firstChar - key);
              decoded[region.left + 1] = (char) (region.secondChar - key);
              int next = flowState + 33;
              flowCounter = next % 128;
              int nextParity = next % 2;
            } else {
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = region;
                args[11] = (int) width;
                args[10] = region;
                args[9] = region;
                args[8] = (int) width;
                args[7] = region;
                args[6] = region;
                args[5] = (int) width;
                args[4] = region;
                args[3] = region;
                args[2] = (int) width;
                args[1] = region;
                args[0] = region;
                // The 13-argument method receives region and width and returns a value whose
                // comparison with region.bottom selects which of the three table rules applies.
                Object method = ReflectionCache.cache.get(1683327277);
                if (method == null) {
                  method = ((Class) ReflectionCache.findClass(48 - AndroidCharacter.getMirror('0'),
                      (char) (54145 - Color.blue(0)), 11 - TextUtils.getCapsMode("", 0, 0)))
                      .getMethod("", Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.cache.put(1683327277, method);
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              // On a match, a second reflective call supplies the first table index while the
              // second is top * width + bottom; a failure here is kept and rethrown after the
              // labeled block.
              if (column == region.bottom) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = region;
                  args[9] = (int) width;
                  args[8] = region;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = region;
                  args[4] = region;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = region;
                  args[0] = region;
                  Object method = ReflectionCache.cache.get(2135900775);
                  if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.findClass((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                        View.MeasureSpec.getSize(0) + 11))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class);
                    ReflectionCache.cache.put(2135900775, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = region.top * width + region.bottom;
                decoded[region.left] = table[firstIndex];
                decoded[region.left + 1] = table[secondIndex];
              } else if (region.right == region.top) {
                int next = flowCounter + 1;
                flowState = next % 128;
                int nextParity = next % 2;
                region.depth = (region.depth + width - 1) % width;
                region.bottom = (region.bottom + width - 1) % width;
                int firstIndex = region.right * width + region.depth;
                int secondIndex = region.top * width + region.bottom;
                decoded[region.left] = table[firstIndex];
                decoded[region.left + 1] = table[secondIndex];
              } else {
                int firstIndex = region.right * width + region.bottom;
                int secondIndex = region.top * width + region.depth;
                decoded[region.left] = table[firstIndex];
                decoded[region.left + 1] = table[secondIndex];
              }
            }
            region.left += 2;
            int next = flowState + 43;
            flowCounter = next % 128;
            int nextParity = next % 2;
          }
        }
        // Every output character, including an unpaired last one, is XORed with the 16-bit mask
        // 0x359a to give the final text.
        for (int index = 0; index < length; index++) {
          decoded[index] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // Reached only through break decode; the target's own exception is rethrown when
      // Method.invoke supplied a cause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets the table and the key whose mapped value gives the grid width; the static initializer
   * calls it before decodeString.
   */
  static void initTables() {
    charTable = new char[] {};
    tableKey = '\u67ef';
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so any Throwable leaves as is,
    // checked or not; the RuntimeException return type only lets callers write throw
    // sneakyThrow(e), since the method never returns.
    throw (T) thrown;
  }

}
