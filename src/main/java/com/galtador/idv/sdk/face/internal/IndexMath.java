/*
 * Integer helpers for row-major and cyclic indexing. divide and remainder keep Java truncation and
 * throw ArithmeticException on a zero divisor.
 */
package com.galtador.idv.sdk.face.internal;

public final class IndexMath {

    public static int divide(int a, int b) {
        return a / b;
    }

    public static int remainder(int a, int b) {
        return a % b;
    }

    // Cyclically decrement
    public static int previousIndex(int idx, int length) {
        // For idx 0 and length 5, (0+5-1)%5 gives 4, which wraps to the last slot.
        return (idx + length - 1) % length;
    }

    public static int toIndex(int r, int c, int cols) {
        return r * cols + c;
    }
}
