/*
 * Listener that takes method names one at a time through add, plus reset.
 */
package util.codec;

public interface StateListener {

    void add(String methodName);

    void reset();
}
