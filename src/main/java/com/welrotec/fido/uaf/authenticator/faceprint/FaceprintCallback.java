package com.welrotec.fido.uaf.authenticator.faceprint;

import com.welrotec.fido.uaf.FidoException;

import java.util.EnumSet;

/**
 * Events of a faceprint capture: frames, instructions for the user, failed attempts, and the
 * outcome.
 */
public abstract class FaceprintCallback {

    /** What the user is asked to do in front of the camera. */
    public enum Instruction {
        BLINK,
        KEEP_STILL
    }

    /** A captured frame, as the faceprint engine handed it on. */
    public static class Frame {
    }

    public abstract void onFrameUpdate(Frame frame);

    public abstract void onUserInstructions(EnumSet<Instruction> instructions);

    public abstract void onAuthenticationFailed(int retryLeft);

    public abstract void onSuccess();

    public abstract void onError(FidoException exception);
}
