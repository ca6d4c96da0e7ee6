package util.codec;

/** Loop state of SuspendFunctionImpl's hidden-string decoder: the index of the current char. */
final class IntDecoder {
    int i;
}
