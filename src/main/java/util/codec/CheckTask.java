/*
 * Posts a status-bar notification with a message's title and body, but only while this app's
 * process is not in the foreground. execute first asks isInForeground, which finds this process
 * among the running app processes by pid and reads its importance. When the app is in the
 * foreground, execute returns false and posts nothing. On API 26 and later the notification goes
 * through a channel that is created on each call before the builder is made. The executor passed
 * in is kept but not read here.
 */
package util.codec;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Shows a notification message while the app is in the background; in the foreground the
 * message is left to the app.
 */
final class CheckTask {
    /**
     * Serves as both the channel id and its user-visible name on API 26 and later.
     */
    private static final String CHANNEL = "push";
    private final Context context;
    private final SecureBundleReader message;
    private final ExecutorService executor;

    CheckTask(Context context, SecureBundleReader message, ExecutorService executor) {
        this.context = context;
        this.message = message;
        this.executor = executor;
    }

    /** @return true when the notification was shown */
    boolean execute() {
        // In the foreground nothing is posted and the caller gets false.
        if (isInForeground()) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Before API 26 channels do not exist, so the builder takes no channel id. From API 26 on,
        // a notification must name a channel, and creating one whose id already exists does not
        // make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // The small icon is the app's own launcher icon. Auto-cancel removes the notification once
        // the user taps it.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setAutoCancel(true);
        // Every message is posted under id 0, so a new one replaces the one still showing rather
        // than stacking beside it.
        manager.notify(0, builder.build());
        return true;
    }

    private boolean isInForeground() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null. That case, like a process missing from the list,
        // counts as background, so the notification is shown.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    // Only IMPORTANCE_FOREGROUND counts as foreground. A visible but not focused
                    // process, with a different importance, is treated as background.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
