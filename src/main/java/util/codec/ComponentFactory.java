package util.codec;

/**
 * Builds a component's instance from the other components of its container.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
