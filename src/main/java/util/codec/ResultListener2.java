/*
 * Callback that reports a boolean state for an Endpoint.
 */
package util.codec;

public interface ResultListener2 {
    void onChanged(Endpoint endpoint, boolean state);
}
