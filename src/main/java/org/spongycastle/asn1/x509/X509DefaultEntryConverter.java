/*
 * Converts a distinguished-name attribute string into an ASN.1 primitive chosen by its object
 * identifier. A value starting with '#' is parsed as hex-encoded DER, a leading backslash is
 * stripped, and the remaining text becomes an IA5String, GeneralizedTime, PrintableString or
 * UTF8String. Static counters shared across calls are advanced as branches are taken. When hex
 * parsing fails, the error message comes from decode, which runs a 16-round Feistel loop over an
 * int table with an 18-word key transformed through reflectively resolved, cached helpers. Checked
 * exceptions leave unwrapped through sneakyThrow.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DERGeneralizedTime;
import org.spongycastle.asn1.DERIA5String;
import org.spongycastle.asn1.DERPrintableString;
import org.spongycastle.asn1.DERUTF8String;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class X509DefaultEntryConverter
    extends X509NameEntryConverter
{

    /**
     * Apply default conversion for the given value depending on the oid.
     *
     * @param oid the object identifier for the DN entry
     * @param value the value associated with it
     * @return the ASN.1 equivalent for the string value.
     */
    @Override
    public ASN1Primitive getConvertedValue(
    ASN1ObjectIdentifier  oid,
    String               value)
    {
        try
        {
            // An empty value skips the marker check entirely, so charAt never runs on a
            // zero-length string.
            if (value.length() != 0)
            {
                // branch counters only steer control flow; the checked character is always the first one
                int step = flowSeed + 75;
                flowCounter = step % 128;
                if (step % 2 != 0 ? value.charAt(1) == '=' : value.charAt(0) == '#')
                {
                    flowSeed = (flowCounter + 89) % 128;
                    try {
                        // Offset 1 starts hex parsing after the marker character, so "#0c03616263"
                        // is read from "0c03...".
                        return convertHexEncoded(value, 1);
                    }
                    catch (IOException e)
                    {
                        Object[] result = new Object[1];
                        // Fourteen ints produce 28 chars in decode, and the result is cut to the
                        // requested length.
                        decode(new int[] {
                            537460495, -1843694461, 1512898585, -996781440, -1936719772, -765738831, 807064125,
                            -2045387563, 2138520642, -263963981, -567040011, 303903527, -534260142, 23337439
                        }, 27 - TextUtils.getCapsMode("", 0, 0), result);
                        String message = ((String) result[0]).intern();
                        // The attribute's dotted OID is appended so the failure names which entry
                        // held the bad hex.
                        throw new RuntimeException(message + oid.getId());
                    }
                }
            }
            if (value.length() != 0)
            {
                flowCounter = (flowSeed + 55) % 128;
                // The backslash escapes a literal marker: "\#abc" fails the hex check above
                // because its first char is '\', then is stored as the text "#abc".
                if (value.charAt(0) == '\\')
                {
                    flowSeed = (flowCounter + 27) % 128;
                    value = value.substring(1);
                }
            }
            // Email addresses and domain components are restricted to IA5 (ASCII) text.
            if (oid.equals(X509Name.EmailAddress)
                || oid.equals(X509Name.DC))
            {
                return new DERIA5String(value);
            }
            else if (oid.equals(X509Name.DATE_OF_BIRTH))  // accept time string as well as #
            {
                // A malformed time string throws here and is rethrown unchanged by the catch
                // below.
                return new DERGeneralizedTime(value);
            }
            else if (!oid.equals(X509Name.C))
            {
                // Country codes skip this block and fall through to PrintableString.
                flowCounter = (flowSeed + 37) % 128;
                // Serial numbers and DN qualifiers are also encoded as PrintableString.
                if (!oid.equals(X509Name.SN)
                    && !oid.equals(X509Name.DN_QUALIFIER))
                {
                    flowCounter = (flowSeed + 19) % 128;
                    // Telephone numbers are printable; every other OID gets UTF8String.
                    if (!oid.equals(X509Name.TELEPHONE_NUMBER))
                    {
                        return new DERUTF8String(value);
                    }
                }
            }

            // Reached only for C, SN, DN_QUALIFIER and TELEPHONE_NUMBER.
            return new DERPrintableString(value);
        }
        catch (Throwable thrown)
        {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Each counter is reduced % 128 on update, keeping it in 0..127.
	 */
	private static int decodeCounter;
	private static int decodeSeed = 1;
	private static int flowCounter;
	private static int flowSeed = 1;
	/**
	 * Eighteen words: sixteen round keys plus two final words applied after the last round.
	 */
	private static int[] keyWords = new int[] {
		1458794296, 1348260704, -185910640, -1783718046, 714545360, 1632981241, 1492287909, 393675259,
		278234925, 1091020744, -1073550165, 1417103610, 505037466, -1154778192, 1440762274, 1817332299,
		1054299287, 849481962
	};

	// Decrypts the encoded ints into a string of outLen chars, stored in objects[0].
	private static void decode(int[] ints, int outLen, Object[] objects) {
		try {
			BlowfishBlock blowfish = new BlowfishBlock();
			char[] in = new char[4];
			// Each input int yields two 16-bit chars, so the output holds twice as many chars as
			// ints.
			char[] out = new char[ints.length * 2];

			int[] keyWords2 = keyWords;
			Throwable failure;
			lookup: {
				// Every key word is passed through the reflective "z" helper before use; the raw
				// table itself is never modified.
				if (keyWords2 != null) {
					decodeCounter = (decodeSeed + 71) % 128;
					int length = keyWords2.length;
					int[] temp = new int[length];
					int i = 0;
					while (i < length) {
						int step = decodeCounter + 69;
						decodeSeed = step % 128;
						if (step % 2 == 0) {
							int word;
							try {
								Object[] args = {keyWords2[i]};
								// The resolved Method is cached under a fixed id, so class
								// resolution and getMethod happen only on the first lookup.
								Object method = ReflectionCache.methodCache.get(-61402054);
								if (method == null) {
									method = ((Class<?>) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
											(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
											11 - KeyEvent.getDeadChar(0, 0))).getMethod("z", int.class);
									ReflectionCache.methodCache.put(-61402054, method);
								}
								word = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break lookup;
							}
							temp[i] = word;
							continue;
						}
						int word;
						try {
							Object[] args = {keyWords2[i]};
							Object method = ReflectionCache.methodCache.get(-61402054);
							if (method == null) {
								int classIndex = -1 - ImageFormat.getBitsPerPixel(0);
								char classKey = (char) (54144 - ImageFormat.getBitsPerPixel(0));
								float zeroLength = PointF.length(0.0F, 0.0F);
								method = ((Class<?>) ReflectionCache.resolveClass(classIndex, classKey,
										11 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)))
										.getMethod("z", int.class);
								ReflectionCache.methodCache.put(-61402054, method);
							}
							word = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break lookup;
						}
						temp[i] = word;
						i++;
					}
					keyWords2 = temp;
				}

				// The working key copy is reversed and restored per block, so a separate array
				// keeps the shared table untouched.
				int[] outPbox = new int[keyWords2.length];

				int[] keyWords4 = keyWords;
				if (keyWords4 != null) {
					int step = decodeSeed + 93;
					decodeCounter = step % 128;
					int length = keyWords4.length;
					int[] temp = new int[length];
					for (int i = step % 2 != 0 ? 1 : 0; i < length; i++) {
						int word;
						try {
							Object[] args = {keyWords4[i]};
							Object method = ReflectionCache.methodCache.get(-61402054);
							if (method == null) {
								long threadTime = SystemClock.currentThreadTimeMillis();
								method = ((Class<?>) ReflectionCache.resolveClass((threadTime < -1L ? -1
										: threadTime == -1L ? 0 : 1) - 1,
										(char) (54145 - View.getDefaultSize(0, 0)),
										11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("z", int.class);
								ReflectionCache.methodCache.put(-61402054, method);
							}
							word = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break lookup;
						}
						temp[i] = word;
					}
					keyWords4 = temp;
				}

				System.arraycopy(keyWords4, 0, outPbox, 0, outPbox.length);
				blowfish.roundCount = 0;
				// roundCount indexes the current pair of ints and is not advanced in this method;
				// progress depends on the reflective "H" call at the end of each pass.
				while (blowfish.roundCount < ints.length) {
					// Splitting each int into high and low 16-bit halves and reassembling them
					// yields the same 32-bit left and right block halves.
					in[0] = (char) (ints[blowfish.roundCount] >> 16);
					in[1] = (char) ints[blowfish.roundCount];
					in[2] = (char) (ints[blowfish.roundCount + 1] >> 16);
					in[3] = (char) ints[blowfish.roundCount + 1];
					blowfish.blockLeft = (in[0] << 16) + in[1];
					blowfish.blockRight = (in[2] << 16) + in[3];
					// Reversing the keys makes the rounds run them last-to-first, the inverse
					// direction of a Feistel network; the second reversal below restores order for
					// the next pair.
					BlowfishBlock.reverseArray(outPbox);
					decodeCounter = (decodeSeed + 31) % 128;

					// Each round XORs the left half with a key, feeds the round function result
					// through the reflective "D" helper to get the new right half, then swaps.
					for (int i = 0; i < 16; i++) {
						blowfish.blockLeft ^= outPbox[i];
						int f = BlowfishBlock.feistelRound(blowfish.blockLeft);
						int u;
						try {
							Object[] args = {blowfish, f, blowfish, blowfish};
							Object method = ReflectionCache.methodCache.get(2048236320);
							if (method == null) {
								method = ((Class<?>) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
										(char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
										ImageFormat.getBitsPerPixel(0) + 12))
										.getMethod("D", Object.class, int.class, Object.class, Object.class);
								ReflectionCache.methodCache.put(2048236320, method);
							}
							u = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break lookup;
						}
						blowfish.blockLeft = blowfish.blockRight;
						blowfish.blockRight = u;
					}

					// Undoes the final round's swap, then mixes in key words 16 and 17.
					int t = blowfish.blockLeft;
					blowfish.blockLeft = blowfish.blockRight;
					blowfish.blockRight = t;
					blowfish.blockRight ^= outPbox[16];
					blowfish.blockLeft ^= outPbox[17];

					int pl = blowfish.blockLeft;
					int pr = blowfish.blockRight;
					in[0] = (char) (blowfish.blockLeft >>> 16);
					in[1] = (char) blowfish.blockLeft;
					in[2] = (char) (blowfish.blockRight >>> 16);
					in[3] = (char) blowfish.blockRight;

					BlowfishBlock.reverseArray(outPbox);
					// Four chars per pair land at roundCount*2, so pair index 2 fills chars 4
					// through 7.
					out[blowfish.roundCount * 2] = in[0];
					out[blowfish.roundCount * 2 + 1] = in[1];
					out[blowfish.roundCount * 2 + 2] = in[2];
					out[blowfish.roundCount * 2 + 3] = in[3];
					try {
						Object[] args = {blowfish, blowfish};
						Object method = ReflectionCache.methodCache.get(-1011381575);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
									(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
									ImageFormat.getBitsPerPixel(0) + 12)).getMethod("H", Object.class, Object.class);
							ReflectionCache.methodCache.put(-1011381575, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// Reflection wraps helper exceptions; the cause is thrown instead so the
						// helper's own exception surfaces.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}

				// Only the first outLen chars are kept, dropping padding from the final block.
				objects[0] = new String(out, 0, outLen);
				return;
			}
			// Reached only through break lookup, after a reflective key-word or round call failed.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets any Throwable escape without a throws clause; the
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
