package util.i;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A JSON array held in memory: its elements in order. */
public final class IdProofExt extends TreeElement implements Iterable<TreeElement> {
    private final List<TreeElement> elements = new ArrayList<TreeElement>();

    /** Appends element; null appends the JSON null. */
    public void values(TreeElement element) {
        elements.add(element == null ? NullElement.INSTANCE : element);
    }

    @Override
    public Iterator<TreeElement> iterator() {
        return elements.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof IdProofExt && ((IdProofExt) other).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
