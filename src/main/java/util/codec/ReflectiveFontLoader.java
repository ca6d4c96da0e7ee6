/*
 * Creates Typeface objects either from a font provider's content URI or from resource font
 * entries, using a font-family class and a Typeface factory method found by reflection. Class
 * names, method names and other strings are built at run time by decodeChars, from a static table
 * and key, or by decodeString4, and several helper steps are themselves reached through reflective
 * methods kept in ReflectionCache. initReflection resolves the family class, its constructor, its
 * add-font method and the Typeface factory once, and newFamilyInstance, invokeAddFont and
 * createTypefaceFromArray each call it before use. createFromFamily copies each resource into a
 * temporary file, adds that file to a new family and turns the family into a Typeface.
 * createFromProvider opens the font's URI and loads from the underlying file when it resolves to a
 * readable regular file, and from a stream otherwise. Reflective failures are unwrapped to their
 * causes and rethrown unchecked through rethrowUnchecked.
 */
package util.codec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Builds typefaces through a reflectively created font family.
class ReflectiveFontLoader extends FontLoader {
    private static int guardIndexA = 0;
    private static int guardIndexB = 1;
    /**
     * Set only by initReflection, together with familyConstructor, familyClass and
     * typefaceFactoryMethod; after that call either all four hold resolved members or all four are
     * null.
     */
    private static Method createFontMethod;
    private static Constructor<?> familyConstructor;
    private static Class<?> familyClass;
    private static Method typefaceFactoryMethod;
    /**
     * Table that decodeChars reads from, assigned by initEncodedChars during class initialization;
     * every decodeChars call needs offset plus length to stay within its bounds.
     */
    private static char[] encodedChars;
    /**
     * Set to true at the start of the first initReflection call, before any lookup, so a failed
     * lookup is not retried and later calls return at once.
     */
    private static boolean initialized;
    /**
     * Key for decodeString4, set by initKeyA2; the copy passed to CharCursor.prepare is XORed with
     * a constant first, while each per-character call receives it unchanged.
     */
    private static long cachedKeyA;
    private static int guardStateB;
    /**
     * Seed passed to the per-character mixing step in decodeChars, set by initEncodedChars.
     */
    private static long cachedKeyB;
    private static final String LOG_TAG;
    private static final String FAMILY_CLASS_NAME;
    private static final String FACTORY_METHOD_NAME;
    private static final String ADD_FONT_METHOD_NAME;
    private static int guardStateA;

