/*
 * Runs one face-verification attempt under a retry budget and, once verification succeeds,
 * unenrolls the face template and clears stored data before reporting success. run() checks the
 * RetryExecutor and then calls mVerifier.verify with this object as the callback, so results come
 * back through onVerifying, onFrameUpdate, onError and onSuccess. Failures other than a user
 * cancellation use up a retry and hand control back to the RetryExecutor. The cleanup in onSuccess
 * runs on its own thread in a fixed order and ends with mCallback.onSuccess.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintAuthenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryExecutor;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageException;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;

import java.lang.reflect.Method;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;
import util.codec.EnrollTarget;

/**
 * Serves both as the task that starts a verification and as the verifier's callback, so one
 * instance carries the state of one verification run.
 */
class VerifyRunnable implements FaceIdVerifierFacade.Callback, Runnable {

    // Encoded characters and seed used by decodeString()
    private static char[] sEncodedChars = {};
    /**
     * Passed unchanged as the seed argument to the second resolved helper for every character in
     * decodeString.
     */
    private static long sDecodeSeed = 4014360543904756470L;

    private FaceIdVerifierFacade mVerifier;
    private RetryExecutor mRetryExecutor;
    private FaceprintAuthenticator.Callback mCallback;
    private FaceIdFactoryFacade mFaceIdFactory;
    private FaceprintLicensorStorage mLicensorStorage;
    private FidoStorage mAuthenticatorStorage;
    /**
     * Outer end of the frame decorator chain built in the constructor; every frame from the
     * verifier is handed to it.
     */
    private FaceIdFrameDecorator mFrame;
    /**
     * Never reset, so onStartUnenrollment is sent at most once per instance even if onVerifying is
     * reported many times or the attempt is retried.
     */
    private boolean mIsOnStartCalled;

    VerifyRunnable(
            FaceIdVerifierFacade verifier,
            RetryExecutor retryExecutor,
            FaceprintAuthenticator.Callback callback,
            FaceIdFactoryFacade faceIdFactory,
            FaceprintLicensorStorage licensorStorage,
            FidoStorage authenticatorStorage) {
        mVerifier = verifier;
        mRetryExecutor = retryExecutor;
        mCallback = callback;
        mFaceIdFactory = faceIdFactory;
        mLicensorStorage = licensorStorage;
        mAuthenticatorStorage = authenticatorStorage;
        // The user-instructions decorator is the outer one and the adapter decorator is attached
        // to it; both report to the same mCallback.
        mFrame = new FaceIdFrameUserInstructionsDecorator(mCallback);
        mFrame.decorate(new FaceIdFrameAdapterDecorator(mCallback));
        mIsOnStartCalled = false;
    }

    @Override
    public void onError(FidoException exception) {
        // A null exception or any error other than USER_CANCELLED counts as a failed attempt,
        // while a cancellation goes straight to onError without using up a retry.
        if (exception == null || exception.getFidoError() != FidoErrorCode.USER_CANCELLED) {
            if (mRetryExecutor.shouldRetry()) {
                // With retries left, the UI first hears of the failure with the remaining count,
                // then the executor is asked to run again; once none are left, the exception (even
                // a null one) is reported as final.
                mCallback.onAuthenticationFailed(mRetryExecutor.getRetryLeft());
                mRetryExecutor.execute();
            } else {
                mCallback.onError(exception);
            }
        } else {
            mCallback.onError(exception);
        }
    }

    @Override
    public void onFrameUpdate(EnrollTarget target) {
        mFrame.onFrameReceived(target);
    }

