package util.codec;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class StringDecoder {

    static void decode(byte[] byteArray, int[] intArray, char[] charArray, int shift, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();

            // Creating the decryption scheme

            char[] chars = IStringService2.chars;
            Throwable failure;
            convert: {
                if (chars != null) {
                    int length = chars.length;
                    char[] new_chars = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = chars[i];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                        (char) (View.MeasureSpec.getMode(0) + 54145),
                                        10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                ReflectCache.methods.put(-61640382, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                        new_chars[i] = converted;
                    }
                    chars = new_chars;
                }
                int shiftSeed = IStringService2.shift;
                int shift_value;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectCache.methods.get(-61610591);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectCache.resolveClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
                        ReflectCache.methods.put(-61610591, method);
                    }
                    shift_value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Decryption

                if (IStringService2.useBytes) {
                    cursor.length = byteArray.length;
                    char[] arr = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        arr[cursor.index] = (char) (chars[byteArray[cursor.length - 1 - cursor.index] + shift] - shift_value);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                    }
                    result[0] = new String(arr);
                    return;
                }

                if (IStringService2.useChars) {
                    cursor.length = charArray.length;
                    char[] arr = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        arr[cursor.index] = (char) (chars[charArray[cursor.length - 1 - cursor.index] - shift] - shift_value);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(-1369455126);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54144 - TextUtils.indexOf("", '0')),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break convert;
                        }
                    }
                    result[0] = new String(arr);
                    return;
                }

                cursor.length = intArray.length;
                char[] arr = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    arr[cursor.index] = (char) (chars[intArray[cursor.length - 1 - cursor.index] - shift] - shift_value);
                    cursor.index++;
                }
                result[0] = new String(arr);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private StringDecoder() {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
