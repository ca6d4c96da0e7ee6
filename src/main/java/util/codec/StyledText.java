/*
 * Holds one process-wide set of keypad settings: rows of key characters; base, header, title and
 * footer colour sets; sizes, spacing, layout mode and texts. getInstance creates it on first use
 * and every caller shares it. Many public accessors do not read their field directly: they call
 * the static dispatch with two ints whose sum picks a private Impl helper, and pass the instance
 * and boxed arguments in an Object array. Validating setters throw IllegalArgumentException with
 * text from the shared ErrorMessages, and failures pass up unchanged through rethrowUnchecked. Two
 * font strings and one static string come from decodeStrings, which needs cipherSeed set by
 * initCipherSeed first and caches reflectively loaded helpers in ReflectionCache.
 */
package util.codec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class StyledText {
    /**
     * decodeIndex and decodeCounter change only inside decodeStrings. Each is set to the other
     * plus a constant, modulo 128, so both stay within 0..127; decodeCounter starts at 1.
     */
    private static int decodeIndex;
    private static int decodeCounter = 1;
    /**
     * Set by initCipherSeed from the static initializer and passed as the second int to the
     * per-character helper in decodeStrings. A decode that ran before initCipherSeed would see the
     * default 0.
     */
    private static int cipherSeed;
    /**
     * stepCounter and stepIndex are shared by every instance and by nearly every method. Each call
     * sets one of them to the other plus a small constant, modulo 128; both start non-negative, so
     * they stay within 0..127. They are read only for these updates and for the parity tests that
     * follow them. No lock guards them, so calls from several threads interleave their updates.
     */
    private static int stepCounter = 1;
    /**
     * The one object that getInstance hands out; null until the first call.
     */
    private static StyledText instance;
    private static int stepIndex;
    private int titleTextSize;
    private int titleSpecialKeyColor;
    private Typeface titleTypeface;
    private boolean boldLabels;
    private float titleTextScale;
    private int titleKeyBorderColor;
    private int titleKeyColor;
    private int titleActionKeyBorderColor;
    private int titleActionKeyColor;
    private String titleText;
    private int titleTextColor;
    private int titleBackgroundColor;
    private int titleIconColor;
    private int titleHintColor;
    private int shadowOffset;
    private double widthRatio;
    private float titleDimAlpha;
    private double heightRatio;
    private boolean soundEnabled;
    private boolean hapticFeedback;
    private boolean pressedHighlight;
    private boolean previewEnabled;
    private boolean singleRowOnly;
    private boolean popupEnabled;
    private boolean showBorders;
    private int outlineColor;
    private float headerTextScale;
    private int headerActionKeyBorderColor;
    private int headerTextColor;
    private float headerDimAlpha;
    private int headerHintColor;
    private int headerBackgroundColor;
    private int highlightColor;
    private int footerTextSize;
    private long pressDelay;
    private long longPressDelay;
    private boolean animationsEnabled;
    private Typeface boldTypeface;
    private float footerTextScale;
    private int footerKeyBorderColor;
    private int footerActionKeyColor;
    private int footerKeyColor;
    private int footerActionKeyBorderColor;
    private String footerText;
    private int footerBackgroundColor;
    private int footerTextColor;
    private boolean rowSwitchEnabled;
    private int footerIconColor;
    private int hintTextSize;
    private int horizontalMargin;
    private int verticalMargin;
    private int linkColor;
    private int selectionColor;
    private int gradientEndColor;
    /**
     * Starts as an empty ArrayList from initDefaults. setRows then stores the caller's own list
     * object rather than a copy, so later changes the caller makes to that list show through
     * getRows, getCharacters and getLabels.
     */
    private List<KeyRow> rows;
    private float shadowRadius;
    private float keyHeight;
    private int gradientStartColor;
    private float keyWidth;
    private Palette alternatePalette;
    private int accentColor;
    private int verticalSpacing;
    private Bitmap iconBitmap;
    private int gridColumns;
    private int horizontalSpacing;
    private int headerTextSize;
    private int gridRows;
    private int headerKeyBorderColor;
    private int headerKeyColor;
    private int headerSpecialKeyColor;
    private Typeface regularTypeface;
    private int headerSpecialKeyBorderColor;
    private int headerActionKeyColor;
    private String headerText;
    private int headerIconColor;
    private int keyRadius;
    private int disabledColor;
    private Palette keyPalette;
    private int labelTextSize;
    private String fontFamily;
    private int dividerColor;
    private int backgroundColor;
    private int shadowColor;
    private float textScale;
    private Bitmap previewBitmap;
    private Bitmap overlayBitmap;
    private int keyHintColor;
    private float dimAlpha;
    private Typeface italicTypeface;
    private int textSize;
    private int keyTextColor;
    private int keyBorderColor;
    private int keyColor;
    private int specialKeyColor;
    private int actionKeyBorderColor;
    private int specialKeyBorderColor;
    private String defaultFont;
    private int actionKeyColor;
    private float alignment;
    /**
     * Set to KeyAlignment.DEFAULT by initDefaults and read only by getKeyAlignment.
     */
    private KeyAlignment keyAlignment;
    private int visibleRows;
    private int titleSpecialKeyBorderColor;
    /**
     * These tints start at -1 here and are set to -1 again in initDefaults. Field initializers run
     * before the constructor body, so the values written by initDefaults are the ones that hold.
     */
    private int iconTint = -1;
    private int previewTint = -1;
    private int overlayTint = -1;
    /**
     * Read by setHorizontalSpacing and setVerticalSpacing. While it is UNIFORM or
     * UNIFORM_CENTERED, both spacings must stay equal.
     */
    private LayoutMode layoutMode = LayoutModes.DEFAULT;
    private boolean shuffleKeys = false;
    /**
     * Source of every validation message. The constructor assigns it after initDefaults, which
     * reads no message, so the order does not matter there; being final, it never changes for the
     * instance.
     */
    private final ErrorMessages errors;

    static {
        // initCipherSeed has to come first, because decodeStrings reads cipherSeed for every
        // character. The static fields declared above already hold their initial values, since
        // static initializers run in textual order.
        initCipherSeed();
        char[] encoded = {};
        // base, rotation and length are computed from platform queries and handed to
        // decodeStrings. length is 12 plus the sign of the uptime clock, so it is 13 once uptime
        // is positive.
        int base = 241 - View.resolveSizeAndState(0, 0, 0);
        int rotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12;
        Object[] out;
        Object[] result = out = new Object[1];
        // decodeStrings has no return value; it writes the string into out[0], and result points
        // at the same one-element array.
        decodeStrings(encoded, base, rotation, true, length, out);
        String decoded = (String) result[0];
        int i3 = stepCounter + 115;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    // Routes a call to one of the private helpers; the case number is derived from the three ints.
    public static Object dispatch(Object[] args, int flags, int hashMask, int hash) {
        // The switch value reduces to flags + hashMask with 32-bit wraparound, and hash cancels
        // out. For example, checkRowIndex passes 619394360 and -619394337, whose sum 23 selects
        // checkRowIndexImpl. Each public wrapper at the end of the class passes a pair whose sum
        // is its case number. The third argument, often System.identityHashCode(this), therefore
        // never changes the branch taken.
        int notFlags = ~flags;
        int notMask = ~hashMask;
        int both = ~(notFlags | notMask);
        Object result;
        // Per bit, with f, m and h taken from flags, hashMask and hash, the three bracketed terms
        // are m&(~h|f), (~f&h&m)|(f&~m) and f&m. In all six bit combinations these add up to f+m,
        // so the whole expression is -575(f+m) + 576(f+m) = f+m.
        switch (flags * -575 + hashMask * -575 + (~(notMask | hash) | both) * 576 + (~(flags | (~hash | notMask)) | ~(hashMask | notFlags)) * 576 + both * 576) {
            // Sum 1, from getDefaultFont (-31746516 + 31746517).
            case 1:
                result = getDefaultFontImpl(args);
                break;
            // Sum 2, from getCharacters (-1631743828 + 1631743830). args[1] carries the row index.
            case 2:
                result = getCharactersImpl(args);
                break;
            // Sum 3, from setKeyTextColor (-1606681064 + 1606681067). Unboxing args[1] still
            // requires it to be a non-null Number, otherwise ClassCastException or
            // NullPointerException is thrown.
            case 3:
                {
                    StyledText text = (StyledText) args[0];
                    ((Number) args[1]).intValue();
                    int i6 = 2 % 2;
                    int index = StyledText.stepIndex;
                    int i7 = index + 103;
                    stepCounter = i7 % 128;
                    int i8 = i7 % 2;
                    text.keyTextColor = -10197916;
                    int i9 = index + 87;
                    stepCounter = i9 % 128;
                    int i10 = i9 % 2;
                    result = null;
                    break;
                }
            // Sum 4, from clearGradientColors (-2126455969 + 2126455973).
            case 4:
                result = clearGradientColorsImpl(args);
                break;
            case 5:
                result = getFooterBackgroundColorImpl(args);
                break;
            case 6:
                result = getFooterKeyBorderColorImpl(args);
                break;
            case 7:
                result = getHeaderActionKeyBorderColorImpl(args);
                break;
            // Sum 8, from setHeaderTextColor.
            case 8:
                result = setHeaderTextColorImpl(args);
                break;
            case 9:
                result = getTitleDimAlphaImpl(args);
                break;
            case 10:
                result = setBoldLabelsImpl(args);
                break;
            case 11:
                result = getLabelTextSizeImpl(args);
                break;
            case 12:
                result = getKeyHintColorImpl(args);
                break;
            case 13:
                result = isSoundEnabledImpl(args);
                break;
            // Sum 14, from setPopupEnabled (455652228 + -455652214). args[1] is a Boolean here,
            // not a Number.
            case 14:
                result = setPopupEnabledImpl(args);
                break;
            case 15:
                result = setTitleTextImpl(args);
                break;
            case 16:
                result = getFooterTextSizeImpl(args);
                break;
            case 17:
                result = getBackgroundColorImpl(args);
                break;
            case 18:
                result = getHintTextSizeImpl(args);
                break;
            case 19:
                result = getVerticalMarginImpl(args);
                break;
            case 20:
                result = getGridColumnsImpl(args);
                break;
            // Sum 21, from getGridRows (170489210 + -170489189). It boxes gridRows as an Integer,
            // which the wrapper unboxes.
            case 21:
                {
                    StyledText text = (StyledText) args[0];
                    int i6 = 2 % 2;
                    int index = StyledText.stepIndex;
                    int i7 = index + 91;
                    stepCounter = i7 % 128;
                    int i8 = i7 % 2;
                    int value = text.gridRows;
                    int i9 = index + 25;
                    stepCounter = i9 % 128;
                    int i10 = i9 % 2;
                    result = value;
                    break;
                }
            case 22:
                result = getHeaderActionKeyColorImpl(args);
                break;
            // Sum 23 is reached from three places: checkRowIndex, getLabels and getCharactersImpl.
            // All of them use it to validate an index before reading a row.
            case 23:
                result = checkRowIndexImpl(args);
                break;
            case 24:
                result = getFooterTextColorImpl(args);
                break;
            case 25:
                result = getKeyBorderColorImpl(args);
                break;
            case 26:
                result = getDimAlphaImpl(args);
                break;
            // Sum 27, from getDisabledColor (-324559217 + 324559244). It returns the boxed
            // disabledColor, default -5658199 (0xFFA9A9A9).
            case 27:
                {
                    StyledText text = (StyledText) args[0];
                    int i6 = 2 % 2;
                    int index = StyledText.stepIndex;
                    int i7 = index + 11;
                    stepCounter = i7 % 128;
                    int i8 = i7 % 2;
                    int value = text.disabledColor;
                    int i9 = index + 79;
                    stepCounter = i9 % 128;
                    int i10 = i9 % 2;
                    result = value;
                    break;
                }
            // Any sum not listed lands here, including 0 from clearActionKeyColors (712212783 +
            // -712212783). An unmatched pair therefore runs clearActionKeyColorsImpl, which needs
            // Numbers in args[1] and args[2].
            default:
                result = clearActionKeyColorsImpl(args);
                break;
        }
        return result;
    }

    /**
     * Private, so getInstance is the only way to create one. Defaults are set before errors is
     * fetched.
     */
    private StyledText() {
        initDefaults();
        errors = ErrorMessages.getInstance();
    }

    /**
     * Builds a string of length chars. Each char starts as base + encoded[i] and is replaced by
     * the Character that a reflectively loaded static (int,int) method returns for it and
     * cipherSeed. A second reflective call on the shared CipherState then moves the loop on. The
     * result is rotated left by rotation places when rotation > 0, reversed when reverse is true,
     * and stored in out[0]. encoded needs at least length entries, because it is read at every
     * offset below length.
     */
    private static void decodeStrings(char[] encoded, int base, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int i2 = 2 % 2;
            // One CipherState carries offset, height and width through the whole decode. The
            // reflective helpers receive it as both of their arguments, so whatever they change in
            // it carries over to the next step.
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.offset = 0;
            Throwable failure;
            decode: while (true) {
                if (state.offset < length) {
                    int i3 = decodeCounter + 53;
                    decodeIndex = i3 % 128;
                    int i4 = i3 % 2;
                    // height keeps the raw code unit in the state before base is added to form the
                    // working char.
                    state.height = encoded[state.offset];
                    chars[state.offset] = (char) (base + state.height);
                    int offset = state.offset;
                    char current = chars[offset];
                    int seed = StyledText.cipherSeed;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = seed;
                        callArgs[0] = (int) current;
                        // Methods are cached in ReflectionCache.methods under a fixed int key.
                        // Class loading and getMethod run only on the first miss for each key, and
                        // later characters and later decodes reuse the cached Method.
                        Object method = ReflectionCache.methods.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                    10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1488302548, method);
                        }
                        // invoke gets a null receiver, so the looked-up method has to be static.
                        // Its boxed Character result overwrites chars[offset].
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        // Any failure ends the loop with failure set, including an
                        // InvocationTargetException that wraps the helper's own exception. The
                        // code after the labelled loop unwraps it.
                        failure = thrown;
                        break;
                    }
                    chars[offset] = charValue;
                    try {
                        // Nothing else in this loop changes state.offset, so this call has to
                        // advance it for the loop to end.
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            int i5 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(i5,
                                    (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionChild(0L) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int i5 = decodeIndex + 117;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                // Rotates left by width. For length 5, rotation 2 and chars abcde: copy[0..2) goes
                // to chars[3..5) and copy[2..5) goes to chars[0..3), giving cdeab. A rotation
                // larger than length makes length - width negative, and System.arraycopy then
                // throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.width = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.width, state.width);
                    System.arraycopy(copy, state.width, chars, 0, length - state.width);
                    int i3 = decodeIndex + 77;
                    decodeCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
                // Reversal writes chars[length-1-i] into reversed[i], so cdeab becomes baedc.
                // state.offset is reset to 0 first and, as in the main loop, only the reflective
                // call advances it.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.offset = 0;
                    while (state.offset < length) {
                        reversed[state.offset] = chars[length - state.offset - 1];
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methods.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // The labelled break leaves both loops at once. A failure during
                            // reversal then reaches the same unwrap code as one in the main loop.
                            break decode;
                        }
                    }
                    chars = reversed;
                }
                // The String constructor copies the array, so the caller's string does not depend
                // on chars afterwards.
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException. Throwing the
            // cause when there is one lets callers see the original exception type instead of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrowUnchecked passes any Throwable up unchanged, checked ones included, so
            // decodeStrings needs no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Creates the object on the first call while holding the class lock, so two threads racing on
     * first use still get one instance. Every caller then shares the same settings, and any setter
     * affects all users.
     */
    public static StyledText getInstance() {
        StyledText current;
        synchronized (StyledText.class) {
            if (StyledText.instance == null) {
                StyledText.instance = new StyledText();
            }
            current = StyledText.instance;
        }
        return current;
    }

    /**
     * Gives every setting its starting value. -16777216 is 0xFF000000, opaque black, and -1 is
     * 0xFFFFFFFF, opaque white.
     */
    private void initDefaults() {
        int i = 2 % 2;
        // With an empty list, checkRowIndexImpl rejects every index with the empty-rows message
        // until setRows or setCharacters stores rows.
        rows = new ArrayList<>();
        // widthRatio and heightRatio both start at 0.6 and are read only by their getters.
        widthRatio = 0.6;
        heightRatio = 0.6;
        visibleRows = 3;
        backgroundColor = -16777216;
        accentColor = -16711681;
        keyTextColor = -16777216;
        keyHintColor = -1;
        keyColor = -2697511;
        keyBorderColor = -3749942;
        actionKeyColor = -487662;
        actionKeyBorderColor = -487662;
        specialKeyColor = -12303292;
        specialKeyBorderColor = -12303292;
        dividerColor = -1;
        keyPalette = Palette.standard();
        // gridColumns and gridRows start at 4; getGridColumns and getGridRows read them through
        // dispatch cases 20 and 21.
        gridColumns = 4;
        gridRows = 4;
        // The defaults 0 and 8 differ, so setLayoutMode with UNIFORM or UNIFORM_CENTERED throws
        // spacingMismatch until both spacings are made equal.
        horizontalSpacing = 0;
        verticalSpacing = 8;
        boldLabels = false;
        pressedHighlight = false;
        linkColor = -16750900;
        disabledColor = -5658199;
        horizontalMargin = 0;
        verticalMargin = 0;
        showBorders = true;
        hapticFeedback = false;
        iconBitmap = null;
        iconTint = -1;
        this.previewTint = -1;
        previewBitmap = null;
        // defaultFont and fontFamily are decoded without reversal and then interned, so equal
        // strings share one pooled object.
        char[] fontChars = {};
        int i1 = TextUtils.getTrimmedLength("") + 267;
        int i2 = 10 - ExpandableListView.getPackedPositionType(0L);
        int i3 = -16777200 - Color.rgb(0, 0, 0);
        Object[] out = new Object[1];
        decodeStrings(fontChars, i1, i2, false, i3, out);
        defaultFont = ((String) out[0]).intern();
        // labelTextSize, textSize, hintTextSize and the header, title and footer sizes below all
        // start at 20.
        labelTextSize = 20;
        textSize = 20;
        hintTextSize = 20;
        char[] familyChars = {};
        int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 266;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i5 = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int i6 = 14 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] familyOut;
        Object[] familyResult = familyOut = new Object[1];
        decodeStrings(familyChars, i4, i5, false, i6, familyOut);
        fontFamily = ((String) familyResult[0]).intern();
        previewEnabled = false;
        animationsEnabled = false;
        // pressDelay starts at 1 and longPressDelay at 1000. Only their getters read them.
        pressDelay = 1L;
        alternatePalette = Palette.alternate();
        overlayBitmap = null;
        overlayTint = -1;
        textScale = 1.0F;
        // The base, header and title sections each start with text scale 1.0 and dim alpha 0.2.
        dimAlpha = 0.2F;
        headerTextScale = 1.0F;
        headerDimAlpha = 0.2F;
        titleTextScale = 1.0F;
        titleDimAlpha = 0.2F;
        alignment = 0.8F;
        popupEnabled = true;
        // null means no text. setHeaderText and setTitleText accept null without the length check.
        headerText = null;
        titleText = null;
        headerIconColor = -1;
        titleIconColor = -1;
        headerTextSize = 20;
        titleTextSize = 20;
        italicTypeface = null;
        regularTypeface = null;
        titleTypeface = null;
        // The header, title and footer colour sets start as copies of the base values: key
        // -2697511, border -3749942, action -487662, special -12303292. The clear methods rely on
        // this: a section colour still equal to its base counterpart is treated as following it
        // and is reset along with it.
        headerTextColor = -16777216;
        headerHintColor = -3355444;
        headerBackgroundColor = -1;
        headerKeyColor = -2697511;
        headerKeyBorderColor = -3749942;
        headerActionKeyColor = -487662;
        headerActionKeyBorderColor = -487662;
        headerSpecialKeyColor = -12303292;
        headerSpecialKeyBorderColor = -12303292;
        titleTextColor = -16777216;
        titleHintColor = -3355444;
        titleBackgroundColor = -1;
        titleKeyColor = -2697511;
        titleKeyBorderColor = -3749942;
        titleActionKeyColor = -487662;
        titleActionKeyBorderColor = -487662;
        titleSpecialKeyColor = -12303292;
        titleSpecialKeyBorderColor = -12303292;
        // While singleRowOnly is false, setRows accepts any number of rows.
        singleRowOnly = false;
        // keyRadius 10, shadow colour black, outline white, shadow offset 2 and radius 2.0. No
        // method in the class changes these later.
        keyRadius = 10;
        shadowColor = -16777216;
        outlineColor = -1;
        shadowOffset = 2;
        shadowRadius = 2.0F;
        shuffleKeys = false;
        layoutMode = LayoutModes.DEFAULT;
        // rowSwitchEnabled starts true, so canSwitchRows depends only on whether more than one row
        // is held.
        soundEnabled = true;
        rowSwitchEnabled = true;
        keyAlignment = KeyAlignment.DEFAULT;
        highlightColor = -487662;
        longPressDelay = 1000L;
        selectionColor = -16777216;
        // Both gradient ends start black; clearGradientColors later sets them to -1.
        gradientStartColor = -16777216;
        gradientEndColor = -16777216;
        footerText = null;
        footerTextColor = -16777216;
        footerBackgroundColor = -1;
        footerKeyColor = -2697511;
        footerKeyBorderColor = -3749942;
        footerActionKeyColor = -487662;
        footerActionKeyBorderColor = -487662;
        footerTextSize = 20;
        footerTextScale = 1.0F;
        boldTypeface = null;
        footerIconColor = -1;
        int i7 = stepIndex + 101;
        stepCounter = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Wraps the single list in a KeyRow and passes a new one-element list to setRows. The same
     * checks run, and any earlier rows are replaced by exactly this one row.
     */
    public final void setCharacters(List<Character> list) {
        int i = 2 % 2;
        KeyRow row = new KeyRow(list);
        List<KeyRow> list1 = new ArrayList<>();
        list1.add(row);
        setRows(list1);
        int i1 = stepCounter + 7;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Validates the list, then stores it. An empty list gives emptyRows. singleRowOnly combined
     * with more than one row already held gives tooManyRows. Any null row, or any row whose
     * character list is empty, gives emptyRow. Each case throws IllegalArgumentException, and the
     * field keeps its previous list.
     */
    private void setRows(List<KeyRow> rows) {
        try {
            int i = 2 % 2;
            int i1 = stepCounter + 9;
            stepIndex = i1 % 128;
            if (i1 % 2 != 0) {
                rows.isEmpty();
                throw null;
            }
            Throwable failure;
            fail: {
                // An empty list skips the whole block and reaches the emptyRows message after it.
                // A null list throws NullPointerException from isEmpty.
                if (!rows.isEmpty()) {
                    // hasMultipleRows reads this.rows, which is the list about to be replaced, not
                    // the argument.
                    if (hasMultipleRows()) {
                        int i2 = stepIndex + 33;
                        stepCounter = i2 % 128;
                        if (i2 % 2 == 0) {
                            isSingleRowOnly();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (isSingleRowOnly()) {
                            String message = errors.tooManyRows();
                            int i3 = stepCounter + 117;
                            stepIndex = i3 % 128;
                            int i4 = i3 % 2;
                            try {
                                Object[] callArgs = {message};
                                // The exception is built through its String constructor by
                                // reflection and thrown at once. The catch only captures it, so
                                // the shared unwrap code after the fail block can rethrow it.
                                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                        .newInstance(callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break fail;
                            }
                        }
                    }
                    int i2 = stepCounter + 45;
                    stepIndex = i2 % 128;
                    int i3 = i2 % 2;
                    int index = 0;
                    // Checks rows in order and stops at the first null row or row with no
                    // characters. A list whose second row has an empty character list fails at
                    // index 1 with emptyRow, and nothing is stored.
                    while (index < rows.size()) {
                        if (rows.get(index) != null) {
                            int i5 = stepCounter + 97;
                            stepIndex = i5 % 128;
                            if (i5 % 2 != 0) {
                                Object row = rows.get(index);
                                int i6 = 19 / 0;
                                if (row == null) {
                                    index++;
                                    continue;
                                }
                            } else if (rows.get(index) == null) {
                                index++;
                                continue;
                            }
                            if (!rows.get(index).characters.isEmpty()) {
                                index++;
                                continue;
                            }
                        }
                        String message = errors.emptyRow();
                        int i5 = stepIndex + 3;
                        stepCounter = i5 % 128;
                        int i6 = i5 % 2;
                        try {
                            Object[] callArgs = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break fail;
                        }
                    }
                    // Reached only when every row passed. The argument replaces the field by
                    // reference.
                    this.rows = rows;
                    return;
                }
                String message = errors.emptyRows();
                try {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // A freshly built IllegalArgumentException has no cause, so it propagates itself. A
            // non-null cause would come from the reflective constructor failing inside
            // InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Validates the index through dispatch case 23 before reading the row. Empty rows give
     * IllegalStateException and an index at or above the size gives IllegalArgumentException. A
     * negative index passes that check and fails inside List.get. The row's own character list is
     * returned, not a copy.
     */
    private static Object getCharactersImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int index = ((Number) args[1]).intValue();
        int i = 2 % 2;
        int i1 = stepCounter + 123;
        stepIndex = i1 % 128;
        List<Character> characters;
        if (i1 % 2 != 0) {
            // The final dispatch argument, the index, does not affect which case runs; only the
            // first two ints do.
            dispatch(new Object[]{text, Integer.valueOf(index)}, 619394360, -619394337, index);
            characters = text.rows.get(index).characters;
            int i2 = 11 / 0;
        } else {
            dispatch(new Object[]{text, Integer.valueOf(index)}, 619394360, -619394337, index);
            characters = text.rows.get(index).characters;
        }
        return characters;
    }

    /**
     * Returns the same list object that setRows stored, or the initial empty ArrayList.
     */
    public final List<KeyRow> getRows() {
        int i = 2 % 2;
        int i1 = stepCounter + 115;
        int i2 = i1 % 128;
        stepIndex = i2;
        List<KeyRow> result;
        if (i1 % 2 != 0) {
            result = this.rows;
            int i3 = 6 / 0;
        } else {
            result = this.rows;
        }
        i2 += 51;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Runs the same index check as getCharactersImpl through dispatch case 23, then returns that
     * row's labels list itself.
     */
    public final List<String> getLabels(int index) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 123;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        dispatch(new Object[]{this, Integer.valueOf(index)}, 619394360, -619394337, index);
        List<String> labels = rows.get(index).labels;
        int i4 = stepCounter + 85;
        stepIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return labels;
    }

    /**
     * Case 14 of dispatch. While isPreviewEnabled() is true, the method throws
     * IllegalArgumentException with the previewConflict message and popupEnabled is left
     * unchanged. Unboxing args[1] requires a non-null Boolean.
     */
    private static Object setPopupEnabledImpl(Object[] args) {
        try {
            StyledText text = (StyledText) args[0];
            ((Boolean) args[1]).booleanValue();
            int i = 2 % 2;
            int i1 = stepCounter + 81;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
            if (!text.isPreviewEnabled()) {
                text.popupEnabled = false;
                int i3 = stepIndex + 11;
                stepCounter = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
            String message = text.errors.previewConflict();
            int i3 = stepIndex + 75;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            try {
                if (i4 == 0) {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                }
                Object[] callArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(callArgs);
            } catch (Throwable thrown) {
                // The same unwrap as elsewhere: the built exception has no cause, so it is
                // rethrown as it is.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Starts true in initDefaults; setPopupEnabledImpl is the only other writer.
     */
    public final boolean isPopupEnabled() {
        int i = 2 % 2;
        int i1 = stepCounter + 77;
        int i2 = i1 % 128;
        stepIndex = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        boolean value = popupEnabled;
        i2 += 29;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    public final Bitmap getIcon() {
        int i = 2 % 2;
        int i1 = stepCounter + 45;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * -1 unless changed. Nothing in the class assigns iconTint after initDefaults.
     */
    public final int getIconTint() {
        int i = 2 % 2;
        int i1 = stepIndex + 31;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return iconTint;
    }

    /**
     * Comes from Palette.alternate() in initDefaults; no method in the class reassigns it.
     */
    public final Palette getAlternatePalette() {
        int i = 2 % 2;
        int i1 = stepCounter + 93;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        Palette palette = this.alternatePalette;
        if (i2 != 0) {
            int i3 = 13 / 0;
        }
        return palette;
    }

    /**
     * Default -16711681, which is 0xFF00FFFF (opaque cyan). setAccentColor near the end of the
     * class replaces it.
     */
    public final int getAccentColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 59;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        int value = this.accentColor;
        counter += 33;
        stepIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final Bitmap getPreviewImage() {
        int i = 2 % 2;
        int i1 = stepIndex + 71;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 68 / 0;
        }
        return null;
    }

    /**
     * -1 from both the field initializer and initDefaults; nothing else writes previewTint.
     */
    public final int getPreviewTint() {
        int i = 2 % 2;
        int i1 = stepIndex + 69;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = this.previewTint;
        int i5 = i2 + 3;
        stepIndex = i5 % 128;
        int i6 = i5 % 2;
        return value;
    }

    public final void setBackgroundColor(int color) {
        int i1 = 2 % 2;
        int i2 = stepIndex + 3;
        int i3 = stepCounter = i2 % 128;
        int i4 = i2 % 2;
        backgroundColor = -1;
        int i5 = i3 + 73;
        stepIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Case 17, reached from getBackgroundColor (-1104242231 + 1104242248). It boxes
     * backgroundColor, which defaults to opaque black.
     */
    private static Object getBackgroundColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepCounter + 19;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = text.backgroundColor;
        if (i2 != 0) {
            int i3 = 15 / 0;
        }
        return value;
    }

    /**
     * setPopupEnabledImpl reads this to choose between storing and throwing. initDefaults sets
     * previewEnabled to false.
     */
    public final boolean isPreviewEnabled() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 7;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean value = previewEnabled;
        index += 45;
        stepCounter = index % 128;
        int i2 = index % 2;
        return value;
    }

    public final void setPressedHighlight(boolean value) {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 111;
        stepCounter = i1 % 128;
        pressedHighlight = i1 % 2 == 0;
        index += 107;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
    }

    /**
     * Default false from initDefaults.
     */
    public final boolean isPressedHighlight() {
        int i = 2 % 2;
        int i1 = stepIndex + 87;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        boolean value = pressedHighlight;
        int i4 = i2 + 89;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    public final void setGridColumns(int columns) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 37;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        canSwitchRows();
        gridColumns = 4;
        int i4 = stepIndex + 105;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Case 20, reached from getGridColumns (1853605335 + -1853605315).
     */
    private static Object getGridColumnsImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 75;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = text.gridColumns;
        if (i2 == 0) {
            int i3 = 78 / 0;
        }
        return value;
    }

    public final void setGridRows(int rowCount) {
        int i1 = 2 % 2;
        int counter = StyledText.stepCounter;
        int i2 = counter + 77;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            gridRows = 2;
        } else {
            gridRows = 3;
        }
        counter += 15;
        stepIndex = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Accepts 0..16 inclusive. In UNIFORM or UNIFORM_CENTERED mode the value must also equal the
     * current vertical spacing. With both at 8 in UNIFORM mode, 8 is stored and 6 throws
     * spacingMismatch. A uniform layout's spacing therefore changes only by leaving that mode,
     * setting both spacings, then returning to it.
     */
    public final void setHorizontalSpacing(int horizontalSpacing) {
        try {
            int i = 2 % 2;
            int counter = StyledText.stepCounter;
            int i1 = counter + 1;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
            Throwable failure;
            fail: {
                // Values such as -1 or 17 skip to the spacingOutOfRange message.
                if (horizontalSpacing >= 0) {
                    counter += 71;
                    stepIndex = counter % 128;
                    int i3 = counter % 2;
                    if (horizontalSpacing <= 16) {
                        // The mismatch test runs only after the range test has passed, so a value
                        // that is both out of range and unequal reports the range error.
                        if (layoutMode != LayoutMode.UNIFORM && layoutMode != LayoutMode.UNIFORM_CENTERED || horizontalSpacing == getVerticalSpacing()) {
                            this.horizontalSpacing = horizontalSpacing;
                            int i4 = StyledText.stepCounter + 91;
                            stepIndex = i4 % 128;
                            int i5 = i4 % 2;
                            return;
                        }
                        String message = errors.spacingMismatch();
                        try {
                            Object[] callArgs = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break fail;
                        }
                    }
                }
                String message = errors.spacingOutOfRange();
                int i3 = stepIndex + 29;
                int i4 = StyledText.stepCounter = i3 % 128;
                int i5 = i3 % 2;
                int i6 = i4 + 1;
                stepIndex = i6 % 128;
                int i7 = i6 % 2;
                try {
                    if (i7 == 0) {
                        Object[] callArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(callArgs);
                    }
                    Object[] callArgs = new Object[0];
                    callArgs[0] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // The constructed exception has no cause, so the IllegalArgumentException itself
            // propagates through rethrowUnchecked.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * setVerticalSpacing and setLayoutMode also read this to enforce equal spacings in the uniform
     * modes.
     */
    public final int getHorizontalSpacing() {
        int i = 2 % 2;
        int i1 = stepCounter + 31;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return horizontalSpacing;
    }

    /**
     * The range is 1..16, stricter than the horizontal 0..16, so a vertical spacing of 0 is always
     * rejected. In UNIFORM or UNIFORM_CENTERED mode the value must also equal the horizontal
     * spacing, or spacingMismatch is thrown.
     */
    public final void setVerticalSpacing(int verticalSpacing) {
        try {
            int i = 2 % 2;
            Throwable failure;
            if (verticalSpacing > 0 && verticalSpacing <= 16) {
                if (layoutMode != LayoutMode.UNIFORM && layoutMode != LayoutMode.UNIFORM_CENTERED || verticalSpacing == getHorizontalSpacing()) {
                    this.verticalSpacing = verticalSpacing;
                    return;
                }
                String message = this.errors.spacingMismatch();
                int index = StyledText.stepIndex;
                int i1 = index + 11;
                stepCounter = i1 % 128;
                int i2 = i1 % 2;
                int i3 = index + 103;
                stepCounter = i3 % 128;
                int i4 = i3 % 2;
                try {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            } else {
                // The out-of-range message comes from ErrorMessages.dispatch, which is given the
                // shared errors object as its only argument.
                ErrorMessages messages = this.errors;
                String message = (String) ErrorMessages.dispatch(new Object[]{messages}, -597188225, 597188225, System.identityHashCode(messages));
                try {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * setHorizontalSpacing and setLayoutMode read this for their equality checks; it starts at 8.
     */
    public final int getVerticalSpacing() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 27;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.verticalSpacing;
        int i3 = index + 99;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Stores the flag that isHapticFeedback returns; the default is false.
     */
    public final void setHapticFeedback(boolean value) {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 9;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        hapticFeedback = value;
        if (i2 == 0) {
            int i3 = 65 / 0;
        }
        index += 15;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            int i3 = 60 / 0;
        }
    }

    public final boolean isHapticFeedback() {
        int i = 2 % 2;
        int i1 = stepIndex + 113;
        int i2 = i1 % 128;
        stepCounter = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        boolean value = hapticFeedback;
        i2 += 107;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * animationsEnabled is false from initDefaults, and no method in the class assigns it again.
     */
    public final boolean isAnimationsEnabled() {
        int i = 2 % 2;
        int i1 = stepCounter + 1;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean value = this.animationsEnabled;
        if (i2 != 0) {
            int i3 = 86 / 0;
        }
        return value;
    }

    /**
     * Default 1 from initDefaults; no method in the class assigns pressDelay again.
     */
    public final long getPressDelay() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 25;
        stepIndex = i1 % 128;
        long value;
        if (i1 % 2 != 0) {
            value = this.pressDelay;
            int i2 = 2 / 0;
        } else {
            value = this.pressDelay;
        }
        counter += 79;
        stepIndex = counter % 128;
        int i2 = counter % 2;
        return value;
    }

    /**
     * Modes other than UNIFORM and UNIFORM_CENTERED are stored without a check, null included. The
     * two uniform modes require getHorizontalSpacing() == getVerticalSpacing() at the time of the
     * call. With the defaults 0 and 8, setLayoutMode(UNIFORM) throws spacingMismatch and the mode
     * stays as it was.
     */
    public final void setLayoutMode(LayoutMode layoutMode) {
        try {
            int i = 2 % 2;
            if (layoutMode != LayoutMode.UNIFORM) {
                int i1 = stepCounter + 103;
                stepIndex = i1 % 128;
                int i2 = i1 % 2;
                if (layoutMode != LayoutMode.UNIFORM_CENTERED) {
                    this.layoutMode = layoutMode;
                    return;
                }
            }
            if (getHorizontalSpacing() != getVerticalSpacing()) {
                String message = errors.spacingMismatch();
                int i1 = stepCounter + 63;
                stepIndex = i1 % 128;
                int i2 = i1 % 2;
                try {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            this.layoutMode = layoutMode;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Starts as LayoutModes.DEFAULT and changes only through setLayoutMode.
     */
    public final LayoutMode getLayoutMode() {
        int i = 2 % 2;
        int i1 = stepCounter + 91;
        int i2 = i1 % 128;
        stepIndex = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LayoutMode value = this.layoutMode;
        i2 += 99;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * null and strings of up to 14 chars are stored. A 15-char string throws headerTextTooLong and
     * keeps the previous text. Length is counted in UTF-16 code units, as String.length counts
     * them.
     */
    public final void setHeaderText(String headerText) {
        try {
            int i = 2 % 2;
            if (headerText != null && headerText.length() > 14) {
                int i1 = stepIndex + 85;
                stepCounter = i1 % 128;
                int i2 = i1 % 2;
                String message = errors.headerTextTooLong();
                int i3 = stepCounter + 23;
                stepIndex = i3 % 128;
                int i4 = i3 % 2;
                try {
                    if (i4 == 0) {
                        Object[] callArgs = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(callArgs);
                    }
                    Object[] callArgs = new Object[1];
                    callArgs[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            this.headerText = headerText;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * null until setHeaderText stores a string.
     */
    public final String getHeaderText() {
        int i = 2 % 2;
        int i1 = stepCounter + 39;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        String value = this.headerText;
        int i4 = i2 + 29;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * -1 from initDefaults; no method in the class assigns headerIconColor again.
     */
    public final int getHeaderIconColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 37;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = this.headerIconColor;
        int i4 = i2 + 105;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * 1.0 from initDefaults; no method in the class assigns it again.
     */
    public final float getHeaderTextScale() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 5;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        float value = this.headerTextScale;
        int i3 = counter + 13;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * 0.2 from initDefaults, the same as the base and title dim alpha.
     */
    public final float getHeaderDimAlpha() {
        int i = 2 % 2;
        int i1 = stepIndex + 53;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return headerDimAlpha;
    }

    /**
     * 20 from initDefaults, the same as the other text sizes.
     */
    public final int getHeaderTextSize() {
        int i = 2 % 2;
        int i1 = stepIndex + 109;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = this.headerTextSize;
        int i4 = i2 + 5;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * null from initDefaults, and nothing in the class assigns another typeface, so it stays null.
     */
    public final Typeface getRegularTypeface() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 21;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        Typeface value = this.regularTypeface;
        int i3 = index + 23;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Case 8, reached from setHeaderTextColor. args[1] must be a non-null Number.
     */
    private static Object setHeaderTextColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        ((Number) args[1]).intValue();
        int i = 2 % 2;
        int i1 = stepCounter + 73;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        text.headerTextColor = -10197916;
        int i4 = i2 + 105;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 38 / 0;
        }
        return null;
    }

    /**
     * Starts opaque black; only setHeaderTextColorImpl writes it afterwards.
     */
    public final int getHeaderTextColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 37;
        int i2 = i1 % 128;
        stepIndex = i2;
        int value;
        if (i1 % 2 != 0) {
            value = this.headerTextColor;
            int i3 = 52 / 0;
        } else {
            value = this.headerTextColor;
        }
        i2 += 125;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    public final void setHeaderHintColor(int color) {
        int i1 = 2 % 2;
        int i2 = stepIndex + 29;
        int i3 = stepCounter = i2 % 128;
        int i4 = i2 % 2;
        headerHintColor = -1;
        int i5 = i3 + 79;
        stepIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Default -3355444, which is 0xFFCCCCCC (light grey), the same as the title hint colour.
     */
    public final int getHeaderHintColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 111;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.headerHintColor;
        int i3 = index + 17;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Starts opaque white, like the title and footer backgrounds.
     */
    public final int getHeaderBackgroundColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 59;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        int value = this.headerBackgroundColor;
        counter += 7;
        stepIndex = counter % 128;
        int i2 = counter % 2;
        return value;
    }

    /**
     * Starts equal to keyColor. clearKeyColors resets it to -1 when it still matches the base key
     * colour.
     */
    public final int getHeaderKeyColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 115;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return headerKeyColor;
    }

    /**
     * Starts equal to keyBorderColor and is reset along with it by clearKeyColors while they
     * match.
     */
    public final int getHeaderKeyBorderColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 37;
        int i2 = i1 % 128;
        stepIndex = i2;
        int value;
        if (i1 % 2 != 0) {
            value = this.headerKeyBorderColor;
            int i3 = 40 / 0;
        } else {
            value = this.headerKeyBorderColor;
        }
        i2 += 39;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * Case 22, reached from getHeaderActionKeyColor (1158428053 + -1158428031).
     */
    private static Object getHeaderActionKeyColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 73;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = text.headerActionKeyColor;
        if (i2 != 0) {
            int i3 = 77 / 0;
        }
        counter += 29;
        stepIndex = counter % 128;
        int i3 = counter % 2;
        return value;
    }

    /**
     * Case 7, reached from getHeaderActionKeyBorderColor (-546455251 + 546455258).
     */
    private static Object getHeaderActionKeyBorderColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 103;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = text.headerActionKeyBorderColor;
        if (i2 == 0) {
            int i3 = 5 / 0;
        }
        return value;
    }

    /**
     * Starts equal to specialKeyColor. clearSpecialKeyColors resets it when it still matches.
     */
    public final int getHeaderSpecialKeyColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 21;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.headerSpecialKeyColor;
        if (i2 == 0) {
            int i3 = 42 / 0;
        }
        return value;
    }

    /**
     * Starts equal to specialKeyBorderColor and is reset with it by clearSpecialKeyColors while
     * they match.
     */
    public final int getHeaderSpecialKeyBorderColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 33;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        int value = this.headerSpecialKeyBorderColor;
        index += 15;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            int i2 = 79 / 0;
        }
        return value;
    }

    /**
     * setScrambleMode near the end of the class writes the flag read here; initDefaults sets it to
     * false.
     */
    public final boolean isShuffleKeys() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 5;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean value = shuffleKeys;
        int i3 = counter + 49;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 15, reached from setTitleText. It has the same 14-char limit as setHeaderText: null or
     * up to 14 chars is stored, and longer text throws titleTextTooLong without changing
     * titleText.
     */
    private static Object setTitleTextImpl(Object[] args) {
        try {
            StyledText text = (StyledText) args[0];
            String value = (String) args[1];
            int i = 2 % 2;
            int i1 = stepIndex + 119;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            if (value != null && value.length() > 14) {
                int i3 = stepIndex + 75;
                stepCounter = i3 % 128;
                String message;
                if (i3 % 2 == 0) {
                    message = text.errors.titleTextTooLong();
                    int i4 = 52 / 0;
                } else {
                    message = text.errors.titleTextTooLong();
                }
                try {
                    Object[] callArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            text.titleText = value;
            return null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * null until setTitleText stores a string.
     */
    public final String getTitleText() {
        int i = 2 % 2;
        int i1 = stepIndex + 39;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        String value = titleText;
        if (i2 == 0) {
            int i3 = 77 / 0;
        }
        return value;
    }

    /**
     * -1 from initDefaults; no method in the class assigns titleIconColor again.
     */
    public final int getTitleIconColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 99;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return titleIconColor;
    }

    /**
     * 1.0 from initDefaults and never reassigned in this class.
     */
    public final float getTitleTextScale() {
        int i = 2 % 2;
        int i1 = stepIndex + 101;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return titleTextScale;
    }

    /**
     * Case 9, reached from getTitleDimAlpha. It boxes a float, so the wrapper casts the result to
     * Float.
     */
    private static Object getTitleDimAlphaImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 19;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        float value = text.titleDimAlpha;
        int i3 = index + 5;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * 20 from initDefaults, matching the header and footer text sizes.
     */
    public final int getTitleTextSize() {
        int i = 2 % 2;
        int i1 = stepIndex + 77;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = titleTextSize;
        if (i2 == 0) {
            int i4 = 14 / 0;
        }
        return value;
    }

    /**
     * null from initDefaults and never reassigned in this class.
     */
    public final Typeface getTitleTypeface() {
        int i = 2 % 2;
        int i1 = stepIndex + 73;
        int i2 = i1 % 128;
        stepCounter = i2;
        Typeface typeface;
        if (i1 % 2 == 0) {
            typeface = titleTypeface;
            int i3 = 82 / 0;
        } else {
            typeface = titleTypeface;
        }
        i2 += 71;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return typeface;
    }

    public final void setTitleTextColor(int color) {
        int i1 = 2 % 2;
        int i2 = stepIndex + 35;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        titleTextColor = -10197916;
        if (i3 == 0) {
            throw null;
        }
    }

    /**
     * Starts opaque black; setTitleTextColor is the only other writer.
     */
    public final int getTitleTextColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 29;
        stepCounter = i1 % 128;
        int value;
        if (i1 % 2 == 0) {
            value = titleTextColor;
            int i3 = 33 / 0;
        } else {
            value = titleTextColor;
        }
        index += 69;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            int i3 = 80 / 0;
        }
        return value;
    }

    public final void setTitleHintColor(int color) {
        int i1 = 2 % 2;
        int i2 = stepIndex + 53;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        titleHintColor = -1;
        if (i3 == 0) {
            int i4 = 45 / 0;
        }
    }

    /**
     * Default 0xFFCCCCCC, light grey, the same as the header hint colour.
     */
    public final int getTitleHintColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 119;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        int value = titleHintColor;
        int i5 = i2 + 95;
        stepCounter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Starts opaque white.
     */
    public final int getTitleBackgroundColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 9;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = titleBackgroundColor;
        if (i2 == 0) {
            int i4 = 86 / 0;
        }
        return value;
    }

    /**
     * Starts equal to keyColor. clearKeyColors resets it while it still matches.
     */
    public final int getTitleKeyColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 7;
        stepCounter = i1 % 128;
        int value;
        if (i1 % 2 == 0) {
            value = titleKeyColor;
            int i3 = 79 / 0;
        } else {
            value = titleKeyColor;
        }
        index += 49;
        stepCounter = index % 128;
        int i3 = index % 2;
        return value;
    }

    /**
     * Starts equal to keyBorderColor and follows it through clearKeyColors while they match.
     */
    public final int getTitleKeyBorderColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 115;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = titleKeyBorderColor;
        int i4 = counter + 123;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Starts equal to actionKeyColor. clearActionKeyColorsImpl resets it while it still matches.
     */
    public final int getTitleActionKeyColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 93;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        int value = titleActionKeyColor;
        int i5 = i2 + 11;
        stepCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Starts equal to actionKeyBorderColor. clearActionKeyColorsImpl resets it while it still
     * matches.
     */
    public final int getTitleActionKeyBorderColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 109;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return titleActionKeyBorderColor;
    }

    /**
     * Starts equal to specialKeyColor. clearSpecialKeyColors resets it while it still matches.
     */
    public final int getTitleSpecialKeyColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 105;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = titleSpecialKeyColor;
        int i4 = counter + 21;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Starts equal to specialKeyBorderColor and is cleared together with it while they match.
     */
    public final int getTitleSpecialKeyBorderColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 19;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = this.titleSpecialKeyBorderColor;
        if (i2 != 0) {
            int i3 = 25 / 0;
        }
        return value;
    }

    /**
     * Case 10, reached from setBoldLabels (1539042657 + -1539042647). args[1] must be a non-null
     * Boolean, or unboxing throws.
     */
    private static Object setBoldLabelsImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        boolean value = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = stepCounter + 89;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        text.boldLabels = value;
        if (i2 != 0) {
            int i3 = 15 / 0;
        }
        return null;
    }

    /**
     * Default false; only setBoldLabelsImpl writes it afterwards.
     */
    public final boolean isBoldLabels() {
        int i = 2 % 2;
        int i1 = stepCounter + 61;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        boolean value = boldLabels;
        int i4 = i2 + 91;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Case 13, reached from isSoundEnabled. soundEnabled is true from initDefaults.
     */
    private static Object isSoundEnabledImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 7;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean value = text.soundEnabled;
        if (i2 != 0) {
            int i3 = 38 / 0;
        }
        counter += 57;
        stepIndex = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * null from initDefaults, and no method in the class assigns footerText again.
     */
    public final String getFooterText() {
        int i = 2 % 2;
        int i1 = stepCounter + 27;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return footerText;
    }

    /**
     * -1 from initDefaults and not reassigned in this class.
     */
    public final int getFooterIconColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 65;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.footerIconColor;
        if (i2 == 0) {
            int i3 = 55 / 0;
        }
        return value;
    }

    /**
     * 1.0 from initDefaults and not reassigned in this class.
     */
    public final float getFooterTextScale() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 103;
        stepCounter = i1 % 128;
        float value;
        if (i1 % 2 == 0) {
            value = this.footerTextScale;
            int i2 = 82 / 0;
        } else {
            value = this.footerTextScale;
        }
        index += 23;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            int i2 = 49 / 0;
        }
        return value;
    }

    /**
     * Case 16, reached from getFooterTextSize (1204377909 + -1204377893).
     */
    private static Object getFooterTextSizeImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepCounter + 7;
        int i2 = i1 % 128;
        stepIndex = i2;
        int i3 = i1 % 2;
        int value = text.footerTextSize;
        if (i3 != 0) {
            int i4 = 7 / 0;
        }
        i2 += 21;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * null from initDefaults, and nothing in the class assigns boldTypeface again.
     */
    public final Typeface getBoldTypeface() {
        int i = 2 % 2;
        int i1 = stepCounter + 71;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        Typeface value = this.boldTypeface;
        int i4 = i2 + 109;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Case 24, reached from getFooterTextColor. It returns the boxed footerTextColor, which
     * defaults to opaque black.
     */
    private static Object getFooterTextColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 5;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = text.footerTextColor;
        int i4 = i2 + 19;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Case 5, reached from getFooterBackgroundColor. The default is opaque white.
     */
    private static Object getFooterBackgroundColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 89;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = text.footerBackgroundColor;
        if (i2 != 0) {
            throw null;
        }
        counter += 71;
        stepIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Starts equal to keyColor. clearKeyColors resets it while it still matches.
     */
    public final int getFooterKeyColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 97;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = this.footerKeyColor;
        int i3 = counter + 89;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Case 6, reached from getFooterKeyBorderColor. clearKeyColors resets this field while it
     * matches keyBorderColor.
     */
    private static Object getFooterKeyBorderColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 121;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = text.footerKeyBorderColor;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        index += 121;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Starts equal to actionKeyColor and is cleared by clearActionKeyColorsImpl while they match.
     */
    public final int getFooterActionKeyColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 59;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return footerActionKeyColor;
    }

    /**
     * Starts equal to actionKeyBorderColor and is cleared with it while they match.
     */
    public final int getFooterActionKeyBorderColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 63;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = this.footerActionKeyBorderColor;
        int i3 = counter + 55;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * canSwitchRows reads this; the default is true.
     */
    public final boolean isRowSwitchEnabled() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 17;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean value = this.rowSwitchEnabled;
        int i3 = index + 125;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 98 / 0;
        }
        return value;
    }

    /**
     * Returns true only when rows is non-null and holds two or more entries. setRows calls it on
     * the list held before replacement, and canSwitchRows calls it on the current list.
     */
    public final boolean hasMultipleRows() {
        int i = 2 % 2;
        List<KeyRow> rows = this.rows;
        boolean result = false;
        if (rows != null) {
            int i1 = stepCounter + 21;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
            int size = rows.size();
            if (i2 != 0) {
                if (size > 1) {
                    return result;
                }
            } else if (size > 1) {
                return true;
            }
        }
        int i1 = stepIndex + 31;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * true from initDefaults; setSeparator writes it afterwards.
     */
    public final boolean isShowBorders() {
        int i = 2 % 2;
        int i1 = stepIndex + 59;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean value = showBorders;
        if (i2 == 0) {
            int i3 = 50 / 0;
        }
        return value;
    }

    public final Bitmap getOverlayImage() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 25;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 37 / 0;
        }
        counter += 103;
        stepIndex = counter % 128;
        int i2 = counter % 2;
        return null;
    }

    /**
     * -1 from the field initializer and from initDefaults; nothing else writes overlayTint.
     */
    public final int getOverlayTint() {
        int i = 2 % 2;
        int i1 = stepCounter + 3;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        int value = this.overlayTint;
        int i4 = i2 + 9;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * 1.0 from initDefaults and never reassigned in this class.
     */
    public final float getTextScale() {
        int i = 2 % 2;
        int i1 = stepIndex + 27;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        float value = this.textScale;
        int i4 = i2 + 37;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Case 26, reached from getDimAlpha. It boxes a float, so the wrapper casts the result to
     * Float.
     */
    private static Object getDimAlphaImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepCounter + 125;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        float value = text.dimAlpha;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * 0.8 from initDefaults; no method in the class assigns alignment again.
     */
    public final float getAlignment() {
        int i = 2 % 2;
        int i1 = stepCounter + 37;
        int i2 = i1 % 128;
        stepIndex = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        float value = this.alignment;
        i2 += 67;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * 20 from initDefaults and never reassigned in this class.
     */
    public final int getTextSize() {
        int i = 2 % 2;
        int i1 = stepIndex + 79;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = this.textSize;
        int i4 = i2 + 23;
        stepIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 65 / 0;
        }
        return value;
    }

    /**
     * null from initDefaults, and no method in the class assigns italicTypeface again.
     */
    public final Typeface getItalicTypeface() {
        int i = 2 % 2;
        int i1 = stepCounter + 53;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        Typeface value = this.italicTypeface;
        int i4 = i2 + 87;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 3 / 0;
        }
        return value;
    }

    /**
     * Starts opaque black. setKeyTextColor reaches it through dispatch case 3.
     */
    public final int getKeyTextColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 85;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int value = this.keyTextColor;
        counter += 43;
        stepIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final void setKeyHintColor(int color) {
        int i1 = 2 % 2;
        int i2 = stepCounter + 87;
        int i3 = stepIndex = i2 % 128;
        int i4 = i2 % 2;
        keyHintColor = -1;
        int i5 = i3 + 85;
        stepCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 98 / 0;
        }
    }

    /**
     * Case 12, reached from getKeyHintColor (1437840121 + -1437840109).
     */
    private static Object getKeyHintColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 47;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = text.keyHintColor;
        int i4 = i2 + 59;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    // Resets the key colors and every section color that still matched them.
    public final void clearKeyColors(int color, int borderColor) {
        int i2 = 2 % 2;
        // The base colour is copied to a local before any reset, because this.keyColor is
        // overwritten below and every comparison must use the old value. Suppose keyColor,
        // headerKeyColor and footerKeyColor are all -2697511 and titleKeyColor has been changed to
        // -16777216: header and footer become -1, and title keeps its colour.
        int keyColor = this.keyColor;
        if (keyColor == headerKeyColor) {
            int i3 = stepCounter + 115;
            stepIndex = i3 % 128;
            if (i3 % 2 != 0) {
                headerKeyColor = -1;
                int i4 = 47 / 0;
            } else {
                headerKeyColor = -1;
            }
        }
        if (keyColor == titleKeyColor) {
            titleKeyColor = -1;
        }
        if (keyColor == footerKeyColor) {
            footerKeyColor = -1;
        }
        this.keyColor = -1;
        // Border colours get their own compare-then-reset pass, so a section can follow the base
        // fill without following the base border, or the reverse.
        int keyBorderColor = this.keyBorderColor;
        if (keyBorderColor == headerKeyBorderColor) {
            headerKeyBorderColor = -1;
        }
        if (keyBorderColor == titleKeyBorderColor) {
            titleKeyBorderColor = -1;
        }
        if (keyBorderColor == footerKeyBorderColor) {
            int i3 = stepIndex + 111;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            footerKeyBorderColor = -1;
        }
        this.keyBorderColor = -1;
    }

    /**
     * Written by initDefaults, setKeyColors and clearKeyColors. Only clearKeyColors carries the
     * change over to sections.
     */
    public final int getKeyColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 69;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.keyColor;
        int i3 = index + 17;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 25, reached from getKeyBorderColor (-352735966 + 352735991).
     */
    private static Object getKeyBorderColorImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 117;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = text.keyBorderColor;
        int i4 = i2 + 117;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    // Resets the action key colors and every section color that still matched them.
    private static Object clearActionKeyColorsImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        ((Number) args[1]).intValue();
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        // Follows the same pattern as clearKeyColors, for action keys. It is reached through
        // dispatch's default case (712212783 + -712212783 = 0). args[1] and args[2] are unboxed,
        // so both must be non-null Numbers.
        int color = text.actionKeyColor;
        if (color == text.headerActionKeyColor) {
            text.headerActionKeyColor = -1;
        }
        if (color == text.titleActionKeyColor) {
            int i1 = stepCounter + 39;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
            text.titleActionKeyColor = -1;
        }
        if (color == text.footerActionKeyColor) {
            int i1 = stepCounter + 13;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
            text.footerActionKeyColor = -1;
        }
        text.actionKeyColor = -1;
        // The border pass uses its own snapshot, taken before actionKeyBorderColor is reset below.
        int borderColor = text.actionKeyBorderColor;
        if (borderColor == text.headerActionKeyBorderColor) {
            text.headerActionKeyBorderColor = -1;
        }
        if (borderColor == text.titleActionKeyBorderColor) {
            int i1 = stepIndex + 9;
            stepCounter = i1 % 128;
            if (i1 % 2 == 0) {
                text.titleActionKeyBorderColor = -1;
                ((Object) null).hashCode();
                throw null;
            }
            text.titleActionKeyBorderColor = -1;
        }
        if (borderColor == text.footerActionKeyBorderColor) {
            text.footerActionKeyBorderColor = -1;
            int i1 = stepCounter + 9;
            stepIndex = i1 % 128;
            int i2 = i1 % 2;
        }
        text.actionKeyBorderColor = -1;
        return null;
    }

    /**
     * Starts at -487662. clearActionKeyColorsImpl resets it to -1.
     */
    public final int getActionKeyColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 57;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.actionKeyColor;
        if (i2 == 0) {
            int i3 = 73 / 0;
        }
        return value;
    }

    /**
     * Starts at -487662, equal to actionKeyColor, and clearActionKeyColorsImpl resets it too.
     */
    public final int getActionKeyBorderColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 5;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = this.actionKeyBorderColor;
        int i4 = i2 + 115;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    // Resets the special key colors and every section color that still matched them.
    public final void clearSpecialKeyColors(int color, int borderColor) {
        int i2 = 2 % 2;
        int i3 = stepCounter + 117;
        int i4 = i3 % 128;
        stepIndex = i4;
        int i5 = i3 % 2;
        // Only header and title have special key colours, so this method makes no footer
        // comparison.
        int specialColor = this.specialKeyColor;
        if (specialColor == headerSpecialKeyColor) {
            int i6 = i4 + 55;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
            headerSpecialKeyColor = -1;
        }
        if (specialColor == titleSpecialKeyColor) {
            titleSpecialKeyColor = -1;
            i4 += 53;
            stepCounter = i4 % 128;
            int i6 = i4 % 2;
        }
        this.specialKeyColor = -1;
        // The snapshot is taken before the reset below, for the same reason as specialColor above.
        int specialBorderColor = this.specialKeyBorderColor;
        if (specialBorderColor == headerSpecialKeyBorderColor) {
            int i6 = stepCounter + 13;
            stepIndex = i6 % 128;
            if (i6 % 2 != 0) {
                headerSpecialKeyBorderColor = -1;
                ((Object) null).hashCode();
                throw null;
            }
            headerSpecialKeyBorderColor = -1;
        }
        if (specialBorderColor == titleSpecialKeyBorderColor) {
            titleSpecialKeyBorderColor = -1;
            int i6 = stepIndex + 73;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        this.specialKeyBorderColor = -1;
    }

    /**
     * Starts at -12303292, which is 0xFF444444 (dark grey). clearSpecialKeyColors sets it to -1.
     */
    public final int getSpecialKeyColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 13;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        int value = this.specialKeyColor;
        int i4 = i2 + 109;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Starts equal to specialKeyColor and is cleared by the same method.
     */
    public final int getSpecialKeyBorderColor() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 45;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        int value = this.specialKeyBorderColor;
        counter += 35;
        stepIndex = counter % 128;
        int i2 = counter % 2;
        return value;
    }

    /**
     * 3 from initDefaults, and no method in the class assigns visibleRows again.
     */
    public final int getVisibleRows() {
        int i = 2 % 2;
        int i1 = stepIndex + 75;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.visibleRows;
        if (i2 == 0) {
            int i3 = 34 / 0;
        }
        return value;
    }

    /**
     * KeyAlignment.DEFAULT from initDefaults, never reassigned in this class.
     */
    public final KeyAlignment getKeyAlignment() {
        int i = 2 % 2;
        int i1 = stepCounter + 83;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        KeyAlignment value = this.keyAlignment;
        int i4 = i2 + 35;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Written by initDefaults and by setPressedKeyColors, whose border argument lands here.
     */
    public final int getHighlightColor() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 7;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.highlightColor;
        int i3 = index + 83;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * 1000 from initDefaults, never reassigned in this class.
     */
    public final long getLongPressDelay() {
        int i = 2 % 2;
        int i1 = stepIndex + 103;
        int i2 = i1 % 128;
        stepCounter = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        long value = this.longPressDelay;
        i2 += 3;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    /**
     * 10 from initDefaults, never reassigned in this class.
     */
    public final int getKeyRadius() {
        int i = 2 % 2;
        int i1 = stepIndex + 91;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyRadius;
    }

    /**
     * Opaque black from initDefaults, never reassigned in this class.
     */
    public final int getShadowColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 53;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.shadowColor;
        if (i2 == 0) {
            int i3 = 52 / 0;
        }
        return value;
    }

    /**
     * Opaque white from initDefaults, never reassigned in this class.
     */
    public final int getOutlineColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 31;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return outlineColor;
    }

    /**
     * 2 from initDefaults, never reassigned in this class.
     */
    public final int getShadowOffset() {
        int i = 2 % 2;
        int i1 = stepCounter + 37;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        int value = shadowOffset;
        int i5 = i2 + 79;
        stepCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 49 / 0;
        }
        return value;
    }

    /**
     * The interned string decoded in initDefaults; no method changes it afterwards.
     */
    public final String getFontFamily() {
        int i = 2 % 2;
        int i1 = stepIndex + 25;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        String value = this.fontFamily;
        int i4 = i2 + 75;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Case 1, reached from getDefaultFont. It returns the interned string decoded in initDefaults.
     */
    private static Object getDefaultFontImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 123;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        String value = text.defaultFont;
        if (i2 == 0) {
            int i3 = 41 / 0;
        }
        return value;
    }

    /**
     * Opaque white from initDefaults, never reassigned in this class.
     */
    public final int getDividerColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 93;
        int i2 = i1 % 128;
        stepIndex = i2;
        int value;
        if (i1 % 2 != 0) {
            value = this.dividerColor;
            int i3 = 77 / 0;
        } else {
            value = this.dividerColor;
        }
        i2 += 97;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Palette.standard() from initDefaults, never reassigned in this class.
     */
    public final Palette getKeyPalette() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 103;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Palette value = this.keyPalette;
        index += 63;
        stepCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 11, reached from getLabelTextSize (1715638161 + -1715638150).
     */
    private static Object getLabelTextSizeImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 111;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = text.labelTextSize;
        int i3 = counter + 5;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Case 18, reached from getHintTextSize (-1519152557 + 1519152575).
     */
    private static Object getHintTextSizeImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepIndex + 75;
        int i2 = stepCounter = i1 % 128;
        int i3 = i1 % 2;
        int value = text.hintTextSize;
        int i4 = i2 + 71;
        stepIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Set once in initDefaults and never reassigned in this class.
     */
    public final int getLinkColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 87;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return linkColor;
    }

    /**
     * 0 from initDefaults, never reassigned in this class.
     */
    public final int getHorizontalMargin() {
        int i = 2 % 2;
        int i1 = stepCounter + 69;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return horizontalMargin;
    }

    /**
     * Case 19, reached from getVerticalMargin (-792865044 + 792865063).
     */
    private static Object getVerticalMarginImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        int i = 2 % 2;
        int i1 = stepCounter + 81;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        int value = text.verticalMargin;
        if (i2 != 0) {
            throw null;
        }
        return value;
    }

    public final void setSingleRowOnly(boolean value) {
        int i = 2 % 2;
        int i1 = stepCounter + 45;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        singleRowOnly = true;
        int i4 = i2 + 75;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * setRows reads this to decide whether a keypad that already holds several rows may take new
     * rows.
     */
    public final boolean isSingleRowOnly() {
        int i = 2 % 2;
        int i1 = stepIndex + 49;
        int i2 = i1 % 128;
        stepCounter = i2;
        boolean value;
        if (i1 % 2 == 0) {
            value = singleRowOnly;
            int i3 = 26 / 0;
        } else {
            value = singleRowOnly;
        }
        i2 += 35;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final void setSelectionColor(int color) {
        int i1 = 2 % 2;
        int counter = StyledText.stepCounter;
        int i2 = counter + 33;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        selectionColor = -1;
        if (i3 != 0) {
            throw null;
        }
        counter += 85;
        stepIndex = counter % 128;
        int i4 = counter % 2;
    }

    /**
     * Starts opaque black; setSelectionColor is the only other writer.
     */
    public final int getSelectionColor() {
        int i = 2 % 2;
        int i1 = stepCounter + 11;
        int i2 = i1 % 128;
        stepIndex = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        int value = this.selectionColor;
        i2 += 65;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 43 / 0;
        }
        return value;
    }

    /**
     * Case 4, reached from clearGradientColors. It resets both gradient ends together. args[1] and
     * args[2] must be non-null Numbers.
     */
    private static Object clearGradientColorsImpl(Object[] args) {
        StyledText text = (StyledText) args[0];
        ((Number) args[1]).intValue();
        ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = stepCounter + 7;
        int i2 = stepIndex = i1 % 128;
        int i3 = i1 % 2;
        text.gradientStartColor = -1;
        text.gradientEndColor = -1;
        int i4 = i2 + 65;
        stepCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 8 / 0;
        }
        return null;
    }

    /**
     * Opaque black until clearGradientColors resets it.
     */
    public final int getGradientStartColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 3;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return gradientStartColor;
    }

    /**
     * Opaque black until clearGradientColors resets it.
     */
    public final int getGradientEndColor() {
        int i = 2 % 2;
        int i1 = stepIndex + 105;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        int value = this.gradientEndColor;
        if (i2 == 0) {
            int i3 = 7 / 0;
        }
        return value;
    }

    /**
     * Zero and negative widths throw IllegalArgumentException, with the message taken from
     * ErrorMessages.dispatch. The test is !(keyWidth <= 0), and NaN makes the comparison false, so
     * NaN is stored. keyWidth is not set in initDefaults, so it reads 0.0 until a width is given.
     */
    public final void setKeyWidth(float keyWidth) {
        try {
            int i = 2 % 2;
            int i1 = stepIndex + 17;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            if (!(keyWidth <= 0.0F)) {
                this.keyWidth = keyWidth;
                return;
            }
            ErrorMessages messages = this.errors;
            String message = (String) ErrorMessages.dispatch(new Object[]{messages}, -1578911715, 1578911716, System.identityHashCode(messages));
            int i3 = stepCounter + 9;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
            try {
                Object[] callArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(callArgs);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public final float getKeyWidth() {
        int i = 2 % 2;
        int i1 = stepIndex + 77;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyWidth;
    }

    /**
     * Same rule as setKeyWidth: values at or below 0 throw, and NaN passes the test and is stored.
     * Both parity branches evaluate the same test.
     */
    public final void setKeyHeight(float keyHeight) {
        try {
            int i = 2 % 2;
            int i1 = stepCounter + 7;
            stepIndex = i1 % 128;
            if (i1 % 2 != 0 ? !(keyHeight <= 0.0F) : !(keyHeight <= 0.0F)) {
                this.keyHeight = keyHeight;
                return;
            }
            ErrorMessages messages = this.errors;
            String message = (String) ErrorMessages.dispatch(new Object[]{messages}, 146756861, -146756858, System.identityHashCode(messages));
            int i2 = stepIndex + 103;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            try {
                Object[] callArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(callArgs);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * 0.0 until setKeyHeight stores a positive value, because initDefaults leaves keyHeight at the
     * float default.
     */
    public final float getKeyHeight() {
        int i = 2 % 2;
        int i1 = stepCounter + 15;
        stepIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyHeight;
    }

    /**
     * 2.0 from initDefaults, never reassigned in this class.
     */
    public final float getShadowRadius() {
        int i = 2 % 2;
        int index = StyledText.stepIndex;
        int i1 = index + 65;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        float value = this.shadowRadius;
        int i3 = index + 75;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * 0.6 from initDefaults, never reassigned in this class.
     */
    public final double getWidthRatio() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 57;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        double value = widthRatio;
        int i3 = counter + 25;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 54 / 0;
        }
        return value;
    }

    /**
     * 0.6 from initDefaults, never reassigned in this class.
     */
    public final double getHeightRatio() {
        int i = 2 % 2;
        int counter = StyledText.stepCounter;
        int i1 = counter + 83;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        double value = heightRatio;
        int i3 = counter + 7;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Case 23 of dispatch. A null or empty row list throws IllegalStateException with emptyRows.
     * An index at or above the size throws IllegalArgumentException with rowIndexOutOfRange. Any
     * other index returns null. With two rows, index 1 passes and 2 throws; negative indexes are
     * not rejected here.
     */
    private static Object checkRowIndexImpl(Object[] args) {
        try {
            StyledText text = (StyledText) args[0];
            int index = ((Number) args[1]).intValue();
            int i = 2 % 2;
            int i1 = stepIndex + 31;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            List<KeyRow> rows = text.rows;
            // The IllegalStateException is thrown directly rather than through reflection, but it
            // still leaves through rethrowUnchecked.
            if (rows == null || rows != null && rows.isEmpty()) {
                throw new IllegalStateException(text.errors.emptyRows());
            }
            if (index < text.rows.size()) {
                int i3 = stepCounter + 17;
                stepIndex = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
            String message = text.errors.rowIndexOutOfRange();
            int i3 = stepIndex + 77;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            try {
                Object[] callArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(callArgs);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns true only when more than one row is held and rowSwitchEnabled is true. A single-row
     * keypad returns false whatever rowSwitchEnabled says.
     */
    private boolean canSwitchRows() {
        int i = 2 % 2;
        int i1 = stepIndex + 29;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean result = true;
        boolean fallback = false;
        if (i2 == 0) {
            boolean multiple = hasMultipleRows();
            int i3 = 77 / 0;
            if (!multiple) {
                int i4 = stepIndex + 41;
                stepCounter = i4 % 128;
                int i5 = i4 % 2;
                return fallback;
            }
        } else if (!hasMultipleRows()) {
            int i3 = stepIndex + 41;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            return fallback;
        }
        if (isRowSwitchEnabled()) {
            int i3 = stepCounter + 103;
            stepIndex = i3 % 128;
            return i3 % 2 != 0 ? false : result;
        }
        int i3 = stepIndex + 41;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return fallback;
    }

    /**
     * Must run before any decodeStrings call; the static initializer calls it first. Calling it
     * again writes the same value.
     */
    static void initCipherSeed() {
        cipherSeed = 1202472471;
    }

    /**
     * Case 8 (-2034990519 + 2034990527). The colour travels boxed in args[1], and also as the
     * third int, which does not affect routing.
     */
    public final void setHeaderTextColor(int color) {
        dispatch(new Object[]{this, Integer.valueOf(color)}, -2034990519, 2034990527, color);
    }

    /**
     * Case 4. Both colours are boxed into args, and startColor also appears as the third int.
     */
    public final void clearGradientColors(int startColor, int endColor) {
        dispatch(new Object[]{this, Integer.valueOf(startColor), Integer.valueOf(endColor)}, -2126455969, 2126455973, startColor);
    }

    /**
     * Case 14. The identity hash is passed only as the third int, which cancels out of the case
     * expression.
     */
    public final void setPopupEnabled(boolean enabled) {
        dispatch(new Object[]{this, Boolean.valueOf(enabled)}, 455652228, -455652214, System.identityHashCode(this));
    }

    /**
     * Case 10 of dispatch, with the flag boxed as a Boolean.
     */
    public final void setBoldLabels(boolean bold) {
        dispatch(new Object[]{this, Boolean.valueOf(bold)}, 1539042657, -1539042647, System.identityHashCode(this));
    }

    /**
     * Case 15 of dispatch. The string is passed as it is, null included.
     */
    public final void setTitleText(String text) {
        dispatch(new Object[]{this, text}, 1154353781, -1154353766, System.identityHashCode(this));
    }

    /**
     * The pair sums to 0, which matches no listed case, so dispatch's default branch runs
     * clearActionKeyColorsImpl.
     */
    public final void clearActionKeyColors(int color, int borderColor) {
        dispatch(new Object[]{this, Integer.valueOf(color), Integer.valueOf(borderColor)}, 712212783, -712212783, color);
    }

    /**
     * Case 3, the inline branch in dispatch that writes keyTextColor.
     */
    public final void setKeyTextColor(int color) {
        dispatch(new Object[]{this, Integer.valueOf(color)}, -1606681064, 1606681067, color);
    }

    /**
     * Case 13. The boxed Boolean is unboxed on return.
     */
    public final boolean isSoundEnabled() {
        return (Boolean) dispatch(new Object[]{this}, -1887872881, 1887872894, System.identityHashCode(this));
    }

    public final int getLabelTextSize() {
        return ((Integer) dispatch(new Object[]{this}, 1715638161, -1715638150, System.identityHashCode(this))).intValue();
    }

    public final int getHintTextSize() {
        return ((Integer) dispatch(new Object[]{this}, -1519152557, 1519152575, System.identityHashCode(this))).intValue();
    }

    /**
     * Case 27, the inline branch that reads disabledColor.
     */
    public final int getDisabledColor() {
        return ((Integer) dispatch(new Object[]{this}, -324559217, 324559244, System.identityHashCode(this))).intValue();
    }

    public final int getVerticalMargin() {
        return ((Integer) dispatch(new Object[]{this}, -792865044, 792865063, System.identityHashCode(this))).intValue();
    }

    public final int getFooterBackgroundColor() {
        return ((Integer) dispatch(new Object[]{this}, -1088328325, 1088328330, System.identityHashCode(this))).intValue();
    }

    public final int getFooterTextColor() {
        return ((Integer) dispatch(new Object[]{this}, -497043268, 497043292, System.identityHashCode(this))).intValue();
    }

    public final int getFooterKeyBorderColor() {
        return ((Integer) dispatch(new Object[]{this}, 1225509009, -1225509003, System.identityHashCode(this))).intValue();
    }

    public final int getFooterTextSize() {
        return ((Integer) dispatch(new Object[]{this}, 1204377909, -1204377893, System.identityHashCode(this))).intValue();
    }

    public final int getHeaderActionKeyColor() {
        return ((Integer) dispatch(new Object[]{this}, 1158428053, -1158428031, System.identityHashCode(this))).intValue();
    }

    public final int getHeaderActionKeyBorderColor() {
        return ((Integer) dispatch(new Object[]{this}, -546455251, 546455258, System.identityHashCode(this))).intValue();
    }

    public final int getGridColumns() {
        return ((Integer) dispatch(new Object[]{this}, 1853605335, -1853605315, System.identityHashCode(this))).intValue();
    }

    /**
     * Case 21, the inline branch that reads gridRows.
     */
    public final int getGridRows() {
        return ((Integer) dispatch(new Object[]{this}, 170489210, -170489189, System.identityHashCode(this))).intValue();
    }

    /**
     * Case 9. The helper returns a Float, so casting to Integer here would fail.
     */
    public final float getTitleDimAlpha() {
        return ((Float) dispatch(new Object[]{this}, 1061493475, -1061493466, System.identityHashCode(this))).floatValue();
    }

    public final String getDefaultFont() {
        return (String) dispatch(new Object[]{this}, -31746516, 31746517, System.identityHashCode(this));
    }

    /**
     * Case 2. The raw List result is cast without a runtime element check.
     */
    public final List<Character> getCharacters(int index) {
        return (List) dispatch(new Object[]{this, Integer.valueOf(index)}, -1631743828, 1631743830, index);
    }

    public final int getKeyBorderColor() {
        return ((Integer) dispatch(new Object[]{this}, -352735966, 352735991, System.identityHashCode(this))).intValue();
    }

    public final float getDimAlpha() {
        return ((Float) dispatch(new Object[]{this}, 1171489303, -1171489277, System.identityHashCode(this))).floatValue();
    }

    public final int getKeyHintColor() {
        return ((Integer) dispatch(new Object[]{this}, 1437840121, -1437840109, System.identityHashCode(this))).intValue();
    }

    public final int getBackgroundColor() {
        return ((Integer) dispatch(new Object[]{this}, -1104242231, 1104242248, System.identityHashCode(this))).intValue();
    }

    /**
     * Case 23, the index check that getCharactersImpl and getLabels also call directly through
     * dispatch.
     */
    private void checkRowIndex(int index) {
        dispatch(new Object[]{this, Integer.valueOf(index)}, 619394360, -619394337, index);
    }

    /**
     * Throws the given Throwable as it is. The cast to T is erased at run time, so checked
     * exceptions pass without a throws clause. It never returns; the RuntimeException return type
     * only lets callers write throw rethrowUnchecked(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    // The keypad's own settings: what KeypadView, KeypadInputView, LabelView and ResizableDialog
    // read besides the key colours above. Colours are ARGB ints, resource ids are -1 when unset.
    private DisplayMode mode = DisplayMode.DEFAULT;
    /**
     * touchEffect and the three Alignment fields below are private, the class is final, and no
     * method here assigns them, so they keep these initial values.
     */
    private TouchEffect touchEffect = TouchEffect.HIGHLIGHT;
    private Alignment headerAlignment = Alignment.CENTER;
    private Alignment boxAlignment = Alignment.CENTER;
    private Alignment labelAlignment = Alignment.CENTER;
    /**
     * Written only by setMinimumLength and setMaximumLength, which store any int as given.
     */
    private int minLength = 4;
    private int maxLength = 8;
    /**
     * okText can change through setHint. shiftText and deleteText are never assigned, so they stay
     * null.
     */
    private String okText;
    private String shiftText;
    private String deleteText;
    private String placeholderText = "";
    private Typeface shiftTypeface;
    private Bitmap keyBackground;
    private int okIconRes = -1;
    private int deleteIconRes = -1;
    private int shiftIconRes = -1;
    private int backgroundRes = -1;
    private int headerIconRes = -1;
    private int boxIconRes = -1;
    private int okTextColor = -1;
    private int deleteTextColor = -1;
    /**
     * These colours are literals that only match the base defaults, such as strokeColor and
     * keyBorderColor at -3749942, or pressedColor and actionKeyColor at -487662. Changing a base
     * colour or calling a clear method leaves them unchanged.
     */
    private int letterColor = -12303292;
    private int subtextColor = -12303292;
    private int digitColor = -16777216;
    private int strokeColor = -3749942;
    private int overlayColor = -16777216;
    private int errorColor = -65536;
    private int pressedColor = -487662;
    private int headerBackground = -1;
    private int labelTextColor = -16777216;
    private int labelBackground = -1;
    private int labelUnderline = -16777216;
    private int middleColor = -1;
    private int okStartColor = -487662;
    private int okEndColor = -487662;
    private int deleteStartColor = -12303292;
    private int deleteEndColor = -12303292;
    private int shiftStartColor = -12303292;
    private int shiftEndColor = -12303292;
    private int lockedStartColor = -5658199;
    private int lockedEndColor = -5658199;
    private int focusStartColor = -16711681;
    private int focusEndColor = -16711681;
    private int deleteFocusColor = -16711681;
    private int focusUnderline = -16711681;
    private int focusBorder = -16711681;
    /**
     * Sizes and alphas used for the keypad lines and key texts. None has a setter in this class.
     */
    private float lineWidth = 1.0F;
    private float okTextSize = 20.0F;
    private float deleteTextSize = 20.0F;
    private float subtextSize = 12.0F;
    private float letterGap = 2.0F;
    private float letterSpacing = 0.0F;
    private float imageAlpha = 1.0F;
    private float inactiveAlpha = 0.5F;
    private float deleteAlpha = 1.0F;
    private float pressedAlpha = 1.0F;
    /**
     * 300, with no setter in this class.
     */
    private int rippleDuration = 300;
    private long seedOffset = 0L;
    /**
     * These flags are never reassigned except focusShown, which setEnabled writes.
     */
    private boolean blankKeys = false;
    private boolean twoBoxes = false;
    private boolean rowSwitchClickable = true;
    private boolean deleteAlwaysEnabled = false;
    private boolean focusShown = true;
    private boolean shiftBold = false;
    private boolean lockForced = false;
    private boolean headerVisible = true;
    private boolean fixedSize = false;
    private int selectedRow = -1;

    /**
     * DisplayMode.DEFAULT until setMode replaces it.
     */
    public final DisplayMode getMode() {
        return mode;
    }

    /**
     * Always TouchEffect.HIGHLIGHT, since nothing assigns touchEffect.
     */
    public final TouchEffect getTouchEffect() {
        return touchEffect;
    }

    /**
     * headerAlignment is never reassigned, so this returns Alignment.CENTER.
     */
    public final Alignment getColorSet() {
        return headerAlignment;
    }

    /**
     * Always Alignment.CENTER, since nothing reassigns boxAlignment.
     */
    public final Alignment getBoxAlignment() {
        return boxAlignment;
    }

    /**
     * labelAlignment is never reassigned, so the result is Alignment.CENTER.
     */
    public final Alignment getAccentStyle() {
        return labelAlignment;
    }

    /** The passcode's minimum length. */
    public final int getScrollOffset() {
        // Default 4, changed only by setMinimumLength.
        return minLength;
    }

    /** The passcode's maximum length. */
    public final int getElevation() {
        // Default 8, changed only by setMaximumLength.
        return maxLength;
    }

    /** The OK key's text, or null for its icon. */
    public final String getHint() {
        // null until setHint stores a string.
        return okText;
    }

    public final void setHint(String text) {
        this.okText = text;
    }

    /** The shift key's text, or null for its icon. */
    public final String getIconLabel() {
        // shiftText is never assigned, so the result is null.
        return shiftText;
    }

    /** The delete key's text, or null for its icon. */
    public final String getTitle() {
        // deleteText is never assigned, so the result is null.
        return deleteText;
    }

    /** What an empty input box shows. */
    public final String getBe() {
        return placeholderText;
    }

    /**
     * shiftTypeface is never assigned, so this returns null.
     */
    public final Typeface getLabelTypeface() {
        return shiftTypeface;
    }

    /**
     * keyBackground is never assigned, so this returns null.
     */
    public final Bitmap getAltIcon2() {
        return keyBackground;
    }

    /**
     * okIconRes, deleteIconRes, shiftIconRes, backgroundRes and boxIconRes are never reassigned,
     * so each of these getters returns -1.
     */
    public final int getSubtitleIndex() {
        return okIconRes;
    }

    public final int getAlignA() {
        return deleteIconRes;
    }

    public final int getAltIcon() {
        return shiftIconRes;
    }

    public final int getBackgroundResource() {
        return backgroundRes;
    }

    public final int getFocusIndex() {
        return boxIconRes;
    }

    /** The header's icon, or as the delete key's gradient start its colour. */
    public final int getHoverIndex() {
        // headerIconRes is never reassigned, so this returns -1.
        return headerIconRes;
    }

    /**
     * -1 until setButtonTextColor stores a colour.
     */
    public final int getAccentAlpha2() {
        return okTextColor;
    }

    /**
     * deleteTextColor is never reassigned, so this returns -1.
     */
    public final int getTextColorA() {
        return deleteTextColor;
    }

    /**
     * Dark grey, 0xFF444444, with no setter in this class.
     */
    public final int getSecondaryColor() {
        return letterColor;
    }

    public final int getSelectedIndexAlt() {
        return subtextColor;
    }

    public final int getPaddingBottom() {
        return digitColor;
    }

    public final int getPaddingTop() {
        return strokeColor;
    }

    public final int getOverlayColor() {
        return overlayColor;
    }

    public final int getErrorColor() {
        return errorColor;
    }

    /**
     * pressedColor changes only through setPressedKeyColors, which also writes highlightColor.
     */
    public final int getHighlightColorB() {
        return pressedColor;
    }

    public final int getGravity() {
        return headerBackground;
    }

    /**
     * labelTextColor changes only through setTextColor; the default is opaque black.
     */
    public final int getGroupBorder() {
        return labelTextColor;
    }

    public final int getHoverStyle() {
        return labelBackground;
    }

    public final int getUnderlineColorB() {
        return labelUnderline;
    }

    public final int getAlphaLevel2() {
        return middleColor;
    }

    public final int getDelegateColor() {
        return okStartColor;
    }

    public final int getDividerColorC() {
        return okEndColor;
    }

    public final int getDeleteStartColor() {
        return deleteStartColor;
    }

    public final int getDeleteEndColor() {
        return deleteEndColor;
    }

    public final int getPressedStyle() {
        return shiftStartColor;
    }

    /**
     * The shift gradient end, dark grey, with no setter in this class.
     */
    public final int getPaddingLeft() {
        return shiftEndColor;
    }

    public final int getLockedStartColor() {
        return lockedStartColor;
    }

    public final int getAlphaLevel() {
        return lockedEndColor;
    }

    public final int getFocusStartColor() {
        return focusStartColor;
    }

    public final int getFocusEndColor() {
        return focusEndColor;
    }

    public final int getDeleteFocusColor() {
        return deleteFocusColor;
    }

    public final int getUnderlineColorA() {
        return focusUnderline;
    }

    public final int getBorderBottomColor() {
        return focusBorder;
    }

    /** The width of the keypad's lines, in dp. */
    public final float getSpacing() {
        // 1.0 with no setter in this class.
        return lineWidth;
    }

    public final float getPageSize() {
        return okTextSize;
    }

    public final float getGapSize() {
        return deleteTextSize;
    }

    public final float getSubtextSize() {
        return subtextSize;
    }

    public final float getLetterGap() {
        return letterGap;
    }

    public final float getLetterSpacing() {
        return letterSpacing;
    }

    public final float getAlphaValue() {
        return imageAlpha;
    }

    public final float getFontScale() {
        // inactiveAlpha, 0.5 with no setter in this class.
        return inactiveAlpha;
    }

    public final float getScale() {
        return deleteAlpha;
    }

    public final float getStrokeWidth() {
        return pressedAlpha;
    }

    /**
     * 300 with no setter in this class.
     */
    public final int getRippleDuration() {
        return rippleDuration;
    }

    /**
     * 0 with no setter in this class.
     */
    public final long getSeedOffset() {
        return seedOffset;
    }

    public final boolean hasBlankKeys() {
        return blankKeys;
    }

    /** Whether the passcode is entered twice, in two boxes. */
    public final boolean isChecked() {
        return twoBoxes;
    }

    /**
     * rowSwitchClickable is separate from the rowSwitchEnabled flag that canSwitchRows reads.
     */
    public final boolean isClickable() {
        return rowSwitchClickable;
    }

    public final boolean isDeleteAlwaysEnabled() {
        return deleteAlwaysEnabled;
    }

    /** Whether the selected key is shown. */
    public final boolean isEnabled() {
        // true until setEnabled writes it.
        return focusShown;
    }

    public final boolean isFontBold() {
        return shiftBold;
    }

    public final boolean isLockForced() {
        return lockForced;
    }

    public final boolean isVisible() {
        return headerVisible;
    }

    /** Whether the keypad keeps the size it was given instead of following its dialog's size. */
    public final boolean isActive() {
        return fixedSize;
    }

    /**
     * Stores any value, null included, with no check.
     */
    public final void setMode(DisplayMode mode) {
        this.mode = mode;
    }

    /**
     * Stored as given; no comparison with maxLength is made.
     */
    public final void setMinimumLength(int length) {
        this.minLength = length;
    }

    /**
     * Stored as given; no comparison with minLength is made.
     */
    public final void setMaximumLength(int length) {
        this.maxLength = length;
    }

    /**
     * Writes shuffleKeys, the flag that isShuffleKeys returns.
     */
    public final void setScrambleMode(boolean scramble) {
        this.shuffleKeys = scramble;
    }

    /**
     * Writes showBorders, the flag that isShowBorders returns.
     */
    public final void setSeparator(boolean separator) {
        this.showBorders = separator;
    }

    /**
     * Writes focusShown, which isEnabled returns.
     */
    public final void setEnabled(boolean enabled) {
        this.focusShown = enabled;
    }

    /**
     * Stored as given, without going through checkRowIndex.
     */
    public final void setSelectedRow(int row) {
        this.selectedRow = row;
    }

    /**
     * Writes the base key colours directly. Unlike clearKeyColors, it leaves the header, title and
     * footer key colours as they are. A section that matched the old base no longer matches, so a
     * later clearKeyColors will not reset it.
     */
    public final void setKeyColors(int color, int borderColor) {
        this.keyColor = color;
        this.keyBorderColor = borderColor;
    }

    /**
     * The border argument goes into highlightColor, the same field that getHighlightColor returns.
     */
    public final void setPressedKeyColors(int color, int borderColor) {
        this.pressedColor = color;
        this.highlightColor = borderColor;
    }

    /**
     * Writes labelTextColor, which getGroupBorder returns.
     */
    public final void setTextColor(int color) {
        this.labelTextColor = color;
    }

    /**
     * Writes okTextColor, which getAccentAlpha2 returns.
     */
    public final void setButtonTextColor(int color) {
        this.okTextColor = color;
    }

    /**
     * Replaces the cyan default that getAccentColor returns.
     */
    public final void setAccentColor(int color) {
        this.accentColor = color;
    }
}
