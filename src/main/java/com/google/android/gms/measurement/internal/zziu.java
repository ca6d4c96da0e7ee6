/*
 * Runs one request against a service object from zzij and hands the resulting bytes, or null, to
 * the callback through zzd.zzp().zza on every way out. run() gets the service with
 * zzij.access$3000, calls its zza with the request and name, and then calls zzij.access$3100. A
 * missing service or a RemoteException is logged through zzr().zzf() instead, with a message built
 * by e(). e() rebuilds that text from a char array, a length and a shift, using a remapped
 * alphabet laid out as a grid and reflected helpers looked up through ReflectionCache. The static
 * counters are shared by all instances and all calls.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

final class zziu implements Runnable {
    /**
     * $10 and $11 are stepping counters that e() advances. Each update adds a positive constant
     * and stores the sum modulo 128, so after the first write each holds 0 to 127.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * c and d are the counter pair that run() advances in turn, each kept in 0 to 127 the same
     * way.
     */
    private static int c = 1;
    private static int d;
    /**
     * Source alphabet for e(). When it is non-null, each char is mapped through the reflected
     * single-int method before e() indexes into it, and the static array itself is left as it is.
     */
    private static char[] a = {};
    /**
     * Seed char that e() maps through the same reflected method to get the grid width.
     */
    private static char b = '\u67e9';
    /**
     * Service holder whose accessors supply the service, the logger and the callback dispatcher.
     * zza and zzb are the arguments for the service call, and zzc is the callback that receives
     * the bytes.
     */
    private final zzij zzd;
    private final zzan zza;
    private final String zzb;
    private final com.google.android.gms.internal.measurement.zzn zzc;

    zziu(zzij service, zzan request, String name, com.google.android.gms.internal.measurement.zzn callback) {
        this.zzd = service;
        this.zza = request;
        this.zzb = name;
        this.zzc = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The outer catch passes every Throwable through rethrow$ unchanged, so checked exceptions
        // leave run() without being declared or wrapped.
        try {
            int zero = 2 % 2;
            // c becomes (d + 93) mod 128. For example, d = 50 gives 143, so c = 15.
            int step = d + 93;
            c = step % 128;
            int parity = step % 2;
            // Stays null until the service call returns. If the service call itself throws, the
            // failure paths therefore hand null to the callback.
            byte[] bytes = null;
            Throwable error;
            RemoteException remoteError;
            // The labelled blocks route three outcomes. Breaking noService jumps to the
            // missing-service logging, breaking remoteFailure jumps to the RemoteException
            // logging, and a normal finish returns from inside.
            remoteFailure: {
                noService: {
                    try {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            zzeo service = zzij.access$3000(this.zzd);
                            // A null service skips the call and goes to the logging below, where
                            // the callback still gets null.
                            if (service == null) {
                                break noService;
                            }
                            bytes = service.zza(this.zza, this.zzb);
                            // Runs only after the service has returned its bytes. A
                            // RemoteException from here is logged like a failed call, but the
                            // callback still gets the bytes already fetched.
                            zzij.access$3100(this.zzd);
                        } catch (RemoteException remote) {
                            remoteError = remote;
                            break remoteFailure;
                        }
                    } catch (Throwable t) {
                        error = t;
                        this.zzd.zzp().zza(this.zzc, bytes);
                        throw error;
                    }
                    // Success path: the callback gets exactly what the service returned.
                    this.zzd.zzp().zza(this.zzc, bytes);
                    int next = c + 111;
                    d = next % 128;
                    int nextParity = next % 2;
                    return;
                }
                int next = c + 1;
                d = next % 128;
                int nextParity = next % 2;
                try {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The missing-service message is built by e() from an empty array with the
                        // computed length and shift, then interned before it is logged.
                        zzey logger = this.zzd.zzr().zzf();
                        char[] encoded = {};
                        // Shifting the edge slop right by 16 gives 0 for any slop below 65536, so
                        // the length is then 58.
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 58;
                        // A minimum fling velocity below 65536 shifts to 0, so the shift is then
                        // 37.
                        byte shift = (byte) (37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Object[] result = new Object[1];
                        e(encoded, length, shift, result);
                        logger.zza(((String) result[0]).intern());
                    } catch (RemoteException remote) {
                        remoteError = remote;
                        break remoteFailure;
                    }
                } catch (Throwable t) {
                    error = t;
                    this.zzd.zzp().zza(this.zzc, bytes);
                    throw error;
                }
                // With no service there are no bytes, so the callback gets null.
                this.zzd.zzp().zza(this.zzc, (byte[]) null);
                return;
            }
            try {
                // RemoteException path: logs a message built by e() together with the caught
                // exception, then still hands bytes to the callback.
                zzey logger = this.zzd.zzr().zzf();
                char[] encoded = {};
                long cpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the elapsed CPU time (-1, 0 or 1) is added to 44, so a positive CPU
                // time gives length 45.
                int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 44;
                byte shift = (byte) (ExpandableListView.getPackedPositionType(0L) + 115);
                Object[] result = new Object[1];
                e(encoded, length, shift, result);
                logger.zza(((String) result[0]).intern(), remoteError);
            } catch (Throwable t) {
                error = t;
                this.zzd.zzp().zza(this.zzc, bytes);
                throw error;
            }
            this.zzd.zzp().zza(this.zzc, bytes);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Decodes an obfuscated string into result[0] using a pairwise grid substitution.
    private static void e(char[] encoded, int length, byte shift, Object[] result) {
        // Fills result[0] with a string of exactly length chars. encoded is read at every index
        // below length, so it must hold at least that many chars.
        try {
            int zero = 2 % 2;
            // state carries the pair position, both chars, and the row and column fields that the
            // reflected helpers receive and the branches below read.
            ScanRegion state = new ScanRegion();
            char[] alphabet = zziu.a;
            Throwable error;
            failed: {
                // Each alphabet char is replaced by the result of the single-int method cached
                // under key -61759546. That method is loaded and stored on the first miss, then
                // reused from ReflectionCache.methodCache.
                if (alphabet != null) {
                    int step = $10 + 7;
                    $11 = step % 128;
                    int parity = step % 2;
                    int alphabetLength = alphabet.length;
                    char[] decoded = new char[alphabetLength];
                    int index = 0;
                    while (index < alphabetLength) {
                        int innerStep = $10 + 85;
                        $11 = innerStep % 128;
                        int innerParity = innerStep % 2;
                        char symbol = alphabet[index];
                        char mapped;
                        try {
                            Object[] args = {(int) symbol};
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - (android.os.Process.myPid() >> 22)),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decoded[index] = mapped;
                        index++;
                        int loopStep = $11 + 1;
                        $10 = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            int unused = 3 / 2;
                        }
                    }
                    // The mapped copy is used from here on, while zziu.a keeps its stored chars.
                    alphabet = decoded;
                }
                // The seed goes through the same cached method, and its result sets how many
                // columns the grid has.
                char seed = zziu.b;
                char gridWidth;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        // One minus the sign of the CPU time, so a positive time gives class index
                        // 0.
                        int classIndex = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145);
                        float origin = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey, 11 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // Chars are decoded in pairs. With an odd length the last char has no partner and
                // is only shifted down: for length 7, output[6] = encoded[6] - shift, and indices
                // 0 to 5 are paired.
                char[] output = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int step = $11 + 17;
                    $10 = step % 128;
                    int parity = step % 2;
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        // Two equal chars bypass the grid and are each reduced by shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (char) (state.firstChar - shift);
                            output[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int firstResult;
                            try {
                                // The 13-argument helper receives state several times plus the
                                // grid width. Its Integer result is compared with
                                // state.secondColumn, and the branches then read the row and
                                // column fields from state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                            (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                firstResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // Three grid rules choose the output pair. A match with the second
                            // column gets its first index from a second reflected helper. Chars in
                            // the same row each take the column to their left. Any other pair
                            // swaps columns between the two rows.
                            if (firstResult == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                                Drawable.resolveOpacity(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                // Grid positions are row-major, index = row * gridWidth + column,
                                // so row 2, column 3 in a grid of width 5 is index 13.
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = $10 + 55;
                                $11 = rowStep % 128;
                                int rowParity = rowStep % 2;
                                // Adding gridWidth - 1 before the modulo moves one column left
                                // with wraparound and keeps the value non-negative. With width 5,
                                // column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                                int afterStep = $10 + 5;
                                $11 = afterStep % 128;
                                int afterParity = afterStep % 2;
                            } else {
                                // Each char keeps its own row but takes the other char's column,
                                // like opposite corners of a rectangle. Rows 1 and 3 with columns
                                // 0 and 4 in width 5 give indices 1*5+4 = 9 and 3*5+0 = 15.
                                int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Moves to the next pair, which keeps index even and below pairedLength.
                        state.index += 2;
                    }
                }
                // Every char, including the odd trailing one, is then XORed with the fixed mask
                // 0x359a.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflection wraps a helper's exceptions, so the underlying cause is rethrown when
            // present, and the reflective error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
