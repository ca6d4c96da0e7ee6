/*
 * Validates a JSON string against a schema chosen by id, and either returns true or throws
 * FidoParserException. Null arguments and unparsable JSON are rejected with messages decoded on
 * demand by decodeString. Otherwise the schema rules are loaded with lenient set false, the text
 * is parsed with Jackson, and the rule object collects validation messages. When that set is not
 * empty, the messages are joined into the exception message. decodeString shifts each char by a
 * base, transforms it through a reflectively resolved and cached helper that uses the static key,
 * and can then rotate and reverse the buffer.
 */
package com.welrotec.fido.uaf.internal.message;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import util.codec.Callback3;
import util.codec.Message2;
import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.ResourceLoader;
import util.codec.RuleContext;

/** Utility class to validate the JSON
 * passed as an argument to the APIs
 * against a named schema.
 *
 */
public class FidoJsonSchemaValidator {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int flowCounter;
    /**
     * Passed with each char to the transform helper in decodeString.
     */
    private static int key = 1202472493;
    private static int flowSeed = 1;

    /**
     * Concatenates the messages of all validation results.
     *
     * @param exceptions the validation results
     * @return String
     */
    private static String getException(Set<Message2> exceptions) {
        int unused = 2 % 2;
        String exceptionString = new String();
        Iterator<Message2> iterator = exceptions.iterator();
        int seed = flowCounter + 19;
        flowSeed = seed % 128;
        int parity = seed % 2;

        while (iterator.hasNext()) {
            Message2 messageEntry = iterator.next();
            // Messages are joined with no separator in the set's iteration order, so "a" and "b"
            // give "ab".
            exceptionString = exceptionString + messageEntry.message;
        }

        int seedAfter = flowCounter + 23;
        flowSeed = seedAfter % 128;
        if (seedAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exceptionString;
    }

    /**
     * Parses the JSON text.
     *
     * @param jsonStr of type String
     * @return the parsed node, or null if parsing fails
     */
    private static JsonNode getJsonNodeFromString(String jsonStr) {
        int unused = 2 % 2;
        ObjectMapper jp = new ObjectMapper();
        JsonNode messageInNode;

        try {
            messageInNode = jp.readTree(jsonStr);
        } catch (IOException parseException) {
            return null;
        }
        int seed = flowCounter + 35;
        flowSeed = seed % 128;
        int parity = seed % 2;
        return messageInNode;
    }

    /**
     * Validates the JSON text against the schema with the given id.
     *
     * @param schemaId of type String
     * @param jsonStr  of type String
     * @return true if the JSON is valid; otherwise a FidoParserException is thrown
     */
    public static boolean isValidForSchemaName(String schemaId, String jsonStr) {
        int unused = 2 % 2;
        // A null schema id is rejected before any loading, with message text produced by
        // decodeString.
        if (schemaId == null) {
            char[] encoded = {};
            // Base, rotation and length come from platform calls on empty or zero inputs; for
            // example, getTrimmedLength("") is 0, which gives a base of 256.
            int base = 256 - TextUtils.getTrimmedLength("");
            int rotation = 8 - View.MeasureSpec.getMode(0);
            int length = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] message = new Object[1];
            decodeString(encoded, base, rotation, false, length, message);
            throw new FidoParserException(((String) message[0]).intern());
        }

        // A null JSON string is rejected the same way, with its own decoded message.
        if (jsonStr == null) {
            char[] encoded = {};
            int base = 254 - ExpandableListView.getPackedPositionChild(0L);
            int rotation = 2 - TextUtils.getOffsetBefore("", 0);
            int length = View.MeasureSpec.getMode(0) + 19;
            Object[] message = new Object[1];
            decodeString(encoded, base, rotation, false, length, message);
            throw new FidoParserException(((String) message[0]).intern());
        }

        ResourceLoader loaderFactory = ResourceLoader.create();

        Callback3 pd = new Callback3();
        // lenient is set false before load, so the loader receives the strict setting.
        pd.lenient = false;
        // The rule object returned here is the one that later checks the parsed node.
        RuleContext reqFromJsonLocation = loaderFactory.load(schemaId, pd);

        //The messageInNode contains the message to parse
        JsonNode messageInNode = getJsonNodeFromString(jsonStr);
        // Null means readTree threw an IOException, so parse failures reach callers as
        // FidoParserException rather than IOException.
        if (messageInNode == null) {
            char[] encoded = {};
            int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 254;
            int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
            int length = Color.alpha(0) + 17;
            Object[] message = new Object[1];
            decodeString(encoded, base, rotation, false, length, message);
            throw new FidoParserException(((String) message[0]).intern());
        }

        int seed = flowSeed + 41;
        flowCounter = seed % 128;
        Set<Message2> msgs;
        boolean valid;
        if (seed % 2 != 0) {
            msgs = reqFromJsonLocation.collectParams(messageInNode);
            valid = msgs.isEmpty();
            int trap = 97 / 0;
        } else {
            // valid is true exactly when collectParams returns an empty set.
            msgs = reqFromJsonLocation.collectParams(messageInNode);
            valid = msgs.isEmpty();
        }

        if (!valid) {
            // All messages go into one exception, so a caller sees every violation at once.
            String allMsgs = getException(msgs);
            throw new FidoParserException(allMsgs);
        }

        int seedAfter = flowCounter + 45;
        flowSeed = seedAfter % 128;
        if (seedAfter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // true is the only value returned; invalid input leaves by an exception.
        return true;
    }

    /*
     * Decodes a message: each char is shifted by the base, then transformed by a reflectively
     * resolved and cached helper; the result may then be rotated and reversed.
     */
    private static void decodeString(char[] encoded, int base, int rotation, boolean reverse, int length,
            Object[] result) {
        try {
            int unused = 2 % 2;
            // pointstate.offset is the write index, width is the rotation amount and current is
            // the char being decoded. The helper cached under key -887308328 receives pointstate
            // and is the only step that advances offset.
            PointState pointstate = new PointState();
            // The output has exactly length chars, so encoded must hold at least that many.
            char[] resultChar = new char[length];
            pointstate.offset = 0;
            Throwable failure;
            decode: while (true) {
                // Post-processing runs only after every char has been transformed.
                if (pointstate.offset >= length) {
                    // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab". A
                    // rotation above length gives a negative copy length, and arraycopy throws.
                    if (rotation > 0) {
                        pointstate.width = rotation;
                        char[] resultChar2 = new char[length];
                        System.arraycopy(resultChar, 0, resultChar2, 0, length);
                        System.arraycopy(resultChar2, 0, resultChar, length - pointstate.width, pointstate.width);
                        System.arraycopy(resultChar2, pointstate.width, resultChar, 0, length - pointstate.width);
                    }
                    // Every call in this class passes false, so reversal does not run here.
                    if (reverse) {
                        char[] resultChar3 = new char[length];
                        pointstate.offset = 0;
                        while (pointstate.offset < length) {
                            int seed = decodeSeed + 105;
                            decodeCounter = seed % 128;
                            if (seed % 2 != 0) {
                                resultChar3[pointstate.offset] = resultChar[length / pointstate.offset >> 1];
                                try {
                                    Object[] args = {pointstate, pointstate};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        int indexOf = TextUtils.indexOf("", '0', 0, 0) + 1;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(indexOf,
                                                (char) (54144 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1)),
                                                11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            } else {
                                // Reversal maps index i to length - 1 - i; with length 5, index 0
                                // takes the char at index 4.
                                resultChar3[pointstate.offset] = resultChar[length - pointstate.offset - 1];
                                try {
                                    Object[] args = {pointstate, pointstate};
                                    Object method = ReflectionCache.cache.get(-887308328);
                                    if (method == null) {
                                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.loadClass(combineMeasuredStates,
                                                (char) (54146
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                View.getDefaultSize(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-887308328, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                            }
                        }
                        resultChar = resultChar3;
                    }
                    String returnString = new String(resultChar);
                    int seed = decodeCounter + 7;
                    decodeSeed = seed % 128;
                    int parity = seed % 2;
                    result[0] = returnString;
                    return;
                }
                pointstate.current = encoded[pointstate.offset];
                // The char cast wraps the shift to 16 bits; for example, base 256 plus 'A' (65)
                // gives 321.
                resultChar[pointstate.offset] = (char) (base + pointstate.current);
                int position = pointstate.offset;
                char value = resultChar[position];
                // The key is passed with the shifted char to the int,int helper, whose char result
                // replaces that char at the same position.
                int keyValue = FidoJsonSchemaValidator.key;
                char next;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = (int) value;
                    // Resolved once under cache key 1488302548, then reused for every char and
                    // every later message.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1,
                                (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    next = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // Any failure of the transform ends the loop and is rethrown below, unwrapped.
                    break;
                }
                resultChar[position] = next;
                try {
                    // Advances the write index; the loop has no other increment.
                    Object[] args = {pointstate, pointstate};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // invoke wraps helper exceptions, so the cause is rethrown and callers see the
            // original.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown unchecked, so the method declares no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so checked throwables escape without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
