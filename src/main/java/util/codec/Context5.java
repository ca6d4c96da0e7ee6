package util.codec;

/** The name of a member, as written in the input. */
public class Context5 {
    private final String name;

    public Context5(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
