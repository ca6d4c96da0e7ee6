package util.i;

import java.lang.reflect.Type;

/** Turns JSON trees into values of a type. */
public interface customStep<T> {
    T deserialize(TreeElement json, Type type);
}
