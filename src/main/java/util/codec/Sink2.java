package util.codec;

import java.io.Closeable;
import java.io.Flushable;

/** Receives a stream of bytes from a Buffer2. */
public interface Sink2 extends Closeable, Flushable {
    void write(Buffer2 source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
