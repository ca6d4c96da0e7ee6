/*
 * Declares a generic contract for checking a target against two threads, reporting coded outcomes
 * as two strings, applying a result, verifying a target and resetting.
 */
package util.i;

public interface Inspector <R, P> {
   void check(P target, Thread first, Thread second) throws IllegalAccessException, NoSuchFieldException;
   void report(int code, String first, String second);
   void apply(R result);
   void verify(P target) throws IllegalAccessException, NoSuchFieldException;
   void reset();
}
