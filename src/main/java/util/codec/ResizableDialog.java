/*
 * Shows a KeypadInputView inside a retained dialog fragment and sizes it from the width and height
 * ratios held by the StyledText singleton. onCreateView builds the view, then watchLayoutSize,
 * onConfigurationChanged and refreshSize route through dispatch to applySize, which measures the
 * display, writes the pixel size into the view's layout params and back into StyledText, and
 * installs BackKeyListener. Service, class and method names are kept only in encoded form:
 * decodeString and decodeBytes rebuild them at run time from the static tables and keys that the
 * static initializer sets, using helper methods looked up by reflection and cached in
 * ReflectionCache. Static counters stepped modulo 128 are shared by all instances, and their
 * parity picks some branches.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * The listener must be set through newInstance before the view is created, and inputView lives
 * from onCreateView until onDestroy.
 */
public class ResizableDialog extends BaseDialogFragment
{
	/**
	 * Shared counters advanced modulo 128: the cipherStep pair is stepped inside decodeString, and
	 * the flowStep pair in the lifecycle and sizing methods, where the parity of flowStep or
	 * flowStepNext selects a branch.
	 */
	private static int cipherStep;
	private static int cipherStepNext = 1;
	private static int flowStep = 1;
	private static int flowStepNext;
	/**
	 * Weak, so the fragment does not keep the StyledText singleton alive; once it is cleared,
	 * onCreateView returns no view and applySize does nothing.
	 */
	private WeakReference<StyledText> styledTextRef;
	/**
	 * Created in onCreateView and set to null in onDestroy; the global layout listener checks it
	 * for null, so a callback arriving after destroy does nothing.
	 */
	private KeypadInputView inputView;
	/**
	 * Pixel size of the keypad, first read from StyledText, then recomputed in applySize as
	 * display size times the StyledText ratios.
	 */
	private int dialogWidth;
	private int dialogHeight;
	/**
	 * Handed to the KeypadInputView constructor; it is not saved in a Bundle, which is why
	 * onCreate retains the instance.
	 */
	private KeypadListener listener;
	/**
	 * The hosting activity captured in onCreateView; applySize uses it as the receiver of its
	 * reflective calls, so applySize must not run before onCreateView.
	 */
	private Context context;
	/**
	 * Round keys for decodeString, assigned by initCharKeys; keyPart1 and keyPart3 enter the
	 * mixing term, and keyPart0 and keyPart2 are passed to the round helper.
	 */
	private static char keyPart0;
	private static char keyPart1;
	private static char keyPart2;
	private static char keyPart3;
	/**
	 * Inputs of decodeBytes, assigned by initTables: tableOffset shifts table indices, lengthKey
	 * masks lengths, appendKey goes to the first-character helper, and encodedBytes is the table
	 * itself.
	 */
	private static int tableOffset;
	private static short[] encodedShorts;
	private static int lengthKey;
	private static int appendKey;
	private static byte[] encodedBytes;
	static
	{
		// Both init calls must come before any decode, since the decoders read these keys and
		// tables; field initializers declared above have already run, because Java runs static
		// initialization in textual order.
		initTables();
		initCharKeys();
		// decoded at class load; the result is not kept
		char[] _charData = {43481, 24974, 9760, 56289, 58898, 32515, 55207, 64307, 65096, 47758, 3949, 13305, 23524, 48591, 19504, 52653, 22012, 20660, 7259, 49214};
		// TextUtils.getTrimmedLength of the empty string is 0, so all 20 decoded chars are kept.
		int _arrayLen = 20 - TextUtils.getTrimmedLength("");
		Object[] _result = new Object[1];
		decodeString(_charData, _arrayLen, _result);
		String _decoded = ((String)_result[0]);
		flowStepNext = (flowStep + 15) % 128;
		int i = flowStepNext % 2;
	}

	/**
	 * Ignores method, privateKey and id and forwards args to applySize; every caller in this class
	 * passes a one-element array holding the dialog to resize.
	 */
	public static Object dispatch(Object[] args, int method, int privateKey, int id)
	{
		return applySize(args);
	}

