/*
 * Holds an attribute certificate's validity window as two GeneralizedTime values and converts it
 * to and from a two-element DER SEQUENCE. getInstance returns existing instances as they are and
 * otherwise parses the input via ASN1Sequence into the private constructor. That constructor
 * rejects any sequence whose size is not 2, with a message built by decodeChars followed by the
 * actual size. The getters return the stored times, and toASN1Primitive re-encodes them in order,
 * notBefore first. Static counters are shared by every call and updated by most of them.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1GeneralizedTime;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * <pre>
 * AttCertValidityPeriod  ::= SEQUENCE {
 *      notBeforeTime  GeneralizedTime,
 *      notAfterTime   GeneralizedTime
 * }
 * </pre>
 */
public class AttCertValidityPeriod
    extends ASN1Object
{
    // counters stepped by the string decoder
	private static int counterA = 0;
	private static int counterB = 1;

	/**
	 * These three keys are XORed with a 64-bit constant and folded into every character that
	 * decodeChars produces.
	 */
	private static char xorKeyChar = '\u870d';

    private static long xorKeyLong = - 1881291483650439746L;

	private static int xorKeyInt = -166967874;

    // counters stepped by the public members
	private static int stateA = 0;

	private static int stateB = 1;

    /**
     * Element 0 of the sequence, the start of the window.
     */
    ASN1GeneralizedTime notBeforeTime;
    /**
     * Element 1 of the sequence, the end of the window.
     */
    ASN1GeneralizedTime notAfterTime;
    
    /**
     * Null returns null; any other input goes to ASN1Sequence.getInstance, which decides whether
     * it can be read as a sequence.
     */
    public static AttCertValidityPeriod getInstance(Object obj)
    {
        if (obj instanceof AttCertValidityPeriod)
        {
            int flow = stateB + 41;
            stateA = flow % 128;
            if (flow % 2 != 0)
            {
                throw null;
            }
            return (AttCertValidityPeriod)obj;
        }
        else if (obj != null)
        {
            AttCertValidityPeriod period = new AttCertValidityPeriod(ASN1Sequence.getInstance(obj));
            stateB = (stateA + 49) % 128;
            return period;
        }
        
        int flow = stateA + 5;
        stateB = flow % 128;
        if (flow % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
    
    private AttCertValidityPeriod(
        ASN1Sequence seq)
    {
        // Exactly two elements are required; the size is appended to the message, so a
        // three-element sequence reports 3.
        if (seq.size() != 2){
			char[] encKey = new char[] {
				};
			char[] encStr = new char[] {
			};
			// length is the sign of the zoom-controls timeout (-1, 0 or 1) plus a constant, and it
			// becomes key2 in decodeChars.
			long timeStamp = ViewConfiguration.getZoomControlsTimeout();
			int length = (timeStamp < 0L ? -1 : timeStamp == 0L ? 0 : 1) - 1125018725;
			char[] sum = new char[] {
			};
			char startIndex = (char) (TextUtils.indexOf("", "", 0) + 48964);
	         Object[] sl = new Object[1];
			decodeChars(encKey, encStr, length, sum, startIndex, sl);
			String dataResult = (String) sl[0];
			dataResult = dataResult.intern();
			String message = dataResult + seq.size();
			stateB = (stateA + 27) % 128;
			  throw new IllegalArgumentException(message);
        }

        // Element 0 is notBefore and element 1 is notAfter, the same order toASN1Primitive writes.
        notBeforeTime = ASN1GeneralizedTime.getInstance(seq.getObjectAt(0));
        notAfterTime = ASN1GeneralizedTime.getInstance(seq.getObjectAt(1));
        stateA = (stateB + 75) % 128;
    }
    
    /**
     * Stores the times as given, without checking that notBefore comes before notAfter.
     */
    public AttCertValidityPeriod(
        ASN1GeneralizedTime  notBeforeTime,
        ASN1GeneralizedTime  notAfterTime)
    {
        this.notBeforeTime = notBeforeTime;
        this.notAfterTime = notAfterTime;
    }
    
    public ASN1GeneralizedTime getNotBeforeTime()
    {
        stateA = (stateB + 1) % 128;
        ASN1GeneralizedTime time = notBeforeTime;
        int flow = stateA + 107;
        stateB = flow % 128;
        if (flow % 2 == 0)
        {
            int trap = 95 / 0;
        }
        return time;
    }
    
    public ASN1GeneralizedTime getNotAfterTime()
    {
        stateA = (stateB + 121) % 128;
        ASN1GeneralizedTime time = notAfterTime;
        int flow = stateA + 9;
        stateB = flow % 128;
        if (flow % 2 == 0)
        {
            int trap = 15 / 0;
        }
        return time;
    }
    
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Writes the two times in field order, so parsing the result with getInstance restores
        // them.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(notBeforeTime);
        v.add(notAfterTime);

        DERSequence sequence = new DERSequence(v);
        stateB = (stateA + 47) % 128;
        return sequence;
    }

    // decodes an obfuscated message into sl[0]
	private static void decodeChars(char[] cipher1, char[] keyA, int key2, char[] keyB, char key3, Object[] sl) {
			ColorCode state = new ColorCode();

			int aLen = keyA.length;
			char[] keyAA = new char[aLen];

			int bLen = keyB.length;
			char[] keyBB = new char[bLen];

			// Working copies keep the caller's key arrays unchanged, because both copies are
			// rewritten inside the loop.
			System.arraycopy(keyA,0,keyAA,0,aLen);
			System.arraycopy(keyB,0,keyBB,0,bLen);

			keyAA[0] ^= key3;
			keyBB[2] += (char) key2;

			int length = cipher1.length;
			char[] clear = new char[length];

			state.channel = 0;

			counterB =  (counterA + 81) % 128;

			while (state.channel < length) {

				counterB =  (counterA + 33) % 128;

				int ka;
				int kb;
				try {
					Object firstMethod = ReflectionCache.cache.get(-1010293658);
					if (firstMethod == null) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						firstMethod = ((Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
								- 1, (char) (TextUtils.getOffsetBefore("", 0) + 54145),
								TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", Object.class);
						ReflectionCache.cache.put(-1010293658, firstMethod);
					}
					ka = (Integer) ((Method) firstMethod).invoke(null, state);
					Object secondMethod = ReflectionCache.cache.get(-1221644571);
					if (secondMethod == null) {
						secondMethod = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
								(char) (TextUtils.indexOf("", "", 0) + 54145), Color.red(0) + 11))
								.getMethod("", Object.class);
						ReflectionCache.cache.put(-1221644571, secondMethod);
					}
					kb = (Integer) ((Method) secondMethod).invoke(null, state);
				} catch (Throwable error) {
					throw rethrowCause(error);
				}

				// channel modulo 4 cycles through the first four entries of keyAA.
				int mixedA = keyAA[state.channel % 4] * 32718;
				char keyCharA = keyBB[ka];
				try {
					Object stepMethod = ReflectionCache.cache.get(2000121538);
					if (stepMethod == null) {
						stepMethod = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
								(char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
								(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionCache.cache.put(2000121538, stepMethod);
					}
					((Method) stepMethod).invoke(null, state, mixedA, (int) keyCharA);
				} catch (Throwable error) {
					throw rethrowCause(error);
				}

				int mixedB = keyAA[kb] * 32718;
				char keyCharB = keyBB[ka];
				char updated;
				try {
					Object charMethod = ReflectionCache.cache.get(600798867);
					if (charMethod == null) {
						charMethod = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
								(char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
								11 - (ViewConfiguration.getScrollBarSize() >> 8)))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(600798867, charMethod);
					}
					updated = (Character) ((Method) charMethod).invoke(null, mixedB, (int) keyCharB);
				} catch (Throwable error) {
					throw rethrowCause(error);
				}

				// Both key arrays change at every step, so later characters depend on the key
				// state left by earlier ones.
				keyBB[kb] = updated;
				keyAA[kb] = state.tag;

				// The three static keys fold into one constant XOR term, so only keyAA[kb] and the
				// cipher char vary per position; the char cast keeps the low 16 bits of the long
				// result.
				clear[state.channel] = (char) (int) (keyAA[kb] ^ cipher1[state.channel]
						^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
						^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
						^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));

				state.channel++;
			}

			String originalS = new String(clear);

			int flow = counterA + 47;
			counterB = flow % 128;
			if (flow % 2 == 0) {
				int trap = 93 / 0;
			}
			sl[0] = originalS;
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
