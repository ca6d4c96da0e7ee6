package com.welrotec.fido.uaf.authenticator.passcode;

import util.codec.BaseFragment;

/**
 * {@code Keyboard} is the abstract class the implementors of the virtual keyboard plugin should extend.
 */
public abstract class Keyboard {

  /**
   * {@code Callback} is the callback interface implemented by the client of the plugin.
   * It's used to communicate with the client indicating the following conditions:
   * <ul>
   * <li>Callback#onKeyReceived function is called if a new character is received
   * <li>Callback#onUsageChanged function is called when user's operation results a new keyboard usage. Available keyboard usages are defined in {@link com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage}
   * </ul>
   */
  public interface Callback {
    /**
     * called when {@link com.welrotec.fido.uaf.authenticator.passcode.KeyboardKey} is tapped.
     * @param keyboardKey tapped key
     */
    void onKeyReceived(KeyboardKey keyboardKey);

    /**
     *
     * called when keyboard's {@link com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage} is changed.
     * @param keyboardUsage the new usage
     */
    void onUsageChanged(KeyboardUsage keyboardUsage);

    void onAuthenticationFailed(int attempts);
  }

  /**
   * set callback interface
   * @param callback implementation of the Callback interface
   */
  public abstract void setCallback(Callback callback);

  /**
   *  return length of keyboard
   * @return length
   */
  public abstract int length();

  /**
   * resets keyboard
   */
  public abstract void clear();
  /**
   * returning representation of keyboard:
   * @return the fragment, the presentation of keyboard
   */
  public abstract BaseFragment fragment();

  /**
   * called to retrieve current {@link com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage} from Keyboard
   * @return the current keyboard usage
   * @see KeyboardUsage
   */
  public abstract KeyboardUsage getKeyboardUsage();

}
