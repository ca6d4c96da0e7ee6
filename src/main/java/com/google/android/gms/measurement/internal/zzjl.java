package com.google.android.gms.measurement.internal;

interface zzjl {
}
