/*
 * Moves a Map.Entry across the JNA boundary as a native buffer of two pointer slots, one for the
 * key string and one for the value string. store converts the key and value to native strings with
 * toString, and a native call fills this buffer from their handles. load reads both slots back
 * into a String entry. onRelease passes the buffer to the native side and checks the status it
 * returns.
 */
package util.codec;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.AbstractMap;
import java.util.Map;

public final class NativeMapEntry extends NativeBuffer<Map.Entry> {
    
    static {
        Native.register(NativeMapEntry.class, NativeLoader.library);
    }
    
    @Override
    public final Map.Entry load() {
        NullPointerHandle handle;
        // read the key
        handle = new NullPointerHandle(getPointer(0L));
        String key = NativeBridgeKt.getStringValue(handle);
        // read the value
        handle = new NullPointerHandle(getPointer(Native.POINTER_SIZE));
        String value = NativeBridgeKt.getStringValue(handle);
        return new AbstractMap.SimpleEntry<String, String>(key, value);
    }
    
    @Override
    public final void onRelease() {
        NativeChecks.checkValid(a(this));
    }
    
    @Override
    public final void store(Map.Entry value) {
        Map.Entry entry = (Map.Entry)value;
        // store the key
        NativeString pname = null;
        NativeString pval = null;
        String temp;
        Object o = entry.getKey();
        // A null key or value reaches NativeString as null, not as the text "null".
        temp = (o == null ? null : o.toString());
        pname = new NativeString(temp);
        try {
        // store the value
            o = entry.getValue();
            temp = (o == null ? null : o.toString());
            pval = new NativeString(temp);
            // The nested finally blocks dispose of each native string, the value before the key,
            // even when the native call or its check fails.
            try {
                NativeChecks.checkValid(a(pname.getHandle(), pval.getHandle(), this));
            } finally {
                pval.dispose();
            }
        } finally {
            pname.dispose();
        }
    }
    
    private static native int a(Pointer entry);
    
    private static native int a(NullPointerHandle name, NullPointerHandle value, NativeMapEntry entry);
    
    /**
     * Constructs a {@link NativeMapEntry}.
     */
    public NativeMapEntry() {
        super(Native.POINTER_SIZE + Native.POINTER_SIZE);
    }
    
}
