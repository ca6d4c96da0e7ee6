/*
 * Declares two callbacks: execute with no arguments, and onMessage taking a string.
 */
package util.codec;

public interface StatusListener {

    void execute();

    void onMessage(String errorMessage);
}
