package util.codec;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

/**
 * The temporary files the font loaders read fonts from; androidx.core's TypefaceCompatUtil does
 * the work.
 */
final class FontFiles {
    private FontFiles() {
    }

    /** A new empty file in the cache folder of the context args[0], or null; the ints are not read. */
    static Object createFile(Object[] args, int key, int check, int extra) {
        return TypefaceCompatUtil.getTempFile((Context) args[0]);
    }

    static boolean writeStream(File file, InputStream stream) {
        return TypefaceCompatUtil.copyToFile(file, stream);
    }

    static boolean writeResourceFile(File file, Resources resources, int resourceId) {
        return TypefaceCompatUtil.copyToFile(file, resources, resourceId);
    }

    static void closeQuietly(Closeable closeable) {
        TypefaceCompatUtil.closeQuietly(closeable);
    }
}
