/*
 * Checks whether a JSON value fits a rule kind and reports a message when it does not. The
 * constructor classifies the given node into a RuleType kept in kind, and builds a CompositeRule
 * delegate when that kind is UNION. validate logs, then either hands off to the delegate or calls
 * matches, which tests the node's resolved type against kind through exact, ANY,
 * integer-for-number, null-flag, context-flag and lenient string rules. Static helpers parse
 * integer and decimal text, and decodeString turns char arrays into the key names used for schema
 * lookups. The static counters are shared by all instances and are stepped inside most methods.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

/**
 * Passes RuleType2.TYPE to the super constructor; each instance keeps its own classified kind, the
 * RuleContext and, for UNION only, a delegate.
 */
public class ValueMatcher2 extends AbstractRequest {
	/**
	 * The counters tickA, seqA, tickB and seqB are each set to a value plus a fixed step, modulo
	 * 128, so starting from 0 or 1 they stay in 0..127; several methods branch on their parity.
	 */
	private static int tickA;
	private static int seqA = 1;
	private static int tickB = 1;
	/**
	 * Set by initSeed and read by decodeString, both as part of the permutation key and as an
	 * argument to each per-character call, so it must be set before any decoding.
	 */
	private static long seedKey;
	private static final Logger2 logger;
	private static int seqB;
	private RuleType kind;
	private RuleContext descriptor;
	private CompositeRule delegate;

	static {
		// Must run before the three decodeString calls below, since each one reads seedKey.
		initSeed();
		final char[] obfuscatedChars = {
		};
		final float scrollFriction = ViewConfiguration.getScrollFriction();
		// Sign of the scroll friction minus one: a positive friction gives 1 - 1 = 0, and zero
		// gives -1.
		final int stringLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;

		final Object[] decodedCharsHolder = new Object[1];

		decodeString(obfuscatedChars, stringLength, decodedCharsHolder);

		final String firstValue = (String) decodedCharsHolder[0];

		final char[] _obfuscatedChars = {
		};
		// Shifting right by 8 gives 0 for any touch slop below 256.
		final int _stringLength = ViewConfiguration.getWindowTouchSlop() >> 8;

		final Object[] _decodedCharsHolder = new Object[1];

		decodeString(_obfuscatedChars, _stringLength, _decodedCharsHolder);

		final String secondValue = (String) _decodedCharsHolder[0];

		final char[] __obfuscatedChars = {
		};
		// Shifting right by 16 gives 0 for any jump tap timeout below 65536.
		final int __stringLength = ViewConfiguration.getJumpTapTimeout() >> 16;

		final Object[] __decodedCharsHolder = new Object[1];

		decodeString(__obfuscatedChars, __stringLength, __decodedCharsHolder);

		final String thirdValue = (String) __decodedCharsHolder[0];

		logger = LoggerFactory2.getLogger(ValueMatcher2.class);
		int next = tickB + 13;
		seqB = next % 128;
	}

	/**
	 * x, y and z are ignored; only the array reaches evaluate, so the result is evaluate's
	 * Boolean.
	 */
	public static Object dispatchCall(Object[] Object_g, int x, int y, int z) {
		return evaluate(Object_g);
	}

	public ValueMatcher2(final String str, final JsonNode Request3_p, final RuleContext RuleContext_p, final CallRouter callRouter_p) {
		super(str, Request3_p, RuleContext_p, RuleType2.TYPE, callRouter_p);
		// Only UNION gets a delegate, so delegate is null for every other kind; validate reads it
		// only in the UNION branch.
		this.kind = StateResolver.classify(Request3_p);
		this.descriptor = RuleContext_p;
		if (this.kind == RuleType.UNION) {
			this.delegate = new CompositeRule(str, Request3_p, RuleContext_p, callRouter_p);
			int next = seqB + 117;
			tickB = next % 128;
		}
		// Runs after the fields are set, passing the code taken from getSession().
		applyLocation(getSession().getCode());
		int next = tickB + 81;
		seqB = next % 128;
	}

	public final RuleType getKind() {
		int next = tickB + 9;
		seqB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return this.kind;
	}

