/*
 * Builds one string by handing an empty char array, a key-derived seed and a round count to
 * CharPermuter, then rewriting each char from index 4 on through static methods that are loaded by
 * reflection and cached in MethodCache. The first four chars act as a fixed prefix that every
 * later char is combined with. The prefix is dropped from the result, and the result is interned.
 */
package util.codec;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

@SuppressWarnings( "unused" )
public final class Labels {

    private static int stepA;
    private static int stepB = 1;
    private static long key = -4466067312130777220L;
    private static int callCount;
    private static int counter = 1;

    public static String label() {
        int next = callCount + 49;
        counter = next % 128;

    	char [] data = {};

        Object[] results = new Object[1];
        // The round count is the key-repeat delay shifted right by 16, so a delay of 500 becomes
        // 0.
        decryptInto(
        		data,
				ViewConfiguration.getKeyRepeatDelay() >> 16,
	            results
        );

		// The cast fails if decryptInto left anything other than a String in results[0].
		String decryptedValue = ((String) results[0]).intern();

		next = counter + 23;
		callCount = next % 128;

		return decryptedValue;
    }


    // Decodes the characters produced by the permuter and stores the string in results[0].
    private static void decryptInto(
        final char[] data,
        final int rounds,
        final Object[] results) {
        try {
            final CharPermuter permuter = new CharPermuter();
            final char[] chars = CharPermuter.permuteChars(key ^ 0x47351CB05EAC36FEL, data, rounds);
            // Starting at 4 keeps the prefix unchanged, so chars[index % 4] reads the same four
            // seeds on every pass.
            permuter.index = 4;
            int next = stepB + 93;
            stepA = next % 128;
            while (permuter.index < chars.length) {
                permuter.ring = permuter.index - 4;

                final int position = permuter.index;
                // At index 6, r is chars[6] XOR chars[2] and s is 2.
                final long r = chars[permuter.index] ^ chars[permuter.index % 4];
                final long s = permuter.ring;
                final long k = key;

                char charValue;
                try {
                    // Each method is looked up once, then reused from the cache under the same
                    // numeric key.
                    Object method = MethodCache.methods.get(457956036);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) MethodCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                11 - TextUtils.getTrimmedLength(""))).getMethod("", long.class, long.class, long.class);
                        MethodCache.methods.put(457956036, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, new Object[]{r, s, k});
                } catch (Throwable failure) {
                    // Reflection wraps a thrown exception, so the cause is rethrown in its place.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            	// The char is written back in place; only positions 4 and above ever change.
            	chars[position] = charValue;

                try {
                    // The loop ends only if this call advances permuter.index, since nothing else
                    // here changes it.
                    Object method = MethodCache.methods.get(-40014884);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)), 10 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, new Object[]{permuter, permuter});
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }

                next = stepA + 87;
                stepB = next % 128;
            }
            // If chars holds fewer than four elements, the count is negative and the String
            // constructor throws.
            results[0] = new String(chars, 4, chars.length - 4);
        } catch (final Throwable failure) {
            // Checked throwables pass through unchanged and undeclared.
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
