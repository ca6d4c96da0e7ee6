/*
 * Adds no members; sits between ListsBase and ArraysBase in the hierarchy.
 */
package util.codec;

class SetsBase
        extends ListsBase
{
    public SetsBase() {}
}
