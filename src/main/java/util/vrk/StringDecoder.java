/*
 * Turns an encoded char array into a String. permuteChars first reorders the chars using
 * StringConstants.key, then, from index 4 on, each char is replaced with the result of a cached
 * reflective call that takes the char mixed with one of the first four chars, the window start and
 * the key. A second reflective call then updates the shared CharPermuter context. The first four
 * chars act only as mixing keys and are dropped from the result, which is written into
 * cleartextHolder[0].
 */
package util.vrk;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class StringDecoder {
	private StringDecoder() {
	}

	static void decodeInto(char[] keyChars, int keyChar, Object[] cleartextHolder) {
		try {
			int unused = 2 % 2;
			CharPermuter context = new CharPermuter();
			// StringConstants.key must already be initialised here, since it is mixed into the
			// permutation and passed to every later call.
			char[] decoded = CharPermuter.permuteChars(StringConstants.key ^ 0x47351cb05eac36feL, keyChars, keyChar);
			context.endIndex = 4;
			while (context.endIndex < decoded.length) {
				context.startIndex = context.endIndex - 4;
				int position = context.endIndex;
				// endIndex % 4 cycles over the four leading chars: position 6 is mixed with char
				// 2, and position 9 with char 1.
				long mixed = decoded[context.endIndex] ^ decoded[context.endIndex % 4];
				long start = context.startIndex;
				long key = StringConstants.key;
				Throwable failure;
				invoke: {
					char decodedChar;
					try {
						Object[] args = new Object[3];
						args[2] = key;
						args[1] = start;
						args[0] = mixed;
						Object method = ReflectionCache.methods.get(457956036);
						if (method == null) {
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) ReflectionCache.loadClass(
									packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
									(char) (54145 - View.getDefaultSize(0, 0)), 11 - KeyEvent.normalizeMetaState(0)))
									.getMethod("", long.class, long.class, long.class);
							ReflectionCache.methods.put(457956036, method);
						}
						decodedChar = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break invoke;
					}
					decoded[position] = decodedChar;
					try {
						Object[] args = {context, context};
						Object method = ReflectionCache.methods.get(-40014884);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
									(char) (54145 - TextUtils.getTrimmedLength("")),
									ExpandableListView.getPackedPositionGroup(0L) + 11))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(-40014884, method);
						}
						((Method) method).invoke(null, args);
						// endIndex is changed only by this call, so the loop ends only if the call
						// moves it forward.
						continue;
					} catch (Throwable e) {
						failure = e;
					}
				}
				// reflective failures surface their underlying cause
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// The first four chars are excluded, so the result is four chars shorter than the
			// decoded array.
			cleartextHolder[0] = new String(decoded, 4, decoded.length - 4);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
