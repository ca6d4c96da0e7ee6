/*
 * Evaluates one event filter (zzbj.zzb) against one event of a batch (zzbr.zzc) and records the
 * outcome in fields inherited from zzu. The main zza method may first swap in a stored timestamp,
 * then checks that the filter has an id no larger than 256. It then runs an optional timestamp
 * comparison and each parameter filter against the event's parameters, which are gathered into a
 * map by name. A null outcome means the filter could not be evaluated, false means no match and
 * true means a match, and each outcome sets different inherited fields. Log texts come from two
 * private static helpers that map input arrays through static key fields; the reflective methods
 * those helpers call are looked up once and cached in ReflectionCache under fixed integer ids.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzbr;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import util.codec.CharPermuter;
import util.codec.Cursor2;
import util.codec.LinkedConcurrentMap;
import util.codec.ReflectionCache;

/**
 * Pairs a filter with its owner zzn, which supplies configuration checks through zzt(), loggers
 * through zzr() and renderings of event and parameter names for log output through zzo().
 */
final class zzr extends zzu {
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    private static int stepCounterC = 1;
    private static int stepCounterD = 0;
    /**
     * Filter under evaluation; zza reads its id, flags, timestamp condition and parameter filters
     * from it.
     */
    private zzbj.zzb zzg;
    /**
     * Owner whose configuration, loggers and name rendering every branch of zza depends on.
     */
    private final zzn zzh;
    /**
     * Key table that decryptBytesWithKey indexes; each entry passes through a cached reflective
     * method first, and the result goes into a local copy, so this static array is not
     * overwritten.
     */
    private static char[] keyChars = {};
    /**
     * Passed through a cached reflective method to get the shift that decryptBytesWithKey
     * subtracts from every output char.
     */
    private static int keySeed = -1232098242;
    /**
     * Consulted only when decodeFlag is false; true selects the char-array path of
     * decryptBytesWithKey and false selects the int-array path.
     */
    private static boolean altDecodeFlag = true;
    /**
     * When true, decryptBytesWithKey reads the byte array and returns before either other path
     * runs.
     */
    private static boolean decodeFlag = true;
    /**
     * XORed with a constant to seed CharPermuter, and passed unchanged as the third argument of
     * the per-char reflective method in decryptCharsWithKey.
     */
    private static long decodeKey = -61919336795062680L;

    /**
     * The string and id go to zzu; the owner and filter are kept for zza, which also reads
     * inherited fields such as zza_3 and zzb_2.
     */
    zzr(zzn owner, String str, int id, zzbj.zzb filter) {
        super(str, id);
        this.zzh = owner;
        this.zzg = filter;
    }

    @Override
    final boolean zzb() {
        int unused = 2 % 2;
        int counter = stepCounterC;
        int step = counter + 49;
        stepCounterD = step % 128;
        int parity = step % 2;
        int step2 = counter + 93;
        stepCounterD = step2 % 128;
        if (step2 % 2 != 0) {
            int quotient = 89 / 0;
        }
        return false;
    }

    @Override
    final int zza() {
        int unused = 2 % 2;
        int step = stepCounterC + 41;
        stepCounterD = step % 128;
        int parity = step % 2;
        int filterId = this.zzg.zzb();
        int step2 = stepCounterC + 117;
        stepCounterD = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return filterId;
    }

