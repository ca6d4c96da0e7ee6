package util.codec;

/**
 * The char table and key that ReflectionStringHelper builds its strings from. Like the other
 * tables of this package it ships empty.
 */
final class CharTable {
    static char[] chars = {};
    static long baseKey;
}
