/*
 * Adds no members; places CollectionSizeKt beneath SetsBase in the inheritance chain.
 */
package util.codec;

class ListsBase
        extends CollectionSizeKt
{
    public ListsBase() {}
}
