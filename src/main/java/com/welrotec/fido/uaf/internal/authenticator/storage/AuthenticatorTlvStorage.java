package com.welrotec.fido.uaf.internal.authenticator.storage;

import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.storage.TlvStorage;

import java.util.List;

/**
 * Provides methods to manage Authenticator's data (or Entities) in a storage.
 */
public interface AuthenticatorTlvStorage extends TlvStorage {

	/**
	 * Retrieve all the entity in the storage related to the given KH Access
	 * Token
	 * 
	 * @param khAccessToken
	 *            the value used for filtering entities
	 * @return a list of entities
	 * 
	 */
	List<KeyRecord> recordsForKhAccessToken(byte[] khAccessToken);

	/**
	 * Remove from database all the entities selected with the KH Access Token
	 * given.
	 * 
	 * @param khAccessToken
	 *            the value used to select entities to remove
	 */
	void removeKhAccessToken(byte[] khAccessToken) throws AuthenticatorException;

	void softRemoveKeyRecords(List<KeyRecord> selectedKeyRecords);
}
