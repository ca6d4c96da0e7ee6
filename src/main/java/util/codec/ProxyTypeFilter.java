/*
 * Builds, once per class load, an unmodifiable set of class names and one shared filter instance,
 * then checks the target class of each event against that set and against name and ancestor rules,
 * sending a message down the chain when a check hits. Every string it uses is rebuilt at run time
 * by decodeString from the table that initCharTable fills, with three reflectively loaded helpers
 * doing the per-character work and caching their Method objects. The static initializer has to
 * fill the table before any decode and assign reservedNames before creating the instance, because
 * the instance copies that set. Static counters are bumped on most calls, and their parity picks
 * between branches, some of which throw.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * getInstance hands out the single instance built in the static initializer.
 */
public final class ProxyTypeFilter
{
	// Counters driving the branch checks inside decodeString
	private static int decodeState;
	/**
	 * Starts odd. The final check in decodeString adds 65 to it, so when a decode runs with length
	 * zero and neither loop changes it, 1 + 65 = 66 is even and the throwing branch is skipped.
	 */
	private static int decodeSeed = 1;

	/**
	 * Set once by initCharTable. decodeString passes it unchanged to the per-character transform
	 * helper as one of its four arguments.
	 */
	private static long key;
	/**
	 * Holds 2078 chars. A decode of (start, length) on the branch taken below reads the window
	 * from start to start + length - 1.
	 */
	private static char charTable[];

	// Counters driving the branch checks of the other members
	private static int branchSeed;
	/**
	 * Names that pass straight to dispatch. It is filled and wrapped unmodifiable in the static
	 * initializer.
	 */
	private static Set<String> reservedNames;
	/**
	 * Created after reservedNames is assigned, so its activeNames field holds the finished set.
	 */
	private static final ProxyTypeFilter instance;
	private static int branchState;
	/**
	 * Copied when the instance is constructed. If the instance were built before reservedNames is
	 * assigned, this field would be null and contains() in dispatchIfAllowed would throw.
	 */
	private Set<String> activeNames = reservedNames;

