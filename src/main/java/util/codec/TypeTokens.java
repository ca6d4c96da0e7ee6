package util.codec;

/**
 * Holder for base classes of Class-backed type tokens; it has no members of its own.
 */
public final class TypeTokens {

    /**
     * Base class for type token implementations which represent a type using a {@link Class} object.
     */
    public abstract static class ClassToken<T> extends TypeToken2<T> {
        protected final Class<?> rawType;

        protected ClassToken(Class<?> rawType) {
            // Stored as given without a null check; getRawType returns this same reference.
            this.rawType = rawType;
        }

        @Override
        public final Class<?> getRawType() {
            return rawType;
        }

        @Override
        public boolean isEquivalent(TypeToken2<?> that) {
            // True only for the same concrete token class and the identical raw Class object. A
            // null argument throws NullPointerException.
            return that.getClass() == this.getClass() && that.getRawType() == this.rawType;
        }
    }

    /**
     * Represents an object type.
     */
    public abstract static class ObjectToken extends TypeToken2<Object> {

    }

    /**
     * Represents a raw {@link Class} type.
     */
    public abstract static class RawClassToken extends ClassToken<Object> {
        public RawClassToken(Class<?> rawType) {
            super(rawType);
        }
    }
}
