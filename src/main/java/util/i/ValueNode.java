package util.i;

/** A JSON string, number or boolean held in memory. */
public final class ValueNode extends TreeElement {
    private final Object value;

    /** value is a Boolean, a Number or a String. */
    public ValueNode(Object value) {
        this.value = value;
    }

    /** Whether the value is a boolean. */
    public boolean setIdvLicense() {
        return value instanceof Boolean;
    }

    /** The value as a boolean; a string is parsed. */
    public boolean init() {
        return setIdvLicense() ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(IdProof());
    }

    /** Whether the value is a number. */
    public boolean setPublicKey() {
        return value instanceof Number;
    }

    /** The value as a number; a string is read lazily as one. */
    public Number valueOf() {
        return value instanceof String ? new LazyNumber((String) value) : (Number) value;
    }

    /** The value as a string. */
    public String IdProof() {
        return value instanceof String ? (String) value : value.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ValueNode && ((ValueNode) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
