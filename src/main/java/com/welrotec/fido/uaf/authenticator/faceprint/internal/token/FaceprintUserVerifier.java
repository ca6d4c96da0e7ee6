/*
 * Puts face-based user verification in front of key operations. verify runs a face check through a
 * retry executor and, on success, keeps the returned AuthObject; generate and sign then pass it to
 * KeyPairManager for the given rpId. The stored AuthObject is the shared state: verify refuses to
 * start while one is held, generate, sign and assertNotWiped refuse while none is held, and wipe
 * clears it, so calls go verify, then key operations, then wipe. Enrollment checks go through a
 * lazily created FaceIdFaceprintAuthenticator, and package-private inject methods replace
 * collaborators. Exception messages and one key-removal argument are produced by the private
 * decodeString helper.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal.token;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.crypto.KeyPairManager;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdFaceprintAuthenticator;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceIdVerifierFacade;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryExecutor;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryStrategy;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Instances come only from newInstance, since the constructor is private.
 */
public class FaceprintUserVerifier extends AuthenticatorUserVerifier
{
    //-----------------------------------------------------------------------------------------
    //  DATA MEMBERS
    //-----------------------------------------------------------------------------------------
    private FidoFaceprintUiCallback   mUiCallback;
    /**
     * Set by a successful verify or by setAuthObject, and cleared by wipe; null means no verified
     * user, which blocks generate and sign.
     */
    private AuthObject                mAuthObject;
    private Context                   mContext;
    private KeyPairManager            mKeyPairManager;
    private RetryExecutor             mRetryExecutor;
    /**
     * When set, verify uses this instead of building a verifier from mContext.
     */
    private FaceIdVerifierFacade      mVerifierForTesting;
    /**
     * Created on the first isEnrolled call unless injected beforehand.
     */
    private FaceIdFaceprintAuthenticator mEnroller;

    //-----------------------------------------------------------------------------------------
    //  TEST Methods
    //-----------------------------------------------------------------------------------------
    void injectVerifier(FaceIdVerifierFacade verifierForTesting)
    {
        mVerifierForTesting = verifierForTesting;
    }

    void injectEnroller(FaceIdFaceprintAuthenticator enroller)
    {
        mEnroller = enroller;
    }

    void injectKeyPairManager(KeyPairManager keyPairManager)
    {
        mKeyPairManager = keyPairManager;
    }

    //-----------------------------------------------------------------------------------------
    //  Private Methods
    //-----------------------------------------------------------------------------------------
    private FaceprintUserVerifier(Context context, FidoFaceprintUiCallback callback)
    {
        mContext = context;
        mUiCallback = callback;
        // Default collaborators; injectKeyPairManager and injectRetryExecutor can replace them
        // after construction.
        mKeyPairManager = KeyPairManager.getInstance();
        // A one-thread pool runs the executor's submitted tasks one at a time.
        ExecutorService es = Executors.newFixedThreadPool(1);
        mRetryExecutor = new RetryExecutor(es);
    }

    //-----------------------------------------------------------------------------------------
    //  Methods
    //-----------------------------------------------------------------------------------------

    @Override
    public void wipe()
    {
        // The object's contents are wiped before the reference is dropped; with nothing held, only
        // the null assignment runs.
        if (mAuthObject != null)
        {
            mAuthObject.wipe();
        }
        mAuthObject = null;
    }

