/*
 * Holds the fields of one discovery authenticator entry, filled in directly by code in the same
 * package, and turns them into a JSON object. Strings and arrays are left out when null, while
 * number and boolean fields are always written, so an unset number appears as 0 and an unset flag
 * as false.
 */
package com.welrotec.fido.uaf.internal.conformance;

import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.message.metastatement.DisplayPNGCharacteristicsDescriptor;

/**
 * One available authenticator as UAF discovery describes it (the Authenticator dictionary).
 * Absent values are left out of the JSON.
 */
class DiscoveryAuthenticatorInfo {
    /**
     * Package-private mutable fields with no checks; whoever fills them decides which values are
     * present.
     */
    String title;
    String aaid;
    String description;
    Version[] supportedUAFVersions;
    String assertionScheme;
    short authenticationAlgorithm;
    short[] attestationTypes;
    long userVerification;
    short keyProtection;
    short matcherProtection;
    long attachmentHint;
    boolean isSecondFactorOnly;
    short tcDisplay;
    String tcDisplayContentType;
    DisplayPNGCharacteristicsDescriptor[] tcDisplayPNGCharacteristics;
    String icon;
    String[] supportedExtensionIDs;

    /**
     * Each call builds a new JSON object from the current field values.
     */
    FidoJsonObject toJson() {
        FidoJsonObject json = FidoJsonObject.newInstance();
        putIfSet(json, "title", title);
        putIfSet(json, "aaid", aaid);
        putIfSet(json, "description", description);
        if (supportedUAFVersions != null) {
            json.put("supportedUAFVersions", Version.toJson(supportedUAFVersions));
        }
        putIfSet(json, "assertionScheme", assertionScheme);
        // Short fields are widened to Integer and long fields to Long before they are put; for
        // example, a keyProtection of 1 is written as the number 1.
        json.put("authenticationAlgorithm", Integer.valueOf(authenticationAlgorithm));
        if (attestationTypes != null) {
            json.put("attestationTypes", FidoMessageUtil.toJson(attestationTypes));
        }
        json.put("userVerification", Long.valueOf(userVerification));
        json.put("keyProtection", Integer.valueOf(keyProtection));
        json.put("matcherProtection", Integer.valueOf(matcherProtection));
        json.put("attachmentHint", Long.valueOf(attachmentHint));
        json.put("isSecondFactorOnly", Boolean.valueOf(isSecondFactorOnly));
        json.put("tcDisplay", Integer.valueOf(tcDisplay));
        putIfSet(json, "tcDisplayContentType", tcDisplayContentType);
        if (tcDisplayPNGCharacteristics != null) {
            FidoJsonArray characteristics = FidoJsonArray.newInstance();
            for (DisplayPNGCharacteristicsDescriptor descriptor : tcDisplayPNGCharacteristics) {
                // Each descriptor in the array must be non-null, since null entries are not
                // skipped.
                characteristics.add(descriptor.toJson());
            }
            json.put("tcDisplayPNGCharacteristics", characteristics);
        }
        putIfSet(json, "icon", icon);
        if (supportedExtensionIDs != null) {
            json.put("supportedExtensionIDs", FidoMessageUtil.toJson(supportedExtensionIDs));
        }
        return json;
    }

    /**
     * Only null is skipped; an empty string is still written.
     */
    private static void putIfSet(FidoJsonObject json, String key, String value) {
        if (value != null) {
            json.put(key, value);
        }
    }
}
