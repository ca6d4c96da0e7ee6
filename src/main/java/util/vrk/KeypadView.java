/*
 * Draws a keypad as a grid of key cells plus OK, delete and optional shift cells, and turns
 * touches on it into key-index, delete (-20) and enter (-10) reports to a KeypadListener, while an
 * Expandable counter tracks what was typed. The constructor reads its fixed options from the
 * StyledText instance and builds the key-order maps, shuffling them when enabled. startWithSize
 * then validates the configuration, fits the grid and builds every paint and bitmap, and
 * updateOverlay turns drawing on. Each onDraw rebuilds the cell rectangles and the cell-to-key
 * table that handleTouch hit-tests against, so touches follow the last drawn frame. Most private
 * operations go through dispatch, which picks a handler from the sum of two integer keys.
 * releaseResources clears paints, bitmaps and tables and leaves the view unable to draw.
 */
package util.vrk;

import util.codec.DecodeCursor;
import util.codec.DisplayMode;
import util.codec.ErrorMessages;
import util.codec.Expandable;
import util.codec.KeypadListener;
import util.codec.StyledText;
import util.codec.TouchEffect;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Grid keypad view: draws the key cells together with the OK, delete and shift cells,
 * handles touches and reports key presses to its listener.
 */
public final class KeypadView extends View {
    // character tables and seeds for the two string decoders
    private static char[] keyCharsA;
    /**
     * Seed for the first string table, read by decodeStringA and set together with the table in
     * initKeyCharsA.
     */
    private static int keySeedA;
    /**
     * This flag and decodeFlagB choose which input array decodeStringA reads; initKeyCharsA sets
     * both to true, so the byte-array branch is the one taken.
     */
    private static boolean decodeFlagA;
    private static boolean decodeFlagB;
    /**
     * Table, seed and flags for decodeStringB, set by initKeyCharsB in the same way as the A set.
     */
    private static char[] keyCharsB;
    private static int keySeedB;
    private static boolean decodeFlagC;
    private static boolean decodeFlagD;

    /**
     * Display density scale from loadDensity; every spacing, gap and text-size setting is
     * multiplied by it to get pixels, and 30 times it is the minimum cell edge.
     */
    private float density;
    private Rect deleteTextBounds;
    private Paint deleteTextPaint;
    /**
     * Error message chosen by resolveLayout; startWithSize hands it to the listener's onError when
     * the layout is rejected.
     */
    private String statusText;
    private Paint strokePaint;
    /**
     * Maps the n-th key cell (in row-major drawing order) to an index in the current key list;
     * identity order unless shuffleKeyOrder rewrote it, and it also covers padding blanks.
     */
    private Map<Integer, Integer> keyIndexMap;
    /**
     * Cell under the current press; compared with equals against the OK, delete and shift rects,
     * and used as the clip for the ripple circle.
     */
    private Rect focusedRect;
    private Paint gridLinePaint;
    private Paint backgroundPaint;
    /**
     * Result of the last resolveLayout; updateOverlay only shows the keypad when it is true.
     */
    private boolean layoutValid;
    /**
     * Set by armSelection when the OK cell is pressed down; the release only fires OK through the
     * normal path when this is still set.
     */
    private boolean pendingSelect;
    private Paint cellPaint;
    private Paint subtextPaint;
    /**
     * Index of the active input box (0 or 1) as last given to setCurrentlySelectedBoxAndLength;
     * passed along with every key report.
     */
    private int currentBox;
    private Bitmap altBitmap;
    /**
     * Current entered length, compared against minLength and maxLength to lock OK, disable delete
     * and refuse further keys.
     */
    private int filledCount;
    private Rect shiftCellRect;
    private Bitmap mainBitmap;
    private Paint shiftTextPaint;
    private Rect shiftTextBounds;
    private Paint digitPaint;
    /**
     * Position of the last ACTION_DOWN; the ripple circle is centred here.
     */
    private float touchX;
    private Paint selectedDigitPaint;
    private float touchY;
    private Paint gridPaint;
    private int viewHeight;
    private int viewWidth;
    /**
     * True while the keypad cells are drawn; set by updateOverlay and cleared by dismissOverlay or
     * a rejected layout.
     */
    private boolean drawOverlay;
    private Rect boundsRect;
    /**
     * Key character to the letters string drawn next to it; keys without letters map to an empty
     * string or have no entry.
     */
    private Map<Character, String> letterMap;
    private int columns;
    private int rows;
    private Bitmap activeBitmap;
    private Bitmap inactiveBitmap;
    private Bitmap currentBitmap;
    private Rect okCellRect;
    private Rect okTextBounds;
    private Paint okBitmapPaint;
    private ScheduledExecutorService repeatExecutor;
    private Paint centerTextPaint;
    private Paint okTextPaint;
    private Paint selectedBgPaint;
    /**
     * Current ripple radius in pixels, grown by one per scheduled step from the executor thread
     * and reset by stopRepeat.
     */
    private int repeatCount;
    private long seedValue;
    private Bitmap zoneBitmap;
    /**
     * True while a cell is pressed; controls focus highlighting, the pressed-key redraw and
     * whether ACTION_UP does any work.
     */
    private boolean selectionActive;
    private Paint letterPaint;
    private Paint bitmapPaint;
    private Bitmap tileBitmap;
    /**
     * Cell whose background bitmap is being drawn in the first layout pass.
     */
    private Rect currentCellRect;
    private Bitmap altTileBitmap;
    private int cellHeight;
    /**
     * Background bitmap scaled to the cell size, built lazily by getCellBitmap and recycled at the
     * start of each frame.
     */
    private Bitmap cellBitmap;
    private int cellWidth;
    private Rect tempCellRect;
    private Paint deleteBitmapPaint;
    private Rect deleteCellRect;
    /**
     * Key number (position among key cells, not list index) of the pressed key, or -1 when no key
     * cell is pressed.
     */
    private int pressedIndex = -1;
    /**
     * Flags set from outside through the setExternal* methods; handleTouch consumes them on the
     * next down and up events.
     */
    private boolean externalOk = false;
    private boolean externalDelete = false;
    private boolean externalShift = false;
    /**
     * True while the ripple animation runs; onDraw only draws the circle in that state.
     */
    private boolean repeating = false;
    /**
     * Which key list of the settings is shown; every key-list lookup passes it, and setKeypadIndex
     * rebuilds the maps for it.
     */
    private int keypadIndex = 0;
    private final Activity hostActivity;
    private final Context context;
    /**
     * Weak reference to the settings, so every method re-reads it and returns early (or false)
     * when it has been cleared.
     */
    private final WeakReference<StyledText> settingsRef;
    private final ErrorMessages deviceInfo;
    /**
     * Receives each key index, delete code and reset; its two lengths drive OK locking and
     * key-count notifications.
     */
    private final Expandable keyCounter;
    private final KeypadListener callback;
    /**
     * Last key counts reported for box 0 and box 1; notifyKeyCounts only calls the listener when a
     * length differs from these.
     */
    private int lastKeyCountA;
    private int lastKeyCountB;
    /**
     * Inner rectangles of all cells in row-major order, rebuilt on every draw; handleTouch uses
     * the list position as the key into keyIndexTable.
     */
    private List<Rect> cellRects;
    private Paint.FontMetrics fontMetrics;
    private final DisplayMode mode;
    // visible cell index -> key index
    private final Map<Integer, Integer> keyIndexTable;
    /**
     * Required minimum and maximum input length; when both are equal in DIGITS mode the OK cell is
     * disabled and input submits itself.
     */
    private final int minLength;
    private final int maxLength;
    /**
     * Whether the OK cell is active, from isLongMode; when false the OK cell is drawn transparent
     * and ignores touches.
     */
    private final boolean okKeyEnabled;
    /**
     * Whether a shift cell is reserved in the bottom-left corner, which adds one reserved cell and
     * requires at least two rows.
     */
    private final boolean shiftKeyEnabled;
    private final boolean deleteAlwaysEnabled;
    /**
     * Padding with blank keys is only possible when key shuffling is on; see the constructor.
     */
    private boolean blankKeysEnabled;
    /**
     * Rectangles of blank padding keys; touches landing on them are refused in handleTouch.
     */
    private List<Rect> highlightedRects;
    /**
     * Key-list indices of the blank keys appended by rebuildKeyMaps.
     */
    private List<Integer> extraIndices;
    /**
     * Grid cells left over after keys and special cells, computed by fitGrid; rebuildKeyMaps
     * appends this many blanks.
     */
    private int extraCount;
    private Bitmap backgroundBitmap;
    /**
     * Opacity fractions from the settings; each use multiplies by 255 and rounds, so 0.5 becomes
     * alpha 128.
     */
    private final float bitmapAlpha;
    private final float pressedAlpha;
    private final float focusAlpha;
    private final float inactiveAlpha;
    private final float activeAlpha;
    private final float deleteAlpha;
    private final float deleteInactiveAlpha;
    private final Paint overlayPaint;
    /**
     * Ripple length; startRepeat schedules in microseconds, so the settings value times 1000 acts
     * as a duration in milliseconds.
     */
    private final long rippleDuration;

    static {
        // The tables, seeds and flags must be filled before the first decodeStringA call, because
        // the decoder reads keyCharsA, keySeedA and the flags directly.
        initKeyCharsB();
        initKeyCharsA();
        decodeStringA(new byte[]{-119, -126, -120, -121, -122, -123, -124, -125, -126, -127}, null, null, 127,
                new Object[1]);
        decodeStringA(new byte[]{-118}, null, null, 127, new Object[1]);
    }

    /**
     * Runs the handler selected by the two keys; the expression evaluates to key + salt.
     */
    public static Object dispatch(Object[] args, int key, int salt, int tag) {
        // The tag only enters bitwise terms that cancel out: checking all eight bit combinations
        // of key, salt and tag gives key plus salt, and int overflow in the products does not
        // matter because the identity holds modulo 2^32. For example onTouchEvent passes
        // 1774301262 and -1774301255, which sum to 7 and reach handleTouch, while refreshDensity
        // passes -25095094 and 25095094, which sum to 0 and fall to the default loadDensity.
        int notKey = ~key;
        int notSalt = ~salt;
        Object result;
        switch (key * 70 + salt * -68 + (~(notKey | notSalt | tag) | ~(key | salt | tag)) * 69
                + (~(salt | tag) | (~(notKey | tag) | ~(notKey | salt))) * -69 + ~(key | notSalt) * 69) {
            case 1:
                result = isDigitsMode(args);
                break;
            case 2:
                result = loadBackgroundBitmap(args);
                break;
            case 3:
                result = rebuildKeyMaps(args);
                break;
            case 4:
                result = makeTransparentGradient(args);
                break;
            case 5:
                result = scaleBitmap(args);
                break;
            case 6:
                result = hasExtendedOptions(args);
                break;
            case 7:
                result = handleTouch(args);
                break;
            case 8:
                result = handleOkButton(args);
                break;
            case 9:
                result = longestLetters(args);
                break;
            default:
                result = loadDensity(args);
                break;
        }
        // Every handler receives the same args array and returns its result boxed; callers cast it
        // back to the type they expect.
        return result;
    }

