/*
 * Defines chained frame handlers: decorate links a downstream handler and returns the chain, and
 * onFrameReceived passes each enrollment target along.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import util.codec.VerifyRequest;
import util.codec.EnrollMarker;
import util.codec.EnrollTarget;

public interface FaceIdFrameDecorator extends EnrollMarker, VerifyRequest {
    FaceIdFrameDecorator decorate(FaceIdFrameDecorator decorator);

    void onFrameReceived(EnrollTarget target);
}
