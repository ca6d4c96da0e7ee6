/*
 * Click handler that, on any click of its view, asks the controller given at construction to
 * confirm the one consent prompt it was built with.
 */
package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.common.UserConsentPrompt;

public final class ConsentDirectListener implements View.OnClickListener {

    private ConsentController owner;

    private UserConsentPrompt prompt;

    public ConsentDirectListener(final ConsentController controller, final UserConsentPrompt consentPrompt) {
        owner = controller;
        prompt = consentPrompt;
    }

    @Override
    public final void onClick(final View view) {
        owner.confirmPrompt(prompt);
    }
}
