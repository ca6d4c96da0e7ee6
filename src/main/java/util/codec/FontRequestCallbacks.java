package util.codec;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

/**
 * Callbacks of a font load; androidx.core's ResourcesCompat.FontCallback posts them.
 */
public final class FontRequestCallbacks {
    private FontRequestCallbacks() {
    }

    /** Told of the loaded typeface or of the reason it failed. */
    public abstract static class Callback extends ResourcesCompat.FontCallback {
        public abstract void onTypefaceLoaded(Typeface typeface);

        public abstract void onRequestFailed(int reason);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onTypefaceLoaded(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onRequestFailed(reason);
        }

        /** Calls onTypefaceLoaded on handler's thread (the main thread for null). */
        public final void onFontReady(Typeface typeface, Handler handler) {
            callbackSuccessAsync(typeface, handler);
        }

        /** Calls onRequestFailed on handler's thread (the main thread for null). */
        public final void onFontFailed(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }

        /** The handler given, or one on the main thread for null. */
        public static Handler wrapHandler(Handler handler) {
            return getHandler(handler);
        }
    }
}
