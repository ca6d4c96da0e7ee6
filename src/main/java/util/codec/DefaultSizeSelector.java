package util.codec;

import android.graphics.Rect;

/**
 * The selector RectComputer starts with: the preview is scaled to fit inside the target and
 * centred in it, and candidates that need little scaling and leave little of the target empty
 * score best.
 */
public final class DefaultSizeSelector extends SizeSelector {

    @Override
    protected float scoreCandidate(Dimensions candidate, Dimensions target) {
        if (candidate.width <= 0 || candidate.height <= 0) {
            return 0.0F;
        }
        Dimensions scaled = candidate.fitInside(target);
        float scale = (float) scaled.width / candidate.width;
        if (scale > 1.0F) {
            scale = (float) Math.pow(1.0F / scale, 1.1);
        }
        float fill = ((float) target.width / scaled.width) * ((float) target.height / scaled.height);
        return scale * (1.0F / fill / fill / fill);
    }

    @Override
    public Rect computeRect(Dimensions pic, Dimensions rect) {
        Dimensions scaled = pic.fitInside(rect);
        int dx = (scaled.width - rect.width) / 2;
        int dy = (scaled.height - rect.height) / 2;
        return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
    }
}
