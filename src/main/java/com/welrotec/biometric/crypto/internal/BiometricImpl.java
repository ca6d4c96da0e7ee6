package com.welrotec.biometric.crypto.internal;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.sun.jna.Pointer;
import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBConfig_SetAndroidDeviceModelSecureChannel;
import com.welrotec.biometric.core.sc.GBConfig_SetAndroidIdSecureChannel;
import com.welrotec.biometric.core.sc.GBConfig_SetAndroidRandomCallbackSecureChannel;
import com.welrotec.biometric.crypto.Biometric;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * The initialized library: made once by Biometric.tryInitialize, it tells the native side the
 * device's Android id and model and gives it a source of random bytes.
 */
public class BiometricImpl extends Biometric {
    private static final SecureRandom RANDOM = new SecureRandom();

    // Held for as long as the library is initialized, since the native side calls back into it.
    private static final GBConfig_SetAndroidRandomCallbackSecureChannel.randCbCallbackInterface.randCb_t RANDOM_CALLBACK =
            new GBConfig_SetAndroidRandomCallbackSecureChannel.randCbCallbackInterface.randCb_t() {
                @Override
                public int callback(Pointer p_ref, int length) {
                    byte[] bytes = new byte[length];
                    RANDOM.nextBytes(bytes);
                    p_ref.write(0L, bytes, 0, length);
                    return 0;
                }
            };

    /**
     * Config.build has made storageDir before this runs.
     */
    public BiometricImpl(Context context, File storageDir, int androidVersion) {
        GBConfig_SetAndroidIdSecureChannel androidId = new GBConfig_SetAndroidIdSecureChannel();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        androidId.setAndroidIdString(id == null ? "" : id);
        check(androidId.invoke());

        GBConfig_SetAndroidDeviceModelSecureChannel deviceModel = new GBConfig_SetAndroidDeviceModelSecureChannel();
        deviceModel.setDeviceModelString(Build.MODEL == null ? "" : Build.MODEL);
        try {
            check(deviceModel.invoke());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        GBConfig_SetAndroidRandomCallbackSecureChannel random = new GBConfig_SetAndroidRandomCallbackSecureChannel();
        random.setRandCbCallbackValue(RANDOM_CALLBACK);
        check(random.invoke());
    }

    private static void check(int result) {
        if (result != CErrorCode.GB_ERROR_NONE.getErrorCode()) {
            throw new RuntimeException("biometric library configuration failed: " + result);
        }
    }
}
