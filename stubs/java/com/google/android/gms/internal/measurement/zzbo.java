package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement configuration messages.
 */
public final class zzbo {
    private zzbo() {
    }

    /** The configuration of one app, as far as the upload reads it: its version, when it has one. */
    public static final class zzb extends zzfd {
        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbo.zzb());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final boolean zza() {
            return has("version");
        }

        public final long zzb() {
            return num("version");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbo.zzb message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbo.zzb();
            }
        }
    }
}
