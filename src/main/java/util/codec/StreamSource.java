/*
 * Defines a closeable byte source that reads into a Buffer2 sink and exposes a Timeout.
 */
package util.codec;

import java.io.Closeable;

public interface StreamSource extends Closeable
{
    @Override
    void close();

    long read(Buffer2 sink, long byteCount);

    Timeout nextSegment();
}
