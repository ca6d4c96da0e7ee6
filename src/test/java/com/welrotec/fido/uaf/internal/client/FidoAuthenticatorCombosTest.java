package com.welrotec.fido.uaf.internal.client;

import static org.junit.Assert.assertEquals;

import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** How the client combines the authenticators matching each criterion of a policy's accepted set. */
public class FidoAuthenticatorCombosTest {

    @Test
    public void oneDistinctAuthenticatorPerCriterion() {
        AuthenticatorInfo passcode = AuthenticatorInfo.newInstance((short) 0);
        AuthenticatorInfo face = AuthenticatorInfo.newInstance((short) 1);
        List<AuthenticatorsNegotiator.AuthCombo> combos = AuthenticatorsNegotiator.buildAuthCombos(Arrays.asList(
                Arrays.asList(passcode, face), Arrays.asList(face)));

        // {face, face} is dropped: one authenticator cannot answer two criteria
        assertEquals(1, combos.size());
        assertEquals(Arrays.asList(passcode, face), combos.get(0).authenticators);
    }
}
