package util.codec;

import android.content.Context;

/**
 * Holds the application context that the face SDK core reads (licence files, settings) once
 * FaceIdFactoryFacade has handed it in.
 */
public final class ReflectBridge {
    private static Context context;

    private ReflectBridge() {
    }

    public static synchronized void initContext(Context applicationContext) {
        SecureCodec.checkAllNotNull(applicationContext);
        context = applicationContext;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("context not initialized");
        }
        return context;
    }
}
