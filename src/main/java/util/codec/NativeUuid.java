/*
 * Sixteen-byte native buffer holding a UUID. The most significant 64 bits sit at offset 0 and the
 * least significant 64 bits at offset 8, and load reads back exactly what store writes.
 */
package util.codec;

import java.util.UUID;

public final class NativeUuid extends NativeBuffer<UUID> {
    
    @Override
    public final UUID load() {
        long hi = getLong(0L);
        long low = getLong(8L);
        return new UUID(hi, low);
    }
    
    @Override
    public final void store(UUID id) {
        setLong(0L, id.getMostSignificantBits());
        setLong(8L, id.getLeastSignificantBits());
    }
    
    /**
     * Constructs a {@link NativeUuid}.
     */
    public NativeUuid() {
        super(16L);
    }
    
}
