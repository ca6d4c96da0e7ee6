/*
 * Holds ANSSI object identifiers whose dotted text is not stored as a literal but rebuilt from a
 * char array when the interface is initialised. The four char constants are read by
 * ANSSIStringDecoder during each mixing round, so they must stay consistent with the encoded
 * array. The decoded string is interned and wrapped in an ASN1ObjectIdentifier.
 */
package org.spongycastle.asn1.anssi;

import android.view.ViewConfiguration;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

public interface ANSSIObjectIdentifiers
{
    // Key material read by ANSSIStringDecoder.
    char xorSaltA = '\u2852';
    char xorSaltC = '\u7037';
    char secondRoundMask = '\u9c91';
    char firstRoundMask = '\u4e7b';

    /**
     * Evaluated once, during interface initialisation, so a decoding failure surfaces when the
     * interface is first initialised.
     */
    ASN1ObjectIdentifier FRP256v1 = decodeFrp256v1();

    static ASN1ObjectIdentifier decodeFrp256v1()
    {
        char[] encoded = {'\ua2ee', '\u1990', '\ub851', '\uf5e8', '\u7c7c', '\uc3fa', '\ub8ea', '\u46a0', '\ua2ee', '\u1990',
                '\ufc90', '\ua5da', '\u717e', '\u955b', '\ub880', '\ub37a', '\ua2ee', '\u1990', '\u7c7c', '\uc3fa',
                '\uec29', '\ub8a3', '\u8ae9', '\u1c98'};
        // The decoder works on pairs, so 24 chars are decoded and only the first length of them
        // are kept as the identifier text.
        int length = 23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        ANSSIStringDecoder.decode(encoded, length, out);
        String oid = ((String) out[0]).intern();
        return new ASN1ObjectIdentifier(oid);
    }
}
