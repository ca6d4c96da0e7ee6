/*
 * Evaluates stored and incoming audience filters for one app against a batch of events and user
 * properties, then writes per-audience results back to storage. The main zza call resets the
 * shared fields zzb, zzc and zzd, loads earlier results from zzi() into one zzp per audience, runs
 * zzr evaluators for event filters and zzt evaluators for property filters, and moves any failing
 * audience into zzc. Audiences left in zzd and not in zzc are turned into zzbr.zza records,
 * returned and stored with a replace-on-conflict insert. The helpers f and g turn char arrays into
 * the strings used as column names, table names and log messages, through methods found by
 * reflection and cached in ReflectionCache.methodCache. The two small zza helpers fetch or create
 * a zzp and read a per-filter flag from it.
 */
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.internal.measurement.zzmj;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.codec.CharPermuter;
import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.LinkedConcurrentMap;

final class zzn extends zzkb {
    private static int $10;
    private static int $11 = 1;
    private static char a = '\ue333';
    /**
     * Key used by f: XORed with a constant to seed CharPermuter.permuteChars, and passed unchanged
     * as the third argument of the per-char reflective call.
     */
    private static long b = -5436861302805308534L;
    /**
     * Used by g in the second half of each round; a, d and e are the other three chars g uses in
     * its round arithmetic.
     */
    private static char c = '\u2079';
    private static char d = '\ud289';
    private static char e = '\u3e9a';
    /**
     * h and i are static counters that the methods below update in turn, each time as a sum taken
     * modulo 128, so they always stay in 0..127.
     */
    private static int h;
    private static int i = 1;
    /**
     * App id of the current zza call; set first in zza and read by every later step, including the
     * zzp and evaluator constructors.
     */
    private String zzb;
    /**
     * Audience ids that must be left out of the final results; filled by failing or invalid
     * filters and removed from zzd's keys before results are built.
     */
    private Set<Integer> zzc;
    /**
     * Per-audience evaluation state keyed by audience id; seeded from stored results and extended
     * on demand by zza(int).
     */
    private Map<Integer, zzp> zzd;

    zzn(zzke service) {
        super(service);
    }