	static
	{
		branchState = 1;
		// Must run before any decodeString call, because each decode reads charTable and key.
		// Without it, the first decode below would index a null table.
		initCharTable();
		int prefixStart = ViewConfiguration.getScrollDefaultDelay() >> 16;
		char prefixMask = (char) (42261 - TextUtils.lastIndexOf("", '0', 0));
		int prefixLength = TextUtils.lastIndexOf("", '0') + 21;
		Object[] prefixResult = new Object[1];
		// decodeString returns nothing. It writes its result into the one-element holder, so each
		// call site reads index 0 afterwards.
		decodeString(prefixStart, prefixMask, prefixLength, prefixResult);
		String namePrefix = (String) prefixResult[0];
		int alternateStart = 20 - (ViewConfiguration.getScrollBarSize() >> 8);
		char alternateMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		float maxVolume = AudioTrack.getMaxVolume();
		int alternateLength = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		Object[] alternateResult = new Object[1];
		decodeString(alternateStart, alternateMask, alternateLength, alternateResult);
		String alternatePrefix = (String) alternateResult[0];
		// A HashSet, so a name decoded twice is kept once.
		Set<String> strings = new HashSet<String>();
		{
			// Each block below decodes one name from a (start, mask, length) triple whose platform
			// terms fold into the literals. The windows lie end to end when those terms are zero:
			// 40 + 58 = 98 is the next block's start, and 98 + 62 = 160 the one after.
			int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 40;
			char mask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 31221);
			int length = TextUtils.getOffsetAfter("", 0) + 58;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = ExpandableListView.getPackedPositionGroup(0L) + 98;
			long timeout = ViewConfiguration.getZoomControlsTimeout();
			char mask = (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
			int length = 62 - TextUtils.getTrimmedLength("");
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = TextUtils.getOffsetBefore("", 0) + 160;
			char mask = (char) ExpandableListView.getPackedPositionType(0L);
			int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 59;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 219 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			char mask = (char) (ImageFormat.getBitsPerPixel(0) + 57331);
			int length = 63 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 282 - (ViewConfiguration.getEdgeSlop() >> 16);
			long position = ExpandableListView.getPackedPositionForGroup(0);
			char mask = (char) (position < 0L ? -1 : position == 0L ? 0 : 1);
			long uptime = SystemClock.uptimeMillis();
			int length = 45 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = Color.rgb(0, 0, 0) + 16777542;
			char mask = (char) (64048 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
			long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int length = 42 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = (ViewConfiguration.getTapTimeout() >> 16) + 367;
			char mask = (char) View.MeasureSpec.getSize(0);
			int length = 47 - Gravity.getAbsoluteGravity(0, 0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 462 - AndroidCharacter.getMirror('0');
			float value = TypedValue.complexToFloat(0);
			char mask = (char) (value > 0.0F ? 1 : value == 0.0F ? 0 : -1);
			float pointLength = PointF.length(0.0F, 0.0F);
			int length = 58 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 472 - View.getDefaultSize(0, 0);
			char mask = (char) (android.os.Process.myTid() >> 22);
			int length = TextUtils.getOffsetBefore("", 0) + 41;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = ExpandableListView.getPackedPositionType(0L) + 513;
			char mask = (char) Color.alpha(0);
			float value = TypedValue.complexToFloat(0);
			int length = (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 29;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 542;
			char mask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
			int length = AndroidCharacter.getMirror('0') - 19;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 571 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
			int length = 35 - (android.os.Process.myPid() >> 22);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long nanos = SystemClock.elapsedRealtimeNanos();
			int start = 607 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
			char mask = (char) (31946 - Color.red(0));
			int length = 64 - (android.os.Process.myPid() >> 22);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = View.MeasureSpec.getMode(0) + 670;
			char mask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
			int length = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = MotionEvent.axisFromString("") + 715;
			long realtime = SystemClock.elapsedRealtime();
			char mask = (char) (38616 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
			long threadTime = SystemClock.currentThreadTimeMillis();
			int length = 50 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = KeyEvent.normalizeMetaState(0) + 763;
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			char mask = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
			int length = 35 - View.MeasureSpec.getMode(0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long nanos = SystemClock.elapsedRealtimeNanos();
			int start = 799 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
			char mask = (char) TextUtils.indexOf("", "", 0);
			int length = 55 - (ViewConfiguration.getEdgeSlop() >> 16);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long uptime = SystemClock.uptimeMillis();
			int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 852;
			char mask = (char) (28046 - TextUtils.indexOf("", "", 0));
			int length = Color.alpha(0) + 37;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 890 - (ViewConfiguration.getTapTimeout() >> 16);
			char mask = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
			int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 937 - View.combineMeasuredStates(0, 0);
			char mask = (char) Gravity.getAbsoluteGravity(0, 0);
			int length = 52 - KeyEvent.getDeadChar(0, 0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long uptime = SystemClock.uptimeMillis();
			int start = 990 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			char mask = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
			int length = 35 - TextUtils.indexOf("", "", 0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = -16776192 - Color.rgb(0, 0, 0);
			char mask = (char) (TextUtils.indexOf("", '0', 0) + 22337);
			int length = android.os.Process.getGidForName("") + 24;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = TextUtils.getCapsMode("", 0, 0) + 1047;
			char mask = (char) (TextUtils.getOffsetAfter("", 0) + 15772);
			int length = 61 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			float value = TypedValue.complexToFloat(0);
			int start = (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 1108;
			char mask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
			int length = TextUtils.indexOf("", '0', 0, 0) + 42;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1149;
			char mask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
			int length = 54 - (ViewConfiguration.getWindowTouchSlop() >> 8);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			float volume = AudioTrack.getMaxVolume();
			int start = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 1202;
			char mask = (char) (Color.blue(0) + 55547);
			int length = AndroidCharacter.getMirror('0') - 4;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = ExpandableListView.getPackedPositionChild(0L) + 1248;
			char mask = (char) (3516 - (KeyEvent.getMaxKeyCode() >> 16));
			int length = 44 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = (android.os.Process.myPid() >> 22) + 1291;
			char mask = (char) (Color.green(0) + 4559);
			int length = (KeyEvent.getMaxKeyCode() >> 16) + 40;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1331 - (ViewConfiguration.getLongPressTimeout() >> 16);
			char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13620);
			int length = 49 - (byte) KeyEvent.getModifierMetaStateMask();
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1380 - TextUtils.lastIndexOf("", '0', 0, 0);
			char mask = (char) TextUtils.getTrimmedLength("");
			int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1414 - TextUtils.getOffsetAfter("", 0);
			char mask = (char) TextUtils.indexOf("", "", 0);
			int length = 52 - View.getDefaultSize(0, 0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1466 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			char mask = (char) TextUtils.indexOf("", "");
			int length = 33 - Gravity.getAbsoluteGravity(0, 0);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = View.getDefaultSize(0, 0) + 1499;
			char mask = (char) (View.MeasureSpec.getMode(0) + 21220);
			int length = TextUtils.lastIndexOf("", '0') + 35;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int start = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1532;
			char mask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			float value = TypedValue.complexToFloat(0);
			int length = (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 66;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			float volume = AudioTrack.getMaxVolume();
			int start = 1600 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
			char mask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			int length = 59 - KeyEvent.keyCodeFromString("");
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1658 - Gravity.getAbsoluteGravity(0, 0);
			long position = ExpandableListView.getPackedPositionForChild(0, 0);
			char mask = (char) ((position < 0L ? -1 : position == 0L ? 0 : 1) + 7799);
			int length = TextUtils.lastIndexOf("", '0', 0) + 44;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1701 - TextUtils.indexOf("", "", 0, 0);
			char mask = (char) (View.getDefaultSize(0, 0) + 43256);
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int length = 30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			long uptime = SystemClock.uptimeMillis();
			int start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1730;
			char mask = (char) Color.green(0);
			int length = TextUtils.indexOf("", "", 0) + 34;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = ExpandableListView.getPackedPositionGroup(0L) + 1765;
			char mask = (char) Gravity.getAbsoluteGravity(0, 0);
			int length = TextUtils.lastIndexOf("", '0', 0) + 47;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1811 - KeyEvent.keyCodeFromString("");
			char mask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 34167);
			long position = ExpandableListView.getPackedPositionForChild(0, 0);
			int length = (position < 0L ? -1 : position == 0L ? 0 : 1) + 51;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			int start = 1861 - (ViewConfiguration.getPressedStateDuration() >> 16);
			float value = TypedValue.complexToFloat(0);
			char mask = (char) ((value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 27856);
			int length = TextUtils.indexOf("", '0') + 52;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}
		{
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int start = 1912 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
			char mask = (char) (29368 - TextUtils.getOffsetAfter("", 0));
			int length = android.os.Process.getGidForName("") + 44;
			Object[] result = new Object[1];
			decodeString(start, mask, length, result);
			strings.add(((String) result[0]).intern());
		}

		// Wrapped before the instance is created, so the instance's activeNames refers to this
		// read-only view and callers cannot change the set through it.
		reservedNames = Collections.unmodifiableSet(strings);
		instance = new ProxyTypeFilter();
		// branchSeed still holds its default 0 here, so flow is 53. branchState becomes 53, and
		// because 53 is odd the throw is skipped.
		int flow = branchSeed + 53;
		branchState = flow % 128;
		if (flow % 2 == 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	// Decodes a string from the character table through reflectively loaded helpers
	private static void decodeString(int start, char key, int length, Object holder[])
	{
		// Works in two passes. The first turns each table char into a long through two helpers and
		// advances the shared index with a third. The second narrows those longs to chars and
		// builds the string. Any throwable escapes unchecked through the outer catch.
		try
		{
			int unused = 2 % 2;
			// The object serves only as a mutable index. Its timeoutMs field is the loop counter
			// in both passes, and the advance helper receives the object itself.
			ScanOptions scanOptions = new ScanOptions();
			// Holds one transformed value per output position until the second pass narrows it.
			long longValues[] = new long[length];
			scanOptions.timeoutMs = 0;
			// Nothing in this method increments timeoutMs. The loop ends only when the advance
			// helper called at the end of each iteration moves it forward.
			while (scanOptions.timeoutMs < length)
			{
				// Trace of the first decode: decodeState is 0, so flow is 61, which is odd, and
				// this branch runs, reading charTable[start + i]. decodeState does not change in
				// this loop, so every iteration takes the same branch and decodeSeed ends at 61.
				int flow = decodeState + 61;
				decodeSeed = flow % 128;
				if (flow % 2 != 0)
				{
					// The position is captured before the helpers run, because the advance helper
					// changes timeoutMs before the next read.
					int pos = scanOptions.timeoutMs;
					char charValue = charTable[start + scanOptions.timeoutMs];
					long charCode;
					try
					{
						Object[] arguments = {(int) charValue};
						// Looked up by a fixed integer key. On a miss, the class is loaded through
						// ReflectionStubs.loadClass, the method is found with getMethod and then
						// cached, so later characters and later decodes skip the lookup.
						Object method = ReflectionStubs.methodCache.get(-61670173);
						if (method == null)
						{
							method = ((Class) ReflectionStubs.loadClass(View.MeasureSpec.getMode(0),
									(char) (54145 - TextUtils.getOffsetBefore("", 0)),
									(android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class);
							ReflectionStubs.methodCache.put(-61670173, method);
						}
						// The invoke has a null receiver, so the helper is static. Its boxed
						// result is cast to Long and unboxed.
						charCode = (Long) ((Method) method).invoke(null, arguments);
					}
					catch (Throwable t)
					{
						// Method.invoke wraps an exception thrown by the helper in
						// InvocationTargetException. Unwrapping it rethrows the helper's own
						// exception. A throwable with no cause, such as a failed lookup, is
						// rethrown as is.
						Throwable cause = t.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw t;
					}
					long tmpVar = scanOptions.timeoutMs;
					// The parameter named key shadows the field, so the field is read through the
					// class name. Both values reach the helper: the field as a long, the parameter
					// widened to int.
					long memValue = ProxyTypeFilter.key;
					long transformed;
					try
					{
						// Arguments are the char code, the position, the field key and the mask,
						// in the order of the long, long, long, int signature looked up below.
						Object[] arguments = new Object[4];
						arguments[3] = (int) key;
						arguments[2] = memValue;
						arguments[1] = tmpVar;
						arguments[0] = charCode;
						Object method = ReflectionStubs.methodCache.get(1857306722);
						if (method == null)
						{
							long uptime = SystemClock.uptimeMillis();
							method = ((Class) ReflectionStubs.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
									(char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
									ExpandableListView.getPackedPositionType(0L) + 11))
									.getMethod("", long.class, long.class, long.class, int.class);
							ReflectionStubs.methodCache.put(1857306722, method);
						}
						transformed = (Long) ((Method) method).invoke(null, arguments);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw t;
					}
					// Written at the captured position, not at the current value of timeoutMs.
					longValues[pos] = transformed;
					try
					{
						// The same ScanOptions object is passed as both arguments.
						Object[] arguments = {scanOptions, scanOptions};
						Object method = ReflectionStubs.methodCache.get(-281088283);
						if (method == null)
						{
							method = ((Class) ReflectionStubs.loadClass(AndroidCharacter.getMirror('0') - 48,
									(char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
									(ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
									.getMethod("", Object.class, Object.class);
							ReflectionStubs.methodCache.put(-281088283, method);
						}
						((Method) method).invoke(null, arguments);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw t;
					}
					// Skips the second copy of the per-character steps below, which runs only when
					// flow is even.
					continue;
				}
				// The same three helper calls as above, with different loader arguments and a
				// different table read. Both branches share the same cache keys.
				int pos = scanOptions.timeoutMs;
				char charValue = charTable[start >>> scanOptions.timeoutMs];
				long charCode;
				try
				{
					Object[] arguments = {(int) charValue};
					Object method = ReflectionStubs.methodCache.get(-61670173);
					if (method == null)
					{
						method = ((Class) ReflectionStubs.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
								(char) (54144 - TextUtils.lastIndexOf("", '0')),
								TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
						ReflectionStubs.methodCache.put(-61670173, method);
					}
					charCode = (Long) ((Method) method).invoke(null, arguments);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				long tmpVar = scanOptions.timeoutMs;
				long memValue = ProxyTypeFilter.key;
				long transformed;
				try
				{
					Object[] arguments = new Object[4];
					arguments[3] = (int) key;
					arguments[2] = memValue;
					arguments[1] = tmpVar;
					arguments[0] = charCode;
					Object method = ReflectionStubs.methodCache.get(1857306722);
					if (method == null)
					{
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ReflectionStubs.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
								(char) (View.getDefaultSize(0, 0) + 54145),
								11 - TextUtils.indexOf("", "", 0, 0)))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionStubs.methodCache.put(1857306722, method);
					}
					transformed = (Long) ((Method) method).invoke(null, arguments);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
				longValues[pos] = transformed;
				try
				{
					Object[] arguments = {scanOptions, scanOptions};
					Object method = ReflectionStubs.methodCache.get(-281088283);
					if (method == null)
					{
						method = ((Class) ReflectionStubs.loadClass(KeyEvent.getDeadChar(0, 0),
								(char) (54145 - View.resolveSizeAndState(0, 0, 0)),
								11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
								.getMethod("", Object.class, Object.class);
						ReflectionStubs.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, arguments);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
			}
			// The second pass keeps only the low 16 bits of each long. For example, 0x10041
			// becomes the char 0x0041.
			char characters[] = new char[length];
			scanOptions.timeoutMs = 0;
			while (scanOptions.timeoutMs < length)
			{
				// decodeSeed is 61 after the traced first pass, so flow is 74. That is even, so
				// the throwing branch is skipped, execution continues at the plain copy below, and
				// decodeState becomes 74.
				int flow = decodeSeed + 13;
				decodeState = flow % 128;
				if (flow % 2 != 0)
				{
					characters[scanOptions.timeoutMs] = (char)longValues[scanOptions.timeoutMs];
					try
					{
						Object[] arguments = {scanOptions, scanOptions};
						Object method = ReflectionStubs.methodCache.get(-281088283);
						if (method == null)
						{
							method = ((Class) ReflectionStubs.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
									(char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
									TextUtils.indexOf("", '0') + 12))
									.getMethod("", Object.class, Object.class);
							ReflectionStubs.methodCache.put(-281088283, method);
						}
						((Method) method).invoke(null, arguments);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw t;
					}
					((Object) null).hashCode();
					throw null;
				}
				// The only path taken while decodeSeed is odd. With single-threaded calls,
				// decodeSeed stays odd and decodeState stays even after every decode, because even
				// + 61 is odd and odd + 13 or odd + 65 is even.
				characters[scanOptions.timeoutMs] = (char)longValues[scanOptions.timeoutMs];
				try
				{
					Object[] arguments = {scanOptions, scanOptions};
					Object method = ReflectionStubs.methodCache.get(-281088283);
					if (method == null)
					{
						method = ((Class) ReflectionStubs.loadClass(-1 - android.os.Process.getGidForName(""),
								(char) (View.combineMeasuredStates(0, 0) + 54145),
								10 - ImageFormat.getBitsPerPixel(0)))
								.getMethod("", Object.class, Object.class);
						ReflectionStubs.methodCache.put(-281088283, method);
					}
					((Method) method).invoke(null, arguments);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw t;
				}
			}
			String decoded = new String(characters);
			// With the traced values, 61 + 65 = 126, which is even, so the holder is written.
			// decodeState becomes 126, and the next decode starts with 126 + 61 = 187, which is
			// odd, taking the first branch again.
			int finalFlow = decodeSeed + 65;
			decodeState = finalFlow % 128;
			if (finalFlow % 2 != 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			holder[0] = decoded;
		}
		catch (Throwable t)
		{
			// Turns any throwable, checked or not, into an exception the caller receives without
			// wrapping.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Does nothing itself. The field initializer for activeNames does the only setup.
	 */
	protected ProxyTypeFilter()
	{
	}

	/**
	 * Trace of the first call after the static initializer: branchSeed is 0, so flow is 3, which
	 * is odd, and the throw is skipped. state is 3, then 116 after adding 113, and that becomes
	 * branchSeed. The instance returned is the one built at class load.
	 */
	public static ProxyTypeFilter getInstance()
	{
		int unused = 2 % 2;
		int flow = branchSeed + 3;
		int state = flow % 128;
		branchState = state;
		if (flow % 2 == 0)
		{
			((Object) null).hashCode();
			throw null;
		}
		ProxyTypeFilter current = instance;
		state += 113;
		branchSeed = state % 128;
		int parity = state % 2;
		return current;
	}

	/**
	 * Sends a message carrying the target class name to chain, with context, when the name is in
	 * activeNames or passes the rule checks below. Interfaces outside the set, and classes that
	 * fail every rule, fall through with no dispatch.
	 */
	public final void dispatchIfAllowed(ChainEvent chain, Context3 event, Context4 context)
	{
		int unused = 2 % 2;
		int flow = branchSeed + 117;
		branchState = flow % 128;
		int parity = flow % 2;
		Class<?> lookAt = event.getTargetClass();
		String name = lookAt.getName();
		// Breaking out of filter skips the dispatch. Breaking out of match, or running off its
		// end, reaches the dispatch.
		filter:
		{
			match:
			{
				// A name in the set skips every other check and goes straight to dispatch.
				if (!activeNames.contains(name))
				{
					if (lookAt.isInterface())
					{
						// An interface outside the set is never dispatched.
						break filter;
					}

					// The first prefix is decoded again on every call. It is not cached.
					int prefixStart = KeyEvent.getDeadChar(0, 0);
					char prefixMask = (char) (ExpandableListView.getPackedPositionType(0L) + 42262);
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					int prefixLength = 20 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
					Object[] prefixResult = new Object[1];
					decodeString(prefixStart, prefixMask, prefixLength, prefixResult);
					// Names with this prefix are judged by their ancestors, not by the name
					// itself.
					if (name.startsWith(((String) prefixResult[0]).intern()))
					{
						// Visits the class and each superclass in turn. The walk ends at Object,
						// which is never compared, or at null.
						while (lookAt != null && lookAt != Object.class)
						{
							String simpleName = lookAt.getSimpleName();
							// The stop name is decoded on every step, so the work grows with the
							// depth of the class chain.
							int stopStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1955;
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							char stopMask = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
							int stopLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23;
							Object[] stopResult = new Object[1];
							decodeString(stopStart, stopMask, stopLength, stopResult);
							// Compares simple names, so an ancestor with this simple name matches
							// whatever its package.
							if (((String) stopResult[0]).intern().equals(simpleName))
							{
								break match;
							}
							int checkFlow = branchState + 67;
							branchSeed = checkFlow % 128;
							// The parity of this counter picks which of two parameter sets decodes
							// the second name to compare.
							if (checkFlow % 2 != 0)
							{
								int alternateStart = TextUtils.indexOf("", "") + 11080;
								long nanos = SystemClock.elapsedRealtimeNanos();
								char alternateMask = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) * 4436);
								int alternateLength = ViewConfiguration.getLongPressTimeout() * 1524;
								Object[] alternateResult = new Object[1];
								decodeString(alternateStart, alternateMask, alternateLength, alternateResult);
								if (((String) alternateResult[0]).intern().equals(simpleName))
								{
									break match;
								}
							}
							else
							{
								int alternateStart = TextUtils.indexOf("", "") + 1978;
								long nanos = SystemClock.elapsedRealtimeNanos();
								char alternateMask = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 23959);
								int alternateLength = 26 - (ViewConfiguration.getLongPressTimeout() >> 16);
								Object[] alternateResult = new Object[1];
								decodeString(alternateStart, alternateMask, alternateLength, alternateResult);
								if (((String) alternateResult[0]).intern().equals(simpleName))
								{
									break match;
								}
							}
							int stepFlow = branchState + 75;
							branchSeed = stepFlow % 128;
							int stepParity = stepFlow % 2;
							// Moves to the parent class after both comparisons fail at this level.
							lookAt = lookAt.getSuperclass();
							int nextFlow = branchSeed + 117;
							branchState = nextFlow % 128;
							int nextParity = nextFlow % 2;
						}
						// Reached when the walk finds no matching ancestor. The class is then not
						// dispatched.
						break filter;
					}

					// Names without the first prefix must start with this second prefix and also
					// end with the suffix checked next.
					int alternateStart = Color.argb(0, 0, 0, 0) + 20;
					char alternateMask = (char) (android.os.Process.myTid() >> 22);
					int alternateLength = Color.green(0) + 20;
					Object[] alternateResult = new Object[1];
					decodeString(alternateStart, alternateMask, alternateLength, alternateResult);
					if (!name.startsWith(((String) alternateResult[0]).intern()))
					{
						break filter;
					}

					int suffixStart = 2004 - Color.argb(0, 0, 0, 0);
					char suffixMask = (char) (TextUtils.indexOf("", "", 0) + 35680);
					int suffixLength = Color.argb(0, 0, 0, 0) + 10;
					Object[] suffixResult = new Object[1];
					decodeString(suffixStart, suffixMask, suffixLength, suffixResult);
					// A name that passes both the prefix and the suffix check leaves match
					// normally and is dispatched.
					if (!name.endsWith(((String) suffixResult[0]).intern()))
					{
						break filter;
					}
				}
			}
			// The class name is the only element of the argument array passed with the message.
			Object[] arguments = {name};
			int messageStart = 2014 - (ViewConfiguration.getJumpTapTimeout() >> 16);
			char messageMask = (char) (37457 - KeyEvent.normalizeMetaState(0));
			int messageLength = 64 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			Object[] messageResult = new Object[1];
			decodeString(messageStart, messageMask, messageLength, messageResult);
			// The message text is decoded and interned on each dispatch.
			chain.dispatch(context, ((String) messageResult[0]).intern(), arguments);
		}
		// Ends the call with another counter step. An odd endFlow leads to the throw.
		int endFlow = branchState + 53;
		branchSeed = endFlow % 128;
		if (endFlow % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Reads 2078 chars from the ISO-8859-1 bytes of the literal. ByteBuffer is big-endian by
	 * default, so each pair of bytes becomes one char, high byte first. CharBuffer.get throws
	 * BufferUnderflowException when fewer than 4156 bytes remain, and the catch passes that on
	 * unchecked.
	 */
	static void initCharTable()
	{
		try
		{
			char charArray[] = new char[2078];
			byte[] byteArray = "".getBytes("ISO-8859-1");
			CharBuffer charBuffer = ByteBuffer.wrap(byteArray).asCharBuffer();
			charBuffer.get(charArray, 0, 2078);
			ProxyTypeFilter.charTable = charArray;
			// Set only after the table is filled, so a failed read leaves both fields unset.
			ProxyTypeFilter.key = 3518297842323868601L;
		}
		catch (Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * The cast to T is erased at run time, so the original throwable leaves unchanged and no
	 * checked exception has to be declared. The method never returns normally. Its
	 * RuntimeException return type lets callers write throw rethrowUnchecked(t), so the compiler
	 * treats that path as ended.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T
	{
		throw (T)t;
	}
}
