package com.welrotec.biometric.crypto.auth;

import com.welrotec.biometric.crypto.Wipeable;

/**
 * This is the abstract class for an Authenticator.
 */
public abstract class Authenticator implements Wipeable {

    /**
     * Check if the authenticator is enrolled
     * 
     * @return true if the authenticator was enrolled, false otherwise
     */
    abstract public boolean isEnrolled();

    /**
     * @return how many more times the user can try to authenticate.
     */
    abstract public int getRetryCount();

    /**
     * @return the time stamp of the last login.
     */
    abstract public long getLastLoginTimeStamp();

}
