/*
 * Receives the outcome of cancelling creation: an IdProof.Error, or whether user data was removed.
 */
package com.galtador.mobileid.idproof.common;

import com.galtador.mobileid.idproof.IdProof;

public interface CancelCreationCallback {

    public void cancelFailure(IdProof.Error err);

    public void cancelSuccess(boolean userDataRemoved);
}
