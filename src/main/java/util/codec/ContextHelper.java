package util.codec;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context look-ups of the app (permissions, colours, device-protected storage), handed on to
 * AndroidX ContextCompat.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        return ContextCompat.isDeviceProtectedStorage(context);
    }

    // args[0] is the context; the result is its device-protected storage context.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return ContextCompat.createDeviceProtectedStorageContext((Context) args[0]);
    }
}
