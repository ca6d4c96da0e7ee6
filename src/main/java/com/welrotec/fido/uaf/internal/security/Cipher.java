/*
 * Contract for wipeable objects that encrypt and decrypt byte arrays, with optional additional
 * authenticated data.
 */
package com.welrotec.fido.uaf.internal.security;

import com.welrotec.fido.uaf.internal.Wipeable;

public interface Cipher extends Wipeable
{
	byte[] decrypt(byte aCipherText[]);
	byte[] encrypt(byte aPlainText[]);
	void setAad(byte aAad[]);
}
