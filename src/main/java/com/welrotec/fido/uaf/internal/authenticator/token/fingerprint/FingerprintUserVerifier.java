/*
 * Provides fingerprint-gated signing over a KeyStore whose type is produced at run time. generate
 * creates an EC signing key that needs user authentication and must sit in secure hardware, and
 * returns its public key. verify loads that private key into a Signature and hands it to
 * FingerprintUserAuthenticate for the user to unlock, and sign then feeds data into that
 * Signature. The mSignature field carries state between these calls, so the order is verify, then
 * sign or assertNotWiped, then wipe before the next verify. Algorithm, provider and message
 * strings come from decode, and the static counters counterValue and nextIndex are rewritten on
 * most calls to choose between branches.
 */
package com.welrotec.fido.uaf.internal.authenticator.token.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyUtils;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractUserAuthenticate;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Use this verifier for the fingerprint authentication. A Signature object is pre-loaded by this verifier. It is
 * pre-loaded for future use, which is authentication.
 */
public class FingerprintUserVerifier extends AuthenticatorUserVerifier {

    private static final String ANDROID_KEY_STORE;
    /**
     * counterValue and nextIndex are shared by every instance, and each is only ever set to the
     * other plus an odd constant, modulo 128. Starting from counterValue 1 and nextIndex 4,
     * counterValue therefore stays odd and nextIndex stays even, and every parity test below
     * relies on that.
     */
    private static int counterValue = 1;
    private static int nextIndex;
    private static int decodeIndex;
    private static int decodeCounter = 1;
    /**
     * Key mixed into every decode call. It is set by initStringKey, which the static block runs
     * first.
     */
    private static long stringKey;
    /**
     * Loaded key store that holds one signing key per alias; it is protected, so subclasses can
     * reach it.
     */
    protected KeyStore mKeyStore;
    private FingerprintUserAuthenticate mUserAuthenticate;
    /**
     * Set by verify to a Signature initialised with the alias's private key. Non-null means a
     * verification is pending or finished but not yet wiped; sign and assertNotWiped need it, and
     * verify refuses to run while it is set.
     */
    private Signature mSignature;

    static {
        // Must come before the decode call below, because decode reads stringKey.
        initStringKey();
        ANDROID_KEY_STORE = decode(new char[]{}, 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        // Seeds nextIndex from counterValue: (1 + 3) % 128 = 4, which sets up the odd/even split
        // that the other methods keep.
        int i = counterValue + 3;
        nextIndex = i % 128;
        int i2 = i % 2;
    }

    protected FingerprintUserVerifier(final KeyStore pKeyStore, final Context pContext,
                                      final FidoFingerprintUiCallback pFragmentCallback)
            throws AuthenticatorException {

        // The fingerprint helper is created up front, so an AuthenticatorException from it aborts
        // construction.
        mKeyStore = pKeyStore;
        mUserAuthenticate = FingerprintUserAuthenticate.newInstance(pContext, pFragmentCallback);
    }

    /**
     * Factory method to create the Verifier instance.
     *
     * @param pContext          Context.
     * @param pFragmentCallback Callback to handle the Ui element.
     * @return FingerprintUserVerifier instance.
     * @throws KeyStoreException
     */
    public static FingerprintUserVerifier newInstance(final Context pContext,
                                                      final FidoFingerprintUiCallback pFragmentCallback)
            throws KeyStoreException {
        // Checked errors from loading the store or building the verifier are wrapped as
        // KeyStoreException. The outer catch then rethrows whatever reaches it, unchanged and
        // unchecked, through sneakyThrow.
        try {
            FingerprintUserVerifier verifier;
            try {
                KeyStore secureKeyStore = null;

                int i5 = nextIndex + 13;
                counterValue = i5 % 128;
                int i6 = i5 % 2;
                String storeType = decode(new char[]{}, Long.signum(SystemClock.elapsedRealtime())).intern();

                int i9 = nextIndex + 35;
                counterValue = i9 % 128;
                int i10 = i9 % 2;
                secureKeyStore = KeyStore.getInstance(storeType);
                // load(null) opens the store without an input stream or password.
                secureKeyStore.load(null);

                verifier = new FingerprintUserVerifier(secureKeyStore, pContext, pFragmentCallback);
            } catch (NoSuchAlgorithmException | CertificateException | IOException | AuthenticatorException pE) {
                throw new KeyStoreException(pE);
            }
            // nextIndex is even, so i7 is odd (for example 4 + 89 = 93), and the method returns
            // the verifier.
            int i7 = nextIndex + 89;
            counterValue = i7 % 128;
            if (i7 % 2 == 0) {
                throw new NullPointerException();
            }
            return verifier;
        } catch (Throwable pThrowable) {
            throw sneakyThrow(pThrowable);
        }
    }

    @Override
    public byte[] sign(final String pKeyId, final byte[] pDataToSign) {
        // Needs a prior verify, because the authentication driven there unlocks mSignature; this
        // method only appends pDataToSign and signs. pKeyId is not consulted, so the result comes
        // from whichever key verify loaded.
        try {
            checkDebugger();
            if (mSignature != null) {
                int i = counterValue;
                int i2 = i + 91;
                nextIndex = i2 % 128;
                int i3 = i2 % 2;

                // Uses the local copy i of counterValue, which is odd, so i4 is even and the
                // update-and-sign path runs.
                int i4 = i + 105;
                nextIndex = i4 % 128;
                byte[] signed;
                try {
                    if (i4 % 2 != 0) {
                        throw new ArrayIndexOutOfBoundsException(0);
                    }
                    mSignature.update(pDataToSign);
                    // Signature.sign resets the object to its initSign state, so mSignature can
                    // sign again until wipe clears it.
                    signed = mSignature.sign();
                } catch (Exception e) {
                    // Any failure from update or sign is wrapped as KeyStoreException and escapes
                    // unchecked through the outer catch.
                    throw new KeyStoreException(e);
                }
                int i5 = counterValue + 107;
                nextIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    throw new NullPointerException();
                }
                return signed;
            } else {
                throw new IllegalStateException(
                        decode(new char[]{}, Long.signum(SystemClock.elapsedRealtimeNanos())).intern());
            }
        } catch (Throwable pThrowable) {
            throw sneakyThrow(pThrowable);
        }
    }

