/*
 * Declares native hooks that return an Android Context or take one with an AssetManager.
 */
package util.codec;

import android.content.Context;
import android.content.res.AssetManager;

final class ContextBridge {
   static native Context a();

   static native void a(Context context, AssetManager assets);
}
