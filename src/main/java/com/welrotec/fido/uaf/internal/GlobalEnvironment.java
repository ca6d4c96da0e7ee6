package com.welrotec.fido.uaf.internal;

import java.security.cert.Certificate;

/**
 * Settings shared by the whole FIDO client: the UAF protocol versions it speaks and the
 * certificates pinned for fetching trusted facets (none unless set).
 */
public final class GlobalEnvironment {

    private static final GlobalEnvironment INSTANCE = new GlobalEnvironment();

    private final GlobalVersion[] mSupportedVersions = {
            GlobalVersion.newInstance((short) 1, (short) 0),
            GlobalVersion.newInstance((short) 1, (short) 1)
    };
    private Certificate[] mPinnedCertificates = new Certificate[0];

    private GlobalEnvironment() {
    }

    public static GlobalEnvironment getInstance() {
        return INSTANCE;
    }

    public GlobalVersion[] getSupportedVersions() {
        return mSupportedVersions.clone();
    }

    public Certificate[] getPinnedCertificates() {
        return mPinnedCertificates.clone();
    }
}
