package util.codec;

/**
 * Base of the character helpers (CharEquality). The helpers the code calls are CharEquality's own.
 */
class CharUtils {
    CharUtils() {
    }
}
