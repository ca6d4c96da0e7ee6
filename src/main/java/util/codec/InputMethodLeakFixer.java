/*
 * Watches an activity's lifecycle and, on destroy, uses reflected private fields of
 * InputMethodManager to clear its hold on a view that is no longer attached to a window. The field
 * handles are resolved once, lazily, by initReflection, and its initState flag gates every later
 * event. Field, class, method and service names are rebuilt at run time by decryptPairs and
 * decryptChars from char arrays, using static keys set in the static initializer. All static state
 * is shared by every instance, so the setup is attempted only on the first destroy event seen by
 * any instance.
 */
package util.codec;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Clears the input method manager's reference to a detached view once the activity is destroyed.
 */
final class InputMethodLeakFixer implements androidx.lifecycle.LifecycleEventObserver {
    /**
     * decryptPairs steps cipherCounter and cipherParity modulo 128, each from the other; the
     * parity of cipherCounter + 89 picks which branch loads the next pair.
     */
    private static int cipherCounter;
    private static int cipherParity = 1;
    /**
     * Read as a View while the lock is held; stays null until initReflection finds it.
     */
    private static Field servedViewField;
    /**
     * onStateChanged synchronizes on the value of this field before touching the other two fields.
     */
    private static Field inputLockField;
    /**
     * 0 before any attempt; 2 while initReflection runs or after it failed; 1 once all three
     * fields are resolved. Setup runs only from state 0, so a failed attempt is never retried.
     */
    private static int initState;
    /**
     * The only field this class ever writes, and it only ever writes null to it.
     */
    private static Field nextServedViewField;
    /**
     * Assigned by initKey; decryptChars XORs it with a second 64-bit constant to mask each decoded
     * value.
     */
    private static long xorKey;
    /**
     * On entry initReflection sets this to (setupSeed + 97) % 128, and on success to (setupSeed +
     * 29) % 128; setupSeed itself is never written here.
     */
    private static int setupTick;
    private static int setupSeed = 1;
    /**
     * Round keys and offsets for the two half-rounds in decryptPairs. Before use, each key is
     * XORed with a 64-bit constant and cut to its low 16 bits.
     */
    private static char secondRoundKey;
    private static char secondRoundOffset;
    private static char firstRoundKey;
    private static char firstRoundOffset;
    /**
     * Target of the reflective String-argument call that yields the InputMethodManager; held
     * strongly for as long as this observer lives.
     */
    private Activity activity;

    static {
        // initKey runs first, so xorKey is set before any decoding; the char keys are assigned
        // before any instance can exist.
        initKey();
        secondRoundKey = '\ude4b';
        secondRoundOffset = '\u107b';
        firstRoundKey = '\u2102';
        firstRoundOffset = '\ud699';
    }

