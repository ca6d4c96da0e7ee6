/*
 * Chooses one font from a set of candidates by closeness of weight and a matching italic flag,
 * then builds a Typeface from a content provider URI, an app resource, or a raw stream. The stream
 * and resource paths copy the bytes into a temporary file from FontFiles, load it with
 * Typeface.createFromFile, and delete the file whatever happens. Selection runs findClosest into
 * selectClosest, and a Selector supplies each candidate's italic flag and the number compared with
 * the target weight. createFromFamily also records the family entry in fontCache, keyed by a long
 * read by reflection from the resulting Typeface. Names used for logging and reflection are built
 * at run time by decodeString and decodeClassName from char arrays, an int key and the static keys
 * keyE and keyA, so those keys must be set before either method runs.
 */
package util.codec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only fontCache is per instance, so loaders share every static field while each keeps its own
 * cache.
 */
class FontLoader {
    private static int stringCounter;
    private static int stringParity = 1;
    private static long keyA;
    private static long keyE;
    private static int branchSeed = 1;
    /**
     * Assigned once in the static initializer from the output of decodeString and interned, so it
     * is ready before any instance method can log.
     */
    private static final String TAG;
    private static int branchState;
    /**
     * Maps the id returned by readNativeFontId to the family entry that produced that typeface.
     * Only cacheTypeface writes it, only for nonzero ids, and a repeated id replaces the earlier
     * entry. ConcurrentHashMap lets several threads call put without outside locking.
     */
    private ConcurrentHashMap<Long, FontFamilyData.FamilyEntry> fontCache = new ConcurrentHashMap<>();

