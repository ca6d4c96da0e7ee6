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
}
