/*
 * Wraps a signed data TLV and a signature into an assertion TLV with no attestation certificates.
 * The signature is encoded and then nested inside one more wrapper tag. The input TLV is wiped
 * before the assertion is returned.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;

public class RegSurrogateBasicCompleteAssertionStrategy implements CompleteAssertionStrategy {

    public RegSurrogateBasicCompleteAssertionStrategy() {

    }

    @Override
    public Tlv execute(Tlv tlv, byte[] signature) {
        Tlv AssertionInfo = Tlv.newTlv((short) 15873);

        AssertionInfo.appendTlv(tlv);

        // The clone passes a copy, so encode never receives the caller's own signature array.
        byte[] bytes = Tlv.encode((short) 11782, signature.clone(), true);

        AssertionInfo.appendBytes(Tlv.encode((short) 15880, bytes, true), true);

        Tlv regCmdRspns = Tlv.newTlv(CommandTag.TAG_UAFV1_REGISTER_CMD_RESPONSE.value);
        Tlv statusCode = Tlv.newTlv((short) 10248, StatusCode.UAF_CMD_STATUS_OK.getValue());
        regCmdRspns.appendTlv(statusCode);
        regCmdRspns.appendTlv(AssertionInfo);

        regCmdRspns.wipe();

        statusCode.wipe();
        tlv.wipe();

        return AssertionInfo;
    }

}
