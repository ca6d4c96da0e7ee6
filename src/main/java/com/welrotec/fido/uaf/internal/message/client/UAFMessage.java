/*
 * Exposes a UAF protocol message string and extra data on a FidoMessage.
 */
package com.welrotec.fido.uaf.internal.message.client;

import com.welrotec.fido.uaf.internal.message.FidoMessage;

public interface UAFMessage extends FidoMessage{

	String uafProtocolMessage();
	
	Object additionalData();
}
