/*
 * Empty base class that MathUtil extends, adding only a public no-argument constructor.
 */
package util.codec;

/**
 * 数学工具包的基础类。
 */
class Base {

  public Base() {
    super();
  }
}
