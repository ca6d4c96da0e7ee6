/*
 * Adds no members; extends ValuesBase and is the superclass of ListIndexHelper.
 */
package util.codec;

class MapsBase
        extends ValuesBase
{
    public MapsBase() {}
}
