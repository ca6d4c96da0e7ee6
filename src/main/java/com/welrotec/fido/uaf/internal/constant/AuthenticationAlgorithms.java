/*
 * Defines short identifiers 1 through 9 for signature algorithms; most variants come as a RAW and
 * a DER entry with consecutive values.
 */
package com.welrotec.fido.uaf.internal.constant;

/**
 * Provides the constants related to Authentication Algorithms
 *
 */
public class AuthenticationAlgorithms
{
  public final static short ALG_SIGN_SECP256R1_ECDSA_SHA256_RAW =  0x0001;
  public final static short ALG_SIGN_SECP256R1_ECDSA_SHA256_DER =  0x0002;

  public final static short ALG_SIGN_RSASSA_PSS_SHA256_RAW     =  0x0003;
  public final static short ALG_SIGN_RSASSA_PSS_SHA256_DER     =  0x0004;

  public final static short ALG_SIGN_SECP256K1_ECDSA_SHA256_RAW =  0x0005;
  public final static short ALG_SIGN_SECP256K1_ECDSA_SHA256_DER =  0x0006;

  /**
   * Unlike its neighbours this entry has no DER partner, so value 7 sits alone between the paired
   * groups.
   */
  public final static short ALG_SIGN_SM2_SM3_RAW =  0x0007;

  public final static short ALG_SIGN_RSA_EMSA_PKCS1_SHA256_RAW =  0x0008;
  public final static short ALG_SIGN_RSA_EMSA_PKCS1_SHA256_DER =  0x0009;


}
