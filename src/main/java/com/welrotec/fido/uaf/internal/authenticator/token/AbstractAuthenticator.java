/*
 * Runs the register, sign, deregister and open settings commands for an authenticator whose
 * subclass supplies the AAID, version, storage names, user verifier and signer. Each public
 * command first records the environment, command tag and request in shared fields through start(),
 * then runs its do-method. Exceptions, whether thrown at once or reported by a callback, go to
 * onResponseError, and results go to onResponseSuccess; both hand them to the environment's
 * completion callback. Key records sit in a SQLite TLV store encrypted with a key store AES-GCM
 * cipher, found through a hash of the app ID and the caller's access token.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import android.content.Context;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorOperationEnvironment;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorExceptionHandler;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorDeregisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyHandle;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyPairHandle;
import com.welrotec.fido.uaf.internal.authenticator.storage.AuthenticatorSQLiteTlvStorage;
import com.welrotec.fido.uaf.internal.authenticator.storage.AuthenticatorTlvStorage;
import com.welrotec.fido.uaf.internal.authenticator.storage.KeyRecord;
import com.welrotec.fido.uaf.internal.authenticator.storage.RegistrationCount;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.security.AesGcmKeyStoreCipher;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.security.HashUtils;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageSQLiteImpl;
import com.welrotec.fido.uaf.internal.storage.SQLiteTlvStorage;
import com.welrotec.fido.uaf.internal.storage.TlvStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The register, sign and deregister commands of the built-in token authenticators (passcode,
 * fingerprint, faceprint). A subclass names its AAID, storages and user verifier and signs with the
 * key the verifier holds; this class keeps the key records, the registration counter and the
 * command's state, and hands the result to the operation environment's completion callback.
 */
public abstract class AbstractAuthenticator implements Authenticator {

    /** How long a verified user may take to confirm a transaction before the signing is refused. */
    protected static final long INTERVAL_VERIFIED_STATE = 30 * 1000L;

    /**
     * The single storage key under which the registration counter is kept. It is compared with
     * Arrays.equals because equals on arrays compares identity.
     */
    private static final byte[] REGISTRATION_COUNT_KEY = {1};

    /**
     * The fields from mEnv to mSignKeyHandle describe the current command. start() sets or clears
     * them at the start of every command and the asynchronous callbacks read them later, so one
     * command must finish before the next starts.
     */
    protected AuthenticatorOperationEnvironment mEnv;
    protected CommandTag mCmd;
    protected AuthenticatorRequest mRequest;
    protected String mAppId;
    /**
     * Set by generateKeyPair during registration; onResponseError deletes its key when a
     * registration fails.
     */
    protected KeyPairHandle mRegistrationKeyHandle;
    /**
     * Set by doSign once a key is chosen; doSignResponse signs with it.
     */
    protected KeyHandle mSignKeyHandle;
    /**
     * Created on first use by getFidoStorage, then shared by every TLV storage this instance
     * opens.
     */
    protected FidoStorage mStorage;
    /**
     * Not assigned in this class; it is passed unchanged to key pair generation and to the sign
     * helper.
     */
    protected SecureRandom mRandom;
    protected Cipher mAspCipher;
    /**
     * Not assigned in this class; while it is null, getNonAspCipher uses the key record cipher.
     */
    protected Cipher mNonAspCipher;

    /**
     * Told when a user enrolment that a registration starts has ended.
     */
    public interface OnOptionalEnrollAndVerifyCallback {
        void onSuccess();

        void onError(Exception e);
    }

    public abstract String getAaid();

    public abstract short getAuthenticatorVersion();

    public abstract AbstractResponseHelper.SignCallback getSigner(KeyHandle keyHandle);

    public abstract String getRegistrationCounterStorageName();

    public abstract String getStorageName();

    public abstract AuthenticatorUserVerifier getUserVerifier();

    public abstract boolean isEnrolled();

    public abstract void doOpenSettings(AuthenticatorOpenSettingsRequest request);

    public void setAuthenticatorOperationEnvironment(AuthenticatorOperationEnvironment env) {
        mEnv = env;
    }

    // ---- the commands

