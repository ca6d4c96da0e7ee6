package com.welrotec.fido.uaf.internal.authenticator.token;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignResponse;
import com.welrotec.fido.uaf.internal.authenticator.storage.AuthenticatorTlvStorage;
import com.welrotec.fido.uaf.internal.authenticator.storage.KeyRecord;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.constant.FidoRegistry;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.security.HashUtils;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign command of a token authenticator: picks the key record the request may use, and builds the
 * UAF authentication assertion (TAG_UAFV1_AUTH_ASSERTION) over the signed data with that key's
 * signature, raising the key's sign counter.
 */
public class SignResponseHelper extends AbstractResponseHelper {

    static final String HASH_ALGORITHM = "SHA-256";
    private static final int NONCE_LENGTH = 8;
    private static final short SIGN_ALG_SECP256R1_ECDSA_SHA256_DER = 2;

    /**
     * Told of key records dropped from the storage, so that their key store keys go with them.
     */
    public interface OnRemoveKeysListener {
        void removeKeys(AuthenticatorUserVerifier userVerifier, List<KeyRecord> keyRecords);
    }

    private final AuthenticatorTlvStorage mStorage;
    private final AuthenticatorUserVerifier mUserVerifier;
    private final SecureRandom mRandom;
    private final String mAaid;
    private final short mAuthenticatorVersion;
    private OnRemoveKeysListener mOnRemoveKeysListener;

    private SignResponseHelper(AuthenticatorTlvStorage storage, AuthenticatorUserVerifier userVerifier,
                               SecureRandom random, String aaid, short authenticatorVersion) {
        if (storage == null || aaid == null) {
            throw new IllegalArgumentException("storage and aaid are required");
        }
        mStorage = storage;
        mUserVerifier = userVerifier;
        mRandom = random != null ? random : new SecureRandom();
        mAaid = aaid;
        mAuthenticatorVersion = authenticatorVersion;
    }

    public static SignResponseHelper newInstance(AuthenticatorTlvStorage storage, AuthenticatorUserVerifier userVerifier,
                                                 SecureRandom random, String aaid, short authenticatorVersion) {
        return new SignResponseHelper(storage, userVerifier, random, aaid, authenticatorVersion);
    }

    public void setOnRemoveKeysListener(OnRemoveKeysListener listener) {
        mOnRemoveKeysListener = listener;
    }

