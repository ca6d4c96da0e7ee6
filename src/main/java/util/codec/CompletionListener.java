/*
 * Forwards a Task's completion to a TimeoutGuard: onComplete calls finish on the guard given at
 * construction, whether the task succeeded, failed or was cancelled.
 */
package util.codec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class CompletionListener implements OnCompleteListener {
    private final TimeoutGuard owner;

    CompletionListener(TimeoutGuard owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        this.owner.finish();
    }
}
