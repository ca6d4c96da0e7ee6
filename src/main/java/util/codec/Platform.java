package util.codec;

/** What the running platform is: its system properties. */
public final class Platform {
    private Platform() {
    }

    /** The system property name, or null when it is unset or cannot be read. */
    public static String getProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}
