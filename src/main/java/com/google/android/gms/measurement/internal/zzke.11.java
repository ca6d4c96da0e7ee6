package com.google.android.gms.measurement.internal;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.List;

/**
 * Both static counters are kept in 0..127 by the "% 128" after each update, and their parity picks
 * between branches below.
 */
public class zzke implements zzgt {
    static int batchSize;
    static int counterSeed = 1;
    private static volatile zzke zza;
    private zzid zzi;
    private boolean zzm;
    private int zzp;
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private List<Long> zzw;
    private final zzga zzj;
    private final zzki zzh;
    private zzfu zzb;

    /**
     * Sets one user attribute. Name errors and value errors are reported through zzkm and stop the
     * method; nothing is stored in those cases.
     */
    final void zza(zzkl userAttribute, zzm appMetadata) {
        int unused = 2 % 2;
        zzw();
        zzk();
        if (!zze(appMetadata)) {
            return;
        }
        // When zzh is false, only zzc is run for the app and the attribute is dropped.
        if (!appMetadata.zzh) {
            zzc(appMetadata);
            return;
        }
        // A non-zero result is an error code that is passed on unchanged to the report below.
        int nameError = zzj.zzi().zzc(userAttribute.zza);
        if (nameError != 0) {
            // Worked example: with counterSeed 1, next is 100, so batchSize becomes 100 and the
            // even branch (limit 24, flag true) is taken.
            int next = zzke.counterSeed + 99;
            batchSize = next % 128;
            String truncatedName;
            int nameLength;
            if (next % 2 != 0) {
                zzj.zzi();
                truncatedName = zzkm.zza(userAttribute.zza, 110, false);
                // A null name is reported with length 0 rather than throwing.
                if (userAttribute.zza == null) {
                    nameLength = 0;
                } else {
                    nameLength = userAttribute.zza.length();
                }
            } else {
                zzj.zzi();
                truncatedName = zzkm.zza(userAttribute.zza, 24, true);
                if (userAttribute.zza == null) {
                    nameLength = 0;
                } else {
                    nameLength = userAttribute.zza.length();
                }
            }
            zzkm utils = zzj.zzi();
            String appId = appMetadata.zza;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 370 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
            int length = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            // decodeString writes the decoded constant into decoded[0]
            Object[] decoded = new Object[1];
            decodeString(offset, key, length, decoded);
            utils.zza(appId, nameError, ((String) decoded[0]).intern(), truncatedName, nameLength);
            return;
        }
        // This is checked only after the name passed, so one call reports at most one error.
        int valueError = zzj.zzi().zzb(userAttribute.zza, userAttribute.zza());
        if (valueError != 0) {
            int next = zzke.counterSeed + 15;
            batchSize = next % 128;
            String truncatedName;
            int valueLength;
            measureValue: {
                Object value;
                if (next % 2 != 0) {
                    zzj.zzi();
                    truncatedName = zzkm.zza(userAttribute.zza, 94, true);
                    value = userAttribute.zza();
                    if (value == null) {
                        valueLength = 0;
                        break measureValue;
                    }
                } else {
                    zzj.zzi();
                    truncatedName = zzkm.zza(userAttribute.zza, 24, true);
                    value = userAttribute.zza();
                    if (value == null) {
                        valueLength = 0;
                        break measureValue;
                    }
                }
                // Only text values report their length; numbers and other types report 0.
                if (value instanceof String || value instanceof CharSequence) {
                    valueLength = String.valueOf(value).length();
                } else {
                    valueLength = 0;
                }
            }
            zzkm utils = zzj.zzi();
            String appId = appMetadata.zza;
            int offset = Gravity.getAbsoluteGravity(0, 0) + 369;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
            int length = ImageFormat.getBitsPerPixel(0) + 4;
            Object[] decoded = new Object[1];
            decodeString(offset, key, length, decoded);
            utils.zza(appId, valueError, ((String) decoded[0]).intern(), truncatedName, valueLength);
            return;
        }
        // A null result means the value was not accepted, and the method returns without storing
        // or reporting anything.
        Object value = zzj.zzi().zzc(userAttribute.zza, userAttribute.zza());
        if (value == null) {
            return;
        }
        int offset = 1847 - TextUtils.indexOf("", '0', 0);
        char key = (char) (AndroidCharacter.getMirror('0') + 41801);
        int length = 4 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        decodeString(offset, key, length, decoded);
        // The decoded constant is the receiver of equals, so a null attribute name gives false
        // instead of throwing.
        if (((String) decoded[0]).intern().equals(userAttribute.zza) && zzj.zzb().zze(appMetadata.zza, zzap.zzaq)) {
            // This branch derives a second attribute, a running count, and sets it before the
            // original one is stored.
            long timestamp = userAttribute.zzb;
            String origin = userAttribute.zze;
            zzac store = zze();
            String appId = appMetadata.zza;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int propertyOffset = 3349 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char propertyKey = (char) (57993 - View.combineMeasuredStates(0, 0));
            long realtime = SystemClock.elapsedRealtime();
            int propertyLength = 5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
            Object[] propertyDecoded = new Object[1];
            decodeString(propertyOffset, propertyKey, propertyLength, propertyDecoded);
            zzkn stored = store.zzc(appId, ((String) propertyDecoded[0]).intern());
            long count;
            // instanceof is false for null, so a missing row and a non-Long row both take the else
            // branch; only a non-null row is logged.
            if (stored != null && stored.zze instanceof Long) {
                int next = batchSize + 87;
                zzke.counterSeed = next % 128;
                if (next % 2 == 0) {
                    ((Long) stored.zze).longValue();
                    throw null;
                }
                count = (Long) stored.zze;
            } else {
                if (stored != null) {
                    zzey logger = zzj.zzr().zzi();
                    Object storedValue = stored.zze;
                    int warnOffset = 4894 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char warnKey = (char) (Color.blue(0) + 28291);
                    long warnRealtime = SystemClock.elapsedRealtime();
                    int warnLength = (warnRealtime < 0L ? -1 : warnRealtime == 0L ? 0 : 1) + 80;
                    Object[] warnDecoded = new Object[1];
                    decodeString(warnOffset, warnKey, warnLength, warnDecoded);
                    logger.zza(((String) warnDecoded[0]).intern(), storedValue);
                }
                // With flag zzat off, or no stats row, the count starts from 0.
                if (zzj.zzb().zze(appMetadata.zza, zzap.zzat)) {
                    int next = batchSize + 97;
                    zzke.counterSeed = next % 128;
                    int parity = next % 2;
                    zzac countStore = zze();
                    String eventAppId = appMetadata.zza;
                    int statsOffset = KeyEvent.normalizeMetaState(0) + 1846;
                    char statsKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    int statsLength = 2 - Color.blue(0);
                    Object[] statsDecoded = new Object[1];
                    decodeString(statsOffset, statsKey, statsLength, statsDecoded);
                    zzaj eventStats = countStore.zza(eventAppId, ((String) statsDecoded[0]).intern());
                    if (eventStats != null) {
                        // The count is seeded from zzc of the stats row, and the seeded value is
                        // logged at verbose level.
                        count = eventStats.zzc;
                        zzey verbose = zzj.zzr().zzx();
                        int backfillOffset = 4975 - View.MeasureSpec.getSize(0);
                        char backfillKey = (char) KeyEvent.normalizeMetaState(0);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int backfillLength = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 54;
                        Object[] backfillDecoded = new Object[1];
                        decodeString(backfillOffset, backfillKey, backfillLength, backfillDecoded);
                        verbose.zza(((String) backfillDecoded[0]).intern(), Long.valueOf(count));
                    } else {
                        count = 0L;
                    }
                } else {
                    count = 0L;
                }
            }
            Object creator = zzkl.CREATOR;
            int nameOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3349;
            char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 57993);
            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
            Object[] nameDecoded = new Object[1];
            decodeString(nameOffset, nameKey, nameLength, nameDecoded);
            String name = ((String) nameDecoded[0]).intern();
            // Worked example: a stored count of 4 becomes 5. The first time, with no row, it
            // becomes 1.
            Long newCount = count + 1L;
            // The recursive call sends the derived attribute through the same checks and storage.
            // Its name must not match the constant checked above, or this would recurse again.
            zza(new zzkl(name, timestamp, newCount, origin), appMetadata);
        }
        String appId = appMetadata.zza;
        String origin = userAttribute.zze;
        String name = userAttribute.zza;
        long timestamp = userAttribute.zzb;
        // The record keeps the origin and timestamp of the caller's attribute together with the
        // accepted value from zzc, not the raw value.
        zzkn attribute = new zzkn(appId, origin, name, timestamp, value);
        zzey logger = zzj.zzr().zzw();
        String displayName = zzj.zzj().zzc(attribute.zzc);
        int logOffset = TextUtils.lastIndexOf("", '0') + 5029;
        char logKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int logLength = View.MeasureSpec.getSize(0) + 21;
        Object[] logDecoded = new Object[1];
        decodeString(logOffset, logKey, logLength, logDecoded);
        logger.zza(((String) logDecoded[0]).intern(), displayName, value);
        // zzf opens the work that the finally block closes with zzh. zzh therefore runs even if
        // zzc or the save throws.
        zze().zzf();
        try {
            zzc(appMetadata);
            // b_ is reached only when zza returns without throwing, whether or not it reports
            // success.
            boolean saved = zze().zza(attribute);
            zze().b_();
            if (saved) {
                zzey savedLogger = zzj.zzr().zzw();
                String savedName = zzj.zzj().zzc(attribute.zzc);
                Object savedValue = attribute.zze;
                int savedOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 5049;
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                char savedKey = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                int savedLength = Drawable.resolveOpacity(0, 0) + 17;
                Object[] savedDecoded = new Object[1];
                decodeString(savedOffset, savedKey, savedLength, savedDecoded);
                savedLogger.zza(((String) savedDecoded[0]).intern(), savedName, savedValue);
            } else {
                zzey errorLogger = zzj.zzr().zzf();
                String rejectedName = zzj.zzj().zzc(attribute.zzc);
                Object rejectedValue = attribute.zze;
                int errorOffset = Drawable.resolveOpacity(0, 0) + 5066;
                char errorKey = (char) KeyEvent.getDeadChar(0, 0);
                int errorLength = 63 - KeyEvent.keyCodeFromString("");
                Object[] errorDecoded = new Object[1];
                decodeString(errorOffset, errorKey, errorLength, errorDecoded);
                errorLogger.zza(((String) errorDecoded[0]).intern(), rejectedName, rejectedValue);
                // Error code 9 is reported with no name, no value and length 0.
                zzj.zzi().zza(appMetadata.zza, 9, null, null, 0);
            }
        } finally {
            zze().zzh();
        }
    }

    /**
     * Removes one user attribute. Under flag zzba one particular name is set to 1 or 0 instead of
     * being deleted.
     */
    final void zzb(zzkl userAttribute, zzm appMetadata) {
        int unused = 2 % 2;
        int next = batchSize + 73;
        zzke.counterSeed = next % 128;
        if (next % 2 == 0) {
            zzw();
            zzk();
            boolean valid = zze(appMetadata);
            int trap = 75 / 0;
            if (!valid) {
                return;
            }
        } else {
            zzw();
            zzk();
            if (!zze(appMetadata)) {
                return;
            }
        }
        // As in the setter, when zzh is false only zzc runs and nothing is removed.
        if (!appMetadata.zzh) {
            zzc(appMetadata);
            return;
        }
        if (zzj.zzb().zze(appMetadata.zza, zzap.zzba)) {
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 655 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
            char key = (char) KeyEvent.keyCodeFromString("");
            int length = android.os.Process.getGidForName("") + 5;
            Object[] decoded = new Object[1];
            decodeString(offset, key, length, decoded);
            // appMetadata.zzs is a Boolean that may be null. It is unboxed below only after this
            // check, so a null leads to the normal delete path.
            if (((String) decoded[0]).intern().equals(userAttribute.zza) && appMetadata.zzs != null) {
                zzey logger = zzj.zzr().zzw();
                int logOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 5761;
                char logKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int logLength = 63 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                Object[] logDecoded = new Object[1];
                decodeString(logOffset, logKey, logLength, logDecoded);
                logger.zza(((String) logDecoded[0]).intern());
                long now = zzj.zzm().currentTimeMillis();
                long enabled;
                // true maps to 1 and false to 0, stored with the current clock time instead of the
                // attribute's own timestamp.
                if (appMetadata.zzs) {
                    int step = zzke.counterSeed + 15;
                    int seed = batchSize = step % 128;
                    int parity = step % 2;
                    int nextStep = seed + 53;
                    zzke.counterSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    enabled = 1L;
                } else {
                    enabled = 0L;
                }
                Object creator = zzkl.CREATOR;
                int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 655;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                int nameLength = Color.blue(0) + 4;
                Object[] nameDecoded = new Object[1];
                decodeString(nameOffset, nameKey, nameLength, nameDecoded);
                String name = ((String) nameDecoded[0]).intern();
                Long value = enabled;
                int originOffset = 379 - Color.alpha(0);
                char originKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 36834);
                int originLength = AndroidCharacter.getMirror('0') - 44;
                Object[] originDecoded = new Object[1];
                decodeString(originOffset, originKey, originLength, originDecoded);
                String origin = ((String) originDecoded[0]).intern();
                // The replacement value goes through the full setter, including its validation and
                // storage, and then the method returns.
                zza(new zzkl(name, now, value, origin), appMetadata);
                return;
            }
            zzey logger = zzj.zzr().zzw();
            String displayName = zzj.zzj().zzc(userAttribute.zza);
            int removeOffset = 5823 - View.MeasureSpec.getSize(0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char removeKey = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
            int removeLength = (cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1) + 21;
            Object[] removeDecoded = new Object[1];
            decodeString(removeOffset, removeKey, removeLength, removeDecoded);
            logger.zza(((String) removeDecoded[0]).intern(), displayName);
            // Same open/close pairing as in the setter: zzh always runs, and b_ and the "removed"
            // log happen only if the delete does not throw.
            zze().zzf();
            try {
                zzc(appMetadata);
                zze().zzb(appMetadata.zza, userAttribute.zza);
                zze().b_();
                zzey removedLogger = zzj.zzr().zzw();
                String removedName = zzj.zzj().zzc(userAttribute.zza);
                int removedOffset = 5845 - Gravity.getAbsoluteGravity(0, 0);
                char removedKey = (char) TextUtils.getTrimmedLength("");
                int removedLength = ImageFormat.getBitsPerPixel(0) + 22;
                Object[] removedDecoded = new Object[1];
                decodeString(removedOffset, removedKey, removedLength, removedDecoded);
                removedLogger.zza(((String) removedDecoded[0]).intern(), removedName);
            } finally {
                zze().zzh();
            }
            return;
        }
        // Without flag zzba every name takes this plain delete path, which matches the one above.
        zzey logger = zzj.zzr().zzw();
        String displayName = zzj.zzj().zzc(userAttribute.zza);
        int removeOffset = View.resolveSizeAndState(0, 0, 0) + 5823;
        char removeKey = (char) Color.blue(0);
        int removeLength = 22 - TextUtils.getCapsMode("", 0, 0);
        Object[] removeDecoded = new Object[1];
        decodeString(removeOffset, removeKey, removeLength, removeDecoded);
        logger.zza(((String) removeDecoded[0]).intern(), displayName);
        zze().zzf();
        try {
            zzc(appMetadata);
            zze().zzb(appMetadata.zza, userAttribute.zza);
            zze().b_();
            zzey removedLogger = zzj.zzr().zzw();
            String removedName = zzj.zzj().zzc(userAttribute.zza);
            int removedOffset = TextUtils.indexOf("", '0') + 5846;
            char removedKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int removedLength = 21 - TextUtils.indexOf("", "");
            Object[] removedDecoded = new Object[1];
            decodeString(removedOffset, removedKey, removedLength, removedDecoded);
            removedLogger.zza(((String) removedDecoded[0]).intern(), removedName);
        } finally {
            zze().zzh();
        }
    }

    /**
     * Only counts the call in zzp; the argument is not used.
     */
    final void zza(zzkb lazyInitializer) {
        int unused = 2 % 2;
        int next = counterSeed + 81;
        int seed = batchSize = next % 128;
        int parity = next % 2;
        zzp++;
        int step = seed + 35;
        counterSeed = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Only counts the call in zzq.
     */
    final void zzp() {
        int unused = 2 % 2;
        int seed = zzke.batchSize;
        int next = seed + 73;
        counterSeed = next % 128;
        int parity = next % 2;
        zzq++;
        int step = seed + 81;
        counterSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 88 / 0;
        }
    }

    /**
     * Returns the zzga held by this instance, which is final and set once per instance.
     */
    final zzga zzs() {
        int unused = 2 % 2;
        int seed = zzke.counterSeed;
        int next = seed + 15;
        batchSize = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        zzga services = this.zzj;
        seed += 59;
        batchSize = seed % 128;
        int parity = seed % 2;
        return services;
    }
}
