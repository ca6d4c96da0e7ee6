/*
 * Opens an input stream for a URI by converting it to a URL through UrlResolver.
 */
package util.codec;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Collections;

public final class UriStreamOpener implements StreamHandler {
    static {
        Collections.unmodifiableSet(UrlResolver.schemes);
    }

    @Override
    public final InputStream openStream2(URI uri) throws IOException {
        // The returned stream is open, so the caller must close it.
        return UrlResolver.toUrl(uri).openStream();
    }
}
