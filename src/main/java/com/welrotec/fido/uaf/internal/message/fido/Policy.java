/*
 * Holds a server's authenticator policy: the accepted sets of match criteria and an optional
 * disallowed list, each criterion read and written by MatchCriteria. parse requires "accepted" and
 * reads each of its elements as an array of criteria. It reads "disallowed" only when present.
 * toJson writes "accepted" always and "disallowed" only when it was present, so an absent list
 * stays absent when the policy is written again.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * The authenticators a server accepts (sets of criteria, each set matched together) and those it
 * disallows.
 */
public class Policy implements FidoMessage {

    private static final String KEY_ACCEPTED = "accepted";
    private static final String KEY_DISALLOWED = "disallowed";

    /**
     * One row per element of "accepted", in JSON order; each row holds that element's criteria in
     * order, and rows may differ in length.
     */
    private final MatchCriteria[][] mAccepted;
    private final MatchCriteria[] mDisallowed;

    private Policy(MatchCriteria[][] accepted, MatchCriteria[] disallowed) {
        mAccepted = accepted;
        mDisallowed = disallowed;
    }

    /**
     * @throws FidoParserException if "accepted" is missing
     */
    public static Policy parse(FidoJsonObject json) {
        // A null object is refused here so that a missing policy is reported as
        // FidoParserException instead of failing on the getJsonArray call.
        if (json == null) {
            throw new FidoParserException("The policy is missing");
        }
        FidoJsonArray acceptedJson = json.getJsonArray(KEY_ACCEPTED);
        if (acceptedJson == null) {
            throw new FidoParserException("The policy has no accepted criteria");
        }
        MatchCriteria[][] accepted = new MatchCriteria[acceptedJson.size()][];
        for (int i = 0; i < accepted.length; i++) {
            // Each element of "accepted" must itself be an array: the cast throws
            // ClassCastException for any other element type. An empty "accepted" array gives zero
            // rows.
            accepted[i] = parseCriteria((FidoJsonArray) acceptedJson.get(i));
        }
        FidoJsonArray disallowedJson = json.getJsonArray(KEY_DISALLOWED);
        // A missing "disallowed" stays null instead of becoming an empty array, and toJson then
        // omits the key.
        return new Policy(accepted, disallowedJson == null ? null : parseCriteria(disallowedJson));
    }

    private static MatchCriteria[] parseCriteria(FidoJsonArray json) {
        MatchCriteria[] criteria = new MatchCriteria[json.size()];
        for (int i = 0; i < criteria.length; i++) {
            criteria[i] = MatchCriteria.parse(json.getJsonObject(i));
        }
        return criteria;
    }

    public MatchCriteria[][] accepted() {
        return mAccepted;
    }

    public MatchCriteria[] disallowed() {
        return mDisallowed;
    }

    @Override
    public FidoJson toJson() {
        FidoJsonArray accepted = FidoJsonArray.newInstance();
        // mAccepted is never null for a parsed policy, because parse refuses a missing "accepted".
        for (MatchCriteria[] set : mAccepted) {
            accepted.add(toJson(set));
        }
        FidoJsonObject json = FidoJsonObject.newInstance().put(KEY_ACCEPTED, accepted);
        if (mDisallowed != null) {
            json.put(KEY_DISALLOWED, toJson(mDisallowed));
        }
        return json;
    }

    /**
     * Shared by both lists, so the accepted rows and the disallowed list are written in the same
     * form that parseCriteria reads.
     */
    private static FidoJsonArray toJson(MatchCriteria[] criteria) {
        FidoJsonArray array = FidoJsonArray.newInstance();
        for (MatchCriteria criterion : criteria) {
            array.add(criterion.toJson());
        }
        return array;
    }
}
