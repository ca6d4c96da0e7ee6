/*
 * Lays out a text taken from a shared StyledText theme (chosen by mode 0 or 1) as at most three
 * wrapped lines. Below them it draws a filled, outlined box that shows a separator string repeated
 * padCount times, and reports taps on that box to an Expandable listener. The constructor reads
 * the screen density and builds every Paint, measureHeight(width) wraps the text and returns the
 * height the view needs, and onDraw draws the lines and then the box, recording the box as the
 * touch area. Several private methods are reached only through dispatch, which picks one from keyA
 * + keyB. The textBounds rect is scratch space shared by the measuring methods and computeTextX.
 */
package util.codec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws up to three wrapped lines of text and, below them, a tappable box that shows
 * the separator string repeated {@link #getPadCount()} times.
 */
public final class LabelView extends View {

    private static int seedA = 0;
    private static int seedB = 1;

    /**
     * Selects where the text comes from (0 uses getBe, 1 uses a theme dispatch call); any other
     * value yields no text. It is also passed to the listener on a tap.
     */
    private int mode;
    /**
     * Set by show and cleared by hide; onDraw paints nothing while it is false.
     */
    private boolean active;
    private boolean selected;
    /**
     * Becomes true in drawLines when more than three lines were wrapped, and is reset only by
     * wrapLines.
     */
    private boolean ellipsized;

    private int viewWidth;
    /**
     * How many copies of the separator the box shows; setIndex changes it and it never goes below
     * zero through the -20 path.
     */
    private int padCount;
    /**
     * Gap in pixels, round(5 × density), used between lines, around the box and as the wrap
     * margin; set in measureHeight.
     */
    private int padding;
    private int textHeight;
    /**
     * Height of the box, round(60 × density); it stays 0 until measureHeight runs.
     */
    private int lineHeight;
    /**
     * Height taken by the wrapped lines alone; measureHeight adds the box and margins to it.
     */
    private int contentHeight;
    /**
     * Running y position while drawing; drawLines leaves it just below the last line, and
     * drawSeparator places the box from there.
     */
    private int baselineY;

    private float density;
    private float largeTextSize;

    private Context context;
    private Expandable listener;
    /**
     * Held weakly so the view does not keep the theme alive; measureHeight, wrapLines and setState
     * check get() for null.
     */
    private WeakReference<StyledText> ref;

    /**
     * Scratch rect filled by each text measurement; computeTextX later reads its left edge, so the
     * x position of lines depends on the last string measured.
     */
    private Rect textBounds;
    /**
     * Box area recorded by drawSeparator and hit-tested by handleTouch; it stays empty until the
     * first draw, so taps before then are ignored.
     */
    private Rect touchBounds;

    private Paint textPaint;
    private Paint measurePaint;
    private Paint backgroundPaint;
    private TextPaint centerTextPaint;
    private Paint strokePaint;

    /**
     * Wrapped lines rebuilt by wrapLines; drawLines shows at most the first three.
     */
    private List<String> lines;

    private Paint.FontMetrics fontMetrics;
    /**
     * Metrics of centerTextPaint at the large text size, used to centre the separator text
     * vertically in the box.
     */
    private Paint.FontMetrics metrics;

    private Alignment alignment;

    /**
     * Appended to the third line when the text needs more than three lines.
     */
    private static String ellipsis;
    /**
     * Unit string repeated padCount times inside the box.
     */
    private static String separator;

    /**
     * Source tables for the two string builders: decodeString reads encodedChars and decodeWithKey
     * reads keyChars with seed.
     */
    private static char[] encodedChars;
    private static char[] keyChars;
    private static long seed;
    private static int phaseA = 0;
    private static int phaseB = 1;

    static {
        // The tables must be filled before any decodeString call below reads encodedChars.
        initKeys();
        initChars();
        int[] ellipsisSpec = new int[] {  };
        byte[] ellipsisFlags = new byte[] { 0, 0, 0 };
        Object[] ellipsisOut = new Object[1];
        decodeString(ellipsisSpec, ellipsisFlags, true, ellipsisOut);
        // Each built string is interned, so all instances share one copy of ellipsis and
        // separator.
        ellipsis = ((String) ellipsisOut[0]).intern();

        int[] separatorSpec = new int[] {  };
        byte[] separatorFlags = new byte[] { 0 };
        Object[] separatorOut = new Object[1];
        decodeString(separatorSpec, separatorFlags, false, separatorOut);
        separator = ((String) separatorOut[0]).intern();

        int[] unusedSpec = new int[] {  };
        Object[] unusedOut = new Object[1];
        decodeString(unusedSpec, null, true, unusedOut);
        String s = (String) unusedOut[0];
        phaseB = (phaseA + 55) % 128;
    }

    /**
     * mode is fixed for the life of the view; all sizing and paints are prepared here, before any
     * measure or draw.
     */
    public LabelView(Context context, Expandable listener, int mode) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        initPaints();
    }

    private void initPaints() {
        // The theme is also held strongly in a local variable for the rest of setup, so it cannot
        // be collected midway.
        ref = new WeakReference<>(StyledText.getInstance());
        StyledText theme = ref.get();

        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        lines = new ArrayList<>();

        textBounds = new Rect();
        measurePaint = new Paint();
        touchBounds = new Rect();

        fontMetrics = new Paint.FontMetrics();
        metrics = new Paint.FontMetrics();

        // Density must be known before the sizes below, which are theme values multiplied by
        // density.
        loadDensity();

        float fontSize = ((Integer) StyledText.dispatch(new Object[]{theme}, 1715638161, -1715638150,
                System.identityHashCode(theme))).intValue() * density;
        this.largeTextSize = ((Integer) StyledText.dispatch(new Object[]{theme}, -1519152557, 1519152575,
                System.identityHashCode(theme))).intValue() * density;
        measurePaint.setTextSize(fontSize);
        // measurePaint is used only for measuring text width and height, never for drawing.
        measurePaint.setTextAlign(Paint.Align.CENTER);

        this.alignment = theme.getAccentStyle();
        textPaint = new Paint();
        this.alignment = theme.getAccentStyle();
        applyTextAlign();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(theme.getGroupBorder());
        textPaint.setTextSize(fontSize);

        // Outline of the box; its colour is swapped by setState.
        strokePaint = new Paint();
        strokePaint.setColor(((Integer) StyledText.dispatch(new Object[]{theme}, -324559217, 324559244,
                System.identityHashCode(theme))).intValue());
        strokePaint.setStrokeWidth(2.0f * density);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTextSize(largeTextSize);

        // Draws the repeated separator centred in the box.
        centerTextPaint = new TextPaint();
        centerTextPaint.setColor(theme.getGroupBorder());
        centerTextPaint.setTextSize(largeTextSize);
        centerTextPaint.setStrokeWidth(2.0f * density);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Read after setTextSize, so these metrics match the large size used for the separator.
        centerTextPaint.getFontMetrics(metrics);

        // Fill of the box, drawn before the text and the outline so it lies underneath them.
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(theme.getHoverStyle());
        phaseB = (phaseA + 89) % 128;
    }

    /**
     * Copies the theme's alignment onto textPaint; for any other value textPaint keeps Paint's
     * default alignment, which is LEFT.
     */
    private void applyTextAlign() {
        switch (alignment) {
            case RIGHT:
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
                phaseA = (phaseB + 99) % 128;
                break;
            case CENTER:
                phaseA = (phaseB + 53) % 128;
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case LEFT:
                phaseA = (phaseB + 53) % 128;
                phaseA = (phaseB + 121) % 128;
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            default:
                phaseA = (phaseB + 53) % 128;
                phaseA = (phaseB + 99) % 128;
                break;
        }
    }

    /**
     * Reached through dispatch with op 3; args are {view, string}. Returns the pixel width of the
     * string under measurePaint, or 0 for null or empty input.
     */
    private static Object measureTextWidth(Object[] args) {
        LabelView view = (LabelView) args[0];
        String str = (String) args[1];
        phaseA = (phaseB + 115) % 128;
        int result = 0;
        if (!TextUtils.isEmpty(str)) {
            phaseA = (phaseB + 105) % 128;
            // Overwrites the shared textBounds, which computeTextX reads later.
            view.measurePaint.getTextBounds(str, 0, str.length(), view.textBounds);
            result = view.textBounds.width();
        } else {
            phaseA = (phaseB + 45) % 128;
        }
        return Integer.valueOf(result);
    }

    /**
     * Reached through dispatch with op 1; the same as measureTextWidth but returns the bounds
     * height, and 0 for null or empty text.
     */
    private static Object measureTextHeight(Object[] args) {
        LabelView view = (LabelView) args[0];
        String str = (String) args[1];
        int result = 0;
        if (!TextUtils.isEmpty(str)) {
            phaseB = (phaseA + 41) % 128;
            view.measurePaint.getTextBounds(str, 0, str.length(), view.textBounds);
            result = view.textBounds.height();
        } else {
            phaseB = (phaseA + 61) % 128;
        }
        return Integer.valueOf(result);
    }

    /**
     * Must be called before drawing, because it sets padding, viewWidth, lineHeight and the
     * wrapped lines that onDraw uses.
     */
    public final int measureHeight(int width) {
        this.padding = Math.round(5.0f * this.density);
        this.viewWidth = width;
        this.contentHeight = 0;

        StyledText theme = ref.get();

        String str = "";
        // If mode is 0 or 1 but the theme has been collected, str stays empty and only the box is
        // sized.
        if (this.mode == 0) {
            phaseA = (phaseB + 101) % 128;
            if (theme != null) {
                str = theme.getBe();
            }
        }

        if (this.mode == 1) {
            if (theme != null) {
                phaseB = (phaseA + 43) % 128;
                str = (String) StyledText.dispatch(new Object[]{theme}, -31746516, 31746517,
                        System.identityHashCode(theme));
            }
        }

        // The height of the whole string's bounds is used as the height of every line.
        int textHeight = getTextHeight(str);
        this.textHeight = textHeight;

        // With no text, contentHeight stays 0 and the lines are not rewrapped.
        if (this.textHeight > 0) {
            updateHeight();
            phaseB = (phaseA + 125) % 128;
        }

        this.lineHeight = Math.round(60.0f * this.density);
        // Example with density 2: padding 10 and lineHeight 120; for textHeight 20 and five
        // wrapped lines, contentHeight is 3 × (20 + 10) = 90, so the result is 90 + 120 + 30 =
        // 240. With no text the result is 150.
        return this.contentHeight = this.contentHeight + this.lineHeight + (this.padding * 3);
    }

    /**
     * Wraps the text and stores the height of the visible lines: min(count, 3) × (textHeight +
     * padding).
     */
    private void updateHeight() {
        phaseA = (phaseB + 47) % 128;
        wrapLines();
        int count = this.lines.size();
        int totalHeight;
        int padding;
        if (count >= 3) {
            padding = this.padding;
            totalHeight = (this.textHeight + padding) * 3;
        } else {
            int textHeight = this.textHeight;
            padding = this.padding;
            totalHeight = count * (textHeight + padding);
            phaseA = (phaseB + 97) % 128;
        }
        this.contentHeight = totalHeight;
    }

    /**
     * Splits the mode's text into lines, breaking at each '\n' and whenever the text so far grows
     * wider than viewWidth − 4 × padding.
     */
    private void wrapLines() {
        // Cleared first so that calling measureHeight again does not stack old lines.
        this.lines.clear();
        StyledText theme = ref.get();

        String str;
        if (this.mode == 0 && theme != null) {
            phaseB = (phaseA + 49) % 128;
            str = theme.getBe();
        } else if (this.mode == 1) {
            phaseA = (phaseB + 99) % 128;
            str = theme != null
                ? (String) StyledText.dispatch(new Object[]{theme}, -31746516, 31746517,
                        System.identityHashCode(theme))
                : "";
        } else {
            str = "";
        }

        if (TextUtils.isEmpty(str)) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            phaseA = (phaseB + 13) % 128;
            // A '\n' ends the current line and is not kept, so two newlines in a row give an empty
            // line.
            if (str.charAt(i) == '\n') {
                this.lines.add(builder.toString());
            } else {
                builder.append(str.charAt(i));
                // Each step measures the whole growing line, so wrapping costs one measurement per
                // character.
                int textWidth = getTextWidth(builder.toString());
                // Example: viewWidth 400 and padding 10 leave 360 px.
                int availWidth = this.viewWidth - (this.padding << 2);
                if (textWidth <= availWidth) {
                    continue;
                }
                phaseA = (phaseB + 113) % 128;
                // The character that crossed the limit stays at the end of the line just added.
                this.lines.add(builder.toString());
            }
            // Reached after a newline or a width break; the continue above skips it while the line
            // still fits.
            builder = new StringBuilder();
        }

        // Keeps the trailing text that did not end in a newline or a break.
        if (builder.length() > 0) {
            this.lines.add(builder.toString());
        }
        // A fresh wrap clears the ellipsis flag; drawLines sets it again if more than three lines
        // result.
        this.ellipsized = false;
    }

    /**
     * Builds a string of length characters from keyChars starting at offset. Each character is
     * passed through two cached helper calls, together with its position, seed and key, and the
     * result is narrowed to a char.
     */
    private static void decodeWithKey(int offset, char key, int length, Object[] out) {
        ScanOptions options = new ScanOptions();
        long[] values = new long[length];
        options.timeoutMs = 0;
        // options.timeoutMs serves as the loop index; nothing else in the loop changes it, so the
        // loop advances only through the helper call at the end of each pass.
        while (options.timeoutMs < length) {
            int index = options.timeoutMs;
            char encoded = keyChars[offset + options.timeoutMs];
            long mixed = (Long) callCached(-61670173, new Class<?>[]{int.class}, new Object[]{(int) encoded});
            long position = options.timeoutMs;
            values[index] = (Long) callCached(1857306722,
                    new Class<?>[]{long.class, long.class, long.class, int.class},
                    new Object[]{mixed, position, seed, (int) key});
            callCached(-281088283, new Class<?>[]{Object.class, Object.class}, new Object[]{options, options});
        }
        char[] chars = new char[length];
        options.timeoutMs = 0;
        while (options.timeoutMs < length) {
            chars[options.timeoutMs] = (char) (int) values[options.timeoutMs];
            callCached(-281088283, new Class<?>[]{Object.class, Object.class}, new Object[]{options, options});
        }
        out[0] = new String(chars);
    }

    // Looks up (and caches) a static helper method by key and calls it, rethrowing the underlying failure.
    private static Object callCached(int key, Class<?>[] parameterTypes, Object[] args) {
        // Method objects are cached by key in ReflectionCache.methods, so the class lookup happens
        // only on the first call for each key.
        try {
            Object method = ReflectionCache.methods.get(key);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod("", parameterTypes);
                ReflectionCache.methods.put(key, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable ex) {
            // Unwraps the exception from Method.invoke so that callers see the helper's own
            // exception, rethrown unchecked.
            Throwable cause = ex.getCause();
            throw sneakyThrow(cause != null ? cause : ex);
        }
    }

    /**
     * Must run before decodeWithKey, which reads keyChars and seed.
     */
    static void initKeys() {
        keyChars = new char[]{};
        seed = (long) -8485594645153146353L;
    }

    /**
     * Must run before decodeString, which copies from encodedChars.
     */
    static void initChars() {
        encodedChars = new char[]{};
    }

    /**
     * The formula reduces to op = keyA + keyB, and salt cancels out. For example, 1774090502 +
     * (−1774090501) = 1 gives measureTextHeight, op 2 gives handleTouch, op 3 gives
     * measureTextWidth, and any other value updates padCount.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        int notKeyA = ~keyA;
        int notSalt = ~salt;
        int op = keyA * 784 + keyB * -782 + ~keyB * -783 + ~(notKeyA | notSalt | keyB) * -783
                + (notKeyA | ~(keyB | notSalt)) * 783;
        if (op == 1) {
            return measureTextHeight(args);
        }
        if (op == 2) {
            return handleTouch(args);
        }
        // This branch expects args {view, Number}: an index of −20 lowers padCount when it is
        // above zero, −10 leaves it unchanged, and any other value raises it by one. setIndex
        // reaches here with op 0.
        if (op != 3) {
            LabelView view = (LabelView) args[0];
            int index = ((Number) args[1]).intValue();
            int modulo = 2 % 2;
            if (index != -20) {
                phaseB = (phaseA + 107) % 128;
                if (index != -10) {
                    phaseA = (phaseB + 27) % 128;
                    view.padCount = view.padCount + 1;
                    phaseA = (phaseB + 67) % 128;
                }
            } else {
                if (view.padCount > 0) {
                    phaseB = (phaseA + 63) % 128;
                    view.padCount = view.padCount - 1;
                }
            }
            // Redraws even when the count did not change.
            view.invalidate();
            return null;
        } else {
            return measureTextWidth(args);
        }
    }

    /**
     * Builds a string from spec = {offset, length, shift, rotation}. It maps every char of
     * encodedChars through a helper, takes the slice, and then applies in order: chaining through
     * flags, rotation, optional reversal, and subtraction of shift.
     */
    private static void decodeString(int[] spec, byte[] flags, boolean reverse, Object[] out) {
        ScanFrame frame = new ScanFrame();

        int offset = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotation = spec[3];

        // The whole table is mapped before slicing, so every call does work proportional to the
        // table size, not to length.
        char[] src = encodedChars;
        if (src != null) {
            char[] mapped = new char[src.length];
            for (int ii = 0; ii < src.length; ii++) {
                seedA = (seedB + 97) % 128;
                mapped[ii] = (Character) callCached(-61461636, new Class<?>[]{int.class},
                        new Object[]{(int) src[ii]});
            }
            src = mapped;
        }

        char[] chars = new char[length];
        System.arraycopy(src, offset, chars, 0, length);

        // Each output char is combined with the previous output char, and flags[i] picks which of
        // two helpers is used; this makes every char depend on the ones before it.
        if (flags != null) {
            char[] mixed = new char[length];
            frame.index = 0;
            char previous = '\0';
            while (frame.index < length) {
                if (flags[frame.index] == 1) {
                    mixed[frame.index] = (Character) callCached(-1142011468, new Class<?>[]{int.class, int.class},
                            new Object[]{(int) chars[frame.index], (int) previous});
                } else {
                    mixed[frame.index] = (Character) callCached(1377948466, new Class<?>[]{int.class, int.class},
                            new Object[]{(int) chars[frame.index], (int) previous});
                }
                previous = mixed[frame.index];
                callCached(2012645555, new Class<?>[]{Object.class, Object.class}, new Object[]{frame, frame});
            }
            chars = mixed;
        }

        // Rotates left by rotation. For example, with length 5 and rotation 2, split is 3, so
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] tmp = new char[length];
            System.arraycopy(chars, 0, tmp, 0, length);
            int split = length - rotation;
            System.arraycopy(tmp, 0, chars, split, rotation);
            System.arraycopy(tmp, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];
            frame.index = 0;
            seedA = (seedB + 39) % 128;
            while (frame.index < length) {
                seedB = (seedA + 43) % 128;
                reversed[frame.index] = chars[length - frame.index - 1];
                frame.index++;
            }
            chars = reversed;
        }

        // spec[2] is the same value as shift; each char is lowered by it.
        if (shift > 0) {
            seedA = (seedB + 19) % 128;
            frame.index = 0;
            while (frame.index < length) {
                chars[frame.index] = (char) (chars[frame.index] - spec[2]);
                frame.index++;
            }
        }
        out[0] = new String(chars);
    }

    /**
     * Looks up a class and a method name built by decodeWithKey, calls that method on the context
     * to get Resources, and keeps the display density. Any failure is rethrown unchecked.
     */
    private void loadDensity() {
        phaseA = (phaseB + 99) % 128;
        phaseA = (phaseB + 47) % 128;
        Resources resources;
        try {
            Object[] className = new Object[1];
            decodeWithKey(0, (char) 2579, 23, className);
            Class<?> type = Class.forName((String) className[0]);
            Object[] methodName = new Object[1];
            decodeWithKey(23, (char) 8707, 12, methodName);
            resources = (Resources) type.getMethod((String) methodName[0]).invoke(this.context);
        } catch (Throwable ex) {
            Throwable cause = ex.getCause();
            throw sneakyThrow(cause != null ? cause : ex);
        }
        this.density = resources.getDisplayMetrics().density;
    }

    /**
     * Reached through dispatch with op 2. On ACTION_DOWN (action 0) inside the box it tells the
     * listener to expand this mode, redraws, and returns true to consume the event; every other
     * event returns false.
     */
    private static Object handleTouch(Object[] args) {
        LabelView view = (LabelView) args[0];
        MotionEvent event = (MotionEvent) args[1];
        int modulo = 2 % 2;
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (view.touchBounds.contains(x, y)) {
                phaseA = (phaseB + 93) % 128;
                view.listener.setExpanded(view.mode, true);
                view.invalidate();
                return true;
            }
        }
        phaseB = (phaseA + 19) % 128;
        return false;
    }

    /**
     * Turns drawing on and requests a redraw.
     */
    public final void show() {
        phaseB = (phaseA + 43) % 128;
        this.active = true;
        invalidate();
        phaseA = (phaseB + 1) % 128;
    }

    /**
     * Clears the flag only, so the view's contents change at the next redraw.
     */
    public final void hide() {
        phaseA = (phaseB + 89) % 128;
        this.active = false;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.active) {
            phaseA = (phaseB + 15) % 128;
            drawLines(canvas);
            // Runs after drawLines because the box is placed from the baselineY that drawLines
            // leaves.
            drawSeparator(canvas);
        }
        phaseA = (phaseB + 99) % 128;
    }

    /**
     * Draws up to three lines with textPaint and advances baselineY. Example with textHeight 20
     * and padding 10: baselines at 20, 50 and 80, and baselineY ends at 90.
     */
    private void drawLines(Canvas canvas) {
        // The first baseline sits one text height below the top; with no lines it stays there for
        // drawSeparator.
        this.baselineY = this.textHeight;
        if (this.lines != null) {
            phaseB = (phaseA + 61) % 128;
            if (!this.lines.isEmpty()) {
                phaseB = (phaseA + 39) % 128;
                // At most three lines are drawn; more than three marks the third as ellipsized.
                int lineCount = 3;
                int size = this.lines.size();
                if (size > 3) {
                    phaseA = (phaseB + 113) % 128;
                    this.ellipsized = true;
                } else if (size != 3) {
                    lineCount = size;
                }
                for (int i = 0; i < lineCount; i++) {
                    String text;
                    if (this.ellipsized && i == 2) {
                        phaseB = (phaseA + 81) % 128;
                        text = this.lines.get(i);
                        if (text != null) {
                            phaseB = (phaseA + 103) % 128;
                            if (text.length() > 0) {
                                // Ends the third line with the ellipsis. If the line is at least
                                // as long as the ellipsis, its last ellipsis.length() characters
                                // are replaced, so a 10-char line with a k-char ellipsis keeps 10
                                // − k chars; a shorter line keeps all its chars and the ellipsis
                                // is appended.
                                String drawn = (text.length() < ellipsis.length())
                                    ? text.substring(0, text.length()) + ellipsis
                                    : text.substring(0, text.length() - ellipsis.length()) + ellipsis;
                                canvas.drawText(drawn, (float) computeTextX(), (float) this.baselineY, textPaint);
                            }
                        }
                    } else {
                        String line = this.lines.get(i);
                        int x = computeTextX();
                        canvas.drawText(line, (float) x, (float) this.baselineY, textPaint);
                    }
                    // After the last drawn line only the padding is added, which leaves room for
                    // the box gap.
                    if (i == lineCount - 1) {
                        int advance = this.padding;
                        this.baselineY += advance;
                    } else {
                        int advance = this.textHeight;
                        int padding = this.padding;
                        this.baselineY += advance + padding;
                    }
                }
            }
        }
    }

    /**
     * Picks the x anchor for a line from the alignment: viewWidth for RIGHT, the centre for
     * CENTER, textBounds.left for LEFT, and 0 otherwise. A value left of textBounds.left is moved
     * to left + padding; for example, 0 with left 2 and padding 10 gives 12.
     */
    private int computeTextX() {
        int startX;
        phaseB = (phaseA + 3) % 128;
        switch (this.alignment) {
            case RIGHT:
                startX = this.viewWidth;
                break;
            case CENTER:
                phaseA = (phaseB + 9) % 128;
                startX = this.viewWidth / 2;
                break;
            case LEFT:
                phaseA = (phaseB + 9) % 128;
                phaseB = (phaseA + 87) % 128;
                startX = this.textBounds.left;
                break;
            default:
                phaseA = (phaseB + 9) % 128;
                phaseB = (phaseA + 87) % 128;
                startX = 0;
                break;
        }
        if (startX < this.textBounds.left) {
            phaseB = (phaseA + 87) % 128;
            startX = this.textBounds.left + this.padding;
        }
        return startX;
    }

    /**
     * Draws the fill, the repeated separator and the outline of the box, and records the box as
     * the touch area.
     */
    private void drawSeparator(Canvas canvas) {
        // Example: baselineY 90 and padding 10 place the top of the box at 110, and with
        // lineHeight 120 it ends at 230, within the 240 that measureHeight returned.
        int separatorY = this.baselineY + (this.padding << 1);
        // Horizontal inset of the rectangle, round(density); the touch area below ignores it and
        // spans the full width.
        int padding = Math.round((2.0f * this.density) / 2.0f);
        canvas.drawRect((float) padding,
                (float) separatorY,
                (float) (this.viewWidth - padding),
                (float) (separatorY + this.lineHeight),
                this.backgroundPaint);
        // Updated on every draw, so taps follow the box when the layout changes.
        this.touchBounds.set(0, separatorY, this.viewWidth, separatorY + this.lineHeight);
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < this.padCount) {
            phaseB = (phaseA + 85) % 128;
            builder.append(separator);
            i++;
            phaseA = (phaseB + 101) % 128;
        }
        float centerX = this.viewWidth / 2;
        // ascent is negative, so subtracting half of it moves the baseline down. For example,
        // centerY 170 and ascent −30 give 185, which roughly centres the glyphs.
        float baselineCentered = this.touchBounds.centerY() - (this.metrics.ascent / 2.0f);
        canvas.drawText(builder.toString(), centerX, baselineCentered, this.centerTextPaint);
        // The outline is drawn after the fill and the text so it stays on top.
        canvas.drawRect((float) padding,
                (float) separatorY,
                (float) (this.viewWidth - padding),
                (float) (separatorY + this.lineHeight),
                this.strokePaint);
    }

    /**
     * Returns the flag stored by setState, not View's own selected state.
     */
    @Override
    public final boolean isSelected() {
        phaseA = (phaseB + 107) % 128;
        boolean isSelected = this.selected;
        phaseA = (phaseB + 37) % 128;
        return isSelected;
    }

    /**
     * Routes through dispatch with op 0; see the padCount branch there for what each index does.
     */
    public final void setIndex(int index) { dispatch(new Object[]{this, index}, -473612330, 473612330, index); }

    /**
     * Routes through dispatch with op 1 to measureTextHeight.
     */
    private int getTextHeight(String str) { return (int) dispatch(new Object[]{this, str}, 1774090502, -1774090501, System.identityHashCode(this)); }

    /**
     * Routes through dispatch with op 2 to handleTouch.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) { return (boolean) dispatch(new Object[]{this, event}, -350253728, 350253730, System.identityHashCode(this)); }

    /**
     * Routes through dispatch with op 3 to measureTextWidth.
     */
    private int getTextWidth(String str) { return (int) dispatch(new Object[]{this, str}, -280379439, 280379442, System.identityHashCode(this)); }

    /**
     * Stores the flag and recolours the outline and fill from the theme; if the theme has been
     * collected, the colours stay as they were but the flag is still stored and a redraw is
     * requested.
     */
    public final void setState(boolean selected) {
        phaseA = (phaseB + 89) % 128;
        this.selected = selected;
        StyledText theme = ref.get();
        if (theme != null) {
            if (selected) {
                phaseB = (phaseA + 105) % 128;
                this.strokePaint.setColor(theme.getUnderlineColorB());
                this.backgroundPaint.setColor(theme.getHoverStyle());
            } else {
                this.strokePaint.setColor(((Integer) StyledText.dispatch(new Object[]{theme}, -324559217, 324559244,
                        System.identityHashCode(theme))).intValue());
                this.backgroundPaint.setColor(((Integer) StyledText.dispatch(new Object[]{theme}, -792865044, 792865063,
                        System.identityHashCode(theme))).intValue());
            }
        }
        invalidate();
        phaseA = (phaseB + 53) % 128;
    }

    /**
     * Current number of separator copies drawn in the box.
     */
    public final int getPadCount() {
        phaseB = (phaseA + 59) % 128;
        return padCount;
    }

    /**
     * Resets the count to zero and redraws an empty box.
     */
    public final void clearPadding() {
        phaseA = (phaseB + 1) % 128;
        this.padCount = 0;
        invalidate();
        phaseB = (phaseA + 85) % 128;
    }

    /**
     * Drops the paints, rects and metrics. After this the view must not be measured, drawn or
     * touched again, since those paths dereference the nulled fields.
     */
    public final void release() {
        phaseB = (phaseA + 35) % 128;
        this.fontMetrics = null;
        this.metrics = null;
        this.textPaint = null;
        this.strokePaint = null;
        this.touchBounds = null;
        this.textBounds = null;
        this.measurePaint = null;
        this.backgroundPaint = null;
        if (this.lines != null) {
            phaseA = (phaseB + 19) % 128;
            if (!this.lines.isEmpty()) {
                this.lines.clear();
            }
        }
    }

    /**
     * Thanks to type erasure, any Throwable, checked or not, escapes without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
