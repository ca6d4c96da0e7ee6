package util.codec;

/**
 * The annotations of a resolved member, as Jackson's AnnotationMap. A member is built with one
 * (or null for none) and bind hands it a fallback set; no caller reads one yet.
 */
public final class Request4 {
}
