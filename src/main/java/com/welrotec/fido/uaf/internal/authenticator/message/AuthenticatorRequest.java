package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;

/**
 * A command sent to an authenticator (its tag names the command): the index of the
 * authenticator and the extensions, encoded as TLV by {@link #toTlvBinary()}.
 */
public abstract class AuthenticatorRequest implements Wipeable {

    private final int mAuthenticatorIndex;
    protected AuthenticatorExtension[] mExtensions;
    private boolean mWiped;

    protected AuthenticatorRequest(CommandTag cmdTag, int authenticatorIndex) {
        mAuthenticatorIndex = authenticatorIndex;
    }

    public int getAuthenticatorIndex() {
        return mAuthenticatorIndex;
    }

    public void setExtensions(AuthenticatorExtension[] extensions) {
        assertNotWiped();
        mExtensions = extensions;
    }

    public abstract byte[] toTlvBinary();

    protected void setWiped() {
        mWiped = true;
    }

    /**
     * @throws IllegalStateException once the request has been wiped
     */
    @Override
    public void assertNotWiped() {
        if (mWiped) {
            throw new IllegalStateException("The request has been wiped");
        }
    }
}
