package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

/** The parameters of a measurement event, held as a private copy of a bundle. */
public final class zzam {
    private final Bundle zza;

    zzam(Bundle params) {
        Preconditions.checkNotNull(params);
        this.zza = new Bundle(params);
    }

    /** A copy of the parameters. */
    final Bundle zzb() {
        return new Bundle(zza);
    }

    @Override
    public final String toString() {
        return zza.toString();
    }
}
