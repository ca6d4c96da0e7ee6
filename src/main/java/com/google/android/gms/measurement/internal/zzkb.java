/*
 * Base for components that must be set up exactly once on a zzke processor. The constructor
 * registers the new object with that processor through zza.zza(this). zzal() runs the subclass's
 * zze() and then zza.zzp() before setting the zzb flag, and zzak() guards later work by throwing
 * IllegalStateException unless zzaj() reports that flag set. A second zzal() call also throws. The
 * exception messages come from decodeString, which maps a static char table through a reflected
 * helper, rebuilds chars two at a time with a grid substitution over that table, and finally XORs
 * every char with 0x359a.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Subclasses supply zze(); its boolean result is not used by zzal().
 */
abstract class zzkb extends zzkc {
    // Counters that only steer the injected control flow
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Starts as an empty, non-null array; decodeString maps it into a same-size copy that serves
     * as the grid.
     */
    private static char[] keyTable = {};
    /**
     * Its mapped value is the grid width, used to turn a row and column into a table index.
     */
    private static char gridKey = '\u67e8';
    /**
     * Set once by zzal() and not cleared in this class; zzaj() reports it.
     */
    private boolean zzb;

    /**
     * Registers with the processor during construction, so the processor holds this object before
     * any subclass constructor body has run.
     */
    zzkb(zzke processor) {
        super(processor);
        this.zza.zza(this);
    }

