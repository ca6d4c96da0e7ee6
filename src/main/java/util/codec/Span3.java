/*
 * Builds an integer progression whose last field is the final value the step really reaches, so
 * iteration can stop exactly on it. A zero step is rejected.
 */
package util.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Integer progression from {@code first} towards an end value by {@code step} (like kotlin's
 * IntProgression); {@code last} is the last value actually reached.
 */
public class Span3 implements Iterable<Integer> {
    public static final Bounds BOUNDS = new Bounds();

    public final int first;
    public final int last;
    public final int step;

    public Span3(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.step = step;
        this.last = lastElement(start, endInclusive, step);
    }

    /**
     * For step 3, start 1 and end 9, mod(9,3)=0 and mod(1,3)=1, so mod(-1,3)=2 and last=7. A start
     * already past end returns end itself, which makes isEmpty true.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        // For step -3, start 10 and end 1, mod(1-1,3)=0, so last=1 and the values are 10, 7, 4, 1.
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted into 0..b-1, for
     * example mod(-1,3)=2.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator() {
            private boolean hasNext = !isEmpty();
            private int next = first;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public int nextIndex() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                int value = next;
                // Stopping on value == last, rather than stepping past it, means next never goes
                // beyond last and cannot overflow near the int limits.
                if (value == last) {
                    hasNext = false;
                } else {
                    next += step;
                }
                return value;
            }
        };
    }

    /** Companion of Span3. */
    public static final class Bounds {
        Bounds() {
        }
    }
}