	/**
	 * Decodes _src pair by pair into _out and returns the first _arrayLen chars as a String
	 * through _result[0]. _src must have even length, since each step reads two chars, and
	 * _arrayLen must not exceed _src.length, or the String constructor throws.
	 */
	private static void decodeString(char[] _src, int _arrayLen, Object[] _result)
	{
		try
		{
			int _zero = 2 % 2;
			// The reflected "f" call below is the only code that changes _i.count, so the loop
			// ends only through that call.
			Counter _i = new Counter();
			char[] _out = new char[_src.length];
			_i.count = 0;
			// Holds the current pair: _block[0] is the left half and _block[1] the right half, and
			// each is rewritten once per round.
			char[] _block = new char[2];
			while (_i.count < _src.length)
			{
				cipherStepNext = (cipherStep + 81) % 128;
				int _parity = cipherStepNext % 2;
				_block[0] = _src[_i.count];
				_block[1] = _src[_i.count + 1];
				// 16 rounds per two-char block, each half updated through the reflected "h" helper
				int _temp = 58224;
				for (int _round = 0; _round < 16; _round++)
				{
					cipherStepNext = (cipherStep + 117) % 128;
					_parity = cipherStepNext % 2;
					char _right = _block[1];
					char _left = _block[0];
					// Java precedence groups this as (_left + _temp) ^ ((_left << 4) + key), and
					// the char cast keeps only the low 16 bits of the key XORed with the long
					// constant.
					int _mixed = _left + _temp ^ (_left << 4) + (char) (int) (keyPart1 ^ 0xccfbcf74fe61b22cL);
					int _shifted = _left >>> 5;
					char _next;
					try
					{
						Object[] _args = {(int) _right, _mixed, _shifted, (int) keyPart0};
						// Both halves of a round share cache key -37219015, so whichever lookup
						// runs first stores the Method and later calls skip reflection.
						Object _method = ReflectionCache.methodCache.get(-37219015);
						if (_method == null)
						{
							long _nanos = SystemClock.elapsedRealtimeNanos();
							_method = ((Class<?>) ReflectionCache.loadClass((_nanos < 0L ? -1 : _nanos == 0L ? 0 : 1) - 1, (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 11 - (android.os.Process.myPid() >> 22))).getMethod("h", int.class, int.class, int.class, int.class);
							ReflectionCache.methodCache.put(-37219015, _method);
						}
						_next = (Character) ((Method) _method).invoke(null, _args);
					}
					catch (Throwable _err)
					{
						// Reflection wraps a failure inside the helper in
						// InvocationTargetException; rethrowing its cause makes the helper's own
						// exception surface instead.
						Throwable _cause = _err.getCause();
						if (_cause != null)
						{
							throw _cause;
						}
						throw _err;
					}
					// The right half is replaced first, and its new value is what the left-half
					// update below mixes, so the two updates cannot be swapped.
					_block[1] = _next;
					char _first = _block[0];
					int _mixed2 = _next + _temp ^ (_next << 4) + (char) (int) (keyPart3 ^ 0xccfbcf74fe61b22cL);
					int _shifted2 = _next >>> 5;
					char _next2;
					try
					{
						Object[] _args = {(int) _first, _mixed2, _shifted2, (int) keyPart2};
						Object _method = ReflectionCache.methodCache.get(-37219015);
						if (_method == null)
						{
							_method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) (54145 - KeyEvent.getDeadChar(0, 0)), (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("h", int.class, int.class, int.class, int.class);
							ReflectionCache.methodCache.put(-37219015, _method);
						}
						_next2 = (Character) ((Method) _method).invoke(null, _args);
					}
					catch (Throwable _err)
					{
						Throwable _cause = _err.getCause();
						if (_cause != null)
						{
							throw _cause;
						}
						throw _err;
					}
					_block[0] = _next2;
					_temp -= 40503;
				}
				// After the 16 rounds the pair is written to the same positions it was read from,
				// so _out mirrors the layout of _src.
				_out[_i.count] = _block[0];
				_out[_i.count + 1] = _block[1];
				try
				{
					// The counter is passed as both arguments, and the next iteration reads from
					// whatever position this call leaves in _i.count.
					Object[] _args = {_i, _i};
					Object _method = ReflectionCache.methodCache.get(1048351959);
					if (_method == null)
					{
						_method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1, (char) (AndroidCharacter.getMirror('0') + 54097), 11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("f", Object.class, Object.class);
						ReflectionCache.methodCache.put(1048351959, _method);
					}
					((Method) _method).invoke(null, _args);
				}
				catch (Throwable _err)
				{
					Throwable _cause = _err.getCause();
					if (_cause != null)
					{
						throw _cause;
					}
					throw _err;
				}
				cipherStep = (cipherStepNext + 123) % 128;
				_parity = cipherStep % 2;
			}
			_result[0] = new String(_out, 0, _arrayLen);
		}
		catch (Throwable _err)
		{
			// sneakyThrow lets checked exceptions from reflection leave without a throws clause.
			throw sneakyThrow(_err);
		}
	}

	/**
	 * Stores the listener that onCreateView later hands to KeypadInputView; newInstance is the
	 * only caller in this class.
	 */
	private void setConfig(KeypadListener config)
	{
		int _zero = 2 % 2;
		flowStep = (flowStepNext + 19) % 128;
		int _parity = flowStep % 2;
		listener = config;
		if (_parity == 0)
		{
			((Object) null).hashCode();
			throw null;
		}
		flowStepNext = (flowStep + 19) % 128;
		_parity = flowStepNext % 2;
	}

	/**
	 * Rebuilds a string from encodedBytes into _result[0]. The length comes from the reflected "w"
	 * helper applied to _len and lengthKey, or from the table; chars are then read backwards from
	 * a start index derived from _posIn, each one being the previous char plus a masked delta. A
	 * length of zero or less gives an empty string.
	 */
	private static void decodeBytes(byte _seed, int _posIn, int _len, short _keyShort, int _keyInt, Object[] _result)
	{
		try
		{
			// _ctx carries the walk state shared with the "v" helper: weight is the table index,
			// marker the latest char, sortKey the previous char, and position the count of chars
			// produced.
			CharSlot _ctx = new CharSlot();
			StringBuilder _sb = new StringBuilder();
			int _lengthKey = lengthKey;
			int _count;
			try
			{
				Object[] _args = {_len, _lengthKey};
				// Uses the same cache key as the index lookup below, since both sites resolve a
				// method named "w" taking two ints.
				Object _method = ReflectionCache.methodCache.get(2058506984);
				if (_method == null)
				{
					_method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myPid() >> 22, (char) (android.os.Process.getGidForName("") + 54146), 11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("w", int.class, int.class);
					ReflectionCache.methodCache.put(2058506984, _method);
				}
				_count = (Integer) ((Method) _method).invoke(null, _args);
			}
			catch (Throwable _err)
			{
				Throwable _cause = _err.getCause();
				if (_cause != null)
				{
					throw _cause;
				}
				throw _err;
			}
			// -1 means the length has to be read from the tables
			int _fromTable = _count == -1 ? 1 : 0;
			if (_fromTable != 0)
			{
				byte[] _decoded = encodedBytes;
				if (_decoded != null)
				{
					byte[] _tmp = new byte[_decoded.length];
					for (int _i = 0;_i < _tmp.length;_i++)
					{
						byte _raw = _decoded[_i];
						byte _plain;
						try
						{
							Object[] _args = {(int) _raw};
							Object _method = ReflectionCache.methodCache.get(-61551009);
							if (_method == null)
							{
								_method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""), (char) (54145 - TextUtils.indexOf("", "", 0)), 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("u", int.class);
								ReflectionCache.methodCache.put(-61551009, _method);
							}
							_plain = (Byte) ((Method) _method).invoke(null, _args);
						}
						catch (Throwable _err)
						{
							Throwable _cause = _err.getCause();
							if (_cause != null)
							{
								throw _cause;
							}
							throw _err;
						}
						_tmp[_i] = _plain;
					}
					_decoded = _tmp;
				}
				if (_decoded != null)
				{
					byte[] _table = encodedBytes;
					int _tableOffset = tableOffset;
					int _index;
					try
					{
						Object[] _args = {_posIn, _tableOffset};
						Object _method = ReflectionCache.methodCache.get(2058506984);
						if (_method == null)
						{
							long _packed = ExpandableListView.getPackedPositionForGroup(0);
							_method = ((Class<?>) ReflectionCache.loadClass(_packed < 0L ? -1 : _packed == 0L ? 0 : 1, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145), 11 - TextUtils.getOffsetBefore("", 0))).getMethod("w", int.class, int.class);
							ReflectionCache.methodCache.put(2058506984, _method);
						}
						_index = (Integer) ((Method) _method).invoke(null, _args);
					}
					catch (Throwable _err)
					{
						Throwable _cause = _err.getCause();
						if (_cause != null)
						{
							throw _cause;
						}
						throw _err;
					}
					// The length is one table byte unmasked with the constant plus the unmasked
					// lengthKey, truncated to a byte, so it falls in -128..127, and a negative
					// result yields an empty string.
					_count = (byte) ((byte) (int) (_table[_index] ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
				}
				else
				{
					_count = (short) ((short) (int) (encodedShorts[_posIn + (int) (tableOffset ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
				}
			}
			if (_count > 0)
			{
				// Start index for the backward walk: _posIn plus the length, minus 2, plus the
				// unmasked offset, and one higher when the length came from the table.
				_ctx.weight = _posIn + _count - 2 + (int) (tableOffset ^ 0xd9ea148632bc2c2eL) + _fromTable;
				Object _appended;
				try
				{
					// The "v" helper receives _ctx and _sb and returns a StringBuilder, to which
					// the first char it leaves in _ctx.marker is appended.
					Object[] _args = {_ctx, _keyInt, appendKey, _sb};
					Object _method = ReflectionCache.methodCache.get(-1195372153);
					if (_method == null)
					{
						float _complex = TypedValue.complexToFloat(0);
						_method = ((Class<?>) ReflectionCache.loadClass(_complex > 0.0F ? 1 : _complex == 0.0F ? 0 : -1, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145), 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("v", Object.class, int.class, int.class, Object.class);
						ReflectionCache.methodCache.put(-1195372153, _method);
					}
					_appended = ((Method) _method).invoke(null, _args);
				}
				catch (Throwable _err)
				{
					Throwable _cause = _err.getCause();
					if (_cause != null)
					{
						throw _cause;
					}
					throw _err;
				}
				((StringBuilder) _appended).append(_ctx.marker);
				// sortKey holds the previous char, on which each following char is built.
				_ctx.sortKey = _ctx.marker;
				byte[] _inverted = encodedBytes;
				if (_inverted != null)
				{
					byte[] _tmp = new byte[_inverted.length];
					for (int _i = 0;_i < _tmp.length;_i++)
					{
						_tmp[_i] = (byte) (int) (_inverted[_i] ^ 0xd9ea148632bc2c2eL);
					}
					_inverted = _tmp;
				}
				boolean _useByte = (_inverted != null);
				_ctx.position = 1;
				// Produces chars 1 to _count-1; with _count 3, for example, two more entries are
				// read, at weight and then at weight-1.
				while (_ctx.position < _count)
				{
					if (_useByte)
					{
						byte _shift = (byte) (int) (encodedBytes[_ctx.weight--] ^ 0xd9ea148632bc2c2eL);
						// Each char is the previous one plus the unmasked table entry, offset by
						// _keyShort and XORed with _seed, then truncated to 16 bits by the char
						// cast.
						_ctx.marker = (char) (_ctx.sortKey + ((byte) (_shift + _keyShort) ^ _seed));
					}
					else
					{
						short _shift = (short) (int) (encodedShorts[_ctx.weight--] ^ 0xd9ea148632bc2c2eL);
						_ctx.marker = (char) (_ctx.sortKey + ((short) (_shift + _keyShort) ^ _seed));
					}
					_sb.append(_ctx.marker);
					_ctx.sortKey = _ctx.marker;
					_ctx.position++;
				}
			}
			_result[0] = _sb.toString();
		}
		catch (Throwable _err)
		{
			throw sneakyThrow(_err);
		}
	}

	/**
	 * Creates the fragment and stores config before any lifecycle call, so onCreateView has the
	 * listener when it builds the keypad.
	 */
	public static ResizableDialog newInstance(KeypadListener config)
	{
		int _zero = 2 % 2;
		ResizableDialog _fragment = new ResizableDialog();
		_fragment.setConfig(config);
		flowStepNext = (flowStep + 29) % 128;
		int _parity = flowStepNext % 2;
		return _fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		int _zero = 2 % 2;
		super.onCreate(savedInstanceState);
		// Sizes are later read from, and written back to, this one StyledText object.
		styledTextRef = new WeakReference<StyledText>(StyledText.getInstance());
		// Keeps this instance across configuration changes, so listener and the other fields
		// survive while onConfigurationChanged runs the sizing again.
		setRetainInstance(true);
		flowStepNext = (flowStep + 5) % 128;
		int _parity = flowStepNext % 2;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			int _zero = 2 % 2;
			// Captured here so that the reflective calls in applySize use this activity.
			context = getActivity();
			StyledText _config = styledTextRef.get();
			if (_config == null)
			{
				flowStep = (flowStepNext + 23) % 128;
				if (flowStep % 2 == 0)
				{
					int _trap = 47 / 0;
				}
				return null;
			}
			// In the active state the size is recomputed from the display; otherwise the size last
			// stored in StyledText is used as it is.
			if (_config.isActive())
			{
				Context _context = context;
				char[] _charData = {23606, 43253, 61277, 13507, 28363, 3921};
				long _packed = ExpandableListView.getPackedPositionForGroup(0);
				int _arrayLen = (_packed < 0L ? -1 : _packed == 0L ? 0 : 1) + 6;
				Object[] _result = new Object[1];
				ResizableDialog.decodeString(_charData, _arrayLen, _result);
				// The decoded name is interned and passed as the single String argument of a
				// method found by reflection on the context; the result is cast to WindowManager.
				String _serviceName = ((String)_result[0]).intern();
				Object _service;
				try
				{
					Object[] _args = {_serviceName};
					float _length = PointF.length(0.0F, 0.0F);
					long _cpuTime = android.os.Process.getElapsedCpuTime();
					Object[] _className = new Object[1];
					// The first decodeBytes call yields the class name and the second the method
					// name; the method takes one String and is invoked on the context.
					decodeBytes((byte) (_length > 0.0F ? 1 : _length == 0.0F ? 0 : -1), -1863310580 - Color.green(0), (_cpuTime < 0L ? -1 : _cpuTime == 0L ? 0 : 1) - 25, (short) (ExpandableListView.getPackedPositionType(0L) + 1), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 104045767, _className);
					Class<?> _contextClass = Class.forName((String) _className[0]);
					float _length1 = PointF.length(0.0F, 0.0F);
					Object[] _methodName = new Object[1];
					decodeBytes((byte) Gravity.getAbsoluteGravity(0, 0), -1863310557 - TextUtils.getTrimmedLength(""), -24 - Color.green(0), (short) (Drawable.resolveOpacity(0, 0) - 26), (_length1 > 0.0F ? 1 : _length1 == 0.0F ? 0 : -1) + 104045773, _methodName);
					_service = _contextClass.getMethod((String) _methodName[0], String.class).invoke(_context, _args);
				}
				catch (Throwable _err)
				{
					Throwable _cause = _err.getCause();
					if (_cause != null)
					{
						throw _cause;
					}
					throw _err;
				}
				WindowManager _windowManager = (WindowManager) _service;
				DisplayMetrics _metrics = new DisplayMetrics();
				_windowManager.getDefaultDisplay().getMetrics(_metrics);
				int _heightPx = _metrics.heightPixels;
				double _widthPx = _metrics.widthPixels;
				try
				{
					// The display pixel counts are multiplied by the StyledText ratios and
					// truncated to whole pixels: 1080 px times 0.9, for example, gives 972. If a
					// setter throws IllegalArgumentException, the size stored before stays.
					_config.setKeyWidth((float)(int) (_widthPx * _config.getWidthRatio()));
					_config.setKeyHeight((float)(int) (_heightPx * _config.getHeightRatio()));
				}
				catch (IllegalArgumentException ex)
				{
				}
			}
			// Read back after the optional update, so both branches build the view with the size
			// held in StyledText.
			dialogWidth = (int)_config.getKeyWidth();
			dialogHeight = (int)_config.getKeyHeight();
			inputView = new KeypadInputView(getActivity(), listener);
			inputView.setOrientation(1);
			inputView.buildLayout(dialogWidth, dialogHeight);
			// requestFeature has to be called before the dialog's content is set, which
			// DialogFragment does after onCreateView returns; the parity of flowStepNext decides
			// which feature is requested.
			Dialog _dialog = getDialog();
			if (_dialog != null)
			{
				flowStepNext = (flowStep + 87) % 128;
				if (flowStepNext % 2 != 0)
				{
					_dialog.getWindow().requestFeature(Window.FEATURE_OPTIONS_PANEL);
				}
				else
				{
					_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				}
			}
			// Arms a one-shot size check at once; the layout change listener below arms another
			// after each layout change, so the sizing also follows later resizes.
			watchLayoutSize();
			if (inputView != null)
			{
				inputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
					{
						ResizableDialog.this.watchLayoutSize();
					}
				});
			}
			return inputView;
		}
		catch (Throwable _err)
		{
			throw sneakyThrow(_err);
		}
	}

	// re-applies the size once the view's height or width changes
	private void watchLayoutSize()
	{
		int _zero = 2 % 2;
		flowStep = (flowStepNext + 79) % 128;
		if (flowStep % 2 == 0)
		{
			int _trap = 14 / 0;
		}
		if (inputView != null)
		{
			// Snapshot taken when the listener is armed; before the first layout both values are
			// 0, so the first layout with a real size triggers applySize.
			final int _initialHeight = inputView.getHeight();
			final int _initialWidth = inputView.getWidth();
			final ResizableDialog _self = this;
			inputView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public final void onGlobalLayout()
						{
							if ((_self.inputView != null))
							{
								int _newHeight = _self.inputView.getHeight();
								int _newWidth = _self.inputView.getWidth();
								// Together the three cases mean that the height or the width
								// differs from the snapshot.
								if (((_newHeight != _initialHeight) && (_newWidth != _initialWidth)) || ((_newHeight != _initialHeight) && (_newWidth == _initialWidth)) || ((_newHeight == _initialHeight) && (_newWidth != _initialWidth)))
								{
									// Removed before resizing, so each listener fires at most once
									// and the layout pass caused by applySize does not reach it
									// again; each call registers its own listener.
									_self.inputView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
									ResizableDialog.dispatch(new Object[]{_self}, -201498041, 201498041, System.identityHashCode(_self));
								}
							}
						}
			}
			);
		}
		flowStepNext = (flowStep + 53) % 128;
		if (flowStepNext % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	private static Object applySize(Object[] args)
	{
		try
		{
			// args[0] must be a ResizableDialog; any other object fails this cast, and the outer
			// catch rethrows the ClassCastException.
			ResizableDialog _instance = (ResizableDialog) args[0];
			int _zero = 2 % 2;
			StyledText _styledText = _instance.styledTextRef.get();
			if (_styledText == null)
			{
				return null;
			}
			WindowManager.LayoutParams _lp = new WindowManager.LayoutParams();
			Dialog _dialog = _instance.getDialog();
			// With an active StyledText and an existing dialog the size comes from the display;
			// otherwise control falls through to copy the view's measured size.
			if (_styledText.isActive())
			{
				flowStep = (flowStepNext + 51) % 128;
				if (flowStep % 2 == 0)
				{
					throw null;
				}
				if (_dialog != null)
				{
					Window _window = _dialog.getWindow();
					_lp.copyFrom(_window.getAttributes());
					// -2 is WRAP_CONTENT for both dimensions, so the window follows the keypad's
					// own size, and gravity 17 centers it.
					_lp.width = -2;
					_lp.height = -2;
					_window.setAttributes(_lp);
					_window.setGravity(17);
					Context _context = _instance.context;
					char[] _charData = {23606, 43253, 61277, 13507, 28363, 3921};
					int _arrayLen = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
					Object[] _result = new Object[1];
					// Same decoded name and reflective lookup as in onCreateView, again giving a
					// WindowManager.
					ResizableDialog.decodeString(_charData, _arrayLen, _result);
					String _strKey = ((String)_result[0]).intern();
					Object _service;
					try
					{
						Object[] _args = {_strKey};
						Object[] _className = new Object[1];
						decodeBytes((byte) Color.alpha(0), -1863310580 - View.MeasureSpec.makeMeasureSpec(0, 0), View.combineMeasuredStates(0, 0) - 24, (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1), 104045766 - android.os.Process.getGidForName(""), _className);
						Class<?> _contextClass = Class.forName((String) _className[0]);
						Object[] _methodName = new Object[1];
						decodeBytes((byte) View.resolveSizeAndState(0, 0, 0), -1863310557 - Drawable.resolveOpacity(0, 0), Gravity.getAbsoluteGravity(0, 0) - 24, (short) (View.resolveSizeAndState(0, 0, 0) - 26), 104045773 - Gravity.getAbsoluteGravity(0, 0), _methodName);
						_service = _contextClass.getMethod((String) _methodName[0], String.class).invoke(_context, _args);
					}
					catch (Throwable _err)
					{
						Throwable _cause = _err.getCause();
						if (_cause != null)
						{
							throw _cause;
						}
						throw _err;
					}
					WindowManager _wm = (WindowManager) _service;
					DisplayMetrics _metrics = new DisplayMetrics();
					_wm.getDefaultDisplay().getMetrics(_metrics);
					double _height = _metrics.heightPixels;
					double _width = _metrics.widthPixels;
					// Recomputed from the current display on every pass, so after a rotation the
					// new display size is used instead of the stored values.
					_instance.dialogWidth = (int)(_styledText.getWidthRatio() * _width);
					_instance.dialogHeight = (int)(_styledText.getHeightRatio() * _height);
					flowStep = (flowStepNext + 7) % 128;
					int _parity = flowStep % 2;
					flowStepNext = (flowStep + 89) % 128;
					_parity = flowStepNext % 2;
					Resources _resources;
					try
					{
						float _complex = TypedValue.complexToFloat(0);
						long _cpuTime = android.os.Process.getElapsedCpuTime();
						Object[] _className = new Object[1];
						// Two more decoded names give a no-argument method on the context whose
						// result is cast to Resources; its display density decides the special
						// case below.
						decodeBytes((byte) (_complex > 0.0F ? 1 : _complex == 0.0F ? 0 : -1), Color.green(0) - 1863310580, Gravity.getAbsoluteGravity(0, 0) - 24, (short) (_cpuTime < 0L ? -1 : _cpuTime == 0L ? 0 : 1), 104045767 - (ViewConfiguration.getEdgeSlop() >> 16), _className);
						Class<?> _contextClass = Class.forName((String) _className[0]);
						Object[] _methodName = new Object[1];
						decodeBytes((byte) (ViewConfiguration.getTapTimeout() >> 16), Color.rgb(0, 0, 0) - 1846533325, (ViewConfiguration.getEdgeSlop() >> 16) - 24, (short) (TextUtils.indexOf("", '0', 0) - 101), 104045773 - ExpandableListView.getPackedPositionType(0L), _methodName);
						_resources = (Resources) _contextClass.getMethod((String) _methodName[0], (Class<?>[]) null).invoke(_instance.context, (Object[]) null);
					}
					catch (Throwable _err)
					{
						Throwable _cause = _err.getCause();
						if (_cause != null)
						{
							throw _cause;
						}
						throw _err;
					}
					// low-density screens in portrait get 70% of the display size
					if (_resources.getDisplayMetrics().density == 0.75)
					{
						// A second reflective no-argument call returns Resources, whose
						// configuration orientation is checked next.
						Resources _portraitResources;
						try
						{
							float _minVolume = AudioTrack.getMinVolume();
							Object[] _className = new Object[1];
							decodeBytes((byte) TextUtils.indexOf("", ""), (ViewConfiguration.getTouchSlop() >> 8) - 1863310580, Color.argb(0, 0, 0, 0) - 24, (short) -TextUtils.lastIndexOf("", '0', 0), 87268551 - Color.rgb(0, 0, 0), _className);
							Class<?> _contextClass = Class.forName((String) _className[0]);
							Object[] _methodName = new Object[1];
							decodeBytes((byte) KeyEvent.keyCodeFromString(""), -1863310541 - (_minVolume > 0.0F ? 1 : _minVolume == 0.0F ? 0 : -1), -24 - (android.os.Process.myTid() >> 22), (short) (-102 - (ViewConfiguration.getPressedStateDuration() >> 16)), 104045773 - (KeyEvent.getMaxKeyCode() >> 16), _methodName);
							_portraitResources = (Resources) _contextClass.getMethod((String) _methodName[0], (Class<?>[]) null).invoke(_instance.context, (Object[]) null);
						}
						catch (Throwable _err)
						{
							Throwable _cause = _err.getCause();
							if (_cause != null)
							{
								throw _cause;
							}
							throw _err;
						}
						if (_portraitResources.getConfiguration ().orientation == Configuration.ORIENTATION_PORTRAIT)
						{
							flowStep = (flowStepNext + 37) % 128;
							if (flowStep % 2 == 0)
							{
								_instance.dialogWidth = (int)(_width + 0.7);
								_instance.dialogHeight = (int)(_height + 0.7);
							}
							else
							{
								// A 480 x 800 display, for example, gives 336 x 560.
								_instance.dialogWidth = (int) (_width * 0.7);
								_instance.dialogHeight = (int) (_height * 0.7);
							}
						}
					}
					// The computed size goes into the view's layout params and back into
					// StyledText, so the next onCreateView or inactive pass starts from it.
					ViewGroup.LayoutParams dlgCvp = _instance.inputView.getLayoutParams();
					dlgCvp.width = _instance.dialogWidth;
					dlgCvp.height = _instance.dialogHeight;
					_instance.inputView.setLayoutParams(dlgCvp);
					try
					{
						_styledText.setKeyHeight((float) _instance.dialogHeight);
						_styledText.setKeyWidth((float) _instance.dialogWidth);
					}
					catch (IllegalArgumentException iae)
					{
					}
					_instance.inputView.relayout(_instance.dialogWidth, _instance.dialogHeight);
					// A new BackKeyListener replaces any earlier key listener on every pass
					// through this branch.
					_dialog.setOnKeyListener(new BackKeyListener(_instance));
					KeypadInputView _view = _instance.inputView;
					// Hands the view to KeypadInputView.dispatch, then invalidate schedules a
					// redraw.
					KeypadInputView.dispatch(new Object[]{_view}, 812820241, -812820241, System.identityHashCode(_view));
					_instance.inputView.invalidate();
					return null;
				}
			}
			try
			{
				// A size of zero means the view has not been laid out yet, so only positive
				// measured sizes overwrite StyledText.
				if (_instance.inputView.getHeight() > 0)
				{
					_styledText.setKeyHeight((float) _instance.inputView.getHeight());
				}
				if (_instance.inputView.getWidth() > 0)
				{
					flowStep = (flowStepNext + 37) % 128;
					if (flowStep % 2 != 0)
					{
						_styledText.setKeyWidth((float) _instance.inputView.getWidth());
					}
					else
					{
						_styledText.setKeyWidth((float) _instance.inputView.getWidth());
						int _trap = 81 / 0;
					}
				}
				// The relayout uses the measured size even when it is zero; an
				// IllegalArgumentException here skips the remaining steps of the block and goes on
				// to the redraw below.
				_instance.inputView.relayout(_instance.inputView.getWidth(), _instance.inputView.getHeight());
			}
			catch (IllegalArgumentException iae)
			{
			}
			KeypadInputView _view = _instance.inputView;
			KeypadInputView.dispatch(new Object[]{_view}, 812820241, -812820241, System.identityHashCode(_view));
			_instance.inputView.invalidate();
			return null;
		}
		catch (Throwable _err)
		{
			throw sneakyThrow(_err);
		}
	}

	@Override
	public void onDestroy()
	{
		int _zero = 2 % 2;
		flowStep = (flowStepNext + 35) % 128;
		int _parity = flowStep % 2;
		// Hands the view, which may already be null, to KeypadInputView.dispatch before the field
		// is cleared, so pending layout listeners then see null and stop.
		KeypadInputView _view = inputView;
		KeypadInputView.dispatch(new Object[]{_view}, 1345745869, -1345745866, System.identityHashCode(_view));
		inputView = null;
		super.onDestroy();
		flowStepNext = (flowStep + 61) % 128;
		_parity = flowStepNext % 2;
	}

	/**
	 * Clears the keypad's entered input through resetInput; nothing happens to the view if
	 * onCreateView has not run yet or onDestroy already has.
	 */
	public final void releaseContent()
	{
		int _zero = 2 % 2;
		KeypadInputView _view = inputView;
		if (_view != null)
		{
			flowStepNext = (flowStep + 91) % 128;
			int _parity = flowStepNext % 2;
			_view.resetInput();
			if (_parity != 0)
			{
				throw null;
			}
			flowStep = (flowStepNext + 63) % 128;
			_parity = flowStep % 2;
		}
		flowStep = (flowStepNext + 119) % 128;
		if (flowStep % 2 == 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration cfg)
	{
		int _zero = 2 % 2;
		super.onConfigurationChanged(cfg);
		// A new one-shot size check is armed only in the inactive state, where the size comes from
		// the view's measured layout; refreshSize then resizes at once in both states.
		if (styledTextRef.get() != null && !styledTextRef.get().isActive())
		{
			flowStepNext = (flowStep + 53) % 128;
			int _parity = flowStepNext % 2;
			watchLayoutSize();
			flowStep = (flowStepNext + 11) % 128;
			_parity = flowStep % 2;
		}
		refreshSize();
	}

	static void initTables()
	{
		// Must run before decodeBytes; changing any of these values or table bytes changes every
		// string decodeBytes produces.
		tableOffset = 1572073690;
		lengthKey = 851192889;
		appendKey = -881832012;
		encodedBytes = new byte[] { 46, -43, 60, -34, 43, -48, 5, 58, -105, 43, 38, -34, 43,
				-48, 37, 26, -25, -44, -41, -46, 35, -37, 34, -41, 50, 58, 35, 48,
				9, 2, 46, 12, 37, 53, 58, 110, -41, 7, 54, -37, 90, 70, 121, 77,
				66, 76, 90, 87, 106, 91, 74 };
	}

	static void initCharKeys()
	{
		// The four round keys read by decodeString; they must be set before the first decode, and
		// the static initializer does this.
		keyPart3 = 24640;
		keyPart2 = 12502;
		keyPart1 = 62863;
		keyPart0 = 137;
	}

	private void refreshSize()
	{
		// Same path as the global layout listener, but run at once with this dialog as the only
		// argument.
		dispatch(new Object[]{this}, -201498041, 201498041, System.identityHashCode(this));
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type lets callers write throw sneakyThrow(e), which ends their
		// path for the compiler.
		throw (T) thrown;
	}
}
