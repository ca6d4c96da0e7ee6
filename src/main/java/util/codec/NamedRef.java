/*
 * Exception that passes a request and name to its base class and also keeps an owner handler.
 */
package util.codec;

public final class NamedRef extends FormatException2 {
    private Handler3 owner;

    public NamedRef(Request2 request, Handler3 owner, String name) {
        super(request, name);
        this.owner = owner;
    }
}
