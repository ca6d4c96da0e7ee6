/*
 * Implements a face-based FIDO UAF authenticator on top of AbstractAuthenticator, answering the
 * framework's queries for AAID, version, storage names and authenticator info, and supplying a
 * signer for responses. Signing and enrolment checks are delegated to an
 * AuthenticatorUserVerifier, which is created lazily from the Android context and the UI callback
 * unless one was injected. The signer uses the registration key handle during registration and the
 * sign key handle otherwise, and wipes that handle afterwards. String constants come from decode,
 * which reads key fields that initKeys must set first. Most methods also advance two shared static
 * counters modulo 128.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal.token;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorInfoBuilder;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsRequest;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyHandle;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyPairHandle;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractAuthenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractResponseHelper;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class FaceprintAuthenticatorImpl extends AbstractAuthenticator {
    /**
     * Public constants computed once in the static initializer through decode and interned.
     */
    public static final String STORAGE_ALIAS;
    public static final String BIO_SDK_ALIAS;

    private static final short AUTHENTICATOR_VERSION = 1;

    /**
     * Set in the static initializer, but getAaid and getInfo each compute their own value through
     * decode instead of reading this field.
     */
    private static final String AAID;

    // Counters driving the parity checks spread over the methods below.
    private static int stepBase;
    private static int stepIndex = 1;
    private static int rotationIndex;
    private static int rotationCounter;

    /**
     * Handed to the user verifier only at the moment getUserVerifier creates it, so it must be set
     * before that first call to reach the verifier.
     */
    private FidoFaceprintUiCallback fidoFaceprintUiCallback;

    /**
     * Context used whenever a FaceprintUserVerifier is built, both the cached one and the
     * temporary one in isEnrolled.
     */
    private final Context mContext;
    /**
     * Null until the first getUserVerifier or injectUserVerifier call; once set, it is reused for
     * every later signing and enrolment query.
     */
    private AuthenticatorUserVerifier mUserVerifier;


    public FaceprintAuthenticatorImpl(Context context) {
        mContext = context;
    }

    static {
        // Runs once on class load; initKeys must precede every decode call below, because decode
        // mixes the key fields it assigns into each output character.
        rotationCounter = 1;
        initKeys();
        STORAGE_ALIAS = decode(new char[]{}, new char[]{}, android.os.Process.myTid() >> 22, new char[]{},
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        BIO_SDK_ALIAS = decode(new char[]{}, new char[]{}, KeyEvent.keyCodeFromString(""), new char[]{},
                (char) TextUtils.indexOf("", "", 0)).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int aaidOffset = Long.signum(elapsedRealtimeNanos) - 2100546930;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        AAID = decode(new char[]{}, new char[]{}, aaidOffset, new char[]{},
                (char) Long.signum(packedPosition)).intern();
        // rotationIndex still holds its default of 0 here, so rotationCounter ends at (0 + 17) %
        // 128 = 17.
        int step = rotationIndex + 17;
        rotationCounter = step % 128;
    }

    /**
     * Static accessor that lets DataSigner reach createOperationInfo on the enclosing instance; it
     * returns that call's result while moving the counters by 57 and 27 around it.
     */
    static FidoOperationInfo operationInfoOf(FaceprintAuthenticatorImpl authenticator) {
        int step = rotationCounter + 57;
        rotationIndex = step % 128;
        if (step % 2 != 0) {
            authenticator.createOperationInfo();
            ((Object) null).hashCode();
            throw null;
        }
        FidoOperationInfo info = authenticator.createOperationInfo();
        step = rotationIndex + 27;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the reference in the inherited mRegistrationKeyHandle field as it stands, so the
     * caller works on the same handle object the authenticator holds.
     */
    static KeyPairHandle registrationKeyHandleOf(FaceprintAuthenticatorImpl authenticator) {
        int step = rotationCounter + 45;
        rotationIndex = step % 128;
        KeyPairHandle keyHandle = authenticator.mRegistrationKeyHandle;
        step = rotationCounter + 21;
        rotationIndex = step % 128;
        return keyHandle;
    }

    /**
     * Same as registrationKeyHandleOf, but for the inherited mSignKeyHandle used outside
     * registration.
     */
    static KeyHandle signKeyHandleOf(FaceprintAuthenticatorImpl authenticator) {
        int step = rotationIndex + 11;
        rotationCounter = step % 128;
        KeyHandle keyHandle = authenticator.mSignKeyHandle;
        if (step % 2 == 0) {
            int trap = 64 / 0;
        }
        return keyHandle;
    }

    /**
     * The AAID is recomputed through decode on every call rather than read from a cached field,
     * then interned so equal results share one String instance.
     */
    @Override
    public String getAaid() {
        int step = rotationCounter + 89;
        rotationIndex = step % 128;
        String aaid = decode(new char[]{}, new char[]{}, android.os.Process.getGidForName("") - 2100546928,
                new char[]{}, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern();
        step = rotationCounter + 19;
        rotationIndex = step % 128;
        return aaid;
    }

    @Override
    public AuthenticatorGetInfoResponse getInfo(Context context, AuthenticatorGetInfoRequest getInfoRequest) {

        // The context and request arguments are not read; the response carries exactly one info
        // entry, whose enrolled flag comes from isEnrolled and may therefore cost building a
        // temporary verifier.
        AuthenticatorGetInfoResponse.Info info = new AuthenticatorInfoBuilder()
                .aaid(decode(new char[]{}, new char[]{}, -2100546929 - TextUtils.getOffsetBefore("", 0),
                        new char[]{}, (char) (AndroidCharacter.getMirror('0') - 48)).intern())
                .verifyMethod(FidoAuthenticatorInfo.VerifyMethod.FACEPRINT)
                .keyProtection(Short.valueOf((short) 1))
                .enrolled(isEnrolled())
                .build();
        AuthenticatorGetInfoResponse getInfoResponse = new AuthenticatorGetInfoResponse();
        getInfoResponse.addAuthenticatorInfo(info);
        int step = rotationIndex + 69;
        rotationCounter = step % 128;
        return getInfoResponse;
    }

    /**
     * Chooses one of two decode argument sets by the parity of the updated counter; both branches
     * derive the mask from AudioTrack.getMaxVolume and the offset from TextUtils.indexOf on an
     * empty string.
     */
    @Override
    public String getRegistrationCounterStorageName() {
        int step = rotationIndex + 101;
        rotationCounter = step % 128;
        String storageName;
        if (step % 2 == 0) {
            int offset = -1 % TextUtils.indexOf("", 'v');
            float maxVolume = AudioTrack.getMaxVolume();
            storageName = decode(new char[]{}, new char[]{}, offset, new char[]{},
                    (char) (-1 >>> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1)));
        } else {
            int offset = -1 - TextUtils.indexOf("", '0');
            float maxVolume = AudioTrack.getMaxVolume();
            storageName = decode(new char[]{}, new char[]{}, offset, new char[]{},
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
        }
        String name = storageName.intern();
        step = rotationCounter + 7;
        rotationIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * The keyHandle argument is not used; the returned signer picks its key from the current
     * operation type only when sign is called.
     */
    @Override
    public AbstractResponseHelper.SignCallback getSigner(final KeyHandle keyHandle) {
        DataSigner signer = new DataSigner();
        int step = rotationCounter + 31;
        rotationIndex = step % 128;
        return signer;
    }

    /**
     * Like getRegistrationCounterStorageName, selects decode arguments by counter parity, here
     * deriving offset and mask from the sign of SystemClock.elapsedRealtime.
     */
    @Override
    public String getStorageName() {
        int step = rotationIndex + 79;
        rotationCounter = step % 128;
        String storageName;
        if (step % 2 == 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = -1 % Long.signum(elapsedRealtime);
            SystemClock.elapsedRealtime();
            storageName = decode(new char[]{}, new char[]{}, offset, new char[]{}, (char) 0);
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = Long.signum(elapsedRealtime) - 1;
            long laterRealtime = SystemClock.elapsedRealtime();
            storageName = decode(new char[]{}, new char[]{}, offset, new char[]{},
                    (char) (1 - Long.signum(laterRealtime)));
        }
        return storageName.intern();
    }


    /**
     * Lazily builds the verifier on first use and caches it, so the UI callback captured at that
     * moment stays with it even if setUiCallback is called later.
     */
    @Override
    public AuthenticatorUserVerifier getUserVerifier() {
        int step = rotationCounter + 57;
        rotationIndex = step % 128;
        if (mUserVerifier == null) {
            mUserVerifier = FaceprintUserVerifier.newInstance(mContext, fidoFaceprintUiCallback);
            step = rotationCounter + 69;
            rotationIndex = step % 128;
        }
        return mUserVerifier;
    }

    @Override
    public boolean isEnrolled() {
        int step = rotationIndex + 71;
        rotationCounter = step % 128;
        // Without a cached verifier, a throwaway one with no UI callback answers the query and is
        // not stored, so this check never fixes which callback later signing uses.
        if (mUserVerifier == null) {
            return FaceprintUserVerifier.newInstance(mContext, null).isEnrolled();
        } else {
            // Goes through getUserVerifier so an injected verifier answers instead of the default
            // one.
            boolean enrolled = getUserVerifier().isEnrolled();
            step = rotationCounter + 49;
            rotationIndex = step % 128;
            return enrolled;
        }
    }

    /**
     * Replaces the inherited mAspCipher; package-private, so only code in this package can swap
     * it.
     */
    void injectAspCipher(Cipher cipher) {
        int step = rotationIndex + 109;
        rotationCounter = step % 128;
        mAspCipher = cipher;
        step = rotationIndex + 37;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces the inherited mNonAspCipher, the companion of injectAspCipher.
     */
    void injectNonAspCipher(Cipher cipher) {
        int step = rotationIndex + 115;
        rotationCounter = step % 128;
        mNonAspCipher = cipher;
        if (step % 2 == 0) {
            throw null;
        }
    }


    /**
     * Replaces the inherited mRandom source of randomness.
     */
    void injectRandom(SecureRandom random) {
        int step = rotationCounter + 89;
        rotationIndex = step % 128;
        mRandom = random;
        if (step % 2 != 0) {
            throw null;
        }
        step = rotationIndex + 57;
        rotationCounter = step % 128;
    }

    /**
     * Replaces the inherited mStorage used by the base class for persisted state.
     */
    void injectStorage(FidoStorage storage) {
        int step = rotationCounter + 49;
        rotationIndex = step % 128;
        mStorage = storage;
        step = rotationCounter + 27;
        rotationIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Setting the verifier here bypasses lazy creation, so getUserVerifier and isEnrolled use this
     * instance and the UI callback field is not applied to it.
     */
    void injectUserVerifier(AuthenticatorUserVerifier userVerifier) {
        int index = rotationIndex;
        int step = index + 95;
        rotationCounter = step % 128;
        mUserVerifier = userVerifier;
        if (step % 2 == 0) {
            throw null;
        }
        index += 15;
        rotationCounter = index % 128;
    }

    /**
     * Inner class tied to one authenticator instance; it keeps its own counter pair, separate from
     * the outer one.
     */
    class DataSigner implements AbstractResponseHelper.SignCallback {
        private static int signCounter = 1;
        private static int signIndex;

        /**
         * Only the enclosing class can create signers, which it does in getSigner.
         */
        private DataSigner() {}

        @Override
        public byte[] sign(byte[] data) {
            try {
                int step = signCounter + 105;
                signIndex = step % 128;
                // This copy is wiped in the finally block; the signature is computed from the
                // caller's data array itself.
                byte[] dataCopy = data.clone();
                step = signIndex + 63;
                signCounter = step % 128;
                KeyHandle keyHandle;

                // The operation type is read once per call and decides which key handle signs.
                FidoOperationType operationType = operationInfoOf(FaceprintAuthenticatorImpl.this).getOperationType();
                if (step % 2 == 0) {
                    int trap = 77 / 0;
                }
                // Registration uses the registration key pair; every other value, including null,
                // falls through to the sign key handle.
                if ((operationType == FidoOperationType.REGISTRATION)) {
                    step = signCounter + 89;
                    signIndex = step % 128;
                    keyHandle = registrationKeyHandleOf(FaceprintAuthenticatorImpl.this);
                    step = signCounter + 69;
                    signIndex = step % 128;
                } else {
                    keyHandle = signKeyHandleOf(FaceprintAuthenticatorImpl.this);
                    step = signCounter + 81;
                    signIndex = step % 128;
                }

                try {
                    AuthenticatorUserVerifier userVerifier = getUserVerifier();
                    String keyAlias = keyHandle.getAlias();
                    step = signIndex + 65;
                    signCounter = step % 128;
                    if (step % 2 == 0) {
                        userVerifier.sign(keyAlias, data);
                        ((Object) null).hashCode();
                        throw null;
                    }

                    // The verifier signs with the key named by the handle's alias, so the verifier
                    // and key store must share that alias.
                    byte[] signature = userVerifier.sign(keyAlias, data);
                    step = signIndex + 19;
                    signCounter = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return signature;
                } finally {
                    // Runs whether the verifier returned or threw, so the chosen key handle is
                    // wiped after every signing attempt.
                    keyHandle.wipe();
                    ByteArrayUtils.wipe(dataCopy);
                }
            } catch (Throwable thrown) {
                // Rethrows whatever was caught unchanged, checked exceptions included, without
                // declaring them on sign.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * T is inferred as RuntimeException at the call site, so the compiler accepts any
         * Throwable here; the method never returns, and the return type only lets callers write
         * throw.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Always returns AUTHENTICATOR_VERSION (1) when it returns.
     */
    @Override
    public short getAuthenticatorVersion() {
        int index = rotationIndex;
        int step = index + 121;
        rotationCounter = step % 128;
        step = index + 25;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return AUTHENTICATOR_VERSION;
    }

    /**
     * The settings request is not read; apart from counter updates this override does nothing.
     */
    @Override
    public void doOpenSettings(AuthenticatorOpenSettingsRequest openSettingsRequest) {
        int step = rotationCounter + 103;
        rotationIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 74 / 0;
        }
    }

    /**
     * Takes effect for verifiers created after this call; a verifier already cached by
     * getUserVerifier keeps the callback it was built with.
     */
    public void setUiCallback(FidoFaceprintUiCallback fidoFaceprintUiCallback) {
        int step = rotationCounter + 17;
        rotationIndex = step % 128;
        this.fidoFaceprintUiCallback = fidoFaceprintUiCallback;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Assigned only by initKeys during class initialization and read by every decode call.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Decodes an obfuscated string constant with the help of reflectively resolved mixing methods.
     */
    private static String decode(char[] input, char[] keySeed, int offset, char[] tableSeed, char mask) {
        // Works on copies of both seed arrays, so callers' arrays are never changed while the
        // copies are rewritten each round.
        try {
            final ColorCode colorCode = new ColorCode();

            final char[] chars = new char[keySeed.length];
            final char[] chars1 = new char[tableSeed.length];

            System.arraycopy(keySeed, 0, chars, 0, keySeed.length);
            System.arraycopy(tableSeed, 0, chars1, 0, tableSeed.length);


            // The mask enters the first key character and the offset the third table character
            // once, before any output character is produced.
            chars[0] ^= mask;
            chars1[2] += (char) offset;

            char[] newChars = new char[input.length];
            // channel doubles as the loop index and as state the reflected methods read through
            // the shared colorCode object.
            colorCode.channel = 0;

            int step = stepBase + 123;
            stepIndex = step % 128;

            while (colorCode.channel < input.length) {
                step = stepBase + 3;
                stepIndex = step % 128;

                try {
                    // Each of the four helper methods is resolved once per integer key and then
                    // taken from ReflectionCache.cache on later characters and calls.
                    Object firstMethod = ReflectionCache.cache.get(-1010293658);
                    if (firstMethod == null) {
                        firstMethod = ((Class<?>) ReflectionCache.resolveClass(
                                ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, firstMethod);
                    }
                    // The first two helpers turn the current colorCode state into indexes j and i,
                    // used below into the table and key copies.
                    final int j = (Integer) ((Method) firstMethod).invoke(null, new Object[]{colorCode});

                    Object secondMethod = ReflectionCache.cache.get(-1221644571);
                    if (secondMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        secondMethod = ((Class<?>) ReflectionCache.resolveClass(
                                1 - Long.signum(zoomControlsTimeout),
                                (char) (54145 - Color.red(0)),
                                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, secondMethod);
                    }
                    int i = (Integer) ((Method) secondMethod).invoke(null, new Object[]{colorCode});

                    // Key characters are chosen cyclically by position modulo 4, so a
                    // four-character key covers input of any length.
                    int scaledKey = chars[colorCode.channel % 4] * 32718;
                    char tableChar = chars1[j];
                    Object thirdMethod = ReflectionCache.cache.get(2000121538);
                    if (thirdMethod == null) {
                        int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        thirdMethod = ((Class<?>) ReflectionCache.resolveClass(classIndex,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                11 - Long.signum(packedPosition)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, new Object[]{colorCode, scaledKey, (int) tableChar});

                    int scaledSecondKey = chars[i] * 32718;
                    char secondTableChar = chars1[j];
                    Object fourthMethod = ReflectionCache.cache.get(600798867);
                    if (fourthMethod == null) {
                        fourthMethod = ((Class<?>) ReflectionCache.resolveClass(
                                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, fourthMethod);
                    }
                    final char mixedChar = (Character) ((Method) fourthMethod)
                            .invoke(null, new Object[]{scaledSecondKey, (int) secondTableChar});

                    // Writing the mixed value and tag back changes both copies, so every output
                    // character depends on all the characters before it.
                    chars1[i] = mixedChar;
                    chars[i] = colorCode.tag;

                    // Each output character is the input character XORed with the updated key
                    // character and three values derived from the static key fields, narrowed to
                    // char.
                    newChars[colorCode.channel] = (char) (int) (chars[i] ^ input[colorCode.channel]
                            ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    colorCode.channel = colorCode.channel + 1;
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result has the same length as input; an empty input returns an empty string
            // without invoking any helper.
            return new String(newChars);
        } catch (Throwable thrown) {
            // Reflection failures and helper exceptions leave decode unchecked, through the same
            // trick as DataSigner.sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before decode is first used; the static initializer calls it before any decode
     * call.
     */
    private static void initKeys() {
        xorKeyLong = -7947830204392735425L;
        xorKeyInt = -166967874;
        xorKeyChar = (char) 17854;
    }

    /**
     * Same unchecked rethrow as DataSigner.sneakyThrow, used by the static decode.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
