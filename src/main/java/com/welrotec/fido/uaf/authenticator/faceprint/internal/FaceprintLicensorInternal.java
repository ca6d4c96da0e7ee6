package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.content.Context;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintLicensor;

/**
 * The faceprint licensor: the licence server URL and the entitlement ID the face SDK's licence is
 * checked with (FaceIdFactoryFacade reads them as FaceprintLicensorParams).
 */
public class FaceprintLicensorInternal extends FaceprintLicensor implements FaceprintLicensorParams {

    private final Context mContext;
    private final String mUrl;
    private final String mEntitlementId;

    private FaceprintLicensorInternal(Context context, String url, String entitlementId) {
        if (context == null || url == null || entitlementId == null) {
            throw new IllegalArgumentException();
        }
        mContext = context;
        mUrl = url;
        mEntitlementId = entitlementId;
    }

    public static FaceprintLicensorInternal ofUrlAndEntitlement(Context context, String licenseServerUrl,
                                                                String entitlementServerUrl) {
        return new FaceprintLicensorInternal(context, licenseServerUrl, entitlementServerUrl);
    }

    /**
     * Runs the licence check ahead of the first enrolment. It blocks, so it must not run on the
     * main thread; a refused licence throws.
     */
    @Override
    public void preload() {
        FaceIdFactoryFacade.ofLicenseParams(this, mContext).createEnrollerForLicensorHack(this);
    }

    @Override
    public String getEntitlementId() {
        return mEntitlementId;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
