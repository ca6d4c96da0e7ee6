/*
 * Declares two static native methods named a, each taking a library-name string: one also takes a
 * long, and the other returns one.
 */
package util.codec;

final class NativeLib2 {

	static native void a(String lib, long value);

	static native long a(String lib);
}
