package util.codec;

import android.view.View;

import com.galtador.mobileid.idproof.face.FaceCapturePrompt;

/**
 * RetakeClickListener is a click listener that hands its face capture prompt to the face capture fragment it was
 * created for.
 */
public final class RetakeClickListener implements View.OnClickListener {
    /**
     * The fragment and prompt are fixed at construction, so every click hands the same prompt to
     * the same fragment.
     */
    private FaceCaptureFragment fragment;
    private FaceCapturePrompt prompt;

    /**
     * Constructs a retake click listener object for the specified fragment and face capture prompt.
     * @param fragment The face capture fragment that receives the prompt on click.
     * @param prompt A face capture prompt.
     */
    public RetakeClickListener(FaceCaptureFragment fragment, FaceCapturePrompt prompt) {
        this.fragment = fragment;
        this.prompt = prompt;
    }

    /**
     * Calls the confirm capture method in the face capture fragment with the stored prompt.
     * @param view ignored.
     */
    @Override
    public final void onClick(View view) {
        // The clicked view is not read, so one listener can be attached to any number of views.
        this.fragment.confirmCapture(this.prompt);
    }
}
