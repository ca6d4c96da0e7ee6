package util.codec;

/**
 * 值接口。
 *
 * @param <V> 值类型
 */
public interface Lazy3<V> extends Computation<V>, util.codec.Supplier<V>
{
  /**
   * 供应器。
   *
   * @param <V> 值类型
   */
  interface Supplier<V> extends Producer2<V>, util.codec.Supplier<V> { }

  /**
   * 转换为供应器。
   *
   * @return 供应器
   */
  Supplier<V> toSupplier();

  /**
   * 取得值。
   *
   * @return 值
   */
  V value();
}
