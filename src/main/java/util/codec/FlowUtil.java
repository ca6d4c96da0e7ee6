/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package util.codec;

public final class FlowUtil {
}
