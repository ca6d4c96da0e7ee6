package util.codec;

import java.util.EventListener;

/**
 * Empty marker interface for event listeners.
 */
public interface NativeListener extends EventListener {
	
}
