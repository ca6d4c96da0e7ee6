/*
 * A class with only a public no-argument constructor and no state.
 */
package util.codec;

public class EmptyHolder
{
    public EmptyHolder() {}
}
