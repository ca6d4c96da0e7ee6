/*
 * Passes enrollment events from the codec library to the app's FaceprintCallback, turning license
 * errors and non-success results into FidoException values. An error from onEnrollError is
 * reported at once and remembered, so a later finish event only detaches the listener. The finish
 * event removes the listener from the enroller before it does anything else.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintCallback;

import util.codec.EnrollCallback;
import util.codec.EnrollResult;
import util.codec.LicenseException;
import util.codec.Observable3;
import util.codec.EnrollMarker;

class EnrollerCallback implements EnrollCallback {

    private final Observable3 mEnroller;
    private final EnrollMarker mListener;
    private final FaceprintCallback mCallback;

    private final FaceprintLicensorInternal mLicensor;

    EnrollerCallback(Observable3 enroller, EnrollMarker listener,
                            FaceprintCallback callback,
                            FaceprintLicensorInternal licensor) {
        mEnroller = enroller;
        mListener = listener;
        mCallback = callback;
        mLicensor = licensor;
    }

    private FidoException mError;

    @Override
    public void onEnrollError(LicenseException e) {
        mError = FaceIdErrorFactory.convertToFidoException(e);
        mCallback.onError(mError);
    }

    @Override
    public void onEnrollFinish(EnrollResult faceStatus) {
        // The listener is detached before the result is checked, so it is removed on both the
        // error path and the success path.
        mEnroller.removeObserver(mListener);

        if (mError != null) { // error already reported in onEnrollError
            return;
        }

        if (faceStatus == EnrollResult.SUCCESS) {
            mCallback.onSuccess();
        } else {
            // Every status other than SUCCESS becomes a FidoException through FaceIdErrorFactory
            // and goes to onError.
            mCallback.onError(FaceIdErrorFactory.convertFaceStatus(faceStatus));
        }
    }
}
