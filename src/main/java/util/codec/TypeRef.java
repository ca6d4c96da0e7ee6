package util.codec;

/** A creator parameter that is only partly described. */
public abstract class TypeRef {
}