    @Override
    public void register(AuthenticatorRegisterRequest request, AuthenticatorOperationEnvironment env) {
        // start() runs before the try, so a null environment throws to the caller instead of
        // reaching a completion callback.
        start(CommandTag.TAG_UAFV1_REGISTER_CMD, request, env);
        try {
            doRegister(request);
        } catch (Exception e) {
            onResponseError(e);
        }
    }

    @Override
    public void sign(AuthenticatorSignRequest request, AuthenticatorOperationEnvironment env) {
        start(CommandTag.TAG_UAFV1_SIGN_CMD, request, env);
        try {
            doSign(request);
        } catch (Exception e) {
            onResponseError(e);
        }
    }

    @Override
    public void deregister(AuthenticatorDeregisterRequest request, AuthenticatorOperationEnvironment env) {
        start(CommandTag.TAG_UAFV1_DEREGISTER_CMD, request, env);
        try {
            doDeregister(request);
        } catch (Exception e) {
            onResponseError(e);
        }
    }

    @Override
    public void openSettings(AuthenticatorOpenSettingsRequest request, AuthenticatorOperationEnvironment env) {
        start(CommandTag.TAG_UAFV1_OPEN_SETTINGS_CMD, request, env);
        try {
            // Open settings finishes synchronously: once doOpenSettings returns, success is
            // answered with status OK.
            doOpenSettings(request);
            onResponseSuccess(AuthenticatorOpenSettingsResponse.newInstance(StatusCode.UAF_CMD_STATUS_OK));
        } catch (Exception e) {
            onResponseError(e);
        }
    }

    /**
     * The key IDs registered for the access token that the ASM's token and the app ID make.
     */
    @Override
    public List<byte[]> getKeyIds(Context context, short authenticatorIndex, byte[] khAccessToken, String appId) {
        // Unlike the commands, this leaves the shared command fields alone and only reads the
        // storage.
        List<byte[]> keyIds = new ArrayList<>();
        byte[] token = buildInternalAccessToken(khAccessToken, appId);
        try {
            for (KeyRecord record : getStorage(context).recordsForKhAccessToken(token)) {
                // Records marked deleted are skipped. Each key ID is cloned because its record is
                // wiped right after.
                if (!record.isDeleted()) {
                    keyIds.add(record.getKeyId().clone());
                }
                record.wipe();
            }
        } finally {
            // The derived token is wiped even when the storage throws.
            ByteArrayUtils.wipe(token);
        }
        return keyIds;
    }

    private void start(CommandTag cmd, AuthenticatorRequest request, AuthenticatorOperationEnvironment env) {
        if (env == null) {
            throw new IllegalArgumentException("operation environment is null");
        }
        setAuthenticatorOperationEnvironment(env);
        mCmd = cmd;
        mRequest = request;
        // The per-command values are cleared so this command never uses, or deletes, a handle left
        // by an earlier one.
        mAppId = null;
        mRegistrationKeyHandle = null;
        mSignKeyHandle = null;
    }

