package util.codec;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

/** A member of a resolved type that a value can be read from or set to. */
public abstract class Result5 {
    protected final TypeResolver3 resolver;

    protected final Request4 annotations;

    protected Result5(TypeResolver3 resolver, Request4 annotations) {
        this.resolver = resolver;
        this.annotations = annotations;
    }

    public abstract AnnotatedElement getAnnotatedElement();

    public abstract String getName();

    public abstract ChainEvent getOwner();

    public abstract Class<?> getType();

    public abstract void setValue(Object instance, Object argument);

    public abstract Object getValue(Object instance);

    /** This member with the given annotations as fallback. */
    public abstract Result5 bind(Request4 annotations);

    public abstract Class<?> getRawType();

    public abstract Member getMember();

    /** The declaring type's name and the member's name, as Type#name. */
    public String getDescription() {
        return getType().getName() + "#" + getName();
    }
}
