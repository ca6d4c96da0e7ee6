package util.codec;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receiver base whose subclasses may start their service while holding a wake lock.
 */
public abstract class BaseReceiver extends WakefulBroadcastReceiver {
}