    /**
     * Returns the zzb flag, which is true only after a successful zzal().
     */
    final boolean zzaj() {
        int zero = 2 % 2;
        int next = flowCounter + 73;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.zzb) {
            return true;
        }
        state += 7;
        flowCounter = state % 128;
        int parity = state % 2;
        return false;
    }

    /**
     * Precondition check for subclass work: returns once zzal() has completed and otherwise throws
     * IllegalStateException.
     */
    protected final void zzak() {
        int zero = 2 % 2;
        int next = flowCounter + 101;
        flowState = next % 128;
        if (next % 2 != 0) {
            this.zzaj();
            ((Object) null).hashCode();
            throw null;
        }
        if (this.zzaj()) {
            int exit = flowState + 23;
            flowCounter = exit % 128;
            if (exit % 2 == 0) {
                throw null;
            }
            return;
        }
        char[] encoded = {};
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536 ms, giving length 15.
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with data 0 yields 0, so the sign term is 0 and shift is 20.
        byte shift = (byte) (20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        decodeString(encoded, length, shift, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * One-time setup: calls zze() and then zza.zzp() before setting the flag, so if either throws,
     * the flag stays false and zzal() may be called again; a second call after success throws
     * IllegalStateException.
     */
    public final void zzal() {
        int zero = 2 % 2;
        if (!this.zzb) {
            int next = flowCounter + 9;
            flowState = next % 128;
            int parity = next % 2;
            this.zze();
            this.zza.zzp();
            this.zzb = true;
            int exit = flowState + 95;
            flowCounter = exit % 128;
            int exitParity = exit % 2;
            return;
        }
        char[] encoded = {};
        // The tap timeout and the max key code shifted right by 16 are 0 for values below 65536,
        // giving length 22 and shift 84.
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
        byte shift = (byte) (84 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] result = new Object[1];
        decodeString(encoded, length, shift, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    // Decodes an obfuscated string into result[0]
    private static void decodeString(char[] encoded, int length, byte shift, Object[] result) {
        // Works in three passes. It maps keyTable through the one-int helper into a grid, gets the
        // grid width by passing gridKey through the same helper, then rebuilds output two chars at
        // a time and XORs all of them with 0x359a. The output always has length chars, and encoded
        // must hold at least length entries.
        try {
            int zero = 2 % 2;
            ScanRegion region = new ScanRegion();
            char[] table = keyTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int next = decodeState + 75;
                    decodeCounter = next % 128;
                    int count;
                    char[] decoded;
                    if (next % 2 != 0) {
                        // Both parity branches make a same-size copy, so keyTable itself stays
                        // unmodified.
                        count = table.length;
                        decoded = new char[count];
                    } else {
                        count = table.length;
                        decoded = new char[count];
                    }
                    int index = 0;
                    while (index < count) {
                        char value = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) value};
                            // The helper is cached under id -61759546, which the gridKey lookup
                            // below shares; the first site to run stores it.
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decoded[index] = decodedChar;
                        index++;
                        int step = decodeCounter + 101;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                    }
                    table = decoded;
                }
                char sizeKey = gridKey;
                char gridSize;
                try {
                    Object[] args = {(int) sizeKey};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.blue(0), (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int evenLength;
                // An odd length leaves one unpaired trailing char, which is just shifted back by
                // shift, e.g. length 15 gives evenLength 14 and output[14] = encoded[14] - shift;
                // the pair loop then covers only the first 14.
                if (length % 2 != 0) {
                    int next = decodeState + 21;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    evenLength = length - 1;
                    output[evenLength] = (char) (encoded[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                // A length of 0 or 1 skips pairing; with length 1 only the trailing-char rule
                // above applies.
                if (evenLength > 1) {
                    region.index = 0;
                    while (region.index < evenLength) {
                        int step = decodeCounter + 57;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        region.first = encoded[region.index];
                        region.second = encoded[region.index + 1];
                        // Identical chars in a pair are not looked up in the grid; the branch
                        // taken on even counter parity just subtracts shift from each.
                        if (region.first == region.second) {
                            int branch = decodeState + 123;
                            decodeCounter = branch % 128;
                            if (branch % 2 != 0) {
                                output[region.index] = (char) (region.first >>> shift);
                                output[region.index] = (char) (region.second + shift);
                            } else {
                                output[region.index] = (char) (region.first - shift);
                                output[region.index + 1] = (char) (region.second - shift);
                            }
                        } else {
                            int resolvedColumn;
                            try {
                                // The 13-argument helper gets the shared region and gridSize;
                                // region's row and column fields are read right after this call,
                                // and the returned column is compared with secondColumn.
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
                                    method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // On a match with secondColumn, the first index comes from the
                            // 11-argument helper and the second from secondRow * gridSize +
                            // secondColumn.
                            if (resolvedColumn == region.secondColumn) {
                                int firstIndex;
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
                                        method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                                (android.os.Process.myTid() >> 22) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = region.secondRow * gridSize + region.secondColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // Same row: both columns step one to the left with wraparound, and
                                // adding gridSize - 1 keeps the value non-negative, so with width
                                // 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                region.firstColumn = (region.firstColumn + gridSize - 1) % gridSize;
                                region.secondColumn = (region.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = region.firstRow * gridSize + region.firstColumn;
                                int secondIndex = region.secondRow * gridSize + region.secondColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                                int exit = decodeCounter + 47;
                                decodeState = exit % 128;
                                int exitParity = exit % 2;
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // in its own row, e.g. with width 5, (row 1, col 3) and (row 2,
                                // col 0) give indexes 1*5+0 = 5 and 2*5+3 = 13.
                                int firstIndex = region.firstRow * gridSize + region.secondColumn;
                                int secondIndex = region.secondRow * gridSize + region.firstColumn;
                                output[region.index] = table[firstIndex];
                                output[region.index + 1] = table[secondIndex];
                            }
                        }
                        // Advances by a whole pair; evenLength is even, so index lands exactly on
                        // it and the loop ends.
                        region.index += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    int step = decodeState + 113;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    // The final XOR with 0x359a covers every char, including the unpaired trailing
                    // one.
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through break decode; the helper's own exception is thrown in
            // preference to its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown as is, so callers see the helper's exception type unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Subclass setup step run by zzal(); its return value is ignored there.
     */
    protected abstract boolean zze();

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves unchanged and needs no throws
        // clause.
        throw (T) thrown;
    }
}
