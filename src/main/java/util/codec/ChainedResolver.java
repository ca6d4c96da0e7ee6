/*
 * Holds a ClassSource that does no resolving itself and forwards type queries to one delegate
 * attached after construction. Until attachDelegate is called, resolveDelegate and getTargetType
 * fall back to the superclass, while appendTo and toString write fixed decoded text; afterwards
 * they follow the delegate. Each with-style and self method returns this same instance, so every
 * reference handed out sees the delegate once it is filled in. Text for messages comes from
 * decodeString, which builds each string through reflectively cached helper methods.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ChainedResolver
        extends AbstractResolver
{
	/**
	 * XORed with a second constant in decodeString to form the mask applied to every value the
	 * first helper returns.
	 */
	private static long   decodeMask = -3976309109414978767L;

	/**
	 * Set at most once by attachDelegate; null means nothing is attached yet, which the forwarding
	 * methods check on each call.
	 */
	private ClassSource   delegate;

	public ChainedResolver(Class<?> type, Environment2 env) {
		// Passes on only the type and environment; every other superclass argument is null, zero
		// or false.
		super(type, env, null, null, 0, null, null, false);
	}

	@Override
	public final ClassSource resolve(Class<?> type, Environment2 env, ClassSource bind, ClassSource[] params)
	{
		return null;
	}

	@Override
	public final boolean isDelegating() {
		return true;
	}

	@Override
	public final ClassSource withType(Object type) {
		// Ignores the argument and returns this instance, as the other with-style and self methods
		// here do, so derived references keep the same delegate.
		return this;
	}

	@Override
	public final ClassSource selfFor(Object self) {
		return this;
	}

	@Override
	public final ClassSource asSelf() {
		return this;
	}

	@Override
	public final ClassSource withValue(Object val) {
		return this;
	}

	@Override
	public final ClassSource withContext(Object ctx) {
		return this;
	}

	@Override
	public final ClassSource withDelegate(ClassSource other) {
		return this;
	}

	/**
	 * Returns the field as it is, which is null before attachDelegate runs.
	 */
	public final ClassSource copyDelegate() {
		return delegate;
	}

	public final void attachDelegate(ClassSource other)
	{
		// The first call wins; a second call throws IllegalStateException with a message joining
		// decoded text, the current delegate and the rejected one, and leaves the field unchanged.
		if(delegate == null)
			delegate =other;
		else
		{
			Object[]   prefix = new Object[1];
			decodeString(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 12290, prefix);
			StringBuilder   message = new StringBuilder(((String) prefix[0]).intern()).append(delegate);
			Object[]   separator = new Object[1];
			decodeString(new char[]{}, -16758357 - Color.rgb(0, 0, 0), separator);
			throw new IllegalStateException(message.append(((String) separator[0]).intern()).append(other).toString());
		}
	}

	@Override
	public final ClassSource resolveDelegate() {
		// Recurses through the delegate, so a delegate that itself delegates resolves further down
		// the chain.
		return delegate != null ?delegate.resolveDelegate() : super.resolveDelegate();
	}

	@Override
	public final Environment2 getTargetType() {
		return delegate != null ?delegate.getTargetType() : super.getTargetType();
	}

	@Override
	public final StringBuilder appendTo(StringBuilder sb) {
		if(delegate != null)
			sb = delegate.appendTo(sb);
		else
		{
			Object[]   missing = new Object[1];
			decodeString(new char[]{'\ub281'}, 48157 - Color.green(0), missing);
			sb.append(((String) missing[0]).intern());
		}
		return sb;
	}

	@Override
	public final String toString(){
		StringBuilder   sb = new StringBuilder(40);
		Object[]   prefix = new Object[1];
		decodeString(new char[]{}, 19139 - TextUtils.indexOf("", "", 0, 0), prefix);
		sb.append(((String) prefix[0]).intern());
		// With no delegate it writes decoded text; otherwise it appends only the delegate's raw
		// type name, not its full appendTo form.
		if(delegate == null)
		{
			Object[]   missing = new Object[1];
			decodeString(new char[]{}, 15990 - (byte) KeyEvent.getModifierMetaStateMask(), missing);
			sb.append(((String) missing[0]).intern());
		}
		else
			sb.append(delegate.getRawType().getName());

		return sb.toString();
	}

	@Override
	public final boolean equals(Object o) {
		// Identity only, so two instances sharing one delegate are still unequal.
		return o == this ? true : false;
	}

	/** Decodes an obfuscated string literal through reflectively loaded helpers; the result is stored in out[0]. */
	private static void decodeString(char[] chars, int key, Object[] out)
	{
		try {
			DecodeState   state = new DecodeState();
			state.key = key;
			int   length = chars.length;
			long[]   values = new long[length];
			state.index = 0;
			// Nothing in this loop body changes state.index except the helper calls that receive
			// state, so the loop ends only if one of them advances it.
			while (state.index < chars.length) {
				int   index = state.index;
				char   c = chars[state.index];
				long   value;
				try {
					Object[]   args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) c;
					// Looks up the helper in a shared cache keyed by int and resolves it
					// reflectively only on a miss, storing it for later calls.
					Object   method = ReflectionCache.methods.get(1805159722);
					if (method == null) {
						float   maxVolume = AudioTrack.getMaxVolume();
						method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
								(char) (54145 - TextUtils.getOffsetAfter("", 0)),
								TextUtils.getTrimmedLength("") + 11))
								.getMethod("", int.class, Object.class, Object.class);
						ReflectionCache.methods.put(1805159722, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				// Stored at the index captured before the helper calls, since those calls receive
				// state and may change its index.
				values[index] = value ^ (decodeMask ^ 0x827af114ba35298fL);
				try {
					Object[]   args = {state, state};
					Object   method = ReflectionCache.methods.get(-463661606);
					if (method == null) {
						float   scrollFriction = ViewConfiguration.getScrollFriction();
						int   first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
						char   second = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
						float   fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ReflectionCache.resolveClass(first, second,
								(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-463661606, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			}
			char[]   decoded = new char[length];
			state.index = 0;
			while (state.index < chars.length) {
				// Keeps only the low 16 bits of each stored value as the output character.
				decoded[state.index] = (char) (int) values[state.index];
				try {
					Object[]   args = {state, state};
					// Same cache key as the advancing helper in the first loop, so a method stored
					// there is reused here.
					Object   method = ReflectionCache.methods.get(-463661606);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
								(char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
								ExpandableListView.getPackedPositionChild(0L) + 12))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-463661606, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			}
			out[0] = new String(decoded);
		} catch (Throwable thrown) {
			// Any failure, including one unwrapped from a helper, is rethrown unchecked, so the
			// method needs no throws clause.
			throw rethrowUnchecked(thrown);
		}
	}

	private static Throwable unwrap(Throwable e) {
		// Method.invoke wraps a helper's own exception in InvocationTargetException; returning the
		// cause lets callers see the original exception.
		Throwable   cause = e.getCause();
		return cause != null ? cause : e;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked or not, is thrown
		// unchanged; the declared return type only lets callers write throw.
		throw (T) thrown;
	}
}
