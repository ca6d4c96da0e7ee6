/*
 * Declares a buffered output sink that is also a NIO writable channel. Every write method returns
 * the sink itself so calls can be chained, and buffer() exposes the underlying Buffer2.
 */
package util.codec;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink2, WritableByteChannel {
    Buffer2 buffer();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeDecimalInt(int value);

    BufferedSink writeHexLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String text);
}
