package util.codec;

/**
 * The JSON types that a schema's type keyword names, and UNION for a list of them. Each prints
 * as its name in the schema language.
 */
public enum RuleType {
    OBJECT("object"),
    ARRAY("array"),
    STRING("string"),
    NUMBER("number"),
    INTEGER("integer"),
    BOOLEAN("boolean"),
    NULL("null"),
    ANY("any"),
    UNION("union");

    private final String name;

    RuleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
