/*
 * Declares no methods, so any class can implement it as a plain marker type.
 */
package util.codec;

public interface ListenerHandle {
}
