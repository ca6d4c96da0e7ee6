/*
 * Runnable that holds one FidoClientUi and, when run, calls its notifyCancel, which reports a
 * cancel to that instance's registered Callback; fidoOperation hands one of these to the passcode
 * UI.
 */
package com.welrotec.fido.uaf.ui;

public final class FidoClientUi$$ExternalSyntheticLambda0 implements Runnable {
    private static int archiveVersion = 1;
    private static int ParticipantType = 0;
    public final FidoClientUi f$0;

    public FidoClientUi$$ExternalSyntheticLambda0(FidoClientUi fidoClientUi) {
        this.f$0 = fidoClientUi;
    }

    @Override
    public final void run() {
        int i = 0 % 2;
        int i1 = archiveVersion + 125;
        ParticipantType = i1 % 128;
        int i2 = i1 % 2;
        this.f$0.notifyCancel();
        if (i2 != 0) {
            throw new NullPointerException();
        }
    }
}
