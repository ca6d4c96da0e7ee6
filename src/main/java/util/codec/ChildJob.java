package util.codec;

/**
 * A job's handle on one of its children: the parent job (getRoot), its release (checkState), and
 * whether a child's cancellation is taken up by the parent (childCancelled), as kotlinx.coroutines'
 * ChildHandle.
 */
public interface ChildJob {
    Task3 getRoot();

    void checkState();

    boolean childCancelled(Throwable cause);
}
