/*
 * Contract for objects that can return a text description of themselves.
 */
package util.vrk;

public interface Describable {

    String describe();

}
