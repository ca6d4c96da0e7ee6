/*
 * Maps Java classes to Adapter objects and caches each choice in a TypeCache, so a class is
 * resolved once and later lookups return the stored adapter. The constructor seeds the cache with
 * fixed entries for boxed primitives, big numbers, strings and value types written through their
 * text form. getAdapter fills in any other class on first request by testing it against a fixed
 * sequence of type families. A private decode routine rebuilds strings from static tables that
 * initTables fills; the tag field and the interface names compared in getAdapter come from it. The
 * static initializer must run initTables before creating INSTANCE, because the constructor already
 * calls decode.
 */
package util.codec;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

public final class AdapterRegistry {
	/**
	 * These static counters are rewritten as a value modulo 128 from non-negative sums, so they
	 * stay within 0 to 127.
	 */
	private static int decodeCounter;
	private static int decodeState = 1;
	/**
	 * The three keys below are set once by initTables and are always XORed with the same 64-bit
	 * constant before use; the int cast keeps only the low 32 bits of that XOR.
	 */
	private static int offsetKey;
	private static int lengthKey;
	private static int flowCounter;
	private static short[] shortTable;
	private static int charKey;
	private static byte[] byteTable;
	public static final AdapterRegistry INSTANCE;
	private static int flowState;
	private Options options;
	protected String tag;
	/**
	 * Keyed by exact Class and filled both eagerly in the constructor and lazily in getAdapter;
	 * 1024 is the value passed to the TypeCache constructor.
	 */
	private final TypeCache<Adapter> adapters;

	static {
		flowState = 1;
		// decode reads byteTable and the keys, so they must be set before the constructor below
		// runs.
		initTables();
		INSTANCE = new AdapterRegistry();
		int state = flowCounter + 89;
		flowState = state % 128;
		if (state % 2 == 0) {
			int fail = 32 / 0;
		}
	}

