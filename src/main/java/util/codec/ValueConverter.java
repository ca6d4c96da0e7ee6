/*
 * Abstract converter exposing a name, a kind, a NameResolver and a raw type, with resolve, read,
 * write and evaluate hooks that take a Request2 and a Context4; withScope yields a converter tied
 * to an Options3 scope. The static convertValue reads the request's current token and returns its
 * scalar only when the requested type can accept it.
 */
package util.codec;

public abstract class ValueConverter {

    public abstract String getName();

    public abstract ValueConverter withScope(Options3 scope);
    public abstract Kinds.Kind getKind();
    public abstract NameResolver getNameResolver();
    public abstract Object resolveValue(Request2 context, Context4 reference);
    public abstract Object readValue(Request2 context, Context4 view);
    public abstract Object writeValue(Request2 context, Context4 view);
    public abstract Object evaluate(Request2 context, Context4 reference);

    public abstract Class<?> getRawType();

    /// Returns the request's current scalar value when the given type can hold it,
    /// otherwise null.
    public static Object convertValue(Request2 context, Class<?> asType) {
        Handler3 event = context.currentToken();
        // With no current token there is nothing to convert.
        if (event == null) {
            return null;
        }

        switch (event) {
            case STRING_VALUE: {
                // isAssignableFrom asks whether asType can hold the value, so String, CharSequence
                // or Object match; a primitive such as int.class never accepts the boxed Integer
                // and gets null.
                if (asType.isAssignableFrom(String.class)) {
                    return context.getText();
                }
                break;
            }
            case INT_VALUE: {
                if (asType.isAssignableFrom(Integer.class)) {
                    return context.getIntValue();
                }
                break;
            }
            case DOUBLE_VALUE: {
                if (asType.isAssignableFrom(Double.class)) {
                    return context.getDoubleValue();
                }
                break;
            }
            case TRUE_VALUE: {
                if (asType.isAssignableFrom(Boolean.class)) {
                    return Boolean.TRUE;
                }
                break;
            }
            case FALSE_VALUE: {
                if (asType.isAssignableFrom(Boolean.class)) {
                    return Boolean.FALSE;
                }
                break;
            }
        }

        // Reached for any other token, or when asType cannot hold the token's value.
        return null;
    }
}
