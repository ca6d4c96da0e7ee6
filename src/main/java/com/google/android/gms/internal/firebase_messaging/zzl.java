/*
 * Wraps an input stream and caps how many bytes can be read through it, keeping the remaining
 * budget in zza. Single-byte reads and skip decrement the budget, available and the array read are
 * capped by it, and once it reaches zero the read methods return -1 without touching the wrapped
 * stream. mark saves the budget in zzb and reset restores it after resetting the wrapped stream;
 * both lock on this so the saved budget stays paired with the marked position. reset fails with an
 * IOException when the wrapped stream has no mark support or mark was never called, and the
 * messages come from f. f decrypts the message text in two-character blocks over 16 rounds,
 * calling a reflectively loaded helper that is cached in ReflectionCache.cache.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

// Input stream that stops after a fixed number of bytes.
final class zzl extends FilterInputStream {
    private static int $10;
    private static int $11 = 1;
    private static char a = '\uf755';
    private static char b = '\u6cf4';
    private static char c = '\u847d';
    private static char d = '\ua89c';
    private static int e;
    private static int j = 1;
    /**
     * Budget saved by mark; -1 means no mark has been set, which reset rejects.
     */
    private long zzb = -1L;
    /**
     * Bytes still allowed to be read or skipped.
     */
    private long zza;

    zzl(InputStream stream, long limit) {
        super(stream);
        zzg.zza(stream);
        // The budget starts at 1048577 bytes.
        zza = 1048577L;
    }

    @Override
    public final int available() {
        try {
            int unused = 2 % 2;
            int counter = e + 73;
            j = counter % 128;
            if (counter % 2 == 0) {
                Math.min(in.available(), zza);
                throw null;
            }
            // The result never exceeds in.available(), which is an int, so the cast back to int
            // cannot overflow.
            int available = (int) Math.min(in.available(), zza);
            int next = e + 41;
            j = next % 128;
            if (next % 2 == 0) {
                int unreachable = 9 / 0;
            }
            return available;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final void mark(int readLimit) {
        synchronized (this) {
            in.mark(readLimit);
            zzb = zza;
        }
    }

    @Override
    public final int read() throws IOException {
        int unused = 2 % 2;
        // With the budget used up, the stream reports end of stream without reading from the
        // wrapped stream.
        if (zza == 0L) {
            int current = zzl.j;
            int counter = current + 115;
            e = counter % 128;
            int parity = counter % 2;
            int next = current + 37;
            e = next % 128;
            int nextParity = next % 2;
            return -1;
        }
        int read = in.read();
        // -1 means the wrapped stream reached its end, so no byte was used and the budget stays
        // the same.
        if (read != -1) {
            zza -= 1L;
        }
        int counter = e + 31;
        zzl.j = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 6 / 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            int unused = 2 % 2;
            int current = zzl.j;
            int counter = current + 103;
            e = counter % 128;
            int parity = counter % 2;
            long remaining = this.zza;
            if (remaining == 0L) {
                current += 33;
                e = current % 128;
                if (current % 2 != 0) {
                    throw null;
                }
                return -1;
            }
            // The request is capped by the budget and never exceeds length, so the cast fits; for
            // example, a length of 8192 with 100 remaining asks for 100 bytes.
            int toRead = (int) Math.min(length, remaining);
            int read = in.read(buffer, offset, toRead);
            if (read != -1) {
                int next = e + 25;
                zzl.j = next % 128;
                this.zza = next % 2 == 0 ? this.zza * read : this.zza - read;
            }
            return read;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final void reset() throws IOException {
        synchronized (this) {
            // Restoring the position needs mark support in the wrapped stream, so without it reset
            // fails.
            if (!in.markSupported()) {
                char[] encoded = {};
                int length = Color.blue(0) + 18;
                Object[] result = new Object[1];
                f(encoded, length, result);
                String message = ((String) result[0]).intern();
                throw new IOException(message);
            }
            // zzb is still -1, so mark was never called and there is no budget to restore.
            if (zzb == -1L) {
                char[] encoded = {};
                int length = 11 - TextUtils.indexOf("", '0');
                Object[] result = new Object[1];
                f(encoded, length, result);
                String message = ((String) result[0]).intern();
                throw new IOException(message);
            }
            // The wrapped stream is reset first and the budget is restored second, so bytes read
            // again after the mark count against the budget once more.
            in.reset();
            zza = zzb;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        int unused = 2 % 2;
        int counter = j + 7;
        e = counter % 128;
        int parity = counter % 2;
        // Never asks to skip past the budget.
        long toSkip = Math.min(count, zza);
        long skipped = in.skip(toSkip);
        // Only the bytes actually skipped are subtracted, which can be fewer than requested.
        zza -= skipped;
        int next = j + 1;
        e = next % 128;
        int nextParity = next % 2;
        return skipped;
    }

    // Decodes an encoded string into result[0].
    private static void f(char[] encoded, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            PointState counter = new PointState();
            // The output has the full encoded length, but only the first length characters are
            // kept at the end; encoded must have an even length because each block reads two
            // characters.
            char[] output = new char[encoded.length];
            counter.value = 0;
            char[] block = new char[2];
            while (counter.value < encoded.length) {
                int step = $10 + 83;
                $11 = step % 128;
                int parity = step % 2;
                block[0] = encoded[counter.value];
                block[1] = encoded[counter.value + 1];
                // The running sum starts at 58224 and drops by 40503 in each of the 16 rounds,
                // ending at 58224 - 16 * 40503 = -589824.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    decode: {
                        if (round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Because + binds tighter than ^, this is (low + sum) XOR ((low << 4)
                            // + k), where k is the low 16 bits of a XORed with the constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (a ^ 0xccfbcf74fe61b22cL);
                            int shifted = low >>> 5;
                            char roundKey = zzl.d;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int first = -1 - TextUtils.indexOf("", '0', 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.scanApi23(first,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 54144), 10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The helper combines the old high half with the mixed value, the
                                // shifted value and round key d to give the new high half.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            block[1] = newHigh;
                            char currentLow = block[0];
                            // The low half is updated from the already-updated high half, so the
                            // two steps must stay in this order.
                            int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (zzl.c ^ 0xccfbcf74fe61b22cL);
                            int shiftedHigh = newHigh >>> 5;
                            char secondKey = zzl.b;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) currentLow;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.scanApi23(Color.argb(0, 0, 0, 0),
                                            (char) (View.getDefaultSize(0, 0) + 54145),
                                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            block[0] = newLow;
                            sum -= 40503;
                            round++;
                            int next = $10 + 27;
                            $11 = next % 128;
                            int nextParity = next % 2;
                            continue;
                        }
                        // After 16 rounds, the finished block is written at the current position.
                        output[counter.value] = block[0];
                        output[counter.value + 1] = block[1];
                        try {
                            // counter.value is not changed anywhere else in the loop, so this
                            // helper call is what moves on to the next block.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                char second = (char) (Color.alpha(0) + 54145);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.scanApi23(packedPositionType, second,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop and continues with the next block.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Unwraps the helper's error from Method.invoke's wrapper before rethrowing
                    // it.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Trims the decoded text to the requested length.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Any throwable, checked ones included, propagates without a throws clause, and callers can
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
