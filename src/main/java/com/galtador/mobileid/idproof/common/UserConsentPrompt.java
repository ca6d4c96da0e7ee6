/*
 * Supplies the title and body of a consent request and takes the user's answer through confirm.
 */
package com.galtador.mobileid.idproof.common;

public interface UserConsentPrompt {

    public void confirm(boolean consentGiven);

    public String getTitle();

    public String getBody() throws IllegalAccessException, NoSuchFieldException;
}
