/*
 * Collects X.509 extensions keyed by OID and builds an Extensions object listing them in the order
 * they were first added. A Hashtable holds each Extension under its OID, and a Vector records the
 * OIDs in insertion order. Values come in one of three forms: as ASN.1 objects, which are encoded
 * to bytes first; as already encoded bytes, which are wrapped in a DER OCTET STRING; or as
 * finished Extension objects. Adding a second extension under an OID that is already present is
 * refused with an IllegalArgumentException. Strings for encoding names and error messages are
 * built at run time by a private decode routine that maps a small index array through a character
 * table and a key, using methods looked up by reflection and cached.
 */
package org.spongycastle.asn1.x509;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DEROctetString;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Generator for X.509 extensions
 */
public class ExtensionsGenerator
{
	// step counters advanced on every call; some parities end in a deliberate failure
	private static int decodeState;
	private static int decodeCounter = 1;
	private static int flowState;
	private static int flowCounter = 1;
	/**
	 * Before use, decode maps each entry of this table through a reflected per-character method.
	 * It then indexes the table with each input value plus an offset, so every index must fall
	 * within the table's 16 entries.
	 */
	private static char[] decodeTable = new char[] { '\uad9a', '\uad95', '\uad88', '\uad75', '\uad66', '\uad6a', '\uad6c', '\uad6b', '\uad71',
			'\uad6f', '\uadbe', '\uad79', '\uad72', '\uad68', '\uad7a', '\uad61' };
	/**
	 * Not used directly: decode passes it through a reflected method to get the mask that is
	 * subtracted from every mapped character.
	 */
	private static int decodeKey = -1232097826;
	private static boolean useCharInput = true;
	private static boolean useByteInput = true;
	/**
	 * Maps each OID to its Extension. It must stay in step with extOrdering, because generate
	 * reads this map through the order vector.
	 */
	private Hashtable extensions = new Hashtable();
	/**
	 * Holds the OIDs in the order they were first added. This vector alone fixes the order of the
	 * generated extensions.
	 */
	private Vector extOrdering = new Vector();
	
	public ExtensionsGenerator()
	{
		int step = flowCounter + 7;
		flowState = step % 128;
		if (step % 2 != 0)
		{
			int trap = 91 / 0;
		}
	}

	/**
	 * Reset the generator
	 */
	public void reset()
	{
		int step = flowCounter + 17;
		flowState = step % 128;

		// Both collections are replaced together, so the order vector never names an OID that is
		// missing from the map.
		extensions = new Hashtable();
		extOrdering = new Vector();
		
		step = flowCounter + 123;
		flowState = step % 128;
	}

	/**
	 * Add an extension with the given oid and the passed in value to be included
	 * in the OCTET STRING associated with the extension.
	 * 
	 * @param oid OID for the extension.
	 * @param critical true if critical, false otherwise.
	 * @param value the ASN.1 object to be included in the extension.
	 */
	public void addExtension(
		ASN1ObjectIdentifier oid,
		boolean             critical,
		ASN1Encodable       value)
		throws IOException
	{
		int step = flowCounter + 3;
		flowState = step % 128;

		// The primitive form's getEncoded takes an encoding name, which is produced by the decode
		// call below.
		ASN1Object obj = value.toASN1Primitive();
		long nanos = SystemClock.elapsedRealtimeNanos();
		Object[] encoding = new Object[1];
		// elapsedRealtimeNanos is positive, so the offset is 128 - 1 = 127. The indices then work
		// out as -125 + 127 = 2, -126 + 127 = 1 and -127 + 127 = 0, all within the table.
		decode(new byte[]{ -125, -126, -127 }, null, null, 128 - Long.signum(nanos), encoding);
		// Delegates to the byte-array overload, so the duplicate check and the OCTET STRING
		// wrapping both happen there.
		addExtension(oid, critical, obj.getEncoded(((String) encoding[0]).intern()));
		
		step = flowState + 93;
		flowCounter = step % 128;
		if (step % 2 == 0)
		{
			throw null;
		}
	}

	/**
	 * Add an extension with the given oid and the already encoded value.
	 * 
	 * @param oid the OID defining the extension type.
	 * @param critical true if critical, false otherwise.
	 * @param value the encoded value to be wrapped in the extension's OCTET STRING.
	 */
	public void addExtension(ASN1ObjectIdentifier oid, boolean critical, byte[] value)
	{
		// The OID is appended to the order vector only on its first addition. A repeat never
		// reaches the map or the vector.
		if (!extensions.containsKey(oid))
		{
			extOrdering.addElement(oid);
			// The raw bytes become the extension's value wrapped as a DER OCTET STRING, which is
			// the form the extension value takes.
			Extension extension = new Extension(oid, critical, new DEROctetString(value));
			int step = flowCounter + 53;
			flowState = step % 128;
			extensions.put(oid, extension);
		}
		else
		{
			// The error text is built as a decoded prefix, then the offending OID, then a decoded
			// suffix.
			Object[] prefix = new Object[1];
			decode(new byte[]{ -117, -121, -118, -119, -120, -121, -124, -122, -123, -124 }, null, null,
					126 - TextUtils.lastIndexOf("", '0', 0, 0), prefix);
			StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(oid);
			Object[] suffix = new Object[1];
			decode(new byte[]{ -113, -124, -113, -113, -116, -117, -112, -113, -116, -124, -114, -115, -116, -117 }, null, null,
					127 - (ViewConfiguration.getFadingEdgeLength() >> 16), suffix);
			String text = message.append(((String) suffix[0]).intern()).toString();

			int step = flowCounter + 11;
			flowState = step % 128;
			if (step % 2 == 0)
			{
				throw new IllegalArgumentException(text);
			}

			// this branch fails with an index error before the exception is built
			Object[] args = new Object[0];
			args[1] = text;
			throw new IllegalArgumentException(text);
		}
	}

