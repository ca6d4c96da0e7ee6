/*
 * Implements Marker4 and exposes a shared, immutable, empty list of classes.
 */
package util.codec;

import java.util.Collections;
import java.util.List;

public final class NoClassProvider implements Marker4 {
    public static List<Class<?>> emptyClasses() { return Collections.emptyList(); }
}
