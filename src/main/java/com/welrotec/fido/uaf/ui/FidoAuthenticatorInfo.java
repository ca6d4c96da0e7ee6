package com.welrotec.fido.uaf.ui;

import android.graphics.Bitmap;

/**
 * An authenticator as the UI shows it: how it verifies the user, its AAID, its icon and whether
 * the user is enrolled.
 */
public abstract class FidoAuthenticatorInfo {

    /** User verification methods, with their UAF USER_VERIFY_* values. */
    public enum VerifyMethod {
        FINGERPRINT(0x02),
        PASSCODE(0x04),
        FACEPRINT(0x10),
        NONE(0x200);

        private final int mValue;

        VerifyMethod(int value) {
            mValue = value;
        }

        public int toInteger() {
            return mValue;
        }

        /**
         * @throws IllegalArgumentException if no method has the value
         */
        public static VerifyMethod ofInteger(int value) {
            for (VerifyMethod method : values()) {
                if (method.mValue == value) {
                    return method;
                }
            }
            throw new IllegalArgumentException("Unknown user verification method " + value);
        }
    }

    public abstract String getAaid();

    public abstract Bitmap getIcon();

    public abstract VerifyMethod getVerifyMethod();

    public abstract boolean isEnrolled();
}
