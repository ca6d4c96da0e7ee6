package util.codec;

import com.sun.jna.Callback;

/**
 * Marker interface for JNA callbacks.
 */
public interface NativeCallback extends Callback {
}
