/*
 * Holds one RGB palette entry as three shorts and serializes it to a FidoJsonObject with one entry
 * per channel. Each entry key is a one-char string made by decode from the three-char table
 * cipherChars and the long cipherKey, both set by initCipher. For each char, decode reads from
 * offset, expands it through a reflective method "q", then combines it with its index, cipherKey
 * and the given key through a reflective method "p". The static initializer must run initCipher
 * before its own decode calls. toJson decodes its keys again with the same offsets and keys
 * instead of reading KEY_R, KEY_G and KEY_B.
 */
package com.welrotec.fido.uaf.internal.message.metastatement;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.Counter;

public class rgbPaletteEntry implements FidoMessage {
    private static int decodeRound;
    private static int decodeStep = 1;
    private static char[] cipherChars;
    private static int jsonRound;
    private static long cipherKey;
    /**
     * These three fields are set once in the static initializer and are not read anywhere in this
     * class.
     */
    private static final String KEY_R;
    private static final String KEY_G;
    private static final String KEY_B;
    private static int jsonStep;
    public short b;
    public short g;
    public short r;

    static {
        rgbPaletteEntry.jsonStep = 1;
        // decode reads cipherChars and cipherKey, so the table must be set before the first decode
        // below.
        initCipher();
        int alpha = Color.alpha(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive after boot, so redKey is 0. The scroll delay shifted by
        // 16 is 0, so the call is decode(0, 0, 1) and reads cipherChars[0].
        char redKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        int redLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] redResult = new Object[1];
        decode(alpha, redKey, redLength, redResult);
        KEY_R = ((String) redResult[0]).intern();
        int greenOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char greenKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        // getDeadChar(0, 0) is 0, so greenLength is 1. With the 0.0 degree value the key is 0,
        // giving decode(1, 0, 1).
        int greenLength = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] greenResult = new Object[1];
        decode(greenOffset, greenKey, greenLength, greenResult);
        KEY_G = ((String) greenResult[0]).intern();
        int blueOffset = (ViewConfiguration.getTapTimeout() >> 16) + 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char blueKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50011);
        // Color.rgb(0,0,0) is 0xFF000000, that is −16777216, so blueLength is 1. With
        // elapsedRealtime positive the key is 50012, giving decode(2, 50012, 1).
        int blueLength = Color.rgb(0, 0, 0) + 16777217;
        Object[] blueResult = new Object[1];
        decode(blueOffset, blueKey, blueLength, blueResult);
        KEY_B = ((String) blueResult[0]).intern();
        // Updates the shared jsonStep counter from jsonRound.
        int round = jsonRound + 121;
        rgbPaletteEntry.jsonStep = round % 128;
        if (round % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public rgbPaletteEntry() {
    }

    /**
     * Decodes the same three keys that the static initializer decodes, then stores r, g and b
     * under them in a new object.
     */
    @Override
    public FidoJson toJson() {
        int modulo = 2 % 2;
        int round = rgbPaletteEntry.jsonStep + 47;
        jsonRound = round % 128;
        int parity = round % 2;
        FidoJsonObject object = FidoJsonObject.newInstance();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // scrollFriction is positive, so redOffset is 0. getMirror('0') returns '0', so redKey is
        // 0, and the positive zoom timeout makes redLength 1, which is the same call as for KEY_R.
        int redOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        char redKey = (char) (AndroidCharacter.getMirror('0') - 48);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int redLength = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] redResult = new Object[1];
        decode(redOffset, redKey, redLength, redResult);
        object.put(((String) redResult[0]).intern(), r);
        // getOffsetAfter on empty text is 0, so greenOffset is 1. getPackedPositionChild(0L) is −1
        // for a non-child position, so greenLength is 1.
        int greenOffset = TextUtils.getOffsetAfter("", 0) + 1;
        char greenKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int greenLength = -ExpandableListView.getPackedPositionChild(0L);
        Object[] greenResult = new Object[1];
        decode(greenOffset, greenKey, greenLength, greenResult);
        object.put(((String) greenResult[0]).intern(), g);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below 0, so blueOffset is 2. With the key code and pid
        // shifts both 0, this is decode(2, 50012, 1).
        int blueOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1;
        char blueKey = (char) (50012 - (KeyEvent.getMaxKeyCode() >> 16));
        int blueLength = (android.os.Process.myPid() >> 22) + 1;
        Object[] blueResult = new Object[1];
        decode(blueOffset, blueKey, blueLength, blueResult);
        object.put(((String) blueResult[0]).intern(), b);
        // Updates jsonRound on the way out.
        int endRound = rgbPaletteEntry.jsonStep + 55;
        jsonRound = endRound % 128;
        if (endRound % 2 != 0) {
            throw null;
        }
        return object;
    }

    // Decodes length chars of the cipher table starting at offset; helper methods are cached by key.
    private static void decode(int offset, char key, int length, Object[] result) {
        try {
            int modulo = 2 % 2;
            // The index field is advanced only by the reflective method "t", which receives the
            // scanner twice; both loops rely on it to make progress.
            Counter scanner = new Counter();
            // The first pass fills values with the decoded longs, and the second pass narrows each
            // one into chars.
            long[] values = new long[length];
            scanner.index = 0;
            Throwable e;
            while (true) {
                if (scanner.index >= length) {
                    char[] chars = new char[length];
                    scanner.index = 0;
                    while (true) {
                        if (scanner.index >= length) {
                            String decoded = new String(chars);
                            int step = decodeRound + 101;
                            decodeStep = step % 128;
                            int parity = step % 2;
                            result[0] = decoded;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[scanner.index] = (char) (int) values[scanner.index];
                        try {
                            Object[] arguments = {scanner, scanner};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                // lastIndexOf on empty text is −1 and Color.green(0) is 0, so this
                                // is loadClass(0, 54145, 11), the same call as the other "t"
                                // lookup.
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)), 11 - Color.green(0)))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeStep + 63;
                decodeRound = step % 128;
                int parity = step % 2;
                // The position is saved before "t" moves the index, so the result lands in the
                // slot it was read for.
                int position = scanner.index;
                // offset + index must stay below 3, the table length. For example, offset 2 with
                // length 1 reads only the last entry.
                char encodedChar = rgbPaletteEntry.cipherChars[offset + scanner.index];
                long expanded;
                try {
                    Object[] arguments = {(int) encodedChar};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11)).getMethod("q", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    expanded = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Passing the index to "p" makes each char's result depend on its position as well
                // as on cipherKey and the key.
                long index = scanner.index;
                long mask = rgbPaletteEntry.cipherKey;
                long decodedValue;
                try {
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) key;
                    arguments[2] = mask;
                    arguments[1] = index;
                    arguments[0] = expanded;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (TextUtils.indexOf("", "") + 54145),
                                10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Stores the result in the slot saved at the top of this step.
                values[position] = decodedValue;
                try {
                    Object[] arguments = {scanner, scanner};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                View.getDefaultSize(0, 0) + 11)).getMethod("t", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    // Moves on to the next char; the break below is reached only after a
                    // reflective failure.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A reflective failure ends both loops here; its wrapped cause is thrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the three-entry table read by decode and the mask passed to "p". It must run before any
     * decode call.
     */
    static void initCipher() {
        cipherChars = new char[]{'\u01fd', '\u01e8', '\uc2b1'};
        cipherKey = -4375712474747381256L;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The declared
     * return type only lets callers write it after "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
