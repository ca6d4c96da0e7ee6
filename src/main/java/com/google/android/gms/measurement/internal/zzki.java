package com.google.android.gms.measurement.internal;

final class zzki extends zzkb {
    zzki(zzke processor) {
        super(processor);
    }

    @Override
    protected final boolean zze() {
        return false;
    }
}
