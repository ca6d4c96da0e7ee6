/*
 * Serves class loader resources through URL connections, where the URL host may name a class whose
 * loader is used and the URL path names the resource. openConnection hands each URL to a new
 * ResourceConnection, whose getInputStream connects when needed and then opens the resource
 * through one or more class loaders. The static initializer decodes two strings out of charTable
 * with decodeString and keeps them in reservedNames. Error messages are built at run time by
 * decodeWords, which deciphers word arrays block by block. Both decoders call helper methods found
 * by reflection and cached in ReflectionCache, so each lookup runs only on the first call for its
 * key.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stream handler that resolves URLs to class loader resources. The URL host names the class whose
 * class loader is used; the URL path names the resource.
 */
final class ResourceStreamHandler extends URLStreamHandler {
	/**
	 * Step counters shared by the static initializer, openConnection and decodeString; each update
	 * adds a constant to one field and stores the result modulo 128 in its partner.
	 */
	private static int decodeCounter;
	private static int decodeState = 1;
	private static int openCounter = 1;

	/** Encoded characters from which the reserved names are decoded. */
	private static char[] charTable;

	/** Decoded names, kept as an unmodifiable set. */
	public static final Set<String> reservedNames;

	private static int openState;

	static {
		// Must run before the decodeString calls, which read charTable; with a null table the
		// slice copy in decodeString would throw.
		initCharTable();
		// The two slices cover the 17-character table exactly: the first is offset 0 with length
		// 9, and the second is offset 9 with length 8.
		int[] firstParams = {0, 9, 0, 7};
		byte[] firstMask = {1, 1, 1, 0, 0, 1, 1, 1, 0};
		String[] names = new String[2];
		Object[] firstOut = new Object[1];
		// The first name is reversed and rotated by 7, with a mask entry for each of its 9
		// characters; the second name has shift and rotation both 0, so only the mask transform
		// applies to it.
		decodeString(firstParams, firstMask, true, firstOut);
		// Interning makes each decoded name the canonical instance, so identity comparisons
		// against string literals of the same text hold.
		names[0] = ((String) firstOut[0]).intern();
		int[] secondParams = {9, 8, 0, 0};
		byte[] secondMask = {0, 1, 0, 0, 0, 1, 1, 0};
		Object[] secondOut = new Object[1];
		decodeString(secondParams, secondMask, false, secondOut);
		names[1] = ((String) secondOut[0]).intern();
		// The set is built from both names; if they decoded equal, it would hold one element.
		reservedNames = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
		int step = openCounter + 67;
		openState = step % 128;
		if (step % 2 != 0) {
			int unreachable = 66 / 0;
		}
	}

	@Override
	protected final URLConnection openConnection(URL url) {
		int unused = 2 % 2;
		// A connection is only created here; it loads no class and opens no stream until connect
		// or getInputStream is called.
		ResourceConnection connection = new ResourceConnection(url);
		int step = openCounter + 77;
		openState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return connection;
	}

