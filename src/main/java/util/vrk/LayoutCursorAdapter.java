/*
 * Adapts each row of a cursor-backed list to a view inflated from one layout resource. The
 * constructor stores the layout id in two fields and obtains a LayoutInflater by invoking a method
 * on the context; the class and method names come from decodeName, and the string argument comes
 * from decodeBytes. newView and inflateItem then inflate through that inflater. Both decoders
 * reach helper methods by reflection and cache them in ReflectionCache under fixed integer keys.
 * The static key and counter fields are shared by every instance.
 */
package util.vrk;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.SizePair;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Abstract, so only a concrete subclass can be created; the inflater and both layout ids belong to
 * each instance.
 */
public abstract class LayoutCursorAdapter extends CursorAdapterBase {
    /**
     * Each counter is reassigned as a sum modulo 128 in almost every method, so once written it
     * stays within 0 to 127.
     */
    private static int stepCounter;
    private static int stepCounterAlt = 1;
    private static int slotCounter;
    private static int slotCounterAlt = 1;
    /**
     * Set by initConstants from the static block; decodeName XORs it with a constant to form the
     * permutation key and also passes it unchanged to each reflective step.
     */
    private static long keyMask;
    /**
     * Assigned after initConstants in the static block; decodeBytes XORs it with a constant to
     * unmask every decoded value.
     */
    private static long keySeed;
    /**
     * Both layout fields get the same constructor argument; inflateItem reads layoutResId and
     * newView reads itemLayoutRes.
     */
    private int layoutResId;
    private int itemLayoutRes;
    /**
     * Remains null until the constructor's reflective call returns, so neither inflate method
     * works before construction completes.
     */
    private LayoutInflater inflater;

    static {
        // Static initialization runs before any constructor, so both key fields are set before
        // either decoder can run.
        initConstants();
        keySeed = 4533413581452532431L;
    }

