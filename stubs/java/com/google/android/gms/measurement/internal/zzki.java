package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzfd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement engine's helpers for its messages: finding and setting event params and user
 * properties, filter bit sets, parsing and compressing, and descriptions for the log.
 */
final class zzki extends zzkb {
    zzki(zzke processor) {
        super(processor);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** Whether the text is a plain decimal number. */
    static boolean zza(String text) {
        return text != null && text.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }

    /** Whether the bit is set in the words (64 bits a word). */
    static boolean zza(List<Long> words, int bit) {
        if (bit < words.size() << 6) {
            return ((1L << (bit % 64)) & words.get(bit / 64)) != 0L;
        }
        return false;
    }

    /** The bits as words of 64. */
    static List<Long> zza(BitSet bits) {
        int count = (bits.length() + 63) / 64;
        List<Long> words = new ArrayList<>(count);
        for (int word = 0; word < count; word++) {
            long value = 0L;
            for (int bit = 0; bit < 64; bit++) {
                if (bits.get((word << 6) + bit)) {
                    value |= 1L << bit;
                }
            }
            words.add(value);
        }
        return words;
    }

    /** The words with the given bits cleared and the empty words at the end dropped. */
    final List<Long> zza(List<Long> words, List<Integer> clearedBits) {
        List<Long> result = new ArrayList<>(words);
        for (Integer bit : clearedBits) {
            if (bit < 0) {
                zzr().zzi().zza("Negative bit index not cleared", bit);
            } else if (bit / 64 < result.size()) {
                result.set(bit / 64, result.get(bit / 64) & ~(1L << (bit % 64)));
            }
        }
        int size = result.size();
        while (size > 0 && result.get(size - 1) == 0L) {
            size--;
        }
        return new ArrayList<>(result.subList(0, size));
    }

    /** The event's param of that name, or null. */
    static zzbr.zze zza(zzbr.zzc event, String name) {
        for (zzbr.zze param : event.zza()) {
            if (param.zza().equals(name)) {
                return param;
            }
        }
        return null;
    }

    /** The value of the event's param of that name (text, whole or decimal number), or null. */
    static Object zzb(zzbr.zzc event, String name) {
        zzbr.zze param = zza(event, name);
        if (param == null) {
            return null;
        }
        if (param.zzb()) {
            return param.zzc();
        }
        if (param.zzd()) {
            return param.zze();
        }
        if (param.zzf()) {
            return param.zzg();
        }
        return null;
    }

    /** Sets the event's param of that name to the value, adding the param when there is none. */
    static void zza(zzbr.zzc.zza event, String name, Object value) {
        zzbr.zze.zza param = zzbr.zze.zzh().zza(name);
        zza(param, value, null);
        List<zzbr.zze> params = event.zza();
        for (int index = 0; index < params.size(); index++) {
            if (name.equals(params.get(index).zza())) {
                event.zza(index, (zzbr.zze) param.zzu());
                return;
            }
        }
        event.zza(param);
    }

    /** The index of the bundle's user property of that name, or -1. */
    static int zza(zzbr.zzg.zza bundle, String name) {
        for (int index = 0; index < bundle.zze(); index++) {
            if (name.equals(bundle.zzd(index).zzc())) {
                return index;
            }
        }
        return -1;
    }

    /** Reads a written message into the builder. */
    static <B extends zzfd.zza> B zza(B builder, byte[] bytes) throws IOException {
        builder.mergeFrom(bytes);
        return builder;
    }

    final void zza(zzbr.zze.zza param, Object value) {
        Preconditions.checkNotNull(value);
        zza(param, value, zzr());
    }

    private static void zza(zzbr.zze.zza param, Object value, zzew logger) {
        if (value instanceof String) {
            param.zzb((String) value);
        } else if (value instanceof Long) {
            param.zza(((Long) value).longValue());
        } else if (value instanceof Double) {
            param.zza(((Double) value).doubleValue());
        } else if (logger != null) {
            logger.zzf().zza("Param value of an unknown type not set", value);
        }
    }

    final void zza(zzbr.zzk.zza property, Object value) {
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            property.zzb((String) value);
        } else if (value instanceof Long) {
            property.zzb(((Long) value).longValue());
        } else if (value instanceof Double) {
            property.zza(((Double) value).doubleValue());
        } else {
            zzr().zzf().zza("Property value of an unknown type not set", value);
        }
    }

    /** Whether the time is unset or more than the interval ago. */
    final boolean zza(long time, long interval) {
        return time == 0L || interval <= 0L || Math.abs(zzm().currentTimeMillis() - time) > interval;
    }

    /** Whether the app metadata lets the event be logged: it names an app id to log under. */
    final boolean zza(zzan event, zzm metadata) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotNull(metadata);
        return !TextUtils.isEmpty(metadata.zzb) || !TextUtils.isEmpty(metadata.zzr);
    }

    /** A fingerprint of the bytes: the first eight bytes of their digest. */
    final long zza(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        MessageDigest digest = zzkm.zzi();
        if (digest == null) {
            zzr().zzf().zza("No digest for the fingerprint");
            return 0L;
        }
        byte[] hash = digest.digest(bytes);
        long fingerprint = 0L;
        for (int index = 0; index < 8; index++) {
            fingerprint = (fingerprint << 8) | (hash[index] & 0xFF);
        }
        return fingerprint;
    }

    /** The bytes compressed with gzip. */
    final byte[] zzc(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    /** A description of the batch for the log. */
    final String zza(zzbr.zzf batch) {
        StringBuilder text = new StringBuilder("batch {");
        for (zzbr.zzg bundle : batch.zza()) {
            text.append(" bundle ").append(bundle.zzx());
        }
        return text.append(" }").toString();
    }

    /** A description of the event filter for the log. */
    final String zza(zzbj.zzb filter) {
        return "event filter " + (filter.zza() ? filter.zzb() : "?") + " " + zzo().zza(filter.zzc());
    }

    /** A description of the property filter for the log. */
    final String zza(zzbj.zze filter) {
        return "property filter " + (filter.zza() ? filter.zzb() : "?") + " " + zzo().zzc(filter.zzc());
    }
}
