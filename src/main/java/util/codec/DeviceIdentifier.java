package util.codec;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;

/**
 * The device's identifier (Settings.Secure.ANDROID_ID) as bytes: SecureStore binds its device
 * key to it when the credential chain names no source of its own. Empty when there is none.
 */
final class DeviceIdentifier implements ByteSource {
    private static final DeviceIdentifier INSTANCE = new DeviceIdentifier();

    private DeviceIdentifier() {
    }

    static DeviceIdentifier getInstance() {
        return INSTANCE;
    }

    @Override
    public byte[] bytes() {
        ContextHolder.getInstance();
        Context context = ContextHolder.getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? new byte[0] : id.getBytes(StandardCharsets.UTF_8);
    }
}
