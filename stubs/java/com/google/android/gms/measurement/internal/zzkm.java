package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Measurement utilities: event parameter values, value comparison, digests and randomness.
 */
public final class zzkm extends zzgu {
    private SecureRandom zza;

    zzkm(zzga owner) {
        super(owner);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** A random source for the scope, created on first use. */
    final SecureRandom zzh() {
        zzd();
        if (zza == null) {
            zza = new SecureRandom();
        }
        return zza;
    }

    /**
     * The value as an event parameter holds it: a text, a whole number as a long, a decimal
     * number as a double, a truth value as 1 or 0; null for a value of any other type.
     */
    final Object zza(String key, Object value) {
        if (value instanceof Long || value instanceof Double || value instanceof String) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return null;
    }

    /** Puts a parameter value made by {@link #zza(String, Object)} into the bundle under the key. */
    final void zza(Bundle bundle, String key, Object value) {
        if (bundle == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        }
    }

    /** Whether the two strings are equal, two nulls included. */
    static boolean zzc(String first, String second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null) {
            return false;
        }
        return first.equals(second);
    }

    /** An MD5 digest, or null where the platform has none. */
    static MessageDigest zzi() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
    /** Key under which {@link #zza(zzn, Bundle)} and its kin hand a result to a listener. */
    private static final String RESULT_KEY = "r";

    /** A new random screen id. */
    final long zzg() {
        long id;
        synchronized (this) {
            id = zzh().nextLong();
        }
        return id == 0L ? 1L : id;
    }

    /** The version of the platform's services that the app sees. */
    final int zzj() {
        return GoogleApiAvailabilityLight.getInstance().getApkVersion(zzn());
    }

    /** Whether another app launched the activity and named itself as the referrer. */
    static boolean zza(Intent intent) {
        return intent.getStringExtra(Intent.EXTRA_REFERRER_NAME) != null;
    }

