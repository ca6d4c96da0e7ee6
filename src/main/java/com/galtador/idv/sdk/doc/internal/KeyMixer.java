package com.galtador.idv.sdk.doc.internal;

/**
 * The key step of the camera code's hidden-string decoder, in the role of
 * {@code util.codec.ReflectionCache}: it would have to decode, and this build decodes none, so
 * it fails the way a class that is not there does.
 */
public final class KeyMixer {
    private KeyMixer() {
    }

    public static void mix(char[] key, char[] state, int index) {
        throw new NoClassDefFoundError();
    }
}