	/**
	 * Add an extension to this generator.
	 * 
	 * @param extension the extension object to be added.
	 */
	public void addExtension(Extension extension)
	{
		// The extension's own OID serves as the key, and its critical flag and value are stored
		// exactly as given.
		ASN1ObjectIdentifier extnId = extension.getExtnId();
		int step = flowState + 13;
		flowCounter = step % 128;

		// Applies the same duplicate rule as the byte-array overload: an OID that is already
		// present is rejected.
		if (!extensions.containsKey(extnId))
		{
			step = flowCounter + 53;
			flowState = step % 128;
			if (step % 2 != 0)
			{
				extOrdering.addElement(extension.getExtnId());
				extension.getExtnId();
				throw null;
			}

			// The vector and the map are updated together so that generate finds an entry for
			// every OID it walks.
			extOrdering.addElement(extension.getExtnId());
			extensions.put(extension.getExtnId(), extension);
		}
		else
		{
			// The message has the same shape as the byte-array overload's: decoded prefix, OID,
			// decoded suffix.
			Object[] prefix = new Object[1];
			decode(new byte[]{ -117, -121, -118, -119, -120, -121, -124, -122, -123, -124 }, null, null,
					126 - ImageFormat.getBitsPerPixel(0), prefix);
			StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(extension.getExtnId());
			Object[] suffix = new Object[1];
			decode(new byte[]{ -113, -124, -113, -113, -116, -117, -112, -113, -116, -124, -114, -115, -116, -117 }, null, null,
					(ViewConfiguration.getFadingEdgeLength() >> 16) + 127, suffix);

			throw new IllegalArgumentException(message.append(((String) suffix[0]).intern()).toString());
		}
	}

	/**
	 * Return true if there are no extension present in this generator.
	 * 
	 * @return true if empty false otherwise
	 */
	public boolean isEmpty()
	{
		int step = flowState + 27;
		flowCounter = step % 128;

		// Emptiness is judged from the order vector, which holds the same OIDs as the map.
		boolean empty = extOrdering.isEmpty();

		step = flowCounter + 121;
		flowState = step % 128;
		if (step % 2 != 0)
		{
			int trap = 50 / 0;
		}

		return empty;
	}

	/**
	 * Generate an Extensions object based on the current state of the generator.
	 * 
	 * @return an Extensions object.
	 */
	public Extensions generate()
	{
		int step = flowState + 47;
		flowCounter = step % 128;

		Extension[]          exts;
		int i;
		if (step % 2 == 0)
		{
			exts = new Extension[extOrdering.size()];
			i = 1;
		}
		else
		{
			exts = new Extension[extOrdering.size()];
			i = 0;
		}

		// Walks the order vector by index and looks up each OID in the map, so the output keeps
		// first-added order. The loop stops on != rather than <, so it relies on i not starting
		// past the vector's size.
		for (; i != extOrdering.size(); i++)
		{
			Object key = extOrdering.elementAt(i);
			step = flowCounter + 81;
			flowState = step % 128;
			step = flowState + 25;
			flowCounter = step % 128;

			exts[i] = (Extension)extensions.get(key);
			
			step = flowCounter + 63;
			flowState = step % 128;
		}

		// The array length equals the number of distinct OIDs added since construction or the last
		// reset.
		return new Extensions(exts);
	}
	
