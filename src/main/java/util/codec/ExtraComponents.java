package util.codec;

/**
 * The component through which an app publishes the library versions it was given.
 */
public final class ExtraComponents {
    private ExtraComponents() {
    }

    public static Element2<Object> create() {
        return Element2.create(ExtraComponents.class, container -> new ExtraComponents(), false);
    }
}
