/*
 * Builds an immutable record of a TLS session's protocol version, cipher suite, and the
 * certificate lists of both sides. get passes the session to dispatch, which forwards it to
 * erasure. erasure reads the session, throws for unusable values, and otherwise calls the private
 * constructor. The strings erasure compares against, and its error messages, are built at run time
 * by cursor. cursor runs a 16-round Feistel pass over pairs of ints, using a subkey array and
 * methods looked up once and cached in ReflectionCache. Static counters, shared by all instances,
 * are advanced modulo 128 by the accessors, equals, hashCode and both static helpers.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.TlsVersion;

/**
 * A record of a TLS handshake. For HTTPS clients, the client is <em>local</em> and the remote server
 * is its <em>peer</em>.
 */
public final class Handshake {
  /**
   * decodeCount and decodeStep are written only by cursor, and callCount and callStep by the rest
   * of the class. Each write keeps the value in 0 to 127 through % 128.
   */
  private static int decodeCount;
  private static int decodeStep = 1;
  private static int callCount;
  private static int callStep = 1;
  /**
   * Subkey source for cursor, mapped entry by entry through a cached reflected method. The rounds
   * index it from 0 to 17, so a block needs at least 18 entries to complete.
   */
  private static int[] keySchedule = {};

  /** Entry point that builds a handshake from {@code args[0]}, an {@link SSLSession}. */
  public static Object dispatch(Object[] args, int key, int check, int stamp) {
    // Only args is read; key, check and stamp do not change the result. Any exception from erasure
    // reaches the caller unchanged.
    return erasure(args);
  }

