package util.codec;

import java.lang.reflect.AnnotatedElement;

/** A member of a resolved type that a value can be read from or set to. */
public abstract class Result5 {
    public abstract AnnotatedElement getAnnotatedElement();

    public abstract String getName();

    public abstract ChainEvent getOwner();

    public abstract Class<?> getType();

    public abstract void setValue(Object instance, Object argument);
}
