/*
 * Holds the three parts of a CMS EncryptedContentInfo and converts between them and an ASN.1
 * sequence. getInstance handles three kinds of input: it returns an existing instance as is,
 * builds a new one from anything ASN1Sequence.getInstance accepts, and returns null for null. The
 * sequence constructor reads the content type at position 0, the algorithm at position 1 and, only
 * when a third element exists, the encrypted content from an implicitly tagged object.
 * toASN1Primitive writes the same order back as a BER sequence. A sequence with fewer than two
 * elements is rejected with an IllegalArgumentException whose message decodeString builds from the
 * static tables.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.BERSequence;
import org.spongycastle.asn1.BERTaggedObject;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * the EncryptedContentInfo object.
 * <pre>
 *   EncryptedContentInfo ::= Sequence {
 *       contentType ContentType,
 *       contentEncryptionAlgorithm ContentEncryptionAlgorithmIdentifier,
 *       encryptedContent [0] IMPLICIT EncryptedContent OPTIONAL
 *   }
 *
 *   EncryptedContent ::= OCTET STRING
 * </pre>
 */
public class EncryptedContentInfo
    extends ASN1Object
{
    private static int stepHigh;
    private static int stepLow = 1;
    private static int cipherSeed = -2021844114;
    private static short[] shortTable;
    /**
     * Read by decodeString and passed, together with stepKey, to the reflective method that
     * produces the first character.
     */
    private static int cipherOffset = 204879447;
    private static int cipherKey = 851192878;
    private static int cursor;
    private static int cursorMirror = 1;
    /**
     * decodeString takes the byte path when this reference is non-null and falls back to
     * shortTable when it is null.
     */
    private static byte[] byteTable = {};
  private ASN1ObjectIdentifier     contentType;
  private AlgorithmIdentifier      contentEncryptionAlgorithm;
  /**
   * Null means the optional field is absent, and toASN1Primitive then emits only two elements.
   */
  private ASN1OctetString          encryptedContent;

    /**
     * Stores the arguments unchecked; passing null for encryptedContent marks the optional field
     * as absent.
     */
    public EncryptedContentInfo(
        ASN1ObjectIdentifier contentType,
        AlgorithmIdentifier contentEncryptionAlgorithm,
        ASN1OctetString     encryptedContent)
    {
        this.contentType = contentType;
        this.contentEncryptionAlgorithm = contentEncryptionAlgorithm;
        this.encryptedContent = encryptedContent;
    }

    /**
     * Elements past index 2 are ignored, and element 2, when present, must be an ASN1TaggedObject
     * or the cast fails.
     */
    private EncryptedContentInfo(
        ASN1Sequence seq)
    {
      try {
      if (seq.size() < 2) {
        // The message comes from decodeString, which writes it into stringArray[0]; interning
        // makes equal messages share a single String instance.
        int i = KeyEvent.normalizeMetaState(0) + 1245628608;
        String[] stringArray = new String[1];
        decodeString(i, TextUtils.indexOf("", '0'), (byte) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getTouchSlop() >> 8) - 1049238053, (short) View.resolveSizeAndState(0, 0, 0), stringArray);
        String intern = stringArray[0].intern();
        int i2 = cursor + 105;
        cursorMirror = i2 % 128;
        int i3 = i2 % 2;
        try {
          // The exception is created by reflection. The new IllegalArgumentException has no cause,
          // so the catch rethrows it unchanged; only a failure inside the reflective creation gets
          // its cause unwrapped.
          throw IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(intern);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
      }

        // Element 0 must already be an ASN1ObjectIdentifier; any other type raises
        // ClassCastException.
        this.contentType = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        this.contentEncryptionAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));

        if (seq.size() > 2)
        {
            // false selects implicit tagging: the tagged object's contents are read directly as an
            // OCTET STRING, matching [0] IMPLICIT in the grammar and the write side in
            // toASN1Primitive.
            this.encryptedContent = ASN1OctetString.getInstance((ASN1TaggedObject)seq.getObjectAt(2), false);
            int i2 = cursor + 67;
            cursorMirror = i2 % 128;
            if (i2 % 2 == 0) {
              int i1 = 4 / 2;
            } else {
              int i1 = 2 % 2;
            }
        }

        int i1 = cursor + 97;
        cursorMirror = i1 % 128;
        int i2 = i1 % 2;
      } catch (Throwable throwable) {
        // Rethrows anything caught, including a checked Throwable unwrapped at the exception step,
        // without declaring it.
        throw sneakyThrow(throwable);
      }

    }

    public static EncryptedContentInfo getInstance(
        Object obj)
    {
      int i = 2 % 2;
        if (obj instanceof EncryptedContentInfo)
        {
            int i2 = cursor + 3;
            cursorMirror = i2 % 128;
            int i1 = i2 % 2;
            int i3 = cursor + 43;
            cursorMirror = i3 % 128;
            if (i3 % 2 == 0) throw null;
            return (EncryptedContentInfo)obj;
        }

        if (obj != null)
        {
            // Any other non-null input goes through ASN1Sequence.getInstance first, and the size
            // check happens after that conversion.
            return new EncryptedContentInfo(ASN1Sequence.getInstance(obj));
        }

        // A null input yields null rather than an exception.
        return null;
    }

    public ASN1ObjectIdentifier getContentType()
    {
      int i = 2 % 2;
        int i2 = cursor + 77;
        cursorMirror = i2 % 128;
        int i1 = i2 % 2;
        ASN1ObjectIdentifier objectIdentifier = this.contentType;
        int i3 = cursorMirror;
        int i4 = i3 + 15;
        cursor = i4 % 128;
        int i5 = i4 % 2;
        return objectIdentifier;
    }

    public AlgorithmIdentifier getContentEncryptionAlgorithm()
    {
      int i = 2 % 2;
        int i2 = cursorMirror + 75;
        cursor = i2 % 128;
        int i1 = i2 % 2;
        AlgorithmIdentifier identifier = this.contentEncryptionAlgorithm;
        if (i1 != 0) {
          int i3 = 98 / 0;
        }

        return identifier;
    }

    public ASN1OctetString getEncryptedContent()
    {
      int i = 2 % 2;
        int i2 = cursor + 3;
        cursorMirror = i2 % 128;
        int i1 = i2 % 2;
        ASN1OctetString octetString = this.encryptedContent;
        int i3 = cursorMirror + 53;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
          throw null;
        }

        return octetString;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
      int i = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();

        // The order matters: decoding reads the content type at index 0 and the algorithm at index
        // 1.
        v.add(this.contentType);
        v.add(this.contentEncryptionAlgorithm);

        if (this.encryptedContent != null)
        {
            // Tag 0 with explicit=false mirrors ASN1OctetString.getInstance(..., false) in the
            // constructor, so an encoding parses back into the same three fields.
            v.add(new BERTaggedObject(false, 0, this.encryptedContent));
        }

        // Built from BER sequence and tagged-object classes, so the output is not limited to DER.
        ASN1Sequence sequence = new BERSequence(v);
        int i2 = cursor + 115;
        cursorMirror = i2 % 128;
        if (i2 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }

      return sequence;
    }

  // Decodes an obfuscated string from the static tables and stores it in result[0].
  private static void decodeString(int index, int lengthKey, byte xorMask, int stepKey, short addend, Object[] result) {
    try {
      int i = 2 % 2;
      // charSlot carries the running state. weight is the current table index, sortKey the
      // previous character, marker the current character and position the count of characters
      // produced.
      CharSlot charSlot = new CharSlot();
      StringBuilder stringBuilder = new StringBuilder();
      // i2 starts as cipherKey and is replaced by the result of a static method taking (lengthKey,
      // cipherKey). That Method is loaded once and cached in ReflectionCache under a fixed key, so
      // later calls skip the lookup.
      int i2 = cipherKey;
      try {
        Object object1 = ReflectionCache.cache.get(2058506984);
        if (object1 == null) {
          int i3 = -1 - ((byte)KeyEvent.getModifierMetaStateMask());
          char c = (char)(54145 + TextUtils.getOffsetBefore("", 0));
          float scrollFriction = ViewConfiguration.getScrollFriction();
          object1 = ((Class)ReflectionCache.loadClass(i3, c, 10 + (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)))).getMethod("", new Class[] { int.class, int.class });
          ReflectionCache.cache.put(2058506984, object1);
        }
        i2 = ((Integer)((Method)object1).invoke(null, new Object[] { Integer.valueOf(lengthKey), Integer.valueOf(i2) })).intValue();
      } catch (Throwable throwable) {
        Throwable throwable1 = throwable.getCause();
        if (throwable1 != null)
          throw throwable1; 
        throw throwable;
      } 
      int i8;
      // i8 becomes 1 only when the call returned -1. That value selects the table-driven length
      // lookup below and is later added into the starting index.
      if (i2 == -1) {
        i8 = 1;
      } else {
        i8 = 0;
      } 
      if (i8 != 0) {
        int i10 = stepLow + 85;
        stepHigh = i10 % 128;
        int i11 = i10 % 2;
        // Each entry of byteTable passes through a second cached one-argument method, and the
        // results fill a new array, so the static table itself is not modified.
        byte[] table = byteTable;
        if (table != null) {
          int length = table.length;
          byte[] decoded = new byte[length];
          int i9 = 0;
          while (i9 < length) {
            byte b1 = table[i9];
            Object object;
            try {
              object = ReflectionCache.cache.get(-61551009);
              if (object == null) {
                object = ((Class)ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0), (char)(TextUtils.lastIndexOf("", '0', 0) + 54146), 11 - Color.red(0))).getMethod("", new Class[] { int.class });
                ReflectionCache.cache.put(-61551009, object);
              } 
              object = ((Method)object).invoke(null, new Object[] { Integer.valueOf(b1) });
            } catch (Throwable throwable) {
              Throwable throwable1 = throwable.getCause();
              if (throwable1 != null)
                throw throwable1; 
              throw throwable;
            } 
            decoded[i9] = ((Byte)object).byteValue();
            i9++;
            int i12 = stepHigh + 101;
            stepLow = i12 % 128;
            int i13 = i12 % 2;
          } 
          table = decoded;
        } 
        // The length is read from a table in one of two ways. When a byte table exists, it is read
        // from byteTable at an index computed reflectively from index and cipherSeed; otherwise it
        // comes from shortTable at index plus a cipherSeed-derived offset. Both paths XOR the
        // value with the same 64-bit constant, narrow it, and add a cipherKey-derived amount.
        if (table != null) {
          byte[] sourceTable = byteTable;
          Object object;
          try {
            object = ReflectionCache.cache.get(2058506984);
            if (object == null) {
              object = ((Class)ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0), (char)(54193 - AndroidCharacter.getMirror('0')), 11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", new Class[] { int.class, int.class });
              ReflectionCache.cache.put(2058506984, object);
            } 
            object = ((Method)object).invoke(null, new Object[] { Integer.valueOf(index), Integer.valueOf(cipherSeed) });
          } catch (Throwable throwable) {
            Throwable throwable1 = throwable.getCause();
            if (throwable1 != null)
              throw throwable1; 
            throw throwable;
          } 
          i2 = (byte)((byte)(int)(sourceTable[((Integer)object).intValue()] ^ 0xD9EA148632BC2C2EL) + (int)(cipherKey ^ 0xD9EA148632BC2C2EL));
          int i12 = stepLow + 63;
          stepHigh = i12 % 128;
          int i13 = i12 % 2;
        } else {
          i2 = (short)((short)(int)(shortTable[index + (int)(cipherSeed ^ 0xD9EA148632BC2C2EL)] ^ 0xD9EA148632BC2C2EL) + (int)(cipherKey ^ 0xD9EA148632BC2C2EL));
        } 
      } 
      // A non-positive length skips all decoding and leaves result[0] as an empty string.
      if (i2 > 0) {
        // This is the starting table index: index + length − 2, plus a cipherSeed-derived offset
        // k, plus i8. For example, index 10, length 5 and i8 1 give 14 + k.
        charSlot.weight = index + i2 - 2 + (int)(cipherSeed ^ 0xD9EA148632BC2C2EL) + i8;
        int i11 = cipherOffset;
        Object object;
        try {
          object = ReflectionCache.cache.get(-1195372153);
          if (object == null) {
            int i12 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c = (char)(54146 - (uptimeMillis < 0L ? -1 : ((uptimeMillis == 0L) ? 0 : 1)));
            int i13 = (elapsedRealtimeNanos < 0L ? -1 : ((elapsedRealtimeNanos == 0L) ? 0 : 1));
            object = ((Class)ReflectionCache.loadClass(i12, c, 10 + i13)).getMethod("", new Class[] { Object.class, int.class, int.class, Object.class });
            ReflectionCache.cache.put(-1195372153, object);
          } 
          // The first character comes from a cached four-argument method that receives charSlot,
          // stepKey, cipherOffset and the builder. The code then appends charSlot.marker to the
          // returned builder and keeps it in sortKey as the previous character.
          object = ((Method)object).invoke(null, new Object[] { charSlot, Integer.valueOf(stepKey), Integer.valueOf(i11), stringBuilder });
        } catch (Throwable throwable) {
          Throwable throwable1 = throwable.getCause();
          if (throwable1 != null)
            throw throwable1; 
          throw throwable;
        } 
        ((StringBuilder)object).append(charSlot.marker);
        charSlot.sortKey = charSlot.marker;
        // A fresh XOR-decoded copy of byteTable is made on each call; bool records whether the
        // byte path or the short path drives the loop.
        byte[] table = byteTable;
        if (table != null) {
          int length;
          byte[] decoded;
          int i9;
          int i10 = stepHigh + 105;
          stepLow = i10 % 128;
          if (i10 % 2 == 0) {
            length = table.length;
            decoded = new byte[length];
            i9 = 1;
          } else {
            length = table.length;
            decoded = new byte[length];
            i9 = 0;
          } 
          while (i9 < length) {
            int i13 = stepLow + 11;
            stepHigh = i13 % 128;
            if (i13 % 2 != 0) {
              decoded[i9] = (byte)(int)(table[i9] ^ 0xD9EA148632BC2C2EL);
              continue;
            } 
            decoded[i9] = (byte)(int)(table[i9] ^ 0xD9EA148632BC2C2EL);
            i9++;
          } 
          table = decoded;
        } 
        boolean bool = (table != null) ? true : false;
        // Characters 2 to i2 are produced here, so the loop runs i2 − 1 times; with i2 = 4 it
        // appends three characters after the first.
        charSlot.position = 1;
        while (charSlot.position < i2) {
          int i9 = stepHigh + 69;
          int i10 = i9 % 128;
          stepLow = i10;
          int i12 = i9 % 2;
          if (bool) {
            i10 += 15;
            stepHigh = i10 % 128;
            int i13;
            if (i10 % 2 != 0) {
              byte b1 = (byte)(int)(byteTable[charSlot.weight = charSlot.weight] - -2744358456319529938L);
              i13 = charSlot.sortKey % ((byte)(b1 / addend) ^ xorMask);
            } else {
              // Each character is the previous one plus ((table value + addend) XOR xorMask). The
              // table is read backwards because weight decreases after each read.
              byte b1 = (byte)(int)(byteTable[charSlot.weight--] ^ 0xD9EA148632BC2C2EL);
              i13 = charSlot.sortKey + ((byte)(b1 + addend) ^ xorMask);
            } 
            charSlot.marker = (char)i13;
          } else {
            // The short path applies the same formula to shortTable entries, also walking weight
            // downwards.
            short s1 = (short)(int)(shortTable[charSlot.weight--] ^ 0xD9EA148632BC2C2EL);
            charSlot.marker = (char)(charSlot.sortKey + ((short)(s1 + addend) ^ xorMask));
            int i13 = stepLow + 67;
            stepHigh = i13 % 128;
            int i14 = i13 % 2;
          } 
          stringBuilder.append(charSlot.marker);
          charSlot.sortKey = charSlot.marker;
          charSlot.position++;
        } 
      } 
      // The caller reads the decoded text from result[0], because the method itself returns
      // nothing.
      result[0] = stringBuilder.toString();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  /**
   * The unchecked generic cast lets a checked Throwable leave methods that do not declare it. The
   * RuntimeException return type only allows callers to write throw sneakyThrow(...); the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
