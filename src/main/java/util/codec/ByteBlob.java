package util.codec;

public interface ByteBlob extends ByteSink {
    ByteBlob copy();

    @Override
    byte[] toByteArray();

    @Override
    String toString();
}
