package com.google.firebase.iid;

import com.google.firebase.components.ComponentRegistrar;

import java.util.Arrays;
import java.util.List;

import util.codec.Element2;
import util.codec.EventBus;
import util.codec.InstanceIdComponentFactory;
import util.codec.InstanceIdRegistrar;

/**
 * Stand-in for the registrar of the Firebase instance-id library.
 * The instance id's components: FirebaseInstanceId, built when the default app starts, the
 * internal view of it (b), and the event bus it listens on for the data collection default.
 * The manifest names this registrar in the application's meta-data.
 */
public final class Registrar implements ComponentRegistrar {

    @Override
    public final List<Element2<?>> getComponents() {
        return Arrays.<Element2<?>>asList(
                Element2.create(FirebaseInstanceId.class, InstanceIdRegistrar.INSTANCE, true),
                Element2.create(b.class, InstanceIdComponentFactory.instance, false),
                Element2.create(EventBus.class, container -> new EventBus(), false));
    }

    /** The instance id as other libraries of the app see it. */
    public static final class b {
        private final FirebaseInstanceId instance;

        public b(FirebaseInstanceId instance) {
            this.instance = instance;
        }
    }
}
