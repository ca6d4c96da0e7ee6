package util.codec;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receiver base that holds a wake lock for the service it starts until completeWakefulIntent.
 */
public abstract class WakefulReceiverBase extends WakefulBroadcastReceiver {
}
