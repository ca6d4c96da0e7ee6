/*
 * Static switches that forward straight to `KeyboardImpl`: turning key scrambling off and setting
 * the minimum and maximum passcode length, with no value checking here.
 */
package com.welrotec.fido.uaf.authenticator.passcode;

import com.welrotec.fido.uaf.internal.authenticator.passcode.KeyboardImpl;

public class PasscodeConfig {

  public static void disableScramble() {
    KeyboardImpl.setScrambleMode(false);
  }

  public static void setMinimumPasscodeLength(int length) {
    KeyboardImpl.setMinimumPasscodeLength(length);
  }

  public static void setMaximumPasscodeLength(int length) {
    KeyboardImpl.setMaximumPasscodeLength(length);
  }

}
