package com.galtador.mobileid.idproof.document;

/**
 * Asks the user whether a captured document frame is kept; the answer goes back through confirm.
 */
public interface DocCapturePrompt {
    public void confirm(boolean accepted);
}