    // Looks up a method of the runtime-loaded helper class (cached by key) and invokes it.
    private static Object invokeHidden(int key, String name, Class<?>[] types, Object... args) {
        // The first call for a given cache key loads the helper class through CodeLoader.load and
        // looks up the public method by name and parameter types; later calls reuse the cached
        // Method.
        try {
            Object method = CodeLoader.methodCache.get(key);
            if (method == null) {
                method = ((Class<?>) CodeLoader.load(0, (char) 54145, 11)).getMethod(name, types);
                CodeLoader.methodCache.put(key, method);
            }
            // The null receiver means only static methods can be invoked this way.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps exceptions from the target in InvocationTargetException, so its
            // cause is rethrown unchanged and unchecked through sneakyThrow; other failures are
            // rethrown as they are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeStringA(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
        // The table is first copied, each character going through a reflective helper call, so the
        // static keyCharsA array is never modified.
        DecodeCursor cursor = new DecodeCursor();
        char[] table = keyCharsA;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
                mapped[i] = (Character) invokeHidden(-61640382, "r", new Class<?>[]{int.class}, (int) table[i]);
            }
            table = mapped;
        }
        int seed = (Integer) invokeHidden(-61610591, "s", new Class<?>[]{int.class}, keySeedA);
        // In this branch and the next, the output is filled from the input array in reverse order:
        // each input value, shifted by offset, indexes the table, and the seed is subtracted. The
        // input values plus offset must land inside the table, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        if (decodeFlagB) {
            cursor.length = bytes.length;
            char[] out = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                out[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - seed);
                // These loops contain no increment of their own; progress of cursor.index depends
                // on this helper call, which receives the cursor.
                invokeHidden(-1369455126, "y", new Class<?>[]{Object.class, Object.class}, cursor, cursor);
            }
            result[0] = new String(out);
            return;
        }
        if (decodeFlagA) {
            cursor.length = chars.length;
            char[] out = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                out[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - seed);
                invokeHidden(-1369455126, "y", new Class<?>[]{Object.class, Object.class}, cursor, cursor);
            }
            result[0] = new String(out);
            return;
        }
        // Fallback branch for int input, used only when both flags are false; it moves the cursor
        // itself.
        cursor.length = ints.length;
        char[] out = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            out[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - seed);
            cursor.index++;
        }
        result[0] = new String(out);
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeStringB(byte[] bytes, char[] chars, int[] ints, int offset, Object[] result) {
        // Same scheme as decodeStringA but driven by keyCharsB, keySeedB, decodeFlagD and
        // decodeFlagC; note the char array comes before the int array in this parameter list.
        DecodeCursor cursor = new DecodeCursor();
        char[] table = keyCharsB;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
                mapped[i] = (Character) invokeHidden(-61640382, "r", new Class<?>[]{int.class}, (int) table[i]);
            }
            table = mapped;
        }
        int seed = (Integer) invokeHidden(-61610591, "s", new Class<?>[]{int.class}, keySeedB);
        if (decodeFlagD) {
            cursor.length = bytes.length;
            char[] out = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                out[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - seed);
                invokeHidden(-1369455126, "y", new Class<?>[]{Object.class, Object.class}, cursor, cursor);
            }
            result[0] = new String(out);
            return;
        }
        if (decodeFlagC) {
            cursor.length = chars.length;
            char[] out = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                out[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - seed);
                invokeHidden(-1369455126, "y", new Class<?>[]{Object.class, Object.class}, cursor, cursor);
            }
            result[0] = new String(out);
            return;
        }
        cursor.length = ints.length;
        char[] out = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            out[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - seed);
            cursor.index++;
        }
        result[0] = new String(out);
    }

    // Obtains the resources of the given context through a reflective call.
    private static Resources resourcesOf(Context context) {
        // Both the class name and the method name are built at run time, the class is loaded with
        // Class.forName and a no-argument method is invoked on the given context; its result must
        // be a Resources.
        try {
            Object[] className = new Object[1];
            decodeStringB(new byte[]{-119, -116, -118, -119, -126, -123, -117, -121, -119, -126, -118, -119, -126,
                    -123, -120, -121, -125, -122, -123, -124, -125, -126, -127}, null, null, 127, className);
            Class<?> type = Class.forName((String) className[0]);
            Object[] methodName = new Object[1];
            decodeStringB(new byte[]{-113, -118, -120, -124, -112, -123, -113, -118, -114, -119, -118, -115}, null,
                    null, 127, methodName);
            return (Resources) type.getMethod((String) methodName[0]).invoke(context);
        } catch (Throwable e) {
            // Failures are rethrown unchecked with the reflective wrapper removed, in the same way
            // as invokeHidden.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    public KeypadView(Activity activity, Expandable keyCounter, KeypadListener callback) {
        // The order of the assignments matters: isLongMode reads mode, minLength and maxLength, so
        // those are set before okKeyEnabled, and the lists are created before refreshKeypad
        // because rebuildKeyMaps clears extraIndices.
        super(activity);
        this.hostActivity = activity;
        this.context = activity;
        this.settingsRef = new WeakReference<>(StyledText.getInstance());
        this.deviceInfo = ErrorMessages.getInstance();
        this.keyCounter = keyCounter;
        this.callback = callback;
        this.lastKeyCountA = 0;
        this.lastKeyCountB = 0;
        this.cellRects = new ArrayList<>();
        this.fontMetrics = new Paint.FontMetrics();
        // The settings are read once here to fill every final, settings-derived field.
        StyledText settings = this.settingsRef.get();
        this.mode = settings.getMode();
        this.keyIndexTable = new HashMap<>();
        this.minLength = settings.getScrollOffset();
        this.maxLength = settings.getElevation();
        this.okKeyEnabled = isLongMode();
        this.shiftKeyEnabled = isShiftEnabled();
        this.deleteAlwaysEnabled = settings.isDeleteAlwaysEnabled();
        // Blank padding keys are only allowed together with shuffled keys; otherwise the flag
        // stays false whatever the settings say.
        if (settings.isShuffleKeys()) {
            this.blankKeysEnabled = settings.hasBlankKeys();
        } else {
            this.blankKeysEnabled = false;
        }
        this.highlightedRects = new ArrayList<>();
        this.extraIndices = new ArrayList<>();
        this.extraCount = 0;
        // Builds keyIndexMap and letterMap for keypadIndex 0; it must run after blankKeysEnabled
        // is known because padding depends on it.
        refreshKeypad();
        this.backgroundBitmap = getBaseBitmap();
        this.bitmapAlpha = settings.getAlphaValue();
        this.pressedAlpha = ((Float) StyledText.dispatch(new Object[]{settings}, 1171489303, -1171489277,
                System.identityHashCode(settings))).floatValue();
        this.focusAlpha = settings.getAlignment();
        this.inactiveAlpha = settings.getFontScale();
        this.activeAlpha = settings.getDimAlpha();
        this.deleteAlpha = settings.getScale();
        this.deleteInactiveAlpha = ((Float) StyledText.dispatch(new Object[]{settings}, 1061493475, -1061493466,
                System.identityHashCode(settings))).floatValue();
        this.overlayPaint = new Paint();
        this.overlayPaint.setColor(settings.getOverlayColor());
        // Alpha 127 of 255 draws the ripple circle at about half opacity over the settings color.
        this.overlayPaint.setAlpha(127);
        this.rippleDuration = settings.getRippleDuration() * 1000L;
    }

    private Bitmap getCellBitmap(int w, int h) {
        // The first request fixes the size; later calls with other sizes get the same bitmap until
        // drawKeypadCells recycles and clears it at the start of the next frame.
        if (cellBitmap == null) {
            cellBitmap = getScaledBitmap(backgroundBitmap, w, h);
        }
        return cellBitmap;
    }

    private static Object scaleBitmap(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        int width = ((Number) args[2]).intValue();
        int height = ((Number) args[3]).intValue();
        // Aspect ratio as width over height; for a 200×100 bitmap it is 2.0.
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        // A bitmap smaller than the target in both dimensions is never enlarged: a same-size copy
        // is returned instead, e.g. 200×100 into 300×120 stays 200×100.
        if (width > bitmap.getWidth() && height > bitmap.getHeight()) {
            Bitmap.Config config = bitmap.getConfig();
            return bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, bitmap.isMutable());
        }
        // Otherwise the bitmap is fitted inside the target while keeping its ratio: 200×100 into
        // 150×150 gives height 75, so 150×75; into 300×90 the height 150 is too large, so width
        // becomes 90 × 2.0 = 180 and the result is 180×90.
        float fittedHeight = width / ratio;
        float maxHeight = height;
        if (fittedHeight <= maxHeight) {
            height = (int) fittedHeight;
        } else {
            width = (int) (maxHeight * ratio);
        }
        try {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (IllegalArgumentException e) {
            KeypadListener listener = view.callback;
            listener.onError(e.getMessage());
            if (view.hostActivity != null) {
                view.hostActivity.finish();
            }
            return bitmap;
        }
    }

    /**
     * Prepares paints, bitmaps and the grid layout for the given size.
     *
     * @return true when the keypad can be shown
     */
    public final boolean startWithSize(int width, int height) {
        // A zero width or height returns false without changing any state, so a later call with
        // real sizes can still set the view up.
        if (height != 0 && width != 0) {
            this.selectionActive = false;
            this.pendingSelect = false;
            this.viewWidth = width;
            this.viewHeight = height;
            // Density must be loaded before resolveLayout, which measures cells against 30 times
            // the density.
            refreshDensity();
            // On a rejected layout drawing is turned off, the message chosen by resolveLayout goes
            // to the listener and the host activity is finished.
            if (!(this.layoutValid = resolveLayout())) {
                this.drawOverlay = false;
                this.callback.onError(statusText);
                if (this.hostActivity != null) {
                    this.hostActivity.finish();
                }
                return false;
            }
            StyledText settings = this.settingsRef.get();
            if (settings == null) {
                return false;
            }
            // The requested row and column counts from the settings are shrunk by fitGrid to fit
            // the key count, which sets rows, columns and extraCount.
            fitGrid(((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                            System.identityHashCode(settings))).intValue(),
                    ((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                            System.identityHashCode(settings))).intValue());
            // Integer division leaves the remainder of pixels unused at the right and bottom
            // edges, e.g. a 1000-pixel width over 3 columns gives 333-pixel cells and 1 spare
            // pixel.
            this.cellWidth = this.viewWidth / this.columns;
            this.cellHeight = this.viewHeight / this.rows;
            this.boundsRect = new Rect(0, 0, width, height);
            this.cellPaint = new Paint();
            this.cellPaint.setTextAlign(Paint.Align.LEFT);
            // Flag value 1 is Paint.ANTI_ALIAS_FLAG; every text and line paint here uses it.
            this.cellPaint.setFlags(1);
            // The base cell paint starts opaque black and the background paint fully transparent;
            // the cell color is later given by per-cell gradient shaders.
            this.cellPaint.setColor(-16777216);
            this.backgroundPaint = new Paint();
            this.backgroundPaint.setTextAlign(Paint.Align.LEFT);
            this.backgroundPaint.setFlags(1);
            this.backgroundPaint.setColor(0);
            this.gridLinePaint = new Paint();
            this.gridLinePaint.setFlags(1);
            this.gridLinePaint.setStrokeWidth(settings.getSpacing() * this.density);
            // Horizontal lines use the left-to-right gradient and vertical lines the top-to-bottom
            // one, so each line fades from its ends toward the middle color.
            this.gridLinePaint.setShader(createHorizontalGradient(this.boundsRect, settings));
            this.gridPaint = new Paint();
            this.gridPaint.setFlags(1);
            this.gridPaint.setStrokeWidth(settings.getSpacing() * this.density);
            this.gridPaint.setShader(createVerticalGradient(this.boundsRect, settings));
            this.strokePaint = new Paint();
            this.strokePaint.setFlags(1);
            this.strokePaint.setStrokeWidth(settings.getSpacing() * this.density);
            this.strokePaint.setColor(settings.getPaddingTop());
            this.digitPaint = new Paint();
            // The shared fontMetrics are filled here at the default text size; drawKeypadCells
            // reads them again from digitPaint before centering text.
            this.digitPaint.getFontMetrics(this.fontMetrics);
            this.digitPaint.setFlags(1);
            this.digitPaint.setColor(settings.getPaddingBottom());
            this.digitPaint.setTypeface(settings.getItalicTypeface());
            int cellH = this.cellHeight;
            int cellW = this.cellWidth;
            float letterSpacing = settings.getLetterSpacing();
            float scale = this.density;
            Paint digits = this.digitPaint;
            Object[] sample = new Object[1];
            // The sample is a single character, since the decoder emits one character per input
            // byte; it serves as a measuring sample for fitting text.
            decodeStringA(new byte[]{-118}, null, null, 127, sample);
            // The digit size starts from the settings size times density and is shrunk until the
            // sample fits half the cell; the selected and centered paints reuse it so a pressed
            // key does not move or change size.
            float digitTextSize = fitTextToCell(cellH, cellW, letterSpacing * scale, ((String) sample[0]).intern(),
                    digits);
            this.digitPaint.setTextSize(digitTextSize);
            this.selectedDigitPaint = new Paint();
            this.selectedDigitPaint.getFontMetrics(this.fontMetrics);
            this.selectedDigitPaint.setFlags(1);
            this.selectedDigitPaint.setColor(((Integer) StyledText.dispatch(new Object[]{settings}, 1437840121,
                    -1437840109, System.identityHashCode(settings))).intValue());
            this.selectedDigitPaint.setTypeface(settings.getItalicTypeface());
            this.selectedDigitPaint.setTextSize(digitTextSize);
            this.selectedBgPaint = new Paint();
            this.centerTextPaint = new Paint();
            this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
            this.centerTextPaint.getFontMetrics(this.fontMetrics);
            this.centerTextPaint.setFlags(1);
            this.centerTextPaint.setColor(((Integer) StyledText.dispatch(new Object[]{settings}, 1437840121,
                    -1437840109, System.identityHashCode(settings))).intValue());
            this.centerTextPaint.setTextSize(digitTextSize);
            this.letterPaint = new Paint();
            this.letterPaint.getFontMetrics(this.fontMetrics);
            this.letterPaint.setFlags(1);
            this.letterPaint.setColor(settings.getSecondaryColor());
            this.letterPaint.setTypeface(settings.getItalicTypeface());
            // computeDigitTextSize measures the sample with digitPaint, so it must run after the
            // digit text size has been set above.
            float letterTextSize = computeDigitTextSize();
            this.letterPaint.setTextSize(letterTextSize);
            this.subtextPaint = new Paint();
            this.subtextPaint.getFontMetrics(this.fontMetrics);
            this.subtextPaint.setFlags(1);
            this.subtextPaint.setColor(settings.getSelectedIndexAlt());
            this.subtextPaint.setTypeface(settings.getItalicTypeface());
            this.subtextPaint.setTextSize(letterTextSize);
            this.bitmapPaint = new Paint();
            this.okTextPaint = new Paint();
            this.okTextPaint.setFlags(1);
            this.okTextPaint.setColor(settings.getBackgroundColor());
            this.okTextPaint.setTypeface(settings.getRegularTypeface());
            // When neither an OK label nor an OK bitmap is configured, a built-in two-character
            // label is stored in the settings so the OK cell is never blank.
            if (settings.getHint() == null && settings.getSubtitleIndex() == -1) {
                Object[] hint = new Object[1];
                decodeStringA(new byte[]{-127, -117}, null, null, 127, hint);
                settings.setHint(((String) hint[0]).intern());
            }
            if (settings.getHint() != null) {
                settings.getPageSize();
                float okTextSize;
                // Labels longer than one character are fitted with padding in both dimensions;
                // single-character labels are fitted like the digits using the sample, so they
                // share the digit proportions.
                if (settings.getHint().length() > 1) {
                    okTextSize = fitTextToBox(this.cellHeight, this.cellWidth, settings.getPageSize() * this.density,
                            settings.getHint(), this.okTextPaint);
                } else {
                    int cellH2 = this.cellHeight;
                    int cellW2 = this.cellWidth;
                    float pageSize = settings.getPageSize();
                    float scale2 = this.density;
                    Paint okText = this.okTextPaint;
                    Object[] okSample = new Object[1];
                    decodeStringA(new byte[]{-118}, null, null, 127, okSample);
                    okTextSize = fitTextToCell(cellH2, cellW2, pageSize * scale2, ((String) okSample[0]).intern(),
                            okText);
                }
                this.okTextPaint.setTextSize(okTextSize);
                // The label bounds are kept for vertical centering in drawOkCell, which only reads
                // them when a label exists.
                this.okTextBounds = new Rect();
                this.okTextPaint.getTextBounds(settings.getHint(), 0, settings.getHint().length(), this.okTextBounds);
            }
            this.deleteTextPaint = new Paint();
            this.deleteTextPaint.setFlags(1);
            this.deleteTextPaint.setColor(settings.getKeyTextColor());
            this.deleteTextPaint.setTypeface(settings.getBoldTypeface());
            // The delete label gets the same fitting as the OK label, starting from the gap size
            // setting times density.
            if (settings.getTitle() != null) {
                settings.getGapSize();
                float deleteTextSize;
                if (settings.getTitle().length() > 1) {
                    deleteTextSize = fitTextToBox(this.cellHeight, this.cellWidth,
                            settings.getGapSize() * this.density, settings.getTitle(), this.deleteTextPaint);
                } else {
                    int cellH2 = this.cellHeight;
                    int cellW2 = this.cellWidth;
                    float gapSize = settings.getGapSize();
                    float scale2 = this.density;
                    Paint deleteText = this.deleteTextPaint;
                    Object[] deleteSample = new Object[1];
                    decodeStringA(new byte[]{-118}, null, null, 127, deleteSample);
                    deleteTextSize = fitTextToCell(cellH2, cellW2, gapSize * scale2,
                            ((String) deleteSample[0]).intern(), deleteText);
                }
                this.deleteTextPaint.setTextSize(deleteTextSize);
                this.deleteTextBounds = new Rect();
                this.deleteTextPaint.getTextBounds(settings.getTitle(), 0, settings.getTitle().length(),
                        this.deleteTextBounds);
            }
            this.shiftTextPaint = new Paint();
            this.shiftTextPaint.setFlags(1);
            this.shiftTextPaint.setColor(((Integer) StyledText.dispatch(new Object[]{settings}, -497043268, 497043292,
                    System.identityHashCode(settings))).intValue());
            this.shiftTextPaint.setTypeface(settings.getLabelTypeface());
            // The shift label is fitted the same way, starting from a size read through
            // StyledText.dispatch.
            if (settings.getIconLabel() != null) {
                ((Integer) StyledText.dispatch(new Object[]{settings}, 1204377909, -1204377893,
                        System.identityHashCode(settings))).intValue();
                float shiftTextSize;
                if (settings.getIconLabel().length() > 1) {
                    shiftTextSize = fitTextToBox(this.cellHeight, this.cellWidth,
                            ((Integer) StyledText.dispatch(new Object[]{settings}, 1204377909, -1204377893,
                                    System.identityHashCode(settings))).intValue() * this.density,
                            settings.getIconLabel(), this.shiftTextPaint);
                } else {
                    int cellH2 = this.cellHeight;
                    int cellW2 = this.cellWidth;
                    float labelSize = ((Integer) StyledText.dispatch(new Object[]{settings}, 1204377909, -1204377893,
                            System.identityHashCode(settings))).intValue();
                    float scale2 = this.density;
                    Paint shiftText = this.shiftTextPaint;
                    Object[] shiftSample = new Object[1];
                    decodeStringA(new byte[]{-118}, null, null, 127, shiftSample);
                    shiftTextSize = fitTextToCell(cellH2, cellW2, labelSize * scale2,
                            ((String) shiftSample[0]).intern(), shiftText);
                }
                this.shiftTextPaint.setTextSize(shiftTextSize);
                this.shiftTextBounds = new Rect();
                this.shiftTextPaint.getTextBounds(settings.getIconLabel(), 0, settings.getIconLabel().length(),
                        this.shiftTextBounds);
            }
            // With neither a delete label nor a delete icon, an arrow bitmap is drawn in the key
            // text color, plus a second one for the disabled state.
            if (needsNoIconFallback()) {
                int deleteColor = settings.getKeyTextColor();
                this.tileBitmap = createArrowBitmap(deleteColor);
                int pressedColor = settings.getHighlightColorB();
                // recolorBitmap swaps every pixel that equals the target color, and the arrow
                // background is 0; with a target of 0 the whole background would be recolored, so
                // a fresh arrow is drawn in the disabled color instead.
                if (deleteColor == 0) {
                    this.altTileBitmap = createArrowBitmap(pressedColor);
                } else {
                    this.altTileBitmap = recolorBitmap(this.tileBitmap, deleteColor, pressedColor);
                }
            } else if (settings.getAlignA() != -1) {
                // With an icon resource both states use the same decoded bitmap.
                this.altTileBitmap = this.tileBitmap = BitmapFactory.decodeResource(resourcesOf(this.context),
                        settings.getAlignA());
            }
            if (settings.getSubtitleIndex() != -1) {
                // The OK cell uses one decoded bitmap for both the locked and the usable state.
                this.activeBitmap = this.inactiveBitmap = BitmapFactory.decodeResource(resourcesOf(this.context),
                        settings.getSubtitleIndex());
            }
            if (settings.getAltIcon() != -1) {
                this.altBitmap = this.mainBitmap = BitmapFactory.decodeResource(resourcesOf(this.context),
                        settings.getAltIcon());
            } else if (hasNoDefaultIcon()) {
                this.mainBitmap = rotateBitmap90(createArrowBitmap(((Integer) StyledText.dispatch(
                        new Object[]{settings}, -497043268, 497043292, System.identityHashCode(settings))).intValue()));
                this.altBitmap = rotateBitmap90(createArrowBitmap(((Integer) StyledText.dispatch(
                        new Object[]{settings}, -1088328325, 1088328330, System.identityHashCode(settings)))
                        .intValue()));
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the keypad once the layout is valid.
     */
    public final void updateOverlay() {
        // Showing is refused until a successful startWithSize has set layoutValid.
        if (this.layoutValid) {
            this.drawOverlay = true;
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background rect is drawn first so earlier frames are covered before the cells are
        // painted.
        if (this.drawOverlay) {
            canvas.drawRect(this.boundsRect, this.backgroundPaint);
            drawKeypadCells(canvas);
        }
        // The ripple is drawn last, clipped to the focused cell so the growing circle never spills
        // into neighbouring cells.
        if (this.repeating) {
            canvas.save();
            canvas.clipRect(this.focusedRect);
            canvas.drawCircle(this.touchX, this.touchY, this.repeatCount, this.overlayPaint);
            canvas.restore();
        }
    }

    private void drawKeypadCells(Canvas canvas) {
        // Both lists are rebuilt from scratch every frame; handleTouch always hit-tests against
        // the rects from the most recent draw.
        this.cellRects.clear();
        this.highlightedRects.clear();
        // The scaled cell bitmap is dropped so it is rescaled to the current cell size, and the
        // background is reloaded through getBaseBitmap when one was present.
        Bitmap scaled = this.cellBitmap;
        if (scaled != null) {
            if (!scaled.isRecycled()) {
                this.cellBitmap.recycle();
            }
            this.cellBitmap = null;
        }
        Bitmap background = this.backgroundBitmap;
        if (background != null) {
            if (!background.isRecycled()) {
                this.backgroundBitmap.recycle();
            }
            this.backgroundBitmap = null;
            this.backgroundBitmap = getBaseBitmap();
        }
        // Filled again in the label pass below with cell position to key number.
        Map<Integer, Integer> table = this.keyIndexTable;
        if (table != null) {
            table.clear();
        }
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        // Number of entries in the current key list, which includes any blank padding appended by
        // rebuildKeyMaps.
        int keySize = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)}, -1631743828,
                1631743830, keypadIndex)).size();
        int keyIdx = 0;
        // First pass in row-major order: computes each cell rect, paints the base gradient and
        // marks the OK, delete and shift corners; keyIdx counts only ordinary key cells.
        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                // The padding is split around the cell: with spacing 3 and density 2 the padding
                // is 6, so a 100-pixel cell yields a 94-pixel rect starting 3 pixels in. With an
                // odd padding of 5, half is 2 and the size grows by the odd 1, so the rect is 96
                // pixels starting 2 pixels in.
                int padding = Math.round(cellPadding());
                int innerHeight = this.cellHeight - padding;
                int innerWidth = this.cellWidth - padding;
                int half = padding / 2;
                int x = this.cellWidth * col + half;
                int y = this.cellHeight * row + half;
                int odd = padding % 2;
                if (odd != 0) {
                    innerWidth += odd;
                    innerHeight += odd;
                }
                this.tempCellRect = new Rect(x, y, innerWidth + x, innerHeight + y);
                this.cellRects.add(new Rect(this.tempCellRect));
                this.cellPaint.setShader(createGradient(this.tempCellRect, settings.getPaddingLeft(),
                        ((Integer) StyledText.dispatch(new Object[]{settings}, -352735966, 352735991,
                                System.identityHashCode(settings))).intValue()));
                // keyIdx still holds this cell's key number here because it is only incremented
                // further down; blank cells on the last row's corners are skipped since those
                // belong to OK, shift or delete.
                if (this.blankKeysEnabled && this.extraIndices.contains(this.keyIndexMap.get(keyIdx))) {
                    if (row == this.rows - 1) {
                        if (col != this.columns - 1 && col != 0) {
                            this.highlightedRects.add(this.tempCellRect);
                        }
                    } else {
                        this.highlightedRects.add(this.tempCellRect);
                    }
                }
                // With shift on, the corners are fixed: OK bottom-right, shift bottom-left, delete
                // top-right. Without shift, the isFontBold setting decides whether OK sits
                // bottom-right with delete bottom-left, or the other way round.
                if (this.shiftKeyEnabled) {
                    if (row == this.rows - 1 && col == this.columns - 1) {
                        this.okCellRect = this.tempCellRect;
                        // A disabled OK cell gets the fully transparent gradient, so only the
                        // background shows through.
                        if (!this.okKeyEnabled) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.tempCellRect, settings.getDelegateColor(),
                                    settings.getDisabledColor()));
                        }
                    } else if (row == this.rows - 1 && col == 0) {
                        this.shiftCellRect = this.tempCellRect;
                        this.cellPaint.setShader(createGradient(this.shiftCellRect, settings.getPressedStyle(),
                                ((Integer) StyledText.dispatch(new Object[]{settings}, 1225509009, -1225509003,
                                        System.identityHashCode(settings))).intValue()));
                    } else if (row == 0 && col == this.columns - 1) {
                        this.deleteCellRect = this.tempCellRect;
                        // When the settings flag read through StyledText.dispatch is false the
                        // delete cell is drawn transparent; the same flag gates delete handling in
                        // drawDeleteCell and handleTouch.
                        if (!(Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                                System.identityHashCode(settings))) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.deleteCellRect, settings.getHoverIndex(),
                                    settings.getDividerColorC()));
                        }
                    } else {
                        keyIdx++;
                    }
                } else if (row == this.rows - 1 && col == this.columns - 1) {
                    if (settings.isFontBold()) {
                        this.okCellRect = this.tempCellRect;
                        if (!this.okKeyEnabled) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.tempCellRect, settings.getDelegateColor(),
                                    settings.getDisabledColor()));
                        }
                    } else {
                        this.deleteCellRect = this.tempCellRect;
                        if (!(Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                                System.identityHashCode(settings))) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.deleteCellRect, settings.getHoverIndex(),
                                    settings.getDividerColorC()));
                        }
                    }
                } else if (row == this.rows - 1 && col == 0) {
                    if (settings.isFontBold()) {
                        this.deleteCellRect = this.tempCellRect;
                        if (!(Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                                System.identityHashCode(settings))) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.deleteCellRect, settings.getHoverIndex(),
                                    settings.getDividerColorC()));
                        }
                    } else {
                        this.okCellRect = this.tempCellRect;
                        if (!this.okKeyEnabled) {
                            this.cellPaint.setShader(createTransparentGradient(this.tempCellRect));
                        } else {
                            this.cellPaint.setShader(createGradient(this.tempCellRect, settings.getDelegateColor(),
                                    settings.getDisabledColor()));
                        }
                    }
                } else {
                    keyIdx++;
                }
                // Every cell gets its base fill; the background bitmap is only laid over cells
                // that isCellVisible accepts, which reads tempCellRect and so must be called
                // inside this loop.
                canvas.drawRect(this.tempCellRect, this.cellPaint);
                if (this.backgroundBitmap != null && isCellVisible()) {
                    canvas.drawRect(this.currentCellRect = this.tempCellRect, this.cellPaint);
                    this.bitmapPaint.setAlpha(Math.round(this.bitmapAlpha * 255.0F));
                    Bitmap bitmap = getCellBitmap(this.currentCellRect.width(), this.currentCellRect.height());
                    canvas.drawBitmap(bitmap, null, centerBitmapRect(this.currentCellRect, bitmap), this.bitmapPaint);
                }
            }
        }
        // Second pass over the same rects repaints the special cells and the blank or unused key
        // cells on top of the base fill.
        Paint paint = new Paint();
        Iterator<Rect> iterator = this.cellRects.iterator();
        int keyNumber = 0;
        int cellNumber = 0;
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            // A disabled OK cell is repainted transparent; a locked OK cell gets the locked colors
            // and the dimmed bitmap, and a press sitting on it loses its ripple.
            if (rect.equals(this.okCellRect)) {
                boolean locked = isSelectionLocked();
                if (!this.okKeyEnabled) {
                    paint.setShader(createTransparentGradient(rect));
                    canvas.drawRect(rect, paint);
                    continue;
                }
                if (locked) {
                    paint.setShader(createGradient(rect, settings.getLockedStartColor(), settings.getAlphaLevel()));
                    canvas.drawRect(rect, paint);
                    drawCellBitmap(canvas, paint, rect);
                    if (this.okCellRect.equals(this.focusedRect)) {
                        stopRepeat();
                    }
                }
                continue;
            }
            // When delete is shown but cannot act (not always enabled and nothing typed), it is
            // repainted in the disabled delete colors.
            if (rect.equals(this.deleteCellRect)) {
                if ((Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                        System.identityHashCode(settings))) {
                    if (!this.deleteAlwaysEnabled && this.filledCount <= 0) {
                        paint.setShader(createGradient(rect, settings.getDeleteStartColor(),
                                settings.getDeleteEndColor()));
                        canvas.drawRect(rect, paint);
                        drawCellBitmap(canvas, paint, rect);
                    }
                    continue;
                }
                paint.setShader(createTransparentGradient(rect));
                canvas.drawRect(rect, paint);
                continue;
            }
            // cellNumber counts the ordinary key cells in this pass so it lines up with
            // keyIndexMap. With blank keys, a '\0' entry is padding: it is painted in the divider
            // colors and added to highlightedRects so touches on it are refused.
            if (!rect.equals(this.shiftCellRect)) {
                if (this.blankKeysEnabled) {
                    if (((Character) ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)},
                            -1631743828, 1631743830, keypadIndex)).get(this.keyIndexMap.get(cellNumber).intValue()))
                            .charValue() == '\0') {
                        paint.setShader(createGradient(rect, settings.getDividerColor(), settings.getShadowColor()));
                        canvas.drawRect(rect, paint);
                        drawCellBitmap(canvas, paint, rect);
                        if (!this.highlightedRects.contains(rect)) {
                            this.highlightedRects.add(rect);
                        }
                    } else {
                        paint.setShader(createGradient(rect, settings.getPaddingLeft(),
                                ((Integer) StyledText.dispatch(new Object[]{settings}, -352735966, 352735991,
                                        System.identityHashCode(settings))).intValue()));
                        canvas.drawRect(rect, paint);
                        if (this.backgroundBitmap != null) {
                            canvas.drawRect(rect, paint);
                            this.bitmapPaint.setAlpha(Math.round(this.bitmapAlpha * 255.0F));
                            Bitmap bitmap = getCellBitmap(rect.width(), rect.height());
                            canvas.drawBitmap(bitmap, null, centerBitmapRect(rect, bitmap), this.bitmapPaint);
                        }
                    }
                } else {
                    // Without blank keys, cells beyond the key count are unused leftovers: with 10
                    // keys in a 4×4 grid and no shift there are 14 key cells, so cells 10 to 13
                    // get the divider colors.
                    if (keyNumber >= keySize) {
                        paint.setShader(createGradient(rect, settings.getDividerColor(), settings.getShadowColor()));
                        canvas.drawRect(rect, paint);
                        drawCellBitmap(canvas, paint, rect);
                    }
                    keyNumber++;
                }
                cellNumber++;
            }
        }
        // With the RIPPLE effect a press starts the circle animation; any other effect fills the
        // focused cell with a gradient chosen by the kind of cell.
        if (this.selectionActive && settings.isEnabled()) {
            if (settings.getTouchEffect() == TouchEffect.RIPPLE) {
                startRepeat();
            } else {
                if (this.focusedRect.equals(this.okCellRect)) {
                    this.selectedBgPaint.setShader(createGradient(this.focusedRect,
                            ((Integer) StyledText.dispatch(new Object[]{settings}, 1158428053, -1158428031,
                                    System.identityHashCode(settings))).intValue(),
                            ((Integer) StyledText.dispatch(new Object[]{settings}, -546455251, 546455258,
                                    System.identityHashCode(settings))).intValue()));
                } else if (this.focusedRect.equals(this.deleteCellRect)) {
                    this.selectedBgPaint.setShader(createGradient(this.focusedRect, settings.getDeleteFocusColor(),
                            settings.getUnderlineColorA()));
                } else if (this.focusedRect.equals(this.shiftCellRect)) {
                    this.selectedBgPaint.setShader(createGradient(this.focusedRect, settings.getAccentColor(),
                            settings.getBorderBottomColor()));
                } else {
                    this.selectedBgPaint.setShader(createGradient(this.focusedRect, settings.getFocusStartColor(),
                            settings.getFocusEndColor()));
                }
                // The focus alpha is only applied when a background bitmap exists, so the
                // highlight lets the bitmap show through; without one it stays opaque.
                if (this.backgroundBitmap != null) {
                    this.selectedBgPaint.setAlpha(Math.round(this.focusAlpha * 255.0F));
                }
                canvas.drawRect(this.focusedRect, this.selectedBgPaint);
            }
        }
        // Third pass draws labels; k counts ordinary key cells and i is the position in cellRects,
        // and the pair is stored in keyIndexTable for handleTouch.
        float gap = settings.getLetterGap() * this.density;
        this.digitPaint.getFontMetrics(this.fontMetrics);
        int k = 0;
        for (int i = 0; i < this.cellRects.size(); i++) {
            Rect rect = this.cellRects.get(i);
            if (this.okCellRect.equals(rect)) {
                drawOkCell(canvas);
            } else if (rect.equals(this.deleteCellRect)) {
                drawDeleteCell(canvas);
            } else if (rect.equals(this.shiftCellRect)) {
                drawShiftCell(canvas);
            } else if (k < keySize) {
                String key = ((Character) ((List) StyledText.dispatch(new Object[]{settings,
                        Integer.valueOf(keypadIndex)}, -1631743828, 1631743830, keypadIndex))
                        .get(this.keyIndexMap.get(k).intValue())).toString();
                String letters = this.letterMap.get(key.charAt(0));
                float keyWidth = this.digitPaint.measureText(key);
                float left = rect.left + textOffsetX(k, rect);
                // Centers the glyphs vertically: with ascent -40 and descent 10 the shift is 15,
                // so the text spans 25 above to 25 below the cell center.
                float shift = -(this.fontMetrics.ascent + this.fontMetrics.descent) / 2.0F;
                float baseline = rect.exactCenterY() + shift;
                // The pressed key is skipped here and drawn again afterwards in the selected
                // paints, on top of the focus highlight.
                if (k != this.pressedIndex || !this.selectionActive) {
                    canvas.drawText(key, left, baseline, this.digitPaint);
                    if (letters != null && !letters.equals("")) {
                        canvas.drawText(letters, keyWidth + left + gap, baseline, this.letterPaint);
                    }
                }
                this.keyIndexTable.put(i, k);
                k++;
            }
        }
        // Redraws the pressed key with the selected digit and subtext paints, using the same
        // offset and baseline as the normal label so it does not move.
        if (this.selectionActive && this.focusedRect != null && settings.isEnabled()
                && !this.focusedRect.equals(this.okCellRect) && !this.focusedRect.equals(this.deleteCellRect)
                && !this.focusedRect.equals(this.shiftCellRect) && this.pressedIndex >= 0) {
            String key = ((Character) ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)},
                    -1631743828, 1631743830, keypadIndex)).get(this.keyIndexMap.get(this.pressedIndex).intValue()))
                    .toString();
            String letters = this.letterMap.get(key.charAt(0));
            float keyWidth = this.selectedDigitPaint.measureText(key);
            float left = this.focusedRect.left + textOffsetX(this.pressedIndex, this.focusedRect);
            float shift = -(this.fontMetrics.ascent + this.fontMetrics.descent) / 2.0F;
            float baseline = this.focusedRect.exactCenterY() + shift;
            canvas.drawText(key, left, baseline, this.selectedDigitPaint);
            if (letters != null && !letters.equals("")) {
                canvas.drawText(letters, keyWidth + left + gap, baseline, this.subtextPaint);
            }
        }
        // Lines are only drawn at inner cell boundaries; vertical ones stop at cellHeight × rows,
        // which can fall short of the view height by the division remainder.
        for (int i = 1; i < this.columns; i++) {
            float x = this.cellWidth * i;
            canvas.drawLine(x, 0.0F, x, this.cellHeight * this.rows, this.gridPaint);
        }
        for (int i = 1; i < this.rows; i++) {
            float y = this.cellHeight * i;
            canvas.drawLine(0.0F, y, this.viewWidth, y, this.gridLinePaint);
        }
        // The four outer edges are drawn separately with the solid stroke paint.
        canvas.drawLine(0.0F, 0.0F, 0.0F, this.viewHeight, this.strokePaint);
        float right = this.viewWidth;
        canvas.drawLine(right, 0.0F, right, this.viewHeight, this.strokePaint);
        canvas.drawLine(0.0F, 0.0F, this.viewWidth, 0.0F, this.strokePaint);
        float bottom = this.viewHeight;
        canvas.drawLine(0.0F, bottom, this.viewWidth, bottom, this.strokePaint);
    }

    private void drawCellBitmap(Canvas canvas, Paint paint, Rect rect) {
        // The rect is filled again with the caller's paint before the bitmap, which is drawn at
        // the pressed alpha rather than the normal bitmap alpha.
        if (this.backgroundBitmap != null) {
            canvas.drawRect(rect, paint);
            this.bitmapPaint.setAlpha(Math.round(this.pressedAlpha * 255.0F));
            Bitmap bitmap = getCellBitmap(rect.width(), rect.height());
            canvas.drawBitmap(bitmap, null, centerBitmapRect(rect, bitmap), this.bitmapPaint);
        }
    }

    private void drawDeleteCell(Canvas canvas) {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        // Nothing is drawn when the settings flag turns delete off; the second pass has already
        // painted the cell transparent.
        if (!(Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                System.identityHashCode(settings))) {
            return;
        }
        // A copy of cellPaint is taken so the alpha changes below do not leak into the base cell
        // paint.
        this.deleteBitmapPaint = new Paint(this.cellPaint);
        this.deleteBitmapPaint.setTypeface(settings.getBoldTypeface());
        Rect rect = this.deleteCellRect;
        int color;
        // Delete is shown as disabled only when it is not always enabled and nothing has been
        // typed; that state uses the alternate bitmap, the alternate color and the inactive alpha.
        if (!this.deleteAlwaysEnabled) {
            if (this.filledCount <= 0) {
                this.zoneBitmap = this.altTileBitmap;
                color = settings.getHighlightColorB();
                this.deleteBitmapPaint.setAlpha(Math.round(this.deleteInactiveAlpha * 255.0F));
            } else {
                this.zoneBitmap = this.tileBitmap;
                color = settings.getKeyTextColor();
                this.deleteBitmapPaint.setAlpha(Math.round(this.deleteAlpha * 255.0F));
            }
        } else {
            this.zoneBitmap = this.tileBitmap;
            color = settings.getKeyTextColor();
            this.deleteBitmapPaint.setAlpha(Math.round(this.deleteAlpha * 255.0F));
        }
        // A pressed delete cell that uses the drawn arrow gets a freshly drawn arrow in the
        // focused text color.
        if (this.selectionActive && this.focusedRect != null && this.focusedRect.equals(this.deleteCellRect)
                && settings.isEnabled() && needsNoIconFallback()) {
            this.zoneBitmap = createArrowBitmap(settings.getTextColorA());
        }
        Bitmap zone = this.zoneBitmap;
        if (zone != null) {
            // The bitmap is fitted into the cell by getScaledBitmap and drawn centered at its own
            // size.
            Bitmap bitmap = getScaledBitmap(zone, rect.width(), rect.height());
            canvas.drawBitmap(bitmap, this.deleteCellRect.left + (this.deleteCellRect.width() - bitmap.getWidth()) / 2,
                    this.deleteCellRect.top + (this.deleteCellRect.height() - bitmap.getHeight()) / 2,
                    this.deleteBitmapPaint);
        }
        if (settings.getTitle() != null) {
            this.deleteTextPaint.setColor(color);
            float textWidth = this.deleteTextPaint.measureText(settings.getTitle());
            float left = this.deleteCellRect.left + (this.deleteCellRect.width() - textWidth) / 2.0F;
            // Baseline that centers the label's ink bounds: with the cell top at 0, height 100,
            // bounds height 30 and bounds bottom 6, the baseline is 65 - 6 = 59.
            float top = this.deleteCellRect.top + (this.deleteCellRect.height() + this.deleteTextBounds.height()) / 2
                    - this.deleteTextBounds.bottom;
            if (this.selectionActive && this.focusedRect != null && this.focusedRect.equals(this.deleteCellRect)
                    && settings.isEnabled()) {
                // The focus color is set only for this draw and the key text color is restored,
                // because deleteTextPaint is shared between frames.
                this.deleteTextPaint.setColor(settings.getTextColorA());
                canvas.drawText(settings.getTitle(), left, top, this.deleteTextPaint);
                this.deleteTextPaint.setColor(settings.getKeyTextColor());
                return;
            }
            canvas.drawText(settings.getTitle(), left, top, this.deleteTextPaint);
        }
    }

    private void drawOkCell(Canvas canvas) {
        if (!this.okKeyEnabled) {
            return;
        }
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        this.okBitmapPaint = new Paint(this.cellPaint);
        Rect rect = this.okCellRect;
        int color;
        // A locked OK cell shows the active bitmap with the error color and active alpha;
        // otherwise the inactive bitmap, the background color and inactive alpha are used.
        if (isSelectionLocked()) {
            this.currentBitmap = this.activeBitmap;
            color = settings.getErrorColor();
            this.okBitmapPaint.setAlpha(Math.round(this.activeAlpha * 255.0F));
        } else {
            this.currentBitmap = this.inactiveBitmap;
            color = settings.getBackgroundColor();
            this.okBitmapPaint.setAlpha(Math.round(this.inactiveAlpha * 255.0F));
        }
        // The bitmap is only drawn when an OK bitmap resource was configured, the same condition
        // under which startWithSize loaded it.
        if (settings.getSubtitleIndex() != -1) {
            Bitmap bitmap = getScaledBitmap(this.currentBitmap, rect.width(), rect.height());
            canvas.drawBitmap(bitmap, this.okCellRect.left + (this.okCellRect.width() - bitmap.getWidth()) / 2,
                    this.okCellRect.top + (this.okCellRect.height() - bitmap.getHeight()) / 2, this.okBitmapPaint);
        }
        if (settings.getHint() != null) {
            this.okTextPaint.setColor(color);
            float textWidth = this.okTextPaint.measureText(settings.getHint());
            float left = this.okCellRect.left + (this.okCellRect.width() - textWidth) / 2.0F;
            // Same ink-bounds centering as the delete label, using okTextBounds from
            // startWithSize.
            float top = this.okCellRect.top + (this.okCellRect.height() + this.okTextBounds.height()) / 2
                    - this.okTextBounds.bottom;
            if (this.selectionActive && this.focusedRect != null && this.focusedRect.equals(this.okCellRect)
                    && settings.isEnabled()) {
                // The focused color applies to this draw only; the paint is reset to the
                // background color it normally carries.
                this.okTextPaint.setColor(settings.getAccentAlpha2());
                canvas.drawText(settings.getHint(), left, top, this.okTextPaint);
                this.okTextPaint.setColor(settings.getBackgroundColor());
                return;
            }
            canvas.drawText(settings.getHint(), left, top, this.okTextPaint);
        }
    }

    private void drawShiftCell(Canvas canvas) {
        if (!this.shiftKeyEnabled) {
            return;
        }
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        int color = ((Integer) StyledText.dispatch(new Object[]{settings}, -497043268, 497043292,
                System.identityHashCode(settings))).intValue();
        Paint paint = new Paint(this.cellPaint);
        // The shift cell alpha comes from the getStrokeWidth setting as a 0 to 1 fraction.
        paint.setAlpha(Math.round(settings.getStrokeWidth() * 255.0F));
        Bitmap main = this.mainBitmap;
        Bitmap bitmap;
        if (main != null) {
            bitmap = getScaledBitmap(main, this.shiftCellRect.width(), this.shiftCellRect.height());
        } else {
            bitmap = null;
        }
        // A pressed shift cell switches to the alternate color and, when one exists, the alternate
        // bitmap.
        if (this.selectionActive && this.focusedRect != null && this.focusedRect.equals(this.shiftCellRect)
                && settings.isEnabled()) {
            color = ((Integer) StyledText.dispatch(new Object[]{settings}, -1088328325, 1088328330,
                    System.identityHashCode(settings))).intValue();
            Bitmap alt = this.altBitmap;
            if (alt != null) {
                bitmap = getScaledBitmap(alt, this.shiftCellRect.width(), this.shiftCellRect.height());
            }
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.shiftCellRect.left + (this.shiftCellRect.width() - bitmap.getWidth()) / 2,
                    this.shiftCellRect.top + (this.shiftCellRect.height() - bitmap.getHeight()) / 2, paint);
        }
        if (settings.getIconLabel() != null) {
            this.shiftTextPaint.setColor(color);
            float textWidth = this.shiftTextPaint.measureText(settings.getIconLabel());
            float left = this.shiftCellRect.left;
            float offset = (this.shiftCellRect.width() - textWidth) / 2.0F;
            float top = this.shiftCellRect.top + (this.shiftCellRect.height() + this.shiftTextBounds.height()) / 2
                    - this.shiftTextBounds.bottom;
            canvas.drawText(settings.getIconLabel(), left + offset, top, this.shiftTextPaint);
        }
    }

    /**
     * Hides the keypad and stops the touch animation.
     */
    public final void dismissOverlay() {
        // Besides hiding the cells, the ripple executor is shut down so no more repaints are
        // scheduled.
        this.drawOverlay = false;
        stopRepeat();
    }

    private void stopRepeat() {
        // Clearing the flag and radius stops onDraw from painting the circle; this also runs on
        // the executor thread when the circle reaches full size.
        this.repeating = false;
        this.repeatCount = 0;
        ScheduledExecutorService executor = this.repeatExecutor;
        if (executor != null) {
            // Under the default policy of a scheduled pool, shutdown cancels the periodic task, so
            // the pending steps stop.
            executor.shutdown();
        }
    }

    // Grows the touch circle by one pixel per step until it reaches the focused cell's height.
    private void startRepeat() {
        this.repeating = true;
        ScheduledExecutorService executor = this.repeatExecutor;
        // Any earlier animation is shut down first so two executors never grow the radius at once.
        if (executor != null) {
            executor.shutdown();
        }
        this.repeatCount = 0;
        this.repeatExecutor = Executors.newScheduledThreadPool(1);
        Runnable repeatRunnable = new Runnable() {
            @Override
            public final void run() {
                repeatCount++;
                // The step runs on the executor thread, so it requests a redraw with
                // postInvalidate instead of invalidate.
                postInvalidate();
                if (repeatCount == focusedRect.height()) {
                    stopRepeat();
                }
            }
        };
        // The duration is spread over one step per pixel of cell height: 300000 microseconds over
        // a 150-pixel cell gives a 2000-microsecond period and a full circle after 150 steps.
        long period = this.rippleDuration / this.focusedRect.height();
        this.repeatExecutor.scheduleAtFixedRate(repeatRunnable, 0L, period, TimeUnit.MICROSECONDS);
    }

    private static Object handleTouch(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        MotionEvent event = (MotionEvent) args[1];
        int action = event.getAction();
        // On a down event the touched cell is found by scanning the rects of the last frame in
        // order; the branches below handle OK, delete, shift and ordinary keys.
        if (action == MotionEvent.ACTION_DOWN) {
            view.touchX = event.getX();
            view.touchY = event.getY();
            for (int i = 0; i < view.cellRects.size(); i++) {
                Rect rect = view.cellRects.get(i);
                if (rect != null && rect.contains((int) event.getX(), (int) event.getY())) {
                    // OK reacts on the down event only when it is enabled; handleOkButton with
                    // action 0 then arms or clears the selection.
                    if (view.okKeyEnabled && rect.equals(view.okCellRect)) {
                        view.pressOk(0, true);
                    } else {
                        // Delete acts right away on the down event: it sends code -20 to the
                        // counter and the listener, then calls deleteButtonPressed, but only when
                        // delete is shown and it is always enabled or something has been typed.
                        if (rect.equals(view.deleteCellRect)) {
                            StyledText settings = view.settingsRef.get();
                            if (settings == null) {
                                // With the settings gone the event is still consumed, but no
                                // redraw is requested.
                                return true;
                            }
                            if ((Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                                    System.identityHashCode(settings))
                                    && (view.deleteAlwaysEnabled || view.filledCount > 0)) {
                                view.focusedRect = view.deleteCellRect;
                                view.selectionActive = true;
                                view.keyCounter.setSize(view.currentBox, -20);
                                view.callback.keyPressWithIndexForTextField(-20, view.currentBox, view.keypadIndex);
                                view.callback.deleteButtonPressed();
                            }
                            break;
                        }
                        // Shift only takes focus here; its reset happens on release inside the
                        // cell.
                        if (rect.equals(view.shiftCellRect)) {
                            view.focusedRect = view.shiftCellRect;
                            view.selectionActive = true;
                        } else {
                            // Once the maximum length is reached, key presses are refused and the
                            // event is consumed without a redraw.
                            if (view.filledCount == view.maxLength) {
                                view.selectionActive = false;
                                view.stopRepeat();
                                return true;
                            }
                            if (i < view.cellRects.size()) {
                                view.focusedRect = view.cellRects.get(i);
                                view.selectionActive = true;
                                Map<Integer, Integer> table = view.keyIndexTable;
                                if (table != null) {
                                    // Only cells recorded in keyIndexTable during drawing are
                                    // keys; an unused leftover cell, or a blank key when padding
                                    // is on, clears the selection and returns false, and per
                                    // Android's touch contract a view that declines ACTION_DOWN
                                    // gets no further events of that gesture.
                                    if (table.containsKey(i)) {
                                        if (view.blankKeysEnabled && view.highlightedRects.contains(rect)) {
                                            view.selectionActive = false;
                                            view.stopRepeat();
                                            return false;
                                        }
                                        // Stores the key number; ACTION_UP maps it through
                                        // keyIndexMap to the real key-list index.
                                        view.pressedIndex = view.keyIndexTable.get(i).intValue();
                                        break;
                                    }
                                    view.selectionActive = false;
                                    view.stopRepeat();
                                    return false;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // External buttons are applied on every down event, whatever cell was touched: OK is
            // pressed without notifying, delete sends one -20 when something has been typed and is
            // then cleared, and shift just marks a selection so the release resets the counter.
            if (view.externalOk) {
                view.pressOk(0, false);
            } else if (view.externalDelete) {
                if (view.filledCount > 0) {
                    view.selectionActive = true;
                    view.keyCounter.setSize(view.currentBox, -20);
                    view.callback.keyPressWithIndexForTextField(-20, view.currentBox, view.keypadIndex);
                }
                view.externalDelete = false;
            }
            if (view.externalShift) {
                view.selectionActive = true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Releases only act while a press is active; every handled case ends at clearSelection
            // below.
            if (view.selectionActive) {
                up:
                {
                    // An external OK is finished by pressing OK with action 1 and no listener
                    // notification.
                    if (view.externalOk) {
                        view.externalOk = false;
                        view.pressOk(1, false);
                    } else if (view.externalDelete) {
                        view.externalDelete = false;
                    } else if (view.pendingSelect && view.okKeyEnabled
                            && view.okCellRect.contains((int) event.getX(), (int) event.getY())
                            && view.focusedRect.equals(view.okCellRect)) {
                        view.pressOk(1, true);
                    } else {
                        // Delete already acted on the down event; the release only stops the
                        // ripple when delete has meanwhile become unusable.
                        if (view.deleteCellRect.contains((int) event.getX(), (int) event.getY())
                                && view.focusedRect.equals(view.deleteCellRect)) {
                            if (!view.deleteAlwaysEnabled && view.filledCount <= 0) {
                                view.stopRepeat();
                            }
                            break up;
                        }
                        Rect shift = view.shiftCellRect;
                        // Releasing inside the pressed shift cell resets the key counter and
                        // clears an external shift flag.
                        if (shift != null && shift.contains((int) event.getX(), (int) event.getY())
                                && view.focusedRect.equals(view.shiftCellRect)) {
                            view.externalShift = false;
                            view.keyCounter.reset();
                            break up;
                        }
                        if (!view.externalShift) {
                            Rect rect = view.focusedRect;
                            // A key counts only if it is released inside the cell that was
                            // pressed; sliding to another cell drops the press.
                            if (rect != null && rect.contains((int) event.getX(), (int) event.getY())) {
                                if (view.filledCount == view.maxLength) {
                                    // When already full the method returns before clearSelection,
                                    // so the selection stays set until the next release.
                                    return true;
                                }
                                int pressed = view.pressedIndex;
                                if (pressed >= 0) {
                                    // The counter and listener get the key-list index, not the
                                    // cell number, so a shuffled layout still reports the real
                                    // key.
                                    view.keyCounter.setSize(view.currentBox, view.keyIndexMap.get(pressed).intValue());
                                    view.callback.keyPressWithIndexForTextField(
                                            view.keyIndexMap.get(view.pressedIndex).intValue(), view.currentBox,
                                            view.keypadIndex);
                                }
                                // In digit modes with a fixed length, reaching that length presses
                                // OK by itself. filledCount here is the length last passed to
                                // setCurrentlySelectedBoxAndLength, so the new length counts only
                                // if that call was made during the listener callback above.
                                if (view.isDigitsInput()) {
                                    int filled = view.filledCount;
                                    int min = view.minLength;
                                    if (filled == min && view.maxLength == min) {
                                        view.pressOk(1, false);
                                    }
                                }
                                view.pressedIndex = -1;
                            }
                        } else {
                            // A pending external shift, released anywhere, resets the counter.
                            view.externalShift = false;
                            view.keyCounter.reset();
                        }
                    }
                }
                view.clearSelection();
            }
            // Key counts are compared and reported after every release, even when no selection was
            // active.
            view.notifyKeyCounts();
        }
        view.invalidate();
        return true;
    }

    private static Object handleOkButton(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        // args are the view, the action (0 for press, 1 for release) and whether to call
        // okButtonPressed.
        int action = ((Number) args[1]).intValue();
        boolean notify = (Boolean) args[2];
        if (action == 0) {
            // A locked OK cannot be pressed from the screen; only an external OK gets past the
            // lock and arms the selection.
            if (view.isSelectionLocked() && !view.externalOk) {
                view.clearSelection();
                return null;
            }
            view.focusedRect = view.okCellRect;
            view.armSelection();
            return null;
        }
        if (action == 1) {
            StyledText settings = view.settingsRef.get();
            if (settings == null) {
                return null;
            }
            // isChecked selects the two-box mode where the second entry must match the first in
            // length.
            boolean twoBoxes = settings.isChecked();
            int firstLength = view.keyCounter.getLength(0);
            int secondLength = view.keyCounter.getLength(1);
            // Outside the digit modes a single box submits once the minimum length is reached.
            // With two boxes, OK on box 0 calls clear on the counter, and on box 1 it submits only
            // when the length is enough and both boxes have the same length, e.g. minimum 4 with
            // lengths 4 and 4 submits while 4 and 5 does not.
            if (view.mode != DisplayMode.DIGITS && view.mode != DisplayMode.DIGITS_CONFIRM) {
                if (!twoBoxes) {
                    if (notify) {
                        view.callback.okButtonPressed();
                    }
                    if (view.filledCount >= view.minLength) {
                        view.sendEnterKey();
                    }
                    return null;
                }
                int box = view.currentBox;
                if (box == 0) {
                    view.keyCounter.clear();
                    return null;
                }
                if (box == 1) {
                    if (notify) {
                        view.callback.okButtonPressed();
                    }
                    if (view.filledCount >= view.minLength && firstLength == secondLength) {
                        view.sendEnterKey();
                    }
                }
                return null;
            }
            // Digit modes need the exact minimum length. With two boxes, box 0 submits when the
            // lengths already match and otherwise calls clear; box 1 submits on matching lengths.
            if (!twoBoxes) {
                if (view.filledCount == view.minLength) {
                    view.sendEnterKey();
                }
            } else {
                int box = view.currentBox;
                if (box == 0) {
                    if (view.filledCount == view.minLength) {
                        if (firstLength == secondLength) {
                            view.sendEnterKey();
                        } else {
                            view.keyCounter.clear();
                        }
                    }
                } else if (box == 1) {
                    if (view.filledCount == view.minLength && firstLength == secondLength) {
                        view.sendEnterKey();
                    }
                }
            }
            // In DIGITS_CONFIRM the listener is told after the submit decision, whereas the other
            // modes tell it before.
            if (view.mode == DisplayMode.DIGITS_CONFIRM && notify) {
                view.callback.okButtonPressed();
            }
        }
        return null;
    }

    private void armSelection() {
        // Both flags are needed: pendingSelect is what lets the next release fire OK.
        selectionActive = true;
        pendingSelect = true;
    }

    private void clearSelection() {
        selectionActive = false;
        pendingSelect = false;
        // Resetting pressedIndex to -1 stops the label pass from skipping a key that is no longer
        // pressed.
        pressedIndex = -1;
    }

    private void sendEnterKey() {
        KeypadListener listener = this.callback;
        if (listener == null) {
            return;
        }
        // Code -10 is the enter report, sent with the active box and keypad so the listener knows
        // which field to submit.
        listener.keyPressWithIndexForTextField(-10, currentBox, keypadIndex);
        performHapticFeedback(3);
    }

    /**
     * Reports changed key counts of both input boxes to the listener.
     */
    public final void notifyKeyCounts() {
        // Each box is compared to its last reported length and only changes are passed to
        // keyPressedCountChanged with the box number.
        int lengthA = this.keyCounter.getLength(0);
        if (this.lastKeyCountA != lengthA) {
            this.lastKeyCountA = lengthA;
            this.callback.keyPressedCountChanged(lengthA, 0);
        }
        int lengthB = this.keyCounter.getLength(1);
        if (this.lastKeyCountB != lengthB) {
            this.lastKeyCountB = lengthB;
            this.callback.keyPressedCountChanged(lengthB, 1);
        }
    }

    /**
     * Selects the active input box and its current length.
     *
     * @param box active box index
     * @param length current key count
     */
    public final void setCurrentlySelectedBoxAndLength(int box, int length) {
        this.currentBox = box;
        this.filledCount = length;
        // Triggers a redraw because lock state, delete availability and the full-input check all
        // depend on these values.
        invalidate();
    }

    /**
     * Releases paints, bitmaps and cached layout data.
     */
    public final void releaseResources() {
        // Resetting the last counts to 0 makes the next notifyKeyCounts report any nonzero length
        // again.
        this.lastKeyCountA = 0;
        this.lastKeyCountB = 0;
        this.boundsRect = null;
        this.cellPaint = null;
        this.backgroundPaint = null;
        this.okBitmapPaint = null;
        this.deleteBitmapPaint = null;
        this.fontMetrics = null;
        this.strokePaint = null;
        this.gridPaint = null;
        this.gridLinePaint = null;
        this.currentCellRect = null;
        this.tempCellRect = null;
        this.deleteCellRect = null;
        this.okCellRect = null;
        this.okTextPaint = null;
        this.shiftTextPaint = null;
        this.digitPaint = null;
        this.letterPaint = null;
        this.subtextPaint = null;
        this.deleteTextPaint = null;
        this.selectedBgPaint = null;
        this.focusedRect = null;
        this.centerTextPaint = null;
        this.selectedDigitPaint = null;
        this.bitmapPaint = null;
        this.highlightedRects = null;
        this.extraIndices = null;
        List<Rect> rects = this.cellRects;
        if (rects != null) {
            rects.clear();
            // cellRects is set to null and only the constructor creates it, so after this call the
            // view can no longer draw or take touches; it must be the last use of the view.
            if (this.cellRects instanceof ArrayList) {
                ((ArrayList<Rect>) this.cellRects).trimToSize();
            }
            this.cellRects = null;
        }
        Map<Integer, Integer> table = this.keyIndexTable;
        if (table != null && !table.isEmpty()) {
            this.keyIndexTable.clear();
        }
        Map<Integer, Integer> map = this.keyIndexMap;
        if (map != null && !map.isEmpty()) {
            this.keyIndexMap.clear();
        }
        // Each bitmap is recycled only if still alive; bitmaps shared between two fields, such as
        // an icon used for both tile states, are recycled once through the first field.
        if (this.tileBitmap != null && !this.tileBitmap.isRecycled()) {
            this.tileBitmap.recycle();
            this.tileBitmap = null;
        }
        if (this.altTileBitmap != null && !this.altTileBitmap.isRecycled()) {
            this.altTileBitmap.recycle();
            this.altTileBitmap = null;
        }
        if (this.zoneBitmap != null && !this.zoneBitmap.isRecycled()) {
            this.zoneBitmap.recycle();
            this.zoneBitmap = null;
        }
        if (this.inactiveBitmap != null && !this.inactiveBitmap.isRecycled()) {
            this.inactiveBitmap.recycle();
            this.inactiveBitmap = null;
        }
        if (this.activeBitmap != null && !this.activeBitmap.isRecycled()) {
            this.activeBitmap.recycle();
            this.activeBitmap = null;
        }
        if (this.currentBitmap != null && !this.currentBitmap.isRecycled()) {
            this.currentBitmap.recycle();
            this.currentBitmap = null;
        }
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        if (this.cellBitmap != null && !this.cellBitmap.isRecycled()) {
            this.cellBitmap.recycle();
            this.cellBitmap = null;
        }
        if (this.highlightedRects != null) {
            this.highlightedRects.clear();
            this.highlightedRects = null;
        }
        if (this.extraIndices != null) {
            this.extraIndices.clear();
            this.extraIndices = null;
        }
        if (this.letterMap != null && !this.letterMap.isEmpty()) {
            this.letterMap.clear();
        }
        if (this.mainBitmap != null && !this.mainBitmap.isRecycled()) {
            this.mainBitmap.recycle();
            this.mainBitmap = null;
        }
        if (this.altBitmap != null && !this.altBitmap.isRecycled()) {
            this.altBitmap.recycle();
            this.altBitmap = null;
        }
    }

    private static Object loadDensity(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        // Density is taken from the display metrics of the context's resources.
        view.density = resourcesOf(view.context).getDisplayMetrics().density;
        return null;
    }

    // Shrinks the requested grid so that it holds the keys plus the special cells with few empty cells.
    private void fitGrid(int rowCount, int columnCount) {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        int size = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)}, -1631743828,
                1631743830, keypadIndex)).size();
        // Reserved cells are the keys plus OK and delete, plus shift when enabled; with shift at
        // least two rows must remain, otherwise one.
        int reserved = size + 2;
        int minRows = 1;
        if (this.shiftKeyEnabled) {
            reserved = size + 3;
            minRows = 2;
        }
        // First shrink rows, then columns: a whole row is removed while the spare cells still
        // cover it, then columns while the spare covers a column. Example: 10 keys without shift
        // reserve 12; a requested 5×4 grid has spare 8, drops to 4 rows (spare 4) and to 3 rows
        // (spare 0), and no column can go, leaving 3×4.
        int spare = rowCount * columnCount - reserved;
        if (spare >= rowCount) {
            while (true) {
                int rest = spare - columnCount;
                if (rest < 0 || rowCount <= minRows) {
                    break;
                }
                rowCount--;
                spare = rest;
            }
            while (true) {
                spare -= rowCount;
                if (spare < 0 || columnCount <= 2) {
                    break;
                }
                columnCount--;
            }
        }
        // The second round tries columns first on the result of the first, so spare space left in
        // either direction is removed; at least two columns are always kept.
        int spare2 = rowCount * columnCount - reserved;
        if (spare2 >= columnCount) {
            while (true) {
                int rest = spare2 - rowCount;
                if (rest < 0 || columnCount <= 2) {
                    break;
                }
                columnCount--;
                spare2 = rest;
            }
            while (true) {
                spare2 -= columnCount;
                if (spare2 < 0 || rowCount <= minRows) {
                    break;
                }
                rowCount--;
            }
        }
        this.rows = rowCount;
        this.columns = columnCount;
        // Cells left over after keys and special cells; rebuildKeyMaps pads the key list with this
        // many blanks.
        this.extraCount = rowCount * columnCount - reserved;
    }

    private void shuffleKeyOrder() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return;
        }
        // The order is shuffled only while isShuffleKeys; otherwise keyIndexMap keeps the identity
        // order set by rebuildKeyMaps.
        if (settings.isShuffleKeys()) {
            ReflectCache.advanceCounter(true);
            ReflectCache.advanceSlot();
            // The seed is a random long from one SecureRandom plus the settings' seed offset, and
            // it is fed to a second SecureRandom that drives the shuffle.
            SecureRandom seedSource = new SecureRandom();
            this.seedValue = seedSource.nextLong() + settings.getSeedOffset();
            SecureRandom random = new SecureRandom();
            random.setSeed(this.seedValue);
            List<Integer> order = new ArrayList<>();
            // The index list covers the whole key list, including blanks that rebuildKeyMaps
            // appended before calling here, so blanks are shuffled among the keys.
            for (int i = 0; i < ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)},
                    -1631743828, 1631743830, keypadIndex)).size(); i++) {
                order.add(i, Integer.valueOf(i));
            }
            // Fisher-Yates shuffle: each position i swaps with a random j between 0 and i
            // inclusive, so every ordering is possible.
            for (int i = order.size() - 1; i > 0; i--) {
                int j = random.nextInt(i + 1);
                Integer swap = order.get(j);
                order.set(j, order.get(i));
                order.set(i, swap);
            }
            for (int i = 0; i < ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)},
                    -1631743828, 1631743830, keypadIndex)).size(); i++) {
                this.keyIndexMap.put(i, order.get(i));
            }
        }
    }

    // Checks the keypad configuration; on failure statusText holds the error message.
    private boolean resolveLayout() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return false;
        }
        // The first failing check below overwrites this message; the checks run in a fixed order,
        // so only the first problem is reported.
        this.statusText = this.deviceInfo.getSchemeName();
        boolean valid = false;
        if ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)}, -1631743828, 1631743830,
                keypadIndex) == null) {
            this.statusText = (String) ErrorMessages.dispatch(new Object[]{this.deviceInfo}, -676434735, 676434739,
                    System.identityHashCode(this.deviceInfo));
        } else if (!this.blankKeysEnabled && ((List) StyledText.dispatch(new Object[]{settings,
                Integer.valueOf(keypadIndex)}, -1631743828, 1631743830, keypadIndex)).size() > 36) {
            this.statusText = this.deviceInfo.getRilText();
        } else if (this.blankKeysEnabled && this.extraCount > 0 && ((List) StyledText.dispatch(new Object[]{settings,
                Integer.valueOf(keypadIndex)}, -1631743828, 1631743830, keypadIndex)).size() - this.extraCount > 36) {
            this.statusText = this.deviceInfo.getRilText();
        } else if (((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                System.identityHashCode(settings))).intValue() == 0) {
            this.statusText = this.deviceInfo.getBuildText();
        } else if (((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                System.identityHashCode(settings))).intValue() == 0) {
            this.statusText = this.deviceInfo.getTimeTextA();
        } else if (((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                System.identityHashCode(settings))).intValue() <= 1) {
            this.statusText = this.deviceInfo.getAllowText();
        } else if (settings.getSpacing() > 10) {
            this.statusText = this.deviceInfo.getPathText();
        } else if (settings.getElevation() <= 0) {
            this.statusText = this.deviceInfo.getOffsetText();
        } else if (settings.getElevation() > 16) {
            this.statusText = this.deviceInfo.getTimeTextB();
        } else {
            int rowCount = ((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                    System.identityHashCode(settings))).intValue();
            int columnCount = ((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                    System.identityHashCode(settings))).intValue();
            int size = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)}, -1631743828,
                    1631743830, keypadIndex)).size();
            int reserved;
            if (this.shiftKeyEnabled) {
                reserved = 3;
            } else {
                reserved = 2;
            }
            // The keys must fit in the requested grid next to the 2 or 3 special cells, and the
            // minimum length must not exceed the maximum.
            if (size <= rowCount * columnCount - reserved) {
                if (settings.getScrollOffset() <= settings.getElevation()) {
                    valid = true;
                } else {
                    this.statusText = this.deviceInfo.getLengthRangeText();
                }
            } else {
                this.statusText = this.deviceInfo.getKeyCountText();
            }
        }
        if (valid) {
            if (((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                    System.identityHashCode(settings))).intValue() != 0
                    && ((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                    System.identityHashCode(settings))).intValue() != 0) {
                int columnCount = ((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                        System.identityHashCode(settings))).intValue();
                int rowCount = ((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                        System.identityHashCode(settings))).intValue();
                int width = this.viewWidth;
                int widthPerColumn = width / columnCount;
                int height = this.viewHeight;
                int heightPerRow = height / rowCount;
                // Cells are checked both ways, width and height over rows as well as over columns,
                // against 30 times the density. With density 2 the limit is 60: a 300×400 view in
                // 4 rows and 3 columns gives 100, 100, 133 and 75, so it passes.
                int heightPerColumn = height / columnCount;
                int widthPerRow = width / rowCount;
                float minCell = this.density * 30.0F;
                if (heightPerRow < minCell || widthPerColumn < minCell || widthPerRow < minCell
                        || heightPerColumn < minCell) {
                    // When the requested grid gives cells that are too small, a grid based on the
                    // whole display is tried before rejecting with the screen-size message.
                    if (!fitGridToScreen()) {
                        this.statusText = this.deviceInfo.getScreenSizeText();
                        valid = false;
                    } else {
                        valid = true;
                    }
                }
            }
        }
        if (valid) {
            // Shift needs a second row for its bottom-left corner, and shift cannot be combined
            // with the isFontBold corner swap.
            if (isShiftEnabled() && ((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                    System.identityHashCode(settings))).intValue() < 2) {
                this.statusText = this.deviceInfo.getRegionCode();
                valid = false;
            }
            if (isShiftEnabled() && settings.isFontBold()) {
                this.statusText = (String) ErrorMessages.dispatch(new Object[]{this.deviceInfo}, 859676992, -859676990,
                        System.identityHashCode(this.deviceInfo));
                return false;
            }
        }
        return valid;
    }

    private boolean fitGridToScreen() {
        Point point = new Point();
        this.hostActivity.getWindowManager().getDefaultDisplay().getSize(point);
        int x = point.x;
        int y = point.y;
        float width = x;
        float cell = this.density * 30.0F;
        float height = y;
        // Counts are based on the full display size in cells of 30 times the density, and the row
        // count is the smaller of the two fits.
        int maxColumns = Math.min((int) (width / cell), (int) (height / cell));
        float cellSize = this.density * 30.0F;
        int fitRows = (int) (height / cellSize);
        int fitColumns = (int) (width / cellSize);
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return false;
        }
        int size = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)}, -1631743828,
                1631743830, keypadIndex)).size();
        int rowCount = Math.min(fitRows, fitColumns);
        int cells;
        if (this.okKeyEnabled) {
            cells = size + 2;
        } else {
            // Needed cells are the keys plus OK and delete, or plus one when OK is disabled; the
            // column count is that divided by the rows, rounded up. Example: a 1080×1920 display
            // at density 3 has 90-pixel cells, 12 columns and 21 rows fit, so 12 rows are used,
            // and 10 keys plus 2 need 1 column, which is within the limit.
            cells = size + 1;
        }
        int columnCount = cells % rowCount;
        if (columnCount == 0) {
            columnCount = cells / rowCount;
        } else {
            columnCount = cells / rowCount + 1;
        }
        if (columnCount <= maxColumns) {
            fitGrid(rowCount, columnCount);
            return true;
        }
        return false;
    }

    private static Object makeTransparentGradient(Object[] args) {
        Rect rect = (Rect) args[0];
        // Both colors are 0, so the shader is fully transparent and a cell painted with it shows
        // only what lies below.
        return new LinearGradient(0.0F, rect.top, 0.0F, rect.bottom, 0, 0, Shader.TileMode.CLAMP);
    }

    // Vertical linear gradient over the given bounds.
    private static Shader createGradient(Rect bounds, int startColor, int endColor) {
        return new LinearGradient(0.0F, bounds.top, 0.0F, bounds.bottom, startColor, endColor, Shader.TileMode.CLAMP);
    }

    private static Shader createVerticalGradient(Rect bounds, StyledText settings) {
        // Three stops: the end color at both ends and the middle color at the halfway point, so a
        // line fades toward its center color.
        return new LinearGradient(0.0F, bounds.top, 0.0F, bounds.bottom,
                new int[]{settings.getTextSize(), settings.getAlphaLevel2(), settings.getTextSize()},
                new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
    }

    private static Shader createHorizontalGradient(Rect bounds, StyledText settings) {
        return new LinearGradient(bounds.left, 0.0F, bounds.right, 0.0F,
                new int[]{settings.getTextSize(), settings.getAlphaLevel2(), settings.getTextSize()},
                new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
    }

    // Draws an arrow of half the cell size in the given color on a transparent square bitmap.
    private Bitmap createArrowBitmap(int color) {
        // The arrow square is half the smaller cell edge; with zero-size cells no bitmap is made
        // and null is returned.
        int min = Math.min(this.cellWidth, this.cellHeight);
        if (min == 0) {
            return null;
        }
        int size = min / 2;
        int area = size * size;
        int[] pixels = new int[area];
        for (int i = 0; i < area; i++) {
            pixels[i] = 0;
        }
        int tipColumn;
        boolean even;
        // The head is a triangle whose flat edge stands at tipColumn and whose point reaches
        // column 0 on the middle row, so it points left. For size 8, tipColumn is 3 and the rows
        // fill columns 3, 2-3, 1-3, 0-3, 0-3, 1-3, 2-3, 3; the even size repeats the widest row
        // once so the head stays symmetric.
        if (size % 2 == 0) {
            tipColumn = size / 2 - 1;
            even = true;
        } else {
            tipColumn = size / 2;
            even = false;
        }
        int from = tipColumn;
        int edge = from;
        boolean growing = false;
        boolean repeated = false;
        for (int row = 0; row < size; row++) {
            for (; from <= tipColumn; from++) {
                pixels[row * size + from] = color;
            }
            // After the edge reaches column 0 the triangle narrows again; for an odd size such as
            // 7 the widest row appears once, on row 3.
            if (edge == 0) {
                growing = true;
            }
            if (!growing) {
                edge--;
                from = edge;
            } else if (even && edge == 0 && !repeated) {
                from = 0;
                repeated = true;
            } else {
                edge++;
                from = edge;
            }
        }
        // The shaft fills the columns right of the head on the rows from size/4 to size/2 +
        // size/4; for size 8 that is rows 2 to 6, columns 4 to 7.
        int quarter = size / 4;
        for (int row = quarter; row <= size / 2 + quarter; row++) {
            for (int col = tipColumn + 1; col < size; col++) {
                pixels[row * size + col] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    private static Bitmap recolorBitmap(Bitmap src, int targetColor, int replacementColor) {
        int width = src.getWidth();
        int height = src.getHeight();
        int count = width * height;
        int[] pixels = new int[count];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap.Config config = src.getConfig();
        Bitmap result;
        if (config != null) {
            result = Bitmap.createBitmap(width, height, config);
        } else {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Only pixels that match the target exactly, alpha included, are replaced; any pixel of a
        // different value keeps its color.
        for (int i = 0; i < count; i++) {
            if (pixels[i] == targetColor) {
                pixels[i] = replacementColor;
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private float fitTextToBox(int maxHeight, int maxWidth, float fontSize, String text, Paint paint) {
        Paint paintClone = new Paint(paint);
        Rect rect = new Rect();
        paintClone.setTextSize(fontSize);
        paintClone.getTextBounds(text, 0, text.length(), rect);
        float textWidth = paintClone.measureText(text);
        // The box includes the padding on both sides plus 5 density units. The size drops by 1
        // pixel until both height and width fit, but never below 6 times the density, so a long
        // label may still overflow.
        int height = (int) (rect.height() + cellPadding() * 2.0F + this.density * 5.0F);
        float width = textWidth + cellPadding() * 2.0F;
        float scale = this.density;
        while ((height > maxHeight || (int) (width + scale * 5.0F) > maxWidth) && fontSize > this.density * 6.0F) {
            fontSize -= 1.0F;
            paintClone.setTextSize(fontSize);
            paintClone.getTextBounds(text, 0, text.length(), rect);
            float newWidth = paintClone.measureText(text);
            height = (int) (rect.height() + cellPadding() * 2.0F + this.density * 5.0F);
            width = newWidth + cellPadding() * 2.0F;
            scale = this.density;
        }
        return fontSize;
    }

    private float fitTextToCell(int maxHeight, int maxWidth, float fontSize, String text, Paint paint) {
        Paint paintClone = new Paint(paint);
        Rect rect = new Rect();
        paintClone.setTextSize(fontSize);
        paintClone.getTextBounds(text, 0, text.length(), rect);
        int height = rect.height();
        // The limit is the larger half of the cell, e.g. 51 for a 101-pixel cell. Height and width
        // are shrunk in turn, 1 pixel at a time, down to the 6-density floor, using glyph bounds
        // rather than the font's line height.
        int heightLimit = maxHeight - maxHeight / 2;
        if (height > heightLimit) {
            while (rect.height() >= heightLimit && fontSize > this.density * 6.0F) {
                fontSize -= 1.0F;
                paintClone.setTextSize(fontSize);
                paintClone.getTextBounds(text, 0, text.length(), rect);
            }
        }
        int width = rect.width();
        int widthLimit = maxWidth - maxWidth / 2;
        if (width > widthLimit) {
            while (rect.width() >= widthLimit && fontSize > this.density * 6.0F) {
                fontSize -= 1.0F;
                paintClone.setTextSize(fontSize);
                paintClone.getTextBounds(text, 0, text.length(), rect);
            }
        }
        return fontSize;
    }

    // True when the delete cell has neither a label nor an icon resource.
    private boolean needsNoIconFallback() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return false;
        }
        // A delete cell with neither label nor icon falls back to the drawn arrow bitmaps.
        return settings.getTitle() == null && settings.getAlignA() == -1;
    }

    // True when the shift cell has neither a label nor an icon resource.
    private boolean hasNoDefaultIcon() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return false;
        }
        // A shift cell with neither label nor icon falls back to the rotated arrows.
        return settings.getIconLabel() == null && settings.getAltIcon() == -1;
    }

    private static Object loadBackgroundBitmap(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        StyledText settings = view.settingsRef.get();
        if (settings == null) {
            return null;
        }
        // A configured resource id wins over a bitmap object from the settings; with neither, null
        // is returned and no cell gets a background bitmap.
        if (settings.getBackgroundResource() != -1) {
            return BitmapFactory.decodeResource(resourcesOf(view.context), settings.getBackgroundResource());
        }
        if (settings.getAltIcon2() != null) {
            return settings.getAltIcon2();
        }
        return null;
    }

    private static Object longestLetters(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        StyledText settings = view.settingsRef.get();
        String longest = "";
        if (settings == null) {
            return "";
        }
        // Only keys with a letters entry count; ties keep the first one found, and "" comes back
        // when no key has letters.
        Iterator iterator = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(view.keypadIndex)},
                -1631743828, 1631743830, view.keypadIndex)).iterator();
        while (iterator.hasNext()) {
            Character key = (Character) iterator.next();
            String letters = view.letterMap.get(key);
            if (letters != null && letters.length() > longest.length()) {
                longest = letters;
            }
        }
        return longest;
    }

    // Text size for the letters shown next to the digits.
    private float computeDigitTextSize() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return 0.0F;
        }
        Paint digits = this.digitPaint;
        Object[] sample = new Object[1];
        decodeStringA(new byte[]{-118}, null, null, 127, sample);
        // The width of one sample digit is taken off the cell width, so the letters are fitted
        // into the space left beside a digit.
        int sampleWidth = (int) digits.measureText(((String) sample[0]).intern());
        return fitTextToCell(this.cellHeight, this.cellWidth - sampleWidth, settings.getSubtextSize() * this.density,
                findLongestLetters(), this.letterPaint);
    }

    // Horizontal offset that centres the key and its letters in the cell.
    private float textOffsetX(int keyIndex, Rect bounds) {
        float gap = 0.0F;
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return 0.0F;
        }
        String key = ((Character) ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(keypadIndex)},
                -1631743828, 1631743830, keypadIndex)).get(this.keyIndexMap.get(keyIndex).intValue())).toString();
        String letters = this.letterMap.get(key.charAt(0));
        float keyWidth = this.digitPaint.measureText(key);
        float lettersWidth;
        if (letters != null && !letters.equals("")) {
            lettersWidth = this.letterPaint.measureText(letters);
            gap = settings.getLetterGap() * this.density;
        } else {
            lettersWidth = 0.0F;
        }
        // Centers the digit, the gap and the letters as one run: in a 100-pixel cell with a
        // 20-pixel digit, a 4-pixel gap and 36 pixels of letters the offset is 20. The gap only
        // counts when the key has letters.
        return (bounds.width() - (keyWidth + gap + lettersWidth)) / 2.0F;
    }

    private float cellPadding() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return 0.0F;
        }
        // The same spacing setting sets the grid line width, so the cell inset matches the line
        // thickness.
        return settings.getSpacing() * this.density;
    }

    public final void setExternalOkButtonPressed(boolean pressed) {
        // The flags are read and cleared by handleTouch on the following down and up events, not
        // right away.
        this.externalOk = pressed;
    }

    public final void setExternalDeleteButtonPressed(boolean pressed) {
        this.externalDelete = pressed;
    }

    public final void setExternalShiftButtonPressed(boolean pressed) {
        this.externalShift = pressed;
    }

    private static Rect centerBitmapRect(Rect rect, Bitmap bitmap) {
        // The bitmap keeps its own size and is centered in the rect; a bitmap larger than the rect
        // gets negative offsets and reaches past it.
        int left = rect.left + (rect.width() - bitmap.getWidth()) / 2;
        int top = rect.top + (rect.height() - bitmap.getHeight()) / 2;
        return new Rect(left, top, bitmap.getWidth() + left, bitmap.getHeight() + top);
    }

    // True while the OK cell may not be used yet.
    private boolean isSelectionLocked() {
        StyledText settings = this.settingsRef.get();
        boolean locked = false;
        if (settings == null) {
            return false;
        }
        // Length locking only applies in CONFIRM mode. A single box is locked below the minimum
        // length. With two boxes, box 0 is locked below the minimum, and box 1 also while the two
        // lengths differ, e.g. minimum 4 with lengths 4 and 3 stays locked. Any other box value is
        // never locked.
        switch (this.mode) {
            case CONFIRM:
                if (!settings.isChecked()) {
                    if (this.filledCount >= this.minLength) {
                        break;
                    }
                } else {
                    int firstLength = this.keyCounter.getLength(0);
                    int secondLength = this.keyCounter.getLength(1);
                    int box = this.currentBox;
                    if (box == 0) {
                        if (this.filledCount >= this.minLength) {
                            break;
                        }
                    } else {
                        if (box != 1) {
                            break;
                        }
                        if (this.filledCount >= this.minLength && firstLength == secondLength) {
                            break;
                        }
                    }
                }
                locked = true;
                break;
            default:
                break;
        }
        // A forced lock in the settings overrides the length rules in every mode.
        if (settings.isLockForced()) {
            return true;
        }
        return locked;
    }

    private static Object isDigitsMode(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        // True for both digit modes; isDigitsInput reaches this through dispatch.
        return view.mode == DisplayMode.DIGITS || view.mode == DisplayMode.DIGITS_CONFIRM;
    }

    // Whether the OK cell is shown as usable.
    private boolean isLongMode() {
        // A fixed-length DIGITS input submits itself when full, so it needs no OK; NO_CONFIRM has
        // no OK either; every other mode keeps OK active.
        if (this.mode == DisplayMode.DIGITS && this.minLength == this.maxLength) {
            return false;
        }
        return this.mode != DisplayMode.NO_CONFIRM;
    }

    private boolean isCellVisible() {
        StyledText settings = this.settingsRef.get();
        if (settings == null) {
            return false;
        }
        boolean visible;
        // Hides the background bitmap on a delete cell that the settings flag turns off and on a
        // disabled OK cell; both checks compare against tempCellRect, which only holds the right
        // cell during the layout loop.
        if (!(Boolean) StyledText.dispatch(new Object[]{settings}, -1887872881, 1887872894,
                System.identityHashCode(settings)) && this.tempCellRect.equals(this.deleteCellRect)) {
            visible = false;
        } else {
            visible = true;
        }
        if (!this.okKeyEnabled && this.tempCellRect.equals(this.okCellRect)) {
            return false;
        }
        return visible;
    }

    private static Bitmap rotateBitmap90(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        // Positive degrees rotate clockwise in screen coordinates, so the left-pointing arrow ends
        // up pointing up.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void setKeypadIndex(int index) {
        // The maps are rebuilt for the new key list, but no redraw is requested here and the grid
        // size is not recomputed.
        this.keypadIndex = index;
        refreshKeypad();
    }

    private static Object rebuildKeyMaps(Object[] args) {
        Character blank = '\0';
        KeypadView view = (KeypadView) args[0];
        StyledText settings = view.settingsRef.get();
        if (settings == null) {
            return null;
        }
        // Old maps are cleared before being replaced, so any code still holding the old instances
        // sees them empty.
        Map<Integer, Integer> map = view.keyIndexMap;
        if (map != null && !map.isEmpty()) {
            view.keyIndexMap.clear();
            view.keyIndexMap = null;
        }
        Map<Character, String> letters = view.letterMap;
        if (letters != null && !letters.isEmpty()) {
            view.letterMap.clear();
            view.letterMap = null;
        }
        view.keyIndexMap = new HashMap<>();
        view.letterMap = new HashMap<>();
        for (int i = 0; i < ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(view.keypadIndex)},
                -1631743828, 1631743830, view.keypadIndex)).size(); i++) {
            view.keyIndexMap.put(i, i);
        }
        // With blank keys, fitGrid is run first to get extraCount, and one '\0' is appended per
        // spare cell to the list returned for this keypad index. The blanks get identity entries
        // in keyIndexMap and are remembered in extraIndices.
        if (view.blankKeysEnabled) {
            view.extraIndices.clear();
            view.fitGrid(((Integer) StyledText.dispatch(new Object[]{settings}, 1853605335, -1853605315,
                            System.identityHashCode(settings))).intValue(),
                    ((Integer) StyledText.dispatch(new Object[]{settings}, 170489210, -170489189,
                            System.identityHashCode(settings))).intValue());
            // pad the key list with blank keys for the unused cells
            for (int i = 0; i < view.extraCount; i++) {
                int size = ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(view.keypadIndex)},
                        -1631743828, 1631743830, view.keypadIndex)).size();
                ((List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(view.keypadIndex)}, -1631743828,
                        1631743830, view.keypadIndex)).add(blank);
                view.extraIndices.add(Integer.valueOf(size));
                view.keyIndexMap.put(size, size);
            }
        }
        // Each key is paired with the label at the same index, or "" when the label list is
        // shorter; pairing stops at the first blank so padding gets no letters.
        List letterList = settings.getLabels(view.keypadIndex);
        if (letterList != null) {
            List keys = (List) StyledText.dispatch(new Object[]{settings, Integer.valueOf(view.keypadIndex)},
                    -1631743828, 1631743830, view.keypadIndex);
            for (int i = 0; i < keys.size() && !((Character) keys.get(i)).equals(blank); i++) {
                ((Map) view.letterMap).put(keys.get(i), letterList.size() > i ? (String) letterList.get(i) : "");
            }
        }
        // Shuffling runs last so it covers the blanks appended above.
        view.shuffleKeyOrder();
        return null;
    }

    private static Object hasExtendedOptions(Object[] args) {
        KeypadView view = (KeypadView) args[0];
        StyledText settings = view.settingsRef.get();
        if (settings == null) {
            return false;
        }
        // Feeds isShiftEnabled: the shift cell exists only when both settings flags hold.
        return settings.hasMultipleRows() && settings.isClickable();
    }

    static void initKeyCharsB() {
        // Table, seed and both flags for decodeStringB; setting both flags to true makes the
        // byte-array branch the one used.
        keyCharsB = new char[]{'\uad71', '\uad64', '\uad72', '\uad60', '\uad67', '\uad69', '\uada4', '\uad73',
                '\uad62', '\uad6d', '\uad93', '\uad5e', '\uad6f', '\uad80', '\uad63', '\uad5d'};
        keySeedB = -1232097834;
        decodeFlagC = true;
        decodeFlagD = true;
    }

    static void initKeyCharsA() {
        // Table, seed and both flags for decodeStringA, with both flags true in the same way.
        keyCharsA = new char[]{'\uaddc', '\uadc6', '\uadb2', '\uadbb', '\uadca', '\uadc7', '\uadd1', '\uadc2',
                '\uadb0', '\uadd0', '\uadd8'};
        keySeedA = -1232098261;
        decodeFlagA = true;
        decodeFlagB = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The key pair sums to 7, which dispatch maps to handleTouch; the boolean it returns tells
        // Android whether the gesture is consumed.
        return (Boolean) dispatch(new Object[]{this, event}, 1774301262, -1774301255, System.identityHashCode(this));
    }

    private void refreshKeypad() {
        // Sum 3 selects rebuildKeyMaps.
        dispatch(new Object[]{this}, 730168995, -730168992, System.identityHashCode(this));
    }

    private boolean isShiftEnabled() {
        // Sum 6 selects hasExtendedOptions.
        return (Boolean) dispatch(new Object[]{this}, 1710050037, -1710050031, System.identityHashCode(this));
    }

    private boolean isDigitsInput() {
        // Sum 1 selects isDigitsMode.
        return (Boolean) dispatch(new Object[]{this}, -162719990, 162719991, System.identityHashCode(this));
    }

    private void pressOk(int action, boolean notify) {
        // Sum 8 selects handleOkButton; passing action as the tag has no effect on the choice.
        dispatch(new Object[]{this, Integer.valueOf(action), Boolean.valueOf(notify)}, 1742658241, -1742658233,
                action);
    }

    private String findLongestLetters() {
        // Sum 9 selects longestLetters.
        return (String) dispatch(new Object[]{this}, 2107199365, -2107199356, System.identityHashCode(this));
    }

    private void refreshDensity() {
        // Sum 0 falls to the default case, loadDensity.
        dispatch(new Object[]{this}, -25095094, 25095094, System.identityHashCode(this));
    }

    private static Shader createTransparentGradient(Rect rect) {
        // Sum 4 selects makeTransparentGradient; the time-based tag does not change the result.
        return (Shader) dispatch(new Object[]{rect}, 195448643, -195448639, (int) System.currentTimeMillis());
    }

    private Bitmap getBaseBitmap() {
        // Sum 2 selects loadBackgroundBitmap, which may return null.
        return (Bitmap) dispatch(new Object[]{this}, -645394790, 645394792, System.identityHashCode(this));
    }

    private Bitmap getScaledBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // Sum 5 selects scaleBitmap, which needs the view as well for error reporting.
        return (Bitmap) dispatch(new Object[]{this, bitmap, Integer.valueOf(targetWidth),
                Integer.valueOf(targetHeight)}, -507688963, 507688968, targetWidth);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so any Throwable, checked or not, leaves
        // without wrapping; the declared return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
