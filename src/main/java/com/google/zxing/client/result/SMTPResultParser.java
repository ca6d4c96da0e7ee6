/*
 * Recognises text that begins with either of two prefixes and splits the rest into an email
 * address, an optional subject and an optional body, packaged as an EmailAddressParsedResult.
 * Neither prefix appears as a literal: each is built at runtime by decodeBytes from the static
 * seeds and byte table, with help from methods that are looked up by reflection and kept in
 * ReflectionCache. parse only delegates to parseEmail. Both methods and decodeBytes read and write
 * the static counters, so all instances of the parser and all calls share them.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public final class SMTPResultParser extends ResultParser {
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    /**
     * Seeds are combined with the long constant used throughout decodeBytes; lengthSeed and
     * indexSeed adjust the decoded length and starting index, and charSeed is passed to the
     * reflective character step.
     */
    private static int lengthSeed = 851192948;
    private static int indexSeed = -1559030647;
    private static short[] shorts;
    private static int charSeed = 1518371933;
    private static int stateIndex;
    private static int flagCounter = 1;
    /**
     * Encoded source table that decodeBytes reads backwards from a computed position; its contents
     * are only meaningful through that decoding.
     */
    private static byte[] bytes = {-123, -28, -46, 41, -44, -123, -60, -46, 41, -44};

    /**
     * Returns whatever parseEmail produces, including null when the text carries neither prefix.
     */
    @Override
    public final ParsedResult parse(Result result) {
        int check = 2 % 2;
        int counter = flagCounter + 59;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            parseEmail(result);
            throw null;
        }
        EmailAddressParsedResult parsed = parseEmail(result);
        int next = flagCounter + 53;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parsed;
    }

    /**
     * Returns null unless the massaged text starts with one of the two decoded prefixes; otherwise
     * everything after the first five characters is split on colons.
     */
    public final EmailAddressParsedResult parseEmail(Result result) {
        int check = 2 % 2;
        int counter = flagCounter + 33;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String rawText = getMassagedText(result);
        // Each decode argument is a constant adjusted by a shift or sign test (-1, 0 or 1) of a
        // platform value, and all six together select which string decodeBytes produces.
        int start = 1850787673 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int encodedLength = Color.argb(0, 0, 0, 0) - 91;
        float minVolume = AudioTrack.getMinVolume();
        byte xorMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int key = -1748805633 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short shift = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] out = new Object[1];
        // decodeBytes writes its result into the one-element array rather than returning it;
        // out[0] is always a String when the call returns normally.
        decodeBytes(start, encodedLength, xorMask, key, shift, out);
        // intern() returns an equal string, so it does not change the outcome of startsWith.
        boolean hasPrefix = rawText.startsWith(((String) out[0]).intern());
        String body = null;
        // The second prefix is decoded and tested only when the first one does not match, so a
        // match on the first skips that work.
        if (!hasPrefix) {
            int prefixCounter = flagCounter + 1;
            stateIndex = prefixCounter % 128;
            int prefixParity = prefixCounter % 2;
            int altStart = View.combineMeasuredStates(0, 0) + 1850787678;
            int altLength = (ViewConfiguration.getJumpTapTimeout() >> 16) - 91;
            byte altMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long altCpuTime = android.os.Process.getElapsedCpuTime();
            int altKey = -1748805663 - (altCpuTime < 0L ? -1 : altCpuTime == 0L ? 0 : 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short altShift = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] altOut = new Object[1];
            decodeBytes(altStart, altLength, altMask, altKey, altShift, altOut);
            // Text matching neither prefix falls through to the null return, telling the caller
            // this parser does not apply.
            if (!rawText.startsWith(((String) altOut[0]).intern())) {
                int current = flagCounter;
                int next = current + 59;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    int trap = 2 / 0;
                }
                current += 93;
                stateIndex = current % 128;
                if (current % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        }
        // Remove prefix
        String emailAddress = rawText.substring(5);
        // The first five characters are dropped whichever prefix matched, so both decoded prefixes
        // must be five characters long for the address to start at the right place. The first
        // colon after that ends the address.
        int subjectStart = emailAddress.indexOf(':');
        String subject;
        if (subjectStart >= 0) {
            subject = emailAddress.substring(subjectStart + 1);
            emailAddress = emailAddress.substring(0, subjectStart);
            int bodyStart = subject.indexOf(':');
            // Only the first colon inside the subject part splits it, so in "x:y:z:w" the body is
            // "z:w" and keeps its later colons.
            if (bodyStart >= 0) {
                body = subject.substring(bodyStart + 1);
                subject = subject.substring(0, bodyStart);
            } else {
                int bodyCounter = stateIndex + 119;
                flagCounter = bodyCounter % 128;
                int bodyParity = bodyCounter % 2;
            }
        } else {
            // Without any colon the whole remainder is the address, and subject and body stay
            // null.
            subject = null;
            body = null;
        }
        // The result carries exactly one address; the two null arguments sit between the address
        // array and the subject.
        return new EmailAddressParsedResult(new String[] {emailAddress}, null, null, subject, body);
    }

    // Decodes an encoded string into out[0].
    private static void decodeBytes(int start, int encodedLength, byte xorMask, int key, short shift, Object[] out) {
        // Builds one string. A length is computed first, then one character comes from a
        // reflective helper, and each further character is the previous character plus a
        // transformed table byte read backwards. Any exception from the helpers leaves the
        // labelled block and is rethrown unchecked.
        try {
            int check = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = lengthSeed;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = encodedLength;
                    // Reflective methods are cached under fixed integer keys. On a miss the class
                    // is resolved through classFor and the method is stored, so later calls skip
                    // the lookup; the several lookup sites for one key all ask for the same method
                    // name and signature.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getScrollDefaultDelay() >> 16;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.classFor(classIndex,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 54146), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // The helper's result decides the path: -1 selects the byte-table route below,
                    // and any other value is used as the character count itself.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                // useBytes is 1 on the byte-table route and 0 otherwise, and it is added into the
                // start position at the slot setup further down.
                if (length == -1) {
                    int counter = decodeCounterB + 31;
                    decodeCounterA = counter % 128;
                    int parity = counter % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    // This pass maps each table byte through the reflective "u" helper into a
                    // fresh array, leaving the static table untouched; afterwards the array is
                    // only checked for null.
                    byte[] data = bytes;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        int index = 0;
                        while (index < dataLength) {
                            int counter = decodeCounterA + 49;
                            decodeCounterB = counter % 128;
                            if (counter % 2 == 0) {
                                byte value = data[index];
                                byte decodedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methodCache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(TextUtils.indexOf("", "", 0),
                                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                .getMethod("u", int.class);
                                        ReflectionCache.methodCache.put(-61551009, method);
                                    }
                                    decodedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decoded[index] = decodedValue;
                                continue;
                            }
                            byte value = data[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int classIndex = Color.rgb(0, 0, 0) + 16777216;
                                    char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.classFor(classIndex, classKey,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                            index++;
                        }
                        data = decoded;
                    }
                    // The starting index comes from the "w" helper applied to start and indexSeed.
                    // The length is then the table byte there XORed with the constant, plus
                    // lengthSeed XORed with it, cut to a byte, so it lies in -128..127.
                    if (data != null) {
                        byte[] source = bytes;
                        int indexKey = indexSeed;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = start;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.classFor(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145), Color.red(0) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[sourceIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lengthSeed ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (shorts[start + (int) (indexSeed ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (lengthSeed ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips all character work, and out[0] becomes the empty
                // string.
                if (length > 0) {
                    // The position points at the last table entry for this string, and the loop
                    // below walks it downwards with position--, so characters come from the table
                    // in reverse order.
                    slot.position = start + length - 2 + (int) (indexSeed ^ 0xd9ea148632bc2c2eL) + useBytes;
                    int seed = charSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = key;
                        args[0] = slot;
                        // The "v" helper receives the slot, key, charSeed and builder, and returns
                        // the builder to which slot.current is appended. That first character
                        // becomes the base for the chain that follows.
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    slot.previous = slot.current;
                    // This XOR copy is built only to test the table for null, which chooses
                    // between reading bytes and reading shorts below.
                    byte[] data = bytes;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            decoded[index] = (byte) (int) (data[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        data = decoded;
                    }
                    int hasBytes;
                    if (data != null) {
                        int counter = decodeCounterA + 119;
                        decodeCounterB = counter % 128;
                        int parity = counter % 2;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    slot.count = 1;
                    // The loop adds length-1 characters, so the string has exactly length
                    // characters. Each is the previous character plus ((value+shift) cut to a byte
                    // or short, XOR xorMask), wrapping modulo 65536 in the char cast. For example,
                    // previous 'a' (97), value 3, shift -1 and mask 0 give 99, which is 'c'.
                    while (slot.count < length) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (bytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((byte) (value + shift) ^ xorMask));
                        } else {
                            short value = (short) (int) (shorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + shift) ^ xorMask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                // Published only after every character is appended, so a failure part-way never
                // leaves a partial string in out[0].
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap a helper's exception in another throwable, so the cause, when
            // present, is rethrown to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Everything, checked exceptions included, leaves through rethrow without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(x)" so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
