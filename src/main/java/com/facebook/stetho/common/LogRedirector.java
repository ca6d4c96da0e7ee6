/*
 * Routes Stetho's log calls at five Android priorities either to a Logger the app installs once
 * or, when none is set, to android.util.Log. The overloads that take a Throwable build one message
 * (the caller's text, a char string decoded by decodeString, then the printed stack trace) and
 * pass it to the two-argument overload of the same priority. Every overload ends in log, which
 * reads the volatile sLogger once per call. decodeString turns packed int pairs into chars through
 * a sixteen-round Feistel loop keyed from encodedKeys, using helper methods looked up by
 * reflection and cached.
 */
package com.facebook.stetho.common;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Routes Stetho's log calls to a pluggable {@link Logger}, falling back to
 * {@link android.util.Log} when none has been set.
 */
public class LogRedirector {

  /**
   * Assigns sLogger only after both Util checks return; the second check looks at the field as it
   * stands, so the logger is meant to be installed once, before logging starts.
   */
  public static void setLogger(Logger logger){
    Util.throwIfNull(logger);
    Util.throwIfNotNull(sLogger);
    sLogger = logger;
  }

  /**
   * The ternary on scroll friction maps it to its sign, and that value becomes the count of
   * decoded chars kept; the same pattern, using other platform calls, sets the count in the four
   * overloads below.
   */
  public static void e(String tag, String msg, Throwable tr) {
	int[] index0={943251106,-1011556708};
	String tempString = "";
	Object []decoded={tempString};
	float scrollFriction = ViewConfiguration.getScrollFriction();
	decodeString(index0, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, decoded);
    // Concatenation happens before formatThrowable, so a null tr still fails, but only after
    // decoding has run.
    String newMsg = msg + ((String) decoded[0]).intern();
    newMsg += formatThrowable(tr);
    e(tag, newMsg);
  }

  public static void e(String tag, String msg) {
    log(Log.ERROR, tag, msg);
  }

  public static void w(String tag, String msg, Throwable tr) {
	int[] index0={943251106,-1011556708};
	String tempString = "";
	Object []decoded={tempString};
	decodeString(index0, 1 - View.combineMeasuredStates(0, 0), decoded);
    String newMsg = msg + ((String) decoded[0]).intern();
    newMsg += formatThrowable(tr);
    w(tag, newMsg);
  }

  public static void w(String tag, String msg) {
    log(Log.WARN, tag, msg);
  }

  public static void i(String tag, String msg, Throwable tr) {
	int[] index0={943251106,-1011556708};
	String tempString = "";
	Object []decoded={tempString};
	decodeString(index0, 1 - TextUtils.getOffsetAfter("", 0), decoded);
    String newMsg = msg + ((String) decoded[0]).intern();
    newMsg += formatThrowable(tr);
    i(tag, newMsg);
  }

  public static void i(String tag, String msg) {
    log(Log.INFO, tag, msg);
  }

  public static void d(String tag, String msg, Throwable tr) {
	int[] index0={943251106,-1011556708};
	String tempString = "";
	Object []decoded={tempString};
	decodeString(index0, 1 - ExpandableListView.getPackedPositionGroup(0L), decoded);
	String newMsg = msg + ((String) decoded[0]).intern();
    newMsg += formatThrowable(tr);
    d(tag, newMsg);
  }

  public static void d(String tag, String msg) {
    log(Log.DEBUG, tag, msg);
  }

  public static void v(String tag, String msg, Throwable tr) {
	int[] index0={943251106,-1011556708};
	String tempString = "";
	Object []decoded={tempString};
	decodeString(index0, TextUtils.indexOf("", "", 0) + 1, decoded);
	String newMsg = msg + ((String) decoded[0]).intern();
    newMsg += formatThrowable(tr);
    v(tag, newMsg);
  }

  public static void v(String tag, String msg) {
    log(Log.VERBOSE, tag, msg);
  }

