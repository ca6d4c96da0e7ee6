/*
 * Completion listener with a no-argument signal and an overload carrying a response string.
 */
package util.codec;

public interface Callback2 {
    void onComplete();
    void onComplete(String response);
}