  /**
   * Checks run in a fixed order. A null cipher suite throws IllegalStateException, and a suite
   * equal to the first decoded string throws IOException. A null protocol throws
   * IllegalStateException, and a protocol equal to the second decoded string throws IOException.
   * Only a session that passes all four checks yields a Handshake.
   */
  private static Object erasure(Object[] args) {
    try {
      // A non-SSLSession element makes this cast throw ClassCastException, and an empty args array
      // throws ArrayIndexOutOfBoundsException; both are rethrown as is.
      SSLSession session = (SSLSession) args[0];
      int i = 2 % 2;
      String cipherSuite = session.getCipherSuite();
      if (cipherSuite != null) {
        int[] encodedSuite = {};
        int suiteLength = 22 - android.os.Process.getGidForName("");
        Object[] decodedSuite = new Object[1];
        cursor(encodedSuite, suiteLength, decodedSuite);
        // intern returns the canonical String with the same characters and equals compares
        // contents, so a match depends only on the characters.
        if (!((String) decodedSuite[0]).intern().equals(cipherSuite)) {
          int next = callStep + 57;
          callCount = next % 128;
          int parity = next % 2;
          // The suite name is handed to CipherSuite.dispatch and the result is cast to
          // CipherSuite. It is kept only if the protocol checks below also pass.
          CipherSuite suite = (CipherSuite) CipherSuite.dispatch(new Object[]{cipherSuite}, 935949257, -935949257,
              (int) System.currentTimeMillis());
          String protocol = session.getProtocol();
          if (protocol != null) {
            int protocolNext = callStep + 115;
            callCount = protocolNext % 128;
            // Leaving this block means the session reports a protocol that cannot be used.
            knownProtocol: {
              // Both branches decode the same int pair and break out on a match. They differ only
              // in how the decoded length is computed from the same platform value.
              if (protocolNext % 2 != 0) {
                int[] encodedProtocol = {-547776892, -40401125};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int protocolLength = 4 / (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] decodedProtocol = new Object[1];
                cursor(encodedProtocol, protocolLength, decodedProtocol);
                if (((String) decodedProtocol[0]).intern().equals(protocol)) {
                  break knownProtocol;
                }
              } else {
                int[] encodedProtocol = {-547776892, -40401125};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int protocolLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
                Object[] decodedProtocol = new Object[1];
                cursor(encodedProtocol, protocolLength, decodedProtocol);
                if (((String) decodedProtocol[0]).intern().equals(protocol)) {
                  break knownProtocol;
                }
              }
              // forJavaName maps the Java protocol name to the TlsVersion enum and throws
              // IllegalArgumentException for names it does not know; that exception leaves through
              // rethrow.
              TlsVersion tlsVersion = TlsVersion.forJavaName(protocol);
              Certificate[] peerCertificates = null;
              try {
                peerCertificates = session.getPeerCertificates();
              } catch (SSLPeerUnverifiedException e) {
                // An unverified peer is recorded without certificates.
              }
              // Absent certificates become empty lists, so peerCertificates() and equals never see
              // null.
              List peerList = peerCertificates != null
                  ? ProtocolErrors.toList(peerCertificates) : Collections.emptyList();
              // getLocalCertificates returns null when this side sent no certificates, as with a
              // client that has no client certificate.
              Certificate[] localCertificates = session.getLocalCertificates();
              List localList = localCertificates != null
                  ? ProtocolErrors.toList(localCertificates) : Collections.emptyList();
              Handshake handshake = new Handshake(tlsVersion, suite, peerList, localList);
              int after = callCount + 23;
              callStep = after % 128;
              if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
              }
              return handshake;
            }
            // Reached through the break above when the protocol equals the decoded string. No
            // TlsVersion lookup is tried, and an IOException with a decoded message is thrown.
            int[] encodedMessage = {};
            int messageLength = 18 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] decodedMessage = new Object[1];
            cursor(encodedMessage, messageLength, decodedMessage);
            String message = ((String) decodedMessage[0]).intern();
            throw new IOException(message);
          }
          // Reached when getProtocol returned null.
          int[] encodedMessage = {};
          int messageLength = MotionEvent.axisFromString("") + 19;
          Object[] decodedMessage = new Object[1];
          cursor(encodedMessage, messageLength, decodedMessage);
          String message = ((String) decodedMessage[0]).intern();
          throw new IllegalStateException(message);
        }
        // Reached when the cipher suite equals the first decoded string.
        int[] encodedMessage = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 37;
        Object[] decodedMessage = new Object[1];
        cursor(encodedMessage, messageLength, decodedMessage);
        String message = ((String) decodedMessage[0]).intern();
        throw new IOException(message);
      }
      // Reached when getCipherSuite returned null.
      int[] encodedMessage = {};
      int messageLength = (android.os.Process.myTid() >> 22) + 19;
      Object[] decodedMessage = new Object[1];
      cursor(encodedMessage, messageLength, decodedMessage);
      String message = ((String) decodedMessage[0]).intern();
      throw new IllegalStateException(message);
    } catch (Throwable undeclared) {
      // rethrow lets checked exceptions such as IOException leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /** Decodes {@code encoded} into a string of {@code length} chars and stores it in {@code out[0]}. */
  private static void cursor(int[] encoded, int length, Object[] out) {
    try {
      int i = 2 % 2;
      BlowfishBlock block = new BlowfishBlock();
      char[] chunk = new char[4];
      // Each int of encoded yields two chars, its high and low 16 bits. length must therefore not
      // exceed twice encoded.length, or the final new String call fails.
      char[] chars = new char[encoded.length * 2];
      int[] key = keySchedule;
      Throwable failure;
      decode: {
        // keySchedule entries are mapped through the int-to-int method cached under -61402054.
        // Only the mapped array's length is used below, to size schedule.
        if (key != null) {
          int next = decodeCount + 97;
          decodeStep = next % 128;
          int count;
          int[] mapped;
          if (next % 2 == 0) {
            count = key.length;
            mapped = new int[count];
          } else {
            count = key.length;
            mapped = new int[count];
          }
          for (int index = 0; index < count; index++) {
            int step = decodeStep + 89;
            decodeCount = step % 128;
            int parity = step % 2;
            int value = key[index];
            int intValue;
            try {
              Object[] params = {value};
              // On a cache miss the method is resolved through ReflectionCache.findClass and
              // stored, so later iterations and later calls skip the lookup.
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = ((Class) ReflectionCache.findClass(offset,
                    (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, params);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = intValue;
          }
          key = mapped;
        }
        int keyLength = key.length;
        int[] schedule = new int[keyLength];
        // The same mapping is applied again to keySchedule, and these values are the ones copied
        // into schedule.
        int[] source = keySchedule;
        if (source != null) {
          int next = decodeCount + 117;
          decodeStep = next % 128;
          int parity = next % 2;
          int sourceLength = source.length;
          int[] mapped = new int[sourceLength];
          int index = 0;
          while (index < sourceLength) {
            int step = decodeStep + 77;
            decodeCount = step % 128;
            if (step % 2 != 0) {
              int value = source[index];
              int intValue;
              try {
                Object[] params = {value};
                Object method = ReflectionCache.cache.get(-61402054);
                if (method == null) {
                  int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                  char c = (char) (54144 - TextUtils.indexOf("", '0'));
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = ((Class) ReflectionCache.findClass(resolveSizeAndState, c,
                      (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                      .getMethod("", int.class);
                  ReflectionCache.cache.put(-61402054, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, params);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[index] = intValue;
              index %= 1;
              continue;
            }
            int value = source[index];
            int intValue;
            try {
              Object[] params = {value};
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                int offset = ViewConfiguration.getEdgeSlop() >> 16;
                char c = (char) (TextUtils.indexOf("", "", 0) + 54145);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.findClass(offset, c,
                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                    .getMethod("", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, params);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = intValue;
            index++;
          }
          source = mapped;
        }
        // Copies keyLength entries; both arrays derive from keySchedule, so their lengths agree.
        System.arraycopy(source, 0, schedule, 0, keyLength);
        block.index = 0;
        blocks: while (true) {
          if (block.index < encoded.length) {
            int next = decodeStep + 23;
            decodeCount = next % 128;
            int parity = next % 2;
            // Each pass reads encoded[index] and encoded[index + 1] and splits them into 16-bit
            // chars, then rebuilds the 32-bit halves. For 0x00410042, chunk[0] is 0x0041, chunk[1]
            // is 0x0042, and left is 0x00410042 again.
            chunk[0] = (char) (encoded[block.index] >> 16);
            chunk[1] = (char) encoded[block.index];
            chunk[2] = (char) (encoded[block.index + 1] >> 16);
            chunk[3] = (char) encoded[block.index + 1];
            block.left = (chunk[0] << 16) + chunk[1];
            block.right = (chunk[2] << 16) + chunk[3];
            // schedule goes through reverseArray once before the rounds and once after them, so
            // every block passes through the same pair of calls.
            BlowfishBlock.reverseArray(schedule);
            // Sixteen Feistel rounds. left is mixed with subkey round, and feistelRound plus the
            // method cached under 2048236320 produce a new value from it. The halves then rotate
            // so that value becomes right.
            for (int round = 0; round < 16; round++) {
              block.left ^= schedule[round];
              int feistel = BlowfishBlock.feistelRound(block.left);
              int intValue;
              try {
                Object[] params = {block, feistel, block, block};
                Object method = ReflectionCache.cache.get(2048236320);
                if (method == null) {
                  method = ((Class) ReflectionCache.findClass(-1 - ImageFormat.getBitsPerPixel(0),
                      (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                      11 - View.getDefaultSize(0, 0)))
                      .getMethod("", Object.class, int.class, Object.class, Object.class);
                  ReflectionCache.cache.put(2048236320, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, params);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              block.left = block.right;
              block.right = intValue;
            }
            // Undoes the last round's rotation, then mixes subkeys 16 and 17 into right and left.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= schedule[16];
            block.left ^= schedule[17];
            int left = block.left;
            int right = block.right;
            // Writes each half back as two chars, high bits first; the char cast keeps 16 bits per
            // char.
            chunk[0] = (char) (block.left >>> 16);
            chunk[1] = (char) block.left;
            chunk[2] = (char) (block.right >>> 16);
            chunk[3] = (char) block.right;
            BlowfishBlock.reverseArray(schedule);
            // Output for the block at index fills chars[index*2] through chars[index*2+3].
            chars[block.index * 2] = chunk[0];
            chars[block.index * 2 + 1] = chunk[1];
            chars[block.index * 2 + 2] = chunk[2];
            chars[block.index * 2 + 3] = chunk[3];
            // Nothing else in this loop changes block.index, so the call cached under -1011381575
            // is what moves the loop forward. A failure here is rethrown at once instead of going
            // through failure.
            try {
              Object[] params = {block, block};
              Object method = ReflectionCache.cache.get(-1011381575);
              if (method == null) {
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.findClass(resolveOpacity,
                    (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(-1011381575, method);
              }
              ((Method) method).invoke(null, params);
              continue;
            } catch (Throwable e) {
              // Method.invoke wraps the callee's exception in InvocationTargetException, so the
              // cause is thrown when present.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // Only the first length chars are kept, dropping any extra chars from the last block.
          String str = new String(chars, 0, length);
          int next = decodeCount + 1;
          decodeStep = next % 128;
          if (next % 2 == 0) {
            int i3 = 57 / 0;
            out[0] = str;
            return;
          }
          out[0] = str;
          return;
        }
      }
      // Reached only through break decode or break blocks, so failure is set; it is unwrapped the
      // same way as the invoke failures.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The certificate lists are never null, because erasure passes empty lists when certificates are
   * absent.
   */
  private final TlsVersion tlsVersion;
  private final CipherSuite cipherSuite;
  private final List<Certificate> peerCertificates;
  private final List<Certificate> localCertificates;

  /**
   * Stores the arguments as given, without copying or checks.
   */
  private Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite,
      List<Certificate> peerCertificates, List<Certificate> localCertificates) {
    this.tlsVersion = tlsVersion;
    this.cipherSuite = cipherSuite;
    this.peerCertificates = peerCertificates;
    this.localCertificates = localCertificates;
  }

  /**
   * Builds a Handshake from session. The exceptions erasure throws for unusable sessions pass
   * through unchanged.
   */
  public static Handshake get(SSLSession session) {
    return (Handshake) dispatch(new Object[] {session}, 658898278, -658898278, (int) System.currentTimeMillis());
  }

  /** Returns the cipher suite used for transmission of messages on this connection. */
  public final CipherSuite cipherSuite() {
    int i = 2 % 2;
    int step = callStep;
    int next = step + 83;
    callCount = next % 128;
    int parity = next % 2;
    // The counter updates around this read do not affect the returned value.
    CipherSuite cipherSuite = this.cipherSuite;
    int after = step + 55;
    callCount = after % 128;
    int parity2 = after % 2;
    return cipherSuite;
  }

  /** Returns the peer's certificate chain. */
  public final List<Certificate> peerCertificates() {
    int i = 2 % 2;
    int next = callStep + 43;
    int count = callCount = next % 128;
    int parity = next % 2;
    // The list built in erasure, empty when the peer could not be verified.
    List<Certificate> list = this.peerCertificates;
    int after = count + 115;
    callStep = after % 128;
    int parity2 = after % 2;
    return list;
  }

  @Override public final boolean equals(Object other) {
    int i = 2 % 2;
    boolean isHandshake = other instanceof Handshake;
    boolean result = true;
    if (!isHandshake) {
      int next = callCount + 81;
      callStep = next % 128;
      return next % 2 != 0 ? false : result;
    }
    // Compares protocol version, cipher suite, peer list and local list in that order, stopping at
    // the first difference. List equality checks elements pairwise in order.
    Handshake that = (Handshake) other;
    if (this.tlsVersion.equals(that.tlsVersion)) {
      int next = callStep + 43;
      callCount = next % 128;
      int parity = next % 2;
      if (this.cipherSuite.equals(that.cipherSuite)) {
        int next2 = callCount + 39;
        callStep = next2 % 128;
        if ((next2 % 2 == 0
            ? this.peerCertificates.equals(that.peerCertificates)
            : this.peerCertificates.equals(that.peerCertificates))
            && this.localCertificates.equals(that.localCertificates)) {
          int next3 = callStep + 99;
          callCount = next3 % 128;
          int parity3 = next3 % 2;
          return result;
        }
      }
    }
    return false;
  }

  @Override public final int hashCode() {
    int i = 2 % 2;
    int next = callCount + 67;
    callStep = next % 128;
    int parity = next % 2;
    // Starts from 17 * 31 = 527 and folds in the four hashes with multiplier 31. If every field
    // hashes to 1, the result is 15730641; larger values wrap in int arithmetic.
    int result = (((this.tlsVersion.hashCode() + 527) * 31 + this.cipherSuite.hashCode()) * 31
        + this.peerCertificates.hashCode()) * 31 + this.localCertificates.hashCode();
    int after = callCount + 75;
    callStep = after % 128;
    int parity2 = after % 2;
    return result;
  }

  /**
   * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is. The
   * RuntimeException return type only lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
