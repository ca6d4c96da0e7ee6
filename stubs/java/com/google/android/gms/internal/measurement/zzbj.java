package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement filter definitions that audiences are built from: event filters with their
 * param filters, property filters, and the number and string filters they apply. They are
 * read from the app's configuration, which the app does not have here; each definition holds
 * the values it was made with.
 */
public final class zzbj {
    private zzbj() {
    }

    /** An event filter: an id, the event name, param filters and a filter on the event count. */
    public static final class zzb {
        private final Integer zza;
        private final String zzb;
        private final List<zzc> zzc;
        private final zzd zzd;

        public zzb(Integer id, String eventName, List<zzc> paramFilters, zzd countFilter) {
            this.zza = id;
            this.zzb = eventName;
            this.zzc = paramFilters != null ? paramFilters : Collections.<zzc>emptyList();
            this.zzd = countFilter;
        }

        public final boolean zza() {
            return zza != null;
        }

        public final int zzb() {
            return zza != null ? zza : 0;
        }

        public final String zzc() {
            return zzb;
        }

        public final List<zzc> zzd() {
            return zzc;
        }

        public final boolean zzf() {
            return zzd != null;
        }

        public final zzd zzg() {
            return zzd;
        }

        /** Whether the filter records the time of its first match. */
        public final boolean zzh() {
            return false;
        }

        /** Whether the filter records the time of its last match. */
        public final boolean zzi() {
            return false;
        }

        /** Whether the filter is scoped to a session. */
        public final boolean zzk() {
            return false;
        }
    }

    /** A param filter: the param name, a string or a number filter, and whether it is negated. */
    public static final class zzc {
        private final String zza;
        private final zzf zzb;
        private final zzd zzc;
        private final boolean zzd;

        public zzc(String paramName, zzf stringFilter, zzd numberFilter, boolean negated) {
            this.zza = paramName;
            this.zzb = stringFilter;
            this.zzc = numberFilter;
            this.zzd = negated;
        }

        public final boolean zza() {
            return zzb != null;
        }

        public final zzf zzb() {
            return zzb;
        }

        public final boolean zzc() {
            return zzc != null;
        }

        public final zzd zzd() {
            return zzc;
        }

        public final boolean zze() {
            return true;
        }

        public final boolean zzf() {
            return zzd;
        }

        public final String zzg() {
            return zza != null ? zza : "";
        }
    }

    /** A number filter: a comparison with an operand, or a range from a minimum to a maximum. */
    public static final class zzd {
        public enum zza {
            zza, zzb, zzc, zzd, zze
        }

        private final zza comparison;
        private final String zzb;
        private final String zzc;
        private final String zzd;

        public zzd(zza comparison, String operand, String min, String max) {
            this.comparison = comparison;
            this.zzb = operand;
            this.zzc = min;
            this.zzd = max;
        }

        public final boolean zza() {
            return comparison != null;
        }

        public final zza zzb() {
            return comparison != null ? comparison : zza.zza;
        }

        public final boolean zze() {
            return zzb != null;
        }

        public final String zzf() {
            return zzb;
        }

        public final boolean zzg() {
            return zzc != null;
        }

        public final String zzh() {
            return zzc;
        }

        public final boolean zzi() {
            return zzd != null;
        }

        public final String zzj() {
            return zzd;
        }
    }

    /** A property filter: an id, the property name and a filter on its value. */
    public static final class zze {
        private final Integer zza;
        private final String zzb;
        private final zzc zzc;

        public zze(Integer id, String propertyName, zzc valueFilter) {
            this.zza = id;
            this.zzb = propertyName;
            this.zzc = valueFilter;
        }

        public final boolean zza() {
            return zza != null;
        }

        public final int zzb() {
            return zza != null ? zza : 0;
        }

        public final String zzc() {
            return zzb;
        }

        public final zzc zzd() {
            return zzc;
        }
    }

    /** A string filter: how to match, the expression or the list of values, and the case rule. */
    public static final class zzf {
        public enum zzb {
            zza, zzb, zzc, zzd, zze, zzf, zzg
        }

        private final zzb matchType;
        private final String expression;
        private final boolean caseSensitive;
        private final List<String> values;

        public zzf(zzb matchType, String expression, boolean caseSensitive, List<String> values) {
            this.matchType = matchType;
            this.expression = expression;
            this.caseSensitive = caseSensitive;
            this.values = values != null ? values : Collections.<String>emptyList();
        }

        public final boolean zza() {
            return matchType != null;
        }

        public final zzb zzb() {
            return matchType != null ? matchType : zzb.zza;
        }

        public final boolean zzc() {
            return expression != null;
        }

        public final String zzd() {
            return expression;
        }

        public final boolean zzf() {
            return caseSensitive;
        }

        public final List<String> zzg() {
            return values;
        }

        public final int zzh() {
            return values.size();
        }
    }
}
