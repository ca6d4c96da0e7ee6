/*
 * Builds an identifier string for the app from its signing certificate: the constructor keeps an
 * AndroidAppSignature, getCertificateHash parses the signature bytes into a certificate through
 * CertificateFactory, re-encodes it and hashes it, and get puts a decoded prefix before the
 * unpadded, single-line Base64 of that hash. The certificate type, hash algorithm and prefix are
 * not literals; each comes from decodeString, which runs pairs of characters through sixteen
 * rounds of a method found by reflection and cached in ReflectionCache. Several methods advance
 * static counters mod 128, and every instance shares them. The byte arrays holding the signature
 * and the hash are passed to ByteArrayUtils.wipe once they have been used.
 */
package com.welrotec.fido.uaf.internal.client;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import android.util.Base64;
import com.welrotec.fido.uaf.internal.security.HashUtils;
import com.welrotec.fido.uaf.internal.util.AndroidAppSignature;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;

import util.codec.Counter;
import util.codec.ReflectionCache;

class FacetIdGenerator {

  private static int decodeFlowState;
  private static int decodeFlowCounter = 1;
  private static int flowCounter;
  /**
   * Read only inside decodeString as 16-bit values: cipherKey0 and cipherKey1 go straight to the
   * round method, while cipherKey2 and cipherKey3 are XORed with a long constant and cut to a char
   * before being added in.
   */
  private static char cipherKey0 = '\u5bbe';
  private static char cipherKey1 = '\u8ede';
  private static char cipherKey2 = '\ud6e3';
  private static char cipherKey3 = '\ub234';
  private static int flowState = 1;

  /**
   * Source of the raw signature bytes read by getCertificateHash; it is set once, in the
   * constructor.
   */
  private final AndroidAppSignature mAppSignature;

  /**
   * Constructor.
   *
   * @param appSignature An instance of {@link AndroidAppSignature}
   */
  FacetIdGenerator(final AndroidAppSignature appSignature) {
    try {
      // Only a non-null signature is stored, and the return below is the only way the constructor
      // completes, so a constructed instance never holds a null mAppSignature.
      if (appSignature != null) {
        mAppSignature = appSignature;
        int step = flowCounter + 89;
        flowState = step % 128;
        if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return;
      }
      Object[] decoded = new Object[1];
      // The exception message comes from decodeString rather than from a literal.
      decodeString(new char[] {}, 29 - TextUtils.indexOf("", ""), decoded);
      String message = ((String) decoded[0]).intern();
      int step = flowCounter + 87;
      int state = flowState = step % 128;
      int parity = step % 2;
      int zero = 2 % 2;
      step = state + 63;
      flowCounter = step % 128;
      try {
        if (step % 2 == 0) {
          Object[] args = {message};
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
              .newInstance(args);
        }
        Object[] args = new Object[0];
        args[0] = message;
        Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
        Class[] types = new Class[1];
        types[1] = String.class;
        throw (Throwable) exceptionClass.getDeclaredConstructor(types).newInstance(args);
      } catch (Throwable x) {
        // Reflection wraps exceptions thrown by the invoked code in InvocationTargetException;
        // rethrowing getCause() brings out the original, and an exception without a cause is
        // rethrown as it is.
        Throwable cause = x.getCause();
        if (cause != null) {
          throw cause;
        }
        throw x;
      }
    } catch (Throwable t) {
      // sneakyThrow lets checked Throwables leave a constructor that declares none.
      throw sneakyThrow(t);
    }
  }

  String encodeToString(final byte[] input) {
    int zero = 2 % 2;
    int step = flowCounter + 1;
    flowState = step % 128;
    int parity = step % 2;
    // Flag 3 is Base64.NO_PADDING | Base64.NO_WRAP, so the output has no trailing '=' and no line
    // breaks; for example, two input bytes give three characters instead of four.
    String encoded = Base64.encodeToString(input, 3);
    step = flowState + 65;
    flowCounter = step % 128;
    parity = step % 2;
    return encoded;
  }

