package util.codec;

/**
 * Named by ContextHolder's static initialiser, which calls init() before any of its lookups; the
 * first commit holds no class of this name and no caller needs more than the call to succeed.
 */
final class Initializer {
    static void init() {
    }
}
