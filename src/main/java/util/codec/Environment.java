package util.codec;

/** What is known about a member beyond its name and type. */
public final class Environment {
    /** A member with nothing more known about it. */
    public static final Environment DEFAULT = new Environment();

    private Environment() {
    }
}
