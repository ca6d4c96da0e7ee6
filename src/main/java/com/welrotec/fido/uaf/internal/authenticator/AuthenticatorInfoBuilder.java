/*
 * Collects an AAID, a user verification method, a key protection value and an enrolment flag
 * through chained setters, then build() turns them into a getInfo Info whose other fields are
 * fixed constants. Only aaid must be set before build(); the verification method defaults to NONE,
 * key protection to 0 and the enrolment flag to false. Each build() call makes new MetaData and
 * Info objects, so one builder can yield several entries.
 */
package com.welrotec.fido.uaf.internal.authenticator;

import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.constant.FidoRegistry;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;

import java.nio.charset.StandardCharsets;

/**
 * Builds the getInfo entry of a built-in token authenticator: a first-factor, bound authenticator
 * that keeps its keys itself, signs with ECDSA over P-256 (DER) and only makes surrogate basic
 * attestations. The user-enrolled flag follows enrolled().
 */
public class AuthenticatorInfoBuilder {

    private static final short ALG_SIGN_SECP256R1_ECDSA_SHA256_DER = 2;
    private static final short MATCHER_PROTECTION_SOFTWARE = 1;
    private static final short TRANSACTION_CONFIRMATION_DISPLAY_ANY = 1;
    private static final String TC_DISPLAY_CONTENT_TYPE = "text/plain";

    private String mAaid;
    private FidoAuthenticatorInfo.VerifyMethod mVerifyMethod = FidoAuthenticatorInfo.VerifyMethod.NONE;
    private short mKeyProtection;
    private boolean mEnrolled;

    public AuthenticatorInfoBuilder aaid(String aaid) {
        mAaid = aaid;
        return this;
    }

    public AuthenticatorInfoBuilder verifyMethod(FidoAuthenticatorInfo.VerifyMethod verifyMethod) {
        mVerifyMethod = verifyMethod;
        return this;
    }

    public AuthenticatorInfoBuilder keyProtection(int keyProtection) {
        // Narrowed to short, so only the low 16 bits are kept: 0x10002 is stored as 2.
        mKeyProtection = (short) keyProtection;
        return this;
    }

    public AuthenticatorInfoBuilder enrolled(boolean enrolled) {
        mEnrolled = enrolled;
        return this;
    }

    public AuthenticatorGetInfoResponse.Info build() {
        // An unset AAID is the one case build() refuses, and it throws before any object is made.
        if (mAaid == null) {
            throw new IllegalStateException("aaid");
        }
        AuthenticatorGetInfoResponse.MetaData metaData = new AuthenticatorGetInfoResponse.MetaData();
        // The authenticator type is a bit set: these two bits are always present, and the
        // user-enrolled bit is added only after enrolled(true).
        short type = Authenticator.Type.STORE_KEY_HANDLES | Authenticator.Type.ENROLLMENT_VERIFICATION_UI;
        if (mEnrolled) {
            type |= Authenticator.Type.USER_ENROLLED;
        }
        metaData.authenticatorType = type;
        metaData.maxKeyHandles = 1;
        metaData.userVerification = mVerifyMethod.toInteger();
        metaData.keyProtection = mKeyProtection;
        metaData.matcherProtection = MATCHER_PROTECTION_SOFTWARE;
        metaData.transactionConfirmationDisplay = TRANSACTION_CONFIRMATION_DISPLAY_ANY;
        metaData.authenticationAlg = ALG_SIGN_SECP256R1_ECDSA_SHA256_DER;

        AuthenticatorGetInfoResponse.Info info = new AuthenticatorGetInfoResponse.Info();
        // Encoded as US-ASCII; Java's getBytes replaces each character outside ASCII with '?'.
        info.aaid = mAaid.getBytes(StandardCharsets.US_ASCII);
        info.metaData = metaData;
        info.attestationType = new short[] {FidoRegistry.TAG_ATTESTATION_BASIC_SURROGATE};
        info.tcDisplayContentType = TC_DISPLAY_CONTENT_TYPE;
        info.assertionScheme = FidoRegistry.ASSERTION_SCHEME_UAFV1TLV.getBytes(StandardCharsets.US_ASCII);
        return info;
    }
}