    /**
     * The live key records of the access token that the request names (all of them when the
     * request names no key handle). Records marked deleted are removed from the storage on the way,
     * at most MAX_KEY_REMOVAL_PER_OPERATION a call, and reported to the listener.
     *
     * @throws AuthenticatorException ACCESS_DENIED when no record is left
     */
    public List<KeyRecord> findKeyRecords(AuthenticatorSignRequest request, byte[] khAccessToken) {
        List<KeyRecord> records = mStorage.recordsForKhAccessToken(khAccessToken);
        List<KeyRecord> deleted = new ArrayList<>();
        List<KeyRecord> usable = new ArrayList<>();
        List<byte[]> keyHandles = request.getKeyHandles();
        for (KeyRecord record : records) {
            if (record.isDeleted()) {
                if (deleted.size() < AuthenticatorConstants.MAX_KEY_REMOVAL_PER_OPERATION) {
                    deleted.add(record);
                }
                continue;
            }
            if (keyHandles == null || keyHandles.isEmpty() || containsKeyId(keyHandles, record)) {
                usable.add(record);
            }
        }
        if (!deleted.isEmpty()) {
            for (KeyRecord record : deleted) {
                mStorage.remove(record.getKeyId());
            }
            if (mOnRemoveKeysListener != null) {
                mOnRemoveKeysListener.removeKeys(mUserVerifier, deleted);
            }
        }
        if (usable.isEmpty()) {
            throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, "no key for this access token");
        }
        return usable;
    }

    private static boolean containsKeyId(List<byte[]> keyHandles, KeyRecord record) {
        for (byte[] keyHandle : keyHandles) {
            if (record.isSameKeyId(keyHandle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer of a first-factor sign command that matches several keys: the user name and key
     * handle of each, for the user to pick one.
     */
    public AuthenticatorSignResponse usernameKeyHandlesResponse(List<KeyRecord> records) {
        List<AuthenticatorSignResponse.UsernameKeyHandle> list = new ArrayList<>();
        for (KeyRecord record : records) {
            list.add(new AuthenticatorSignResponse.UsernameKeyHandle(record.getUsername(), record.getKeyId().clone()));
        }
        return AuthenticatorSignResponse.newInstanceWithUsernameKeyHandles(list);
    }

    /**
     * The signed data of the assertion, in the order the UAF TLV format gives: AAID, assertion info,
     * authenticator nonce, final challenge hash, transaction content hash, key ID, sign counter.
     */
    public byte[] signedData(AuthenticatorSignRequest request, KeyRecord keyRecord, int signCounter) {
        byte[] transactionContent = request.getTransactionContent();
        byte[] transactionHash;
        byte authenticationMode;
        if (transactionContent != null && transactionContent.length > 0) {
            transactionHash = HashUtils.hash(HASH_ALGORITHM, transactionContent);
            authenticationMode = AuthenticatorConstants.AUTHENTICATE_MODE_CONTENT_VERIFIED;
        } else {
            byte[] givenHash = request.getTransactionContentHash();
            transactionHash = givenHash != null ? givenHash.clone() : new byte[0];
            authenticationMode = AuthenticatorConstants.AUTHENTICATE_MODE_USER_VERIFIED;
        }
        byte[] nonce = new byte[NONCE_LENGTH];
        mRandom.nextBytes(nonce);

        Tlv signedData = Tlv.newTlv(FidoRegistry.TAG_UAFV1_SIGNED_DATA);
        signedData.appendBytes(Tlv.encode(FidoRegistry.TAG_AAID, mAaid.getBytes(StandardCharsets.US_ASCII), true), true);
        Tlv assertionInfo = Tlv.newTlv(FidoRegistry.TAG_ASSERTION_INFO);
        assertionInfo.appendShort(mAuthenticatorVersion);
        assertionInfo.appendByte(authenticationMode);
        assertionInfo.appendShort(SIGN_ALG_SECP256R1_ECDSA_SHA256_DER);
        signedData.appendTlv(assertionInfo);
        assertionInfo.wipe();
        signedData.appendBytes(Tlv.encode(FidoRegistry.TAG_AUTHENTICATOR_NONCE, nonce, true), true);
        signedData.appendBytes(Tlv.encode(FidoRegistry.TAG_FINAL_CHALLENGE_HASH,
                request.getFinalChallengeHash().clone(), true), true);
        signedData.appendBytes(Tlv.encode(FidoRegistry.TAG_TRANSACTION_CONTENT_HASH, transactionHash, true), true);
        signedData.appendBytes(Tlv.encode(FidoRegistry.TAG_KEYID, keyRecord.getKeyId().clone(), true), true);
        Tlv counters = Tlv.newTlv(FidoRegistry.TAG_COUNTERS);
        counters.appendInt(signCounter);
        signedData.appendTlv(counters);
        counters.wipe();
        byte[] bytes = signedData.get();
        signedData.wipe();
        return bytes;
    }

    /**
     * Signs the assertion with signCallback, stores the record's raised sign counter and returns
     * the sign response. A null signature means the signing did not complete: USER_CANCELLED.
     */
    public AuthenticatorSignResponse createResponse(AuthenticatorSignRequest request, KeyRecord keyRecord,
                                                    SignCallback signCallback) {
        int signCounter = keyRecord.getSignCounter() + 1;
        byte[] signedData = signedData(request, keyRecord, signCounter);
        byte[] signature = null;
        try {
            signature = signCallback.sign(signedData);
            if (signature == null) {
                throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_USER_CANCELLED, "not signed");
            }
            Tlv assertion = Tlv.newTlv(FidoRegistry.TAG_UAFV1_AUTH_ASSERTION);
            assertion.appendBytes(signedData.clone(), true);
            assertion.appendBytes(Tlv.encode(FidoRegistry.TAG_SIGNATURE, signature.clone(), true), true);
            byte[] assertionBytes = assertion.get();
            assertion.wipe();
            keyRecord.setSignCounter(signCounter);
            mStorage.save(keyRecord.getKeyId(), keyRecord);
            return AuthenticatorSignResponse.newInstanceWithAssertion(assertionBytes);
        } finally {
            ByteArrayUtils.wipe(signedData);
            ByteArrayUtils.wipe(signature);
        }
    }
}
