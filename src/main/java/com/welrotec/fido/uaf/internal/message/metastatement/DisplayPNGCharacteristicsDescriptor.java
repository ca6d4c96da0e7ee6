/*
 * Holds the PNG display characteristics of an authenticator: size, bit depth, color type,
 * compression, filter, interlace and palette. As a FidoMessage, its toJson builds no JSON; it
 * decodes a sixteen-char array with decode and throws a RuntimeException carrying the resulting
 * text. decode handles the array two chars at a time through 16 rounds. Each round updates both
 * chars through a static four-int method "h" that is loaded reflectively and cached in
 * ReflectionCache.methods. The static round and step counters are shared by both methods and
 * change on every call, but only toJson acts on one of their parities.
 */
package com.welrotec.fido.uaf.internal.message.metastatement;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * The public fields carry the descriptor values; nothing in this class reads or writes them.
 */
public class DisplayPNGCharacteristicsDescriptor implements FidoMessage {
    /**
     * In decode the parities of these counters are computed and never read; in toJson the parity
     * of jsonRound selects the branch that builds the exception.
     */
    private static int decodeRound;
    private static int decodeStep = 1;
    /**
     * roundKey2 and roundKey4 are passed unchanged as the fourth argument to "h", while roundKey1
     * and roundKey3 are XORed with a long constant and cut to their low 16 bits first.
     */
    private static char roundKey4 = '\ude0a';
    private static char roundKey3 = '\ua658';
    private static char roundKey1 = '\u8481';
    private static int jsonRound;
    private static char roundKey2 = '\u44c7';
    private static int jsonStep = 1;
    public String bitDepth;
    public String colorType;
    public String compression;
    public String filter;
    public long height;
    public String interlace;
    /**
     * Each palette entry is an rgbPaletteEntry, which serializes its own r, g and b values.
     */
    public rgbPaletteEntry[] plte;
    public long width;

    public DisplayPNGCharacteristicsDescriptor() {
    }

    // Serialization is not supported for this descriptor: always throws a RuntimeException.
    @Override
    public FidoJson toJson() {
        // The outer try lets checked Throwables from reflection escape unchecked through rethrow$.
        try {
            int modulo = 2 % 2;
            char[] encoded = {'\ucc4f', '\u7ea5', '\u7e55', '\ub71a', '\u01c4', '\u6d9d', '\u96b5', '\u1b44', '\u179e',
                    '\u97fb', '\udb8d', '\uf34f', '\u3afe', '\ub6ab', '\u341e', '\ufb7b'};
            // getDoubleTapTimeout() is far below 65536 ms, so the shift gives 0 and length is 15,
            // one less than the 16 encoded chars.
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
            Object[] result = new Object[1];
            decode(encoded, length, result);
            String message = ((String) result[0]).intern();
            // Example: with jsonRound 0, round is 27, so jsonStep becomes 27 and nextRound is 138;
            // jsonRound becomes 10 and branch is 0.
            int round = jsonRound + 27;
            int step = jsonStep = round % 128;
            int parity = round % 2;
            int nextRound = step + 111;
            jsonRound = nextRound % 128;
            int branch = nextRound % 2;
            try {
                if (branch == 0) {
                    Object[] arguments = {message};
                    // The exception is built through reflection and thrown at once, so it lands in
                    // the catch below.
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(arguments);
                }
                Object[] arguments = new Object[1];
                arguments[1] = message;
                Class<RuntimeException> exceptionClass = RuntimeException.class;
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
            } catch (Throwable e) {
                // When the throwable wraps a cause, as reflective invocation failures do, the
                // cause is rethrown instead. An exception built directly with only a message has
                // no cause and is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes an encrypted char array pairwise over 16 rounds; helper methods are cached by key.
    private static void decode(char[] encoded, int length, Object[] result) {
        try {
            int modulo = 2 % 2;
            // The count field is the read position. It is advanced only by the reflective method
            // "f", which receives the same counter twice, so the outer loop ends only once "f"
            // moves count past the array.
            Counter counter = new Counter();
            // Pairs are read at count and count + 1, so the encoded array needs an even length.
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < encoded.length) {
                int step = decodeStep + 83;
                decodeRound = step % 128;
                int parity = step % 2;
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                // sum falls by 40503 in each of the 16 rounds: from 58224 it reaches 58224 −
                // 648048 = −589824 after the last round.
                int sum = 58224;
                int roundIndex = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (roundIndex < 16) {
                            int roundStep = decodeRound + 47;
                            decodeStep = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // Since + binds tighter than ^, this is (first + sum) XOR ((first <<
                            // 4) + low 16 bits of roundKey1 ^ constant).
                            int mixed = first + sum ^ (first << 4) + (char) (int) (roundKey1 ^ 0xccfbcf74fe61b22cL);
                            int shifted = first >>> 5;
                            char key = DisplayPNGCharacteristicsDescriptor.roundKey2;
                            char secondValue;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) key;
                                arguments[2] = shifted;
                                arguments[1] = mixed;
                                arguments[0] = (int) second;
                                // On a cache miss the arguments reduce to loadClass(0, 54145, 11):
                                // lastIndexOf on an empty string returns −1, Color.red(0) is 0 and
                                // complexToFloat(0) is 0.0.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                                    char classKey = (char) (54145 - Color.red(0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The second char is replaced before the first is derived from it, so
                            // the two halves must be updated in this order.
                            pair[1] = secondValue;
                            char firstValue = pair[0];
                            int mixedSecond = secondValue + sum ^ (secondValue << 4)
                                    + (char) (int) (DisplayPNGCharacteristicsDescriptor.roundKey3 ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = secondValue >>> 5;
                            char secondKey = DisplayPNGCharacteristicsDescriptor.roundKey4;
                            char newFirst;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) secondKey;
                                arguments[2] = shiftedSecond;
                                arguments[1] = mixedSecond;
                                arguments[0] = (int) firstValue;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // Color.argb(0,0,0,0) is 0, convertQuartSecToDecDegrees(0) is
                                    // 0.0 and the zoom timeout is positive. The call is again
                                    // loadClass(0, 54145, 11), so both sites resolve the same "h"
                                    // under the same key.
                                    method = ((Class) ReflectionCache.loadClass(argb,
                                            (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                newFirst = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            pair[0] = newFirst;
                            sum -= 40503;
                            roundIndex++;
                            // This parity check has no effect on the result.
                            int endStep = decodeRound + 109;
                            decodeStep = endStep % 128;
                            if (endStep % 2 == 0) {
                                int remainder = 5 % 4;
                            }
                            continue;
                        }
                        // After all 16 rounds the transformed pair is stored at the same two
                        // positions it was read from.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            Object[] arguments = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // scrollFriction is positive, indexOf on empty strings is 0 and
                                // the scrollbar size is below 256, which again gives loadClass(0,
                                // 54145, 11), here for method "f".
                                method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.indexOf("", "", 0) + 54145),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("f", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            // Leaves the round loop so the outer loop reads the next pair.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Any reflective failure reaches here; its wrapped cause is thrown when
                    // present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept; with length 15 from toJson, the last decoded
            // char is dropped.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow$(...)" to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
