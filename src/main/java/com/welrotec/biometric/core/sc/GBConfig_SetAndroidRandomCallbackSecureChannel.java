/*
 * Passes a JNA random-number callback into a native routine through padded native memory blocks
 * whose addresses are handed over in encoded form. setRandCbCallbackValue stores the callback's
 * function pointer at a fixed offset in one block and keeps an encoded copy of that slot's address
 * in b_randCb. invoke() then builds a result block plus a block pointing into it, encodes that
 * pointer's address, calls the native two-argument function with both encoded blocks, and reads
 * the int result back from the result block. setRandCbCallbackValue must run before invoke() (or
 * use invoke(Callback), which does both), otherwise invoke() throws an IOException. dispose, also
 * reached from finalize, frees all five blocks.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Callback;
import com.sun.jna.CallbackReference;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * GBConfig_SetAndroidRandomCallback secure channel related code
 */
public class GBConfig_SetAndroidRandomCallbackSecureChannel {
	/**
	 * p_randCb holds the callback's function pointer at randCb_offset; b_randCb holds the encoded
	 * address of that slot.
	 */
	private ReactiveMemory p_randCb = null;
	private ReactiveMemory b_randCb = null;
	/**
	 * m_retValBuffer receives the native int result at retValBuffer_offset; p_retValBuffer holds a
	 * pointer to that slot; b_retValBuffer holds p_retValBuffer's address XOR-encoded.
	 */
	private ReactiveMemory m_retValBuffer = null;
	private ReactiveMemory p_retValBuffer = null;
	private ReactiveMemory b_retValBuffer = null;

	/**
	 * The block is the native long size plus 0x8B (139) bytes; with the usual 8-byte long, the
	 * pointer written at offset 100 ends at byte 108, inside the 147-byte block.
	 */
	private static int randCb_garbage = 0x8B;
    private static int randCb_offset = 64+36;

    /**
     * The block is 4 + 0x7B = 127 bytes, so the int read at offset 80 ends at byte 84, within
     * bounds.
     */
    private static int retValBuffer_garbage = 0x7B;
    private static int retValBuffer_offset = 64+16;

    private static char [] decodeTable;
    private static int decodeKey;
    private static boolean decodeChars;
    private static boolean decodeBytes;

    /**
     * Shared counters that methods advance by adding a constant and reducing modulo 128, so any
     * value written stays in 0..127.
     */
    private static int decodeAnomaly;
    private static int nextDecodeAnomaly = 1;
    private static int localAnomaly;
    private static int nextAnomaly = 1;
    
	static {
        // Must run first, because decodeString reads decodeTable and decodeKey set here.
        initDecodeTables();

		Object[] result = new Object[1];
		decodeString(new byte[]{}, null, null, TextUtils.getCapsMode("", 0, 0) + 127, result);
		// Assigning a field declared further down is legal here, because it is only written, not
		// read, before its declaration.
		newFunctionName = new String(((String) result[0]).intern());
		int step = localAnomaly + 67; // increase local anomaly
		nextAnomaly = step % 128;
		int parity = step % 2;
	}

	public static String newFunctionName;
    
	// obfuscation functions: Start
	private ReactiveMemory encrypt_GBConfig_SetAndroidRandomCallback_randCb_Address(long randCb_Address) {
		int zero = 2 % 2;
		ReactiveMemory retBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
		
		byte[] inclearBuf = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

		// Splits the address into bytes, lowest first: for 0x1234, inclearBuf[0] is 0x34,
		// inclearBuf[1] is 0x12 and the rest are 0.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int anomaly = localAnomaly;
			int step = anomaly + 83; // increase local anomaly
			nextAnomaly = step % 128;
			int parity = step % 2;

			long mask = 0xFFL << (i << 3);
		    long temp = (long) ((randCb_Address & mask) >> (i << 3));
		    
		    inclearBuf[i] = (byte) temp;

			step = anomaly + 1; // increase local anomaly
			nextAnomaly = step % 128;
			parity = step % 2;
		}

		int next = 0x57EBBCB1;

		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int step = nextAnomaly + 97; // increase local anomaly
			localAnomaly = step % 128;
			int parity = step % 2;

