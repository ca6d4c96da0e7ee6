package util.vrk;

/** A marker object: equal only to itself. */
public final class Scope2 {
}