    /**
     * Requires a non-empty appId and non-null config lists, or Preconditions throws before any
     * state changes. Each call replaces zzb, zzc and zzd, so a second call on the same instance
     * discards the first call's state. Returns one zzbr.zza per audience that still has state and
     * was not excluded; each of those records is also stored, and any storage failure is only
     * logged.
     */
    final List<zzbr.zza> zza(String appId, List<zzbr.zzc> eventConfigs, List<zzbr.zzk> propertyConfigs,
                             Long timestampMillis) {
        int parity = 2 % 2;
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(eventConfigs);
        Preconditions.checkNotNull(propertyConfigs);
        zzb = appId;
        zzc = new HashSet<>();
        this.zzd = new LinkedConcurrentMap<>();
        int markerFound;
        // This labelled block sets markerFound to 1 only when the zzbl or zzbm flag is on for the
        // app and some event's name zzc() equals the string f produces; otherwise control reaches
        // the assignment of 0 below.
        findMarker: {
            if (zzt().zzd(zzb, zzap.zzbl) || zzt().zzd(zzb, zzap.zzbm)) {
                Iterator<zzbr.zzc> iterator = eventConfigs.iterator();
                while (iterator.hasNext()) {
                    int counter = h + 83;
                    zzn.i = counter % 128;
                    if (counter % 2 == 0) {
                        zzbr.zzc event = iterator.next();
                        char[] encoded = {};
                        int offset = ViewConfiguration.getPressedStateDuration() * 37;
                        Object[] out = new Object[1];
                        f(encoded, offset, out);
                        if (!((String) out[0]).intern().equals(event.zzc())) {
                            continue;
                        }
                    } else {
                        zzbr.zzc event = iterator.next();
                        char[] encoded = {};
                        int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                        Object[] out = new Object[1];
                        f(encoded, offset, out);
                        if (!((String) out[0]).intern().equals(event.zzc())) {
                            continue;
                        }
                    }
                    // A match exits the labelled block directly, which skips the markerFound = 0
                    // assignment, so at most one match is needed.
                    markerFound = 1;
                    break findMarker;
                }
            }
            markerFound = 0;
        }
        // The two flags are read again here because later steps test them separately: filtersFlag
        // controls pruning and reloading of stored results, and sessionFlag controls the update
        // just below.
        boolean filtersFlag = zzt().zzd(zzb, zzap.zzbl);
        boolean sessionFlag = zzt().zzd(zzb, zzap.zzbm);
        // When a marker event is present and zzbm is on, one column is set to 0 in the rows whose
        // where clause matches the app id in whereArgs. storage.zzak() and storage.zzd() run
        // before the database is touched, as they do again before the insert at the end.
        if (markerFound != 0 && sessionFlag) {
            zzac storage = zzi();
            String[] whereArgs = new String[1];
            String currentAppId = zzb;
            whereArgs[0] = currentAppId;
            storage.zzak();
            storage.zzd();
            Preconditions.checkNotEmpty(currentAppId);
            ContentValues values = new ContentValues();
            char[] encoded = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 20;
            Object[] out = new Object[1];
            g(encoded, length, out);
            values.put(((String) out[0]).intern(), Integer.valueOf(0));
            try {
                SQLiteDatabase database = storage.c_();
                char[] tableEncoded = {};
                int tableLength = Color.red(0) + 6;
                Object[] tableOut = new Object[1];
                g(tableEncoded, tableLength, tableOut);
                String table = ((String) tableOut[0]).intern();
                char[] whereEncoded = {};
                int whereLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
                Object[] whereOut = new Object[1];
                g(whereEncoded, whereLength, whereOut);
                database.update(table, values, ((String) whereOut[0]).intern(), whereArgs);
            } catch (SQLiteException e) {
                zzey logger = storage.zzr().zzf();
                Object loggedAppId = zzew.zza(currentAppId);
                char[] messageEncoded = {};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 51;
                Object[] messageOut = new Object[1];
                g(messageEncoded, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern(), loggedAppId, e);
            }
        }
        // Stored results keyed by audience id. A null or empty map means no prior state, and zzd
        // then fills only through zza(int) during evaluation.
        Map audienceFilters = zzi().zzf(zzb);
        if (audienceFilters != null) {
            int counter = zzn.i + 93;
            h = counter % 128;
            int toggle = counter % 2;
            if (!audienceFilters.isEmpty()) {
                // The key set is copied before filteredAudiences may replace the map. The loop at
                // the bottom therefore still visits audiences that pruning dropped, and gives them
                // a zzp built from null results.
                Set audienceIds = new HashSet<>(audienceFilters.keySet());
                Map filteredAudiences;
                // Pruning runs only when both filtersFlag and a marker event are present. An
                // audience with no session filter ids from zzi().zze is copied unchanged, and one
                // with ids is rebuilt from the words that zzg().zza returns.
                if (filtersFlag && markerFound != 0) {
                    String currentAppId = zzb;
                    Preconditions.checkNotEmpty(currentAppId);
                    Preconditions.checkNotNull(audienceFilters);
                    filteredAudiences = new LinkedConcurrentMap<>();
                    if (!audienceFilters.isEmpty()) {
                        Map<Integer, List<Integer>> sessionFilterIds = zzi().zze(currentAppId);
                        for (Integer audienceId : (Set<Integer>) audienceFilters.keySet()) {
                            zzbr.zzi results = (zzbr.zzi) audienceFilters.get(audienceId);
                            List<Integer> filterIds = sessionFilterIds.get(audienceId);
                            if (filterIds != null && !filterIds.isEmpty()) {
                                List<Long> retainedResults = zzg().zza(results.zzc(), filterIds);
                                if (!retainedResults.isEmpty()) {
                                    // The builder starts from the stored results. Its result words
                                    // are replaced with the retained list, its evaluated words
                                    // with the list zzg().zza returns for results.zza(), and
                                    // builder.zza(index) or builder.zzb(index) is called for each
                                    // indexed entry whose id is among the session filter ids.
                                    zzbr.zzi.zza builder = ((zzbr.zzi.zza) results.zzbm()).zzb().zzb(retainedResults);
                                    List<Long> retainedEvaluated = zzg().zza(results.zza(), filterIds);
                                    builder.zza().zza(retainedEvaluated);
                                    for (int index = 0; index < results.zzf(); index++) {
                                        if (filterIds.contains(results.zza(index).zzb())) {
                                            builder.zza(index);
                                        }
                                    }
                                    for (int index = 0; index < results.zzh(); index++) {
                                        if (filterIds.contains(results.zzb(index).zzb())) {
                                            builder.zzb(index);
                                        }
                                    }
                                    filteredAudiences.put(audienceId,
                                            (zzbr.zzi) (com.google.android.gms.internal.measurement.zzfd) builder.zzu());
                                }
                                // continue skips the unchanged copy below. An audience that has
                                // session filter ids but an empty retained list therefore drops
                                // out of filteredAudiences.
                                continue;
                            }
                            filteredAudiences.put(audienceId, results);
                        }
                    }
                } else {
                    filteredAudiences = audienceFilters;
                }
                for (Integer audienceId : (Set<Integer>) audienceIds) {
                    zzbr.zzi results = (zzbr.zzi) filteredAudiences.get(audienceId);
                    // Every audience starts with empty bit sets and count map, so an audience with
                    // null results still gets a zzp with empty state.
                    BitSet resultBits = new BitSet();
                    BitSet evaluatedBits = new BitSet();
                    Map counts = new LinkedConcurrentMap<>();
                    // Maps each entry id whose zza() is true to its zzd() value when zzc() is set,
                    // or to null otherwise; entries with zza() false are ignored.
                    if (results != null && results.zzf() != 0) {
                        for (zzbr.zzb entry : results.zze()) {
                            if (entry.zza()) {
                                int entryId = entry.zzb();
                                Long value;
                                if (entry.zzc()) {
                                    int valueCounter = h + 115;
                                    zzn.i = valueCounter % 128;
                                    if (valueCounter % 2 == 0) {
                                        value = entry.zzd();
                                        int zero = 99 / 0;
                                    } else {
                                        value = entry.zzd();
                                    }
                                } else {
                                    value = null;
                                }
                                counts.put(entryId, value);
                            }
                        }
                    }
                    Map lastValues;
                    // lastValues is built only when both zzmj.zzb() and the zzbs flag hold. It
                    // keeps the final element of each sequence that has zza() true and a positive
                    // length zzd(); otherwise the zzp receives null.
                    if (zzmj.zzb() && zzt().zzd(zzb, zzap.zzbs)) {
                        lastValues = new LinkedConcurrentMap<>();
                        if (results != null && results.zzh() != 0) {
                            for (zzbr.zzj sequence : results.zzg()) {
                                if (sequence.zza() && sequence.zzd() > 0) {
                                    int sequenceId = sequence.zzb();
                                    long last = sequence.zza(sequence.zzd() - 1);
                                    lastValues.put(sequenceId, last);
                                }
                            }
                        }
                    } else {
                        lastValues = null;
                    }
                    if (results != null) {
                        // results.zzb() << 6 is the word count times 64, so bit indexes cover
                        // every 64-bit word; for example, 2 words give bits 0..127. A bit set in
                        // the evaluated words zza() is logged and copied to evaluatedBits, and
                        // also to resultBits if set in the result words zzc(). Any other bit
                        // removes its counts entry, so evaluated bit 3 with result bit 3 clear
                        // gives evaluatedBits {3}, resultBits {} and no count for id 3.
                        for (int bit = 0; bit < results.zzb() << 6; bit++) {
                            if (zzki.zza(results.zza(), bit)) {
                                zzey logger = zzr().zzx();
                                char[] encoded = {};
                                int length = 48 - (ViewConfiguration.getTouchSlop() >> 8);
                                Object[] out = new Object[1];
                                g(encoded, length, out);
                                logger.zza(((String) out[0]).intern(), audienceId, Integer.valueOf(bit));
                                evaluatedBits.set(bit);
                                if (zzki.zza(results.zzc(), bit)) {
                                    resultBits.set(bit);
                                    continue;
                                }
                            }
                            counts.remove(Integer.valueOf(bit));
                        }
                    }
                    // With filtersFlag on, the zzp keeps the unpruned stored results, while its
                    // bit sets and maps were built from the pruned copy above.
                    if (filtersFlag) {
                        results = (zzbr.zzi) audienceFilters.get(audienceId);
                    }
                    zzp state = new zzp(this, zzb, results, resultBits, evaluatedBits, counts, lastValues);
                    this.zzd.put(audienceId, state);
                }
            }
        }
        // logFormat is built once here and reused at both skip-logging points in the property
        // loop.
        boolean noEvents = eventConfigs.isEmpty();
        char[] formatEncoded = {};
        float complex = TypedValue.complexToFloat(0);
        int formatLength = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 27;
        Object[] formatOut = new Object[1];
        g(formatEncoded, formatLength, formatOut);
        String logFormat = ((String) formatOut[0]).intern();
        if (!noEvents) {
            // zzs resolves each event config. A null resolution skips the event entirely, so its
            // stored counters are not updated either.
            zzs eventResolver = new zzs(this);
            Map filtersByEvent = new LinkedConcurrentMap<>();
            for (zzbr.zzc event : eventConfigs) {
                zzbr.zzc resolved = eventResolver.zza(zzb, event);
                if (resolved != null) {
                    int counter = h + 97;
                    zzn.i = counter % 128;
                    int toggle = counter % 2;
                    zzac storage = zzi();
                    String currentAppId = zzb;
                    String eventName = resolved.zzc();
                    // The stored aggregate is looked up under the unresolved name event.zzc(),
                    // while logging uses the resolved name. A new aggregate starts its counts at
                    // 1, and the eleven-argument constructor with the extra 1L is used when zzbm
                    // is on. An existing one has zzc and zzd incremented, and zze too when zzbm is
                    // on; for example, stored zzc 4 becomes 5, and 5 is the eventCount given to
                    // each evaluator.
                    boolean countSessions = storage.zzt().zzd(currentAppId, zzap.zzbm);
                    zzaj stored = storage.zza(currentAppId, event.zzc());
                    zzaj updated;
                    if (stored == null) {
                        zzey logger = storage.zzr().zzi();
                        Object loggedAppId = zzew.zza(currentAppId);
                        String loggedEvent = storage.zzo().zza(eventName);
                        char[] encoded = {};
                        int offset = View.resolveSizeAndState(0, 0, 0);
                        Object[] out = new Object[1];
                        f(encoded, offset, out);
                        logger.zza(((String) out[0]).intern(), loggedAppId, loggedEvent);
                        if (countSessions) {
                            String name = event.zzc();
                            updated = new zzaj(currentAppId, name, 1L, 1L, 1L, event.zze(), 0L, null, null, null, null);
                        } else {
                            String name = event.zzc();
                            updated = new zzaj(currentAppId, name, 1L, 1L, event.zze(), 0L, null, null, null, null);
                        }
                    } else if (countSessions) {
                        updated = new zzaj(stored.zza, stored.zzb, stored.zzc + 1L, stored.zzd + 1L, stored.zze + 1L,
                                stored.zzf, stored.zzg, stored.zzh, stored.zzi, stored.zzj, stored.zzk);
                    } else {
                        updated = new zzaj(stored.zza, stored.zzb, stored.zzc + 1L, stored.zzd + 1L, stored.zze, stored.zzf,
                                stored.zzg, stored.zzh, stored.zzi, stored.zzj, stored.zzk);
                    }
                    // The updated aggregate is written before any filter runs, so the count
                    // increases even when every audience later fails.
                    zzi().zza(updated);
                    long eventCount = updated.zzc;
                    String resolvedName = resolved.zzc();
                    // filtersByEvent caches filter maps per resolved name, so storage is read once
                    // per name per call; a null load is replaced by an empty map and cached as
                    // well.
                    Map filters = (Map) filtersByEvent.get(resolvedName);
                    if (filters == null) {
                        filters = zzi().zzf(zzb, resolvedName);
                        if (filters == null) {
                            filters = new LinkedConcurrentMap<>();
                        }
                        filtersByEvent.put(resolvedName, filters);
                    }
                    for (Integer audienceId : (Set<Integer>) filters.keySet()) {
                        int id = audienceId;
                        // Audiences already excluded by an earlier event are only logged and
                        // skipped, so none of their filters are evaluated again.
                        if (zzc.contains(audienceId)) {
                            int skipCounter = h + 47;
                            zzn.i = skipCounter % 128;
                            int skipToggle = skipCounter % 2;
                            zzey logger = zzr().zzx();
                            char[] encoded = {};
                            long elapsed = SystemClock.elapsedRealtime();
                            int length = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 26;
                            Object[] out = new Object[1];
                            g(encoded, length, out);
                            logger.zza(((String) out[0]).intern(), audienceId);
                            continue;
                        }
                        boolean passed = true;
                        // Each filter gets a zzr evaluator with the resolved event, the count, the
                        // updated aggregate and the zza(id, filterId) flag. With zzbt on, a
                        // failure excludes the audience and stops at once, without registering
                        // that evaluator; otherwise the evaluator is handed to the audience's zzp.
                        for (zzbj.zzb filter : (List<zzbj.zzb>) filters.get(audienceId)) {
                            zzr evaluator = new zzr(this, zzb, id, filter);
                            passed = evaluator.zza(resolved, eventCount, updated, zza(id, filter.zzb()));
                            if (zzt().zzd(zzb, zzap.zzbt)) {
                                int flagCounter = h + 123;
                                zzn.i = flagCounter % 128;
                                int flagToggle = flagCounter % 2;
                                if (!passed) {
                                    zzc.add(audienceId);
                                    break;
                                }
                            }
                            zza(id).zza(evaluator);
                        }
                        // passed holds only the last evaluated filter's result, so a false result
                        // from the final filter here also excludes the audience.
                        if (!passed) {
                            zzc.add(audienceId);
                        }
                    }
                }
            }
        }
        // Every property name is collected, duplicates included, for the dynamic filter load after
        // both loops.
        List<String> propertyNames = new ArrayList<>();
        if (!propertyConfigs.isEmpty()) {
            Map filtersByProperty = new LinkedConcurrentMap<>();
            for (zzbr.zzk property : propertyConfigs) {
                propertyNames.add(property.zzc());
                String propertyName = property.zzc();
                // Property filter maps are cached per name, like the event filter maps, and a null
                // load becomes a cached empty map.
                Map filters = (Map) filtersByProperty.get(propertyName);
                if (filters == null) {
                    filters = zzi().zzg(zzb, propertyName);
                    if (filters == null) {
                        filters = new LinkedConcurrentMap<>();
                    }
                    filtersByProperty.put(propertyName, filters);
                }
                for (Integer audienceId : (Set<Integer>) filters.keySet()) {
                    int id = audienceId;
                    // An audience already in zzc is logged with logFormat, and break then leaves
                    // this property's audience loop, so later audiences for the same property are
                    // not evaluated.
                    if (zzc.contains(audienceId)) {
                        int skipCounter = zzn.i + 39;
                        h = skipCounter % 128;
                        if (skipCounter % 2 != 0) {
                            zzr().zzx().zza(logFormat, audienceId);
                            throw null;
                        }
                        zzr().zzx().zza(logFormat, audienceId);
                        break;
                    }
                    // The labelled blocks route three outcomes. Running out of filters falls
                    // through to the passed check, which keeps the audience if the last result
                    // passed. An evaluation failure with zzbt on adds the audience to zzc through
                    // break evaluated. A missing or out-of-range filter id adds it through break
                    // invalid. For example, ids 10 then 300 evaluate filter 10, then reject 300
                    // and exclude the audience.
                    Iterator iterator = ((List) filters.get(audienceId)).iterator();
                    boolean passed = true;
                    while (true) {
                        invalid: {
                            evaluated: {
                                if (iterator.hasNext()) {
                                    int counter = zzn.i + 5;
                                    h = counter % 128;
                                    zzbj.zze filter;
                                    logged: {
                                        if (counter % 2 != 0) {
                                            filter = (zzbj.zze) iterator.next();
                                            // Filter details and the rendered definition from
                                            // zzg().zza are logged only when zzr().zza returns
                                            // true for the level tested.
                                            if (!zzr().zza(5)) {
                                                break logged;
                                            }
                                        } else {
                                            filter = (zzbj.zze) iterator.next();
                                            if (!zzr().zza(2)) {
                                                break logged;
                                            }
                                        }
                                        zzey logger = zzr().zzx();
                                        Integer filterId = filter.zza() ? Integer.valueOf(filter.zzb()) : null;
                                        String loggedProperty = zzo().zzc(filter.zzc());
                                        char[] encoded = {};
                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int sign = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                                        Object[] out = new Object[1];
                                        f(encoded, sign - 1, out);
                                        logger.zza(((String) out[0]).intern(), audienceId, filterId, loggedProperty);
                                        zzey definitionLogger = zzr().zzx();
                                        char[] definitionEncoded = {};
                                        int definitionOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
                                        Object[] definitionOut = new Object[1];
                                        f(definitionEncoded, definitionOffset, definitionOut);
                                        definitionLogger.zza(((String) definitionOut[0]).intern(), zzg().zza(filter));
                                    }
                                    if (filter.zza()) {
                                        // Only filters that have an id no greater than 256 are
                                        // evaluated; any other filter reaches the logging path
                                        // below and excludes the audience.
                                        if (filter.zzb() <= 256) {
                                            zzt evaluator = new zzt(this, zzb, id, filter);
                                            // The zzt evaluator gets the caller's timestamp, the
                                            // property and the zza(id, filterId) flag; a passing
                                            // evaluator is registered with the audience's zzp
                                            // before the next filter.
                                            passed = evaluator.zza(timestampMillis, property, zza(id, filter.zzb()));
                                            if (zzt().zzd(zzb, zzap.zzbt) && !passed) {
                                                zzc.add(audienceId);
                                                break evaluated;
                                            }
                                            zza(id).zza(evaluator);
                                            continue;
                                        }
                                        int rangeCounter = zzn.i + 17;
                                        h = rangeCounter % 128;
                                        int rangeToggle = rangeCounter % 2;
                                    }
                                    zzey logger = zzr().zzi();
                                    Object loggedAppId = zzew.zza(zzb);
                                    String loggedId = String.valueOf(filter.zza() ? Integer.valueOf(filter.zzb()) : null);
                                    char[] encoded = {};
                                    int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    Object[] out = new Object[1];
                                    f(encoded, offset, out);
                                    logger.zza(((String) out[0]).intern(), loggedAppId, loggedId);
                                    break invalid;
                                }
                            }
                            if (passed) {
                                break;
                            }
                        }
                        int addCounter = zzn.i + 83;
                        h = addCounter % 128;
                        if (addCounter % 2 != 0) {
                            zzc.add(audienceId);
                            throw null;
                        }
                        zzc.add(audienceId);
                        break;
                    }
                }
            }
        }
        // Dynamic filter ids are loaded only when zzbr is on; otherwise the map stays empty and
        // each lookup below gives null.
        boolean loadDynamic = zzt().zzd(zzb, zzap.zzbr);
        Map<Integer, List<Integer>> dynamicFilters = new LinkedConcurrentMap<>();
        if (loadDynamic) {
            dynamicFilters = zzi().zza(zzb, propertyNames);
        }
        List<zzbr.zza> results = new ArrayList<>();
        // Under the Map contract, removing zzc's ids from zzd's key set also drops those entries
        // from zzd, so excluded audiences produce no result.
        Set<Integer> remainingAudiences = this.zzd.keySet();
        remainingAudiences.removeAll(zzc);
        for (Integer audienceId : remainingAudiences) {
            int id = audienceId;
            // The zzp builds the final zzbr.zza from its accumulated state and the audience's
            // dynamic filter ids, which may be null.
            zzbr.zza audience = this.zzd.get(audienceId).zza(id, dynamicFilters.get(audienceId));
            results.add(audience);
            zzac storage = zzi();
            String currentAppId = zzb;
            zzdl currentResults = audience.zzc();
            storage.zzak();
            storage.zzd();
            Preconditions.checkNotEmpty(currentAppId);
            Preconditions.checkNotNull(currentResults);
            // The audience's results are serialized with zzbi() and stored as bytes, next to the
            // app id and audience id columns.
            byte[] serialized = currentResults.zzbi();
            ContentValues values = new ContentValues();
            char[] appIdEncoded = {};
            int appIdLength = 6 - TextUtils.getCapsMode("", 0, 0);
            Object[] appIdOut = new Object[1];
            g(appIdEncoded, appIdLength, appIdOut);
            values.put(((String) appIdOut[0]).intern(), currentAppId);
            char[] audienceEncoded = {};
            int audienceOffset = Color.red(0);
            Object[] audienceOut = new Object[1];
            f(audienceEncoded, audienceOffset, audienceOut);
            values.put(((String) audienceOut[0]).intern(), audienceId);
            char[] resultsEncoded = {};
            int resultsLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
            Object[] resultsOut = new Object[1];
            g(resultsEncoded, resultsLength, resultsOut);
            values.put(((String) resultsOut[0]).intern(), serialized);
            try {
                SQLiteDatabase database = storage.c_();
                char[] tableEncoded = {};
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int tableLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 21;
                Object[] tableOut = new Object[1];
                g(tableEncoded, tableLength, tableOut);
                // The conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row
                // with the same key is replaced. A -1 return and an SQLiteException are both only
                // logged, and the audience stays in the returned list.
                if (database.insertWithOnConflict(((String) tableOut[0]).intern(), null, values, 5) == -1L) {
                    zzey logger = storage.zzr().zzf();
                    char[] messageEncoded = {};
                    int messageLength = 47 - TextUtils.getOffsetAfter("", 0);
                    Object[] messageOut = new Object[1];
                    g(messageEncoded, messageLength, messageOut);
                    logger.zza(((String) messageOut[0]).intern(), zzew.zza(currentAppId));
                }
            } catch (SQLiteException e) {
                zzey logger = storage.zzr().zzf();
                char[] messageEncoded = {};
                int messageOffset = Color.green(0);
                Object[] messageOut = new Object[1];
                f(messageEncoded, messageOffset, messageOut);
                logger.zza(((String) messageOut[0]).intern(), zzew.zza(currentAppId), e);
            }
        }
        return results;
    }

