/*
 * Implements an ASN.1 CHOICE that holds either an object identifier or a PKCS Attribute; each
 * constructor sets one field and leaves the other null. getInstance accepts an existing instance,
 * any ASN1Encodable (choosing the alternative by whether its primitive is an OID or a SEQUENCE) or
 * an encoded byte array, and builds IllegalArgumentException messages through decodeString for
 * input it cannot convert. toASN1Primitive emits whichever alternative is present. The accessors
 * and getInstance update the shared static counters stateSlot and stateCursor, while decodeString
 * updates decodeSlot and decodeCursor and reads the table loaded by the static initializer.
 * Failures go out unchecked through rethrow, unwrapped to their cause when one exists.
 */
package org.spongycastle.asn1.est;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.pkcs.Attribute;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * <pre>
 *     AttrOrOID ::= CHOICE {
 *         oid      OBJECT IDENTIFIER,
 *         attribute  Attribute
 * }
 * </pre>
 */
public class AttrOrOID
    extends ASN1Object
    implements ASN1Choice
{

    /**
     * Non-null only for the OID alternative; isOid and toASN1Primitive both branch on whether this
     * is null.
     */
    private final ASN1ObjectIdentifier oid;
    private final Attribute attribute;

    /**
     * Builds the OID alternative; getAttribute returns null for instances made here.
     */
    public AttrOrOID(ASN1ObjectIdentifier oid)
    {
        this.oid = oid;
        this.attribute = null;
    }

    /**
     * Builds the Attribute alternative; isOid is false and getOid returns null for instances made
     * here.
     */
    public AttrOrOID(Attribute attribute)
    {
        this.oid = null;
        this.attribute = attribute;
    }

    /**
     * Returns null for null input and the same object for an AttrOrOID; other input is converted
     * or rejected with an IllegalArgumentException.
     */
    public static AttrOrOID getInstance(Object o)
    {
        try {
            int zero = 2 % 2;
            if (o instanceof AttrOrOID) {
                return (AttrOrOID) o;
            }
            if (o != null) {
                // The counter is static state shared with the accessors; its parity only picks
                // which branch runs the encodable test, and non-encodable input breaks out to the
                // byte-array and error handling below.
                int counter = stateCursor + 13;
                stateSlot = counter % 128;
                encodable: {
                    if (counter % 2 != 0) {
                        boolean isEncodable = o instanceof ASN1Encodable;
                        int trap = 18 / 0;
                        if (!isEncodable) {
                            break encodable;
                        }
                    } else if (!(o instanceof ASN1Encodable)) {
                        break encodable;
                    }
                    // An OID primitive becomes the oid alternative and a SEQUENCE is parsed as an
                    // Attribute; an encodable whose primitive is neither falls through to the
                    // error message that names its class.
                    ASN1Primitive primitive = ((ASN1Encodable) o).toASN1Primitive();
                    if (primitive instanceof ASN1ObjectIdentifier) {
                        ASN1ObjectIdentifier id = ASN1ObjectIdentifier.getInstance(primitive);
                        return new AttrOrOID(id);
                    }
                    if (primitive instanceof ASN1Sequence) {
                        Attribute attribute = Attribute.getInstance(primitive);
                        return new AttrOrOID(attribute);
                    }
                }
                Throwable failure;
                fail: {
                    // A byte array is parsed into a primitive and passed back into getInstance, so
                    // the encoding itself must hold an OID or a SEQUENCE.
                    if (o instanceof byte[]) {
                        int byteCounter = stateCursor + 69;
                        stateSlot = byteCounter % 128;
                        int parity = byteCounter % 2;
                        AttrOrOID instance;
                        try {
                            instance = getInstance(ASN1Primitive.fromByteArray((byte[]) o));
                        } catch (IOException e) {
                            byte[] r = {-111, -112, -121, -120, -126, -113, -116, -114, -126, -115, -116, -121, -117,
                                    -122, -126, -118, -122, -117, -126, -118, -119, -124, -120, -126, -121, -122, -126,
                                    -123, -124, -126, -125, -126, -127};
                            // The message for unparsable bytes is built by decodeString from the
                            // index array above, with this offset added to each index.
                            int offset = 126 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] out = new Object[1];
                            decodeString(r, null, null, offset, out);
                            String s = ((String) out[0]).intern();
                            try {
                                Object[] param = {s};
                                // The exception is created reflectively, thrown and caught at
                                // once, which stores it in failure and jumps to the shared rethrow
                                // code after the labelled block.
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(param);
                            } catch (Throwable exception) {
                                failure = exception;
                                break fail;
                            }
                        }
                        int next = stateSlot + 3;
                        stateCursor = next % 128;
                        int nextParity = next % 2;
                        return instance;
                    }
                    // Input that is neither encodable nor a byte array gets a decoded message with
                    // its runtime class name appended.
                    byte[] r = {-122, -108, -111, -112, -121, -120, -126, -113, -116, -114, -126, -115, -116, -121,
                            -117, -122, -126, -118, -122, -116, -120, -121, -109, -110, -124, -122, -126, -123, -124,
                            -126, -125, -126, -127};
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
                    Object[] out = new Object[1];
                    decodeString(r, null, null, offset, out);
                    String s = ((String) out[0]).intern();
                    String s1 = new StringBuilder(s).append(o.getClass().getName()).toString();
                    int next = stateSlot + 65;
                    stateCursor = next % 128;
                    int nextParity = next % 2;
                    try {
                        Object[] param = {s1};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(param);
                    } catch (Throwable exception) {
                        failure = exception;
                    }
                }
                // If the reflective constructor itself failed, its InvocationTargetException
                // carries the real error as cause, and that cause is thrown instead of the
                // wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            return null;
        } catch (Throwable error) {
            // rethrow lets any Throwable, checked ones included, leave this method unwrapped.
            throw rethrow(error);
        }
    }

    /**
     * True exactly when the oid field is non-null; the counter updates around the test do not
     * affect the result.
     */
    public boolean isOid()
    {
        int zero = 2 % 2;
        int slot = stateSlot;
        int counter = slot + 119;
        stateCursor = counter % 128;
        int parity = counter % 2;
        boolean result = false;
        if (parity == 0) {
            ASN1ObjectIdentifier oid = this.oid;
            int trap = 43 / 0;
            if (oid == null) {
                return result;
            }
        } else if (this.oid == null) {
            return result;
        }
        int next = slot + 79;
        stateCursor = next % 128;
        int nextParity = next % 2;
        slot += 29;
        stateCursor = slot % 128;
        int lastParity = slot % 2;
        return true;
    }

    /**
     * Returns the oid field, which is null when this instance holds an Attribute.
     */
    public ASN1ObjectIdentifier getOid()
    {
        int zero = 2 % 2;
        int counter = stateSlot + 35;
        int next = counter % 128;
        stateCursor = next;
        ASN1ObjectIdentifier oid;
        if (counter % 2 == 0) {
            oid = this.oid;
            int trap = 18 / 0;
        } else {
            oid = this.oid;
        }
        next += 51;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 32 / 0;
        }
        return oid;
    }

    /**
     * Returns the attribute field, which is null when this instance holds an OID.
     */
    public Attribute getAttribute()
    {
        int zero = 2 % 2;
        int counter = stateSlot + 99;
        int next = stateCursor = counter % 128;
        int parity = counter % 2;
        Attribute attribute = this.attribute;
        int after = next + 55;
        stateSlot = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return attribute;
    }

    /**
     * An ASN1ObjectIdentifier is already a primitive, so the OID form is returned as is.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1ObjectIdentifier oid = this.oid;
        if (oid != null) {
            int counter = stateCursor + 57;
            int next = counter % 128;
            stateSlot = next;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            next += 123;
            stateCursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return oid;
        }
        // The Attribute form encodes as the attribute's own SEQUENCE, matching what getInstance
        // accepts for that alternative.
        return attribute.toASN1Primitive();
    }

	/**
	 * decodeSlot and decodeCursor are advanced only inside decodeString, and their parity selects
	 * branches in its loops.
	 */
	private static int decodeSlot;
	private static int decodeCursor = 1;
	/**
	 * stateSlot and stateCursor are advanced by getInstance and the accessors; they are shared by
	 * all instances.
	 */
	private static int stateSlot;
	private static int stateCursor = 1;
	/**
	 * Character table read by decodeString; each entry is transformed through a reflective call
	 * before use.
	 */
	private static char[] encodedChars;
	/**
	 * Passed to the reflective method s in decodeString, whose result is subtracted from every
	 * output character.
	 */
	private static int lookupKey;
	private static boolean useIndexSubtract = true;
	/**
	 * Starts true and is never changed in this class, so decodeString always takes the byte-index
	 * branch, the one both callers supply data for.
	 */
	private static boolean useByteIndex = true;

	static {
		// Twenty entries, so every index computed in decodeString must land in 0..19.
		char[] r = {'\uad94', '\uad9f', '\uada2', '\uad9e', '\uad96', '\uade9', '\uada4', '\uadaa', '\uada5',
				'\uada0', '\uada6', '\uad95', '\uadc0', '\uad9a', '\uada8', '\uade1', '\uade0', '\uadab', '\uada3',
				'\uadd3'};
		encodedChars = r;
		lookupKey = -1232098295;
	}

	/**
	 * Decodes an obfuscated string from the given index array into {@code result[0]}.
	 */
	private static void decodeString(byte[] byteIndices, int[] intIndices, char[] charIndices, int offset, Object[] result) {
		try {
			int zero = 2 % 2;
			// Holds the loop index and length; the same object is passed to the reflective method
			// y on each output character.
			Cursor2 cursor = new Cursor2();
			char[] table = encodedChars;
			Throwable failure;
			fail: {
				if (table != null) {
					int counter = decodeCursor + 55;
					decodeSlot = counter % 128;
					int length;
					char[] decoded;
					if (counter % 2 != 0) {
						length = table.length;
						decoded = new char[length];
					} else {
						length = table.length;
						decoded = new char[length];
					}
					int index = 0;
					while (index < length) {
						int step = decodeSlot + 69;
						decodeCursor = step % 128;
						if (step % 2 == 0) {
							char ch = table[index];
							char charValue;
							try {
								Object[] param = {(int) ch};
								// The Method for r is cached under a fixed key in ReflectionCache,
								// so the class is loaded and looked up only on first use.
								Object method = ReflectionCache.cache.get(-61640382);
								if (method == null) {
									float minVolume = AudioTrack.getMinVolume();
									method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
											(char) (Color.rgb(0, 0, 0) + 16831361),
											(ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
											.getMethod("r", int.class);
									ReflectionCache.cache.put(-61640382, method);
								}
								charValue = (Character) ((Method) method).invoke(null, param);
							} catch (Throwable exception) {
								failure = exception;
								break fail;
							}
							decoded[index] = charValue;
							continue;
						}
						// Each table entry is replaced by the character r returns for it; the loop
						// index advances only on this branch.
						char ch = table[index];
						char charValue;
						try {
							Object[] param = {(int) ch};
							Object method = ReflectionCache.cache.get(-61640382);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
										(char) (54145 - (android.os.Process.myPid() >> 22)), Color.green(0) + 11))
										.getMethod("r", int.class);
								ReflectionCache.cache.put(-61640382, method);
							}
							charValue = (Character) ((Method) method).invoke(null, param);
						} catch (Throwable exception) {
							failure = exception;
							break fail;
						}
						decoded[index] = charValue;
						index++;
					}
					// Only the local table is replaced, so encodedChars keeps its stored values
					// and is transformed again on every call.
					table = decoded;
				}
				int key = lookupKey;
				int shift;
				try {
					Object[] param = {key};
					Object method = ReflectionCache.cache.get(-61610591);
					if (method == null) {
						int argb = Color.argb(0, 0, 0, 0);
						char marker = (char) (54145 - Color.green(0));
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.loadClass(argb, marker,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
								.getMethod("s", int.class);
						ReflectionCache.cache.put(-61610591, method);
					}
					shift = (Integer) ((Method) method).invoke(null, param);
				} catch (Throwable exception) {
					failure = exception;
					break fail;
				}
				// Output is written front to back but read back to front: for a three-byte array,
				// position 0 uses byteIndices[2] plus offset as the table index, less shift. The
				// negative stored bytes rely on offset to bring each index into 0..19.
				if (useByteIndex) {
					cursor.length = byteIndices.length;
					char[] a = new char[cursor.length];
					cursor.index = 0;
					// Nothing here increments cursor.index, so the loop ends only if the call to
					// y, which receives the cursor, advances it.
					while (cursor.index < cursor.length) {
						a[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - shift);
						try {
							Object[] params = {cursor, cursor};
							Object method = ReflectionCache.cache.get(-1369455126);
							if (method == null) {
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								int sign = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
								char marker = (char) (54144 - ImageFormat.getBitsPerPixel(0));
								float scrollFriction = ViewConfiguration.getScrollFriction();
								method = ((Class) ReflectionCache.loadClass(sign, marker,
										12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
										.getMethod("y", Object.class, Object.class);
								ReflectionCache.cache.put(-1369455126, method);
							}
							((Method) method).invoke(null, params);
						} catch (Throwable exception) {
							failure = exception;
							break fail;
						}
					}
					result[0] = new String(a);
					return;
				}
				// Same reversed mapping over a char array, except that offset is subtracted from
				// each index rather than added.
				if (useIndexSubtract) {
					cursor.length = charIndices.length;
					char[] a = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						a[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - shift);
						try {
							Object[] params = {cursor, cursor};
							Object method = ReflectionCache.cache.get(-1369455126);
							if (method == null) {
								int keyCodeFromString = KeyEvent.keyCodeFromString("");
								float complexToFloat = TypedValue.complexToFloat(0);
								method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
										(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
										ImageFormat.getBitsPerPixel(0) + 12)).getMethod("y", Object.class, Object.class);
								ReflectionCache.cache.put(-1369455126, method);
							}
							((Method) method).invoke(null, params);
						} catch (Throwable exception) {
							failure = exception;
							break fail;
						}
					}
					result[0] = new String(a);
					return;
				}
				// Last branch reads the int array; on odd parity it uses the same reversed mapping
				// as the char branch and advances the index itself.
				cursor.length = intIndices.length;
				char[] a = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					int step = decodeSlot + 79;
					decodeCursor = step % 128;
					int nextIndex;
					if (step % 2 == 0) {
						a[cursor.index] = (char) (table[intIndices[cursor.length / cursor.index] / offset] / shift);
						nextIndex = cursor.index;
					} else {
						a[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - shift);
						nextIndex = cursor.index + 1;
					}
					cursor.index = nextIndex;
				}
				result[0] = new String(a);
				return;
			}
			// Reflective invoke wraps errors in InvocationTargetException, so the underlying cause
			// is thrown when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable is thrown without wrapping; the
	 * RuntimeException return type only lets callers write throw rethrow(e), and the method never
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
