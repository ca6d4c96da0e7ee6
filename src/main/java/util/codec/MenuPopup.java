/*
 * Shows a menu as a drop-down list anchored to a view, using a ListPopup fed by a MenuAdapter
 * built over an AnchorInfo menu. showPopup wires the list popup to the anchor and measures the
 * content width once. It can add a title header, then sets the adapter and shows the list. While
 * the popup shows, a global layout listener re-shows it if the anchor stays visible or dismisses
 * it if not, and an attach-state listener unhooks that listener when the anchor leaves its window.
 * onDismiss marks the instance as dismissed, closes the menu, removes both listeners and forwards
 * to the registered dismiss listener. show, setModal, onMenuClosed and onRestoreInstanceState run
 * through the static dispatch routine, and most methods also step the shared static counters seedC
 * and seedD.
 */
package util.codec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Registers itself in showPopup as the list popup's dismiss and item-click listener and as the
 * list view's key listener, so onDismiss and onKey receive those events.
 */
final class MenuPopup extends MenuPopupBase implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, View.OnKeyListener {
    /**
     * Counters stepped only inside decryptChars; each new value is taken % 128, so it stays within
     * 0 to 127 while its inputs are non-negative.
     */
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Source tables for the two decoders: charTable and keyChar feed decryptChars, charTableX
     * feeds decryptStrings; all three are assigned by initTableU and initTableX from the static
     * initializer.
     */
    private static char[] charTable;
    private static char[] charTableX;
    private static char keyChar;
    /**
     * Counters shared by every instance and stepped by almost every method here; each update takes
     * % 128 of a non-negative sum, keeping both within 0 to 127.
     */
    private static int seedD;
    private static int seedC;

    /**
     * Row layout resource handed to each MenuAdapter; it is final and set in the static
     * initializer, which finishes before any constructor runs.
     */
    private static final int itemLayoutRes;

    /**
     * Upper bound passed to measureContentWidth when the list width is first measured.
     */
    private final int maxWidth;
    /**
     * Shared by width measurement and by the list popup in showPopup; setForceShowIcon writes
     * straight into it.
     */
    private final MenuAdapter adapter;
    private final Context context;
    /**
     * The menu whose items are listed; handleMenuClosed compares incoming menus against it by
     * identity.
     */
    private final AnchorInfo menu;
    /**
     * Passed to the adapter here and again to each submenu presenter built in onSubMenuSelected.
     */
    private final boolean overflowOnly;

