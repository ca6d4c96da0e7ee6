package util.codec;

import java.io.EOFException;

/**
 * A byte buffer in the shape the callers use: a public size field and a static writeByte
 * dispatch. The bytes are held in okio's Buffer; size follows it after every call.
 */
public final class Buffer2 {
    private final okio.Buffer buffer = new okio.Buffer();
    public long size;

    /** Handles writeByte(int). args holds the Buffer2 and the byte value; the int parameters are not read. */
    public static Object writeByteDispatch(Object[] args, int key, int check, int value) {
        return ((Buffer2) args[0]).writeByte(((Number) args[1]).intValue());
    }

    public Buffer2 writeByte(int b) {
        buffer.writeByte(b);
        size = buffer.size();
        return this;
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
        size = buffer.size();
        return this;
    }

    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        } finally {
            size = buffer.size();
        }
    }

    public int read(byte[] sink, int offset, int byteCount) {
        int read = buffer.read(sink, offset, byteCount);
        size = buffer.size();
        return read;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
