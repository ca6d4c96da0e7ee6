package com.google.android.gms.ads.identifier;

/**
 * The helper zza creates before it sends its ping; zza calls nothing on it beyond its creation.
 */
final class zzc {
}
