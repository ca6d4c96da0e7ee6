package util.codec;

/**
 * Exposes a Namer and reports whether it is ready.
 */
public interface Identified {
   Namer getNamer();

   boolean isReady();
}
