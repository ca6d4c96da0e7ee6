/*
 * Reads and writes one entry of a trusted facet list: a protocol version and the facet ids trusted
 * for it. parse checks that both keys are there before reading the ids and the version. toJson
 * writes the same two keys back, with the ids in their original order.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * The facet ids that an application id trusts for one protocol version.
 */
public class TrustedFacets implements FidoMessage {

    private static final String KEY_VERSION = "version";
    private static final String KEY_IDS = "ids";

    private final Version mVersion;
    private final String[] mIds;

    private TrustedFacets(Version version, String[] ids) {
        mVersion = version;
        mIds = ids;
    }

    /**
     * @throws FidoParserException if the version or the ids are missing
     */
    public static TrustedFacets parse(FidoJsonObject json) {
        // Both values are read before either is checked, so one error message covers a missing
        // version, missing ids or both.
        FidoJsonObject version = json.getJsonObject(KEY_VERSION);
        FidoJsonArray ids = json.getJsonArray(KEY_IDS);
        if (version == null || ids == null) {
            throw new FidoParserException("Trusted facets without version or ids");
        }
        String[] facetIds = new String[ids.size()];
        for (int i = 0; i < facetIds.length; i++) {
            // Each id is read as a string at its index; an empty "ids" array is accepted and gives
            // zero ids.
            facetIds[i] = ids.getString(i);
        }
        // Version.parse runs only after the presence check, so it never gets a null object from
        // here.
        return new TrustedFacets(Version.parse(version), facetIds);
    }

    public Version version() {
        return mVersion;
    }

    public String[] ids() {
        return mIds;
    }

    @Override
    public FidoJson toJson() {
        FidoJsonArray ids = FidoJsonArray.newInstance();
        for (String id : mIds) {
            ids.add(id);
        }
        return FidoJsonObject.newInstance().put(KEY_VERSION, mVersion.toJson()).put(KEY_IDS, ids);
    }
}
