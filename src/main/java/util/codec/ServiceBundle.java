package util.codec;

import android.content.Context;

/**
 * The device state trackers the constraint rules of RuleSet listen to: charging, battery not
 * low, storage not low and the network.
 */
public final class ServiceBundle {
    /** Whether the device is charging. */
    public final ValueSource3<Boolean> firstFlag;
    /** Whether the battery is not low. */
    public final PowerStateReceiver helper;
    /** Whether the storage is not low. */
    public final ValueSource3<Boolean> secondFlag;
    /** The state of the active network. */
    public final ValueSource3<FlagSet> settingsProvider;

    public ServiceBundle(Context context, TaskExecutor executor) {
        Preconditions2.checkNotNullParameter(context, "");
        Preconditions2.checkNotNullParameter(executor, "");
        Context appContext = context.getApplicationContext();
        this.firstFlag = new StatusReceiver(appContext, executor);
        this.helper = new PowerStateReceiver(appContext, executor);
        this.secondFlag = new IntentMonitor(appContext, executor);
        this.settingsProvider = NetworkMonitor2.create(appContext, executor);
    }
}
