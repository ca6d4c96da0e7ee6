package util.codec;

// 抽象的字节提供者
public interface ByteSource {
    // 提供字节数据
    byte[] bytes();
}