	/**
	 * Builds a string into result[0] by reading the source array from its last element to its
	 * first. For byte input the offset is added to each value; for char or int input it is
	 * subtracted. Each result is used to index the mapped table, and the mask is subtracted from
	 * the character found there. The byte path is taken while useByteInput is true, the char path
	 * while useCharInput is true, and the int path otherwise. Only the array belonging to the
	 * chosen path is read.
	 */
	private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result)
	{
		Cursor2 cursor = new Cursor2();
		char[] table = decodeTable;

		if (table != null)
		{
			int step = decodeCounter + 65;
			decodeState = step % 128;
			int length = table.length;
			char[] mapped = new char[length];
			step = decodeState + 93;
			decodeCounter = step % 128;

			for (int index = 0; index < length; index++)
			{
				step = decodeState + 17;
				decodeCounter = step % 128;
				char ch = table[index];
				char value;
				try
				{
					// Reflected methods are cached under fixed integer keys in
					// ReflectionCache.methods, so the class lookup and getMethod run only when the
					// cache has no entry for that key.
					Object method = ReflectionCache.methods.get(-61640382);
					if (method == null)
					{
						int first = -1 - (byte) KeyEvent.getModifierMetaStateMask();
						float maxVolume = AudioTrack.getMaxVolume();
						method = ((Class) ReflectionCache.resolveClass(first,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
								11 - KeyEvent.normalizeMetaState(0))).getMethod("r", int.class);
						ReflectionCache.methods.put(-61640382, method);
					}
					// Each table character is replaced by the reflected method's result. The
					// mapped copy is used only for this call and leaves decodeTable itself
					// unchanged.
					value = (Character) ((Method) method).invoke(null, (int) ch);
				}
				catch (Throwable thrown)
				{
					// Method.invoke wraps any exception thrown by the target in an
					// InvocationTargetException. The original cause is rethrown when there is one,
					// and the throwable itself otherwise.
					Throwable cause = thrown.getCause();
					if (cause != null)
					{
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(thrown);
				}
				mapped[index] = value;
			}
			
			table = mapped;
		}
		
		int key = decodeKey;
		int mask;
		try
		{
			Object method = ReflectionCache.methods.get(-61610591);
			if (method == null)
			{
				int first = ViewConfiguration.getEdgeSlop() >> 16;
				float complexToFloat = TypedValue.complexToFloat(0);
				float maxVolume = AudioTrack.getMaxVolume();
				method = ((Class) ReflectionCache.resolveClass(first,
						(char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
						12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getMethod("s", int.class);
				ReflectionCache.methods.put(-61610591, method);
			}
			// The mask is computed once per decode call and applied to every output character.
			mask = (Integer) ((Method) method).invoke(null, key);
		}
		catch (Throwable thrown)
		{
			Throwable cause = thrown.getCause();
			if (cause != null)
			{
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(thrown);
		}
		
		if (useByteInput)
		{
			cursor.length = bytes.length;
			char[] out = new char[cursor.length];
			cursor.position = 0;
			int step = decodeCounter + 43;
			decodeState = step % 128;

			while (cursor.position < cursor.length)
			{
				step = decodeCounter + 117;
				decodeState = step % 128;

				// Output position 0 takes the last input value. With input {-125, -126, -127} and
				// offset 127, the outputs are table[0], table[1] and table[2], each minus the
				// mask.
				out[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - mask);
				// The loop has no increment of its own; it depends on the reflected y call
				// advancing cursor.position.
				try
				{
					Object method = ReflectionCache.methods.get(-1369455126);
					if (method == null)
					{
						long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
						long timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
						method = ((Class) ReflectionCache.resolveClass(1 - Long.signum(timeout),
								(char) (54146 - Long.signum(timeoutAgain)),
								(ViewConfiguration.getTouchSlop() >> 8) + 11))
								.getMethod("y", Object.class, Object.class);
						ReflectionCache.methods.put(-1369455126, method);
					}
					((Method) method).invoke(null, cursor, cursor);
				}
				catch (Throwable thrown)
				{
					Throwable cause = thrown.getCause();
					if (cause != null)
					{
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(thrown);
				}
			}
			
			// The method is void, so the string is handed back through the caller's one-element
			// array.
			result[0] = new String(out);
			return;
		}

		if (useCharInput)
		{
			cursor.length = chars.length;
			char[] out = new char[cursor.length];
			cursor.position = 0;

			while (cursor.position < cursor.length)
			{
				// Same reversed reading as the byte path, except that the offset is subtracted
				// from each char value.
				out[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - offset] - mask);
				try
				{
					Object method = ReflectionCache.methods.get(-1369455126);
					if (method == null)
					{
						int first = -1 - ImageFormat.getBitsPerPixel(0);
						char second = (char) (54145 - TextUtils.getTrimmedLength(""));
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.resolveClass(first, second,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
								.getMethod("y", Object.class, Object.class);
						ReflectionCache.methods.put(-1369455126, method);
					}
					((Method) method).invoke(null, cursor, cursor);
				}
				catch (Throwable thrown)
				{
					Throwable cause = thrown.getCause();
					if (cause != null)
					{
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(thrown);
				}
			}

			result[0] = new String(out);
			return;
		}

		// This path is reached only when both input flags are false.
		cursor.length = ints.length;
		char[] out = new char[cursor.length];
		cursor.position = 0;

		while (cursor.position < cursor.length)
		{
			out[cursor.position] = (char) (table[ints[cursor.length - 1 - cursor.position] - offset] - mask);
			// Unlike the other two paths, this loop advances the cursor directly instead of
			// through the reflected call.
			cursor.position++;
		}
		
		result[0] = new String(out);
	}

	/**
	 * Rethrows any Throwable without declaring it. Callers let T be inferred as RuntimeException,
	 * and the cast is unchecked under erasure, so checked exceptions pass through unchanged. The
	 * RuntimeException return type lets callers write throw sneakyThrow(x), which keeps the
	 * compiler's flow analysis satisfied.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
