package util.codec;

/**
 * A TLS cipher suite, looked up by its Java name through the static dispatch entry the callers
 * use. okhttp3.CipherSuite keeps one instance per name, so two suites are equal when they hold
 * the same one.
 */
public final class CipherSuite {
    private final okhttp3.CipherSuite suite;

    private CipherSuite(okhttp3.CipherSuite suite) {
        this.suite = suite;
    }

    /** Handles forJavaName(String). args holds the Java name; the int parameters are not read. */
    public static Object dispatch(Object[] args, int key, int check, int stamp) {
        return new CipherSuite(okhttp3.CipherSuite.forJavaName((String) args[0]));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CipherSuite && ((CipherSuite) other).suite == suite;
    }

    @Override
    public int hashCode() {
        return suite.hashCode();
    }

    @Override
    public String toString() {
        return suite.toString();
    }
}
