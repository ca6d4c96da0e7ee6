/*
 * Builds the binary TLV answer to a UAF GetInfo command: a fixed API version 1, an inherited
 * status code and an ordered list of Info entries, each carrying an aaid, a MetaData block,
 * attestation types, an assertion scheme and an optional display content type and extension IDs.
 * The outer toTlvBinary writes the response tag, the status code and a one-byte field, then
 * appends each Info's own encoding in list order. Info in turn nests the fixed little-endian block
 * produced by MetaData. Every method updates static counters reduced mod 128, and their parity
 * picks which tag, offset or append mode a step uses, so output depends on earlier calls on any
 * instance. wipe empties the list and marks the response wiped.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AuthenticatorGetInfoResponse extends AuthenticatorResponse
{
	// Control-flow state shared across calls; its parity guards the branches below
	private static int flowCounter = 0;
	/**
	 * Partner of flowCounter; methods alternate writing one from the other, so each call leaves
	 * state the next call reads.
	 */
	private static int flowMarker = 1;
	/**
	 * Set to 1 in the constructor and never changed; getVersion returns it.
	 */
	private final short             mApiVersion;
	/**
	 * Insertion order here is the order Info blocks appear in the encoded response; duplicates are
	 * kept.
	 */
	private final List<Info> mInfoList;

	public static class MetaData
	{
		/**
		 * Static, so it is shared by all MetaData objects and carries over from one toTlvBinary
		 * call to the next.
		 */
		private static int stateIndex = 1;
		private static int flowMarker = 0;
		/**
		 * Plain public fields filled in by the caller before toTlvBinary; nothing here validates
		 * their ranges.
		 */
		public short authenticatorType;
		public byte maxKeyHandles;
		public int  userVerification;
		public short keyProtection;
		public short matcherProtection;
		public short transactionConfirmationDisplay;
		public short authenticationAlg;

		/**
		 * Packs the fields into a fixed byte block with multi-byte values little-endian;
		 * unsigned-short encoders take the short fields as is, so callers keep values within 16
		 * bits.
		 */
		public byte[] toTlvBinary()
		{
			int zero = 2 % 2;
			int state = stateIndex;
			// The mixed expression equals state plus 0x51 (xor part plus twice the and part). With
			// the initial stateIndex 1 this gives 82, even, so the first call takes the 15-byte
			// buffer.
			int next = (state & ~0x51 | ~state & 0x51) + ((state & 0x51) << 1);
			flowMarker = next % 128;
			byte[] res;
			if(next % 2 != 0)
			{
				res = new byte[28];
				ByteArrayUtils.encodeUShortLittleEndian( authenticatorType, res, 0 );

			}
			else
			{
				// Layout of this 15-byte form: type at 0, maxKeyHandles at 2, userVerification as
				// four bytes at 3, then keyProtection at 7, matcherProtection at 9, transaction
				// display at 11 and algorithm at 13, two bytes each.
				res = new byte[10+5];
				ByteArrayUtils.encodeUShortLittleEndian( authenticatorType, res, 0 );
			}
			state = stateIndex;
			next = (state & ~0x51 | 0x51 & ~state) + ((state & 0x51) << 1);
			flowMarker = next % 128;
			int parity = next % 2;
			res[2] = maxKeyHandles;
			int both = state & 0x65;
			int doubled = (state ^ 0x65 | both) << 1;
			int negRest = -((state | 0x65) & ~both);
			// Again works out to state plus 0x65; starting from 1 it gives 102, even, which
			// selects offsets 3 and 7.
			next = ((doubled | negRest) << 1) - (negRest ^ doubled);
			flowMarker = next % 128;
			if(next % 2 != 0)
			{
				ByteArrayUtils.encodeIntegerLittleEndian( userVerification, res, 2+1+2 );
				ByteArrayUtils.encodeUShortLittleEndian( keyProtection, res, 51 );
			}
			else
			{
				ByteArrayUtils.encodeIntegerLittleEndian( userVerification, res, 2+1 );
				ByteArrayUtils.encodeUShortLittleEndian( keyProtection, res, 7 );
			}
			ByteArrayUtils.encodeUShortLittleEndian( matcherProtection, res, 9 );
			int marker = flowMarker;
			both = marker & 0x15;
			doubled = (marker ^ 0x15 | both) << 1;
			negRest = -((marker | 0x15) & ~both);
			// Sum of the two parts equals flowMarker plus 0x15; on the first call 102 + 21 = 123
			// is stored in stateIndex.
			next = (doubled & negRest) + (negRest | doubled);
			stateIndex = next % 128;
			parity = next % 2;
			ByteArrayUtils.encodeUShortLittleEndian( transactionConfirmationDisplay, res, 11 );
			state = stateIndex;
			both = state & 0x71;
			int either = state | 0x71;
			// Equals stateIndex plus 0x71; 123 + 113 = 236, even, so the algorithm lands at offset
			// 13, the last two bytes of the 15-byte block.
			next = (both & either) + (either | both);
			flowMarker = next % 128;
			if(next % 2 != 0)
			{
				ByteArrayUtils.encodeUShortLittleEndian( authenticationAlg, res, 14 );
			}
			else
			{
				ByteArrayUtils.encodeUShortLittleEndian( authenticationAlg, res, 13 );
			}
			marker = flowMarker;
			both = marker & 0x25;
			// Reduces to flowMarker plus 0x25; on the first call 108 + 37 = 145, odd, so
			// stateIndex becomes 17 and the block is returned.
			next = both - ~-(-(marker ^ 0x25 | both)) - 1;
			stateIndex = next % 128;
			if(next % 2 == 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			return res;
		}
	}

	public static class Info
	{
		private static int stateIndex = 1;
		private static int flowCounter = 0;
		public byte         authenticatorIndex = 0;
		public byte[]       aaid;
		public MetaData     metaData;
		public short[]      attestationType;
		public String       tcDisplayContentType;
		public byte[]       assertionScheme;
		public String[]     supportedExtensionIDs;
		/**
		 * Builds one authenticator entry as a nested TLV: index, aaid, the MetaData block,
		 * optional display content type, assertion scheme, one item per attestation type and one
		 * per extension ID.
		 */
		public byte[] toTlvBinary()
		{
			int zero = 2 % 2;
			int counter = flowCounter;
			int both = counter & 0x2d;
			int either = -(-(counter | 0x2d));
			// Equals flowCounter plus 0x2d; from the initial 0 this is 45, odd, so the first call
			// opens the entry with the second of the two tags.
			int next = (both & either) + (either | both);
			stateIndex = next % 128;
			Tlv tlv = Tlv.newTlv( next % 2 == 0 ? (short) 23241 : (short) 14353 );
			// The index is wrapped in a one-byte array because Tlv.encode takes a byte array
			// value.
			byte[] v = {authenticatorIndex};
			int state = stateIndex;
			int diff = state ^ 0x3d;
			int twice = -(-((state & 0x3d) << 1));
			next = (diff & twice) + (twice | diff);
			flowCounter = next % 128;
			int parity = next % 2;
			tlv.appendBytes( Tlv.encode ((short) 10253, v), true );
			counter = flowCounter;
			diff = counter ^ 0x27;
			twice = -(-((counter & 0x27) << 1));
			// Equals flowCounter plus 0x27; on a first call 106 + 39 = 145, so stateIndex becomes
			// 17 and, being odd, the aaid goes under the second tag.
			next = ((diff | twice) << 1) - (twice ^ diff);
			stateIndex = next % 128;
			if(next % 2 == 0)
				tlv.appendBytes( Tlv.encode ((short) 13147, aaid, false), true );
			else
				tlv.appendBytes( Tlv.encode( (short) 11787, aaid, false ), true );
			state = stateIndex;
			next = (state & 0x26) + (state | 0x26) - 1;
			flowCounter = next % 128;
			parity = next % 2;
			// MetaData is encoded first and its bytes become the value of this nested tag, so
			// metaData must be set before the call.
			tlv.appendBytes( Tlv.encode ((short) 10249, metaData.toTlvBinary(), true), true );
			state = stateIndex;
			both = state & 3;
			int doubled = (state ^ 3 | both) << 1;
			int negRest = -((state | 3) & ~both);
			next = ((doubled | negRest) << 1) - (negRest ^ doubled);
			int counterNow = next % 128;
			flowCounter = counterNow;
			if(next % 2 != 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			// The display content type is optional; when null no item is written for it.
			if(tcDisplayContentType != null)
			{
				both = counterNow & 0x31;
				next = both + (counterNow ^ 0x31 | both);
				stateIndex = next % 128;
				parity = next % 2;
				// The string is turned into bytes with the charset constant, and those bytes
				// become the TLV value.
				byte[] s = tcDisplayContentType.getBytes (AuthenticatorConstants.UTF8_CHARSET);
				state = stateIndex;
				both = state & 0x61;
				int rest = (state | 0x61) & ~both;
				twice = -(-(both << 1));
				next = (rest ^ twice) + ((rest & twice) << 1);
				flowCounter = next % 128;
				if(next % 2 != 0)
					tlv.appendBytes( Tlv.encode( (short) 27360, s, false), false );
				else
					tlv.appendBytes( Tlv.encode ((short) 10252, s, true), true );
				counter = flowCounter;
				next = (counter & 0x36) + (counter | 0x36) - 1;
				stateIndex = next % 128;
				if(next % 2 == 0)
				{
					int filler = 3 / 5;
				}
			}
			// assertionScheme is encoded without a null check, so it must be set.
			byte[] scheme = Tlv.encode( (short) 10250, assertionScheme, false );
			counter = flowCounter;
			next = ((counter ^ 0x53 | counter & 0x53) << 1) - ~-(~counter & 0x53 | counter & ~0x53) - 1;
			stateIndex = next % 128;
			parity = next % 2;
			tlv.appendBytes( scheme, true );
			short[] attestationTypes = attestationType;
			counter = flowCounter;
			next = ((counter | 0x26) << 1) - (counter ^ 0x26) - 1;
			state = next % 128;
			stateIndex = state;
			parity = next % 2;
			next = -2 - ~((state ^ 0x52) + ((state & 0x52) << 1));
			flowCounter = next % 128;
			parity = next % 2;
			// One short-valued item per attestation type, in array order; an empty array writes
			// none, a null array is not checked.
			for(short t: attestationTypes)
			{
				counter = flowCounter;
				both = counter & 0x51;
				next = ((counter | 0x51) & ~both) - ~(both << 1) - 1;
				stateIndex = next % 128;
				if(next % 2 == 0)
				{
					v = Tlv.encodeWithShort( (short) 14930, t );
				}
				else
				{
					v = Tlv.encodeWithShort( (short) 10247, t );
				}
				tlv.appendBytes( v, true );

				// Opaque comparison derived from the identity hash; it has no effect
				int hash = System.identityHashCode( this );
				int xorPart = 0xb371eabf ^ hash;
				int andPart = 0xb371eabf & hash;
				int inverted = ~(xorPart & andPart | xorPart ^ andPart);
				int masked = 0x54041225 & inverted;
				int remainder = (inverted | 0x54041225) & ~masked;
				int product = -~((remainder & masked | remainder ^ masked) * -658);
				int sum = -2 - ~((0xe87c4673 & product) + (product | 0xe87c4673));
				sum = (sum & 0xd2712000) + (sum | 0xd2712000);
				remainder = (hash | 0xb371eabf) & ~andPart;
				inverted = ~(remainder & andPart | remainder ^ andPart);
				masked = 0x44041000 & inverted;
				product = -(-(((inverted | 0x44041000) & ~masked | masked) * 658));
				int overlap = sum & product;
				int merged = -(-(product ^ sum | overlap));
				int left = (overlap & merged) + (merged | overlap);
				hash = System.identityHashCode( this );
				inverted = ~(0xa425a602 ^ hash | 0xa425a602 & hash);
				int notHash = ~hash;
				int cleared = ~hash & (notHash | hash);
				masked = ~(cleared ^ 0x8d81a72e | 0x8d81a72e & cleared);
				overlap = inverted & masked;
				merged = ~overlap & (inverted | masked) | overlap;
				remainder = notHash ^ 0x5bda59fd | notHash & 0x5bda59fd;
				remainder = (~remainder | remainder) & ~remainder;
				overlap = merged & remainder;
				merged = (remainder | merged) & ~overlap;
				product = -(-((merged & overlap | merged ^ overlap) * -516));
				masked = 0xd4246a67 & product;
				merged = product ^ 0xd4246a67 | masked;
				sum = (masked & merged) + (merged | masked);
				masked = 0xf67ffed3 & hash;
				inverted = ~((0xf67ffed3 | hash) & ~masked | masked);
				masked = 0x727e58d1 & cleared;
				remainder = (0x727e58d1 | cleared) & ~masked;
				remainder = remainder & masked | remainder ^ masked;
				masked = remainder & 0x5bda59fd;
				remainder = (remainder | 0x5bda59fd) & ~masked | masked;
				remainder = (remainder | ~remainder) & ~remainder;
				product = -(-((inverted & remainder | inverted ^ remainder) * 516));
				merged = sum | product;
				overlap = merged << 1;
				masked = -(~(product & sum) & merged);
				sum = ((overlap | masked) << 1) - (masked ^ overlap);
				remainder = notHash & 0xa425a602 | ~notHash & 0x5bda59fd | 0x5bda59fd & notHash;
				remainder = (remainder | ~remainder) & ~remainder;
				product = (remainder & 0x8401a602 | 0x8401a602 ^ remainder) * 516;
				overlap = sum & product;
				merged = (product | sum) & ~overlap;
				masked = -(-(overlap << 1));
				if(left > ((merged | masked) << 1) - (merged ^ masked))
				{
					int filler = 3 % 2;
				}
			}
			// Extension IDs are optional; when present each string becomes its own UTF-8 item in
			// array order.
			if(supportedExtensionIDs != null)
			{
				counter = flowCounter;
				both = counter & 0x3b;
				next = both + (counter ^ 0x3b | both);
				state = next % 128;
				stateIndex = state;
				parity = next % 2;
				next = (state & 0x5b) + (state | 0x5b);
				flowCounter = next % 128;
				parity = next % 2;
				for(String supportedExtension : supportedExtensionIDs)
				{
					next = flowCounter + 29;
					stateIndex = next % 128;
					parity = next % 2;
					v = supportedExtension.getBytes( AuthenticatorConstants.UTF8_CHARSET );
					int shifted = stateIndex + 8;
					next = ~shifted + (shifted << 1);
					flowCounter = next % 128;
					parity = next % 2;
					tlv.appendBytes( Tlv.encode( (short) 10258, v ), true );
					counter = flowCounter;
					both = counter & 0x23;
					either = -(-(counter ^ 0x23 | both));
					next = ((both | either) << 1) - (either ^ both);
					stateIndex = next % 128;
					parity = next % 2;
				}
			}
			// The bytes are read out of the builder before wipe is called on it, so the result is
			// taken first.
			byte[] res = tlv.get();
			tlv.wipe();
			state = stateIndex;
			both = state & 0x5d;
			next = both + (state ^ 0x5d | both);
			flowCounter = next % 128;
			if(next % 2 != 0)
			{
				throw null;
			}
			return res;
		}
	}

	/**
	 * Public entry point that starts the response with an OK status.
	 */
	public AuthenticatorGetInfoResponse()
	{
		this (StatusCode.UAF_CMD_STATUS_OK);
	}

	/**
	 * Appends without checking for null or duplicates; every added entry is encoded later by
	 * toTlvBinary.
	 */
	public void addAuthenticatorInfo (Info info)
	{
		int zero = 2 % 2;
		int step = flowCounter + 29;
		flowMarker = step % 128;
		if(step % 2 == 0)
		{
			mInfoList.add (info);
			int trap = 22 / 0;
		}
		else
		{
			mInfoList.add (info);
		}
		int marker = flowMarker;
		int next = ((marker | 0x25) << 1) - (marker ^ 0x25);
		flowCounter = next % 128;
		int parity = next % 2;
	}

	public List<Info> getAuthenticatorInfo()
	{
		int zero = 2 % 2;
		// Returns an ArrayList copy, so callers can add or remove entries without changing
		// mInfoList, though the Info objects themselves are shared.
		List<Info> infoList = new ArrayList<>(mInfoList);
		int counter = flowCounter;
		int both = counter & 0x6b;
		int either = counter | 0x6b;
		int next = (both ^ either) + ((either & both) << 1);
		flowMarker = next % 128;
		int parity = next % 2;
		return infoList;
	}

	@Override
	public byte[] toTlvBinary()
	{
		int zero = 2 % 2;
		int shifted = flowCounter + 22;
		int next = ~shifted + (shifted << 1);
		flowMarker = next % 128;
		if(next % 2 == 0)
		{
			Tlv.newTlv( CommandTag.TAG_UAFV1_GETINFO_CMD_RESPONSE.value );
			((Object) null).hashCode();
			throw null;
		}
		// Outer tag of the whole response; the status code, the one-byte field and every Info are
		// appended inside it.
		Tlv tlv = Tlv.newTlv( CommandTag.TAG_UAFV1_GETINFO_CMD_RESPONSE.value );
		// The inherited status code is written as a short value.
		byte[] b = Tlv.encodeWithShort( (short) 10248, getStatusCode().getValue());
		int marker = flowMarker;
		int both = marker & 0x3d;
		int either = -(-(marker | 0x3d));
		next = ((both | either) << 1) - (either ^ both);
		flowCounter = next % 128;
		byte[] tmp;
		// index carries the byte value written into the single-byte item that follows, chosen in
		// the same branch as the status append mode.
		int index;
		if(next % 2 != 0)
		{
			tlv.appendBytes( b, false);
			tmp = new byte[0];
			index = 0;
		}
		else
		{
			tlv.appendBytes( b, true );
			tmp = new byte[1];
			index = 1;
		}
		int counter = flowCounter;
		int diff = counter ^ 0x1b;
		int doubled = (counter & 0x1b | diff) << 1;
		int negDiff = -diff;
		next = (doubled ^ negDiff) + ((doubled & negDiff) << 1);
		flowMarker = next % 128;
		if(next % 2 == 0)
		{
			tmp[0] = (byte) index;
			tlv.appendBytes( Tlv.encode ((short) 14948, tmp), false );
		}
		else
		{
			tmp[0] = (byte) index;
			tlv.appendBytes( Tlv.encode( (short) 10254, tmp ), true );
		}
		// Walks the entries in insertion order, encoding each Info and appending its bytes to the
		// outer TLV.
		Iterator<Info> iter = mInfoList.iterator();
		counter = flowCounter;
		both = counter & 0x17;
		int rest = (counter | 0x17) & ~both;
		int twice = both << 1;
		next = (rest ^ twice) + ((rest & twice) << 1);
		flowMarker = next % 128;
		int parity = next % 2;
		while(iter.hasNext())
		{

			counter = flowCounter;
			next = (counter & 0x29) + (counter | 0x29);
			flowMarker = next % 128;
			if(next % 2 == 0)
			{
				tmp = iter.next().toTlvBinary();
				int trap = 55 / 0;
			}
			else
			{
				tmp = iter.next().toTlvBinary();
			}
			marker = flowMarker;
			both = marker & 0x57;
			either = marker ^ 0x57 | both;
			next = (both & either) + (either | both);
			flowCounter = next % 128;
			if(next % 2 != 0)
				tlv.appendBytes( tmp, false);
			else
				tlv.appendBytes(tmp, true);
		}
		// The finished bytes are read out before the builder is wiped.
		tmp = tlv.get();
		tlv.wipe();
		marker = flowMarker;
		next = -2 - ~((marker ^ 0x76) + ((marker & 0x76) << 1));
		flowCounter = next % 128;
		parity = next % 2;
		return tmp;
	}

	@Override
	public void wipe()
	{
		int zero = 2 % 2;
		int marker = flowMarker;
		int next = ((marker | 0x23) << 1) - (marker ^ 0x23);
		flowCounter = next % 128;
		if(next % 2 != 0)
		{
			mInfoList.clear();
			setWiped();
			((Object) null).hashCode();
			throw null;
		}
		else
		{
			mInfoList.clear();
			setWiped();
		}
		next = flowMarker + 97;
		flowCounter = next % 128;
		int parity = next % 2;
	}

	/**
	 * Returns the constant API version set by the constructor.
	 */
	public short getVersion()
	{
		int zero = 2 % 2;
		int counter = flowCounter;
		int next = (counter ^ 0xb) + ((counter & 0xb) << 1);
		int marker = next % 128;
		flowMarker = marker;
		int parity = next % 2;
		int both = marker & 0x45;
		int either = marker ^ 0x45 | both;
		next = ((both | either) << 1) - (either ^ both);
		flowCounter = next % 128;
		if(next % 2 != 0)
		{
			throw null;
		}
		return mApiVersion;
	}

	/**
	 * Constructor
	 *
	 * @param statusCode
	 *            Response status code
	 */
	private AuthenticatorGetInfoResponse (StatusCode statusCode)
	{
		// Ties the response to the GetInfo command tag so the base class holds both the tag and
		// the status code.
		super (CommandTag. TAG_UAFV1_GETINFO_CMD_RESPONSE, statusCode);
		mApiVersion = (short) 1;
		mInfoList = new ArrayList<>();
	}
}
