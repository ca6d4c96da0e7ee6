/*
 * Receives the result of creating a user: an IdProof.Error, or the returned identifiers.
 */
package com.galtador.mobileid.idproof.common;

import com.galtador.mobileid.idproof.IdProof;

public interface CreateUserCallback {

    public void createFailure(IdProof.Error err);

    public void createSuccess(String[] userIdentifiers);
}
