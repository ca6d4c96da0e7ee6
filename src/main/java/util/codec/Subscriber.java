/*
 * Declares a callback type whose one method receives a TypedHolder of T.
 */
package util.codec;

public interface Subscriber<T> {
    void subscribe(TypedHolder<T> observerMsg);
}
