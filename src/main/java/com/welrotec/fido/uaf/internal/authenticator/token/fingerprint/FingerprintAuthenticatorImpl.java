/*
 * Implements a FIDO UAF authenticator that verifies the user by fingerprint and signs registration
 * and sign responses with keys reached through an AuthenticatorUserVerifier. doRegister and doSign
 * each record and check the app ID, build an internal access token, require enrollment, then hand
 * a callback to verifyUser; on success the callback builds the response through a response helper
 * and a DataSigner and ends in onResponseSuccess or onResponseError, both of which wipe the
 * registration key handle. getInfo queries the platform fingerprint service by reflection to
 * report support and enrollment. A static initializer fills tables and keys that feed two private
 * decoders, which produce the AAID, storage names and the class and method names used by
 * reflection.
 */
package com.welrotec.fido.uaf.internal.authenticator.token.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorInfoBuilder;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyHandle;
import com.welrotec.fido.uaf.internal.authenticator.storage.KeyRecord;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractAuthenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractResponseHelper;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.authenticator.token.IntervalTimer;
import com.welrotec.fido.uaf.internal.authenticator.token.RegSurrogateBasicCompleteAssertionStrategy;
import com.welrotec.fido.uaf.internal.authenticator.token.RegisterResponseHelper;
import com.welrotec.fido.uaf.internal.authenticator.token.SignResponseHelper;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.lang.reflect.Method;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Inherits the request state it reads (mAppId, mCmd, mEnv, mStorage, mRandom, the key handles and
 * ciphers) from AbstractAuthenticator. The static fields are shared by every instance and every
 * thread.
 */
public class FingerprintAuthenticatorImpl extends AbstractAuthenticator {

    /**
     * Decoder key set by initByteTable; decodeByteString passes it to the reflective "w" method to
     * obtain the length and also folds it into a length read from a table.
     */
    private static int valueXorKey;
    // Rolling counters; their parity decides the guarded branches in the string decoder.
    private static int charStateB = 1;
    /**
     * Decoded once in the static block; getAaid and getInfo decode the same arguments again rather
     * than reading this field.
     */
    private static final String AAID;
    // Rolling counters; their parity decides the guarded branches in the methods below.
    private static int flowStateA;
    /**
     * Set by initByteTable. When it is non-null, decodeByteString reads lengths and characters
     * from it; otherwise it falls back to encodedShortTable.
     */
    private static byte[] encodedByteTable;
    /**
     * Written by the loops in decodeCharString together with charStateB.
     */
    private static int charStateA;
    /**
     * Set by initCharTable. Every character passes through the reflective "x" method on each call
     * to decodeCharString before a slice is cut out.
     */
    private static char[] encodedCharTable;
    private static int flowStateB = 1;
    /**
     * Passed unchanged as the third argument of the reflective "v" method that produces the first
     * character in decodeByteString.
     */
    private static int spareKey;
    /**
     * Key passed with abs to the reflective "w" method to find where a length sits in the byte
     * table; it is also folded into the start position of the character run.
     */
    private static int indexXorKey;
    /**
     * Read by decodeByteString only when encodedByteTable is null; each entry is XORed with the
     * same long constant as the byte table entries.
     */
    private static short[] encodedShortTable;
    private static final short AUTHENTICATOR_VERSION = 1;
    /**
     * Set by setUiCallback and read only when getUserVerifier first builds a
     * FingerprintUserVerifier, so it has to be set before that first call to reach the verifier.
     */
    private FidoFingerprintUiCallback fidoFingerprintUiCallback;

    static {
        // The keys and byte table are set first; the character table must be filled before the
        // AAID is decoded below, because decodeCharString slices encodedCharTable.
        initByteTable();
        initCharTable();
        // Arguments read as start 45, length 9, subtrahend 0 and rotation 0: characters 45 to 53
        // of the mapped table are cut out, each of the nine index flags picks the "C" or "A" step
        // for that character, and with rev false, no rotation and a zero subtrahend nothing more
        // is applied.
        AAID = decodeCharString(new int[] {45, 9, 0, 0}, new byte[] {0, 0, 1, 1, 1, 0, 1, 0, 0}, false).intern();
        int counter = flowStateB + 43;
        flowStateA = counter % 128;
    }

    /**
     * Created on first use by getUserVerifier, unless newInstanceForTesting supplied one.
     */
    private AuthenticatorUserVerifier mUserVerifier;
    /**
     * Instances come from newInstance or newInstanceForTesting.
     */
    protected FingerprintAuthenticatorImpl() {
    }

    /**
     * Leaves the verifier null, so the first getUserVerifier call builds a FingerprintUserVerifier
     * from the environment's Android context.
     */
    public static FingerprintAuthenticatorImpl newInstance() {
        FingerprintAuthenticatorImpl obj = new FingerprintAuthenticatorImpl();
        int counter = flowStateB + 57;
        flowStateA = counter % 128;
        if (counter % 2 != 0) {
            int i = 16 / 0;
        }
        return obj;
    }

    /**
     * Writes the given verifier, storage and random source straight into the fields, so
     * getUserVerifier returns this verifier and never builds a fingerprint one.
     */
    public static FingerprintAuthenticatorImpl newInstanceForTesting(AuthenticatorUserVerifier userVerifier,
                                                                     FidoStorage storage, SecureRandom random) {
        FingerprintAuthenticatorImpl obj = new FingerprintAuthenticatorImpl();
        obj.mUserVerifier = userVerifier;
        obj.mStorage = storage;
        obj.mRandom = random;
        int counter = flowStateB + 45;
        flowStateA = counter % 128;
        return obj;
    }

