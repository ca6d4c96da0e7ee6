package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class GBAuthenticatorEnrollSecureChannel {
	public static String newFunctionName;
	private static char[] encodedChars;
	private static int authenticatorGarbage;
	private static int authenticatorOffset;
	private static int retValGarbage;
	private static int retValOffset;
	// Counters used only by decodeString to steer its control flow.
	private static int scrambleState;
	private static int scrambleCursor;
	private int authenticatorSize = 0;
	private ReactiveMemory authenticatorMemory = null;
	private ReactiveMemory authenticatorPointer = null;
	private ReactiveMemory authenticatorBuffer = null;

	private ReactiveMemory retValMemory = null;
	private ReactiveMemory retValPointer = null;
	private ReactiveMemory retValBuffer = null;
	// Counters updated by every member; their parity selects between branches.
	private static int sequence;
	private static int lastSequence;

	static {
		scrambleState = 1;
		authenticatorGarbage = 93;
		authenticatorOffset = 72;
		sequence = 1;
		retValGarbage = 95;
		retValOffset = 76;
		initEncodedChars();
		int[] arr = {0, 34, 114, 0};
		byte[] arrb = {1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};
		Object[] arrobject = new Object[1];
		GBAuthenticatorEnrollSecureChannel.decodeString(arr, arrb, false, arrobject);
		String string2 = ((String)arrobject[0]).intern();
		GBAuthenticatorEnrollSecureChannel.newFunctionName = new String(string2);
		sequence = (lastSequence + 73) % 128;
	}

	// Scrambles the address byte by byte before it is handed to the native library.
	private ReactiveMemory encrypt_GBAuthenticatorEnroll_authenticator_Address(long l) {
		int n = 2 % 2;
		Class class_ = Long.TYPE;
		ReactiveMemory reactiveMemory = new ReactiveMemory(Native.getNativeSize((Class)class_));
		byte[] arrby = new byte[Native.getNativeSize((Class)class_) / Native.getNativeSize((Class)Byte.TYPE)];
		for (int i = 0; i < Native.getNativeSize((Class)Long.TYPE) / Native.getNativeSize((Class)Byte.TYPE); ++i) {
			lastSequence = (sequence + 113) % 128;
			arrby[i] = (byte)((l & (long)255 << (i << 3)) >> (i << 3));
		}
		int n2 = 1466764292;
		for (int i = 0; i < Native.getNativeSize((Class)Long.TYPE) / Native.getNativeSize((Class)Byte.TYPE); ++i) {
			lastSequence = (sequence + 39) % 128;
			byte by = arrby[i];
			arrby[i] = (byte)((byte)n2 ^ by);
			n2 = (n2 << SizeModulo.moduloOfSize(int.class, 8, i) | n2 >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1))) * ~(by & 255);
		}
		long l2 = 0;
		for (int i = 0; i < Native.getNativeSize((Class)Long.TYPE) / Native.getNativeSize((Class)Byte.TYPE); ++i) {
			l2 |= (long)(arrby[i] & 255) << (i << 3);
		}
		reactiveMemory.setLong(0, l2);
		return reactiveMemory;
	}
	private ReactiveMemory encrypt_GBAuthenticatorEnroll_retVal_Address(long l) {
		int n = 2 % 2;
		ReactiveMemory reactiveMemory = new ReactiveMemory(Native.getNativeSize((Class)Long.TYPE));
		reactiveMemory.setLong(0, l ^ 0x535a4a30L);
		lastSequence = (sequence + 27) % 128;
		return reactiveMemory;
	}

	public void dispose() {
		int n = 2 % 2;
		sequence = (lastSequence + 75) % 128;
		int n2 = sequence % 2;
		this.dispose_authenticator();
		this.dispose_retValBuffer();
		if (n2 == 0) {
			int n3 = 92 / 0;
		}
		lastSequence = (sequence + 101) % 128;
	}
	protected void dispose_authenticator() {
		int n = 2 % 2;
		if (this.authenticatorMemory != null) {
			sequence = (lastSequence + 109) % 128;
			int n2 = sequence % 2;
			try {
				if (n2 != 0) {
					this.authenticatorMemory.dispose();
				} else {
					this.authenticatorMemory.dispose();
				}
			}
			finally {
				this.authenticatorMemory = null;
			}
			if (n2 == 0) {
				throw null;
			}
		}
		if (this.authenticatorPointer != null) {
			lastSequence = (sequence + 3) % 128;
			int n3 = lastSequence % 2;
			try {
				if (n3 == 0) {
					this.authenticatorPointer.dispose();
				} else {
					this.authenticatorPointer.dispose();
				}
			}
			finally {
				this.authenticatorPointer = null;
			}
			if (n3 != 0) {
				throw null;
			}
		}
		if (this.authenticatorBuffer != null) {
			try {
				this.authenticatorBuffer.dispose();
			}
			finally {
				this.authenticatorBuffer = null;
			}
		}
	}
	protected void dispose_retValBuffer() {
		int n = 2 % 2;
		if (this.retValMemory != null) {
			sequence = (lastSequence + 101) % 128;
			int n2 = sequence % 2;
			try {
				if (n2 != 0) {
					this.retValMemory.dispose();
				} else {
					this.retValMemory.dispose();
				}
			}
			finally {
				this.retValMemory = null;
			}
			if (n2 == 0) {
				throw null;
			}
		}
		if (this.retValPointer != null) {
			sequence = (lastSequence + 51) % 128;
			int n3 = sequence % 2;
			try {
				if (n3 != 0) {
					this.retValPointer.dispose();
				} else {
					this.retValPointer.dispose();
				}
			}
			finally {
				this.retValPointer = null;
			}
			if (n3 == 0) {
				throw null;
			}
		}
		if (this.retValBuffer != null) {
			try {
				this.retValBuffer.dispose();
			}
			finally {
				this.retValBuffer = null;
			}
		}
	}

	@Override
	protected void finalize() {
		int n = 2 % 2;
		sequence = (lastSequence + 101) % 128;
		int n2 = sequence % 2;
		this.dispose();
		if (n2 == 0) {
			throw null;
		}
		sequence = (lastSequence + 21) % 128;
	}

	public byte[] getAuthenticatorByteArray() throws IOException {
		int n = 2 % 2;
		sequence = (lastSequence + 17) % 128;
		Pointer pointer;
		if (sequence % 2 == 0) {
			pointer = this.authenticatorMemory;
			int n2 = 86 / 0;
		} else {
			pointer = this.authenticatorMemory;
		}
		if (pointer != null) {
			sequence = (lastSequence + 67) % 128;
			byte[] arrby = new byte[this.authenticatorSize];
			pointer.read((long)authenticatorOffset, arrby, sequence % 2 == 0 ? 1 : 0, this.authenticatorSize);
			return arrby;
		}
		int[] arrn = {34, 46, 62, 25};
		byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
		Object[] arrobject = new Object[1];
		GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
		String string2 = ((String)arrobject[0]).intern();
		throw new IOException(string2);
	}
	public byte getAuthenticatorByteAt(int n) throws IOException {
		int n2 = 2 % 2;
		lastSequence = (sequence + 23) % 128;
		if (this.authenticatorMemory != null) {
			int n3 = sequence + 39;
			lastSequence = n3 % 128;
			return this.authenticatorMemory.getByte((long)(n3 % 2 != 0 ? n << authenticatorOffset : n + authenticatorOffset));
		}
		int[] arrn = {34, 46, 62, 25};
		byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
		Object[] arrobject = new Object[1];
		GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
		String string2 = ((String)arrobject[0]).intern();
		throw new IOException(string2);
	}
	public Object getAuthenticatorObjectValue() {
		int n = 2 % 2;
		if (this.authenticatorMemory == null) {
			sequence = (lastSequence + 9) % 128;
			this.setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		}
		Pointer pointer = this.authenticatorPointer.getPointer(0);
		lastSequence = (sequence + 75) % 128;
		if (lastSequence % 2 != 0) {
			throw null;
		}
		return pointer;
	}
	public Pointer getAuthenticatorPointerValue() {
		int n = 2 % 2;
		lastSequence = (sequence + 105) % 128;
		if (this.authenticatorMemory == null) {
			lastSequence = (sequence + 17) % 128;
			this.setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		}
		return this.authenticatorPointer.getPointer(0);
	}
	public String getAuthenticatorString() {
		int n = 2 % 2;
		lastSequence = (sequence + 59) % 128;
		String string2 = this.getAuthenticatorString(Charset.defaultCharset().name());
		sequence = (lastSequence + 123) % 128;
		if (sequence % 2 == 0) {
			throw null;
		}
		return string2;
	}

	public int invoke() {
		try {
			int n = 2 % 2;
			sequence = (lastSequence + 37) % 128;
			if (this.authenticatorBuffer != null) {
				sequence = (lastSequence + 97) % 128;
				if (sequence % 2 == 0) {
					throw null;
				}
				if (this.retValMemory != null) {
					try {
						this.retValMemory.dispose();
					} finally {
						this.retValMemory = null;
					}
				}
				this.retValMemory = new ReactiveMemory(Native.getNativeSize(Integer.TYPE) + retValGarbage);
				if (this.retValPointer != null) {
					try {
						this.retValPointer.dispose();
					} finally {
						this.retValPointer = null;
					}
				}
				this.retValPointer = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
				this.retValPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.retValMemory) + (long) retValOffset));
				if (this.retValBuffer != null) {
					try {
						this.retValBuffer.dispose();
					} finally {
						this.retValBuffer = null;
					}
					sequence = (lastSequence + 11) % 128;
				}
				this.retValBuffer = this.encrypt_GBAuthenticatorEnroll_retVal_Address(Pointer.nativeValue(this.retValPointer));
				NativeLibTwoArgF.INSTANCE._4z8V23NYQ2ZSnUYo1KxiVmDvZNmGCigGz(this.retValBuffer, this.authenticatorBuffer);
				return this.retValMemory.getInt(retValOffset);
			}
			int[] arrn = {80, 50, 3, 18};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, null, true, arrobject);
			String string2 = ((String) arrobject[0]).intern();
			throw new IOException(string2);
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}
	public void setAuthenticatorByteArray(byte[] arrby) {
		int n = 2 % 2;
		sequence = (lastSequence + 105) % 128;
		int n2 = sequence % 2;
		if (n2 == 0) {
			this.setAuthenticatorByteBufferSize(arrby.length);
			this.authenticatorMemory.write((long)authenticatorOffset, arrby, 1, arrby.length);
		} else {
			this.setAuthenticatorByteBufferSize(arrby.length);
			this.authenticatorMemory.write((long)authenticatorOffset, arrby, 0, arrby.length);
		}
	}
	public void setAuthenticatorByteAt(int n, byte by) throws IOException {
		int n2 = 2 % 2;
		sequence = (lastSequence + 91) % 128;
		if (this.authenticatorMemory != null) {
			lastSequence = (sequence + 65) % 128;
			this.authenticatorMemory.setByte((long)(n + authenticatorOffset), by);
		} else {
			int[] arrn = {34, 46, 62, 25};
			byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
			String string2 = ((String)arrobject[0]).intern();
			throw new IOException(string2);
		}
	}
	public void setAuthenticatorByteBufferPointer(long l) {
		try {
			int n = 2 % 2;
			sequence = (lastSequence + 27) % 128;
			int n2 = sequence % 2;
			if (n2 == 0) {
				throw null;
			}
			if (this.authenticatorMemory != null) {
				this.authenticatorPointer.setPointer(0L, new Pointer(l));
				lastSequence = (sequence + 75) % 128;
				int n3 = lastSequence % 2;
				if (n3 != 0) {
					int n4 = 27 / 0;
				}
				return;
			}
			int[] arrn = {34, 46, 62, 25};
			byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
			String string2 = ((String) arrobject[0]).intern();
			throw new IOException(string2);
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}
	public void setAuthenticatorByteBufferSize(int n) {
		int n2 = 2 % 2;
		this.authenticatorSize = n;
		if (this.authenticatorMemory != null) {
			sequence = (lastSequence + 61) % 128;
			int n3 = sequence % 2;
			try {
				if (n3 != 0) {
					this.authenticatorMemory.dispose();
				} else {
					this.authenticatorMemory.dispose();
					n2 = 84 / n2;
				}
			}
			finally {
				this.authenticatorMemory = null;
			}
		}
		this.authenticatorMemory = new ReactiveMemory(Native.getNativeSize(Byte.TYPE) * n + authenticatorGarbage);
		if (this.authenticatorPointer != null) {
			lastSequence = (sequence + 65) % 128;
			int n4 = lastSequence % 2;
			try {
				if (n4 == 0) {
					this.authenticatorPointer.dispose();
				} else {
					this.authenticatorPointer.dispose();
				}
			}
			finally {
				this.authenticatorPointer = null;
			}
			if (n4 != 0) {
				throw null;
			}
		}
		this.authenticatorPointer = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
		this.authenticatorPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.authenticatorMemory) + (long)authenticatorOffset));
		if (this.authenticatorBuffer != null) {
			try {
				this.authenticatorBuffer.dispose();
			}
			finally {
				this.authenticatorBuffer = null;
			}
		}
		this.authenticatorBuffer = this.encrypt_GBAuthenticatorEnroll_authenticator_Address(Pointer.nativeValue(this.authenticatorPointer));
		sequence = (lastSequence + 97) % 128;
	}
	public void setAuthenticatorObjectValue(Object object) {
		int n = 2 % 2;
		lastSequence = (sequence + 45) % 128;
		this.setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		this.authenticatorPointer.write(0L, (byte[])object, 0, Native.POINTER_SIZE);
		lastSequence = (sequence + 17) % 128;
	}
	public void setAuthenticatorPointerValue(Pointer pointer) {
		int n = 2 % 2;
		sequence = (lastSequence + 67) % 128;
		this.setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		this.authenticatorPointer.setPointer(0L, pointer);
	}
	public void setAuthenticatorString(String string2) {
		int n = 2 % 2;
		sequence = (lastSequence + 37) % 128;
		int n2 = sequence % 2;
		this.setAuthenticatorString(string2, Charset.defaultCharset());
		if (n2 == 0) {
			throw null;
		}
	}
	public String getAuthenticatorString(String string2) {
		try {
			int n = 2 % 2;
			sequence = (lastSequence + 47) % 128;
			int n2 = sequence % 2;
			if (n2 == 0) {
				throw null;
			}
			if (this.authenticatorMemory != null) {
				String string3 = this.authenticatorMemory.getString((long) authenticatorOffset, string2);
				lastSequence = (sequence + 3) % 128;
				return string3;
			}
			int[] arrn = {34, 46, 62, 25};
			byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
			String string4 = ((String) arrobject[0]).intern();
			throw new IOException(string4);
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}
	protected void setAuthenticatorString(String string2, Charset charset) {
		int n = 2 % 2;
		lastSequence = (sequence + 69) % 128;
		int n2 = lastSequence % 2;
		if (n2 != 0) {
			byte[] arrby = string2.getBytes(charset);
			this.setAuthenticatorByteBufferSize(arrby.length >>> 1);
			this.authenticatorMemory.write((long)authenticatorOffset, arrby, 0, arrby.length);
			this.authenticatorMemory.setByte((long)(arrby.length - authenticatorOffset), (byte) 0);
		} else {
			byte[] arrby = string2.getBytes(charset);
			this.setAuthenticatorByteBufferSize(arrby.length + 1);
			this.authenticatorMemory.write((long)authenticatorOffset, arrby, 0, arrby.length);
			this.authenticatorMemory.setByte((long)(arrby.length + authenticatorOffset), (byte) 0);
		}
	}

	public byte[] getAuthenticatorByteArray(int n) {
		try {
			int n2 = 2 % 2;
			sequence = (lastSequence + 5) % 128;
			if (this.authenticatorMemory != null) {
				byte[] arrby = new byte[n];
				this.authenticatorMemory.read((long) authenticatorOffset, arrby, 0, n);
				sequence = (lastSequence + 43) % 128;
				int n4 = sequence % 2;
				if (n4 == 0) {
					Object object = null;
					object.hashCode();
					throw null;
				}
				return arrby;
			}
			int[] arrn = {34, 46, 62, 25};
			byte[] arrby = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby, false, arrobject);
			String string2 = ((String) arrobject[0]).intern();
			throw new IOException(string2);
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}
	public void getAuthenticatorByteArray(byte[] arrby) {
		try {
			int n = 2 % 2;
			sequence = (lastSequence + 115) % 128;
			Pointer pointer = this.authenticatorMemory;
			if (pointer != null) {
				lastSequence = (sequence + 71) % 128;
				int n3 = lastSequence % 2;
				if (n3 != 0) {
					pointer.read((long) authenticatorOffset, arrby, 0, arrby.length);
				} else {
					pointer.read((long) authenticatorOffset, arrby, 0, arrby.length);
				}
				return;
			}
			int[] arrn = {34, 46, 62, 25};
			byte[] arrby2 = {1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1};
			Object[] arrobject = new Object[1];
			GBAuthenticatorEnrollSecureChannel.decodeString(arrn, arrby2, false, arrobject);
			String string2 = ((String) arrobject[0]).intern();
			throw new IOException(string2);
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}

	public int invoke(byte[] arrby) {
		int n = 2 % 2;
		sequence = (lastSequence + 57) % 128;
		this.setAuthenticatorByteArray(arrby);
		int n3 = this.invoke();
		this.getAuthenticatorByteArray(arrby);
		lastSequence = (sequence + 93) % 128;
		if (lastSequence % 2 != 0) {
			Object object = null;
			object.hashCode();
			throw null;
		}
		return n3;
	}

	// Decodes a slice of encodedChars: arrn holds start, length, subtracted shift and rotation;
	// arrby selects the per-character transform, bl reverses the result.
	private static void decodeString(int[] arrn, byte[] arrby, boolean bl, Object[] arrobject) {
		try {
			int n = 2 % 2;
			ScanFrame scanFrame = new ScanFrame();
			int n2 = arrn[0];
			int n3 = arrn[1];
			int n4 = arrn[2];
			int n5 = arrn[3];
			char[] arrc = encodedChars;
			Throwable failure;
			decode: {
				if (arrc != null) {
					int length = arrc.length;
					char[] arrc2 = new char[length];
					for (int n6 = 0; n6 < length; ++n6) {
						char c2 = arrc[n6];
						char value;
						try {
							Object[] args = {(int) c2};
							Object method = ReflectionCache.methods.get(-61461636);
							if (method == null) {
								int n7 = ViewConfiguration.getScrollBarSize() >> 8;
								char c3 = (char) (Color.rgb(0, 0, 0) + 16831361);
								float f = PointF.length(0.0F, 0.0F);
								method = ((Class) ReflectionCache.resolve(n7, c3, (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 11))
										.getMethod("x", int.class);
								ReflectionCache.methods.put(-61461636, method);
							}
							value = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable throwable) {
							failure = throwable;
							break decode;
						}
						arrc2[n6] = value;
					}
					arrc = arrc2;
				}
				char[] object = new char[n3];
				System.arraycopy(arrc, n2, object, 0, n3);
				if (arrby != null) {
					char[] arrc3 = new char[n3];
					scanFrame.frameId = 0;
					char c3 = '\u0000';
					while (scanFrame.frameId < n3) {
						if (arrby[scanFrame.frameId] == 1) {
							scrambleState = (scrambleCursor + 75) % 128;
							int index = scanFrame.frameId;
							char c4 = object[scanFrame.frameId];
							char value;
							try {
								Object[] args = new Object[2];
								args[1] = (int) c3;
								args[0] = (int) c4;
								Object method = ReflectionCache.methods.get(-1142011468);
								if (method == null) {
									method = ((Class) ReflectionCache.resolve(ExpandableListView.getPackedPositionType(0L),
											(char) (KeyEvent.normalizeMetaState(0) + 54145),
											11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
											.getMethod("C", int.class, int.class);
									ReflectionCache.methods.put(-1142011468, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable throwable) {
								failure = throwable;
								break decode;
							}
							arrc3[index] = value;
						} else {
							int index = scanFrame.frameId;
							char c4 = object[scanFrame.frameId];
							char value;
							try {
								Object[] args = new Object[2];
								args[1] = (int) c3;
								args[0] = (int) c4;
								Object method = ReflectionCache.methods.get(1377948466);
								if (method == null) {
									method = ((Class) ReflectionCache.resolve(TextUtils.indexOf("", '0', 0, 0) + 1,
											(char) (54145 - View.getDefaultSize(0, 0)),
											11 - TextUtils.getCapsMode("", 0, 0))).getMethod("A", int.class, int.class);
									ReflectionCache.methods.put(1377948466, method);
								}
								value = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable throwable) {
								Throwable cause = throwable.getCause();
								if (cause != null) {
									throw cause;
								}
								throw throwable;
							}
							arrc3[index] = value;
						}
						c3 = arrc3[scanFrame.frameId];
						try {
							Object[] args = {scanFrame, scanFrame};
							Object method = ReflectionCache.methods.get(2012645555);
							if (method == null) {
								int trimmedLength = TextUtils.getTrimmedLength("");
								long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
								method = ((Class) ReflectionCache.resolve(trimmedLength,
										(char) (54145
										- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
										11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
										.getMethod("B", Object.class, Object.class);
								ReflectionCache.methods.put(2012645555, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable throwable) {
							failure = throwable;
							break decode;
						}
						scrambleCursor = (scrambleState + 99) % 128;
					}
					object = arrc3;
				}
				if (n5 > 0) {
					scrambleCursor = (scrambleState + 5) % 128;
					char[] arrc4 = new char[n3];
					System.arraycopy(object, 0, arrc4, 0, n3);
					int n11 = n3 - n5;
					System.arraycopy(arrc4, 0, object, n11, n5);
					System.arraycopy(arrc4, n5, object, 0, n11);
				}
				if (bl) {
					char[] arrc4 = new char[n3];
					scanFrame.frameId = 0;
					while (scanFrame.frameId < n3) {
						arrc4[scanFrame.frameId] = object[n3 - scanFrame.frameId - 1];
						++scanFrame.frameId;
					}
					object = arrc4;
				}
				if (n4 > 0) {
					scanFrame.frameId = 0;
					while (scanFrame.frameId < n3) {
						int n12 = scrambleCursor + 121;
						scrambleState = n12 % 128;
						int next;
						if (n12 % 2 == 0) {
							object[scanFrame.frameId] = (char) (object[scanFrame.frameId] - arrn[5]);
							next = scanFrame.frameId;
						} else {
							object[scanFrame.frameId] = (char) (object[scanFrame.frameId] - arrn[2]);
							next = scanFrame.frameId + 1;
						}
						scanFrame.frameId = next;
						scrambleState = (scrambleCursor + 85) % 128;
					}
				}
				arrobject[0] = new String(object);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable throwable) {
			throw GBAuthenticatorEnrollSecureChannel.<NullPointerException>rethrow(throwable);
		}
	}

	static void initEncodedChars() {
		encodedChars = new char[]{
				'\ua851', '\ua882', '\ua8f0', '\ua8f2', '\ua880', '\ua88f', '\ua89d', '\ua88b', '\ua8fc', '\ua8fe', '\ua88a', '\ua881', '\ua8f1', '\ua8eb', '\ua8ea', '\ua8f0', '\ua8ef', '\ua8fb', '\ua889', '\ua8ea',
				'\ua8db', '\ua8e8', '\ua8ea', '\ua8f3', '\ua8f6', '\ua8e3', '\ua8ff', '\ua8f6', '\ua8f5', '\ua88e', '\ua8f1', '\ua8e3', '\ua8f0', '\ua8eb', '\ua869', '\ua899', '\ua891', '\ua896', '\ua897', '\ua8a1',
				'\ua8a2', '\ua88d', '\ua893', '\ua8a8', '\ua8a0', '\ua892', '\ua89d', '\ua89a', '\ua890', '\ua899', '\ua8a5', '\ua896', '\ua894', '\ua8b9', '\ua8b8', '\ua89c', '\ua892', '\ua889', '\ua888', '\ua897',
				'\ua896', '\ua88b', '\ua888', '\ua8b1', '\ua846', '\ua899', '\ua89d', '\ua893', '\ua8bd', '\ua8be', '\ua893', '\ua893', '\ua8a1', '\ua8a0', '\ua88b', '\ua895', '\ua89d', '\ua89e', '\ua896', '\ua895',
				'\ua85d', '\ua84c', '\ua85d', '\ua84a', '\ua81a', '\ua856', '\ua856', '\ua85d', '\ua81a', '\ua856', '\ua856', '\ua85d', '\ua85f', '\ua81a', '\ua84e', '\ua84f', '\ua841', '\ua849', '\ua84e', '\ua84f',
				'\ua84c', '\ua855', '\ua850', '\ua81a', '\ua84f', '\ua85e', '\ua84b', '\ua852', '\ua84e', '\ua851', '\ua849', '\ua81a', '\ua848', '\ua84b', '\ua855', '\ua84e', '\ua85d', '\ua84c', '\ua85d', '\ua856',
				'\ua85f', '\ua851', '\ua85e', '\ua81a', '\ua84f', '\ua84c', '\ua851', '\ua84e', '\ua851', '\ua849'};
	}
	class ReactiveMemory
	extends Memory {
		public ReactiveMemory(long l) {
			super(l);
		}
		@Override
		public void dispose() {
			super.dispose();
		}
	}
	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
