/*
 * Holds the arguments of an ASM Authenticate request and writes them out as one JSON object.
 * Instances come only from newInstance, which hands the four values to the private constructor,
 * where the two required strings are checked. The two arrays may be null, and toJson then leaves
 * their keys out. The arrays are kept and returned as the same objects the caller passed, so later
 * changes to them by the caller show up here and in the JSON.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequestObject;
import com.welrotec.fido.uaf.internal.message.fido.Transaction;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * The arguments of an ASM Authenticate request (UAF ASM AuthenticateIn): the AppID, the key IDs
 * the server accepts (none: any), the final challenge, and the transactions to confirm (none:
 * plain authentication).
 */
public class AuthenticateIn implements AsmRequestObject {
    private final String mAppID;
    private final String[] mKeyIDs;
    private final String mFinalChallenge;
    private final Transaction[] mTransaction;

    private AuthenticateIn(String appID, String[] keyIDs, String finalChallenge, Transaction[] transaction) {
        // Only these two are checked; a null keyIDs or transaction array is accepted and means
        // that JSON key is omitted.
        if (appID == null || finalChallenge == null) {
            throw new IllegalArgumentException("appID and finalChallenge are required");
        }
        mAppID = appID;
        mKeyIDs = keyIDs;
        mFinalChallenge = finalChallenge;
        mTransaction = transaction;
    }

    public static AuthenticateIn newInstance(String appID, String[] keyIDs, String finalChallenge,
            Transaction[] transaction) {
        return new AuthenticateIn(appID, keyIDs, finalChallenge, transaction);
    }

    public String appID() {
        return mAppID;
    }

    public String[] keyIDs() {
        return mKeyIDs;
    }

    public String finalChallenge() {
        return mFinalChallenge;
    }

    public Transaction[] transaction() {
        return mTransaction;
    }

    @Override
    public FidoJson toJson() {
        // The required fields always go in first; the optional keys are added only when their
        // arrays are set.
        FidoJsonObject json = FidoJsonObject.newInstance().put("appID", mAppID).put("finalChallenge", mFinalChallenge);
        // Null and empty differ: null omits "keyIDs", while an empty array writes whatever
        // FidoMessageUtil.toJson makes of zero elements.
        if (mKeyIDs != null) {
            json.put("keyIDs", FidoMessageUtil.toJson(mKeyIDs));
        }
        // Each Transaction is written as its own JSON object, in array order; an empty array still
        // writes "transaction": [].
        if (mTransaction != null) {
            FidoJsonArray transactions = FidoJsonArray.newInstance();
            for (Transaction transaction : mTransaction) {
                transactions.add(transaction.toJson());
            }
            json.put("transaction", transactions);
        }
        return json;
    }
}