    /**
     * Registration: the user is enrolled on the way when the authenticator needs it
     * (optionalEnrollAndVerify), then performEnrollVerifyUserFlow makes and registers the key.
     */
    public void doRegister(final AuthenticatorRegisterRequest request) {
        // mAppId is assigned inside the check, so later steps such as createOperationInfo read
        // this request's app ID.
        assertAppId(mAppId = request.getAppID());
        // Only surrogate basic attestation is accepted; any other type fails before the user is
        // asked for anything.
        if (request.getAttestationType() != com.welrotec.fido.uaf.internal.constant.FidoRegistry.TAG_ATTESTATION_BASIC_SURROGATE) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED,
                    "attestation type not supported");
        }
        // The derived token is captured by the callbacks below, which use it to make and store the
        // key.
        final byte[] khAccessToken = buildInternalAccessToken(request.getKhAccessToken(), mAppId);
        final AuthenticatorUserVerifier userVerifier = getUserVerifier();
        // Errors reported through this callback arrive outside register()'s try, so each path
        // calls onResponseError itself.
        optionalEnrollAndVerify(userVerifier, request, khAccessToken, new OnOptionalEnrollAndVerifyCallback() {
            @Override
            public void onSuccess() {
                try {
                    performEnrollVerifyUserFlow(userVerifier, request, khAccessToken);
                } catch (Exception e) {
                    onResponseError(e);
                }
            }

            @Override
            public void onError(Exception e) {
                onResponseError(e);
            }
        });
    }

    /**
     * Enrols the user when the authenticator does that itself during registration; by default the
     * registration goes on at once.
     */
    public void optionalEnrollAndVerify(AuthenticatorUserVerifier userVerifier, AuthenticatorRegisterRequest request,
                                        byte[] khAccessToken, OnOptionalEnrollAndVerifyCallback callback) {
        // The default ignores the callback and calls the flow directly, so its exceptions reach
        // register()'s catch. An override that enrols asynchronously must report through the
        // callback instead.
        performEnrollVerifyUserFlow(userVerifier, request, khAccessToken);
    }

    /**
     * Makes the new key pair, verifies the user with it, then builds the registration assertion,
     * stores the key record and answers.
     */
    protected void performEnrollVerifyUserFlow(final AuthenticatorUserVerifier userVerifier,
                                               final AuthenticatorRegisterRequest request, final byte[] khAccessToken) {
        // Enrolment is checked before the key pair is made, so an unenrolled user causes no key
        // store key to be created.
        assertUserEnrolled();
        // From here on mRegistrationKeyHandle is set, so a failure answered through
        // onResponseError also deletes the new key.
        generateKeyPair(userVerifier, khAccessToken, mRandom);
        verifyUser(userVerifier, mRegistrationKeyHandle, createOperationInfo(), new AuthenticatorUserVerifier.Callback() {
            @Override
            public void onSuccess() {
                KeyRecord keyRecord = null;
                try {
                    RegisterResponseHelper responseHelper = RegisterResponseHelper.newInstance(getAaid(),
                            getAuthenticatorVersion());
                    responseHelper.setCompleteAssertionStrategy(new RegSurrogateBasicCompleteAssertionStrategy());
                    AbstractResponseHelper.SignCallback signer = getSigner(mRegistrationKeyHandle);
                    keyRecord = newKeyRecord(khAccessToken, mRegistrationKeyHandle, request.getUsername());
                    // The counter is raised before the response is built and the record saved, so
                    // a later failure leaves it raised with no stored record.
                    int count = updateRegistrationCount();
                    AuthenticatorResponse response = createResponse(responseHelper, request, mRegistrationKeyHandle,
                            khAccessToken, count, signer);
                    // The record is saved only after the response has been built, so a failed
                    // build stores nothing.
                    getStorage(mEnv.getAndroidContext()).save(keyRecord.getKeyId(), keyRecord);
                    onResponseSuccess(response);
                } catch (Exception e) {
                    onResponseError(e);
                } finally {
                    if (keyRecord != null) {
                        // The record's in-memory copy is wiped whether or not saving succeeded.
                        keyRecord.wipe();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                onResponseError(e);
            }
        });
    }

    /**
     * Authentication and transaction confirmation: finds the key, verifies the user, shows the
     * transaction content when there is some, then signs.
     */
    public void doSign(final AuthenticatorSignRequest request) {
        assertAppId(mAppId = request.getAppId());
        byte[] khAccessToken = buildInternalAccessToken(request.getKhAccessToken(), mAppId);
        // Enrolment is checked after the token is derived, so a missing access token is reported
        // first.
        assertUserEnrolled();
        final AuthenticatorUserVerifier userVerifier = getUserVerifier();
        final SignResponseHelper helper = SignResponseHelper.newInstance(getStorage(mEnv.getAndroidContext()),
                userVerifier, mRandom, getAaid(), getAuthenticatorVersion());
        // Key records that the helper reports for removal also lose their key store keys.
        helper.setOnRemoveKeysListener(new SignResponseHelper.OnRemoveKeysListener() {
            @Override
            public void removeKeys(AuthenticatorUserVerifier verifier, List<KeyRecord> keyRecords) {
                removeKeyStoreKeys(verifier, keyRecords);
            }
        });
        // A null result means findSignKeyToUse has already answered with the list of user names,
        // so the command ends here.
        final KeyRecord keyToUse = findSignKeyToUse(request, helper, khAccessToken);
        if (keyToUse == null) {
            return;
        }
        // The handle is kept in mSignKeyHandle for doSignResponse's signer.
        mSignKeyHandle = KeyHandle.newInstanceWithExistingKey(userVerifier, keyToUse);
        verifyUser(userVerifier, mSignKeyHandle, createOperationInfo(), new AuthenticatorUserVerifier.Callback() {
            @Override
            public void onSuccess() {
                // The timer starts once the user is verified. Every later answer on this path is
                // sent only when timer.cancel() returns true, which keeps it from following the
                // timeout's error.
                final IntervalTimer timer = newTimerTask();
                timer.setOnTimerEventListener(new IntervalTimer.OnTimerEventListener() {
                    @Override
                    public void onTimeUp() {
                        onResponseError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE,
                                "transaction not confirmed in time"));
                    }
                });
                timer.schedule(INTERVAL_VERIFIED_STATE);
                try {
                    final Map<String, byte[]> content = getSignContent(request);
                    // With no transaction content, the signature is made at once and there is no
                    // confirmation step.
                    if (content.isEmpty()) {
                        if (timer.cancel()) {
                            doSignResponse(helper, keyToUse);
                        }
                        return;
                    }
                    confirmTransaction(content, new FidoUiCallback.ConfirmationCallback() {
                        @Override
                        public void onConfirmed(boolean isConfirmed) {
                            // The map entries are dropped once the user has answered, but the byte
                            // arrays themselves are not overwritten.
                            content.clear();
                            if (!timer.cancel()) {
                                return;
                            }
                            if (isConfirmed) {
                                doSignResponse(helper, keyToUse);
                            } else {
                                // A refusal is reported as USER_CANCELLED, with USER_REJECTED as
                                // the detail.
                                onResponseError(new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_CANCELLED,
                                        com.welrotec.fido.uaf.WelrotecErrorCode.USER_REJECTED));
                            }
                        }

                        @Override
                        public void onError(com.welrotec.fido.uaf.FidoException e) {
                            if (timer.cancel()) {
                                onResponseError(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    // This covers the exception confirmTransaction throws when there is no user
                    // interface, and any failure while building the content.
                    if (timer.cancel()) {
                        onResponseError(e);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                onResponseError(e);
            }
        });
    }

    /**
     * Deregistration: drops the key record of the request's key ID (all records of the access
     * token when the key ID is empty) and deletes their key store keys.
     */
    public void doDeregister(AuthenticatorDeregisterRequest request) {
        assertAppId(mAppId = request.getAppId());
        byte[] khAccessToken = buildInternalAccessToken(request.getKhAccessToken(), mAppId);
        try {
            AuthenticatorTlvStorage storage = getStorage(mEnv.getAndroidContext());
            // A null or empty key ID selects every record of the access token.
            byte[] keyId = request.getKeyId();
            List<KeyRecord> removed = new ArrayList<>();
            for (KeyRecord record : storage.recordsForKhAccessToken(khAccessToken)) {
                if (keyId == null || keyId.length == 0 || record.isSameKeyId(keyId)) {
                    removed.add(record);
                }
            }
            // A key ID that is given but matches no record is refused before anything is removed.
            if (keyId != null && keyId.length > 0 && removed.isEmpty()) {
                throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, "unknown key ID");
            }
            // Records leave the storage first and their key store keys go after;
            // removeKeyStoreKeys ignores failures in that second step.
            for (KeyRecord record : removed) {
                storage.remove(record.getKeyId());
            }
            removeKeyStoreKeys(getUserVerifier(), removed);
            KeyRecord.wipe(removed);
        } finally {
            ByteArrayUtils.wipe(khAccessToken);
        }
        // Reached only when nothing threw; deregistration answers with no response object.
        onResponseSuccess(null);
    }

    // ---- steps the commands share

    protected void assertAppId(String appId) {
        // Null and empty app IDs are both refused as invalid parameters.
        if (appId == null || appId.isEmpty()) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_PARAMS_INVALID, "app ID is missing");
        }
    }

    protected void assertUserEnrolled() {
        if (!isEnrolled()) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED, "user not enrolled");
        }
    }

    /**
     * The access token the authenticator keeps: the ASM's token bound to the app ID (SHA-256 of
     * both), so that no other app's request reaches the key.
     */
    protected byte[] buildInternalAccessToken(byte[] khAccessToken, String appId) {
        // A null token is refused. A null app ID is passed on to the hash as null, which can
        // happen only from getKeyIds, since the commands check the app ID first.
        if (khAccessToken == null) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_PARAMS_INVALID, "access token is missing");
        }
        // Register, sign, deregister and getKeyIds all derive the token this way, so a record is
        // found again only with the same app ID and access token.
        return HashUtils.hash(SignResponseHelper.HASH_ALGORITHM,
                appId == null ? null : appId.getBytes(StandardCharsets.UTF_8), khAccessToken);
    }

    protected void generateKeyPair(AuthenticatorUserVerifier userVerifier, byte[] khAccessToken, SecureRandom random) {
        // The new handle is kept in the field rather than returned; onResponseError relies on that
        // field to delete it.
        mRegistrationKeyHandle = KeyPairHandle.ofNewKeyPair(userVerifier, khAccessToken, random);
    }

    protected void verifyUser(AuthenticatorUserVerifier userVerifier, KeyHandle keyHandle, FidoOperationInfo info,
                              AuthenticatorUserVerifier.Callback callback) {
        // The verifier is given the key's key store alias.
        userVerifier.verify(keyHandle.getAlias(), info, callback);
    }

    protected KeyRecord newKeyRecord(byte[] khAccessToken, KeyHandle keyHandle, String username) {
        // The record gets its own copy of the token, so the record and the caller never share the
        // array.
        return KeyRecord.newInstance(keyHandle.getKeyId(), khAccessToken.clone(), keyHandle.getAlias(), username);
    }

    /**
     * Raises the authenticator's registration counter and returns the new value.
     */
    protected int updateRegistrationCount() {
        // The counter has its own named storage and cipher, separate from the key records.
        TlvStorage storage = SQLiteTlvStorage.newInstance(getFidoStorage(mEnv.getAndroidContext()),
                getRegistrationCounterStorageName(), getNonAspCipher());
        RegistrationCount count = new RegistrationCount();
        boolean stored = false;
        // On the first registration no counter is stored yet, so the new RegistrationCount is
        // incremented and saved instead of a loaded one.
        for (byte[] key : storage.keys()) {
            if (java.util.Arrays.equals(key, REGISTRATION_COUNT_KEY)) {
                stored = true;
            }
        }
        if (stored) {
            storage.load(REGISTRATION_COUNT_KEY, count);
        }
        count.increment();
        storage.save(REGISTRATION_COUNT_KEY, count);
        // The value is read before the object is wiped.
        int value = count.count();
        count.wipe();
        return value;
    }

    protected AuthenticatorResponse createResponse(RegisterResponseHelper responseHelper,
                                                   AuthenticatorRegisterRequest request, KeyPairHandle keyPair,
                                                   byte[] khAccessToken, int registrationCount,
                                                   AbstractResponseHelper.SignCallback signer) {
        // This default does not use khAccessToken; the key pair's public key goes into the
        // assertion.
        return responseHelper.createResponse(request, keyPair, keyPair.getPublicKey(), registrationCount, signer);
    }

    /**
     * The key record the sign command uses, or null when it has already answered: with the user
     * names and key handles to choose from when a first-factor request matches several keys.
     */
    protected KeyRecord findSignKeyToUse(AuthenticatorSignRequest request, SignResponseHelper helper,
                                         byte[] khAccessToken) {
        // When the request matches several records, the command answers with their user names and
        // key handles and does not sign. With exactly one, that record is used.
        List<KeyRecord> records = helper.findKeyRecords(request, khAccessToken);
        if (records.size() > 1) {
            onResponseSuccess(helper.usernameKeyHandlesResponse(records));
            KeyRecord.wipe(records);
            return null;
        }
        return records.get(0);
    }

    protected void doSignResponse(SignResponseHelper helper, KeyRecord keyRecord) {
        // Signing errors are answered here because this runs inside verifier and UI callbacks,
        // outside sign()'s try.
        try {
            onResponseSuccess(helper.createResponse((AuthenticatorSignRequest) mRequest, keyRecord,
                    getSigner(mSignKeyHandle)));
        } catch (Exception e) {
            onResponseError(e);
        }
    }

    protected void removeKeyStoreKeys(AuthenticatorUserVerifier userVerifier, List<KeyRecord> keyRecords) {
        for (KeyRecord record : keyRecords) {
            String alias = record.getAlias();
            // Records without an alias are skipped, and so is everything when the verifier is
            // null. Deletion goes through the verifier that holds the keys.
            if (alias != null && userVerifier != null) {
                try {
                    userVerifier.deleteKey(alias);
                } catch (RuntimeException e) {
                    // the record is gone; a key store key that will not go is left behind
                }
            }
        }
    }

    /**
     * Each sign command gets a new timer.
     */
    protected IntervalTimer newTimerTask() {
        return new IntervalTimer();
    }

    /**
     * The transaction content to show the user, by content type; empty when there is none.
     */
    protected Map<String, byte[]> getSignContent(AuthenticatorSignRequest request) {
        // Only the request's transaction content is offered, under the plain text type. The clone
        // keeps the request's own array out of the map.
        Map<String, byte[]> content = new HashMap<>();
        byte[] transaction = request.getTransactionContent();
        if (transaction != null && transaction.length > 0) {
            content.put(FidoUiCallback.TRANSACTION_TYPE_PLAIN_TEXT, transaction.clone());
        }
        return content;
    }

    protected void confirmTransaction(Map<String, byte[]> content, FidoUiCallback.ConfirmationCallback callback) {
        FidoUiCallback ui = mEnv.getUiCallback();
        // A missing user interface is thrown rather than answered; doSign's catch around this call
        // turns it into the error answer.
        if (ui == null) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT,
                    "no user interface to show the transaction");
        }
        ui.showTransactionConfirmation(createOperationInfo(), content, callback);
    }

    protected FidoOperationInfo createOperationInfo() {
        FidoOperationType type;
        // Sign and open settings both map to AUTHENTICATION, as does any other command that is
        // neither register nor deregister.
        if (mCmd == CommandTag.TAG_UAFV1_REGISTER_CMD) {
            type = FidoOperationType.REGISTRATION;
        } else if (mCmd == CommandTag.TAG_UAFV1_DEREGISTER_CMD) {
            type = FidoOperationType.DEREGISTRATION;
        } else {
            type = FidoOperationType.AUTHENTICATION;
        }
        // The package name is null when there is no environment or no context.
        String packageName = mEnv != null && mEnv.getAndroidContext() != null
                ? mEnv.getAndroidContext().getPackageName() : null;
        return new FidoOperationInfo(type, mAppId, getAaid(), packageName);
    }

    // ---- storages

    protected FidoStorage getFidoStorage(Context context) {
        // Made once per instance and reused by both the key record storage and the counter
        // storage.
        if (mStorage == null) {
            mStorage = FidoStorageSQLiteImpl.newInstance(context);
        }
        return mStorage;
    }

    protected AuthenticatorTlvStorage getStorage(Context context) {
        // Each call makes a new storage view over the shared database, named by the subclass and
        // encrypted with the key record cipher.
        return AuthenticatorSQLiteTlvStorage.newInstance(getFidoStorage(context), getStorageName(), getAspCipher());
    }

    /** The cipher of the key records: AES-GCM under a key of the Android key store. */
    protected Cipher getAspCipher() {
        if (mAspCipher == null) {
            // The cipher is built from the storage name and kept for the life of this instance.
            mAspCipher = new AesGcmKeyStoreCipher(getStorageName());
        }
        return mAspCipher;
    }

    /** The cipher of the registration counter; the key records' one unless another is set. */
    protected Cipher getNonAspCipher() {
        return mNonAspCipher != null ? mNonAspCipher : getAspCipher();
    }

    // ---- answers

    public void onResponseSuccess(AuthenticatorResponse response) {
        // response may be null, as after deregistration. The request passed back is the one
        // start() recorded.
        AuthenticatorResponseCallback callback = mEnv.getCompletionCallback();
        callback.onSuccess(this, mRequest, response);
    }

    public void onResponseError(Exception e) {
        // A failed registration tries to delete the key pair it made. A failure of that deletion
        // is ignored, so the error answer still goes out.
        if (mCmd == CommandTag.TAG_UAFV1_REGISTER_CMD && mRegistrationKeyHandle != null) {
            try {
                mRegistrationKeyHandle.deleteKey();
            } catch (java.security.KeyStoreException | RuntimeException ignored) {
                // a key that will not go is left to the key store
            }
        }
        AuthenticatorResponseCallback callback = mEnv.getCompletionCallback();
        // The exception is converted for the current command before it reaches the completion
        // callback.
        callback.onError(this, mRequest, AuthenticatorExceptionHandler.convertException(mCmd, e));
    }
}
