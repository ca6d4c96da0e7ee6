package util.i;

/** A JSON value held in memory. */
public abstract class TreeElement {

    /** Whether this is the JSON null. */
    public boolean cancelCreation() {
        return this instanceof NullElement;
    }

    /** Whether this is a string, a number or a boolean. */
    public boolean getUserConsent() {
        return this instanceof ValueNode;
    }

    /** This string, number or boolean; ClassCastException for other values. */
    public ValueNode setFaceConfiguration() {
        return (ValueNode) this;
    }

    /** Whether this is an array. */
    public boolean createUser() {
        return this instanceof IdProofExt;
    }

    /** This array; ClassCastException for other values. */
    public IdProofExt setEndPoint() {
        return (IdProofExt) this;
    }

    /** Whether this is an object. */
    public boolean getVersion() {
        return this instanceof ObjectElement;
    }

    /** This object; ClassCastException for other values. */
    public ObjectElement getAsMap() {
        return (ObjectElement) this;
    }
}
