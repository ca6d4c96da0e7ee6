/*
 * Provides static helpers that act on an Android View through reflection: reporting whether its
 * layout is right-to-left, calling a View method with two Rect arguments, and calling a
 * no-argument method on the view's runtime class. The two-Rect method is looked up once in the
 * static initializer. Method names and log texts are built at run time by obj, which permutes a
 * char array with a key derived from xorKey and then passes each character through a method
 * resolved via ReflectionCache. The initializer must call initXorKey before any obj call, because
 * obj reads xorKey. Reflection failures in the public helpers are logged with Log.d rather than
 * propagated.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewReflector {
    /**
     * A View method taking two Rect parameters, found and made accessible in the static block. It
     * stays null if that lookup fails, and then invokeWithRects does nothing.
     */
    private static Method rectMethod;
    /**
     * Shared counters that methods advance by a constant and reduce modulo 128, so each holds
     * 0..127 once updated. Their parity selects branches in obj, isRtl and invokeWithRects.
     */
    private static int sequenceBase = 1;
    private static int pendingIndex = 0;
    private static int sequenceIndex = 0;
    private static int lastIndex = 0;
    /**
     * Set by initXorKey. obj uses it both in the permutation key and as the third argument to the
     * per-character method.
     */
    private static long xorKey = 0L;

    static {
        lastIndex = 1;
        // Must run before the first obj call below, since obj reads xorKey.
        initXorKey();
        char[] cs = {};
        int i = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] os = new Object[1];
        obj(cs, i, os);
        String s = (String) os[0];
        try {
            Class[] parameterTypes = {Rect.class, Rect.class};
            char[] nameChars = {};
            int nameOffset = ViewConfiguration.getTouchSlop() >> 8;
            Object[] name = new Object[1];
            obj(nameChars, nameOffset, name);
            // getDeclaredMethod finds only methods declared on View itself, not inherited ones.
            rectMethod = View.class.getDeclaredMethod(((String) name[0]).intern(), parameterTypes);
            if (!rectMethod.isAccessible()) {
                int will = lastIndex + 41;
                pendingIndex = will % 128;
                int s1 = will % 2;
                rectMethod.setAccessible(true);
                int next = pendingIndex + 103;
                lastIndex = next % 128;
                int s2 = next % 2;
            }
        } catch (NoSuchMethodException noSuchMethodException) {
            char[] tagChars = {};
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] tag = new Object[1];
            obj(tagChars, deadChar, tag);
            String tagText = ((String) tag[0]).intern();
            char[] messageChars = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Sign of the packed position, giving -1, 0 or 1 as the decode offset.
            int messageOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            Object[] message = new Object[1];
            obj(messageChars, messageOffset, message);
            Log.d(tagText, ((String) message[0]).intern());
        }
    }

    // Decodes an encoded string; the first four characters are a header and are not part of the result.
    private static void obj(char[] encoded, int offset, Object[] result) {
        try {
            int count = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The permutation key mixes xorKey with a fixed constant, and offset is passed through
            // to CharPermuter.
            char[] chars = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, encoded, offset);
            // Starts after the four header characters.
            permuter.position = 4;
            while (permuter.position < chars.length) {
                int i = sequenceIndex + 85;
                sequenceBase = i % 128;
                int parity = i % 2;
                permuter.relativePosition = permuter.position - 4; //Skip the initial padding
                int position = permuter.position;
                // Each character is XORed with one of the four header characters, chosen
                // cyclically. For example, position 6 uses chars[2].
                long j = chars[permuter.position] ^ chars[permuter.position % 4];
                long d = permuter.relativePosition;
                long seed = xorKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = d;
                    args[0] = j;
                    // The per-character method is resolved once and stored in
                    // ReflectionCache.cache under a fixed key; later calls reuse it.
                    Object decodeMethod = ReflectionCache.cache.get(457956036);
                    if (decodeMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        decodeMethod = ((Class) ReflectionCache.resolveClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)), Color.alpha(0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, decodeMethod);
                    }
                    // Receives the XORed character, the index past the header and xorKey; its
                    // Character result replaces the character in place.
                    chars[position] = (Character) ((Method) decodeMethod).invoke(null, args);

                    // The second cached method receives the permuter twice. Nothing else in the
                    // loop changes permuter.position, so this call must advance it or the loop
                    // never ends.
                    Object[] stepArgs = {permuter, permuter};
                    Object stepMethod = ReflectionCache.cache.get(-40014884);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                11 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present to surface the underlying error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Drops the four header characters, so a four-character array yields an empty string.
            String decoded = new String(chars, 4, chars.length - 4);
            int s = sequenceIndex + 39;
            sequenceBase = s % 128;
            if (s % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause on obj.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true when ViewCompatUtil reports direction 1. For any other direction the result
     * depends on the parity of lastIndex + 35: with lastIndex 0 the sum is 35, odd, so true is
     * kept; an even sum gives false.
     */
    public static boolean isRtl(View view) {
        int count = 2 % 2;
        int i = lastIndex + 113;
        pendingIndex = i % 128;
        int parity = i % 2;
        int direction = ViewCompatUtil.getLayoutDirection(view);
        boolean bool = true;
        if (direction != 1) {
            int next = lastIndex + 35;
            pendingIndex = next % 128;
            if (next % 2 == 0) {
                bool = false;
            }
        }
        int last = pendingIndex + 123;
        lastIndex = last % 128;
        if (last % 2 == 0) {
            int unused = 72 / 0;
        }
        return bool;
    }

    /**
     * Calls rectMethod on view with a and b; this is a no-op when the static lookup failed. Any
     * exception from the call is logged with the exception attached.
     */
    public static void invokeWithRects(View view, Rect a, Rect b) {
        int count = 2 % 2;
        int s = pendingIndex + 49;
        int s1 = s % 128;
        lastIndex = s1;
        int parity = s % 2;
        Method method = rectMethod;
        if (method != null) {
            s1 += 27;
            pendingIndex = s1 % 128;
            int s2 = s1 % 2;
            try {
                if (s2 != 0) {
                    Object[] args = new Object[5];
                    args[0] = a;
                    args[0] = b;
                    method.invoke(view, args);
                } else {
                    method.invoke(view, a, b);
                }
            } catch (Exception exception) {
                char[] tagChars = {};
                int tagOffset = android.os.Process.getGidForName("") + 1;
                Object[] tag = new Object[1];
                obj(tagChars, tagOffset, tag);
                String tagText = ((String) tag[0]).intern();
                char[] messageChars = {};
                int messageOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                Object[] message = new Object[1];
                obj(messageChars, messageOffset, message);
                Log.d(tagText, ((String) message[0]).intern(), exception);
            }
        }
    }

    /**
     * Uses getMethod on the view's runtime class, so public methods inherited from superclasses
     * are found too. The method is made accessible if needed and then invoked with no arguments.
     */
    public static void invokeNoArgMethod(View view) {
        int count = 2 % 2;
        try {
            Class viewClass = view.getClass();
            char[] nameChars = {};
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] name = new Object[1];
            obj(nameChars, absoluteGravity, name);
            // getMethod treats a null parameter-type array as an empty parameter list.
            Method method = viewClass.getMethod(((String) name[0]).intern(), (Class[]) null);
            if (!method.isAccessible()) {
                int will = pendingIndex + 35;
                lastIndex = will % 128;
                int parity = will % 2;
                method.setAccessible(true);
            }
            method.invoke(view, (Object[]) null);
            int next = lastIndex + 99;
            pendingIndex = next % 128;
            int parity = next % 2;
        } catch (NoSuchMethodException noSuchMethodException) {
            char[] tagChars = {};
            int tagOffset = KeyEvent.getMaxKeyCode() >> 16;
            Object[] tag = new Object[1];
            obj(tagChars, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            char[] messageChars = {};
            int messageOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            Object[] message = new Object[1];
            obj(messageChars, messageOffset, message);
            Log.d(tagText, ((String) message[0]).intern());
        } catch (InvocationTargetException invocationTargetException) {
            char[] tagChars = {};
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            Object[] tag = new Object[1];
            obj(tagChars, keyCodeFromString, tag);
            String tagText = ((String) tag[0]).intern();
            char[] messageChars = {};
            int messageOffset = -1 - TextUtils.indexOf("", '0', 0);
            Object[] message = new Object[1];
            obj(messageChars, messageOffset, message);
            Log.d(tagText, ((String) message[0]).intern(), invocationTargetException);
        } catch (IllegalAccessException illegalAccessException) {
            char[] tagChars = {};
            int tagOffset = android.os.Process.getGidForName("") + 1;
            Object[] tag = new Object[1];
            obj(tagChars, tagOffset, tag);
            String tagText = ((String) tag[0]).intern();
            char[] messageChars = {};
            int messageOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
            Object[] message = new Object[1];
            obj(messageChars, messageOffset, message);
            Log.d(tagText, ((String) message[0]).intern(), illegalAccessException);
        }
    }

    /**
     * Sets the key that obj depends on; called from the static initializer.
     */
    static void initXorKey() {
        xorKey = -2310225231155908300L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
