package util.codec;

/**
 * Mutable holder of MessengerConnection2's string decoder: the position, the character read and
 * the rotation. Fields start at zero.
 */
final class GenericField {
    int bottom;
    int left;
    int scrim;
}
