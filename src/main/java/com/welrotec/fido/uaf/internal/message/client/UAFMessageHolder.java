/*
 * Holds a UAF protocol message string together with an optional FidoMessage of extra data, created
 * through newInstance because the constructor is private. The constructor keeps a non-null
 * message; for null it builds an exception text through decodeString and throws. The getter and
 * setter methods read or write the two fields while stepping two static counters, stateIndex and
 * stateCursor, modulo 128, and these counters are shared by every instance. toJson produces no
 * JSON, since each of its paths ends in a throw. Throwables leave every method unchecked through
 * sneakyThrow.
 */
package com.welrotec.fido.uaf.internal.message.client;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class UAFMessageHolder implements UAFMessage {

	protected String mUafProtocolMessage;
	/**
	 * Extra message attached by setAdditionalData; it stays null until that is called.
	 */
	protected FidoMessage mAdditionalData;

	/**
	 * Private, so outside code creates holders through newInstance; a null message is rejected by
	 * throwing rather than stored.
	 */
	private UAFMessageHolder(String uafProtocolMessage) {
		try {
			if (uafProtocolMessage != null) {
				mUafProtocolMessage = uafProtocolMessage;
				// With stateCursor at its initial 0, this sets stateIndex to 27; newInstance then
				// sets stateCursor to (27 + 13) % 128 = 40.
				int next = stateCursor + 27;
				stateIndex = next % 128;
				int parity = next % 2;
				return;
			}
			char[] aA = {};
			char[] bA = {};
			int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
			char[] strA = {};
			char key = (char) (49816 - TextUtils.getOffsetBefore("", 0));
			Object[] resultRef = new Object[1];
			// The text comes back through the one-slot resultRef array, since decodeString returns
			// void.
			decodeString(aA, bA, offset, strA, key, resultRef);
			String message = ((String) resultRef[0]).intern();
			int zero = 2 % 2;
			int next = stateIndex + 45;
			stateCursor = next % 128;
			int parity = next % 2;
			try {
				Object[] args = {message};
				// The exception is created reflectively and thrown at once, so the catch just
				// below always receives it.
				throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
			} catch (Throwable e) {
				// Reflective calls wrap failures in InvocationTargetException, and rethrowing its
				// cause surfaces the underlying exception; an exception with no cause is rethrown
				// as it is.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			// Lets checked exceptions leave even though the constructor declares none.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Adds no checks beyond the constructor's null rejection and returns the new holder after one
	 * more counter step.
	 */
	public static UAFMessageHolder newInstance(String uafProtocolMessage) {
		int zero = 2 % 2;
		UAFMessageHolder holder = new UAFMessageHolder(uafProtocolMessage);
		int next = stateIndex + 13;
		stateCursor = next % 128;
		int parity = next % 2;
		return holder;
	}
	
	@Override
	public String uafProtocolMessage() {
		int zero = 2 % 2;
		// Advances the shared counter before returning; the stored message itself is never changed
		// here.
		int next = stateCursor + 9;
		stateIndex = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return mUafProtocolMessage;
	}
	
	@Override
	public Object additionalData() {
		int zero = 2 % 2;
		int next = stateIndex + 73;
		int cursor = stateCursor = next % 128;
		int parity = next % 2;
		// Returns whatever setAdditionalData last stored, or null if it was never called, widened
		// to Object to match the interface.
		FidoMessage additionalData = mAdditionalData;
		int nextAfter = cursor + 115;
		stateIndex = nextAfter % 128;
		if (nextAfter % 2 == 0) {
			int unused = 79 / 0;
		}
		return additionalData;
	}
	
	/**
	 * Replaces any earlier extra message; passing null clears it.
	 */
	public void setAdditionalData(FidoMessage additionalData) {
		int zero = 2 % 2;
		int next = stateCursor + 89;
		int cursor = next % 128;
		stateIndex = cursor;
		int parity = next % 2;
		mAdditionalData = additionalData;
		if (parity == 0) {
			int unused = 37 / 0;
		}
		// Second step of the counter chain: with cursor at 10, stateCursor becomes (10 + 87) % 128
		// = 97.
		cursor += 87;
		stateCursor = cursor % 128;
		int parityAfter = cursor % 2;
	}
	
	/**
	 * Every path here throws, either a RuntimeException built from the text that decodeString
	 * produces or whatever decodeString itself throws; no FidoJson is returned.
	 */
	@Override
	public FidoJson toJson() {
		try {
			int zero = 2 % 2;
			int next = stateIndex + 39;
			stateCursor = next % 128;
			int parity = next % 2;
			char[] aA = {};
			char[] bA = {};
			Object decoded;
			// The two branches call decodeString with different key values, chosen by the parity
			// of the freshly updated counter.
			if (parity != 0) {
				int offset = -1295429824 - View.combineMeasuredStates(0, 0);
				char[] strA = {};
				char key = (char) (5623 - android.os.Process.getGidForName(""));
				Object[] resultRef = new Object[1];
				decodeString(aA, bA, offset, strA, key, resultRef);
				decoded = resultRef[0];
			} else {
				int offset = View.combineMeasuredStates(0, 0) - 1295429824;
				char[] strA = {};
				char key = (char) (3840 - android.os.Process.getGidForName(""));
				Object[] resultRef = new Object[1];
				decodeString(aA, bA, offset, strA, key, resultRef);
				decoded = resultRef[0];
			}
			String message = ((String) decoded).intern();
			int nextAfter = stateIndex + 107;
			stateCursor = nextAfter % 128;
			int parityAfter = nextAfter % 2;
			try {
				if (parityAfter == 0) {
					Object[] args = {message};
					throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(args);
				}
				Object[] args = new Object[1];
				args[1] = message;
				Class<RuntimeException> type = RuntimeException.class;
				Class[] paramTypes = new Class[1];
				paramTypes[1] = String.class;
				throw (Throwable) type.getDeclaredConstructor(paramTypes).newInstance(args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	// Control-flow counters of the obfuscated code
	private static int stateIndex = 1;
	/**
	 * Read and written only inside decodeString, where it pairs with guardState.
	 */
	private static int altStateIndex = 0;
	private static int stateCursor = 0;
	
	/**
	 * All three keys are masked with the same 64-bit constant and folded into every output
	 * character in decodeString.
	 */
	private static char xorKeyChar = '\u45be';
	private static int xorKeyInt = -166967874;
	private static long xorKeyLong = -4781359998235878394L;
	
	private static int guardState = 1;

	// Decodes an obfuscated string and stores it in resultRef[0]
	private static void decodeString(char[] aA, char[] bA, int offset, char[] strA, char key, Object[] resultRef) {
		// Works on copies of bA and strA, so the caller's arrays stay unchanged; the length of aA
		// fixes the output length.
		try {
			int zero = 2 % 2;
			ColorCode instance = new ColorCode();
			int seedLength = bA.length;
			char[] a = new char[seedLength];
			int tableLength = strA.length;
			char[] b = new char[tableLength];
			System.arraycopy(bA, 0, a, 0, seedLength);
			System.arraycopy(strA, 0, b, 0, tableLength);
			// The key and offset alter the copies before the loop starts.
			a[0] ^= key;
			b[2] += (char) offset;
			int resultLength = aA.length;
			char[] result = new char[resultLength];
			instance.channel = 0;
			// instance.channel is both the loop position and state read by the reflected helpers,
			// so it advances only at the end of each iteration.
			while (instance.channel < resultLength) {
				int next = guardState + 103;
				altStateIndex = next % 128;
				int parity = next % 2;
				int group;
				try {
					Object[] args = {instance};
					// Each helper Method is looked up once, stored in ReflectionCache.cache under
					// a fixed int key, and reused on later iterations and later calls.
					Object method = ReflectionCache.cache.get(-1010293658);
					if (method == null) {
						int classIndex = -1 - TextUtils.lastIndexOf("", '0', 0);
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						method = ((Class) ReflectionCache.loadClass(classIndex,
								(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
								+ 54146), MotionEvent.axisFromString("") + 12)).getMethod("", Object.class);
						ReflectionCache.cache.put(-1010293658, method);
					}
					// Gives the index into the table copy b used below.
					group = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int i;
				try {
					Object[] args = {instance};
					Object method = ReflectionCache.cache.get(-1221644571);
					if (method == null) {
						int keyCodeFromString = KeyEvent.keyCodeFromString("");
						char classKey = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
						float scrollFriction = ViewConfiguration.getScrollFriction();
						method = ((Class) ReflectionCache.loadClass(keyCodeFromString, classKey,
								12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
								.getMethod("", Object.class);
						ReflectionCache.cache.put(-1221644571, method);
					}
					// Gives i, the slot of a and b that is overwritten at the end of this
					// iteration.
					i = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The seed slot cycles every four positions, so channel 5 reads a[1].
				int scaledSeed = a[instance.channel % 4] * 32718;
				char tableChar = b[group];
				try {
					Object[] args = new Object[3];
					args[2] = (int) tableChar;
					args[1] = scaledSeed;
					args[0] = instance;
					Object method = ReflectionCache.cache.get(2000121538);
					if (method == null) {
						int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionCache.loadClass(classIndex,
								(char) (54146
								- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
								11 - Color.alpha(0))).getMethod("", Object.class, int.class, int.class);
						ReflectionCache.cache.put(2000121538, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int scaledSlot = a[i] * 32718;
				char groupChar = b[group];
				char mixed;
				try {
					Object[] args = new Object[2];
					args[1] = (int) groupChar;
					args[0] = scaledSlot;
					Object method = ReflectionCache.cache.get(600798867);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(Color.red(0),
								(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(600798867, method);
					}
					// The mixed char replaces b[i] and the helper's carry replaces a[i], which
					// carries state forward into later iterations.
					mixed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				b[i] = mixed;
				a[i] = instance.carry;
				int position = instance.channel;
				char encodedChar = aA[instance.channel];
				// The output char is the updated a[i] XOR the input char from aA XOR the three
				// masked keys, cut to 16 bits.
				result[position] = (char) (int) (a[i] ^ encodedChar ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
						^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
				instance.channel++;
			}
			String ns = new String(result);
			int nextAfter = altStateIndex + 23;
			guardState = nextAfter % 128;
			if (nextAfter % 2 == 0) {
				throw null;
			}
			// The result is stored only after the whole array is filled.
			resultRef[0] = ns;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable leaves as it is; the
		// RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
		// sees the call as ending the method.
		throw (T) thrown;
	}
}
