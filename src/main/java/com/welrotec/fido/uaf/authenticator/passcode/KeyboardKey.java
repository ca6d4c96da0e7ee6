package com.welrotec.fido.uaf.authenticator.passcode;

/**
 * The kinds of key the passcode keyboard reports: a digit entered, the last one deleted, or done.
 */
public enum KeyboardKey {
    INPUT,
    DELETE,
    DONE
}
