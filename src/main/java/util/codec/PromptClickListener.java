/*
 * Forwards each view click to the owner's rejectPrompt with the DocCapturePrompt captured at
 * construction, so each listener always rejects its own prompt.
 */
package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.document.DocCapturePrompt;

import util.vrk.EventDispatcher;

public final class PromptClickListener implements View.OnClickListener {
    private EventDispatcher owner;
    private DocCapturePrompt prompt;

    public PromptClickListener(EventDispatcher owner, DocCapturePrompt prompt) {
        this.owner = owner;
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        this.owner.rejectPrompt(this.prompt);
    }
}
