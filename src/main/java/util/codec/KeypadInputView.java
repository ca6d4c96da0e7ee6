/*
 * Builds and runs a keypad-entry layout: an optional header image, a scrollable area holding one
 * or two LabelView boxes over a centered image, and a util.vrk.KeypadView below, all sized from
 * the StyledText model held through modelRef. buildLayout creates the children once, relayout
 * resizes them for a new area, and setExpanded moves the selection between the boxes and tells the
 * keypad which box is active and its pad count. Static operations (bitmap fitting, marking ready,
 * releasing resources) are reached through dispatch, whose selector is derived from its integer
 * arguments. The static stateFlag and stateCounter values are advanced modulo 128 throughout, and
 * their parity picks between branches in several methods. Resources are fetched reflectively with
 * class and method names that decodeName builds from encodedChars.
 */
package util.codec;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public final class KeypadInputView extends LinearLayout implements Expandable {
    /**
     * Work values for decodeChars; its loop writes them modulo 128 and does not read them to build
     * its output.
     */
    private static int tempCounter;
    private static int tempIndex = 1;
    /**
     * Set by initKeys and read by decodeChars, where each is XORed with the same long constant
     * before being mixed into every output char.
     */
    private static char xorChar;
    /**
     * Written and read modulo 128 by most methods here, together with stateCounter; both stay in
     * 0..127.
     */
    private static int stateFlag;
    private static long xorKeyLong;
    private static int xorKeyInt;
    /**
     * Source chars for decodeName; it reads a slice of them and never writes to this array.
     */
    private static char[] encodedChars;
    private static int stateCounter;

    /**
     * Width last given to buildLayout or relayout, used for the box widths and for the clip
     * rectangle in markReady.
     */
    private int viewWidth;
    private ScrollView scrollView;
    private int selectedIndex;
    /**
     * Height of the area below the header: the full height minus headerHeight, which is then split
     * between the scroll area and the keypad.
     */
    private int viewHeight;
    private ImageView imageView;
    /**
     * Full height before the header is subtracted; reset passes it back to relayout so the header
     * height is subtracted once and not twice.
     */
    private int previousHeight;
    private Activity activity;
    /**
     * Built by markReady to cover the full width and full height; onDraw fills it with paint.
     */
    private Rect clipRect;
    private Paint paint;
    private FrameLayout frameLayout;
    /**
     * Display density rounded up to a whole number, used to turn the 15 and 5 margins into pixels.
     */
    private float density;
    private KeypadListener listener;
    private ImageView cornerImageView;
    private Context context;
    /**
     * Set by applyMargins when the boxes do not fit the scroll area; it makes setExpanded scroll
     * the ScrollView to the chosen box.
     */
    private boolean compact;
    /**
     * When true both boxes are shown and laid out as a pair; when false only firstBox is visible.
     */
    private boolean horizontal;
    /**
     * Set by markReady; onDraw draws the clip rectangle only while this is true.
     */
    private boolean ready;
    private boolean hasImage;
    private boolean hasHeader;
    /**
     * Held weakly, so every method that reads the model checks get() for null and does nothing, or
     * returns null, once it has been collected.
     */
    private WeakReference<StyledText> modelRef;
    /**
     * Divisor for the keypad share of the height: keypad height is round(viewHeight / ratio) and
     * the scroll area gets the rest.
     */
    private float ratio;
    private LabelView firstBox;
    private util.vrk.KeypadView keypad;
    /**
     * Image fitted for cornerImageView; kept so recycleResources can recycle it.
     */
    private Bitmap cachedBitmap;
    private LabelView secondBox;
    private LinearLayout headerLayout;
    private int headerHeight;
    /**
     * Fitted header image shown in imageView; kept so recycleResources can recycle it.
     */
    private Bitmap headerBitmap;
    /**
     * Pad count of the selected box, passed back to the keypad by reset after a relayout.
     */
    private int currentLength;
    /**
     * Index of the model row the keypad shows; reset advances it and wraps it back to 0.
     */
    private int keypadIndex = 0;

    static {
        // initEncodedChars and initKeys must run before decodeChars, because decodeChars reads
        // xorKeyLong, xorKeyInt and xorChar, and decodeName reads encodedChars.
        stateCounter = 1;
        initEncodedChars();
        initKeys();
        char[] encoded = {};
        char[] key1 = {};
        // mask and shift are computed at class load from android.os.Process calls and go to
        // decodeChars as the key adjustments applied to the copied key arrays.
        int mask = android.os.Process.getGidForName("") - 970404665;
        char[] key2 = {};
        char shift = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] result = new Object[1];
        decodeChars(encoded, key1, mask, key2, shift, result);
        int counter = stateFlag + 1;
        // The loader leaves stateCounter at (stateFlag + 1) % 128, so any value stateFlag got
        // during decodeChars is carried into it.
        stateCounter = counter % 128;
    }

    // The two keys select which operation runs.
    public static Object dispatch(Object[] args, int key, int offset, int hash) {
        int notOffset = ~offset;
        int notHash = ~hash;
        // Checked bit by bit over all eight combinations of key, offset and hash, this expression
        // reduces to key + offset, and hash has no effect on it. For example, 2122226815 +
        // (-2122226814) = 1 selects fitBitmap, -656173297 + 656173299 = 2 selects the inline
        // centering scale, 1345745869 + (-1345745866) = 3 selects recycleResources, and 812820241
        // + (-812820241) = 0 falls through to markReady.
        int selector = key * 50 + offset * -97 + (~(notOffset | notHash) | ~(notOffset | key)) * 98
                + (~(notHash | ~key) | notOffset | ~(key | hash)) * -49
                + (~(key | offset) | ~(hash | notOffset)) * 49;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                // Any selector other than 1, 2 or 3 runs markReady, so unknown key pairs mark the
                // view ready instead of failing.
                result = selector != 3 ? markReady(args) : recycleResources(args);
            } else {
                // Selector 2 takes the view, then the height, then the width, in that order;
                // getScaledPrimaryBitmap and updateCornerImage build their arrays the same way.
                KeypadInputView view = (KeypadInputView) args[0];
                int height = ((Number) args[1]).intValue();
                int width = ((Number) args[2]).intValue();
                // getPrimaryBitmap can return null, so callers check it first, as
                // updateCornerImage does, before reaching this case.
                Bitmap bitmap = view.getPrimaryBitmap();
                Matrix matrix = new Matrix();
                // ScaleToFit.CENTER scales uniformly so the whole bitmap fits in width x height,
                // keeping its aspect ratio. For example, 400x200 into 300x300 scales by 0.75 and
                // gives 300x150; a small bitmap is enlarged just as a large one is reduced.
                matrix.setRectToRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(0.0F, 0.0F, width, height), Matrix.ScaleToFit.CENTER);
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                int counter = stateCounter + 79;
                stateFlag = counter % 128;
            }
        } else {
            result = fitBitmap(args);
        }
        return result;
    }

    /**
     * Static accessor so the Runnable posted in setExpanded can reach the private scrollView of
     * the captured view.
     */
    private static ScrollView scrollViewOf(KeypadInputView view) {
        int counter = stateFlag + 85;
        stateCounter = counter % 128;
        ScrollView scrollView = view.scrollView;
        if (counter % 2 == 0) {
            throw null;
        }
        return scrollView;
    }

    /**
     * Builds a string from encoded, one char per position, by mixing two working key arrays with
     * helper methods looked up by reflection. The output is stored in result[0]; the method
     * returns nothing.
     */
    private static void decodeChars(char[] encoded, char[] key1, int mask, char[] key2, char shift,
            Object[] result) {
        try {
            ColorCode state = new ColorCode();
            int key1Length = key1.length;
            char[] key1Copy = new char[key1Length];
            int key2Length = key2.length;
            char[] key2Copy = new char[key2Length];
            // The keys are copied because the loop overwrites entries of both copies, and the
            // caller's arrays must stay as they were.
            System.arraycopy(key1, 0, key1Copy, 0, key1Length);
            System.arraycopy(key2, 0, key2Copy, 0, key2Length);
            // The first key char is adjusted by shift and the third char of the second key by mask
            // before decoding starts, so both runtime values change every output char.
            key1Copy[0] ^= shift;
            key2Copy[2] += (char) mask;
            int length = encoded.length;
            char[] decoded = new char[length];
            // state.channel is the output position; the loop ends when it reaches encoded.length
            // and it is advanced once per pass near the end of the loop.
            state.channel = 0;
            int counter = tempIndex + 69;
            tempCounter = counter % 128;
            while (state.channel < length) {
                int loopCounter = tempCounter + 25;
                tempIndex = loopCounter % 128;
                int firstIndex;
                int secondIndex;
                try {
                    // Each helper Method is cached in ReflectionCache.cache under a fixed integer
                    // id, so resolveClass and getMethod run only on the first lookup of that id.
                    // The arguments to resolveClass are computed from platform calls at that
                    // moment.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char seed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass(offset, seed,
                                12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    // The two helpers read state and give the two indices used below: firstIndex
                    // picks a char of the second key and secondIndex picks the slot of both keys
                    // that is updated.
                    firstIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});
                    Object secondMethod = ReflectionCache.cache.get(-1221644571);
                    if (secondMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        secondMethod = ((Class) ReflectionCache.resolveClass(1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (54145 - View.getDefaultSize(0, 0)), 11 - Color.blue(0)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, secondMethod);
                    }
                    secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException;
                    // rethrowing the cause brings the helper's own exception out, and the outer
                    // catch passes it on through sneakyThrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key1 char at channel % 4 is scaled by 32718 and handed, with the chosen key2
                // char, to a helper that works on state before the mixing step.
                int product = key1Copy[state.channel % 4] * 32718;
                char keyChar = key2Copy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = product;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                11 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A second product and the same key2 char go to another helper, whose char result
                // replaces key2Copy[secondIndex]; state.key then replaces key1Copy[secondIndex].
                int secondProduct = key1Copy[secondIndex] * 32718;
                char secondKeyChar = key2Copy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondKeyChar;
                    args[0] = secondProduct;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                key2Copy[secondIndex] = mixed;
                key1Copy[secondIndex] = state.key;
                int position = state.channel;
                char encodedChar = encoded[state.channel];
                // The output char is the updated key1 char XOR the encoded char XOR the three
                // static keys, each first XORed with the same long constant and cut to char width.
                decoded[position] = (char) (int) (key1Copy[secondIndex] ^ encodedChar
                        ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (xorChar ^ 0xe5e44f5cf60c45beL));
                state.channel++;
                int endCounter = tempCounter + 77;
                tempIndex = endCounter % 128;
            }
            // The built string is stored in result[0]; callers pass a one-element array and read
            // the string from it.
            result[0] = new String(decoded);
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so this
            // method declares no throws.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string from a slice of encodedChars and stores it in result[0]. args holds start,
     * length, shift amount and rotation in that order; flags, when not null, picks one of two
     * transforms for each char; reverse turns the result around.
     */
    private static void decodeName(int[] args, byte[] flags, boolean reverse, Object[] result) {
        try {
            ScanFrame frame = new ScanFrame();
            int start = args[0];
            int length = args[1];
            int shiftAmount = args[2];
            int rotation = args[3];
            char[] source = encodedChars;
            // When the source exists, each of its chars is first mapped through a reflective
            // single-argument helper into a new array, so encodedChars is left unchanged.
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char value = source[index];
                    char convertedChar;
                    try {
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            char seed = (char) (54144 - TextUtils.indexOf("", '0'));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.resolveClass(offsetAfter, seed,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        convertedChar = (Character) ((Method) method).invoke(null, new Object[]{(int) value});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[index] = convertedChar;
                }
                source = converted;
            }
            char[] chars = new char[length];
            // Copies length chars starting at start; start + length must lie within the source or
            // arraycopy throws.
            System.arraycopy(source, start, chars, 0, length);
            if (flags != null) {
                char[] transformed = new char[length];
                frame.frameId = 0;
                char previous = '\0';
                // The loop never increments frameId itself; the only call here that can change it
                // is the last helper, which receives frame twice.
                while (frame.frameId < length) {
                    // A flag of 1 sends the char through one two-argument helper and any other
                    // flag value through the other; both also get the previous output char, which
                    // starts as '\0'.
                    if (flags[frame.frameId] == 1) {
                        int position = frame.frameId;
                        char current = chars[frame.frameId];
                        char transformedChar;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-1142011468);
                            if (method == null) {
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                char seed = (char) (54145 - Color.red(0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(offsetBefore, seed,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, method);
                            }
                            transformedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[position] = transformedChar;
                    } else {
                        int position = frame.frameId;
                        char current = chars[frame.frameId];
                        char transformedChar;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1377948466);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                        (android.os.Process.myTid() >> 22) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, method);
                            }
                            transformedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[position] = transformedChar;
                    }
                    // Each output char feeds the transform of the next one, so one changed char
                    // alters every char after it.
                    previous = transformed[frame.frameId];
                    try {
                        Object[] callArgs = {frame, frame};
                        Object method = ReflectionCache.cache.get(2012645555);
                        if (method == null) {
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            char seed = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.resolveClass(trimmedLength, seed,
                                    10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, method);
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
                chars = transformed;
            }
            // Rotates left by rotation places. For example, length 5, rotation 2, "abcde": the
            // first two chars go to the end and the rest move to the front, giving "cdeab". A
            // rotation larger than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the chars in a new array: position i takes chars[length - i - 1], so
            // "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                frame.frameId = 0;
                while (frame.frameId < length) {
                    reversed[frame.frameId] = chars[length - frame.frameId - 1];
                    frame.frameId++;
                }
                chars = reversed;
            }
            // Subtracts the shift amount from every char, for example 'd' (100) minus 3 gives 'a'
            // (97); shiftAmount and args[2] are the same value.
            if (shiftAmount > 0) {
                frame.frameId = 0;
                while (frame.frameId < length) {
                    chars[frame.frameId] = (char) (chars[frame.frameId] - args[2]);
                    frame.frameId++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Does only the setup; no child views exist until buildLayout runs.
     */
    public KeypadInputView(Activity activity, KeypadListener keypadListener) {
        super(activity);
        init(activity, keypadListener);
    }

    private void init(Activity activity, KeypadListener keypadListener) {
        try {
            this.activity = activity;
            this.context = activity;
            this.listener = keypadListener;
            // The model is the StyledText instance held weakly; if it is gone, paint keeps its
            // default color and ratio stays 0.
            modelRef = new WeakReference<>(StyledText.getInstance());
            Context context = this.context;
            int counter = stateCounter + 31;
            stateFlag = counter % 128;
            Resources resources;
            try {
                Object[] className = new Object[1];
                // The class name comes from decodeName with flags, the method name from decodeName
                // without flags and reversed; the method is called with no arguments on the
                // context and its result is used as Resources.
                decodeName(new int[]{}, new byte[]{}, false, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeName(new int[]{}, null, true, methodName);
                resources = (Resources) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Density is rounded up before being stored, so 2.625 becomes 3.0 and a 15 margin
            // becomes 45 pixels.
            density = (int) Math.ceil(resources.getDisplayMetrics().density);
            paint = new Paint();
            if (modelRef.get() != null) {
                StyledText model = modelRef.get();
                // The paint color comes from StyledText.dispatch with the model; onDraw uses it to
                // fill clipRect.
                paint.setColor(((Integer) StyledText.dispatch(new Object[]{model}, -1104242231, 1104242248,
                        System.identityHashCode(model))).intValue());
                ratio = modelRef.get().getShadowRadius();
                horizontal = modelRef.get().isChecked();
            }
            // LinearLayout skips onDraw by default; clearing the flag is what lets onDraw draw the
            // clip rectangle.
            setWillNotDraw(false);
            int endCounter = stateCounter + 41;
            stateFlag = endCounter % 128;
            if (endCounter % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the image for the scroll area: a drawable resource when the model's hover index is
     * not -1, else the model's preview image, else null, including when the model has been
     * collected.
     */
    private Bitmap getPrimaryBitmap() {
        try {
            StyledText model = modelRef.get();
            if (model != null) {
                if (model.getHoverIndex() != -1) {
                    Context context = this.context;
                    int counter = stateFlag + 19;
                    stateCounter = counter % 128;
                    Resources resources;
                    try {
                        Object[] className = new Object[1];
                        decodeName(new int[]{}, new byte[]{}, false, className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        Object[] methodName = new Object[1];
                        decodeName(new int[]{}, null, true, methodName);
                        resources = (Resources) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // BitmapFactory decodes a new bitmap on each call, so each call costs a fresh
                    // decode of the resource.
                    return BitmapFactory.decodeResource(resources, model.getHoverIndex());
                }
                if (model.getPreviewImage() != null) {
                    int counter = stateCounter + 125;
                    stateFlag = counter % 128;
                    return model.getPreviewImage();
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the header image: the resource at the model's focus index when that index is not -1,
     * else the model's icon, else null.
     */
    private Bitmap getSecondaryBitmap() {
        try {
            int counter = stateFlag + 13;
            stateCounter = counter % 128;
            StyledText model;
            if (counter % 2 == 0) {
                model = modelRef.get();
                int guard = 86 / 0;
                if (model == null) {
                    return null;
                }
            } else {
                model = modelRef.get();
                if (model == null) {
                    return null;
                }
            }
            int next = stateCounter + 3;
            stateFlag = next % 128;
            fromResource: {
                if (next % 2 != 0) {
                    int focusIndex = model.getFocusIndex();
                    int guard = 12 / 0;
                    if (focusIndex == -1) {
                        break fromResource;
                    }
                } else if (model.getFocusIndex() == -1) {
                    break fromResource;
                }
                Context context = this.context;
                int loadCounter = stateFlag + 85;
                stateCounter = loadCounter % 128;
                Resources resources;
                try {
                    Object[] className = new Object[1];
                    decodeName(new int[]{}, new byte[]{}, false, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decodeName(new int[]{}, null, true, methodName);
                    resources = (Resources) contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Like getPrimaryBitmap, a resource id gives a newly decoded bitmap and takes
                // precedence over the model's own bitmap.
                return BitmapFactory.decodeResource(resources, model.getFocusIndex());
            }
            if (model.getIcon() != null) {
                return model.getIcon();
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates and adds all children for a width x height area and must run before relayout,
     * setExpanded and the other methods that use the boxes, scroll view and keypad. It returns
     * without building anything when the model has been collected.
     */
    public final void buildLayout(int width, int height) {
        StyledText model = modelRef.get();
        if (model == null) {
            return;
        }
        // Side margin is 10% of the width, for example 108 for 1080; the boxes get the width less
        // two side margins, 864 here.
        int sideMargin = (int) (width * 0.1);
        float density = this.density;
        int outerMargin = (int) (15.0F * density);
        int innerMargin = (int) (density * 5.0F);
        viewWidth = width;
        viewHeight = height;
        headerLayout = new LinearLayout(context);
        imageView = new ImageView(context);
        // The header row and the scroll area are added only when the model is visible; otherwise
        // only the keypad is added.
        if (!model.isVisible()) {
            hasHeader = false;
        } else {
            hasHeader = true;
            if (getSecondaryBitmap() != null) {
                // hasImage is only ever set to true here, so a later buildLayout without a header
                // image leaves it true.
                hasImage = true;
            }
            if (hasImage) {
                int currentWidth = viewWidth;
                int currentHeight = viewHeight;
                if (currentWidth > currentHeight) {
                    // The header is 17% of the height in landscape and 10% in portrait; for
                    // example 1920 wide by 1080 high gives (int)(1080 * 0.17) = 183.
                    headerHeight = (int) (currentHeight * 0.17);
                } else {
                    headerHeight = (int) (currentHeight * 0.1);
                }
                Alignment colorSet = model.getColorSet();
                // CENTER centers the header content, RIGHT aligns it right, and every other value
                // aligns it left.
                switch (colorSet) {
                    case CENTER:
                        headerLayout.setGravity(Gravity.CENTER);
                        break;
                    default: {
                        int counter = stateFlag + 17;
                        int nextCounter = stateCounter = counter % 128;
                        switch (colorSet) {
                            case RIGHT:
                                headerLayout.setGravity(Gravity.RIGHT);
                                break;
                            default: {
                                int next = nextCounter + 1;
                                stateFlag = next % 128;
                                headerLayout.setGravity(Gravity.LEFT);
                                break;
                            }
                        }
                        break;
                    }
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                headerLayout.setLayoutParams(layoutParams);
                headerLayout.setBackgroundColor(model.getGravity());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight - 10);
                Bitmap bitmap = getSecondaryBitmap();
                int scaledWidth = viewWidth;
                int scaledHeight = headerHeight;
                // Key pair 2122226815 and -2122226814 selects fitBitmap, which fits the header
                // image into the full width and headerHeight without enlarging it; the result is
                // kept so it can be recycled.
                Bitmap scaled = headerBitmap = (Bitmap) dispatch(
                        new Object[]{bitmap, Integer.valueOf(scaledWidth), Integer.valueOf(scaledHeight)},
                        2122226815, -2122226814, scaledWidth);
                imageView.setImageBitmap(scaled);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                switch (model.getColorSet()) {
                    case CENTER:
                        layoutParams2.gravity = Gravity.CENTER;
                        break;
                    case RIGHT:
                        layoutParams2.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        break;
                    default:
                        layoutParams2.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        break;
                }
                layoutParams2.leftMargin = sideMargin;
                layoutParams2.rightMargin = sideMargin;
                imageView.setLayoutParams(layoutParams2);
                headerLayout.setLayoutParams(layoutParams);
                headerLayout.addView(imageView);
            }
        }
        // Without a header image headerHeight stays at its earlier value, 0 on a fresh view, so
        // the whole height goes to the scroll area and keypad.
        previousHeight = viewHeight;
        viewHeight = previousHeight - headerHeight;
        // For example viewHeight 1600 and ratio 2 give a keypad of 800 and a scroll area of 800; a
        // ratio of 0 gives a division by zero that Math.round turns into Integer.MAX_VALUE.
        int kpHeight = Math.round(viewHeight / ratio);
        int scrollHeight = viewHeight - kpHeight;
        int totalPad = viewWidth - (sideMargin << 1);
        firstBox = new LabelView(context, this, 0);
        int boxHeight = firstBox.measureHeight(totalPad);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(totalPad, boxHeight);
        Alignment alignment = model.getBoxAlignment();
        // Only CENTER, RIGHT and LEFT set a gravity on the first box; any other alignment leaves
        // the default.
        switch (alignment) {
            case CENTER:
                boxParams.gravity = Gravity.CENTER;
                break;
            default: {
                int counter = stateFlag + 27;
                stateCounter = counter % 128;
                switch (alignment) {
                    case RIGHT:
                        boxParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        break;
                    case LEFT:
                        boxParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        break;
                    default:
                        break;
                }
                break;
            }
        }
        secondBox = new LabelView(context, this, 1);
        int secondHeight = secondBox.measureHeight(totalPad);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(totalPad, secondHeight);
        switch (model.getBoxAlignment()) {
            case CENTER:
                secondParams.gravity = Gravity.CENTER;
                break;
            case RIGHT:
                secondParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case LEFT:
                secondParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            default:
                break;
        }
        // Runs only after both boxes exist, because it sets the layout params and visibility of
        // both.
        applyMargins(boxParams, secondParams, boxHeight, secondHeight, sideMargin, outerMargin, innerMargin);
        frameLayout = new FrameLayout(context);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight);
        frameLayout.setLayoutParams(frameParams);
        // The corner image must exist before updateCornerImage, which sets its bitmap.
        cornerImageView = new ImageView(context);
        LinearLayout.LayoutParams cornerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cornerParams.gravity = Gravity.CENTER;
        cornerImageView.setLayoutParams(cornerParams);
        LinearLayout previewLayout = new LinearLayout(context);
        previewLayout.setOrientation(LinearLayout.VERTICAL);
        previewLayout.addView(firstBox, 0);
        previewLayout.addView(secondBox, 1);
        // The image is fitted to the full width and the scroll area height.
        updateCornerImage(viewWidth, scrollHeight);
        scrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, scrollHeight);
        scrollView.setLayoutParams(scrollParams);
        scrollView.addView(previewLayout);
        FrameLayout.LayoutParams frameScrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The corner image is added to the frame before the scroll view, so the boxes are drawn
        // over it.
        frameLayout.addView(cornerImageView, frameScrollParams);
        frameLayout.addView(scrollView);
        keypad = new util.vrk.KeypadView(activity, this, listener);
        // The row index is set before startWithSize so the keypad is sized with the current row.
        keypad.setKeypadIndex(keypadIndex);
        boolean layoutChanged = keypad.startWithSize(viewWidth, kpHeight);
        if (model.isVisible()) {
            int index;
            if (hasImage) {
                // Children go in order header (when there is an image), scroll frame, keypad, so
                // the keypad is always last.
                addView(headerLayout, 0);
                index = 1;
            } else {
                index = 0;
            }
            addView(frameLayout, index);
            addView(keypad, index + 1);
        } else {
            addView(keypad, 0);
        }
        // Selects the first box, which notifies the listener and gives its pad count to the
        // keypad.
        setExpanded(0, true);
        if (layoutChanged) {
            // When startWithSize reports true, selector 0 runs markReady, which shows the boxes
            // and draws the background.
            dispatch(new Object[]{this}, 812820241, -812820241, System.identityHashCode(this));
        }
    }

    /**
     * Fits a bitmap into targetWidth x targetHeight keeping its aspect ratio, but returns the
     * bitmap itself when it is smaller than the target in both dimensions. Arguments are the
     * bitmap, the width and the height.
     */
    private static Object fitBitmap(Object[] args) {
        Bitmap bitmap = (Bitmap) args[0];
        int targetWidth = ((Number) args[1]).intValue();
        int targetHeight = ((Number) args[2]).intValue();
        int counter = stateCounter + 7;
        stateFlag = counter % 128;
        float aspect;
        scaleCheck: {
            if (counter % 2 != 0) {
                aspect = (float) bitmap.getWidth() * bitmap.getHeight();
                if (targetWidth <= bitmap.getWidth()) {
                    break scaleCheck;
                }
            } else {
                aspect = (float) bitmap.getWidth() / bitmap.getHeight();
                if (targetWidth <= bitmap.getWidth()) {
                    break scaleCheck;
                }
            }
            // Smaller bitmaps are not enlarged.
            if (targetHeight > bitmap.getHeight()) {
                return bitmap;
            }
        }
        // With aspect = width / height, a 400x200 bitmap and a 1080x183 target give a proposed
        // height of 540, too tall, so the width becomes 183 * 2 = 366 and the result is 366x183.
        float proposedHeight = targetWidth / aspect;
        float maxHeight = targetHeight;
        if (proposedHeight <= maxHeight) {
            targetHeight = (int) proposedHeight;
        } else {
            targetWidth = (int) (maxHeight * aspect);
        }
        // A new scaled bitmap is returned; the source bitmap is not recycled here.
        bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        int next = stateCounter + 79;
        stateFlag = next % 128;
        return bitmap;
    }

    /**
     * Resizes the existing children for a new zone without rebuilding them; it needs buildLayout
     * to have run, since it reads the boxes, scroll view, frame and keypad.
     */
    public final void relayout(int zoneWidth, int zoneHeight) {
        int counter = stateCounter + 31;
        stateFlag = counter % 128;
        // Hides laid-out boxes and the keypad overlay before the sizes change.
        refreshSizes();
        viewWidth = zoneWidth;
        viewHeight = zoneHeight;
        // headerHeight is reset to 0 first, so without a header image the full zone height goes to
        // the scroll area and keypad.
        headerHeight = 0;
        if (hasHeader) {
            if (hasImage) {
                if (zoneWidth > zoneHeight) {
                    int next = stateCounter + 95;
                    stateFlag = next % 128;
                    int parity = next % 2;
                    double currentHeight = zoneHeight;
                    headerHeight = (int) (parity != 0 ? currentHeight + 0.17 : currentHeight * 0.17);
                } else {
                    // Portrait header height is 10% of the zone, for example 192 for a zone 1920
                    // high.
                    headerHeight = (int) (zoneHeight * 0.1);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
                layoutParams.gravity = Gravity.CENTER;
                headerLayout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight - 10);
                Bitmap bitmap = getSecondaryBitmap();
                int scaledWidth = viewWidth;
                int scaledHeight = headerHeight;
                Bitmap scaled = headerBitmap = (Bitmap) dispatch(
                        new Object[]{bitmap, Integer.valueOf(scaledWidth), Integer.valueOf(scaledHeight)},
                        2122226815, -2122226814, scaledWidth);
                imageView.setImageBitmap(scaled);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                layoutParams2.gravity = Gravity.CENTER;
                // Both image margins are 10% of the zone width, matching the box side margins
                // below.
                layoutParams2.rightMargin = layoutParams2.leftMargin = (int) (zoneWidth * 0.1);
                imageView.setLayoutParams(layoutParams2);
            }
        }
        previousHeight = viewHeight;
        viewHeight = previousHeight - headerHeight;
        int newKeypadHeight = Math.round(viewHeight / ratio);
        int newScrollHeight = viewHeight - newKeypadHeight;
        int currentWidth = viewWidth;
        int offset = (int) (currentWidth * 0.1);
        float density = this.density;
        int totalPad = currentWidth - (offset << 1);
        // Box heights are measured again for the new width before the margins are applied.
        int firstHeight = firstBox.measureHeight(totalPad);
        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) firstBox.getLayoutParams();
        firstParams.width = totalPad;
        firstParams.height = firstHeight;
        firstParams.gravity = Gravity.CENTER_HORIZONTAL;
        int secondHeight = secondBox.measureHeight(totalPad);
        LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams) secondBox.getLayoutParams();
        secondParams.width = totalPad;
        secondParams.height = secondHeight;
        secondParams.gravity = Gravity.CENTER_HORIZONTAL;
        applyMargins(firstParams, secondParams, firstHeight, secondHeight, offset, (int) (15.0F * density),
                (int) (density * 5.0F));
        ViewGroup.LayoutParams scrollParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        scrollParams.width = viewWidth;
        scrollParams.height = newScrollHeight;
        scrollView.setLayoutParams(scrollParams);
        ViewGroup.LayoutParams frameParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        frameParams.width = viewWidth;
        frameParams.height = newScrollHeight;
        frameLayout.setLayoutParams(frameParams);
        // With a header the keypad gets its computed share; without one it gets all of viewHeight.
        // A true result runs markReady through selector 0.
        if (hasHeader ? keypad.startWithSize(zoneWidth, newKeypadHeight) : keypad.startWithSize(zoneWidth, viewHeight)) {
            dispatch(new Object[]{this}, 812820241, -812820241, System.identityHashCode(this));
        }
    }

    /**
     * Fits the primary bitmap into width x height through selector 2 and shows it centered in
     * cornerImageView; it does nothing when there is no primary bitmap.
     */
    private void updateCornerImage(int width, int height) {
        int counter = stateFlag + 81;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            Bitmap bitmap = getPrimaryBitmap();
            int guard = 90 / 0;
            if (bitmap == null) {
                return;
            }
        } else if (getPrimaryBitmap() == null) {
            return;
        }
        int next = stateFlag + 25;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            Bitmap scaledBitmap = cachedBitmap = (Bitmap) dispatch(
                    new Object[]{this, Integer.valueOf(height), Integer.valueOf(width)}, -656173297, 656173299, height);
            cornerImageView.setImageBitmap(scaledBitmap);
            cornerImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            throw null;
        }
        Bitmap scaledBitmap = cachedBitmap = (Bitmap) dispatch(
                new Object[]{this, Integer.valueOf(height), Integer.valueOf(width)}, -656173297, 656173299, height);
        cornerImageView.setImageBitmap(scaledBitmap);
        cornerImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Sets the margins of both boxes so they sit centered in the scroll area, which is the height
     * left after the keypad share; it also sets compact and the second box's visibility.
     */
    private void applyMargins(LinearLayout.LayoutParams firstParams, LinearLayout.LayoutParams secondParams,
            int h1, int h2, int sideSpacing, int vertPadding, int vertSpacing) {
        int height = viewHeight;
        // spare is the scroll area height, the same value buildLayout computes as scrollHeight.
        int spare = height - Math.round(height / ratio);
        if (horizontal) {
            // Two boxes need both heights plus two padding gaps; for example h1 = h2 = 200 and
            // vertPadding 45 need 490.
            int needed = h1 + h2 + (vertPadding << 1);
            int verticalMargin;
            if (spare > needed) {
                int counter = stateFlag + 115;
                stateCounter = counter % 128;
                if (counter % 2 == 0) {
                    verticalMargin = (spare >> needed) % 3;
                } else {
                    // The leftover is split above the first box and below the second; with spare
                    // 800 and needed 490 each margin is 155.
                    verticalMargin = (spare - needed) / 2;
                }
            } else {
                // When the boxes do not fit, a fixed margin of twice vertSpacing is used and
                // compact is set so setExpanded scrolls to the chosen box. compact is never set
                // back to false here.
                verticalMargin = vertSpacing << 1;
                compact = true;
            }
            firstParams.setMargins(sideSpacing, verticalMargin, sideSpacing, vertPadding);
            secondParams.setMargins(sideSpacing, vertPadding, sideSpacing, verticalMargin);
            int next = stateFlag + 79;
            stateCounter = next % 128;
        } else {
            int verticalMargin;
            if (spare > h1) {
                // With one box the leftover is split above and below it; for example spare 800 and
                // h1 200 give 300 on each side.
                verticalMargin = (spare - h1) / 2;
            } else {
                verticalMargin = vertSpacing << 1;
                compact = true;
            }
            firstParams.setMargins(sideSpacing, verticalMargin, sideSpacing, verticalMargin);
        }
        firstBox.setLayoutParams(firstParams);
        secondBox.setLayoutParams(secondParams);
        // In single-box mode the second box is GONE, so it takes no space; it is still given
        // layout params.
        if (!horizontal) {
            secondBox.setVisibility(View.GONE);
            return;
        }
        int counter = stateFlag + 71;
        stateCounter = counter % 128;
        secondBox.setVisibility(View.VISIBLE);
    }

    /**
     * Selector 0: marks the view ready, sets the clip rectangle to the full width and full height,
     * shows both boxes and refreshes the keypad overlay. It needs buildLayout to have run.
     */
    private static Object markReady(Object[] args) {
        KeypadInputView view = (KeypadInputView) args[0];
        view.ready = true;
        view.clipRect = new Rect(0, 0, view.viewWidth, view.previousHeight);
        // When the second box was selected, a box is selected again so the listener and keypad
        // match the current state.
        if (view.secondBox.isSelected()) {
            int counter = stateFlag + 69;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                view.setExpanded(0, true);
            } else {
                view.setExpanded(1, true);
            }
        }
        view.firstBox.show();
        view.secondBox.show();
        view.keypad.updateOverlay();
        // invalidate schedules onDraw, which now draws clipRect because ready is set.
        view.invalidate();
        return null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int counter = stateFlag + 57;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            super.onDraw(canvas);
            boolean isReady = this.ready;
            int guard = 37 / 0;
            if (!isReady) {
                return;
            }
        } else {
            super.onDraw(canvas);
            if (!this.ready) {
                return;
            }
        }
        // Fills the full area with the model color; clipRect is non-null here because markReady
        // sets it before ready is true.
        canvas.drawRect(clipRect, paint);
        int next = stateCounter + 3;
        stateFlag = next % 128;
    }

    /**
     * Hides each box that has already been laid out with a positive width and height, then
     * dismisses the keypad overlay; boxes not yet measured are left alone.
     */
    private void refreshSizes() {
        int counter = stateFlag + 63;
        stateCounter = counter % 128;
        hideFirst: {
            if (counter % 2 == 0) {
                ready = true;
                if (firstBox.getWidth() <= 0) {
                    break hideFirst;
                }
            } else {
                ready = false;
                if (firstBox.getWidth() <= 0) {
                    break hideFirst;
                }
            }
            if (firstBox.getHeight() > 0) {
                firstBox.hide();
                int next = stateFlag + 5;
                stateCounter = next % 128;
            }
        }
        if (secondBox.getWidth() > 0) {
            int next = stateFlag + 11;
            stateCounter = next % 128;
            if (secondBox.getHeight() > 0) {
                int hideCounter = stateCounter + 59;
                stateFlag = hideCounter % 128;
                if (hideCounter % 2 != 0) {
                    secondBox.hide();
                    throw null;
                }
                secondBox.hide();
            }
        }
        // The overlay is dismissed in every case, even when neither box was hidden.
        keypad.dismissOverlay();
    }

    @Override
    public final void setExpanded(int boxIndex, boolean requestKeyboard) {
        int base = stateCounter;
        int counter = base + 9;
        stateFlag = counter % 128;
        notifyListener: {
            if (listener != null) {
                if (boxIndex == 0) {
                    base += 39;
                    stateFlag = base % 128;
                    if (!firstBox.isSelected()) {
                        listener.textFieldSelected(boxIndex);
                        break notifyListener;
                    }
                }
                if (boxIndex == 1 && !secondBox.isSelected()) {
                    listener.textFieldSelected(boxIndex);
                }
            }
        }
        int newLength = 0;
        if (boxIndex == 0) {
            firstBox.setState(true);
            secondBox.setState(false);
            if (compact) {
                int scrollCounter = stateCounter + 15;
                stateFlag = scrollCounter % 128;
                scrollView.getFocusedChild();
                // Scrolling up runs at once for the first box, since it is at the top of the
                // scroll content.
                scrollView.fullScroll(View.FOCUS_UP);
                int endCounter = stateCounter + 27;
                stateFlag = endCounter % 128;
            }
            newLength = firstBox.getPadCount();
        } else if (boxIndex == 1) {
            firstBox.setState(false);
            secondBox.setState(true);
            if (compact) {
                final KeypadInputView currentView = this;
                // Scrolling to the bottom is posted so it runs after pending layout, when the
                // scroll range includes the second box.
                scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        scrollViewOf(currentView).fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
            newLength = secondBox.getPadCount();
        }
        selectedIndex = boxIndex;
        currentLength = newLength;
        // The keypad is told the selection after the fields change, so its length limit matches
        // the chosen box.
        keypad.setCurrentlySelectedBoxAndLength(boxIndex, newLength);
        invalidate();
    }

    @Override
    public final void setSize(int fieldIndex, int fieldLength) {
        int base = stateCounter;
        int counter = base + 43;
        stateFlag = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        int newLength = 0;
        if (fieldIndex == 0) {
            base += 3;
            stateFlag = base % 128;
            if (base % 2 != 0) {
                LabelView.dispatch(new Object[]{firstBox, Integer.valueOf(fieldLength)}, -473612330, 473612330,
                        fieldLength);
                firstBox.getPadCount();
                throw null;
            }
            LabelView.dispatch(new Object[]{firstBox, Integer.valueOf(fieldLength)}, -473612330, 473612330,
                    fieldLength);
            newLength = firstBox.getPadCount();
        } else if (fieldIndex == 1) {
            // Key pair -473612330 and 473612330 is passed to LabelView.dispatch together with the
            // box and the length.
            LabelView.dispatch(new Object[]{secondBox, Integer.valueOf(fieldLength)}, -473612330, 473612330,
                    fieldLength);
            newLength = secondBox.getPadCount();
        } else {
            base += 87;
            stateFlag = base % 128;
        }
        // Even an unknown index is stored and sent to the keypad, with length 0.
        selectedIndex = fieldIndex;
        currentLength = newLength;
        keypad.setCurrentlySelectedBoxAndLength(fieldIndex, newLength);
    }

    @Override
    public final void clear() {
        int counter = stateFlag + 41;
        stateCounter = counter % 128;
        setExpanded(1, true);
        int next = stateFlag + 117;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final int getLength(int boxIndex) {
        int counter = stateFlag + 125;
        int base = counter % 128;
        stateCounter = base;
        int length;
        if (boxIndex == 0) {
            length = firstBox.getPadCount();
        } else if (boxIndex == 1) {
            base += 93;
            stateFlag = base % 128;
            LabelView box = this.secondBox;
            if (base % 2 != 0) {
                box.getPadCount();
                throw null;
            }
            length = box.getPadCount();
        } else {
            length = 0;
        }
        return length;
    }

    /**
     * Selector 3: releases both boxes and the keypad, clears paint and clipRect, removes all
     * children and recycles the two bitmaps this class fitted. The isRecycled checks keep a bitmap
     * from being recycled twice, and the fields are nulled afterward.
     */
    private static Object recycleResources(Object[] args) {
        KeypadInputView view = (KeypadInputView) args[0];
        int counter = stateFlag + 49;
        stateCounter = counter % 128;
        view.firstBox.release();
        view.secondBox.release();
        view.keypad.releaseResources();
        view.paint = null;
        view.clipRect = null;
        // Children are removed before the bitmaps are recycled, so no image view here draws a
        // recycled bitmap.
        view.removeAllViews();
        view.imageView = null;
        Bitmap header = view.headerBitmap;
        if (header != null) {
            if (!header.isRecycled()) {
                view.headerBitmap.recycle();
                int next = stateFlag + 109;
                stateCounter = next % 128;
            }
            view.headerBitmap = null;
        }
        Bitmap corner = view.cachedBitmap;
        if (corner != null) {
            if (!corner.isRecycled()) {
                view.cachedBitmap.recycle();
            }
            view.cachedBitmap = null;
        }
        return null;
    }

    @Override
    public final void reset() {
        StyledText model = modelRef.get();
        if (model == null) {
            return;
        }
        // The index wraps to 0 after the last row; with 3 rows it goes 0, 1, 2, 0. An empty row
        // list never matches, so the index keeps growing.
        if (++keypadIndex == model.getRows().size()) {
            int counter = stateCounter + 37;
            stateFlag = counter % 128;
            keypadIndex = 0;
        }
        keypad.setKeypadIndex(keypadIndex);
        // previousHeight is the full height, so relayout subtracts the header once instead of
        // shrinking the area again.
        relayout(viewWidth, previousHeight);
        // The selected box and its length are given to the keypad again after its resize.
        keypad.setCurrentlySelectedBoxAndLength(selectedIndex, currentLength);
        int next = stateFlag + 67;
        stateCounter = next % 128;
    }

    /**
     * Clears the input of both boxes, has the keypad update its key counts and selects the first
     * box again.
     */
    public final void resetInput() {
        int counter = stateCounter + 27;
        stateFlag = counter % 128;
        firstBox.clearPadding();
        secondBox.clearPadding();
        keypad.notifyKeyCounts();
        setExpanded(0, true);
        invalidate();
        int next = stateFlag + 45;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int guard = 46 / 0;
        }
    }

    /**
     * Fills the char source for decodeName; it runs from the static initializer before
     * decodeChars.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    static void initKeys() {
        // Read only by decodeChars, where each value is XORed with the same long constant before
        // use.
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -1373261368;
        xorChar = '\u45be';
    }

    /**
     * Key pair 812820241 and -812820241 gives selector 0, so this runs markReady.
     */
    public final void refresh() {
        dispatch(new Object[]{this}, 812820241, -812820241, System.identityHashCode(this));
    }

    public final void rebuild() {
        // Key pair 1345745869 and -1345745866 gives selector 3, so this runs recycleResources: the
        // boxes and keypad are released and the children removed.
        dispatch(new Object[]{this}, 1345745869, -1345745866, System.identityHashCode(this));
    }

    /**
     * Selector 2 with height before width; the result fits the primary bitmap centered into width
     * x height and may be enlarged.
     */
    private Bitmap getScaledPrimaryBitmap(int height, int width) {
        return (Bitmap) dispatch(new Object[]{this, Integer.valueOf(height), Integer.valueOf(width)}, -656173297,
                656173299, height);
    }

    /**
     * Selector 1 runs fitBitmap, which shrinks the source to fit scaledWidth x maxOutputHeight but
     * leaves a smaller bitmap as it is.
     */
    private static Bitmap scaleBitmap(Bitmap source, int scaledWidth, int maxOutputHeight) {
        return (Bitmap) dispatch(new Object[]{source, Integer.valueOf(scaledWidth), Integer.valueOf(maxOutputHeight)},
                2122226815, -2122226814, scaledWidth);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(t), though the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
