/*
 * Detail codes that come with a FidoException. The codes run in order from 0 to 21, and each one
 * has a readable message.
 */
package com.welrotec.fido.uaf;

/**
 * Detailed error codes that come with a {@link FidoErrorCode}: what went wrong inside the client,
 * ASM or authenticator.
 */
public enum WelrotecErrorCode {
    NO_ERROR((short) 0, "No error"),
    ERROR((short) 1, "Error"),
    PROGRAMMING_ERROR((short) 2, "Programming error"),
    STORAGE_ERROR((short) 3, "Storage error"),
    KEYSTORE_ERROR((short) 4, "Keystore error"),
    /**
     * Different from KEYSTORE_ERROR: the keystore works, but its keys are not held in secure
     * hardware.
     */
    KEYSTORE_SECURE_HARDWARE((short) 5, "The keystore is not backed by secure hardware"),
    VERSION_NOT_SUPPORTED((short) 6, "Version not supported"),
    NO_KEY_FOUND_FOR_APPID((short) 7, "No key found for the application"),
    NO_AUTHENTICATORS_WITH_KEYID((short) 8, "No authenticator holds the key ids"),
    USER_REJECTED((short) 9, "The user rejected the operation"),
    USER_NOT_ENROLLED((short) 10, "The user is not enrolled"),
    USER_ALREADY_ENROLLED((short) 11, "The user is already enrolled"),
    PERMISSION_NOT_GRANTED((short) 12, "Permission not granted"),
    ACTION_TIMEOUT((short) 13, "The action timed out"),
    ACTION_ALREADY_IN_PROGRESS((short) 14, "An action is already in progress"),
    NO_MATCH_FOUND((short) 15, "No match found"),
    NO_MATCH_PASSCODE((short) 16, "The passcode does not match"),
    PASSCODE_LOCKOUT((short) 17, "Too many wrong passcodes"),
    FACEPRINT_LOCKOUT((short) 18, "Too many failed face verifications"),
    FACE_NOT_SUPPORTED((short) 19, "Face authentication not supported"),
    FACE_BAD_QUALITY((short) 20, "Face of bad quality"),
    FINGERPRINT_NOT_SUPPORTED((short) 21, "Fingerprint authentication not supported");

    /**
     * The numeric detail code, one higher than the constant before it.
     */
    public final short value;
    /**
     * Readable text for the code. AsmProtocolAuthentication passes USER_REJECTED.message as the
     * text of its cancel exception.
     */
    public final String message;

    WelrotecErrorCode(short value, String message) {
        this.value = value;
        this.message = message;
    }
}
