/*
 * Mutable holder that pairs an ECPoint with an array of precomputed points and an integer width,
 * all exposed through plain getters and setters.
 */
package util.codec;

/**
 * Implements a simple class for holding precomputation values.
 */
public final class Precomputation implements Precomputed {
    private ECPoint point = null;

    private ECPoint[] precomp = null;

    /**
     * Stays -1 until setWidth is called.
     */
    private int width = -1;

    public final ECPoint getPoint() {
        return point;
    }

    public final void setPoint(final ECPoint point) {
        this.point = point;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show through here.
     */
    public final ECPoint[] getPrecomp() {
        return precomp;
    }

    public final void setPrecomp(final ECPoint[] precomp) {
        this.precomp = precomp;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }
}
