/*
 * Provides an upload helper that reports whether a connected network is active, opens HTTP
 * connections with fixed settings and reads a response body fully into memory. Text it needs, such
 * as a service name, a class and method name or an error message, is built at run time by the
 * static helpers f and h from character data and reflectively loaded methods cached in
 * ReflectionCache. Most methods also update the static counters a, b, $10 and $11, so they share
 * that state across calls and threads. The static initializer runs e() first, so d holds its value
 * before h can read it.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Clock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Subclass of zzgu whose accessor overrides delegate to zzgu around counter updates; zze always
 * reports false.
 */
public final class zzhz extends zzgu {
    /**
     * $10 and $11 are updated only inside f, each set from the other plus a constant, modulo 128.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * a and b are updated by the instance methods and the bridge, each set from the other plus a
     * constant modulo 128, so both stay in 0..127; for example, b 0 plus 95 sets a to 95.
     */
    static int a = 1;
    static int b;
    /**
     * Value that h reads as d, both XORed with a fixed constant for the permutation and passed
     * as-is to each per-character call; set by e().
     */
    private static long d;
    /**
     * Character table that f slices from; when it is non-null, f first maps every char through a
     * reflective method into a local copy and leaves this field unchanged.
     */
    private static char[] e;
    /**
     * Applied in zza(URL) to HTTPS connections only when non-null; it is final and initialised to
     * null here.
     */
    private final SSLSocketFactory zza = null;

    static {
        // Must come before any call to h, which reads d.
        e();
        e = new char[]{};
    }

    /**
     * Hands the provider to zzgu; this class sets no instance state of its own beyond the final
     * zza field.
     */
    zzhz(zzga provider) {
        super(provider);
    }

