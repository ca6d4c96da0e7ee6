/*
 * Runs once as a task that fetches a Bundle from zzc.zza through zza(name, remote) and acts on its
 * contents. If the Bundle is present, it reads a time value and a string from it, builds a Uri
 * from a decoded prefix plus that string, and hands the Uri to zzi().zza to get a parameter
 * Bundle. It then compares the time with the value held in zzc().zzi, either only reporting a
 * match or storing the new time and passing the parameters to zzh().zza. Every key and log text is
 * produced at run time by decryptString or decryptChars, which resolve their helper methods by
 * reflection and cache them in ReflectionCache. Whatever path is taken through the labelled
 * blocks, run ends by unbinding the given ServiceConnection when one was supplied.
 */
package com.google.android.gms.measurement.internal;

import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * A Runnable built with everything run needs, so it can be posted to another thread and run later
 * without extra arguments.
 */
final class zzfn implements Runnable {
    /**
     * inputIndex and outputIndex are shared static counters that the decode helpers update modulo
     * 128 on many of their steps.
     */
    private static int inputIndex = 1;
    /**
     * recycleIndexA and recycleIndexB are static counters updated by run; the parity of
     * recycleIndexA + 107 picks between two ways of reading the first time value.
     */
    private static int recycleIndexA = 0;
    private static int recycleIndexB = 1;
    /**
     * Substitution table read by decryptString; each entry is first remapped through a reflected
     * method, and then decoded characters are looked up in the remapped copy.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Seed passed to a reflected method in decryptString, whose int result is subtracted from
     * every looked-up table character.
     */
    private static int keyOffset = -1232098064;
    /**
     * useIndexedChars is checked first and selects the byte-array input; when it is false,
     * useReverseChars selects the char-array input, and if both are false the int-array input is
     * used.
     */
    private static boolean useReverseChars = true;
    private static boolean useIndexedChars = true;
    /**
     * Mixed with a second constant in decryptChars, and the combined value is XORed into every
     * decoded long.
     */
    private static long xorKey = -5732670924346153764L;
    private static int outputIndex = 0;
    /**
     * The three fields are set once in the constructor and only read in run; zzb may be null, in
     * which case no unbind happens.
     */
    private final zzfo zzc;
    private final com.google.android.gms.internal.measurement.zzd zza;
    private final ServiceConnection zzb;

    /**
     * Only stores its arguments; all work is deferred to run.
     */
    zzfn(zzfo owner, com.google.android.gms.internal.measurement.zzd remote, ServiceConnection connection) {
        super();
        this.zzc = owner;
        this.zza = remote;
        this.zzb = connection;
    }

