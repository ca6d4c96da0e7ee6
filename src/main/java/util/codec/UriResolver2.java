/*
 * The resolver map is copied at construction, so later changes to the caller's map do not reach
 * this resolver. A resolver is picked by the text before the first colon of the reference, and
 * every resolve hands the whole reference to it.
 */
package util.codec;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a schema address with the resolver registered for its scheme.
 */
public final class UriResolver2 implements UriResolver {
    private final Map<String, UriResolver> resolvers;

    public UriResolver2(Map<String, UriResolver> resolvers) {
        if (resolvers == null) {
            throw new IllegalArgumentException();
        }
        this.resolvers = new HashMap<>(resolvers);
    }

    private UriResolver resolverFor(String scheme) {
        UriResolver resolver = resolvers.get(scheme);
        if (resolver == null) {
            // An unregistered scheme is an error, with the scheme as the message.
            throw new IllegalArgumentException(scheme);
        }
        return resolver;
    }

    private static String schemeOf(String reference) {
        int colon = reference.indexOf(':');
        // No colon gives the empty scheme: "a/b.json" gives "", "x:a/b.json" gives "x".
        return colon < 0 ? "" : reference.substring(0, colon);
    }

    @Override
    public URI resolve(String reference) {
        return resolverFor(schemeOf(reference)).resolve(reference);
    }

    @Override
    public URI resolve(URI base, String reference) {
        String scheme = schemeOf(reference);
        // A relative or unregistered reference falls back to the base's scheme; for example,
        // "b.json" against "x:/a/a.json" goes to the resolver for "x".
        if (scheme.isEmpty() || !resolvers.containsKey(scheme)) {
            scheme = base.getScheme();
        }
        return resolverFor(scheme).resolve(base, reference);
    }
}
