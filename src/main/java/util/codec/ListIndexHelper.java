/*
 * Gives a list's last valid index, size minus one, so -1 when empty.
 */
package util.codec;

public final class ListIndexHelper
        extends MapsBase {

    public static <T> int getLastIndex(java.util.List<T> list) {
        return list.size() - 1;
    }
}
