/*
 * Caches the first result of a wrapped Producer and returns it on every later call. Double-checked
 * locking on volatile fields ensures the provider runs at most once, even under concurrent calls.
 */
package util.codec;

public final class Lazy<T> implements Producer<T> {

    /**
     * A private sentinel rather than null, so a null result is cached as well.
     */
    private static final Object UNSET = new Object();

    private volatile Object value;
    private volatile Producer<T> provider;

    public Lazy(Producer<T> provider) {
        this.value = UNSET;
        this.provider = provider;
    }

    @Override
    public T produce() {
        Object value = this.value;
        if (value == UNSET) {
            synchronized (this) {
                value = this.value;
                if (value == UNSET) {
                    this.value = value = this.provider.produce();
                    // Dropping the provider releases whatever it holds once the value exists.
                    this.provider = null;
                }
            }
        }
        return (T) value;
    }

}
