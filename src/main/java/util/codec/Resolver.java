package util.codec;

public interface Resolver<R> {
    DispatchContext target();
    boolean matches(Object tag, Object target);
}
