package com.welrotec.fido.uaf;

import android.content.Context;

import com.welrotec.fido.uaf.internal.FidoClientImpl;
import com.welrotec.fido.uaf.internal.client.ClientFactory;

/**
 * Makes the FIDO UAF client of an app: the built-in ASM and authenticators, reached from the
 * given context.
 */
public final class FidoClientFactory {
    private FidoClientFactory() {
    }

    public static FidoClient createFidoClient(Context context) {
        return new FidoClientImpl(context, new ClientFactory(context));
    }
}
