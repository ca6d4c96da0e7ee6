/*
 * Orientation listener that copies each known device angle into its CameraSettings owner's
 * orientation field. An angle of -1 marks an unknown orientation and leaves the stored value
 * unchanged.
 */
package util.codec;

import android.content.Context;
import android.view.OrientationEventListener;

final class OrientationTracker extends OrientationEventListener {
    private CameraSettings owner;

    OrientationTracker(CameraSettings settings, Context context) {
        // 3 is the sensor rate passed to OrientationEventListener.
        super(context, 3);
        this.owner = settings;
    }

    @Override
    public final void onOrientationChanged(int mOrientation) {
        if (mOrientation == -1) {
            int orientation = this.owner.orientation;
            return;
        }
        this.owner.orientation = mOrientation;
    }
}
