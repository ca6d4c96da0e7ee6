/*
 * Immutable record of a name and an origin with timestamps, counters and three optional values.
 * The constructor checks every argument, and each zza overload returns a new instance that changes
 * only the fields it is given.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Immutable value holder; the {@code zza} overloads return modified copies.
 */
final class zzaj {
    final String zza;

    final String zzb;

    /**
     * First and last timestamps, both checked to be non-negative.
     */
    final long zzc;

    final long zzd;

    /**
     * Total count and window count are checked to be non-negative; the window start is not
     * checked.
     */
    final long zze;

    final long zzf;

    final long zzg;

    /**
     * Optional values; null means unset.
     */
    final Long zzh;

    final Long zzi;

    final Long zzj;

    final Boolean zzk;

    /**
     * Delegates with a total count and window count of 0 and all four optional fields set to null.
     */
    zzaj(
            String name,
            String origin,
            long firstTimestamp,
            long lastTimestamp,
            long windowStart,
            long totalCount,
            Long windowSum,
            Long minValue,
            Long maxValue,
            Boolean hasFlag) {
        this(
                name,
                origin,
                firstTimestamp,
                lastTimestamp,
                0,
                windowStart,
                0,
                null,
                null,
                null,
                null);
    }

    zzaj(
            String name,
            String origin,
            long firstTimestamp,
            long lastTimestamp,
            long totalCount,
            long windowStart,
            long windowCount,
            Long windowSum,
            Long minValue,
            Long maxValue,
            Boolean hasFlag) {
        // Preconditions rejects a null or empty name or origin, and any negative timestamp or
        // count.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(firstTimestamp >= 0);
        Preconditions.checkArgument(lastTimestamp >= 0);
        Preconditions.checkArgument(totalCount >= 0);
        Preconditions.checkArgument(windowCount >= 0);
        this.zza = name;
        this.zzb = origin;
        this.zzc = firstTimestamp;
        this.zzd = lastTimestamp;
        this.zze = totalCount;
        this.zzf = windowStart;
        this.zzg = windowCount;
        this.zzh = windowSum;
        this.zzi = minValue;
        this.zzj = maxValue;
        this.zzk = hasFlag;
    }

    /**
     * Copies every field except the window start.
     */
    final zzaj zza(long newWindowStart) {
        final String name = this.zza;
        final String origin = this.zzb;
        return new zzaj(
                name,
                origin,
                this.zzc,
                this.zzd,
                this.zze,
                newWindowStart,
                this.zzg,
                this.zzh,
                this.zzi,
                this.zzj,
                this.zzk);
    }

    /**
     * Replaces the window count and sum; the sum is boxed, and a negative count fails the
     * constructor's check.
     */
    final zzaj zza(long newWindowCount, long newWindowSum) {
        final String name = this.zza;
        final String origin = this.zzb;
        return new zzaj(
                name,
                origin,
                this.zzc,
                this.zzd,
                this.zze,
                this.zzf,
                newWindowCount,
                Long.valueOf(newWindowSum),
                this.zzi,
                this.zzj,
                this.zzk);
    }

    final zzaj zza(Long newMin, Long newMax, Boolean newHasFlag) {
        final String name = this.zza;
        final String origin = this.zzb;
        // A false flag is stored as null: FALSE gives null, while TRUE and null are kept as they
        // are.
        Boolean bool = (newHasFlag != null && !newHasFlag) ? null : newHasFlag;
        return new zzaj(
                name,
                origin,
                this.zzc,
                this.zzd,
                this.zze,
                this.zzf,
                this.zzg,
                this.zzh,
                newMin,
                newMax,
                bool
        );
    }
}
