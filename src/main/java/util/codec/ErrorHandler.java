/*
 * Receives reset, warning and failure notices; failures carry title, message and success flag.
 */
package util.codec;

public interface ErrorHandler {
    void onReset();
    void onWarning(String message);
    void onFailure(String title, String message, boolean isSuccess);
}
