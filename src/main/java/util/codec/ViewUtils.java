/*
 * Static entry point for View operations used by animations. All delegating methods forward to one
 * ViewTransformsLegacy instance. setTransformMatrix and setClipBounds pack their arguments into an
 * Object array and pass two integer keys to dispatchMatrixCall, whose arithmetic chooses between
 * applying a matrix and applying clip bounds. setVisibilityFlags writes a View field that
 * initFlagsField looks up by reflection once and caches. Property names, the field name and log
 * text come from decode. The static block calls initKey before its first decode, because decode
 * reads sKey.
 */
package util.codec;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Property;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * This class is used to access hidden/restricted methods and fields on the {@link View} class,
 * for use in animations.
 */
final class ViewUtils {

    // Counters updated throughout only to obscure the control flow.
    private static int sDecodeCounter;
    private static int sDecodeStep = 1;
    /**
     * Once-only flag for initFlagsField, set even when the lookup fails.
     */
    private static boolean sLoaded;
    /**
     * Stays null if the field was not found, which makes setVisibilityFlags a no-op.
     */
    private static Field sFlagsField;
    /**
     * Mixing key read by decode; initKey sets it before the first decode in the static block.
     */
    private static long sKey;
    private static int sIndexA = 1;
    /**
     * Every delegating method below goes through this single instance, so replacing it changes all
     * of them together.
     */
    private static final ViewTransforms sImpl;
    /**
     * Property for animators; get and set route through getAlpha and setAlpha and so through
     * sImpl. Its name comes from decode.
     */
    static final Property<View, Float> ALPHA;
    private static int sCounterB;

    static {
        // Must run before the decode calls below, which mix each character with sKey.
        initKey();
        char[] cs = {};
        int i = (KeyEvent.getMaxKeyCode() >> 16) + 53147;
        Object[] os = new Object[1];
        decode(cs, i, os);
        sImpl = new ViewTransformsLegacy();
        char[] cs1 = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i1 = 19998 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] os1 = new Object[1];
        decode(cs1, i1, os1);
        ALPHA = new Property<View, Float>(Float.class, ((String) os1[0]).intern()) {
            @Override
            public Float get(View object) {
                // Autoboxes the float returned by getAlpha.
                return ViewUtils.getAlpha(object);
            }

            @Override
            public void set(View object, Float value) {
                // Unboxing a null Float throws NullPointerException before sImpl is reached.
                ViewUtils.setAlpha(object, value.floatValue());
            }
        };
        char[] cs2 = {};
        int i2 = 10709 - KeyEvent.normalizeMetaState(0);
        Object[] os2 = new Object[1];
        decode(cs2, i2, os2);
        new Property<View, Rect>(Rect.class, ((String) os2[0]).intern()) {
            @Override
            public Rect get(View object) {
                return ViewCompatUtil.getRect(object);
            }

            @Override
            public void set(View object, Rect rect) {
                ViewCompatUtil.setRect(object, rect);
            }
        };
        int i3 = sIndexA + 63;
        sCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Runs either the matrix or the bounds operation, selected by the encoded key arguments.
     */
    public static Object dispatchMatrixCall(Object[] objects, int i, int i1, int i2) {
        // The branch test reduces to i + i1 compared with 1, taken mod 2^32, because every term
        // involving i2 cancels out.
        int i3 = ~i;
        int i4 = ~i1;
        Object o;
        // Example: setTransformMatrix passes 2082888427 and -2082888426, which sum to 1, so the
        // matrix branch runs. setClipBounds passes -1439616569 and 1439616569, which sum to 0, so
        // applyLayout runs.
        if (i * 567 + i1 * -565 + (~(i3 | i1) | ~(i3 | i2)) * -566 + ~(i | i4) * 566 + ~(i3 | i4 | i2) * 566 != 1) {
            // Needs a five-entry array: a view followed by four numbers.
            o = applyLayout(objects);
        } else {
            // Needs a two-entry array: a view and a Matrix. A different layout fails these casts
            // with ClassCastException.
            View view = (View) objects[0];
            Matrix matrix = (Matrix) objects[1];
            int i5 = 2 % 2;
            int i6 = sIndexA + 59;
            sCounterB = i6 % 128;
            int i7 = i6 % 2;
            sImpl.setTransformMatrix(view, matrix);
            int i8 = sIndexA + 125;
            sCounterB = i8 % 128;
            int i9 = i8 % 2;
            // Both branches return null; the Object return type only suits the shared dispatch
            // signature.
            o = null;
        }
        return o;
    }

