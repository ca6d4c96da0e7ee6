/*
 * Keeps one shared KeyVault for the process and runs key storage, alias checks, key generation and
 * cipher calls against it. The constructor builds three strings at runtime, each by shiftChars
 * followed by decodeLiteral, passes them to the KeyVault constructor and loads the vault. Every
 * IOException from the vault is rethrown as a LicenseConfigError with 4000 and a code that differs
 * per operation. The two cipher methods reload the vault before each key lookup and always hand
 * the key copy and the vault to cleanup calls in finally.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

public final class CryptoStore
{
	/**
	 * Created on the first getInstance call and kept for the life of the class.
	 */
	private static CryptoStore instance;
	private KeyVault store;

	private CryptoStore()
	{
		initStore();
	}

	public static CryptoStore getInstance()
	{
		// The null check and the creation both sit inside the class lock, so concurrent first
		// calls build and load only one vault.
		synchronized (CryptoStore.class)
		{
			if (instance == null)
				instance = new CryptoStore();

			return instance;
		}
	}

	protected void storeValue(String name)
	{
		try
		{
			store.storeEntry(name);
		}
		catch (IOException e)
		{
			// The second code tells the operations apart: 6321 load, 6327 generate, 6328 alias
			// check, 6329 store, 6330 and 6331 the cipher methods.
			throw new LicenseConfigError(4000, 6329, e.getMessage(), e);
		}
	}

	protected boolean hasEntry(String entry)
	{
		try
		{
			return store.containsAlias(entry);
		}
		catch (IOException e)
		{
			throw new LicenseConfigError(4000, 6328, e.getMessage(), e);
		}
	}

	protected void saveEntry(String value)
	{
		try
		{
			// The right shifts give 0 for values below 256, so a scroll bar size of 10 yields 110
			// - 0 = 110; the same pattern holds for the 2 and 3 below when those values are below
			// 65536.
			int algorithmOffset = 110 - (ViewConfiguration.getScrollBarSize() >> 8);
			int algorithmRotation = 2 - (ViewConfiguration.getPressedStateDuration() >> 16);
			int algorithmLength = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
			Object[] algorithmResult = new Object[1];
			shiftChars(new char[]{}, algorithmOffset, algorithmRotation, true, algorithmLength, algorithmResult);

			// The generated key is requested with size 128 and the caller's value.
			store.generateKey(decodeLiteral(((String) algorithmResult[0]).intern(), true, new int[]{}).intern(), 128, value);
		}
		catch (IOException e)
		{
			throw new LicenseConfigError(4000, 6327, e.getMessage(), e);
		}
	}

	private void initStore()
	{
		long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		// Only the sign of the timeout is used: positive gives 111 - 1 = 110, zero gives 111.
		int aliasOffset = 111 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int aliasRotation = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		int aliasLength = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] aliasResult = new Object[1];
		shiftChars(new char[]{}, aliasOffset, aliasRotation, true, aliasLength, aliasResult);
		// The alias string is decoded without the reversal step, unlike the legacy directory
		// below.
		String defVaultAlias = decodeLiteral(((String) aliasResult[0]).intern(), false, new int[]{}).intern();

		int homeOffset = 110 - Color.green(0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int homeRotation = 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		float minVolume = AudioTrack.getMinVolume();
		int homeLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		Object[] homeResult = new Object[1];
		shiftChars(new char[]{}, homeOffset, homeRotation, false, homeLength, homeResult);
		String defhomedir = decodeLiteral(((String) homeResult[0]).intern(), false, new int[]{}).intern();

		int legacyOffset = TextUtils.lastIndexOf("", '0') + 111;
		int legacyRotation = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		long legacyActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int legacyLength = 20 - (legacyActionKeyTimeout < 0L ? -1 : legacyActionKeyTimeout == 0L ? 0 : 1);
		Object[] legacyResult = new Object[1];
		shiftChars(new char[]{}, legacyOffset, legacyRotation, true, legacyLength, legacyResult);
		String defhomedirLeg = decodeLiteral(((String) legacyResult[0]).intern(), true, new int[]{}).intern();

		// The three decoded strings reach the vault in this order, and load must succeed before
		// any other method can use it.
		store = new KeyVault(defVaultAlias, defhomedir, defhomedirLeg);

		try
		{
			store.load();
		}
		catch (IOException e)
		{
			throw new LicenseConfigError(4000, 6321, e.getMessage(), e);
		}
	}

	/**
	 * The vault is reloaded on every call, and the key is cloned so the finally step works on the
	 * copy, not on the vault's array.
	 */
	protected byte[] decryptWithKey(byte[] cipherText, byte[] iv, String alias)
	{
		byte[] key = null;
		try
		{
			store.load();
			key = store.getKey(alias).clone();

			return CryptoUtil2.encrypt(cipherText, key, iv);
		}
		catch (IOException e)
		{
			throw new LicenseConfigError(4000, 6330, e.getMessage(), e);
		}
		finally
		{
			// Runs on success and on failure, so key can still be null here if getKey threw.
			SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
			if (store != null)
				KeyStorage.release(new Object[]{store}, -162701802, 162701802, System.identityHashCode(store));
		}
	}

	protected  byte[] encryptWithKey(byte[] plainText, byte[] iv, String alias)
	{
		byte[] key = null;

		try
		{
			store.load();
			key = store.getKey(alias).clone();
			return CryptoUtil2.decrypt(plainText, key, iv);
		}
		catch (IOException e)
		{
			throw new LicenseConfigError(4000, 6331, e.getMessage(), e);
		}
		finally
		{
			SecureCodec.dispatch(new Object[]{key}, 1181652502, -1181652502, (int) System.currentTimeMillis());
			if (store != null)
				KeyStorage.release(new Object[]{store}, -162701802, 162701802, System.identityHashCode(store));
		}
	}

	/**
	 * Both start in the static block: key is set by initKey and alphabet is an empty array.
	 */
	private static char alphabet[];
	private static int key;
	static {initKey();alphabet = new char[]{};}

	static void initKey() {
	    key = 1202472668;
	}

	/**
	 * The guard values and the timestamp are not read; the argument array goes straight to
	 * decodeString.
	 */
	public static Object dispatch(Object[] args, int guard, int inverseGuard, int timestamp)
	{
		return decodeString(args);
	}

	private static String decodeLiteral(String s, boolean withTransform, int[] layout) {
	    return (String)dispatch(new Object[]{s,Boolean.valueOf(withTransform),layout}, -681458993, 681458993, (int)System.currentTimeMillis()); }

	/**
	 * Expects p as the encoded string, the reversal flag and an int layout of four values: start
	 * index into alphabet, length, amount to subtract, and left rotation.
	 */
	private static Object decodeString(Object p[])
	{
		try
		{
			String s = (String) p[0];
			boolean withTransform = (Boolean) p[1];
			int b[] = (int[]) p[2];
			char charsShift[] = {};
			int keyPart1Shift = 169 - (ViewConfiguration.getTouchSlop() >> 8);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int keyPart2Shift = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
			int keyPart3Shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
			Object[] charsetResult = new Object[1];
			shiftChars(charsShift, keyPart1Shift, keyPart2Shift, false, keyPart3Shift, charsetResult);
			// The charset name comes from shiftChars, and the byte array must be at least as long
			// as the layout length or the loop below goes out of range.
			byte bytes[] = s.getBytes(((String) charsetResult[0]).intern());
			int databaseSize = b[0];
			int startValue = b[1];
			int size = b[2];
			int delta = b[3];
			char chars[] = new char[startValue];
			System.arraycopy(alphabet, databaseSize, chars, 0, startValue);

			if (bytes != null)
			{
				// Each character is rebuilt from the previous one; a marker byte of 1 adds one
				char decoded[] = new char[startValue];
				// Example: chars 50 and 60 with marker bytes 0 and 1 give 100, then 121 - 100 =
				// 21.
				char prevChar = 0;
				for (int i = 0; i < startValue; i++)
				{
					if (bytes[i] == 1)
						decoded[i] = (char) ((chars[i] << 1) + 1 - prevChar);
					else
						decoded[i] = (char) ((chars[i] << 1) - prevChar);
					prevChar = decoded[i];
				}
				chars = decoded;
			}

			// Left rotation by delta: length 5, delta 2 turns ABCDE into CDEAB.
			if (delta > 0)
			{
				char temp[] = new char[startValue];
				System.arraycopy(chars, 0, temp, 0, startValue);
				System.arraycopy(temp, 0, chars, startValue - delta, delta);
				System.arraycopy(temp, delta, chars, 0, startValue - delta);
			}

			if (withTransform)
			{
				char reversed[] = new char[startValue];
				for (int i = 0; i < startValue; i++)
					reversed[i] = chars[startValue - i - 1];
				chars = reversed;
			}

			if (size > 0)
			{
				for (int i1 = 0; i1 < startValue; i1++)
					chars[i1] = (char) (chars[i1] - b[2]);
			}

			return new String(chars);
		}
		catch (Throwable t)
		{
			// Any failure, checked or not, leaves unwrapped through sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Adds a to each input char, maps it through a looked-up method with the static key, then
	 * rotates left by key_, optionally reverses, and puts the result in reo[0].
	 */
	private static void shiftChars(char strchars[], int a, int key_, boolean spesialTransform, int offset, Object[] reo)
	{
		try
		{
			DecodeState state = new DecodeState();
			char b[] = new char[offset];
			state.index = 0;
			// The loop ends only because the second looked-up method advances state.index; nothing
			// else here increments it.
			while (state.index < offset)
			{
				state.current = strchars[state.index];
				b[state.index] = (char) (a + state.current);
				int index = state.index;
				char c = b[index];
				char charValue;
				try
				{
					// The Method is found once and kept in ReflectionCache.cache under a fixed int
					// key, so later calls skip the lookup.
					Object method = ReflectionCache.cache.get(1488302548);
					if (method == null)
					{
						int deadChar = KeyEvent.getDeadChar(0, 0);
						long threadTime = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionCache.getClassName(deadChar,
								(char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 54144),
								(ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(1488302548, method);
					}
					charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) c, key});
				}
				catch (Throwable t)
				{
					// Unwraps the cause of an invocation failure so the caller sees the underlying
					// exception.
					Throwable cause = t.getCause();
					if (cause != null)
						throw cause;
					throw t;
				}
				b[index] = charValue;

				// Advances the cursor of the decode state
				try
				{
					Object method = ReflectionCache.cache.get(-887308328);
					if (method == null)
					{
						int classIndex = -1 - TextUtils.indexOf("", '0');
						float maxVolume = AudioTrack.getMaxVolume();
						method = ((Class) ReflectionCache.getClassName(classIndex,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
								(ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-887308328, method);
					}
					((Method) method).invoke(null, new Object[]{state, state});
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
						throw cause;
					throw t;
				}
			}

			// Same rotation as in decodeString; key_ must not exceed offset.
			if (key_ > 0)
			{
				state.rotation = key_;
				char newbuf[] = new char[offset];

				System.arraycopy(b, 0, newbuf, 0, offset);
				System.arraycopy(newbuf, 0, b, offset - state.rotation, state.rotation);
				System.arraycopy(newbuf, state.rotation, b, 0, offset - state.rotation);
			}

			if (spesialTransform)
			{
				char temp[] = new char[offset];
				state.index = 0;
				while (state.index < offset)
				{
					temp[state.index] = b[offset - state.index - 1];
					try
					{
						// Shares its cache key with the first loop, so whichever runs first stores
						// the Method and this lookup code runs only if that has not happened.
						Object method = ReflectionCache.cache.get(-887308328);
						if (method == null)
						{
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class) ReflectionCache.getClassName(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
									(char) (TextUtils.getOffsetAfter("", 0) + 54145),
									11 - (android.os.Process.myTid() >> 22)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-887308328, method);
						}
						((Method) method).invoke(null, new Object[]{state, state});
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();
						if (cause != null)
							throw cause;
						throw t;
					}
				}
				b = temp;
			}

			reo[0] = new String(b);
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/**
	 * At call sites T is inferred as RuntimeException, so checked exceptions pass without being
	 * declared; the return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
