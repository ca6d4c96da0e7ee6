package util.codec;

public final class DebugText
{
    /**
     * Hex form of the identity hash, for example 0x1b6d3586 becomes "1b6d3586".
     */
    public static final String identityHashString(Object x)
    {
        return Integer.toHexString(System.identityHashCode(x));
    }

    public static final String describeOf(ContinuationTag<?> cache)
    {
        String string;

        // A CancelledState is described by its own toString. Other tags use toString plus "@" plus
        // the identity hash.
        if (!(cache instanceof CancelledState))
        {
            Object value;

            try {
                Result3.Companion companion = Result3.Companion;
                value = Result3.wrap(String.valueOf(cache) + '@' + Integer.toHexString(System.identityHashCode(cache)));
            } catch (Throwable t) {
                Result3.Companion companion2 = Result3.Companion;
                Preconditions2.reportFailure(t, "");
                value = Result3.wrap(new Result3.Failure(t));
            }

            // If toString throws, the class name stands in for it, so the description always ends
            // up as a String.
            if (Result3.exceptionOrNull(value) != null)
            {
                value = cache.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(cache));
            }

            string = (String)value;
        }
        else
        {
            string = cache.toString();
        }

        return string;
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }
}
