/*
 * Builds and reads measurement messages as fields kept under fixed names in zzfd. Each message
 * type has a static factory for an empty builder, and zzbm starts a builder on a new message whose
 * fields come from copy(fields). Builder setters put, add, clear or remove entries under those
 * names, and the message getters read them back. Repeated fields are lists under one name, so an
 * index given to a set or remove call follows that list's order. Builders read through message,
 * which is typed as zzfd, so their getters use the base's str, num, list and at rather than the
 * subclass's getters.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement messages: audience results, filter results and their entries and
 * sequences, events and their params, bundles of events for one app, batches of bundles
 * and user properties. Fields are kept by name in {@link zzfd}.
 */
public final class zzbr {
    private zzbr() {
    }

    /** The result of one audience: its id, whether it is new, and its previous and current filter results. */
    public static final class zza extends zzfd {
        public static zza_2 zzh() {
            return new zza_2(new zzbr.zza());
        }

        @Override
        public final zza_2 zzbm() {
            zza_2 builder = new zza_2(new zzbr.zza());
            builder.message.fields = copy(fields);
            return builder;
        }

        /** The current filter results. */
        public final zzi zzc() {
            // When no current result was set this gives null, unlike protobuf-lite, whose getters
            // for a message field give that field's default instance.
            List<zzi> results = list("results");
            return results.isEmpty() ? null : results.get(0);
        }

        public static final class zza_2 extends zzfd.zza {
            zza_2(zzbr.zza message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zza();
            }

            public final zza_2 zza(int id) {
                put("id", id);
                return this;
            }

            public final zza_2 zza(boolean isNew) {
                put("new", isNew);
                return this;
            }

            public final zza_2 zza(zzi previous) {
                put("previous", previous);
                return this;
            }

            public final zza_2 zza(zzi.zza current) {
                items("results").clear();
                add("results", current);
                return this;
            }

            public final boolean zza() {
                return message.has("previous");
            }

            public final zzi zzb() {
                // An unset previous result gives null here, unlike protobuf-lite, whose getters
                // for a message field give the field's default instance.
                return (zzi) message.fields.get("previous");
            }
        }
    }

    /** One filter entry: a filter id and its value. */
    public static final class zzb extends zzfd {
        public static zza zze() {
            return new zza(new zzbr.zzb());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzb());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final boolean zza() {
            return has("id");
        }

        public final int zzb() {
            return (int) num("id");
        }

        public final boolean zzc() {
            return has("value");
        }

        public final long zzd() {
            return num("value");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzb message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzb();
            }

            public final zza zza(int id) {
                put("id", id);
                return this;
            }

