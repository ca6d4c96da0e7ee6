package util.codec;

/**
 * The result of a call, as kotlin.Result: the value itself when it succeeded, or an Lf.e holding
 * the failure.
 */
public final class Lf {
    /** The companion, as kotlin's Result.Companion. */
    public static final a e = new a();

    private Lf() {
    }

    public static final class a {
        a() {
        }
    }

    /** A failed result: c is what the call threw. */
    public static final class e implements java.io.Serializable {
        public final Throwable c;

        public e(Throwable c) {
            this.c = c;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof e && java.util.Objects.equals(c, ((e) other).c);
        }

        @Override
        public int hashCode() {
            return c == null ? 0 : c.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + c + ')';
        }
    }

    /** Makes a result of a value or of an Lf.e: the result is the object itself. */
    public static Object d(Object value) {
        return value;
    }

    /** Whether the result args[0] is a failure; the three ints are not read. */
    public static Object a(Object[] args, int key, int check, int extra) {
        return args[0] instanceof e;
    }
}
