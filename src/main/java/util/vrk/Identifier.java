package util.vrk;

/** A named marker object: equal only to itself, shown by its name. */
public final class Identifier {
    private final String name;

    public Identifier(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
