/*
 * Holds an elliptic-curve public point together with the domain parameters given to the
 * ECKeyParameters superclass. A point that is null, at infinity or not valid is rejected, and an
 * accepted point is stored in normalized form. The constructor hands the point to validate, which
 * runs those three checks in order and throws IllegalArgumentException with a message that decode
 * builds from the static encoded char table. decode converts the whole table through reflectively
 * loaded methods, cuts out a slice, then may rotate, reverse and shift it. validate, getQ and
 * decode also rewrite static counters shared across all instances.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ScanFrame;
import org.spongycastle.math.ec.ECPoint;
import util.codec.ReflectionCache;

public class ECPublicKeyParameters
    extends ECKeyParameters
{
    /**
     * Static counters that validate, getQ and decode rewrite with sums taken modulo 128 as they
     * run; in decode and getQ the parity of these sums chooses which branch runs.
     */
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Source table for every message decode builds; the three slices used by validate are 0 to 17,
     * 18 to 34 and 35 to 54, so together they cover all 55 entries.
     */
    private static char[] encoded = {'\ua80b', '\ua854', '\ua84d', '\ua84a', '\ua855', '\ua878', '\ua87e', '\ua857', '\ua87e', '\ua873', '\ua848', '\ua857', '\ua87e', '\ua873', '\ua848', '\ua852', '\ua855', '\ua856', '\ua805', '\ua84f', '\ua857', '\ua852', '\ua852', '\ua85e', '\ua853', '\ua852', '\ua87d', '\ua873', '\ua853', '\ua879', '\ua873', '\ua848', '\ua852', '\ua855', '\ua856', '\ua877', '\ua89d', '\ua89e', '\ua8a4', '\ua89b', '\ua8bb', '\ua844', '\ua89a', '\ua89e', '\ua891', '\ua847', '\ua8b9', '\ua898', '\ua8a2', '\ua842', '\ua8b8', '\ua891', '\ua89b', '\ua89a', '\ua89f'};
    /**
     * Set once by the constructor to the normalized point that validate accepted.
     */
    private final ECPoint Q;

    public ECPublicKeyParameters(
        ECPoint             Q,
        ECDomainParameters  params)
    {
        // The superclass must be initialized first; validate runs afterwards, and a rejected point
        // aborts construction with IllegalArgumentException.
        super(false, params);

        // The value returned by validate, the result of normalize, is stored rather than the
        // argument itself.
        this.Q = validate(Q);
    }

    /**
     * Check order matters: null comes first so isInfinity is never called on null, then infinity,
     * then normalize runs before isValid so the validity test sees the normalized point.
     */
    private ECPoint validate(
        ECPoint q)
    {
        int i = 2 % 2;
        if (q == null)
        {
            Object[] message = new Object[1];
            // The spec array holds offset 35, length 20, shift 55 and rotation 0; the byte array
            // is a 20-entry mask matching that length, and true asks for reversal; the text is
            // placed in message[0].
            decode(new int[]{35, 20, 55, 0}, new byte[]{0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1}, true, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }

        // These counter updates do not change which check runs or what validate returns.
        int j = flowCounter + 65;
        flowState = j % 128;
        int k = j % 2;

        if (q.isInfinity())
        {
            Object[] message = new Object[1];
            // Slice of 17 chars starting at 18, with shift 0, so decode applies no subtraction to
            // it.
            decode(new int[]{18, 17, 0, 0}, new byte[]{1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1}, true, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }

        j = flowCounter + 27;
        flowState = j % 128;
        k = j % 2;

        // isValid below runs on this normalized point, and the same point is what validate
        // returns.
        q = q.normalize();

        if (!q.isValid())
        {
            Object[] message = new Object[1];
            // Slice of 18 chars starting at 0; the message is fetched before the counters are
            // updated and thrown afterwards.
            decode(new int[]{0, 18, 0, 0}, new byte[]{1, 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0, 1, 0, 1}, true, message);
            String text = ((String) message[0]).intern();
            int m = flowCounter + 41;
            flowState = m % 128;
            k = m % 2;
            m = flowCounter + 79;
            flowState = m % 128;
            k = m % 2;
            throw new IllegalArgumentException(text);
        }

        return q;
    }

    public ECPoint getQ()
    {
        int i = 2 % 2;
        int j = flowState + 41;
        flowCounter = j % 128;
        int k = j % 2;
        ECPoint point = this.Q;
        int m = flowState + 85;
        flowCounter = m % 128;
        // The point is returned only when flowState + 85 is even; with flowState at 1, m is 86, so
        // the point is returned.
        if (m % 2 == 0) {
            return point;
        }

        Object nothing = null;

        ((Object) nothing).hashCode();

        throw null;
    }

    // Decodes a slice of the encoded table described by spec into out[0].
    private static void decode(int[] spec, byte[] mask, boolean reverse, Object[] out) {
        try {
        int k;
        int i=2%2;
        // frame.frameId serves as the index for the mask, reverse and shift loops, and the
        // reflective B call receives this frame twice on each mask step.
        ScanFrame frame = new ScanFrame();
        int offset = spec[0];
        int count = spec[1];
        int delta = spec[2];
        int rotation = spec[3];
        // The first pass maps every char of the whole table, not just the slice, into a fresh
        // array, so encoded itself stays unchanged.
        char[] source = encoded;

        if (source != null) {
            char[] result = new char[source.length];
            for (k=0;k<result.length;) {
                int step = decodeCounter + 107;
                decodeState = step % 128;

                // The parity of decodeCounter + 107 chooses between two branches that invoke the
                // same cached single-int method x; they differ in the arguments used to load its
                // class on a cache miss.
                if (step%2!=0) {

                    try {
                        Object[] args = {Integer.valueOf((int)source[k])};
                        // ReflectionCache.cache keeps the Method under a fixed int key, so the
                        // class is loaded and getMethod called only when that key is missing.
                        Object cached = ReflectionCache.cache.get(-61461636);
                        Method method;
                        if (cached == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cached = ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10);
                            method = ((Class)cached).getMethod("x", new Class[]{Integer.TYPE});
                            ReflectionCache.cache.put(-61461636, method);
                        } else {
                            method = (Method )cached;
                        }
                        cached = method.invoke(null, args);
                        char m = ((Character )cached).charValue();
                        result[k] = m;
                    } catch (Throwable th) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception instead of the
                        // wrapper.
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    k >>= 1;
                    continue;

                }

                try {
                    Object[] args = {Integer.valueOf((int)source[k])};
                    Object cached = ReflectionCache.cache.get(-61461636);
                    Method method;
                    if (cached == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        cached = ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (Color.red(0) + 54145), -16777205 - Color.rgb(0, 0, 0));
                        method = ((Class)cached).getMethod("x", new Class[]{Integer.TYPE});
                        ReflectionCache.cache.put(-61461636, method);
                    } else {
                        method = (Method )cached;
                    }
                    cached = method.invoke(null, args);
                    char m = ((Character )cached).charValue();
                    result[k] = m;
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                k++;
            }
            source = result;
        }
        char[] result = new char[count];
        // Copies count chars starting at offset from the converted table; offset plus count must
        // stay within 55, as in 35 + 20 = 55, or arraycopy throws and the outer catch passes that
        // exception on.
        System.arraycopy(source, offset, result, 0, count);
        // In the masked pass each char goes to C or A together with charAt, the previously
        // produced char, which starts at 0, so every output depends on the one before it.
        if (mask != null) {
            char[] result2 = new char[count];
            char charAt = 0;
            for (frame.frameId=0; frame.frameId < count; ) {
                int step = decodeState + 85;
                decodeCounter = step % 128;
                // When decodeState + 85 is odd, a mask entry of 1 selects the C path; when it is
                // even, an entry of 0 does; every other entry takes A.
                if (step % 2 == 0 ? mask[frame.frameId] == 0 : mask[frame.frameId] == 1) {
                    int branch = decodeState + 63;
                    decodeCounter = branch % 128;
                    if (branch % 2 == 0) {
                        char l;
                        try {
                            Object[] args = {Integer.valueOf((int) result[frame.frameId]), Integer.valueOf((int) charAt)};
                            Object cached = ReflectionCache.cache.get(-1142011468);
                            Method method;
                            if (cached == null) {
                                cached = ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16, (char) (ImageFormat.getBitsPerPixel(0) + 54146), (ViewConfiguration.getTapTimeout() >> 16) + 11);
                                method = ((Class)cached).getMethod("C", new Class[]{Integer.TYPE, Integer.TYPE});
                                ReflectionCache.cache.put(-1142011468, method);
                            } else {
                                method = (Method )cached;
                            }
                            Object invoke = method.invoke(null, args);
                            l = ((Character) invoke).charValue();
                        } catch (Throwable th) {
                            if (th.getCause() != null) {
                                throw th.getCause();
                            }
                            throw th;
                        }
                        result2[frame.frameId] = l;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The C result is stored and becomes charAt for the next char.
                    char l;
                    try {
                        Object[] args = {Integer.valueOf((int) result[frame.frameId]), Integer.valueOf((int) charAt)};
                        Object cached = ReflectionCache.cache.get(-1142011468);
                        Method method;
                        if (cached == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            cached = ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0), (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144), 10 - TextUtils.lastIndexOf("", '0', 0));
                            method = ((Class)cached).getMethod("C", new Class[]{Integer.TYPE, Integer.TYPE});
                            ReflectionCache.cache.put(-1142011468, method);
                        } else {
                            method = (Method )cached;
                        }
                        Object invoke = method.invoke(null, args);
                        l = ((Character) invoke).charValue();
                        result2[frame.frameId] = l;
                        charAt = l;
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                } else {
                    // The A path also stores its result and feeds it forward as charAt.
                    try {
                        Object[] args = {Integer.valueOf((int) result[frame.frameId]), Integer.valueOf((int) charAt)};
                        Object cached = ReflectionCache.cache.get(1377948466);
                        Method method;
                        if (cached == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cached = ReflectionCache.loadClass(Color.red(0), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144), 11 - TextUtils.getCapsMode("", 0, 0));
                            method = ((Class)cached).getMethod("A", new Class[]{Integer.TYPE, Integer.TYPE});
                            ReflectionCache.cache.put(1377948466, method);
                        } else {
                            method = (Method )cached;
                        }
                        Object invoke = method.invoke(null, args);
                        char l = ((Character) invoke).charValue();
                        result2[frame.frameId] = l;
                        charAt = l;
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                }
                // The loop header never increments frameId and nothing else in the body changes
                // it, so whether the loop ends depends on this call with the frame.
                try {
                    Object[] args = {frame, frame};
                    Object cached = ReflectionCache.cache.get(2012645555);
                    Method method;
                    if (cached == null) {
                        cached = ReflectionCache.loadClass(Color.green(0), (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)), MotionEvent.axisFromString("") + 12);
                        method = ((Class)cached).getMethod("B", new Class[]{Object.class, Object.class});
                        ReflectionCache.cache.put(2012645555, method);
                    } else {
                        method = (Method )cached;
                    }
                    method.invoke(null, args);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
            }
            result = result2;
        }
        // Rotates left by rotation places: with count 5 and rotation 2, abcde becomes cdeab;
        // rotation must not exceed count, and every caller here passes 0.
        if (rotation > 0) {
            int step = decodeState + 113;
            decodeCounter = step % 128;
            int parity = step % 2;
            char[] s = new char[count];
            System.arraycopy(result, 0, s, 0, count);
            System.arraycopy(s, 0, result, count - rotation, rotation);
            System.arraycopy(s, rotation, result, 0, count - rotation);
        }
        // Reverses the slice; validate passes true on each of its three calls.
        if (reverse) {
            char[] s = new char[count];
            for (frame.frameId = 0; frame.frameId < count; frame.frameId++) {
                int step = decodeState + 39;
                decodeCounter = step % 128;
                int parity = step % 2;
                s[frame.frameId] = result[(count - frame.frameId) - 1];
            }
            result = s;
        }
        // Subtracts the shift from each char, so a char of value 100 with shift 55 becomes 45; a
        // shift of 0 skips this step entirely.
        if (delta > 0) {
            frame.frameId = 0;
            int step = decodeState + 121;
            decodeCounter = step % 128;
            int parity = step % 2;
            for (; frame.frameId < count; frame.frameId++) {
                result[frame.frameId] = (char) (result[frame.frameId] - spec[2]);
            }
        }
        // The text leaves through out[0] because the method returns void; callers cast it back to
        // String.
        out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from reflection, is passed to rethrow
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, without
        // Java's checked-exception rules requiring a throws clause; the RuntimeException return
        // type lets callers write throw rethrow(...) so their code path visibly ends.
        throw (T) thrown;
    }
}
