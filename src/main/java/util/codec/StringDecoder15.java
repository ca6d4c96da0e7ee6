/*
 * Supplies string decoding, system-property lookups, logging to System.err and caller-class
 * lookup. Text that a helper needs comes from decodeChars, which maps the shared table and key
 * through a reflective method cached in ReflectionCache, decodes the input two chars at a time
 * against a grid whose width is the mapped key, and then XORs every char with a fixed mask. Caller
 * lookup runs getCallerClass, findCaller, resolveCaller and getProbe: a SecurityManager subclass
 * is created at most once, cached, and its class context is scanned for this class. The static
 * counters are updated in place, each reduced mod 128, along these paths and are shared by all
 * methods.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * StringDecoder15 - decodes its hidden strings at run time and finds the calling
 * class by walking the call stack through a SecurityManager.
 */
public final class StringDecoder15 {

	/**
	 * Counter pair advanced inside decodeChars; every update stores a non-negative sum mod 128, so
	 * values stay within 0..127.
	 */
	private static int decodeState;
	private static int decodeToggle = 1;
	/**
	 * Cached probe shared by all caller lookups; null before the first getProbe call and also when
	 * creation was refused.
	 */
	private static CallerProbe probe;
	/**
	 * Set once getProbe has called createProbe, even when that call returned null.
	 */
	private static boolean probeCreated;
	private static int flowState;
	private static int flowToggle = 1;
	/**
	 * Grid contents for decodeChars; each entry is mapped through the cached transform before use,
	 * and positions index it as row * width + column.
	 */
	private static char[] table = {};
	/**
	 * Raw grid width; decodeChars maps it through the same transform to get strep, the width it
	 * actually uses.
	 */
	private static char key = '\u67ea';

	
	/**
	 * Delegates to resolveCaller and returns a Class or null typed as Object; secret, guard1 and
	 * guard2 are not read, and resolveCaller does not read vals.
	 */
	public static Object findCaller(Object[] vals, int secret, int guard1, int guard2) {
		Object ret;
		
		ret = resolveCaller(vals);
		return ret;
	} 
	
	// No instances.
	private StringDecoder15() {
		
	}

	public static String readProperty(String prop) {
		// Lookup system property by name. 
		
		String res;
		int next;
		
		next = flowState + 9;
		flowToggle = next % 128;
		res = null;
		if (next % 2 == 0)
			throw null;
		
		// A non-null name yields the property value, which System.getProperty returns as null when
		// the property is unset.
		if (prop != null) {
			try {
				res = System.getProperty(prop);
			} catch(SecurityException se) {
				// Reading the property is not allowed; report it as missing.
				return(res);
			}
			next = flowState + 87;
			flowToggle = next % 128;
			return(res);
		}
		
		// A null name is rejected with a decoded message.
		char encoded[] = {};
		Object out[] = new Object[1];
		decodeChars(encoded, 10 - TextUtils.indexOf("", "", 0, 0), (byte) (120 - KeyEvent.normalizeMetaState(0)), out);
		// intern returns the pooled canonical instance of the decoded message.
		String message = ((String) out[0]).intern();
		next = flowState + 53;
		flowToggle = next % 128;
		throw new IllegalArgumentException(message);
	}

	public static boolean matchesProperty(String prop) {
		// Lookup system property by name and then check if it equals a string.
		
		String res;
		int next;
		
		next = flowToggle + 25;
		flowState = next % 128;
		if (next % 2 != 0) {
			readProperty(prop);
			throw null;
		}
		
		// A null name makes readProperty throw IllegalArgumentException, so this method never
		// returns false for it.
		res = readProperty(prop);
		
		// Must check for null since calling equals on null throws an NPE
		if (res == null) {
			next = flowState + 33;
			flowToggle = next % 128;
			return(false);
		}
		
		char encoded[] = {};
		long uptime = SystemClock.elapsedRealtimeNanos();
		Object out[] = new Object[1];
		decodeChars(encoded, Color.alpha(0) + 4, (byte) (108 - Long.signum(uptime)), out);
		
		// The comparison ignores letter case, so values differing only in case still count as a
		// match.
		return(res.equalsIgnoreCase(((String) out[0]).intern()));
	}
	
