package com.welrotec.fido.uaf.internal.message.asm;

import com.welrotec.fido.uaf.internal.message.FidoMessage;

/**
 * The dictionary that contains the arguments for this operation.
 * 
 * @see AsmRequest
 */
public interface AsmRequestObject extends FidoMessage {
}
