package util.codec;

import java.io.Serializable;

/**
 * Two values held together; first and second are read through getFirst/getSecond, component1/2,
 * or the dispatch entry the callers use for the first value.
 */
public final class Pair2<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final A component1() {
        return first;
    }

    public final B component2() {
        return second;
    }

    // The callers reach the first value through this entry (args[0] is the pair).
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        return ((Pair2) args[0]).first;
    }

    public static Object dispatchFirst(Object[] args, int first, int second, int seed) {
        return ((Pair2) args[0]).first;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair2)) return false;
        Pair2 pair = (Pair2) other;
        return Preconditions2.areEqual(first, pair.first) && Preconditions2.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
