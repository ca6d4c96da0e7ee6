package com.google.android.gms.measurement.internal;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement frontend: takes the app's events and user properties, checks them and hands
 * them to the service client ({@link zzij}) on the scope's worker; keeps the app instance id
 * that the service reported, whether measurement is on, and the activity lifecycle callbacks
 * ({@link zzhy}) that report screens and sessions.
 */
public final class zzhb extends zze {
    // Keys of a conditional user property's bundle (access$2700, access$2800).
    private static final String APP_ID = "app_id";
    private static final String ORIGIN = "origin";
    private static final String NAME = "name";
    private static final String VALUE = "value";
    private static final String CREATION_TIMESTAMP = "creation_timestamp";

    private final AtomicReference<String> zzg = new AtomicReference<>();
    private zzhy zza;
    // Whether measurement was off when the analytics data were last reset (zzhk): the next time
    // it is turned on counts as an app launch.
    boolean zzb;

    zzhb(zzga owner) {
        super(owner);
    }

    @Override
    protected final boolean zzz() {
        return false;
    }

    /** Registers the activity lifecycle callbacks on the app, once. */
    final void zzab() {
        Context context = zzn().getApplicationContext();
        if (context instanceof Application) {
            Application app = (Application) context;
            if (zza == null) {
                zza = new zzhy(this);
            }
            app.unregisterActivityLifecycleCallbacks(zza);
            app.registerActivityLifecycleCallbacks(zza);
        }
    }

    /** Keeps the app instance id that the service reported. */
    final void zza(String appInstanceId) {
        zzg.set(appInstanceId);
    }

    /** Logs an event now: hands it to the worker. */
    public final void zza(String origin, String name, Bundle params) {
        long now = zzm().currentTimeMillis();
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        zzq().zza(new zzhg(this, origin, name, now, copy, true, true, false, null));
    }

    /** Logs an event now, on the worker. */
    final void zzb(String origin, String name, Bundle params) {
        zzd();
        zza(origin, name, zzm().currentTimeMillis(), params);
    }

    /** Logs an event of the given time, on the worker. */
    final void zza(String origin, String name, long timestamp, Bundle params) {
        zzd();
        zza(origin, name, timestamp, params, true, true, false, null);
    }

    /**
     * Logs an event on the worker: drops it while measurement is off or when its name is not
     * one; adds the current screen where asked ({@code withScreen}), keeps the parameters whose
     * values an event can hold and hands it to the service client.
     */
    final void zza(String origin, String name, long timestamp, Bundle params, boolean withScreen,
            boolean checked, boolean fromApp, String appId) {
        zzd();
        zzw();
        if (!zzx_2.zzab()) {
            zzr().zzw().zza("Event not sent since app measurement is disabled");
            return;
        }
        if (checked && !zzp().zzb("event", name)) {
            return;
        }
        Bundle eventParams = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                zzp().zza(eventParams, key, zzp().zza(key, params.get(key)));
            }
        }
        if (withScreen) {
            zzii.zza(zzi().zzab(), eventParams, true);
        }
        zzh().zza(new zzan(name, new zzam(eventParams), origin, timestamp), appId);
    }

    /** Sets a user property now: hands it to the worker. */
    public final void zza(String origin, String name, Object value, boolean checked) {
        if (checked && !zzp().zzb("user property", name)) {
            return;
        }
        long now = zzm().currentTimeMillis();
        Object propertyValue = value == null ? null : zzp().zza(name, value);
        if (value != null && propertyValue == null) {
            zzr().zzf().zza("User property value not kept. Name", name);
            return;
        }
        zzq().zza(() -> zza(origin, name, propertyValue, now));
    }

    /** Sets a user property on the worker; a null value removes it. */
    final void zza(String origin, String name, Object value, long timestamp) {
        zzd();
        zzw();
        if (!zzx_2.zzab()) {
            zzr().zzw().zza("User property not set since app measurement is disabled");
            return;
        }
        zzh().zza(new zzkl(name, timestamp, value, origin));
    }

    /** Sets or clears a conditional user property from its bundle, on the worker. */
    private void zza(Bundle property, boolean set) {
        zzd();
        zzw();
        String name = property.getString(NAME);
        if (!zzp().zzb("conditional user property", name)) {
            return;
        }
        if (!zzx_2.zzab()) {
            zzr().zzw().zza("Conditional property not sent since app measurement is disabled");
            return;
        }
        long created = property.getLong(CREATION_TIMESTAMP);
        Object value = set ? zzp().zza(name, property.get(VALUE)) : null;
        String origin = property.getString(ORIGIN);
        zzkl userProperty = new zzkl(name, created, value, origin);
        zzh().zza(new zzv(property.getString(APP_ID), origin, userProperty, created, false, null, null, 0L,
                null, 0L, null));
    }

    /** Turns measurement on or off, on the worker, and brings the service up to date. */
    private void zzb(boolean enabled) {
        zzd();
        zzw();
        zzr().zzw().zza("Setting app measurement enabled", enabled);
        zzs().zzb(enabled);
        zzal();
    }

    /**
     * Brings the service up to date: an app launch where measurement is on for the first time
     * since the analytics data were reset while it was off, else its state.
     */
    private void zzal() {
        zzd();
        if (zzx_2.zzab() && zzb) {
            zzh().zzae();
        } else {
            zzh().zzad();
        }
    }

    static void access$2500(zzhb frontend, boolean enabled) {
        frontend.zzb(enabled);
    }

    static void access$2600(zzhb frontend) {
        frontend.zzal();
    }

    static void access$2700(zzhb frontend, Bundle property) {
        frontend.zza(property, false);
    }

    static void access$2800(zzhb frontend, Bundle property) {
        frontend.zza(property, true);
    }
}
