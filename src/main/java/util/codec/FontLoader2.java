package util.codec;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Fonts from a downloadable-fonts provider; androidx.core's FontsContractCompat does the request.
 */
public final class FontLoader2 {
    private FontLoader2() {
    }

    /** One font a provider returned: its uri, index in a collection, weight and style. */
    public static class FontInfo extends FontsContractCompat.FontInfo {
        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            super(uri, ttcIndex, weight, italic, resultCode);
        }
    }

    /** Told of the typeface a request gave (onTypefaceRetrieved) or why it failed. */
    public abstract static class FontCallback extends FontsContractCompat.FontRequestCallback {
        public abstract void onRequestFailed(int reason);

        @Override
        public final void onTypefaceRequestFailed(int reason) {
            onRequestFailed(reason);
        }
    }

    /**
     * Requests a font; when blocking, waits up to timeout milliseconds (-1: no limit) and returns
     * it, else returns null and tells the callback on handler's thread.
     */
    public static Typeface loadFont(Context context, FontRequest request, int style, boolean blocking,
            int timeout, Handler handler, FontCallback callback) {
        return FontsContractCompat.requestFont(context, request, style, blocking, timeout, handler, callback);
    }
}