  /**
   * Copying the volatile field into a local means the null test and the call use the same logger
   * even if setLogger runs in between.
   */
  public static boolean isLoggable(String tag, int level) {
    Logger logger = sLogger;
    return logger != null ? logger.isLoggable(tag, level) : Log.isLoggable(tag, level);
  }

  /**
   * Prints the full stack trace, including causes, into an in-memory writer; a null tr throws
   * NullPointerException from printStackTrace.
   */
  private static String formatThrowable(Throwable tr) {
	  StringWriter trace = new StringWriter();
		PrintWriter writer = new PrintWriter(trace);
		tr.printStackTrace(writer);
		writer.flush();
		return trace.toString();
  }

  /**
   * Every overload ends here; Log.println takes the priority constants passed by e, w, i, d and v
   * directly.
   */
  private static void log(int priority, String tag, String msg) {
	Logger logger = sLogger;
    if (logger != null) {
      logger.log(priority, tag, msg);
    } else {
      Log.println(priority, tag, msg);
    }
  }

  /**
   * Volatile so a logger set on one thread is seen by logging threads without locking.
   */
  private static volatile Logger sLogger;
  /**
   * Eighteen entries, matching the sixteen round keys plus the two final keys read as keys[16] and
   * keys[17] in decodeString.
   */
  private static int[] encodedKeys = {-765122389,1563788219,-727667999,-768775083,-139047019,710015340,383378022,1654084923,1977817914,-713199442,1483820925,770684803,415673253,971705626,144951593,1486254747,24706943,1499723015 };
  /**
   * Implementations receive the already formatted message, stack trace included, and decide
   * filtering through isLoggable.
   */
  public interface Logger {
    void log(int level, String tag, String message);
    boolean isLoggable(String tag, int level);
  }

