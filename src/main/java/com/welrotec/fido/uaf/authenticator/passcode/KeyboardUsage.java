package com.welrotec.fido.uaf.authenticator.passcode;

/**
 * What the passcode keyboard is being used for.
 */
public enum KeyboardUsage {
    FIDO_OPERATION,
    ENROLL_NEW,
    ENROLL_CONFIRM,
    UNENROLL
}
