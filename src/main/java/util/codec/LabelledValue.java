/*
 * Wraps one label value, writes it as a string to a Handle2, and gives it value-based equality,
 * hashing and a formatted text form. handle and write both route through writeLabel, which passes
 * String.valueOf(value) to writeString, while dispatch leaves the writer untouched. equals goes
 * through dispatchEquals to equalsImpl, and hashCode for a non-null label uses the label's own
 * hash, so both follow the label. toString decodes its format pattern from encodedTable on each
 * call through decodeString, which resolves helper methods by reflection and caches them in
 * Reflect2.methodCache. stateA and stateB are static, so every instance and thread writes the same
 * pair.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/** Listener3 which writes its value to the given Handle2. */
public final class LabelledValue implements Listener3 {
  /**
   * value is the only per-instance field; writeLabel, equalsImpl, hashCode and toString all read
   * it, and nothing in this class reassigns it after the constructor. stateA and stateB are
   * counters the methods step and reduce modulo 128, and encodedTable with decodeKey is the input
   * toString hands to decodeString.
   */
  private Object value;private static int stateA = 0; private static int stateB = 1; private static long decodeKey = 8729325292638412254L; private static char[] encodedTable = {'\u306e', '\uac36', '\u08f6', '\ue4b1', '\u4127', '\u3dc1', '\u99bf', '\u7677', '\ud2d8',
            '\u4ecc', '\u2b70', '\u8728', '\u63d9', '\uc05c', '\ubc22', '\u18fa', '\uf540', '\u5174', '\ucda2',
            '\uaa45', '\u063c'};
  /**
   * These two counters are stepped only inside decodeString, apart from stateA and stateB.
   */
  private static int decodeStateA = 0; private static int decodeStateB = 1;

/**
 * Ignores a, limit and expected and forwards the array to equalsImpl, so writer must hold this
 * instance at index 0 and the compared object at index 1; the result is a Boolean.
 */
public static Object dispatchEquals(Object[] writer, int a, int limit, int expected) {
        return equalsImpl(writer);
    }

    /** Constructs a new LabelledValue holding the given value. */
    public LabelledValue(String label) {
     // The label is kept as an Object, so writeLabel and equalsImpl handle it through
     // String.valueOf and equals rather than as a String.
     this.value = label;
    }

