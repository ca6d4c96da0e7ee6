package com.google.android.gms.ads.identifier;

/**
 * Stand-in for the ads-identifier library's ping helper: the served library's zzc has no
 * constructor (only a static zza(String)), and the first commit's zza creates one.
 * The helper zza creates before it sends its ping; zza calls nothing on it beyond its creation.
 */
final class zzc {
}