    @Override
    public final void run() {
        int unused = 2 % 2;
        // The call and the later lookups all go through zzc.zza, so run depends on that field
        // being set before the task executes.
        zzfl service = zzc.zza;
        String name = zzfo.access$2500(zzc);
        com.google.android.gms.internal.measurement.zzd remote = this.zza;
        ServiceConnection connection = this.zzb;
        // Everything after this depends on this Bundle; when it is null, control falls straight
        // through to the unbind step.
        Bundle result = service.zza(name, remote);
        service.zza.zzq().zzd();
        outer: {
            if (result != null) {
                // Example: recycleIndexA starts at 0, so the first run computes 107, which is odd,
                // so the else branch reads the time value; recycleIndexB becomes 107.
                int branchCounter = recycleIndexA + 107;
                recycleIndexB = branchCounter % 128;
                long time;
                check: {
                    if (branchCounter % 2 == 0) {
                        byte[] data = {};
                        // Java masks an int shift count to its low five bits, so shifting by 66
                        // acts as a shift by 2; with a slop of 8 this yields 25 >>> 2 = 6.
                        int offset2 = 25 >>> (ViewConfiguration.getWindowTouchSlop() >>> 66);
                        Object[] out = new Object[1];
                        decryptString(data, null, null, offset2, out);
                        // The stored long is multiplied by 1000 before use, and a missing key
                        // gives 0 because of the default argument.
                        time = result.getLong(((String) out[0]).intern(), 0L) * 1000L;
                        if (time != 1L) {
                            break check;
                        }
                    } else {
                        byte[] data = {};
                        int offset2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
                        Object[] out = new Object[1];
                        decryptString(data, null, null, offset2, out);
                        time = result.getLong(((String) out[0]).intern(), 0L) * 1000L;
                        if (time != 0L) {
                            break check;
                        }
                    }
                    // Reached only when the time check did not break out of the check block; the
                    // message is logged and the whole outer block is skipped, so no Uri is built.
                    zzey logger = service.zza.zzr().zzf();
                    char[] chars = {};
                    int offset2 = 61861 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] out = new Object[1];
                    decryptChars(chars, offset2, out);
                    logger.zza(((String) out[0]).intern());
                    break outer;
                }
                char[] chars = {};
                int offset2 = 39499 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decryptChars(chars, offset2, out);
                // The string read here is the variable part of the Uri; a null or empty value
                // takes the else branch at the bottom, which only logs.
                String text = result.getString(((String) out[0]).intern());
                if (text != null && !text.isEmpty()) {
                    zzey logger = service.zza.zzr().zzx();
                    byte[] data = {};
                    float minVolume = AudioTrack.getMinVolume();
                    // The sign of the minimum volume is folded into the offset; with a minimum
                    // volume of 0.0 the term is 0 and the offset is 127.
                    int offset3 = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] out1 = new Object[1];
                    decryptString(data, null, null, offset3, out1);
                    logger.zza(((String) out1[0]).intern(), text);
                    zzkm helper = service.zza.zzi();
                    String textValue = String.valueOf(text);
                    String uriText;
                    // text is already known to be non-empty here, so the decoded prefix is
                    // concatenated with it to form the full Uri text.
                    if (textValue.length() != 0) {
                        byte[] data1 = {-104};
                        int offset4 = 127 - Color.alpha(0);
                        Object[] out2 = new Object[1];
                        decryptString(data1, null, null, offset4, out2);
                        uriText = ((String) out2[0]).intern().concat(textValue);
                    } else {
                        byte[] data1 = {-104};
                        int offset4 = TextUtils.getCapsMode("", 0, 0) + 127;
                        Object[] out2 = new Object[1];
                        decryptString(data1, null, null, offset4, out2);
                        String prefix = ((String) out2[0]).intern();
                        uriText = new String(prefix);
                    }
                    // The Uri is parsed and handed to zzi().zza; a null result means no parameters
                    // could be derived, and only a log entry is written.
                    Bundle params = helper.zza(Uri.parse(uriText));
                    if (params == null) {
                        zzey logger2 = service.zza.zzr().zzf();
                        byte[] data1 = {};
                        int offset4 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
                        Object[] out2 = new Object[1];
                        decryptString(data1, null, null, offset4, out2);
                        logger2.zza(((String) out2[0]).intern());
                    } else {
                        char[] chars1 = {};
                        int offset4 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 58937;
                        Object[] out2 = new Object[1];
                        decryptChars(chars1, offset4, out2);
                        // An optional field from the parameter Bundle; when it is null, the
                        // comparison block below is skipped and control goes directly to the
                        // stored-time check.
                        String field = params.getString(((String) out2[0]).intern());
                        if (field != null) {
                            byte[] data1 = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int offset5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                            Object[] out3 = new Object[1];
                            decryptString(data1, null, null, offset5, out3);
                            // The field is compared case-insensitively against two decoded
                            // strings, and a second time value is fetched only when it matches
                            // neither.
                            if (!((String) out3[0]).intern().equalsIgnoreCase(field)) {
                                char[] chars2 = {};
                                int offset6 = Color.red(0) + 45077;
                                Object[] out4 = new Object[1];
                                decryptChars(chars2, offset6, out4);
                                if (!((String) out4[0]).intern().equalsIgnoreCase(field)) {
                                    int counter = recycleIndexB + 65;
                                    recycleIndexA = counter % 128;
                                    int parity = counter % 2;
                                    byte[] data2 = {};
                                    int offset9 = ExpandableListView.getPackedPositionChild(0L) + 128;
                                    Object[] out5 = new Object[1];
                                    decryptString(data2, null, null, offset9, out5);
                                    // Like the first time value, this one is scaled by 1000 and
                                    // defaults to 0 when the key is absent.
                                    long otherTime = result.getLong(((String) out5[0]).intern(), 0L) * 1000L;
                                    // A zero value ends processing early, so neither the stored
                                    // time nor the event call below is reached.
                                    if (otherTime == 0L) {
                                        zzey logger2 = service.zza.zzr().zzf();
                                        byte[] data3 = {};
                                        int offset10 = (android.os.Process.myTid() >> 22) + 127;
                                        Object[] out6 = new Object[1];
                                        decryptString(data3, null, null, offset10, out6);
                                        logger2.zza(((String) out6[0]).intern());
                                        break outer;
                                    }
                                    byte[] data3 = {};
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int offset10 = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    Object[] out6 = new Object[1];
                                    decryptString(data3, null, null, offset10, out6);
                                    // A non-zero value is copied into params, so it travels with
                                    // them to the event call.
                                    params.putLong(((String) out6[0]).intern(), otherTime);
                                    int counter2 = recycleIndexB + 85;
                                    recycleIndexA = counter2 % 128;
                                    int parity2 = counter2 % 2;
                                }
                            }
                        }
                        // The new time is compared with the value read from zzc().zzi; on a match
                        // only zzu() runs and a log line is written, with no event.
                        if (time == service.zza.zzc().zzi.zza()) {
                            service.zza.zzu();
                            zzey logger2 = service.zza.zzr().zzx();
                            byte[] data1 = {};
                            int offset5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                            Object[] out3 = new Object[1];
                            decryptString(data1, null, null, offset5, out3);
                            logger2.zza(((String) out3[0]).intern());
                        } else {
                            // The new time is written to zzi before the event is sent, so later
                            // comparisons at the check above read the same object that this branch
                            // writes to.
                            service.zza.zzc().zzi.zza(time);
                            service.zza.zzu();
                            zzey logger2 = service.zza.zzr().zzx();
                            byte[] data1 = {};
                            int offset5 = 126 - TextUtils.indexOf("", '0');
                            Object[] out3 = new Object[1];
                            decryptString(data1, null, null, offset5, out3);
                            String decoded3 = ((String) out3[0]).intern();
                            char[] chars2 = {};
                            int offset6 = 1861 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] out4 = new Object[1];
                            decryptChars(chars2, offset6, out4);
                            logger2.zza(decoded3, ((String) out4[0]).intern());
                            byte[] data2 = {};
                            int offset7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                            Object[] out5 = new Object[1];
                            decryptString(data2, null, null, offset7, out5);
                            String decoded4 = ((String) out5[0]).intern();
                            char[] chars3 = {};
                            int offset8 = (android.os.Process.myPid() >> 22) + 1861;
                            Object[] out6 = new Object[1];
                            decryptChars(chars3, offset8, out6);
                            // Adds one decoded key/value pair to params before they are passed on.
                            params.putString(decoded4, ((String) out6[0]).intern());
                            zzhb events = service.zza.zzh();
                            byte[] data3 = {};
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int offset9 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            Object[] out7 = new Object[1];
                            decryptString(data3, null, null, offset9, out7);
                            String decoded5 = ((String) out7[0]).intern();
                            byte[] data4 = {};
                            int offset10 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                            Object[] out8 = new Object[1];
                            decryptString(data4, null, null, offset10, out8);
                            // params, now holding the decoded entry and possibly the second time
                            // value, is passed as the third argument together with two decoded
                            // strings.
                            events.zza(decoded5, ((String) out8[0]).intern(), params);
                            int counter = recycleIndexB + 117;
                            recycleIndexA = counter % 128;
                            int parity = counter % 2;
                        }
                    }
                } else {
                    zzey logger = service.zza.zzr().zzf();
                    byte[] data = {};
                    int offset3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                    Object[] out1 = new Object[1];
                    decryptString(data, null, null, offset3, out1);
                    logger.zza(((String) out1[0]).intern());
                }
            }
        }
        // Every labelled break lands just before this statement, so the connection is released on
        // each normal exit path; a null connection is skipped.
        if (connection != null) {
            ConnectionTracker.getInstance().unbindService(service.zza.zzn(), connection);
        }
    }

    // Decodes a char-encoded string through reflectively resolved helpers; the result is stored in out[0].
    private static void decryptChars(char[] chars, int key, Object[] out) {
        // Any failure inside the reflective steps is caught once at the bottom and rethrown
        // unchecked, so callers never see a declared exception.
        try {
            int unused = 2 % 2;
            SizePair pair = new SizePair();
            // pair.second carries the key into the reflected calls, and pair.first is the position
            // both loops use.
            pair.second = key;
            int length = chars.length;
            // The first loop fills one long per input character; the second loop turns those longs
            // into chars.
            long[] decoded = new long[length];
            pair.first = 0;
            Throwable error;
            decode: while (true) {
                // Once pair.first reaches the input length, the first phase is done, the position
                // is reset to 0, and the conversion phase starts.
                if (pair.first >= chars.length) {
                    char[] result = new char[length];
                    pair.first = 0;
                    while (pair.first < chars.length) {
                        // The cast keeps only the low 16 bits, so a decoded long of 0x10041
                        // becomes the char 0x0041.
                        result[pair.first] = (char) (int) decoded[pair.first];
                        try {
                            Object[] args = {pair, pair};
                            // The reflected method is looked up once and cached under a fixed int
                            // key, so later calls skip the class load.
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                        TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        int counter = inputIndex + 117;
                        outputIndex = counter % 128;
                        int parity = counter % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                int counter = inputIndex + 87;
                outputIndex = counter % 128;
                int parity = counter % 2;
                int index = pair.first;
                char ch = chars[pair.first];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    // The reflected method receives the character code plus pair twice, so it can
                    // read the current key and position.
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methods.get(1805159722);
                    if (method == null) {
                        int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(flingShift,
                                (char) (54145
                                - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)),
                                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, method);
                    }
                    // The reflected result is unboxed as a Long; any other return type raises a
                    // ClassCastException, which the outer catch rethrows.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // Both constants are combined first and then XORed with the reflected value, so a
                // single mask is applied to every position.
                decoded[index] = value ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.methods.get(-463661606);
                    if (method == null) {
                        int base = TextUtils.indexOf("", '0') + 1;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(base,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 54146), 11 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance loops back to the length check; reaching the break
                    // below means the advance threw.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Exceptions raised inside a reflected method come wrapped, so their cause is thrown
            // when present and the wrapper only when it has none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front of the call lets the compiler see that
            // the method ends here.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from byte, int or char indices into the substitution table; the result is stored in out[0].
    private static void decryptString(byte[] data, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            // cursor holds the length and position for whichever input array is decoded.
            Cursor2 cursor = new Cursor2();
            char[] table = encodedChars;
            Throwable error;
            failed: {
                // A null table skips the remapping step, and the raw table is used for lookups
                // instead.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        char ch = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            // Each table character is passed as an int and replaced by the
                            // Character the reflected method returns, and this is done once for
                            // every call.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        mapped[index] = mappedChar;
                        index++;
                        int counter = inputIndex + 91;
                        outputIndex = counter % 128;
                        int parity = counter % 2;
                    }
                    // Later lookups use the remapped copy; the static field itself is left
                    // unchanged.
                    table = mapped;
                }
                // The seed is turned into the subtraction key through another cached reflected
                // method.
                int seed = keyOffset;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        char marker = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(keyCodeFromString, marker,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // This mode reads data from its last element to its first, so output position i
                // uses data[length - 1 - i].
                if (useIndexedChars) {
                    cursor.length = data.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Each byte is shifted by offset to form a table position, and the key is
                        // subtracted from the looked-up char; for example, byte -5 with offset 127
                        // reads table[122].
                        decoded[cursor.index] = (char) (table[data[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                    }
                    String result = new String(decoded);
                    int counter = inputIndex + 21;
                    outputIndex = counter % 128;
                    int parity = counter % 2;
                    out[0] = result;
                    return;
                }
                // Before its loop, this branch sets inputIndex from outputIndex.
                if (useReverseChars) {
                    int counter = outputIndex + 125;
                    inputIndex = counter % 128;
                    int parity = counter % 2;
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int loopCounter = inputIndex + 125;
                        outputIndex = loopCounter % 128;
                        // On each step the parity of inputIndex + 125 chooses between the two
                        // lookup formulas.
                        if (loopCounter % 2 != 0) {
                            decoded[cursor.index] = (char) (table[chars[cursor.length << cursor.index] / offset] / key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) (KeyEvent.keyCodeFromString("") + 54145),
                                            ExpandableListView.getPackedPositionChild(0L) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                        } else {
                            // This formula mirrors the byte mode, except that offset is subtracted
                            // from the element rather than added.
                            decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Fallback when neither flag is set: it reads ints in reverse, subtracts offset
                // and then key.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
                    // Unlike the other modes, this loop advances its position directly instead of
                    // through a reflected call.
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // As in decryptChars, a wrapped cause is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so a checked Throwable escapes without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