    /** The query parameters of the address, each under its own name; null for none. */
    final Bundle zza(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                bundle.putString(name, value);
            }
        }
        return bundle.isEmpty() ? null : bundle;
    }

    /** The parcel's bytes. */
    static byte[] zza(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** The user properties, each value under its name. */
    static Bundle zza(List<zzkl> properties) {
        Bundle bundle = new Bundle();
        if (properties == null) {
            return bundle;
        }
        for (zzkl property : properties) {
            Object value = property.zza();
            if (value instanceof String) {
                bundle.putString(property.zza, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(property.zza, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(property.zza, (Double) value);
            }
        }
        return bundle;
    }

    /** The conditional user properties, each a bundle of its property's value under its name. */
    static ArrayList<Bundle> zzb(List<zzv> properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (properties == null) {
            return bundles;
        }
        for (zzv property : properties) {
            List<zzkl> one = new ArrayList<>();
            if (property.zzc != null) {
                one.add(property.zzc);
            }
            Bundle bundle = zza(one);
            bundles.add(bundle);
        }
        return bundles;
    }

    final void zza(zzn listener, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, value);
        zza(listener, bundle);
    }

    final void zza(zzn listener, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(RESULT_KEY, value);
        zza(listener, bundle);
    }

    final void zza(zzn listener, ArrayList<Bundle> value) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(RESULT_KEY, value);
        zza(listener, bundle);
    }

    /** Hands the bundle to the listener; a listener that is gone is logged. */
    final void zza(zzn listener, Bundle bundle) {
        try {
            listener.zza(bundle);
        } catch (RemoteException e) {
            zzx_2.zzr().zzi().zza("Error returning bundle to listener", e);
        }
    }
    /** Key of the engagement time that {@link #zza(Bundle, long)} adds to. */
    private static final String ENGAGEMENT_TIME_KEY = "engagement_time";

    /** The availability status of the platform's services of at least the given version. */
    final int zza(int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(zzn(), minVersion);
    }

    /** Adds the time to the engagement time that the bundle holds. */
    final void zza(Bundle bundle, long time) {
        long held = bundle.getLong(ENGAGEMENT_TIME_KEY);
        bundle.putLong(ENGAGEMENT_TIME_KEY, held + time);
    }

    /**
     * Whether the name is one: not empty, a letter first, then letters, digits and underscores.
     * A name that is not is logged with its type.
     */
    final boolean zzb(String type, String name) {
        if (name == null || name.length() == 0) {
            zzr().zzf().zza("Name is required. Type", type);
            return false;
        }
        if (!Character.isLetter(name.codePointAt(0))) {
            zzr().zzf().zza("Name must start with a letter. Type, name", type, name);
            return false;
        }
        for (int i = Character.charCount(name.codePointAt(0)); i < name.length(); ) {
            int codePoint = name.codePointAt(i);
            if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                zzr().zzf().zza("Name must be letters, digits or underscores. Type, name", type, name);
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }

    /**
     * A digest of the signing certificate of the package, as a number; 0 where it has none,
     * -1 where it can't be read.
     */
    final long zza(Context context, String packageName) {
        MessageDigest digest = zzi();
        if (digest == null) {
            return -1L;
        }
        try {
            PackageInfo info = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return 0L;
            }
            byte[] hash = digest.digest(info.signatures[0].toByteArray());
            long value = 0L;
            for (int i = 0; i < 8; i++) {
                value = (value << 8) | (hash[i] & 0xFF);
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    /**
     * Whether the app declares the measurement service (or, with the flag, its job service) for
     * the engine's uploads. The app declares neither: measurement stays off.
     */
    static boolean zza(Context context, boolean jobService) {
        return false;
    }

    /** Whether the app is set up for debug uploads; none is here. */
    final boolean zzf(String appId) {
        return false;
    }

    /** A new id for an app instance: 32 random hex digits. */
    final String zzk() {
        byte[] bytes = new byte[16];
        zzh().nextBytes(bytes);
        return String.format(Locale.US, "%032x", new BigInteger(1, bytes));
    }

    /** The day of the time (ms), counted in the time zone that is the offset (minutes) from UTC. */
    static long zza(long timeMillis, long offsetMinutes) {
        return (timeMillis + offsetMinutes * 60000L) / 86400000L;
    }

    /** Whether the event name is one an app logs itself: a letter first, then letters, digits or '_'. */
    static boolean zza(String eventName) {
        return !TextUtils.isEmpty(eventName) && eventName.matches("[A-Za-z][A-Za-z0-9_]*");
    }

    /** Whether the name is one the app does not set itself. */
    static boolean zze(String name) {
        return !zza(name);
    }

    /** Whether the app names an app id to log under; logs when it names none. */
    final boolean zza(String gmpAppId, String admobAppId, String secondaryAppId) {
        if (TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(admobAppId) && TextUtils.isEmpty(secondaryAppId)) {
            zzr().zzf().zza("App names no app id to log under");
            return false;
        }
        return true;
    }

    /** The text cut to the length, with "..." in place of the cut part when asked. */
    static String zza(String text, int maxLength, boolean ellipsis) {
        if (text == null || text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        String cut = text.substring(0, text.offsetByCodePoints(0, maxLength));
        return ellipsis ? cut + "..." : cut;
    }

    /** Whether a non-empty app id of the app differs from the one stored. */
    static boolean zza(String appId, String storedAppId, String otherAppId, String storedOtherAppId) {
        return changed(appId, storedAppId) || changed(otherAppId, storedOtherAppId);
    }

    private static boolean changed(String value, String stored) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(stored) && !value.equals(stored);
    }

    /** The error of a user property name: 0 when it may be used, else 1. */
    final int zzc(String name) {
        return zza(name) && name.length() <= 24 ? 0 : 1;
    }

    /** The error of a user property value: 0 when it may be stored, else 2. */
    final int zzb(String name, Object value) {
        return value == null || zzc(name, value) != null ? 0 : 2;
    }

    /** The user property value as stored: text, a whole number or a decimal number; null otherwise. */
    final Object zzc(String name, Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            return value;
        }
        return null;
    }

    /** An event of the app made from its name, params, origin and time. */
    final zzan zza(String appId, String name, Bundle params, String origin, long timestampMillis,
            boolean copyParams, boolean fromApp) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Bundle eventParams = params != null && copyParams ? new Bundle(params) : params;
        return new zzan(name, new zzam(eventParams != null ? eventParams : new Bundle()), origin, timestampMillis);
    }

    /** Reports an error in an app's data: its code, the name it concerns and the value's length. */
    final void zza(String appId, int errorCode, String name, String value, int length) {
        zzr().zzi().zza("Measurement data error", errorCode, name, length);
    }
}
