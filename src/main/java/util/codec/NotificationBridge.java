/*
 * Routes each incoming Intent by its action. A stop action calls onStopRequest, while start and
 * notify actions read the notification, id and service type from extras and forward them; any
 * other action is ignored. The first notification forwarded goes to startForegroundCompat and
 * later ones go to notifyCompat, whichever of the two actions they carry. release cancels the
 * foreground notification and detaches the callback, so intents do nothing until setCallback is
 * called again.
 */
package util.codec;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the intents sent to ForegroundService into calls on its Callback2: the first notification
 * starts the foreground state, later ones are posted, a stop request ends the service.
 */
public final class NotificationBridge {
    public static final String ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND";
    public static final String ACTION_NOTIFY = "ACTION_NOTIFY";
    public static final String ACTION_STOP_FOREGROUND = "ACTION_STOP_FOREGROUND";
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String KEY_FOREGROUND_SERVICE_TYPE = "KEY_FOREGROUND_SERVICE_TYPE";

    private Callback2 callback;
    /**
     * Stays -1 until the first notification is forwarded; release sets it back to -1.
     */
    private int foregroundId = -1;

    /**
     * The context is accepted but not kept.
     */
    public NotificationBridge(Context context) {
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        // With no callback set, intents are dropped, not queued.
        if (callback == null || action == null) {
            return;
        }
        if (ACTION_STOP_FOREGROUND.equals(action)) {
            callback.onStopRequest();
            return;
        }
        if (!ACTION_START_FOREGROUND.equals(action) && !ACTION_NOTIFY.equals(action)) {
            return;
        }
        // Missing id and type extras read as 0.
        int id = intent.getIntExtra(KEY_NOTIFICATION_ID, 0);
        int type = intent.getIntExtra(KEY_FOREGROUND_SERVICE_TYPE, 0);
        Notification notification = intent.getParcelableExtra(KEY_NOTIFICATION);
        // Without a notification nothing is forwarded, and foregroundId keeps its value.
        if (notification == null) {
            return;
        }
        // Chosen by state, not by action; e.g. a NOTIFY intent with id 5 followed by a START
        // intent with id 7 starts the foreground with id 5 and only posts id 7.
        if (foregroundId == -1) {
            foregroundId = id;
            callback.startForegroundCompat(id, type, notification);
        } else {
            callback.notifyCompat(id, notification);
        }
    }

    public void release() {
        if (callback != null && foregroundId != -1) {
            callback.onNotificationCancel(foregroundId);
        }
        foregroundId = -1;
        callback = null;
    }

    /**
     * The service side of the bridge.
     */
    public interface Callback2 {
        void startForegroundCompat(int id, int type, Notification notification);

        void notifyCompat(int id, Notification notification);

        void onNotificationCancel(int id);

        void onStopRequest();
    }
}