	/**
	 * Decodes an obfuscated string; the result is stored in the first slot of the holder.
	 */
	private static void decodeString(char[] obfuscatedChars, int stringLength, Object[] decodedCharsHolder) {
		try {
			final CharPermuter decoder = new CharPermuter();
			// The chars are first permuted with seedKey XOR a constant and the given length.
			// Positions 0 to 3 then act as a key window: the loop starts at index 4 and never
			// rewrites them.
			final char[] chars = CharPermuter.permuteChars(seedKey ^ 0x47351cb05eac36feL, obfuscatedChars, stringLength);
			decoder.endIndex = 4;
			// Nothing in the loop body assigns endIndex directly; it can only change through the
			// second reflective call, which receives the decoder.
			while (decoder.endIndex < chars.length) {
				int next = tickA + 5;
				seqA = next % 128;
				decoder.startIndex = decoder.endIndex - 4;
				int index = decoder.endIndex;
				// For example, at endIndex 6 this is chars[6] XOR chars[2], since 6 % 4 is 2.
				long mixed = chars[decoder.endIndex] ^ chars[decoder.endIndex % 4];
				long start = decoder.startIndex;
				long key = seedKey;
				char decoded;
				try {
					Object[] callArgs = new Object[3];
					callArgs[2] = key;
					callArgs[1] = start;
					callArgs[0] = mixed;
					// The resolved Method is cached under a fixed int key, so resolveClass and
					// getMethod run only on the first miss, not on every character.
					Object method = ReflectionCache.methodCache.get(457956036);
					if (method == null) {
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						method = ((Class) ReflectionCache.resolveClass((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1,
								(char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 54144),
								Color.rgb(0, 0, 0) + 16777227))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methodCache.put(457956036, method);
					}
					decoded = (Character) ((Method) method).invoke(null, callArgs);
				} catch (Throwable e) {
					// Method.invoke wraps an exception thrown by the target in
					// InvocationTargetException; rethrowing the cause lets callers see the
					// target's own throwable.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Writing back in place is safe for the key window, because chars[index % 4] only
				// reads indices 0 to 3.
				chars[index] = decoded;
				try {
					Object[] callArgs = {decoder, decoder};
					Object method = ReflectionCache.methodCache.get(-40014884);
					if (method == null) {
						long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
						method = ((Class) ReflectionCache.resolveClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1,
								(char) (54144 - TextUtils.indexOf("", '0')), Color.blue(0) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-40014884, method);
					}
					((Method) method).invoke(null, callArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int next2 = seqA + 79;
				tickA = next2 % 128;
			}

			// The four key-window chars are dropped; a 10-char array yields a 6-char string.
			final String decodedString = new String(chars, 4, chars.length - 4);

			decodedCharsHolder[0] = decodedString;
		} catch (Throwable thrown) {
			// Any throwable, including checked ones from invoke, leaves as an undeclared throw
			// through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	public final boolean matches(JsonNode Request3_p) {
		// The checks run in order and the first acceptance wins; a node that passes none of them
		// gets false.
		RuleType validationType = StateResolver.resolveState(Request3_p);
		final RuleType resType = this.kind;
		if (validationType == resType) {
			return true;
		}

		if (resType == RuleType.ANY) {
			return true;
		}

		// A NUMBER rule accepts an INTEGER node, such as 5 against a number schema.
		if (this.kind == RuleType.NUMBER && validationType == RuleType.INTEGER) {
			return true;
		}
		// For a null node, a boolean entry under a decoded key in the response's request node is
		// consulted; if it is absent or false, the later checks still run.
		if (validationType == RuleType.NULL) {
			JsonNode schema = getResponse().getRequest();
			char[] chars = {
			};
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			int requestId = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
			Object[] objArray = new Object[1];
			decodeString(chars, requestId, objArray);
			String interned = ((String) objArray[0]).intern();

			JsonNode requestBody = schema.get(interned);
			if (requestBody != null) {
				int next = tickB + 109;
				seqB = next % 128;
				if (requestBody.booleanValue()) {
					int next2 = seqB + 3;
					tickB = next2 % 128;
					return next2 % 2 != 0;
				}
			}
		}

		// The context-based test comes before the lenient rules, so it applies even when lenient
		// is off.
		if (isFlagged(this.descriptor)) {
			return true;
		}

		// The rules below apply only when the inherited lenient flag is set.
		if (!this.cookies.lenient) {
			return false;
		}
		int next = tickB + 31;
		seqB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		// In lenient mode an ARRAY rule accepts a node of any type.
		if (this.kind == RuleType.ARRAY) {
			int next2 = tickB + 109;
			seqB = next2 % 128;
			if (next2 % 2 != 0) {
				throw null;
			}
			return true;
		}
		// Lenient string coercions: "42" passes an INTEGER rule, "1.5" passes a NUMBER rule, and a
		// BOOLEAN rule needs the text to equal one of the decoded candidates in isProcessName.
		if (validationType == RuleType.STRING) {
			int next2 = tickB + 69;
			seqB = next2 % 128;
			if (next2 % 2 != 0) {
				throw null;
			}
			if (this.kind == RuleType.INTEGER) {
				int next3 = tickB + 121;
				seqB = next3 % 128;
				if (next3 % 2 != 0) {
					isIntegerString(Request3_p.asText());
					throw null;
				}
				if (isIntegerString(Request3_p.asText())) {
					return true;
				}
			} else if (this.kind == RuleType.BOOLEAN) {
				int next3 = seqB + 89;
				tickB = next3 % 128;
				if (next3 % 2 == 0) {
					boolean valid = isProcessName(Request3_p.asText());
					int fault = 85 / 0;
					if (!valid) {
						return false;
					}
				} else if (!isProcessName(Request3_p.asText())) {
					return false;
				}
				return true;
			} else if (this.kind == RuleType.NUMBER && isDecimalNumber(Request3_p.asText())) {
				int next3 = tickB + 51;
				seqB = next3 % 128;
				if (next3 % 2 != 0) {
					int fault = 43 / 0;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Logs before any check. A UNION kind returns the delegate's set unchanged; otherwise a
	 * mismatch yields one message and a match yields an empty set.
	 */
	@Override
	public final Set<Message2> validate(final JsonNode Request3_p, final JsonNode Request3_2, final String str) {
		int next = seqB + 81;
		tickB = next % 128;
		if (next % 2 == 0) {
			logIfEnabled(logger, Request3_p, Request3_2, str);
			throw null;
		}
		logIfEnabled(logger, Request3_p, Request3_2, str);
		if (this.kind == RuleType.UNION) {
			int next2 = seqB + 99;
			tickB = next2 % 128;
			if (next2 % 2 == 0) {
				this.delegate.validate(Request3_p, Request3_2, str);
				throw null;
			}
			return this.delegate.validate(Request3_p, Request3_2, str);
		}
		if (!matches(Request3_p)) {
			int next2 = tickB + 69;
			seqB = next2 % 128;
			Message2 issue;
			if (next2 % 2 != 0) {
				final String str_3 = StateResolver.resolveState(Request3_p).toString();
				final String str_4 = this.kind.toString();
				String[] args = new String[3];
				args[0] = str_3;
				args[0] = str_4;
				issue = buildParam(str, args);
			} else {
				// Arguments are the node's resolved type name followed by the expected kind name,
				// such as STRING then INTEGER.
				issue = buildParam(str, StateResolver.resolveState(Request3_p).toString(), this.kind.toString());
			}
			return Collections.singleton(issue);
		}
		// An empty set means the node passed.
		return Collections.emptySet();
	}

	/**
	 * Accepts an optional single leading sign followed by one or more digits. Null, "", "+" and
	 * "-" are rejected, and "-12" passes with j = 1. Only the characters are checked, not the size
	 * of the number.
	 */
	private static boolean isIntegerString(String str) {
		if (str == null)
			return false;
		if (str.equals(""))
			return false;

		int j = 0;
		boolean signed = true;

		// A leading '-' keeps signed true; otherwise signed is true only for '+'.
		if (str.charAt(0) != '-') {
			int next = seqB + 121;
			tickB = next % 128;
			signed = str.charAt(0) == '+';
		}
		if (signed) {
			if (str.length() == 1)
				return false;
			j = 1;
		}

		for (int i = j; i < str.length(); ++i) {
			int next = seqB + 63;
			tickB = next % 128;
			char c;
			if (next % 2 == 0) {
				c = str.charAt(i);
				if (c < '\u001f')
					return false;
			} else {
				c = str.charAt(i);
				if (c < '0')
					return false;
			}
			if (c > '9')
				return false;
			int next2 = tickB + 57;
			seqB = next2 % 128;
		}
		return true;
	}

	/**
	 * Returns true when the text equals one of two decoded candidates, one from each if/else pair;
	 * which literal of a pair gets decoded depends on counter parity.
	 */
	private static boolean isProcessName(String string) {
		int next = seqB + 91;
		tickB = next % 128;
		if (next % 2 == 0) {
			char[] chars = {
			};
			int length = android.os.Process.myTid() % 35;
			Object[] holder = new Object[1];
			decodeString(chars, length, holder);
			if (((String) holder[0]).intern().equals(string)) {
				return true;
			}
		} else {
			char[] chars = {
			};
			int length = android.os.Process.myTid() >> 22;
			Object[] holder = new Object[1];
			decodeString(chars, length, holder);
			if (((String) holder[0]).intern().equals(string)) {
				return true;
			}
		}

		int next2 = tickB + 39;
		seqB = next2 % 128;
		if (next2 % 2 != 0) {
			char[] chars = {
			};
			int length = TextUtils.indexOf("", "", 1, 0);
			Object[] holder = new Object[1];
			decodeString(chars, length, holder);
			if (((String) holder[0]).intern().equals(string)) {
				return true;
			}
		} else {
			char[] chars = {
			};
			int length = TextUtils.indexOf("", "", 0, 0);
			Object[] holder = new Object[1];
			decodeString(chars, length, holder);
			if (((String) holder[0]).intern().equals(string)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Grammar: an optional sign, then either a lone '0' or a nonzero digit with more digits, an
	 * optional '.' with digits, and an optional exponent with an optional sign and digits. The
	 * whole string must be consumed, ending on a digit.
	 */
	private static boolean isDecimalNumber(String str) {
		int next = tickB + 7;
		int counter = next % 128;
		seqB = counter;
		boolean valid = false;
		if (str != null) {
			counter += 61;
			tickB = counter % 128;
			if (!str.equals("")) {
				final int len = str.length();
				int start;
				if (str.charAt(0) != '-' && str.charAt(0) != '+') {
					int next2 = tickB + 113;
					seqB = next2 % 128;
					start = 0;
				} else {
					if (str.length() == 1)
						return false;
					start = 1;
				}
				int j = start + 1;
				char c = str.charAt(start);

				// Trace of "1.5": c is '1', the loop reads '.' with j = 2 and stops because '.' is
				// below '0'; the fraction step below then consumes '5'.
				if (c != '0') {
					if ('1' > c || c > '9') {
						return valid;
					}
					for (; j < len && '0' <= c; c = str.charAt(j), j++) {
						int next2 = seqB + 39;
						tickB = next2 % 128;
						if (next2 % 2 == 0 ? c > '"' : c > '9') {
							break;
						}
					}
				} else if (j < len) {
					c = str.charAt(j);
					if (c != '.' && c != 'E' && c != 'e') {
						int next2 = tickB + 109;
						seqB = next2 % 128;
						return next2 % 2 != 0;
					}
					j = start + 2;
				}

				// fraction part
				if (c == '.') {
					// A trailing dot such as "1." fails here because nothing follows it.
					if (j >= len) {
						return false;
					}
					int following = j + 1;
					c = str.charAt(j);
					while (true) {
						j = following;
						if (j >= len || '0' > c || c > '9') {
							break;
						}
						following = j + 1;
						c = str.charAt(j);
					}
				}

				// exponent part
				exponent: {
					if (c != 'E') {
						int next2 = seqB + 31;
						tickB = next2 % 128;
						if (next2 % 2 == 0 ? c != 'L' : c != 'e') {
							break exponent;
						}
					}
					// "1e" fails here, and "1e+" fails in the branch below because no digit
					// follows the sign.
					if (j >= len) {
						return false;
					}
					int following = j + 1;
					c = str.charAt(j);
					if (c != '+' && c != '-') {
						j = following;
					} else {
						if (following >= len) {
							int next2 = seqB + 15;
							tickB = next2 % 128;
							return false;
						}
						j += 2;
						c = str.charAt(following);
						int next2 = seqB + 117;
						tickB = next2 % 128;
					}
					for (; j < len && '0' <= c && c <= '9'; c = str.charAt(j), j++) {
					}
				}

				// Both conditions are needed: j past the end means everything was read, and c
				// being a digit rejects text such as "1.5x".
				if (j >= len && '0' <= c && c <= '9') {
					valid = true;
				}
			}
		}
		return valid;
	}

	/**
	 * A NUMBER node always yields true. A STRING node yields isDecimalNumber's result only when
	 * the flag is true, so "3.0" gives true with the flag set and false without it.
	 */
	private static Object evaluate(Object[] Object_g) {
		JsonNode Request3_p = (JsonNode) Object_g[0];
		Boolean result = true;
		boolean bool = (Boolean) Object_g[1];
		if (Request3_p.getNodeType() == JsonNodeType.NUMBER) {
			int counter = tickB;
			int next = counter + 43;
			seqB = next % 128;
			int next2 = counter + 117;
			seqB = next2 % 128;
			return result;
		}
		if (bool && StateResolver.resolveState(Request3_p) == RuleType.STRING) {
			boolean res = isDecimalNumber(Request3_p.asText());
			int next = seqB + 109;
			tickB = next % 128;
			return res;
		}
		return false;
	}

	/**
	 * Reads a type entry and a flag entry from the context's request and a third entry from the
	 * parent's request, each under a decoded key. A null context leaves typeNode null, so the
	 * result is false.
	 */
	private static boolean isFlagged(RuleContext descriptor) {
		JsonNode typeNode = null;
		JsonNode flagNode;
		JsonNode parentNode = null;
		if (descriptor != null) {
			if (descriptor.getRequest() != null) {
				int next = tickB + 117;
				seqB = next % 128;
				JsonNode schema = descriptor.getRequest();
				char[] chars = {
				};
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
				Object[] holder = new Object[1];
				decodeString(chars, length, holder);
				typeNode = schema.get(((String) holder[0]).intern());

				JsonNode schema2 = descriptor.getRequest();
				char[] chars2 = {
				};
				int offsetAfter = TextUtils.getOffsetAfter("", 0);
				Object[] holder2 = new Object[1];
				decodeString(chars2, offsetAfter, holder2);
				flagNode = schema2.get(((String) holder2[0]).intern());
			} else {
				int next = seqB + 41;
				tickB = next % 128;
				flagNode = null;
			}

			if (descriptor.getParent() != null && descriptor.getParent().getRequest() != null) {
				JsonNode parentSchema = descriptor.getParent().getRequest();
				char[] chars = {
				};
				int green = Color.green(0);
				Object[] holder = new Object[1];
				decodeString(chars, green, holder);
				parentNode = parentSchema.get(((String) holder[0]).intern());
				int next = tickB + 83;
				seqB = next % 128;
			}
		} else {
			int next = tickB + 83;
			seqB = next % 128;
			flagNode = null;
		}
		if (typeNode != null) {
			int next = tickB + 13;
			seqB = next % 128;
			if (next % 2 != 0) {
				if (flagNode == null) {
					return true;
				}
			} else if (flagNode == null) {
				return false;
			}
			// Accepts when the parent entry exists, the type entry classifies as OBJECT and the
			// flag entry's asBoolean is true.
			if (parentNode != null && StateResolver.classify(typeNode) == RuleType.OBJECT && flagNode.asBoolean()) {
				int next2 = seqB + 1;
				tickB = next2 % 128;
				return true;
			}
		}
		return false;
	}

	static void initSeed() {
		// Fixed seed that decodeString combines with its own constant.
		seedKey = -6918679732868842196L;
	}

	/**
	 * Packs the node and the flag into the array that evaluate unpacks at indexes 0 and 1.
	 */
	public static boolean evaluateFlag(JsonNode Request3_e, boolean bool) {
		Object Object_g[] = new Object[2];
		Object_g[0] = Request3_e;
		Object_g[1] = Boolean.valueOf(bool);
		// Truncated to int and then ignored by dispatchCall.
		int committing = ((int) System.currentTimeMillis());
		return (Boolean) dispatchCall(Object_g, 1757649631, -1757649631, committing);
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked because of erasure, so any throwable propagates. The method never
		// returns normally; its return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
