package util.consent;

/** The request a consent value is bound to. */
public interface ConsentRequest {

    /** Records that no value is given. */
    void getUserConsent();
}
