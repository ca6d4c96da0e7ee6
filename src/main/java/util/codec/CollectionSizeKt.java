/*
 * Returns the iterable's size when it is a Collection, and otherwise the caller's default i, after
 * rejecting a null iterable.
 */
package util.codec;

import java.util.Collection;

public class CollectionSizeKt extends ListUtilsKt {

  public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int i) {
    Preconditions2.checkParameterNotNull(iterable, "");
    return iterable instanceof Collection ? ((Collection) iterable).size() : i;
  }

}
