/*
 * Wraps a signed data TLV and its signature, plus any attestation certificates, into a nested
 * assertion TLV and returns it. The signature is cloned before encoding. The input TLV is wiped
 * before the assertion is returned.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;

public class RegFullBasicCompleteAssertionStrategy implements CompleteAssertionStrategy {

    private byte[][] attestationCerts;

    public RegFullBasicCompleteAssertionStrategy(byte[][] attestationCerts) {
        this.attestationCerts = attestationCerts;
    }

    @Override
    public Tlv execute(Tlv tlv, byte[] signature) {
        Tlv AssertionInfo = Tlv.newTlv((short) 15873);
        AssertionInfo.appendTlv(tlv);

        Tlv attestationInfo = Tlv.newTlv((short) 15879);
        // The signature goes first inside the attestation group. Each certificate follows in array
        // order, and a null array adds none.
        attestationInfo.appendBytes(Tlv.encode((short) 11782, signature.clone(), true), true);

        if (attestationCerts != null) {
            for (int i = 0; i < attestationCerts.length; i++) {
                attestationInfo.appendBytes(Tlv.encode((short) 11781, attestationCerts[i], true), true);
            }
        }

        AssertionInfo.appendBytes(attestationInfo.get(), true);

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
