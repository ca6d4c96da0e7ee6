/*
 * Holds one TLS certificate status: a status type byte paired with a response object, where type 1
 * must carry an OCSPResponse. parse reads the type byte and a 24-bit length-prefixed DER body,
 * turns the body into an OCSPResponse and hands both to the constructor, which checks the pairing
 * through isCorrectType. encode writes the same layout back out. Error texts for rejected input
 * are built at run time by decode, which calls methods found by reflection and cached in
 * ReflectionCache. The static counters are shared by every instance and advanced on most calls.
 */
package org.spongycastle.crypto.tls;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ocsp.OCSPResponse;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class CertificateStatus
{
  private static int rotatingIndex = 0;
  private static int indexBase = 1;
  /**
   * Seed for decode: XORed with a fixed constant before permuteChars, and passed unchanged as the
   * third argument of each per-character reflective call.
   */
  private static long key = -357527791872089819L;
  /**
   * counter and lastIndex are written only as sums taken modulo 128, so both stay in 0..127.
   */
  private static int counter = 1;
  private static int lastIndex = 0;
  /**
   * Wire byte written first by encode; isCorrectType accepts only 1.
   */
  protected short statusType;
  /**
   * Typed as Object so that the type byte decides the concrete class; under type 1 it is an
   * OCSPResponse.
   */
  protected Object response;
  
  public CertificateStatus(short paramShort, Object paramObject)
  {
    try
    {
      // Validation comes before assignment, so a constructed instance never holds a type that does
      // not match its response; a non-OCSPResponse under type 1 falls through to the exception
      // below.
      if (isCorrectType(paramShort, paramObject))
      {
        this.statusType = paramShort;
        this.response = paramObject;
        int j = counter + 115;
        lastIndex = j % 128;
        if (j % 2 != 0) {
          throw null;
        }
        return;
      }
      char[] arrayOfChar = new char[0];
      int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
      Object[] arrayOfObject = new Object[1];
      decode(arrayOfChar, i, arrayOfObject);
      String str = ((String)arrayOfObject[0]).intern();
      int m = 2 % 2;
      int k = counter + 7;
      lastIndex = k % 128;
      int n = k % 2;
      try
      {
        Object[] arrayOfObject2 = new Object[1];
        arrayOfObject2[0] = str;
        // The exception is built reflectively; the catch below rethrows a wrapped cause if
        // construction itself failed, otherwise the IllegalArgumentException itself, whose cause
        // is null.
        throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arrayOfObject2));
      }
      catch (Throwable localThrowable2)
      {
        Throwable localThrowable = localThrowable2.getCause();
        if (localThrowable != null) {
          throw localThrowable;
        }
        throw localThrowable2;
      }
    }
    catch (Throwable thrown)
    {
      // Lets checked throwables leave the constructor without a throws clause.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Returns the stored type byte unchanged.
   */
  public short getStatusType()
  {
    int j = 2 % 2;
    int i = counter;
    int m = i + 67;
    lastIndex = m % 128;
    int n = m % 2;
    short s = this.statusType;
    int k = i + 59;
    lastIndex = k % 128;
    if (k % 2 != 0)
    {
      ((Object)null).hashCode();
      throw null;
    }
    return s;
  }
  
  public Object getResponse()
  {
    int j = 2 % 2;
    int i = counter + 17;
    lastIndex = i % 128;
    if (i % 2 != 0)
    {
      ((Object)null).hashCode();
      throw null;
    }
    Object localObject = response;
    return localObject;
  }
  
  /**
   * Casts only after confirming the response is an OCSPResponse; the check is made against type 1
   * directly, not against statusType.
   */
  public OCSPResponse getOCSPResponse()
  {
    int n = 2 % 2;
    int i = counter + 61;
    lastIndex = i % 128;
    int j = i % 2;
    if (isCorrectType((short)1, this.response))
    {
      int k = lastIndex + 109;
      counter = k % 128;
      if (k % 2 == 0)
      {
        OCSPResponse localOCSPResponse = (OCSPResponse)this.response;
        ((Object)null).hashCode();
        throw null;
      }
      return (OCSPResponse)this.response;
    }
    char[] arrayOfChar = new char[0];
    int m = 1 - KeyEvent.normalizeMetaState(0);
    Object[] arrayOfObject = new Object[1];
    decode(arrayOfChar, m, arrayOfObject);
    String str = ((String)arrayOfObject[0]).intern();
    // Reached when the response is not an OCSPResponse (including null), so callers get an
    // IllegalStateException rather than a ClassCastException.
    IllegalStateException localIllegalStateException = new IllegalStateException(str);
    throw localIllegalStateException;
  }
  
  // Decodes an obfuscated string and stores it in paramArrayOfObject[0].
  private static void decode(char[] paramArrayOfChar, int paramInt, Object[] paramArrayOfObject)
  {
    try
    {
      int i = 2 % 2;
      CharPermuter localCharPermuter = new CharPermuter();
      // The first four characters of the permuted array act as a working prefix: every later
      // character is XORed with the prefix character at index % 4. For example, index 9 uses
      // prefix character 1.
      char[] arrayOfChar1 = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, paramArrayOfChar, paramInt);
      localCharPermuter.endIndex = 4;
      while (localCharPermuter.endIndex < arrayOfChar1.length)
      {
        int j = indexBase + 23;
        rotatingIndex = j % 128;
        int k = j % 2;
        localCharPermuter.startIndex = (localCharPermuter.endIndex - 4);
        int i1 = localCharPermuter.endIndex;
        long l = arrayOfChar1[localCharPermuter.endIndex] ^ arrayOfChar1[(localCharPermuter.endIndex % 4)];
        long l1 = localCharPermuter.startIndex;
        long l2 = key;
        Throwable localThrowable1;
        invocation:
        {
          char charValue;
          try
          {
            Object[] arrayOfObject1 = new Object[3];
            arrayOfObject1[2] = l2;
            arrayOfObject1[1] = l1;
            arrayOfObject1[0] = l;
            // Both reflective methods are cached under fixed integer ids, so the class load and
            // getMethod run only on first use; CertificateStatusRequest uses the same ids and so
            // shares these cache entries.
            Object localMethod1 = ReflectionCache.cache.get(457956036);
            if (localMethod1 == null)
            {
              localMethod1 = ((Class)ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                  (char)((android.os.Process.myPid() >> 22) + 54145),
                  11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                  .getMethod("", long.class, long.class, long.class);
              ReflectionCache.cache.put(457956036, localMethod1);
            }
            // The reflective method receives the XORed value, the start of the current window
            // (endIndex - 4) and the key, and returns the replacement character for this slot.
            charValue = (Character)((Method)localMethod1).invoke(null, arrayOfObject1);
          }
          catch (Throwable localThrowable2)
          {
            localThrowable1 = localThrowable2;
            break invocation;
          }
          arrayOfChar1[i1] = charValue;
          try
          {
            Object[] arrayOfObject2 = new Object[] { localCharPermuter, localCharPermuter };
            Object localMethod3 = ReflectionCache.cache.get(-40014884);
            if (localMethod3 == null)
            {
              long l3 = ExpandableListView.getPackedPositionForGroup(0);
              localMethod3 = ((Class)ReflectionCache.loadClass(l3 < 0L ? -1 : l3 == 0L ? 0 : 1,
                  (char)(Color.green(0) + 54145),
                  11 - (android.os.Process.myTid() >> 22)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.cache.put(-40014884, localMethod3);
            }
            ((Method)localMethod3).invoke(null, arrayOfObject2);
            continue;
          }
          catch (Throwable localThrowable5)
          {
            localThrowable1 = localThrowable5;
          }
        }
        // A failure in either reflective call ends decoding; the underlying cause is rethrown when
        // the failure wraps one.
        Throwable localThrowable4 = localThrowable1.getCause();
        if (localThrowable4 != null) {
          throw localThrowable4;
        }
        throw localThrowable1;
      }
      // The four prefix characters are dropped, so a permuted array of length 10 yields a
      // 6-character string.
      String str = new String(arrayOfChar1, 4, arrayOfChar1.length - 4);
      int n = indexBase + 33;
      rotatingIndex = n % 128;
      int i2 = n % 2;
      paramArrayOfObject[0] = str;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Output layout: one type byte, then the DER encoding of the response behind a 3-byte length.
   */
  public void encode(OutputStream paramOutputStream)
  {
    try
    {
      int i = 2 % 2;
      TlsUtils.writeUint8(this.statusType, paramOutputStream);
      if (this.statusType != 1) {
        // The type byte has already been written when this alert is thrown, so the stream is left
        // partly written.
        throw new TlsFatalAlert((short)80);
      }
      int j = lastIndex + 53;
      counter = j % 128;
      int n = j % 2;
      ASN1Object localOCSPResponse = (OCSPResponse)this.response;
      char[] arrayOfChar = new char[0];
      float f = TypedValue.complexToFloat(0);
      int m = 1 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1);
      Object[] arrayOfObject = new Object[1];
      decode(arrayOfChar, m, arrayOfObject);
      String str = ((String)arrayOfObject[0]).intern();
      // The encoding name passed to getEncoded is produced by decode.
      byte[] arrayOfByte = localOCSPResponse.getEncoded(str);
      // writeOpaque24 writes a 3-byte length before the bytes; a 300-byte encoding is preceded by
      // 00 01 2C.
      TlsUtils.writeOpaque24(arrayOfByte, paramOutputStream);
      int k = lastIndex + 77;
      counter = k % 128;
      int i1 = k % 2;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Reads in wire order: type byte, 3-byte length with its body, then DER parsing. Any type other
   * than 1 raises a fatal alert before the body is read.
   */
  public static CertificateStatus parse(InputStream paramInputStream)
  {
    try
    {
      int i = 2 % 2;
      int j = counter + 61;
      lastIndex = j % 128;
      int k = j % 2;
      short s = TlsUtils.readUint8(paramInputStream);
      if (s != 1) {
        throw new TlsFatalAlert((short)50);
      }
      byte[] arrayOfByte = TlsUtils.readOpaque24(paramInputStream);
      ASN1Object localASN1Object = TlsUtils.readDERObject(arrayOfByte);
      OCSPResponse localOCSPResponse = OCSPResponse.getInstance(localASN1Object);
      // The constructor checks the type and response again, so parse and direct construction
      // follow the same rule.
      CertificateStatus localCertificateStatus = new CertificateStatus(s, localOCSPResponse);
      int m = counter + 51;
      lastIndex = m % 128;
      if (m % 2 != 0) {
        throw null;
      }
      return localCertificateStatus;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Returns whether the object is an OCSPResponse, which is false for null. Any type other than 1
   * throws IllegalArgumentException instead of returning false.
   */
  protected static boolean isCorrectType(short paramShort, Object paramObject)
  {
    try
    {
      int i = 2 % 2;
      int j = counter + 71;
      lastIndex = j % 128;
      int k = j % 2;
      boolean bool;
      if (paramShort == 1)
      {
        bool = paramObject instanceof OCSPResponse;
        int m = lastIndex + 121;
        counter = m % 128;
        int i1 = m % 2;
        return bool;
      }
      char[] arrayOfChar = new char[0];
      int i2 = 1 - (ViewConfiguration.getTapTimeout() >> 16);
      Object[] arrayOfObject = new Object[1];
      decode(arrayOfChar, i2, arrayOfObject);
      String str = ((String)arrayOfObject[0]).intern();
      int n = counter + 77;
      lastIndex = n % 128;
      int i3 = n % 2;
      try
      {
        if (i3 != 0)
        {
          Object[] arrayOfObject2 = new Object[1];
          arrayOfObject2[1] = str;
          throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arrayOfObject2));
        }
        Object[] arrayOfObject3 = new Object[1];
        arrayOfObject3[0] = str;
        throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arrayOfObject3));
      }
      catch (Throwable localThrowable1)
      {
        Throwable localThrowable2 = localThrowable1.getCause();
        if (localThrowable2 != null) {
          throw localThrowable2;
        }
        throw localThrowable1;
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T
  {
    // The unchecked cast to the type parameter lets throw sneakyThrow(x) compile without a throws
    // clause; the declared return value is never produced.
    throw (T)paramThrowable;
  }
}
