/*
 * Runs a listener callback once after a delay on a java.util.Timer thread. The caller can cancel
 * the pending run, or fire it at once on the calling thread instead. Each schedule call replaces
 * the tracked task, so cancel and startScheduled act only on the most recent one.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import java.util.Timer;
import java.util.TimerTask;

public class IntervalTimer {

    private Timer timer;
    private TimerTask timerTask;
    private OnTimerEventListener listener;

    public IntervalTimer() {
        this.timer = new Timer();
    }

    public void setOnTimerEventListener(OnTimerEventListener listener) {
        this.listener = listener;
    }

    public boolean cancel() {
        if (this.timerTask != null) {
            return timerTask.cancel();
        }
        return false;
    }

    public void schedule(long delay) {
        this.timerTask = new TimerTask() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onTimeUp();
                }
            }
        };

        this.timer.schedule(timerTask, delay);
    }

    public boolean startScheduled() {
        // TimerTask.cancel returns false if the task already ran or was cancelled, so the early
        // event fires at most once per scheduled task.
        if (!this.cancel()) {
            return false;
        }

        // Fire the pending event right away instead of waiting for the timer
        if (this.listener != null) {
            listener.onTimeUp();
        }

        return true;
    }

    public interface OnTimerEventListener {

        public void onTimeUp();
    }
}
