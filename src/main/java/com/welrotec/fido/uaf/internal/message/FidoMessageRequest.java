/*
 * Marker subtype of FidoMessage that adds no members. Implementers still supply toJson.
 */
package com.welrotec.fido.uaf.internal.message;

public interface FidoMessageRequest extends FidoMessage {
}
