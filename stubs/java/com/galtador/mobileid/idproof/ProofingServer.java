package com.galtador.mobileid.idproof;

import android.os.Handler;
import android.os.Looper;

import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.common.UserConsentPrompt;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the identity-proofing server, which can't be had: it answers SdkDelegate's
 * consent requests and helpdesk tickets from what it is sent, later on the main thread as a
 * server's reply would come. The server's own consent texts and the user's official record are
 * not here, so the consent prompt carries no title, body or fields; the user's answer comes back
 * as the consent result. A document or a face is verified when an image of it was sent, else
 * refused with HTTP status 400 (the server's matching against the user's record is not here). A
 * helpdesk ticket is taken once under its id; a second one under the same id is refused with
 * HTTP status 409.
 */
final class ProofingServer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> tickets = new HashSet<>();

    void getUserConsent(GetUserConsentCallback callback) {
        UserConsentPrompt prompt = new UserConsentPrompt() {
            @Override
            public void confirm(boolean consentGiven) {
                main.post(() -> callback.consentSuccess(consentGiven));
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String getBody() {
                return null;
            }
        };
        main.post(() -> {
            try {
                callback.consentRequired(prompt, Collections.emptyList());
            } catch (IllegalAccessException | NoSuchFieldException e) {
                callback.consentFailure(IdProof.Error.convert(e));
            }
        });
    }

    void verify(byte[] image, Runnable verified, Consumer<IdProof.Error> refused) {
        main.post(() -> {
            if (image != null && image.length > 0) {
                verified.run();
            } else {
                refused.accept(new IdProof.Error(400, null, null));
            }
        });
    }

    void createHelpdeskTicket(String message, String ticketId, byte[] face, VerifyFaceCallback callback) {
        boolean isNew = tickets.add(ticketId);
        main.post(() -> {
            if (isNew) {
                callback.verificationSuccess();
            } else {
                callback.verificationFailed(new IdProof.Error(409, null, null));
            }
        });
    }
}
