/*
 * Represents one entry of a TLS server_name list: a one-byte name type plus a name object, where
 * `host_name` requires a `String`. The constructor checks the pair with `isCorrectType`. `encode`
 * writes the type byte followed by the name's bytes with a 16-bit length prefix, using a charset
 * name returned by `decodeString`, and `parse` reads the same layout back with `decode_error`
 * alerts. `decodeString` builds each message and charset name from a `CharPermuter` and reflective
 * helpers cached in `ReflectionCache`. The static counters are shared by every method and change
 * no result.
 */
package org.spongycastle.crypto.tls;

import java.io.IOException;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class ServerName
{

	private static int decodeState;
	private static int decodeCheck = 1;
	private static int flowState;
	private static int flowCheck = 1;
	/**
	 * Key constant that `decodeString` uses twice: masked to seed `permuteChars`, and unmasked as
	 * a helper argument.
	 */
	private static long keyLong = 197215410820265372L;

    /**
     * One-byte TLS name type. Only `host_name` passes `isCorrectType`, `encode` and `parse`.
     */
    protected short nameType;
    protected Object name;

    /**
     * @param nameType
     *            the name type.
     * @param name
     *            the name. A <code>String</code> for the <code>host_name</code> type.
     */
    public ServerName(short nameType, Object name)
    {
        try
        {
            // `isCorrectType` throws for any type other than `host_name`, so the throw path below
            // is reached only for `host_name` with a non-String name, including null.
            if (isCorrectType(nameType, name))
            {
                this.nameType = nameType;
                this.name = name;
                int step = flowCheck + 115;
                flowState = step % 128;
                if (step % 2 != 0)
                {
                    int crash = 22 / 0;
                }
                return;
            }
            char[] chars = {};
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] out = new Object[1];
            // The message for the `IllegalArgumentException` is produced by `decodeString` and
            // returned in `out[0]`.
            decodeString(chars, offset, out);
            String message = ((String) out[0]).intern();
            int step = flowState + 37;
            int current = flowCheck = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
            int next = current + 35;
            flowState = next % 128;
            int parity2 = next % 2;
            try
            {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable e)
            {
                // A reflective failure is unwrapped to its cause. The exception built here has no
                // cause and is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored type. The counter updates do not change the result.
     */
    public short getNameType()
    {
        int zero = 2 % 2;
        int step = flowState + 89;
        int current = step % 128;
        flowCheck = current;
        short type;
        if (step % 2 == 0)
        {
            type = this.nameType;
            int crash = 98 / 0;
        }
        else
        {
            type = this.nameType;
        }
        current += 97;
        flowState = current % 128;
        int parity = current % 2;
        return type;
    }

    /**
     * Returns the stored name object unchanged.
     */
    public Object getName()
    {
        int zero = 2 % 2;
        int current = flowState;
        int step = current + 91;
        flowCheck = step % 128;
        Object value;
        if (step % 2 == 0)
        {
            value = this.name;
            int crash = 83 / 0;
        }
        else
        {
            value = this.name;
        }
        current += 27;
        flowCheck = current % 128;
        if (current % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }
    
    /**
     * Returns the name as a `String` only when it passes the `host_name` check. Otherwise it
     * throws an `IllegalStateException` with a message from `decodeString`.
     */
    public String getHostName()
    {
        int zero = 2 % 2;
        int step = flowCheck + 33;
        flowState = step % 128;
        if (step % 2 != 0 ? isCorrectType((short) 1, this.name) : isCorrectType(NameType.host_name, this.name))
        {
            String hostName = (String) this.name;
            int next = flowCheck + 41;
            flowState = next % 128;
            int parity = next % 2;
            return hostName;
        }
        char[] chars = {};
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] out = new Object[1];
        decodeString(chars, offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Encode this {@link ServerName} to a {@link OutputStream}.
     * 
     * @param output
     *            the {@link OutputStream} to encode to.
     */
    public void encode(OutputStream output) throws UnsupportedEncodingException, TlsFatalAlert, IOException
    {
        int zero = 2 % 2;
        int step = flowState + 51;
        flowCheck = step % 128;
        int parity = step % 2;

        // The type byte is written before the type is checked, so a `TlsFatalAlert` below can
        // follow one byte already written to `output`.
        TlsUtils.writeUint8(nameType, output);

        // Only `host_name` has an encoding here, and any other type stops with `internal_error`.
        if (nameType != NameType.host_name)
        {
            throw new TlsFatalAlert(AlertDescription.internal_error);
        }

        int next = flowState + 105;
        flowCheck = next % 128;
        byte[] nameBytes;
        if (next % 2 == 0)
        {
            String hostName = (String) this.name;
            char[] chars = {};
            int offset = View.resolveSizeAndState(0, 1, 1);
            Object[] out = new Object[1];
            decodeString(chars, offset, out);
            // The charset name comes from `decodeString`, and `getBytes` throws
            // `UnsupportedEncodingException` if that name is unknown.
            nameBytes = hostName.getBytes(((String) out[0]).intern());
            if (nameBytes.length > 0)
            {
                // `writeOpaque16` writes a two-byte length and then the bytes, the same layout
                // `parse` reads with `readOpaque16`.
                TlsUtils.writeOpaque16(nameBytes, output);
                return;
            }
        }
        else
        {
            String hostName = (String) this.name;
            char[] chars = {};
            int offset = View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(chars, offset, out);
            nameBytes = hostName.getBytes(((String) out[0]).intern());
            if (nameBytes.length > 0)
            {
                TlsUtils.writeOpaque16(nameBytes, output);
                return;
            }
        }
        // Reached only when the encoded name is empty, because an empty host name is not encoded.
        throw new TlsFatalAlert(AlertDescription.internal_error);
    }

    /**
     * Parse a {@link ServerName} from a {@link InputStream}.
     * 
     * @param input
     *            the {@link InputStream} to parse from.
     * @return a {@link ServerName} object.
     */
    public static ServerName parse(InputStream input) throws UnsupportedEncodingException, TlsFatalAlert, IOException
    {
        int zero = 2 % 2;
        int step = flowState + 67;
        flowCheck = step % 128;
        int parity = step % 2;

        // The one-byte name type comes first on the wire, matching `encode`.
        short name_type = TlsUtils.readUint8(input);
        if (name_type != NameType.host_name)
        {
            // Any type other than `host_name` is rejected before the name bytes are read.
            throw new TlsFatalAlert(AlertDescription.decode_error);
        }

        byte[] nameBytes = TlsUtils.readOpaque16(input);
        // An empty name is a decode error, which mirrors the empty-name check in `encode`.
        if (nameBytes.length <= 0)
        {
            throw new TlsFatalAlert(AlertDescription.decode_error);
        }

        char[] chars = {};
        long uptime = SystemClock.uptimeMillis();
        // The offset depends only on the sign of the uptime value.
        int offset = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(chars, offset, out);
        String charsetName = ((String) out[0]).intern();
        // The bytes are decoded with the charset name `decodeString` returned, the same way
        // `encode` obtains it.
        String name = new String(nameBytes, charsetName);
        // The constructor checks the type and name again before the object is returned.
        ServerName serverName = new ServerName(name_type, name);

        int next = flowState + 27;
        flowCheck = next % 128;
        int parity2 = next % 2;
        return serverName;
    }

	/**
	 * For `host_name`, returns whether the name is a `String`, which is false for null. For every
	 * other type it does not return false but throws an `IllegalArgumentException` with a message
	 * from `decodeString`.
	 */
	protected static boolean isCorrectType(short nameType, Object name) {
		try {
			int zero = 2 % 2;
			int current = flowState;
			int step = current + 81;
			flowCheck = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (nameType == NameType.host_name) {
				current += 15;
				flowCheck = current % 128;
				if (current % 2 == 0) {
					boolean isString = name instanceof String;
					throw null;
				}
				return name instanceof String;
			}
			char[] chars = {};
			int offset = ViewConfiguration.getScrollBarSize() >> 8;
			Object[] out = new Object[1];
			decodeString(chars, offset, out);
			String message = ((String) out[0]).intern();
			int next = flowState + 103;
			flowCheck = next % 128;
			int parity = next % 2;
			try {
				if (parity == 0) {
					Object[] args = new Object[1];
					args[1] = message;
					throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
							.newInstance(args);
				}
				Object[] args = {message};
				throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
			} catch (Throwable e) {
				// Reflective failures are unwrapped to their cause. A directly built
				// `IllegalArgumentException` is rethrown unchanged.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
	
	/*
	 * Decodes an obfuscated string into obj[0]; the helper methods are looked up by
	 * numeric id and cached in ReflectionCache.
	 */
	private static void decodeString(char[] chars, int i, Object[] obj) {
		// `permuteChars` turns the input into a working array whose first four characters act as a
		// seed. From index 4 on, each character is replaced by a helper's result, computed from
		// the current character XORed with the character at `index % 4`, the index minus four and
		// `keyLong`.
		try {
			int zero = 2 % 2;
			CharPermuter permuter = new CharPermuter();

			char[] dummyTag = CharPermuter.permuteChars(keyLong ^ 0x47351cb05eac36feL, chars, i);

			permuter.endIndex = 4;
			// `endIndex` is not incremented in this method. The loop relies on the helper that
			// receives the permuter to advance it.
			while (permuter.endIndex < dummyTag.length) {
				int step = decodeCheck + 51;
				decodeState = step % 128;
				int parity = step % 2;

				permuter.startIndex = permuter.endIndex - 4;
				int position = permuter.endIndex;
				long mixed = dummyTag[permuter.endIndex] ^ dummyTag[permuter.endIndex % 4];
				long start = permuter.startIndex;
				long key = keyLong;
				char decoded;
				try {
					Object[] args = new Object[3];
					args[2] = key;
					args[1] = start;
					args[0] = mixed;
					// The helper is looked up by id in `ReflectionCache`, loaded and stored on
					// first use, and reused after that.
					Object method = ReflectionCache.methods.get(457956036);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0), (char) (54145 - TextUtils.indexOf("", "")),
								android.os.Process.getGidForName("") + 12))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methods.put(457956036, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Each position is overwritten in place, so `dummyTag` holds decoded characters
				// from index 4 up to the current position.
				dummyTag[position] = decoded;
				try {
					// The same permuter is passed as both arguments, and this call is the only
					// place the loop position can change.
					Object[] args = {permuter, permuter};
					Object method = ReflectionCache.methods.get(-40014884);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) (Color.green(0) + 54145),
								11 - ExpandableListView.getPackedPositionType(0L)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-40014884, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				int next = decodeState + 83;
				decodeCheck = next % 128;
				int parity2 = next % 2;
			}

			// The four seed characters are dropped, so the result is four characters shorter than
			// the working array.
			String decodedString = new String(dummyTag, 4, dummyTag.length - 4);
			int step = decodeState + 119;
			decodeCheck = step % 128;
			if (step % 2 == 0) {
				int crash = 22 / 0;
				obj[0] = decodedString;
				return;
			}
			obj[0] = decodedString;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Rethrows any `Throwable` unchanged while the compiler treats it as unchecked, so
	 * `decodeString` and `isCorrectType` need no throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