  /**
   * Writes the label through writeLabel; arena is not read.
   */
  @Override
  public final void handle(Handle2 writer, Context2 arena) {
            int zero = (2 % 2);
            int t2;
            t2 = (stateB + 53);
            stateA = (t2 % 128);
            int parity = (t2 % 2);
            writeLabel(writer);
            t2 = (stateA + 35);
            stateB = (t2 % 128);
            if ((t2 % 2) == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

    /** Decodes a slice of the encoded table through reflectively loaded helpers. */
    private static void decodeString(int off, char seed, int len, Object[] out) {
        // Runs in two passes: the first turns each of len table entries, starting at off, into a
        // long through reflective helpers; the second narrows those longs to chars and builds the
        // String placed in out[0]. Any Throwable, checked or not, leaves through sneakyThrow
        // unchanged.
        try {
            int zero = (2 % 2);
            // st.timeoutMs is the loop index for both passes; it is set to 0 here and again before
            // the second pass.
            ScanOptions st = new ScanOptions();
            long[] buf = new long[len];
            st.timeoutMs = 0;
            int t0 = (decodeStateB + 17);
            decodeStateA = (t0 % 128);
            int parity = (t0 % 2);
            // Nothing in this loop increments st.timeoutMs directly; the reflective t call at the
            // end of each round is what moves it, so the loop ends only if that call advances it.
            while (st.timeoutMs < len) {
                int idx = st.timeoutMs;
                char ch = encodedTable[off + st.timeoutMs];
                long a00;
                try {
                    Object[] callArgs = {(int) ch};
                    // Each helper Method is looked up once and kept in Reflect2.methodCache under
                    // a fixed int key, so the class loading and getMethod below run only on a
                    // cache miss.
                    Object method = Reflect2.methodCache.get(-61670173);
                    if (method == null) {
                        int classHint = TextUtils.indexOf("", '0', 0, 0) + 1;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) Reflect2.loadClass(classHint,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                Color.green(0) + 11)).getMethod("q", int.class);
                        Reflect2.methodCache.put(-61670173, method);
                    }
                    // Static method invoked with a null receiver; its boxed Long result is
                    // unboxed, so a null return would fail here with NullPointerException.
                    a00 = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the helper throws in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and errors from
                    // invoke itself, which have no cause, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The second helper combines the first result with the position, decodeKey and the
                // seed, so the same table char can decode differently at another position or seed.
                long val = st.timeoutMs;
                long key = decodeKey;
                long mixed;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = (int) seed;
                    callArgs[2] = key;
                    callArgs[1] = val;
                    callArgs[0] = a00;
                    Object method = Reflect2.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class) Reflect2.loadClass(android.os.Process.myTid() >> 22,
                                (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        Reflect2.methodCache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at idx, captured before the t call, so the value lands at the position
                // that was just read.
                buf[idx] = mixed;
                try {
                    Object[] callArgs = {st, st};
                    Object method = Reflect2.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) Reflect2.loadClass(TextUtils.indexOf("", "", 0, 0), (char) (54145 - Color.alpha(0)),
                                11 - (android.os.Process.myPid() >> 22))).getMethod("t", Object.class, Object.class);
                        Reflect2.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: each long is cast to int and then to char, keeping only its low 16
            // bits.
            char[] res = new char[len];
            st.timeoutMs = 0;
            while (st.timeoutMs < len) {
                int t;
                t = (decodeStateA + 35);
                decodeStateB = (t % 128);
                boolean b3 = (t % 2) == 0;
                if (b3) {
                    res[st.timeoutMs] = (char) (int) buf[st.timeoutMs];
                    try {
                        Object[] callArgs = {st, st};
                        Object method = Reflect2.methodCache.get(-281088283);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) Reflect2.loadClass(1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("t", Object.class, Object.class);
                            Reflect2.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
                res[st.timeoutMs] = (char) (int) buf[st.timeoutMs];
                try {
                    Object[] callArgs = {st, st};
                    Object method = Reflect2.methodCache.get(-281088283);
                    if (method == null) {
                        int classHint = -1 - TextUtils.indexOf("", '0');
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) Reflect2.loadClass(classHint, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                59 - AndroidCharacter.getMirror('0'))).getMethod("t", Object.class, Object.class);
                        Reflect2.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // out is a one-slot holder for the result; callers read out[0] as a String.
            out[0] = new String(res);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

  /**
   * writer, arena and onComplete are not read here, so this call writes nothing and does not
   * invoke onComplete.
   */
  @Override
  public final void dispatch(Handle2 writer, Context2 arena, Callback6 onComplete) {
            int zero = (2 % 2);
            int t = (stateB+37);
            stateA = (t%128);
            boolean z = (t%2) != 0;
            if (z) {
                ((Object) null).hashCode();
                throw null;
            }
        }

    /** Writes the value immediately to the given writer. */
      public final void write(Handle2 writer) {
            // Produces the same output as handle: one writeString call carrying the label text.
            int zero = (2 % 2);
            int t2;
            t2 = (stateA+69);
            stateB = (t2%128);
            boolean b2 = (t2%2) == 0;
            writeLabel(writer);
            if (b2) {
                int r = 90 / 0;
            }
        }

      /**
       * The only method that reaches the writer; handle and write both depend on it.
       */
      private void writeLabel(Handle2 writer) {
            int t2;
            int zero = (2 % 2);
            t2 = (stateA+79);
            stateB = (t2%128);
            int parity = (t2%2);
            // value is typed Object, so String.valueOf(Object) is chosen and a null label is
            // written as the text "null" rather than throwing.
            String str = String.valueOf(value);
            writer.writeString(str);
            t2 = (stateB+93);
            stateA = (t2%128);
            boolean b2 = (t2%2) == 0;
            if (!b2) {
                int r = 67 / 0;
            }
        }

    /**
     * o[0] is cast to LabelledValue, so a wrong type there throws ClassCastException; o[1] may be
     * anything, including null.
     */
    private static Object equalsImpl(Object[] o) {
        boolean b = false;
        LabelledValue v2 = (LabelledValue) o[0];
        Boolean result = true;
        Object o2 = o[1];
        int zero = (2 % 2);
        // Identical references skip the field comparison and yield true.
        if (o2 != v2) {
            // null or any other type fails instanceof and reaches the false at the end of this
            // block; subclasses cannot occur because the class is final.
            boolean z = o2 instanceof LabelledValue;
            if (z) {
                LabelledValue v3 = (LabelledValue) o2;
                Object lhs = v2.value;
                Object rhs = v3.value;
                // Covers both labels being null, or the same String instance, before equals is
                // tried.
                if (lhs == rhs) {
                    return result;
                }
                // A null left label with a non-null right one gives false, since lhs.equals is
                // reached only when lhs is non-null. Example: labels "a" and new String("a") are
                // distinct references, so this line decides, and String.equals returns true.
                z = lhs != null && lhs.equals(rhs) ? true : b;
                int t = (stateA+109);
                stateB = (t%128);
                int parity = (t%2);
                return Boolean.valueOf(z);
            }
            return b;
        }
        int t = (stateB+47);
        stateA = (t%128);
        if ((t%2) != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

  @Override
  public final int hashCode() {
        int zero = (2 % 2);
        Object v = value;
        int r;
        if (v == null) {
            int t = (stateA + 95);
            stateB = (t % 128);
            boolean b2 = (t % 2) == 0;
            if (!b2) {
                r = 0;
            } else {
                r = 1;
            }
        } else {
            // A non-null label contributes its own hashCode, so two instances whose labels are
            // equal under equalsImpl hash alike.
            r = v.hashCode();
        }
        int t = (stateB + 17);
        stateA = (t % 128);
        boolean z2 = (t % 2) != 0;
        return r;
    }

  /**
   * Formats a pattern decoded from encodedTable with the label, passed through Checks2.dispatch,
   * as the only format argument.
   */
  @Override
  public final String toString() {
        int zero = (2 % 2);
        int alpha = stateA;
        int t = (alpha+115);
        stateB = (t%128);
        boolean b = (t%2) != 0;
        long val = System.currentTimeMillis();
        // Checks2.dispatch receives the label in a one-element array and its result is cast to
        // String; the current time fills its last argument.
        Object[] rargs = {(String) Checks2.dispatch(new Object[]{value}, -998344957, 998344958, (int) val)};
        long uptimeMillis = SystemClock.uptimeMillis();
        // For any positive uptime the signum is 1, so off is 0; Color.green(0) is 0, so len is 21,
        // the full length of encodedTable, and the whole table is decoded.
        int off = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char seed = (char) (KeyEvent.getDeadChar(0, 0) + 12730);
        int len = 21 - Color.green(0);
        Object[] decoded = new Object[1];
        decodeString(off, seed, len, decoded);
        // intern returns the pooled copy of the decoded pattern before it is used as the format
        // string.
        String result = String.format(((String) decoded[0]).intern(), rargs);
        t = (stateB + 41);
        stateA = (t % 128);
        int parity = (t % 2);
        return result;
    }

  @Override
  public final boolean equals(Object o) {
        Object[] rargs = new Object[2];
        rargs[1] = o;
        rargs[0] = this;
        // dispatchEquals ignores the two ints, so only the packed pair matters; the Boolean result
        // is unboxed here.
        return ((Boolean) dispatchEquals(rargs, 1485863127, -1485863127, System.identityHashCode(this))).booleanValue();
    }

    /**
     * throws T is erased at run time, so the unchecked cast rethrows the original throwable as is;
     * the declared RuntimeException return only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
