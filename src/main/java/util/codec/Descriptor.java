package util.codec;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/**
 * The app's StringDecoderFactory: work requests go to androidx.work's WorkManager for the
 * application; register sets it up with the process named in the settings.
 */
public final class Descriptor extends StringDecoderFactory {
    private static Descriptor instance;

    private final WorkManager workManager;
    private TaskExecutor taskExecutor;
    private ServiceBundle trackers;

    private Descriptor(WorkManager workManager) {
        this.workManager = workManager;
    }

    static synchronized StringDecoderFactory getInstance(Context context) {
        if (instance == null) {
            instance = new Descriptor(WorkManager.getInstance(context.getApplicationContext()));
        }
        return instance;
    }

    public static Descriptor of(Context context) {
        return (Descriptor) getInstance(context);
    }

    /** The work library's database, which holds the work specs. */
    public WorkDatabase getWorkDatabase() {
        return ((WorkManagerImpl) workManager).getWorkDatabase();
    }

    /** The device state trackers of the application, shared by every constraint listener. */
    public synchronized ServiceBundle getTrackers() {
        if (trackers == null) {
            trackers = new ServiceBundle(((WorkManagerImpl) workManager).getApplicationContext(), getTaskExecutor());
        }
        return trackers;
    }

    /** Runs the work tasks on the work library's background executor. */
    synchronized TaskExecutor getTaskExecutor() {
        if (taskExecutor == null) {
            taskExecutor = new DefaultTaskExecutor(
                    ((WorkManagerImpl) workManager).getWorkTaskExecutor().getBackgroundExecutor());
        }
        return taskExecutor;
    }

    /** The task executor of the descriptor in args[0]. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return ((Descriptor) args[0]).getTaskExecutor();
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
