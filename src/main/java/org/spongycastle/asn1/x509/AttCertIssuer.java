/*
 * Wraps the issuer of an attribute certificate as an ASN.1 CHOICE: either a GeneralNames value
 * encoded as it is, or a V2Form encoded under implicit context tag [0]. getInstance turns existing
 * instances, V2Form, GeneralNames, tagged objects and bare sequences into this wrapper. The
 * constructors fix both the held value and its encoding, and getIssuer and toASN1Primitive only
 * return those two values. An input of any other type gets an exception whose message is text
 * built by decodeString through reflectively resolved helpers, followed by the input's class name.
 * Static counters are shared by every call and updated by most of them.
 */
package org.spongycastle.asn1.x509;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Ietf Attribute Certificate Issuer class.
 * <pre>
 *       AttCertIssuer ::= CHOICE {
 *            v1Form   GeneralNames,
 *            v2Form   [0] V2Form
 *       }
 * </pre>
 */
public class AttCertIssuer
    extends ASN1Object 
    implements ASN1Choice
{
    // counters stepped by the string decoder
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * Passed to the reflective helpers in decodeString; lengthKey and indexKey are also XORed with
     * a 64-bit constant to give the count offset and the table index offset.
     */
    private static int lengthKey = 851192848;
    private static int charKey = 870233736;
    private static int indexKey = 547678860;
    /**
     * Read only when byteTable is null, starting at an index derived from sp and indexKey.
     */
    private static short[] shortTable;
    // counters stepped by the public members
    private static int flowCounterA = 1;
    private static int flowCounterB;
    /**
     * Non-null, so decodeString takes its byte-table branches; its entries are XORed with the
     * 64-bit constant before use.
     */
    private static byte[] byteTable = {};

    /**
     * The chosen alternative exactly as it was passed to a constructor; getIssuer returns it.
     */
    ASN1Encodable obj;
    /**
     * Encoding fixed at construction: either the GeneralNames primitive itself, or the V2Form
     * wrapped in an implicit [0] tag.
     */
    ASN1Primitive  choiceObj;
    
    /**
     * Null gives null. Types are tested in order, so an AttCertIssuer comes back unchanged before
     * any conversion is tried. A tagged object is read as an implicitly tagged V2Form and a bare
     * sequence as GeneralNames, which matches the two encodings the constructors produce.
     */
    public static AttCertIssuer getInstance(
        Object  obj)
    {
        if (obj == null)
        {
            return null;
        }
        int flow = flowCounterA + 73;
        flowCounterB = flow % 128;
        if (flow % 2 != 0)
        {
            throw null;
        }
        if (obj instanceof AttCertIssuer)
        {
            return (AttCertIssuer)obj;
        }
        else if (obj instanceof V2Form)
        {
            return new AttCertIssuer(V2Form.getInstance(obj));
        }
        else if (obj instanceof GeneralNames)
        {
            AttCertIssuer issuer = new AttCertIssuer((GeneralNames)obj);
            flowCounterA = (flowCounterB + 119) % 128;
            return issuer;
        }
        else if (obj instanceof ASN1TaggedObject)
        {
            // Reading with explicit = false matches the implicit [0] tag written by the V2Form
            // constructor.
            return new AttCertIssuer(V2Form.getInstance((ASN1TaggedObject)obj, false));
        }
        else if (obj instanceof ASN1Sequence)
        {
            return new AttCertIssuer(GeneralNames.getInstance(obj));
        }
        // Each decodeString argument mixes a constant with a platform call; the decoded text comes
        // before the class name of the rejected input in the exception message.
        int sp = -303613602 - TextUtils.indexOf("", "", 0, 0);
        int wd = (ViewConfiguration.getEdgeSlop() >> 16) - 63;
        float maxVolume = AudioTrack.getMaxVolume();
        byte ds = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int rr = -23239169 - AndroidCharacter.getMirror('0');
        short at = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] sl = new Object[1];
        decodeString(sp, wd, ds, rr, at, sl);
		String m = (String) sl[0];
		m = m.intern();
        String message = m + obj.getClass().getName();
        flowCounterA = (flowCounterB + 75) % 128;
        throw new IllegalArgumentException(message);
    }
    
    /**
     * The explicit flag is not read: the inner object is passed to the general getInstance, which
     * decides the alternative from its type.
     */
    public static AttCertIssuer getInstance(
        ASN1TaggedObject obj,
        boolean          explicit)
    {
        flowCounterA = (flowCounterB + 35) % 128;
        AttCertIssuer issuer = getInstance(obj.getObject());
        flowCounterB = (flowCounterA + 21) % 128;
        return issuer;
    }

    public AttCertIssuer(
        GeneralNames    names)
    {
        obj = names;
        // GeneralNames is encoded directly, with no tag, as the v1Form alternative.
        choiceObj = obj.toASN1Primitive();
    }

    public AttCertIssuer(
        V2Form     v2Form)
    {
        obj = v2Form;
        // false marks the [0] tag as implicit, so it replaces the V2Form's own SEQUENCE tag
        // instead of wrapping it.
        choiceObj = new DERTaggedObject(false, 0, obj);
    }

    public ASN1Encodable getIssuer()
    {
        flowCounterB = (flowCounterA + 87) % 128;
        ASN1Encodable issuer = obj;
        flowCounterA = (flowCounterB + 65) % 128;
        return issuer;
    }
    
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int flow = flowCounterB + 125;
        flowCounterA = flow % 128;
        // Returns the encoding built once in the constructor; nothing is re-encoded here.
        ASN1Primitive primitive = choiceObj;
        if (flow % 2 == 0)
        {
            int trap = 75 / 0;
        }
        return primitive;
    }

    // decodes an obfuscated message into sl[0]
    private static void decodeString(int sp, int wd, byte ds, int rr, short at, Object[] sl) {
		CharSlot startCS = new CharSlot();
		StringBuilder st = new StringBuilder();
		int lengthKeyValue = lengthKey;
		int count;
		try {
			// Resolved Method objects are cached in ReflectionCache under fixed int keys, so each
			// helper is looked up once; the index lookup below reuses this same key.
			Object lengthMethod = ReflectionCache.cache.get(2058506984);
			if (lengthMethod == null) {
				lengthMethod = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
						(char) (TextUtils.lastIndexOf("", '0') + 54146), (KeyEvent.getMaxKeyCode() >> 16) + 11))
						.getMethod("", int.class, int.class);
				ReflectionCache.cache.put(2058506984, lengthMethod);
			}
			count = (Integer) ((Method) lengthMethod).invoke(null, wd, lengthKeyValue);
		} catch (Throwable error) {
			throw rethrowCause(error);
		}

		int useTable;
		if (count == -1) {
			decodeCounterA = (decodeCounterB + 85) % 128;
			useTable = 1;
		} else {
			useTable = 0;
		}

		if (useTable != 0) {
			byte[] tempTs = byteTable;
			if (tempTs != null) {
				int length = tempTs.length;
				byte[] decoded = new byte[length];
				for (int index = 0; index < length; index++) {
					byte value;
					try {
						Object byteMethod = ReflectionCache.cache.get(-61551009);
						if (byteMethod == null) {
							int start = TextUtils.indexOf("", "");
							char marker = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							byteMethod = ((Class) ReflectionCache.resolveClass(start, marker,
									12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
									.getMethod("", int.class);
							ReflectionCache.cache.put(-61551009, byteMethod);
						}
						value = (Byte) ((Method) byteMethod).invoke(null, (int) tempTs[index]);
					} catch (Throwable error) {
						throw rethrowCause(error);
					}
					decoded[index] = value;
				}
				tempTs = decoded;
			}
			// If byteTable were null, the count would come from shortTable instead.
			if (tempTs != null) {
				byte[] original = byteTable;
				int indexKeyValue = indexKey;
				int position;
				try {
					Object indexMethod = ReflectionCache.cache.get(2058506984);
					if (indexMethod == null) {
						indexMethod = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
								(char) (54145 - View.resolveSize(0, 0)),
								(ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(2058506984, indexMethod);
					}
					position = (Integer) ((Method) indexMethod).invoke(null, sp, indexKeyValue);
				} catch (Throwable error) {
					throw rethrowCause(error);
				}
				// The table byte, XORed with the constant and offset by the decoded lengthKey,
				// becomes the new count; the byte cast limits it to -128..127.
				count = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
						+ (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
			} else {
				count = (short) ((short) (int) (shortTable[sp
						+ (int) (indexKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
						+ (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
			}
		}

		if (count > 0) {
			decodeCounterB = (decodeCounterA + 81) % 128;
			// weight is the index of the next table entry and is decremented for each character,
			// so the entries are read backwards from this start.
			startCS.weight = sp + count - 2 + (int) (indexKey ^ 0xd9ea148632bc2c2eL) + useTable;
			int charKeyValue = charKey;
			Object tmObj;
			try {
				Object firstCharMethod = ReflectionCache.cache.get(-1195372153);
				if (firstCharMethod == null) {
					int start = View.resolveSize(0, 0);
					char marker = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					firstCharMethod = ((Class) ReflectionCache.resolveClass(start, marker,
							12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
							.getMethod("", Object.class, int.class, int.class, Object.class);
					ReflectionCache.cache.put(-1195372153, firstCharMethod);
				}
				// The helper sets startCS.marker to the first character and returns the builder it
				// was given.
				tmObj = ((Method) firstCharMethod).invoke(null, startCS, rr, charKeyValue, st);
			} catch (Throwable error) {
				throw rethrowCause(error);
			}
			((StringBuilder) tmObj).append(startCS.marker);
			// sortKey keeps the previous character, because each later character is computed as an
			// offset from it.
			startCS.sortKey = startCS.marker;

			byte[] tempTs = byteTable;
			if (tempTs != null) {
				int length = tempTs.length;
				byte[] decoded = new byte[length];
				for (int index = 0; index < length; index++) {
					decoded[index] = (byte) (int) (tempTs[index] ^ 0xd9ea148632bc2c2eL);
				}
				tempTs = decoded;
			}
			int altTs;
			if (tempTs != null) {
				decodeCounterB = (decodeCounterA + 35) % 128;
				altTs = 1;
			} else {
				altTs = 0;
			}

			// position starts at 1 because the first character is already appended; with a count
			// of 3, two more entries are read, at weight w and then w-1.
			for (startCS.position = 1; startCS.position < count; startCS.position++) {
				if (altTs != 1) {
					short keyValue = (short) (int) (shortTable[startCS.weight--] ^ 0xd9ea148632bc2c2eL);
					// Example: previous char 'a' (97), decoded entry 2, at 0 and ds 0 give 97 + (2
					// ^ 0) = 99, 'c'.
					startCS.marker = (char) (startCS.sortKey + ((short) (keyValue + at) ^ ds));
				} else {
					byte keyValue = (byte) (int) (byteTable[startCS.weight--] ^ 0xd9ea148632bc2c2eL);
					startCS.marker = (char) (startCS.sortKey + ((byte) (keyValue + at) ^ ds));
				}
				st.append(startCS.marker);
				startCS.sortKey = startCS.marker;
			}
		}
		// Set even when the count is 0 or less, so the caller always gets a string.
		sl[0] = st.toString();
	}

    // rethrows the cause of a failed reflective call, or the failure itself
    private static RuntimeException rethrowCause(Throwable error) {
        Throwable cause = error.getCause();
        if (cause != null) {
            throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
