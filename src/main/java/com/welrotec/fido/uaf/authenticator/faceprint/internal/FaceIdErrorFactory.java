/*
 * Turns face enrollment and matching outcomes, and arbitrary exceptions, into FidoException and
 * AuthenticatorException values. convertFaceStatus maps each EnrollResult to a pair of error
 * codes. convertToFidoException wraps an exception or passes it through, and
 * convertToAuthenticatorException reduces one to an authenticator status carrying either an error
 * code or a cause. For the invalid-status cases the message text comes from decodeString, which
 * rebuilds characters from the static encryptedChars table through helper methods that it resolves
 * by reflection and caches in ReflectionCache. All methods are static and share the static counter
 * fields, so no instance or call order is needed.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;

import java.lang.reflect.Method;

import util.codec.EnrollResult;
import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Convert FaceID mobileid errors to <code>FidoException</code>
 */
public class FaceIdErrorFactory {

    // Control-flow counters; their parity never changes the outcome.
    private static int decodeCounter;
    private static int decodeCheckCounter = 1;
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * Source table for decodeString, read at offset plus index; its length bounds every offset and
     * length pair passed in.
     */
    private static char[] encryptedChars = {'\ude9f', '\uab3e', '\u35ac', '\ube25', '\u08a2', '\u9521', '\u1f96',
            '\ue85c', '\u7295', '\uff14', '\u498b', '\ud260', '\u5ceb', '\u296b'};
    /**
     * Passed unchanged to every reflective p call as its third argument.
     */
    private static long decodeKey = 6019418480249893897L;

