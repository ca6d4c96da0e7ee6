/*
 * Connects the public capture API to the native library. Caller callbacks are wrapped into three
 * native callback holders, which the static initializer creates once; initSdk and startSdk
 * overwrite their lambdas, so only the latest caller receives events. Configurations go to native
 * form and results come back through NativeMapper. The model directory is always the app files
 * directory plus "doc_model", and ModelFiles.ensureModel runs before any native call that receives
 * that path. A random device id is kept in private SharedPreferences so native init sees the same
 * id across launches.
 */
package com.galtador.idv.sdk.doc.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.idv.sdk.doc.api.CaptureCallback;
import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.Configuration;
import com.galtador.idv.sdk.doc.jna.SDK.DeviceInfo;
import com.galtador.idv.sdk.doc.o.NativeMapper;
import com.galtador.idv.sdk.doc.jna.SDK.InitCallback;
import com.galtador.idv.sdk.doc.jna.SDK.NativeSdk;
import com.galtador.idv.sdk.doc.jna.SDK.OnProcessCallback;
import com.galtador.idv.sdk.doc.jna.SDK.OnSuccessCallback;
import com.galtador.idv.sdk.doc.o.TextureViewHolder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.UUID;

public final class DocSdkBridge {
    /**
     * Every write to either counter takes a non-negative sum modulo 128, so after the first update
     * both stay in 0..127.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static InitCallback nativeInitCallback;
    private static OnProcessCallback nativeProcessCallback;
    private static OnSuccessCallback nativeSuccessCallback;

    public static int initSdk(String licenseKey, TextureViewHolder<?> request, CaptureCallback.InitCallback callback) {
        // The lambda is installed before initNative so the holder already forwards to this caller
        // when native code reports the init outcome.
        nativeInitCallback.initCallback = (isInited, code) -> callback.onInit(isInited, code);
        final String modelBaseDir = request.context.getFilesDir().getPath() + File.separator;
        ModelFiles.ensureModel(request.context, modelBaseDir + "doc_model");
        final String modelDir = modelBaseDir + "doc_model";
        // The id comes from sessionId, so it is generated once and then reused from preferences.
        final DeviceInfo deviceInfo = new DeviceInfo(sessionId(request.context));
        final int status = NativeSdk.initNative(licenseKey, modelDir, deviceInfo, nativeInitCallback);
        secondaryCounter = (primaryCounter + (24 + 1)) % 128;
        return status;
    }

    public static int startSdk(Configuration configuration, CaptureCallback.StartCallback callback) {
        // Both lambdas convert each native result to the public CaptureResult before handing it to
        // the caller.
        nativeProcessCallback.onProcessCallback = result -> callback.onProcessedFrame(NativeMapper.fromNative(result));
        nativeSuccessCallback.onSuccessCallback = result -> callback.onSuccess(NativeMapper.fromNative(result));
        final int status = NativeSdk.startNative(NativeMapper.toNative(configuration), nativeProcessCallback, nativeSuccessCallback);
        primaryCounter = (secondaryCounter + (50 + 13)) % 128;
        return status;
    }

    public static int stopSdk() {
        primaryCounter = (secondaryCounter + (76 + 5)) % 128;
        if ((secondaryCounter + 81) % 2 == 0) {
            NativeSdk.stopNative();
            throw new NullPointerException();
        }
        final int status = NativeSdk.stopNative();
        secondaryCounter = (primaryCounter + (62 + 3)) % 128;
        if ((primaryCounter + 65) % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return status;
    }

    public static int finishSdk() {
        secondaryCounter = (primaryCounter + (76 + 15)) % 128;
        if ((primaryCounter + 91) % 2 != 0) {
            NativeSdk.finishNative();
            throw new NullPointerException();
        }
        return NativeSdk.finishNative();
    }

    public static void triggerCapture() {
        secondaryCounter = (primaryCounter + (16 + 79)) % 128;
        NativeSdk.triggerCaptureNative();
        if ((primaryCounter + 95) % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        secondaryCounter = (primaryCounter + (86 + 9)) % 128;
    }

    public static CaptureResult cropFrame(byte[] frame, CaptureResult.Quadrangle borders, Configuration config) {
        primaryCounter = (secondaryCounter + (50 + 13)) % 128;
        // Corners are flattened as x,y pairs clockwise from top-left (top-left, top-right,
        // bottom-right, bottom-left), giving eight doubles.
        final double[] quadrangle = {
                borders.topLeft.x, borders.topLeft.y,
                borders.topRight.x, borders.topRight.y,
                borders.bottomRight.x, borders.bottomRight.y,
                borders.bottomLeft.x, borders.bottomLeft.y
        };
        final com.galtador.idv.sdk.doc.jna.SDK.CaptureResult result = NativeSdk.cropFrameNative(
                frame, frame.length,
                quadrangle, NativeMapper.toNative(config)
        );
        // The native result is converted first, because it is not read again once
        // releaseCaptureResult has run.
        final CaptureResult converted = NativeMapper.fromNative(result);
        NativeSdk.releaseCaptureResult(result);
        secondaryCounter = (primaryCounter + (4 + 23)) % 128;
        if ((primaryCounter + (4 + 23)) % 2 != 0) {
            throw new NullPointerException();
        }
        return converted;
    }

    public static CaptureResult processFrame(Context context, String licenseKey, Configuration configuration, Bitmap frame) {
        final String modelBaseDir = context.getFilesDir().getPath() + File.separator;
        ModelFiles.ensureModel(context, modelBaseDir + "doc_model");
        // This path passes the license and model directory on every call, so it does not use the
        // callback holders that initSdk and startSdk fill.
        final com.galtador.idv.sdk.doc.jna.SDK.CaptureResult result = NativeSdk.processFrameNative(licenseKey,
                modelBaseDir + "doc_model",
                NativeMapper.toNative(configuration),
                ModelFiles.toPixels(frame),
                frame.getWidth(), frame.getHeight()
        );
        final CaptureResult converted = NativeMapper.fromNative(result);
        // With auto-read off, JNA does not read the structure back from native memory after
        // releaseCaptureResult frees it.
        result.setAutoRead(false);
        NativeSdk.releaseCaptureResult(result);
        secondaryCounter = (primaryCounter + (6 + 7)) % 128;
        return converted;
    }

    public static Bitmap toBitmap(int width, int height, byte[] pixels) {
        secondaryCounter = (primaryCounter + (8 + 9)) % 128;
        if ((primaryCounter + (8 + 9)) % 2 != 0) {
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
            throw new NullPointerException();
        }
        // pixels must hold at least width * height * 4 bytes laid out for ARGB_8888;
        // copyPixelsFromBuffer throws if the buffer is too small.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        primaryCounter = (secondaryCounter + (31 + 28)) % 128;
        return bitmap;
    }

    // Returns the stored device identifier, creating and saving a random one on first use.
    private static String sessionId(Context context) {
        // Locking on the class makes the read, generate and store steps a single unit, so two
        // first-time calls in this process cannot each create a different id.
        synchronized (DocSdkBridge.class) {
            secondaryCounter = (primaryCounter + (44 + 47)) % 128;
            // Both the preferences file name and the lookup key are built from the encoded table
            // through decode.
            final String file = decode(8 + TextUtils.indexOf("", ""), (char) (31041 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), -1 - TextUtils.lastIndexOf("", '0', 0)).intern();
            final SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            final String key = decode(8 - TextUtils.getOffsetBefore("", 0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 31040), Color.argb(0, 0, 0, 0)).intern();
            String id = prefs.getString(key, null);
            // A null value means no id has been stored yet.
            if (id == null) {
                primaryCounter = (secondaryCounter + (99 - 56)) % 128;
                id = UUID.randomUUID().toString();
                final SharedPreferences.Editor editor = prefs.edit();
                final int len = 7 - TextUtils.lastIndexOf("", '0', 0);
                final char c = (char) (31039 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L));
                final String key2 = decode(len, c, Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1).intern();
                editor.putString(key2, id);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the new id is returned without waiting for the write.
                editor.apply();
                secondaryCounter = (primaryCounter + (17 + 52)) % 128;
            }
            return id;
        }
    }

    // Decodes n characters of the encoded table starting at the given offset.
    private static String decode(int n, char c, int i) {
        char[] scratch = new char[n];
        for (int p = 0; p < n; p++) {
            primaryCounter = (secondaryCounter + (85 - 46)) % 128;
            // The cast keeps only the low 16 bits of the XOR. At p = 0 the key term is zero, so
            // the first character is just encodedChars[i] ^ c. i + n must not exceed the table
            // length of 8.
            scratch[p] = (char) (encodedChars[i + p] ^ ((long) p * decodeKey) ^ c);
            secondaryCounter = (primaryCounter + (37 + 40)) % 128;
        }
        return new String(scratch);
    }

    static {
        // initp runs first so the key and table are set before any call can reach decode.
        initp();
        nativeInitCallback = new InitCallback();
        nativeProcessCallback = new OnProcessCallback();
        nativeSuccessCallback = new OnSuccessCallback();
        secondaryCounter = (primaryCounter + 1) % 128;
    }

    static void initp() {
        decodeKey = 8903266126298929608L;
        encodedChars = new char[]{0x7909, 0xa0cc, 0xca86, 0xf447, 0x1e35, 0x39fd, 0x63b9, 0x8d7c};
    }

    /**
     * These declarations come after the static block but have no initializers, so the values initp
     * assigned are not reset.
     */
    private static long decodeKey;
    private static char[] encodedChars;
}
