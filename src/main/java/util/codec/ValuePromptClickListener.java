/*
 * Binds a float and a DocCapturePrompt, both fixed at construction, to a click; each click passes
 * them to the owner's checkCaptureQuality, whatever view was clicked.
 */
package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.document.DocCapturePrompt;

import util.vrk.EventDispatcher;

public final class ValuePromptClickListener implements View.OnClickListener {
    private EventDispatcher owner;
    private float value;
    private DocCapturePrompt prompt;

    public ValuePromptClickListener(EventDispatcher owner, float value, DocCapturePrompt prompt) {
        this.owner = owner;
        this.value = value;
        this.prompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        this.owner.checkCaptureQuality(this.value, this.prompt);
    }
}
