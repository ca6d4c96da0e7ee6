/*
 * Declares a buffered input source that is also a NIO readable channel, offering typed reads in
 * big- and little-endian forms, charset and line decoding, lookahead through require, indexOf and
 * rangeEquals, skipping, and an InputStream view.
 */
package util.codec;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends StreamSource, ReadableByteChannel {
    Buffer2 buffer();

    InputStream inputStream();

    long indexOf(byte b);

    boolean rangeEquals(long offset, ByteString byteString);

    byte readByte();

    byte[] readByteArray();

    byte[] readByteArray(long byteCount);

    ByteString readByteString(long byteCount);

    long readAll(Sink2 sink);

    int readInt();

    int readIntLe();

    long readLong();

    short readShort();

    short readShortLe();

    String readString(Charset charset);

    void readFully(byte[] sink);

    boolean exhausted();

    String readUtf8(long byteCount);

    String readUtf8Line();

    void require(long byteCount);

    void skip(long byteCount);
}
