/*
 * Holds the result of an ASM Authenticate request, the assertion string and its scheme, and writes
 * both as a two-key JSON object. Instances come only from newInstance, and the constructor refuses
 * a null for either value, so toJson never has to skip a key.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import com.welrotec.fido.uaf.internal.message.asm.AsmResponseObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * The result of an ASM Authenticate request (UAF ASM AuthenticateOut): the signed assertion
 * (base64url) and its assertion scheme.
 */
public class AuthenticateOut implements AsmResponseObject {
    private final String mAssertion;
    private final String mAssertionScheme;

    private AuthenticateOut(String assertion, String assertionScheme) {
        // Both values are required because toJson writes them unconditionally and has no absent
        // case.
        if (assertion == null || assertionScheme == null) {
            throw new IllegalArgumentException("assertion and assertionScheme are required");
        }
        mAssertion = assertion;
        mAssertionScheme = assertionScheme;
    }

    public static AuthenticateOut newInstance(String assertion, String assertionScheme) {
        return new AuthenticateOut(assertion, assertionScheme);
    }

    public String assertion() {
        return mAssertion;
    }

    public String assertionScheme() {
        return mAssertionScheme;
    }

    @Override
    public FidoJson toJson() {
        return FidoJsonObject.newInstance().put("assertion", mAssertion).put("assertionScheme", mAssertionScheme);
    }
}
