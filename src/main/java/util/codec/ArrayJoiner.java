package util.codec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Joins the elements of an array into one string, as ColumnLookup lists a cursor's columns.
 */
public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    /**
     * args: the array, separator, prefix, postfix, limit, truncation mark, element transform and a
     * mask whose bits 1, 2, 4, 8, 16 and 32 take the default for each of those six in turn.
     */
    public static Object join(Object[] args, int first, int second, int third) {
        int mask = (Integer) args[7];
        CharSequence separator = (mask & 1) != 0 ? ", " : (CharSequence) args[1];
        CharSequence prefix = (mask & 2) != 0 ? "" : (CharSequence) args[2];
        CharSequence postfix = (mask & 4) != 0 ? "" : (CharSequence) args[3];
        int limit = (mask & 8) != 0 ? -1 : (Integer) args[4];
        CharSequence truncated = (mask & 16) != 0 ? "..." : (CharSequence) args[5];
        Function1 transform = (mask & 32) != 0 ? null : (Function1) args[6];
        return ArraysKt.joinToString((Object[]) args[0], separator, prefix, postfix, limit, truncated, transform);
    }
}
