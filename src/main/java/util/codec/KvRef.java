package util.codec;

/**
 * A value carried across the native boundary as one 64-bit handle. NativeArray writes
 * getHandle into each 8-byte slot and rebuilds elements through their public long constructor.
 */
public interface KvRef {
    long getHandle();
}
