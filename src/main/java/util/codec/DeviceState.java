package util.codec;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Whether the user's credential-protected storage is open, which it is not before the first
 * unlock after boot.
 */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean isReady(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isUserUnlocked();
    }
}
