package util.consent;

/** The request a value is created from. */
public interface CreateRequest {

    /** The status of the request, without consuming it. */
    UserStatus createUser();

    /** Consumes a request that holds no value. */
    void setPublicKey();
}