    @Override
    public void deleteKey(String rpId)
    {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decoded = new Object[1];
        decodeString(new char[]{}, -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), decoded);
        // Removes the key stored for rpId; the second argument is produced by decodeString.
        mKeyPairManager.remove(rpId, ((String) decoded[0]).intern());
    }

    @Override
    public byte[] generate(String rpId)
    {
        // A null rpId is rejected before the state check, so callers get IllegalArgumentException
        // even when unverified.
        if (rpId == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 1, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
        // Key generation needs the AuthObject from a completed verify.
        if (mAuthObject == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }
        return mKeyPairManager.generate(rpId, mAuthObject);
    }

    @Override
    public byte[] sign(String rpId, byte[] data)
    {
        // Both arguments are checked before the state, in the same order as generate.
        if (rpId == null || data == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, ViewConfiguration.getScrollBarSize() >> 8, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
        if (mAuthObject == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, ViewConfiguration.getLongPressTimeout() >> 16, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }
        // The AuthObject is not cleared here, so several sign calls can reuse one verification
        // until wipe.
        return mKeyPairManager.sign(rpId, mAuthObject, data);
    }


    /**
     * Sets the verified state directly, without running verify.
     */
    void setAuthObject(AuthObject authObject)
    {
        mAuthObject = authObject;
    }

    AuthObject getAuthObject()
    {
        return mAuthObject;
    }

    @Override
    public void assertNotWiped()
    {
        // The same null test that generate and sign apply, available so callers can check before a
        // key operation.
        if (mAuthObject == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, KeyEvent.keyCodeFromString(""), decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }
    }

    /**
     * Factory hooks that a subclass can override; verify calls both on every run.
     */
    protected FaceprintVerifyRunnable newRunnable(FaceIdVerifierFacade verifier, RetryExecutor retryExecutor, VerifierCallbackDispatcher dispatcher)
    {
        return new FaceprintVerifyRunnable(verifier, retryExecutor, dispatcher);
    }

    protected RetryStrategy newRetryStrategy(FaceIdVerifierFacade verifier)
    {
        // Each verify call gets a fresh strategy built from that verifier's own face
        // authenticator.
        return new DoubleTimeRetryStrategy(verifier.getFaceAuthenticator());
    }

    @Override
    public void verify(String rpId, FidoOperationInfo fido, Callback callback)
    {
        // fido and callback are required and these failures are thrown to the caller; rpId is not
        // checked.
        if (fido == null || callback == null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, Color.blue(0), decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
        // A previous verification must be wiped first, so a second verify cannot overwrite a live
        // AuthObject.
        if (mAuthObject != null)
        {
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, View.MeasureSpec.getSize(0), decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }

        try
        {
            VerifierCallbackDispatcher.UserVerifiedCallback userVerifiedCallback = new VerifierCallbackDispatcher.UserVerifiedCallback()
            {
                @Override
                public void onVerified(AuthObject authObject)
                {
                    // The AuthObject is stored before onSuccess, so generate or sign called from
                    // inside the success callback already find it.
                    mAuthObject = authObject;
                    callback.onSuccess();
                }

                @Override
                public void onError(FidoException e)
                {
                    // Lockout becomes an AuthenticatorException carrying the UAF lockout status
                    // and the faceprint lockout code; every other error passes through unchanged.
                    if (e.getFidoError() == FidoErrorCode.USER_LOCKOUT)
                    {
                        callback.onError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_LOCKOUT, WelrotecErrorCode.FACEPRINT_LOCKOUT));
                    } else
                    {
                        callback.onError(e);
                    }
                }
            };
            // The dispatcher receives the operation info and the UI callback along with the result
            // listener.
            VerifierCallbackDispatcher dispatcher = new VerifierCallbackDispatcher(fido, mUiCallback, userVerifiedCallback);

            // A new facade is built from the context on each call unless a test verifier was
            // injected.
            FaceIdVerifierFacade verifier = (mVerifierForTesting != null) ? mVerifierForTesting : FaceIdVerifierFacade.of(mContext);

            // Runnable and strategy must both be set before execute; the runnable also receives
            // the executor itself.
            mRetryExecutor.setRunnable(newRunnable(verifier, mRetryExecutor, dispatcher));
            mRetryExecutor.setRetryStrategy(newRetryStrategy(verifier));
            mRetryExecutor.execute();
        } catch (Exception e)
        {
            // Failures during setup or from execute reach the caller through the callback instead
            // of being thrown, unlike the argument and state checks above.
            callback.onError(e);
        }
    }

    @Override
    public boolean isEnrolled()
    {
        // Created once and then reused by later calls.
        if (mEnroller == null)
        {
            mEnroller = FaceIdFaceprintAuthenticator.newInstanceForIsEnrolled(mContext);
        }
        return mEnroller.isEnrolled();
    }

    /**
     * Replaces the executor; the one built in the constructor is then no longer referenced by this
     * object.
     */
    void injectRetryExecutor(RetryExecutor retryExecutor)
    {
        mRetryExecutor = retryExecutor;
    }

    static FaceprintUserVerifier newInstance(Context context, FidoFaceprintUiCallback callback)
    {
        // The only way to create an instance from outside the class.
        return new FaceprintUserVerifier(context, callback);
    }

    // region deobfuscation
    private static int decodeCounterA = 1;
    private static int decodeCounterB = 0;
    /**
     * Combined with a fixed constant for permuteChars and passed unchanged to every per-character
     * call.
     */
    private static long decodeKey = -8614720128893621350L;

    // Decodes an encoded string and stores the result in out[0].
    private static void decodeString(char[] inChars, int noise, Object[] out)
    {
        // Any throwable, checked or not, leaves through sneakyThrow, so the method declares none.
        try
        {
            int decodeCounterResetValue = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The input is first transformed by CharPermuter using the key and the noise value;
            // the loop works on the returned array.
            inChars = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, inChars, noise);
            // Index 4 starts both the loop and the output; the first four characters serve only as
            // masks.
            permuter.endIndex = 4;
            while (permuter.endIndex < inChars.length)
            {
                int decodeCounterM6 = decodeCounterA + 73;
                decodeCounterB = decodeCounterM6 % 128;
                int decodeCounterRem2 = decodeCounterM6 % 2;
                permuter.startIndex = permuter.endIndex - 4;
                int charIndex = permuter.endIndex;
                // Each character is XORed with the character at its index modulo 4; for index 6
                // the mask is inChars[2], and startIndex is 6 - 4 = 2.
                long maskedChar = inChars[permuter.endIndex] ^ inChars[permuter.endIndex % 4];
                Object[] decodeParameters = { maskedChar, (long) permuter.startIndex, decodeKey };
                try
                {
                    // The method is looked up by reflection once and cached under a fixed key, so
                    // later characters and later calls reuse it.
                    Object decodeMethodObject = ReflectionCache.cache.get(457956036);
                    if (decodeMethodObject == null)
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        decodeMethodObject = ((Class<?>) ReflectionCache.findClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, decodeMethodObject);
                    }
                    // The reflected static method takes the masked char, startIndex and key, and
                    // its Character result replaces the char in place.
                    inChars[charIndex] = (Character) ((Method) decodeMethodObject).invoke(null, decodeParameters);

                    // A second cached static method receives the permuter twice; the loop ends
                    // only if this call moves permuter.endIndex forward, because nothing else in
                    // the loop changes it.
                    Object[] stepParameters = { permuter, permuter };
                    Object stepMethodObject = ReflectionCache.cache.get(-40014884);
                    if (stepMethodObject == null)
                    {
                        stepMethodObject = ((Class<?>) ReflectionCache.findClass(-1 - TextUtils.indexOf("", '0'),
                                (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, stepMethodObject);
                    }
                    ((Method) stepMethodObject).invoke(null, stepParameters);
                }
                catch (Throwable x)
                {
                    // Reflection wraps errors thrown by the invoked method in
                    // InvocationTargetException; rethrowing the cause lets the original error
                    // surface.
                    Throwable cause = x.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw x;
                }
            }
            // The output skips the four mask characters, so a 10-char array yields a 6-char
            // string.
            String outDecoded = new String(inChars, 4, inChars.length - 4);
            int decodeCounterM6 = decodeCounterB + 51;
            decodeCounterA = decodeCounterM6 % 128;
            int decodeCounterRem2 = decodeCounterM6 % 2;
            // The result goes back through out[0] because the method is void; every caller casts
            // it to String.
            out[0] = outDecoded;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so any throwable, checked ones included, propagates without
        // being declared; the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
    // endregion deobfuscation
}
