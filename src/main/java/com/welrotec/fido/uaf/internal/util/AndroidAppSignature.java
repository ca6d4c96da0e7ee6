/*
 * Reads the first signature of a package whose lookup runs entirely through reflection on the
 * stored context, with every class and method name produced at runtime by one of two private
 * decoders that write their result into a one-element array. The constructor requires a non-null
 * context; on null it decodes a message with decodeString and throws IllegalArgumentException.
 * get() delegates to getInfo(), which makes two no-argument calls on the context and feeds their
 * results into a (String, int) call that yields a PackageInfo. Static state (table, key, the two
 * flags, buffer, seed) is set before first use by the static initializer, and several static
 * counters are stepped modulo 128 along the way.
 */
package com.welrotec.fido.uaf.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Reads the first signature of a package looked up through the given context.
 */
public class AndroidAppSignature {
	/**
	 * Receiver for both no-argument reflective calls in getInfo(); it is assigned only when the
	 * constructor gets a non-null context.
	 */
	private final Context context;

	public AndroidAppSignature(Context context) {
		try {
			if (context != null) {
				this.context = context;
				// sequenceCopy is non-negative, so the modulo keeps sequence in 0..127.
				int next = sequenceCopy + 101;
				sequence = next % 128;
				int parity = next % 2;
				return;
			}
			// complexToFloat(0) is 0.0, so start, the offset into buffer for decodeString, comes
			// out as 0 here.
			float complexToFloat = TypedValue.complexToFloat(0);
			int start = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
			char modifier = (char) (ViewConfiguration.getEdgeSlop() >> 16);
			int count = 23 - ExpandableListView.getPackedPositionChild(0L);
			Object[] stack = new Object[1];
			decodeString(start, modifier, count, stack);
			// The decoded text is interned before it becomes the exception message.
			String message = ((String) stack[0]).intern();
			int next = sequenceCopy + 27;
			sequence = next % 128;
			if (next % 2 == 0) {
				int unused = 2 % 2;
			}
			try {
				Object[] arguments = {message};
				// The exception is built reflectively and thrown straight into the catch below, so
				// it never leaves the constructor unwrapped.
				throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arguments);
			} catch (Throwable e) {
				// A reflective failure arrives wrapped, so its cause is rethrown; the freshly
				// built IllegalArgumentException has no cause and is rethrown itself.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable throwable) {
			// rethrowUnchecked never returns; the throw keyword only satisfies the compiler that
			// the constructor ends here.
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * @return the first signature of the looked-up package, as bytes
	 * @throws IllegalStateException if the package is not found
	 */
	public byte[] get()  {
		int unused = 2 % 2;
		int next = sequence + 77;
		sequenceCopy = next % 128;
		int parity = next % 2;
		byte[] signature;
        try {
            // Only element 0 of the signatures array is used, converted to its byte encoding.
            signature = getInfo().signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked lookup failure into an unchecked one for callers of get().
            throw new IllegalStateException(e);
        }
		next = sequence + 29;
		sequenceCopy = next % 128;
		parity = next % 2;
		return signature;
    }

	/**
	 * Resolves the PackageInfo in three reflective steps: a no-argument call on the context whose
	 * result becomes the String argument, a second no-argument call on the context whose result
	 * becomes the receiver, then a (String, int) call on that receiver. A NameNotFoundException
	 * thrown by the last call is wrapped by Method.invoke, unwrapped by the inner catch and passed
	 * on unchanged by rethrowUnchecked, so get() can still catch it by type.
	 */
	PackageInfo getInfo() throws PackageManager.NameNotFoundException {
		try {
			int unused = 2 % 2;
			Context context = this.context;
			int next = sequenceCopy + 115;
			sequence = next % 128;
			int parity = next % 2;
			try {
				Object packageArgument;
				// Both branches have the same shape and differ only in the size passed to
				// decodeBytes; combineMeasuredStates(0, 0) is 0, so the sizes are 99 and 89 in the
				// first branch and 127 twice in the second.
				if (parity != 0) {
					Object[] className = new Object[1];
					decodeBytes(new byte[] {}, null, null, 99 >> View.combineMeasuredStates(0, 0), className);
					Class<?> contextType = Class.forName((String) className[0]);
					Object[] methodName = new Object[1];
					decodeBytes(new byte[] {}, null, null, 89 >>> View.combineMeasuredStates(0, 0), methodName);
					// Passing null for the parameter types and the arguments selects and calls a
					// no-argument method.
					packageArgument = contextType.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
				} else {
					Object[] className = new Object[1];
					decodeBytes(new byte[] {}, null, null, 127 - View.combineMeasuredStates(0, 0), className);
					Class<?> contextType = Class.forName((String) className[0]);
					Object[] methodName = new Object[1];
					decodeBytes(new byte[] {}, null, null, 127 - View.combineMeasuredStates(0, 0), methodName);
					packageArgument = contextType.getMethod((String) methodName[0], (Class<?>[]) null).invoke(context, (Object[]) null);
				}
				Context lookupContext = this.context;
				int current = sequence;
				next = current + 107;
				sequenceCopy = next % 128;
				parity = next % 2;
				next = current + 11;
				sequenceCopy = next % 128;
				parity = next % 2;
				// complexToFraction(0, 0, 0) is 0.0, so the ternary yields 0 and the size passed
				// is 127.
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Object[] className = new Object[1];
				decodeBytes(new byte[] {}, null, null,
						127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), className);
				Class<?> contextType = Class.forName((String) className[0]);
				Object[] methodName = new Object[1];
				decodeBytes(new byte[] {}, null, null, 127 - TextUtils.indexOf("", ""), methodName);
				// The result of this call on the context is the object the final (String, int)
				// method is invoked on.
				Object lookupTarget = contextType.getMethod((String) methodName[0], (Class<?>[]) null).invoke(lookupContext, (Object[]) null);
				// Slot order follows the (String, int) signature looked up below: the first call's
				// result first, then the int 64.
				Object[] arguments = new Object[2];
				arguments[1] = 64;
				arguments[0] = packageArgument;
				Object[] targetClassName = new Object[1];
				decodeBytes(new byte[] {}, null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), targetClassName);
				Class<?> targetType = Class.forName((String) targetClassName[0]);
				Object[] infoMethodName = new Object[1];
				decodeBytes(new byte[] {}, null, null, 127 - TextUtils.getOffsetBefore("", 0), infoMethodName);
				// The result is cast to PackageInfo; a mismatching return type would surface as
				// ClassCastException inside the catch.
				return (PackageInfo) targetType.getMethod((String) infoMethodName[0], String.class, int.class).invoke(lookupTarget, arguments);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Character table indexed by decodeBytes; it is set by init() in the static initializer.
	 */
	private static char[] table;

	static {
		// Runs once at class load, before any constructor or decoder can read table, key or the
		// flags.
		init();
	}

	/**
	 * tickA and tickB are stepped modulo 128 inside decodeString; the parity of tickB + 9 picks
	 * which way buffer is indexed.
	 */
	private static int tickA = 0;

    private static int tickB = 1;

	/**
	 * sequence and sequenceCopy are stepped modulo 128 by the constructor, get() and getInfo(); in
	 * getInfo the parity picks the branch.
	 */
	private static int sequenceCopy = 1;
    private static int sequence;


    /**
     * Source characters for decodeString, read at offset minus or plus the loop position.
     */
    private static char[] buffer = new char[] {};

    /**
     * Passed through a reflective method in decodeBytes before being subtracted from each table
     * entry.
     */
    private static int key;

    /**
     * Passed unchanged to the mix method for every character decodeString processes.
     */
    private static long seed = 8524838910826039375L;
    /**
     * decodeBytes checks useAddKey first, then useSubtractKey, and falls back to decReturnCodes
     * when both are false.
     */
    private static boolean useAddKey;
    private static boolean useSubtractKey;
	/**
	 * Because T is erased, the cast does no check at run time, so checked exceptions escape
	 * without wrapping or a throws clause; the RuntimeException return type lets callers write
	 * throw rethrowUnchecked(...).
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}

	/**
	 * Sets both flags to true, so decodeBytes reads from ciphertext.
	 */
	static void init() {
        table  = new char [] {};
        key = -1232098180;
        useSubtractKey = true;
        useAddKey = true;
    }

	/** Decodes an obfuscated string from {@code buffer} into {@code stack[0]}. */
	private static void decodeString(final int offset, final char modifier, final int count, final Object[] stack) {
		try {
			int unused = 2 % 2;
            final ScanOptions scanOptions = new ScanOptions();
            final long[] decodedSeedMaterial = new long[count];
            try {
            	scanOptions.timeoutMs = 0;
            	while (scanOptions.timeoutMs < count) {
            		int next = tickB + 9;
            		tickA = next % 128;
            		// Odd parity reads buffer backwards from offset (offset - i), even parity
            		// reads forwards (offset + i).
            		if (next % 2 != 0) {
            			int index = scanOptions.timeoutMs;
            			char source = buffer[offset - scanOptions.timeoutMs];
            			// Methods are cached by integer key and looked up only on a miss; both
            			// branches use the same keys, so whichever runs first fills the entry for
            			// both.
            			Object widenMethod = ReflectionCache.cache.get(-61670173);
            			if (widenMethod == null) {
            				widenMethod = ((Class<?>) ReflectionCache.lookup(android.os.Process.myPid() >> 22,
            						(char) (54145 - View.MeasureSpec.getSize(0)),
            						(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
            						.getMethod("", int.class);
            				ReflectionCache.cache.put(-61670173, widenMethod);
            			}
            			long widened = (Long) ((Method) widenMethod).invoke(null, (int) source);
            			long position = scanOptions.timeoutMs;
            			long currentSeed = seed;
            			Object mixMethod = ReflectionCache.cache.get(1857306722);
            			if (mixMethod == null) {
            				int pidBits = android.os.Process.myPid() >> 22;
            				char base = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
            				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            				mixMethod = ((Class<?>) ReflectionCache.lookup(pidBits, base,
            						11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
            						.getMethod("", long.class, long.class, long.class, int.class);
            				ReflectionCache.cache.put(1857306722, mixMethod);
            			}
            			// Stores the mixed value at the current position, so decodedSeedMaterial
            			// holds one long per output character.
            			decodedSeedMaterial[index] = (Long) ((Method) mixMethod).invoke(null, widened, position, currentSeed, (int) modifier);
            			Object stepMethod = ReflectionCache.cache.get(-281088283);
            			if (stepMethod == null) {
            				stepMethod = ((Class<?>) ReflectionCache.lookup(Color.green(0),
            						(char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
            						11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
            						.getMethod("", Object.class, Object.class);
            				ReflectionCache.cache.put(-281088283, stepMethod);
            			}
            			((Method) stepMethod).invoke(null, scanOptions, scanOptions);
            		} else {
            			int index = scanOptions.timeoutMs;
            			char source = buffer[offset + scanOptions.timeoutMs];
            			Object widenMethod = ReflectionCache.cache.get(-61670173);
            			if (widenMethod == null) {
            				int green = Color.green(0);
            				char base = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145);
            				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            				widenMethod = ((Class<?>) ReflectionCache.lookup(green, base,
            						12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
            						.getMethod("", int.class);
            				ReflectionCache.cache.put(-61670173, widenMethod);
            			}
            			long widened = (Long) ((Method) widenMethod).invoke(null, (int) source);
            			long position = scanOptions.timeoutMs;
            			long currentSeed = seed;
            			Object mixMethod = ReflectionCache.cache.get(1857306722);
            			if (mixMethod == null) {
            				mixMethod = ((Class<?>) ReflectionCache.lookup(android.os.Process.myTid() >> 22,
            						(char) (54145 - TextUtils.getOffsetAfter("", 0)),
            						59 - AndroidCharacter.getMirror('0')))
            						.getMethod("", long.class, long.class, long.class, int.class);
            				ReflectionCache.cache.put(1857306722, mixMethod);
            			}
            			decodedSeedMaterial[index] = (Long) ((Method) mixMethod).invoke(null, widened, position, currentSeed, (int) modifier);
            			Object stepMethod = ReflectionCache.cache.get(-281088283);
            			if (stepMethod == null) {
            				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            				stepMethod = ((Class<?>) ReflectionCache.lookup(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
            						(char) (54145 - Color.blue(0)),
            						(ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
            						.getMethod("", Object.class, Object.class);
            				ReflectionCache.cache.put(-281088283, stepMethod);
            			}
            			((Method) stepMethod).invoke(null, scanOptions, scanOptions);
            		}
            		next = tickA + 61;
            		tickB = next % 128;
            		int parity = next % 2;
            	}
            	final char[] running = new char[count];
            	// timeoutMs is reset so the second pass starts again at position 0.
            	scanOptions.timeoutMs = 0;
            	while (scanOptions.timeoutMs < count) {
            		// The cast keeps the low 16 bits of each long as the output character.
            		running[scanOptions.timeoutMs] = (char) decodedSeedMaterial[scanOptions.timeoutMs];
            		Object stepMethod = ReflectionCache.cache.get(-281088283);
            		if (stepMethod == null) {
            			stepMethod = ((Class<?>) ReflectionCache.lookup(ViewConfiguration.getJumpTapTimeout() >> 16,
            					(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
            					(ViewConfiguration.getScrollBarSize() >> 8) + 11))
            					.getMethod("", Object.class, Object.class);
            			ReflectionCache.cache.put(-281088283, stepMethod);
            		}
            		((Method) stepMethod).invoke(null, scanOptions, scanOptions);
            	}
            	// The method returns void, so the caller reads the string from stack[0].
            	stack[0] = new String(running);
            } catch (Throwable e) {
            	Throwable cause = e.getCause();
            	if (cause != null) {
            		throw cause;
            	}
            	throw e;
            }
		} catch (Throwable cause) {
			throw rethrowUnchecked(cause);
		}
	}

	/** Decodes an obfuscated string through {@code table} into {@code stack[0]}. */
	private static void decodeBytes(final byte[] ciphertext, final char[] seed, final int[] decReturnCodes, final int size, final Object[] stack) {
		try {
			final Cursor2 cursor = new Cursor2();
            char[] actualTable = table;
            try {
            	// Mapping into a fresh array leaves the static table untouched between calls.
            	if (actualTable != null) {
            		final int len1 = actualTable.length;
            		final char[] tmpTable = new char[len1];
            		for(int i1 = 0; i1 < len1; i1++) {
            			char entry = actualTable[i1];
            			Object tableMethod = ReflectionCache.cache.get(-61640382);
            			if (tableMethod == null) {
            				float minVolume = AudioTrack.getMinVolume();
            				tableMethod = ((Class<?>) ReflectionCache.lookup(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
            						(char) (Color.blue(0) + 54145), 11 - TextUtils.getOffsetAfter("", 0)))
            						.getMethod("", int.class);
            				ReflectionCache.cache.put(-61640382, tableMethod);
            			}
            			tmpTable[i1] = (Character) ((Method) tableMethod).invoke(null, (int) entry);
            		}
            		actualTable = tmpTable;
            	}
            	Object keyMethod = ReflectionCache.cache.get(-61610591);
            	if (keyMethod == null) {
            		keyMethod = ((Class<?>) ReflectionCache.lookup(Color.alpha(0),
            				(char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
            				KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", int.class);
            		ReflectionCache.cache.put(-61610591, keyMethod);
            	}
            	// This local shadows the static key, so the transformed value is what gets
            	// subtracted below.
            	int key = (Integer) ((Method) keyMethod).invoke(null, AndroidAppSignature.key);
            	if (useAddKey) {
            		final int len2 = ciphertext.length;
            		cursor.length = len2;
            		final char plain[] = new char[cursor.length];
            		cursor.index = 0;
            		while (cursor.index < cursor.length) {
            			// Bytes range from -128 to 127, so adding size shifts the index; with size
            			// 127 a byte of -127 reads table[0] and a byte of 0 reads table[127].
            			plain[cursor.index] = (char) (actualTable[ciphertext[cursor.length-1-cursor.index] + size] - key);
            			Object stepMethod = ReflectionCache.cache.get(-1369455126);
            			if (stepMethod == null) {
            				stepMethod = ((Class<?>) ReflectionCache.lookup(ViewConfiguration.getKeyRepeatTimeout() >> 16,
            						(char) (View.resolveSize(0, 0) + 54145),
            						ExpandableListView.getPackedPositionChild(0L) + 12))
            						.getMethod("", Object.class, Object.class);
            				ReflectionCache.cache.put(-1369455126, stepMethod);
            			}
            			((Method) stepMethod).invoke(null, cursor, cursor);
            		}
            		stack[0] = new String(plain);
            		return;
            	}
            	// This branch subtracts size instead, so seed values must be at least size to give
            	// a non-negative index.
            	if (useSubtractKey) {
            		final int len2 = seed.length;
            		cursor.length = len2;
            		final char plain[] = new char[cursor.length];
            		cursor.index = 0;
            		while (cursor.index < cursor.length) {
            			plain[cursor.index] = (char) (actualTable[seed[cursor.length-1-cursor.index] - size] - key);
            			Object stepMethod = ReflectionCache.cache.get(-1369455126);
            			if (stepMethod == null) {
            				stepMethod = ((Class<?>) ReflectionCache.lookup(-1 - MotionEvent.axisFromString(""),
            						(char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
            						11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
            				ReflectionCache.cache.put(-1369455126, stepMethod);
            			}
            			((Method) stepMethod).invoke(null, cursor, cursor);
            		}
            		stack[0] = new String(plain);
            		return;
            	}
            	// Fallback source when both flags are false; it also subtracts size from each
            	// element.
            	final int len2 = decReturnCodes.length;
            	cursor.length = len2;
            	final char plain[] = new char[cursor.length];
            	cursor.index = 0;
            	while (cursor.index < cursor.length) {
            		plain[cursor.index] = (char) (actualTable[decReturnCodes[cursor.length-1-cursor.index] - size] - key);
            		// Unlike the other two branches, this loop advances the cursor directly
            		// instead of through a reflective step method.
            		cursor.index++;
            	}
            	stack[0] = new String(plain);
            } catch (Throwable e) {
            	// Reflective failures are unwrapped to their cause before the outer
            	// rethrowUnchecked passes them on.
            	Throwable cause = e.getCause();
            	if (cause != null) {
            		throw cause;
            	}
            	throw e;
            }
		} catch (Throwable cause) {
			throw rethrowUnchecked(cause);
		}
	}

}
