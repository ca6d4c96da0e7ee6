/*
 * IOException subtype that carries only a message.
 */
package util.i;

import java.io.IOException;

public final class CipherIOException extends IOException {
	public CipherIOException(String cause) {
		super(cause);
	}
}
