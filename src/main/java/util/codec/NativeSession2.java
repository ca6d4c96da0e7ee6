/*
 * Mutable holder of a width, height, pixel format and frame-rate range. sendFlag and sendCode set
 * the width and height, and selfReference and initOwner read them back. writeRecord and
 * fetchRecord replace and return the range object itself. clone and equals treat all five numbers
 * as the value.
 */
package util.codec;

/**
 * One camera preview config: size, pixel format and frame-rate range. CameraSettings fills it in
 * and ResourceHandle.format sets its pixel format.
 */
public final class NativeSession2 implements Cloneable {
    private int width;
    private int height;
    /**
     * Package-visible, with no setter here, so code in this package writes it directly.
     */
    int format;
    private NativeRange fps = new NativeRange();

    public final void sendFlag(int width) {
        this.width = width;
    }

    public final void sendCode(int height) {
        this.height = height;
    }

    public final int selfReference() {
        return width;
    }

    public final int initOwner() {
        return height;
    }

    /** The value whose pixel format ResourceHandle.format sets. */
    public final NativeSession2 describe() {
        return this;
    }

    public final void writeRecord(NativeRange range) {
        this.fps = range;
    }

    public final NativeRange fetchRecord() {
        return fps;
    }

    @Override
    public final NativeSession2 clone() throws CloneNotSupportedException {
        NativeSession2 copy = (NativeSession2) super.clone();
        // A new NativeRange keeps the copy's range apart from the original's, since super.clone
        // alone would leave both pointing at one range object.
        copy.fps = new NativeRange(fps.start, fps.end);
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NativeSession2)) {
            return false;
        }
        NativeSession2 o = (NativeSession2) other;
        return width == o.width && height == o.height && format == o.format
                && fps.start == o.fps.start && fps.end == o.fps.end;
    }

    @Override
    public final int hashCode() {
        // fps.end is left out of the hash; this still agrees with equals, because objects that are
        // equal share the same start.
        return ((width * 31 + height) * 31 + format) * 31 + fps.start;
    }
}
