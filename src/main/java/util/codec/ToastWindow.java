/*
 * Shows a short text message in a non-focusable, non-touchable sub-panel window placed beside an
 * anchor view, and removes it again. show() removes any attached instance, sets the text, computes
 * the position in updatePosition and adds the content view through a WindowManager obtained by a
 * reflective call on the context; hide() removes it while attached. Whether it is showing depends
 * only on whether the content view has a parent. Class, method and resource names are decoded at
 * run time from static tables and keys, so the static initializer must run before any decoding,
 * and the decoding steps go through reflective methods cached in ReflectionCache.
 */
package util.codec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

final class ToastWindow {

    /**
     * Encoded chars that decodeLongs reads at start plus index; assigned in initTables.
     */
    private static char[] codeTable;
    /**
     * Key mixed into the permutation and each per-char step of decodeChars.
     */
    private static long charKey;
    /**
     * Key passed to every per-char decode call in decodeLongs.
     */
    private static long longKey;

    private final View contentView;
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private final Context context;

    private final TextView messageView;

    /**
     * Reused by every updatePosition call instead of allocating a new Rect.
     */
    private final Rect visibleFrame = new Rect();

    /**
     * Holds screen coordinates, then is overwritten with coordinates relative to the host view.
     */
    private final int[] anchorLocation = new int[2];
    private final int[] rootLocation = new int[2];

    static {
        // The order matters because decodeChars on the next lines reads charKey.
        initTables();
        initKey();
        decodeChars(new char[]{}, 0);
    }