			// the key stream is advanced with the clear byte
			byte inclear_byte = inclearBuf[i];
			// Only the low byte of next is used: for the first byte, 0xB1 ^ 0x34 gives 0x85.
			inclearBuf[i] = (byte) ((byte) next ^ inclear_byte);
			// The new key combines a left shift and an unsigned right shift of next, by amounts
			// from SizeModulo and SizeRemainder, then multiplies by the complement of the clear
			// byte, which the preceding line kept in inclear_byte before overwriting the buffer.
			next = ((next << SizeModulo.moduloOfSize(int.class, 8, i))
					| (next >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1))))
					* ~(inclear_byte & 0xff);
		}

		// convert to integer
		long result = 0;

		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			// fixed problem with java sign convention
			// !! Attention if sizeof(long) > 8 some more code required !!
			result |= (long) (inclearBuf[i] & 0xFF) << (i << 3);
		}
		
		retBuffer.setLong(0, result);

		return retBuffer;
	}

	/**
	 * XOR with a positive 32-bit constant alters only the low 32 bits; applying the same XOR again
	 * restores the original address.
	 */
	private ReactiveMemory encrypt_GBConfig_SetAndroidRandomCallback_retVal_Address(long retVal_Address) {
		int zero = 2 % 2;
		ReactiveMemory retBuffer = new ReactiveMemory(Native.getNativeSize(long.class));

		long result = 0x5BFE7E85L ^ retVal_Address;
		
		retBuffer.setLong(0, result);

		int step = localAnomaly + 117; // increase local anomaly
		nextAnomaly = step % 128;
		int parity = step % 2;

		return retBuffer;
	}
	// obfuscation functions: End

	public void dispose() {
		int temp82 = 2 % 2;
		int step = localAnomaly + 21; // increase local anomaly
		nextAnomaly = step % 128;
		int parity = step % 2;

		// The callback blocks are freed before the result blocks; each helper clears its fields,
		// so a later call skips them.
		dispose_randCb();
		dispose_retValBuffer();
		step = localAnomaly + 43; // increase local anomaly
		nextAnomaly = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	protected void dispose_randCb() {
		int temp85 = 2 % 2;
		int step = nextAnomaly + 75; // increase local anomaly
		int anomaly = step % 128;
		localAnomaly = anomaly;
		int parity = step % 2;

		// Each field is set to null in finally, so a block whose dispose throws is still dropped
		// and not freed a second time.
		if (p_randCb != null) {
			anomaly += 71; // increase local anomaly
			nextAnomaly = anomaly % 128;
			parity = anomaly % 2;

			try {
				p_randCb.dispose();
			}
			finally {
				p_randCb = null;
			}
		}

		if (b_randCb != null) {
			step = nextAnomaly + 67; // increase local anomaly
			localAnomaly = step % 128;
			parity = step % 2;

			try {
				b_randCb.dispose();
			}
			finally {
				b_randCb = null;
			}
		}
	}

	protected void dispose_retValBuffer() {
		int temp72 = 2 % 2;
		if (m_retValBuffer != null) {
			int step = nextAnomaly + 51; // increase local anomaly
			localAnomaly = step % 128;
			int parity = step % 2;

			try {
				m_retValBuffer.dispose();
			}
			finally {
				m_retValBuffer = null;
			}
			if (parity != 0) {
				throw null;
			}
		}

		if (p_retValBuffer != null) {
			try {
				p_retValBuffer.dispose();
			}
			finally {
				p_retValBuffer = null;
			}
		}

		if (b_retValBuffer != null) {
			int step = localAnomaly + 107; // increase local anomaly
			nextAnomaly = step % 128;
			int parity = step % 2;

			try {
				b_retValBuffer.dispose();
			}
			finally {
				b_retValBuffer = null;
			}
			if (parity == 0) {
				int fail = 7 / 0;
			}
		}
	}
	
	@Override
	protected void finalize() {
		int temp70 = 2 % 2;
		int step = localAnomaly + 117; // increase local anomaly
		nextAnomaly = step % 128;
		int parity = step % 2;

		dispose();
		if (parity == 0) {
			int fail = 58 / 0;
		}
	}

	// random number callback functions: Start
  public interface randCbCallbackInterface extends Library {
	  
	  /**
	   * Signature the native side calls through the stored function pointer: a pointer and a
	   * length, returning an int.
	   */
	  public interface randCb_t extends Callback { 
		  @SuppressWarnings("all")
		  public int callback(Pointer p_ref, int length);
	  }
	  
  }

	/**
	 * Returns the function pointer stored in p_randCb; checked failures, including the IOException
	 * when no callback is set, leave through sneakyThrow unchecked.
	 */
	public Object getRandCbCallbackValue() {
		try {
			int temp87 = 2 % 2;

			if (b_randCb != null) {
				int step = localAnomaly + 103; // increase local anomaly
				nextAnomaly = step % 128;
				if (step % 2 == 0) {
					p_randCb.getPointer(randCb_offset);
					throw null;
				}

				Pointer pointer = p_randCb.getPointer(randCb_offset);
				step = localAnomaly + 97; // increase local anomaly
				nextAnomaly = step % 128;
				int parity = step % 2;
				return pointer;
			}
			else {
				Object[] result = new Object[1];
				decodeString(new byte[]{}, null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), result);
				throw new IOException(((String) result[0]).intern());
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public int invoke() {
		try {
			int temp84 = 2 % 2;

			if (b_randCb != null) {
				int step = localAnomaly + 115; // increase local anomaly
				nextAnomaly = step % 128;
				if (step % 2 == 0) {
					throw null;
				}

				// Any result blocks from a previous call are freed before new ones are allocated,
				// so repeated calls do not leak.
				if (m_retValBuffer != null) {
					try {
						m_retValBuffer.dispose();
					}
					finally {
						m_retValBuffer = null;
					}
				}
				
				m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
				
				if (p_retValBuffer != null) {
					try {
						p_retValBuffer.dispose();
					}
					finally {
						p_retValBuffer = null;
					}
					step = nextAnomaly + 73; // increase local anomaly
					localAnomaly = step % 128;
					if (step % 2 != 0) {
						int temp = 5 % 2;
					}
				}
				
				p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
				// The slot address is the block's native base plus 80, so the native code writes
				// into the padded middle of m_retValBuffer and not at its start.
				long retValBuffer_Address =  Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset;
				p_retValBuffer.setPointer(0, new Pointer(retValBuffer_Address));

				if (b_retValBuffer != null) {
					step = nextAnomaly + 63; // increase local anomaly
					localAnomaly = step % 128;
					int parity = step % 2;

					try {
						b_retValBuffer.dispose();
					}
					finally {
						b_retValBuffer = null;
					}
					if (parity != 0) {
						throw null;
					}
				}
				b_retValBuffer = encrypt_GBConfig_SetAndroidRandomCallback_retVal_Address(Pointer.nativeValue(p_retValBuffer));
				
				// Both arguments are encoded addresses: one leads to the result slot through
				// p_retValBuffer, the other to the callback slot.
				NativeLibTwoArgL.INSTANCE._5SNfgAzAjB728cwZ5t9ZUwFxMVyvt19bn4NysiQTQho9bm2w6xW8xXb(b_retValBuffer, b_randCb);
		
				// Reads the int the native call wrote through the pointer held in p_retValBuffer.
				return m_retValBuffer.getInt(retValBuffer_offset);
				
			}
			else {
				Object[] result = new Object[1];
				decodeString(new byte[]{}, null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, result);
				throw new IOException(((String) result[0]).intern());
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}


	public void setRandCbCallbackValue(Callback object) {
		int temp86 = 2 % 2;
		int step = nextAnomaly + 57; // increase local anomaly
		localAnomaly = step % 128;
		int parity = step % 2;

		if (p_randCb != null) {

			try {
				p_randCb.dispose();
			}
			finally {
				p_randCb = null;
			}
		}

	    // CallbackReference.getFunctionPointer yields the native entry point JNA creates for the
	    // callback object.
	    p_randCb = new ReactiveMemory(Native.getNativeSize(long.class) + randCb_garbage);
	    p_randCb.setPointer(randCb_offset, CallbackReference.getFunctionPointer(object));

		if (b_randCb != null) {
			step = localAnomaly + 25; // increase local anomaly
			nextAnomaly = step % 128;
			parity = step % 2;

			try {
				b_randCb.dispose();
			}
			finally {
				b_randCb = null;
			}
		}

	    // Encodes the address of the slot holding the function pointer, not the function pointer
	    // itself.
	    b_randCb = encrypt_GBConfig_SetAndroidRandomCallback_randCb_Address(Pointer.nativeValue(p_randCb) + randCb_offset);
	}

	public int invoke(Callback callback) {
		int temp85 = 2 % 2;
		int step = nextAnomaly + 63; // increase local anomaly
		localAnomaly = step % 128;
		int parity = step % 2;

	    setRandCbCallbackValue(callback);
	    int result = invoke();
	    step = localAnomaly + 27; // increase local anomaly
	    nextAnomaly = step % 128;
	    if (step % 2 == 0) {
	    	throw null;
	    }
	    return result;
	}
	// random number callback functions: End

	class ReactiveMemory extends Memory {
	    public ReactiveMemory(long size) {
	      super(size);
	    }

	    @Override
	    public void dispose() {
	    	 super.dispose();
	    }
	}

	
  /**
   * Builds a string into oObject[0]: each table entry is first mapped through a reflectively found
   * static method, a key is obtained the same way, then input elements are read in reverse order,
   * offset by stringLength, looked up in the table and reduced by the key. Input comes from the
   * byte array when decodeBytes is set, else from the char array when decodeChars is set, else
   * from the int array.
   */
  static private void decodeString(byte[] encBuffByte, int[] encBuDebug, char[] encBuffChar, int stringLength, Object[] oObject) {
    try {
	  int temp1 = 2 % 2;

      Cursor2 cursor = new Cursor2();
      char[] charTable = decodeTable;
      Throwable failure;

      decode: {
        // Patch charTable according to environment
        if( charTable != null )
        {
          char[] newCharTable = new char[charTable.length];

          for( int i = 0; i < charTable.length; ++i )
          {
            char intermediate = charTable[i];
            char patched;

            try {
              Object[] args = {(int) intermediate};
              // Reflective methods are cached in ReflectionCache.methods under fixed int keys, so
              // each lookup happens at most once per key.
              Object method = ReflectionCache.methods.get(-61640382);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                method = ((Class) ReflectionCache.lookupClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (KeyEvent.keyCodeFromString("") + 54145), 11 - Color.blue(0)))
                        .getMethod("", int.class);
                ReflectionCache.methods.put(-61640382, method);
              }
              patched = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable e) {
              failure = e;
              // Any reflective failure leaves the labelled block and is rethrown below.
              break decode;
            }

            newCharTable[i] = patched;
          }

          charTable = newCharTable;
        }

        int key;
        try {
          Object[] args = {decodeKey};
          Object method = ReflectionCache.methods.get(-61610591);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            method = ((Class) ReflectionCache.lookupClass(1
                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                    10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
            ReflectionCache.methods.put(-61610591, method);
          }
          key = (Integer) ((Method) method).invoke(null, args);
        }
        catch (Throwable e) {
          failure = e;
          break decode;
        }

        if (decodeBytes) {
          int step = decodeAnomaly + 5;
          nextDecodeAnomaly = step % 128;
          int parity = step % 2;

          cursor.length = encBuffByte.length;
          char[] decodedStrBuf = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            // Bytes have stringLength added, while the char and int branches subtract it.
            decodedStrBuf[cursor.index] = (char) (charTable[encBuffByte[cursor.length - 1 - cursor.index] + stringLength] - key);
            // advances the cursor
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getScrollBarSize() >> 8,
                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                        11 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                ReflectionCache.methods.put(-1369455126, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e) {
              failure = e;
              break decode;
            }
          }

          oObject[0] = new String(decodedStrBuf);
          return;
        }

        if (decodeChars) {
          int step = nextDecodeAnomaly + 95;
          decodeAnomaly = step % 128;
          int parity = step % 2;

          cursor.length = encBuffChar.length;
          char[] decodedStrBuf = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            decodedStrBuf[cursor.index] = (char) (charTable[encBuffChar[cursor.length - 1 - cursor.index] - stringLength] - key);
            // advances the cursor
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1369455126);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                        (char) (Color.argb(0, 0, 0, 0) + 54145), 11 - TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("", Object.class, Object.class);
                ReflectionCache.methods.put(-1369455126, method);
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable e) {
              failure = e;
              break decode;
            }
          }

          oObject[0] = new String(decodedStrBuf);
          return;
        }
  
        cursor.length = encBuDebug.length;
        char[] decodedStrBuf = new char[cursor.length];

        for (cursor.index = 0; cursor.index < cursor.length; ++cursor.index) {
          decodedStrBuf[cursor.index] = (char) (charTable[encBuDebug[cursor.length - 1 - cursor.index] - stringLength] - key);
        }

        String decoded = new String(decodedStrBuf);
        int step = decodeAnomaly + 69;
        nextDecodeAnomaly = step % 128;
        int parity = step % 2;
        oObject[0] = decoded;
        return;
      }

      // unwrap failures of the reflective calls
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * decodeBytes and decodeChars are both set true here, so the byte branch of decodeString is the
   * one taken.
   */
  static void initDecodeTables() {
      decodeTable = new char [] {};
      decodeKey = -1232098145;
      decodeChars = true;
      decodeBytes = true;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