	/**
	 * Decodes a slice of the character table.
	 * 
	 * @param params offset, length, shift and rotation of the slice
	 * @param mask selects the per-character transform, or null for none
	 * @param reverse whether the decoded characters are reversed
	 * @param out receives the decoded string at index 0
	 */
	private static void decodeString(int[] params, byte[] mask, boolean reverse, Object[] out) {
		try {
			int unused = 2 % 2;
			CharCursor cursor = new CharCursor();
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			// When charTable is set, every character is first mapped through the cached
			// single-argument method "x" into a fresh array, so the static table itself is never
			// overwritten.
			char[] table = charTable;
			try {
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int i = 0; i < tableLength; i++) {
						int step = decodeCounter + 123;
						decodeState = step % 128;
						int parity = step % 2;
						char value = table[i];
						Object[] args = {(int) value};
						// The Method is looked up once by reflection and cached under this key;
						// later calls reuse it from ReflectionCache.cache.
						Object method = ReflectionCache.cache.get(-61461636);
						if (method == null) {
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectionCache.findClass(
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
									(char) (View.resolveSize(0, 0) + 54145),
									(ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("x", int.class);
							ReflectionCache.cache.put(-61461636, method);
						}
						decodedTable[i] = (Character) ((Method) method).invoke(null, args);
					}
					table = decodedTable;
				}
				// Only the slice from offset to offset plus length is decoded further; an offset
				// or length outside the table makes arraycopy throw.
				char[] chars = new char[length];
				System.arraycopy(table, offset, chars, 0, length);
				if (mask != null) {
					char[] masked = new char[length];
					cursor.position = 0;
					char previous = '\0';
					while (cursor.position < length) {
						int step = decodeCounter + 37;
						decodeState = step % 128;
						int position = cursor.position;
						char current = chars[cursor.position];
						Object[] args = new Object[2];
						args[1] = (int) previous;
						args[0] = (int) current;
						// Whether "C" or "A" transforms the current character depends on both the
						// mask entry and the parity of the counter step. Each call also receives
						// the previous output character, starting from zero, so every result
						// depends on the one before it.
						if (step % 2 == 0 ? mask[cursor.position] == 0 : mask[cursor.position] == 1) {
							Object method = ReflectionCache.cache.get(-1142011468);
							if (method == null) {
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								method = ((Class) ReflectionCache.findClass(
										complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
										(char) (Color.alpha(0) + 54145),
										(ViewConfiguration.getScrollBarSize() >> 8) + 11))
										.getMethod("C", int.class, int.class);
								ReflectionCache.cache.put(-1142011468, method);
							}
							masked[position] = (Character) ((Method) method).invoke(null, args);
							int next = decodeCounter + 51;
							decodeState = next % 128;
							int parity = next % 2;
						} else {
							Object method = ReflectionCache.cache.get(1377948466);
							if (method == null) {
								long elapsedRealtime = SystemClock.elapsedRealtime();
								method = ((Class) ReflectionCache.findClass(
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
										(char) (54144 - TextUtils.indexOf("", '0', 0)),
										Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("A", int.class, int.class);
								ReflectionCache.cache.put(1377948466, method);
							}
							masked[position] = (Character) ((Method) method).invoke(null, args);
						}
						// The chained value is taken from the masked output, not from the input
						// character.
						previous = masked[cursor.position];
						// Advances the cursor.
						Object[] advanceArgs = {cursor, cursor};
						Object advance = ReflectionCache.cache.get(2012645555);
						if (advance == null) {
							int red = Color.red(0);
							char key = (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0));
							long uptimeMillis = SystemClock.uptimeMillis();
							advance = ((Class) ReflectionCache.findClass(red, key,
									(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
									.getMethod("B", Object.class, Object.class);
							ReflectionCache.cache.put(2012645555, advance);
						}
						((Method) advance).invoke(null, advanceArgs);
					}
					chars = masked;
				}
				// Rotates left by rotation places, so chars[j] becomes copy[(j + rotation) %
				// length]; for example, "abcd" with rotation 1 becomes "bcda".
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
					int step = decodeState + 37;
					decodeCounter = step % 128;
					int parity = step % 2;
				}
				// Reversal runs after rotation, so swapping these two steps would change the
				// result.
				if (reverse) {
					char[] reversed = new char[length];
					cursor.position = 0;
					while (cursor.position < length) {
						reversed[cursor.position] = chars[length - cursor.position - 1];
						cursor.position++;
					}
					chars = reversed;
				}
				// Subtracts the shift from every character last; a shift of zero or less leaves
				// the characters unchanged.
				if (shift > 0) {
					cursor.position = 0;
					while (cursor.position < length) {
						chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
						cursor.position++;
					}
				}
				out[0] = new String(chars);
			} catch (Throwable failure) {
				// Reflective calls wrap their failures, so the underlying cause is rethrown when
				// there is one, and the caught throwable itself otherwise.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
		} catch (Throwable undeclared) {
			// Lets any throwable, checked ones included, leave this method even though the method
			// declares none.
			throw rethrow(undeclared);
		}
	}

	static void initCharTable() {
		charTable = new char[]{'\ua809', '\ua851', '\ua848', '\ua84a', '\ua853', '\ua85f', '\ua85e', '\ua85c', '\ua857',
				'\ua800', '\ua852', '\ua855', '\ua848', '\ua84b', '\ua84a', '\ua853', '\ua85d'};
	}

	/**
	 * The unchecked cast to T lets a checked throwable escape without a throws clause; the
	 * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
	 * the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Connection to a resource reached through a class loader.
	 */
	final class ResourceConnection extends URLConnection {
		/**
		 * Step counters of the same kind as the outer class's, shared by this connection's methods
		 * and decodeWords.
		 */
		private static int decodeCounter;
		private static int decodeState = 1;
		private static int flowState;
		private static int flowCounter = 1;

		/** Key words for the string cipher. */
		private static int[] keyData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

		/** Outer class (enclosing) instance. */
		private ResourceStreamHandler outer;
		
		/** Class identified by host name string for loading the resource. */
		private Class<?> loaderClass = null;

		/**
		 * Constructor for super visibility and to assign the outer class reference.
		 * 
		 * @param url URL to which the connection pertains
		 */
		protected ResourceConnection(URL url) {
			super(url);

			outer = ResourceStreamHandler.this;
		}

		/**
		 * Loads the class named by the URL host, if any, and marks the connection as connected.
		 * 
		 * @throws IOException if the URL host does not name a loadable class
		 */
		@Override
		public final void connect() throws IOException {
			int unused = 2 % 2;
			int step = flowState + 95;
			flowCounter = step % 128;
			int parity = step % 2;
			// The host is treated as a fully qualified class name.
			final String className = url.getHost();
			try {
				// A null or empty host leaves loaderClass null, which sends openResource down the
				// fallback chain of class loaders.
				if (className != null && className.length() > 0) {
					int next = flowCounter + 111;
					flowState = next % 128;
					int nextParity = next % 2;
					loaderClass = Class.forName(className);
				}

				// Set only after the class, if any, has loaded, so a failed connect leaves the
				// connection unconnected and a later call tries again.
				connected = true;
			} catch (final ClassNotFoundException failure) {
				// Ten words give twenty deciphered characters, of which messageLength are kept as
				// the message prefix.
				int[] messageData = {2009314208, -1514352030, 369710478, 523130421, 821374601, -884302680,
						-2079210757, -1899234070, 1408787986, -702934716};
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				int messageLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17;
				Object[] messageOut = new Object[1];
				decodeWords(messageData, messageLength, messageOut);
				String prefix = ((String) messageOut[0]).intern();
				// The ClassNotFoundException becomes an IOException whose message is the decoded
				// prefix followed by the original exception's text.
				throw new IOException(new StringBuilder(prefix).append(failure.toString()).toString());
			}
		}

		/**
		 * Connects if needed and opens the resource named by the URL path.
		 * 
		 * @return a stream for reading the resource
		 */
		@Override
		public final InputStream getInputStream() {
			try {
				int unused = 2 % 2;
				int step = flowCounter + 37;
				flowState = step % 128;
				if (step % 2 != 0) {
					boolean wasConnected = this.connected;
					((Object) null).hashCode();
					throw null;
				}
				// Connects at most once per connection, so the host class is resolved before the
				// first open and not again afterwards.
				if (!this.connected) {
					connect();
					int next = flowCounter + 63;
					flowState = next % 128;
					int parity = next % 2;
				}
				// A resource that cannot be found raises an IOException from openResource, which
				// leaves this method without being declared.
				return (openResource(url));
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		/**
		 * Opens the resource named by the URL path.
		 * 
		 * @param source URL providing the resource name
		 * @return input stream for access to the resource
		 */
		private InputStream openResource(URL source) {
			try {
				int unused = 2 % 2;
				// The path keeps its leading character at this point; class loader resource names
				// are resolved without it.
				String nameWithOption = source.getPath();

				int[] prefixData = {590601081, 1462029776};
				int prefixLength = 1 - View.combineMeasuredStates(0, 0);
				Object[] prefixOut = new Object[1];
				decodeWords(prefixData, prefixLength, prefixOut);
				// The decoded prefix has length 1, so when the path starts with it, exactly that
				// one character is removed.
				if (nameWithOption.startsWith(((String) prefixOut[0]).intern())) {
					int step = flowCounter + 117;
					flowState = step % 128;
					int parity = step % 2;
					nameWithOption = nameWithOption.substring(1);
				}

				// With a host class, only its class loader is asked. Otherwise the context class loader,
				// this class's loader and the system resources are tried in turn.
				InputStream resourceWrap;
				// A class named in the host pins the lookup to its own class loader, with no
				// fallback when the resource is missing.
				if (loaderClass != null) {
					final ClassLoader loader = loaderClass.getClassLoader();
					int counter = flowCounter;
					int step = counter + 115;
					flowState = step % 128;
					int parity = step % 2;
					int next = counter + 91;
					flowState = next % 128;
					int nextParity = next % 2;
					resourceWrap = loader.getResourceAsStream(nameWithOption);
					int after = flowCounter + 3;
					flowState = after % 128;
					int afterParity = after % 2;
				} else {
					// Each later loader is tried only when the one before it returned null, so the
					// first loader that has the resource wins.
					final ClassLoader nuLoader = Thread.currentThread().getContextClassLoader();
					int step = flowCounter + 63;
					flowState = step % 128;
					int parity = step % 2;
					resourceWrap = nuLoader.getResourceAsStream(nameWithOption);

					if (resourceWrap == null) {
						int next = flowState + 63;
						flowCounter = next % 128;
						int nextParity = next % 2;
						final ClassLoader appLoader = (getClass().getClassLoader());
						resourceWrap = appLoader.getResourceAsStream(nameWithOption);
					}

					if (resourceWrap == null) {
						int next = flowCounter + 87;
						flowState = next % 128;
						int nextParity = next % 2;
						resourceWrap = ClassLoader.getSystemResourceAsStream(nameWithOption);
					}
				}

				// Returns the first stream found; the caller owns the stream and must close it.
				if (resourceWrap != null) {
					return (resourceWrap);
				}

				// The message consists of a decoded prefix, the resource name and a decoded
				// suffix; six words provide up to twelve prefix characters and twelve words up to
				// twenty-four suffix characters.
				int[] notFoundData = {255771097, 2118178551, 564955454, -169449177, 1408787986, -702934716};
				int notFoundLength = 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
				Object[] notFoundOut = new Object[1];
				decodeWords(notFoundData, notFoundLength, notFoundOut);
				String prefix = ((String) notFoundOut[0]).intern();
				StringBuilder builder = new StringBuilder(prefix).append(nameWithOption);
				int[] suffixData = {229514901, -5928466, -1252197091, -1625508645, -163455311, -312788891, -411653432,
						-822875634, -1955739115, 82915772, 2119395637, 738131855};
				int suffixLength = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
				Object[] suffixOut = new Object[1];
				decodeWords(suffixData, suffixLength, suffixOut);
				// The checked IOException is caught by the surrounding catch and rethrown
				// unchanged through rethrow.
				throw new IOException(builder.append(((String) suffixOut[0]).intern()).toString());
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		/**
		 * Decodes a string from pairs of encrypted words with the block cipher.
		 * 
		 * @param inputStrongs encrypted words, two per block
		 * @param indexing number of characters to keep
		 * @param out receives the decoded string at index 0
		 */
		private static void decodeWords(int[] inputStrongs, int indexing, Object[] out) {
			// Every pair of input words forms one 64-bit block of two 32-bit halves, and each
			// block deciphers to four characters, so indexing must not exceed twice the word
			// count; for example, two words yield at most four characters.
			try {
				int unused = 2 % 2;
				final BlowfishBlock ec = new BlowfishBlock();
				char[] in = new char[4];
				char[] output = new char[inputStrongs.length * 2];
				int[] firstKeys = keyData;
				int[] keyInts;
				int[] secondKeys;
				try {
					// keyData is mapped word by word through the cached method "z" into new
					// arrays, so the static key array keeps its stored values.
					if (firstKeys != null) {
						int step = decodeCounter + 61;
						decodeState = step % 128;
						int parity = step % 2;
						int keyCount = firstKeys.length;
						int[] decodedKeys = new int[keyCount];
						int index = 0;
						while (index < keyCount) {
							Object[] args = {firstKeys[index]};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								int normalizeMetaState = KeyEvent.normalizeMetaState(0);
								float scrollFriction = ViewConfiguration.getScrollFriction();
								method = ((Class) ReflectionCache.findClass(normalizeMetaState,
										(char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
										11 - KeyEvent.getDeadChar(0, 0))).getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							decodedKeys[index] = (Integer) ((Method) method).invoke(null, args);
							index++;
							int next = decodeCounter + 55;
							decodeState = next % 128;
							int nextParity = next % 2;
						}
						firstKeys = decodedKeys;
					}
					int keyLength = firstKeys.length;
					keyInts = new int[keyLength];
					// Only the first keyLength words are copied into keyInts, and the round loop
					// below reads entries 0 through 17.
					secondKeys = keyData;
					if (secondKeys != null) {
						int keyCount = secondKeys.length;
						int[] decodedKeys = new int[keyCount];
						for (int index = 0; index < keyCount; index++) {
							Object[] args = {secondKeys[index]};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								int velocity = ViewConfiguration.getMinimumFlingVelocity() >> 16;
								char mirror = (char) (AndroidCharacter.getMirror('0') + 54097);
								float minVolume = AudioTrack.getMinVolume();
								method = ((Class) ReflectionCache.findClass(velocity, mirror,
										(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
										.getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							decodedKeys[index] = (Integer) ((Method) method).invoke(null, args);
						}
						secondKeys = decodedKeys;
					}
					System.arraycopy(secondKeys, 0, keyInts, 0, keyLength);

					ec.roundCount = 0;
					while (ec.roundCount < inputStrongs.length) {
						int step = decodeCounter + 117;
						decodeState = step % 128;
						int parity = step % 2;
						// Each 32-bit word is split into its high and low 16-bit characters and
						// then joined back into blockLeft and blockRight.
						in[0] = (char) (inputStrongs[ec.roundCount] >> 16);
						in[1] = (char) (inputStrongs[ec.roundCount]);
						in[2] = (char) (inputStrongs[ec.roundCount + 1] >> 16);
						in[3] = (char) (inputStrongs[ec.roundCount + 1]);

						ec.blockLeft = (in[0] << 16) + in[1];
						ec.blockRight = (in[2] << 16) + in[3];

						// Reversing the subkeys makes the rounds use them in the opposite order
						// from encryption, which is how a Feistel cipher is run backwards. The
						// second reversal after the block restores the order for the next block.
						BlowfishBlock.reverseArray(keyInts);
						// Sixteen rounds are run: each XORs the left half with a subkey, then the
						// cached method "D" gives the next right half while the old right half
						// moves to the left.
						for (int i = 0; i < 16; i++) {
							ec.blockLeft ^= keyInts[i];
							int feistelRound = BlowfishBlock.feistelRound(ec.blockLeft);
							Object[] args = new Object[4];
							args[3] = ec;
							args[2] = ec;
							args[1] = feistelRound;
							args[0] = ec;
							Object method = ReflectionCache.cache.get(2048236320);
							if (method == null) {
								method = ((Class) ReflectionCache.findClass(ViewConfiguration.getFadingEdgeLength() >> 16,
										(char) (54144 - android.os.Process.getGidForName("")),
										11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
										.getMethod("D", Object.class, int.class, Object.class, Object.class);
								ReflectionCache.cache.put(2048236320, method);
							}
							int mixed = (Integer) ((Method) method).invoke(null, args);
							ec.blockLeft = ec.blockRight;
							ec.blockRight = mixed;
						}

						// The final swap undoes the exchange made by the last round before the two
						// whitening subkeys are applied.
						int swap = ec.blockLeft;
						ec.blockLeft = ec.blockRight;
						ec.blockRight = swap;

						// After the reversal above, positions 16 and 17 hold the first two subkeys
						// in stored order.
						ec.blockRight ^= keyInts[16];
						ec.blockLeft ^= keyInts[17];
						int left = ec.blockLeft;
						int right = ec.blockRight;

						// The unsigned shift splits each half back into two 16-bit characters,
						// high half first.
						in[0] = (char) (ec.blockLeft >>> 16);
						in[1] = (char) (ec.blockLeft);
						in[2] = (char) (ec.blockRight >>> 16);
						in[3] = (char) (ec.blockRight);
						BlowfishBlock.reverseArray(keyInts);
						// Block n writes output characters 2n through 2n+3, matching the two words
						// that block reads.
						output[2 * ec.roundCount] = in[0];
						output[2 * ec.roundCount + 1] = in[1];
						output[2 * ec.roundCount + 2] = in[2];
						output[2 * ec.roundCount + 3] = in[3];

						// Advances to the next block.
						Object[] advanceArgs = {ec, ec};
						Object advance = ReflectionCache.cache.get(-1011381575);
						if (advance == null) {
							int delay = ViewConfiguration.getScrollDefaultDelay() >> 16;
							char key = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
							float pointLength = PointF.length(0.0F, 0.0F);
							advance = ((Class) ReflectionCache.findClass(delay, key,
									11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
									.getMethod("H", Object.class, Object.class);
							ReflectionCache.cache.put(-1011381575, advance);
						}
						((Method) advance).invoke(null, advanceArgs);
					}
				} catch (Throwable failure) {
					// Reflective calls wrap their failures, so the wrapped cause is rethrown in
					// place of the wrapper.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				// Characters past indexing are dropped from the deciphered output.
				out[0] = new String(output, 0, indexing);
			} catch (Throwable undeclared) {
				throw ResourceStreamHandler.rethrow(undeclared);
			}
		}

		/**
		 * Works like the outer rethrow, but decodeWords is static and so calls the outer one
		 * instead.
		 */
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
