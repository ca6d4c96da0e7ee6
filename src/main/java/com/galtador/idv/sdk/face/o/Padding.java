/*
 * Supplies two fixed-length byte blocks, 2772 and 2972 bytes, each taken from a string constant
 * encoded as ISO-8859-1. Each public getter rebuilds its block and copies it into a new array, so
 * every caller receives its own array.
 */
package com.galtador.idv.sdk.face.o;

import java.io.UnsupportedEncodingException;

public final class Padding {
    /**
     * Sizes of the returned arrays; each must stay at least its literal copy length (2772, 2972)
     * or System.arraycopy throws.
     */
    private static int sizeA = 2772;
    private static int sizeB = 2972;

    public Padding() {
    }

    public static byte[] getPaddingA() throws UnsupportedEncodingException {
        return copyPaddingA();
    }

    private static byte[] buildPaddingA() throws UnsupportedEncodingException {
        byte[] output = new byte[2772];
        String padding = "";
        // ISO-8859-1 turns each character 0–255 into exactly one byte.
        byte[] tmp = padding.getBytes("ISO-8859-1");
        System.arraycopy(tmp, 0, output, 0, 2772);
        return output;
    }

    private static byte[] copyPaddingA() throws UnsupportedEncodingException {
        byte[] output = new byte[sizeA];
        // A new array on every call means callers can modify the result without affecting other
        // callers.
        System.arraycopy(buildPaddingA(), 0, output, 0, 2772);
        return output;
    }

    public static byte[] getPaddingB() throws UnsupportedEncodingException {
        return copyPaddingB();
    }

    private static byte[] buildPaddingB() throws UnsupportedEncodingException {
        byte[] output = new byte[2972];
        String padding = "";
        byte[] tmp = padding.getBytes("ISO-8859-1");
        System.arraycopy(tmp, 0, output, 0, 2972);
        return output;
    }

    private static byte[] copyPaddingB() throws UnsupportedEncodingException {
        byte[] output = new byte[sizeB];
        System.arraycopy(buildPaddingB(), 0, output, 0, 2972);
        return output;
    }
}