            public final zza zza(long value) {
                put("value", value);
                return this;
            }
        }
    }

    /** An event: its name, timestamps and params. */
    public static final class zzc extends zzfd {
        public static zza zzj() {
            return new zza(new zzbr.zzc());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzc());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final List<zze> zza() {
            return list("params");
        }

        public final String zzc() {
            return str("name");
        }

        public final boolean zzd() {
            return has("timestamp");
        }

        public final long zze() {
            return num("timestamp");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzc message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzc();
            }

            public final zza zza(String name) {
                put("name", name);
                return this;
            }

            public final zza zza(long timestamp) {
                put("timestamp", timestamp);
                return this;
            }

            public final zza zzb(long previousTimestamp) {
                put("previous", previousTimestamp);
                return this;
            }

            public final zza zza(zze.zza param) {
                add("params", param);
                return this;
            }

            public final zza zza(zze param) {
                add("params", param);
                return this;
            }

            public final zza zza(int index, zze param) {
                items("params").set(index, param);
                return this;
            }

            public final zza zza(Iterable<? extends zze> params) {
                addAll("params", params);
                return this;
            }

            public final zza zzc() {
                clear("params");
                return this;
            }

            public final zza zzb(int index) {
                items("params").remove(index);
                return this;
            }

            public final List<zze> zza() {
                return message.list("params");
            }

            public final zze zza(int index) {
                return message.at("params", index);
            }

            public final int zzb() {
                return message.list("params").size();
            }

            public final String zzd() {
                return message.str("name");
            }

            public final boolean zze() {
                return message.has("timestamp");
            }

            public final long zzf() {
                return message.num("timestamp");
            }

            public final long zzg() {
                return message.num("previous");
            }
        }
    }

    /** A recorded event count: a time and the event name. */
    public static final class zzd extends zzfd {
        public static zza zza() {
            return new zza(new zzbr.zzd());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzd());
            builder.message.fields = copy(fields);
            return builder;
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzd message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzd();
            }

            public final zza zza(long count) {
                put("count", count);
                return this;
            }

            public final zza zza(String name) {
                put("name", name);
                return this;
            }
        }
    }

    /** An event param: a name and a string, long or double value. */
    public static final class zze extends zzfd {
        public static zza zzh() {
            return new zza(new zzbr.zze());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zze());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final String zza() {
            return str("name");
        }

        public final boolean zzb() {
            return has("string");
        }

        public final String zzc() {
            return str("string");
        }

        public final boolean zzd() {
            return has("long");
        }

        public final long zze() {
            return num("long");
        }

        public final boolean zzf() {
            return has("double");
        }

        public final double zzg() {
            return real("double");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zze message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zze();
            }

            public final zza zza(String name) {
                put("name", name);
                return this;
            }

            public final zza zza(long value) {
                clearValue();
                put("long", value);
                return this;
            }

            public final zza zzb(String value) {
                clearValue();
                put("string", value);
                return this;
            }

            public final zza zza(double value) {
                clearValue();
                put("double", value);
                return this;
            }

            private void clearValue() {
                clear("string");
                clear("long");
                clear("double");
            }
        }
    }

    /** A batch of bundles sent in one upload. */
    public static final class zzf extends zzfd {
        public static zza zzb() {
            return new zza(new zzbr.zzf());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzf());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final List<zzg> zza() {
            return list("bundles");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzf message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzf();
            }

            public final zza zza(zzg.zza bundle) {
                add("bundles", bundle);
                return this;
            }

            public final zzg zza(int index) {
                return message.at("bundles", index);
            }
        }
    }

    /** A bundle: the events and user properties of one app, with the app's and device's details. */
    public static final class zzg extends zzfd {
        public static zza zzbf() {
            return new zza(new zzbr.zzg());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzg());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final String zzx() {
            return str("appId");
        }

        public final String zzad() {
            return str("appInstanceId");
        }

        public final String zzam() {
            return str("gmpAppId");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzg message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzg();
            }

            private zza set(String field, Object value) {
                put(field, value);
                return this;
            }

            public final zza zza(int protocolVersion) {
                return set("protocolVersion", protocolVersion);
            }

            public final zza zza(String platform) {
                return set("platform", platform);
            }

            public final zza zza(boolean limitAdTracking) {
                return set("limitAdTracking", limitAdTracking);
            }

            public final zza zza(long uploadTime) {
                return set("uploadTime", uploadTime);
            }

            public final zza zzb(boolean service) {
                return set("service", service);
            }

            public final zza zzb(String osVersion) {
                return set("osVersion", osVersion);
            }

            public final zza zzb(long startTime) {
                return set("start", startTime);
            }

            public final zza zzc(long endTime) {
                return set("end", endTime);
            }

            public final zza zzc(String model) {
                return set("model", model);
            }

            public final zza zzd(String locale) {
                return set("locale", locale);
            }

            public final zza zzd(long previousTime) {
                return set("previousBundleEnd", previousTime);
            }

            public final zza zzh() {
                clear("previousBundleEnd");
                return this;
            }

            public final zza zze(String installer) {
                return set("installer", installer);
            }

            public final zza zze(long previousStart) {
                return set("previousBundleStart", previousStart);
            }

            public final zza zzi() {
                clear("previousBundleStart");
                return this;
            }

            public final zza zzf(String appId) {
                return set("appId", appId);
            }

            public final zza zzf(int timeZoneOffset) {
                return set("timeZoneOffset", timeZoneOffset);
            }

            public final zza zzf(long gmpVersion) {
                return set("gmpVersion", gmpVersion);
            }

            public final zza zzg(String appVersion) {
                return set("appVersion", appVersion);
            }

            public final zza zzg(int bundleIndex) {
                return set("bundleIndex", bundleIndex);
            }

            public final zza zzg(long clientVersion) {
                return set("clientVersion", clientVersion);
            }

            public final zza zzh(int appVersionCode) {
                return set("appVersionCode", appVersionCode);
            }

            public final zza zzh(long devCertHash) {
                return set("devCertHash", devCertHash);
            }

            public final zza zzh(String resettableDeviceId) {
                return set("resettableDeviceId", resettableDeviceId);
            }

            public final zza zzi(String deviceId) {
                return set("deviceId", deviceId);
            }

            public final zza zzi(long configVersion) {
                return set("configVersion", configVersion);
            }

            public final zza zzj(String firebaseInstanceId) {
                return set("firebaseInstanceId", firebaseInstanceId);
            }

            public final zza zzk() {
                clear("firebaseInstanceId");
                return this;
            }

            public final zza zzk(String gmpAppId) {
                return set("gmpAppId", gmpAppId);
            }

            public final zza zzk(long dynamiteVersion) {
                return set("dynamiteVersion", dynamiteVersion);
            }

            public final zza zzl(String appInstanceId) {
                return set("appInstanceId", appInstanceId);
            }

            public final zza zzl(long fingerprint) {
                return set("fingerprint", fingerprint);
            }

            public final zza zzn(String adCampaign) {
                return set("adCampaign", adCampaign);
            }

            public final zza zzo(String admobAppId) {
                return set("admobAppId", admobAppId);
            }

            public final zza zzp(String gaAppId) {
                return set("gaAppId", gaAppId);
            }

            public final zza zzn() {
                clear("service");
                return this;
            }

            public final String zzj() {
                return message.str("appId");
            }

            public final long zzf() {
                return message.num("start");
            }

            public final long zzg() {
                return message.num("end");
            }

            public final zza zza(zzc.zza event) {
                add("events", event);
                return this;
            }

            public final zza zza(int index, zzc.zza event) {
                items("events").set(index, event.zzu());
                return this;
            }

            public final zza zza(Iterable<? extends zzc> events) {
                addAll("events", events);
                return this;
            }

            public final zza zzc() {
                clear("events");
                return this;
            }

            public final zza zzc(int index) {
                items("events").remove(index);
                return this;
            }

            public final List<zzc> zza() {
                return message.list("events");
            }

            public final zzc zzb(int index) {
                return message.at("events", index);
            }

            public final int zzb() {
                return message.list("events").size();
            }

            public final zza zza(zzh.zza eventCounts) {
                add("eventCounts", eventCounts);
                return this;
            }

            public final zza zza(zzk property) {
                add("properties", property);
                return this;
            }

            public final zza zza(int index, zzk property) {
                items("properties").set(index, property);
                return this;
            }

            public final zza zzb(Iterable<? extends zzk> properties) {
                addAll("properties", properties);
                return this;
            }

            public final zza zze(int index) {
                items("properties").remove(index);
                return this;
            }

            public final List<zzk> zzd() {
                return message.list("properties");
            }

            public final zzk zzd(int index) {
                return message.at("properties", index);
            }

            public final int zze() {
                return message.list("properties").size();
            }

            public final zza zzc(Iterable<? extends zzbr.zza> audiences) {
                addAll("audiences", audiences);
                return this;
            }

            public final zza zzm() {
                clear("audiences");
                return this;
            }
        }
    }

    /** The event counts sent with a bundle. */
    public static final class zzh extends zzfd {
        public static zza zza() {
            return new zza(new zzbr.zzh());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzh());
            builder.message.fields = copy(fields);
            return builder;
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzh message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzh();
            }

            public final zza zza(zzd.zza count) {
                add("counts", count);
                return this;
            }
        }
    }

    /** The results of the filters of one audience: bit sets, last values and sequences. */
    public static final class zzi extends zzfd {
        public static zza zzi() {
            return new zza(new zzbr.zzi());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzi());
            builder.message.fields = copy(fields);
            return builder;
        }

        /** The bits of the filters evaluated, 64 to a word. */
        public final List<Long> zza() {
            return list("evaluated");
        }

        public final int zzb() {
            return list("evaluated").size();
        }

        /** The bits of the filters that passed, 64 to a word. */
        public final List<Long> zzc() {
            return list("results");
        }

        public final List<zzb> zze() {
            return list("entries");
        }

        public final int zzf() {
            return list("entries").size();
        }

        public final zzb zza(int index) {
            return at("entries", index);
        }

        public final List<zzj> zzg() {
            return list("sequences");
        }

        public final int zzh() {
            return list("sequences").size();
        }

        public final zzj zzb(int index) {
            return at("sequences", index);
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzi message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzi();
            }

            public final zza zza() {
                clear("evaluated");
                return this;
            }

            public final zza zza(Iterable<Long> evaluated) {
                addAll("evaluated", evaluated);
                return this;
            }

            public final zza zzb() {
                clear("results");
                return this;
            }

            public final zza zzb(Iterable<Long> results) {
                addAll("results", results);
                return this;
            }

            public final zza zzc(Iterable<? extends zzb> entries) {
                addAll("entries", entries);
                return this;
            }

            public final zza zza(int index) {
                items("entries").remove(index);
                return this;
            }

            public final zza zzd(Iterable<? extends zzj> sequences) {
                addAll("sequences", sequences);
                return this;
            }

            public final zza zzb(int index) {
                items("sequences").remove(index);
                return this;
            }
        }
    }

    /** A sequence of a filter: its id and the timestamps it recorded. */
    public static final class zzj extends zzfd {
        public static zza zze() {
            return new zza(new zzbr.zzj());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzj());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final boolean zza() {
            return has("id");
        }

        public final int zzb() {
            return (int) num("id");
        }

        public final List<Long> zzc() {
            return list("timestamps");
        }

        public final int zzd() {
            return list("timestamps").size();
        }

        public final long zza(int index) {
            return this.<Long>at("timestamps", index);
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzj message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzj();
            }

            public final zza zza(int id) {
                put("id", id);
                return this;
            }

            public final zza zza(long timestamp) {
                add("timestamps", timestamp);
                return this;
            }

            public final zza zza(Iterable<Long> timestamps) {
                addAll("timestamps", timestamps);
                return this;
            }

            public final zza zza() {
                clear("timestamps");
                return this;
            }
        }
    }

    /** A user property: its name, time set and value. */
    public static final class zzk extends zzfd {
        public static zza zzj() {
            return new zza(new zzbr.zzk());
        }

        @Override
        public final zza zzbm() {
            zza builder = new zza(new zzbr.zzk());
            builder.message.fields = copy(fields);
            return builder;
        }

        public final String zzc() {
            return str("name");
        }

        public final boolean zzd() {
            return has("string");
        }

        public final String zze() {
            return str("string");
        }

        public final boolean zzf() {
            return has("long");
        }

        public final long zzg() {
            return num("long");
        }

        public final boolean zzh() {
            return has("double");
        }

        public final double zzi() {
            return real("double");
        }

        public static final class zza extends zzfd.zza {
            zza(zzbr.zzk message) {
                super(message);
            }

            @Override
            protected final zzfd newMessage() {
                return new zzbr.zzk();
            }

            public final zza zza(String name) {
                put("name", name);
                return this;
            }

            public final zza zza(long timeSet) {
                put("timeSet", timeSet);
                return this;
            }

            public final zza zzb(long value) {
                clearValue();
                put("long", value);
                return this;
            }

            public final zza zzb(String value) {
                clearValue();
                put("string", value);
                return this;
            }

            public final zza zza(double value) {
                clearValue();
                put("double", value);
                return this;
            }

            private void clearValue() {
                clear("string");
                clear("long");
                clear("double");
            }
        }
    }
}