    // Decodes characters from index 4 on, using the first four as a rolling key.
    private static void decodeName(char[] encoded, int cnt, Object[] data) {
        try {
            // The first four permuted chars are the key and are never part of the result, so the
            // permuted array must hold at least four chars or the final String construction
            // throws.
            int dLen = 4;
            // The permuter object serves only as the loop cursor; its endIndex moves forward
            // solely through the reflective call further down.
            CharPermuter aes = new CharPermuter();
            char[] dec = CharPermuter.permuteChars(keyMask ^ 0x47351cb05eac36feL, encoded, cnt);
            aes.endIndex = dLen;
            while (aes.endIndex < dec.length) {
                aes.startIndex = aes.endIndex - dLen;
                int e = aes.endIndex;
                // Each char is XORed with key char endIndex % 4, so positions 4, 5, 6, 7, 8 and 9
                // pair with key chars 0, 1, 2, 3, 0 and 1.
                long dVal = dec[aes.endIndex] ^ dec[aes.endIndex % dLen];
                long startIndex = aes.startIndex;
                long mask = keyMask;
                Throwable failure;
                step: {
                    char decChar;
                    try {
                        Object[] dummyArgs = {dVal, startIndex, mask};
                        // The first call resolves the class and method and stores them under this
                        // key; later calls in any decode reuse the cached Method.
                        Object dummyReturn = ReflectionCache.cache.get(457956036);
                        if (dummyReturn == null) {
                            dummyReturn = ((Class) ReflectionCache.lookupClass(TextUtils.getOffsetBefore("", 0),
                                    (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                    11 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, dummyReturn);
                        }
                        decChar = (Character) ((Method) dummyReturn).invoke(null, dummyArgs);
                    } catch (Throwable cause) {
                        failure = cause;
                        break step;
                    }
                    // Only indices from 4 upward are overwritten, so the four key chars stay
                    // intact for every later position.
                    dec[e] = decChar;
                    try {
                        Object[] dummyArgs2 = {aes, aes};
                        Object dummyReturn2 = ReflectionCache.cache.get(-40014884);
                        if (dummyReturn2 == null) {
                            dummyReturn2 = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145), 11 - TextUtils.indexOf("", "")))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, dummyReturn2);
                        }
                        // advances aes.endIndex to the next character
                        ((Method) dummyReturn2).invoke(null, dummyArgs2);
                        // A successful step jumps back to the loop test and skips the failure
                        // handling below.
                        continue;
                    } catch (Throwable cause) {
                        failure = cause;
                    }
                }
                // Reflection wraps an exception thrown by the invoked method, so its cause is
                // rethrown when present to surface the real error.
                Throwable inner = failure.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw failure;
            }
            // Drops the four key chars and keeps the decoded remainder.
            data[0] = new String(dec, dLen, dec.length - dLen);
        } catch (Throwable cause) {
            // Rethrows any throwable, checked or not, without a throws clause.
            throw sneakyThrow(cause);
        }
    }

    /**
     * Decodes in two passes: each input char goes through a reflective call that returns a long,
     * which is unmasked and stored; then every long is narrowed to a char. cnt is stored in
     * dkx.second, where the reflective helpers can read it.
     */
    private static void decodeBytes(char[] encBuff, int cnt, Object[] data) {
        try {
            int unused = 2 % 2;
            // dkx.first serves as the shared index for both passes, and the reflective advance
            // call moves it forward.
            SizePair dkx = new SizePair();
            dkx.second = cnt;
            int length = encBuff.length;
            long[] orig = new long[length];
            dkx.first = 0;
            int step = stepCounter + 39;
            stepCounterAlt = step % 128;
            int parity = step % 2;
            Throwable failure;
            decode: {
                while (dkx.first < encBuff.length) {
                    int lidx = dkx.first;
                    char ch = encBuff[dkx.first];
                    long decLong;
                    try {
                        Object[] dummyArgs = {(int) ch, dkx, dkx};
                        Object results = ReflectionCache.cache.get(1805159722);
                        if (results == null) {
                            results = ((Class) ReflectionCache.lookupClass(View.combineMeasuredStates(0, 0),
                                    (char) (54145 - Color.blue(0)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, results);
                        }
                        // The helper must return a Long, or the cast throws and ends the decode.
                        decLong = (Long) ((Method) results).invoke(null, dummyArgs);
                    } catch (Throwable cause) {
                        failure = cause;
                        break decode;
                    }
                    // The index saved in lidx before the advance call is used here, because
                    // dkx.first changes during that call.
                    orig[lidx] = decLong ^ (keySeed ^ 0x827af114ba35298fL);
                    try {
                        Object[] dummyArgs = {dkx, dkx};
                        Object results = ReflectionCache.cache.get(-463661606);
                        if (results == null) {
                            results = ((Class) ReflectionCache.lookupClass(TextUtils.indexOf("", "", 0),
                                    (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, results);
                        }
                        // advances dkx.first to the next character
                        ((Method) results).invoke(null, dummyArgs);
                    } catch (Throwable cause) {
                        failure = cause;
                        break decode;
                    }
                    int currentStep = stepCounterAlt + 107;
                    stepCounter = currentStep % 128;
                    int currentParity = currentStep % 2;
                }
                // The narrowing keeps only the low 16 bits; for example 0x10041 becomes 0x41,
                // which is 'A'.
                char[] castChars = new char[length];
                // The index is reset so the second pass starts again from element 0.
                dkx.first = 0;
                while (dkx.first < encBuff.length) {
                    int currentStep = stepCounter + 41;
                    stepCounterAlt = currentStep % 128;
                    if (currentStep % 2 == 0) {
                        castChars[dkx.first] = (char) orig[dkx.first];
                        try {
                            Object[] dummyArgs = {dkx, dkx};
                            Object results = ReflectionCache.cache.get(-463661606);
                            if (results == null) {
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                results = ((Class) ReflectionCache.lookupClass(1
                                        - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                        (char) ((android.os.Process.myTid() >> 22) + 54145),
                                        10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, results);
                            }
                            ((Method) results).invoke(null, dummyArgs);
                        } catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each element yields exactly one char, so the result is as long as the input
                    // array.
                    castChars[dkx.first] = (char) orig[dkx.first];
                    try {
                        Object[] dummyArgs = {dkx, dkx};
                        Object results = ReflectionCache.cache.get(-463661606);
                        if (results == null) {
                            results = ((Class) ReflectionCache.lookupClass(Color.green(0),
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, results);
                        }
                        ((Method) results).invoke(null, dummyArgs);
                    } catch (Throwable cause) {
                        failure = cause;
                        break decode;
                    }
                }
                data[0] = new String(castChars);
                return;
            }
            // Reached only through a break decode after a reflective call fails.
            Throwable inner = failure.getCause();
            if (inner != null) {
                throw inner;
            }
            throw failure;
        } catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    /**
     * The cursor and autoRequery arguments are not forwarded: the superclass always receives a
     * null cursor and true.
     */
    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, (Cursor) null, true);
        try {
            layoutResId = layout;
            itemLayoutRes = layout;
            char[] lStrChars = {};
            int lStrStart = 61001 - Color.argb(0, 0, 0, 0);
            Object[] lStrObj = new Object[1];
            decodeBytes(lStrChars, lStrStart, lStrObj);
            // The decoded string is interned and becomes the single String argument of the context
            // method invoked below.
            String lStr = ((String) lStrObj[0]).intern();
            int unused = 2 % 2;
            int step = slotCounter + 111;
            slotCounterAlt = step % 128;
            int parity = step % 2;
            Object lObj;
            try {
                Object[] dummyArgs3 = {lStr};
                char[] lnChars = {};
                int lnStart = -MotionEvent.axisFromString("");
                Object[] lnObj = new Object[1];
                decodeName(lnChars, lnStart, lnObj);
                // The class is resolved by a decoded name, its one-String-parameter method is
                // found by a second decoded name, and that method is invoked with the context as
                // receiver.
                Class<?> lnCls = Class.forName((String) lnObj[0]);
                char[] gmChars = {};
                int gmStart = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] gmObj = new Object[1];
                decodeName(gmChars, gmStart, gmObj);
                lObj = lnCls.getMethod((String) gmObj[0], String.class).invoke(context, dummyArgs3);
            } catch (Throwable cause) {
                Throwable inner = cause.getCause();
                if (inner != null) {
                    throw inner;
                }
                throw cause;
            }
            // A result that is not a LayoutInflater makes this cast throw, and the adapter is then
            // never built.
            inflater = (LayoutInflater) lObj;
            int nextStep = slotCounter + 101;
            slotCounterAlt = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fail = 31 / 0;
            }
        } catch (Throwable cause) {
            // Any failure during construction propagates to the caller unchanged in type.
            throw sneakyThrow(cause);
        }
    }

    /**
     * Passing parent with attachToRoot false lets the inflater use the parent's layout params
     * while leaving the caller to attach the returned view.
     */
    @Override
    public View newView(Context context, Cursor cur, ViewGroup parent) {
        int unused = 2 % 2;
        int step = slotCounterAlt + 11;
        slotCounter = step % 128;
        int parity = step % 2;
        View inflated = inflater.inflate(this.itemLayoutRes, parent, false);
        int nextStep = slotCounter + 13;
        slotCounterAlt = nextStep % 128;
        int nextParity = nextStep % 2;
        return inflated;
    }

    /**
     * Final, so subclasses cannot replace it; it inflates layoutResId in the same detached way as
     * newView.
     */
    @Override
    public final View inflateItem(Context context, Cursor cur, ViewGroup parent) {
        int unused = 2 % 2;
        int step = slotCounter + 27;
        slotCounterAlt = step % 128;
        int parity = step % 2;
        View inflated = inflater.inflate(layoutResId, parent, false);
        int nextStep = slotCounter + 51;
        slotCounterAlt = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflated;
    }

    /**
     * Called from the static block before keySeed is assigned, so keyMask is ready first.
     */
    static void initConstants() {
        keyMask = -151652381578699225L;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable leaves unchanged; the
     * RuntimeException return type lets call sites write throw, which ends the method as far as
     * the language is concerned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ewx) throws T {
        throw (T) ewx;
    }
}
