/*
 * Wraps a TextureViewHolder and supplies static checks used around capture: reading a system
 * property, testing a permission on the holder's context, comparing an API level against 21, and
 * matching a string against decoded values. Each string key is produced at run time by unscramble,
 * which passes character pairs through TeaDecryptor with four static key characters. Every static
 * method rewrites the shared static counters seed and cursor modulo 128, and in some methods their
 * parity picks the branch taken.
 */
package com.galtador.idv.sdk.doc.o;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.idv.sdk.face.internal.TeaDecryptor;

import java.util.Objects;

import util.codec.ContextHelper;

public final class CaptureHolder {
    /**
     * Key characters passed to TeaDecryptor.decrypt for every pair, in the order ensureIsMethod,
     * ensureIsAnnotationName, ensureIsMethodName, ensureIsAnnotation rather than declaration
     * order.
     */
    private static char ensureIsMethod = '\ud52d';
    private static char ensureIsMethodName = '\u6377';
    private static char ensureIsAnnotationName = '\u7a4d';
    private static char ensureIsAnnotation = '\u97d5';
    public TextureViewHolder<?> capture;
    /**
     * Unsynchronized static counter held in 0..127 by the modulo updates; starting from 1,
     * matchesCapture computes 1 + 99 = 100, which is even and takes its else branch.
     */
    private static int seed = 1;
    private static int cursor = 0;

    // Decodes an obfuscated string two characters at a time.
    private static String unscramble(String s, int length) {
        char[] chars = null;
        if (s != null) {
            cursor = (seed + 75) % 128;
            chars = s.toCharArray();
            int i1 = cursor + 91;
            seed = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 4 / 2;
            }
        }
        // Same length as the input; each loop pass decrypts one pair and writes it back at indices
        // i and i+1.
        char[] decoded = new char[chars.length];
        cursor = (seed + 79) % 128;
        for (int i = 0; i < chars.length; i += 2) {
            cursor = (seed + 83) % 128;
            char first = chars[i];
            int next = i + 1;
            char[] pair = {first, chars[next]};
            TeaDecryptor.decrypt(pair, CaptureHolder.ensureIsMethod, CaptureHolder.ensureIsAnnotationName, CaptureHolder.ensureIsMethodName, CaptureHolder.ensureIsAnnotation);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        // Only the first length characters are kept; new String throws IndexOutOfBoundsException
        // if length exceeds the decoded array.
        return new String(decoded, 0, length);
    }

    public static String getSystemProperty(){
    int jumpTapShift=(ViewConfiguration.getJumpTapTimeout() >> 16) ;
    cursor = (seed + 87) % 128;
    String unscrambled=unscramble("",7 -jumpTapShift ) .intern();
    // Null when no property with the decoded key is set.
    String property = System.getProperty(unscrambled);
    cursor = (seed + 65) % 128;
    return property;
}
    /**
     * Returns false once ContextHelper.checkSelfPermission reports a non-zero status for the
     * decoded permission name, true otherwise; the parity of seed + 99 picks which name length is
     * decoded.
     */
    public static boolean matchesCapture(TextureViewHolder<?> callback) {
    int i = seed + 99;
    cursor = i % 128;
    if (i % 2 != 0) {
        String expected = unscramble("", 123 - TextUtils.indexOf("", "")).intern();
        if (ContextHelper.checkSelfPermission(callback.context, expected) != 0) {
            return false;
        }
    } else {
        String expected = unscramble("", TextUtils.indexOf("", "") + 25).intern();
        if (ContextHelper.checkSelfPermission(callback.context, expected) != 0) {
            return false;
        }
    }
    int i2 = seed + 3;
    cursor = i2 % 128;
    if (i2 % 2 != 0) {
        int i4 = 34 / 0;
    }
    return true;
}

    public static boolean checkSdkLevel(int sdkInt) {
        cursor = (seed + 107) % 128;
        // 19 gives false, while 21 or any higher level gives true.
        if (sdkInt < 21) {
            int i2 = seed + 3;
            cursor = i2 % 128;
            if (i2 % 2 != 0) {
                int i4 = 87 / 0;
            }
            return false;
        }
        cursor = (seed + 89) % 128;
        return true;
    }

    public static boolean isAllowed(String value){
    String unscrambled=unscramble("",7 - ExpandableListView.getPackedPositionType(0L)) .intern();
    String other = unscramble("",7 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
    // When the two decoded strings differ, value is never examined and the result is true.
    if (Objects.equals(unscrambled, other)) {
        cursor = (seed + 23) % 128;
        // The lower-cased value, using the default locale, passes if it equals the first decoded
        // string or else starts with the second.
        if (!value.toLowerCase().equals(unscramble("",Color.rgb(0x00, 0x00, 0x00) + 16777223).intern())) {
            int i = cursor + 95;
            seed = i % 128;
            boolean startsWith = value.toLowerCase().startsWith(unscramble("",4 - TextUtils.getTrimmedLength("")).intern());
            if (i % 2 == 0 ? !startsWith : !startsWith) {
                return false;
            }
        }
    }
    return true;
}
    public static int getSdkInt(){
    int i = cursor + 51;
    seed = i % 128;
    if (i % 2 == 0) {
        throw null;
    }
    int sdkInt = Build.VERSION.SDK_INT;
    int i2 = cursor + 43;
    seed = i2 % 128;
    if (i2 % 2 == 0) {
        int i4 = 0 / 0;
    }
    return sdkInt;
}

      public CaptureHolder(TextureViewHolder<?> callback) {
        String unscrambled = unscramble("",(android.os.Process.getThreadPriority(0) + 20 >> 6) + 29).intern();
        // A null callback throws NullPointerException carrying the decoded message, so capture is
        // only set to a non-null holder.
        Objects.requireNonNull(callback, unscrambled);
        this.capture = callback;
    }
}