    @Override
    public void onSuccess(AuthObject authObject) {
        // Unenroll and clean up the stored data off the calling thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final FaceAuthenticator faceAuthenticator = mFaceIdFactory.getFaceAuthenticator();
                final UnenrollerCallback unenrollerCallback = new UnenrollerCallback();
                faceAuthenticator.unenroll(mFaceIdFactory.createUnenroller(), unenrollerCallback);
                // Blocks until the unenroller reports back, so wipe() never runs while unenroll is
                // still in progress.
                unenrollerCallback.awaitCallback();
                faceAuthenticator.wipe();
                mLicensorStorage.delete();
                // Storage errors are swallowed, so success is still reported even if opening the
                // storage or deleteAll fails.
                try {
                    // The decode arguments are computed from system values at call time and the
                    // decoded string comes back in storageName[0].
                    int offset = Gravity.getAbsoluteGravity(0, 0);
                    char key = (char) (20835 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = 67 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] storageName = new Object[1];
                    decodeString(offset, key, length, storageName);
                    // The decoded string names the storage that is opened here and then emptied.
                    mAuthenticatorStorage.open(((String) storageName[0]).intern());
                    mAuthenticatorStorage.deleteAll();
                } catch (FidoStorageException ignored) {
                }
                // Reached after every cleanup step; an unchecked exception from unenroll, wipe or
                // delete ends the thread before success is reported.
                mCallback.onSuccess();
            }
        }).start();
    }

    @Override
    public void onVerifying(final FidoFaceprintUiCallback.Controller controller) {
        if (!mIsOnStartCalled) {
            mIsOnStartCalled = true;
            mCallback.onStartUnenrollment(new FaceprintAuthenticator.Controller() {
                @Override
                public void cancel() {
                    // Cancelling through the authenticator's controller forwards to the verifier's
                    // controller.
                    controller.cancel();
                }
            });
        }
    }

    @Override
    public void run() {
        // Checked before each attempt, so once retries are used up the verifier is not started and
        // a USER_LOCKOUT error carrying FACEPRINT_LOCKOUT is reported instead.
        if (!mRetryExecutor.shouldRetry()) {
            FidoException exception = new FidoException(FidoErrorCode.USER_LOCKOUT, WelrotecErrorCode.FACEPRINT_LOCKOUT);
            mCallback.onError(exception);
            return;
        }
        // Passes this object so every outcome of the attempt returns through the callback methods
        // above.
        mVerifier.verify(this);
    }

    // Decodes `length` characters of sEncodedChars starting at `offset` through reflectively
    // resolved helpers and stores the resulting string in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        // state.index is the loop counter for both passes; it is moved forward only by the third
        // resolved helper, which receives state as both arguments.
        ScanOptions state = new ScanOptions();
        // The first pass fills one long per character; the second pass narrows each to a char.
        long[] decoded = new long[length];
        state.index = 0;
        while (state.index < length) {
            int position = state.index;
            char encoded = sEncodedChars[offset + state.index];
            long value;
            try {
                Object[] args = {(int) encoded};
                // Resolved Methods are cached in ReflectionCache.cache under integer keys, so the
                // class lookup runs only on the first use of each key.
                Object method = ReflectionCache.cache.get(-61670173);
                if (method == null) {
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class<?>) ReflectionCache.loadClass(resolveOpacity,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                            .getMethod("", int.class);
                    ReflectionCache.cache.put(-61670173, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps a thrown exception in InvocationTargetException; unwrapping
                // it makes the caller see the helper's own exception.
                throw rethrowCause(e);
            }
            // The current index and the fixed seed are passed along with the first helper's result
            // and the key to produce this character's value.
            long index = state.index;
            long seed = sDecodeSeed;
            long result;
            try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = seed;
                args[1] = index;
                args[0] = value;
                Object method = ReflectionCache.cache.get(1857306722);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class<?>) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (54145 - Color.green(0)),
                            11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                            .getMethod("", long.class, long.class, long.class, int.class);
                    ReflectionCache.cache.put(1857306722, method);
                }
                result = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            // Stored at the position captured before the advance call, so the slot matches the
            // character that was read.
            decoded[position] = result;
            try {
                Object[] args = {state, state};
                // Same key as the second pass uses, so whichever pass resolves the advance helper
                // first fills the cache for the other.
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    int scrollBarFade = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class<?>) ReflectionCache.loadClass(scrollBarFade,
                            (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        char[] chars = new char[length];
        // Reset so the same advance helper can walk the array a second time.
        state.index = 0;
        while (state.index < length) {
            // The cast keeps only the low 16 bits of each decoded value.
            chars[state.index] = (char) (int) decoded[state.index];
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    int tidShift = android.os.Process.myTid() >> 22;
                    char classKey = (char) (View.getDefaultSize(0, 0) + 54145);
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class<?>) ReflectionCache.loadClass(tidShift, classKey,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        out[0] = new String(chars);
    }

    // Rethrows the cause of the given throwable if present, otherwise the throwable itself.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable throwable) throws T {
        // Declared to return RuntimeException so callers can write throw rethrowCause(e) and the
        // compiler sees the branch end; the method itself always throws, and the unchecked cast to
        // T lets checked causes escape without being declared.
        Throwable cause = throwable.getCause();
        throw (T) (cause != null ? cause : throwable);
    }
}
