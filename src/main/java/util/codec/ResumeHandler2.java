/*
 * Declares a single callback taking a NativeHandle and an integer result code.
 */
package util.codec;

public interface ResumeHandler2 {

    void dispatchResult(NativeHandle<?> future, int resultCode);
}
