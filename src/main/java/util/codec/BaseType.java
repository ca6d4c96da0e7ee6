package util.codec;

/** Type information writer that names types through a NameResolver, bound to one scope. */
public abstract class BaseType extends Callback6 {
    protected final NameResolver nameResolver;
    protected final Options3 scope;

    protected BaseType(NameResolver nameResolver, Options3 scope) {
        this.nameResolver = nameResolver;
        this.scope = scope;
    }

    /** Where the type id is written. */
    public abstract Kinds.Kind getKind();

    /** This writer bound to the given scope. */
    public abstract Callback6 bindScope(Options3 scope);

    /** Wraps the value in an object whose one name is the value's type id. */
    @Override
    public Scope open(Handle2 out, Scope id) {
        id.id = writeId(out, id.value);
        return id;
    }

    @Override
    public void close(Handle2 out, Scope id) {
        out.endObject();
    }

    @Override
    public TypeMarker writePrefix(Handle2 out, TypeMarker marker) {
        marker.id = writeId(out, marker.value);
        return marker;
    }

    @Override
    public void writeSuffix(Handle2 out, TypeMarker marker) {
        out.endObject();
    }

    private String writeId(Handle2 out, Object value) {
        String id = nameResolver.describeValue(value);
        out.beginObject(value);
        out.writeName(id);
        return id;
    }
}
