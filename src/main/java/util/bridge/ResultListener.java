package util.bridge;

/**
 * Receives the outcome of a delegated identity-proofing call: the decoded response, or the
 * error's code, title and message.
 */
public interface ResultListener<Resp> {
    void onSuccess(Resp response);

    void onFailure(int code, String title, String message);
}
