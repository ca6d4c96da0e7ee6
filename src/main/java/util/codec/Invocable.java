package util.codec;

/**
 * 统一的调用接口。
 *
 * @param <R> 返回值类型
 */
public interface Invocable<R> {

  /**
   * 执行调用。
   *
   * @param args 调用参数
   * @return 调用结果
   */
  R call(Object... args);
}
