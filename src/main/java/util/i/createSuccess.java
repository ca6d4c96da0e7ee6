package util.i;

import java.lang.reflect.Type;

/** Turns values of a type into JSON trees. */
public interface createSuccess<T> {
    TreeElement serialize(T value, Type type);
}
