package util.codec;

final class NativeHandles
{
    static native long a(Object value);
    
    static native void a(long handle);
    
    static native Object b(long handle);
}
