/*
 * Combines the Resolver and ResumeHandler2 contracts into one type without new members.
 */
package util.codec;

public interface Bridge<R> extends Resolver<R>, ResumeHandler2 {}
