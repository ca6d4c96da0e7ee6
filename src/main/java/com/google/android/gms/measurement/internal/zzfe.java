/*
 * Runs one HTTP request on whichever thread executes it and reports the outcome as a zzfb passed
 * to the transport's zzq().zza. run() asks the zzfa transport for a connection to the stored URL
 * and adds the optional headers. It can also send the body after passing it through zzg().zzc,
 * then it reads the response code, header fields and body. On the main path, success, an
 * IOException and any other Throwable each post one zzfb carrying the tag and callback, and the
 * non-I/O failure is then rethrown. Log texts and one request header are held as int words and
 * turned into Strings at call time by decodeString.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

final class zzfe implements Runnable {
    /**
     * Counters shared by every instance and every call. run and decodeString keep the sums they
     * store in the range 0 to 127, and stateSeed is only read. The branch chosen at each test
     * depends on the parity of sums built from these, so it depends on how many calls ran before.
     */
    private static int rotationIndexB = 0;
    private static int rotationIndexA = 1;
    private static int lastStateSlot = 0;
    private static int stateSeed = 1;
    /**
     * Eighteen subkey words, the size of a Blowfish subkey array; decodeString uses them only
     * after passing each word through the reflective z transform.
     */
    private static int[] keyWords = {1785195900, -1188702266, -1594815132, 1421675347, 244714239, -1821701044, 325866441, -514138791, -1244086887, 2111778207, -406145002, 2027693887, -1101028115, 1717432616, -1795284824, -1042699978, 2046620373, -2128352172};
    private final zzfa zzf;
    private final URL zza;
    /**
     * Request body; may be null, and then nothing is written and no output stream is opened.
     */
    private final byte[] zzb;
    private final zzfc zzc;
    /**
     * Tag included in every zzfb and formatted into the stream-close error log.
     */
    private final String zzd;
    /**
     * Extra request headers; may be null.
     */
    private final Map<String, String> zze;

    /**
     * Preconditions fails fast on an empty or null tag, or on a null URL or callback; body and
     * headers are stored as given and may be null.
     */
    public zzfe(zzfa transport, String tag, URL url, byte[] body, Map headers, zzfc callback) {
        this.zzf = transport;
        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);
        this.zza = url;
        this.zzb = body;
        this.zzc = callback;
        this.zzd = tag;
        this.zze = headers;
    }

    @Override
    public final void run() {
        // With the initial stateSeed of 1 the sum is 112, which is even, so control reaches the
        // main request path below.
        int seed = stateSeed + 111;
        lastStateSlot = seed % 128;
        if (seed % 2 != 0) {
            // never taken while stateSeed keeps its initial value
            this.zzf.zzc();
            try {
                this.zzf.zza(this.zza);
            } catch (IOException e) {
                lastStateSlot = (stateSeed + 45) % 128;
                // An I/O failure here reports response code 0 with the exception and no body or
                // headers.
                this.zzf.zzq().zza(new zzfb(this.zzd, this.zzc, 0, e, null, null));
                return;
            } catch (Throwable th) {
                // The result is posted before rethrowing so the callback still learns of the
                // failure.
                this.zzf.zzq().zza(new zzfb(this.zzd, this.zzc, 0, null, null, null));
                throw rethrow(th);
            }
            // Reaching this point after opening the connection ends the call with a
            // NullPointerException and posts nothing.
            throw new NullPointerException();
        }
        // Called on the transport before the connection is opened.
        this.zzf.zzc();
        // Declared outside the try so the catch blocks can close, disconnect and report whatever
        // was reached; responseCode stays 0 and responseHeaders null if failure comes before they
        // are read.
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        int responseCode = 0;
        Map<String, List<String>> responseHeaders = null;
        byte[] responseBody;
        try {
            httpURLConnection = this.zzf.zza(this.zza);
            Map<String, String> map = this.zze;
            if (map != null) {
                lastStateSlot = (stateSeed + 91) % 128;
                // addRequestProperty appends rather than replaces, so a key already set on the
                // connection gains a second value.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (this.zzb != null) {
                // The bytes sent are the result of zzg().zzc on the body, not the body itself;
                // their length is both logged and used as the fixed streaming length.
                byte[] compressed = this.zzf.zzg().zzc(this.zzb);
                zzey infoLogger = this.zzf.zzr().zzx();
                int[] messageWords = {297995129, 242548941, -674640520, -64549664, 1318330234, 1640678983, -441797538, -638824426, 222711915, -1556700352};
                // Color.green(0) is 0, so 20 chars are kept, the full output of these 10 words.
                int messageLength = 20 - Color.green(0);
                Object[] message = new Object[1];
                decodeString(messageWords, messageLength, message);
                infoLogger.zza(((String) message[0]).intern(), Integer.valueOf(compressed.length));
                httpURLConnection.setDoOutput(true);
                int[] nameWords = {712449021, -1138017329, 1013743993, 1056561682, -924813770, 1626592264, -848817161, -1513274074};
                // The fading edge length is far below 65536, so the shift yields 0 and the length
                // is 16, the full output of 8 words.
                int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                Object[] name = new Object[1];
                decodeString(nameWords, nameLength, name);
                String propertyName = ((String) name[0]).intern();
                int[] valueWords = {1076978609, -1873727349};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive zoom timeout gives sign 1 and length 4, the full output of 2 words;
                // the resulting pair is used as a request header name and value.
                int valueLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
                Object[] value = new Object[1];
                decodeString(valueWords, valueLength, value);
                httpURLConnection.addRequestProperty(propertyName, ((String) value[0]).intern());
                // Fixed-length streaming must be set before connect() and obliges the caller to
                // write exactly compressed.length bytes, which the next lines do.
                httpURLConnection.setFixedLengthStreamingMode(compressed.length);
                httpURLConnection.connect();
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // Nulling the stream after a successful close keeps the catch blocks from closing
                // it a second time.
                outputStream = null;
            }
            // If no body was written, getResponseCode is what connects and sends the request.
            responseCode = httpURLConnection.getResponseCode();
            responseHeaders = httpURLConnection.getHeaderFields();
            responseBody = zzfa.access$2500(this.zzf, httpURLConnection);
        } catch (IOException e) {
            lastStateSlot = (stateSeed + 45) % 128;
            // OutputStream cleanup
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    zzey errorLogger = this.zzf.zzr().zzf();
                    Object formattedTag = zzew.zza(this.zzd);
                    int[] errorWords = {1255410618, 415001237, 47893825, -779581776, 760875599, 1344765242, -1569909499, 700457522, -507445218, -253146348, 1537893981, 1331904070, 1340467973, -1814097059, 770265440, -1829828892, 90683490, -243423398, -1317051434, -672718058, 204692004, 647140913, -1040861783, -2045358075, 2024106197, 1896629571, -1661881242, 111069131, -1450855725, 1109834996, 451889806, 1556039483, 960901881, 124333383};
                    // makeMeasureSpec(0, 0) is 0, so 66 of the 68 chars produced from these 34
                    // words form the log text.
                    int errorLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 66;
                    Object[] error = new Object[1];
                    decodeString(errorWords, errorLength, error);
                    errorLogger.zza(((String) error[0]).intern(), formattedTag, closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // The report carries any response code and headers read before the failure, plus the
            // exception, and no body.
            this.zzf.zzq().zza(new zzfb(this.zzd, this.zzc, responseCode, e, null, responseHeaders));
            return;
        } catch (Throwable th) {
            // OutputStream cleanup
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    zzey errorLogger = this.zzf.zzr().zzf();
                    Object formattedTag = zzew.zza(this.zzd);
                    int[] errorWords = {1255410618, 415001237, 47893825, -779581776, 760875599, 1344765242, -1569909499, 700457522, -507445218, -253146348, 1537893981, 1331904070, 1340467973, -1814097059, 770265440, -1829828892, 90683490, -243423398, -1317051434, -672718058, 204692004, 647140913, -1040861783, -2045358075, 2024106197, 1896629571, -1661881242, 111069131, -1450855725, 1109834996, 451889806, 1556039483, 960901881, 124333383};
                    // combineMeasuredStates(0, 0) is 0, giving the same 66-char text as the
                    // IOException path.
                    int errorLength = 66 - View.combineMeasuredStates(0, 0);
                    Object[] error = new Object[1];
                    decodeString(errorWords, errorLength, error);
                    errorLogger.zza(((String) error[0]).intern(), formattedTag, closeError);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Non-I/O failures are reported without an exception object and then rethrown
            // unchanged.
            this.zzf.zzq().zza(new zzfb(this.zzd, this.zzc, responseCode, null, null, responseHeaders));
            throw rethrow(th);
        }
        // Success path: the connection is released before the result with code, body and headers
        // is handed on.
        if (httpURLConnection != null) {
            lastStateSlot = (stateSeed + 45) % 128;
            httpURLConnection.disconnect();
        }
        this.zzf.zzq().zza(new zzfb(this.zzd, this.zzc, responseCode, null, responseBody, responseHeaders));
    }

    /**
     * Decrypts src, read as consecutive pairs of 32-bit words, and stores the first charMapBase
     * chars as a String in out[0]. Each word yields two 16-bit chars, so src must have even length
     * and charMapBase can be at most twice src.length; for example, 10 words give 20 chars. Each
     * 64-bit block passes through 16 Feistel rounds with the subkey order reversed, which is the
     * Blowfish decryption order.
     */
    private static void decodeString(int[] src, int charMapBase, Object[] out) {
        // c carries the two block halves and the word index roundCount between this method and the
        // reflective helpers.
        BlowfishBlock c = new BlowfishBlock();
        char[] inputChars = new char[4];
        char[] outputChars = new char[src.length * 2];
        int[] keys = keyWords;
        if (keys != null) {
            // On the first call rotationIndexB is 0, so step is 123, which is odd; the loop starts
            // at index 0 and rotationIndexA becomes 123.
            int step = rotationIndexB + 123;
            rotationIndexA = step % 128;
            int len;
            int[] transformed;
            int i;
            if (step % 2 == 0) {
                len = keys.length;
                transformed = new int[len];
                i = 1;
            } else {
                len = keys.length;
                transformed = new int[len];
                i = 0;
            }
            while (i < len) {
                // With rotationIndexA at 123 the sum is 244, which is even, so the incrementing
                // branch runs; rotationIndexA is not changed inside this loop, so every word takes
                // the same branch.
                int turn = rotationIndexA + 121;
                rotationIndexB = turn % 128;
                if (turn % 2 != 0) {
                    int word;
                    try {
                        Object[] args = {keys[i]};
                        // The transform is resolved once and cached under a fixed key; later words
                        // and later calls reuse the cached Method.
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // For normal clock readings these reduce to constants: a positive
                            // uptime gives 0, a positive CPU time gives 54145, and getMaxKeyCode()
                            // >> 16 is 0, giving 11.
                            method = ((Class) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                    11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("z", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        word = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // the cause is rethrown when present to surface the helper's own
                        // exception.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(t);
                    }
                    transformed[i] = word;
                    i >>= 1;
                } else {
                    int word;
                    try {
                        Object[] args = {keys[i]};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(first,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("z", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        word = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(t);
                    }
                    transformed[i] = word;
                    ++i;
                }
            }
            keys = transformed;
        }
        // Only the length of the transformed keys is used here; the subkeys copied into keysCopy
        // come from transforming keyWords again below.
        int keyLen2 = keys.length;
        int[] keysCopy = new int[keyLen2];
        int[] sourceKeys = keyWords;
        if (sourceKeys != null) {
            int sourceLen = sourceKeys.length;
            int[] transformed = new int[sourceLen];
            for (int i = 0; i < sourceLen; i++) {
                rotationIndexB = (rotationIndexA + 81) % 128;
                int word;
                try {
                    Object[] args = {sourceKeys[i]};
                    Object method = ReflectionCache.cache.get(-61402054);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0), (char) (54145 - Color.red(0)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11)).getMethod("z", int.class);
                        ReflectionCache.cache.put(-61402054, method);
                    }
                    word = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(t);
                }
                transformed[i] = word;
            }
            sourceKeys = transformed;
        }
        // Both arrays derive from keyWords, so the lengths match at 18 words.
        System.arraycopy(sourceKeys, 0, keysCopy, 0, keyLen2);
        // roundCount indexes src by word; each block reads the words at roundCount and roundCount
        // + 1.
        c.roundCount = 0;
        while (c.roundCount < src.length) {
            rotationIndexB = (rotationIndexA + 43) % 128;
            // Splitting each word into its high and low chars and rejoining them gives back the
            // same 32-bit value.
            inputChars[0] = (char) (src[c.roundCount] >> 16);
            inputChars[1] = (char) src[c.roundCount];
            inputChars[2] = (char) (src[c.roundCount + 1] >> 16);
            inputChars[3] = (char) src[c.roundCount + 1];
            c.blockLeft = (inputChars[0] << 16) + inputChars[1];
            c.blockRight = (inputChars[2] << 16) + inputChars[3];
            // Reversing before the rounds and again after each block makes the rounds use the
            // subkeys last to first, while every block starts from the same order.
            BlowfishBlock.reverseArray(keysCopy);
            int i = 0;
            while (i < 16) {
                int turn = rotationIndexA + 125;
                rotationIndexB = turn % 128;
                if (turn % 2 != 0) {
                    // Each round XORs the left half with the next subkey, mixes it through
                    // feistelRound and the reflective D helper, then swaps the halves.
                    c.blockLeft ^= keysCopy[i];
                    int mixed = BlowfishBlock.feistelRound(c.blockLeft);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = c;
                        args[2] = c;
                        args[1] = mixed;
                        args[0] = c;
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            // These reduce to constants: indexOf on an empty string returns -1,
                            // giving 0, the fling velocity shifted by 16 is 0, and lastIndexOf
                            // returns -1, giving 11.
                            method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    TextUtils.lastIndexOf("", '0') + 12))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(t);
                    }
                    c.blockLeft = c.blockRight;
                    c.blockRight = next;
                    i += 113;
                } else {
                    c.blockLeft ^= keysCopy[i];
                    int mixed = BlowfishBlock.feistelRound(c.blockLeft);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = c;
                        args[2] = c;
                        args[1] = mixed;
                        args[0] = c;
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    11 - TextUtils.indexOf("", "", 0)))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(t);
                    }
                    c.blockLeft = c.blockRight;
                    c.blockRight = next;
                    i++;
                }
                // Updated after each round so the next parity test sees a new sum.
                rotationIndexA = (rotationIndexB + 37) % 128;
            }
            // Undoes the swap from the last round, then applies the last two subkeys, which after
            // the reversal are the original words at indexes 1 and 0.
            int leftTmp = c.blockLeft;
            c.blockLeft = c.blockRight;
            c.blockRight = leftTmp;
            c.blockRight = c.blockRight ^ keysCopy[16];
            c.blockLeft = c.blockLeft ^ keysCopy[17];
            inputChars[0] = (char) (c.blockLeft >>> 16);
            inputChars[1] = (char) c.blockLeft;
            inputChars[2] = (char) (c.blockRight >>> 16);
            inputChars[3] = (char) c.blockRight;
            BlowfishBlock.reverseArray(keysCopy);
            // Four chars per block land at twice the word index, so two words fill four output
            // slots.
            outputChars[c.roundCount * 2] = inputChars[0];
            outputChars[c.roundCount * 2 + 1] = inputChars[1];
            outputChars[c.roundCount * 2 + 2] = inputChars[2];
            outputChars[c.roundCount * 2 + 3] = inputChars[3];
            // advances the block position
            try {
                Object[] args = {c, c};
                // Resolved and cached like the other helpers; its return value is not used.
                Object method = ReflectionCache.cache.get(-1011381575);
                if (method == null) {
                    int first = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    char second = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.resolveClass(first, second,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                            .getMethod("H", Object.class, Object.class);
                    ReflectionCache.cache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(t);
            }
        }
        // The last blocks can produce more chars than are kept: 34 words give 68 chars, and a
        // count of 66 drops the final two.
        out[0] = new String(outputChars, 0, charMapBase);
    }

    /**
     * Throws the Throwable unchecked because the cast to the type parameter is erased, so checked
     * exceptions escape without a throws clause. It never returns, and the RuntimeException return
     * type only lets callers write throw rethrow(t) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
