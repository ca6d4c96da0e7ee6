/*
 * Declares a generic handler base whose shared static counters and keys feed a private routine
 * that turns an encoded char array into a String. The routine resolves its per-character steps by
 * reflection and caches them. reportMismatch uses the routine to produce a format string. It fills
 * that string with the target class name and this handler's class name, then hands the message,
 * the context and the class to TypeResolver2.dispatch. Subclasses supply processEvent and may
 * override the overridable defaults.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class Cipher3<T> {
    /**
     * The three keys are masked with the same 64-bit constant inside the loop. Because they are
     * mutable statics, changing any of them changes every string decoded afterwards.
     */
    private static long keyLong = 2512346380454325484L;
    private static int keyInt = -166967874;
    private static char keyChar = 17854;
    /**
     * stepA/stepB and guardA/guardB are shared counters. Each update sets one of them to the other
     * plus a constant, modulo 128, so their values stay in 0..127.
     */
    private static int stepB = 1;
    private static int guardA = 1;
    private static int stepA;
    private static int guardB;

    /**
     * Works on copies of keyA and keyB, so the caller's arrays are not modified. It seeds the
     * first symbol with seed and shifts pairs[2] by offset, then decodes one output character per
     * input character and stores the String in result[0].
     */
    private static void decodeInto(char[] cipherText, char[] keyA, int offset, char[] keyB, char seed, Object[] result) {
        try {
            int i = 2 % 2;
            ColorCode contextUtil = new ColorCode();
            char[] symbols = new char[keyA.length];
            char[] pairs = new char[keyB.length];
            System.arraycopy(keyA, 0, symbols, 0, keyA.length);
            System.arraycopy(keyB, 0, pairs, 0, keyB.length);
            symbols[0] = (char) (symbols[0] ^ seed);
            pairs[2] = (char) (pairs[2] + (char) offset);
            char[] cipherTextRaw = new char[cipherText.length];
            contextUtil.channel = 0;
            // contextUtil.channel is both the loop index and state that the reflective helpers
            // read through contextUtil.
            while (contextUtil.channel < cipherTextRaw.length) {
                int i2 = stepA + 117;
                stepB = i2 % 128;
                int i3 = i2 % 2;
                int indexA;
                int indexB;
                try {
                    Object[] objArr = {contextUtil};
                    // Each Method is looked up only on a cache miss under its int key. Later
                    // iterations and later calls reuse the stored Method.
                    Object obj = ReflectionCache.cache.get(-1010293658);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.load(ViewConfiguration.getJumpTapTimeout() >> 16, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 10)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, obj);
                    }
                    // indexA and indexB are produced from contextUtil by the helpers. They are
                    // used directly as indices into pairs and symbols.
                    indexA = (Integer) ((Method) obj).invoke(null, objArr);
                    Object[] objArr2 = {contextUtil};
                    Object obj2 = ReflectionCache.cache.get(-1221644571);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.load(TextUtils.getCapsMode("", 0, 0), (char) (Gravity.getAbsoluteGravity(0, 0) + 54145), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, obj2);
                    }
                    indexB = (Integer) ((Method) obj2).invoke(null, objArr2);
                } catch (Throwable e) {
                    // Rethrows the invoked method's own exception rather than the reflection
                    // wrapper.
                    throw unwrap(e);
                }
                try {
                    // This helper is invoked only for its effect on contextUtil, since its return
                    // value is ignored. It receives the symbol at channel % 4 scaled by 32718 and
                    // pairs[indexA].
                    Object[] objArr3 = new Object[3];
                    objArr3[2] = (int) pairs[indexA];
                    objArr3[1] = symbols[contextUtil.channel % 4] * 32718;
                    objArr3[0] = contextUtil;
                    Object obj3 = ReflectionCache.cache.get(2000121538);
                    if (obj3 == null) {
                        obj3 = ((Class) ReflectionCache.load((SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1) - 1, (char) (54145 - Drawable.resolveOpacity(0, 0)), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1) + 11)).getMethod("", Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(2000121538, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr3);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = (int) pairs[indexA];
                    objArr4[0] = symbols[indexB] * 32718;
                    Object obj4 = ReflectionCache.cache.get(600798867);
                    if (obj4 == null) {
                        obj4 = ((Class) ReflectionCache.load(-1 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1), (char) (54146 - (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)), 11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(600798867, obj4);
                    }
                    // The helper's Character result overwrites pairs[indexB], so later positions
                    // see the updated table.
                    pairs[indexB] = (Character) ((Method) obj4).invoke(null, objArr4);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                // symbols[indexB] takes contextUtil.tag, which is read only after the helper call
                // above.
                symbols[indexB] = contextUtil.tag;
                // The output char is symbols[indexB] XOR the input char XOR the three masked keys.
                // The final char cast keeps only the low 16 bits of the long mix.
                cipherTextRaw[contextUtil.channel] = (char) (int) (symbols[indexB] ^ cipherText[contextUtil.channel] ^ (keyLong ^ 0xe5e44f5cf60c45beL) ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                contextUtil.channel++;
                // The result of this counter update is not used by the loop.
                int i4 = stepB + 59;
                stepA = i4 % 128;
                int i5 = i4 % 2;
            }
            result[0] = new String(cipherTextRaw);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the method undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Reflective calls report the underlying failure rather than the wrapper.
    private static Throwable unwrap(Throwable e) {
        // Only one level of cause is removed. A throwable without a cause is returned as given.
        Throwable cause = e.getCause();
        if (cause != null) {
            return cause;
        }
        return e;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast lets thrown propagate unchanged. The RuntimeException return type
        // lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }

    /**
     * Subclasses implement the actual handling of an event for a T value.
     */
    public abstract void processEvent(T obj, Handle2 handle, Context2 context);

    /**
     * Picks the class from getTargetClass, falling back to the runtime class of t, which then must
     * be non-null. It formats a decoded message with that class name and this handler's class
     * name, then passes it to TypeResolver2.dispatch.
     */
    public void reportMismatch(T t, Handle2 handle, Context2 context, Callback6 callback) {
        int i = 2 % 2;
        int i2 = guardA + 21;
        guardB = i2 % 128;
        if (i2 % 2 != 0) {
            getTargetClass();
            throw null;
        }
        Class cls = getTargetClass();
        if (cls == null) {
            cls = t.getClass();
            int i3 = guardA + 43;
            guardB = i3 % 128;
            int i4 = i3 % 2;
        }
        Object[] objArr = {cls.getName(), getClass().getName()};
        String[] strArr = new String[1];
        float minVolume = AudioTrack.getMinVolume();
        // The offset and seed arguments are computed from platform calls rather than written as
        // literals.
        decodeInto(new char[0], new char[0], 1829205262 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[0], (char) (16384 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)), strArr);
        // The identity hash of context is passed along with the context, the class and the
        // formatted message.
        TypeResolver2.dispatch(new Object[]{context, cls, String.format(strArr[0].intern(), objArr)}, 421470897, -421470897, System.identityHashCode(context));
    }

    /**
     * Returns null here, so reportMismatch falls back to the argument's runtime class unless a
     * subclass overrides this.
     */
    public Class<T> getTargetClass() {
        int i = 2 % 2;
        int i2 = guardA + 49;
        guardB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The default reports no pending work.
     */
    public boolean isPending() {
        int i = 2 % 2;
        int i2 = guardB + 31;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = guardA + 55;
        guardB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 20 / 0;
        }
        return false;
    }

    /**
     * Returns true only when myData is null. The context is not consulted.
     */
    public boolean isMissing(Context2 context, T myData) {
        int i = 2 % 2;
        boolean z = true;
        if (myData != null) {
            int i2 = guardA + 57;
            guardB = i2 % 128;
            int i3 = i2 % 2;
            z = false;
        } else {
            int i4 = guardA + 13;
            guardB = i4 % 128;
            int i5 = i4 % 2;
        }
        return z;
    }

    /**
     * Returns this so calls can be chained. The intent argument is not stored.
     */
    public Cipher3<T> withListener(Context6 intent) {
        int i = 2 % 2;
        int i2 = guardB + 117;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = guardB + 7;
        guardA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * The default reports disabled.
     */
    public boolean isEnabled() {
        int i = 2 % 2;
        int i2 = guardB + 59;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = guardB + 87;
        guardA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Fixes the type parameter to Object for handlers that accept any value.
     */
    public static abstract class Base extends Cipher3<Object> {
    }
}
