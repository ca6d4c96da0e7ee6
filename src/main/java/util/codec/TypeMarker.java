package util.codec;

/** The type id of one value and the token it starts with, from writePrefix to writeSuffix. */
public final class TypeMarker {
    public final Object value;
    public final Handler3 token;
    /** The id written by writePrefix; null until then. */
    public String id;

    public TypeMarker(Object value, Handler3 token) {
        this.value = value;
        this.token = token;
    }
}
