/*
 * Builds a FirebaseInstanceId from the FirebaseApp, EventBus, HeartbeatController and
 * ConsentSource taken from the container. Because the constructor is private, the shared INSTANCE
 * is the only object.
 */
package util.codec;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdRegistrar implements ComponentFactory {
  public static final ComponentFactory INSTANCE = new InstanceIdRegistrar();

  @Override
  public final Object create(ComponentContainer container) {
    FirebaseApp app = container.get(FirebaseApp.class);
    EventBus eventBus = container.get(EventBus.class);
    HeartbeatController heartbeatController = container.get(HeartbeatController.class);
    return new FirebaseInstanceId(app, eventBus, heartbeatController, container.get(ConsentSource.class));
  }

  private InstanceIdRegistrar() {}
}
