/*
 * Exposes an enrollment target's bounds as an Android Rect, its EnrollResult and its EnrollFlag
 * set.
 */
package util.codec;

import android.graphics.Rect;

import java.util.EnumSet;

public interface EnrollTarget {
    Rect getBounds();

    EnrollResult getResult();

    EnumSet<EnrollFlag> getFlags();
}
