/*
 * Abstract resolver that maps a class name and a Context4 to an object.
 */
package util.codec;

public abstract class Resolver2 {
    abstract public Object resolve(String className, Context4 activity);

    public static abstract class Fallback extends Resolver2 {
    }
}