	private static CallerProbe getProbe() {
		// Creates the probe once and caches it; a failed creation is not retried.
		
		CallerProbe res;
		int state;
		int next;
		
		state = flowState;
		next = state + 23;
		flowToggle = next % 128;
		if (next % 2 == 0)
			throw null;
		
		res = probe;
		
		// Fast path once a probe exists; later calls skip creation entirely.
		if (res != null) {
			state += 43;
			flowToggle = state % 128;
			return(res);
		}
		
		if (probeCreated == false) {
			res = probe = createProbe();
			probeCreated = true;
			return(res);
		}
		
		return(null);
	}	
	
	private static CallerProbe createProbe() {
		// If creating a probe is disallowed, there is no probe.
		
		CallerProbe res;
		int next;
		
		// SecurityManager's constructor throws SecurityException when an installed security
		// manager denies creating another one.
		try {
			res = new CallerProbe();
		} catch(SecurityException se) {
			return(null);
		}
		
		next = flowToggle + 31;
		flowState = next % 128;
		return(res);
	}

	private static Object resolveCaller(Object[] vals) {
		// Resolve the real caller: find this class on the returned class list
		// and take the class two entries above it.
		
		CallerProbe probe;		
		String thisClass;
		int i;
		int next;
		Class<?> classContext[];
		
		probe = getProbe();
		
		if (probe == null)
			return(null);
		
		// The array lists the classes on the current call stack, innermost frame first.
		classContext = probe.getClassContext();
		thisClass = StringDecoder15.class.getName();
		
		// The loop stops at the first, innermost frame belonging to this class, leaving i at that
		// index or at the array length when none matches.
		for(i = 0; i < classContext.length && !thisClass.equals(classContext[i].getName()); i++) {
			next = flowState + 121;
			flowToggle = next % 128;
		}
		
		if (i < classContext.length) {
			// The answer is the entry two places outward from the match; for an array
			// [CallerProbe, StringDecoder15, X, Y], i is 1 and Y at index 3 is returned.
			int callerIndex = i + 2;
			if (callerIndex < classContext.length) {
				next = flowState + 75;
				flowToggle = next % 128;
				if (next % 2 == 0)
					throw null;
				return(classContext[callerIndex]);
			}
		}
		
		char encoded[] = {};
		Object out[] = new Object[1];
		// Reached when this class is absent from the stack or fewer than two frames lie beyond it;
		// the decoded text becomes the IllegalStateException message.
		decodeChars(encoded, (ViewConfiguration.getPressedStateDuration() >> 16) + 88,
				(byte) (71 - (ViewConfiguration.getLongPressTimeout() >> 16)), out);
		throw new IllegalStateException(((String) out[0]).intern());
	}
	
