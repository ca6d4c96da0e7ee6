package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;
import com.welrotec.fido.uaf.internal.message.fido.Extension;

/**
 * Interface for converting between different types of extensions
 */
public interface ExtensionConverter {

    /**
     * Converts extensions intended for client extensions into extensions intended for authenticator extensions
     *
     * @param extensions the extensions to convert
     * @return the converted extensions
     */
    AuthenticatorExtension[] toAuthenticatorExtension(Extension[] extensions);

    /**
     * Converts extensions intended for authenticator extensions into extensions intended for client extensions
     *
     * @param authenticatorExtensions the extensions to convert
     * @return the converted extensions
     */
    Extension[] toExtension(AuthenticatorExtension[] authenticatorExtensions);

}