    /**
     * Checks whether there is a network connection to be used for uploading
     * data.
     */
    public final boolean zzg() {
        // Catches every Throwable so that checked exceptions from reflection can pass through
        // rethrow$ without a throws clause.
        try {
            int ignored = 2 % 2;
            zzaa();
            Context context = zzn();
            int[] header = {};
            byte[] mask = {};
            Object[] out = new Object[1];
            // f writes the service name into out[0]; intern returns the canonical instance of that
            // string.
            f(header, mask, true, out);
            String name = ((String) out[0]).intern();
            int next = a + 73;
            b = next % 128;
            int parity = next % 2;
            Object service;
            try {
                Object[] args = {name};
                char[] classChars = {};
                int classStart = -TextUtils.indexOf("", '0', 0);
                Object[] classOut = new Object[1];
                // h yields the class name here and the method name below; the method is found by
                // reflection as taking one String, called on the context with the name, and its
                // result is cast to ConnectivityManager.
                h(classChars, classStart, classOut);
                Class<?> type = Class.forName((String) classOut[0]);
                char[] methodChars = {};
                int methodStart = 1 - TextUtils.getOffsetBefore("", 0);
                Object[] methodOut = new Object[1];
                h(methodChars, methodStart, methodOut);
                service = type.getMethod((String) methodOut[0], String.class).invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ConnectivityManager manager = (ConnectivityManager) service;
            NetworkInfo info = null;
            try {
                // getActiveNetworkInfo returns null when there is no default network, which falls
                // through to false.
                info = manager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // Without permission the connection is treated as unavailable.
            }
            if (info != null) {
                int check = a + 51;
                b = check % 128;
                if (check % 2 != 0) {
                    info.isConnected();
                    throw null;
                }
                // True only when there is active network info and it reports connected; null info,
                // a SecurityException or a disconnected state all give false.
                if (info.isConnected()) {
                    int connected = a + 1;
                    b = connected % 128;
                    if (connected % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return true;
                }
            }
            return false;
        } catch (Throwable undeclared) {
            // rethrow$ rethrows the same throwable unchanged, checked or not.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Reads the whole response body of the given connection.
     */
    private static byte[] zza(HttpURLConnection connection) throws IOException {
        try {
            int ignored = 2 % 2;
            InputStream stream = null;
            Throwable failure;
            // Labelled block: a failure while opening or reading sets failure and breaks out, so
            // the stream is closed below before the throwable propagates.
            failed: {
                ByteArrayOutputStream buffer;
                byte[] chunk;
                try {
                    buffer = new ByteArrayOutputStream();
                    stream = connection.getInputStream();
                    // Reads in 1024-byte chunks; the total body size is bounded only by memory.
                    chunk = new byte[1024];
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int next = b + 81;
                a = next % 128;
                int parity = next % 2;
                byte[] body;
                try {
                    while (true) {
                        int read = stream.read(chunk);
                        // A return of -1 at end of stream, or 0, ends the loop.
                        if (read <= 0) {
                            break;
                        }
                        buffer.write(chunk, 0, read);
                    }
                    // For example, a 2500-byte body arrives as reads of 1024, 1024 and 452 and is
                    // joined into one 2500-byte array.
                    body = buffer.toByteArray();
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                if (stream != null) {
                    int step = a + 45;
                    b = step % 128;
                    int stepParity = step % 2;
                    stream.close();
                }
                return body;
            }
            // Reached only by break failed; stream is still null if getInputStream itself threw.
            if (stream != null) {
                stream.close();
            }
            // If close above throws, that exception replaces failure.
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Opens a connection with caching disabled, fixed timeouts and no
     * redirects.
     */
    protected final HttpURLConnection zza(URL url) {
        try {
            int ignored = 2 % 2;
            int next = a + 29;
            b = next % 128;
            if (next % 2 != 0) {
                boolean isHttp = url.openConnection() instanceof HttpURLConnection;
                throw null;
            }
            // openConnection does not connect yet, so the settings below apply before any request
            // is sent.
            URLConnection connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                SSLSocketFactory factory = this.zza;
                // A non-null factory is set only for HTTPS connections; plain HTTP ones keep the
                // default socket handling.
                if (factory != null && connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
                    int step = b + 11;
                    a = step % 128;
                    int parity = step % 2;
                }
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                httpConnection.setDefaultUseCaches(false);
                // Both timeouts are in milliseconds: 60 seconds to connect and 61 seconds to wait
                // on each read.
                httpConnection.setConnectTimeout(60000);
                httpConnection.setReadTimeout(61000);
                // Redirects are not followed, so a 3xx response reaches the caller unchanged.
                httpConnection.setInstanceFollowRedirects(false);
                httpConnection.setDoInput(true);
                return httpConnection;
            }
            // Non-HTTP connections, such as one from a file URL, reach this point and raise an
            // IOException whose message is built by f.
            int[] header = {};
            byte[] mask = {};
            Object[] out = new Object[1];
            f(header, mask, false, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Calls zzgu's zza between two counter steps that read b and write a; with b at 0, a becomes
     * 43 and then 83.
     */
    @Override
    public final void zza() {
        int ignored = 2 % 2;
        int next = b + 43;
        a = next % 128;
        int parity = next % 2;
        super.zza();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = b + 83;
        a = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delegates to zzgu after one counter step; with b at 0, a becomes 95.
     */
    @Override
    public final void zzb() {
        int ignored = 2 % 2;
        int next = b + 95;
        a = next % 128;
        int parity = next % 2;
        super.zzb();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Delegates to zzgu; both counter steps read b and write a.
     */
    @Override
    public final void zzc() {
        int ignored = 2 % 2;
        int next = b + 115;
        a = next % 128;
        int parity = next % 2;
        super.zzc();
        int after = b + 27;
        a = after % 128;
        if (after % 2 == 0) {
            int fault = 22 / 0;
        }
    }

    /**
     * Reads b, then a for its two counter steps; with b at 0, a becomes 103 and then b becomes
     * 106.
     */
    @Override
    public final void zzd() {
        int ignored = 2 % 2;
        int next = b + 103;
        a = next % 128;
        int parity = next % 2;
        super.zzd();
        int after = a + 3;
        b = after % 128;
        if (after % 2 != 0) {
            int fault = 99 / 0;
        }
    }

    /**
     * Returns zzgu's result; with a at 1, b becomes 8 and then 40.
     */
    @Override
    public final zzah zzl() {
        int ignored = 2 % 2;
        int next = a + 7;
        b = next % 128;
        int parity = next % 2;
        zzah result = super.zzl();
        int after = a + 39;
        b = after % 128;
        if (after % 2 != 0) {
            int fault = 92 / 0;
        }
        return result;
    }

    /**
     * Returns zzgu's Clock; with a at 1, b becomes 72 and then 4.
     */
    @Override
    public final Clock zzm() {
        int ignored = 2 % 2;
        int next = a + 71;
        b = next % 128;
        if (next % 2 != 0) {
            super.zzm();
            ((Object) null).hashCode();
            throw null;
        }
        Clock clock = super.zzm();
        int after = a + 3;
        b = after % 128;
        int parity = after % 2;
        return clock;
    }

    /**
     * Returns zzgu's Context, which zzg uses for the service lookup; with b at 0, a becomes 25.
     */
    @Override
    public final Context zzn() {
        int ignored = 2 % 2;
        int next = b + 25;
        a = next % 128;
        if (next % 2 == 0) {
            super.zzn();
            throw null;
        }
        return super.zzn();
    }

    /**
     * Returns zzgu's result; with a at 1, b becomes 24.
     */
    @Override
    public final zzeu zzo() {
        int ignored = 2 % 2;
        int next = a + 23;
        b = next % 128;
        int parity = next % 2;
        zzeu result = super.zzo();
        if (parity != 0) {
            int fault = 72 / 0;
        }
        return result;
    }

    /**
     * Returns zzgu's result; with a at 0, b becomes 15 and then a becomes 124.
     */
    @Override
    public final zzkm zzp() {
        int ignored = 2 % 2;
        int next = a + 15;
        b = next % 128;
        int parity = next % 2;
        zzkm result = super.zzp();
        int after = b + 109;
        a = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns zzgu's result; with b at 0, a becomes 93 and then 41.
     */
    @Override
    public final zzft zzq() {
        int ignored = 2 % 2;
        int next = b + 93;
        a = next % 128;
        if (next % 2 == 0) {
            super.zzq();
            throw null;
        }
        zzft result = super.zzq();
        int after = b + 41;
        a = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Returns zzgu's result; with b at 0, a becomes 71 and then 125.
     */
    @Override
    public final zzew zzr() {
        int ignored = 2 % 2;
        int next = b + 71;
        a = next % 128;
        int parity = next % 2;
        zzew result = super.zzr();
        int after = b + 125;
        a = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns zzgu's result; with b at 0, a becomes 11 and then 107.
     */
    @Override
    public final zzff zzs() {
        int ignored = 2 % 2;
        int next = b + 11;
        a = next % 128;
        if (next % 2 == 0) {
            super.zzs();
            throw null;
        }
        zzff result = super.zzs();
        int after = b + 107;
        a = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Decodes an obfuscated character array and stores the result in out[0].
     */
    private static void h(char[] encoded, int start, Object[] out) {
        try {
            CharPermuter permuter = new CharPermuter();
            // permuteChars reorders the input, using d XORed with a fixed constant and the start
            // offset; the first four chars of the result then serve as a repeating key.
            char[] chars = CharPermuter.permuteChars(zzhz.d ^ 0x47351cb05eac36feL, encoded, start);
            permuter.index = 4;
            // Starting at index 4, each char is XORed with chars[index % 4], passed together with
            // offset index - 4 and d to a cached reflective method, and replaced by the char it
            // returns.
            while (permuter.index < chars.length) {
                permuter.offset = permuter.index - 4;
                int position = permuter.index;
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long step = permuter.offset;
                long key = zzhz.d;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = step;
                        args[0] = mixed;
                        // Each reflective method is looked up once per integer key and stored in
                        // ReflectionCache.methodCache for later calls.
                        Object method = ReflectionCache.methodCache.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (-16723071 - Color.rgb(0, 0, 0)), MotionEvent.axisFromString("") + 12))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // This call takes the permuter twice and must advance permuter.index,
                        // since nothing else in the loop changes it.
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methodCache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) (54145 - TextUtils.getTrimmedLength("")),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Either reflective failure lands here; its cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four leading key chars are dropped, so for example a 9-char array gives a 5-char
            // string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns zzgu's result; with a at 1, b becomes 18 and then a becomes 15.
     */
    @Override
    public final zzx zzt() {
        int ignored = 2 % 2;
        int next = a + 17;
        b = next % 128;
        if (next % 2 != 0) {
            super.zzt();
            throw null;
        }
        zzx result = super.zzt();
        int after = b + 125;
        a = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Returns zzgu's result; with b at 0, a becomes 89.
     */
    @Override
    public final zzw zzu() {
        int ignored = 2 % 2;
        int next = b + 89;
        a = next % 128;
        if (next % 2 == 0) {
            super.zzu();
            throw null;
        }
        return super.zzu();
    }

    /**
     * Static bridge to the private zza(HttpURLConnection) for other classes; the instance argument
     * is not used.
     */
    static byte[] access$2500(zzhz instance, HttpURLConnection connection) throws IOException {
        int ignored = 2 % 2;
        int next = b + 53;
        a = next % 128;
        int parity = next % 2;
        byte[] body = zza(connection);
        if (parity == 0) {
            int fault = 62 / 0;
        }
        return body;
    }

    /**
     * Decodes an obfuscated string from the shared character table and
     * stores the result in out[0].
     */
    private static void f(int[] header, byte[] mask, boolean reverse, Object[] out) {
        // header must hold at least four ints: the start index, length, shift and rotation, in
        // that order.
        try {
            int ignored = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int start = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            char[] table = zzhz.e;
            Throwable failure;
            failed: {
                if (table != null) {
                    int next = $10 + 89;
                    $11 = next % 128;
                    int count;
                    char[] mapped;
                    if (next % 2 == 0) {
                        count = table.length;
                        mapped = new char[count];
                    } else {
                        count = table.length;
                        mapped = new char[count];
                    }
                    int pos = 0;
                    // Each table char goes through a one-int reflective method into the mapped
                    // copy, which then replaces the local table only.
                    while (pos < count) {
                        int step = $11 + 51;
                        $10 = step % 128;
                        if (step % 2 != 0) {
                            char c = table[pos];
                            char decoded;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methodCache.get(-61461636);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                            (char) (Color.blue(0) + 54145),
                                            TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61461636, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            mapped[pos] = decoded;
                            pos >>= 1;
                            continue;
                        }
                        char c = table[pos];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                        (char) (Color.green(0) + 54145),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        mapped[pos] = decoded;
                        pos++;
                    }
                    table = mapped;
                }
                // The working text is the slice of the table from start with the given length; for
                // example, start 3 and length 5 copies indices 3 to 7, so start + length must not
                // exceed the table length.
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // When a mask is given, each position goes through one of two reflective two-int
                // methods, chosen by whether mask[i] is 1, fed the current char and the previous
                // output char, which starts as '\0'.
                if (mask != null) {
                    int next = $11 + 1;
                    $10 = next % 128;
                    char[] result;
                    if (next % 2 != 0) {
                        result = new char[length];
                        frame.frameId = 1;
                    } else {
                        result = new char[length];
                        frame.frameId = 0;
                    }
                    char previous = '\0';
                    while (true) {
                        if (frame.frameId >= length) {
                            chars = result;
                            break;
                        }
                        if (mask[frame.frameId] == 1) {
                            int index = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
                                    char classKey = (char) (View.combineMeasuredStates(0, 0) + 54145);
                                    long realtime = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Failures on the mask-1 path are unwrapped and thrown here
                                // instead of breaking out to the shared handler.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            result[index] = decoded;
                        } else {
                            int index = frame.frameId;
                            char current = chars[frame.frameId];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                            (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            result[index] = decoded;
                        }
                        // Chains this output char into the next position's call.
                        previous = result[frame.frameId];
                        try {
                            // This call takes the frame twice and must move frameId forward, since
                            // nothing else in this loop changes it.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int classIndex = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 54145), 11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                }
                // Rotates left by rotation places; for example, "abcde" with rotation 2 has split
                // 3, so "ab" moves to indices 3 and 4 and the result is "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the text in place of the rotated result; for example, "cdeab" becomes
                // "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    frame.frameId = 0;
                    while (frame.frameId < length) {
                        int step = $10 + 87;
                        $11 = step % 128;
                        int parity = step % 2;
                        reversed[frame.frameId] = chars[length - frame.frameId - 1];
                        frame.frameId++;
                        int after = $11 + 89;
                        $10 = after % 128;
                        if (after % 2 != 0) {
                            int filler = 4 % 2;
                        }
                    }
                    chars = reversed;
                }
                // Lowers each char by header[2], the same value as shift; for example, shift 3
                // turns 'd' into 'a', and a value below the shift wraps around through the char
                // cast.
                if (shift > 0) {
                    int pos = 0;
                    while (true) {
                        frame.frameId = pos;
                        if (frame.frameId >= length) {
                            break;
                        }
                        chars[frame.frameId] = (char) (chars[frame.frameId] - header[2]);
                        pos = frame.frameId + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Any failure that broke out of the block lands here; its cause is thrown when
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sets d; the static initializer calls it before assigning e.
     */
    static void e() {
        d = 259176659695585721L;
    }

    /**
     * Always returns false after two counter steps; with a at 20, b becomes 7 (135 % 128) and a
     * becomes 66.
     */
    @Override
    protected final boolean zze() {
        int ignored = 2 % 2;
        int next = a + 115;
        int counter = b = next % 128;
        int parity = next % 2;
        int after = counter + 59;
        a = after % 128;
        int afterParity = after % 2;
        return false;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that does not
     * declare it; nothing is returned, and callers write throw rethrow$(...) only to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
