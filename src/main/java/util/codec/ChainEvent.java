/*
 * Subclasses supply the resolved type's parts, while the final helpers all derive from getRawType,
 * so a subclass changes their answers only through that one method. dispatch hands a failed
 * definition to the read's context instead of throwing here.
 */
package util.codec;

/** A resolved type: its raw class, its content and enclosing types and the values it carries. */
public abstract class ChainEvent {
    public abstract Class<?> getRawType();

    public abstract ChainEvent rawType();

    public abstract ChainEvent contentType();

    public abstract ChainEvent getSupertype(Class<?> type);

    public abstract ChainEvent resolveArg(Object arg);

    public abstract ChainEvent withEnclosing(Object value);

    public abstract Object getValue();

    public abstract Object getEnclosingValue();

    public abstract String typeName();

    public abstract StringBuilder appendTo(StringBuilder sb);

    public abstract boolean usesMarker();

    public abstract boolean isMarkerType();

    /**
     * rawClass, getType and getClassValue are three names for the same getRawType result.
     */
    public final Class<?> rawClass() {
        return getRawType();
    }

    public final Class<?> getType() {
        return getRawType();
    }

    public final Class<?> getClassValue() {
        return getRawType();
    }

    public final boolean hasRawType(Class<?> type) {
        return getRawType() == type;
    }

    public final boolean isSubtypeOf(Class<?> type) {
        // True when the raw class can be assigned to type; for example a raw ArrayList with type
        // List gives true, and List with ArrayList gives false.
        Class<?> raw = getRawType();
        return raw == type || type.isAssignableFrom(raw);
    }

    public final boolean isSupertypeOf(Class<?> type) {
        Class<?> raw = getRawType();
        // The reverse of isSubtypeOf: a raw List with type ArrayList gives true.
        return raw == type || raw.isAssignableFrom(type);
    }

    /** Reports this type as not to be built, through the read's context. */
    public final void dispatch(Context4 context, String message, Object... args) {
        // The message is built with String.format, so its placeholders must match args or the
        // formatting itself throws.
        context.reportBadDefinition(this, String.format(message, args));
    }
}