    @Override
    public void doRegister(AuthenticatorRegisterRequest arr) {
        try {
            int counter = flowStateA + 121;
            flowStateB = counter % 128;
            // mAppId is stored before the check, so buildInternalAccessToken on the next line and
            // the later response code see this request's app ID.
            assertAppId((mAppId = arr.getAppID()));
            // The token mixes the request's access token with the app ID; it is final because the
            // success callback captures it for the key record and the response.
            final byte[] khAcessToken = buildInternalAccessToken(arr.getKhAccessToken(), mAppId);
            // Enrollment is checked before the attestation type, so a device with no enrolled
            // fingerprint fails with the enrollment error even for an unsupported attestation
            // request.
            assertUserEnrolled();
            // 0x3E08 is the UAF basic surrogate attestation tag, matching the
            // RegSurrogateBasicCompleteAssertionStrategy set in onSuccess; any other type fails
            // here before a key pair exists.
            if (arr.getAttestationType() != 0x3E08) {
                throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED,
                        decodeCharString(new int[] {0, 45, 0, 0}, new byte[] {0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1,
                                0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 1,
                                1, 0, 1}, true).intern());
            }
            AuthenticatorUserVerifier uv = getUserVerifier();
            // verifyUser is handed mRegistrationKeyHandle right after this call, so the key pair
            // has to be generated before user verification starts.
            generateKeyPair(uv, khAcessToken, mRandom);
            // The outcome of verification arrives through the callback; the response is produced
            // there.
            verifyUser(uv, mRegistrationKeyHandle, createOperationInfo(), new AuthenticatorUserVerifier.Callback() {
                private static int stateA;
                private static int stateB = 1;

                @Override
                public void onError(Exception uve) {
                    stateA = (stateB + 5) % 128;
                    onResponseError(uve);
                    stateB = (stateA + 0x45) % 128;
                }

                @Override
                public void onSuccess() {
                    stateA = (stateB + 0x65) % 128;
                    KeyRecord keyRecord = null;
                    boolean failed = false;
                    try {
                        try {
                            RegisterResponseHelper responseHelper = RegisterResponseHelper.newInstance(
                                    getAaid(), getAuthenticatorVersion());
                            // The surrogate strategy matches the only attestation type doRegister
                            // accepts.
                            responseHelper.setCompleteAssertionStrategy(new RegSurrogateBasicCompleteAssertionStrategy());
                            int counter = stateB + 0x7b;
                            stateA = counter % 128;
                            if (counter % 2 != 0) {
                                getSigner(mRegistrationKeyHandle);
                                throw null;
                            }
                            // The DataSigner signs with mRegistrationKeyHandle because the current
                            // operation is a registration.
                            AbstractResponseHelper.SignCallback signer = getSigner(mRegistrationKeyHandle);
                            stateB = (stateA + 0x23) % 128;
                            keyRecord = newKeyRecord(khAcessToken, mRegistrationKeyHandle, arr.getUsername());
                            stateB = (stateA + 0xd) % 128;
                            // The updated count is passed into createResponse, so the response
                            // carries the counter value after this registration.
                            int updateRegistrationCount = updateRegistrationCount();
                            stateA = (stateB + 0x4d) % 128;
                            AuthenticatorResponse authenticatorResponse = createResponse(responseHelper, arr,
                                    mRegistrationKeyHandle, khAcessToken, updateRegistrationCount, signer);
                            stateA = (stateB + 0x1b) % 128;
                            // The record is stored under its key ID; a failure here is caught
                            // below and reported as an error, which also deletes the key.
                            getStorage(mEnv.getAndroidContext()).save(keyRecord.getKeyId(), keyRecord);
                            stateB = (stateA + 0x13) % 128;
                            onResponseSuccess(authenticatorResponse);
                        } catch (Exception e) {
                            onResponseError(e);
                            failed = true;
                        }
                    } catch (Throwable th) {
                        if (keyRecord != null) {
                            int counter = stateB + 9;
                            stateA = counter % 128;
                            if (counter % 2 != 0) {
                                keyRecord.wipe();
                                throw null;
                            }
                            keyRecord.wipe();
                            stateA = (stateB + 27) % 128;
                        }
                        throw th;
                    }
                    // On failure the key record is wiped and the callback returns without
                    // reporting a second time.
                    if (failed) {
                        if (keyRecord != null) {
                            keyRecord.wipe();
                            stateB = (stateA + 0x43) % 128;
                        }
                        int counter = stateA + 0x13;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                    // On success the record is wiped once the response has been reported.
                    keyRecord.wipe();
                    int counter = stateB + 0x77;
                    stateA = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                }
            });
            int endCounter = flowStateA + 9;
            flowStateB = endCounter % 128;
            if (endCounter % 2 == 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void doSign(AuthenticatorSignRequest asr) {
        // As in doRegister, mAppId is set before the check so the access token and key lookup use
        // this request's app ID.
        assertAppId((mAppId = asr.getAppId()));
        byte[] khAcessToken = buildInternalAccessToken(asr.getKhAccessToken(), mAppId);
        assertUserEnrolled();
        final AuthenticatorUserVerifier uv = getUserVerifier();
        // The helper is given storage, verifier, random source, AAID and version; it later builds
        // the signed response in doSignResponse.
        final SignResponseHelper respHandler = SignResponseHelper.newInstance(getStorage(mEnv.getAndroidContext()), uv, mRandom, getAaid(), getAuthenticatorVersion());
        // When the helper decides keys must be removed, this listener deletes them from the key
        // store through removeKeyStoreKeys with the same verifier.
        respHandler.setOnRemoveKeysListener(new SignResponseHelper.OnRemoveKeysListener() {
            private static int stateB = 1;
            private static int stateA;

            @Override
            public void removeKeys(AuthenticatorUserVerifier userVerifier, List<KeyRecord> keyRecords) {
                stateB = (stateA + 0xb) % 128;
                removeKeyStoreKeys(userVerifier, keyRecords);
                stateB = (stateA + 0x1b) % 128;
            }
        });
        // On null, doSign returns without user verification or a response from this method.
        final KeyRecord keyToUse = findSignKeyToUse(asr, respHandler, khAcessToken);
        if (keyToUse == null) {
            return;
        }
        // Wraps the found record's existing key; DataSigner uses mSignKeyHandle for every
        // operation that is not a registration.
        mSignKeyHandle = KeyHandle.newInstanceWithExistingKey(uv, keyToUse);
        verifyUser(uv, mSignKeyHandle, createOperationInfo(), new AuthenticatorUserVerifier.Callback() {
            private static int stateA;
            private static int stateB = 1;

            {
                int counter = stateB + 19;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onError(Exception uve) {
                stateA = (stateB + 0x29) % 128;
                onResponseError(uve);
                int counter = stateB + 11;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onSuccess() {
                final IntervalTimer timer = newTimerTask();
                IntervalTimer.OnTimerEventListener timeUpListener = new IntervalTimer.OnTimerEventListener() {
                    private static int stateA;
                    private static int stateB = 1;

                    @Override
                    public void onTimeUp() {
                        AuthenticatorException timeout = new AuthenticatorException(
                                StatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE, WelrotecErrorCode.ERROR);
                        int counter = stateB + 0x2d;
                        stateA = counter % 128;
                        onResponseError(timeout);
                        if (counter % 2 != 0) {
                            throw null;
                        }
                    }
                };
                int counter = stateA + 7;
                stateB = counter % 128;
                if (counter % 2 != 0) {
                    // The listener is attached before scheduling so an early time-up is not lost.
                    timer.setOnTimerEventListener(timeUpListener);
                    timer.schedule(INTERVAL_VERIFIED_STATE);
                    try {
                        // getSignContent may throw an AuthenticatorException, caught at the end of
                        // this block and reported only if the timer was still cancellable.
                        final Map transContentMap = getSignContent(asr);
                        FidoUiCallback.ConfirmationCallback confirmationCallback = new FidoUiCallback.ConfirmationCallback() {
                            private static int stateA;
                            private static int stateB = 1;

                            @Override
                            public void onConfirmed(boolean isConfirmed) {
                                int counter = stateB + 19;
                                stateA = counter % 128;
                                boolean cancelled;
                                if (counter % 2 != 0) {
                                    transContentMap.clear();
                                    cancelled = timer.cancel();
                                    int i = 20 / 0;
                                } else {
                                    transContentMap.clear();
                                    cancelled = timer.cancel();
                                }
                                if (cancelled) {
                                    int confirmCounter = stateA + 0x51;
                                    stateB = confirmCounter % 128;
                                    if (confirmCounter % 2 == 0) {
                                        int i = 83 / 0;
                                    }
                                    if (!isConfirmed) {
                                        AuthenticatorException rejected = new AuthenticatorException(
                                                StatusCode.UAF_CMD_STATUS_USER_CANCELLED, WelrotecErrorCode.USER_REJECTED);
                                        stateA = (stateB + 0x2f) % 128;
                                        onResponseError(rejected);
                                        stateB = (stateA + 101) % 128;
                                    } else {
                                        int signCounter = stateA + 0x63;
                                        stateB = signCounter % 128;
                                        if (signCounter % 2 == 0) {
                                            int i = 89 / 0;
                                        }
                                        doSignResponse(respHandler, keyToUse);
                                        stateB = (stateA + 0x5b) % 128;
                                        return;
                                    }
                                }
                                stateB = (stateA + 0x37) % 128;
                            }

                            @Override
                            public void onError(FidoException uve) {
                                stateA = (stateB + 0x51) % 128;
                                if (timer.cancel()) {
                                    int counter = stateB + 5;
                                    stateA = counter % 128;
                                    if (counter % 2 != 0) {
                                        onResponseError(uve);
                                        throw null;
                                    }
                                    onResponseError(uve);
                                }
                                int counter = stateA + 93;
                                stateB = counter % 128;
                                if (counter % 2 == 0) {
                                    throw null;
                                }
                            }
                        };
                        int contentCounter = stateB + 5;
                        stateA = contentCounter % 128;
                        if (contentCounter % 2 == 0) {
                            // Content to confirm goes to the user first; otherwise the signature is made at once.
                            if (transContentMap.size() > 0) {
                                confirmTransaction(transContentMap, confirmationCallback);
                                stateB = (stateA + 1) % 128;
                                return;
                            }
                            // With no content to confirm, the timer is cancelled and the response
                            // is built at once; if cancel() returns false the timer has already
                            // reported.
                            if (timer.cancel()) {
                                int signCounter = stateA + 0x67;
                                stateB = signCounter % 128;
                                if (signCounter % 2 == 0) {
                                    int i = 3 / 0;
                                }
                                doSignResponse(respHandler, keyToUse);
                                int doneCounter = stateA + 0x2f;
                                stateB = doneCounter % 128;
                                if (doneCounter % 2 == 0) {
                                    int i = 29 / 0;
                                }
                                return;
                            }
                        } else {
                            transContentMap.size();
                            throw null;
                        }
                    } catch (AuthenticatorException e) {
                        if (timer.cancel()) {
                            onResponseError(e);
                            stateA = (stateB + 0x63) % 128;
                        }
                    }
                } else {
                    timer.setOnTimerEventListener(timeUpListener);
                    timer.schedule(INTERVAL_VERIFIED_STATE);
                    throw null;
                }
                stateA = (stateB + 0x45) % 128;
            }
        });
        int counter = flowStateA + 89;
        flowStateB = counter % 128;
        if (counter % 2 == 0) {
            int i = 22 / 0;
        }
    }

    @Override
    public String getAaid() {
        flowStateA = (flowStateB + 77) % 128;
        String aaid = decodeCharString(new int[] {45, 9, 0, 0}, new byte[] {0, 0, 1, 1, 1, 0, 1, 0, 0}, false).intern();
        flowStateB = (flowStateA + 9) % 128;
        return aaid;
    }

    @Override
    public AuthenticatorGetInfoResponse getInfo(Context context, AuthenticatorGetInfoRequest agir) {
        try {
            // Service name passed as the single String argument of the reflectively found method
            // below.
            String serviceName = decodeCharString(new int[] {54, 11, 145, 0},
                    new byte[] {1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1}, true).intern();
            // The fingerprint service and its queries are reached through reflection.
            Object fingerprintManager;
            try {
                // The class and method names come from decodeByteString; each argument adds a
                // constant to a platform call made with zero or empty inputs.
                Class<?> contextClass = Class.forName(decodeByteString((byte) Gravity.getAbsoluteGravity(0, 0),
                        -1246834476 - TextUtils.getOffsetBefore("", 0),
                        -37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (86 - Color.red(0)),
                        -189530944 + Color.blue(0)));
                byte methodMask = (byte) View.MeasureSpec.getMode(0);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The method takes one String and is invoked on the given context with the decoded
                // service name; its result is the service object.
                fingerprintManager = contextClass.getMethod(decodeByteString(methodMask,
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1246834454,
                        (ViewConfiguration.getScrollBarSize() >> 8) - 44, (short) (-94 - View.getDefaultSize(0, 0)),
                        -189530939 - TextUtils.lastIndexOf("", '0')), String.class).invoke(context, serviceName);
            } catch (Throwable e) {
                // Reflection wraps exceptions from the invoked method; rethrowing the cause lets
                // callers see the original exception type.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // No service object means the device offers no fingerprint support.
            if (fingerprintManager == null) {
                throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.FINGERPRINT_NOT_SUPPORTED);
            }
            int counter = flowStateA + 41;
            int next = counter % 128;
            flowStateB = next;
            if (counter % 2 == 0) {
                int i = 63 / 0;
            }
            next += 5;
            flowStateA = next % 128;
            boolean fingerprintSupported;
            try {
                try {
                    byte classMask = (byte) TextUtils.indexOf("", "", 0);
                    int classOffset = -1246834439 - TextUtils.getOffsetAfter("", 0);
                    int classIndex = (android.os.Process.myPid() >> 22) - 13;
                    short classDelta = (short) (ExpandableListView.getPackedPositionGroup(0L) - 74);
                    int classKey = -189530943 + ExpandableListView.getPackedPositionChild(0L);
                    Class<?> managerClass = Class.forName(decodeByteString(classMask, classOffset, classIndex,
                            classDelta, classKey));
                    byte methodMask = (byte) Drawable.resolveOpacity(0, 0);
                    int methodOffset = -1246834393 - TextUtils.getTrimmedLength("");
                    int methodIndex = -42 - TextUtils.getOffsetBefore("", 0);
                    short methodDelta = (short) (View.combineMeasuredStates(0, 0) + 3);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int methodKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 189530936;
                    // The first query takes no arguments and returns a Boolean; its value decides
                    // whether the device supports fingerprints.
                    fingerprintSupported = (Boolean) managerClass.getMethod(decodeByteString(methodMask, methodOffset,
                            methodIndex, methodDelta, methodKey), (Class<?>[]) null).invoke(fingerprintManager, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (SecurityException e) {
                throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, e);
            }
            if (fingerprintSupported) {
                int enrolledCounter = flowStateB + 123;
                flowStateA = enrolledCounter % 128;
                if (enrolledCounter % 2 == 0) {
                    boolean hasEnrolledFingerprints;
                    try {
                        try {
                            byte classMask = (byte) Color.argb(0, 0, 0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classOffset = -1246834439 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 14;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            short classDelta = (short) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 75);
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            int classKey = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 189530945;
                            Class<?> managerClass = Class.forName(decodeByteString(classMask, classOffset, classIndex,
                                    classDelta, classKey));
                            byte methodMask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            int methodOffset = TextUtils.getOffsetBefore("", 0) - 1246834376;
                            int methodIndex = View.getDefaultSize(0, 0) - 37;
                            short methodDelta = (short) ((KeyEvent.getMaxKeyCode() >> 16) - 113);
                            int methodKey = android.os.Process.getGidForName("") - 189530936;
                            // The second no-argument query gives whether any fingerprint is
                            // enrolled; it is reported as the enrolled flag rather than failing
                            // the call.
                            hasEnrolledFingerprints = (Boolean) managerClass.getMethod(decodeByteString(methodMask,
                                    methodOffset, methodIndex, methodDelta, methodKey), (Class<?>[]) null)
                                    .invoke(fingerprintManager, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (SecurityException e) {
                        throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, e);
                    }
                    // keyProtection 6 is the UAF bit field combining hardware (2) and TEE (4)
                    // protection.
                    AuthenticatorGetInfoResponse response = new AuthenticatorGetInfoResponse();
                    response.addAuthenticatorInfo(new AuthenticatorInfoBuilder() //
                            .aaid(decodeCharString(new int[] {45, 9, 0, 0}, new byte[] {
                                    0, 0, 1, 1, 1, 0, 1, 0, 0
                            }, false).intern()) //
                            .verifyMethod(FidoAuthenticatorInfo.VerifyMethod.FINGERPRINT) //
                            .keyProtection(6) //
                            .enrolled(hasEnrolledFingerprints) //
                            .build());
                    return response;
                }
                throw null;
            }
            // Reached when the service says fingerprints are not supported.
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.FINGERPRINT_NOT_SUPPORTED);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String getRegistrationCounterStorageName() {
        flowStateB = (flowStateA + 61) % 128;
        String name = decodeCharString(new int[] {65, 64, 119, 0}, new byte[] {
                1, 1, 1, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 0,
                0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1
        }, false).intern();
        int counter = flowStateB + 55;
        flowStateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public AbstractResponseHelper.SignCallback getSigner(KeyHandle keyHandle) {
        DataSigner dataSigner = new DataSigner();
        flowStateA = (flowStateB + 117) % 128;
        return dataSigner;
    }

    /**
     * Non-static inner class so it reads the enclosing authenticator's key handles, operation info
     * and verifier.
     */
    class DataSigner implements AbstractResponseHelper.SignCallback {

        private static int signerStateA = 1;
        private static int signerStateB;

        private DataSigner() {
        }

        @Override
        public byte[] sign(byte[] challenge) {
            signerStateA = (signerStateB + 15) % 128;
            // A copy is taken so it can be wiped in the finally block.
            byte[] challengeCopy = (byte[]) challenge.clone();
            FidoOperationInfo fidoOperationInfo = createOperationInfo();
            signerStateB = (signerStateA + 0x17) % 128;
            KeyHandle keyHandle;
            // Registration uses the key generated in doRegister; every other operation type uses
            // the key found in doSign.
            if (fidoOperationInfo.getOperationType() == FidoOperationType.REGISTRATION) {
                signerStateB = (signerStateA + 0x15) % 128;
                keyHandle = mRegistrationKeyHandle;
                signerStateB = (signerStateA + 0x1d) % 128;
            } else {
                keyHandle = mSignKeyHandle;
                signerStateB = (signerStateA + 0x1d) % 128;
            }
            byte[] sign;
            try {
                sign = getUserVerifier().sign(keyHandle.getAlias(), challenge);
                signerStateB = (signerStateA + 0x2b) % 128;
            } finally {
                ByteArrayUtils.wipe(challengeCopy);
                keyHandle.wipe();
            }
            signerStateB = (signerStateA + 0x4d) % 128;
            return sign;
        }
    }

    @Override
    public String getStorageName() {
        int counter = flowStateB + 103;
        flowStateA = counter % 128;
        int[] params = {129, 64, 0, 14};
        String name;
        if (counter % 2 != 0) {
            name = decodeCharString(params, new byte[] {
                    0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1,
                    1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1
            }, false);
        } else {
            name = decodeCharString(params, new byte[] {
                    0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 1,
                    1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1
            }, true);
        }
        return name.intern();
    }

    @Override
    public AuthenticatorUserVerifier getUserVerifier() {
        try {
            int counter = flowStateA + 73;
            flowStateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (mUserVerifier == null) {
                try {
                    mUserVerifier = FingerprintUserVerifier.newInstance(mEnv.getAndroidContext(), fidoFingerprintUiCallback);
                } catch (KeyStoreException e) {
                    // A key store failure while building the verifier surfaces as an
                    // AuthenticatorException with KEYSTORE_ERROR, keeping the original as its
                    // cause.
                    throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.KEYSTORE_ERROR, e);
                }
                flowStateB = (flowStateA + 125) % 128;
            }
            return mUserVerifier;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Package-private hook that replaces the inherited mAspCipher.
     */
    void injectAspCipher(Cipher cipher) {
        int counter = flowStateA + 17;
        flowStateB = counter % 128;
        mAspCipher = cipher;
        if (counter % 2 == 0) {
            int i = 73 / 0;
        }
        int endCounter = flowStateB + 55;
        flowStateA = endCounter % 128;
        if (endCounter % 2 != 0) {
            int i = 76 / 0;
        }
    }

    /**
     * Package-private hook that replaces the inherited mNonAspCipher.
     */
    void injectNonAspCipher(Cipher cipher) {
        flowStateA = (flowStateB + 33) % 128;
        mNonAspCipher = cipher;
        flowStateB = (flowStateA + 75) % 128;
    }

    @Override
    public boolean isEnrolled() {
        flowStateA = (flowStateB + 73) % 128;
        boolean enrolled = getUserVerifier().isEnrolled();
        flowStateB = (flowStateA + 27) % 128;
        return enrolled;
    }

    @Override
    public void onResponseError(Exception e) {
        flowStateA = (flowStateB + 89) % 128;
        if (mCmd == CommandTag.TAG_UAFV1_REGISTER_CMD) {
            KeyHandle registrationKeyHandle = mRegistrationKeyHandle;
            if (registrationKeyHandle != null) {
                try {
                    registrationKeyHandle.deleteKey();
                    flowStateA = (flowStateB + 57) % 128;
                } catch (KeyStoreException e2) {
                    // A key that cannot be deleted is still wiped below.
                }
            }
        }
        KeyHandle registrationKeyHandle = mRegistrationKeyHandle;
        if (registrationKeyHandle != null) {
            registrationKeyHandle.wipe();
        }
        super.onResponseError(e);
        flowStateB = (flowStateA + 79) % 128;
    }

    @Override
    public void onResponseSuccess(AuthenticatorResponse response) {
        flowStateB = (flowStateA + 59) % 128;
        KeyHandle registrationKeyHandle = mRegistrationKeyHandle;
        if (registrationKeyHandle != null) {
            registrationKeyHandle.wipe();
            flowStateB = (flowStateA + 33) % 128;
        }
        super.onResponseSuccess(response);
        flowStateB = (flowStateA + 75) % 128;
    }

    /**
     * Only takes effect if called before getUserVerifier first builds the verifier.
     */
    public void setUiCallback(FidoFingerprintUiCallback uiCallback) {
        int flowStateB2 = flowStateB;
        flowStateA = (flowStateB2 + 95) % 128;
        this.fidoFingerprintUiCallback = uiCallback;
        int counter = flowStateB2 + 9;
        flowStateA = counter % 128;
        if (counter % 2 != 0) {
            int i = 68 / 0;
        }
    }

    @Override
    public short getAuthenticatorVersion() {
        int counter = flowStateA + 123;
        int next = counter % 128;
        flowStateB = next;
        int version = counter % 2 == 0 ? 0 : 1;
        next += 31;
        flowStateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return (short) version;
    }

    @Override
    public void doOpenSettings(AuthenticatorOpenSettingsRequest aosr) {
        int counter = flowStateA + 55;
        flowStateB = counter % 128;
        if (counter % 2 == 0) {
            int i = 12 / 0;
        }
    }

    // Decodes a string from a slice of the character table.
    private static String decodeCharString(int[] startIndexLengthXor, byte[] indexes, boolean rev) {
        try {
            ScanFrame frame = new ScanFrame();
            // The int array packs four values: start index in the table, length, an amount
            // subtracted from every character at the end, and a rotation count.
            int start = startIndexLengthXor[0];
            int length = startIndexLengthXor[1];
            int xor = startIndexLengthXor[2];
            int keyNode = startIndexLengthXor[3];
            char[] table = encodedCharTable;
            // The whole table is mapped through "x" on every call, not just the slice; with a null
            // table the raw slice would be used.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int n = 0;
                while (n < tableLength) {
                    // Reflective lookups are cached in ReflectionCache.cache under fixed integer
                    // keys, so loadClass and getMethod run once per key.
                    Object charMethod = ReflectionCache.cache.get(-61461636);
                    if (charMethod == null) {
                        charMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                KeyEvent.normalizeMetaState(0) + 11)).getMethod("x", int.class);
                        ReflectionCache.cache.put(-61461636, charMethod);
                    }
                    decodedTable[n] = (Character) ((Method) charMethod).invoke(null, (int) table[n]);
                    n++;
                    int counter = charStateB + 41;
                    charStateA = counter % 128;
                }
                table = decodedTable;
            }
            char[] result = new char[length];
            // Throws if start plus length exceeds the table length; for the AAID, start 45 and
            // length 9 copy entries 45 to 53.
            System.arraycopy(table, start, result, 0, length);
            // indexes needs at least length entries. Flag 1 selects the "C" step and any other
            // value the "A" step; each step gets the current character and the previous output
            // character, starting from a zero character, so outputs chain.
            if (indexes != null) {
                char[] tempChars = new char[length];
                frame.frameId = 0;
                char previous = '\0';
                while (frame.frameId < length) {
                    int position = frame.frameId;
                    char current = result[frame.frameId];
                    Object mixMethod;
                    if (indexes[frame.frameId] == 1) {
                        mixMethod = ReflectionCache.cache.get(-1142011468);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                    11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("C", int.class, int.class);
                            ReflectionCache.cache.put(-1142011468, mixMethod);
                        }
                    } else {
                        mixMethod = ReflectionCache.cache.get(1377948466);
                        if (mixMethod == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            mixMethod = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("A", int.class, int.class);
                            ReflectionCache.cache.put(1377948466, mixMethod);
                        }
                    }
                    tempChars[position] = (Character) ((Method) mixMethod).invoke(null, (int) current, (int) previous);
                    previous = tempChars[frame.frameId];
                    // Nothing else in this loop advances frame.frameId, so the "B" call on the
                    // frame has to move it forward or the loop never ends.
                    Object advanceMethod = ReflectionCache.cache.get(2012645555);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                (char) (54145 - View.combineMeasuredStates(0, 0)),
                                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("B", Object.class, Object.class);
                        ReflectionCache.cache.put(2012645555, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, frame, frame);
                    int counter = charStateA + 89;
                    charStateB = counter % 128;
                }
                result = tempChars;
            }
            // Rotates left by keyNode. For getStorageName, length 64 and keyNode 14 give split 50:
            // characters 0 to 13 move to 50 to 63, and characters 14 to 63 move to 0 to 49.
            if (keyNode > 0) {
                char[] rotated = new char[length];
                System.arraycopy(result, 0, rotated, 0, length);
                int split = length - keyNode;
                System.arraycopy(rotated, 0, result, split, keyNode);
                System.arraycopy(rotated, keyNode, result, 0, split);
            }
            // Reverses the array, so position 0 takes the last character.
            if (rev) {
                char[] tempChars2 = new char[length];
                frame.frameId = 0;
                while (frame.frameId < length) {
                    tempChars2[frame.frameId] = result[length - frame.frameId - 1];
                    frame.frameId++;
                }
                int counter = charStateA + 3;
                charStateB = counter % 128;
                result = tempChars2;
            }
            // Subtracts rather than XORs; for the registration counter name every character drops
            // by 119.
            if (xor > 0) {
                frame.frameId = 0;
                while (frame.frameId < length) {
                    result[frame.frameId] = (char) (result[frame.frameId] - startIndexLengthXor[2]);
                    frame.frameId++;
                }
            }
            return String.valueOf(result);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes a string from the byte table, or from the short table when the byte table is missing.
    private static String decodeByteString(byte xorMask, int abs, int indexVal, short shortKey, int byteKey) {
        try {
            CharSlot ref = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int valueKey = valueXorKey;
            Object lengthMethod = ReflectionCache.cache.get(2058506984);
            if (lengthMethod == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                lengthMethod = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) (54144 - TextUtils.indexOf("", '0', 0)), 11 - TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("w", int.class, int.class);
                ReflectionCache.cache.put(2058506984, lengthMethod);
            }
            // The "w" method combines indexVal with valueXorKey; a result of -1 means the length
            // has to be read from a table instead.
            int count = (Integer) ((Method) lengthMethod).invoke(null, indexVal, valueKey);
            // fromTable is 1 when the length came from a table; it shifts the start position
            // computed below by one.
            int fromTable = count == -1 ? 1 : 0;
            if (fromTable != 0) {
                // Maps each byte of the table through "u"; the mapped copy is only checked for
                // null below.
                byte[] array = encodedByteTable;
                if (array != null) {
                    int n3 = array.length;
                    byte[] array2 = new byte[n3];
                    for (int i = 0; i < n3; ++i) {
                        Object byteMethod = ReflectionCache.cache.get(-61551009);
                        if (byteMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            byteMethod = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1,
                                    (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", '0') + 12)).getMethod("u", int.class);
                            ReflectionCache.cache.put(-61551009, byteMethod);
                        }
                        array2[i] = (Byte) ((Method) byteMethod).invoke(null, (int) array[i]);
                    }
                    array = array2;
                }
                if (array != null) {
                    byte[] rawTable = encodedByteTable;
                    int indexKey = indexXorKey;
                    // Same cache key as the length method above, so the cached "w" method is
                    // reused.
                    Object indexMethod = ReflectionCache.cache.get(2058506984);
                    if (indexMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        indexMethod = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                (char) (54145 - TextUtils.getTrimmedLength("")), -16777205 - Color.rgb(0, 0, 0)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, indexMethod);
                    }
                    // The table index for the length comes from "w" applied to abs and
                    // indexXorKey.
                    int index = (Integer) ((Method) indexMethod).invoke(null, abs, indexKey);
                    // The long XOR is cut to a byte, so only the constant's low eight bits affect
                    // the table value; the folded valueXorKey is then added.
                    count = (byte) ((byte) (int) (rawTable[index] ^ 0xd9ea148632bc2c2eL)
                            + (int) (valueXorKey ^ 0xd9ea148632bc2c2eL));
                } else {
                    count = (short) ((short) (int) (encodedShortTable[abs
                            + (int) (indexXorKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                            + (int) (valueXorKey ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or less gives an empty string.
            if (count > 0) {
                // Start of the character run; the loop below reads the table backwards from here.
                ref.position = abs + count - 2 + (int) (indexXorKey ^ 0xd9ea148632bc2c2eL) + fromTable;
                int extraKey = spareKey;
                Object firstCharMethod = ReflectionCache.cache.get(-1195372153);
                if (firstCharMethod == null) {
                    firstCharMethod = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 11))
                            .getMethod("v", Object.class, int.class, int.class, Object.class);
                    ReflectionCache.cache.put(-1195372153, firstCharMethod);
                }
                // "v" fills ref.current with the first character and returns the builder it was
                // given, which then receives that character.
                Object builder = ((Method) firstCharMethod).invoke(null, ref, byteKey, extraKey, sb);
                ((StringBuilder) builder).append(ref.current);
                ref.previous = ref.current;
                byte[] array = encodedByteTable;
                if (array != null) {
                    int n3 = array.length;
                    byte[] array2 = new byte[n3];
                    for (int i = 0; i < n3; ++i) {
                        array2[i] = (byte) (int) (array[i] ^ 0xd9ea148632bc2c2eL);
                    }
                    array = array2;
                }
                // The table choice is made once, before the loop, so every character comes from
                // the same table.
                int useByteTable = array != null ? 1 : 0;
                ref.index = 1;
                // Characters after the first are delta-coded: each is the previous character plus
                // the table value, after adding shortKey and XORing with xorMask.
                while (ref.index < count) {
                    if (useByteTable != 0) {
                        byte value = (byte) (int) (encodedByteTable[ref.position--] ^ 0xd9ea148632bc2c2eL);
                        ref.current = (char) (ref.previous + ((byte) (value + shortKey) ^ xorMask));
                    } else {
                        short value = (short) (int) (encodedShortTable[ref.position--] ^ 0xd9ea148632bc2c2eL);
                        ref.current = (char) (ref.previous + ((short) (value + shortKey) ^ xorMask));
                    }
                    sb.append(ref.current);
                    ref.previous = ref.current;
                    ref.index++;
                }
            }
            return sb.toString();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Must run before any decodeCharString call, including the AAID decode in the static block.
     */
    static void initCharTable() {
        encodedCharTable = new char[] {'\ua80b', '\ua85d', '\ua855', '\ua84a', '\ua849', '\ua856', '\ua849', '\ua84b', '\ua84d',
                '\ua870', '\ua870', '\ua857', '\ua87d', '\ua87e', '\ua857', '\ua855', '\ua857', '\ua853', '\ua853',
                '\ua84a', '\ua855', '\ua855', '\ua84d', '\ua853', '\ua879', '\ua87b', '\ua855', '\ua853', '\ua85d',
                '\ua852', '\ua849', '\ua84b', '\ua84a', '\ua84d', '\ua870', '\ua878', '\ua85f', '\ua857', '\ua853',
                '\ua858', '\ua878', '\ua875', '\ua84b', '\ua854', '\ua867', '\ua821', '\ua809', '\ua808', '\ua808',
                '\ua810', '\ua812', '\ua808', '\ua809', '\ua809', '\ua8bb', '\ua93b', '\ua8c5', '\ua8c7', '\ua93b',
                '\ua93b', '\ua8c5', '\ua8ce', '\ua8c2', '\ua8c5', '\ua8c1', '\ua857', '\ua8e5', '\ua8fc', '\ua8ff',
                '\ua8fa', '\ua894', '\ua892', '\ua893', '\ua895', '\ua890', '\ua891', '\ua8f8', '\ua8f8', '\ua886',
                '\ua8f8', '\ua892', '\ua890', '\ua8f8', '\ua8fb', '\ua894', '\ua889', '\ua895', '\ua8fa', '\ua8fc',
                '\ua892', '\ua895', '\ua892', '\ua890', '\ua893', '\ua8fd', '\ua8ff', '\ua8ff', '\ua8fb', '\ua892',
                '\ua895', '\ua8f8', '\ua8e1', '\ua8fd', '\ua896', '\ua894', '\ua894', '\ua892', '\ua89e', '\ua893',
                '\ua8fa', '\ua8e3', '\ua8fa', '\ua893', '\ua891', '\ua8f8', '\ua8fa', '\ua893', '\ua8f9', '\ua8e2',
                '\ua8fb', '\ua8fb', '\ua8fa', '\ua8f8', '\ua8e0', '\ua8fd', '\ua893', '\ua890', '\ua8fa', '\ua8e3',
                '\ua823', '\ua80a', '\ua872', '\ua874', '\ua80c', '\ua80b', '\ua80a', '\ua875', '\ua870', '\ua872',
                '\ua85a', '\ua875', '\ua875', '\ua858', '\ua85a', '\ua85c', '\ua877', '\ua877', '\ua876', '\ua80e',
                '\ua875', '\ua870', '\ua872', '\ua874', '\ua80b', '\ua80d', '\ua874', '\ua872', '\ua80a', '\ua872',
                '\ua873', '\ua872', '\ua874', '\ua80a', '\ua80a', '\ua80f', '\ua80f', '\ua80d', '\ua80f', '\ua801',
                '\ua80e', '\ua80e', '\ua80d', '\ua872', '\ua85d', '\ua85b', '\ua85b', '\ua85d', '\ua877', '\ua80f',
                '\ua872', '\ua85d', '\ua85a', '\ua85a', '\ua85c', '\ua875', '\ua875', '\ua874', '\ua80b', '\ua872',
                '\ua874', '\ua80a', '\ua808', '\ua80b'};
    }

    // Sets the decoder keys and the byte table.
    static void initByteTable() {
        // All three keys and the byte table have to be set before decodeByteString runs;
        // decodeCharString does not read them.
        indexXorKey = 2028798722;
        valueXorKey = 851192850;
        spareKey = 972042127;
        encodedByteTable = new byte[] {-120, -109, -75, -98, -121, -8, -111, 74, -98, -99, -75, -98, -121, -104, -15, 90,
                -117, -118, -119, -106, -114, -103, 78, 118, 127, 76, 69, 94, 106, 72, 97, 113, 118, -86, 19, 67, 114,
                121, 102, 126, 19, 121, 112, 13, 126, 97, 111, 98, 102, 121, 102, 109, 97, 67, 76, 42, 126, 97, 111, 98,
                102, 121, 102, 109, 97, 99, -84, 61, 19, 117, 26, 115, 18, 117, 109, -86, 58, 107, 106, 105, 118, 110,
                121, -46, -64, 32, -43, -64, 34, 48, -14, -34, 32, -55, 62, -63, 32, 56, -4, 41, 94, 89, 88, 70, 93, 65,
                80, 65, 68, 88, -70, 125, 94, 68, 95, 64, 64, 91, -76, 109, -83, 68, 46, 46, 46, 46, 46};
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(e), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
