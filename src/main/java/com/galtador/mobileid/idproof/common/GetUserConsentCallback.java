/*
 * Reports a consent check: failure with an error, success with whether the user exists, or a
 * prompt and official fields when consent is needed.
 */
package com.galtador.mobileid.idproof.common;

import com.galtador.mobileid.idproof.IdProof;

import java.util.List;

public interface GetUserConsentCallback {

    public void consentFailure(IdProof.Error err);

    public void consentSuccess(boolean userExistence);

    public void consentRequired(UserConsentPrompt prompt, List<UserAttribute> officialFields) throws IllegalAccessException, NoSuchFieldException;
}
