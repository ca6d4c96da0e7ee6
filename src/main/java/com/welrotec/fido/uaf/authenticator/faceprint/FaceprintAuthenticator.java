/*
 * Entry points for the Faceprint authenticator: a factory that hands creation to
 * FaceIdFaceprintAuthenticator, a static query for the lockout expiry of the retry strategy, and
 * the callback and controller types used to start and cancel enrollment or unenrollment. A private
 * decoder turns char arrays into strings, using the static long key and helper methods that are
 * found by reflection and kept in ReflectionCache. getLockoutExpiryTimestamp uses the decoder to
 * get the alias of the FaceAuthenticator it opens.
 */
package com.welrotec.fido.uaf.authenticator.faceprint;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdFaceprintAuthenticator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.token.DoubleTimeRetryStrategy;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Faceprint-based Authenticator built on {@link FaceAuthenticator}.
 */
public abstract class FaceprintAuthenticator extends Authenticator {

    /**
     * Key shared by decodeChars: it is XORed with a constant for the first permutation, and then
     * passed unchanged to the per-character helper.
     */
    private static long xorKey = 6250012171591341317L;

    /**
     * Callback whose hooks give the caller a Controller when an enrollment or unenrollment starts.
     */
    public abstract static class Callback extends FaceprintCallback {

        /**
         * Controller used to cancel the onging Faceprint operation.
         *
         * @param controller Controller
         */
        public abstract void onStartEnrollment(Controller controller);

        /**
         * Controller used to cancel the onging Faceprint operation.
         *
         * @param controller Controller
         */
        public abstract void onStartUnenrollment(Controller controller);

    }

    /**
     * Decodes an encoded string and stores it in {@code ret[0]}.
     */
    private static void decodeChars(char[] data, int len, Object[] ret) {
        // Any failure, including a checked one thrown by a reflected helper, leaves this method
        // unchecked through rethrowUnchecked.
        try {
            int guard = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, data, len);
            permuter.endIndex = 4;
            // The first four characters are left as they are and act as a mixing prefix. The loop
            // depends on the reflective call at the end to move endIndex forward, since nothing
            // else in the loop changes it.
            while (permuter.endIndex < chars.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                // Each character from index 4 on is XORed with one of the four prefix characters,
                // chosen by its index mod 4. For example, index 6 is mixed with index 2.
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long offset = permuter.startIndex;
                long key = xorKey;
                char decodedChar;
                try {
                    Object[] args = {mixed, offset, key};
                    // Each helper method is resolved on first use and cached under a fixed int id,
                    // so later iterations reuse it.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                10 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps exceptions in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The decoded character overwrites its slot in place.
                chars[position] = decodedChar;
                // Moves on to the next character
                try {
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The four-character prefix is dropped, so the permuted array must hold at least four
            // characters.
            ret[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown without being declared; the
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Controller {

        /**
         * Cancels the ongoing Faceprint operation.
         */
        void cancel();

    }

    /**
     * Gets the lockout expiry timestamp of the Faceprint retry strategy.
     *
     * @return Timestamp in milliseconds
     */
    public static long getLockoutExpiryTimestamp() {
        int i = 2 % 2;
        Object[] alias = new Object[1];
        decodeChars(new char[]{}, 1 - ExpandableListView.getPackedPositionGroup(0L), alias);
        // Opens a FaceAuthenticator for the decoded alias.
        FaceAuthenticator ofAlias = FaceAuthenticator.ofAlias(((String) alias[0]).intern());
        long expiryTime = new DoubleTimeRetryStrategy(ofAlias).getExpiryTime();
        // Wipe is called only after the expiry time has been read.
        ofAlias.wipe();
        return expiryTime;
    }

    /**
     * Creation is delegated to FaceIdFaceprintAuthenticator.of with the same arguments.
     */
    public static FaceprintAuthenticator of(Context context, FaceprintLicensor licensor, Callback callback) {
        int i = 2 % 2;
        FaceprintAuthenticator of = FaceIdFaceprintAuthenticator.of(context, licensor, callback);
        return of;
    }
}
