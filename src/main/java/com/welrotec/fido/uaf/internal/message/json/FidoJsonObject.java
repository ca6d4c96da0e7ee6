/*
 * Wraps a codec JsonObject behind typed getters keyed by string and a fluent put, and serializes
 * it through toJsonString. The array getters (getInts, getShorts, getStrings) go through
 * getJsonArray, which yields null unless the key holds a JsonArray, and then copy each element
 * into a Java array. put stores the codec value behind a FidoJsonObject or FidoJsonArray, and
 * stores an UnsignedShort as an Integer. Every method also reads one of two static ints, adds a
 * constant, stores the result modulo 128 in the other, and branches on the parity of the sum.
 * Because those ints are static, each call's outcome depends on every earlier call on any
 * instance.
 */
package com.welrotec.fido.uaf.internal.message.json;

import com.welrotec.fido.uaf.internal.util.UnsignedShort;

import util.codec.JsonArray;
import util.codec.JsonObject;

/**
 * This class is a data-binding wrapper based on generic {@link JsonObject}.
 * It benefits from a fluent API for getters and setters.
 */
public class FidoJsonObject extends FidoJson {

	/**
	 * Holds the codec object that every getter, put and toJsonString delegates to; it is set once
	 * in the constructor and rawJson returns this same reference.
	 */
	private final JsonObject mJson;
	// Rolling state shared by the parity checks in every accessor.
	private static int sPrimaryState = 1;
	/**
	 * Starts at 0, the default for a static int; methods alternate which of the two fields they
	 * read and which they write.
	 */
	private static int sSecondaryState;

	/**
	 * Constructor.
	 * 
	 * @param json
	 *            the generic JSON Codec object to wrap
	 */
	FidoJsonObject(JsonObject json) {
		// The argument is stored as given, with no null check; every accessor later dereferences
		// it.
		mJson = json;
	}

	/**
	 * Instantiate a new JSON object.
	 * 
	 * @return a new JSON object, wrapping a generic JSON Codec object.
	 */
	public static FidoJsonObject newInstance() {
		int zero = 2 % 2;
		// The bit expressions below reduce to sPrimaryState + 35: with the initial value 1, common
		// = 1, merged = 35, next = 72 - 34 = 38 - 2 = 36, which is even, so the new instance is
		// returned.
		FidoJsonObject object = new FidoJsonObject(new JsonObject());
		int state = sPrimaryState;
		int common = state & 0x23;
		int merged = state ^ 0x23 | common;
		int next = ((common | merged) << 1) - (merged ^ common);
		sSecondaryState = next % 128;
		// An odd sum ends the call with a NullPointerException, since throw null throws one.
		if (next % 2 != 0) {
			throw null;
		}
		return object;
	}