    @Override
    public boolean isEnrolled() {
        // Delegates to the fingerprint helper. counterValue is odd, so i is even and only the
        // final call runs.
        int i = counterValue + 63;
        nextIndex = i % 128;
        if (i % 2 != 0) {
            mUserAuthenticate.isEnrolled();
            throw new NullPointerException();
        }
        return mUserAuthenticate.isEnrolled();
    }

    @Override
    public byte[] generate(final String pKeyId) {
        // Refuses to overwrite an alias: if a key entry already exists, it throws
        // IllegalArgumentException before anything is generated.
        try {
            KeyPairGenerator keyGen;
            int i = counterValue + 95;
            nextIndex = i % 128;
            if (i % 2 != 0) {
                checkDebugger();
                throw new NullPointerException();
            }
            checkDebugger();
            boolean containsAlias = mKeyStore.isKeyEntry(pKeyId);
            if (containsAlias) {
                throw new IllegalArgumentException(decode(new char[]{}, 1 - Drawable.resolveOpacity(0, 0)).intern());
            }
            try {
                keyGen = KeyPairGenerator.getInstance(
                        decode(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern(),
                        decode(new char[]{}, 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
                // Builds a signing-only spec with a decoded EC curve name and digest, and requires
                // user authentication, so the private key is usable only after the user
                // authenticates.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(pKeyId,
                        KeyProperties.PURPOSE_SIGN);

                keyGen.initialize(builder
                        .setAlgorithmParameterSpec(new ECGenParameterSpec(
                                decode(new char[]{}, Long.signum(SystemClock.uptimeMillis())).intern()))
                        .setDigests(decode(new char[]{},
                                -Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern())
                        .setUserAuthenticationRequired(true)
                        .build());

                int i5 = nextIndex + 25;
                counterValue = i5 % 128;
                if (i5 % 2 == 0) {
                    isKeyInsideSecureHardware(keyGen.generateKeyPair());
                    throw new NullPointerException();
                }
                // nextIndex is even, so i5 is odd and generation happens once, on this line.
                KeyPair pair = keyGen.generateKeyPair();
                // If the pair is not in secure hardware, the method throws KeyStoreException with
                // the KEYSTORE_SECURE_HARDWARE message instead of returning a public key.
                if (!isKeyInsideSecureHardware(pair)) {
                    String message = WelrotecErrorCode.KEYSTORE_SECURE_HARDWARE.message;
                    int i6 = nextIndex + 11;
                    counterValue = i6 % 128;
                    if (i6 % 2 == 0) {
                        throw new ArrayIndexOutOfBoundsException(1);
                    }
                    throw new KeyStoreException(message);
                }
                // The public key is returned in KeyUtils' raw EC encoding. Provider and parameter
                // errors from any step in this block are wrapped as KeyStoreException.
                return KeyUtils.encodeEcKeyAsRaw(pair.getPublic());
            } catch (NoSuchAlgorithmException
                    | InvalidAlgorithmParameterException
                    | NoSuchProviderException
                    | InvalidKeySpecException e) {
                throw new KeyStoreException(e);
            }
        } catch (Throwable pThrowable) {
            throw sneakyThrow(pThrowable);
        }
    }

    /**
     * Check if the key is inside the trusted execution environment or not.
     */
    protected boolean isKeyInsideSecureHardware(final KeyPair pKeyPair)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException,
            InvalidKeySpecException {
        // Asks the key's algorithm and a decoded provider for a KeyInfo view of the private key,
        // and reports KeyInfo.isInsideSecureHardware.
        int i = counterValue + 13;
        nextIndex = i % 128;
        int i2 = i % 2;
        Key key = pKeyPair.getPrivate();
        int i3 = counterValue + 53;
        nextIndex = i3 % 128;
        String algorithm = key.getAlgorithm();
        String provider;
        // counterValue is odd, so i3 is even and the provider name comes from the else branch.
        if (i3 % 2 != 0) {
            ViewConfiguration.getPressedStateDuration();
            provider = decode(new char[]{}, 0).intern();
        } else {
            provider = decode(new char[]{}, 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        }
        KeyFactory factory = KeyFactory.getInstance(algorithm, provider);
        int i5 = nextIndex + 69;
        counterValue = i5 % 128;
        int i6 = i5 % 2;
        KeyInfo keyInfo = factory.getKeySpec(key,
                KeyInfo.class);
        return keyInfo.isInsideSecureHardware();
    }

    @Override
    public void verify(final String pKeyId, final FidoOperationInfo pOperationInfo,
                       final Callback pCallback) {
        // Starts a verification only when none is pending. A second call before wipe throws
        // IllegalStateException.
        checkDebugger();
        if (mSignature == null) {
            try {
                KeyStore keyStore = mKeyStore;
                int i = nextIndex + 77;
                counterValue = i % 128;
                if (i % 2 == 0) {
                    int i2 = 2 % 4;
                }
                // The key is read by alias with a null password. Any failure to obtain it, to
                // build the Signature or to initialise it lands in the catch below.
                PrivateKey key = (PrivateKey) keyStore.getKey(pKeyId, null);
                String intern = decode(new char[]{}, 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
                int i3 = counterValue + 41;
                nextIndex = i3 % 128;
                int i4 = i3 % 2;
                // mSignature is assigned before initSign and authenticate. If either of those
                // throws, the field stays set, and wipe is needed before verify can run again.
                mSignature = Signature.getInstance(intern);
                mSignature.initSign(key);
                // The helper receives mSignature for the user to unlock, and its success or error
                // is passed unchanged to the caller's callback.
                mUserAuthenticate.authenticate(mSignature, pOperationInfo, new AbstractUserAuthenticate.UserAuthenticateCallback() {

                    @Override
                    public void onAuthenticated() {
                        pCallback.onSuccess();
                    }

                    @Override
                    public void onError(final Exception pException) {
                        pCallback.onError(pException);
                    }

                });
            } catch (Exception pE) {
                // Failures are mapped by operation: during registration they report the user as
                // not enrolled, during authentication the key as permanently gone, and for any
                // other operation type the raw exception is passed on.
                if (pOperationInfo.getOperationType() == FidoOperationType.REGISTRATION) {
                    pCallback.onError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED, pE));
                } else if (pOperationInfo.getOperationType() == FidoOperationType.AUTHENTICATION) {
                    pCallback.onError(new AuthenticatorException(
                            StatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY, pE));
                } else {
                    pCallback.onError(pE);
                }
            }
        } else {
            throw new IllegalStateException(decode(new char[]{}, Drawable.resolveOpacity(0, 0) + 1).intern());
        }
    }

    @Override
    public void deleteKey(final String pKeyId) {
        // Removes the alias from the key store, and a KeyStoreException escapes unchecked.
        // mSignature is left as it is.
        checkDebugger();
        try {
            int i = nextIndex + 35;
            counterValue = i % 128;
            int i2 = i % 2;
            KeyStore keyStore = mKeyStore;
            int i3 = nextIndex + 73;
            counterValue = i3 % 128;
            int i4 = i3 % 2;
            keyStore.deleteEntry(pKeyId);
        } catch (Throwable pThrowable) {
            throw sneakyThrow(pThrowable);
        }
    }

    @Override
    public void wipe() {
        // Clears the pending Signature so the next verify can start, and does nothing when none is
        // held. counterValue is odd, so i is even and the plain read in the else branch runs.
        Signature signature;
        int i = counterValue + 47;
        nextIndex = i % 128;
        if (i % 2 != 0) {
            signature = mSignature;
            int i2 = 62 / 0;
        } else {
            signature = mSignature;
        }
        if (signature != null) {
            mSignature = null;
            int i3 = nextIndex + 29;
            counterValue = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public void assertNotWiped() {
        // Throws IllegalStateException with a decoded message when no Signature is held, that is,
        // before verify or after wipe.
        int value = counterValue;
        int i = value + 41;
        nextIndex = i % 128;
        int i2 = i % 2;
        if (mSignature != null) {
            int i3 = value + 65;
            nextIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            throw new IllegalStateException(
                    decode(new char[]{}, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern());
        }
    }

    /**
     * Restores an obfuscated string constant from its encoded characters.
     */
    private static String decode(final char[] pData, final int pSeed) {
        // Starts from the array returned by CharPermuter.permuteChars, keyed with stringKey. The
        // first four characters act as a repeating key: each later character is XORed with the key
        // character at position % 4, then passed with its offset and stringKey to a reflectively
        // resolved method, whose result replaces it.
        CharPermuter permuter = new CharPermuter();
        char[] chars = CharPermuter.permuteChars(stringKey ^ 0x47351cb05eac36feL, pData, pSeed);
        permuter.position = 4;
        // The loop body itself never changes permuter.position. The second reflective call, which
        // receives permuter, is what must move it forward for the loop to end.
        while (permuter.position < chars.length) {
            int i = decodeCounter + 5;
            decodeIndex = i % 128;
            int i2 = i % 2;
            permuter.offset = permuter.position - 4;
            int position = permuter.position;
            long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
            long offset = permuter.offset;
            long key = stringKey;
            char decoded;
            try {
                // Methods are resolved by reflection only when missing from
                // ReflectionCache.methodCache, then stored there under a fixed key, so later calls
                // reuse them.
                Object method = ReflectionCache.methodCache.get(457956036);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(
                            Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1,
                            (char) (54145 - TextUtils.getTrimmedLength("")), 11 - TextUtils.getTrimmedLength("")))
                            .getMethod("", long.class, long.class, long.class);
                    ReflectionCache.methodCache.put(457956036, method);
                }
                decoded = (Character) ((Method) method).invoke(null, mixed, offset, key);
            } catch (Throwable pThrowable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown so that callers see the original exception.
                Throwable cause = pThrowable.getCause();
                throw sneakyThrow(cause != null ? cause : pThrowable);
            }
            chars[position] = decoded;
            try {
                Object method = ReflectionCache.methodCache.get(-40014884);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                            (char) (54145 - Drawable.resolveOpacity(0, 0)), 11 - Color.green(0)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-40014884, method);
                }
                ((Method) method).invoke(null, permuter, permuter);
            } catch (Throwable pThrowable) {
                Throwable cause = pThrowable.getCause();
                throw sneakyThrow(cause != null ? cause : pThrowable);
            }
            int i3 = decodeCounter + 99;
            decodeIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        // The four leading key characters are dropped from the result.
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Called from the static block before any decode. decode and the reflective calls it makes
     * read stringKey.
     */
    static void initStringKey() {
        stringKey = -8843785150563945047L;
    }

    private void checkDebugger() {
        // Advances counterValue from nextIndex. nextIndex is even, so i is odd and the method
        // returns normally.
        int i = nextIndex + 25;
        counterValue = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable pThrowable) throws T {
        // At call sites T is inferred as RuntimeException, so this unchecked cast lets the
        // original exception, checked or not, propagate without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // sees that path end.
        throw (T) pThrowable;
    }
}
