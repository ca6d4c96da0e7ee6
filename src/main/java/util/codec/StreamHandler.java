/*
 * Contract for opening an input stream for a URI, which may fail with IOException.
 */
package util.codec;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public interface StreamHandler {
   InputStream openStream2(URI uri) throws IOException;
}
