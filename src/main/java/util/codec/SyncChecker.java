package util.codec;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

/**
 * Sends the topic operations queued in the store, one at a time and in order. An operation is
 * "S!topic" to subscribe or "U!topic" to unsubscribe.
 */
public final class SyncChecker {
    private final Storage storage;

    public SyncChecker(Storage storage) {
        this.storage = storage;
    }

    public final boolean hasPendingWork() {
        return storage.peekOperation() != null;
    }

    /**
     * Sends every queued operation. False when one failed with an IOException (it stays queued, for
     * a later try); true once the queue is empty.
     */
    public final boolean sync(FirebaseInstanceId instance) {
        while (true) {
            String operation;
            synchronized (this) {
                operation = storage.peekOperation();
                if (operation == null) {
                    return true;
                }
            }
            if (!send(instance, operation)) {
                return false;
            }
            synchronized (this) {
                storage.removeOperation(operation);
            }
        }
    }

    private static boolean send(FirebaseInstanceId instance, String operation) {
        String[] parts = operation.split("!", 2);
        if (parts.length == 2) {
            try {
                if ("S".equals(parts[0])) {
                    instance.b(parts[1]);
                } else if ("U".equals(parts[0])) {
                    instance.a(parts[1]);
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // The instance rethrows its IOException undeclared.
                if (e instanceof IOException) {
                    return false;
                }
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
