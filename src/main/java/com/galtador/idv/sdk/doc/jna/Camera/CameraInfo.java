/*
 * Holds five text properties describing a camera, all set by the constructor to one string
 * produced by the private decode routine; NativeCameraProxy.getCameraInfo hands instances of this
 * class to callers. The decode routine reads and updates two static counters on each call, so the
 * branch it takes depends on earlier calls.
 */
package com.galtador.idv.sdk.doc.jna.Camera;

import android.os.Process;

public class CameraInfo {
    public String focusMode;
    public String resolution;
    public String hardwareLevel;
    public String availableResolutions;
    public String previewResolution;

    public CameraInfo() {
        // The key is 15188 minus the sign of the process CPU time, so it is 15187 once any CPU
        // time is reported and 15188 when zero is reported. Because of intern(), every CameraInfo
        // shares one instance of this string.
        String value = decode("", 15188 - Long.signum(Process.getElapsedCpuTime())).intern();
        focusMode = value;
        resolution = value;
        hardwareLevel = value;
        availableResolutions = value;
        previewResolution = value;
    }
    private static int outerCounter = 0;
    private static int innerCounter = 1;
    private static long decodeKey = -7751009143271498247L;

    // Decodes an obfuscated string constant
    private static String decode(String str, int key) {
        int step = innerCounter + 95;
        outerCounter = step % 128;
        if (step % 2 != 0) {
            ((CameraInfo) null).superHashCode();
            throw null;
        }
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] chars = new char[charArray.length];
        int index = 0;
        // The loop updates innerCounter but never outerCounter, so loopStep keeps the same parity
        // on every pass and every character goes through the same branch.
        while (index < charArray.length) {
            int loopStep = outerCounter + 51;
            innerCounter = loopStep % 128;
            if (loopStep % 2 == 0) {
                chars[index] = (char) ((charArray[index] & index / key) - decodeKey);
                index += 123;
            } else {
                // On this branch each output char is the input char XORed with index times key and
                // then with decodeKey, cut down to 16 bits by the cast.
                chars[index] = (char) ((charArray[index] ^ (index * key)) ^ decodeKey);
                index++;
            }
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
