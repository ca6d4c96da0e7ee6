package util.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the component registrars an app declares: each is an application meta-data entry whose key
 * is the registrar package's name, a colon and the registrar's class name, and whose value is the
 * registrar interface's name.
 */
public final class ComponentLoader {
    private static final String TAG = "ComponentLoader";
    private final Context context;

    private ComponentLoader(Context context) {
        this.context = context;
    }

    public static ComponentLoader forContext(Context context) {
        return new ComponentLoader(context);
    }

    /** A new instance of every declared registrar that can be loaded. */
    public List<ComponentRegistrar> getRegistrars() {
        List<ComponentRegistrar> registrars = new ArrayList<>();
        Bundle metaData = readMetaData();
        if (metaData == null) {
            return registrars;
        }
        String prefix = ComponentRegistrar.class.getPackage().getName() + ":";
        String marker = ComponentRegistrar.class.getName();
        for (String key : metaData.keySet()) {
            if (!key.startsWith(prefix) || !marker.equals(metaData.get(key))) {
                continue;
            }
            String className = key.substring(prefix.length());
            try {
                Class<?> type = Class.forName(className);
                if (!ComponentRegistrar.class.isAssignableFrom(type)) {
                    Log.w(TAG, className + " is not a " + marker);
                    continue;
                }
                registrars.add((ComponentRegistrar) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "Could not load " + className, e);
            }
        }
        return registrars;
    }

    private Bundle readMetaData() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
