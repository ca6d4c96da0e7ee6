package util.codec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The app's signing certificate as bytes: SecureStore binds its context key to it when the
 * credential chain names no KeyProvider. load reads it from the app's context; readBytes hands
 * out a copy (the caller wipes it), empty when it could not be read.
 */
final class ContextBytes {
    private static byte[] bytes = new byte[0];

    private ContextBytes() {
    }

    static synchronized void load() {
        ContextHolder.getInstance();
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                bytes = signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // The app's own package is always there; nothing is read otherwise.
        }
    }

    static synchronized byte[] readBytes() {
        return bytes.clone();
    }
}
