package util.codec;

/**
 * 产生器接口。
 *
 * @param <T> 输出类型
 */
public interface Producer2<T> extends Invocable<T>, Provider3<T> { }
