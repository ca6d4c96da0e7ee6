/*
 * Shows a menu popup for an anchor view. The popup is built lazily on first show and is forgotten
 * when it is dismissed, so the next show builds a fresh one. createPopup picks one of two popup
 * classes by comparing the smaller real screen dimension with a dimension resource. It then copies
 * in the stored anchor, callback, outside-touch flag and gravity, and the setters also push
 * changes into a popup that already exists. The window manager and resources are fetched from the
 * context by reflection, with class and method names produced at run time by transformChars and
 * cipherChars.
 */
package util.codec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

/**
 * Creates and shows a menu popup anchored to a view.
 */
public class PopupPresenter {
	/**
	 * Used to build popups and as the receiver of the reflective window-manager and resources
	 * calls.
	 */
	private final Context context;
	private final AnchorInfo anchorInfo;
	/**
	 * May be null or replaced later; while it is null, tryShow and showAt return false without
	 * creating a popup.
	 */
	private View anchorView;
	/**
	 * These three final values reach the popup only through its constructor in createPopup, so
	 * they cannot change after creation.
	 */
	private final boolean focusable;
	private final int offsetX;
	private final int offsetY;
	// null means not yet created
	private MenuPopupBase popup;
	/**
	 * Kept here so that a popup created later, or re-created after dismissal, gets the same
	 * setting.
	 */
	private boolean outsideTouchable;
	/**
	 * Starts as START; setGravity can only change it to END, and showAtPosition reads it to decide
	 * whether to shift xOff.
	 */
	private int gravity = Gravity.START;
	private MenuHost.Callback2 menuCallback;

