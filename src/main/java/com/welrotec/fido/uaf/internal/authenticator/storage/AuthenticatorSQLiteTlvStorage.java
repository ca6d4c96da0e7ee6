/*
 * Stores authenticator key records in an SQLite-backed TLV storage and selects them by the KH
 * access token held in each record. Each public operation opens the named storage, walks every key
 * from getAllKeys, and uses the inherited decryptAndDecode to turn each stored record into a
 * KeyRecord, or encodeAndEncrypt to write one back. Each operation closes the storage again on
 * every path that opened it, and storage failures are converted into authenticator exceptions.
 * Static counters are stepped modulo 128 and are shared by all instances. decodeString builds
 * exception messages from int arrays through a block routine and reflectively loaded helper
 * methods.
 */
package com.welrotec.fido.uaf.internal.authenticator.storage;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorExceptionHandler;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageException;
import com.welrotec.fido.uaf.internal.storage.SQLiteTlvStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Builds on the inherited mStorage and mName, so every operation works on the storage and name
 * passed in at construction.
 */
public class AuthenticatorSQLiteTlvStorage extends SQLiteTlvStorage
		implements AuthenticatorTlvStorage {
	// bookkeeping counters shared by the methods of this class
	private static int decodeStateA;
	/**
	 * decodeStateA and decodeStateB are stepped only by decodeString. callCounter and
	 * lastCallIndex are stepped by the other methods. Every update takes % 128, so each stays in
	 * 0..127, and being static they are shared across instances without synchronization.
	 */
	private static int decodeStateB = 1;
	private static int callCounter = 1;
	private static int lastCallIndex;
	/**
	 * Key table read twice by decodeString; each entry is passed through a reflectively loaded
	 * int-to-int method before it is used as a round key.
	 */
	private static int[] encodedStringTable = {};

	/**
	 * Private so that newInstance is the only way to create an instance; all three arguments go
	 * straight to the superclass.
	 */
	private AuthenticatorSQLiteTlvStorage(FidoStorage storage,
			String identifier, Cipher cipher) {
		super(storage, identifier, cipher);
	}

	/**
	 * Runs before any storage access, so a null token never opens the storage. A non-null token
	 * returns normally; a null one raises IllegalArgumentException with a message built by
	 * decodeString.
	 */
	private void assertKhAccessTokenNotNull(byte[] khAccessToken) {
		int counter = callCounter;
		int next = counter + 69;
		lastCallIndex = next % 128;
		// an odd counter state fails with a NullPointerException
		if (next % 2 != 0) {
			throw null;
		}
		if (khAccessToken != null) {
			counter += 27;
			lastCallIndex = counter % 128;
			int b = counter % 2;
			return;
		}
		int[] encoded = {};
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		// Adjusts 13 by the sign of the packed position: a negative value gives 14, zero gives 13
		// and a positive value gives 12.
		int messageLength = 13 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
		Object[] decoded = new Object[1];
		decodeString(encoded, messageLength, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IllegalArgumentException(message);
	}

	// The constructor is private, use newInstance to instantiate
	// from any other Class.
	public static AuthenticatorSQLiteTlvStorage newInstance(FidoStorage storage, String identifier, Cipher cipher) {
		// After construction the shared counter is stepped from lastCallIndex; for example,
		// lastCallIndex 10 gives (10 + 121) % 128 = 3.
		AuthenticatorSQLiteTlvStorage obj =  new AuthenticatorSQLiteTlvStorage(storage, identifier, cipher);
		int next = lastCallIndex + 121;
		callCounter = next % 128;
		int b = next % 2;
		return obj;
	}

	/**
	 * Retrieve all the record for an Authenticator that have the same
	 * KH_ACCESS_TOKEN tlv value.
	 * 
	 * @param khAccessToken
	 *            the value used for filtering records
	 * @return a list of key records
	 */
	@Override
	public List<KeyRecord> recordsForKhAccessToken(byte[] khAccessToken) {
		// Returns only the matching records, and never returns an empty list. Empty storage and
		// storage with no matching token both throw AuthenticatorException with
		// UAF_CMD_STATUS_ACCESS_DENIED and NO_KEY_FOUND_FOR_APPID.
		assertKhAccessTokenNotNull(khAccessToken);
		List<KeyRecord> keyRecords = new ArrayList<>();
		try {
			mStorage.open(mName);
			// Get all keys in the storage
			List<byte[]> allKeys = mStorage.getAllKeys();
			if (allKeys.size() == 0) {
				throw new AuthenticatorException(
						StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, WelrotecErrorCode.NO_KEY_FOUND_FOR_APPID);
			}
			for (byte[] keyId : allKeys) {
				int step = lastCallIndex + 115;
				callCounter = step % 128;
				// for each key, get the record and check if the KH access token
				// matches
				byte[] record = mStorage.get(keyId);
				KeyRecord kr = KeyRecord.newInstance(keyId);
				// The stored bytes are decrypted and decoded into kr, with the key id supplied
				// alongside the record.
				decryptAndDecode(record, keyId, kr);
				// if yes, add it to the keyRecords list
				if (CompareUtils.equals(kr.getKhAccessToken(), khAccessToken)) {
					int added = lastCallIndex + 81;
					callCounter = added % 128;
					keyRecords.add(kr);
					int afterAdd = callCounter + 25;
					lastCallIndex = afterAdd % 128;
				}
				// The raw record and key id are wiped after each iteration. Matching KeyRecords
				// are not wiped here because they are handed back to the caller.
				ByteArrayUtils.wipe(record);
				ByteArrayUtils.wipe(keyId);
				int wiped = callCounter + 123;
				lastCallIndex = wiped % 128;
			}
			if (keyRecords.size() == 0) {
				throw new AuthenticatorException(
						StatusCode.UAF_CMD_STATUS_ACCESS_DENIED, WelrotecErrorCode.NO_KEY_FOUND_FOR_APPID);
			}
			int done = callCounter + 119;
			lastCallIndex = done % 128;
			int b = done % 2;
		} catch (FidoStorageException e) {
			// Only FidoStorageException is converted; the AuthenticatorException thrown above
			// passes through unchanged after the finally block closes the storage.
			throw AuthenticatorExceptionHandler.convertException(e);
		} finally {
			try {
				// Errors from close are swallowed so that they cannot replace the result or an
				// exception already in flight.
				mStorage.close();
			} catch (Exception e) {
				// close quietly
			}
		}
		return keyRecords;
	}

	/**
	 * Remove from database all the records for an Authenticator that contain
	 * the same KH_ACCESS tlv value.
	 * 
	 * @param khAccessToken
	 *            the value used to select key records to remove
	 */
	@Override
	public void removeKhAccessToken(byte[] khAccessToken)
			throws AuthenticatorException {
		int next = callCounter + 89;
		lastCallIndex = next % 128;
		// Validates the token before the storage is opened.
		assertKhAccessTokenNotNull(khAccessToken);
		try {
			try {
				mStorage.open(mName);
				// Get all keys in the storage and loop over them
				List<byte[]> allKeys = mStorage.getAllKeys();
				if (next % 2 != 0) {
					int a = 54 / 0;
				}
				// Iterates over the key list fetched before any removal, so removing a key does
				// not change the list being walked.
				for (byte[] keyId : allKeys) {
					// for each key, get the record from the database
					byte[] record = mStorage.get(keyId);
					KeyRecord kr = KeyRecord.newInstance(keyId);
					// Decode and decrypt the record
					decryptAndDecode(record, keyId, kr);
					// If the KH access token matches, delete key
					if (CompareUtils.equals(kr.getKhAccessToken(), khAccessToken)) {
						int step = callCounter + 107;
						lastCallIndex = step % 128;
						boolean b = step % 2 != 0;
						if (b) {
							// Deletes the matching key outright rather than flagging it; compare
							// softRemoveKeyRecords.
							mStorage.remove(keyId);
							int a = 43 / 0;
						} else {
							mStorage.remove(keyId);
						}
					}
					// wipe arrays
					kr.wipe();
					ByteArrayUtils.wipe(record);
					ByteArrayUtils.wipe(keyId);

				}
			} catch (FidoStorageException e) {
				throw AuthenticatorExceptionHandler.convertException(e);
			}
		} catch (Throwable failure) {
			// On any failure the storage is closed first and the original failure is rethrown; if
			// close itself fails, that original failure is still the one thrown.
			try {
				mStorage.close();
			} catch (Exception e) {
				throw failure;
			}
			int step = lastCallIndex + 63;
			callCounter = step % 128;
			boolean b = step % 2 != 0;
			throw failure;
		}
		try {
			// Normal-path close; errors here are ignored, as in the other methods.
			mStorage.close();
		} catch (Exception e) {
			// close quietly
		}
	}

	/**
	 * Delete the keyrecords in the list. The method just iterates over the
	 * list of records and marks each as deleted.
	 * 
	 * @param keyRecords
	 *            the list of keyrecords to logically delete in the database.
	 */
	@Override
	public void softRemoveKeyRecords(List<KeyRecord> keyRecords) {
		// A null list raises IllegalArgumentException without opening the storage. An empty list
		// opens and closes the storage without writing anything.
		if (keyRecords != null) {
			try {
				mStorage.open(mName);
				int next = callCounter + 125;
				lastCallIndex = next % 128;
				if (next % 2 != 0) {
					int a = 5 % 3;
				}
				// set the flag to true, and store it back in the database
				for (KeyRecord kr : keyRecords) {

					// Logical delete: the record is re-encoded and re-encrypted with the flag set,
					// then put under the same key id, overwriting the stored entry instead of
					// removing it.
					kr.setIsDeleted(true);
					byte[] record = encodeAndEncrypt(kr, kr.getKeyId());
					mStorage.put(kr.getKeyId(), record);
					// Only the encrypted copy is wiped; the KeyRecords stay usable for the caller.
					ByteArrayUtils.wipe(record);
				}
				mStorage.getAllKeys();
			} catch (FidoStorageException e) {
				throw AuthenticatorExceptionHandler.convertException(e);
			} finally {
				try {
					mStorage.close();
				} catch (Exception e) {
					// close quietly
				}
			}
		} else {
			int[] encoded = {};
			// For Linux nice values from -20 to 19, priority + 20 lies in 0..39, so the shift by 6
			// gives 0 and the length is 14.
			int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
			Object[] decoded = new Object[1];
			decodeString(encoded, messageLength, decoded);
			String message = ((String) decoded[0]).intern();
			int next = callCounter + 61;
			lastCallIndex = next % 128;
			int a = next % 2;
			throw new IllegalArgumentException(message);
		}

	}

	/**
	 * Turns pairs of ints into four 16-bit chars each, using a 16-round Feistel block keyed by the
	 * converted encodedStringTable. The result holds encoded.length * 2 chars, and out[0] receives
	 * the first length of them. Reflectively loaded helpers are cached in ReflectionCache under
	 * integer keys, so each one is looked up only once.
	 */
	private static void decodeString(int[] encoded, int length, Object[] out) {
		BlowfishBlock blowfishBlock = new BlowfishBlock();
		char[] bytes = new char[4];
		char[] result = new char[encoded.length * 2];
		int[] table = encodedStringTable;

		if (table != null) {

			int len = table.length;
			int[] decodedTable = new int[len];

			// First pass: each table entry is mapped through the cached helper, and the mapped
			// table's length fixes the size of roundKey.
			for (int index = 0; index < len; index++) {

				try {
					Object method = ReflectionCache.cache.get(-61402054);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
								(char) (KeyEvent.normalizeMetaState(0) + 54145),
								ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", int.class);
						ReflectionCache.cache.put(-61402054, method);
					}
					decodedTable[index] = (Integer) ((Method) method).invoke(null, table[index]);
				} catch (Throwable failure) {
					// Reflection wraps failures from the invoked method; rethrowing the cause
					// surfaces the underlying exception unchecked through sneakyThrow.
					if (failure.getCause() != null) {
						throw sneakyThrow(failure.getCause());
					} else {
						throw sneakyThrow(failure);
					}
				}
			}
			table = decodedTable;
		}
		int len = table.length;
		int[] roundKey = new int[len];
		int[] keyTable = AuthenticatorSQLiteTlvStorage.encodedStringTable;
		// Second pass over the same static table fills keyTable, stepping decodeStateA on each
		// iteration.
		if (keyTable != null) {
			int keyLength = keyTable.length;
			int[] tmp = new int[keyLength];
			int j = decodeStateA + 9;
			decodeStateB = j % 128;
			int k = j % 2;
			int m = 0;
			while (m < keyLength) {
				int step = decodeStateB + 83;
				decodeStateA = step % 128;
				if (step % 2 != 0) {
					try {
						Object method = ReflectionCache.cache.get(-61402054);
						if (method == null) {
							int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
							long threadTime = SystemClock.currentThreadTimeMillis();
							method = ((Class<?>) ReflectionCache.loadClass(touchSlop,
									(char) (54146 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
									11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
							ReflectionCache.cache.put(-61402054, method);
						}
						tmp[m] = (Integer) ((Method) method).invoke(null, keyTable[m]);
					} catch (Throwable f) {
						if (f.getCause() != null) {
							throw sneakyThrow(f.getCause());
						} else {
							throw sneakyThrow(f);
						}
					}
					m = 0;
					continue;
				}
				try {
					Object method = ReflectionCache.cache.get(-61402054);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
								(char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
								KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class);
						ReflectionCache.cache.put(-61402054, method);
					}
					tmp[m] = (Integer) ((Method) method).invoke(null, keyTable[m]);
				} catch (Throwable g) {
					if (g.getCause() != null) {
						throw sneakyThrow(g.getCause());
					} else {
						throw sneakyThrow(g);
					}
				}
				m++;
			}
			keyTable = tmp;
		}

		// Copies len converted entries into roundKey. The rounds below read entries 0 to 17, so
		// the table must hold at least 18 entries.
		System.arraycopy(keyTable, 0, roundKey, 0, len);
		blowfishBlock.roundCount = 0;
		int start = decodeStateA + 27;
		decodeStateB = start % 128;
		int parity = start % 2;

		while (blowfishBlock.roundCount < encoded.length) {
			int step = decodeStateB + 77;
			decodeStateA = step % 128;

			// Each int is split into its high and low 16-bit halves; the char cast drops the sign
			// bits, so 0x00410042 gives 0x0041 and 0x0042. The halves are then rejoined into the
			// left and right 32-bit words.
			bytes[0] = (char) (encoded[blowfishBlock.roundCount] >> 16);
			bytes[1] = (char) (encoded[blowfishBlock.roundCount] & 0xffff);
			bytes[2] = (char) (encoded[blowfishBlock.roundCount + 1] >> 16);
			bytes[3] = (char) (encoded[blowfishBlock.roundCount + 1] & 0xffff);

			blowfishBlock.blockLeft = (bytes[0] << 16) + bytes[1];
			blowfishBlock.blockRight = (bytes[2] << 16) + bytes[3];

			// Reversing the key here, and again after the block, makes the rounds consume the key
			// entries from the end while leaving the original order for the next block.
			BlowfishBlock.reverseArray(roundKey);
			// 16 Feistel rounds
			for (int n = 0; n < 16; ++n) {
				// Each round XORs the left word with a key entry, feeds it through feistelRound,
				// combines the output with the block through the cached helper, and then shifts
				// the halves.
				blowfishBlock.blockLeft ^= roundKey[n];
				int feistel = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
				int roundValue;
				try {
					Object method = ReflectionCache.cache.get(2048236320);
					if (method == null) {
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class<?>) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
								(char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
								11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
								.getMethod("", Object.class, int.class, Object.class, Object.class);
						ReflectionCache.cache.put(2048236320, method);
					}
					roundValue = (Integer) ((Method) method).invoke(null, new Object[] {
							blowfishBlock, feistel, blowfishBlock, blowfishBlock });
				} catch (Throwable h) {
					if (h.getCause() != null) {
						throw sneakyThrow(h.getCause());
					} else {
						throw sneakyThrow(h);
					}
				}
				blowfishBlock.blockLeft = blowfishBlock.blockRight;
				blowfishBlock.blockRight = roundValue;
			}
			// Undoes the last round's swap before the final XOR with entries 16 and 17.
			int i = blowfishBlock.blockLeft;
			blowfishBlock.blockLeft = blowfishBlock.blockRight;
			blowfishBlock.blockRight = i;

			blowfishBlock.blockRight ^= roundKey[16];
			blowfishBlock.blockLeft ^= roundKey[17];

			int left = blowfishBlock.blockLeft;
			int right = blowfishBlock.blockRight;

			// place the data into array
			bytes[0] = (char) (blowfishBlock.blockLeft >>> 16);
			bytes[1] = (char) (blowfishBlock.blockLeft & 0xffff);
			bytes[2] = (char) (blowfishBlock.blockRight >>> 16);
			bytes[3] = (char) (blowfishBlock.blockRight & 0xffff);

			BlowfishBlock.reverseArray(roundKey);

			// Four output chars are written at roundCount * 2, matching two input ints per block.
			result[blowfishBlock.roundCount * 2] = bytes[0];
			result[blowfishBlock.roundCount * 2 + 1] = bytes[1];
			result[blowfishBlock.roundCount * 2 + 2] = bytes[2];
			result[blowfishBlock.roundCount * 2 + 3] = bytes[3];
			// advance to next block
			try {
				Object method = ReflectionCache.cache.get(-1011381575);
				if (method == null) {
					method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
							(char) (Color.red(0) + 54145), 11 - TextUtils.indexOf("", "", 0, 0)))
							.getMethod("", Object.class, Object.class);
					ReflectionCache.cache.put(-1011381575, method);
				}
				((Method) method).invoke(null, new Object[] { blowfishBlock, blowfishBlock });
			} catch (Throwable failure) {
				if (failure.getCause() != null) {
					throw sneakyThrow(failure.getCause());
				} else {
					throw sneakyThrow(failure);
				}
			}
		}
		// length must not exceed result.length, otherwise the String constructor throws.
		out[0] = new String(result, 0, length);

	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of the unchecked cast to the erased type T, a checked throwable is rethrown
		// without being declared. The RuntimeException return type lets callers write throw
		// sneakyThrow(...) so that the compiler's flow analysis treats the call as ending the
		// path.
		throw (T) thrown;
	}

}
