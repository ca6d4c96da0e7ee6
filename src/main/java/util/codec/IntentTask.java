package util.codec;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Processes one intent on the service's executor, then completes the intent's task, whether the
 * processing succeeded or threw.
 */
final class IntentTask implements Runnable {
    private final IntentTaskService service;
    private final Intent intent;
    private final TaskCompletionSource<Void> completion;

    IntentTask(IntentTaskService service, Intent intent, TaskCompletionSource<Void> completion) {
        this.service = service;
        this.intent = intent;
        this.completion = completion;
    }

    @Override
    public final void run() {
        try {
            service.handleIntent(intent);
        } finally {
            completion.setResult(null);
        }
    }
}
