package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public class JwkKeyJsonSchema {
	private static int currentSlot = 1;
	private static int baseOffset = 1;
    private static int nextSlot;
    private static int stateIndex;
    private static char[] encodedChars;

    public static final String CONTENT ;
    
    static {
    	try {
			loadCharTable();
			final int[] config = {};
			final byte[] data = new byte[0x00000344];
			System.arraycopy("".getBytes("ISO-8859-1"), 0, data, 0, 0x00000344);
			final Object[] out = new Object[1];
			decodeString(config, data, true, out);
			CONTENT = ((String)out[0]).intern();
			final int next = baseOffset + 93;
			stateIndex = (next % 128);
			final int parity = next % 2;
    	} catch (final Throwable error) {throw rethrow(error);
    	}
    }
    
    private static void decodeString(final int[] config, byte[] data, final boolean reverse, final Object[] out) {
        try {
	    	final int zero = 2 % 2;
	    	final ScanFrame st = new ScanFrame();
	    	final int offset = config[0];
	    	final int length = config[1];
	    	final int shift  = config[2];
	    	final int rotate = config[3];
	    	char[] chars = encodedChars;
	    	if (chars != null) {
	    		final int count = chars.length;
	    		// Each table entry is decoded through a reflectively resolved helper
	    		final char[] decoded = new char[count];
	    		for (int i = 0; i < count; i++) {
	    			final char character = chars[i];
	    			final char c;
	    			try {
	    				final Object[] args = {(int) character};
	    				Object method = ReflectionCache.cache.get(-61461636);
	    				if (method == null) {
	    					method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
	    							(char) (54145 - View.combineMeasuredStates(0, 0)),
	    							TextUtils.indexOf("", '0') + 12)).getMethod("", int.class);
	    					ReflectionCache.cache.put(-61461636, method);
	    				}
	    				c = (Character) ((Method) method).invoke(null, args);
	    			} catch (final Throwable error) {
	    				final Throwable cause = error.getCause();
	    				if (cause != null) {
	    					throw cause;
	    				}
	    				throw error;
	    			}
					decoded[i] = c;
	    		}
	    		chars = decoded;
	    	}
	    	char[] source = new char[length];
	    	System.arraycopy(chars, offset, source, 0, length);
	    	
	    	if (data != null) {
	    		final int next = currentSlot + 117;
	    		nextSlot = (next % 128);
	    		char[] dup;
	    		char prev;
	    		
	    		if (next % 2 != 0) {
	    			dup = new char[length];
	    			st.index = 1;
	    			prev = '\u0001';
	    		} else {
	    			dup = new char[length];
	    			st.index = 0;
	    			prev = '\0';
	    		}
	    		
	    		while (st.index < length) {
					if (data[st.index] == 1) {
						final int position = st.index;
						final char current = source[st.index];
						final char c;
						try {
							final Object[] args = new Object[2];
							args[1] = (int) prev;
							args[0] = (int) current;
							Object method = ReflectionCache.cache.get(-1142011468);
							if (method == null) {
								final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
										(char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
										TextUtils.indexOf("", '0') + 12)).getMethod("", int.class, int.class);
								ReflectionCache.cache.put(-1142011468, method);
							}
							c = (Character) ((Method) method).invoke(null, args);
						} catch (final Throwable error) {
							final Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
						dup[position] = c;
			    	} else {
						final int position = st.index;
						final char current = source[st.index];
						final char c;
						try {
							final Object[] args = new Object[2];
							args[1] = (int) prev;
							args[0] = (int) current;
							Object method = ReflectionCache.cache.get(1377948466);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
										(char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
										Color.blue(0) + 11)).getMethod("", int.class, int.class);
								ReflectionCache.cache.put(1377948466, method);
							}
							c = (Character) ((Method) method).invoke(null, args);
						} catch (final Throwable error) {
							final Throwable cause = error.getCause();
							if (cause != null) {
								throw cause;
							}
							throw error;
						}
						dup[position] = c;
			    	}
			    	prev = dup[st.index];

					// Advances the scan position of the frame
					try {
						final Object[] args = {st, st};
						Object method = ReflectionCache.cache.get(2012645555);
						if (method == null) {
							final int pidBits = android.os.Process.myPid() >> 22;
							final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							final long uptimeMillis = SystemClock.uptimeMillis();
							method = ((Class) ReflectionCache.loadClass(pidBits,
									(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
									+ 54144), 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(2012645555, method);
						}
						((Method) method).invoke(null, args);
					} catch (final Throwable error) {
						final Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
	    		}
	    		
	    		source = dup;
	    	}

			if (rotate > 0) {
				final char[] temp = new char[length];
				System.arraycopy(source, 0, temp, 0, length);
				System.arraycopy(temp, 0, source, length - rotate, rotate);
				System.arraycopy(temp, rotate, source, 0, length - rotate);
			}
	
	    	if (reverse) {
	    		final char[] dup = new char[length];
	    		st.index = 0;
	    		while (st.index < length) {
		    		final int next = nextSlot + 33;
				currentSlot = (next % 128);
				final int parity = next % 2;
				dup[st.index] = source[length - st.index - 1];
				st.index++;
	    		}
	    		final int next = currentSlot + 73;
	    		nextSlot = (next % 128);
	    		final int parity = next % 2;
	    		source = dup;
	    	}
	    	
	    	if (shift > 0) {
	    		final int next = currentSlot + 59;
				nextSlot = (next % 128);
				final int parity = next % 2;
				st.index = 0;
				while (st.index < length) {
					source[st.index] = (char)(source[st.index] - config[0x00000002]);
				    st.index++;
				}
	    	}
	    	
	    	out[0] = new String(source);
	    	
    	} catch (final Throwable error) {throw rethrow(error);
    	}
    }

    
    
    static void loadCharTable() {
    	try {
        final char[] temp = new char[0x00000344];
        ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(temp, 0, 0x00000344) ;
        encodedChars = temp;
    	} catch (final Throwable error) {throw rethrow(error);
    	}
    }
    @SuppressWarnings("all")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
		throw (T)x;
    }
}
