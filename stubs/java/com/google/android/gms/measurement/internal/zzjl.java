package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * What the measurement service helper ({@link zzjh}) needs from the service that hosts it.
 */
interface zzjl {
    /** Stops the service for the start id; whether it stopped. */
    boolean zza(int startId);

    /** Hands back an intent the service was started with once its work is done. */
    void zza(Intent intent);

    /** Tells the scheduler that the job finished, and whether to run it again. */
    void zza(JobParameters parameters, boolean reschedule);
}
