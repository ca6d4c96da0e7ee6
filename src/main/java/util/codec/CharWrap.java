package util.codec;

/**
 * Mutable cursor of the char-pair decoder in FaceIdVerifierFacade: count is the position reached.
 */
public final class CharWrap {
    public int count;
}
