/*
 * Zero-fills a byte array in place, skipping null or empty arrays.
 */
package com.welrotec.biometric.auth.face.internal.util;

import java.util.Arrays;

public class ByteArrayUtils {
    public static byte[] wipe(byte[] arr) {
        if (arr != null && arr.length > 0) {
            Arrays.fill(arr, (byte) 0);
        }
        // Always null, so a caller can write buf = wipe(buf).
        return null;
    }
}
