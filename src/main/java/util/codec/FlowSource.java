/*
 * A Flow type that FlowChannel combines with FlowEmitter; it adds no members.
 */
package util.codec;

public interface FlowSource<T> extends Flow<T> {
}
