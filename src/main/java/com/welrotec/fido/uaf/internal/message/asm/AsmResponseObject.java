/*
 * Marker type for payloads that AsmResponse holds as response data.
 */
package com.welrotec.fido.uaf.internal.message.asm;

import com.welrotec.fido.uaf.internal.message.FidoMessage;

public interface AsmResponseObject extends FidoMessage {

}
