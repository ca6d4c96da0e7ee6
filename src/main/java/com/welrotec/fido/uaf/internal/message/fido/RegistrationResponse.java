/*
 * Builds the registration response sent back to the server: a header whose op must be Reg, the
 * final challenge parameters and the registration assertions. The constructor checks all three, so
 * toJson, equals and hashCode can use the fields without null checks. toJson writes the header as
 * JSON, fcParams as base64url text of its UTF-8 JSON string, and the assertions through
 * FidoMessageUtil. The object is then wrapped in a one-element array. Two responses are equal when
 * their headers and fcParams are equal and their assertion arrays match element by element.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.FidoMessageResponse;
import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.Base64;

import java.util.Arrays;

/**
 * The UAF registration response: the request's header, the final challenge parameters
 * (base64url of their JSON) and one registration assertion per authenticator, sent as a
 * one-element array like the other UAF messages.
 */
public class RegistrationResponse implements FidoMessageResponse {
    private final OperationHeader mHeader;
    private final FinalChallengeParams mFcParams;
    private final AuthenticatorRegistrationAssertion[] mAssertions;

    private RegistrationResponse(OperationHeader header, FinalChallengeParams fcParams,
            AuthenticatorRegistrationAssertion[] assertions) {
        // A header for another operation is refused here, so a registration response can never
        // carry an Auth or Dereg header.
        if (header == null || header.op() != Operation.REG) {
            throw new IllegalArgumentException("header must be a registration header");
        }
        if (fcParams == null || assertions == null) {
            throw new IllegalArgumentException("fcParams and assertions are required");
        }
        mHeader = header;
        mFcParams = fcParams;
        mAssertions = assertions;
    }

    public static RegistrationResponse newInstance(OperationHeader header, FinalChallengeParams fcParams,
            AuthenticatorRegistrationAssertion[] assertions) {
        return new RegistrationResponse(header, fcParams, assertions);
    }

    @Override
    public FidoJson toJson() {
        FidoJsonObject jsonObject = FidoJsonObject.newInstance();
        jsonObject.put("header", mHeader.toJson());
        // fcParams is sent as encoded text, not as a nested object: its JSON string is turned into
        // UTF-8 bytes, and those bytes are base64url encoded below.
        byte[] fcJson = mFcParams.toJson().toJsonString().getBytes(FidoMessage.UTF8_CHARSET);
        jsonObject.put("fcParams", Base64.getInstance().encodeUrlSafe(fcJson));
        jsonObject.put("assertions", FidoMessageUtil.toJson(mAssertions));
        return FidoJsonArray.newInstance().add(jsonObject);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationResponse)) {
            return false;
        }
        RegistrationResponse other = (RegistrationResponse) o;
        // Arrays.equals compares the assertions element by element and in order, so the same
        // assertions in another order are not equal.
        return mHeader.equals(other.mHeader) && mFcParams.equals(other.mFcParams)
                && Arrays.equals(mAssertions, other.mAssertions);
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes with multiplier 31; for example, header, fcParams and assertion
        // hashes of 1, 2 and 3 give 31 * (31 * 1 + 2) + 3 = 1026. Arrays.hashCode is
        // content-based, which keeps it consistent with equals.
        return 31 * (31 * mHeader.hashCode() + mFcParams.hashCode()) + Arrays.hashCode(mAssertions);
    }
}
