package com.welrotec.fido.uaf.authenticator.faceprint.internal;

/**
 * Where the faceprint licence is checked: the licence server url and the entitlement id.
 */
public interface FaceprintLicensorParams {
    String getEntitlementId();

    String getUrl();
}
