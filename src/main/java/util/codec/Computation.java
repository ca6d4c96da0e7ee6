package util.codec;

/**
 * 计算结果对象。
 *
 * @param <V> 计算得到的值类型
 */
public interface Computation<V> extends Invocable<V> {}
