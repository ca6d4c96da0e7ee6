/*
 * Declares one static native method that takes an int and a long and returns a String.
 */
package util.codec;

final class NativeStrings {
    static native String a(int index, long ref);
}
