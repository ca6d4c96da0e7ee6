/*
 * Implements zzp's zza by adding the second throwable to the first as suppressed, through a
 * reflective Throwable.addSuppressed call. An exception from that call is unwrapped to its cause
 * and rethrown undeclared.
 */
package com.google.android.gms.internal.firebase_messaging;

final class zzs extends zzp {
    @Override
    public final void zza(Throwable throwable, Throwable suppressed) {
        try {
            try {
                Object[] args = {suppressed};
                Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(throwable, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