    // Decodes an obfuscated string into out[0].
    private static void f(char[] encoded, int offset, Object[] out) {
        // Reflection failures are unwrapped so that the invoked method's own exception surfaces,
        // and sneakyThrow passes it on without a checked declaration.
        try {
            int parity = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // permuteChars produces the working array; its first four chars serve only as a
            // rolling key, since the output starts at index 4.
            char[] chars = CharPermuter.permuteChars(zzn.b ^ 0x47351cb05eac36feL, encoded, offset);
            permuter.endIndex = 4;
            int entryCounter = $11 + 101;
            $10 = entryCounter % 128;
            int entryToggle = entryCounter % 2;
            // The loop has no increment of its own; the second reflective call gets the permuter
            // and must advance endIndex, or the loop never ends.
            while (permuter.endIndex < chars.length) {
                int loopCounter = $11 + 31;
                $10 = loopCounter % 128;
                int loopToggle = loopCounter % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                // Each char is mixed with the key char at position index % 4 and sent, with its
                // offset from startIndex and the key b, to a static method returning a Character
                // that replaces it in place.
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long key = zzn.b;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = start;
                    args[0] = mixed;
                    // The Method is resolved once and cached under a fixed integer key, so later
                    // calls skip class resolution and lookup.
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                        long uptime = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(edgeSlop,
                                (char) (54146 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown when present and the throwable itself otherwise.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Dropping the four leading chars gives a result that is four chars shorter than the
            // working array.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0] by running 16 rounds over each pair of chars.
    private static void g(char[] encoded, int length, Object[] out) {
        // Works on two chars at a time, so encoded must have even length or reading index count +
        // 1 throws at the last pair.
        try {
            int parity = 2 % 2;
            Counter counter = new Counter();
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            int entryCounter = $10 + 73;
            $11 = entryCounter % 128;
            int entryToggle = entryCounter % 2;
            while (counter.count < encoded.length) {
                int loopCounter = $10 + 93;
                $11 = loopCounter % 128;
                int loopToggle = loopCounter % 2;
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                // sum starts at 58224 and drops by 40503 each round: 58224, 17721, -22782 and so
                // on for 16 rounds, all inside int range.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundCounter = $11 + 55;
                            $10 = roundCounter % 128;
                            int roundToggle = roundCounter % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than XOR, so this is (left + sum) ^ ((left <<
                            // 4) + k), where k is d XORed with a constant and narrowed to a char.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (d ^ 0xccfbcf74fe61b22cL);
                            int shiftedLeft = left >>> 5;
                            char firstKey = zzn.a;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // Both halves use the same cached four-int method, stored under
                                // one key; whichever lookup runs first fills the cache for both.
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            11 - View.combineMeasuredStates(0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure breaks out of the failed block with failure set, and
                                // the code after the block rethrows its cause or the throwable
                                // itself.
                                failure = t;
                                break failed;
                            }
                            // The new right half is stored before the left half is computed,
                            // because the left-half step mixes in newRight.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (zzn.c ^ 0xccfbcf74fe61b22cL);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = zzn.e;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written to the same positions of decoded,
                        // and the counter method is called to advance count to the next pair.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methodCache.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        TextUtils.indexOf("", '0') + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful counter call leaves the round loop for the next pair,
                            // so the rethrow path after the labelled block runs only on failure.
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept; a length larger than encoded.length makes the
            // String constructor throw IndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the audience's existing zzp, or creates one from just this instance and zzb and
     * stores it in zzd. Audiences that had no stored results therefore still appear in the final
     * output once a filter is registered for them.
     */
    private final zzp zza(int audienceId) {
        int parity = 2 % 2;
        int entryCounter = zzn.i + 117;
        h = entryCounter % 128;
        int entryToggle = entryCounter % 2;
        if (zzd.containsKey(audienceId)) {
            int hitCounter = h + 13;
            zzn.i = hitCounter % 128;
            int hitToggle = hitCounter % 2;
            zzp state = zzd.get(audienceId);
            int exitCounter = zzn.i + 51;
            h = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                throw null;
            }
            return state;
        }
        zzp state = new zzp(this, zzb);
        zzd.put(audienceId, state);
        int exitCounter = h + 111;
        zzn.i = exitCounter % 128;
        int exitToggle = exitCounter % 2;
        return state;
    }

    /**
     * Returns false when the audience has no state yet; otherwise it returns the flag stored for
     * filterId in that audience's zzp.zzd, which the evaluators receive as their last argument.
     */
    private final boolean zza(int audienceId, int filterId) {
        int parity = 2 % 2;
        int entryCounter = zzn.i + 61;
        h = entryCounter % 128;
        int entryToggle = entryCounter % 2;
        if (zzd.get(audienceId) == null) {
            int missCounter = zzn.i + 27;
            h = missCounter % 128;
            int missToggle = missCounter % 2;
            return false;
        }
        boolean evaluated = zzd.get(audienceId).zzd.get(filterId);
        int exitCounter = h + 93;
        zzn.i = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return evaluated;
    }

    /**
     * Returns true exactly when i + 53 is odd, that is when i is even; for example, i = 1 gives 54
     * and false. It then sets h to (i + 91) % 128.
     */
    @Override
    protected final boolean zze() {
        int parity = 2 % 2;
        int counter = zzn.i;
        int next = counter + 53;
        h = next % 128;
        boolean result = next % 2 != 0;
        counter += 91;
        h = counter % 128;
        int toggle = counter % 2;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked ones included, is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end a code path.
        throw (T) thrown;
    }
}