    static {
        guardStateA = 1;
        // initEncodedChars must run before the first decodeChars call below, because decoding
        // reads encodedChars and cachedKeyB; initKeyA2 sets cachedKeyA, which decodeString4 reads.
        initKeyA2();
        initEncodedChars();
        // Each of the four constants below is decoded from an offset, key and length built from
        // platform calls, then interned.
        int offset = Color.green(0);
        char key = (char) (Color.rgb(0, 0, 0) + 16790828);
        int length = TextUtils.getOffsetBefore("", 0) + 23;
        Object[] result = new Object[1];
        decodeChars(offset, key, length, result);
        LOG_TAG = ((String) result[0]).intern();
        offset = TextUtils.lastIndexOf("", '0') + 24;
        key = (char) (MotionEvent.axisFromString("") + 1);
        length = 27 - View.MeasureSpec.getSize(0);
        result = new Object[1];
        decodeChars(offset, key, length, result);
        FAMILY_CLASS_NAME = ((String) result[0]).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 51;
        key = (char) (22893 - Color.red(0));
        length = TextUtils.indexOf("", "", 0) + 29;
        result = new Object[1];
        decodeChars(offset, key, length, result);
        FACTORY_METHOD_NAME = ((String) result[0]).intern();
        offset = 79 - (ViewConfiguration.getScrollBarSize() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        length = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
        result = new Object[1];
        decodeChars(offset, key, length, result);
        ADD_FONT_METHOD_NAME = ((String) result[0]).intern();
        int step = guardStateB + 43;
        guardStateA = step % 128;
        int parity = step % 2;
    }

    /**
     * Forwards args to readDescriptorPath; args[0] must be the loader and args[1] a
     * ParcelFileDescriptor, which is how createFromProvider and getFileFromDescriptor pass them.
     */
    public static Object dispatch(Object[] args, int secret, int magic, int invoker) {
        return readDescriptorPath(args);
    }

    /**
     * Turns encoded4 into a string. CharCursor.prepare builds a working array from the key, and
     * its first four entries act as a repeating mask. Each later entry is XORed with its mask
     * entry, then passed through a cached reflective method together with the previous index and
     * cachedKeyA. The result drops the four mask entries, so a prepared array of length 10 yields
     * a 6-character string.
     */
    private static void decodeString4(char[] encoded4, int length4, Object[] results) {
        try {
            CharCursor cursor = new CharCursor();
            char[] chars = CharCursor.prepare(cachedKeyA ^ 0x47351cb05eac36feL, encoded4, length4);
            cursor.index = 4;
            // Starting at 4 means that entry 6, for example, is XORed with chars[6 % 4], which is
            // chars[2].
            while (cursor.index < chars.length) {
                cursor.previous = cursor.index - 4;
                int index = cursor.index;
                long value = chars[cursor.index] ^ chars[cursor.index % 4];
                long previous = cursor.previous;
                long key = cachedKeyA;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = previous;
                        args[0] = value;
                        // The reflective target is resolved once and stored in
                        // ReflectionCache.methods under a fixed integer key, so later iterations
                        // skip the class load and the method lookup.
                        Object method = ReflectionCache.methods.get(457956036);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    ExpandableListView.getPackedPositionChild(0L) + 12))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Writing back in place is safe because later positions read only mask entries
                    // 0 to 3, and those are never overwritten.
                    chars[index] = decoded;
                    try {
                        // Nothing else in this loop changes cursor.index, so this call must
                        // advance it for the loop to end.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-40014884);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 1, (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap a target's exception in InvocationTargetException;
                // rethrowing its cause surfaces the real failure, and a failure without a cause is
                // rethrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            results[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Checked throwables leave through rethrowUnchecked, so the method needs no throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Resolves, once per class, the font-family class by a decoded name, its public no-argument
     * constructor, its add-font method taking (String, int, boolean), and a static Typeface method
     * taking an array of that class. The results are written to the four static fields only at the
     * end.
     */
    private static void initReflection() {
        int zero = 2 % 2;
        int state = guardStateB;
        int step = state + 111;
        guardStateA = step % 128;
        int parity = step % 2;
        if (initialized) {
            state += 111;
            guardStateA = state % 128;
            if (state % 2 == 0) {
                int fault = 6 / 0;
            }
            return;
        }
        // Set before the lookups, so a failed attempt leaves the flag on and later calls neither
        // retry nor log again.
        initialized = true;
        Constructor<?> constructor = null;
        Class<?> family;
        Method addFont;
        Method factory;
        try {
            int offset = AndroidCharacter.getMirror('0') - 25;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27;
            Object[] result = new Object[1];
            decodeChars(offset, key, length, result);
            family = Class.forName(((String) result[0]).intern());
            // A null parameter array asks for the public no-argument constructor.
            Constructor<?> familyCtor = family.getConstructor((Class<?>[]) null);
            Class<?>[] addFontParameters = {String.class, int.class, boolean.class};
            offset = Color.rgb(0, 0, 0) + 16777295;
            key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            length = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            result = new Object[1];
            decodeChars(offset, key, length, result);
            addFont = family.getMethod(((String) result[0]).intern(), addFontParameters);
            // A one-element array instance is created only to get the array class of the family
            // type, which is the factory's parameter type.
            Class<?>[] factoryParameters = {Array.newInstance(family, 1).getClass()};
            offset = 50 - View.combineMeasuredStates(0, 0);
            key = (char) (View.resolveSize(0, 0) + 22893);
            length = 29 - View.combineMeasuredStates(0, 0);
            result = new Object[1];
            decodeChars(offset, key, length, result);
            factory = Typeface.class.getMethod(((String) result[0]).intern(), factoryParameters);
            // The constructor is taken over only after every lookup has succeeded, so the catch
            // path leaves it null along with the other three.
            constructor = familyCtor;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            int offset = -1 - android.os.Process.getGidForName("");
            char key = (char) (13612 - ExpandableListView.getPackedPositionType(0L));
            int length = 23 - View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decodeChars(offset, key, length, result);
            // The log message is the exception's class name, with the exception attached for its
            // stack trace.
            Log.e(((String) result[0]).intern(), e.getClass().getName(), e);
            int next = guardStateB + 61;
            guardStateA = next % 128;
            int nextParity = next % 2;
            factory = null;
            family = null;
            addFont = null;
        }
        // Assigned after the try, so callers see either all four members or four nulls.
        familyConstructor = constructor;
        familyClass = family;
        createFontMethod = addFont;
        typefaceFactoryMethod = factory;
    }

    // Decodes a string from the encoded character table.
    private static void decodeChars(int offset, char key, int length, Object[] results) {
        // Works in two passes. The first reads encodedChars[offset + i] for each position i below
        // length, widens it to a long through one cached reflective method and mixes it with i,
        // cachedKeyB and key through another. The second keeps the low 16 bits of each mixed value
        // as a char. With offset 10 and length 3 it reads entries 10, 11 and 12 and returns a
        // 3-character string; a length of 0 returns an empty string.
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            long[] values = new long[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int index = cursor.index;
                // Throws ArrayIndexOutOfBoundsException, later rethrown unchecked, when offset
                // plus length exceeds the table size.
                char encoded = encodedChars[offset + cursor.index];
                Throwable failure;
                failed: {
                    long expanded;
                    try {
                        Object[] args = {(int) encoded};
                        // Each of the three reflective targets is looked up once and kept in
                        // ReflectionCache.methods under its integer key.
                        Object method = ReflectionCache.methods.get(-61670173);
                        if (method == null) {
                            int classOffset = ViewConfiguration.getScrollBarSize() >> 8;
                            char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classOffset, classKey,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61670173, method);
                        }
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    long position = cursor.index;
                    long seed = cachedKeyB;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = ReflectionCache.methods.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                    (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Stored at the index captured before the cursor moves, because the next call
                    // changes cursor.index.
                    values[index] = mixed;
                    try {
                        // This is the only place the first loop advances cursor.index; without it
                        // the loop would not end.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null) {
                            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(absoluteGravity,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int step = guardIndexA + 29;
                    guardIndexB = step % 128;
                    int parity = step % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // Narrowing keeps only the low 16 bits, so a mixed value of 0x10041 becomes the
                // char 0x0041.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    // Reuses the cursor-advancing method cached under the same key as in the first
                    // pass, so the lookup branch runs only when that cache entry is missing.
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                11 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException to the target's own exception, as in the
                    // first pass.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = guardIndexB + 29;
                guardIndexA = step % 128;
                if (step % 2 != 0) {
                    int filler = 3 % 5;
                }
            }
            results[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Resolves the regular file behind the descriptor, or null.
    private static Object readDescriptorPath(Object[] args) {
        ReflectiveFontLoader loader = (ReflectiveFontLoader) args[0];
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) args[1];
        int zero = 2 % 2;
        notReadable: {
            File file;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = 98 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char key = (char) (3891 - TextUtils.indexOf("", "", 0));
                int length = Color.green(0) + 14;
                Object[] result = new Object[1];
                decodeChars(offset, key, length, result);
                String prefix = ((String) result[0]).intern();
                // Os.readlink resolves the symbolic link named by the decoded prefix followed by
                // the descriptor's integer number; for descriptor 37 the name is the prefix plus
                // 37.
                String path = Os.readlink(new StringBuilder(prefix).append(descriptor.getFd()).toString());
                // Only regular files count; a link to a pipe, socket or directory yields null.
                if (!OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                    break notReadable;
                }
                file = new File(path);
            } catch (ErrnoException e) {
                break notReadable;
            }
            int step = guardStateA + 39;
            guardStateB = step % 128;
            int parity = step % 2;
            return file;
        }
        int step = guardStateA + 105;
        guardStateB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Makes sure reflection is resolved, then builds a family through the stored constructor. If
     * resolution failed, the constructor is null and the call throws NullPointerException.
     * Reflective failures are wrapped in a RuntimeException whose cause, the original exception,
     * is what finally escapes unchecked.
     */
    private static Object newFamilyInstance() {
        try {
            int zero = 2 % 2;
            int step = guardStateB + 93;
            guardStateA = step % 128;
            int parity = step % 2;
            initReflection();
            try {
                return familyConstructor.newInstance((Object[]) null);
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                int state = guardStateA;
                int next = state + 107;
                guardStateB = next % 128;
                int nextParity = next % 2;
                int last = state + 63;
                guardStateB = last % 128;
                int lastParity = last % 2;
                try {
                    Object[] args = {e};
                    // The wrapper is thrown into the catch just below, which rethrows its cause,
                    // so callers receive e itself rather than a RuntimeException.
                    throw RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
                } catch (Throwable wrapped) {
                    Throwable cause = wrapped.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw wrapped;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Wraps one family object in a one-element array of the family class, passes that array to the
     * resolved static Typeface factory and returns the Typeface it creates.
     */
    private static Typeface createTypefaceFromArray(Object families) {
        try {
            int zero = 2 % 2;
            int step = guardStateA + 19;
            guardStateB = step % 128;
            ReflectiveOperationException failure;
            failed: {
                Object result;
                if (step % 2 != 0) {
                    initReflection();
                    try {
                        Object array = Array.newInstance(familyClass, 0);
                        Array.set(array, 1, families);
                        Method factory = typefaceFactoryMethod;
                        Object[] args = new Object[0];
                        args[1] = array;
                        result = factory.invoke(null, args);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        failure = e;
                        break failed;
                    }
                } else {
                    initReflection();
                    try {
                        Object array = Array.newInstance(familyClass, 1);
                        Array.set(array, 0, families);
                        // array is typed Object, so invoke's varargs wraps it as the single
                        // argument; typed as Object[], it would be spread into separate arguments.
                        result = typefaceFactoryMethod.invoke(null, array);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        failure = e;
                        break failed;
                    }
                }
                return (Typeface) result;
            }
            int next = guardStateB + 117;
            guardStateA = next % 128;
            int parity = next % 2;
            try {
                if (parity == 0) {
                    Object[] args = new Object[0];
                    args[0] = failure;
                    throw RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
                }
                Object[] args = {failure};
                throw RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
            } catch (Throwable wrapped) {
                // Same unwrapping as in the other helpers: the stored reflective failure is the
                // cause, so it is what escapes.
                Throwable cause = wrapped.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw wrapped;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Calls the resolved add-font method on family with the file path, collection index and italic
     * flag, and returns its Boolean result; reflective failures escape as the original exception,
     * as in newFamilyInstance.
     */
    private static boolean invokeAddFont(Object family, String path, int ttcIndex, boolean isItalic) {
        try {
            int zero = 2 % 2;
            int step = guardStateB + 7;
            guardStateA = step % 128;
            int parity = step % 2;
            initReflection();
            try {
                return (Boolean) createFontMethod.invoke(family, path, ttcIndex, isItalic);
            } catch (IllegalAccessException | InvocationTargetException e) {
                int next = guardStateA + 27;
                guardStateB = next % 128;
                int nextParity = next % 2;
                try {
                    Object[] args = {e};
                    throw RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(args);
                } catch (Throwable wrapped) {
                    Throwable cause = wrapped.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw wrapped;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Loads one font from a provider. It picks one FontInfo for style, opens its URI for reading
     * through a ContentResolver, and builds the Typeface from the underlying file when that
     * resolves to a readable regular file, or else from a stream over the descriptor. An empty
     * fonts array, an IOException while opening or reading, or a null descriptor each return null.
     */
    @Override
    public Typeface createFromProvider(Context context, CancellationSignal signal, FontLoader2.FontInfo[] fonts, int style) {
        try {
            int zero = 2 % 2;
            if (fonts.length <= 0) {
                int step = guardStateB + 77;
                guardStateA = step % 128;
                int parity = step % 2;
                return null;
            }
            // Only the entry returned by selectFontInfo is opened; the rest of the array is not
            // used after this point.
            FontLoader2.FontInfo font = selectFontInfo(fonts, style);
            ContentResolver resolver;
            try {
                char[] encodedClass = {};
                // The class and its no-argument method are resolved by decoded names and invoked
                // on context, and the result is cast to ContentResolver.
                int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                Object[] classResult = new Object[1];
                decodeString4(encodedClass, classOffset, classResult);
                Class<?> ownerClass = Class.forName((String) classResult[0]);
                char[] encodedMethod = {};
                int methodOffset = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] methodResult = new Object[1];
                decodeString4(encodedMethod, methodOffset, methodResult);
                resolver = (ContentResolver) ownerClass.getMethod((String) methodResult[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable e) {
                // Unwraps a reflective failure to the target's own exception before it is rethrown
                // unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ParcelFileDescriptor descriptor;
            try {
                Uri uri = font.getUri();
                int offset = 110 - TextUtils.lastIndexOf("", '0', 0, 0);
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                Object[] result = new Object[1];
                decodeChars(offset, key, length, result);
                // The cancellation signal is handed to openFileDescriptor; an IOException here,
                // which includes FileNotFoundException, returns null instead of propagating.
                descriptor = resolver.openFileDescriptor(uri, ((String) result[0]).intern(), signal);
            } catch (IOException e) {
                return null;
            }
            // A null descriptor is also turned into a null result before anything uses it.
            if (descriptor == null) {
                int step = guardStateA + 123;
                guardStateB = step % 128;
                int parity = step % 2;
                return null;
            }
            try {
                Typeface typeface;
                boolean fromFile = false;
                try {
                    // Same call as getFileFromDescriptor: resolves the descriptor to its regular
                    // file, or null.
                    File file = (File) dispatch(new Object[]{this, descriptor}, 2049356036, -2049356036,
                            System.identityHashCode(this));
                    if (file != null) {
                        int step = guardStateB + 55;
                        guardStateA = step % 128;
                        int parity = step % 2;
                        // A regular file that cannot be read still falls back to the stream path.
                        fromFile = file.canRead();
                    }
                    if (fromFile) {
                        typeface = Typeface.createFromFile(file);
                    } else {
                        // try-with-resources closes the stream before the descriptor itself is
                        // closed below.
                        try (InputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                            typeface = super.createFromStream(context, stream);
                        }
                    }
                } catch (Throwable e) {
                    // On any failure the descriptor is closed before rethrowing; a failure from
                    // close is attached as suppressed, so the first exception stays primary.
                    try {
                        descriptor.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                // On the normal path the descriptor is closed once the typeface exists; an
                // IOException here, like one from the stream, returns null through the handler
                // below.
                descriptor.close();
                if (fromFile) {
                    int step = guardStateA + 43;
                    guardStateB = step % 128;
                    int parity = step % 2;
                }
                return typeface;
            } catch (IOException e) {
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a Typeface from resource fonts. Each entry's resource is copied into a fresh file
     * from FontFiles.createFile, that path is added to one reflectively created family, and the
     * file is deleted; the family then goes to createTypefaceFromArray. An entry that gets no
     * file, fails to copy or is refused makes the whole call return null, and an empty entry list
     * builds the typeface from an empty family.
     */
    @Override
    public Typeface createFromFamily(Context context, FontFamilyData.FamilyEntry entry, Resources resources, int style) {
        int zero = 2 % 2;
        int step = guardStateB + 119;
        guardStateA = step % 128;
        int parity = step % 2;
        // Created before the loop so that every entry is added to the same family object.
        Object family = newFamilyInstance();
        FontFamilyData.FontItem[] entries = entry.getItems();
        int length = entries.length;
        int index = 0;
        while (index < length) {
            int loopStep = guardStateB + 85;
            guardStateA = loopStep % 128;
            if (loopStep % 2 == 0) {
                FontFamilyData.FontItem fileEntry = entries[index];
                File file = (File) FontFiles.createFile(new Object[]{context}, -72374744, 72374744, (int) System.currentTimeMillis());
                ((Object) null).hashCode();
                throw null;
            }
            FontFamilyData.FontItem fileEntry = entries[index];
            File file = (File) FontFiles.createFile(new Object[]{context}, -72374744, 72374744, (int) System.currentTimeMillis());
            // Without a file no font can be added, so the whole family is abandoned.
            if (file == null) {
                return null;
            }
            copyFailed: {
                boolean added;
                try {
                    // A false result jumps to the copyFailed block below, which deletes the file
                    // and returns null.
                    if (!FontFiles.writeResourceFile(file, resources, fileEntry.getResourceId())) {
                        break copyFailed;
                    }
                    added = invokeAddFont(family, file.getPath(), fileEntry.getTtcIndex(), fileEntry.isItalic());
                } catch (RuntimeException e) {
                    file.delete();
                    return null;
                } catch (Throwable e) {
                    file.delete();
                    throw e;
                }
                // False means the family refused this font; the file is removed and no partial
                // typeface is built.
                if (!added) {
                    file.delete();
                    return null;
                }
                // The file is removed after each successful add, so the loop keeps at most one
                // file at a time.
                file.delete();
                index++;
                continue;
            }
            file.delete();
            int failStep = guardStateB + 63;
            guardStateA = failStep % 128;
            if (failStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // Reached only after every entry was copied and accepted.
        Typeface typeface = createTypefaceFromArray(family);
        int endStep = guardStateA + 97;
        guardStateB = endStep % 128;
        int endParity = endStep % 2;
        return typeface;
    }

    /**
     * Sets the key that decodeString4 reads; the static initializer calls it before any decoding.
     */
    static void initKeyA2() {
        cachedKeyA = 5286552144693201863L;
    }

    /**
     * Assigns the table and seed that decodeChars reads; the static initializer calls it before
     * its first decodeChars call.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
        cachedKeyB = 6820543879253045049L;
    }

    /**
     * Resolves a descriptor to its regular file through dispatch and returns null when it is not
     * one; createFromProvider makes the same dispatch call inline.
     */
    private File getFileFromDescriptor(ParcelFileDescriptor descriptor) {
        return (File) dispatch(new Object[]{this, descriptor}, 2049356036, -2049356036, System.identityHashCode(this));
    }

    /**
     * T is inferred as RuntimeException at each call site, so any throwable, checked or not, is
     * thrown without a throws clause. The method never returns, and its declared return type lets
     * callers write throw in front of the call so Java sees the flow end there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
