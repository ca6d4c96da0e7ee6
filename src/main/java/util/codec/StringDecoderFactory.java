/*
 * Abstract decoder factory whose static methods delegate to Descriptor: create fetches the
 * instance for a context, and register hands Descriptor a listener.
 */
package util.codec;

import android.content.Context;

import java.util.List;

public abstract class StringDecoderFactory {
	public abstract StringDecoder createDecoder(final List<? extends Item> emptyList);
	
	public static StringDecoderFactory create(Context context) {
        return Descriptor.getInstance(context);
    }

    public static void register(Context context, Listener2 obfuscationStringDecoder) {
        Descriptor.register(context, obfuscationStringDecoder);
    }
}
