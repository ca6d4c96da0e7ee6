/*
 * Builds an authenticator register command and turns it into one TLV byte array. The factory
 * checks and copies the challenge hash and access token. The setters check and store the app id
 * and username, and store the attestation type without a check. toTlvBinary writes the set fields
 * and any extensions, in a fixed order, under the register command tag. Each getter and setter
 * first calls assertNotWiped. wipe clears the fields and extensions, then marks the request as
 * wiped.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.util.Arrays;

/**
 * This class represents authenticatorRegister request.
 */


public class AuthenticatorRegisterRequest extends AuthenticatorRequest {

  private String mAppID;
  private byte[] mFinalChallengeHash;
  private String mUsername;
  private byte[] mKhAccessToken;
  private short mAttestationType;
  private byte[] mUserVerifyToken;

  /**
   * Both arrays pass their validator before they are copied. If the caller later changes or wipes
   * its own arrays, the stored values stay the same.
   */
  private AuthenticatorRegisterRequest(int authenticatorIndex, byte[] finalChallengeHash,
      byte[] khAccessToken) {

    super(CommandTag.TAG_UAFV1_REGISTER_CMD, authenticatorIndex);
    AuthenticatorDataValidator.assertFinalChallengeHash(finalChallengeHash);
    AuthenticatorDataValidator.assertKhAccessToken(khAccessToken);
    mFinalChallengeHash = Arrays.copyOf(finalChallengeHash, finalChallengeHash.length);
    mKhAccessToken = Arrays.copyOf(khAccessToken, khAccessToken.length);
  }

  /**
   * Factory method to create a new instance.
   *
   * @param authenticatorIndex authenticator index {@link AuthenticatorRequest#getAuthenticatorIndex()}
   * @param finalChallengeHash the final challenge hash
   * @param khAccessToken kh access token
   * @return authenticator register request
   */
  public static AuthenticatorRegisterRequest newInstance(int authenticatorIndex, byte[] finalChallengeHash,
      byte[] khAccessToken) {
    return new AuthenticatorRegisterRequest(authenticatorIndex, finalChallengeHash, khAccessToken);
  }

  /**
   * @return the app id.
   */
  public String getAppID() {
    assertNotWiped();
    return mAppID;
  }

  /**
   * @return the attestation type.
   */
  public short getAttestationType() {
    assertNotWiped();
    return mAttestationType;
  }

  /**
   * @return the final challenge hash.
   */
  public byte[] getFinalChallengeHash() {
    assertNotWiped();
    // Callers get a clone, so changes they make cannot reach the stored hash that wipe later
    // clears.
    return mFinalChallengeHash.clone();
  }

  /**
   * @return the kh access token.
   */
  public byte[] getKhAccessToken() {
    assertNotWiped();
    return mKhAccessToken.clone();
  }

  /**
   * @return the username.
   */
  public String getUsername() {
    assertNotWiped();
    return mUsername;
  }

  /**
   * the app id.
   */
  public void setAppID(String appID) {
    assertNotWiped();
    // The value returned by the validator is stored, not the raw argument.
    mAppID = AuthenticatorDataValidator.assertAppId(appID, true);
  }

  /**
   * the attestation type.
   * @param attestationType the enum value assigned to preferable attestation type
   */
  public void setAttestationType(short attestationType) {
    assertNotWiped();
    // Any short is accepted. Until this setter is called the value stays 0.
    mAttestationType = attestationType;
  }

  /**
   * the username.
   */
  public void setUsername(String username) {
    assertNotWiped();
    mUsername = AuthenticatorDataValidator.assertUsername(username, true);
  }

  @Override
  public byte[] toTlvBinary() {
    // The outer TLV uses the same command tag that the constructor passes to super.
    Tlv tlv = Tlv.newTlv(CommandTag.TAG_UAFV1_REGISTER_CMD.value);
    // The cast keeps only the low 8 bits of the index, so an index of 300 (0x12C) is written as 44
    // (0x2C).
    byte[] authenticatorIndex = new byte[] {(byte) getAuthenticatorIndex()};
    tlv.appendBytes(Tlv.encode((short) 10253, authenticatorIndex), true);
    // The app id element is left out when setAppID was never called.
    if (mAppID != null) {
      byte[] bytes = mAppID.getBytes(AuthenticatorConstants.UTF8_CHARSET);
      tlv.appendBytes(Tlv.encode((short) 10244, bytes, true), true);
    }
    // The elements go in this order: index, optional app id, challenge hash, username, attestation
    // type, access token, optional verify token, extensions.
    tlv.appendBytes(Tlv.encode((short) 11786, mFinalChallengeHash, false), true);
    // setUsername must be called before serializing, because the username is read here with no
    // null check.
    byte[] usernameBytes = mUsername.getBytes(AuthenticatorConstants.UTF8_CHARSET);
    tlv.appendBytes(Tlv.encode((short) 10246, usernameBytes, true), true);
    tlv.appendBytes(Tlv.encodeWithShort((short) 10247, mAttestationType), true);
    tlv.appendBytes(Tlv.encode((short) 10245, mKhAccessToken, false), true);
    if (mUserVerifyToken != null) {
      tlv.appendBytes(Tlv.encode((short) 10243, mUserVerifyToken, false), true);
    }
    // Each extension adds its own TLV, in array order.
    AuthenticatorExtension[] extensions = mExtensions;
    if (extensions != null) {
      int numExt = extensions.length;
      for (int i = 0; i < numExt; i++) {
        tlv.appendTlv(extensions[i].toTlv());
      }
    }
    // The encoded bytes are read before the builder is wiped.
    byte[] result = tlv.get();
    tlv.wipe();
    return result;
  }

  @Override
  public void wipe() {
    mAppID = null;
    // Each array field is replaced with the result of ByteArrayUtils.wipe.
    mFinalChallengeHash = ByteArrayUtils.wipe(mFinalChallengeHash);
    mUsername = null;
    mKhAccessToken = ByteArrayUtils.wipe(mKhAccessToken);
    mAttestationType = (short) 0;
    mUserVerifyToken = ByteArrayUtils.wipe(mUserVerifyToken);

    AuthenticatorExtension[] extensions = mExtensions;
    if (extensions != null) {
      int size = extensions.length;
      for (int i = 0; i < size; i++) {
        extensions[i].wipe();
      }
      // With the array set to null, a later toTlvBinary or wipe skips the extension loop.
      mExtensions = null;
    }
    // The request is marked wiped only after every field has been cleared.
    setWiped();
  }
}
