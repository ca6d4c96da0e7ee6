/*
 * Holds a TLS certificate status request: a type byte plus a request object, where type 1 must
 * carry an OCSPStatusRequest. parse reads the type byte, lets OCSPStatusRequest.parse read the
 * body, and passes both to the constructor, which validates the pair through isCorrectType. encode
 * writes the type byte and then has the request write itself. Error texts for rejected pairs are
 * built at run time by decode, whose reflective methods share ReflectionCache entries with
 * CertificateStatus.
 */
package org.spongycastle.crypto.tls;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class CertificateStatusRequest
{
  private static int rotatingIndex = 0;
  private static int indexBase = 1;
  /**
   * counter and lastIndex are written only as sums taken modulo 128 and are shared by every
   * instance.
   */
  private static int counter = 1;
  private static int lastIndex = 0;
  /**
   * Seed for decode, XORed with a fixed constant and also passed to each per-character reflective
   * call.
   */
  private static long key = 3846504616700629231L;
  /**
   * Wire byte written first by encode; only 1 passes isCorrectType.
   */
  protected short statusType;
  /**
   * Typed as Object so that the type byte decides the class; under type 1 it is an
   * OCSPStatusRequest.
   */
  protected Object request;
  
  public CertificateStatusRequest(short paramShort, Object paramObject)
  {
    try
    {
      // Fields are assigned only after validation; a non-OCSPStatusRequest under type 1 falls
      // through to the exception below.
      if (isCorrectType(paramShort, paramObject))
      {
        this.statusType = paramShort;
        this.request = paramObject;
        int j = counter + 93;
        lastIndex = j % 128;
        int i1 = j % 2;
        return;
      }
      char[] arrayOfChar = new char[0];
      int i = 1 + View.getDefaultSize(0, 0);
      Object[] arrayOfObject = new Object[1];
      decode(arrayOfChar, i, arrayOfObject);
      String str = ((String)arrayOfObject[0]).intern();
      int m = lastIndex + 87;
      counter = m % 128;
      if (m % 2 != 0) {}
      int k = counter + 1;
      lastIndex = k % 128;
      int n = k % 2;
      try
      {
        if (n == 0)
        {
          Object[] arrayOfObject2 = new Object[1];
          arrayOfObject2[0] = str;
          // Built reflectively; the catch below rethrows a wrapped cause if construction failed,
          // otherwise the IllegalArgumentException itself.
          throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arrayOfObject2));
        }
        Object[] arrayOfObject3 = new Object[1];
        arrayOfObject3[1] = str;
        Class[] arrayOfClass = new Class[0];
        arrayOfClass[0] = String.class;
        throw ((Throwable)IllegalArgumentException.class.getDeclaredConstructor(arrayOfClass).newInstance(arrayOfObject3));
      }
      catch (Throwable localThrowable3)
      {
        Throwable localThrowable4 = localThrowable3.getCause();
        if (localThrowable4 != null) {
          throw localThrowable4;
        }
        throw localThrowable3;
      }
    }
    catch (Throwable thrown)
    {
      // Lets checked throwables escape without a throws clause.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Returns the stored type byte unchanged.
   */
  public short getStatusType()
  {
    int i = 2 % 2;
    int m = lastIndex + 125;
    counter = m % 128;
    if (m % 2 != 0) {}
    short s = this.statusType;
    int k = counter + 53;
    lastIndex = k % 128;
    if (k % 2 != 0)
    {
      ((Object)null).hashCode();
      throw null;
    }
    return s;
  }
  
  /**
   * Returns the request exactly as stored, without any type check.
   */
  public Object getRequest()
  {
    int i = 2 % 2;
    int k = counter + 1;
    lastIndex = k % 128;
    if (k % 2 != 0) {}
    Object localObject = this.request;
    int j = lastIndex + 97;
    counter = j % 128;
    if (j % 2 == 0)
    {
      int m = 7 / 0;
    }
    return localObject;
  }
  
  public OCSPStatusRequest getOCSPStatusRequest()
  {
    int i = 2 % 2;
    int m = counter + 125;
    lastIndex = m % 128;
    if (m % 2 != 0 ? isCorrectType((short)0, this.request) : isCorrectType((short)1, this.request))
    {
      // The cast follows a successful isCorrectType check, so it cannot fail here.
      OCSPStatusRequest localOCSPStatusRequest = (OCSPStatusRequest)this.request;
      int j = counter + 61;
      lastIndex = j % 128;
      int k = j % 2;
      return localOCSPStatusRequest;
    }
    char[] arrayOfChar = new char[0];
    int i1 = -android.os.Process.getGidForName("");
    Object[] arrayOfObject = new Object[1];
    decode(arrayOfChar, i1, arrayOfObject);
    String str = ((String)arrayOfObject[0]).intern();
    // Reached when the request is not an OCSPStatusRequest, so callers get an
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
      // Works like CertificateStatus.decode: the first four permuted characters form a prefix, and
      // each later character is XORed with prefix character index % 4 before the reflective call.
      char[] arrayOfChar1 = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, paramArrayOfChar, paramInt);
      localCharPermuter.endIndex = 4;
      int k = indexBase + 87;
      rotatingIndex = k % 128;
      if (k % 2 != 0) {}
      while (localCharPermuter.endIndex < arrayOfChar1.length)
      {
        int m = rotatingIndex + 15;
        indexBase = m % 128;
        int n = m % 2;
        localCharPermuter.startIndex = (localCharPermuter.endIndex - 4);
        int i1 = localCharPermuter.endIndex;
        long l = arrayOfChar1[localCharPermuter.endIndex] ^ arrayOfChar1[(localCharPermuter.endIndex % 4)];
        long l1 = localCharPermuter.startIndex;
        long l2 = key;
        Throwable localThrowable2;
        invocation:
        {
          char charValue;
          try
          {
            Object[] arrayOfObject1 = new Object[3];
            arrayOfObject1[2] = l2;
            arrayOfObject1[1] = l1;
            arrayOfObject1[0] = l;
            // Method lookups are cached under the same ids CertificateStatus uses, so whichever
            // class decodes first fills the entries for both.
            Object localMethod1 = ReflectionCache.cache.get(457956036);
            if (localMethod1 == null)
            {
              int i3 = View.resolveSizeAndState(0, 0, 0);
              float f = PointF.length(0.0F, 0.0F);
              localMethod1 = ((Class)ReflectionCache.loadClass(i3,
                  (char)((f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 54145),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                  .getMethod("", long.class, long.class, long.class);
              ReflectionCache.cache.put(457956036, localMethod1);
            }
            charValue = (Character)((Method)localMethod1).invoke(null, arrayOfObject1);
          }
          catch (Throwable localThrowable1)
          {
            localThrowable2 = localThrowable1;
            break invocation;
          }
          arrayOfChar1[i1] = charValue;
          try
          {
            Object[] arrayOfObject2 = new Object[] { localCharPermuter, localCharPermuter };
            Object localMethod3 = ReflectionCache.cache.get(-40014884);
            if (localMethod3 == null)
            {
              localMethod3 = ((Class)ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                  (char)(54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                  11 - TextUtils.getTrimmedLength("")))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.cache.put(-40014884, localMethod3);
            }
            ((Method)localMethod3).invoke(null, arrayOfObject2);
            continue;
          }
          catch (Throwable localThrowable4)
          {
            localThrowable2 = localThrowable4;
          }
        }
        // Either reflective failure aborts decoding; a wrapped cause is rethrown in place of its
        // wrapper.
        Throwable localThrowable3 = localThrowable2.getCause();
        if (localThrowable3 != null) {
          throw localThrowable3;
        }
        throw localThrowable2;
      }
      // The four prefix characters are dropped, so the string is four characters shorter than the
      // permuted array.
      String str = new String(arrayOfChar1, 4, arrayOfChar1.length - 4);
      int j = indexBase + 19;
      rotatingIndex = j % 128;
      if (j % 2 == 0) {}
      paramArrayOfObject[0] = str;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Unlike CertificateStatus.encode, this declares IOException and lets stream errors propagate
   * directly.
   */
  public void encode(OutputStream paramOutputStream)
    throws IOException
  {
    int i = 2 % 2;
    int n = lastIndex + 49;
    counter = n % 128;
    int i1 = n % 2;
    TlsUtils.writeUint8(this.statusType, paramOutputStream);
    if (this.statusType != 1) {
      // The type byte is already on the stream when this alert is thrown.
      throw new TlsFatalAlert((short)80);
    }
    int k = lastIndex + 25;
    counter = k % 128;
    if (k % 2 == 0)
    {
      ((OCSPStatusRequest)this.request).encode(paramOutputStream);
      int m = 73 / 0;
    }
    else
    {
      ((OCSPStatusRequest)this.request).encode(paramOutputStream);
    }
  }
  
  /**
   * Reads the type byte first and rejects anything other than 1 with a fatal alert before any body
   * is consumed. The body is then handed to OCSPStatusRequest.parse.
   */
  public static CertificateStatusRequest parse(InputStream paramInputStream)
    throws IOException
  {
    int i = 2 % 2;
    int j = counter + 99;
    lastIndex = j % 128;
    int k = j % 2;
    short s = TlsUtils.readUint8(paramInputStream);
    if (s != 1) {
      throw new TlsFatalAlert((short)50);
    }
    OCSPStatusRequest localOCSPStatusRequest = OCSPStatusRequest.parse(paramInputStream);
    // The constructor validates again, so parsed and directly built instances follow the same
    // rule.
    CertificateStatusRequest localCertificateStatusRequest = new CertificateStatusRequest(s, localOCSPStatusRequest);
    int m = lastIndex + 75;
    counter = m % 128;
    if (m % 2 == 0) {}
    return localCertificateStatusRequest;
  }
  
  /**
   * Returns whether the object is an OCSPStatusRequest, which is false for null. Any type other
   * than 1 throws IllegalArgumentException rather than returning false.
   */
  protected static boolean isCorrectType(short paramShort, Object paramObject)
  {
    try
    {
      int i = 2 % 2;
      int j = counter + 43;
      lastIndex = j % 128;
      int i6 = j % 2;
      boolean bool;
      if (paramShort == 1)
      {
        int k = counter + 55;
        lastIndex = k % 128;
        if (k % 2 != 0)
        {
          bool = paramObject instanceof OCSPStatusRequest;
          int i2 = 64 / 0;
          return bool;
        }
        return paramObject instanceof OCSPStatusRequest;
      }
      char[] arrayOfChar = new char[0];
      int i3 = 1 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
      Object[] arrayOfObject = new Object[1];
      decode(arrayOfChar, i3, arrayOfObject);
      String str = ((String)arrayOfObject[0]).intern();
      int n = lastIndex + 55;
      counter = n % 128;
      int i1 = n % 2;
      int i4 = counter + 37;
      lastIndex = i4 % 128;
      int i5 = i4 % 2;
      try
      {
        Object[] arrayOfObject3 = new Object[1];
        arrayOfObject3[0] = str;
        // The message comes from decode; the catch below rethrows a wrapped cause if reflective
        // construction failed.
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
    // The unchecked cast to the type parameter lets callers write throw sneakyThrow(x) without
    // declaring checked exceptions; nothing is ever returned.
    throw (T)paramThrowable;
  }
}
