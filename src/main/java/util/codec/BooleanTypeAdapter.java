/*
 * Converts Boolean values to and from JSON strings for Gson. read checks for a JSON null and
 * otherwise parses the next string with Boolean.valueOf. write emits the value's toString, or for
 * null a string built by decode. decode turns a char array into a String through a per-character
 * transform that is looked up by reflection and kept in ReflectionCache, then can rotate and
 * reverse the result. The static int fields are shared by every instance and rewritten on most
 * calls, so concurrent use touches the same state.
 */
package util.codec;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Extends the raw TypeAdapter, so read hands back an Object that is a Boolean or null, and write
 * casts its argument to Boolean; passing any other type fails with ClassCastException.
 */
final class BooleanTypeAdapter extends TypeAdapter {

    // Decodes an encoded string; the per-character transform and the index advance are resolved reflectively.
    private static void decode(char[] encoded, int base, int shift, boolean reverse, int length, Object[] out) {
        try {
            int remainder = 2 % 2;
            PointState pointState = new PointState();
            // decoded is sized by length, and the loop reads encoded at each index below length,
            // so encoded must hold at least length chars or the read throws
            // ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            pointState.offset = 0;
            // The loop body never increments pointState.offset itself; the reflective call on
            // pointState near the end of each pass must advance it, or the loop would not end.
            while (pointState.offset < length) {
                int counter = stateSeed + 39;
                stateIndex = counter % 128;
                int parity = counter % 2;
                pointState.height = encoded[pointState.offset];
                // Each output char starts as base plus the encoded char, cut to 16 bits by the
                // char cast, before the reflective transform replaces it.
                decoded[pointState.offset] = (char) (base + pointState.height);
                int index = pointState.offset;
                char current = decoded[index];
                char charValue;
                try {
                    // The Method is resolved only when ReflectionCache.cache has no entry under
                    // this integer key, then stored there, so later calls skip the reflection
                    // lookup.
                    Method method2 = (Method) ReflectionCache.cache.get(1488302548);
                    if (method2 == null) {
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char second = (char) (54145 - TextUtils.indexOf("", "", 0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method2 = ((Class) ReflectionCache.resolveClass(measureSpec, second,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(1488302548, method2);
                    }
                    // The null receiver means a static method is called, with the current char and
                    // the static key boxed as Integers; its result must be a Character or the cast
                    // throws.
                    charValue = (Character) method2.invoke(null, Integer.valueOf(current), Integer.valueOf(key));
                } catch (Throwable error) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing getCause surfaces the target's own exception; the outer catch
                    // then passes it on unchanged through sneakyThrow.
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
                decoded[index] = charValue;
                try {
                    Method method3 = (Method) ReflectionCache.cache.get(-887308328);
                    if (method3 == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                        char second = (char) (54145 - (android.os.Process.myTid() >> 22));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method3 = ((Class) ReflectionCache.resolveClass(first, second,
                                11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method3);
                    }
                    method3.invoke(null, pointState, pointState);
                } catch (Throwable error) {
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
            }
            // Rotates left by shift: the chars from index shift onward move to the front and the
            // first shift chars go to the end. For example, abcde with shift 2 becomes cdeab.
            // shift must not exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (shift > 0) {
                int counter = stateIndex + 9;
                stateSeed = counter % 128;
                int parity = counter % 2;
                pointState.width = shift;
                char[] rotated = new char[length];
                System.arraycopy(decoded, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, decoded, length - pointState.width, pointState.width);
                System.arraycopy(rotated, pointState.width, decoded, 0, length - pointState.width);
            }
            if (reverse) {
                char[] reversed = new char[length];
                pointState.offset = 0;
                while (pointState.offset < length) {
                    int counter = stateIndex + 77;
                    stateSeed = counter % 128;
                    if (counter % 2 == 0) {
                        reversed[pointState.offset] = decoded[pointState.offset * length];
                        try {
                            Method method = (Method) ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                int first = -1 - android.os.Process.getGidForName("");
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(first,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        11 - KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            method.invoke(null, pointState, pointState);
                        } catch (Throwable error) {
                            if (error.getCause() != null) {
                                throw error.getCause();
                            }
                            throw error;
                        }
                    } else {
                        // Fills reversed from the end of decoded, so cdeab becomes baedc.
                        reversed[pointState.offset] = decoded[length - pointState.offset - 1];
                        try {
                            Method method = (Method) ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                        + 54145), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            // Advances pointState.offset through the same cached method the decode
                            // loop uses, which ends this loop.
                            method.invoke(null, pointState, pointState);
                        } catch (Throwable error) {
                            if (error.getCause() != null) {
                                throw error.getCause();
                            }
                            throw error;
                        }
                    }
                    int counter2 = stateSeed + 85;
                    stateIndex = counter2 % 128;
                    int parity = counter2 % 2;
                }
                decoded = reversed;
            }
            // Callers pass a one-element array and read the String from slot 0, since the method
            // itself returns nothing.
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static int stateIndex;
    private static int stateSeed = 1;
    /**
     * Passed as the second argument to every per-character transform call in decode.
     */
    private static int key = 1202472685;
    private static int state = 1;
    private static int tempState;

    /**
     * Delegates to readBoolean and returns its result, which is null when the JSON value is null.
     */
    @Override
    public final Object read(JsonReader
                                     reader) throws IOException {
        int remainder = 2 % 2;
        int counter = tempState + 117;
        state = counter % 128;
        int parity = counter % 2;
        Boolean bool = readBoolean(reader);
        int counter2 = tempState + 51;
        state = counter2 % 128;
        int parity2 = counter2 % 2;
        return bool;
    }

    @Override
    public final void write(JsonWriter
                                    writer, Object obj) throws IOException {
        int remainder = 2 % 2;
        int counter = state + 15;
        tempState = counter % 128;
        int parity = counter % 2;
        // A null obj passes the cast and reaches writeBoolean's null branch; any other non-Boolean
        // throws ClassCastException here.
        writeBoolean(writer, (Boolean) obj);
        int counter2 = tempState + 35;
        state = counter2 % 128;
        if (counter2 % 2 == 0) {
            int crash = 95 / 0;
        }
    }

    private static  Boolean readBoolean(JsonReader jsonReader) throws IOException {
        int remainder = 2 % 2;
        int counter = state + 93;
        tempState = counter % 128;
        boolean isNull;
        if (counter % 2 != 0) {
            JsonToken token = jsonReader.peek();
            JsonToken nullToken = JsonToken.NULL;
            int crash = 17 / 0;
            isNull = token == nullToken;
        } else {
            isNull = jsonReader.peek() == JsonToken.NULL;
        }
        // nextNull consumes the null token so the reader moves past it; returning without it would
        // leave the next read facing the same token.
        if (isNull) {
            int counter2 = state + 79;
            tempState = counter2 % 128;
            int parity = counter2 % 2;
            jsonReader.nextNull();
            return null;
        }
        // nextString requires a string or number token. Boolean.valueOf yields true only for the
        // text true in any letter case, so True gives true, while yes or 1 gives false.
        Boolean valueOf = Boolean.valueOf(jsonReader.nextString());
        int counter3 = state + 23;
        tempState = counter3 % 128;
        if (counter3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return valueOf;
    }

    private static  void writeBoolean(JsonWriter jsonWriter, Boolean bool) throws IOException {
        int remainder = 2 % 2;
        int counter = state + 41;
        int next = counter % 128;
        tempState = next;
        int parity = counter % 2;
        String str;
        // A null Boolean is written as the decoded string rather than as JSON null; intern returns
        // the shared canonical instance of that text.
        if (bool == null) {
            next += 121;
            state = next % 128;
            int parity2 = next % 2;
            char[] cArr = {};
            int base = View.resolveSizeAndState(0, 0, 0) + 205;
            int shift = TextUtils.lastIndexOf("", '0') + 3;
            int length = 3 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] objArr = new Object[1];
            decode(cArr, base, shift, true, length, objArr);
            str = ((String) objArr[0]).intern();
        } else {
            // toString gives true or false, which is written as a JSON string and parsed back by
            // readBoolean through nextString and Boolean.valueOf.
            str = bool.toString();
            int counter2 = state + 109;
            tempState = counter2 % 128;
            if (counter2 % 2 != 0) {
                int quotient = 5 / 2;
            }
        }
        // value(String) writes the text as a quoted JSON string.
        jsonWriter.value(str);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the throwable leaves unwrapped even if it
        // is checked. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
