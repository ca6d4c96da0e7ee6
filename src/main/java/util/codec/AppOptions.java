package util.codec;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.StringResourceValueReader;

/**
 * The identifiers an app is set up with, read from its string resources.
 */
public final class AppOptions {
    private final String applicationId;

    private AppOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    /** The options in the app's resources, or null when it declares no application id. */
    public static AppOptions fromResource(Context context) {
        StringResourceValueReader reader = new StringResourceValueReader(context);
        String applicationId = reader.getString("google_app_id");
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        return new AppOptions(applicationId);
    }

    public String getApplicationId() {
        return applicationId;
    }
}