    /**
     * Decodes {@code ch} with {@code seed} and stores the resulting string in {@code out[0]}.
     */
    private static void decode(char[] ch, int seed, Object[] out) {
        try {
            int i = 2 % 2;
            SizePair sizePair = new SizePair();
            // The seed travels in the pair, where the reflective helpers can read it.
            sizePair.second = seed;
            int length = ch.length;
            long[] values = new long[length];
            sizePair.first = 0;
            // Counter parity has no effect on the decoded result.
            int i1 = sDecodeCounter + 19;
            sDecodeStep = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 3 % 3;
            }
            Throwable error;
            // Outer loop is the first pass over ch. Each failure breaks out to the common error
            // handling after the loop.
            while (true) {
                if (sizePair.first >= ch.length) {
                    char[] chars = new char[length];
                    sizePair.first = 0;
                    // Second pass: returns straight from here once every character is copied, so
                    // the code after the loops runs only on failure.
                    while (true) {
                        if (sizePair.first >= ch.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i2 = sDecodeStep + 61;
                        sDecodeCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            chars[sizePair.first] = (char) (int) values[sizePair.first];
                            try {
                                Object[] args = {sizePair, sizePair};
                                Object o = ReflectionCache.cache.get(-463661606);
                                if (o == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    o = ((Class) ReflectionCache.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                            11 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable tmp) {
                                error = tmp;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing to char keeps the low 16 bits of each mixed value.
                        chars[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] args = {sizePair, sizePair};
                            Object o = ReflectionCache.cache.get(-463661606);
                            if (o == null) {
                                o = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                        (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable tmp) {
                            error = tmp;
                            break;
                        }
                    }
                    // Reached only when the second pass broke out on a failure.
                    break;
                }
                // First-pass body: fetch a value for the current char, mix it, then advance the
                // cursor.
                int index = sizePair.first;
                char x_ch = ch[sizePair.first];
                long tmpValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = sizePair;
                    args[1] = sizePair;
                    args[0] = (int) x_ch;
                    // Same cache keys as ViewTransformsLegacy.decode, so the resolved methods are
                    // shared between the two classes.
                    Object o = ReflectionCache.cache.get(1805159722);
                    if (o == null) {
                        o = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, o);
                    }
                    // Static method with a null receiver; the Long result is unboxed.
                    tmpValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable tmp) {
                    error = tmp;
                    break;
                }
                // This class always uses the XOR mix; ViewTransformsLegacy.decode can also
                // multiply.
                values[index] = tmpValue ^ (sKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object o = ReflectionCache.cache.get(-463661606);
                    if (o == null) {
                        o = ((Class) ReflectionCache.resolveClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                ExpandableListView.getPackedPositionChild(0L) + 12))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, o);
                    }
                    ((Method) o).invoke(null, args);
                    // Moves on to the next character; only a failure falls through to the break
                    // below.
                    continue;
                } catch (Throwable tmp) {
                    error = tmp;
                }
                break;
            }
            // Unwraps the reflective wrapper so the helper's own exception propagates, rethrown
            // unchecked below.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static ViewStateHelper createStateHelper(final View view) {
        int i = 2 % 2;
        // A new wrapper is built on every call; nothing is cached per view.
        final ViewStateHelperImpl viewStateHelperImpl = new ViewStateHelperImpl(view);
        int i1 = sCounterB + 95;
        sIndexA = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return viewStateHelperImpl;
    }

    static ViewOverlayHelper createOverlayHelper(final View view) {
        int i = 2 % 2;
        // Like createStateHelper, this returns a fresh wrapper for each call.
        final ViewOverlayHelperImpl viewOverlayHelperImpl = new ViewOverlayHelperImpl(view);
        int i1 = sCounterB + 87;
        sIndexA = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return viewOverlayHelperImpl;
    }

    static void setAlpha(final View view, final float alpha) {
        int i = 2 % 2;
        int i1 = sIndexA + 5;
        sCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            sImpl.setAlpha(view, alpha);
            ((Object) null).hashCode();
            throw null;
        }
        // Plain delegation; the result depends entirely on sImpl.
        sImpl.setAlpha(view, alpha);
        int i2 = sIndexA + 27;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
    }

    static float getAlpha(final View view) {
        int i = 2 % 2;
        int i1 = sCounterB + 45;
        sIndexA = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to sImpl; the ALPHA property reads through here.
        final float alpha = sImpl.getAlpha(view);
        int i3 = sCounterB + 61;
        sIndexA = i3 % 128;
        int i4 = i3 % 2;
        return alpha;
    }

