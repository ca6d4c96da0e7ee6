/*
 * Wraps Evidence, a CHOICE whose single alternative is a TimeStampTokenEvidence under tag [0], and
 * converts it to and from ASN.1. getInstance returns null or an existing Evidence unchanged and
 * builds a new one from an ASN1TaggedObject. Any other input gets an IllegalArgumentException
 * whose message decodeChars produces. The tagged constructor reads content only for tag number 0,
 * and toASN1Primitive writes it back under implicit tag 0 or returns null when it is absent.
 */
package org.spongycastle.asn1.cms;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * <pre>
 * Evidence ::= CHOICE {
 *   tstEvidence     [0] TimeStampTokenEvidence }
 * </pre>
 */
public class Evidence
    extends ASN1Object
    implements ASN1Choice
{
    private static int stepHigh;
    private static int stepLow = 1;
    private static int ringPos = 1;
    private static int ringPosMirror;
    private static char[] charTable = {};
    /**
     * A fixed value passed to the per-character transform in decodeChars for every position.
     */
    private static long longSeed = 849069089328969140L;
    /**
     * Stays null when the object was built from a tagged object whose tag number is not 0.
     */
    private TimeStampTokenEvidence tstEvidence;

    public Evidence(
        TimeStampTokenEvidence tstEvidence)
    {
        this.tstEvidence = tstEvidence;
    }

    private Evidence(
        ASN1TaggedObject tagged)
    {
        // Other tag numbers are accepted silently and leave tstEvidence null, which later makes
        // toASN1Primitive return null.
        if (tagged.getTagNo() == 0)
        {
            // false means implicit tagging: the tagged object's contents are parsed directly as
            // TimeStampTokenEvidence, matching the write side in toASN1Primitive.
            this.tstEvidence = TimeStampTokenEvidence.getInstance(tagged, false);
            int i = ringPosMirror + 19;
            ringPos = i % 128;
            int i1 = i % 2;
            int i2 = 2 % 2;
        }
        int i = ringPos + 19;
        ringPosMirror = i % 128;
        if (i % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
    }

    public static Evidence getInstance(
        Object obj)
    {
      try {
      int i = 2 % 2;
        // A null obj skips this block and reaches the final cast, so null is returned.
        if (obj != null)
        {
            int i2 = ringPos + 107;
            ringPosMirror = i2 % 128;
            int i1 = i2 % 2;
            if (!(obj instanceof Evidence)) {
              int i3 = ringPosMirror + 103;
              ringPos = i3 % 128;
              int i4 = i3 % 2;
              if (obj instanceof ASN1TaggedObject) {
                // ASN1TaggedObject.getInstance converts obj to the tagged type expected by the
                // private constructor.
                return new Evidence(ASN1TaggedObject.getInstance(obj));
              }
              // These three values give the start offset, the key and the character count that
              // decodeChars uses to build the exception message; interning makes equal messages
              // share a single String instance.
              int i5 = ExpandableListView.getPackedPositionGroup(0L);
              char c = (char)(11855 + (ViewConfiguration.getJumpTapTimeout() >> 16));
              int i6 = 29 - (ViewConfiguration.getScrollBarSize() >> 8);
              String[] stringArray = new String[1];
              decodeChars(i5, c, i6, stringArray);
              String intern = stringArray[0].intern();
              try {
                // The reflectively created exception has no cause, so the catch rethrows the
                // IllegalArgumentException itself.
                throw IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(intern);
              } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw throwable;
              }
            }
        }

        // Reached only for null or an existing Evidence, so the cast cannot fail.
        return (Evidence)obj;
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    public TimeStampTokenEvidence getTstEvidence()
    {
      int i = 2 % 2;
        int i2 = ringPos + 123;
        ringPosMirror = i2 % 128;
        if (i2 % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }

        TimeStampTokenEvidence timeStampTokenEvidence = this.tstEvidence;
        int i3 = ringPos;
        int i4 = i3 + 79;
        ringPosMirror = i4 % 128;
        int i5 = i4 % 2;
        return timeStampTokenEvidence;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
      int i = 2 % 2;
        int i2 = ringPosMirror + 77;
        ringPos = i2 % 128;
        int i1 = i2 % 2;
        if (this.tstEvidence != null)
        {
            // Implicit tag 0 mirrors the false flag used when decoding, so the encoding
            // round-trips.
            return new DERTaggedObject(false, 0, this.tstEvidence);
        }
        int i4 = ringPos;
        int i3 = i4 + 111;
        ringPosMirror = i3 % 128;
        i1 = i3 % 2;

        // With no evidence set, this returns null instead of an encoding, so callers must handle a
        // null primitive.
        return null;
    }
  // Decodes an obfuscated string from the static char table and stores it in result[0].
  private static void decodeChars(int offset, char key, int count, Object[] result) {
    try {
      int i = 2 % 2;
      // scanOptions.timeoutMs serves as the index in both passes. The loop body never increments
      // it; it advances only through a cached method invoked with scanOptions as both arguments.
      ScanOptions scanOptions = new ScanOptions();
      long[] values = new long[count];
      scanOptions.timeoutMs = 0;
      int i2 = stepLow + 39;
      stepHigh = i2 % 128;
      if (i2 % 2 != 0) {
        int i3 = 2 / 4;
      }
      while (scanOptions.timeoutMs < count) {
        int j = scanOptions.timeoutMs;
        // Reads count characters from charTable starting at offset, so offset + count must not
        // exceed the table length.
        char c1 = charTable[offset + scanOptions.timeoutMs];
        Object object;
        try {
          object = ReflectionCache.cache.get(-61670173);
          if (object == null) {
            float minVolume = AudioTrack.getMinVolume();
            object = ((Class)ReflectionCache.loadClass(minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1), (char)(54145 - (ViewConfiguration.getScrollBarSize() >> 8)), 12 + TextUtils.indexOf("", '0', 0))).getMethod("", new Class[] { int.class });
            ReflectionCache.cache.put(-61670173, object);
          } 
          // Each character first goes through a cached int-to-long method. A second method then
          // combines that result with the position, longSeed and key.
          object = ((Method)object).invoke(null, new Object[] { Integer.valueOf(c1) });
        } catch (Throwable throwable) {
          Throwable throwable1 = throwable.getCause();
          if (throwable1 != null)
            throw throwable1; 
          throw throwable;
        } 
        long l1 = ((Long)object).longValue();
        long l2 = scanOptions.timeoutMs;
        long l3 = longSeed;
        try {
          object = ReflectionCache.cache.get(1857306722);
          if (object == null) {
            object = ((Class)ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""), (char)(54145 + TextUtils.indexOf("", "")), 11 - (android.os.Process.myPid() >> 22))).getMethod("", new Class[] { long.class, long.class, long.class, int.class });
            ReflectionCache.cache.put(1857306722, object);
          } 
          object = ((Method)object).invoke(null, new Object[] { Long.valueOf(l1), Long.valueOf(l2), Long.valueOf(l3), Integer.valueOf(key) });
        } catch (Throwable throwable) {
          Throwable throwable1 = throwable.getCause();
          if (throwable1 != null)
            throw throwable1; 
          throw throwable;
        } 
        // The value is stored at j, the position captured before the index-advancing call below,
        // so the store is not shifted by that call.
        values[j] = ((Long)object).longValue();
        try {
          Object method = ReflectionCache.cache.get(-281088283);
          if (method == null) {
            int indexOf = TextUtils.indexOf("", "");
            char c2 = (char)(54145 - TextUtils.getOffsetAfter("", 0));
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = ((Class)ReflectionCache.loadClass(indexOf, c2, 11 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)))).getMethod("", new Class[] { Object.class, Object.class });
            ReflectionCache.cache.put(-281088283, method);
          } 
          ((Method)method).invoke(null, new Object[] { scanOptions, scanOptions });
        } catch (Throwable throwable) {
          Throwable throwable1 = throwable.getCause();
          if (throwable1 != null)
            throw throwable1; 
          throw throwable;
        } 
        int i4 = stepLow + 93;
        stepHigh = i4 % 128;
        int i5 = i4 % 2;
      } 
      // The second pass narrows each long to a char, keeping its low 16 bits, and advances the
      // index through the same cached method.
      char[] chars = new char[count];
      scanOptions.timeoutMs = 0;
      int i6 = stepHigh + 73;
      stepLow = i6 % 128;
      int i7 = i6 % 2;
      while (scanOptions.timeoutMs < count) {
        chars[scanOptions.timeoutMs] = (char)(int)values[scanOptions.timeoutMs];
        try {
          Object method = ReflectionCache.cache.get(-281088283);
          if (method == null) {
            float length = PointF.length(0.0F, 0.0F);
            method = ((Class)ReflectionCache.loadClass(length > 0.0F ? 1 : (length == 0.0F ? 0 : -1), (char)(54145 + TextUtils.getTrimmedLength("")), 11 + TextUtils.getCapsMode("", 0, 0))).getMethod("", new Class[] { Object.class, Object.class });
            ReflectionCache.cache.put(-281088283, method);
          } 
          ((Method)method).invoke(null, new Object[] { scanOptions, scanOptions });
        } catch (Throwable throwable) {
          Throwable throwable1 = throwable.getCause();
          if (throwable1 != null)
            throw throwable1; 
          throw throwable;
        } 
      } 
      // The decoded characters become the caller's string in result[0].
      result[0] = new String(chars);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  /**
   * Lets checked Throwables rethrown from the reflective calls escape without a throws clause; the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
