package util.signature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Markers that ReflectDescriptors reads from classes at runtime. */
public final class Annotations {

    private Annotations() {
    }

    /** Marks the methods of a class that its descriptor names; the others are left out. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Error {
    }
}
