/*
 * Adds no members; inherits every static helper of CollectionHelpers and is extended by MapsBase.
 */
package util.codec;

class ValuesBase
        extends CollectionHelpers
{
    public ValuesBase() {}
}
