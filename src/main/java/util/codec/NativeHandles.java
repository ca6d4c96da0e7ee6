/*
 * Declares three static native methods whose bodies come from a loaded native library.
 */
package util.codec;

public final class NativeHandles
{
    public static native long a(Object value);
    
    public static native void a(long handle);
    
    public static native Object b(long handle);
}
