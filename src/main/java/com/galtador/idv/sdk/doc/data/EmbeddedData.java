/*
 * Builds two fixed-size byte buffers, small and large, from string literals encoded as ISO-8859-1.
 * Each public call creates a fresh base array and copies it into a second new array, so every
 * caller receives its own array; the two size fields are the only shared state.
 */
package com.galtador.idv.sdk.doc.data;

import java.io.UnsupportedEncodingException;

public final class EmbeddedData {
	private static int SMALL_SIZE = 2772;
	private static int LARGE_SIZE = 2972;

	// copy of the small embedded buffer
	public static byte[] smallBuffer() throws UnsupportedEncodingException {
		return copySmallBuffer();
	}

	private static byte[] createSmallBase() throws UnsupportedEncodingException {
		// initialized to 0
		byte[] buf_src = new byte[SMALL_SIZE];

		String s = "";
		// ISO-8859-1 encodes each char as exactly one byte, so the byte count equals the string's
		// character count.
		System.arraycopy(s.getBytes("ISO-8859-1"), 0, buf_src, 0, SMALL_SIZE);

		return buf_src;
	}

	private static byte[] copySmallBuffer() throws UnsupportedEncodingException {
		// initialized to 0
		byte[] buf_src = new byte[SMALL_SIZE];

		// The size field sets both the array length and the copy length.
		System.arraycopy(createSmallBase(), 0, buf_src, 0, SMALL_SIZE);

		return buf_src;
	}

	// copy of the large embedded buffer
	public static byte[] largeBuffer() throws UnsupportedEncodingException {
		return copyLargeBuffer();
	}

	private static byte[] createLargeBase() throws UnsupportedEncodingException {
		// initialized to 0
		byte[] buf_src = new byte[LARGE_SIZE];

		String s = "";

		System.arraycopy(s.getBytes("ISO-8859-1"), 0, buf_src, 0, LARGE_SIZE);

		return buf_src;
	}

	private static byte[] copyLargeBuffer() throws UnsupportedEncodingException {
		// initialized to 0
		byte[] buf_src = new byte[LARGE_SIZE];

		System.arraycopy(createLargeBase(), 0, buf_src, 0, LARGE_SIZE);

		return buf_src;
	}
}
