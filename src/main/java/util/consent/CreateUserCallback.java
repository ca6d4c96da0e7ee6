package util.consent;

/** Binds a value to a consent request and creates one from a create request. */
public abstract class CreateUserCallback {

    /** Writes value, which may be null, to the request. */
    public abstract void bind(ConsentRequest consentRequest, Object value);

    /** Reads one value from the request; null when the request holds none. */
    public abstract Object create(CreateRequest createRequest);
}
