package util.codec;

/**
 * Marker for the values a point multiplier precomputes and keeps with a point.
 */
public interface Precomputed {
}
