/*
 * Adds no members of its own and only extends FlowSource<T>.
 */
package util.codec;

public interface ValueSource<T> extends FlowSource<T> {}
