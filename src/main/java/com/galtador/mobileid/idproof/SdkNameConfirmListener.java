/*
 * Answers a DocCapturePrompt by starting one of two threads given at construction. True starts the
 * first thread. False calls the session's access$2500 first, then starts the second. A Thread can
 * be started only once, so a later confirm that picks an already-started thread throws
 * IllegalThreadStateException.
 */
package com.galtador.mobileid.idproof;

import com.galtador.mobileid.idproof.document.DocCapturePrompt;

final class SdkNameConfirmListener implements DocCapturePrompt {
    final /* synthetic */ IdProofDoc.CaptureSession this$0;
    final /* synthetic */ Thread val$captureThread1;
    final /* synthetic */ Thread val$captureThread2;

    SdkNameConfirmListener(IdProofDoc.CaptureSession interruptCaptureThread, Thread thread, Thread thread2) {
        this.this$0 = interruptCaptureThread;
        this.val$captureThread1 = thread;
        this.val$captureThread2 = thread2;
    }

    @Override
    public final void confirm(boolean z) {
        if (z) {
            this.val$captureThread1.start();
            return;
        }
        IdProofDoc.CaptureSession.access$2500(this.this$0);
        this.val$captureThread2.start();
    }
}