    /**
     * Added to the anchor's ViewTreeObserver in showPopup and removed in onDismiss or when the
     * anchor detaches from its window.
     */
    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Acts only while showing and non-modal; showPopup sets the list popup modal, so after
            // a normal show this check stops the listener from doing anything.
            if (MenuPopup.this.isShowing() && !MenuPopup.this.listPopup.isModal()) {
                View anchor = MenuPopup.this.attachedView;
                // A visible anchor gets the popup shown again so it follows the anchor's new
                // layout.
                if (anchor != null && anchor.isShown()) {
                    MenuPopup.this.listPopup.show();
                    return;
                }
                // A hidden or missing anchor closes the popup instead of leaving it floating.
                MenuPopup.this.dismiss();
            }
        }
    };
    private final int defStyleAttr;
    private final int defStyleRes;
    /**
     * Created once in the constructor and never replaced; every display call goes to it.
     */
    final ListPopup listPopup;
    /**
     * Built in the constructor and attached to the anchor in showPopup.
     */
    private final View.OnAttachStateChangeListener attachStateListener;
    private int contentWidth;
    private View anchorView;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * The anchor captured at show time; unlike anchorView, setAnchorView does not change it, and
     * onDismiss and onSubMenuSelected use it.
     */
    View attachedView;
    /**
     * Set only in onDismiss and never cleared, so once true, isShowing reports false and showPopup
     * refuses to show again.
     */
    private boolean dismissed;
    /**
     * Non-null while the global layout listener is registered; showPopup uses null to mean "not
     * yet registered".
     */
    ViewTreeObserver treeObserver;
    /**
     * Notified by handleMenuClosed and onSubMenuSelected and handed to each submenu presenter.
     */
    private MenuHost.Callback2 menuCallback;
    /**
     * Gravity value given to the list popup and used in onSubMenuSelected to pick the submenu's
     * horizontal offset; it only reaches the list popup through showPopup.
     */
    private int dropDownGravity;
    /**
     * Guards the one-time width measurement in showPopup; updateAdapter can clear it so the next
     * show measures again.
     */
    private boolean widthMeasured;
    /**
     * When true, showPopup adds a header row with the menu title; it is written only through
     * setModal, which dispatch routes to setTitleEnabled.
     */
    private boolean headerEnabled;

    /**
     * Stores the menu, its adapter and the style values, computes maxWidth from the context's
     * resources, creates the list popup and registers this object as a presenter of the menu.
     */
    public MenuPopup(Context context, AnchorInfo menu, View anchorView, int popupAnimStyleAttr, int popupAnimStyle, boolean overflowOnly) {
        // The listener acts only on detach: it removes the global layout listener from the
        // anchor's observer and then unregisters itself, so each attach done by showPopup is
        // undone once.
        this.attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View v) {
            }

            @Override
            public final void onViewDetachedFromWindow(View v) {
                // A null observer means the global layout listener was never added or was already
                // removed by onDismiss, so there is nothing to remove.
                if (MenuPopup.this.treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so a current one
                    // is fetched from the detaching view before removing the listener.
                    if (!MenuPopup.this.treeObserver.isAlive()) {
                        MenuPopup.this.treeObserver = v.getViewTreeObserver();
                    }
                    MenuPopup.this.treeObserver.removeGlobalOnLayoutListener(MenuPopup.this.globalLayoutListener);
                }
                // Unregisters itself so a later reattach of the same view does not fire it again.
                v.removeOnAttachStateChangeListener(this);
            }
        };
        this.dropDownGravity = 0;

        // Every throwable, checked or not, is passed out through sneakyThrow so the constructor
        // declares no checked exceptions.
        try {
            this.context = context;
            this.menu = menu;
            this.overflowOnly = overflowOnly;
            this.adapter = new MenuAdapter(menu, LayoutInflater.from(context), overflowOnly, MenuPopup.itemLayoutRes);
            this.defStyleAttr = popupAnimStyleAttr;
            this.defStyleRes = popupAnimStyle;

            int zero = 2 % 2;
            Resources res;
            // The resources are fetched reflectively through encoded class and method names.
            try {
                int[] classKey = {};
                byte[] classMask = {};
                Object[] classOut = new Object[1];
                // decryptStrings writes the decoded class name into classOut[0].
                decryptStrings(classKey, classMask, false, classOut);
                Class<?> ownerClass = Class.forName((String) classOut[0]);
                int[] methodKey = {};
                byte[] methodMask = {0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0};
                Object[] methodOut = new Object[1];
                // The swap flag is true here, so this decode also reverses the characters before
                // the shift step.
                decryptStrings(methodKey, methodMask, true, methodOut);
                // The decoded method is called with no arguments on the context, and its result is
                // used as the Resources object below.
                res = (Resources) ownerClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                // Reflection wraps the callee's exception; its cause is rethrown when present so
                // callers see the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Caps the list at the larger of half the display width and a dimension resource; with
            // a 1080 px wide display and a 320 px dimension, maxWidth is max(540, 320) = 540.
            this.maxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(2131099671));
            this.anchorView = anchorView;
            // The list popup gets the same style attribute and style resource that are later given
            // to submenu presenters.
            this.listPopup = new ListPopup(context, null, popupAnimStyleAttr, popupAnimStyle);
            // After this registration the menu can reach this presenter, for example through
            // onMenuClosed and onSubMenuSelected.
            menu.addPresenter(this, context);
            // seedC becomes (seedD + 1) % 128; with seedD at 0 that is 1.
            int step = seedD + 1;
            seedC = step % 128;
            if (step % 2 == 0) {
                int trap = 25 / 0;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    // Routes to one of the private handlers by a selector computed from the last three arguments.
    public static Object dispatch(Object[] args, int delta, int key, int magic) {
        int notKey = ~key;
        int notMagic = ~magic;
        // The selector always equals delta + key with int wraparound, whatever magic is: checked
        // bit by bit, the weighted terms cancel down to d + k. For example, show passes 456530671
        // and -456530668, giving 3.
        int selector = delta * 980 + key * -978 + ~(notKey | notMagic) * 979 + (delta | magic) * -979 + (~(delta | notMagic) | ~(notKey | magic)) * 979;
        // Selector 3 comes from show, 2 from onRestoreInstanceState, 1 from setModal and 0 from
        // onMenuClosed; any other value also falls to handleMenuClosed.
        switch (selector) {
            case 3:
                return failUnavailable(args);

            case 2:
                return restoreState(args);

            case 1:
                return setTitleEnabled(args);

            default:
                return handleMenuClosed(args);
        }
    }

    /**
     * Reached from setModal through dispatch selector 1; apart from stepping seedC and seedD, its
     * only effect is copying args[1] into headerEnabled.
     */
    private static Object setTitleEnabled(Object[] args) {
        MenuPopup popup = (MenuPopup) args[0];
        boolean enabled = (Boolean) args[1];
        int zero = 2 % 2;
        int current = seedC;
        int step = current + 109;
        seedD = step % 128;
        int parity = step % 2;
        // showPopup reads this flag while it sets up the list, so it must be written before that
        // call to have any effect.
        popup.headerEnabled = enabled;
        int next = current + 27;
        seedD = next % 128;
        int nextParity = next % 2;
        return null;
    }

    /**
     * Reached from onRestoreInstanceState through dispatch selector 2; it reads the state but
     * restores nothing and only advances seedC, matching onSaveInstanceState returning null.
     */
    private static Object restoreState(Object[] args) {
        MenuPopup popup = (MenuPopup) args[0];
        Parcelable state = (Parcelable) args[1];
        int zero = 2 % 2;
        int step = seedD + 65;
        seedC = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Reached from show through dispatch selector 3; it returns null when showPopup succeeds and
     * otherwise throws IllegalStateException.
     */
    private static Object failUnavailable(Object[] args) {
        MenuPopup popup = (MenuPopup) args[0];
        int zero = 2 % 2;
        int step = seedC + 47;
        seedD = step % 128;
        if (step % 2 != 0) {
            popup.showPopup();
            ((Object) null).hashCode();
            throw null;
        }
        // showPopup returns true when the popup is already showing or has just been shown.
        if (popup.showPopup()) {
            int next = seedC + 17;
            seedD = next % 128;
            int parity = next % 2;
            return null;
        }
        // A false result means the popup was already dismissed or has no anchor view; a message is
        // then decoded from charTable and becomes the exception text.
        char[] decoded = {};
        int offset = 50 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte shift = (byte) (TextUtils.indexOf("", '0', 0) + 64);
        Object[] out = new Object[1];
        decryptChars(decoded, offset, shift, out);
        // Interning returns the canonical String instance with the same characters.
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Reached from onMenuClosed through dispatch selector 0, and from any selector without its own
     * case.
     */
    private static Object handleMenuClosed(Object[] args) {
        MenuPopup popup = (MenuPopup) args[0];
        AnchorInfo menu = (AnchorInfo) args[1];
        boolean allMenusAreClosing = (Boolean) args[2];
        int zero = 2 % 2;
        int step = seedC + 63;
        seedD = step % 128;
        if (step % 2 != 0) {
            AnchorInfo own = popup.menu;
            ((Object) null).hashCode();
            throw null;
        }
        // Closings of any other menu, such as a submenu, are ignored; only this popup's own menu
        // dismisses it.
        if (menu != popup.menu) {
            return null;
        }
        // Dismisses first and only then tells the callback, passing the same allMenusAreClosing
        // value through unchanged.
        popup.dismiss();
        // A null callback is allowed; the popup still dismisses.
        MenuHost.Callback2 callback = popup.menuCallback;
        if (callback != null) {
            int next = seedD + 89;
            seedC = next % 128;
            if (next % 2 == 0) {
                callback.onCloseMenu(menu, allMenusAreClosing);
                int trap = 44 / 0;
            } else {
                callback.onCloseMenu(menu, allMenusAreClosing);
            }
            int after = seedC + 59;
            seedD = after % 128;
            int parity = after % 2;
        }
        return null;
    }

    /**
     * Writes the flag straight into the shared adapter, not into this popup, and steps the shared
     * counters.
     */
    @Override
    public final void setForceShowIcon(boolean forceShowIcon) {
        int zero = 2 % 2;
        int step = seedC + 119;
        seedD = step % 128;
        int parity = step % 2;
        this.adapter.forceShowIcon = forceShowIcon;
        int next = seedC + 1;
        seedD = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string from the shared table; the result is stored in outArr[0].
    private static void decryptStrings(int[] patchData, byte[] maskData, boolean swap, Object[] outArr) {
        try {
            ScanFrame frame = new ScanFrame();
            // patchData is read as offset, length, shift amount and rotation, in that order; an
            // array shorter than four entries fails here.
            int offset = patchData[0];
            int len = patchData[1];
            int shift = patchData[2];
            int rotation = patchData[3];

            // When charTableX is set, every character is first mapped through a one-argument
            // static method found by reflection, and the mapped copy replaces the table for the
            // steps below.
            char[] src = charTableX;
            Throwable failure;
            decode: {
                if (src != null) {
                    int length = src.length;
                    char[] transformed = new char[length];
                    for (int k = 0; k < length; k++) {
                        char c = src[k];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            // Resolved methods are cached in ReflectionCache.methodCache under a
                            // fixed int key, so each one is looked up only on first use.
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[k] = charValue;
                    }
                    src = transformed;
                }

                // Takes len characters starting at offset; offset + len beyond the table throws
                // ArrayIndexOutOfBoundsException.
                char[] result = new char[len];
                System.arraycopy(src, offset, result, 0, len);

                // Each character is passed with the previous output character, starting from '\0',
                // to one of two reflective methods picked by its mask byte: 1 picks one method,
                // any other value the other. Every output character therefore depends on the one
                // before it.
                if (maskData != null) {
                    char[] masked = new char[len];
                    frame.frameId = 0;
                    char key2 = '\0';
                    while (frame.frameId < len) {
                        // maskData must hold at least len entries, since it is indexed by the same
                        // position as result.
                        if (maskData[frame.frameId] == 1) {
                            int pos = frame.frameId;
                            char c = result[frame.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) key2;
                                callArgs[0] = (int) c;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[pos] = charValue;
                        } else {
                            int pos = frame.frameId;
                            char c = result[frame.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) key2;
                                callArgs[0] = (int) c;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(Color.green(0), (char) (Color.blue(0) + 54145),
                                            Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[pos] = charValue;
                        }
                        // The character just produced becomes the key for the next position.
                        key2 = masked[frame.frameId];
                        try {
                            // The loop's index lives in frame.frameId and is not advanced in this
                            // loop body, so progress depends on this call, which receives the
                            // frame itself.
                            Object[] callArgs = {frame, frame};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                        (char) (54144 - MotionEvent.axisFromString("")),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The masked characters replace the copied ones for the remaining steps.
                    result = masked;
                }

                // Rotates left by rotation places: with len 5 and rotation 2, "abcde" becomes
                // "cdeab", the first two characters moving to the end.
                if (rotation > 0) {
                    char[] rotated = new char[len];
                    System.arraycopy(result, 0, rotated, 0, len);
                    System.arraycopy(rotated, 0, result, len - rotation, rotation);
                    System.arraycopy(rotated, rotation, result, 0, len - rotation);
                }

                // Reverses the characters, so "abc" becomes "cba".
                if (swap) {
                    char[] swapped = new char[len];
                    frame.frameId = 0;
                    while (frame.frameId < len) {
                        swapped[frame.frameId] = result[len - frame.frameId - 1];
                        frame.frameId++;
                    }
                    result = swapped;
                }

                // Subtracts the shift from every character, so 'd' with a shift of 3 becomes 'a'.
                if (shift > 0) {
                    frame.frameId = 0;
                    while (frame.frameId < len) {
                        result[frame.frameId] = (char) (result[frame.frameId] - patchData[2]);
                        frame.frameId++;
                    }
                }

                outArr[0] = new String(result);
                return;
            }
            // A reflective call failed; its cause is rethrown when present, otherwise the failure
            // itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from character pairs against the shared table; the result is stored in outArr[0].
    private static void decryptChars(char[] seq, int alphaSize, byte shift, Object[] outArr) {
        try {
            int zero = 2 % 2;
            // region carries the pair position (left) and the row and column values that the
            // reflective calls below use, so they can read and set it.
            ScanRegion region = new ScanRegion();

            // As in decryptStrings, every table character is first mapped through a cached
            // one-argument reflective method.
            char[] base = charTable;
            Throwable failure;
            decode: {
                if (base != null) {
                    int step = sequenceB + 115;
                    sequenceA = step % 128;
                    int length;
                    char[] copy;
                    int idx;
                    if (step % 2 != 0) {
                        length = base.length;
                        copy = new char[length];
                        idx = 1;
                    } else {
                        length = base.length;
                        copy = new char[length];
                        idx = 0;
                    }
                    for (; idx < length; idx++) {
                        char c = base[idx];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        10 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        copy[idx] = charValue;
                    }
                    base = copy;
                }

                // keyChar goes through the same cached method as the table; the result, alphaMode,
                // serves as the row width of the table grid in the index sums below.
                char key = keyChar;
                char alphaMode;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int sign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                        char marker = (char) (54144 - MotionEvent.axisFromString(""));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(sign, marker,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    alphaMode = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // Output has alphaSize characters, and seq must hold at least that many.
                char[] output = new char[alphaSize];
                int half;
                // For an odd length the last character is only shifted and is left out of the
                // pairing: with alphaSize 5, half is 4, output[4] = seq[4] - shift, and pairs
                // (0,1) and (2,3) are decoded.
                if (alphaSize % 2 != 0) {
                    half = alphaSize - 1;
                    output[half] = (char) (seq[half] - shift);
                } else {
                    half = alphaSize;
                }

                // Characters are decoded two at a time; region.left steps by 2 up to half.
                if (half > 1) {
                    int step = sequenceA + 57;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    region.left = 0;
                    while (region.left < half) {
                        region.topEdge = seq[region.left];
                        region.leftEdge = seq[region.left + 1];
                        // Two equal characters are not looked up in the grid; each is just
                        // shifted.
                        if (region.topEdge == region.leftEdge) {
                            output[region.left] = (char) (region.topEdge - shift);
                            output[region.left + 1] = (char) (region.leftEdge - shift);
                        } else {
                            // A reflective call gives a row value and sets region's row and column
                            // fields; the three branches below then handle a match with
                            // region.depth, a shared row and the remaining case.
                            int row;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = region;
                                callArgs[11] = (int) alphaMode;
                                callArgs[10] = region;
                                callArgs[9] = region;
                                callArgs[8] = (int) alphaMode;
                                callArgs[7] = region;
                                callArgs[6] = region;
                                callArgs[5] = (int) alphaMode;
                                callArgs[4] = region;
                                callArgs[3] = region;
                                callArgs[2] = (int) alphaMode;
                                callArgs[1] = region;
                                callArgs[0] = region;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                            (char) (KeyEvent.keyCodeFromString("") + 54145),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                row = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // On a match, the first character comes from an index returned by a
                            // second reflective call and the second from row bottom, column depth.
                            if (row == region.depth) {
                                int next = sequenceA + 85;
                                sequenceB = next % 128;
                                int nextParity = next % 2;
                                int index;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = region;
                                    callArgs[9] = (int) alphaMode;
                                    callArgs[8] = region;
                                    callArgs[7] = (int) alphaMode;
                                    callArgs[6] = (int) alphaMode;
                                    callArgs[5] = region;
                                    callArgs[4] = region;
                                    callArgs[3] = (int) alphaMode;
                                    callArgs[2] = (int) alphaMode;
                                    callArgs[1] = region;
                                    callArgs[0] = region;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Grid index = row * alphaMode + column; with alphaMode 5, row 2
                                // and column 3 give 13.
                                int charIndex = region.bottom * alphaMode + region.depth;
                                output[region.left] = base[index];
                                output[region.left + 1] = base[charIndex];
                            } else if (region.top == region.bottom) {
                                // Adding alphaMode - 1 before the modulo keeps the result
                                // non-negative: with alphaMode 5 and column 0, (0 + 4) % 5 = 4.
                                region.right = (region.right + alphaMode - 1) % alphaMode;
                                region.depth = (region.depth + alphaMode - 1) % alphaMode;
                                int index1 = region.top * alphaMode + region.right;
                                int index2 = region.bottom * alphaMode + region.depth;
                                output[region.left] = base[index1];
                                output[region.left + 1] = base[index2];
                            } else {
                                // Different rows and columns: each character takes the other one's
                                // column and keeps its own row.
                                int index1 = region.top * alphaMode + region.depth;
                                int index2 = region.bottom * alphaMode + region.right;
                                output[region.left] = base[index1];
                                output[region.left + 1] = base[index2];
                            }
                        }
                        region.left += 2;
                    }
                }

                // Every output character, paired or not, is XORed with the same fixed constant as
                // the last step.
                for (int k = 0; k < alphaSize; k++) {
                    output[k] = (char) (output[k] ^ 13722);
                }

                // The result is passed back through outArr[0], since the method returns nothing.
                outArr[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer, which runs before any decryptStrings call.
     */
    static void initTableX() {
        charTableX = new char[]{};
    }

    /**
     * Sets the table and key character that decryptChars reads; called from the static
     * initializer.
     */
    static void initTableU() {
        char[] arr = {};
        charTable = arr;
        keyChar = (char) 26601;
    }

    /**
     * Stores the gravity only; showPopup applies it when it sets up the list, and
     * onSubMenuSelected also reads it.
     */
    @Override
    public final void setGravity(int position) {
        int zero = 2 % 2;
        int step = seedD + 53;
        int next = seedC = step % 128;
        int parity = step % 2;
        this.dropDownGravity = position;
        int after = next + 21;
        seedD = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delegates to the list popup; the shown code reads this list only after the list popup has
     * been shown.
     */
    @Override
    public final ListView getListView() {
        int zero = 2 % 2;
        int step = seedC + 59;
        seedD = step % 128;
        if (step % 2 != 0) {
            this.listPopup.getListView();
            throw null;
        }
        ListView listView = this.listPopup.getListView();
        int next = seedC + 95;
        seedD = next % 128;
        int parity = next % 2;
        return listView;
    }

    /**
     * Routed through dispatch selector 2 to restoreState, which restores nothing.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        dispatch(new Object[]{this, state}, 1969658342, -1969658340, System.identityHashCode(this));
    }

    /**
     * Returns true if the popup is already showing or was shown now, false if it was dismissed
     * before or has no anchor view.
     */
    private boolean showPopup() {
        int zero = 2 % 2;
        // An already showing popup returns at once, so none of the setup below runs twice for one
        // show.
        if (isShowing()) {
            return true;
        }
        // Once onDismiss has run, this instance can never be shown again.
        if (!this.dismissed) {
            int step = seedD + 117;
            seedC = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            View anchor = this.anchorView;
            // A null anchor makes show fail with IllegalStateException through failUnavailable.
            if (anchor != null) {
                // Captures the anchor used for the rest of this popup's life; later setAnchorView
                // calls do not change it.
                this.attachedView = anchor;
                this.listPopup.setOnDismissListener(this);
                this.listPopup.setOnItemClickListener(this);
                this.listPopup.setModal(true);
                View view = this.attachedView;
                // The listener is added only when no observer is recorded, so repeated shows do
                // not register it twice; the observer itself is refreshed every time.
                boolean addGlobalListener = this.treeObserver == null;
                ViewTreeObserver observer = this.treeObserver = view.getViewTreeObserver();
                if (addGlobalListener) {
                    observer.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                view.addOnAttachStateChangeListener(this.attachStateListener);
                this.listPopup.setAnchorView(view);
                this.listPopup.setDropDownGravity(this.dropDownGravity);
                // Width is measured only the first time, or again after updateAdapter has cleared
                // widthMeasured, so repeated shows reuse the cached value.
                if (!this.widthMeasured) {
                    this.contentWidth = measureContentWidth(this.adapter, null, this.context, this.maxWidth);
                    this.widthMeasured = true;
                }
                // Width is set before the first show so the window opens at that size.
                this.listPopup.setContentWidth(this.contentWidth);
                this.listPopup.setInputMethodMode(2);
                this.listPopup.setEpicenterBounds(getEpicenterBounds());
                // The list popup is shown once before getListView is read, then shown again after
                // the header and adapter are set so both appear on the visible list.
                this.listPopup.show();
                // The key listener lets onKey close the popup when the menu key is released.
                ListView listView = this.listPopup.getListView();
                listView.setOnKeyListener(this);
                // A header needs both headerEnabled (set through setModal) and a non-null menu
                // title.
                if (this.headerEnabled && this.menu.getHeaderTitle() != null) {
                    int next = seedD + 101;
                    seedC = next % 128;
                    // Inflated with the list view as parent but not attached, so it gets the
                    // list's layout params; the title view may be absent, hence the null check.
                    FrameLayout frame = (FrameLayout) LayoutInflater.from(this.context).inflate(2131427346, listView, false);
                    TextView title = (TextView) frame.findViewById(android.R.id.title);
                    if (title != null) {
                        title.setText(this.menu.getHeaderTitle());
                    }
                    // Added disabled and not selectable, so the title row cannot be clicked or
                    // focused as an item.
                    frame.setEnabled(false);
                    listView.addHeaderView(frame, null, false);
                    int after = seedD + 81;
                    seedC = after % 128;
                    int parity = after % 2;
                }
                // The adapter is set only after the header, so the header sits above the item
                // rows.
                this.listPopup.setAdapter(this.adapter);
                this.listPopup.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the list popup only if it is showing; showPopup registered this object as the list
     * popup's dismiss listener.
     */
    @Override
    public final void dismiss() {
        int zero = 2 % 2;
        int step = seedC + 123;
        seedD = step % 128;
        int parity = step % 2;
        if (isShowing()) {
            int next = seedC + 83;
            seedD = next % 128;
            int nextParity = next % 2;
            this.listPopup.dismiss();
            if (nextParity != 0) {
                int trap = 11 / 0;
            }
        }
    }

    /**
     * Releasing the menu key while the list has focus dismisses the popup; every other key returns
     * false so the list view handles it.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int zero = 2 % 2;
        // Action 1 is KeyEvent.ACTION_UP and key code 82 is KeyEvent.KEYCODE_MENU.
        if (event.getAction() == 1) {
            int current = seedC;
            int step = current + 63;
            seedD = step % 128;
            int parity = step % 2;
            if (keyCode == 82) {
                current += 111;
                seedD = current % 128;
                int nextParity = current % 2;
                dismiss();
                return nextParity == 0;
            }
        }
        // Keys not handled above fall through here and return false.
        int step = seedD + 85;
        seedC = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * True only when onDismiss has not run and the list popup itself is showing.
     */
    @Override
    public final boolean isShowing() {
        int zero = 2 % 2;
        int step = seedD + 59;
        int next = step % 128;
        seedC = next;
        if (step % 2 == 0) {
            throw null;
        }
        if (!this.dismissed) {
            next += 39;
            seedD = next % 128;
            int parity = next % 2;
            ListPopup popup = this.listPopup;
            if (parity != 0) {
                popup.isShowing();
                throw null;
            }
            if (popup.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves nothing and returns null, which matches restoreState restoring nothing.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        int zero = 2 % 2;
        int step = seedD + 35;
        int next = seedC = step % 128;
        int parity = step % 2;
        int after = next + 15;
        seedD = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Runs when the list popup closes; it cleans up in a fixed order before notifying the outside
     * listener.
     */
    @Override
    public final void onDismiss() {
        int zero = 2 % 2;
        int step = seedD + 23;
        seedC = step % 128;
        // Set first so that isShowing already reports false while the menu closes below.
        this.dismissed = true;
        // Closing the menu lets other presenters of the same menu react to the closing.
        this.menu.close();
        // Null means the layout listener is already gone, so there is nothing to remove.
        if (this.treeObserver != null) {
            // A dead observer cannot be used, so a current one is taken from attachedView before
            // the listener is removed.
            if (!this.treeObserver.isAlive()) {
                int next = seedC + 51;
                seedD = next % 128;
                if (next % 2 != 0) {
                    this.treeObserver = this.attachedView.getViewTreeObserver();
                    throw null;
                }
                this.treeObserver = this.attachedView.getViewTreeObserver();
            }
            // Clearing treeObserver afterwards marks the layout listener as removed for the
            // attach-state listener and for showPopup.
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
            int after = seedC + 65;
            seedD = after % 128;
            if (after % 2 != 0) {
                int rem = 5 % 3;
            }
        }
        // Uses attachedView, the anchor captured by showPopup, not anchorView, which may have been
        // replaced since.
        this.attachedView.removeOnAttachStateChangeListener(this.attachStateListener);
        // The outside listener may be null, for example after onSubMenuSelected has handed it to a
        // submenu.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    /**
     * Sets or clears widthMeasured depending on the shared counter's parity, then notifies the
     * adapter so the list refreshes; the cleared argument is not read.
     */
    @Override
    public final void updateAdapter(boolean cleared) {
        int zero = 2 % 2;
        int current = seedC;
        int step = current + 55;
        seedD = step % 128;
        BaseAdapter listAdapter;
        if (step % 2 != 0) {
            this.widthMeasured = true;
            listAdapter = this.adapter;
            if (listAdapter == null) {
                return;
            }
        } else {
            this.widthMeasured = false;
            listAdapter = this.adapter;
            if (listAdapter == null) {
                return;
            }
        }
        current += 11;
        seedD = current % 128;
        int parity = current % 2;
        // notifyDataSetChanged makes the list rebuild its rows from the menu.
        listAdapter.notifyDataSetChanged();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Stores the callback that handleMenuClosed and onSubMenuSelected notify.
     */
    @Override
    public final void setMenuCallback(MenuHost.Callback2 menuCallback) {
        int zero = 2 % 2;
        int step = seedD + 93;
        int next = step % 128;
        seedC = next;
        int parity = step % 2;
        this.menuCallback = menuCallback;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next += 29;
        seedD = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Opens a submenu in its own presenter anchored to this popup's anchor and closes this popup's
     * menu; it returns true only if the submenu was shown.
     */
    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        int zero = 2 % 2;
        // A submenu with no visible items is not opened and false is returned.
        if (subMenu.hasVisibleItems()) {
            // Uses attachedView, so it relies on this popup having been shown; the presenter gets
            // the same overflowOnly and style values as this one.
            PopupPresenter subPopup = new PopupPresenter(context, subMenu, this.attachedView, overflowOnly, defStyleAttr, defStyleRes);
            // The menu callback goes to the new presenter through its static route method.
            PopupPresenter.route(new Object[]{subPopup, this.menuCallback}, -1476362847, 1476362848, System.identityHashCode(subPopup));
            subPopup.setGravity(MenuPopupBase.shouldPreserveIconSpacing(subMenu));
            // The outside dismiss listener moves to the submenu, and clearing it here stops this
            // popup's onDismiss from calling it too.
            subPopup.setDismissListener(MenuPopup.this.dismissListener);
            this.dismissListener = null;
            // This menu is closed before the submenu is shown.
            this.menu.close(false);
            int horizontalOffset = this.listPopup.getHorizontalOffset();
            int verticalOffset = this.listPopup.getVerticalOffset();
            // Gravity & 7 keeps the horizontal part of the absolute gravity, and 5 is
            // Gravity.RIGHT; right-aligned popups add the anchor width. With offset 10, anchor
            // width 200 and END gravity in a left-to-right layout, the submenu x offset is 210.
            if (subPopup.showAt((7 & Gravity.getAbsoluteGravity(this.dropDownGravity, ViewCompatUtil.getLayoutDirection(this.anchorView))) == 5 ? horizontalOffset + this.anchorView.getWidth() : horizontalOffset, verticalOffset)) {
                int current = seedD;
                int step = current + 117;
                seedC = step % 128;
                int parity = step % 2;
                MenuHost.Callback2 callback = this.menuCallback;
                if (callback != null) {
                    current += 97;
                    seedC = current % 128;
                    int nextParity = current % 2;
                    // The callback hears about the submenu only after it has been shown.
                    callback.onOpenSubMenu(subMenu);
                    if (nextParity == 0) {
                        throw null;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passed straight to the list popup, and read back from it in onSubMenuSelected.
     */
    @Override
    public final void setHorizontalOffset(int x) {
        int zero = 2 % 2;
        int step = seedD + 15;
        seedC = step % 128;
        int parity = step % 2;
        this.listPopup.setHorizontalOffset(x);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Always false.
     */
    @Override
    public final boolean isTitleSupported() {
        int zero = 2 % 2;
        int step = seedC + 33;
        seedD = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Does nothing but step the shared counter.
     */
    @Override
    public final void onMenuOpened(AnchorInfo menu) {
        int zero = 2 % 2;
        int step = seedC + 7;
        seedD = step % 128;
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Only replaces anchorView; a popup already shown keeps its attachedView, and showPopup reads
     * the new anchor only on a later first show.
     */
    @Override
    public final void setAnchorView(View view) {
        int zero = 2 % 2;
        int step = seedD + 65;
        seedC = step % 128;
        int parity = step % 2;
        this.anchorView = view;
        if (parity == 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Stores the listener that onDismiss calls last; onSubMenuSelected may move it to a submenu
     * and clear it here.
     */
    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        int zero = 2 % 2;
        int step = seedC + 91;
        int next = seedD = step % 128;
        int parity = step % 2;
        this.dismissListener = listener;
        int after = next + 47;
        seedC = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Routed through dispatch selector 3 to failUnavailable, so a popup that cannot show throws
     * IllegalStateException.
     */
    @Override
    public final void show() {
        dispatch(new Object[]{this}, 456530671, -456530668, System.identityHashCode(this));
    }

    /**
     * Passed straight to the list popup, and read back from it in onSubMenuSelected.
     */
    @Override
    public final void setVerticalOffset(int y) {
        int zero = 2 % 2;
        int step = seedC + 57;
        seedD = step % 128;
        int parity = step % 2;
        this.listPopup.setVerticalOffset(y);
        int next = seedD + 45;
        seedC = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Routed through dispatch selector 0 to handleMenuClosed.
     */
    @Override
    public final void onMenuClosed(AnchorInfo menu, boolean allMenusAreClosing) {
        dispatch(new Object[]{this, menu, allMenusAreClosing}, 641926961, -641926961, System.identityHashCode(this));
    }

    /**
     * Routed through dispatch selector 1 to setTitleEnabled, so the flag ends up in headerEnabled;
     * the list popup itself is always made modal in showPopup.
     */
    @Override
    public final void setModal(boolean flag) {
        dispatch(new Object[]{this, flag}, -1872581822, 1872581823, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass through undeclared; the return type
        // allows "throw sneakyThrow(e)", so the compiler treats the call site as ending.
        throw (T) thrown;
    }

    static {
        // Starting counter values; the fields not set here start at 0.
        sequenceB = 1;
        seedC = 1;

        // Both tables are filled before any constructor or decode call can run.
        initTableX();
        initTableU();

        // Assigned here, which is allowed because the field is static final and the static
        // initializer runs before any constructor can read it.
        itemLayoutRes = 2131427347;
        int step = seedD + 21;
        seedC = step % 128;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
    }
}
