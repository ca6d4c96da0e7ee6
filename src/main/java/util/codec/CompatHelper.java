package util.codec;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/** Turns the platform objects that the compat holders keep as Object back into their types. */
final class CompatHelper {
    private CompatHelper() {
    }

    static AutofillId toAutofillId(Object handle) {
        return (AutofillId) handle;
    }

    static ContentCaptureSession toContentCaptureSession(Object handle) {
        return (ContentCaptureSession) handle;
    }
}
