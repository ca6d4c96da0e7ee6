/*
 * Derives key-encryption-key bytes by wrapping a KDF2 generator around a caller-supplied digest.
 * init copies the algorithm identifier, key size and shared secret out of DHKDFParameters.
 * generateBytes then builds a DER sequence of the algorithm identifier (with NULL parameters) and
 * an explicitly tagged [2] octet string holding the key size, encodes it, and passes it to the KDF
 * as shared info alongside z. init must therefore run before generateBytes, and each generateBytes
 * call re-initialises the inner KDF from the stored fields. String values are produced by decode,
 * which builds characters through reflectively resolved helper methods cached by integer key.
 */
package org.spongycastle.crypto.agreement.kdf;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.crypto.DerivationParameters;
import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.DigestDerivationFunction;
import org.spongycastle.crypto.generators.KDF2BytesGenerator;
import org.spongycastle.crypto.params.KDFParameters;
import org.spongycastle.util.Pack;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * KEK derivation function that feeds DER-encoded key info into a KDF2 generator.
 */
public class ECDHKEKGenerator
        implements DigestDerivationFunction
{
    /**
     * Inner KDF2 engine, created once in the constructor and re-initialised with fresh parameters
     * on each generateBytes call; getDigest also returns its digest.
     */
    private DigestDerivationFunction kdf;

    /**
     * Algorithm, key size and shared secret z are captured by init and stay null or 0 until it
     * runs; generateBytes reads all three.
     */
    private ASN1ObjectIdentifier   algorithm;
    private int                    keySize;
    private byte[]                 z;
    /**
     * Static counters and seed are shared by all instances; counter and callCounter are only read
     * in this class, so they stay at 0 and select the same branches on every call.
     */
    private static int callCounter;
    private static int callCounterMod = 1;
    private static int counter = 0;
    private static int position = 1;
    private static char[] encodedChars = {};
    private static long seed = 8441051958354967000L;

    /**
     * The digest is owned by the KDF2 generator, and getDigest fetches it from there rather than
     * keeping a separate reference.
     */
    public ECDHKEKGenerator(
        Digest digest)
    {
        this.kdf = new KDF2BytesGenerator(digest);
    }

    public void init(
        DerivationParameters param)
    {
        int i = 2 % 2;
        int i2 = counter + 69;
        position = i2 % 128;
        int i3 = i2 % 2;
        // Any other DerivationParameters type fails this cast with ClassCastException.
        DHKDFParameters params = (DHKDFParameters)param;

        this.algorithm = params.getAlgorithm();
        this.keySize = params.getKeySize();
        this.z = params.getZ();
        int i4 = counter + 83;
        position = i4 % 128;
        // With counter at 0, i4 is 83, which is odd, so init falls through and returns normally.
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Digest getDigest()
    {
        int i = 2 % 2;
        int i6 = counter + 17;
        position = i6 % 128;
        int i7 = i6 % 2;
        Digest digest = kdf.getDigest();
        int i8 = counter + 87;
        position = i8 % 128;
        // counter + 87 is 87, which is odd, so the digest is returned.
        if (i8 % 2 == 0) {
            int i9 = 28 / 0;
        }
        return digest;
    }

    public int generateBytes(
        byte[] out,
        int outOff,
        int len)
    {
        try {
            int i = 2 % 2;
            ASN1EncodableVector v = new ASN1EncodableVector();

            // The first sequence element is the algorithm identifier, with DER NULL as its
            // parameters.
            v.add(new AlgorithmIdentifier(algorithm, DERNull.INSTANCE));

            // The key size becomes four big-endian bytes; for example, 128 becomes 00 00 00 80.
            byte[] partyAInfo = Pack.intToBigEndian(keySize);

            // The explicit context tag [2] wraps the octet string, so the encoding keeps the OCTET
            // STRING inside a constructed [2] tag instead of replacing its tag.
            v.add(new DERTaggedObject(true, 2, new DEROctetString(partyAInfo)));

            try {
                ASN1Object seq = new DERSequence(v);
                int i10 = ViewConfiguration.getScrollBarSize() >> 8;
                float f = PointF.length(0.0F, 0.0F);
                char key = (char) (f > 0.0F ? 1 : f == 0.0F ? 0 : -1);
                int i12 = KeyEvent.keyCodeFromString("") + 3;
                Object[] decoded = new Object[1];
                // decode writes its result into decoded[0]; its arguments choose the start offset,
                // key and length used when reading encodedChars.
                decode(i10, key, i12, decoded);
                // The decoded string is the encoding name passed to getEncoded; the resulting
                // bytes become the KDF's shared info, with z as the secret.
                byte[] encoded = seq.getEncoded(((String) decoded[0]).intern());
                kdf.init(new KDFParameters(z, encoded));
            } catch (IOException e) {
                // On an encoding failure, the message prefix is decoded the same way;
                // Color.alpha(0) is 0 and indexOf on an empty string is -1, giving offset 3 and
                // length 26.
                int i10 = 3 - Color.alpha(0);
                char key = (char) (22155 - TextUtils.getOffsetBefore("", 0));
                int i12 = TextUtils.indexOf("", '0', 0) + 27;
                Object[] decoded = new Object[1];
                decode(i10, key, i12, decoded);
                StringBuilder sb = new StringBuilder(((String) decoded[0]).intern());
                Throwable failure;
                try {
                    // getMessage is called reflectively on the IOException, and its text is
                    // appended to the decoded prefix.
                    String message = (String) Throwable.class.getMethod("getMessage", (Class[]) null)
                            .invoke(e, (Object[]) null);
                    String s = sb.append(message).toString();
                    int i13 = counter + 21;
                    position = i13 % 128;
                    // With counter at 0, i13 is 21, which is odd, so this branch runs: an
                    // IllegalArgumentException carrying the combined message is thrown, caught
                    // just below, and rethrown as-is because it has no cause.
                    if (i13 % 2 != 0) {
                        Object[] objArr = {s};
                        throw IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(objArr);
                    }
                    Object[] objArr2 = new Object[1];
                    objArr2[1] = s;
                    Class[] types = new Class[1];
                    types[1] = String.class;
                    throw IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(objArr2);
                } catch (Throwable th) {
                    failure = th;
                }
                // Reflection wraps exceptions thrown inside invoked code, so unwrapping the cause
                // surfaces the original exception instead of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output buffer, offset and length go straight to KDF2; kdf was re-initialised
            // just above, so parameters from an earlier call are not reused.
            int generated = kdf.generateBytes(out, outOff, len);
            int i14 = counter + 43;
            position = i14 % 128;
            // counter + 43 is 43, which is odd, so the generated byte count is returned.
            if (i14 % 2 == 0) {
                int i15 = 48 / 0;
            }
            return generated;
        } catch (Throwable th) {
            // Checked exceptions escape unchanged through sneakyThrow, which is why generateBytes
            // needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes a string from encodedChars through reflectively loaded helper methods.
     */
    private static void decode(int offset, char key, int length, Object[] out) {
        // Works in two passes over length positions. The first pass fills values by passing each
        // encoded char, its position, the seed and the key through two cached reflective helpers;
        // the second narrows each long to a char. ScanOptions.timeoutMs acts as the shared index:
        // this code only resets it to 0, and each pass depends on the reflective call that
        // receives state twice to advance it.
        try {
            int i2 = 2 % 2;
            ScanOptions state = new ScanOptions();
            long[] values = new long[length];
            state.timeoutMs = 0;
            int i3 = callCounter + 67;
            callCounterMod = i3 % 128;
            int i4 = i3 % 2;
            while (state.timeoutMs < length) {
                int i5 = callCounter + 101;
                callCounterMod = i5 % 128;
                try {
                    // callCounter stays 0, so i5 is 101, which is odd; the else branch therefore
                    // runs, reading encodedChars at offset plus the index.
                    if (i5 % 2 == 0) {
                        int index = state.timeoutMs;
                        char encoded = encodedChars[offset >> state.timeoutMs];
                        Object[] args = {(int) encoded};
                        // Each helper Method is looked up in ReflectionCache under a fixed integer
                        // key and is resolved and stored only on a miss, so later calls skip class
                        // loading; both branches use the same three keys.
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (Color.blue(0) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        // The first helper maps the char's code to a long, and the second combines
                        // that long with the index, seed and key to give the stored value.
                        long mixed = (Long) ((Method) method).invoke(null, args);
                        Object[] args2 = {mixed, (long) state.timeoutMs, seed, (int) key};
                        method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                    (char) (54145 - View.combineMeasuredStates(0, 0)),
                                    11 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        values[index] = (Long) ((Method) method).invoke(null, args2);
                        Object[] args3 = {state, state};
                        method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int mode = View.MeasureSpec.getMode(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(mode,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                    12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args3);
                    } else {
                        int index = state.timeoutMs;
                        char encoded = encodedChars[offset + state.timeoutMs];
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        long mixed = (Long) ((Method) method).invoke(null, args);
                        Object[] args2 = {mixed, (long) state.timeoutMs, seed, (int) key};
                        method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) (TextUtils.indexOf("", '0') + 54146), View.resolveSize(0, 0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        values[index] = (Long) ((Method) method).invoke(null, args2);
                        Object[] args3 = {state, state};
                        method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                    KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args3);
                    }
                } catch (Throwable th) {
                    // Unwraps reflective invocation wrappers so that the helper's own exception
                    // propagates.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // In the second pass, each long is truncated to its low 16 bits to form a char.
            char[] cArr = new char[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                cArr[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The built string is returned through out[0] because the method itself is void.
            out[0] = new String(cArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
