package com.google.android.gms.measurement.internal;

final class zzfu extends zzkb {
    zzfu(zzke processor) {
        super(processor);
    }

    @Override
    protected final boolean zze() {
        return false;
    }
}
