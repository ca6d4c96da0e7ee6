/*
 * Defines certificate-policy qualifier identifiers as a subclass of ASN1ObjectIdentifier, with two
 * public shared constants created once at class initialization. Each identifier string is produced
 * by decodeChars, which shifts each input char, maps it through a reflectively invoked method
 * keyed by keyOffset, then optionally rotates and reverses the result. The static block calls
 * initKeyOffset before the first decodeChars call because decoding reads keyOffset. The private
 * constructor means instances come only from this class.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class PolicyQualifierId
    extends ASN1ObjectIdentifier
{
    /**
     * Static counters shared by every caller, plus the key that decodeChars passes to its mapping
     * method.
     */
    private static int stateOut; private static int keyOffset; 
    private static int stateIn = 1; private static int pendingSeed; 
    /**
     * Decoded in the static block like the two public constants, with its own shift, rotation and
     * length.
     */
    private static final String id_qt;

    /**
     * Shared constant built once during class initialization.
     */
    public static final PolicyQualifierId id_qt_cps;
    public static final PolicyQualifierId id_qt_unotice;
    /**
     * Set to 1 at the start of the static block, then rewritten from pendingSeed modulo 128 at its
     * end.
     */
    private static int guardState;

    static {
        guardState = 1;
        // Must run before the decodeChars calls below, since each decoded char is combined with
        // keyOffset.
        initKeyOffset();
        char[] chars = {};
        // TextUtils.indexOf on an empty string returns -1, so the shift is 137, the rotation is 14
        // and the length is 15.
        int shift = 136 - TextUtils.indexOf("", '0');
        int rotation = TextUtils.indexOf("", '0', 0, 0) + 15;
        int length = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decodeChars(chars, shift, rotation, false, length, decoded);
        id_qt = ((String) decoded[0]).intern();
        char[] cpsChars = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // With a maximum volume above zero the sign term is 1, so the shift is 136. The rotation
        // is 8 and the length is 17, because the complex value 0 converts to 0.0.
        int cpsShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 135;
        int cpsRotation = View.MeasureSpec.getSize(0) + 8;
        float complexToFloat = TypedValue.complexToFloat(0);
        int cpsLength = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] cpsDecoded = new Object[1];
        decodeChars(cpsChars, cpsShift, cpsRotation, true, cpsLength, cpsDecoded);
        id_qt_cps = new PolicyQualifierId(((String) cpsDecoded[0]).intern());
        char[] unoticeChars = {};
        // getDeadChar(0, 0) gives 0, so the shift is 136. The shifted timing and slop values add
        // to the base rotation of 10 and base length of 17.
        int unoticeShift = KeyEvent.getDeadChar(0, 0) + 136;
        int unoticeRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
        int unoticeLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
        Object[] unoticeDecoded = new Object[1];
        decodeChars(unoticeChars, unoticeShift, unoticeRotation, true, unoticeLength, unoticeDecoded);
        id_qt_unotice = new PolicyQualifierId(((String) unoticeDecoded[0]).intern());
                int i = pendingSeed + 115;
        guardState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private PolicyQualifierId(String id) {
        super(id);
    }

    /**
     * Produces a string of exactly length chars. The input must hold at least that many entries,
     * because each output slot reads input at the same offset before it is transformed. A positive
     * keyShift rotates the result, and reverse then flips it. A keyShift greater than length makes
     * the array copies throw.
     */
    private static void decodeChars(char[] input, int shift, int keyShift, boolean reverse, int length, Object[] out) {
        try {
            int match = 2 % 2;
            PointState state = new PointState();
            char[] result = new char[length];
            state.offset = 0;
            Throwable failure = null;
            decode: {
                while (state.offset < length) {
                    state.height = input[state.offset];
                    // The shift is added before the reflective mapping, so the mapping method
                    // receives the shifted char together with keyOffset.
                    result[state.offset] = (char) (state.height + shift);
                    int slot = state.offset;
                    char current = result[slot];
                    int key = PolicyQualifierId.keyOffset;
                    char converted;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    result[slot] = converted;
                    try {
                        // No other line in this loop changes state.offset, so the reflective call
                        // here is what moves decoding to the next slot.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                }
                // Rotates the array left by keyShift. For example, with length 5 and keyShift 2,
                // "abcde" becomes "cdeab". Zero or a negative value skips the step.
                if (keyShift > 0) {
                    state.width = keyShift;
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - state.width, state.width);
                    System.arraycopy(temp, state.width, result, 0, length - state.width);
                }
                if (reverse) {
                    int i3 = stateIn + 31;
                    stateOut = i3 % 128;
                    int i4 = i3 % 2;
                    char[] reversed = new char[length];
                    state.offset = 0;
                    int i5 = stateIn + 73;
                    stateOut = i5 % 128;
                    int i6 = i5 % 2;
                    while (state.offset < length) {
                        // Writes the chars in reverse order, so slot k takes result[length-1-k].
                        // The advance again depends on the shared cached method.
                        reversed[state.offset] = result[(length - state.offset) - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                int keyCode = KeyEvent.keyCodeFromString("");
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(keyCode,
                                        (char) (54146 - (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1)), Color.green(0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    result = reversed;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective failures are unwrapped to their cause when they have one, then thrown
            // without being declared.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws the given throwable unchanged, using an unchecked generic cast, so checked exceptions
     * pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Sets the key that decodeChars combines with every shifted char, so it has to run before any
     * decoding.
     */
    static void initKeyOffset() {
        keyOffset = 1202472682;
    }

}
