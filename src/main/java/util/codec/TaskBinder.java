package util.codec;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.tasks.Task;

/**
 * The binder an intent service hands to clients of its own process: each intent sent through it
 * is processed by the service, and the sender's guard is finished when that is done.
 */
public final class TaskBinder extends Binder {
    /** Processes one intent. */
    public interface IntentHandler {
        Task<Void> process(Intent intent);
    }

    private final IntentHandler handler;

    public TaskBinder(IntentHandler handler) {
        this.handler = handler;
    }

    final void send(TimeoutGuard guard) {
        if (Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        handler.process(guard.intent).addOnCompleteListener(Runnable::run, new CompletionListener(guard));
    }
}
