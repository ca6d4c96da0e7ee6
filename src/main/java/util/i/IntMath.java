/*
 * Static integer helpers for division, remainder, stepping an index back with wrap-around, and
 * flattening a two-dimensional coordinate into one index.
 */
package util.i;

public final class IntMath {
   public static int divide(int dividend, int divisor) {
      // Integer division truncates toward zero, so -7 / 2 gives -3; a zero divisor throws
      // ArithmeticException.
      return dividend / divisor;
   }

   public static int remainder(int dividend, int divisor) {
      return dividend % divisor;
   }

   /**
    * Moves one place back and wraps: index 0 with width 4 gives (0 + 3) % 4 = 3, index 2 gives 1.
    */
   public static int wrapBack(int index, int width) {
      return (index + width - 1) % width;
   }

   public static int flatIndex(int x, int y, int width) {
      // Row-major order: x = 2, y = 1, width 5 gives 11.
      return x * width + y;
   }
}
