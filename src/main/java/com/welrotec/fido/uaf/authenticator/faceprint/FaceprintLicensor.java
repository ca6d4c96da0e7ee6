/*
 * The static factory hands the context and the two server URLs to the internal implementation.
 * Callers then call preload on the returned instance. Failures surface as the unchecked
 * LicenseException, which keeps the original cause.
 */
package com.welrotec.fido.uaf.authenticator.faceprint;

import android.content.Context;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceprintLicensorInternal;

public abstract class FaceprintLicensor {
    public static class LicenseException extends RuntimeException {
        public LicenseException(Throwable cause) {
            super(cause);
        }
    }

    public abstract void preload();

    public static FaceprintLicensor ofUrlAndEntitlement(Context context, String licenseServerUrl, String entitlementServerUrl) {
        return FaceprintLicensorInternal.ofUrlAndEntitlement(context, licenseServerUrl, entitlementServerUrl);
    }
}
