/*
 * Type whose kind is always SCOPED and which carries an Options3 scope; rebinding returns itself
 * when the scope is the same object, otherwise a fresh copy with the same NameResolver.
 */
package util.codec;

public class ScopedType extends BaseType {

    public ScopedType(NameResolver nameResolver, Options3 options) {
        super(nameResolver, options);
    }

    public ScopedType withScope(Options3 options) {
        if (scope == options) {
            return this;
        } else {
            return new ScopedType(nameResolver, options);
        }
    }

    @Override
    public Kinds.Kind getKind() {
        return Kinds.Kind.SCOPED;
    }

    @Override
    public Callback6 bindScope(Options3 environment) {
        return this.withScope(environment);
    }

}