	/**
	 * Get the object value associated with a key.
	 * 
	 * @param key
	 *            the key.
	 * @return the wrapped object value.
	 */
	public Object get(String key) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		// These three lines compute state + 5; from the initial state 1 this gives 6, which is
		// even.
		int toggled = state & ~5 | ~state & 5;
		int carry = (state & 5) << 1;
		int next = ((toggled | carry) << 1) - (carry ^ toggled);
		sSecondaryState = next % 128;
		int parity = next % 2;
		// The raw value is read before the branch, so both paths hand the same object to
		// FidoJson.wrapObject.
		Object value = mJson.get(key);
		Object wrapped;
		if (parity != 0) {
			wrapped = FidoJson.wrapObject(value);
			int trap = 88 / 0;
		} else {
			wrapped = FidoJson.wrapObject(value);
		}
		return wrapped;
	}

	/**
	 * Get the Boolean value associated with a key.
	 * 
	 * @param str
	 *            the key.
	 * @return the Boolean value.
	 */
	public Boolean getBoolean(String str) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		// doubled is twice (state | 35) and negated is minus (state ^ 35), so their sum is state +
		// 35.
		int doubled = (state ^ 0x23 | state & 0x23) << 1;
		int negated = -(~state & 0x23 | state & ~0x23);
		int next = (doubled & negated) + (negated | doubled);
		sSecondaryState = next % 128;
		Boolean result;
		if (next % 2 != 0) {
			JsonObject codecObject = this.mJson;
			// The codec result is returned unchanged, so a missing key gives whatever the codec
			// getBoolean returns.
			result = codecObject.getBoolean(str);
			int trap = 51 / 0;
		} else {
			JsonObject codecObject = this.mJson;
			result = codecObject.getBoolean(str);
		}
		return result;
	}

	/**
	 * Get the byte array value associated with a key.
	 * 
	 * @param key
	 *            the key.
	 * @return the byte array value.
	 */
	public byte[] getBytes(String key) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		// Reduces to state + 73, because ~-x equals x - 1.
		int next = ((state ^ 0x49 | state & 0x49) << 1) - ~-(~state & 0x49 | state & ~0x49) - 1;
		sSecondaryState = next % 128;
		int parity = next % 2;
		byte[] bytes = mJson.getBytes(key);
		// This step reads the sSecondaryState written just above and adds 35; from state 1, next =
		// 74 and after = 109, which is odd, so the bytes are returned.
		int other = sSecondaryState;
		int merged = other | 0x23;
		int after = (merged << 1) - (~(other & 0x23) & merged);
		sPrimaryState = after % 128;
		if (after % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return bytes;
	}

	/**
	 * Get the integer value associated with a key.
	 * 
	 * @param key
	 *            the key.
	 * @return the integer value.
	 */
	public int getInt(String key) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		// Starts from sSecondaryState and computes state + 89.
		int next = (state ^ 0x5a) + ((state & 0x5a) << 1) - 1;
		sPrimaryState = next % 128;
		int parity = next % 2;
		int value = mJson.getInt(key);
		int other = sPrimaryState;
		// These lines give other + 69, stored into sSecondaryState.
		int common = other & 0x45;
		int doubled = (other ^ 0x45 | common) << 1;
		int negated = -((other | 0x45) & ~common);
		int after = (doubled ^ negated) + ((negated & doubled) << 1);
		sSecondaryState = after % 128;
		if (after % 2 != 0) {
			int trap = 45 / 0;
		}
		return value;
	}

	/**
	 * Get the Integer value associated with a key.
	 * 
	 * @param key
	 *            the key.
	 * @return the Integer value.
	 */
	public Integer getInteger(String key) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		int common = state & 0x6f;
		// merged equals state | 111, and adding common gives state + 111.
		int merged = -(-(state ^ 0x6f | common));
		int next = (common & merged) + (merged | common);
		sSecondaryState = next % 128;
		int parity = next % 2;
		Integer value = mJson.getInteger(key);
		// Reads sPrimaryState again rather than the value just written, and adds 11.
		int other = sPrimaryState;
		int shared = other & 0xb;
		int after = shared + (other ^ 0xb | shared);
		sSecondaryState = after % 128;
		if (after % 2 != 0) {
			int trap = 63 / 0;
		}
		return value;
	}

	/**
	 * Get an integer array from a key.
	 * 
	 * @param key
	 *            the key.
	 * @return an integer array, or <code>null</code> if the key holds no array.
	 */
	public int[] getInts(String key) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		// Computes sSecondaryState + 115 and stores it in sPrimaryState; an even sum throws after
		// fetching the array.
		int doubled = (state ^ 0x73 | state & 0x73) << 1;
		int negated = -(~state & 0x73 | state & ~0x73);
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		sPrimaryState = next % 128;
		int parity = next % 2;
		int[] values = null;
		if (parity == 0) {
			getJsonArray(key);
			throw null;
		}
		// A missing key or a non-array value leaves values null, so callers must tell null apart
		// from an empty array.
		FidoJsonArray jsonArray = getJsonArray(key);
		if (jsonArray != null) {
			int size = jsonArray.size();
			values = new int[size];
			int other = sSecondaryState;
			// Reduces to sSecondaryState + 41; the even case only evaluates a constant.
			int before = (other & 0x29) - ~-(-(other | 0x29)) - 1;
			sPrimaryState = before % 128;
			if (before % 2 == 0) {
				int half = 4 / 2;
			}
			int index = 0;
			// Each pass copies one element and then recomputes the shared state, and the parity of
			// that state chooses the step to the next index.
			while (index < size) {
				int step = sPrimaryState + 61;
				sSecondaryState = step % 128;
				int stepParity = step % 2;
				// Unboxing with intValue throws NullPointerException if getInteger returns null
				// for an element.
				values[index] = jsonArray.getInteger(index).intValue();
				int current = sSecondaryState;
				int common = current & 0x67;
				int merged = current | 0x67;
				int after = ((common | merged) << 1) - (merged ^ common);
				int reduced = after % 128;
				sPrimaryState = reduced;
				if (after % 2 == 0) {
					int low = index & 0x62;
					int high = index ^ 0x62 | low;
					index = (low & high) + (high | low);
				} else {
					index++;
				}
				int tail = ((reduced | 0x43) << 1) - (reduced ^ 0x43);
				sSecondaryState = tail % 128;
				int tailParity = tail % 2;
			}
		} else {
			// -2 - ~(x + 10) equals x + 9, so the null path advances the state by 9 and still
			// returns null.
			int skipped = -2 - ~(sSecondaryState + 10);
			sPrimaryState = skipped % 128;
			int skippedParity = skipped % 2;
		}
		int last = sPrimaryState;
		// Computes last + 81; the parity is not used here.
		int end = (last & 0x52) + (last | 0x52) - 1;
		sSecondaryState = end % 128;
		int endParity = end % 2;
		return values;
	}

	/**
	 * Get a nested JSON array by key.
	 *
	 * @param key
	 *            the key
	 * @return the JSON array, or <code>null</code> if the value is not an
	 *         array.
	 */
	public FidoJsonArray getJsonArray(String key) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		int common = state & 0x4b;
		// common + (state | 75) equals state + 75.
		int next = common + (state ^ 0x4b | common);
		sPrimaryState = next % 128;
		int parity = next % 2;
		// A missing value or one that is not a JsonArray yields null before getArray is called.
		if (!(mJson.get(key) instanceof JsonArray)) {
			int current = sPrimaryState;
			int toggled = current ^ 0x51;
			// These lines yield current + 81; an odd sum throws instead of returning null.
			int doubled = (current & 0x51 | toggled) << 1;
			int negated = -toggled;
			int after = (doubled & negated) + (negated | doubled);
			sSecondaryState = after % 128;
			if (after % 2 != 0) {
				throw null;
			}
			// Reuses the earlier current, not the value just stored, and adds 105.
			int flipped = current ^ 0x69;
			int carry = (current & 0x69) << 1;
			int tail = (flipped & carry) + (carry | flipped);
			sSecondaryState = tail % 128;
			int tailParity = tail % 2;
			return null;
		}

		JsonArray valueArray = mJson.getArray(key);
		// A key holding a JsonArray can still give null from getArray; that case is handled apart
		// and also returns null.
		if (valueArray == null) {
			int current = sPrimaryState;
			int toggled = current & ~0x59 | ~current & 0x59;
			int carry = (current & 0x59) << 1;
			int after = (toggled ^ carry) + ((toggled & carry) << 1);
			sSecondaryState = after % 128;
			int afterParity = after % 2;
			// tail = current + 113 overwrites the sSecondaryState written two lines above, and an
			// odd tail throws.
			int tail = current + 113;
			sSecondaryState = tail % 128;
			if (tail % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		FidoJsonArray array = new FidoJsonArray(valueArray);
		int current = sPrimaryState;
		int shared = current & 0x2b;
		// (current | 43) & ~shared is current ^ 43, so adding shared << 1 gives current + 43.
		int after = ((current | 0x2b) & ~shared) + (shared << 1);
		sSecondaryState = after % 128;
		if (after % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return array;
	}

	/**
	 * Get a nested JSON object by key.
	 * 
	 * @param key
	 *            the key.
	 * @return the JSON object, or <code>null</code> if the value is not an
	 *         object.
	 */
	public FidoJsonObject getJsonObject(String key) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		int common = state & 0x37;
		// Computes state + 55; the break-labelled block below is entered with this parity already
		// known.
		int next = common + (state ^ 0x37 | common);
		sSecondaryState = next % 128;
		// The block is left by break only when the key holds a JsonObject. Falling through
		// returns null.
		found: {
			if (next % 2 != 0) {
				boolean nested = mJson.get(key) instanceof JsonObject;
				int trap = 33 / 0;
				if (nested) {
					break found;
				}
			} else if (mJson.get(key) instanceof JsonObject) {
				break found;
			}
			int current = sSecondaryState;
			// Reduces to current + 35 on the path that returns null.
			int after = ((current | 0x24) << 1) - (current ^ 0x24) - 1;
			sPrimaryState = after % 128;
			int afterParity = after % 2;
			return null;
		}
		JsonObject object = mJson.getObject(key);
		// getObject returning null is treated like a non-object value.
		if (object == null) {
			int current = sSecondaryState;
			// These lines give current + 105, and tail then adds 65.
			int doubled = (current | 0x69) << 1;
			int negated = -(~current & 0x69 | current & ~0x69);
			int after = (doubled ^ negated) + ((negated & doubled) << 1);
			int reduced = sPrimaryState = after % 128;
			int afterParity = after % 2;
			int tail = reduced + 65;
			sSecondaryState = tail % 128;
			int tailParity = tail % 2;
			return null;
		}
		FidoJsonObject fromJsonObject = new FidoJsonObject(object);
		// Adds 9 before the wrapper is returned.
		int tail = sPrimaryState + 9;
		sSecondaryState = tail % 128;
		int tailParity = tail % 2;
		return fromJsonObject;
	}

	/**
	 * Returns the codec getShort result directly; the state updates around it don't depend on the
	 * value read, and the second one overwrites the first.
	 */
	public Short getShort(String str) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		int common = state & 0x6b;
		int merged = state | 0x6b;
		// common ^ merged plus twice their AND equals state + 107.
		int next = (common ^ merged) + ((merged & common) << 1);
		sPrimaryState = next % 128;
		int parity = next % 2;
		Short value = mJson.getShort(str);
		int tail = sSecondaryState + 89;
		sPrimaryState = tail % 128;
		int tailParity = tail % 2;
		return value;
	}

	public short[] getShorts(String key) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		int common = state & 0x1b;
		// Computes state + 27; an even sum fetches the array and then throws.
		int next = common + (state ^ 0x1b | common);
		sPrimaryState = next % 128;
		int parity = next % 2;
		short[] values = null;
		if (parity == 0) {
			getJsonArray(key);
			throw null;
		}
		FidoJsonArray jsonArray = getJsonArray(key);
		if (jsonArray != null) {
			int size = jsonArray.size();
			values = new short[size];
			int current = sPrimaryState;
			int shared = current & 0x13;
			int merged = current ^ 0x13 | shared;
			// Reduces to current + 19.
			int before = ((shared | merged) << 1) - (merged ^ shared);
			sSecondaryState = before % 128;
			int beforeParity = before % 2;
			int index = 0;
			while (index < size) {
				int round = sPrimaryState;
				// Gives round + 53; an odd sum throws before the element is stored.
				int toggled = round & ~0x35 | ~round & 0x35;
				int carry = (round & 0x35) << 1;
				int step = ((toggled | carry) << 1) - (carry ^ toggled);
				sSecondaryState = step % 128;
				if (step % 2 != 0) {
					jsonArray.getShort(index).shortValue();
					((Object) null).hashCode();
					throw null;
				}
				values[index] = jsonArray.getShort(index).shortValue();
				// Equals index + 1: with index 3, 2 * (3 & 1) + (3 ^ 1) = 2 + 2 = 4.
				index = ((index & 1) << 1) + (index ^ 1);
				int later = sPrimaryState;
				int after = ((later | 0x71) << 1) - (later ^ 0x71);
				sSecondaryState = after % 128;
				int afterParity = after % 2;
			}
		} else {
			// Equals sSecondaryState + 57 on the path with no array.
			int skipped = -2 - ~(sSecondaryState + 56);
			sPrimaryState = skipped % 128;
			int skippedParity = skipped % 2;
		}
		int last = sPrimaryState;
		// Computes last + 15.
		int end = ((last | 0xf) << 1) - (last ^ 0xf);
		sSecondaryState = end % 128;
		if (end % 2 != 0) {
			int trap = 36 / 0;
		}
		return values;
	}

	/**
	 * Returns the codec getString value; the state is advanced by 37 and then by 15, and an even
	 * final sum throws.
	 */
	public String getString(String key) {
		int zero = 2 % 2;
		int state = sSecondaryState;
		int toggled = state ^ 0x25;
		int carry = -(-((state & 0x25) << 1));
		int next = (toggled & carry) + (carry | toggled);
		sPrimaryState = next % 128;
		int parity = next % 2;
		String value = mJson.getString(key);
		int tail = sSecondaryState + 15;
		sPrimaryState = tail % 128;
		if (tail % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return value;
	}

	/**
	 * Get a String array from a key.
	 * 
	 * @param key
	 *            the key
	 * @return the String array, or <code>null</code> if the key holds no array.
	 */
	public String[] getStrings(String key) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		// Computes state + 29 before looking up the array.
		int next = ((state | 0x1d) << 1) - (state ^ 0x1d);
		sSecondaryState = next % 128;
		int parity = next % 2;
		FidoJsonArray jsonArray = getJsonArray(key);
		String[] strings;
		if (jsonArray != null) {
			int current = sPrimaryState;
			int shared = current & 0x25;
			// shared - ~(current | 37) - 1 equals current + 37.
			int before = shared - ~(current ^ 0x25 | shared) - 1;
			sSecondaryState = before % 128;
			int beforeParity = before % 2;
			int index = 0;
			int size;
			if (beforeParity != 0) {
				size = jsonArray.size();
				strings = new String[size];
				int trap = 41 / 0;
			} else {
				size = jsonArray.size();
				strings = new String[size];
			}
			int again = sPrimaryState;
			// sum is again + 6, and ~sum + 2 * sum equals sum - 1, so shifted = again + 5.
			int sum = (again ^ 6) + ((again & 6) << 1);
			int shifted = ~sum + (sum << 1);
			sSecondaryState = shifted % 128;
			if (shifted % 2 != 0) {
				int rest = 2 % 5;
			}
			while (index < size) {
				int round = sPrimaryState;
				int common = round & 0x47;
				// These lines give round + 71.
				int doubled = (round ^ 0x47 | common) << 1;
				int negated = -((round | 0x47) & ~common);
				int step = (doubled & negated) + (negated | doubled);
				sSecondaryState = step % 128;
				int stepParity = step % 2;
				strings[index] = jsonArray.getString(index);
				// Equals index + 1: for index 0, flipped = -62 and carry = 0, so -62 + 63 = 1.
				int flipped = index ^ 0xffffffc2;
				int carry = -(-((index & ~0x3d) << 1));
				index = (flipped ^ carry) + ((carry & flipped) << 1) + 63;
				int tail = sPrimaryState + 81;
				sSecondaryState = tail % 128;
				int tailParity = tail % 2;
			}
		} else {
			int current = sPrimaryState;
			// Computes current + 51 on the path with no array, where strings is null.
			int skipped = (current ^ 0x34) + ((current & 0x34) << 1) - 1;
			sSecondaryState = skipped % 128;
			int skippedParity = skipped % 2;
			strings = null;
		}
		// Adds 93 to sSecondaryState; an even sum throws instead of returning.
		int end = sSecondaryState + 93;
		sPrimaryState = end % 128;
		if (end % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return strings;
	}

	/**
	 * Put a value associated with the given key into the current JSON object.
	 *
	 * @param key
	 *            the key
	 * @param value
	 *            the value (JSON objects, JSON arrays, unsigned shorts or
	 *            plain values)
	 * @return this instance (fluent)
	 */
	public FidoJsonObject put(String key, Object value) {
		int zero = 2 % 2;
		int state = sPrimaryState;
		// Computes state + 99; from the initial state 1 this gives 100, which is even, and the
		// store proceeds.
		int next = state + 99;
		int reduced = next % 128;
		sSecondaryState = reduced;
		if (next % 2 != 0) {
			boolean unsigned = value instanceof UnsignedShort;
			throw null;
		}
		int tail;
		// An UnsignedShort is stored as an Integer built from intValue, so the codec holds a plain
		// number.
		if (value instanceof UnsignedShort) {
			// rest is reduced ^ 103 and carry is twice their AND, so step = reduced + 103.
			int common = reduced & 0x67;
			int rest = ~common & (reduced | 0x67);
			int carry = common << 1;
			int step = (rest & carry) + (carry | rest);
			sPrimaryState = step % 128;
			int stepParity = step % 2;
			JsonObject codecObject = this.mJson;
			codecObject.put(key, Integer.valueOf(((UnsignedShort) value).intValue()));
			int current = sSecondaryState;
			int shared = current & 0x15;
			int after = shared - ~(current ^ 0x15 | shared) - 1;
			int afterReduced = after % 128;
			sPrimaryState = afterReduced;
			if (after % 2 == 0) {
				int trap = 80 / 0;
			}
			// Adds 7 to the reduced state.
			tail = (afterReduced & 7) + (afterReduced | 7);
			sSecondaryState = tail % 128;
			int tailParity = tail % 2;
		} else if (value instanceof FidoJsonObject) {
			// Uses the state captured on entry, not the value written above, and adds 17.
			state += 17;
			sSecondaryState = state % 128;
			int stateParity = state % 2;
			JsonObject codecObject = this.mJson;
			// Stores the wrapped codec object, not the wrapper, so the codec tree holds only codec
			// types.
			codecObject.put(key, ((FidoJsonObject) value).rawJson());
			int current = sSecondaryState;
			int shared = current & 3;
			int merged = current ^ 3 | shared;
			// Gives current + 3, which the next lines overwrite with current + 17.
			int step = (shared ^ merged) + ((shared & merged) << 1);
			sPrimaryState = step % 128;
			int stepParity = step % 2;
			int low = current & 0x11;
			int high = current | 0x11;
			int after = (low ^ high) + ((high & low) << 1);
			sPrimaryState = after % 128;
			int afterParity = after % 2;
		} else {
			if (!(value instanceof FidoJsonArray)) {
				// Any other value, null included, is passed to the codec put as given.
				JsonObject codecObject = this.mJson;
				codecObject.put(key, value);
				int current = sSecondaryState;
				// Computes current + 109.
				tail = (current & 0x6e) + (current | 0x6e) - 1;
				sPrimaryState = tail % 128;
			} else {
				// Adds 117 to the reduced entry state before storing the array's codec form.
				reduced += 117;
				sPrimaryState = reduced % 128;
				int reducedParity = reduced % 2;
				JsonObject codecObject = this.mJson;
				codecObject.put(key, ((FidoJsonArray) value).rawJson());
				int current = sPrimaryState;
				// Computes current + 101, then current + 61 overwrites it.
				int step = (current & 0x65) + (current | 0x65);
				sSecondaryState = step % 128;
				int stepParity = step % 2;
				tail = (current & 0x3e) + (current | 0x3e) - 1;
				sSecondaryState = tail % 128;
			}
			int tailParity = tail % 2;
		}
		int last = sPrimaryState;
		// These lines reduce to last + 67; an odd sum throws instead of returning this.
		int common = last & 0x43;
		int doubled = (last ^ 0x43 | common) << 1;
		int negated = -((last | 0x43) & ~common);
		int end = (doubled & negated) + (negated | doubled);
		sSecondaryState = end % 128;
		if (end % 2 != 0) {
			throw null;
		}
		// Returning this lets callers chain several put calls.
		return this;
	}

	/**
	 * Get the JSON raw representation (used internally)
	 * 
	 * @return the JSON raw representation.
	 */
	JsonObject rawJson() {
		int zero = 2 % 2;
		int state = sSecondaryState;
		int common = state & 0x21;
		// Computes state + 33 and then adds 123; neither parity changes the result.
		int next = common + (state ^ 0x21 | common);
		int reduced = sPrimaryState = next % 128;
		int parity = next % 2;
		JsonObject json = this.mJson;
		int tail = reduced + 123;
		sSecondaryState = tail % 128;
		int tailParity = tail % 2;
		return json;
	}
	
	@Override
	public String toJsonString() {
		int zero = 2 % 2;
		int state = sSecondaryState;
		// doubled is state + 102, and ~doubled + 2 * doubled is doubled - 1, so next = state +
		// 101.
		int doubled = ((state | 0x66) << 1) - (state ^ 0x66);
		int next = ~doubled + (doubled << 1);
		sPrimaryState = next % 128;
		int parity = next % 2;
		// Serialization is left wholly to the codec.
		String json = mJson.toJsonString();
		int current = sSecondaryState;
		int common = current & 0x39;
		// merged equals current | 57, so after = current + 57; an even sum throws.
		int merged = -(-(current ^ 0x39 | common));
		int after = (common & merged) + (merged | common);
		sPrimaryState = after % 128;
		if (after % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return json;
	}

}
