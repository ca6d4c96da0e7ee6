package util.codec;

import java.util.EventListener;

/**
 * Key type of NativeLoader's second bridge binding.
 */
public interface NativeState extends EventListener {
}
