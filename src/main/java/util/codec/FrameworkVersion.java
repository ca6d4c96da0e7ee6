package util.codec;

import kotlin.KotlinVersion;

/**
 * The version of the Kotlin standard library the app runs with, or null when there is none.
 */
public final class FrameworkVersion {
    private FrameworkVersion() {
    }

    public static String get() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
