package util.codec;

/** Class whose class loader ProcessChecker uses to look up the platform's thread class. */
public final class LoaderAnchor {
    private LoaderAnchor() {
    }
}
