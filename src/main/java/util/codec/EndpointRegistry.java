package util.codec;

import java.util.List;

/**
 * The stored ranges of the endpoints (RecordDao keeps them in its database).
 */
public interface EndpointRegistry {
    void remove(NamedRange namedRange);

    NamedRange find(Endpoint endpoint);

    void register(String host, int port);

    void close(String host);

    NamedRange open(String host, int port);

    List<String> list();

    void unregister(Endpoint endpoint);
}
