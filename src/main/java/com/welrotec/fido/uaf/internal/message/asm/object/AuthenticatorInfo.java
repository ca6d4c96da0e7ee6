/*
 * Describes one authenticator for a GetInfo response and writes it as a JSON object. An instance
 * starts from newInstance with only its index; the caller then fills the other fields through the
 * setters before calling toJson. Until a setter runs, a field keeps its Java default (0, false or
 * null). toJson decides per field whether an unset value is written as is, written as an empty
 * array, or left out, so unset fields do not all look alike to a reader.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.message.metastatement.DisplayPNGCharacteristicsDescriptor;

/**
 * One authenticator of an ASM GetInfo response (FIDO UAF ASM API, AuthenticatorInfo).
 */
public class AuthenticatorInfo implements FidoMessage {

    /**
     * The only field fixed at construction; every other field is mutable and set after the
     * instance exists.
     */
    private final short mAuthenticatorIndex;
    private Version[] mAsmVersions;
    private boolean mIsUserEnrolled;
    private boolean mHasSettings;
    private String mAaid;
    private String mAssertionScheme;
    private short mAuthenticationAlgorithm;
    private short[] mAttestationTypes;
    private long mUserVerification;
    private short mKeyProtection;
    private short mMatcherProtection;
    private long mAttachmentHint;
    private boolean mIsSecondFactorOnly;
    private boolean mIsRoamingAuthenticator;
    private String[] mSupportedExtensionIDs;
    private short mTcDisplay;
    private String mTcDisplayContentType;
    private DisplayPNGCharacteristicsDescriptor[] mTcDisplayPNGCharacteristics;
    private String mTitle;
    private String mDescription;
    private String mIcon;

    /**
     * Private so that instances come from newInstance, which takes only the index.
     */
    private AuthenticatorInfo(short authenticatorIndex) {
        mAuthenticatorIndex = authenticatorIndex;
    }

    public static AuthenticatorInfo newInstance(short authenticatorIndex) {
        return new AuthenticatorInfo(authenticatorIndex);
    }

    public short authenticatorIndex() { return mAuthenticatorIndex; }
    public Version[] asmVersions() { return mAsmVersions; }
    public boolean isUserEnrolled() { return mIsUserEnrolled; }
    public String aaid() { return mAaid; }
    public String assertionScheme() { return mAssertionScheme; }
    public short authenticationAlgorithm() { return mAuthenticationAlgorithm; }
    public short[] attestationTypes() { return mAttestationTypes; }
    public long userVerification() { return mUserVerification; }
    public short keyProtection() { return mKeyProtection; }
    public short matcherProtection() { return mMatcherProtection; }
    public long attachmentHint() { return mAttachmentHint; }
    public boolean isSecondFactorOnly() { return mIsSecondFactorOnly; }
    public String[] supportedExtensionIDs() { return mSupportedExtensionIDs; }
    public short tcDisplay() { return mTcDisplay; }
    public String tcDisplayContentType() { return mTcDisplayContentType; }
    public DisplayPNGCharacteristicsDescriptor[] tcDisplayPNGCharacteristics() { return mTcDisplayPNGCharacteristics; }
    public String title() { return mTitle; }
    public String description() { return mDescription; }
    public String icon() { return mIcon; }

