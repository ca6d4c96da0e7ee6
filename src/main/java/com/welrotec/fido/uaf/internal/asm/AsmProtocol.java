package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;

/**
 * {@link AsmProtocol} declares operations to process a given {@link AsmRequest}.
 */
interface AsmProtocol {

    /**
     * Process a specific {@link AsmRequest}.
     *
     * @param asmRequest the request to process.
     */
    void processRequest(final AsmRequest asmRequest);
}
