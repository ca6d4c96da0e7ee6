package util.codec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

/**
 * What the instance id needs to know of the app and the device: the sender id, the app's version
 * and whether the device holds the instance-id service.
 */
public final class SettingsStore {
    /** The package that holds the instance-id service on a device. */
    static final String SERVICE_PACKAGE = "com.google.android.gms";

    private final Context context;
    private String appVersion;
    private int status;

    public SettingsStore(Context context) {
        this.context = context;
    }

    /**
     * The project number: the second field of an application id of the form
     * "1:NUMBER:android:HASH", or null for any other form.
     */
    public static String getSenderId(FirebaseApp app) {
        String applicationId = app.getOptions().getApplicationId();
        if (applicationId == null || !applicationId.startsWith("1:")) {
            return null;
        }
        String[] parts = applicationId.split(":");
        if (parts.length < 2 || parts[1].isEmpty()) {
            return null;
        }
        return parts[1];
    }

    /** The app's version code as text, read once. */
    public final synchronized String getAppVersion() {
        if (appVersion == null) {
            PackageInfo info = getPackageInfo(context.getPackageName());
            if (info != null) {
                appVersion = Integer.toString(info.versionCode);
            }
        }
        return appVersion;
    }

    /** 0 when the device has no instance-id service, 1 when it has one. */
    public final synchronized int getStatus() {
        if (status == 0) {
            status = getPackageInfo(SERVICE_PACKAGE) != null ? 1 : 0;
        }
        return status;
    }

    private PackageInfo getPackageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
