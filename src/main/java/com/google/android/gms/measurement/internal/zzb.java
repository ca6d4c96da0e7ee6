/*
 * Times named intervals and reports them. A start for a name is counted in zzb, and its first
 * start time is kept in zza. When the first name of a run opens, its time is stored in zzc as the
 * run start. An end lowers the count; at zero it reports that name's elapsed time, and once no
 * names remain it reports the total since zzc. zza(long) reports every open interval so far and
 * then restarts all clocks through zzb(long). The public zza/zzb(String,long) methods leave the
 * maps alone and hand a new zza or zzd object to zzq().zza. Log messages and Bundle keys are
 * rebuilt at run time by decipherString or unscrambleString.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import util.codec.BlowfishBlock;
import util.codec.LinkedConcurrentMap;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public final class zzb extends zzf {

    // Counters stepped by the string decoders.
    private static int decodeCycleA;
    /**
     * Starts at 1 rather than 0. Decoder steps write decodeCycleA = (decodeCycleB + k) % 128, so
     * the first call of unscrambleString sets decodeCycleA to (1 + 63) % 128 = 64.
     */
    private static int decodeCycleB = 1;
    // Counters stepped by the instance methods.
    static int cycleA;
    /**
     * Same scheme for the instance methods: a step adds a constant and keeps the result in 0..127
     * with % 128, and its parity picks between branches. The first zza(String,long) call sets
     * cycleA = (1 + 45) % 128 = 46, parity 0.
     */
    static int cycleB = 1;
    // Shared table for unscrambleString and round keys for decipherString.
    private static char[] encodedChars = {};
    /**
     * decipherString resolves each key through a reflected int call and uses entries 0 to 17 as
     * round keys, so it needs at least 18 entries.
     */
    private static int[] cipherKeys = {};
    /**
     * Start of the whole run. It is set when the first name opens in zzc(String,long) or on a
     * flush in zzb(long), and it is the base of the total reported by zzd and zza(long). zzd
     * clears it to 0 when the run ends and treats 0 as no start recorded.
     */
    private long zzc;
    /**
     * Open names to nesting depth. A name is present only while its count is at least 1, and
     * zzc(String,long) admits no new name once 100 are open.
     */
    private final Map<String, Integer> zzb = new LinkedConcurrentMap<>();
    /**
     * Open names to the time their interval began. An entry is added with the count of 1 and
     * removed when the count drops to zero, so its keys follow zzb's.
     */
    private final Map<String, Long> zza = new LinkedConcurrentMap<>();

    /**
     * Passes the shared context object up to zzf; both maps start empty and zzc starts at 0.
     */
    public zzb(zzga context) {
        super(context);
    }

    /**
     * Checks the name on the calling thread and defers the real work. A non-empty name is wrapped
     * with the timestamp in a new zza object and handed to zzq().zza, so the maps are not touched
     * here. A null or empty name is only logged through zzr().zzf(), and no exception is thrown.
     */
    public final void zza(String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleB + 45;
        cycleA = step % 128;
        int parity = step % 2;
        if (eventName != null && eventName.length() != 0) {
            zzq().zza(new zza(this, eventName, timestamp));
            step = cycleA + 47;
            cycleB = step % 128;
            parity = step % 2;
            return;
        }
        zzey logger = zzr().zzf();
        int[] blocks = {};
        // The message length comes from a platform call; decipherString keeps only that many of
        // the rebuilt chars.
        int length = 37 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decipherString(blocks, length, out);
        logger.zza(((String) out[0]).intern());
        step = cycleB + 37;
        cycleA = step % 128;
        parity = step % 2;
    }

    /**
     * Opens one level of the interval for eventName. The first open name of a run stamps zzc. A
     * repeated name only raises its count and keeps its original start time. Example: start a at
     * 100, start a at 300, end at 500, end at 900 reports one interval of 800 for a.
     */
    final void zzc(String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleB + 31;
        cycleA = step % 128;
        int parity = step % 2;
        // Runs the two inherited hooks before the name check and before any map access, in the
        // same order zzd uses.
        zzb();
        zzd();
        // checkNotEmpty throws for a null or empty name, so the maps never hold such a key.
        Preconditions.checkNotEmpty(eventName);
        // An empty count map means no interval is open, so this call begins a new run and its
        // timestamp becomes the base for the total.
        if (zzb.isEmpty()) {
            this.zzc = timestamp;
        }
        Integer currentCount = zzb.get(eventName);
        // Known name: raise its count and leave its start time in zza unchanged.
        if (currentCount != null) {
            step = cycleB + 57;
            cycleA = step % 128;
            Map<String, Integer> counts;
            int newCount;
            if (step % 2 != 0) {
                counts = zzb;
                newCount = currentCount.intValue() / 0;
            } else {
                counts = zzb;
                newCount = currentCount.intValue() + 1;
            }
            counts.put(eventName, newCount);
            return;
        }
        // New name while 100 are already open: log and drop it, storing neither count nor start. A
        // later end for it then takes the unknown-name path in zzd.
        if (zzb.size() >= 100) {
            step = cycleB + 1;
            cycleA = step % 128;
            parity = step % 2;
            zzey logger = zzr().zzi();
            int[] blocks = {};
            int length = 19 - TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            decipherString(blocks, length, out);
            logger.zza(((String) out[0]).intern());
            return;
        }
        // First open of this name: count 1 and its own start time, stored in both maps together.
        zzb.put(eventName, 1);
        zza.put(eventName, timestamp);
    }

    /**
     * Same shape as zza(String,long), for closing. A non-empty name and the timestamp go into a
     * new zzd object passed to zzq().zza. A null or empty name is only logged.
     */
    public final void zzb(String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleB + 1;
        cycleA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (eventName != null && eventName.length() != 0) {
            zzq().zza(new zzd(this, eventName, timestamp));
            step = cycleA + 113;
            cycleB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return;
        }
        zzey logger = zzr().zzf();
        int[] blocks = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 36 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decipherString(blocks, length, out);
        logger.zza(((String) out[0]).intern());
    }

    /**
     * Closes one level for eventName. Only when the count falls to zero is the name reported, as
     * timestamp minus its start. Once no names remain, the run total (timestamp minus zzc) is
     * reported and zzc is cleared to 0. Example: a opens at 1000 and b at 1500. Ending a at 3000
     * reports 2000 for a. Ending b at 4000 reports 2500 for b and then a total of 3000.
     */
    final void zzd(String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleA + 69;
        cycleB = step % 128;
        if (step % 2 != 0) {
            zzb();
            zzd();
            Preconditions.checkNotEmpty(eventName);
            Integer currentCount = zzb.get(eventName);
            if (currentCount != null) {
                // The screen is read once, so the per-name and total reports of this call share
                // it. A null screen makes both report methods log and send nothing.
                zzif screen = zzi().zzab();
                int newCount = currentCount.intValue() - 1;
                // Last level closed. The count entry is removed before the start time is read, so
                // the name leaves zzb even when no start time is found.
                if (newCount == 0) {
                    step = cycleB + 99;
                    cycleA = step % 128;
                    report: {
                        Long startTime;
                        long start;
                        if (step % 2 != 0) {
                            zzb.remove(eventName);
                            startTime = zza.get(eventName);
                            int unused = 19 / 0;
                            if (startTime != null) {
                                start = startTime;
                                zza.remove(eventName);
                                zza(eventName, timestamp - start, screen);
                                break report;
                            }
                        } else {
                            zzb.remove(eventName);
                            startTime = zza.get(eventName);
                            // Consumes the start time: elapsed is timestamp minus start, and
                            // removing it keeps zza's keys matched with zzb's.
                            if (startTime != null) {
                                start = startTime;
                                zza.remove(eventName);
                                zza(eventName, timestamp - start, screen);
                                break report;
                            }
                        }
                        // Reached only when no start time was stored for the name. The close is
                        // logged, and the run check below still runs.
                        step = cycleA + 85;
                        cycleB = step % 128;
                        int parity = step % 2;
                        zzey logger = zzr().zzf();
                        int[] layout = {};
                        byte[] flags = {};
                        Object[] out = new Object[1];
                        unscrambleString(layout, flags, true, out);
                        logger.zza(((String) out[0]).intern());
                    }
                    // An empty count map after this removal means the last open name has closed,
                    // so the total covers zzc up to now.
                    if (zzb.isEmpty()) {
                        long sessionStart = this.zzc;
                        // A zzc of 0 means no run start is known, so nothing is reported and zzc
                        // stays 0.
                        if (sessionStart == 0L) {
                            zzey logger = zzr().zzf();
                            int[] layout = {};
                            byte[] flags = {};
                            Object[] out = new Object[1];
                            unscrambleString(layout, flags, true, out);
                            logger.zza(((String) out[0]).intern());
                            step = cycleB + 119;
                            cycleA = step % 128;
                            if (step % 2 != 0) {
                                int unused = 51 / 0;
                            }
                            return;
                        }
                        // The total is reported before zzc is cleared, so the next
                        // zzc(String,long) call starts a fresh run.
                        zza(timestamp - sessionStart, screen);
                        this.zzc = 0L;
                    }
                    return;
                }
                // Still open at a lower depth: store the decremented count and keep the start
                // time, so the interval runs on from its first start.
                zzb.put(eventName, newCount);
                step = cycleA + 11;
                cycleB = step % 128;
                int parity = step % 2;
                return;
            }
            // Name never opened, or dropped at the 100-name cap: log it with the name as argument
            // and change no state.
            zzey logger = zzr().zzf();
            int[] layout = {};
            byte[] flags = {};
            Object[] out = new Object[1];
            unscrambleString(layout, flags, true, out);
            logger.zza(((String) out[0]).intern(), eventName);
            return;
        }
        zzb();
        zzd();
        Preconditions.checkNotEmpty(eventName);
        Integer currentCount = zzb.get(eventName);
        throw null;
    }

    /**
     * Reports the total run time for a screen. Without a screen it only logs. Below 1000 units of
     * the timestamps it logs the value and sends nothing. Otherwise it puts elapsed into a new
     * Bundle under a rebuilt key, passes Bundle and screen to zzii.zza with true, then sends the
     * Bundle with rebuilt origin and name strings through zzf().zza. Example: 999 is only logged,
     * 1000 is sent.
     */
    private final void zza(long elapsedTime, zzif screen) {
        int modulus = 2 % 2;
        if (screen == null) {
            zzey logger = zzr().zzx();
            int[] layout = {};
            byte[] flags = {0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 1, 1,
                    0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1};
            Object[] out = new Object[1];
            unscrambleString(layout, flags, false, out);
            logger.zza(((String) out[0]).intern());
            return;
        }
        // Short totals stop here. The two branches build the same log call and differ only in how
        // the message length is computed.
        if (elapsedTime < 1000L) {
            int step = cycleA + 27;
            cycleB = step % 128;
            zzey logger;
            Object message;
            if (step % 2 == 0) {
                logger = zzr().zzx();
                int[] blocks = {};
                int length = Color.alpha(0) * 57;
                Object[] out = new Object[1];
                decipherString(blocks, length, out);
                message = out[0];
            } else {
                logger = zzr().zzx();
                int[] blocks = {};
                int length = Color.alpha(0) + 52;
                Object[] out = new Object[1];
                decipherString(blocks, length, out);
                message = out[0];
            }
            logger.zza(((String) message).intern(), Long.valueOf(elapsedTime));
            return;
        }
        // The Bundle is filled before zzii.zza gets it and sent afterwards, so the same object
        // reaches both calls.
        Bundle params = new Bundle();
        int[] layout = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        unscrambleString(layout, flags, false, out);
        params.putLong(((String) out[0]).intern(), elapsedTime);
        zzii.zza(screen, params, true);
        zzhb sender = zzf();
        int[] originLayout = {};
        byte[] originFlags = {1, 0};
        Object[] originOut = new Object[1];
        unscrambleString(originLayout, originFlags, false, originOut);
        String origin = ((String) originOut[0]).intern();
        // Two 32-bit blocks rebuild four chars at most; nameLength chooses how many of them are
        // kept.
        int[] nameBlocks = {-1146137550, -1452028111};
        int nameLength = 2 - android.os.Process.getGidForName("");
        Object[] nameOut = new Object[1];
        decipherString(nameBlocks, nameLength, nameOut);
        sender.zza(origin, ((String) nameOut[0]).intern(), params);
        int step = cycleB + 83;
        cycleA = step % 128;
        int parity = step % 2;
    }

    /**
     * Per-name counterpart of zza(long, zzif), with the same screen check and 1000-unit floor.
     * Here the Bundle carries the name as a string as well as the elapsed time, both under rebuilt
     * keys, before zzii.zza and zzf().zza.
     */
    private final void zza(String eventName, long elapsedTime, zzif screen) {
        int modulus = 2 % 2;
        int step = cycleA + 67;
        int cycle = step % 128;
        cycleB = cycle;
        if (step % 2 == 0) {
            throw null;
        }
        if (screen == null) {
            zzey logger = zzr().zzx();
            int[] blocks = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length = 49 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] out = new Object[1];
            decipherString(blocks, length, out);
            logger.zza(((String) out[0]).intern());
            step = cycleA + 63;
            cycleB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return;
        }
        // Short intervals are logged with their length and dropped, not sent.
        if (elapsedTime < 1000L) {
            cycle += 119;
            cycleA = cycle % 128;
            int parity = cycle % 2;
            zzey logger = zzr().zzx();
            int[] layout = {};
            Object[] out = new Object[1];
            // A null flags array makes unscrambleString skip its chaining step.
            unscrambleString(layout, null, true, out);
            logger.zza(((String) out[0]).intern(), Long.valueOf(elapsedTime));
            return;
        }
        Bundle params = new Bundle();
        int[] layout = {};
        // One flag per char, all 0, so every char of this key goes through the 0-flag transform
        // and the key is at most three chars long.
        byte[] flags = {0, 0, 0};
        Object[] out = new Object[1];
        unscrambleString(layout, flags, true, out);
        // Name first, then duration. The Bundle then goes through zzii.zza and zzf().zza exactly
        // as in the total report.
        params.putString(((String) out[0]).intern(), eventName);
        int[] durationLayout = {};
        byte[] durationFlags = {};
        Object[] durationOut = new Object[1];
        unscrambleString(durationLayout, durationFlags, false, durationOut);
        params.putLong(((String) durationOut[0]).intern(), elapsedTime);
        zzii.zza(screen, params, true);
        zzhb sender = zzf();
        int[] originLayout = {};
        byte[] originFlags = {1, 0};
        Object[] originOut = new Object[1];
        unscrambleString(originLayout, originFlags, false, originOut);
        String origin = ((String) originOut[0]).intern();
        // Again two blocks, so four chars at most; nameLength sets how many are kept.
        int[] nameBlocks = {-1057343574, -646982406};
        int nameLength = 3 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] nameOut = new Object[1];
        decipherString(nameBlocks, nameLength, nameOut);
        sender.zza(origin, ((String) nameOut[0]).intern(), params);
    }

    /**
     * Reports every open interval up to timestamp without closing any. Each name gets timestamp
     * minus its start, then the run total if any name is open. zzb(long) then moves every start
     * and zzc to timestamp. Counts stay, so later zzd calls close normally and report only time
     * after this call. Example: a opened at 1000, a flush at 5000 reports 4000 for a and 4000
     * total; ending a at 7000 then reports 2000.
     */
    public final void zza(long timestamp) {
        int modulus = 2 % 2;
        int step = cycleA + 23;
        cycleB = step % 128;
        if (step % 2 == 0) {
            zzi().zzab();
            zza.keySet().iterator();
            throw null;
        }
        // One screen lookup shared by every report of this flush.
        zzif screen = zzi().zzab();
        Iterator<String> iterator = zza.keySet().iterator();
        while (iterator.hasNext()) {
            String eventName = iterator.next();
            // The key comes from zza's own key set and this loop removes nothing, so each lookup
            // reads the start of a key just seen.
            zza(eventName, timestamp - zza.get(eventName).longValue(), screen);
        }
        // The total is sent only while some name is open; with none open zzc may be 0 and the
        // difference would not be a run length.
        if (!zza.isEmpty()) {
            zza(timestamp - zzc, screen);
        }
        // Restarts the clocks after reporting, so the next flush or close counts from this
        // timestamp and no time is reported twice.
        zzb(timestamp);
        step = cycleA + 91;
        cycleB = step % 128;
        if (step % 2 == 0) {
            int unused = 13 / 0;
        }
    }

    /**
     * Resets every open name's start time to timestamp and, if any name is open, zzc too. Only
     * existing keys are rewritten, so the key set is unchanged while it is iterated. With no open
     * names, zzc is left as it is.
     */
    final void zzb(long timestamp) {
        int modulus = 2 % 2;
        Iterator<String> iterator = zza.keySet().iterator();
        while (iterator.hasNext()) {
            int step = cycleA + 93;
            cycleB = step % 128;
            if (step % 2 == 0) {
                String eventName = iterator.next();
                zza.put(eventName, timestamp);
                ((Object) null).hashCode();
                throw null;
            }
            String eventName = iterator.next();
            zza.put(eventName, timestamp);
        }
        if (!zza.isEmpty()) {
            int step = cycleA + 71;
            cycleB = step % 128;
            if (step % 2 == 0) {
                this.zzc = timestamp;
                int unused = 62 / 0;
            } else {
                this.zzc = timestamp;
            }
        }
    }

    // Rebuilds a string from pairs of enciphered 32-bit blocks, keeping the first length chars.
    private static void decipherString(int[] blocks, int length, Object[] out) {
        // Works in three stages. First, cipherKeys is resolved through a reflected int-to-int
        // call. Next, the first keys.length resolved values are copied into roundKeys. Then each
        // pair of ints is decrypted with a 16-round Feistel network and written out as four chars.
        // A failure in any reflected call leaves the decode block with its Throwable.
        try {
            int modulus = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] halves = new char[4];
            // Two chars per input int; out[0] keeps only the first length of them, so length must
            // not exceed blocks.length * 2.
            char[] result = new char[blocks.length * 2];
            int[] keys = cipherKeys;
            Throwable failure;
            decode: {
                // This first resolution only fixes count below; the round keys themselves come
                // from a second resolution of cipherKeys.
                if (keys != null) {
                    int step = decodeCycleA + 3;
                    decodeCycleB = step % 128;
                    int parity = step % 2;
                    int count = keys.length;
                    int[] resolved = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Reflected methods are looked up by integer id and cached in
                            // ReflectionCache.methods, so later calls reuse the stored Method
                            // instead of loading it again.
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            // The call is static (null receiver); the returned Integer is unboxed
                            // as the resolved key.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolved[k] = value;
                    }
                    step = decodeCycleB + 1;
                    decodeCycleA = step % 128;
                    parity = step % 2;
                    keys = resolved;
                }
                int count = keys.length;
                int[] roundKeys = new int[count];
                int[] source = cipherKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] resolved = new int[sourceCount];
                    int k = 0;
                    while (k < sourceCount) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                        (char) (Color.green(0) + 54145),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolved[k] = value;
                        k++;
                        int step = decodeCycleB + 107;
                        decodeCycleA = step % 128;
                        int parity = step % 2;
                    }
                    source = resolved;
                }
                // Copies count = keys.length values. roundKeys must then hold at least 18 entries:
                // 16 for the rounds and 2 for the final whitening.
                System.arraycopy(source, 0, roundKeys, 0, count);
                block.index = 0;
                blockLoop: while (true) {
                    // Each step reads blocks[index] and blocks[index + 1], so blocks needs an even
                    // length.
                    if (block.index < blocks.length) {
                        // Splits each int into its high and low 16-bit halves and rejoins them as
                        // the left and right words. Example: 0x00410042 gives halves 0x0041 and
                        // 0x0042, and left becomes 0x00410042 again.
                        halves[0] = (char) (blocks[block.index] >> 16);
                        halves[1] = (char) blocks[block.index];
                        halves[2] = (char) (blocks[block.index + 1] >> 16);
                        halves[3] = (char) blocks[block.index + 1];
                        block.left = (halves[0] << 16) + halves[1];
                        block.right = (halves[2] << 16) + halves[3];
                        BlowfishBlock.reorderKeys(roundKeys);
                        // Sixteen Feistel rounds. Left is XORed with the round key, feistel mixes
                        // it, and the reflected call turns the mixed value and the block into the
                        // new right word. The old right word becomes left.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistel(block.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int offset = -16777216 - Color.rgb(0, 0, 0);
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(offset,
                                            (char) ((keyTimeout < 0L ? -1
                                            : keyTimeout == 0L ? 0 : 1) + 54144),
                                            Gravity.getAbsoluteGravity(0, 0) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blockLoop;
                            }
                            block.left = block.right;
                            block.right = value;
                        }
                        // Undoes the last round's swap, then whitens right with roundKeys[16] and
                        // left with roundKeys[17], as a Blowfish decryption finishes.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        halves[0] = (char) (block.left >>> 16);
                        halves[1] = (char) block.left;
                        halves[2] = (char) (block.right >>> 16);
                        halves[3] = (char) block.right;
                        BlowfishBlock.reorderKeys(roundKeys);
                        // The output position is twice the input index, matching two chars per
                        // input int.
                        result[block.index * 2] = halves[0];
                        result[block.index * 2 + 1] = halves[1];
                        result[block.index * 2 + 2] = halves[2];
                        result[block.index * 2 + 3] = halves[3];
                        try {
                            // This reflected call is what moves block.index forward. Nothing else
                            // in the loop changes it, so the loop can only reach its end through
                            // it.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(offset,
                                        (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // All blocks consumed: keep the first length chars as the result.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a target's exception, so the cause is thrown when present and
            // callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, out unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Each override from here to zzu calls the inherited method of the same name and returns what
     * it returns. The rest of each body steps cycleA and cycleB.
     */
    @Override
    public final void zza() {
        int modulus = 2 % 2;
        int step = cycleA + 91;
        cycleB = step % 128;
        int parity = step % 2;
        super.zza();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        step = cycleA + 103;
        cycleB = step % 128;
        if (step % 2 == 0) {
            int unused = 87 / 0;
        }
    }

    /**
     * Called first by zzc(String,long) and zzd, before they check the name.
     */
    @Override
    public final void zzb() {
        int modulus = 2 % 2;
        int step = cycleA + 57;
        cycleB = step % 128;
        int parity = step % 2;
        super.zzb();
        step = cycleB + 29;
        cycleA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void zzc() {
        int modulus = 2 % 2;
        int step = cycleB + 65;
        cycleA = step % 128;
        int parity = step % 2;
        super.zzc();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Second hook run by zzc(String,long) and zzd, right after zzb().
     */
    @Override
    public final void zzd() {
        int modulus = 2 % 2;
        int step = cycleB + 97;
        cycleA = step % 128;
        int parity = step % 2;
        super.zzd();
        if (parity != 0) {
            throw null;
        }
        step = cycleA + 75;
        cycleB = step % 128;
        parity = step % 2;
    }

    @Override
    public final zzb zze() {
        int modulus = 2 % 2;
        int step = cycleB + 111;
        cycleA = step % 128;
        if (step % 2 != 0) {
            super.zze();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zze();
    }

    /**
     * Source of the object whose zza(origin, name, params) sends both kinds of report.
     */
    @Override
    public final zzhb zzf() {
        int modulus = 2 % 2;
        int step = cycleB + 99;
        cycleA = step % 128;
        int parity = step % 2;
        zzhb result = super.zzf();
        step = cycleA + 49;
        cycleB = step % 128;
        parity = step % 2;
        return result;
    }

    @Override
    public final zzep zzg() {
        int modulus = 2 % 2;
        int step = cycleA + 115;
        cycleB = step % 128;
        int parity = step % 2;
        zzep result = super.zzg();
        step = cycleA + 61;
        cycleB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final zzij zzh() {
        int modulus = 2 % 2;
        int step = cycleB + 111;
        cycleA = step % 128;
        int parity = step % 2;
        zzij result = super.zzh();
        step = cycleA + 17;
        cycleB = step % 128;
        parity = step % 2;
        return result;
    }

    /**
     * Its zzab() supplies the screen that the report methods need.
     */
    @Override
    public final zzii zzi() {
        int modulus = 2 % 2;
        int step = cycleA + 119;
        cycleB = step % 128;
        if (step % 2 == 0) {
            super.zzi();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzi();
    }

    @Override
    public final zzes zzj() {
        int modulus = 2 % 2;
        int step = cycleA + 43;
        cycleB = step % 128;
        if (step % 2 == 0) {
            super.zzj();
            throw null;
        }
        zzes result = super.zzj();
        step = cycleA + 1;
        cycleB = step % 128;
        if (step % 2 == 0) {
            int unused = 49 / 0;
        }
        return result;
    }

    @Override
    public final zzjo zzk() {
        int modulus = 2 % 2;
        int step = cycleA + 35;
        cycleB = step % 128;
        int parity = step % 2;
        zzjo result = super.zzk();
        if (parity == 0) {
            int unused = 66 / 0;
        }
        return result;
    }

    @Override
    public final zzah zzl() {
        int modulus = 2 % 2;
        int step = cycleB + 59;
        cycleA = step % 128;
        if (step % 2 != 0) {
            super.zzl();
            throw null;
        }
        return super.zzl();
    }

    @Override
    public final Clock zzm() {
        int modulus = 2 % 2;
        int step = cycleA + 79;
        cycleB = step % 128;
        int parity = step % 2;
        Clock clock = super.zzm();
        step = cycleA + 117;
        cycleB = step % 128;
        parity = step % 2;
        return clock;
    }

    @Override
    public final Context zzn() {
        int modulus = 2 % 2;
        int step = cycleB + 105;
        cycleA = step % 128;
        int parity = step % 2;
        Context context = super.zzn();
        step = cycleB + 23;
        cycleA = step % 128;
        if (step % 2 != 0) {
            int unused = 35 / 0;
        }
        return context;
    }

    @Override
    public final zzeu zzo() {
        int modulus = 2 % 2;
        int step = cycleA + 33;
        cycleB = step % 128;
        if (step % 2 == 0) {
            super.zzo();
            throw null;
        }
        return super.zzo();
    }

    @Override
    public final zzkm zzp() {
        int modulus = 2 % 2;
        int step = cycleA + 79;
        cycleB = step % 128;
        if (step % 2 == 0) {
            super.zzp();
            throw null;
        }
        return super.zzp();
    }

    /**
     * Receives the deferred zza and zzd objects built by the public start and end methods.
     */
    @Override
    public final zzft zzq() {
        int modulus = 2 % 2;
        int step = cycleB + 19;
        cycleA = step % 128;
        int parity = step % 2;
        zzft result = super.zzq();
        step = cycleA + 9;
        cycleB = step % 128;
        parity = step % 2;
        return result;
    }

    /**
     * Source of the loggers used for every rejected or skipped call in this class.
     */
    @Override
    public final zzew zzr() {
        int modulus = 2 % 2;
        int step = cycleA + 77;
        cycleB = step % 128;
        zzew result;
        if (step % 2 == 0) {
            result = super.zzr();
            int unused = 70 / 0;
        } else {
            result = super.zzr();
        }
        step = cycleA + 103;
        cycleB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final zzff zzs() {
        int modulus = 2 % 2;
        int step = cycleB + 37;
        cycleA = step % 128;
        zzff result;
        if (step % 2 != 0) {
            result = super.zzs();
            int unused = 83 / 0;
        } else {
            result = super.zzs();
        }
        step = cycleB + 27;
        cycleA = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final zzx zzt() {
        int modulus = 2 % 2;
        int step = cycleB + 89;
        cycleA = step % 128;
        int parity = step % 2;
        zzx result = super.zzt();
        if (parity != 0) {
            int unused = 11 / 0;
        }
        return result;
    }

    @Override
    public final zzw zzu() {
        int modulus = 2 % 2;
        int step = cycleB + 29;
        cycleA = step % 128;
        int parity = step % 2;
        zzw result = super.zzu();
        step = cycleA + 69;
        cycleB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Static forwarder to zzc(String,long) on an explicit instance, so the open step can be
     * reached without a method of this instance; it also steps the cycle counters.
     */
    static void access$2500(zzb timer, String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleA + 53;
        cycleB = step % 128;
        int parity = step % 2;
        timer.zzc(eventName, timestamp);
        if (parity == 0) {
            throw null;
        }
        step = cycleA + 73;
        cycleB = step % 128;
        parity = step % 2;
    }

    /**
     * Static forwarder to zzd(String,long), the close step, on the given instance.
     */
    static void access$2600(zzb timer, String eventName, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleB + 85;
        cycleA = step % 128;
        int parity = step % 2;
        timer.zzd(eventName, timestamp);
        if (parity != 0) {
            int unused = 44 / 0;
        }
        step = cycleA + 45;
        cycleB = step % 128;
        parity = step % 2;
    }

    /**
     * Static forwarder to zzb(long), the clock reset, on the given instance.
     */
    static void access$2700(zzb timer, long timestamp) {
        int modulus = 2 % 2;
        int step = cycleB + 97;
        cycleA = step % 128;
        int parity = step % 2;
        timer.zzb(timestamp);
        step = cycleB + 13;
        cycleA = step % 128;
        parity = step % 2;
    }

    // Rebuilds a string from a slice of the shared char table: layout holds offset, count,
    // shift and rotation; flags select the chaining step per char; reversed flips the result.
    private static void unscrambleString(int[] layout, byte[] flags, boolean reversed, Object[] out) {
        // Works in six stages. The whole char table is resolved through a reflected per-char call,
        // and count chars are copied from offset. Each char is then chained with the previous
        // output char through one of two reflected calls, chosen by its flag. The result is
        // rotated left by rotation, optionally reversed, and finally shift is subtracted from
        // every char. Each stage reads the output of the one before, so reordering changes the
        // string.
        try {
            int modulus = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // layout must hold at least four ints: offset, count, shift and rotation.
            int offset = layout[0];
            int count = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int step = decodeCycleB + 63;
                    decodeCycleA = step % 128;
                    int total;
                    char[] resolved;
                    if (step % 2 != 0) {
                        total = source.length;
                        resolved = new char[total];
                    } else {
                        total = source.length;
                        resolved = new char[total];
                    }
                    for (int k = 0; k < total; k++) {
                        int inner = decodeCycleB + 31;
                        decodeCycleA = inner % 128;
                        int parity = inner % 2;
                        char encoded = source[k];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (Color.argb(0, 0, 0, 0) + 54145), 11 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        resolved[k] = value;
                    }
                    source = resolved;
                }
                char[] chars = new char[count];
                // offset + count must lie within the resolved table, or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, count);
                // When present, flags needs at least count entries. Flag 1 picks one transform,
                // and any other value picks the other.
                if (flags != null) {
                    int step = decodeCycleB + 75;
                    decodeCycleA = step % 128;
                    int parity = step % 2;
                    char[] mixed = new char[count];
                    frame.position = 0;
                    // The first char is chained with a zero char; every later one with the
                    // previous output char, not the previous input char.
                    char previous = '\0';
                    while (frame.position < count) {
                        int inner = decodeCycleB + 45;
                        decodeCycleA = inner % 128;
                        if (inner % 2 != 0 ? flags[frame.position] == 1 : flags[frame.position] == 1) {
                            int at = frame.position;
                            char current = chars[frame.position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (TextUtils.indexOf("", '0') + 54146),
                                            10 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[at] = value;
                        } else {
                            int at = frame.position;
                            char current = chars[frame.position];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                            (char) (54145 - TextUtils.getTrimmedLength("")),
                                            TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed[at] = value;
                        }
                        // Feeds the output char forward, so changing one char alters every char
                        // after it.
                        previous = mixed[frame.position];
                        try {
                            // This reflected call moves frame.position on; the loop depends on it
                            // to finish.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // Left rotation by rotation places: copy[rotation..] moves to the front and
                // copy[0..rotation) to the end. Example: count 5, rotation 2 turns abcde into
                // cdeab. rotation must not exceed count.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int step = decodeCycleA + 123;
                    decodeCycleB = step % 128;
                    int parity = step % 2;
                }
                // Reversal runs after the rotation, so cdeab from the example above becomes baedc.
                if (reversed) {
                    char[] flipped = new char[count];
                    frame.position = 0;
                    while (frame.position < count) {
                        flipped[frame.position] = chars[count - frame.position - 1];
                        frame.position++;
                    }
                    chars = flipped;
                }
                // Subtracts shift from each char code; shift 3 turns code 100 into 97. Char
                // arithmetic wraps modulo 65536 for codes below shift.
                if (shift > 0) {
                    frame.position = 0;
                    while (frame.position < count) {
                        int step = decodeCycleA + 19;
                        decodeCycleB = step % 128;
                        if (step % 2 == 0) {
                            chars[frame.position] = (char) (chars[frame.position] << layout[3]);
                            frame.position = frame.position;
                            continue;
                        }
                        chars[frame.position] = (char) (chars[frame.position] - layout[2]);
                        frame.position++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Same unwrapping as in decipherString: the reflected target's exception is thrown
            // rather than its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass with no throws clause.
        // The RuntimeException return type lets callers write throw rethrow(x), which tells the
        // compiler that path ends; the method itself never returns.
        throw (T) thrown;
    }
}
