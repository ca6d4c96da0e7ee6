package util.codec;

public interface ByteSource2 {

    byte nextByte();
}
