package com.welrotec.fido.uaf.internal.constant;

/**
 * Provides the constants related to Matcher Protection Types
 *
 */
public class MatcherProtectionTypes
{
  public final static short MATCHER_PROTECTION_SOFTWARE = 0x0001;
  public final static short MATCHER_PROTECTION_TEE = 0x0002;
  public final static short MATCHER_PROTECTION_ON_CHIP = 0x0004;


}
