/*
 * A singleton ComponentFactory whose create method takes the FirebaseInstanceId instance from the
 * given container and wraps it in a new Registrar.b.
 */
package util.codec;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class InstanceIdComponentFactory implements ComponentFactory {
    public static final ComponentFactory instance = new InstanceIdComponentFactory();

    private InstanceIdComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new Registrar.b(container.get(FirebaseInstanceId.class));
    }
}
