package util.codec;

/** What the running platform is: its system properties, operating system and word size. */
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

    public static boolean isWindows() {
        return com.sun.jna.Platform.isWindows();
    }

    public static boolean is64Bit() {
        return com.sun.jna.Platform.is64Bit();
    }
}
