/*
 * Describes the device to native initialization as a JNA structure of six strings, and
 * NativeSdk.initNative takes an instance. The manufacturer, model and OS release come from
 * android.os.Build, two fields come from the private decode routine, and the uuid comes from the
 * constructor. JNA writes each String field as a pointer to a native C string, in the declared
 * order. The decode routine walks its input backwards and maps each element through a lookup
 * table, then subtracts a fixed shift.
 */
package com.galtador.idv.sdk.doc.jna.SDK;

import android.os.Build;
import android.os.Process;
import android.view.View;

import com.sun.jna.Structure;

@Structure.FieldOrder({"device_manufacturer", "device_model", "sdk_version", "os_platform", "os_version", "uuid"})
public class DeviceInfo extends Structure {
    public String device_manufacturer = Build.MANUFACTURER;
    public String device_model = Build.MODEL;
    // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and shifting right by 6
    // gives 0; the offset is 127.
    public String sdk_version = decode(((Process.getThreadPriority(0) + 20) >> 6) + 127, null, null, "").intern();
    // MeasureSpec.getSize(0) is 0, so the offset here is also 127; both calls pass only the bytes
    // argument, so decode takes its byte path.
    public String os_platform = decode((View.MeasureSpec.getSize(0) + 127), null, null, "").intern();
    public String os_version = Build.VERSION.RELEASE;
    public String uuid;
    // The counters are only written, each kept in 0..127 by modulo 128; they never change what
    // decode returns.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static char[] alphabet = {};
    // useBytes is true and nothing here changes it, so the char and int-array branches run only if
    // useBytes is made false.
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charShift = 18;

    public DeviceInfo(String uuid) {
        this.uuid = uuid;
    }

    // Decodes an obfuscated string constant
    private static String decode(int offset, int[] codes, String chars, String bytes) {
        char[] result;
        try {
            byte[] byteData = null;
            if (bytes != null) {
                secondaryCounter = (primaryCounter + 31) % 128;
                // getBytes with a charset name can throw the checked UnsupportedEncodingException,
                // which the catch below rethrows unchanged through sneakyThrow.
                byteData = bytes.getBytes("");
            }
            char[] charData = null;
            if (chars != null) {
                secondaryCounter = (primaryCounter + 73) % 128;
                charData = chars.toCharArray();
                primaryCounter = (secondaryCounter + 93) % 128;
            }
            char[] table = alphabet;
            int shift = charShift;
            if (useBytes) {
                secondaryCounter = (primaryCounter + 25) % 128;
                int length = byteData.length;
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    // Output order is the reverse of the input: for bytes b0, b1, b2, result[0]
                    // comes from b2. With offset 127, a signed byte of -127 selects table[0], and
                    // shift (18) is then subtracted from the looked-up char.
                    result[index] = (char) (table[byteData[length - 1 - index] + offset] - shift);
                }
            } else if (useChars) {
                primaryCounter = (secondaryCounter + 119) % 128;
                int length = charData.length;
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[charData[length - 1 - index] - offset] - shift);
                }
            } else {
                int length = codes.length;
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
            }
            return new String(result);
        } catch (Throwable th) {
            // sneakyThrow never returns normally, and throwing its declared return value satisfies
            // the compiler that this method ends in a throw.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
