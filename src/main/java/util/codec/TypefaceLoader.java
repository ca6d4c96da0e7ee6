/*
 * Creates Typeface objects for font families, resources and font-provider results, and keeps
 * successful results in a shared cache. The static initializer picks one FontLoader subclass by
 * SDK level, and most creation paths go through that platformLoader; file-based families go
 * through FontLoader2.loadFont with a ResultCallback that adapts to FontRequestCallbacks.Callback.
 * Results are stored under a key built from the resource package name, variant, ttc index,
 * resource id and weight, and getCachedTypeface rebuilds the same key to read them back.
 * createStyled builds its error message from keyChars through decodeString, which relies on
 * initKeyChars having run in the static initializer.
 */
package util.codec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class TypefaceLoader {

    /**
     * Shared by fetchFont, createFromResources and getCachedTypeface; the capacity argument is 16.
     */
    private static final LruCache<String, Typeface> typefaceCache =
            new LruCache<>(16);
    /**
     * Assigned exactly once in the static initializer, and every branch there assigns it, so later
     * methods use it without a null check.
     */
    private static FontLoader platformLoader = null;

    /**
     * Filled by initKeyChars; decodeString maps every char of it and then cuts its slice from the
     * mapped copy.
     */
    private static char[] keyChars;

    public static class ResultCallback extends FontLoader2.FontCallback {
        /**
         * May be null; both overrides check it before forwarding, so a null callback just drops
         * the result.
         */
        private FontRequestCallbacks.Callback callback;

        public ResultCallback(FontRequestCallbacks.Callback callback) {
            this.callback = callback;
        }

        @Override public void onTypefaceRetrieved(Typeface typeface) {
            if (callback != null) {
                callback.onTypefaceLoaded(typeface);
            }
        }

        @Override public void onRequestFailed(int reason) {
            if (callback != null) {
                callback.onRequestFailed(reason);
            }
        }
    }

    /**
     * Read by decodeString as source offset, slice length, amount to subtract and rotation count:
     * 22 chars from offset 0, rotated by 18, with the subtraction skipped because it is 0.
     */
    private static final int[] decodeParams0 = new int[]{0, 22, 0, 18};
    /**
     * Holds one entry per char of the 22-char slice; an entry of 1 sends that char through method
     * "C", and any other value sends it through "A".
     */
    private static final byte[] decodeFlags0 = new byte[]{0, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 0, 1, 0, 1, 1};
    private static int callIndexA = 0;
    private static int indexRotation;
    private static int indexOffset = 1;
    private static int callIndexB = 1;

    // Pick the platform-specific font loader
    static {
        // Must precede any decodeString call, since createStyled reads keyChars through it.
        initKeyChars();
        // The newest levels are tested first, so the highest matching loader wins; a device on SDK
        // 28 gets FontLoaderApi28.
        if (Build.VERSION.SDK_INT >= 29) {
            platformLoader = new FontLoaderApi29();
            indexRotation = (indexOffset + 73) % 128;
        } else if (Build.VERSION.SDK_INT >= 28) {
            platformLoader = new FontLoaderApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            platformLoader = new FontLoaderApi26();
        } else {
            boolean useApi24 = false;
            if (Build.VERSION.SDK_INT >= 24) {
                indexOffset = (indexRotation + 105) % 128;
                if ((indexRotation + 105) % 2 == 0) {
                    // The API 24 loader is chosen only when isUsable reports true; otherwise the
                    // base FontLoader is used.
                    useApi24 = FontLoaderApi24.isUsable();
                    int trap = 44 / 0;
                } else {
                    useApi24 = FontLoaderApi24.isUsable();
                }
            }
            if (useApi24) {
                platformLoader = new FontLoaderApi24();
            } else {
                platformLoader = new FontLoader();
                indexRotation = (indexOffset + 17) % 128;
            }
        }
    }

    /**
     * Only params matters; id, checkId and extra are accepted but not read.
     */
    public static Object dispatch(Object[] params, int id, int checkId, int extra) {
        return fetchFontInternal(params);
    }

    /**
     * The key is rebuilt from the same five values used when storing, so a lookup matches only an
     * entry stored with identical resource, id, variant, ttc index and weight.
     */
    public static Typeface getCachedTypeface(Resources res, int id, String variant, int ttcIndex, int weight) {
        int unused = (2 % 2);
        indexOffset = (indexRotation + 1) % 128;
        boolean evenStep = (indexRotation + 1) % 2 == 0;
        String key = createCacheKey(res, id, variant, ttcIndex, weight);
        Typeface typeface = typefaceCache.get(key);
        if (evenStep) {
            throw null;
        }
        return typeface;
    }

    private static String createCacheKey(Resources res, int id, String variant, int ttcIndex, int weight) {
        int unused = (2 % 2);
        // For package "app", variant "v", ttc index 0, id 5 and weight 400 the key is
        // "app-v-0-5-400"; Resources.getResourcePackageName throws for an unknown id.
        String key = res.getResourcePackageName(id) + '-' + variant + '-' + ttcIndex + '-' + id + '-' + weight;
        indexRotation = (indexOffset + 107) % 128;
        boolean oddStep = (indexOffset + 107) % 2 != 0;
        return key;
    }

    /**
     * Yields a Typeface only for a non-empty name that resolves to something other than the
     * default typeface; otherwise it returns null.
     */
    private static Typeface createNamedTypeface(final String name) {
        int unused = (2 % 2);
        Typeface result = null;
        if (name != null) {
            if (name.isEmpty()) {
                indexRotation = (indexOffset + 1) % 128;
                if ((1 + indexOffset) % 2 != 0) {
                    throw null;
                }
            } else {
                Typeface tf = Typeface.create(name, Typeface.NORMAL);
                Typeface dflt = Typeface.create(Typeface.DEFAULT, 0);
                // Typeface.create falls back to the default typeface for a family it does not
                // know, so equality with the default is treated as "not found".
                if (tf != null && !tf.equals(dflt)) {
                    indexOffset = (indexRotation + 65) % 128;
                    boolean evenStep = (indexRotation + 65) % 2 == 0;
                    if (evenStep) {
                        throw null;
                    }
                    result = tf;
                }
            }
        }
        indexOffset = (indexRotation + 1) % 128;
        boolean evenExitStep = (indexRotation + 1) % 2 == 0;
        return result;
    }

    /**
     * File-based families are looked up by path first, then loaded through FontLoader2; other
     * families are built by platformLoader with the callback told of success or failure. Only
     * non-null results are cached.
     */
    public static Typeface fetchFont(Context context, FontFamilyData.FamilyBase family, Resources res, int id,
                                    String variant, int ttcIndex, int weight, final FontRequestCallbacks.Callback callback,
                                    Handler handler, boolean isBlocking) {
        int unused = (2 % 2);
        Typeface typeface;
        if (family instanceof FontFamilyData.FamilyFile) {
            indexOffset = (indexRotation + 3) % 128;
            boolean evenStep = (indexRotation + 3) % 2 == 0;
            if (evenStep) {
                createNamedTypeface(((FontFamilyData.FamilyFile) family).getPath());
                throw null;
            }
            int blockingParam = -1;
            FontFamilyData.FamilyFile fileSpec = (FontFamilyData.FamilyFile) family;
            Typeface cachedByPath = createNamedTypeface(fileSpec.getPath());
            // A path-resolved typeface is returned at once and is not added to the cache, unlike
            // the loaded results below.
            if (cachedByPath != null) {
                if (callback != null) {
                    callback.onFontReady(cachedByPath, handler);
                }
                return cachedByPath;
            }
            // When blocking, blocking is allowed only if the file spec's flags are 0; when not
            // blocking, it is allowed only without a callback. For example isBlocking with flags 1
            // gives false.
            boolean blockAllowed = isBlocking ? fileSpec.getFlags() == 0 : callback == null;
            if (isBlocking) {
                indexOffset = (indexRotation + 81) % 128;
                boolean evenBlockingStep = (indexRotation + 81) % 2 == 0;
                if (evenBlockingStep) {
                    fileSpec.getTtcIndex();
                    throw null;
                }
                // The ttc index is passed on only for blocking requests; otherwise -1 is sent.
                blockingParam = fileSpec.getTtcIndex();
            }
            Handler finalHandler = FontRequestCallbacks.Callback.wrapHandler(handler);
            ResultCallback resultCb = new ResultCallback(callback);
            typeface = FontLoader2.loadFont(context, fileSpec.getResult(), weight,
                    blockAllowed, blockingParam, finalHandler, resultCb);
        } else {
            // Any family that is not a FamilyFile must be a FamilyEntry, or this cast throws
            // ClassCastException.
            typeface = platformLoader.createFromFamily(context, (FontFamilyData.FamilyEntry) family, res, weight);
            if (callback != null) {
                if (typeface != null) {
                    callback.onFontReady(typeface, handler);
                } else {
                    // A null result from the platform loader is reported to the callback with
                    // reason -3.
                    callback.onFontFailed(-3, handler);
                }
            }
        }
        if (typeface != null) {
            String cacheKey = createCacheKey(res, id, variant, ttcIndex, weight);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }

    /**
     * The arguments are packed in the exact order fetchFontInternal unpacks them; flagSet is also
     * passed as extra, which dispatch ignores.
     */
    public static Typeface fetchFonts(Context context, CancellationSignal cancel, FontLoader2.FontInfo[] fonts, int flagSet) {
        return (Typeface) dispatch(
                new Object[]{context, cancel, fonts, flagSet},
                -1695493782, 1695493782, flagSet);
    }

    private static Object fetchFontInternal(Object[] params) {
        Context context = (Context) params[0];
        CancellationSignal cancel = (CancellationSignal) params[1];
        FontLoader2.FontInfo[] fonts = (FontLoader2.FontInfo[]) params[2];
        // Any Number is accepted for the flags because it is read through Number.intValue.
        int flags = ((Number) params[3]).intValue();
        int unused = (2 % 2);
        indexRotation = (indexOffset + 113) % 128;
        boolean oddStep = (indexOffset + 113) % 2 != 0;
        FontLoader loader = platformLoader;
        if (oddStep) {
            loader.createFromProvider(context, cancel, fonts, flags);
            throw null;
        }
        return loader.createFromProvider(context, cancel, fonts, flags);
    }

    /**
     * Delegates to platformLoader, which ignores ttcIndex; ttcIndex still goes into the cache key
     * so getCachedTypeface can find the result.
     */
    public static Typeface createFromResources(Context context, Resources res, int id, String variant, int ttcIndex, int weight) {
        int unused = (2 % 2);
        Typeface typeface = platformLoader.createFromResources(context, res, id, variant, weight);
        if (typeface != null) {
            indexOffset = (indexRotation + 53) % 128;
            boolean evenStep = (indexRotation + 53) % 2 == 0;
            String cacheKey = createCacheKey(res, id, variant, ttcIndex, weight);
            typefaceCache.put(cacheKey, typeface);
        }
        indexOffset = (indexRotation + 25) % 128;
        boolean evenExitStep = (indexRotation + 25) % 2 == 0;
        if (evenExitStep) {
            int trap = 93 / 0;
        }
        return typeface;
    }

    /**
     * With a non-null context this returns Typeface.create(base, style); with a null context it
     * throws IllegalArgumentException carrying a message built by decodeString.
     */
    public static Typeface createStyled(Context context, Typeface base, int style) {
        int unused = (2 % 2);
        indexOffset = (indexRotation + 73) % 128;
        boolean oddStep = (indexRotation + 73) % 2 != 0;
        if (context != null) {
            indexOffset = (indexRotation + 77) % 128;
            boolean evenStep = (indexRotation + 77) % 2 == 0;
            if (evenStep) {
                Typeface.create(base, style);
                throw null;
            }
            return Typeface.create(base, style);
        }
        Object[] rOut = new Object[1];
        // decodeString reports its result through the first slot of rOut, so the array needs
        // exactly one element.
        decodeString(decodeParams0, decodeFlags0, true, rOut);
        String msg = ((String) rOut[0]).intern();
        indexRotation = (indexOffset + 55) % 128;
        boolean messageStep = (indexOffset + 55) % 2 != 0;
        indexOffset = (indexRotation + 111) % 128;
        boolean oddExitStep = (indexRotation + 111) % 2 != 0;
        try {
            if (oddExitStep) {
                throw (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(msg);
            }
            Object[] args = new Object[1];
            args[1] = msg;
            Class<?>[] types = new Class<?>[0];
            types[1] = String.class;
            throw (IllegalArgumentException) IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(args);
        } catch (Throwable thrown) {
            // Constructor.newInstance wraps constructor failures, so the cause is rethrown when
            // present to surface the underlying exception.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated slice of keyChars into out[0]
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // Works in stages: every keyChar is mapped through method "x", a slice is copied, each
        // slice char is rewritten from itself and the previous output char, the slice is rotated
        // left, optionally reversed, and finally reduced by params[2].
        try {
            int unused = (2 % 2);
            DecodeState ctx = new DecodeState();
            int totalLen = params[0];
            int halfLen = params[1];
            int subLen = params[2];
            int maskFirst = params[3];
            char[] resolved = keyChars;
            // If keyChars was never set, the mapping stage is skipped and the null array reaches
            // arraycopy below.
            if (resolved != null) {
                int count = resolved.length;
                char[] converted = new char[count];
                for (int i = 0; i < count; i++) {
                    char original = resolved[i];
                    char mapped;
                    try {
                        Object[] args = {(int) original};
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    converted[i] = mapped;
                }
                resolved = converted;
            }
            char[] slice = new char[halfLen];
            // Copies halfLen chars starting at totalLen; with decodeParams0 this is all 22 chars
            // from index 0.
            System.arraycopy(resolved, totalLen, slice, 0, halfLen);
            if (flags != null) {
                char[] transformed = new char[halfLen];
                ctx.position = 0;
                callIndexA = (callIndexB + 125) % 128;
                char prev = '\0';
                // prev starts at '\0' and then holds the previous output char, so each output
                // depends on the whole chain before it and the order of steps cannot change.
                while (ctx.position < halfLen) {
                    callIndexA = (callIndexB + 35) % 128;
                    int index = ctx.position;
                    char current = slice[ctx.position];
                    char cAt;
                    if (flags[ctx.position] == 1) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prev;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) (MotionEvent.axisFromString("") + 54146),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                        .getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            cAt = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prev;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null) {
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                char seed = (char) (54145 - View.MeasureSpec.getSize(0));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class<?>) ReflectionCache.loadClass(offsetAfter, seed,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            cAt = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    transformed[index] = cAt;
                    prev = transformed[ctx.position];
                    try {
                        // ctx is passed twice to method "B"; this call is what advances
                        // ctx.position, since nothing else in the loop changes it.
                        Object[] args = {ctx, ctx};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                            char seed = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class<?>) ReflectionCache.loadClass(first, seed,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                    .getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                slice = transformed;
            }
            // Rotates left by maskFirst: with length 22 and maskFirst 18, the first 18 chars move
            // to positions 4..21 and the last 4 move to the front.
            if (maskFirst > 0) {
                char[] rotated = new char[halfLen];
                System.arraycopy(slice, 0, rotated, 0, halfLen);
                System.arraycopy(rotated, 0, slice, halfLen - maskFirst, maskFirst);
                System.arraycopy(rotated, maskFirst, slice, 0, halfLen - maskFirst);
            }
            // Reversal runs after rotation, so changing the order of these two stages changes the
            // result.
            if (reverse) {
                char[] backward = new char[halfLen];
                ctx.position = 0;
                callIndexA = (callIndexB + 63) % 128;
                while (ctx.position < halfLen) {
                    backward[ctx.position] = slice[halfLen - ctx.position - 1];
                    ctx.position++;
                }
                slice = backward;
            }
            // Skipped when params[2] is zero or negative, as it is for decodeParams0.
            if (subLen > 0) {
                ctx.position = 0;
                callIndexA = (callIndexB + 23) % 128;
                while (ctx.position < halfLen) {
                    callIndexB = (callIndexA + 67) % 128;
                    boolean evenStep = (callIndexA + 67) % 2 == 0;
                    if (evenStep) {
                        slice[ctx.position] = (char) ((int) slice[ctx.position] * params[3]);
                        ctx.position--;
                        continue;
                    }
                    slice[ctx.position] = (char) ((int) slice[ctx.position] - params[2]);
                    ctx.position++;
                }
            }
            // The string goes into out[0] because the method returns nothing.
            out[0] = new String(slice);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeyChars() {
        // The 22 chars match decodeParams0, which reads the full array from offset 0.
        keyChars = new char[]{
                '\uA829', '\uA87B', '\uA85A', '\uA878', '\uA873', '\uA848', '\uA857', '\uA857',
                '\uA85E', '\uA85B', '\uA878', '\uA873', '\uA84F', '\uA857', '\uA855', '\uA848',
                '\uA857', '\uA860', '\uA86E', '\uA855', '\uA849', '\uA848'
        };
    }

    /**
     * The unchecked cast is erased, so the original throwable propagates unchanged while callers
     * need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
