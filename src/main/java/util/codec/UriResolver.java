/*
 * Turns a reference string into a URI, either on its own or against a base URI.
 */
package util.codec;

import java.net.URI;

public interface UriResolver {
   URI resolve(String reference);

   URI resolve(URI base, String reference);
}