    /**
     * Each setter stores the given reference or value as is; arrays are not copied.
     */
    public void setAsmVersions(Version[] asmVersions) { mAsmVersions = asmVersions; }
    public void setIsUserEnrolled(boolean isUserEnrolled) { mIsUserEnrolled = isUserEnrolled; }
    public void setHasSettings(boolean hasSettings) { mHasSettings = hasSettings; }
    public void setAaid(String aaid) { mAaid = aaid; }
    public void setAssertionScheme(String assertionScheme) { mAssertionScheme = assertionScheme; }
    public void setAuthenticationAlgorithm(short authenticationAlgorithm) { mAuthenticationAlgorithm = authenticationAlgorithm; }
    public void setAttestationTypes(short[] attestationTypes) { mAttestationTypes = attestationTypes; }
    public void setUserVerification(long userVerification) { mUserVerification = userVerification; }
    public void setKeyProtection(short keyProtection) { mKeyProtection = keyProtection; }
    public void setMatcherProtection(short matcherProtection) { mMatcherProtection = matcherProtection; }
    public void setAttachmentHint(long attachmentHint) { mAttachmentHint = attachmentHint; }
    public void setIsSecondFactorOnly(boolean isSecondFactorOnly) { mIsSecondFactorOnly = isSecondFactorOnly; }
    public void setIsRoamingAuthenticator(boolean isRoamingAuthenticator) { mIsRoamingAuthenticator = isRoamingAuthenticator; }
    public void setTcDisplay(short tcDisplay) { mTcDisplay = tcDisplay; }
    public void setTcDisplayContentType(String tcDisplayContentType) { mTcDisplayContentType = tcDisplayContentType; }
    public void setTitle(String title) { mTitle = title; }
    public void setDescription(String description) { mDescription = description; }
    public void setIcon(String icon) { mIcon = icon; }

    @Override
    public FidoJson toJson() {
        FidoJsonObject json = FidoJsonObject.newInstance();
        // Short fields are cast to int when written, so the JSON holds them as plain integers.
        json.put("authenticatorIndex", (int) mAuthenticatorIndex);
        // asmVersions is the only array that is left out entirely when null.
        if (mAsmVersions != null) {
            json.put("asmVersions", Version.toJson(mAsmVersions));
        }
        // Booleans are written even when unset, so an untouched instance reports false for them.
        json.put("isUserEnrolled", mIsUserEnrolled);
        json.put("hasSettings", mHasSettings);
        json.put("aaid", mAaid);
        json.put("assertionScheme", mAssertionScheme);
        json.put("authenticationAlgorithm", (int) mAuthenticationAlgorithm);
        // attestationTypes is always written; a null array becomes "attestationTypes": [], never a
        // missing key.
        FidoJsonArray attestationTypes = FidoJsonArray.newInstance();
        if (mAttestationTypes != null) {
            for (short type : mAttestationTypes) {
                attestationTypes.add((int) type);
            }
        }
        json.put("attestationTypes", attestationTypes);
        // The long fields are put without a cast.
        json.put("userVerification", mUserVerification);
        json.put("keyProtection", (int) mKeyProtection);
        json.put("matcherProtection", (int) mMatcherProtection);
        json.put("attachmentHint", mAttachmentHint);
        json.put("isSecondFactorOnly", mIsSecondFactorOnly);
        json.put("isRoamingAuthenticator", mIsRoamingAuthenticator);
        // Like attestationTypes, the extension ids are always present in the JSON, empty when the
        // array is null.
        FidoJsonArray extensionIds = FidoJsonArray.newInstance();
        if (mSupportedExtensionIDs != null) {
            for (String id : mSupportedExtensionIDs) {
                extensionIds.add(id);
            }
        }
        json.put("supportedExtensionIDs", extensionIds);
        // A zero tcDisplay drops all three tcDisplay keys: with tcDisplay 0 a set content type and
        // descriptor array are not written either. With a nonzero value the content type is
        // written and the descriptors only if their array is set.
        if (mTcDisplay != 0) {
            json.put("tcDisplay", (int) mTcDisplay);
            json.put("tcDisplayContentType", mTcDisplayContentType);
            if (mTcDisplayPNGCharacteristics != null) {
                FidoJsonArray descriptors = FidoJsonArray.newInstance();
                for (DisplayPNGCharacteristicsDescriptor descriptor : mTcDisplayPNGCharacteristics) {
                    descriptors.add(descriptor.toJson());
                }
                json.put("tcDisplayPNGCharacteristics", descriptors);
            }
        }
        // The text fields are put whether or not they were set, so with no setter call they are
        // passed to put as null.
        json.put("title", mTitle);
        json.put("description", mDescription);
        json.put("icon", mIcon);
        return json;
    }
}
