/*
 * PointerType wraps one Pointer and presents it to native mapping as a Pointer. nativeType reports
 * Pointer.class, toNative hands out the held pointer, and fromNative builds a new instance of the
 * runtime subclass around an incoming native value. equals and hashCode defer to the wrapped
 * pointer, and two null pointers count as equal. Most methods also advance the shared static
 * counters lastIndex and nextIndex, and toString assembles its text from character arrays run
 * through decrypt, which resolves helper methods by reflection and caches them in ReflectionCache.
 */
package com.sun.jna;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public abstract class PointerType implements NativeMapped {

    /**
     * A separate counter pair used only by decrypt; each write stores a value reduced mod 128.
     */
    private static int slotA = 0;
    private static int slotB = 1;

    /**
     * Each of these masks is XORed with the same 64-bit constant inside decrypt, and the three
     * results are folded into every output character.
     */
    private static char maskChar = 17854;
    private static int maskInt = 1412073786;
    private static long maskLong = -1881291483650439746L;

    // Rolling counters updated on every call
    private static int lastIndex = 1;
    /**
     * Defaults to 0; because every write takes a value mod 128, both counters stay within 0..127.
     */
    private static int nextIndex;

    /**
     * The wrapped pointer. The no-arg constructor sets Pointer.NULL, but the other constructor and
     * setPointer accept null, which equals, hashCode and toString each handle separately.
     */
    private Pointer pointer;

    public PointerType() {
        pointer = Pointer.NULL;
    }

    public PointerType(Pointer p) {
        pointer = p;
    }

    /**
     * Reports Pointer as the native representation, so the mapping layer converts this wrapper
     * through toNative and fromNative.
     */
    @Override
    public Class<?> nativeType() {
        int check = 2 % 2;
        int tmp1 = nextIndex + 63;
        int tmp2 = lastIndex = tmp1 % 128;
        int tmp3 = tmp1 % 2;

        int tmp5 = tmp2 + 23;
        nextIndex = tmp5 % 128;
        if (tmp5 % 2 != 0) {
            int tmp6 = 53 / 0;
        }

        return Pointer.class;
    }

    /**
     * Returns the same value getPointer gives, so native code receives the raw Pointer rather than
     * this wrapper.
     */
    @Override
    public Object toNative() {
        int check = 2 % 2;
        int tmp1 = lastIndex + 21;
        nextIndex = tmp1 % 128;

        if (tmp1 % 2 != 0) {
            getPointer();
            throw null;
        }
        return getPointer();
    }

    /**
     * The counter arithmetic around the field read does not change the returned value.
     */
    public Pointer getPointer() {
        int check = 2 % 2;
        int tmp1 = nextIndex + 73;
        int tmp2 = lastIndex = tmp1 % 128;
        int tmp3 = tmp1 % 2;

        Pointer p = pointer;

        int tmp4 = tmp2 + 71;
        nextIndex = tmp4 % 128;
        int tmp5 = tmp4 % 2;

        return p;
    }

    public void setPointer(Pointer p) {
        int check = 2 % 2;
        int tmp1 = lastIndex + 59;
        int tmp2 = nextIndex = tmp1 % 128;
        int tmp3 = tmp1 % 2;

        pointer = p;

        int tmp4 = tmp2 + 65;
        lastIndex = tmp4 % 128;
        if (tmp4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rebuilds a wrapper from a native value so that callers get back the same concrete subclass
     * they declared.
     */
    @Override
    public Object fromNative(Object nativeValue, FromNativeContext context) {
        int check = 2 % 2;
        int tmp1 = nextIndex + 99;
        int tmp2 = tmp1 % 128;
        lastIndex = tmp2;

        if (tmp1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // A null native value maps to null rather than to a wrapper around a null pointer.
        if (nativeValue == null) {
            tmp2 += 11;
            int tmp3 = nextIndex = tmp2 % 128;
            int tmp4 = tmp2 % 2;

            int tmp5 = tmp3 + 9;
            lastIndex = tmp5 % 128;
            int tmp6 = tmp5 % 2;

            return null;
        }

        // getClass() is the runtime subclass, so that subclass must be instantiable by
        // Klass.newInstance; the field is then assigned directly, bypassing setPointer and its
        // counter updates.
        PointerType pt = Klass.newInstance(getClass());
        pt.pointer = (Pointer) nativeValue;
        return pt;
    }

    /**
     * Uses the pointer's hash, or 0 when the pointer is null, so wrappers that equals treats as
     * equal also hash alike.
     */
    @Override
    public int hashCode() {
        int check = 2 % 2;
        Pointer p = pointer;

        int tmp1;
        int result;

        if (p != null) {
            tmp1 = nextIndex + 59;
            lastIndex = tmp1 % 128;
            if (tmp1 % 2 == 0) {
                p.hashCode();
                ((Object) null).hashCode();
                throw null;
            }
            result = p.hashCode();
        } else {
            tmp1 = nextIndex + 3;
            lastIndex = tmp1 % 128;
            int tmp3 = tmp1 % 2;
            result = 0;
        }

        return result;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decrypt(char[] t, char[] k1, int int1, char[] k2, char c, Object[] out) {
        try {
            int check = 2 % 2;
            ColorCode frame = new ColorCode();

            int k1Length = k1.length;
            char[] k1c = new char[k1Length];
            int k2Length = k2.length;
            char[] k2c = new char[k2Length];

            System.arraycopy(k1, 0, k1c, 0, k1Length);
            System.arraycopy(k2, 0, k2c, 0, k2Length);

            k1c[0] ^= c;
            k2c[2] += (char) int1;

            int length = t.length;
            char[] buf = new char[length];

            frame.channel = 0;

            int tmp = slotB + 121;
            slotA = tmp % 128;
            int tmp23 = tmp % 2;

            // Produces one output character per input character, in order from index 0.
            while (frame.channel < length) {
                int step = slotA + 99;
                slotB = step % 128;
                int stepParity = step % 2;

                Throwable failure;
                // If any reflective call fails, execution breaks out of this labeled block to the
                // throw code that follows it instead of writing a character.
                attempt: {
                    int idx1;
                    int idx2;
                    try {
                        Object[] args1 = {frame};
                        Object method1 = ReflectionCache.methods.get(-1010293658);
                        if (method1 == null) {
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method1 = ((Class) ReflectionCache.resolve(absoluteGravity, key,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1010293658, method1);
                        }
                        // idx1 and idx2 come from the helpers and select the entries of k2c and
                        // k1c used for this character.
                        idx1 = (Integer) ((Method) method1).invoke(null, args1);

                        Object[] args2 = {frame};
                        Object method2 = ReflectionCache.methods.get(-1221644571);
                        if (method2 == null) {
                            int shift = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            char key = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method2 = ((Class) ReflectionCache.resolve(shift, key,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1221644571, method2);
                        }
                        idx2 = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable caught) {
                        failure = caught;
                        break attempt;
                    }

                    // frame.channel % 4 cycles the first four entries of the k1 copy; for example,
                    // channel 5 reads k1c[1].
                    int product1 = k1c[frame.channel % 4] * 32718;
                    char k2char1 = k2c[idx1];
                    try {
                        Object[] args3 = new Object[3];
                        args3[2] = (int) k2char1;
                        args3[1] = product1;
                        args3[0] = frame;
                        Object method3 = ReflectionCache.methods.get(2000121538);
                        if (method3 == null) {
                            method3 = ((Class) ReflectionCache.resolve(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (54145 - Drawable.resolveOpacity(0, 0)), View.getDefaultSize(0, 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(2000121538, method3);
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable caught) {
                        failure = caught;
                        break attempt;
                    }

                    int product2 = k1c[idx2] * 32718;
                    char k2char2 = k2c[idx1];
                    char newK2;
                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = (int) k2char2;
                        args4[0] = product2;
                        Object method4 = ReflectionCache.methods.get(600798867);
                        if (method4 == null) {
                            method4 = ((Class) ReflectionCache.resolve(KeyEvent.keyCodeFromString(""),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                    10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(600798867, method4);
                        }
                        newK2 = (Character) ((Method) method4).invoke(null, args4);
                    } catch (Throwable caught) {
                        failure = caught;
                        break attempt;
                    }

                    // The helper's result replaces an entry of k2c, so each character's state
                    // depends on every earlier step.
                    k2c[idx2] = newK2;

                    // frame.tag is read after the third helper has run with frame, and it becomes
                    // the key character for this position.
                    k1c[idx2] = frame.tag;

                    int position = frame.channel;
                    char source = t[frame.channel];
                    // The output is the key character XOR the source character XOR the three
                    // mask-derived values, narrowed to a char.
                    buf[position] = (char) (int) (k1c[idx2] ^ source ^ (maskLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (maskInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (maskChar ^ 0xe5e44f5cf60c45beL));

                    frame.channel++;
                    continue;
                }

                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Callers pass a one-element array and read the finished String back from index 0.
            out[0] = new String(buf);
        } catch (Throwable thrown) {
            // The unchecked cast to T lets checked exceptions leave decrypt without being
            // declared; the RuntimeException return type only lets callers write throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Any two PointerType instances are compared by their pointers, whatever their concrete
     * subclasses are.
     */
    @Override
    public boolean equals(Object o) {
        int check = 2 % 2;
        int tmp = nextIndex + 5;
        lastIndex = tmp % 128;
        int parity = tmp % 2;
        boolean result = true;

        if (o == this) {
            return true;
        }

        if (o instanceof PointerType) {
            Pointer op = ((PointerType) o).getPointer();
            Pointer p = pointer;

            // Two null pointers count as equal, and a null pointer never equals a non-null one.
            if (p == null) {
                int counter = nextIndex;
                int tmp2 = counter + 119;
                lastIndex = tmp2 % 128;
                int tmp3 = tmp2 % 2;

                if (op != null) {
                    counter += 65;
                    lastIndex = counter % 128;
                    int tmp5 = counter % 2;
                    result = false;
                }

                return result;
            }

            // When this pointer is non-null, Pointer.equals decides, including the case where the
            // other pointer is null.
            return p.equals(op);
        }

        return false;
    }

    /**
     * A null pointer gives text built only from decrypt; otherwise the result is the pointer's
     * text, a decoded piece, Object's class-name@hash identity, and a second decoded piece, joined
     * in that order.
     */
    @Override
    public String toString() {
        int check = 2 % 2;
        int tmp8 = lastIndex + 59;
        nextIndex = tmp8 % 128;
        int tmp9 = tmp8 % 2;

        String s;
        if (pointer == null) {
            char[] di = {};
            char[] di1 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The signum of the CPU time minus 1: a positive time gives 0, and a zero time gives
            // -1.
            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
            char[] di2 = {};
            float minVolume = AudioTrack.getMinVolume();
            // 36822 minus the signum of the minimum volume; for example, a minimum volume of 0.0
            // gives 36822.
            char baseChar = (char) (36822 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] out = new Object[1];
            decrypt(di, di1, offset, di2, baseChar, out);
            // Interning returns the canonical String instance, so repeated calls share one object.
            s = ((String) out[0]).intern();

            int tmp10 = nextIndex + 101;
            lastIndex = tmp10 % 128;
            int tmp11 = tmp10 % 2;
        } else {
            StringBuilder builder = new StringBuilder().append(pointer.toString());
            char[] di1 = {'\u5c34', '\u500c'};
            char[] di = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
            char[] di3 = {};
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char baseChar = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 3878);
            Object[] out = new Object[1];
            decrypt(di1, di, offset, di3, baseChar, out);
            // super.toString() here is Object's version, which appends the class name, '@' and the
            // hex identity hash, so wrappers around equal pointers still print differently.
            StringBuilder withIdentity = builder.append(((String) out[0]).intern()).append(super.toString());

            char[] di4 = {'\u5623'};
            char[] di5 = {};
            // The thread id shifted right by 22 is subtracted from a fixed base; small thread ids
            // shift to 0, which leaves the base unchanged.
            int offset2 = -2080048720 - (android.os.Process.myTid() >> 22);
            char[] di6 = {};
            char baseChar2 = (char) (7411 - TextUtils.getCapsMode("", 0, 0));
            Object[] out2 = new Object[1];
            decrypt(di4, di5, offset2, di6, baseChar2, out2);
            s = withIdentity.append(((String) out2[0]).intern()).toString();
        }
        return s;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
