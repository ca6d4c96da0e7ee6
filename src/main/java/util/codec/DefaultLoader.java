/*
 * Shares one stateless factory whose create call passes the container straight to
 * ConsentProvider.createFor and returns whatever that builds.
 */
package util.codec;

/**
 * Stateless singleton factory; resolution is delegated to {@link ConsentProvider}.
 */
final class DefaultLoader implements ComponentFactory {

    private static final DefaultLoader INSTANCE = new DefaultLoader();

    /**
     * Private, so getInstance is the only way to reach the single instance.
     */
    private DefaultLoader() {
    }

    @Override
    public final Object create(final ComponentContainer container) {
        return ConsentProvider.createFor(container);
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }
}