	public AdapterRegistry() {
		// Each argument combines a fixed constant with a platform query; decode writes the rebuilt
		// string into result[0].
		int start = 152833296 - (android.os.Process.myPid() >> 22);
		int length = (ViewConfiguration.getTouchSlop() >> 8) - 55;
		byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0) + 126);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int charSeed = 707260839 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		short shift = (short) (-75 - KeyEvent.keyCodeFromString(""));
		Object[] result = new Object[1];
		decode(start, length, xorKey, charSeed, shift, result);
		// Interning makes equal decoded strings share one instance.
		this.tag = ((String) result[0]).intern();
		adapters = new TypeCache<>(1024);

		// Primitive-esque types; String, Number, Boolean
		adapters.put(Boolean.class, BooleanAdapter.INSTANCE);
		// Character is written through its text form rather than as a number, unlike the integral
		// boxes below.
		adapters.put(Character.class, ToStringAdapter.INSTANCE);
		// Byte, Short, Integer and Long all share IntegerAdapter, while Float, Double and Number
		// itself go to NumberAdapter.
		adapters.put(Byte.class, IntegerAdapter.INSTANCE);
		adapters.put(Short.class, IntegerAdapter.INSTANCE);
		adapters.put(Integer.class, IntegerAdapter.INSTANCE);
		adapters.put(Long.class, IntegerAdapter.INSTANCE);
		adapters.put(Float.class, NumberAdapter.INSTANCE);
		adapters.put(Double.class, NumberAdapter.INSTANCE);
		adapters.put(Number.class, NumberAdapter.INSTANCE);
		adapters.put(BigDecimal.class, BigNumberAdapter.INSTANCE);
		adapters.put(BigInteger.class, BigNumberAdapter.INSTANCE);
		adapters.put(String.class, StringAdapter.INSTANCE);
		// Type info; Class, DateFormat etc
		adapters.put(Object[].class, ObjectArrayAdapter.INSTANCE);
		adapters.put(Class.class, ToStringAdapter.INSTANCE);
		adapters.put(SimpleDateFormat.class, ToStringAdapter.INSTANCE);
		adapters.put(Locale.class, ToStringAdapter.INSTANCE);
		adapters.put(Currency.class, ToStringAdapter.INSTANCE);
		adapters.put(TimeZone.class, ToStringAdapter.INSTANCE);
		adapters.put(UUID.class, ToStringAdapter.INSTANCE);
		adapters.put(URI.class, ToStringAdapter.INSTANCE);
		adapters.put(URL.class, ToStringAdapter.INSTANCE);
		adapters.put(Pattern.class, ToStringAdapter.INSTANCE);
		adapters.put(Charset.class, ToStringAdapter.INSTANCE);
	}

	/**
	 * On a cache miss the class is tested in this order: Map, List, other Collection, Date,
	 * StringConvertible, StringSerializable, TextValue, enum or enum-constant body, array,
	 * Throwable, TimeZone, Charset, Enumeration, Calendar, three decoded interface names, then
	 * ReflectionAdapter as the last case. For example, ArrayList fails the Map test and passes
	 * List, so it gets a new ListAdapter, while HashSet gets the shared CollectionAdapter.
	 */
	public final Adapter getAdapter(Class<?> type) {
		Adapter adapter = adapters.get(type);
		if (adapter == null) {
			int state = flowCounter + 55;
			flowState = state % 128;
			resume: {
				// Map is tested first, so a class that is both a Map and a Collection gets
				// MapAdapter.
				if (Map.class.isAssignableFrom(type)) {
					adapters.put(type, new MapAdapter());
				} else if (List.class.isAssignableFrom(type)) {
					// Map and List classes each get their own new adapter instance, unlike the
					// shared singletons used by the other branches.
					adapters.put(type, new ListAdapter());
				} else {
					boolean isCollection = Collection.class.isAssignableFrom(type);
					// Stays true only if the interface scan below stops on the first or second
					// decoded name.
					boolean treatAsInterface = true;
					if (isCollection) {
						adapters.put(type, CollectionAdapter.INSTANCE);
					} else if (Date.class.isAssignableFrom(type)) {
						adapters.put(type, DateAdapter.INSTANCE);
					} else if (!StringConvertible.class.isAssignableFrom(type)) {
						if (StringSerializable.class.isAssignableFrom(type)) {
							adapters.put(type, ToStringAdapter.INSTANCE);
						} else if (TextValue.class.isAssignableFrom(type)) {
							adapters.put(type, ToStringAdapter.INSTANCE);
						} else {
							// Breaking out of this block, or arriving with an enum class, reaches
							// the new EnumAdapter put after it.
							enumType: {
								if (!type.isEnum()) {
									int enumState = flowState + 43;
									flowCounter = enumState % 128;
									Class<?> superclass = type.getSuperclass();
									if (superclass != null) {
										int check = flowCounter + 117;
										flowState = check % 128;
										if (check % 2 == 0) {
											throw null;
										}
										// Subclasses of an enum (constant bodies) use the enum adapter
										if (superclass != Object.class && superclass.isEnum()) {
											break enumType;
										}
									}
									// The component adapter is resolved, and cached, first; for
									// String[][] this recurses to String[] and then to String,
									// which hits StringAdapter, and each array level gets its own
									// ArrayAdapter.
									if (type.isArray()) {
										Class<?> elementType = type.getComponentType();
										Adapter contentTypeAdap = getAdapter(elementType);
										adapters.put(type, new ArrayAdapter(elementType, contentTypeAdap));
										int arrayState = flowState + 47;
										flowCounter = arrayState % 128;
										break resume;
									}
									if (Throwable.class.isAssignableFrom(type)) {
										// Each Throwable class gets its own ReflectionAdapter
										// built from the current options, with the
										// nDefaultException bit OR-ed into its flags and any other
										// flag bits kept.
										ReflectionAdapter z = new ReflectionAdapter(type, options);
										z.flags |= OptionFlags.nDefaultException.mask;
										adapters.put(type, z);
										break resume;
									}
									// TimeZone itself is pre-registered; this branch catches its
									// subclasses, and the Charset test below works the same way.
									if (TimeZone.class.isAssignableFrom(type)) {
										adapters.put(type, ToStringAdapter.INSTANCE);
										break resume;
									}
									if (Charset.class.isAssignableFrom(type)) {
										adapters.put(type, ToStringAdapter.INSTANCE);
										break resume;
									}
									if (Enumeration.class.isAssignableFrom(type)) {
										adapters.put(type, ToStringAdapter.INSTANCE);
										break resume;
									}
									// Calendar subclasses share DateAdapter with Date.
									if (Calendar.class.isAssignableFrom(type)) {
										adapters.put(type, DateAdapter.INSTANCE);
										break resume;
									}

									// Types implementing one of three named interfaces reuse their superclass adapter
									Class<?>[] interfaces = type.getInterfaces();
									int interfaceCount = interfaces.length;
									int index = 0;
									boolean looksLikeInterface;
									// The scan stops at the first interface whose name equals any
									// of three decoded names. A first or second name match leaves
									// treatAsInterface true, a third name match sets
									// looksLikeInterface, and both lead to the superclass adapter;
									// if nothing matches, both flags end false and the class gets
									// a ReflectionAdapter.
									while (true) {
										if (index >= interfaceCount) {
											looksLikeInterface = false;
											treatAsInterface = false;
											break;
										}
										int loopState = flowState + 79;
										flowCounter = loopState % 128;
										Class<?> c = interfaces[index];
										String name = c.getName();
										// The names are decoded again on every iteration, from
										// constants combined with platform queries.
										int firstStart = 152833300 - TextUtils.indexOf("", "", 0);
										int firstLength = TextUtils.indexOf("", "") - 34;
										byte firstKey = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2);
										long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
										int firstSeed = 707260885 - (currentThreadTimeMillis < -1L ? -1
												: currentThreadTimeMillis == -1L ? 0 : 1);
										short firstShift = (short) (-90 - View.resolveSizeAndState(0, 0, 0));
										Object[] firstName = new Object[1];
										decode(firstStart, firstLength, firstKey, firstSeed, firstShift, firstName);
										if (!name.equals(((String) firstName[0]).intern())) {
											String name1 = c.getName();
											int secondStart = 152833325 - TextUtils.getOffsetAfter("", 0);
											int secondLength = -21 - TextUtils.getTrimmedLength("");
											byte secondKey = (byte) (-57 - View.combineMeasuredStates(0, 0));
											int secondSeed = TextUtils.indexOf("", '0') + 707260886;
											short secondShift = (short) (-83
													- (ViewConfiguration.getPressedStateDuration() >> 16));
											Object[] secondName = new Object[1];
											decode(secondStart, secondLength, secondKey, secondSeed, secondShift, secondName);
											if (!name1.equals(((String) secondName[0]).intern())) {
												int thirdState = flowState + 15;
												flowCounter = thirdState % 128;
												String name2 = c.getName();
												int thirdStart = TextUtils.getTrimmedLength("") + 152833363;
												int thirdLength = -29 - TextUtils.indexOf("", '0', 0);
												byte thirdKey = (byte) (KeyEvent.normalizeMetaState(0) - 100);
												int thirdSeed = 707260880
														+ (ViewConfiguration.getMaximumFlingVelocity() >> 16);
												short thirdShift = (short) (34 - TextUtils.lastIndexOf("", '0', 0));
												Object[] thirdName = new Object[1];
												decode(thirdStart, thirdLength, thirdKey, thirdSeed, thirdShift, thirdName);
												if (name2.equals(((String) thirdName[0]).intern())) {
													int matchState = flowState + 99;
													flowCounter = matchState % 128;
													looksLikeInterface = true;
													treatAsInterface = false;
													break;
												}
												index++;
												continue;
											}
										}
										int matchState = flowCounter + 65;
										flowState = matchState % 128;
										looksLikeInterface = false;
										break;
									}
									if (!treatAsInterface) {
										int fallbackState = flowState + 105;
										flowCounter = fallbackState % 128;
										if (fallbackState % 2 != 0) {
											int fail = 31 / 0;
											if (looksLikeInterface) {
												Adapter _superAdapter = getAdapter(type.getSuperclass());
												adapters.put(type, _superAdapter);
												return _superAdapter;
											}
										} else if (looksLikeInterface) {
											Adapter _superAdapter = getAdapter(type.getSuperclass());
											adapters.put(type, _superAdapter);
											return _superAdapter;
										}
										// No named interface matched, so this class gets a
										// ReflectionAdapter built for it.
										adapters.put(type, new ReflectionAdapter(type, options));
										break resume;
									}
									// Storing the superclass adapter under this class makes the
									// next lookup a direct hit; returning here skips the re-read
									// below.
									Adapter _superAdapter = getAdapter(type.getSuperclass());
									adapters.put(type, _superAdapter);
									return _superAdapter;
								}
							}
							adapters.put(type, new EnumAdapter());
						}
					} else {
						adapters.put(type, ToStringAdapter.INSTANCE);
					}
				}
			}
			// Every branch that breaks out only stores its adapter, so this second read returns
			// whatever was stored.
			adapter = adapters.get(type);
		}
		return adapter;
	}

	// Decodes an encoded string from the static tables into result[0]
	private static void decode(int start, int length, byte xorKey, int charSeed, short shift, Object[] result) {
		// Any failure from the reflective calls is unwrapped to its cause when one exists and
		// passed through rethrow, so it reaches the caller unchecked.
		try {
			CharSlot slot = new CharSlot();
			StringBuilder builder = new StringBuilder();
			int lengthKey = AdapterRegistry.lengthKey;
			Throwable failure;
			decoding: {
				int count;
				try {
					Object[] args = new Object[2];
					args[1] = lengthKey;
					args[0] = length;
					// Reflected Method objects are kept in ReflectionCache.methods under integer
					// keys; the first call loads and stores one, and later calls reuse it.
					Object method = ReflectionCache.methods.get(2058506984);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
								(char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
								11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
								.getMethod("w", int.class, int.class);
						ReflectionCache.methods.put(2058506984, method);
					}
					// A count of -1 sends decoding through the table path below; any other value
					// is used directly as the character count.
					count = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break decoding;
				}
				boolean fromTable = count == -1;
				if (fromTable) {
					byte[] table = AdapterRegistry.byteTable;
					if (table != null) {
						int tableState = decodeState + 41;
						decodeCounter = tableState % 128;
						int tableLength = table.length;
						byte[] decoded = new byte[tableLength];
						int index = 0;
						while (index < tableLength) {
							int step = decodeCounter + 57;
							decodeState = step % 128;
							if (step % 2 == 0) {
								byte raw = table[index];
								byte value;
								try {
									Object[] args = {(int) raw};
									Object method = ReflectionCache.methods.get(-61551009);
									if (method == null) {
										int classIndex = ExpandableListView.getPackedPositionChild(0L) + 1;
										char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0', 0));
										long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
										method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
												11 - (packedPositionForGroup < 0L ? -1
												: packedPositionForGroup == 0L ? 0 : 1))).getMethod("u", int.class);
										ReflectionCache.methods.put(-61551009, method);
									}
									value = (Byte) ((Method) method).invoke(null, args);
								} catch (Throwable thrown) {
									failure = thrown;
									break decoding;
								}
								decoded[index] = value;
								continue;
							}
							// Each table byte is passed through the cached method, and its result
							// fills the same index of a new array, so byteTable itself is left
							// unchanged.
							byte raw = table[index];
							byte value;
							try {
								Object[] args = {(int) raw};
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
											(char) (TextUtils.getOffsetBefore("", 0) + 54145),
											Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("u", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								value = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								Throwable cause = thrown.getCause();
								if (cause != null) {
									throw cause;
								}
								throw thrown;
							}
							decoded[index] = value;
							index++;
						}
						table = decoded;
					}
					if (table != null) {
						byte[] rawTable = AdapterRegistry.byteTable;
						int offsetKey = AdapterRegistry.offsetKey;
						int tableIndex;
						try {
							Object[] args = new Object[2];
							args[1] = offsetKey;
							args[0] = start;
							Object method = ReflectionCache.methods.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
										(char) (54145 - TextUtils.getCapsMode("", 0, 0)),
										10 - (byte) KeyEvent.getModifierMetaStateMask()))
										.getMethod("w", int.class, int.class);
								ReflectionCache.methods.put(2058506984, method);
							}
							tableIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
						// Both XORed values are narrowed, and the sum is cast to byte, so count
						// lies in the range -128 to 127 on this path.
						count = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
								+ (int) (AdapterRegistry.lengthKey ^ 0xd9ea148632bc2c2eL));
					} else {
						// This path reads shortTable when byteTable is null; the short cast limits
						// count to the short range.
						count = (short) ((short) (int) (shortTable[start + (int) (AdapterRegistry.offsetKey ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (AdapterRegistry.lengthKey ^ 0xd9ea148632bc2c2eL));
					}
				}
				// A count of zero or less skips all character building, and result[0] receives the
				// empty builder's string.
				if (count > 0) {
					// Characters are read backward from this position, one step per character, and
					// the table path starts one index further.
					int position = start + count - 2 + (int) (AdapterRegistry.offsetKey ^ 0xd9ea148632bc2c2eL);
					int adjust;
					if (fromTable) {
						adjust = 1;
					} else {
						int adjustState = decodeState + 15;
						decodeCounter = adjustState % 128;
						adjust = 0;
					}
					slot.position = position + adjust;
					int charKey = AdapterRegistry.charKey;
					Object first;
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = charKey;
						args[1] = charSeed;
						args[0] = slot;
						Object method = ReflectionCache.methods.get(-1195372153);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							float minVolume1 = AudioTrack.getMinVolume();
							method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
									(char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 54145),
									KeyEvent.keyCodeFromString("") + 11))
									.getMethod("v", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methods.put(-1195372153, method);
						}
						// The invoked method receives the slot, seed, key and builder, and returns
						// the builder that the slot's marker is appended to.
						first = ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break decoding;
					}
					((StringBuilder) first).append(slot.marker);
					// source holds the previous character, so each new one is previous plus
					// ((value + shift) ^ xorKey); with source 97 and a step of 1, the next marker
					// is 98.
					slot.source = slot.marker;
					byte[] table = AdapterRegistry.byteTable;
					if (table != null) {
						int tableLength = table.length;
						byte[] decoded = new byte[tableLength];
						int tableState = decodeCounter + 111;
						decodeState = tableState % 128;
						for (int i = 0; i < tableLength; i++) {
							decoded[i] = (byte) (int) (table[i] ^ 0xd9ea148632bc2c2eL);
						}
						table = decoded;
					}
					// Only whether a byte table exists matters here; the loop reads byteTable or
					// shortTable directly and XORs each entry itself.
					boolean useShorts = table == null;
					// weight counts characters produced, so the loop appends count - 1 more
					// characters after the first; a count of 5 gives four iterations.
					slot.weight = 1;
					while (slot.weight < count) {
						if (useShorts) {
							short value = (short) (int) (shortTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
							slot.marker = (char) (slot.source + ((short) (value + shift) ^ xorKey));
						} else {
							int before = decodeState + 9;
							decodeCounter = before % 128;
							// The byte cast wraps value + shift before the XOR with xorKey, and
							// the char cast keeps the sum within 16 bits.
							byte value = (byte) (int) (AdapterRegistry.byteTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
							slot.marker = (char) (slot.source + ((byte) (value + shift) ^ xorKey));
							int after = decodeState + 125;
							decodeCounter = after % 128;
						}
						builder.append(slot.marker);
						slot.source = slot.marker;
						slot.weight++;
					}
				}
				// decode returns void, so the string travels back through the caller's one-element
				// array.
				result[0] = builder.toString();
				return;
			}
			// Exceptions from Method.invoke arrive wrapped, so the cause is thrown in preference
			// to the wrapper.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Only the three keys and byteTable are assigned here, so shortTable stays null and decode
	 * takes its byte-table paths.
	 */
	static void initTables() {
		offsetKey = -1000349986;
		lengthKey = 851192850;
		charKey = -412867916;
		byteTable = new byte[]{-3, -5, -19, -70, 113, 117, 125, 67, 116, 93, 90, 63, 115, 75, 119, 116, -76, 6, 123, 119, 79,
				78, -65, 10, 101, -113, 60, 73, 97, 61, 57, -95, 7, 54, 1, 28, -21, 55, 15, -93, 54, -10, 112, -65, -93,
				59, 56, 107, 121, -65, 57, -68, 6, -68, 48, 85, 48, -91, -65, 59, -83, 54, -93, -5, 125, -85, 57, 68,
				17, 106, 95, 66, 9, 84, 92, 16, -75, -75, 40, 84, 92, 16, 85, -107, 21, 82, 104, 110, -106, 45, 84, 93,
				105, 87, 69, 122, 72, 102, 46, 46, 46, 46};
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the same throwable leaves unchanged even when
		// checked; the declared return type lets callers write throw rethrow(x), although it never
		// returns.
		throw (T) thrown;
	}
}