	/** Writes an error message, a decoded note and the exception's stack trace to System.err.
	 * 
	 * @param message	Brief description of what happened 	
	 * @param ex		Exception that happened
	 */
	public static final void logError(String message, Throwable ex) {
		char encoded[];
		int next;
		
		next = flowToggle + 99;
		flowState = next % 128;
		// The caller's message comes first, then a decoded note, then the stack trace, all on
		// System.err.
		System.err.println(message);
		PrintStream err = System.err;
		encoded = new char[] {};
		Object out[] = new Object[1];
		decodeChars(encoded, (ViewConfiguration.getScrollBarSize() >> 8) + 19, (byte) (42 - View.resolveSize(0, 0)), out);
		err.println(((String) out[0]).intern());
		next = flowState + 1;
		flowToggle = next % 128;
		try {
			// printStackTrace is looked up and invoked reflectively on ex.
			Method m = Throwable.class.getMethod("printStackTrace");
			m.invoke(ex);
		} catch(Throwable e) {
			// getCause unwraps an InvocationTargetException so the invoked method's own throwable
			// is rethrown unchecked; failures without a cause are rethrown as they are.
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
	}	
     
    /** Writes a decoded prefix followed by the message to System.err.
	 */
	public static final void logMessage(String message) {
		PrintStream err = System.err;
		char encoded[] = {};
		Object out[] = new Object[1];
		int next;
		
		decodeChars(encoded, 6 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (91 - (ViewConfiguration.getEdgeSlop() >> 16)), out);
		// The decoded prefix is printed directly before message; no separator is added here.
		err.println(((String) out[0]).intern() + message);
		next = flowState + 27;
		flowToggle = next % 128;
		if (next % 2 == 0) {
			int failure = 86 / 0;
		}
	}
	
	/**
	 * Writes len decoded chars of encoded into res[0], so encoded must hold at least len chars and
	 * res at least one slot; cut is subtracted from chars that bypass the grid.
	 */
	private static void decodeChars(char encoded[], int len, byte cut, Object res[]) {
		char decoded[]; 
		char strep; 
		char map[];
		int next;
		int evenLen;
		ScanRegion xy;
		
		// The reflective calls receive xy itself as their Object arguments, and this method later
		// reads firstRow, secondRow, firstColumn and secondColumn from it without setting them
		// first.
		xy = new ScanRegion();
		
		map = table;
		
		// Map every table entry through the cached transform method.
		if (map != null) {
			next = decodeToggle + 65;
			decodeState = next % 128;
			int size = map.length;
			char mapped[] = new char[size];
			int start = next % 2 != 0 ? 1 : 0;
			for(int k = start; k < size; k++) {
				try {
					// This cache key is shared with the key mapping below, so whichever step runs
					// first resolves the method and stores it for both.
					Object method = ReflectionCache.methods.get(-61759546);
					if (method == null) {
						long uptime = SystemClock.elapsedRealtime();
						char base = (char) ((android.os.Process.myPid() >> 22) + 54145);
						float zero = TypedValue.complexToFloat(0);
						method = ((Class<?>) ReflectionCache.resolveClass(1 - Long.signum(uptime), base,
								11 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1))).getMethod("", int.class);
						ReflectionCache.methods.put(-61759546, method);
					}
					// Each grid char is widened to int, passed to the static method, and the
					// returned Character unboxed into the mapped copy.
					mapped[k] = (Character) ((Method) method).invoke(null, (int) map[k]);
				} catch(Throwable thrown) {
					Throwable cause = thrown.getCause();
					throw sneakyThrow(cause != null ? cause : thrown);
				}
			}
			map = mapped;
		}

		// Next map the key, which is the width of the table grid.
		try {
			Object method = ReflectionCache.methods.get(-61759546);
			if (method == null) {
				method = ((Class<?>) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0),
						(char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
						10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
				ReflectionCache.methods.put(-61759546, method);
			}
			// strep, the mapped key, is the grid width used for every row * width + column index
			// below.
			strep = (Character) ((Method) method).invoke(null, (int) key);
		} catch(Throwable thrown) {
			Throwable cause = thrown.getCause();
			throw sneakyThrow(cause != null ? cause : thrown);
		}
		
		decoded = new char[len];
        
        // Msg should be evenly divisible by 2, if it isn't dangle last char.
        if (len % 2 != 0) {
        	// For an odd len such as 5, evenLen becomes 4 and decoded[4] is encoded[4] - cut,
        	// while the pair loop covers indices 0 through 3.
        	int toggle = decodeToggle;
        	next = toggle + 119;
        	decodeState = next % 128;
        	evenLen = len - 1;
        	decoded[evenLen] = (char) (encoded[evenLen] - cut);
        	next = toggle + 115;
        	decodeState = next % 128;
        } else {
        	evenLen = len;
        }
        
        // Main loop; the one that decodes, a pair of chars at a time.
        if (evenLen > 1) {
        	xy.index = 0;
        	// Advancing two chars per pass with an even bound keeps index + 1 below evenLen.
        	while (xy.index < evenLen) {
        		next = decodeState + 37;
        		decodeToggle = next % 128;
        		xy.firstChar = encoded[xy.index];
        		xy.secondChar = encoded[xy.index + 1];
        		// A pair of identical chars skips the grid, and both chars are only shifted down
        		// by cut.
        		if (xy.firstChar == xy.secondChar) {
        			next = decodeState + 117;
        			decodeToggle = next % 128;
        			decoded[xy.index] = (char) (xy.firstChar - cut);
        			decoded[xy.index + 1] = (char) (xy.secondChar - cut);
        		} else {
        			int located;
        			try {
        				Object method = ReflectionCache.methods.get(1683327277);
        				if (method == null) {
        					double zero = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        					method = ((Class<?>) ReflectionCache.resolveClass(Color.alpha(0),
        							(char) (Color.green(0) + 54145),
        							11 - (zero > 0.0 ? 1 : zero == 0.0 ? 0 : -1)))
        							.getMethod("", Object.class, Object.class, int.class, Object.class,
        							Object.class, int.class, Object.class, Object.class, int.class,
        							Object.class, Object.class, int.class, Object.class);
        					ReflectionCache.methods.put(1683327277, method);
        				}
        				// The located value is compared with xy.secondColumn to choose which of
        				// the three pair cases applies.
        				located = (Integer) ((Method) method).invoke(null, xy, xy, (int) strep, xy, xy, (int) strep,
        						xy, xy, (int) strep, xy, xy, (int) strep, xy);
        			} catch(Throwable thrown) {
        				Throwable cause = thrown.getCause();
        				throw sneakyThrow(cause != null ? cause : thrown);
        			}
        			// Here firstPos comes from a second reflective call, while secondPos is
        			// computed directly; with width 5, secondRow 2 and secondColumn 3 it is 2 * 5
        			// + 3 = 13.
        			if (located == xy.secondColumn) {
        				next = decodeState + 93;
        				decodeToggle = next % 128;
        				int firstPos;
        				try {
        					Object method = ReflectionCache.methods.get(2135900775);
        					if (method == null) {
        						method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
        								(char) (TextUtils.getOffsetAfter("", 0) + 54145),
        								ImageFormat.getBitsPerPixel(0) + 12))
        								.getMethod("", Object.class, Object.class, int.class, int.class,
        								Object.class, Object.class, int.class, int.class, Object.class,
        								int.class, Object.class);
        						ReflectionCache.methods.put(2135900775, method);
        					}
        					firstPos = (Integer) ((Method) method).invoke(null, xy, xy, (int) strep, (int) strep,
        							xy, xy, (int) strep, (int) strep, xy, (int) strep, xy);
        				} catch(Throwable thrown) {
        					Throwable cause = thrown.getCause();
        					throw sneakyThrow(cause != null ? cause : thrown);
        				}
        				int secondPos = xy.secondRow * strep + xy.secondColumn;
        				decoded[xy.index] = map[firstPos];
        				decoded[xy.index + 1] = map[secondPos];
        			}
        			else if (xy.firstRow == xy.secondRow) {
        				next = decodeToggle + 1;
        				decodeState = next % 128;
        				// Both chars share a row, so each column moves one step left with
        				// wraparound; adding strep - 1 before % keeps the result non-negative, so
        				// with width 5 column 0 becomes (0 + 4) % 5 = 4.
        				xy.firstColumn = (xy.firstColumn + strep - 1) % strep;
        				xy.secondColumn = (xy.secondColumn + strep - 1) % strep;
        				decoded[xy.index] = map[(xy.firstRow * strep) + xy.firstColumn];
        				decoded[xy.index + 1] = map[(xy.secondRow * strep) + xy.secondColumn];
        			}
        			else {
        				// Otherwise each char keeps its own row and takes the other char's column,
        				// giving the opposite corners of the rectangle the pair spans.
        				decoded[xy.index] = map[(xy.firstRow * strep) + xy.secondColumn];
        				decoded[xy.index + 1] = map[(xy.secondRow * strep) + xy.firstColumn];
        			}
        		}
        		xy.index += 2;
        	}
        }
        
        // Unmask every char.
        for(int k = 0; k < len; k++)
        	decoded[k] ^= 0x359a;
        
        // The unmask loop covers all len chars, including an odd trailing one, before the string
        // is stored in res[0].
        res[0] = new String(decoded);
        return;	  
	}
	
	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so a checked exception passes through without a throws
		// clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
    
    /**
     * Subclasses SecurityManager only to reach its protected getClassContext; the private
     * constructor leaves creation to the enclosing class.
     */
    static final class CallerProbe extends SecurityManager {
    
    	private CallerProbe() {
    	}
    
    	@Override
    	protected final Class<?>[] getClassContext() {
    		return(super.getClassContext());
    	}
    }
    
    /** Finds the class two frames above this class on the call stack.
     *
     * @return the caller's Class<?> object, or null if no probe could be created.
     */
   public static Class<?> getCallerClass() {
    	Class<?> res;
    	
    	// findCaller ignores all three int arguments, so the current time passed here does not
    	// affect the result.
    	res = (Class<?>) findCaller(new Object[] {}, -84117370, 84117370, (int) System.currentTimeMillis());
    	return(res);
    }
	
}
