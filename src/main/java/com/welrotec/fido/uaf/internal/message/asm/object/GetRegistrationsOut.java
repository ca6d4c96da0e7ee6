/*
 * Holds the registrations returned by an ASM GetRegistrations request and writes them as an object
 * with a single "appRegs" array. Each AppRegistration writes its own JSON, and toJson collects
 * them in array order.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import com.welrotec.fido.uaf.internal.message.asm.AsmResponseObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * The response data of an ASM GetRegistrations request: the registrations (AppID and key ids)
 * that the authenticator holds.
 */
public class GetRegistrationsOut implements AsmResponseObject {

    private final AppRegistration[] mAppRegs;

    private GetRegistrationsOut(AppRegistration[] appRegs) {
        mAppRegs = appRegs;
    }

    public static GetRegistrationsOut newInstance(AppRegistration[] appRegs) {
        return new GetRegistrationsOut(appRegs);
    }

    public AppRegistration[] appRegs() {
        return mAppRegs;
    }

    @Override
    public FidoJson toJson() {
        FidoJsonArray appRegs = FidoJsonArray.newInstance();
        // The array must be set before toJson: a null mAppRegs makes this loop throw, while an
        // empty array gives "appRegs": [].
        for (AppRegistration appReg : mAppRegs) {
            appRegs.add(appReg.toJson());
        }
        return FidoJsonObject.newInstance().put("appRegs", appRegs);
    }
}
