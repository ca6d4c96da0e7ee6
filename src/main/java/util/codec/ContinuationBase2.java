package util.codec;

/**
 * A guard that a StateGuard's list holds as an entry; StringDecoder4 lists these when it
 * describes itself. As kotlinx.coroutines' JobNode: a completion handler on a job's list,
 * active while listed and never marked off (isEnabled false); resumeWithException and resume
 * run the handler with the cause.
 */
public abstract class ContinuationBase2 extends StateGuardBase {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public abstract void resumeWithException(Throwable cause);

    public abstract Object resume(Object value);
}
