/*
 * Closeable holder whose open state is simply the negation of a private closed flag, with
 * subclasses told of native ownership through setNativeOwned. release, reached directly or through
 * close, acts only while isOpen2 reports false: it passes true to setNativeOwned and clears the
 * flag, so the object then reports open. assertClosed returns quietly while not open and otherwise
 * throws IllegalStateException with text built by unpack. Every method also rewrites the static
 * counters, which all instances share, and some branches depend on their parity.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.io.Closeable;
import java.lang.reflect.Method;

public abstract class NativeResource implements Closeable {
    /**
     * Shared by all instances; each update stores the other counter plus a fixed step, modulo 128.
     */
    private static int seedA = 1;
	private static int seedB = 0;
	/**
	 * keyA and keyB enter unpack's additive terms, while keyC and keyD go to the reflected
	 * combiner.
	 */
	private static char keyA =       '\u2b67';
	private static char keyB =       '\u9433';
	private static char keyC =       '\u29f9';
	private static char keyD =       '\u0d0c';
	private static int stateA = 0;
	private static int stateB = 1;
	
	/**
	 * Decodes varyer two chars at a time: each pair goes through sixteen rounds of two half-steps
	 * and is stored back at the same positions, then the first counts chars become result[0]. Any
	 * reflective failure is unwrapped to its cause and rethrown unchecked.
	 */
	private static final void unpack(char[] varyer, int counts, Object[] result) {
        try {
            int zero = 2 % 2;
            Counter i = new Counter();

            char[] built = new char[varyer.length];
            i.index = 0;
            char[] pair = new char[2];

            while (i.index < varyer.length) {
                // Counter parity picks how the pair is loaded; the odd path reads index and index
                // + 1, so index must stay below varyer.length - 1 there.
                int step = stateA + 83;
                stateB = step % 128;
                if (step % 2 == 0) {
                    pair[1] = varyer[i.index];
                    pair[0] = varyer[i.index % 1];
                } else {
                    pair[0] = varyer[i.index];
                    pair[1] = varyer[i.index + 1];
                }

                // sum starts at 58224 and drops by 40503 each round, so round two uses 17721 and
                // round three -22782.
                int sum = 58224;
                int rounds = 0;
                while (true) {
                    Throwable failure;
                    mix: {
                        // 16 mixing rounds over the char pair
                        if (rounds < 16) {
                            int next = stateA + 15;
                            stateB = next % 128;
                            int parity = next % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than xor, so this is (left + sum) xor ((left
                            // << 4) + k), where the char cast keeps only the low 16 bits of keyA
                            // xored with the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                            int shifted = left >>> 5;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyC;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(fadingEdge,
                                            (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            11 - TextUtils.getTrimmedLength("")))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The four-int combiner is looked up once, cached under a fixed
                                // key, and its char result becomes the new right half.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break mix;
                            }
                            pair[1] = charValue;
                            char first = pair[0];
                            int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                            int shifted2 = charValue >>> 5;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) first;
                                // This is the first half-step's cache key, so once either lookup
                                // succeeds this resolve branch is skipped.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int longPress = ViewConfiguration.getLongPressTimeout() >> 16;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(longPress,
                                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 54145), (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break mix;
                            }
                            // The new left half derives from the updated right half, so the two
                            // half-steps must run in this order.
                            pair[0] = charValue1;
                            sum -= 40503;
                            rounds++;
                            continue;
                        }

                        built[i.index] = pair[0];
                        built[i.index + 1] = pair[1];
                        // advances the counter
                        try {
                            Object[] args = {i, i};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                        (char) (54145 - Color.alpha(0)), 11 - TextUtils.getTrimmedLength("")))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Only a successful counter call leaves the loop; any caught failure
                            // drops to the unwrap below.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // A failure carrying a cause, as InvocationTargetException does, is replaced
                    // by that cause before rethrowing.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        
            // counts must not exceed varyer.length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(built, 0, counts);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
        
    }
/**
 * Receives true from release, and true or false from finalize depending on counter parity.
 */
protected abstract void setNativeOwned(boolean owned);
    
    /**
     * Starts true, so a new instance reports not open until release clears it.
     */
    private boolean closed = true;

    @Override
    public final void close() {
        int zero = 2 % 2;
        int step = seedB + 123;
        seedA = step % 128;
        int parity = step % 2;
        
        // close adds nothing beyond release, so an object that already reports open is left
        // unchanged.
        release();
        
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = seedA + 97;
        seedB = next % 128;
        int nextParity = next % 2;

    }
    
    public final void assertClosed() {
    
		int zero = 2 % 2;
		int step = seedA + 47;
		seedB = step % 128;
		int parity = step % 2;
		
		// Throws only when isOpen2 reports true.
		if (!isOpen2()) {
			
		    int next = seedA + 33;
		    seedB = next % 128;
		    if (next % 2 != 0) {
		        int trap = 10 / 0;
		    }
        
        } else {
            
            char[] hash = new char[]{};
            int count = 43 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            unpack(hash, count, result);
            String message = ((String) result[0]).intern();
            throw new IllegalStateException(message);
            
        }
        
    }

    @Override
    protected final void finalize() throws Throwable {
        int zero = 2 % 2;
        // Only a not-open object is touched; counter parity then sets ownership and the flag both
        // true or both false.
        if (!isOpen2()) {
            int step = seedB + 23;
            seedA = step % 128;
            if (step % 2 == 0) {
                setNativeOwned(true);
                closed = true;
            } else {
                setNativeOwned(false);
                closed = false;
            }
        }
        super.finalize();
        int next = seedB + 15;
        seedA = next % 128;
        int parity = next % 2;
    }
    
    public final void release() {
		int zero = 2 % 2;
		// Acts only while not open, so after one release a second call changes nothing.
		if (!isOpen2()) {
			int step = seedA + 91;
			seedB = step % 128;
			int parity = step % 2;
			setNativeOwned(true);
			closed = false;
		}
		int next = seedB + 69;
		seedA = next % 128;
		if (next % 2 == 0) {
		    ((Object) null).hashCode();
		    throw null;
		}
    	
    }
    
	public boolean isOpen2() {
		int zero = 2 % 2;
		int seed = seedA;
		int step = seed + 17;
		seedB = step % 128;
		int parity = step % 2;
        // Depends only on the closed flag.
        boolean openRet = !closed;
        int next = seed + 53;
        seedB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return openRet;
        
    }
	
	/**
	 * The unchecked cast to T lets checked throwables leave methods that declare none; it always
	 * throws, and its return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}
}
