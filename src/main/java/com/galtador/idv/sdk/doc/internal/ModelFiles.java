package com.galtador.idv.sdk.doc.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** The detection model's files on disk, and frames as the native side reads them. */
final class ModelFiles {
    private ModelFiles() {
    }

    /**
     * Copies the app's assets folder named like the model directory into it, unless the
     * directory is there already.
     */
    static void ensureModel(Context context, String modelDir) {
        File dir = new File(modelDir);
        if (dir.isDirectory()) {
            return;
        }
        try {
            copyAssets(context.getAssets(), dir.getName(), dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyAssets(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        if (!target.mkdirs() && !target.isDirectory()) {
            throw new IOException(target.getPath());
        }
        for (String name : names) {
            copyAssets(assets, path + "/" + name, new File(target, name));
        }
    }

    /** The bitmap's pixels, four bytes a pixel, the reverse of DocSdkBridge.toBitmap. */
    static byte[] toPixels(Bitmap frame) {
        Bitmap argb = frame.getConfig() == Bitmap.Config.ARGB_8888 ? frame : frame.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(argb.getByteCount());
        argb.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