    /**
     * Maps each EnrollResult to a FIDO and Welrotec error code pair. A null enrollResult makes the
     * switch throw NullPointerException.
     */
    public static FidoException convertFaceStatus(EnrollResult enrollResult) {
        // secondaryCounter becomes (primaryCounter + 85) mod 128, so 0 gives 85 and 50 gives 7.
        int i1 = primaryCounter + 85;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        // An enum switch dispatches by ordinal, so an EnrollResult constant without its own case
        // lands in default and gets the generic error pair.
        switch (enrollResult) {
            // These two statuses reject the input instead of returning an exception: the caller
            // receives IllegalArgumentException with a message decoded at run time.
            case INVALID_STATUS:
            case UNEXPECTED_STATUS: {
                // The offset, seed and length for decodeString come from platform calls: the
                // offset is the sign of a packed position folded to -1, 0 or 1, and the other two
                // subtract right-shifted configuration values from fixed constants.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] message = new Object[1];
                decodeString(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) (57177 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        14 - (ViewConfiguration.getPressedStateDuration() >> 16), message);
                // intern returns the pooled canonical instance, so repeated failures share one
                // string object.
                String text = ((String) message[0]).intern();
                int i = secondaryCounter + 121;
                primaryCounter = i % 128;
                int i3 = i % 2;
                throw new IllegalArgumentException(text);
            }
            // ERROR and default build the same pair, so an unmapped result looks the same to
            // callers as an explicit error.
            case ERROR:
                return new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.ERROR);
            case TIMEOUT: {
                // A timeout is reported to FIDO as an unresponsive user rather than as an unknown
                // failure.
                FidoException fidoException = new FidoException(FidoErrorCode.USER_NOT_RESPONSIVE, WelrotecErrorCode.ACTION_TIMEOUT);
                int i = secondaryCounter + 33;
                primaryCounter = i % 128;
                int i3 = i % 2;
                return fidoException;
            }
            case NOT_SUPPORTED: {
                FidoException fidoException2 = new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.FACE_NOT_SUPPORTED);
                int i = primaryCounter + 35;
                secondaryCounter = i % 128;
                if (i % 2 == 0) {
                    throw new NullPointerException();
                }
                return fidoException2;
            }
            case CANCELLED:
                return new FidoException(FidoErrorCode.USER_CANCELLED, WelrotecErrorCode.USER_REJECTED);
            // A failed comparison and an absent match produce identical codes, so callers cannot
            // tell the two apart.
            case NO_MATCH:
            case MATCH_FAILED:
                return new FidoException(FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED, WelrotecErrorCode.NO_MATCH_FOUND);
            // A repeated enrollment keeps the generic FIDO code, unlike NOT_ENROLLED below, which
            // has its own FIDO code.
            case ALREADY_ENROLLED:
                return new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.USER_ALREADY_ENROLLED);
            case NOT_ENROLLED:
                return new FidoException(FidoErrorCode.USER_NOT_ENROLLED, WelrotecErrorCode.USER_NOT_ENROLLED);
            case ALREADY_IN_PROGRESS: {
                FidoException fidoException3 = new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.ACTION_ALREADY_IN_PROGRESS);
                int i = secondaryCounter + 43;
                primaryCounter = i % 128;
                int i3 = i % 2;
                return fidoException3;
            }
            // All three quality results share one pair: access denied, with a bad-quality detail
            // code.
            case BAD_QUALITY:
            case LOW_QUALITY:
            case POOR_QUALITY:
                return new FidoException(FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED, WelrotecErrorCode.FACE_BAD_QUALITY);
            default:
                return new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.ERROR);
        }
    }

    /**
     * The status is always UAF_CMD_STATUS_ERR_UNKNOWN. A FidoException passes on only its Welrotec
     * error code, while any other exception is kept whole as the cause.
     */
    public static AuthenticatorException convertToAuthenticatorException(Exception exc) {
        // primaryCounter becomes (secondaryCounter + 51) mod 128, so 100 gives 23.
        int i1 = secondaryCounter + 51;
        primaryCounter = i1 % 128;
        int i = i1 % 2;
        // A null argument fails instanceof and so takes this path, becoming the cause just like
        // any other exception that is not a FidoException.
        if (!(exc instanceof FidoException)) {
            return new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, exc);
        }
        // The FidoException itself is not attached as the cause; only the code returned by
        // getWelrotecErrorCode travels on.
        AuthenticatorException authenticatorException = new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, ((FidoException) exc).getWelrotecErrorCode());
        int i3 = primaryCounter + 73;
        secondaryCounter = i3 % 128;
        int i2 = i3 % 2;
        return authenticatorException;
    }

    public static FidoException convertToFidoException(Exception exc) {
        // primaryCounter is read once into i, and both secondaryCounter updates derive from this
        // snapshot; 10 gives 29 first and then 113.
        int i = primaryCounter;
        int i2 = i + 19;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            boolean isFidoException = exc instanceof FidoException;
            int unused = 17 / 0;
            if (!isFidoException) {
                return new FidoException(FidoErrorCode.UNKNOWN, exc);
            }
        } else if (!(exc instanceof FidoException)) {
            // On this path an exception that is not a FidoException, null included, becomes the
            // cause of a new FidoException with the UNKNOWN code.
            return new FidoException(FidoErrorCode.UNKNOWN, exc);
        }
        // A FidoException is returned as the same instance, so its codes pass through repeated
        // conversion unchanged.
        FidoException fidoException = (FidoException) exc;
        i += 103;
        secondaryCounter = i % 128;
        int i3 = i % 2;
        return fidoException;
    }

    /**
     * Decodes {@code length} characters of {@code encryptedChars} starting at {@code offset}
     * and stores the resulting string in {@code objArr[0]}.
     */
    private static void decodeString(int offset, char seed, int length, Object[] objArr) {
        // Every failure inside, including checked exceptions from reflection, is sent to rethrow,
        // which is why the method needs no throws clause.
        try {
            // The loops never increment this index themselves; the shown code changes
            // counter.value only when resetting it, so each advance must come from the reflective
            // t call that receives this Counter.
            Counter counter = new Counter();
            // One intermediate long per output character; offset plus length must stay within
            // encryptedChars or the table read throws ArrayIndexOutOfBoundsException, and a
            // negative length throws NegativeArraySizeException.
            long[] jArr = new long[length];
            counter.value = 0;
            int i3 = decodeCounter + 77;
            decodeCheckCounter = i3 % 128;
            int i4 = i3 % 2;
            while (counter.value < length) {
                int position = counter.value;
                char source = encryptedChars[offset + counter.value];
                long mapped;
                try {
                    Object[] args = {(int) source};
                    // Resolved Method objects are cached under fixed integer keys, so the class
                    // lookup and getMethod run only on a cache miss.
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // invoke gets a null receiver, so the method q taking an int on the class
                        // returned by resolveClass must be static.
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (54145 - TextUtils.indexOf("", "", 0)),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12))
                                .getMethod("q", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // The boxed result is cast to Long, so q must return a long, or the cast
                    // throws ClassCastException.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.value;
                long key = decodeKey;
                long decodedValue;
                try {
                    // p receives the mapped value together with the current position, decodeKey
                    // and the seed widened to int.
                    Object[] args = {mapped, index, key, (int) seed};
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The entry is stored at the position captured before any call, so a change to the
                // counter made inside q or p cannot move it to another slot.
                jArr[position] = decodedValue;
                try {
                    // t gets the same Counter as both arguments, and its return value is ignored.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
                                (char) (Color.rgb(0, 0, 0) + 16831361),
                                11 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("t", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] cArr = new char[length];
            // Resetting the counter starts the second pass, which narrows each long to a char by
            // keeping its low 16 bits, so 0x10041 becomes 'A'.
            counter.value = 0;
            while (counter.value < length) {
                int i5 = decodeCounter + 45;
                decodeCheckCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    cArr[counter.value] = (char) (int) jArr[counter.value];
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null) {
                            float length2 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (54145 - View.combineMeasuredStates(0, 0)),
                                    11 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1)))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw new NullPointerException();
                }
                cArr[counter.value] = (char) (int) jArr[counter.value];
                try {
                    Object[] args = {counter, counter};
                    // This uses the same cache key as the first loop, so for any length above zero
                    // the entry is normally present already and this resolution block is skipped.
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                .getMethod("t", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // new String copies cArr, so the result shares no storage with the array.
            objArr[0] = new String(cArr);
        } catch (Throwable undeclared) {
            // rethrow always throws, so the throw keyword here is never reached; it only makes the
            // catch block end in a throw statement.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the cast to T checks nothing and the original
        // throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
