package com.galtador.mobileid.idproof.common;

/**
 * One official field of the user shown with the consent prompt: its label and its value.
 */
public class UserAttribute {
    public final String label;
    public final String value;

    public UserAttribute(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
