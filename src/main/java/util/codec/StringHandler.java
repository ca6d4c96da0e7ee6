/*
 * Lets an implementation write the value chosen by index to a ValueWriter.
 */
package util.codec;

public interface StringHandler {
    void handle(ValueWriter writer, int index);
}
