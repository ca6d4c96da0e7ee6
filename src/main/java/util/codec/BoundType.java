/*
 * Holds a type, environment, owner, argument array, left and right chain links, and param, raw and
 * flag slots, and never changes them after construction. Each with-method returns a new BoundType
 * with some slots replaced, or returns this when a replacement reference is identical. Several
 * public methods go through the static dispatch, which picks a builder from the sum of two integer
 * keys, so each caller's key pair decides the operation. toString builds its text from decodeText
 * output, which undoes a character permutation and rewrites each character through reflectively
 * found methods cached by integer id.
 */
package util.codec;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class BoundType extends TypeBase {
	/**
	 * XOR-ed with a constant to seed the permutation in decodeText, and passed unchanged as the
	 * third argument of each per-character call there.
	 */
	private static long decodeKey = 7378944721076754712L;

	/**
	 * The first two keys are summed, and the sum picks the builder: 1 runs markBound, 3 runs
	 * copyOf, 2 re-enters with keys summing to 0, and any other sum runs withPayload. For example,
	 * applyFn passes -2144315759 and 2144315761, which sum to 2. That re-enters with a sum of 0
	 * and ends in withPayload, with rawInput as the new param.
	 */
	public static Object dispatch(Object[] args, int first, int second, int hash) {
		// the operation is selected by the sum of the first two keys
		int selector = first + second;
		Object result;
		if (selector != 1) {
			if (selector != 2) {
				result = selector != 3 ? withPayload(args) : copyOf(args);
			} else {
				// 1989639857 plus -1989639857 is 0, so this inner call resolves to withPayload on
				// the same two arguments.
				BoundType self = (BoundType) args[0];
				Object value = args[1];
				result = (BoundType) dispatch(new Object[]{self, value}, 1989639857, -1989639857, System.identityHashCode(self));
			}
		} else {
			result = markBound(args);
		}
		return result;
	}

	/**
	 * The decoded string is written to result[0] instead of being returned. Callers pass a
	 * one-slot array and read that slot afterwards.
	 */
	private static void decodeText(char[] data, int offset, Object[] result) {
		try {
			CharPermuter permuter = new CharPermuter();
			char[] raw = CharPermuter.permuteChars(BoundType.decodeKey ^ 0x47351cb05eac36feL, data, offset);
			permuter.endIndex = 4;
			// Nothing in this loop body changes endIndex except the second reflective call, so the
			// loop relies on that call to move endIndex forward.
			while (permuter.endIndex < raw.length) {
				permuter.startIndex = permuter.endIndex - 4;
				int index = permuter.endIndex;
				// Each character is XOR-ed with one of the first four characters, chosen by
				// endIndex % 4. Its offset from the end of that four-character prefix is passed
				// along as the position.
				long mixed = raw[permuter.endIndex] ^ raw[permuter.endIndex % 4];
				long position = permuter.startIndex;
				long key = BoundType.decodeKey;
				char decoded;
				try {
					Object[] decodeArgs = new Object[3];
					decodeArgs[2] = key;
					decodeArgs[1] = position;
					decodeArgs[0] = mixed;
					// Looked-up methods are stored in methodCache under a fixed integer id, so
					// resolveClass and getMethod run only on the first call for each id.
					Object method = ReflectionCache.methodCache.get(457956036);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
								(char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
								10 - ExpandableListView.getPackedPositionChild(0L)))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methodCache.put(457956036, method);
					}
					decoded = (Character) ((Method) method).invoke(null, decodeArgs);
				} catch (Throwable t) {
					// Reflective invoke wraps exceptions thrown by the target. The underlying
					// cause is rethrown when present, so callers see the original exception.
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				raw[index] = decoded;
				try {
					Object[] advanceArgs = {permuter, permuter};
					Object method = ReflectionCache.methodCache.get(-40014884);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
								(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
								TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-40014884, method);
					}
					((Method) method).invoke(null, advanceArgs);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// The first four characters only feed the XOR above and are left out of the result.
			result[0] = new String(raw, 4, raw.length - 4);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Replaces the raw slot and keeps param. withParam and withInfo both route here.
	 */
	private BoundType withUpperBound(Object newRaw) {
		return new BoundType(this.type, this.environment, this.owner, this.arguments, this.left, this.right, this.param, newRaw, this.flag);
	}

	/**
	 * 2017984215 plus -2017984214 is 1, so dispatch runs markBound.
	 */
	private BoundType snapshot() {
		return (BoundType) dispatch(new Object[]{this}, 2017984215, -2017984214, System.identityHashCode(this));
	}

	@Override
	public final TypeBase copy() {
		return snapshot();
	}

	@Override
	public final TypeBase withValue(Object newValue) {
		return withLowerRef(newValue);
	}

	@Override
	public final ChainEvent withRaw(Object newRaw) {
		return withRawBound(newRaw);
	}

	@Override
	public final ChainEvent withLowerBound(Object newLowerBound) {
		return withLowerRef(newLowerBound);
	}

	/**
	 * The keys sum to 0, so dispatch runs withPayload and rawValue becomes the new param.
	 */
	private BoundType bindCopy(Object rawValue) {
		return (BoundType) dispatch(new Object[]{this, rawValue}, 1989639857, -1989639857, System.identityHashCode(this));
	}

	@Override
	public final ChainEvent withParam(Object param) {
		return withUpperBound(param);
	}

	@Override
	public final TypeBase withBase(ChainEvent newBase) {
		return withLeft(newBase);
	}

	@Override
	public final TypeBase withInfo(Object info) {
		return withUpperBound(info);
	}

	@Override
	public final TypeBase withArg(Object rawValue) {
		return withBoundArg(rawValue);
	}

	@Override
	public final TypeBase combine(Object rawValue) {
		return bindCopy(rawValue);
	}

	@Override
	public final TypeBase resolveWith(Object rawValue) {
		return withRawBound(rawValue);
	}

	@Override
	public final ChainEvent applyFn(Object rawInput) {
		return (ChainEvent) dispatch(new Object[]{this, rawInput}, -2144315759, 2144315761, System.identityHashCode(this));
	}

	@Override
	public final ChainEvent asRaw() {
		// The keys sum to 3, so dispatch runs copyOf, which dispatches again with a sum of 1 and
		// ends in markBound.
		return (ChainEvent) dispatch(new Object[]{this}, 596725867, -596725864, System.identityHashCode(this));
	}

	private BoundType(Class<?> type, Environment2 environment, ChainEvent owner, ChainEvent[] arguments, ChainEvent left, ChainEvent right, Object rawParam, Object rawInfo, boolean flag) {
		super(type, environment, owner, arguments, left, right, rawParam, rawInfo, flag);
	}

	/**
	 * Starts with null param and raw and a false flag, so the first markBound on the result builds
	 * a new node.
	 */
	public static BoundType create(Class<?> type, Environment2 environment, ChainEvent owner, ChainEvent[] arguments, ChainEvent left, ChainEvent right) {
		return new BoundType(type, environment, owner, arguments, left, right, null, null, false);
	}

	/**
	 * Only param changes; raw and all other slots are carried over from self.
	 */
	private static Object withPayload(Object[] $args) {
		BoundType self = (BoundType) $args[0];
		Object val = $args[1];
		return new BoundType(self.type, self.environment, self.owner, self.arguments, self.left, self.right, val, self.raw, self.flag);
	}

	private BoundType withBoundArg(Object newArg) {
		return new BoundType(this.type, this.environment, this.owner, this.arguments, this.left.a(newArg), this.right, this.param, this.raw, this.flag);
	}

	private static Object copyOf(Object[] $args) {
		BoundType self = (BoundType) $args[0];
		return (BoundType) dispatch(new Object[]{self}, 2017984215, -2017984214, System.identityHashCode(self));
	}

	/**
	 * The flag makes this idempotent. Once it is set, the same instance is returned; otherwise a
	 * new node gets flag true and left and right replaced by their B() results.
	 */
	private static Object markBound(Object[] $args) {
		BoundType self = (BoundType) $args[0];
		if (self.flag) {
			return self;
		}
		return new BoundType(self.type, self.environment, self.owner, self.arguments, self.left.B(), self.right.B(), self.param, self.raw, true);
	}

	private BoundType withRawBound(Object newValue) {
		return new BoundType(this.type, this.environment, this.owner, this.arguments, this.left, this.right.a(newValue), this.param, this.raw, this.flag);
	}

	@Override
	public final ChainEvent withRight(ChainEvent newRight) {
		// Returning this on an identical reference skips an allocation and keeps identity
		// comparisons on the result meaningful.
		if (this.right == newRight) {
			return this;
		}
		return new BoundType(this.type, this.environment, this.owner, this.arguments, this.left, newRight, this.param, this.raw, this.flag);
	}

	private BoundType withLeft(ChainEvent newLeft) {
		if (newLeft == this.left) {
			return this;
		}
		return new BoundType(this.type, this.environment, this.owner, this.arguments, newLeft, this.right, this.param, this.raw, this.flag);
	}

	@Override
	public final ChainEvent withType(Class<?> type, Environment2 environment, ChainEvent owner, ChainEvent[] arguments) {
		// Swaps the four descriptive slots and keeps left, right, param, raw and flag.
		return new BoundType(type, environment, owner, arguments, this.left, this.right, this.param, this.raw, this.flag);
	}

	private BoundType withLowerRef(Object newRef) {
		return new BoundType(this.type, this.environment, this.owner, this.arguments, this.left, this.right.e(newRef), this.param, this.raw, this.flag);
	}

	@Override
	public final String toString() {
		char[] prefixData = {};
		Object[] prefix = new Object[1];
		decodeText(prefixData, View.combineMeasuredStates(0, 0), prefix);
		// The four decoded pieces are interned and placed around the type name, left and right, in
		// that order.
		StringBuilder builder = new StringBuilder(((String) prefix[0]).intern()).append(this.type.getName());
		char[] leftData = {};
		Object[] leftLabel = new Object[1];
		decodeText(leftData, View.resolveSizeAndState(0, 0, 0), leftLabel);
		builder.append(((String) leftLabel[0]).intern()).append(this.left);
		char[] rightData = {};
		Object[] rightLabel = new Object[1];
		decodeText(rightData, ViewConfiguration.getLongPressTimeout() >> 16, rightLabel);
		builder.append(((String) rightLabel[0]).intern()).append(this.right);
		char[] suffixData = {};
		Object[] suffix = new Object[1];
		decodeText(suffixData, View.MeasureSpec.getMode(0), suffix);
		return builder.append(((String) suffix[0]).intern()).toString();
	}
}
