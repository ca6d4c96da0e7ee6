/*
 * Contract for registering tokens and resolving a name to a Long id.
 */
package util.codec;

public interface TokenStore {
    void  register  (Token token);
    Long lookupId(String name);
}
