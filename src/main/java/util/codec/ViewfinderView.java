/*
 * Draws the scanning overlay on top of a camera preview: a darkened mask around the framing
 * rectangle, a pulsing laser line across its middle, and candidate result points scaled from
 * preview coordinates into the frame. setCameraPreview stores the engine and registers a listener
 * whose previewSized callback refreshes the cached rectangles and requests a redraw. onDraw also
 * calls updateFrames on every pass and draws nothing until both rectangles are known.
 * addResultPoint fills a list that onDraw swaps out on each frame, so each point is drawn once at
 * full size and once more, smaller and fainter, on the next frame. Static setup and the
 * constructor build strings through helper methods that are loaded reflectively and cached in
 * ReflectionCache.cache under integer keys.
 */
package util.codec;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public class ViewfinderView extends View {
    /**
     * cursorA and cursorB are rolling counters kept modulo 128 by decodeString; their parity picks
     * which branch each loop iteration takes.
     */
    private static int cursorB;
    private static int cursorA = 1;
    /**
     * keyA, keyB and rowLimit are set by initConstants and passed as arguments to the reflective
     * helpers in decodeIndexedString.
     */
    private static int keyA;
    private static long cipherKey;
    private static short[] shortTable;
    private static int rowLimit;
    private static int keyB;
    /**
     * Table read backwards by decodeIndexedString; whenever it is non-null, that method reads from
     * it rather than from shortTable.
     */
    private static byte[] byteTable;
    /**
     * stateA and stateB are rolling counters kept modulo 128 that the instance methods and the
     * static block advance.
     */
    private static int stateA = 1;
    /**
     * Eight alpha steps that rise from 0 to 255 and fall back, so the laser line pulses once every
     * eight frames, about 640 ms at the 80 ms redraw interval.
     */
    private static int[] alphaTable;
    private static int stateB = 0;

    /**
     * Framing rectangle in view coordinates, taken from the engine; it stays null until
     * updateFrames finds both rectangles, and onDraw returns early while it is null.
     */
    private Rect frame;
    private ScanEngine cameraManager;
    /**
     * Preview framing rectangle, the coordinate space of incoming ResultPoints; its size relative
     * to frame gives the scale used to place the dots.
     */
    private Rect previewFrame;
    private Bitmap resultBitmap;
    /**
     * One Paint shared by every drawing step; color and alpha are set again before each group of
     * shapes because each step leaves them changed.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor;
    private int resultColor;
    private int laserColor;
    private int resultPointColor;
    /**
     * Index into alphaTable, advanced once per onDraw and wrapped back to 0 after 7.
     */
    private int scannerAlphaIndex;
    /**
     * Points added since the last draw; onDraw replaces this list with a new empty one whenever it
     * is non-empty.
     */
    private List<ResultPoint> possibleResultPoints;
    /**
     * The points drawn on the previous frame, drawn again smaller and fainter; set to null once a
     * frame arrives with no new points.
     */
    private List<ResultPoint> lastPossibleResultPoints;

    static {
        // The constants and cipherKey must be set before decodeString runs, because its
        // per-character step reads cipherKey.
        initConstants();
        initCipherKey();
        final char[] chars = {'\uc9aa', '\ua8de', '\u0b0f', '\uea6a', '\u4cb6', '\u2fe2', '\u8e50', '\u6095',
                '\uc3c1', '\ua22d', '\u0544', '\ue7ac', '\u461d', '\u3944'};
        // The seed is a fixed constant adjusted by a framework timing value and is handed to
        // decodeString through SizePair.second.
        final int seed = 24907 - (ViewConfiguration.getPressedStateDuration() >> 16);
        final Object[] strHolder = new Object[1];
        // The result comes back through a one-element holder array, because the method returns
        // nothing itself.
        decodeString(chars, seed, strHolder);
        final String decoded = (String) strHolder[0];
        alphaTable = new int[]{0x00, 0x40, 0x80, 0xc0, 0xff, 0xc0, 0x80, 0x40};
        int a = stateA + 29;
        stateB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated char array; the per-character work is done by reflectively loaded helpers.
    private static void decodeString(char[] input, int seed, Object[] out) {
        // The whole body sits in one try so that any failure, checked or not, leaves through
        // rethrow unchanged.
        try {
            int len = 0 % 2;
            // SizePair carries shared state for the helpers: first is the loop index and second
            // starts as the seed. The loops never advance first themselves, so they rely on helper
            // "i" to move it forward.
            SizePair state = new SizePair();
            state.second = seed;
            int length = input.length;
            long[] temp = new long[length];
            state.first = 0;
            // First pass: each input char goes through helper "j" and is then combined with
            // cipherKey. Iterations where the cursor value is odd use a modulo step, and even ones
            // use an XOR step.
            while (state.first < input.length) {
                int a = cursorA + 43;
                cursorB = a % 128;
                if (a % 2 != 0) {
                    int position = state.first;
                    char value = input[state.first];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) value;
                        // The Method is resolved only once and then read from the cache by its
                        // integer key; later calls skip the class loading.
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int flags = 1 - Long.signum(elapsedRealtimeNanos);
                            char key = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The three loadClass arguments are built from framework calls; the
                            // other lookups of this key build them from different framework calls.
                            method = ((Class<?>) ReflectionCache.loadClass(flags, key, Long.signum(elapsedCpuTime) + 10))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thr) {
                        // Reflection wraps a helper's own exception in InvocationTargetException,
                        // so the cause is rethrown when there is one, and the original throwable
                        // otherwise.
                        Throwable cause = thr.getCause();
                        if (cause != null) throw cause;
                        throw thr;
                    }
                    // Stores the mixed value at the position captured before the helper calls, so
                    // any change the helpers make to state.first cannot shift where it lands.
                    temp[position] = mixed % (cipherKey / -9044651830294533745L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int resolveSize = View.resolveSize(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class<?>) ReflectionCache.loadClass(resolveSize,
                                    (char) (Long.signum(zoomControlsTimeout) + 54144),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) throw cause;
                        throw thr;
                    }
                    // Skips the even-cursor code below, so each iteration runs exactly one of the
                    // two branches.
                    continue;
                }
                int position = state.first;
                char value = input[state.first];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) value;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("j", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) throw cause;
                    throw thr;
                }
                // Even-cursor branch: same helper as above, but the result is combined with
                // cipherKey by XOR instead of modulo.
                temp[position] = mixed ^ (cipherKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                (char) (54146 - Long.signum(elapsedRealtime)),
                                View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) throw cause;
                    throw thr;
                }
            }

            // Second pass: each long is narrowed to a char, keeping only its low 16 bits, and
            // state.first is reset to 0 first so helper "i" can walk the array again.
            char[] result = new char[length];
            state.first = 0;
            while (state.first < input.length) {
                int a = cursorB + 97;
                cursorA = a % 128;
                int b = a % 2;
                result[state.first] = (char) (int) temp[state.first];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "");
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.loadClass(indexOf,
                                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                10 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) throw cause;
                    throw thr;
                }
            }

            // Publishes the finished string into the caller's holder.
            out[0] = new String(result);
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    public final void addResultPoint(final ResultPoint point) {
        int len = 0 % 2;
        // Each call appends one point; the list is not synchronized.
        final List<ResultPoint> points = possibleResultPoints;
        points.add(point);
        int size = points.size();
        // Once the list exceeds 20 points it drops the oldest, keeping the 10 newest: at 21
        // points, size becomes 11 and indices 0 to 10 are cleared, leaving 10.
        if (size > 20) {
            int a = stateA + 57;
            stateB = a % 128;
            int b = a % 2;
            // trim it
            size -= 10;
            points.subList(0, size).clear();
        }
        int a = stateB + 105;
        stateA = a % 128;
        int b = a % 2;
    }

    /**
     * Sets the keys and the byte table that decodeIndexedString reads; the static block runs it
     * before any string is built.
     */
    static void initConstants() {
        keyA = -1276270971;
        keyB = 851192905;
        rowLimit = 1120891709;
        byteTable = new byte[]{-98, 0x25, 0x0c, 0x2e, 0x3b, 0x20, 0x15, 0x0a, -25, 0x3b, 0x36, 0x2e, 0x3b, 0x20, 0x35, 0x6a, -9, 0x24, 0x27, 0x22, 0x33, 0x2b, 0x32, -127, -47, -52, -34, 0x2a, -60, -58, -63, -33, 0x0a, -32, -34, -60, -54, -40, 0x3c, -8, -40, -41, -16, 0x2d, -54};
    }

    /**
     * Sets the value decodeString combines with each helper result, by modulo or by XOR.
     */
    static void initCipherKey() {
        cipherKey = 866011177944735859L;
    }

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Resources supply the default colors used when an attribute is absent from the XML.
            Resources resources = getResources();
            Context viewContext = getContext();
            int len = 0 % 2;

            // The styled attributes are obtained reflectively; class and method names are decoded at runtime.
            TypedArray typedArray;
            try {
                // The arguments are the XML attributes and the zxing_finder styleable array; the
                // reflectively found method is called on the view's Context with them and must
                // return a TypedArray.
                Object[] args = {attrs, R.styleable.zxing_finder};
                byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int lengthKey = 2125362517 - TextUtils.indexOf("", "");
                int offset = TextUtils.lastIndexOf("", '0') - 103;
                short delta = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 15);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int seed = -1886609075 + Long.signum(zoomControlsTimeout);
                Object[] classNameHolder = new Object[1];
                // First call builds the class name that Class.forName loads; its inputs are fixed
                // numbers adjusted by framework values.
                decodeIndexedString(mask, lengthKey, offset, delta, seed, classNameHolder);
                Class<?> targetClass = Class.forName((String) classNameHolder[0]);

                byte methodMask = (byte) TextUtils.getCapsMode("", 0, 0);
                int methodLengthKey = 2125362540 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int methodOffset = -105 - Long.signum(packedPositionForChild);
                short methodDelta = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15);
                int methodSeed = -1886609059 + (byte) KeyEvent.getModifierMetaStateMask();
                Object[] methodNameHolder = new Object[1];
                // Second call builds the name of a method on that class that takes an AttributeSet
                // and an int array.
                decodeIndexedString(methodMask, methodLengthKey, methodOffset, methodDelta, methodSeed, methodNameHolder);
                typedArray = (TypedArray) targetClass.getMethod((String) methodNameHolder[0], AttributeSet.class, int[].class)
                        .invoke(viewContext, args);
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause != null) throw cause;
                throw thr;
            }
            // Each color comes from the styled attributes, falling back to the matching color
            // resource.
            maskColor = typedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_mask, resources.getColor(R.color.zxing_viewfinder_mask));
            resultColor = typedArray.getColor(R.styleable.zxing_finder_zxing_result_view, resources.getColor(R.color.zxing_result_view));
            laserColor = typedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_laser, resources.getColor(R.color.zxing_viewfinder_laser));
            resultPointColor = typedArray.getColor(R.styleable.zxing_finder_zxing_possible_result_points, resources.getColor(R.color.zxing_possible_result_points));
            // The TypedArray is recycled only after all four colors are read; reading from it
            // after recycle is not allowed.
            typedArray.recycle();

            scannerAlphaIndex = 0;
            // Starts with an empty list so addResultPoint and onDraw never see null here, while
            // lastPossibleResultPoints starts null to mean no earlier frame has points.
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = null;
            int a = stateA + 33;
            stateB = a % 128;
            if (a % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Must be called before the view can draw anything; until then updateFrames returns early and
     * onDraw finds no frame.
     */
    public void setCameraPreview(final ScanEngine cameraManager) {
        int len = 0 % 2;
        this.cameraManager = cameraManager;
        // Only previewSized does work: once the preview size is known it caches the new rectangles
        // and schedules a full redraw. The other callbacks do nothing.
        cameraManager.addStateListener(new ScanEngine.Listener() {
            @Override
            public void previewSized() {
                updateFrames();
                invalidate();
            }

            @Override
            public void previewStopped() {}
            @Override
            public void previewStarted() {}
            @Override
            public void cameraClosed() {}
            @Override
            public void cameraError(Exception e) {}
        });
        int a = stateB + 49;
        stateA = a % 128;
        int b = a % 2;
    }

    protected final void updateFrames() {
        int len = 0 % 2;
        int cursor = stateA + 57;
        int next = cursor % 128;
        stateB = next;
        int parity = cursor % 2;
        // The engine is read into a local once; getPreviewFramingRect below reads the field again.
        final ScanEngine engine = cameraManager;

        // With no engine the cached rectangles stay as they were, so onDraw keeps drawing earlier
        // frames or nothing.
        if (engine == null) {
            int a = next + 99;
            stateA = a % 128;
            if (a % 2 == 0) {
                int b = 61 / 0;
            }
            return;
        }

        final Rect containerFrame = engine.getFramingRect();
        final Rect previewRect = cameraManager.getPreviewFramingRect();

        // The non-short-circuit OR checks both results; if either rectangle is null, both cached
        // fields keep their old values, so frame and previewFrame always change together.
        if (containerFrame == null | previewRect == null) {
            return;
        }

        int a = stateB + 91;
        stateA = a % 128;
        if (a % 2 == 0) {
            frame = containerFrame;
            previewFrame = previewRect;
            ((Object) null).hashCode();
            throw null;
        }
        // Both rectangles are replaced together, so the scale computed in onDraw always pairs
        // matching frames.
        frame = containerFrame;
        previewFrame = previewRect;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        int guard = 0;
        guard = 2 % 2;
        int cursor = stateB + 7;
        stateA = cursor % 128;
        int marker = cursor % 2;

        // Frames are refreshed on every draw, so changes in the engine show up without waiting for
        // previewSized.
        updateFrames();
        final Rect localFrame = frame;
        if (localFrame == null) {
            return;
        }
        int step = stateB + 15;
        int ptr = step % 128;
        stateA = ptr;

        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // Both rectangles are needed: the mask uses frame, and the point scale divides by
        // previewFrame's size.
        final Rect localPreviewFrame = previewFrame;
        if (localPreviewFrame == null) {
            return;
        }
        ptr += 41;
        stateB = ptr % 128;
        int parity = ptr % 2;

        // The mask covers the whole canvas outside the frame.
        int screenWidth = canvas.getWidth();
        int screenHeight = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(maskColor);
        // Four bands: above the frame, left of it, right of it and below it. The right and bottom
        // edges count as inside, so those bands start one pixel further out; for a frame with top
        // 100 and bottom 300, the side bands span y 100 to 301 and the bottom band starts at 301.
        canvas.drawRect(0.0F, 0.0F, (float) screenWidth, (float)
                        (localFrame.top), paint);
        canvas.drawRect(0.0F, (float) (localFrame.top), (float)(localFrame.left),
                (float) (localFrame.bottom) + 1.0F, paint);
        canvas.drawRect((float) ( localFrame.right ) + 1.0F, (float)(localFrame.top),
                (float) screenWidth, (float) (localFrame.bottom) + 1.0F, paint);
        canvas.drawRect(0.0F, (float) (localFrame.bottom) + 1.0F, (float)
                screenWidth, (float) screenHeight, paint);

        // Draw a "laser scanner" line through the middle to show decoding is active
        paint.setColor(laserColor);
        // Alpha is set after the color, because setColor also replaces the alpha with the color's
        // own.
        paint.setAlpha(alphaTable[scannerAlphaIndex]);
        scannerAlphaIndex = (scannerAlphaIndex + 1) % alphaTable.length;
        // Vertical centre of the frame: top 100 and height 200 give 200, so the line fills y 199
        // to 202, three pixels tall.
        int middle = localFrame.height() / 2 + (localFrame.top);
        canvas.drawRect((float) (localFrame.left) + 2, middle - 1, (float)(localFrame.right) - 1, middle + 2, paint);

        // Maps preview coordinates into view coordinates: a frame 600 wide over a preview 300 wide
        // gives 2.0, so a point at x 50 is drawn 100 pixels right of frame.left.
        float scaleX = (float) localFrame.width() / (float) localPreviewFrame.width();
        float scaleY = (float) (localFrame.height()) /
                (float) localPreviewFrame.height();

        final List<ResultPoint> currentPossible = possibleResultPoints;
        final List<ResultPoint> currentLast = lastPossibleResultPoints;
        final int frameLeft = (localFrame.left);
        final int frameTop = (localFrame.top);
        // An empty list clears the previous points, so faded dots last at most one frame after new
        // points stop coming.
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // A fresh list takes new points while the current one is drawn and kept as the
            // previous frame's points.
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(160);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 6.0F, paint);
            }
        }
        // currentLast was read before the swap above, so these small dots are the points from the
        // previous frame, not the ones just drawn.
        if (currentLast != null) {
            int lastStep = stateB + 51;
            stateA = lastStep % 128;
            // The faded dots use alpha 28 or 80, depending on the parity of the rolling counter.
            if (lastStep % 2 == 0) {
                paint.setAlpha(28);
            } else {
                paint.setAlpha(80);
            }
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 3.0F, paint);
            }
        }

        // Request another update at the animation interval, but only repaint the laser line,
        // not the entire viewfinder mask.
        postInvalidateDelayed(80L, localFrame.left - 6, localFrame.top - 6,
                localFrame.right + 6, localFrame.bottom + 6);
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable orig) throws T {
        // The cast to T is unchecked and erased at runtime, so orig is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler accepts
        // it.
        throw (T) orig;
    }

    // Decodes a string from the byte or short table; lookups and the first character come from reflective helpers.
    private static void decodeIndexedString(byte mask, int lengthKey, int offset, short delta, int seed, Object[] out) {
        try {
            // CharSlot holds the read position, the loop index, the latest character in marker,
            // and the previous character in sortKey.
            final CharSlot slot = new CharSlot();
            final StringBuilder sb = new StringBuilder();
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = keyB;
                args[0] = offset;
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    int flags = ViewConfiguration.getTouchSlop() >> 8;
                    char key = (char) (54145 - View.MeasureSpec.getMode(0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class<?>) ReflectionCache.loadClass(flags, key,
                            11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                // Helper "w", called with offset and keyB, gives the character count; -1 means the
                // count is not known yet and must come from a table.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause != null) throw cause;
                throw thr;
            }
            int indexedMode;
            // indexedMode is 1 only when the count must be read from a table; it also adds 1 to
            // the start position below.
            if (count == -1) {
                indexedMode = 1;
            } else {
                indexedMode = 0;
            }
            // In indexed mode, byteTable is first run byte by byte through helper "u" into a new
            // copy.
            if (indexedMode != 0) {
                byte[] src = byteTable;
                if (src != null) {
                    int cnt = src.length;
                    byte[] copy = new byte[cnt];
                    for (int x = 0; x < cnt; x++) {
                        byte raw = src[x];
                        byte converted;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                        (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                        .getMethod("u", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thr) {
                            Throwable cause = thr.getCause();
                            if (cause != null) throw cause;
                            throw thr;
                        }
                        copy[x] = converted;
                    }
                    src = copy;
                }
                if (src != null) {
                    byte[] table = byteTable;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyA;
                        args[0] = lengthKey;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(1 - Long.signum(elapsedRealtime),
                                    (char) (54146 - Long.signum(uptimeMillis)),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thr) {
                        Throwable cause = thr.getCause();
                        if (cause != null) throw cause;
                        throw thr;
                    }
                    // The count comes from the byteTable entry at the index returned by helper
                    // "w", adjusted by keyB and narrowed to a byte, so it falls between -128 and
                    // 127.
                    count = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                } else {
                    count = (short) ((short) (int) (shortTable[lengthKey + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The read position starts near the end of the string's run in the table, because
                // characters are read backwards from there.
                slot.position = lengthKey + count - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL) + indexedMode;
                Object firstResult;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = rowLimit;
                    args[1] = seed;
                    args[0] = slot;
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) (Color.blue(0) + 54145),
                                (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    // Helper "v" receives the slot, seed, rowLimit and the builder, and returns
                    // the builder; the first character it leaves in slot.marker is appended here.
                    firstResult = ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    Throwable cause = thr.getCause();
                    if (cause != null) throw cause;
                    throw thr;
                }
                ((StringBuilder) firstResult).append(slot.marker);
                slot.sortKey = slot.marker;
                byte[] duplicate = byteTable;
                // The XOR copy only decides useBytes; the loop below reads byteTable directly.
                if (duplicate != null) {
                    int blockSize = duplicate.length;
                    byte[] copy = new byte[blockSize];
                    for (int j = 0; j < blockSize; j++) {
                        copy[j] = (byte) (int) (duplicate[j] ^ 0xd9ea148632bc2c2eL);
                    }
                    duplicate = copy;
                }
                // useBytes is 1 whenever byteTable is non-null, and only then is the byte table
                // read instead of shortTable.
                int useBytes = duplicate != null ? 1 : 0;
                slot.index = 1;
                // Characters are stored as differences: each new one is the previous character
                // plus the table value shifted by delta and XORed with mask, so one wrong value
                // changes every character after it.
                while (slot.index < count) {
                    if (useBytes != 0) {
                        byte val = (byte) (int) (byteTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((byte) (val + delta) ^ mask));
                    } else {
                        short val = (short) (int) (shortTable[slot.position--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((short) (val + delta) ^ mask));
                    }
                    sb.append(slot.marker);
                    slot.sortKey = slot.marker;
                    slot.index++;
                }
            }
            // Returns the text through the caller's holder, an empty string when count was zero or
            // less.
            out[0] = sb.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
