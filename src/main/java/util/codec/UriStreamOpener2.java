/*
 * The URI's scheme-specific part is taken as a resource name and opened with this class's loader.
 */
package util.codec;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Set;

/**
 * Opens a schema whose address names a resource of the class path.
 */
public final class UriStreamOpener2 implements StreamHandler {
    public static final Set<String> names = UriFactory.KNOWN_NAMES;

    @Override
    public InputStream openStream2(URI uri) throws IOException {
        String path = uri.getSchemeSpecificPart();
        // Resource names for ClassLoader have no leading slash, so "x:/s/a.json" opens "s/a.json".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        ClassLoader loader = UriStreamOpener2.class.getClassLoader();
        InputStream stream = loader == null ? null : loader.getResourceAsStream(path);
        // A missing resource, or no class loader, fails with the whole URI in the message.
        if (stream == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return stream;
    }
}
