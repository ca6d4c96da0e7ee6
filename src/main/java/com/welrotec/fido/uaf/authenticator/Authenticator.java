package com.welrotec.fido.uaf.authenticator;

/**
 * Abstract notion of a FIDO-UAF Authenticator. An Authenticator is necessary to perform operations within the Secure
 * Environment (e.g. getting user consent through a user interaction, issuing UAuth assertions, {@link
 * com.welrotec.fido.uaf.FidoRequest} processing...). It provides actual user verification functionality.
 */
public abstract class Authenticator {

    /**
     * Determines if this Authenticator has been enrolled.
     *
     * @return {@code true} if the Authenticator has been enrolled, {@code false} otherwise
     */
    public final boolean isEnrolled() {
        return checkIsEnrolled();
    }

    /**
     * Determines if this Authenticator has been enrolled.
     *
     * @return {@code true} if the Authenticator has been enrolled, {@code false} otherwise
     */
    public abstract boolean checkIsEnrolled();

    /**
     * Enrolls the Authenticator.
     */
    public final void enroll() {
        doEnroll();
    }

    /**
     * Enrolls the Authenticator.
     */
    public abstract void doEnroll();

    /**
     * Unenrolls the Authenticator.
     */
    public final void unenroll() {
        doUnenroll();
    }

    /**
     * Unenrolls the Authenticator.
     */
    public abstract void doUnenroll();

}
