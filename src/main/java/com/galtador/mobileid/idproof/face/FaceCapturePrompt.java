package com.galtador.mobileid.idproof.face;

/**
 * Asks the user whether a captured face frame is kept; the answer goes back through confirm.
 */
public interface FaceCapturePrompt {
    public void confirm(boolean accepted);
}
