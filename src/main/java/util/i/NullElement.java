/*
 * The shared JSON null; the private constructor keeps INSTANCE the only one made.
 */
package util.i;

/** The JSON null. */
public final class NullElement extends TreeElement {
    public static final NullElement INSTANCE = new NullElement();

    private NullElement() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NullElement;
    }

    @Override
    public int hashCode() {
        // Hashes the class, matching the type-based equals above.
        return NullElement.class.hashCode();
    }
}
