/*
 * Holds the static and ephemeral EC public keys used together in an SM2 key exchange, set once by
 * the constructor and read back through two getters. The constructor rejects a null key with a
 * NullPointerException and keys with differing domain parameters with an IllegalArgumentException,
 * and stores both only after every check passes. The exception messages come from decodeChars,
 * which transforms chars in pairs through static methods found by reflection and kept in
 * ReflectionCache.cache. The static counters are shared by every instance and thread, and
 * constructor and getter calls rewrite them without locking.
 */
package org.spongycastle.crypto.params;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.CipherParameters;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class SM2KeyExchangePublicParameters
    implements CipherParameters
{
	/**
	 * Each counter is written as a sum modulo 128, so each stays in the range 0 to 127.
	 */
	private static int cursor = 1;

	private static int cursorNext = 0;

	private static int stateSlot = 0;

	private static int stateIndex = 1;

	/**
	 * These constants feed the per-round arguments in decodeChars; maskB and maskE are first XORed
	 * with a long and cut to a char.
	 */
	private static char maskA = '\ue36e';

	private static char maskB = '\u2e1d';

	private static char maskC = '\ue4ff';

	private static char maskE = '\u4928';

	/**
	 * Both keys are set only by the constructor, after the null and domain checks, and have no
	 * setter.
	 */
	private ECPublicKeyParameters staticPublicKey;
    private ECPublicKeyParameters ephemeralPublicKey;

	/**
	 * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions pass through
	 * methods that do not declare them. The RuntimeException return type lets callers write throw
	 * rethrow(x), so the compiler sees that branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Decodes the encoded chars pair by pair in 16 rounds and stores the first length chars in result[0].
	private static void decodeChars(char[] encoded, int length, Object[] result) {
		try {
			int zero = 2 % 2;
			// count is the only loop index, and this method never changes it directly; only the
			// reflective call that receives counter can.
			Counter counter = new Counter();
			char[] decoded = new char[encoded.length];
			counter.count = 0;

			// Each pass reads count and count + 1, so encoded needs an even length or the second
			// read goes out of bounds.
			while(counter.count < encoded.length) {
				char[] pair = new char[2];
				pair[0] = encoded[counter.count];
				pair[1] = encoded[counter.count + 1];

				// sum starts at 58224 and drops by 40503 after each round: 17721 after the first
				// round and -589824 after all 16, with int arithmetic allowing the negative
				// values.
				int sum = 58224;

				for(int round = 0; round < 16; ++round) {
					int next = cursor + 65;
					cursorNext = next % 128;
					int parity = next % 2;
					char second = pair[1];
					char first = pair[0];
					// Java binds + tighter than ^, so this is (first + sum) XOR ((first << 4) +
					// the masked constant).
					int mixed = first + sum ^ (first << 4) + (char) (int) (maskB ^ 0xccfbcf74fe61b22cL);
					int shifted = first >>> 5;
					char mask = maskA;
					char value;

					try {
						Object[] args = new Object[4];
						args[3] = (int) mask;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) second;

						// The Method is cached under a fixed int key, so the reflective lookup
						// runs only when the cache lacks it; both half-rounds use key -37219015
						// and so the same four-int method.
						Method method = (Method) ReflectionCache.cache.get(-37219015);
						if (method == null) {
							method = ((Class) ReflectionCache.lookup(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145), 11 - TextUtils.getOffsetAfter("", 0))).getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
							ReflectionCache.cache.put(-37219015, method);
						}

						value = ((Character) method.invoke(null, args)).charValue();
					}
					catch(Throwable thrown) {
						// Reflection wraps exceptions thrown by the invoked method, so the cause
						// is rethrown to give callers the invoked method's own exception.
						Throwable cause = thrown.getCause();
						if(cause != null) {
							throw rethrow(cause);
						}

						throw thrown;
					}

					// The second char is replaced first, and its new value feeds the next
					// half-round, so the two half-rounds depend on this order.
					pair[1] = value;
					char firstAgain = pair[0];
					int mixedNext = value + sum ^ (value << 4) + (char) (int) (maskE ^ 0xccfbcf74fe61b22cL);
					int shiftedNext = value >>> 5;
					char maskNext = maskC;
					char valueNext;

					try {
						Object[] args = new Object[4];
						args[3] = (int) maskNext;
						args[2] = shiftedNext;
						args[1] = mixedNext;
						args[0] = (int) firstAgain;

						Method method = (Method) ReflectionCache.cache.get(-37219015);
						if(method == null) {
							int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
							long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							method = ((Class) ReflectionCache.lookup(scrollDelay, (char) (54146 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), android.os.Process.getGidForName("") + 12)).getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
							ReflectionCache.cache.put(-37219015, method);
						}

						valueNext = ((Character) method.invoke(null, args)).charValue();
					}
					catch(Throwable thrown) {
						Throwable cause = thrown.getCause();
						if(cause != null) {
							throw rethrow(cause);
						}

						throw thrown;
					}

					pair[0] = valueNext;
					sum += -40503;
				}

				// The pair is written back only after all 16 rounds, to the same two positions it
				// came from.
				decoded[counter.count] = pair[0];
				decoded[counter.count + 1] = pair[1];

				// This call passes counter as both arguments; it is the only step in the loop that
				// can move counter.count.
				try {
					Object[] args = new Object[2];
					args[1] = counter;
					args[0] = counter;
					Method method = (Method) ReflectionCache.cache.get(1048351959);
					if(method == null) {
						method = ((Class) ReflectionCache.lookup(KeyEvent.normalizeMetaState(0), (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)), Color.green(0) + 11)).getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(1048351959, method);
					}

					method.invoke(null, args);
				}
				catch(Throwable thrown) {
					Throwable cause = thrown.getCause();
					if(cause != null) {
						throw rethrow(cause);
					}

					throw thrown;
				}

				int next = cursor + 101;
				cursorNext = next % 128;
				int parity = next % 2;
			}

			// Only the first length chars are kept, so length must not exceed decoded.length.
			result[0] = new String(decoded, 0, length);
		}
		catch(Throwable thrown) {
			throw rethrow(thrown);
		}
	}

    public SM2KeyExchangePublicParameters(
        ECPublicKeyParameters staticPublicKey,
        ECPublicKeyParameters ephemeralPublicKey)
    {
    	// Any failure during validation is passed on unchanged through rethrow.
    	try {
	        if (staticPublicKey == null)
	        {
	            Object[] message = new Object[1];
	            decodeChars(new char[]{}, 30 - (ViewConfiguration.getPressedStateDuration() >> 16), message);
	            throw new NullPointerException(((String) message[0]).intern());
	        }
	        if (ephemeralPublicKey == null)
	        {
	            long uptime = SystemClock.elapsedRealtime();
	            Object[] message = new Object[1];
	            decodeChars(new char[]{}, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 32, message);
	            throw new NullPointerException(((String) message[0]).intern());
	        }
	        int next = stateSlot + 111;
	        stateIndex = next % 128;
	        if (next % 2 == 0)
	        {
	            // Always fails with a NullPointerException.
	            staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters());
	            ((Object) null).hashCode();
	            throw null;
	        }
	        // Both keys must carry equal domain parameters for the exchange.
	        if (!staticPublicKey.getParameters().equals(ephemeralPublicKey.getParameters()))
	        {
	            int length = 65 - ExpandableListView.getPackedPositionGroup(0L);
	            Object[] message = new Object[1];
	            decodeChars(new char[]{}, length, message);
	            String text = ((String) message[0]).intern();
	            int after = stateSlot + 121;
	            stateIndex = after % 128;
	            int afterParity = after % 2;
	            int zero = 2 % 2;
	            throw new IllegalArgumentException(text);
	        }

	        // Fields are assigned only after every check, so a rejected pair never produces a
	        // usable object.
	        this.staticPublicKey = staticPublicKey;
	        this.ephemeralPublicKey = ephemeralPublicKey;
    	}
    	catch(Throwable thrown) {
    		throw rethrow(thrown);
    	}
    }

    /**
     * Returns the key stored by the constructor; the counter updates around the read do not change
     * the returned value.
     */
    public ECPublicKeyParameters getStaticPublicKey()
    {
    	int zero = 2 % 2;
    	int next = stateSlot + 25;
    	stateIndex = next % 128;
    	int parity = next % 2;
    	ECPublicKeyParameters key = this.staticPublicKey;
    	next = stateSlot + 43;
    	stateIndex = next % 128;
    	int parityAfter = next % 2;
    	return key;
    }

    public ECPublicKeyParameters getEphemeralPublicKey()
    {
    	int zero = 2 % 2;
    	int next = stateIndex + 83;
    	stateSlot = next % 128;
    	int parity = next % 2;
    	// The key stored by the constructor is read between two counter updates.
    	ECPublicKeyParameters key = this.ephemeralPublicKey;
    	next = stateSlot + 103;
    	stateIndex = next % 128;
    	if (next % 2 == 0) {
    		int failure = 42 / 0;
    	}
    	return key;
    }
}
