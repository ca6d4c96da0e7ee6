package util.i;

import com.google.gson.stream.JsonToken;

/**
 * The kind of the next token of a {@link getBinderSentTransactions}: Gson's {@link JsonToken},
 * constant for constant in the same order (the reader turns one into the other by ordinal).
 */
public enum getPss {
    /** The start of an array. */
    writeReplace,
    /** The end of an array. */
    IdProof,
    /** The start of an object. */
    valueOf,
    /** The end of an object. */
    getSdkName,
    /** A property name. */
    values,
    /** A string. */
    getVersion,
    /** A number. */
    createUser,
    /** true or false. */
    getUserConsent,
    /** null. */
    cancelCreation,
    /** The end of the input. */
    init;

    static getPss of(JsonToken token) {
        return values()[token.ordinal()];
    }
}
