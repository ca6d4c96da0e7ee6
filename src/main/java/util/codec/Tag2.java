/*
 * Declares an empty interface in util.codec with no members.
 */
package util.codec;

public interface Tag2
{
}
