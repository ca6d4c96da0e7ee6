/*
 * Builds three KeyItem options and registers them in one Registry. Every text field comes from
 * decryptString, which reads a slice of the shared static encodedChars table. For each char in
 * that slice, decryptString calls two helper methods found by reflection, passing the char, its
 * position, cipherKey and a per-call key char, and caches each helper in ReflectionCache. The
 * constructor decodes all nine strings before it registers anything. It exposes the options as
 * final fields so other code can refer to each one directly.
 */
package com.facebook.stetho.dumpapp;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.KeyItem;
import util.codec.Registry;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class GlobalOptions {
    private static int nextIndex = 1;
    private static int lastIndex = 0;
    /**
     * Shared table that every decryptString call reads from. A call uses the slice that begins at
     * its start argument and spans length chars, so the start and length pairs passed by the
     * constructor must stay inside its bounds.
     */
    private static char[] encodedChars = {};
    /**
     * Passed unchanged to the second per-character helper, together with the char's position and
     * the call's key char.
     */
    private static long cipherKey = -1679568522512592457L;
    public final Registry options;
    public final KeyItem optionHelp;
    public final KeyItem optionListPlugins;
    public final KeyItem optionProcess;

    /**
     * Each KeyItem gets two decoded strings, held in the locals for shorthand and description,
     * then a flag, then a fourth decoded string. Only optionProcess receives true for the flag.
     */
    public GlobalOptions() {
        String shorthand = ((String) decryptString(TextUtils.indexOf("", ""), (char) (10422 - TextUtils.lastIndexOf("", '0', 0, 0)), (android.os.Process.getElapsedCpuTime() < 0 ? -1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)))).intern();
        String description = ((String) decryptString(-(ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), (char) (14780 - Color.green(0)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 4)).intern();
        this.optionHelp = new KeyItem(shorthand, description, false, ((String) decryptString((5 + (ViewConfiguration.getFadingEdgeLength() >> 16)), (char) ((SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1)) + 53186), (15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))).intern());
        String ss = ((String) decryptString(19 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (36986 - android.os.Process.getGidForName("")), 1 - View.resolveSizeAndState(0, 0, 0))).intern();
        String description2 = ((String) decryptString(21 + (ViewConfiguration.getLongPressTimeout() >> 16), (char) (26970 + (android.os.Process.myTid() >> 22)), 3 - ExpandableListView.getPackedPositionChild(0))).intern();
        this.optionListPlugins = new KeyItem(ss, description2, false, ((String) decryptString(25 - Color.alpha(0), (char) Color.red(0), 22 + Color.blue(0))).intern());
        String s2 = ((String) decryptString(47 - (KeyEvent.getMaxKeyCode() >> 16), (char) View.resolveSizeAndState(0, 0, 0), 1 - KeyEvent.keyCodeFromString(""))).intern();
        String s3 = ((String) decryptString(48 - Color.argb(0, 0, 0, 0), (char) (-1 - TextUtils.indexOf("", '0')), 6 + (SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)))).intern();
        this.optionProcess = new KeyItem(s2, s3, true, ((String) decryptString(55 - (ViewConfiguration.getTapTimeout() >> 16), (char) (61660 + View.MeasureSpec.getMode(0)), 21 - TextUtils.indexOf("", '0'))).intern());
        // Registration happens only after all three fields are assigned, so the Registry never
        // receives a null KeyItem.
        this.options = new Registry();
        this.options.register(this.optionHelp);
        this.options.register(this.optionListPlugins);
        this.options.register(this.optionProcess);
    }

	// Decodes an obfuscated string through reflectively loaded helper methods.
	private static Object decryptString(int start, char xorKeyChar, int length) {
		try {
			int i = 2 % 2;
			// The timeoutMs field of this ScanOptions instance serves as the loop index. Neither
			// loop increments it directly. The advance helper, which receives this same object, is
			// what moves it forward.
			ScanOptions bitmapOptions = new ScanOptions();
			long[] tempResult = new long[length];
			bitmapOptions.timeoutMs = 0;
			while (bitmapOptions.timeoutMs < length) {
				int i2 = lastIndex + 119;
				nextIndex = i2 % 128;
				int i3 = i2 % 2;
				int x = bitmapOptions.timeoutMs;
				// Reads encodedChars at start plus the current position, so start + length greater
				// than the table length throws ArrayIndexOutOfBoundsException.
				char iterChar = encodedChars[start + bitmapOptions.timeoutMs];
				try {
					Object[] objArr = {(int) iterChar};
					// Each helper Method is looked up once under a fixed integer key, then reused
					// from ReflectionCache for later characters and later calls.
					Object cachedMethod_m = ReflectionCache.cache.get(-61670173);
					if (cachedMethod_m == null) {
						cachedMethod_m = ((Class) ReflectionCache.loadClass((ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)) - 1, (char) (54146 + ((byte) KeyEvent.getModifierMetaStateMask())), Color.red(0) + 11)).getMethod("", int.class);
						ReflectionCache.cache.put(-61670173, cachedMethod_m);
					}
					// The first helper maps the char code, widened to int, to a long.
					long xxx = (Long) ((Method) cachedMethod_m).invoke(null, objArr);
					long iterxor = bitmapOptions.timeoutMs;
					long cache = cipherKey;
					// The second helper combines that long with the char's position, cipherKey and
					// the call's key char. Its result is stored at the same position for the
					// second pass.
					Object[] objArr2 = {xxx, iterxor, cache, (int) xorKeyChar};
					Object cachedMethod_m2 = ReflectionCache.cache.get(1857306722);
					if (cachedMethod_m2 == null) {
						cachedMethod_m2 = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0), (char) (54146 - (SystemClock.elapsedRealtimeNanos() < 0 ? -1 : (SystemClock.elapsedRealtimeNanos() == 0 ? 0 : 1))), 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.cache.put(1857306722, cachedMethod_m2);
					}
					tempResult[x] = (Long) ((Method) cachedMethod_m2).invoke(null, objArr2);
					Object[] intobjects = {bitmapOptions, bitmapOptions};
					Object cachedMethod_int2 = ReflectionCache.cache.get(-281088283);
					if (cachedMethod_int2 == null) {
						cachedMethod_int2 = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16, (char) (54145 + View.MeasureSpec.makeMeasureSpec(0, 0)), 11 + (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-281088283, cachedMethod_int2);
					}
					((Method) cachedMethod_int2).invoke(null, intobjects);
				} catch (Throwable thrown) {
					// Method.invoke wraps a helper's own exception in InvocationTargetException,
					// so the cause is rethrown when present to surface the helper's original
					// error.
					Throwable cause = thrown.getCause();
					if (cause == null) {
						throw thrown;
					} else {
						throw cause;
					}
				}
			}
			// The second pass narrows each stored long to a char, keeping only the low 16 bits.
			// For example, a stored 0x10041 becomes 'A' (0x41).
			char[] charsResult = new char[length];
			bitmapOptions.timeoutMs = 0;
			int i5 = nextIndex + 111;
			lastIndex = i5 % 128;
			int i6 = i5 % 2;
			while (bitmapOptions.timeoutMs < length) {
				charsResult[bitmapOptions.timeoutMs] = (char) tempResult[bitmapOptions.timeoutMs];
				try {
					Object[] intobjects2 = {bitmapOptions, bitmapOptions};
					// Uses the same cache key as the advance helper in the first loop, so the
					// Method cached there is reused.
					Object cachedMethod_int3 = ReflectionCache.cache.get(-281088283);
					if (cachedMethod_int3 == null) {
						cachedMethod_int3 = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0), (char) (Color.green(0) + 54145), 11 - Color.blue(0))).getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-281088283, cachedMethod_int3);
					}
					((Method) cachedMethod_int3).invoke(null, intobjects2);
				} catch (Throwable thrown) {
					Throwable cause4 = thrown.getCause();
					if (cause4 == null) {
						throw thrown;
					} else {
						throw cause4;
					}
				}
			}
			// A length of zero skips both loops and yields a zero-length String.
			Object result = new String(charsResult);
			return result;
		} catch (Throwable thrown) {
			// Checked exceptions from reflection or from the helpers leave through sneakyThrow
			// unchanged, so the constructor needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as is, checked
		// or not. The RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