    /**
     * Returns false when the result is null, that is, when the filter cannot be evaluated. It
     * returns true when evaluation is skipped because z is set and no timestamp is needed, and
     * true for any definite result. A filter with no usable id returns the negation of the zzbt
     * configuration flag.
     */
    final boolean zza(zzbr.zzc batchPart, long j, zzaj stats, boolean z) {
        int unused = 2 % 2;
        // The zzbl flag for zza_3 controls whether the filter's zzk() flag may request timestamp
        // recording further down.
        boolean statsTimestampEnabled = this.zzh.zzt().zzd(zza_3, zzap.zzbl);
        // Only when zzbm is also enabled and the filter sets zzk() is the caller's timestamp j
        // replaced by stats.zze, so the timestamp comparison below runs against that stored value.
        if (this.zzh.zzt().zzd(zza_3, zzap.zzbm)) {
            int step = stepCounterD + 51;
            int next = step % 128;
            stepCounterC = next;
            int parity = step % 2;
            if (statsTimestampEnabled) {
                next += 89;
                stepCounterD = next % 128;
                int parity2 = next % 2;
                if (this.zzg.zzk()) {
                    j = stats.zze;
                }
            }
        }
        // Logging level 2 is checked first, so the log texts are built only when verbose output
        // will actually be written.
        if (this.zzh.zzr().zza(2)) {
            zzey verboseLogger = this.zzh.zzr().zzx();
            int baseId = this.zzb_2;
            // The id is logged as null when zzg.zza() reports that no id is set, so zzb() is not
            // read in that case.
            Integer filterId = this.zzg.zza() ? Integer.valueOf(this.zzg.zzb()) : null;
            String eventName = this.zzh.zzo().zza(this.zzg.zzc());
            byte[] bytes = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The branch gives -1, 0 or 1 from the sign of the thread time; for any non-negative
            // thread time the offset is 127.
            int offset = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptBytesWithKey(bytes, null, null, offset, decoded);
            // The produced text is the format string, and the base id, filter id and rendered
            // event name fill it.
            verboseLogger.zza(((String) decoded[0]).intern(), Integer.valueOf(baseId), filterId, eventName);
            zzey verboseLogger2 = this.zzh.zzr().zzx();
            zzkc owner = this.zzh;
            char[] chars = {};
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] decoded2 = new Object[1];
            decryptCharsWithKey(chars, packedPositionGroup, decoded2);
            // This second line logs owner.zzg().zza(zzg), a rendering of the whole filter, after
            // the summary line.
            verboseLogger2.zza(((String) decoded2[0]).intern(), owner.zzg().zza(this.zzg));
        }
        // A missing id, or an id above 256, skips evaluation and falls through to the error log at
        // the end; for example, id 300 reaches that path.
        if (this.zzg.zza() && this.zzg.zzb() <= 256) {
            boolean primaryFlag = this.zzg.zzh();
            boolean alternateFlag = this.zzg.zzi();
            // The zzk() flag counts only when the zzbl configuration flag read earlier allowed it.
            boolean timestampFlag = statsTimestampEnabled && this.zzg.zzk();
            // When any of the three flags is set, a successful match stores the event timestamp
            // further down.
            boolean recordTimestamp = primaryFlag || alternateFlag || timestampFlag;
            // With z set and no timestamp to record, evaluating again would change nothing, so the
            // method logs and reports success without touching the inherited fields.
            if (z && !recordTimestamp) {
                zzey verboseLogger = this.zzh.zzr().zzx();
                int baseId = this.zzb_2;
                Integer filterId = this.zzg.zza() ? Integer.valueOf(this.zzg.zzb()) : null;
                byte[] bytes = {};
                int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] decoded = new Object[1];
                decryptBytesWithKey(bytes, null, null, offset, decoded);
                verboseLogger.zza(((String) decoded[0]).intern(), Integer.valueOf(baseId), filterId);
                return true;
            }
            zzbj.zzb filter = this.zzg;
            String eventName = batchPart.zzc();
            Boolean result;
            // Every exit from this block assigns result exactly once: null for a filter that
            // cannot be evaluated, false for a non-match and true when every check passes.
            evaluation: {
                if (filter.zzf()) {
                    // The inherited comparison returns null when it cannot decide; null aborts the
                    // whole filter, and false ends it as a non-match before any parameter is
                    // examined.
                    Boolean timestampResult = zza(j, filter.zzg());
                    if (timestampResult == null) {
                        result = null;
                        break evaluation;
                    }
                    if (!timestampResult) {
                        result = false;
                        break evaluation;
                    }
                }
                // First pass: collect the parameter names the filter refers to. A filter entry
                // with an empty name makes the whole filter unusable, so evaluation aborts with
                // null after an error log.
                Set<String> paramNames = new HashSet<>();
                Iterator<zzbj.zzc> iterator = filter.zzd().iterator();
                while (iterator.hasNext()) {
                    zzbj.zzc paramFilter = iterator.next();
                    if (paramFilter.zzg().isEmpty()) {
                        zzey errorLogger = this.zzh.zzr().zzi();
                        String loggedEvent = this.zzh.zzo().zza(eventName);
                        byte[] bytes = {};
                        int offset = Color.rgb(0, 0, 0) + 16777343;
                        Object[] decoded = new Object[1];
                        decryptBytesWithKey(bytes, null, null, offset, decoded);
                        errorLogger.zza(((String) decoded[0]).intern(), loggedEvent);
                        result = null;
                        break evaluation;
                    }
                    paramNames.add(paramFilter.zzg());
                }
                // Second pass: copy only the event parameters whose names were collected. The
                // value type is tried in the order long (zzd), double (zzf), string (zzb). Under
                // the Map contract a repeated name overwrites the earlier entry, so the last such
                // parameter wins.
                Map<String, Object> params = new LinkedConcurrentMap<>();
                for (zzbr.zze param : batchPart.zza()) {
                    if (paramNames.contains(param.zza())) {
                        if (param.zzd()) {
                            int step = stepCounterC + 87;
                            stepCounterD = step % 128;
                            int parity = step % 2;
                            params.put(param.zza(), param.zzd() ? Long.valueOf(param.zze()) : null);
                            continue;
                        }
                        if (param.zzf()) {
                            params.put(param.zza(), param.zzf() ? Double.valueOf(param.zzg()) : null);
                            continue;
                        }
                        if (param.zzb()) {
                            int step = stepCounterC + 105;
                            stepCounterD = step % 128;
                            if (step % 2 != 0) {
                                params.put(param.zza(), param.zzc());
                                int quotient = 15 / 0;
                                continue;
                            }
                            params.put(param.zza(), param.zzc());
                            continue;
                        }
                        // A named parameter carrying none of the three value kinds cannot be
                        // compared, so the filter aborts with null.
                        zzey errorLogger = this.zzh.zzr().zzi();
                        String loggedEvent = this.zzh.zzo().zza(eventName);
                        String loggedParam = this.zzh.zzo().zzb(param.zza());
                        char[] chars = {};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // elapsedRealtime is positive once the device is running, which makes this
                        // key 0.
                        int key = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decryptCharsWithKey(chars, key, decoded);
                        errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                        result = null;
                        break evaluation;
                    }
                }
                // Third pass: check each parameter filter against its collected value. A filter
                // fails when the comparison result equals negate. For example, with negate false a
                // false comparison ends the filter as false; with negate true a true comparison
                // does.
                for (zzbj.zzc paramFilter : filter.zzd()) {
                    boolean negate;
                    if (paramFilter.zze() && paramFilter.zzf()) {
                        int step = stepCounterC + 9;
                        stepCounterD = step % 128;
                        if (step % 2 == 0) {
                            negate = true;
                        } else {
                            negate = false;
                        }
                    } else {
                        negate = false;
                    }
                    String paramName = paramFilter.zzg();
                    // Names are checked again here because this loop reads the filter list
                    // independently of the first pass.
                    if (paramName.isEmpty()) {
                        zzey errorLogger = this.zzh.zzr().zzi();
                        String loggedEvent = this.zzh.zzo().zza(eventName);
                        byte[] bytes = {};
                        // getMirror('0') returns '0' unchanged, since digits have no mirror form,
                        // so the offset is 175 - 48 = 127.
                        int offset = 175 - AndroidCharacter.getMirror('0');
                        Object[] decoded = new Object[1];
                        decryptBytesWithKey(bytes, null, null, offset, decoded);
                        errorLogger.zza(((String) decoded[0]).intern(), loggedEvent);
                        result = null;
                        break evaluation;
                    }
                    // A parameter the event lacks reads as null and is handled as a non-match
                    // below, not as an error.
                    Object value = params.get(paramName);
                    if (value instanceof Long) {
                        // A long value can be checked only against a numeric filter (zzc());
                        // without one the filter cannot be evaluated and yields null.
                        if (!paramFilter.zzc()) {
                            zzey errorLogger = this.zzh.zzr().zzi();
                            String loggedEvent = this.zzh.zzo().zza(eventName);
                            String loggedParam = this.zzh.zzo().zzb(paramName);
                            byte[] bytes = {};
                            float minVolume = AudioTrack.getMinVolume();
                            int offset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decryptBytesWithKey(bytes, null, null, offset, decoded);
                            errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                            result = null;
                            break evaluation;
                        }
                        // The inherited long comparison is applied to the numeric condition in
                        // zzd(); a null result from it aborts the whole filter.
                        Boolean paramResult = zza(((Long) value).longValue(), paramFilter.zzd());
                        if (paramResult == null) {
                            result = null;
                            break evaluation;
                        }
                        if (paramResult.booleanValue() == negate) {
                            result = false;
                            break evaluation;
                        }
                    } else if (value instanceof Double) {
                        int step = stepCounterD + 67;
                        stepCounterC = step % 128;
                        int parity = step % 2;
                        // A double value follows the same rules as a long, using the inherited
                        // double comparison.
                        if (!paramFilter.zzc()) {
                            zzey errorLogger = this.zzh.zzr().zzi();
                            String loggedEvent = this.zzh.zzo().zza(eventName);
                            String loggedParam = this.zzh.zzo().zzb(paramName);
                            byte[] bytes = {};
                            int offset = KeyEvent.getDeadChar(0, 0) + 127;
                            Object[] decoded = new Object[1];
                            decryptBytesWithKey(bytes, null, null, offset, decoded);
                            errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                            result = null;
                            break evaluation;
                        }
                        Boolean paramResult = zza(((Double) value).doubleValue(), paramFilter.zzd());
                        if (paramResult == null) {
                            int step2 = stepCounterD + 47;
                            stepCounterC = step2 % 128;
                            int parity2 = step2 % 2;
                            result = null;
                            break evaluation;
                        }
                        if (paramResult.booleanValue() == negate) {
                            result = false;
                            break evaluation;
                        }
                    } else if (!(value instanceof String)) {
                        // A missing parameter is logged at verbose level and ends the filter as a
                        // non-match, false, rather than null.
                        if (value == null) {
                            int step = stepCounterC + 5;
                            stepCounterD = step % 128;
                            int parity = step % 2;
                            zzey verboseLogger = this.zzh.zzr().zzx();
                            String loggedEvent = this.zzh.zzo().zza(eventName);
                            String loggedParam = this.zzh.zzo().zzb(paramName);
                            byte[] bytes = {};
                            int offset = TextUtils.indexOf("", '0', 0, 0) + 128;
                            Object[] decoded = new Object[1];
                            decryptBytesWithKey(bytes, null, null, offset, decoded);
                            verboseLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                            result = false;
                            break evaluation;
                        }
                        // A value of any other type cannot be compared, so the filter yields null
                        // after an error log.
                        zzey errorLogger = this.zzh.zzr().zzi();
                        String loggedEvent = this.zzh.zzo().zza(eventName);
                        String loggedParam = this.zzh.zzo().zzb(paramName);
                        char[] chars = {};
                        int key = android.os.Process.myPid() >> 22;
                        Object[] decoded = new Object[1];
                        decryptCharsWithKey(chars, key, decoded);
                        errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                        result = null;
                        break evaluation;
                    } else {
                        int step = stepCounterD + 1;
                        stepCounterC = step % 128;
                        int parity = step % 2;
                        Boolean paramResult;
                        // A string filter (zza()) is evaluated with the inherited string
                        // comparison, which also receives the logger.
                        if (paramFilter.zza()) {
                            paramResult = zza((String) value, paramFilter.zzb(), this.zzh.zzr());
                        } else {
                            // Without a string filter, a string value is compared numerically, but
                            // only when a numeric filter exists and zzki.zza accepts the text.
                            if (!paramFilter.zzc()) {
                                zzey errorLogger = this.zzh.zzr().zzi();
                                String loggedEvent = this.zzh.zzo().zza(eventName);
                                String loggedParam = this.zzh.zzo().zzb(paramName);
                                byte[] bytes = {};
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                                Object[] decoded = new Object[1];
                                decryptBytesWithKey(bytes, null, null, offset, decoded);
                                errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                                result = null;
                                break evaluation;
                            }
                            String text = (String) value;
                            if (!zzki.zza(text)) {
                                zzey errorLogger = this.zzh.zzr().zzi();
                                String loggedEvent = this.zzh.zzo().zza(eventName);
                                String loggedParam = this.zzh.zzo().zzb(paramName);
                                char[] chars = {};
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int key = -1 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1);
                                Object[] decoded = new Object[1];
                                decryptCharsWithKey(chars, key, decoded);
                                errorLogger.zza(((String) decoded[0]).intern(), loggedEvent, loggedParam);
                                result = null;
                                break evaluation;
                            }
                            int step2 = stepCounterD + 15;
                            stepCounterC = step2 % 128;
                            if (step2 % 2 == 0) {
                                // The text itself is passed to the numeric comparison against
                                // zzd().
                                paramResult = zza(text, paramFilter.zzd());
                                int quotient = 84 / 0;
                            } else {
                                paramResult = zza(text, paramFilter.zzd());
                            }
                        }
                        if (paramResult == null) {
                            result = null;
                            break evaluation;
                        }
                        if (paramResult.booleanValue() == negate) {
                            result = false;
                            break evaluation;
                        }
                    }
                }
                // Reached only after the timestamp check and every parameter filter have passed.
                result = true;
            }
            zzey verboseLogger = this.zzh.zzr().zzx();
            Object loggedResult;
            // A null outcome cannot be logged as a Boolean, so a produced text stands in for it in
            // the log line.
            if (result == null) {
                byte[] bytes = {};
                int offset = KeyEvent.getDeadChar(0, 0) + 127;
                Object[] decoded = new Object[1];
                decryptBytesWithKey(bytes, null, null, offset, decoded);
                loggedResult = ((String) decoded[0]).intern();
            } else {
                loggedResult = result;
            }
            byte[] bytes = {};
            int offset = 127 - Color.blue(0);
            Object[] decoded = new Object[1];
            decryptBytesWithKey(bytes, null, null, offset, decoded);
            verboseLogger.zza(((String) decoded[0]).intern(), loggedResult);
            // null becomes false so the caller can tell that this filter could not be evaluated.
            if (result == null) {
                return false;
            }
            // zzc marks that the filter produced a definite result, whether or not it matched.
            zzc = true;
            if (!result) {
                return true;
            }
            // zzd_2 marks a match. The event timestamp is then stored only if a timestamp was
            // requested and the event has one (batchPart.zzd()). alternateFlag routes it to zzf_2
            // and otherwise it goes to zze; for example, primaryFlag true with alternateFlag false
            // stores it in zze.
            zzd_2 = true;
            if (recordTimestamp && batchPart.zzd()) {
                if (alternateFlag) {
                    zzf_2 = batchPart.zze();
                } else {
                    zze = batchPart.zze();
                }
            }
            return true;
        }
        // Reached when the filter id is missing or above 256; the log line carries the rendered
        // zza_3 and the id as a string, or "null" when the id is unset.
        zzey errorLogger = this.zzh.zzr().zzi();
        Object loggedName = zzew.zza(zza_3);
        String loggedFilterId = String.valueOf(this.zzg.zza() ? Integer.valueOf(this.zzg.zzb()) : null);
        byte[] bytes = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive on a running device, so this offset is 127.
        int offset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decryptBytesWithKey(bytes, null, null, offset, decoded);
        errorLogger.zza(((String) decoded[0]).intern(), loggedName, loggedFilterId);
        // Reports success unless the zzbt configuration flag is enabled for zza_3, in which case
        // the invalid filter counts as a failure.
        return !this.zzh.zzt().zzd(zza_3, zzap.zzbt);
    }

    // Decodes an obfuscated string from a char array and stores it in out[0].
    private static void decryptCharsWithKey(char[] message, int key, Object[] out) {
        try {
            int unused = 2 % 2;
            // permuteChars builds the working array from the message, the derived seed and key.
            // Its first four chars act as a prefix: they feed the XOR below and are dropped from
            // the output.
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, message, key);
            permuter.endIndex = 4;
            int step = stepCounterA + 25;
            stepCounterB = step % 128;
            int parity = step % 2;
            // The loop ends only because the second reflective call advances endIndex on the
            // permuter it is given.
            while (permuter.endIndex < chars.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                // Each char from index 4 on is XORed with one of the four prefix chars, chosen by
                // index mod 4. It then goes with its offset from four and decodeKey to the first
                // reflective method, which returns the replacement char.
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long previous = permuter.startIndex;
                long keyValue = decodeKey;
                Throwable failure;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = previous;
                        args[0] = mixed;
                        // The Method is resolved once through ReflectionCache.loadClass, with
                        // arguments computed from platform calls, and reused under this fixed id.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    11 - (KeyEvent.getMaxKeyCode() >> 16)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    chars[position] = decodedChar;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                    (char) (54145 - View.combineMeasuredStates(0, 0)), View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective invocation wraps the thrown exception, so its cause, when present, is
                // rethrown instead of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output skips the four prefix chars, so the permuted array must hold at least
            // four chars or the String constructor throws.
            String s = new String(chars, 4, chars.length - 4);
            int step2 = stepCounterB + 63;
            stepCounterA = step2 % 128;
            int parity2 = step2 % 2;
            out[0] = s;
        } catch (Throwable exception) {
            // rethrow lets any Throwable leave this method, checked or not, without a throws
            // clause.
            throw rethrow(exception);
        }
    }

    // Decodes an obfuscated string from a byte, int or char array and stores it in dest[0].
    private static void decryptBytesWithKey(byte[] message, int[] out, char[] stream, int keyChange, Object[] dest) {
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            // Every caller in this class passes only the byte array, with null for the int and
            // char arrays, so decodeFlag decides whether those arrays are read at all.
            char[] localKeyChars = keyChars;
            Throwable failure;
            failed: {
                if (localKeyChars != null) {
                    int length = localKeyChars.length;
                    char[] decodedKey = new char[length];
                    // Each key char goes through a cached reflective int-to-Character method into
                    // a fresh array, so keyChars itself stays unchanged between calls.
                    for (int i = 0; i < length; i++) {
                        char keyChar = localKeyChars[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int flag = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                char seedChar = (char) (Color.alpha(0) + 54145);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(flag, seedChar,
                                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedKey[i] = decodedChar;
                    }
                    int step = stepCounterB + 63;
                    stepCounterA = step % 128;
                    if (step % 2 != 0) {
                        int remainder = 5 % 5;
                    }
                    localKeyChars = decodedKey;
                }
                // keySeed is turned into an int shift by another cached reflective method; the
                // shift is then subtracted from every output char.
                int seed = keySeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145), 11 - Color.green(0)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (decodeFlag) {
                    cursor.length = message.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Input is read from the last element backwards. A byte may be negative,
                        // so keyChange moves it into table range; for example, byte -100 with
                        // keyChange 127 selects table entry 27.
                        result[cursor.index] = (char) (localKeyChars[message[cursor.length - 1 - cursor.index] + keyChange] - shift);
                        try {
                            // The cursor is passed twice to a cached reflective method that must
                            // advance cursor.index for the loop to end.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (TextUtils.indexOf("", "") + 54145),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    dest[0] = new String(result);
                    return;
                }
                if (altDecodeFlag) {
                    int step = stepCounterA + 55;
                    stepCounterB = step % 128;
                    int parity = step % 2;
                    cursor.length = stream.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step2 = stepCounterB + 47;
                        stepCounterA = step2 % 128;
                        int parity2 = step2 % 2;
                        // The char path subtracts keyChange from each element instead of adding
                        // it, and is read backwards in the same way.
                        result[cursor.index] = (char) (localKeyChars[stream[cursor.length - 1 - cursor.index] - keyChange] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) (TextUtils.indexOf("", "") + 54145), -16777205 - Color.rgb(0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        int step3 = stepCounterA + 109;
                        stepCounterB = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    dest[0] = new String(result);
                    return;
                }
                cursor.length = out.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The int-array path advances the cursor directly rather than through a
                    // reflective call.
                    result[cursor.index] = (char) (localKeyChars[out[cursor.length - 1 - cursor.index] - keyChange] - shift);
                    cursor.index++;
                }
                String s = new String(result);
                int step = stepCounterB + 41;
                stepCounterA = step % 128;
                int parity = step % 2;
                dest[0] = s;
                return;
            }
            // Any failure recorded inside the block is unwrapped to its cause when one exists, as
            // in decryptCharsWithKey.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, so checked
     * throwables pass through undeclared. The RuntimeException return type lets callers write
     * throw rethrow(e), which marks the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