    /**
     * Create the presenter, store the information needed to show the popup later,
     * but don't create the popup yet.
     * @param context
     * @param anchorInfo Information about the anchor of the menu.
     * @param anchorView
     * @param focusable
     * @param offsetX
     * @param offsetY
     */
	public PopupPresenter(Context context, AnchorInfo anchorInfo, View anchorView, boolean focusable, int offsetX, int offsetY) {
		this.context = context;
		this.anchorInfo = anchorInfo;
		this.anchorView = anchorView;
		this.focusable = focusable;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public PopupPresenter(Context context, AnchorInfo anchorInfo, View anchorView, boolean focusable, int offsetX) {
		// Delegates with a vertical offset of 0.
		this(context, anchorInfo, anchorView, focusable, offsetX, 0);
	}

	/**
	 * Create and initialize the popup used to show the menu.
	 * @return The popup
	 */
	private MenuPopupBase createPopup() {
		// The outer try lets checked throwables from reflection leave through sneakyThrow without
		// a throws clause.
		try {
			long uptimeMillis = SystemClock.uptimeMillis();
			Object[] decodedName = new Object[1];
			cipherChars(new char[]{}, new char[]{}, 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new char[]{},
					(char) (View.getDefaultSize(0, 0) + 38190), decodedName);
			// Interned so the lookup key is the canonical String instance.
			String decoded = ((String) decodedName[0]).intern();

			// The window manager is looked up through reflection
			Object windowManager;
			try {
				Object[] args = {decoded};
				int interval = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
				int divisor = 138 - TextUtils.getCapsMode("", 0, 0);
				int length = (byte) KeyEvent.getModifierMetaStateMask() + 24;
				Object[] className = new Object[1];
				transformChars(interval, new char[]{}, divisor, length, false, className);
				Class<?> targetClass = Class.forName((String) className[0]);
				long uptimeMillis1 = SystemClock.uptimeMillis();
				int interval1 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 6;
				int divisor1 = 142 - View.MeasureSpec.getSize(0);
				int length1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
				Object[] methodName = new Object[1];
				transformChars(interval1, new char[]{}, divisor1, length1, true, methodName);
				// Invoked on the context with the decoded string as its only argument; the result
				// is later cast to WindowManager.
				windowManager = targetClass.getMethod((String) methodName[0], String.class).invoke(context, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Display display = ((WindowManager) windowManager).getDefaultDisplay();

			Point size = new Point();
			// The real size includes system decorations, and taking the minimum makes the choice
			// independent of rotation; for 1080x2340 min is 1080.
			display.getRealSize(size);
			int min = Math.min(size.x, size.y);

			Resources resources;
			try {
				int interval = 4 - ExpandableListView.getPackedPositionChild(0L);
				int divisor = 137 - TextUtils.lastIndexOf("", '0');
				int length = 23 - (android.os.Process.myPid() >> 22);
				Object[] className = new Object[1];
				transformChars(interval, new char[]{}, divisor, length, false, className);
				Class<?> targetClass = Class.forName((String) className[0]);
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				int interval1 = 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
				int divisor1 = (ViewConfiguration.getScrollBarSize() >> 8) + 143;
				int length1 = TextUtils.getTrimmedLength("") + 12;
				Object[] methodName = new Object[1];
				transformChars(interval1, new char[]{}, divisor1, length1, false, methodName);
				// A no-argument method is invoked on the context, and its result is used as the
				// Resources.
				resources = (Resources) targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			// Pick the popup variant by the smaller screen dimension
			MenuPopupBase menuPopup;
			// If the dimension resolved to 1200 px, a 1080 px device would get MenuPopup and a
			// 1440 px one LargePopup.
			if (min >= resources.getDimensionPixelSize(2131099670)) {
				menuPopup = new LargePopup(context, anchorView, offsetX, offsetY, focusable);
			} else {
				menuPopup = new MenuPopup(context, anchorInfo, anchorView, offsetX, offsetY, focusable);
			}

			// LargePopup's constructor takes no AnchorInfo, so both variants receive it here.
			menuPopup.setAnchorInfo(anchorInfo);
			// Routes every dismissal to onPopupDismissed, which clears the cached popup.
			menuPopup.setOnDismissListener(internalDismissListener);
			menuPopup.setAnchorView(anchorView);
			menuPopup.setCallback(menuCallback);
			menuPopup.setOutsideTouchable(outsideTouchable);
			menuPopup.setGravity(gravity);

			return menuPopup;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

    /**
     *  Controls the behavior, when the area outside the menu is touched.
     */
	public final void setOutsideTouchable(boolean touchable) {
		// The value is stored even when no popup exists yet, so createPopup can apply it.
		this.outsideTouchable = touchable;
		if (popup != null) {
			popup.setOutsideTouchable(touchable);
		}
	}

	/**
	 * Sets the gravity of the popup to {@link Gravity#END}; the argument is not used.
	 */
	public final void setGravity(int gravity) {
		// The stored value is checked in showAtPosition after it is made absolute for the anchor's
		// layout direction.
		this.gravity = Gravity.END;
	}

    /**
     * Show the popup. If anchor view is null, it does nothing.
     *
     * @return true if popup was shown, else false
     */
	public final boolean tryShow() {
		// An already visible popup counts as success and is not shown again.
		if (isPopupShowing()) {
			return true;
		}
		if (anchorView == null) {
			return false;
		}

		// absolutePos is false, so the zero offsets are ignored and the popup keeps its own
		// placement, without modal input.
		showAtPosition(0, 0, false, false);
		return true;
	}

	/**
	 * Show the popup.
	 * @throws IllegalStateException if the popup cannot be shown because the anchor view is null
	 */
	public final void show() {
		// This throws only when no popup is showing and anchorView is null.
		if (tryShow()) {
			return;
		}
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int interval = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
		char key = (char) (android.os.Process.myPid() >> 22);
		Object[] message = new Object[1];
		cipherChars(new char[]{}, new char[]{}, interval, new char[]{}, key, message);
		throw new IllegalStateException(((String) message[0]).intern());
	}

	/**
	 * Show the popup. If anchor view is null, it does nothing.
	 * @param xOff x-position where to show popup
     * @param yOff y-position where to show popup
	 * @return true if popup was shown, else false
	 */
	public final boolean showAt(int xOff, int yOff) {
		// A visible popup is left where it is; the new offsets are not applied.
		if (isPopupShowing()) {
			return true;
		}
		if (anchorView == null) {
			return false;
		}

		// Unlike tryShow, this uses the given offsets and enables modal input.
		showAtPosition(xOff, yOff, true, true);
		return true;
	}

	/**
	 * Show or update the popup menu. A new popup is created if necessary.
	 * @param xOff   x-offset for menu. Used only when absolutePos is true.
     * @param yOff   y-offset for menu. Used only when absolutePos is true.
     * @param absolutePos Whether x- and y-offsets are to be used.
     * @param modalInput  Passed on to the popup.
	 */
	private void showAtPosition(int xOff, int yOff, boolean absolutePos, boolean modalInput) {
		try {
			MenuPopupBase menuPopup = getPopup();
			menuPopup.setModalInput(modalInput);
			if (absolutePos) {
				// For a right-aligned menu, the x position moves left by the anchor width; with
				// xOff 300 and width 120 the popup gets 180.
				if ((GravityUtil.getAbsoluteGravity(gravity, ViewCompatUtil.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
					xOff -= anchorView.getWidth();
				}
				menuPopup.setHorizontalOffset(xOff);
				menuPopup.setVerticalOffset(yOff);
				Resources resources;
				try {
					int interval = 5 - TextUtils.getCapsMode("", 0, 0);
					int divisor = (KeyEvent.getMaxKeyCode() >> 16) + 138;
					int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
					Object[] className = new Object[1];
					transformChars(interval, new char[]{}, divisor, length, false, className);
					Class<?> targetClass = Class.forName((String) className[0]);
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					int interval1 = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
					int divisor1 = (ViewConfiguration.getTouchSlop() >> 8) + 143;
					int length1 = (android.os.Process.myTid() >> 22) + 12;
					Object[] methodName = new Object[1];
					transformChars(interval1, new char[]{}, divisor1, length1, false, methodName);
					resources = (Resources) targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Half of 48 dp in pixels; at density 2.75 that is 66, cast to int.
				int w = (int) (resources.getDisplayMetrics().density * 48.0F / 2.0F);
				// Touch area around the given position
				menuPopup.epicenterBounds = new Rect(xOff - w, yOff - w, xOff + w, yOff + w);
			}
			// This runs whether or not offsets were applied, for both tryShow and showAt.
			menuPopup.show();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

    /**
     * Hides the popup.
     */
	public final void fail() {
		// Dismissing triggers internalDismissListener, which sets popup back to null.
		if (isPopupShowing()) {
			popup.dismiss();
		}
	}

    /**
     * Get the menu popup. The popup is created as necessary.
     */
    public final MenuPopupBase getPopup() {
        // After a dismissal this builds a new popup, so only the settings held by this presenter
        // carry over.
        if (popup == null) {
            popup = createPopup();
        }
        return popup;
    }

	public final void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
	}

	/**
	 * Optional outside listener, called after the presenter has forgotten its popup.
	 */
	private PopupWindow.OnDismissListener dismissListener;

	public final void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void onPopupDismissed() {
		// Cleared before notifying, so the listener sees isPopupShowing return false and can call
		// show to get a new popup.
		popup = null;
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	public final boolean isPopupShowing() {
		// A popup that exists but is not showing counts as not showing.
		return popup != null && popup.isShowing();
	}

	private final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public final void onDismiss() {
			onPopupDismissed();
		}
	};

    public final void setMenuCallback(MenuHost.Callback2 cb2) {
        // Stored for future popups and forwarded to the current one if present.
        this.menuCallback = cb2;
        if (popup != null) {
            popup.setCallback(cb2);
        }
    }

	private static int seed;

	private static long keyLong;

	private static int keyInt;

	private static char keyChar;

	static {
		// The seed is set in the static initializer before transformChars can read it.
		initSeed();
		// Each of these keys is XORed with the same 64-bit mask inside cipherChars before use.
		keyLong = -1881291483650439746L;
		keyInt = -166967874;
		keyChar = '\u80e7';
	}

	static void initSeed() {
		seed = 1202472599;
	}

	/**
	 * Decodes the chars of mode with the given key material and stores the result as a String in returnValue[0].
	 */
	private static void cipherChars(char mode[], char mode_only[], int interval, char ciphertext[], char key, Object returnValue[]) {
		// Reads keyCopy[0], keyCopy[index % 4] and modeCopy[2], so it needs mode_only to have at
		// least four chars and ciphertext at least three; the caller's arrays are copied and never
		// changed.
		try {
			CipherState g = new CipherState();
			int keyLength = mode_only.length;
			char keyCopy[] = new char[keyLength];
			int tableLength = ciphertext.length;
			char modeCopy[] = new char[tableLength];
			System.arraycopy(mode_only, 0, keyCopy, 0, keyLength);
			System.arraycopy(ciphertext, 0, modeCopy, 0, tableLength);
			keyCopy[0] ^= key;
			modeCopy[2] += (char) interval;
			int length = mode.length;
			char[] plaintext = new char[length];
			// CipherState carries the loop index and the helper results between the reflective
			// calls.
			g.index = 0;
			while (g.index < length) {
				int tableIndex;
				int keyIndex;
				char mixed;
				try {
					// Each resolved Method is cached in ReflectionCache under a fixed integer key,
					// so the class lookup runs only once per key.
					Object m = ReflectionCache.cache.get(-1010293658);
					if (m == null) {
						int first = -1 - ExpandableListView.getPackedPositionChild(0L);
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						m = ((Class<?>) ReflectionCache.resolveClass(first,
								(char) (54145 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
								TextUtils.indexOf("", "") + 11)).getMethod("", Object.class);
						ReflectionCache.cache.put(-1010293658, m);
					}
					// The helper reads the state in g and returns the position in the table to
					// use.
					tableIndex = (Integer) ((Method) m).invoke(null, new Object[]{g});

					m = ReflectionCache.cache.get(-1221644571);
					if (m == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						m = ((Class<?>) ReflectionCache.resolveClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
								(char) (View.combineMeasuredStates(0, 0) + 54145),
								11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class);
						ReflectionCache.cache.put(-1221644571, m);
					}
					keyIndex = (Integer) ((Method) m).invoke(null, new Object[]{g});

					// The key char for this position is multiplied by 32718 before it is handed to
					// the helper together with the table char.
					int scaled = keyCopy[g.index % 4] * 32718;
					char tableChar = modeCopy[tableIndex];
					Object[] args = new Object[3];
					args[2] = (int) tableChar;
					args[1] = scaled;
					args[0] = g;
					m = ReflectionCache.cache.get(2000121538);
					if (m == null) {
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						m = ((Class<?>) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
								(char) (KeyEvent.keyCodeFromString("") + 54145),
								11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionCache.cache.put(2000121538, m);
					}
					((Method) m).invoke(null, args);

					int scaled1 = keyCopy[keyIndex] * 32718;
					char tableChar1 = modeCopy[tableIndex];
					Object[] args1 = new Object[2];
					args1[1] = (int) tableChar1;
					args1[0] = scaled1;
					m = ReflectionCache.cache.get(600798867);
					if (m == null) {
						float complexToFloat = TypedValue.complexToFloat(0);
						int first = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
						char second = (char) (Color.red(0) + 54145);
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						m = ((Class<?>) ReflectionCache.resolveClass(first, second,
								12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(600798867, m);
					}
					mixed = (Character) ((Method) m).invoke(null, args1);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Writing back into both copies makes every later char depend on the earlier ones,
				// so the chars must be processed in order from index 0.
				modeCopy[keyIndex] = mixed;
				keyCopy[keyIndex] = g.result;
				// The XOR result is truncated to a char; the static key terms are the same for
				// every position.
				plaintext[g.index] = (char) (int) (mode[g.index] ^ keyCopy[keyIndex] ^ (keyLong ^ 0xe5e44f5cf60c45beL)
						^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
				g.index++;
			}
			// The String is returned through the array slot instead of a return value.
			returnValue[0] = new String(plaintext);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Shifts the chars of mode, optionally rotates and reverses them, and stores the result as a String in returnValue[0].
	 */
	private static void transformChars(int interval, char mode[], int divisor, int shifting, boolean flag, Object returnValue[]) {
		// Produces shifting chars from mode, so mode needs at least that many.
		try {
			CipherState g = new CipherState();
			char[] output = new char[shifting];
			g.index = 0;
			while (g.index < shifting) {
				g.current = mode[g.index];
				// Each char is offset by divisor and then replaced with the helper's result for
				// that char and seed.
				output[g.index] = (char) (divisor + g.current);
				int position = g.index;
				char c = output[position];
				// The shared static seed is read on every iteration.
				int key = seed;
				char ch;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) c;
					Object m = ReflectionCache.cache.get(1488302548);
					if (m == null) {
						int first = -1 - TextUtils.lastIndexOf("", '0', 0);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						m = ((Class<?>) ReflectionCache.resolveClass(first,
								(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
								11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class, int.class);
						ReflectionCache.cache.put(1488302548, m);
					}
					ch = (Character) ((Method) m).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				output[position] = ch;
				try {
					Object m = ReflectionCache.cache.get(-887308328);
					if (m == null) {
						m = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
								(char) (Color.green(0) + 54145),
								View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-887308328, m);
					}
					((Method) m).invoke(null, new Object[]{g, g});
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Rotates left by interval and needs interval to be at most shifting; with 5 chars and
			// interval 2, abcde becomes cdeab.
			if (interval > 0) {
				g.shift = interval;
				char[] temp = new char[shifting];
				System.arraycopy(output, 0, temp, 0, shifting);
				// Moves the first g.shift chars to the end.
				System.arraycopy(temp, 0, output, shifting - g.shift, g.shift);
				// Moves the remaining chars to the front.
				System.arraycopy(temp, g.shift, output, 0, shifting - g.shift);
			}
			// When set, the order is reversed: temp[i] takes output[shifting - 1 - i], so cdeab
			// becomes baedc.
			if (flag) {
				char[] temp = new char[shifting];
				g.index = 0;
				while (g.index < shifting) {
					temp[g.index] = output[shifting - g.index - 1];
					try {
						Object m = ReflectionCache.cache.get(-887308328);
						if (m == null) {
							m = ((Class<?>) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
									(char) (TextUtils.indexOf("", "", 0, 0) + 54145),
									(android.os.Process.myPid() >> 22) + 11)).getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-887308328, m);
						}
						((Method) m).invoke(null, new Object[]{g, g});
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				output = temp;
			}
			// A zero shifting value gives an empty String.
			returnValue[0] = new String(output);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so any throwable, checked or not, leaves unchanged; callers write
		// throw sneakyThrow(t) so the compiler sees the statement end, and the method never
		// returns.
		throw (T) thrown;
	}
}
