package util.codec;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.List;

/**
 * The app's StringDecoderFactory: work requests go to androidx.work's WorkManager for the
 * application; register sets it up with the process named in the settings.
 */
final class Descriptor extends StringDecoderFactory {
    private static Descriptor instance;

    private final WorkManager workManager;

    private Descriptor(WorkManager workManager) {
        this.workManager = workManager;
    }

    static synchronized StringDecoderFactory getInstance(Context context) {
        if (instance == null) {
            instance = new Descriptor(WorkManager.getInstance(context.getApplicationContext()));
        }
        return instance;
    }

    public static void register(Context context, Listener2 settings) {
        androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
        if (settings.name != null && !settings.name.isEmpty()) {
            builder.setDefaultProcessName(settings.name);
        }
        WorkManager.initialize(context, builder.build());
    }

    @Override
    public StringDecoder createDecoder(List<? extends Item> requests) {
        workManager.enqueue(requests);
        return StringDecoder.INSTANCE;
    }
}
