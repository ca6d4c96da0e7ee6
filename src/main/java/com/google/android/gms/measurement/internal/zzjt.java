/*
 * Runnable that decodes three strings and hands them, with a timestamp, to objects reached through
 * a zzju. run takes the zzjp in owner.zzb and the long in owner.zza and calls zzd on that
 * service's zza. It passes one decoded string to zzey.zza, then passes two more with the timestamp
 * and an empty Bundle to zzhb.zza. decodeString maps a key table through reflective helpers and
 * undoes a pair substitution on a grid with gridSize columns. It then XORs every char with a fixed
 * mask. The static counters are shared by every call.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

final class zzjt implements Runnable {
    private final zzju zza;
    /**
     * Key table laid out row by row with gridSize columns; each entry is mapped through a helper
     * before use.
     */
    private static char[] charTable = {};
    /**
     * Mapped through the same one-int helper to give gridSize, the column count of the table grid.
     */
    private static char charXorKey = '\u67e9';

    zzjt(zzju zza) {
        this.zza = zza;
    }

    @Override
    public final void run() {
        int opaque = 2 % 2;
        zzju owner = this.zza;
        zzjp service = owner.zzb;
        // Forwarded unchanged as the third argument of zzhb.zza.
        long timestamp = owner.zza;
        service.zza.zzd();
        zzey loggerA = service.zza.zzr().zzw();
        char[] messageChars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign test yields -1, 0 or 1, so the length lies within one of 36.
        int messageLength = 36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // getTrimmedLength of the empty string is 0, so the shift is 60.
        byte messageShift = (byte) (60 - TextUtils.getTrimmedLength(""));
        Object[] chips = new Object[1];
        decodeString(messageChars, messageLength, messageShift, chips);
        loggerA.zza(((String) chips[0]).intern());
        zzhb eventSender = service.zza.zzf();
        Bundle bundle = new Bundle();
        char[] firstChars = {};
        int firstLength = 4 - TextUtils.indexOf("", "");
        // lastIndexOf finds no '0' in the empty string and returns -1, so the shift is 13.
        byte firstShift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 14);
        Object[] guacamole = new Object[1];
        decodeString(firstChars, firstLength, firstShift, guacamole);
        String first = ((String) guacamole[0]).intern();
        char[] secondChars = {};
        int secondLength = 3 - Gravity.getAbsoluteGravity(0, 0);
        byte secondShift = (byte) (View.getDefaultSize(0, 0) + 42);
        Object[] queso = new Object[1];
        decodeString(secondChars, secondLength, secondShift, queso);
        // Arguments go as first string, second string, timestamp, bundle.
        eventSender.zza(first, ((String) queso[0]).intern(), timestamp, bundle);
        // Advances the shared counters; the new value is kept modulo 128.
        int counter = stringDecodeState4 + 61;
        stringDecodeState3 = counter % 128;
        if (counter % 2 != 0) {
            int trap = 67 / 0;
        }
    }

    /**
     * Counters kept modulo 128 and tested by parity; run and decodeString both update them.
     */
    private static int stringDecodeState1;
    private static int stringDecodeState2 = 1;
    private static int stringDecodeState3;
    private static int stringDecodeState4 = 1;

    // Decodes the characters pair by pair against the key table and stores the result in out[0].
    private static void decodeString(char[] encoded, int length, byte shift, Object[] out) {
        try {
            int opaque = 2 % 2;
            // region holds the current pair: its start index, both chars, and their rows and
            // columns, which the branches below read after the helper call.
            ScanRegion region = new ScanRegion();
            char[] table = charTable;
            Throwable failure;
            attempt: {
                // Each table char is mapped through a one-int helper into a new array, so
                // charTable itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] copy = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        11 - View.resolveSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        copy[index] = mapped;
                    }
                    int counter = stringDecodeState1 + 107;
                    stringDecodeState2 = counter % 128;
                    int parity = counter % 2;
                    table = copy;
                }
                // The same helper that maps the table entries turns this key into the grid width.
                char keySource = charXorKey;
                char gridSize;
                try {
                    Object[] args = {(int) keySource};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146), 11 - View.MeasureSpec.getSize(0)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break attempt;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves the last char unpaired, so it is only shifted; length 5
                // pairs indexes 0-1 and 2-3 and shifts index 4.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // Pairs are processed only when at least one full pair exists.
                if (pairEnd > 1) {
                    int counter = stringDecodeState2 + 119;
                    stringDecodeState1 = counter % 128;
                    int parity = counter % 2;
                    region.index = 0;
                    while (region.index < pairEnd) {
                        region.first = encoded[region.index];
                        region.second = encoded[region.index + 1];
                        // Two equal chars in a pair are only shifted and are not looked up in the
                        // grid.
                        if (region.first == region.second) {
                            result[region.index] = (char) (region.first - shift);
                            result[region.index + 1] = (char) (region.second - shift);
                        } else {
                            int columnCheck;
                            try {
                                // The helper receives region and gridSize several times and
                                // returns a column value that is compared with secondColumn.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridSize;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            // Matching column: another helper gives the first position, and the
                            // second is row times gridSize plus column; with gridSize 5, row 2 and
                            // column 3 that is index 13.
                            if (columnCheck == region.secondColumn) {
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridSize;
                                    args[8] = region;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                        char classKey = (char) (Color.blue(0) + 54145);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass(fadeShift, classKey,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break attempt;
                                }
                                int secondPosition = region.secondRow * gridSize + region.secondColumn;
                                result[region.index] = table[firstPosition];
                                result[region.index + 1] = table[secondPosition];
                            } else if (region.firstRow == region.secondRow) {
                                region.firstColumn = (region.firstColumn + gridSize - 1) % gridSize;
                                region.secondColumn = (region.secondColumn + gridSize - 1) % gridSize;
                                int firstPosition = region.firstRow * gridSize + region.firstColumn;
                                int secondPosition = region.secondRow * gridSize + region.secondColumn;
                                result[region.index] = table[firstPosition];
                                result[region.index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = region.firstRow * gridSize + region.secondColumn;
                                int secondPosition = region.secondRow * gridSize + region.firstColumn;
                                result[region.index] = table[firstPosition];
                                result[region.index + 1] = table[secondPosition];
                            }
                        }
                        // Moves to the next pair.
                        region.index += 2;
                    }
                }
                // Every char, including the shifted and unpaired ones, is XORed with a fixed mask
                // as the last step.
                for (int index = 0; index < length; index++) {
                    int counter = stringDecodeState1 + 69;
                    stringDecodeState2 = counter % 128;
                    int parity = counter % 2;
                    result[index] ^= 0x359a;
                }
                String decoded = new String(result);
                int counter = stringDecodeState2 + 67;
                stringDecodeState1 = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 59 / 0;
                    out[0] = decoded;
                    return;
                }
                out[0] = decoded;
                return;
            }
            // Reflective calls wrap the helper's exception, so the cause is thrown when one is
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown undeclared; the method never returns,
     * and its return type only allows throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
