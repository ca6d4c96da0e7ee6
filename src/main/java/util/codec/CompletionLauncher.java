/*
 * Listens for a Play services Task to finish and then passes the stored Intent to
 * IntentTaskService.completeIntent, ignoring the task's result or failure.
 */
package util.codec;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class CompletionLauncher implements OnCompleteListener {
    private final Intent intent;
    private final IntentTaskService target;

    @Override
    public final void onComplete(Task task) {
        target.completeIntent(intent);
    }

    CompletionLauncher(IntentTaskService target, Intent result) {
        this.target = target;
        this.intent = result;
    }
}