  /**
   * Gets the facetId
   *
   * @return the facetId
   */
  public String get() {
    int zero = 2 % 2;
    byte[] certificate = null;
    String facetId;
    try {
      certificate = getCertificateHash();
      Object[] decoded = new Object[1];
      decodeString(new char[] {}, ExpandableListView.getPackedPositionChild(0L) + 22, decoded);
      String prefix = ((String) decoded[0]).intern();
      // The prefix and the encoded hash are joined before the finally block runs, so the Base64
      // text already exists when the hash bytes are wiped.
      facetId = new StringBuilder(prefix).
          append(encodeToString(certificate)).
          toString();
    } finally {
      // This runs even if hashing or decoding throws; certificate is still null here when
      // getCertificateHash failed.
      ByteArrayUtils.wipe(certificate);
    }
    int step = flowState + 7;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return facetId;
  }

  /**
   * Gets the certificate's hash
   *
   * @return the hash of the certificate
   */
  byte[] getCertificateHash() {
    try {
      int zero = 2 % 2;
      byte[] signature = null;
      try {
        signature = mAppSignature.get();
        // The signature bytes are treated as an encoded certificate, and CertificateFactory does
        // the parsing.
        final ByteArrayInputStream in = new ByteArrayInputStream(signature);
        Object[] decodedType = new Object[1];
        decodeString(new char[] {}, View.MeasureSpec.getSize(0) + 4, decodedType);
        final String certificateType = ((String) decodedType[0]).intern();
        int step = flowState + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
          int one = 4 / 4;
        }
        Object factory;
        try {
          Object[] args = {certificateType};
          // The factory is looked up by reflection with the decoded type name; any failure reaches
          // the caller as its unwrapped cause.
          factory = Class.forName("java.security.cert.CertificateFactory")
              .getMethod("getInstance", String.class).invoke(null, args);
        } catch (Throwable x) {
          Throwable cause = x.getCause();
          if (cause != null) {
            throw cause;
          }
          throw x;
        }
        step = flowCounter + 15;
        flowState = step % 128;
        Object certificate;
        try {
          if (step % 2 == 0) {
            Object[] args = new Object[0];
            args[0] = in;
            Class<?> certificateFactoryClazz = Class.forName("java.security.cert.CertificateFactory");
            Class[] types = new Class[0];
            types[0] = InputStream.class;
            certificate = certificateFactoryClazz.getMethod("generateCertificate", types).invoke(factory, args);
          } else {
            Object[] args = {in};
            // generateCertificate reads from the stream over the signature bytes; a
            // CertificateException from it is unwrapped below and then caught by the handler at
            // the end of the method.
            certificate = Class.forName("java.security.cert.CertificateFactory")
                .getMethod("generateCertificate", InputStream.class).invoke(factory, args);
          }
        } catch (Throwable x) {
          Throwable cause = x.getCause();
          if (cause != null) {
            throw cause;
          }
          throw x;
        }
        step = flowCounter + 17;
        flowState = step % 128;
        int parity = step % 2;
        Object encodedCertificate;
        try {
          // getEncoded yields the certificate's encoding again, and that encoding, not the raw
          // signature array, is what gets hashed.
          encodedCertificate = Class.forName("java.security.cert.Certificate")
              .getMethod("getEncoded", (Class<?>[]) null).invoke(certificate, (Object[]) null);
        } catch (Throwable x) {
          Throwable cause = x.getCause();
          if (cause != null) {
            throw cause;
          }
          throw x;
        }
        Object[] decodedAlgorithm = new Object[1];
        decodeString(new char[] {}, TextUtils.indexOf("", "", 0, 0) + 5, decodedAlgorithm);
        // The algorithm name is decoded as well; HashUtils.hash receives the encoded certificate
        // as the only element of its array of byte arrays.
        return HashUtils.hash(((String) decodedAlgorithm[0]).intern(),
            new byte[][] {(byte[]) encodedCertificate});
      } catch (final CertificateException x) {
        // Parsing and encoding failures become an unchecked IllegalStateException that carries the
        // original as its cause.
        throw new IllegalStateException(x);
      } finally {
        // This runs on success and failure alike, after the certificate has been built from the
        // signature bytes.
        ByteArrayUtils.wipe(signature);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decodes the given characters and stores the first {@code size} characters of the result as a
   * string in {@code dest[0]}.
   */
  private static void decodeString(char[] source, int size, Object[] dest) {
    try {
      int zero = 2 % 2;
      Counter counter = new Counter();
      // results has the length of source, and size must not exceed that length, because new String
      // copies the first size characters.
      char[] results = new char[source.length];
      counter.count = 0;
      char[] chunk = new char[2];
      // Each pass handles two characters, so source needs an even length; with an odd length the
      // second index would read past the end.
      while (counter.count < source.length) {
        int step = decodeFlowCounter + 27;
        decodeFlowState = step % 128;
        int parity = step % 2;
        chunk[0] = source[counter.count];
        chunk[1] = source[counter.count + 1];
        step = decodeFlowCounter + 1;
        decodeFlowState = step % 128;
        parity = step % 2;
        // sum starts at 58224 and falls by 40503 after each of the 16 rounds, so it turns
        // negative: 58224 - 40503 = 17721, then -22782 after the second round.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char v1 = chunk[1];
          char v0 = chunk[0];
          // In Java, + binds tighter than ^, so mixed is (v0 + sum) ^ ((v0 << 4) + keyPart).
          int mixed = v0 + sum ^ (v0 << 4) + (char) (int) (cipherKey2 ^ 0xccfbcf74fe61b22cL);
          int shifted = v0 >>> 5;
          char key = cipherKey0;
          char next1;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) v1;
            // The round method is taken from ReflectionCache under a fixed key, is loaded by
            // reflection only when the cache misses, and is then stored; both half-rounds use the
            // same key and so the same method.
            Object roundMethod = ReflectionCache.cache.get(-37219015);
            if (roundMethod == null) {
              int offsetBefore = TextUtils.getOffsetBefore("", 0);
              float maxVolume = AudioTrack.getMaxVolume();
              roundMethod = ((Class<?>) ReflectionCache.loadClass(offsetBefore,
                  (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                  11 - TextUtils.getCapsMode("", 0, 0)))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, roundMethod);
            }
            // The reflected method takes four ints and returns a Character, which is unboxed into
            // the new second character.
            next1 = (Character) ((Method) roundMethod).invoke(null, args);
          } catch (Throwable x) {
            Throwable cause = x.getCause();
            if (cause != null) {
              throw cause;
            }
            throw x;
          }
          // The updated chunk[1] feeds the second half-round, so the two updates must keep this
          // order.
          chunk[1] = next1;
          char v0$ = chunk[0];
          int mixed$ = next1 + sum ^ (next1 << 4) + (char) (int) (cipherKey3 ^ 0xccfbcf74fe61b22cL);
          int shifted$ = next1 >>> 5;
          char key$ = cipherKey1;
          char next0;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key$;
            args[2] = shifted$;
            args[1] = mixed$;
            args[0] = (int) v0$;
            Object roundMethod = ReflectionCache.cache.get(-37219015);
            if (roundMethod == null) {
              roundMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                  (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                  11 - KeyEvent.keyCodeFromString("")))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, roundMethod);
            }
            next0 = (Character) ((Method) roundMethod).invoke(null, args);
          } catch (Throwable x) {
            Throwable cause = x.getCause();
            if (cause != null) {
              throw cause;
            }
            throw x;
          }
          chunk[0] = next0;
          sum -= 40503;
        }
        // After 16 rounds the pair is written back at the same positions it was read from.
        results[counter.count] = chunk[0];
        results[counter.count + 1] = chunk[1];
        try {
          // Nothing else in the loop changes counter.count, so this call, which receives the
          // Counter twice, is what lets the loop move on and end.
          Object[] args = {counter, counter};
          Object advanceMethod = ReflectionCache.cache.get(1048351959);
          if (advanceMethod == null) {
            int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            advanceMethod = ((Class<?>) ReflectionCache.loadClass(touchSlop,
                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(1048351959, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, args);
        } catch (Throwable x) {
          Throwable cause = x.getCause();
          if (cause != null) {
            throw cause;
          }
          throw x;
        }
      }
      dest[0] = new String(results, 0, size);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown without a
   * throws clause at the call site; the method never returns, and its RuntimeException return type
   * only allows callers to write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
