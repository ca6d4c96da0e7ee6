/*
 * Builds short debug labels for objects and continuations: a hex identity hash, a simple class
 * name, and a continuation description that falls back to the class name when toString throws.
 */
package util.codec;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class DebugText
{
    public static final String identityHashString(Object x)
    {
        // identityHashCode ignores any overridden hashCode, so the label is per instance; for
        // example, 255 becomes "ff".
        return Integer.toHexString(System.identityHashCode(x));
    }

    public static final String describeOf(Continuation<?> cache)
    {
        String string;

        // A DispatchedContinuation is described by its own toString. Other tags use toString plus "@" plus
        // the identity hash.
        if (!(cache instanceof DispatchedContinuation))
        {
            Object value;

            try {
                Result.Companion companion = Result.Companion;
                value = String.valueOf(cache) + '@' + Integer.toHexString(System.identityHashCode(cache));
            } catch (Throwable t) {
                Result.Companion companion2 = Result.Companion;
                Preconditions2.reportFailure(t, "");
                value = new Result.Failure(t);
            }

            // A throw from toString leaves a Failure here, so the label uses the class name
            // instead, with the same identity-hash suffix.
            if (value instanceof Result.Failure)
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
        // A null obj throws NullPointerException.
        return obj.getClass().getSimpleName();
    }
}
