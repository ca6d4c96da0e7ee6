package util.codec;

/**
 * 原始输出接口。
 */
public interface RawProducer extends Producer2 {}
