/*
 * Single-method interface whose IdProof() produces a value of type T.
 */
package util.i;

public interface verificationFailed<T> {
   T IdProof();
}
