/*
 * Click handler that passes its controller and consent prompt to the static
 * ConsentController.handleDispatch instead of calling a controller method directly. The clicked
 * view is ignored.
 */
package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.common.UserConsentPrompt;

public final class ConsentDispatchListener implements View.OnClickListener {

    private ConsentController owner;

    private UserConsentPrompt prompt;

    public ConsentDispatchListener(final ConsentController controller,
            final UserConsentPrompt consentPrompt) {
        owner = controller;
        prompt = consentPrompt;
    }

    @Override
    public final void onClick(final View view) {
        final ConsentController controller = owner;
        // The array holds the controller first, then the prompt. The last argument is the
        // controller's identity hash, so it stays the same for one controller instance.
        ConsentController.handleDispatch(new Object[]{ controller, prompt }, 375224586, -375224586, System.identityHashCode(controller));
    }
}
