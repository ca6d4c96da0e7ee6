/*
 * Packs and unpacks unsigned shorts, ints and longs as little-endian bytes, lowest byte first, and
 * zeroes byte arrays in place. The decoders mask each byte with 0xff so that the sign of Java's
 * signed bytes never spreads into the higher bits.
 */
package com.welrotec.fido.uaf.internal.util;

import java.util.Arrays;

/**
 * Little-endian encoding of integers (the byte order of UAF TLV structures) and wiping of secrets.
 */
public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /**
     * Fills the array with zeros.
     *
     * @return null, to clear the reference that held it
     */
    public static byte[] wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
        // Returning null lets a caller write field = wipe(field), which zeroes the array and drops
        // the reference in one step.
        return null;
    }

    public static void wipe(java.util.List<byte[]> arrays) {
        if (arrays != null) {
            for (byte[] data : arrays) {
                wipe(data);
            }
        }
    }

    public static void wipe(byte[]... arrays) {
        if (arrays != null) {
            for (byte[] data : arrays) {
                wipe(data);
            }
        }
    }

    public static byte[] encodeUShortLittleEndian(int value) {
        byte[] out = new byte[2];
        encodeUShortLittleEndian(value, out, 0);
        return out;
    }

    public static void encodeUShortLittleEndian(int value, byte[] out, int offset) {
        out[offset] = (byte) value;
        out[offset + 1] = (byte) (value >>> 8);
    }

    public static int decodeUShortLittleEndian(byte[] in) {
        return decodeUShortLittleEndian(in, 0);
    }

    public static int decodeUShortLittleEndian(byte[] in, int offset) {
        // The result is in 0..65535. For example, the bytes 0xFF, 0x01 give 0xFF | 0x100 = 511.
        // Two bytes must exist from offset.
        return (in[offset] & 0xff) | (in[offset + 1] & 0xff) << 8;
    }

    public static byte[] encodeIntegerLittleEndian(int value) {
        byte[] out = new byte[4];
        encodeIntegerLittleEndian(value, out, 0);
        return out;
    }

    public static void encodeIntegerLittleEndian(int value, byte[] out, int offset) {
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    public static int decodeIntegerLittleEndian(byte[] in) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (in[i] & 0xff) << (8 * i);
        }
        return value;
    }

    public static byte[] encodeLongLittleEndian(long value) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    public static long decodeLongLittleEndian(byte[] in) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // The cast to long before the shift is needed because an int shift by 32 or more wraps
            // modulo 32, which would fold bytes 4..7 onto bytes 0..3.
            value |= (long) (in[i] & 0xff) << (8 * i);
        }
        return value;
    }
}
