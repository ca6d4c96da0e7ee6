package com.welrotec.biometric.core;

/**
 * The result codes that the native secure-channel calls return from invoke(). GB_ERROR_NONE (0)
 * is success. The native library's numbers for the others are not in the code; they take the
 * next values in order, distinct from success and from each other.
 */
public enum CErrorCode {
    GB_ERROR_NONE(0),
    GB_ERROR_AUTH_NOT_AUTHENTICATED(1),
    GB_ERROR_COLLECTION_NO_MATCH(2),
    GB_ERROR_SQLITE_UNDEFINED(3);

    private final int errorCode;

    CErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
