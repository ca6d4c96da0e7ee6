/*
 * Resolves a non-public ViewGroup method that takes one boolean, with its name decoded at runtime,
 * and calls it reflectively on a given view group. invokeHiddenBoolean first calls
 * initHiddenMethod, which looks the method up once and caches it in dispatchMethod, so later calls
 * reuse it. Every method name, log tag and log message is produced by decrypt, which passes each
 * char through helper methods loaded via ReflectionCache and XORs the result with key. For that
 * reason initKey has to run before the first decode, and the static initializer calls it first.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewGroupReflector {
    private static int decryptCounter;
    private static int decryptSeed = 1;
    /**
     * Stays null when the lookup fails, and invokeHiddenBoolean then skips the call without any
     * error.
     */
    private static Method dispatchMethod;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so a missing method is
     * looked up only once and never retried.
     */
    private static boolean initialized;
    /**
     * Zero until initKey runs, and every value decrypt produces is XORed with it.
     */
    private static long key;
    private static int entryCounter = 1;
    private static final String lookupName;
    private static int exitCounter;

    static {
        // Must come before the decrypt call below, because decrypt reads key.
        initKey();
        char[] encoded = {};
        int seed = ExpandableListView.getPackedPositionType(0L) + 5099;
        Object[] result = new Object[1];
        decrypt(encoded, seed, result);
        // Interning makes equal decoded strings share one instance.
        lookupName = ((String) result[0]).intern();
        int i1 = entryCounter + 61;
        exitCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    static void invokeHiddenBoolean(ViewGroup viewGroup, boolean param) {
        int i = 2 % 2;
        int i1 = exitCounter + 93;
        entryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            initHiddenMethod();
            ((Object) null).hashCode();
            throw null;
        }
        initHiddenMethod();
        Method method = dispatchMethod;
        if (method != null) {
            try {
                // The boolean is boxed to a Boolean and passed as the only argument, matching the
                // boolean parameter type used in the lookup.
                method.invoke(viewGroup, param);
            } catch (IllegalAccessException e) {
                // Access failures are logged at info level and swallowed, so the caller never
                // learns that the call did not happen.
                char[] encodedTag = {};
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so tagSeed works out to -16772117
                // + 16777216 = 5099, the same seed used in the static initializer.
                int tagSeed = -16772117 - Color.rgb(0, 0, 0);
                Object[] tagResult = new Object[1];
                decrypt(encodedTag, tagSeed, tagResult);
                String tag = ((String) tagResult[0]).intern();
                char[] encodedMessage = {};
                int messageSeed = 52289 - TextUtils.indexOf("", "", 0);
                Object[] messageResult = new Object[1];
                decrypt(encodedMessage, messageSeed, messageResult);
                Log.i(tag, ((String) messageResult[0]).intern(), e);
                return;
            } catch (InvocationTargetException e) {
                char[] encodedTag = {};
                int tagSeed = (android.os.Process.myPid() >> 22) + 5099;
                Object[] tagResult = new Object[1];
                decrypt(encodedTag, tagSeed, tagResult);
                String tag = ((String) tagResult[0]).intern();
                char[] encodedMessage = {};
                int messageSeed = 32027 - Color.blue(0);
                Object[] messageResult = new Object[1];
                decrypt(encodedMessage, messageSeed, messageResult);
                Log.i(tag, ((String) messageResult[0]).intern(), e);
                return;
            }
            int i2 = exitCounter + 37;
            entryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }
    }

    private static void initHiddenMethod() {
        int i = 2 % 2;
        int i1 = exitCounter + 95;
        entryCounter = i1 % 128;
        int i2 = i1 % 2;
        // The flag makes the lookup a one-time step, and later calls fall straight through to the
        // counter update.
        if (!initialized) {
            try {
                Class[] parameterTypes = {boolean.class};
                char[] encodedName = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The seed depends on the sign of the CPU time, so it is 63647 for a positive
                // reading and 63646 for zero.
                int nameSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 63646;
                Object[] nameResult = new Object[1];
                decrypt(encodedName, nameSeed, nameResult);
                // getDeclaredMethod finds only methods declared on ViewGroup itself, not ones it
                // inherits; setAccessible then lets a non-public method be invoked.
                dispatchMethod = ViewGroup.class.getDeclaredMethod(((String) nameResult[0]).intern(),
                        parameterTypes);
                dispatchMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                char[] encodedTag = {};
                int tagSeed = 5098 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] tagResult = new Object[1];
                decrypt(encodedTag, tagSeed, tagResult);
                String tag = ((String) tagResult[0]).intern();
                char[] encodedMessage = {};
                int messageSeed = 3 - KeyEvent.keyCodeFromString("");
                Object[] messageResult = new Object[1];
                decrypt(encodedMessage, messageSeed, messageResult);
                Log.i(tag, ((String) messageResult[0]).intern(), e);
            }
            initialized = true;
        }
        int i3 = entryCounter + 7;
        exitCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes the given chars with the seed through reflectively loaded helpers; the result goes to out[0].
    private static void decrypt(char[] encoded, int seed, Object[] out) {
        try {
            int i = 2 % 2;
            // sizePair holds the loop index in first and the seed in second, and the helpers
            // receive this same object as their arguments.
            SizePair sizePair = new SizePair();
            sizePair.second = seed;
            int length = encoded.length;
            long[] values = new long[length];
            sizePair.first = 0;
            Throwable failure;
            // The first pass turns each input char into a long in values, and the second pass
            // below turns each of those longs back into a char.
            while (true) {
                if (sizePair.first >= encoded.length) {
                    char[] decoded = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= encoded.length) {
                            String text = new String(decoded);
                            int i1 = decryptSeed + 37;
                            decryptCounter = i1 % 128;
                            int i2 = i1 % 2;
                            out[0] = text;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored long.
                        decoded[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object advance = ReflectionCache.methods.get(-463661606);
                            if (advance == null) {
                                advance = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int i1 = decryptCounter + 93;
                decryptSeed = i1 % 128;
                int i2 = i1 % 2;
                // The index is read before the helpers run, because they receive sizePair and the
                // store at the next step must use the index that was current before they ran.
                int index = sizePair.first;
                char ch = encoded[sizePair.first];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int) ch;
                    Object transform = ReflectionCache.methods.get(1805159722);
                    if (transform == null) {
                        int first = ImageFormat.getBitsPerPixel(0) + 1;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        transform = ((Class) ReflectionCache.loadClass(first,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 54144), 10 - TextUtils.indexOf("", '0')))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1805159722, transform);
                    }
                    longValue = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The helper's result is XORed with key combined with a fixed constant.
                values[index] = longValue ^ (key ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object advance = ReflectionCache.methods.get(-463661606);
                    if (advance == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float length1 = PointF.length(0.0F, 0.0F);
                        advance = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 54145),
                                (android.os.Process.myPid() >> 22) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    // Nothing in this method increments sizePair.first, so the advance helper must
                    // move the index forward, or the loop would never reach its bound check.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap a helper's exception as the cause, so the cause is unwrapped
            // and the caller sees the helper's own exception when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any failure escapes through rethrow unchanged, without being wrapped or declared.
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        // Called from the static initializer before any decoding takes place.
        key = -6212112306440518692L;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions pass through without being
        // declared. The RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees that the branch ends there.
        throw (T) thrown;
    }
}
