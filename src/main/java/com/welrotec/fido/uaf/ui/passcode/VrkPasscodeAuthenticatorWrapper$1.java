/*
 * Wraps a passcode authenticator callback so that the wrapper class's static in-progress flag
 * follows the passcode flow. onStart raises the flag and hands the wrapped callback a proxy
 * controller whose cancel lowers the flag before cancelling the real controller. onSuccess lowers
 * the flag and clears the cached enrolled answer when a flow was running, then forwards the event.
 * onError lowers the flag and forwards. Each step also moves two pairs of static counters, each
 * update storing a sum modulo 128.
 */
package com.welrotec.fido.uaf.ui.passcode;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;

class VrkPasscodeAuthenticatorWrapper$1 extends PasscodeAuthenticator.Callback {

    /**
     * Counter pair moved around onStart, cancelEnrollment, onSuccess and onError; each update
     * writes one field from the other.
     */
    private static int callbackOffset;
    private static int callbackStep = 1;
    /**
     * Counter pair moved only by the proxy controller's cancel.
     */
    private static int lambdaOffset;
    private static int lambdaStep = 1;
    /**
     * Receives every event after the flag bookkeeping; set once in the constructor.
     */
    final PasscodeAuthenticator.Callback wrappedCallback;

    VrkPasscodeAuthenticatorWrapper$1(PasscodeAuthenticator.Callback callback) {
        this.wrappedCallback = callback;
    }

    @Override
    public void onStart(Keyboard keyboard, PasscodeAuthenticator.Controller controller) {
        int i = (2 % 2);
        // Raised before the wrapped onStart runs, so a success or error that arrives later finds
        // an enrollment in progress and lowers the flag again.
        VrkPasscodeAuthenticatorWrapper.setEnrollmentOngoing(true);
        PasscodeAuthenticator.Callback callback = this.wrappedCallback;
        // Passed on instead of the original controller, so a cancel from the wrapped callback also
        // lowers the flag; the original is captured and reached through cancelEnrollment.
        PasscodeAuthenticator.Controller controller2 = new PasscodeAuthenticator.Controller() {
            @Override
            public final void cancel() {
                int i = (2 % 2);
                int offset = lambdaOffset;
                // These three lines add 9 to lambdaOffset: for offset 0, i1 = 18, i2 = -9 and i3 =
                // 9.
                int i1 = (offset | 9) << 1;
                int i2 = -(~offset & 9 | offset & ~9);
                int i3 = (i1 & i2) + (i2 | i1);
                lambdaStep = i3 % 128;
                if (i3 % 2 == 0) {
                    cancelEnrollment(controller);
                    ((Object) null).hashCode();
                    throw null;
                }
                cancelEnrollment(controller);
                int step = lambdaStep;
                int i4 = step & 0x55;
                // Works out to step + 0x55; a step of 9 gives 94.
                int i5 = ((step | 0x55) & ~i4) - ~(i4 << 1) - 1;
                lambdaOffset = i5 % 128;
                int i6 = i5 % 2;
            }
        };
        int offset = callbackOffset;
        // With the next line this gives offset + 93; an offset of 0 yields i1 = 94 and i2 = 93.
        int i1 = (offset ^ 0x5e) + ((offset & 0x5e) << 1);
        int i2 = ~i1 + (i1 << 1);
        callbackStep = i2 % 128;
        int i3 = i2 % 2;
        callback.onStart(keyboard, controller2);
        if (i3 == 0) {
            throw null;
        }
        int step = callbackStep;
        // Works out to step + 63.
        int i4 = (step ^ 0x40) + ((step & 0x40) << 1) - 1;
        callbackOffset = i4 % 128;
        int i5 = i4 % 2;
    }

    // Ends the ongoing enrollment and forwards the cancellation.
    static void cancelEnrollment(PasscodeAuthenticator.Controller controller) {
        int i = (2 % 2);
        int step = callbackStep;
        // (a & b) + (a | b) equals a + b, so this is step + 45.
        int i1 = (step & 0x2d) + (step | 0x2d);
        callbackOffset = i1 % 128;
        int i2 = i1 % 2;
        // Lowered before controller.cancel runs, so any callback that cancel triggers already sees
        // no enrollment in progress.
        VrkPasscodeAuthenticatorWrapper.setEnrollmentOngoing(false);
        controller.cancel();
        int offset = callbackOffset;
        int i3 = offset & 5;
        int i4 = -(-(offset ^ 5 | i3));
        // Works out to callbackOffset + 5.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        callbackStep = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSuccess() {
        int i = (2 % 2);
        // Equals callbackStep + 33; a step of 1 gives 34.
        int i1 = -2 - ~(callbackStep + 34);
        callbackOffset = i1 % 128;
        if (i1 % 2 != 0) {
            VrkPasscodeAuthenticatorWrapper.isEnrollmentOngoing();
            throw null;
        }
        // The cache is cleared only after a flow this wrapper saw start, so the next
        // checkIsEnrolled asks the inner authenticator again.
        if (VrkPasscodeAuthenticatorWrapper.isEnrollmentOngoing()) {
            VrkPasscodeAuthenticatorWrapper.setEnrolled(null);
            VrkPasscodeAuthenticatorWrapper.setEnrollmentOngoing(false);
            int i3 = callbackOffset + 111;
            callbackStep = i3 % 128;
            int i4 = i3 % 2;
        }
        // Forwarded whether or not a flow was running; doUnenroll reaches here with the flag
        // already false, so its cached FALSE survives.
        this.wrappedCallback.onSuccess();
        int i5 = callbackOffset;
        int i6 = i5 ^ 0x57;
        int i7 = (i5 & 0x57) << 1;
        // Works out to callbackOffset + 87.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        callbackStep = i8 % 128;
        int i9 = i8 % 2;
    }

    @Override
    public void onError(FidoException e) {
        int i = (2 % 2);
        int i2 = callbackStep;
        int i1 = i2 | 0x71;
        int shifted = i1 << 1;
        int negated = -(~(i2 & 0x71) & i1);
        // shifted + negated is 2(a | b) - (a ^ b), that is a + b, so this is callbackStep + 113; a
        // step of 0 gives 113.
        int i3 = (shifted ^ negated) + ((negated & shifted) << 1);
        callbackOffset = i3 % 128;
        if (i3 % 2 != 0) {
            VrkPasscodeAuthenticatorWrapper.isEnrollmentOngoing();
            ((Object) null).hashCode();
            throw null;
        }
        // Only the flag is lowered; the cached enrolled answer is left as it was.
        if (VrkPasscodeAuthenticatorWrapper.isEnrollmentOngoing()) {
            VrkPasscodeAuthenticatorWrapper.setEnrollmentOngoing(false);
            int i5 = callbackOffset;
            int both = i5 & 0x5b;
            // Works out to callbackOffset + 91.
            int i6 = ((i5 ^ 0x5b | both) << 1) - ((i5 | 0x5b) & ~both);
            callbackStep = i6 % 128;
            int i7 = i6 % 2;
        }
        this.wrappedCallback.onError(e);
        // Moves the counter by 125 after forwarding.
        int i8 = callbackOffset + 125;
        callbackStep = i8 % 128;
        int i9 = i8 % 2;
    }
}
