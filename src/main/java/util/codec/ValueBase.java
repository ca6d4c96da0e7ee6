/*
 * Declares an abstract base type that has no fields or methods.
 */
package util.codec;

public abstract class ValueBase {

}