    ToastWindow(Context context) {
        this.context = context;
        // Inflated without a parent, so its window placement comes only from layoutParams.
        contentView = LayoutInflater.from(context).inflate(R.layout.toast, null);
        messageView = (TextView) contentView.findViewById(R.id.message);

        layoutParams.setTitle(getClass().getSimpleName());
        // The package name comes from a no-argument method on the context whose name is the 14
        // codeTable entries starting at 23.
        layoutParams.packageName = (String) invokeOnContext(context, 23, (char) 7471, 14, new Class<?>[0]);
        // A sub-panel needs its parent window's token, which updatePosition copies from the
        // anchor.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.Animation_Toast;
        // These flags leave focus and touches with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * The three int arguments do not affect the result; args[0] must be a ToastWindow.
     */
    public static Object isShowing(Object[] args, int code, int complement, int identity) {
        return checkShowing(args);
    }

    final void show(View anchor, int xOff, int yOff, boolean above, final CharSequence text) {
        // Adding a view that is already attached fails, so an attached toast is removed first.
        if (isShowing()) {
            hide();
        }
        messageView.setText(text);
        // Sets the token, x and y before addView reads layoutParams.
        updatePosition(anchor, xOff, yOff, above, layoutParams);
        // The reflective call takes one String and its result is cast to WindowManager.
        String serviceName = decodeChars(new char[]{}, 0).intern();
        ((WindowManager) invokeOnContext(context, 49, (char) 32574, 16, new Class<?>[]{String.class}, serviceName))
                .addView(contentView, layoutParams);
    }

    final void hide() {
        // The guard is needed because removing a view that is not attached throws.
        if (isShowing()) {
            String serviceName = decodeChars(new char[]{}, 0).intern();
            ((WindowManager) invokeOnContext(context, 49, (char) 32574, 16, new Class<?>[]{String.class}, serviceName))
                    .removeView(contentView);
        }
    }

    private static Object checkShowing(Object[] args) {
        ToastWindow window = (ToastWindow) args[0];
        // The parent is non-null only between addView and removeView.
        return window.contentView.getParent() != null;
    }

    private boolean isShowing() {
        return (Boolean) isShowing(new Object[]{this}, 58709152, -58709152, System.identityHashCode(this));
    }

    private void updatePosition(View anchor, int anchorRelativeXPos, int anchorRelativeYPos,
                                boolean considerTopBarrier, WindowManager.LayoutParams layoutParams) {
        // Ties the panel to the window that holds the anchor.
        layoutParams.token = anchor.getApplicationWindowToken();
        Resources res = (Resources) invokeOnContext(context, 37, (char) 44403, 12, new Class<?>[0]);

        // Small anchors get the toast centered on them, larger ones use the given offsets.
        int minAnchorSize = res.getDimensionPixelOffset(2131099901);
        // With a minimum size of 48, a 40-pixel-wide anchor gives x = 20, its middle, and a
        // 200-pixel-wide anchor gives xOff.
        int toastDesiredXPos;
        if (anchor.getWidth() < minAnchorSize) {
            toastDesiredXPos = anchor.getWidth() / 2;
        } else {
            toastDesiredXPos = anchorRelativeXPos;
        }

        int belowOffset;
        int aboveOffset;
        // Tall anchors spread the two offsets by fingerMargin around yOff; short anchors use the
        // anchor's bottom edge and its top edge.
        if (anchor.getHeight() >= minAnchorSize) {
            int fingerMargin = res.getDimensionPixelOffset(2131099900);
            belowOffset = anchorRelativeYPos + fingerMargin;
            aboveOffset = anchorRelativeYPos - fingerMargin;
        } else {
            belowOffset = anchor.getHeight();
            aboveOffset = 0;
        }

        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The margin resource depends on considerTopBarrier.
        int margin = res.getDimensionPixelOffset(considerTopBarrier ? 2131099904 : 2131099903);

        View hostView = findHostView(anchor);
        // On this path x and y keep their values from the previous call.
        if (hostView == null) {
            String tag = decodeChars(new char[]{}, 0).intern();
            Log.e(tag, decodeChars(new char[]{}, 0).intern());
            return;
        }

        hostView.getWindowVisibleDisplayFrame(visibleFrame);
        // When the frame has negative left and top, it is replaced by the full display, minus a
        // top inset read from a looked-up resource; an identifier of 0 means the resource was not
        // found and gives an inset of 0.
        if (visibleFrame.left < 0 && visibleFrame.top < 0) {
            String name = decodeChars(new char[]{}, 0).intern();
            String defType = decodeChars(new char[]{}, 0).intern();
            int identifier = res.getIdentifier(name, defType, decodeChars(new char[]{}, 0).intern());
            int topInset = identifier != 0 ? res.getDimensionPixelSize(identifier) : 0;
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            visibleFrame.set(0, topInset, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        hostView.getLocationOnScreen(rootLocation);
        anchor.getLocationOnScreen(anchorLocation);
        // Makes the anchor position relative to the host's top-left corner.
        anchorLocation[0] = anchorLocation[0] - rootLocation[0];
        anchorLocation[1] = anchorLocation[1] - rootLocation[1];
        // Position is relative to the horizontal center of the host view.
        layoutParams.x = anchorLocation[0] + toastDesiredXPos - hostView.getWidth() / 2;

        // An UNSPECIFIED spec lets the view take its natural size for the text just set.
        int noAnchorSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(noAnchorSize, noAnchorSize);
        int toastHeight = contentView.getMeasuredHeight();
        // With aboveOffset 0, anchor y 300, margin 8 and height 40, the toast goes at 252 above;
        // with belowOffset 48 it goes at 356 below.
        int topAdjustedAnchorYPos = aboveOffset + anchorLocation[1] - margin - toastHeight;
        int bottomAdjustedAnchorYPos = anchorLocation[1] + belowOffset + margin;

        // With considerTopBarrier, above is used unless it would go past the top (negative).
        // Otherwise below is used if it fits: 356 + 40 = 396 is at most 800, so it stays below.
        int top = considerTopBarrier ? (topAdjustedAnchorYPos < 0 ? bottomAdjustedAnchorYPos : topAdjustedAnchorYPos) :
                ((toastHeight + bottomAdjustedAnchorYPos) <= visibleFrame.height() ?
                        bottomAdjustedAnchorYPos : topAdjustedAnchorYPos);
        layoutParams.y = top;
    }

    private static View findHostView(View anchor) {
        View hostView = anchor.getRootView();
        ViewGroup.LayoutParams params = hostView.getLayoutParams();
        // A root that is already an application window is used directly.
        if (params instanceof WindowManager.LayoutParams &&
                ((WindowManager.LayoutParams) params).type == WindowManager.LayoutParams.TYPE_APPLICATION) {
            return hostView;
        }
        // Walk up the chain of wrapped contexts until one is encountered that is an Activity.
        for (Context iterationContext = anchor.getContext(); iterationContext instanceof ContextWrapper;
             iterationContext = ((ContextWrapper) iterationContext).getBaseContext()) {
            if (iterationContext instanceof Activity) {
                return ((Activity) iterationContext).getWindow().getDecorView();
            }
        }
        // Falls back to the root view when no Activity is found in the wrapper chain.
        return hostView;
    }

    // Looks up a method by its encoded name on a class whose name is encoded as well, and calls it on the context.
    private static Object invokeOnContext(Context context, int nameStart, char nameKey, int nameLength,
                                          Class<?>[] parameterTypes, Object... args) {
        try {
            // The class name is the first 23 codeTable entries, decoded with key 0.
            Class<?> type = Class.forName(decodeLongs(0, (char) 0, 23));
            return type.getMethod(decodeLongs(nameStart, nameKey, nameLength), parameterTypes).invoke(context, args);
        } catch (Throwable e) {
            // The target's exception arrives as the cause of InvocationTargetException and is
            // rethrown unchecked.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Calls a cached static decoder method, unwrapping the exception thrown by it.
    private static Object invokeDecoder(int cacheKey, Class<?>[] parameterTypes, Object... args) {
        try {
            // The method is resolved once per cacheKey and then reused.
            Object method = ReflectionCache.methods.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("", parameterTypes);
                ReflectionCache.methods.put(cacheKey, method);
            }
            // The receiver is null because the decoder is static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes an encoded char array; the first four chars only serve as key material.
    private static String decodeChars(char[] data, int offset) {
        CharPermuter cursor = new CharPermuter();
        // Permutes the input with a key derived from charKey.
        char[] chars = CharPermuter.permuteChars(charKey ^ 0x47351cb05eac36feL, data, offset);
        cursor.endIndex = 4;
        // The loop ends only because the advancing call moves endIndex forward.
        while (cursor.endIndex < chars.length) {
            cursor.startIndex = cursor.endIndex - 4;
            int index = cursor.endIndex;
            // Each char is XORed with one of the first four chars, chosen by index mod 4.
            long mixed = chars[cursor.endIndex] ^ chars[cursor.endIndex % 4];
            chars[index] = (Character) invokeDecoder(457956036,
                    new Class<?>[]{long.class, long.class, long.class}, mixed, (long) cursor.startIndex, charKey);
            // Advances the cursor
            invokeDecoder(-40014884, new Class<?>[]{Object.class, Object.class}, cursor, cursor);
        }
        // Skips the four key chars.
        return new String(chars, 4, chars.length - 4);
    }

    // Decodes a slice of the code table into a string.
    private static String decodeLongs(int start, char key, int length) {
        // The first pass decodes each entry to a long, and the second narrows each long to a char,
        // keeping its low 16 bits.
        Counter cursor = new Counter();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int index = cursor.index;
            char encoded = codeTable[start + cursor.index];
            long expanded = (Long) invokeDecoder(-61670173, new Class<?>[]{int.class}, (int) encoded);
            values[index] = (Long) invokeDecoder(1857306722,
                    new Class<?>[]{long.class, long.class, long.class, int.class},
                    expanded, (long) cursor.index, longKey, (int) key);
            // Advances the cursor
            invokeDecoder(-281088283, new Class<?>[]{Object.class, Object.class}, cursor, cursor);
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            chars[cursor.index] = (char) values[cursor.index];
            invokeDecoder(-281088283, new Class<?>[]{Object.class, Object.class}, cursor, cursor);
        }
        return new String(chars);
    }

    static void initTables() {
        codeTable = new char[]{};
        longKey = 582988715611124653L;
    }

    static void initKey() {
        charKey = 7948173228365145332L;
    }

    /**
     * The cast is erased, so checked exceptions pass through undeclared, and the return type lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