    static void resetTransition(final View view) {
        int i = 2 % 2;
        int i1 = sIndexA + 13;
        sCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to sImpl with no checks of its own.
        sImpl.resetTransition(view);
        int i3 = sIndexA + 33;
        sCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    static void invalidateView(final View view) {
        int i = 2 % 2;
        int i1 = sIndexA + 21;
        sCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to sImpl with no checks of its own.
        sImpl.invalidateView(view);
        int i3 = sIndexA + 79;
        sCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Replaces the visibility bits (0xc) of the view's flags field with {@code flags}.
     */
    static void setVisibilityFlags(View view, int flags) {
        int i = 2 % 2;
        int i1 = sCounterB + 111;
        sIndexA = i1 % 128;
        if (i1 % 2 == 0) {
            initFlagsField();
            ((Object) null).hashCode();
            throw null;
        }
        // Must come before reading the field, which is null until the first lookup.
        initFlagsField();
        final Field sFlagsField = ViewUtils.sFlagsField;
        // When the field was not found, the call silently does nothing.
        if (sFlagsField != null) {
            try {
                // The read and the write are separate steps, so a concurrent change between them
                // is overwritten.
                int current = sFlagsField.getInt(view);
                // & binds tighter than |, so this is (current & ~0xc) | flags. Example: current
                // 0x1d, flags 0x4 gives 0x11 | 0x4 = 0x15. flags is not masked, so callers must
                // pass only bits inside 0xc or other bits get set too.
                ViewUtils.sFlagsField.setInt(view, flags | current & ~0xc);
            } catch (IllegalAccessException ex) {
                // An access failure leaves the flags unchanged.
                return;
            }
        }
        int i2 = sCounterB + 11;
        sIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    static void setMatrix(View view, Matrix matrix) {
        int i = 2 % 2;
        int i1 = sIndexA + 105;
        sCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            sImpl.setMatrix(view, matrix);
            int i2 = 43 / 0;
        } else {
            // Delegates to sImpl; the matrix is passed through unchanged.
            sImpl.setMatrix(view, matrix);
        }
        int i2 = sCounterB + 51;
        sIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    private static Object applyLayout(Object[] objects) {
        View view = (View) objects[0];
        // Any boxed Number is accepted and truncated by intValue. setClipBounds boxes Integers, so
        // no truncation occurs on that path.
        int left = ((Number) objects[1]).intValue();
        int top = ((Number) objects[2]).intValue();
        int right = ((Number) objects[3]).intValue();
        int bottom = ((Number) objects[4]).intValue();
        int i = 2 % 2;
        int i1 = sIndexA + 13;
        sCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Ends in the reflective call in ViewTransformsLegacy; exceptions thrown by the target
        // method propagate from here.
        sImpl.setClipBounds(view, left, top, right, bottom);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static void initFlagsField() {
        int i = 2 % 2;
        int i1 = sIndexA + 103;
        sCounterB = i1 % 128;
        int i2 = i1 % 2;
        // Not synchronized: racing first callers may both perform the lookup.
        if (!sLoaded) {
            try {
                char[] cs = {};
                int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49009;
                Object[] os = new Object[1];
                decode(cs, i3, os);
                // getDeclaredField finds only fields declared on View itself. The field name comes
                // from decode.
                ViewUtils.sFlagsField = View.class.getDeclaredField(((String) os[0]).intern());
                // Allows getInt and setInt on a non-public field.
                ViewUtils.sFlagsField.setAccessible(true);
                int i4 = sIndexA + 99;
                sCounterB = i4 % 128;
                int i5 = i4 % 2;
            } catch (NoSuchFieldException ex) {
                char[] cs = {};
                float maxVolume = AudioTrack.getMaxVolume();
                int i3 = 53148 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] os = new Object[1];
                decode(cs, i3, os);
                String tag = ((String) os[0]).intern();
                char[] cs1 = {};
                int i4 = TextUtils.indexOf("", "", 0, 0) + 59557;
                Object[] os1 = new Object[1];
                decode(cs1, i4, os1);
                // Unlike the method lookup in ViewTransformsLegacy, this log omits the exception.
                Log.i(tag, ((String) os1[0]).intern());
            }
            // Outside the try, so a failed lookup is never retried.
            ViewUtils.sLoaded = true;
        }
    }

    static void initKey() {
        // Called first in the static block. Every decoded string in this class depends on this
        // value.
        sKey = 2650234401000187730L;
    }

    static void setTransformMatrix(View view, Matrix matrix) {
        Object[] objs = new Object[2];
        objs[0] = view;
        objs[1] = matrix;
        // The two keys sum to 1, so dispatchMatrixCall takes the matrix branch. The time-based
        // third argument cannot change the outcome, because it cancels out of the test.
        dispatchMatrixCall(objs, 2082888427, -2082888426, (int) System.currentTimeMillis());
    }

    static void setClipBounds(View view, int left, int top, int right, int bottom) {
        Object[] objs = new Object[5];
        objs[0] = view;
        // Each int is autoboxed to Integer; applyLayout reads them back as Number.
        objs[1] = left;
        objs[2] = top;
        objs[3] = right;
        objs[4] = bottom;
		// The keys sum to 0, so the dispatch always goes to applyLayout. The left value as third
		// argument has no effect on the choice.
		dispatchMatrixCall(objs, -1439616569, 1439616569, left);
	}

    /**
     * Same unchecked-cast rethrow as in ViewTransformsLegacy: it lets decode pass checked
     * exceptions through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
