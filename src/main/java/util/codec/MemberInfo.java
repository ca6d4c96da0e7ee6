package util.codec;

/**
 * A member that a property name comes from, such as a getter: its name and its type, as
 * StringDecoder26's naming rules read them.
 */
public abstract class MemberInfo extends Result5 {
    protected MemberInfo(TypeResolver3 resolver, Request4 annotations) {
        super(resolver, annotations);
    }
}
