/*
 * Captures the arguments of one token fetch so that it can run later as a TokenProvider. When
 * fetchToken is called, it hands them to FirebaseInstanceId's static dispatch.
 */
package util.codec;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Fetches a new token for an instance id, sender id and scope, and stores it (selector 3).
 */
public final class RegisterTask implements TokenProvider {
    private final FirebaseInstanceId instance;
    private final String instanceId;
    private final String senderId;
    private final String scope;

    public RegisterTask(FirebaseInstanceId instance, String instanceId, String senderId, String scope) {
        this.instance = instance;
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Task<Named> fetchToken() {
        // The four fields go into a fresh array in constructor order, along with two fixed ints
        // and the identity hash of the instance. The untyped result is cast to Task<Named> without
        // a check.
        return (Task<Named>) FirebaseInstanceId.a(new Object[]{instance, instanceId, senderId, scope}, 1716973346,
                -1716973343, System.identityHashCode(instance));
    }
}