    static {
        // Both keys must be set before decodeString runs a few lines below, because the values it
        // builds are XORed with keyE.
        initKeyA();
        initKeyE();
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign term is -1, 0 or 1, so the key is 11697, 11698 or 11699. For example, a
        // positive timeout gives 11699, the same tag key that readNativeFontId computes, because
        // ExpandableListView.getPackedPositionType(0L) and Color.green(0) both return 0.
        int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11698;
        Object[] out = new Object[1];
        decodeString(encoded, key, out);
        TAG = ((String) out[0]).intern();
        int next = branchSeed + 95;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Picks the candidate whose weight is nearest to the target, preferring a matching italic flag.
    public static Object selectClosest(Object[] args, int marker, int markerInverse, int extra) {
        // Arguments come packed in a fixed order: the candidate array, the target weight as a
        // Number, the italic flag as a Boolean, and the Selector.
        Object[] candidates = (Object[]) args[0];
        int targetWeight = ((Number) args[1]).intValue();
        boolean targetItalic = (Boolean) args[2];
        Selector selector = (Selector) args[3];
        int unused = 2 % 2;
        // An empty candidate array skips the loop and returns null, so callers must handle a null
        // result.
        int length = candidates.length;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (int index = 0; index < length; index++) {
            int next = branchSeed + 45;
            branchState = next % 128;
            int parity = next % 2;
            Object candidate = candidates[index];
            // Distance is the absolute difference between the selector's value and the target, so
            // lighter and heavier candidates are treated the same.
            int distance = Math.abs(selector.distance(candidate) - targetWeight);
            int italicPenalty;
            if (selector.matches(candidate) == targetItalic) {
                int check = branchSeed + 31;
                branchState = check % 128;
                if (check % 2 != 0) {
                    int filler = 5 % 3;
                }
                italicPenalty = 0;
            } else {
                italicPenalty = 1;
            }
            // Doubling the distance means any weight difference of 1 or more outweighs an italic
            // mismatch. Example with target 400, non-italic: a 400 italic candidate scores
            // 0*2+1=1, a 401 upright one scores 2, and a 500 upright one scores 200, so the 400
            // italic wins.
            int score = (distance << 1) + italicPenalty;
            // The strict comparison keeps the earlier candidate on equal scores, so array order
            // breaks ties.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Builds a String in two passes over encoded. state.first is the cursor and state.second
     * starts as key. The first pass sends each char, with state, to a method loaded by reflection
     * that returns a long, and combines that long with keyE. The second pass narrows each long to
     * a char. The loop never advances state.first itself and relies on the second reflective call,
     * made after each char, to move it forward.
     */
    private static void decodeString(char[] encoded, int key, Object[] out) {
        try {
            int unused = 2 % 2;
            SizePair state = new SizePair();
            state.second = key;
            int length = encoded.length;
            // Holds one intermediate long per input char. An empty input yields an empty result
            // without any reflective call.
            long[] values = new long[length];
            state.first = 0;
            while (true) {
                Throwable error;
                failure: {
                    if (state.first >= encoded.length) {
                        char[] decoded = new char[length];
                        state.first = 0;
                        int next = stringCounter + 97;
                        stringParity = next % 128;
                        if (next % 2 == 0) {
                            int filler = 3 % 4;
                        }
                        while (state.first < encoded.length) {
                            // The cast to char keeps only the low 16 bits of each long.
                            decoded[state.first] = (char) (int) values[state.first];
                            try {
                                Object[] args = {state, state};
                                // Looked-up methods are stored in ReflectionCache.cache under
                                // fixed int keys, so the class load and getMethod happen only on
                                // first use. The same two keys are shared with decodeClassName.
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (54145 - TextUtils.indexOf("", "", 0)),
                                            TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                // Leaves the labelled block to reach the shared handler after it,
                                // which rethrows the failure's cause when present.
                                break failure;
                            }
                            int step = stringParity + 35;
                            stringCounter = step % 128;
                            if (step % 2 != 0) {
                                int filler = 4 / 2;
                            }
                        }
                        String result = new String(decoded);
                        int done = stringCounter + 17;
                        stringParity = done % 128;
                        if (done % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        out[0] = result;
                        return;
                    }
                    int step = stringCounter + 11;
                    stringParity = step % 128;
                    if (step % 2 == 0) {
                        int index = state.first;
                        char current = encoded[state.first];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null) {
                                int base = ViewConfiguration.getScrollBarSize() >> 8;
                                char marker = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(base, marker,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            // The reflective method receives the char as an int plus state twice
                            // and must return a Long, or the unboxing cast fails.
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        values[index] = value * (keyE ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    int index = state.first;
                    char current = encoded[state.first];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54145 - Color.argb(0, 0, 0, 0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // Each value is XORed with keyE, itself XORed with a fixed constant.
                    values[index] = value ^ (keyE ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reflection wraps errors from the invoked method, so the cause is rethrown in
                // preference to the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Passes any throwable, checked or not, to the caller without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses the same two-pass scheme and the same cached reflective methods as decodeString, but
     * combines each value with keyA instead of keyE and needs no label, using plain breaks to
     * reach its error handler.
     */
    private static void decodeClassName(char[] encoded, int key, Object[] out) {
        try {
            SizePair state = new SizePair();
            state.second = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.first = 0;
            Throwable error;
            while (true) {
                // Once the cursor reaches the end, the second pass rewinds it to 0 and narrows
                // each stored long to a char.
                if (state.first >= encoded.length) {
                    char[] decoded = new char[length];
                    state.first = 0;
                    while (true) {
                        if (state.first >= encoded.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        decoded[state.first] = (char) (int) values[state.first];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (54144 - MotionEvent.axisFromString("")),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // The inner break is followed by an outer break, so a failure in the
                            // second pass also ends at the shared cause-unwrapping code below.
                            break;
                        }
                    }
                    break;
                }
                int index = state.first;
                char current = encoded[state.first];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                ExpandableListView.getPackedPositionGroup(0L) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Each value is XORed with keyA, itself XORed with the same fixed constant used
                // with keyE.
                values[index] = value ^ (keyA ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int base = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                        char marker = (char) (54145 - TextUtils.getOffsetBefore("", 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(base, marker, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // error is always set here, because every path out of the loop other than the return
            // assigns it first.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Bit 0 of the style selects bold (700) over regular (400), bit 1 selects italic.
    private static <T> T findClosest(T[] infos, int target, Selector<T> selector) {
        int unused = 2 % 2;
        int next = branchSeed + 69;
        branchState = next % 128;
        int weight;
        if (next % 2 != 0 || (target & 1) == 0) {
            weight = 400;
        } else {
            weight = 700;
        }
        // Bit 1 alone decides italic. For example, a style of 2 or 3 requests italic, while 0 or 1
        // does not.
        boolean italic = (target & 2) != 0;
        // The selector's value is compared against the weight chosen above. The result is null
        // when the array is empty.
        Object closest = selectClosest(new Object[]{infos, weight, italic, selector}, 1503752544, -1503752544, weight);
        int after = branchState + 93;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 25 / 0;
        }
        return (T) closest;
    }

    /**
     * Returns 0 when no id can be obtained, and callers treat 0 as "do not cache".
     */
    private static long readNativeFontId(Typeface typeface) {
        int unused = 2 % 2;
        int state = branchState;
        int next = state + 123;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 87 / 0;
        }
        if (typeface == null) {
            int after = state + 15;
            branchSeed = after % 128;
            if (after % 2 == 0) {
                int trap = 97 / 0;
            }
            // A null typeface, such as a failed load passed on from createFromFamily, gives 0
            // without touching reflection.
            return 0L;
        }
        try {
            char[] encoded = {};
            int key = 9871 - View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decodeString(encoded, key, out);
            // Reads a declared field of Typeface whose name is built at run time. setAccessible is
            // needed because getDeclaredField also returns private fields.
            Field field = Typeface.class.getDeclaredField(((String) out[0]).intern());
            field.setAccessible(true);
            // The field value is read as a Number and widened to long, so int and long fields both
            // work.
            return ((Number) field.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            char[] encodedTag = {};
            int tagKey = 11699 - ExpandableListView.getPackedPositionType(0L);
            Object[] tagOut = new Object[1];
            decodeString(encodedTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char[] encodedMessage = {};
            int messageKey = 42979 - View.MeasureSpec.getSize(0);
            Object[] messageOut = new Object[1];
            decodeString(encodedMessage, messageKey, messageOut);
            Log.e(tag, ((String) messageOut[0]).intern(), e);
            return 0L;
        } catch (IllegalAccessException e) {
            char[] encodedTag = {};
            int tagKey = 11699 - Color.green(0);
            Object[] tagOut = new Object[1];
            decodeString(encodedTag, tagKey, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char[] encodedMessage = {};
            int messageKey = 42979 - Color.red(0);
            Object[] messageOut = new Object[1];
            decodeString(encodedMessage, messageKey, messageOut);
            Log.e(tag, ((String) messageOut[0]).intern(), e);
            return 0L;
        }
    }

    /**
     * For provider fonts the selector returns getTtcIndex as the value scored against the target
     * weight of 400 or 700, and isItalic as the italic flag.
     */
    protected FontLoader2.FontInfo selectFontInfo(FontLoader2.FontInfo[] infos, int target) {
        int unused = 2 % 2;
        FontLoader2.FontInfo info = (FontLoader2.FontInfo) findClosest(infos, target, new Selector() {
            @Override
            public boolean matches(Object candidate) {
                return italicOf((FontLoader2.FontInfo) candidate);
            }

            @Override
            public int distance(Object candidate) {
                return ttcIndexOf((FontLoader2.FontInfo) candidate);
            }

            public int ttcIndexOf(FontLoader2.FontInfo candidate) {
                return candidate.getTtcIndex();
            }

            public boolean italicOf(FontLoader2.FontInfo candidate) {
                return candidate.isItalic();
            }
        });
        int next = branchSeed + 37;
        branchState = next % 128;
        int parity = next % 2;
        return info;
    }

    protected Typeface createFromStream(Context context, InputStream stream) {
        int unused = 2 % 2;
        // FontFiles.createFile receives the context packed in an Object array. A null result means
        // no temporary file was available, so nothing is written or deleted.
        File file = (File) FontFiles.createFile(new Object[]{context}, -72374744, 72374744, (int) System.currentTimeMillis());
        if (file == null) {
            return null;
        }
        created: {
            Typeface typeface;
            try {
                // A false result from writeStream skips loading and falls through to the
                // delete-and-return-null path after the block.
                if (!FontFiles.writeStream(file, stream)) {
                    break created;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            // The temporary file is deleted after a successful load as well, so no path leaves it
            // on disk. The stream is not closed here and stays owned by the caller.
            file.delete();
            int next = branchSeed + 67;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return typeface;
        }
        file.delete();
        int next = branchSeed + 69;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns null for an empty infos array. Otherwise it picks one FontInfo for the style, opens
     * its URI through the context's ContentResolver, and builds the typeface with
     * createFromStream. The opened stream is passed to FontFiles.closeQuietly on every exit path
     * after it is opened.
     */
    public Typeface createFromProvider(Context context, CancellationSignal cancellationSignal, FontLoader2.FontInfo[] infos, int style) {
        try {
            int unused = 2 % 2;
            int count = infos.length;
            InputStream stream = null;
            if (count <= 0) {
                int seed = branchSeed;
                int first = seed + 105;
                branchState = first % 128;
                int parity = first % 2;
                int second = seed + 17;
                branchState = second % 128;
                if (second % 2 != 0) {
                    int trap = 6 / 0;
                }
                return null;
            }
            // Selection runs before the resolver is fetched, so a failure in the selector surfaces
            // before any stream is opened.
            FontLoader2.FontInfo info = selectFontInfo(infos, style);
            ContentResolver resolver;
            try {
                // Obtains the content resolver of the context through reflection.
                char[] encodedClass = {};
                int classKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 54059;
                Object[] className = new Object[1];
                // The class name and the method name are both built by decodeClassName, and
                // Class.forName loads the class by that name.
                decodeClassName(encodedClass, classKey, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                char[] encodedMethod = {};
                int methodKey = 23357 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] methodName = new Object[1];
                decodeClassName(encodedMethod, methodKey, methodName);
                // Passing null as the parameter types and the arguments looks up and calls a
                // method that takes no arguments, on the given context.
                resolver = (ContentResolver) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable reflectionError) {
                // Reflection failures are unwrapped to their cause. An IOException becomes a null
                // result, and anything else propagates. stream is still null at this point.
                try {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                } catch (IOException e) {
                    FontFiles.closeQuietly(stream);
                    return null;
                } catch (Throwable e) {
                    FontFiles.closeQuietly(stream);
                    throw e;
                }
            }
            Typeface typeface;
            try {
                // The stream is opened only after the resolver is obtained, so every later failure
                // has a stream to close.
                stream = resolver.openInputStream(info.getUri());
                typeface = createFromStream(context, stream);
            } catch (IOException e) {
                // An IOException from opening or reading returns null. Other throwables propagate,
                // and the stream is handed to closeQuietly in both cases.
                FontFiles.closeQuietly(stream);
                return null;
            } catch (Throwable e) {
                FontFiles.closeQuietly(stream);
                throw e;
            }
            FontFiles.closeQuietly(stream);
            return typeface;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Scores family items by getWeight against 400 or 700 and by isItalic. The result is null when
     * the entry has no items.
     */
    private FontFamilyData.FontItem selectFamilyFont(FontFamilyData.FamilyEntry entry, int target) {
        int unused = 2 % 2;
        FontFamilyData.FontItem item = (FontFamilyData.FontItem) findClosest(entry.getItems(), target, new Selector() {
            @Override
            public boolean matches(Object candidate) {
                return italicOf((FontFamilyData.FontItem) candidate);
            }

            @Override
            public int distance(Object candidate) {
                return weightOf((FontFamilyData.FontItem) candidate);
            }

            public int weightOf(FontFamilyData.FontItem candidate) {
                return candidate.getWeight();
            }

            public boolean italicOf(FontFamilyData.FontItem candidate) {
                return candidate.isItalic();
            }
        });
        int next = branchSeed + 65;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return item;
    }

    /**
     * Returns null when no item can be selected. Otherwise it loads the chosen item through
     * TypefaceLoader and records the entry in fontCache before returning.
     */
    public Typeface createFromFamily(Context context, FontFamilyData.FamilyEntry entry, Resources resources, int style) {
        int unused = 2 % 2;
        FontFamilyData.FontItem item = selectFamilyFont(entry, style);
        if (item == null) {
            int next = branchState + 83;
            branchSeed = next % 128;
            int parity = next % 2;
            return null;
        }
        // The fifth argument is always 0 here, while the resource id, path and requested style
        // come from the chosen item and the caller.
        Typeface typeface = TypefaceLoader.createFromResources(context, resources, item.getResourceId(), item.getPath(), 0, style);
        // If the loader returned null, readNativeFontId yields 0 and nothing is cached, so the
        // null typeface is still returned.
        cacheTypeface(typeface, entry);
        int next = branchState + 87;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return typeface;
    }

    /**
     * Follows the same temporary-file flow as createFromStream, but fills the file from a resource
     * id with FontFiles.writeResourceFile.
     */
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        int unused = 2 % 2;
        int next = branchState + 37;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            File file = (File) FontFiles.createFile(new Object[]{context}, -72374744, 72374744, (int) System.currentTimeMillis());
            throw null;
        }
        File file = (File) FontFiles.createFile(new Object[]{context}, -72374744, 72374744, (int) System.currentTimeMillis());
        if (file == null) {
            return null;
        }
        created: {
            Typeface typeface;
            try {
                // A false result from writeResourceFile skips loading, and the code after the
                // block deletes the file and returns null.
                if (!FontFiles.writeResourceFile(file, resources, resourceId)) {
                    break created;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            file.delete();
            return typeface;
        }
        int after = branchState + 33;
        branchSeed = after % 128;
        int parity = after % 2;
        file.delete();
        return null;
    }

    /**
     * Links a created typeface back to its family entry. A zero id, whether from a null typeface
     * or a failed reflective read, leaves the cache unchanged.
     */
    private void cacheTypeface(Typeface typeface, FontFamilyData.FamilyEntry entry) {
        int unused = 2 % 2;
        long nativeId = readNativeFontId(typeface);
        if (nativeId != 0L) {
            int next = branchSeed + 79;
            branchState = next % 128;
            int parity = next % 2;
            // put replaces any entry already stored under the same id, so the most recent family
            // wins.
            fontCache.put(nativeId, entry);
            int after = branchState + 55;
            branchSeed = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Called from the static initializer before any string is built. keyA is used only by
     * decodeClassName.
     */
    static void initKeyA() {
        keyA = 8138822032523384554L;
    }

    /**
     * Called from the static initializer before TAG is built. keyE is used only by decodeString.
     */
    static void initKeyE() {
        keyE = -7280172546955911267L;
    }

    /**
     * Unlike findClosest, this takes the weight and italic flag directly instead of reading them
     * from style bits, and uses the same scoring.
     */
    private static <T> T findClosestByStyle(T[] candidates, int weight, boolean italic, Selector<T> selector) {
        Object closest = selectClosest(new Object[]{candidates, weight, italic, selector}, 1503752544, -1503752544, weight);
        return (T) closest;
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown unchanged, checked or not.
     * The RuntimeException return type lets callers write throw rethrow(e) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * selectClosest calls each method once per candidate. Implementations cast the candidate to
     * the concrete font type, so an array of a different type fails with ClassCastException.
     */
    interface Selector<T> {
        boolean matches(T value);  //italic

        int distance(T value);  //weight
    }
}
