/*
 * An empty link in the class chain between SetsBase and CollectionHelpers.
 */
package util.codec;

class ArraysBase
        extends SetsBase
{
    public ArraysBase() {}
}