  /**
   * Decrypts the packed char data in {@code input} with the key schedule derived from
   * {@link #encodedKeys} and stores the first {@code len} chars in {@code result[0]}.
   */
  private static void decodeString(final int[] input,final int len,Object[] result)
  {
		// Holds the two block halves and roundCount, which the reflective helpers receive and
		// update; roundCount is advanced inside the H call, not in this loop.
		BlowfishBlock skb = new BlowfishBlock();
		int m, i, w1, w2;
		char[] raw = new char[4];
		// Each input int yields two chars, so b3 has room for every decoded char; len must not
		// exceed b3.length or new String throws.
		char[] b3 = new char[input.length * 2];
		int [] keyEncode = new int[encodedKeys.length];
		try {
			for (int v=0;v<encodedKeys.length;v++) {
				Object method = ReflectionCache.methodCache.get(-61402054);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
							(char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
							View.combineMeasuredStates(0, 0) + 11)).getMethod("z", int.class);
					ReflectionCache.methodCache.put(-61402054, method);
				}
				// The reflective call wraps failures in InvocationTargetException, so the catch
				// below rethrows the underlying cause unwrapped.
				keyEncode[v] = (Integer) ((Method) method).invoke(null, encodedKeys[v]);
			}
		}
		catch (Throwable exp) {
			Throwable cause = exp.getCause();
			if (cause != null)
				throw sneakyThrow(cause);
			throw sneakyThrow(exp);
		}

		int[] keys = new int[keyEncode.length];
		// Shadows the static field with a local alias; the loop below reads the same array.
		int [] encodedKeys = LogRedirector.encodedKeys;
		int [] decodedKeys = new int[encodedKeys.length];
		try {
			for (int v=0;v<decodedKeys.length;v++) {
				Object method = ReflectionCache.methodCache.get(-61402054);
				if (method == null) {
					method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
							(char) (54144 - TextUtils.indexOf("", '0')),
							11 - View.resolveSize(0, 0))).getMethod("z", int.class);
					ReflectionCache.methodCache.put(-61402054, method);
				}
				decodedKeys[v] = (Integer) ((Method) method).invoke(null, encodedKeys[v]);
			}
		}
		catch (Throwable exp) {
			Throwable cause = exp.getCause();
			if (cause != null)
				throw sneakyThrow(cause);
			throw sneakyThrow(exp);
		}
		
		// Only the first keyEncode.length entries are copied, which equals encodedKeys.length, so
		// keys holds the whole schedule.
		System.arraycopy (decodedKeys,0,keys,0,keyEncode.length);

		skb.roundCount=0;
		while(skb.roundCount<input.length)
		{
			//Need to merge 4 char's into 1 int.
			raw[0] = (char)(input[skb.roundCount] >>16);
			raw[1] = (char)input[skb.roundCount];
			raw[2] = (char)(input[skb.roundCount+1] >>16);
			raw[3] = (char)input[skb.roundCount+1];
			
			//Get values in left and right.
			skb.blockLeft = (raw[0] <<16) + raw[1];
			skb.blockRight = (raw[2] <<16) + raw[3];
	//Key schedule should be backwards now. Feistel the block.
			BlowfishBlock.reverseArray(keys);
			for (i=0;i<16;i++) {
				skb.blockLeft ^= keys[i];  
				w1  = BlowfishBlock.feistelRound(skb.blockLeft);
				try {
					Object method = ReflectionCache.methodCache.get(2048236320);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
								(char) (54146 - Long.signum(android.os.Process.getElapsedCpuTime())),
								Long.signum(SystemClock.elapsedRealtimeNanos()) + 10))
								.getMethod("D", Object.class, int.class, Object.class, Object.class);
						ReflectionCache.methodCache.put(2048236320, method);
					}
					// The D helper gets the block holder and the round output w1 and returns the
					// value that becomes the new right half.
					w2 = (Integer) ((Method) method).invoke(null, skb, w1, skb, skb);
				}
				catch (Throwable exp) {
					Throwable cause = exp.getCause();
					if (cause != null)
						throw sneakyThrow(cause);
					throw sneakyThrow(exp);
				}
				skb.blockLeft = skb.blockRight;
				skb.blockRight = w2;	
			}	
			// Swaps the halves back, undoing the swap made by the last round.
			m = skb.blockLeft;
			skb.blockLeft = skb.blockRight;
			skb.blockRight = m;
			
			//Now do the final undo for keys 17 and 18.
			skb.blockRight ^= keys[16];
			skb.blockLeft ^= keys[17];
			w1 = skb.blockLeft;
			w2 = skb.blockRight;
				
			raw[0] = (char)(skb.blockLeft >>> 16);
			raw[1] = (char)skb.blockLeft;
			raw[2] = (char)(skb.blockRight >>> 16);
			raw[3] = (char)skb.blockRight;	
			// Restores forward key order so the next block starts from the same schedule; without
			// this, alternate blocks would be decoded with the wrong key order.
			BlowfishBlock.reverseArray(keys);	

			//Now finally store the block in b3
			b3[skb.roundCount*2] = raw[0];
			b3[skb.roundCount*2+1] = raw[1];
			b3[skb.roundCount*2+2] = raw[2];
			b3[skb.roundCount*2+3] = raw[3];
			
			try {
				Object method = ReflectionCache.methodCache.get(-1011381575);
				if (method == null) {
					int alphaOffset = -16777216 - Color.rgb(0, 0, 0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					method = ((Class) ReflectionCache.loadClass(alphaOffset,
							(char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
							11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
							.getMethod("H", Object.class, Object.class);
					ReflectionCache.methodCache.put(-1011381575, method);
				}
				((Method) method).invoke(null, skb, skb);
			}
			catch (Throwable exp)
			{
				Throwable cause = exp.getCause();
				if (cause != null)
					throw sneakyThrow(cause);
				throw sneakyThrow(exp);
			}
		}
		// Keeps only the first len chars; any chars past len are dropped.
		String newStr = new String(b3, 0, len);
		result[0]=newStr;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics erase the cast, so checked throwables pass through without a throws clause; the
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
