package util.codec;

/** Loop state of SafeContinuation's hidden-string decoder: the position in its input. */
final class DecodeBuffer {
    int count;
}
