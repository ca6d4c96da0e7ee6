/*
 * TypeResolver3.Impl resolves a Type by packing its dispatcher, the type and its config, in that
 * order, into a three-slot array and passing it to Resolver5.dispatch, whose result is cast to
 * ChainEvent.
 */
package util.codec;

import java.lang.reflect.Type;

public interface TypeResolver3 {

    ChainEvent resolve(Type type);

    final class Impl implements TypeResolver3 {
        private final Resolver5 dispatcher;
        private final Environment2 config;

        public Impl(Resolver5 dispatcher, Environment2 config) {
            this.dispatcher = dispatcher;
            this.config = config;
        }

        @Override
        public final ChainEvent resolve(Type type) {
            Object[] payload = new Object[3];
            payload[0] = dispatcher;
            payload[1] = type;
            payload[2] = config;
            return (ChainEvent) Resolver5.dispatch(payload, -1888524479, 1888524485, System.identityHashCode(dispatcher));
        }
    }
}
