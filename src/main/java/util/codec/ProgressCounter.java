package util.codec;

/**
 * State of a string decoder: the position reached and the seed it runs with.
 */
public final class ProgressCounter {
    public int first;
    public int second;
}