    InputMethodLeakFixer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores every event except ON_DESTROY. On destroy it resolves the fields if that has not
     * been tried, then gets the manager by invoking a decoded method on the activity with a
     * decoded name. Under the manager's lock it clears one field, but only when the served view
     * exists and is detached. A null lock, an inaccessible field or a non-View value ends the
     * method quietly; other failures are rethrown unchecked.
     */
    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner host, androidx.lifecycle.Lifecycle.Event event) {
        try {
            if (event != androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                return;
            }
            // Only the first destroy event seen by any instance gets here with state 0; after that
            // the state is 1 or 2.
            if (initState == 0) {
                initReflection();
            }
            // State 2 means a field could not be found, so there is nothing to clear.
            if (initState != 1) {
                return;
            }
            Activity activity = this.activity;
            char[] serviceNameChars = new char[]{};
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0, so the sign term adds nothing and the decoded
            // name is cut to 12 chars.
            int serviceNameLength = (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 12;
            Object[] serviceNameOut = new Object[1];
            decryptPairs(serviceNameChars, serviceNameLength, serviceNameOut);
            String serviceName = ((String) serviceNameOut[0]).intern();
            Object service;
            try {
                Object[] args = new Object[]{serviceName};
                char[] classNameChars = new char[]{};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // TypedValue.complexToFraction of zero is 0, so the seed is 47623.
                int classNameSeed = 47623 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
                Object[] classNameOut = new Object[1];
                decryptChars(classNameChars, classNameSeed, classNameOut);
                Class<?> targetClass = Class.forName((String) classNameOut[0]);
                char[] methodNameChars = new char[]{};
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the seed is 12689.
                int methodNameSeed = Gravity.getAbsoluteGravity(0, 0) + 12689;
                Object[] methodNameOut = new Object[1];
                decryptChars(methodNameChars, methodNameSeed, methodNameOut);
                // The method is found by decoded name with a single String parameter and invoked
                // on the activity. Its result is cast below, so any other type surfaces as
                // ClassCastException through the outer catch.
                service = targetClass.getMethod((String) methodNameOut[0], new Class[]{String.class}).invoke(activity, args);
            } catch (Throwable th) {
                // Method.invoke wraps failures; throwing the cause surfaces what the invoked
                // method itself threw.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) service;
            Object lock;
            try {
                // If the lock field cannot be read, the fix is abandoned for this event.
                lock = inputLockField.get(inputMethodManager);
            } catch (IllegalAccessException unused) {
                return;
            }
            if (lock == null) {
                return;
            }
            // Both field accesses happen while holding the object read from inputLockField, so
            // they form one step with respect to any other code that locks the same object.
            synchronized (lock) {
                View view;
                try {
                    view = (View) servedViewField.get(inputMethodManager);
                } catch (IllegalAccessException unused) {
                    return;
                } catch (ClassCastException unused) {
                    return;
                }
                if (view == null) {
                    return;
                }
                // A view still attached to a window is in use, so the manager's reference is left
                // alone.
                if (view.isAttachedToWindow()) {
                    return;
                }
                try {
                    // Only the field held in nextServedViewField is set to null; the field read
                    // above is left unchanged.
                    nextServedViewField.set(inputMethodManager, null);
                } catch (IllegalAccessException unused) {
                    return;
                }
            }
            // Called after the lock is released; its boolean result is discarded.
            inputMethodManager.isActive();
        } catch (Throwable th) {
            // rethrowUnchecked lets checked exceptions from reflection escape a method that
            // declares none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Decodes a string stored as enciphered single characters.
     */
    private static void decryptChars(char[] encoded, int seed, Object[] result) {
        // Works in two passes over one Counter. The first sends each char, with the counter, to a
        // reflectively loaded static method and stores its long result XORed with the mask. The
        // second narrows each long to a char. In both loops counter.count moves only through
        // another reflective call that takes the counter twice. Empty input yields an empty
        // string.
        try {
            Counter counter = new Counter();
            // The seed reaches the reflective calls only through the counter object, since it is
            // never passed as a separate argument.
            counter.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            counter.count = 0;
            while (counter.count < encoded.length) {
                int index = counter.count;
                char encodedChar = encoded[counter.count];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = counter;
                    args[1] = counter;
                    args[0] = (int) encodedChar;
                    // Methods are cached in ReflectionCache.cache under fixed integer keys, so
                    // loading the class and finding the method happen only on the first miss for
                    // each key.
                    Object cached = ReflectionCache.cache.get(Integer.valueOf(1805159722));
                    Method method;
                    if (cached != null) {
                        method = (Method) cached;
                    } else {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Each loadClass argument is an expression over a platform call; for
                        // example, TextUtils.lastIndexOf on an empty string gives -1, making the
                        // char argument 54145.
                        Object target = ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16, (char) (TextUtils.lastIndexOf("", '0') + 54146), (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 10);
                        method = ((Class) target).getMethod("", new Class[]{Integer.TYPE, Object.class, Object.class});
                        ReflectionCache.cache.put(Integer.valueOf(1805159722), method);
                    }
                    value = (Long) method.invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The mask is recomputed for each char as xorKey ^ 0x827af114ba35298fL; only the
                // low 16 bits of the result survive the narrowing in the second pass.
                decoded[index] = value ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = new Object[]{counter, counter};
                    // Key -463661606 is also used in the second loop, so the method cached here is
                    // reused there.
                    Object cached = ReflectionCache.cache.get(Integer.valueOf(-463661606));
                    Method method;
                    if (cached != null) {
                        method = (Method) cached;
                    } else {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Object target = ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 54144), Color.argb(0, 0, 0, 0) + 11);
                        method = ((Class) target).getMethod("", new Class[]{Object.class, Object.class});
                        ReflectionCache.cache.put(Integer.valueOf(-463661606), method);
                    }
                    method.invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] chars = new char[length];
            // Reset because the first loop left count at or past the end of the array.
            counter.count = 0;
            while (counter.count < encoded.length) {
                // Narrowing keeps the low 16 bits of each decoded long.
                chars[counter.count] = (char) ((int) decoded[counter.count]);
                try {
                    Object[] args = new Object[]{counter, counter};
                    Object cached = ReflectionCache.cache.get(Integer.valueOf(-463661606));
                    Method method;
                    if (cached != null) {
                        method = (Method) cached;
                    } else {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object target = ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)), 10 - TextUtils.lastIndexOf("", '0', 0, 0));
                        method = ((Class) target).getMethod("", new Class[]{Object.class, Object.class});
                        ReflectionCache.cache.put(Integer.valueOf(-463661606), method);
                    }
                    method.invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The whole array becomes the string; unlike decryptPairs, there is no separate length
            // to trim to.
            result[0] = new String(chars);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Decodes a string stored as enciphered character pairs.
     */
    private static void decryptPairs(char[] encoded, int length, Object[] result) {
        // Decodes the input two chars at a time using 16 rounds of a Feistel-style mix. Each round
        // updates block[1] from block[0], then block[0] from the new block[1]. sum starts at 58224
        // and drops by 40503 per round. Each half-round is combined by a reflectively loaded
        // method that takes four ints and returns a Character. The result is then cut to length,
        // which must not exceed the input size.
        try {
            int unusedParity = 2 % 2;
            Counter counter = new Counter();
            // The input is consumed in pairs and written back at count and count + 1, so its
            // length is expected to be even.
            char[] output = new char[encoded.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < encoded.length) {
                int step = cipherCounter + 89;
                cipherParity = step % 128;
                int stepParity = step % 2;
                int sum = 58224;
                int round;
                if (stepParity == 0) {
                    block[1] = encoded[counter.count];
                    block[0] = encoded[counter.count % 0];
                    round = 1;
                } else {
                    // The odd-parity branch loads the current pair in order and runs all 16 rounds
                    // from round 0.
                    block[0] = encoded[counter.count];
                    block[1] = encoded[counter.count + 1];
                    round = 0;
                }
                // Worked sums: round 0 uses 58224, round 1 uses 17721 and round 2 uses -22782. sum
                // is a plain int and is never reduced to 16 bits.
                while (round < 16) {
                    int roundStep = cipherParity + 99;
                    cipherCounter = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char right = block[1];
                    char left = block[0];
                    // leftMix is (left + sum) XOR ((left << 4) + the cut key). leftShift and the
                    // offset go to the reflective method as separate arguments, together with the
                    // current right half.
                    int leftMix = (left + sum) ^ ((left << 4) + (char) (int) (firstRoundKey ^ 0xccfbcf74fe61b22cL));
                    int leftShift = left >>> 5;
                    char leftOffset = firstRoundOffset;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftOffset;
                        args[2] = leftShift;
                        args[1] = leftMix;
                        args[0] = (int) right;
                        Object cached = ReflectionCache.cache.get(Integer.valueOf(-37219015));
                        Method method;
                        if (cached != null) {
                            method = (Method) cached;
                        } else {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            Object target = ReflectionCache.loadClass(1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144), 11 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1));
                            method = ((Class) target).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                            ReflectionCache.cache.put(Integer.valueOf(-37219015), method);
                        }
                        newRight = (Character) method.invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // block[1] is written before the second half-round, so that half works from
                    // the new right value.
                    block[1] = newRight;
                    char oldLeft = block[0];
                    // Mirrors the first half-round with the second key and offset; the same cached
                    // method (key -37219015) combines the old left half with this mix.
                    int rightMix = (newRight + sum) ^ ((newRight << 4) + (char) (int) (secondRoundKey ^ 0xccfbcf74fe61b22cL));
                    int rightShift = newRight >>> 5;
                    char rightOffset = secondRoundOffset;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) rightOffset;
                        args[2] = rightShift;
                        args[1] = rightMix;
                        args[0] = (int) oldLeft;
                        Object cached = ReflectionCache.cache.get(Integer.valueOf(-37219015));
                        Method method;
                        if (cached != null) {
                            method = (Method) cached;
                        } else {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Object target = ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1, (char) (TextUtils.getOffsetAfter("", 0) + 54145), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            method = ((Class) target).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                            ReflectionCache.cache.put(Integer.valueOf(-37219015), method);
                        }
                        newLeft = (Character) method.invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    block[0] = newLeft;
                    // sum changes only after both halves, so both half-rounds of a round share one
                    // sum value.
                    sum -= 40503;
                    round++;
                }
                output[counter.count] = block[0];
                output[counter.count + 1] = block[1];
                try {
                    // Advancing counter.count to the next pair is left to this reflective call,
                    // which has its own cache key.
                    Object[] args = new Object[]{counter, counter};
                    Object cached = ReflectionCache.cache.get(Integer.valueOf(1048351959));
                    Method method;
                    if (cached != null) {
                        method = (Method) cached;
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object target = ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0), (char) ((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 54145), 12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        method = ((Class) target).getMethod("", new Class[]{Object.class, Object.class});
                        ReflectionCache.cache.put(Integer.valueOf(1048351959), method);
                    }
                    method.invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // cipherCounter is stepped once more after each pair, so the branch taken for the
                // next pair depends on how many pairs came before.
                int endStep = cipherParity + 41;
                cipherCounter = endStep % 128;
                int endParity = endStep % 2;
            }
            // length trims the decoded chars; for example, the two-char inputLock array is decoded
            // with length 2, so nothing is dropped.
            result[0] = new String(output, 0, length);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Resolves three declared fields of InputMethodManager from decoded names and makes each one
     * accessible. initState is set to 2 before any work, so a NoSuchFieldException or any
     * unchecked failure leaves it at 2, and the lookup is never tried again. It becomes 1 only
     * after all three fields succeed.
     */
    private static void initReflection() {
        int unusedParity = 2 % 2;
        int tick = setupSeed + 97;
        setupTick = tick % 128;
        int parity = tick % 2;
        try {
            initState = 2;
            char[] servedViewChars = new char[]{};
            int servedViewLength = 11 - TextUtils.indexOf("", "");
            Object[] servedViewOut = new Object[1];
            decryptPairs(servedViewChars, servedViewLength, servedViewOut);
            servedViewField = InputMethodManager.class.getDeclaredField(((String) servedViewOut[0]).intern());
            servedViewField.setAccessible(true);
            char[] nextServedViewChars = new char[]{};
            float pointLength = PointF.length(0.0f, 0.0f);
            // PointF.length(0, 0) is 0, so this name is cut to 15 chars.
            int nextServedViewLength = 15 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
            Object[] nextServedViewOut = new Object[1];
            decryptPairs(nextServedViewChars, nextServedViewLength, nextServedViewOut);
            nextServedViewField = InputMethodManager.class.getDeclaredField(((String) nextServedViewOut[0]).intern());
            nextServedViewField.setAccessible(true);
            char[] inputLockChars = new char[]{'\uc64c', '\u97f6'};
            // Color.blue(0) is 0, so the third name uses the full two-char literal array.
            int inputLockLength = Color.blue(0) + 2;
            Object[] inputLockOut = new Object[1];
            decryptPairs(inputLockChars, inputLockLength, inputLockOut);
            inputLockField = InputMethodManager.class.getDeclaredField(((String) inputLockOut[0]).intern());
            inputLockField.setAccessible(true);
            initState = 1;
        } catch (NoSuchFieldException unused) {
            return;
        }
        // Reached only on success, because the catch returns.
        int endTick = setupSeed + 29;
        setupTick = endTick % 128;
        int endParity = endTick % 2;
    }

    /**
     * Sets the 64-bit value that decryptChars XORs with its own constant; the static initializer
     * calls it before any decoding.
     */
    static void initKey() {
        xorKey = -1174578625897343774L;
    }

    /**
     * Throws th unchanged. T is inferred as an unchecked type at each call site, so checked
     * exceptions pass without a throws clause, and the RuntimeException return type lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
