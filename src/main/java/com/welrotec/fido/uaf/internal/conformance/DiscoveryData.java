/*
 * Immutable holder of the top-level discovery values, made through newInstance and serialized by
 * toJson, which nests each authenticator's own JSON under availableAuthenticators.
 */
package com.welrotec.fido.uaf.internal.conformance;

import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * What UAF discovery reports: the UAF versions the client speaks, the client's vendor and
 * version, and the authenticators available to it.
 */
class DiscoveryData {
    private final Version[] mSupportedUAFVersions;
    private final String mClientVendor;
    private final Version mClientVersion;
    /**
     * Stored as given without a copy, so later changes to the array show up in toJson.
     */
    private final DiscoveryAuthenticatorInfo[] mAvailableAuthenticators;

    private DiscoveryData(Version[] supportedUAFVersions, String clientVendor, Version clientVersion,
            DiscoveryAuthenticatorInfo[] availableAuthenticators) {
        mSupportedUAFVersions = supportedUAFVersions;
        mClientVendor = clientVendor;
        mClientVersion = clientVersion;
        mAvailableAuthenticators = availableAuthenticators;
    }

    static DiscoveryData newInstance(Version[] supportedUAFVersions, String clientVendor, Version clientVersion,
            DiscoveryAuthenticatorInfo[] availableAuthenticators) {
        return new DiscoveryData(supportedUAFVersions, clientVendor, clientVersion, availableAuthenticators);
    }

    /**
     * Unlike DiscoveryAuthenticatorInfo, nothing is left out here: all four keys are always
     * written, and the authenticators array and client version must be non-null because they are
     * dereferenced.
     */
    FidoJson toJson() {
        FidoJsonArray authenticators = FidoJsonArray.newInstance();
        // Authenticators keep the array's order, and an empty array gives an empty JSON list.
        for (DiscoveryAuthenticatorInfo info : mAvailableAuthenticators) {
            authenticators.add(info.toJson());
        }
        return FidoJsonObject.newInstance()
                .put("supportedUAFVersions", Version.toJson(mSupportedUAFVersions))
                .put("clientVendor", mClientVendor)
                .put("clientVersion", mClientVersion.toJson())
                .put("availableAuthenticators", authenticators);
    }
}
