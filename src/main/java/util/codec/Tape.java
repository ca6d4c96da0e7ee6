package util.codec;

/** Position and seed shared by the two passes of a string decoder. */
final class Tape {
    int seed;
    int pos;
}
