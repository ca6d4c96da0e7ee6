package util.codec;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Listens for changes of the data collection default: once collection is on, a sync of the
 * instance id is checked for.
 */
public final class EventListener2 implements Subscriber<FlagHolder> {
    private final FirebaseInstanceId.b owner;

    public EventListener2(FirebaseInstanceId.b owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(TypedHolder<FlagHolder> event) {
        synchronized (owner) {
            if (owner.a()) {
                FirebaseInstanceId.b(FirebaseInstanceId.e());
            }
        }
    }
}
