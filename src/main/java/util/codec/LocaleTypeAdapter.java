/*
 * Converts Locale values to and from JSON strings for Gson. write stores Locale.toString, or JSON
 * null for a null locale. read splits the string into up to three tokens, used as language,
 * country and variant, on a delimiter set built by decode. decode uses the same reflective
 * per-character transform and ReflectionCache entries as the other adapters, then rotates and
 * reverses the chars. Shared static int fields are rewritten on most calls.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Raw TypeAdapter: read returns a Locale or null, and write casts its argument to Locale, so any
 * other type throws ClassCastException.
 */
final class LocaleTypeAdapter extends TypeAdapter
{

    // Decodes an encoded string; the per-character transform and the index advance are resolved reflectively.
    private static void decode(char[] encoded, int base, int shift, boolean reverse, int length, Object[] out) {
        try {
            int remainder = 2 % 2;
            PointState pointState = new PointState();
            char[] decoded = new char[length];
            pointState.offset = 0;
            // pointState.offset only moves through the reflective call on pointState later in each
            // pass; the loop has no increment of its own.
            while (pointState.offset < length) {
                int counter = stateSeed + 27;
                stateIndex = counter % 128;
                int parity = counter % 2;
                pointState.height = encoded[pointState.offset];
                decoded[pointState.offset] = (char) (base + pointState.height);
                int index = pointState.offset;
                char current = decoded[index];
                char charValue;
                try {
                    // This cache key is the same one the other adapters' decode methods use in the
                    // shared static ReflectionCache.cache, so whichever class resolves the Method
                    // first fills the entry for all of them.
                    Method method = (Method) ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-16777216 - Color.rgb(0, 0, 0),
                                (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The transform takes the char and the static key as boxed Integers and must
                    // return a Character.
                    charValue = (Character) method.invoke(null, Integer.valueOf(current), Integer.valueOf(key));
                } catch (Throwable error) {
                    // Unwraps InvocationTargetException so callers see the invoked method's own
                    // exception, which the outer catch rethrows unchecked.
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
                decoded[index] = charValue;
                try {
                    Method method2 = (Method) ReflectionCache.cache.get(-887308328);
                    if (method2 == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int first = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char second = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method2 = ((Class) ReflectionCache.resolveClass(first, second,
                                12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method2);
                    }
                    method2.invoke(null, pointState, pointState);
                } catch (Throwable error) {
                    if (error.getCause() != null) {
                        throw error.getCause();
                    }
                    throw error;
                }
            }
            // Left rotation by shift: abcd with shift 1 becomes bcda. A shift larger than length
            // makes arraycopy throw IndexOutOfBoundsException.
            if (shift > 0) {
                int counter = stateSeed + 73;
                stateIndex = counter % 128;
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
                    int counter = stateSeed + 95;
                    stateIndex = counter % 128;
                    int parity = counter % 2;
                    // Reads decoded from the end, so bcda becomes adcb; the reflective call below
                    // advances offset.
                    reversed[pointState.offset] = decoded[length - pointState.offset - 1];
                    try {
                        Method method3 = (Method) ReflectionCache.cache.get(-887308328);
                        if (method3 == null) {
                            method3 = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                    (char) (android.os.Process.getGidForName("") + 54146),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("", Object.class, Object.class);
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
                decoded = reversed;
            }
            String str = new String(decoded);
            int counter = stateSeed + 63;
            stateIndex = counter % 128;
            int parity = counter % 2;
            // Callers read the result from the first slot of the array they passed in.
            out[0] = str;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    private static int stateIndex;
    private static int stateSeed = 1;
    private static int scratch;
    /**
     * Supplied as the second argument to each per-character transform in decode.
     */
    private static int key = 1202472679;
    private static int lastState = 1;

    /**
     * Delegates to readLocale; a JSON null comes back as null.
     */
    @Override
    public final Object read(JsonReader
                                     reader) throws IOException {
        int remainder = 2 % 2;
        int counter = lastState + 61;
        scratch = counter % 128;
        int parity = counter % 2;
        Locale locale = readLocale(reader);
        int counter2 = scratch + 69;
        lastState = counter2 % 128;
        int parity2 = counter2 % 2;
        return locale;
    }

    @Override
    public final void write(JsonWriter
                                    writer, Object obj) throws IOException {
        int remainder = 2 % 2;
        int counter = scratch + 105;
        lastState = counter % 128;
        int parity = counter % 2;
        writeLocale(writer, (Locale) obj);
        int counter2 = lastState + 5;
        scratch = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    private static
    Locale readLocale(JsonReader
                              jsonReader) throws IOException {
        int remainder = 2 % 2;
        JsonToken token = jsonReader.peek();
        JsonToken nullToken = JsonToken.NULL;
        String variant = null;
        // Consumes the null token with nextNull so the reader advances before returning null.
        if (token == nullToken) {
            jsonReader.nextNull();
            int counter = scratch + 31;
            lastState = counter % 128;
            int parity = counter % 2;
            return null;
        }
        String value = jsonReader.nextString();
        char[] encoded = {'\0'};
        int base = ExpandableListView.getPackedPositionGroup(0L) + 180;
        int shift = TextUtils.getCapsMode("", 0, 0) + 1;
        int length = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        // The delimiter set is decoded again on every read and then interned.
        decode(encoded, base, shift, true, length, out);
        String delimiters = ((String) out[0]).intern();
        // StringTokenizer treats each char of delimiters as a separator and skips empty tokens, so
        // runs of separators count as one and leading separators are ignored.
        StringTokenizer stringTokenizer = new StringTokenizer(value, delimiters);
        String language;
        if (stringTokenizer.hasMoreElements()) {
            int counter = lastState + 21;
            scratch = counter % 128;
            int parity = counter % 2;
            language = stringTokenizer.nextToken();
            int counter2 = lastState + 45;
            scratch = counter2 % 128;
            int parity2 = counter2 % 2;
        } else {
            // An empty value, or one made only of separators, leaves language null, and the
            // single-argument Locale constructor throws NullPointerException for null.
            language = null;
        }
        String country;
        if (stringTokenizer.hasMoreElements()) {
            country = stringTokenizer.nextToken();
        } else {
            country = null;
        }
        if (stringTokenizer.hasMoreElements()) {
            int counter = lastState + 67;
            scratch = counter % 128;
            if (counter % 2 != 0) {
                stringTokenizer.nextToken();
                ((Object) null).hashCode();
                throw null;
            }
            // The variant is taken only when a third token exists; any tokens after it are
            // ignored.
            variant = stringTokenizer.nextToken();
        }
        // A variant can be set only after a country was read, so the three-argument constructor
        // below never gets a null country. One token gives Locale(language), two give
        // Locale(language, country), three or more give all three.
        if (country == null && variant == null) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        }
        return new Locale(language, country, variant);
    }

    private static  void writeLocale(JsonWriter jsonWriter, Locale locale) throws IOException {
        int remainder = 2 % 2;
        int counter = scratch + 1;
        lastState = counter % 128;
        int parity = counter % 2;
        String str = null;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null locale leaves str null, and value(null) writes JSON null, which readLocale turns
        // back into null.
        if (locale != null) {
            // Locale.toString joins the parts with underscores, for example en_US for English in
            // the United States.
            str = locale.toString();
            int counter2 = scratch + 17;
            lastState = counter2 % 128;
            int parity2 = counter2 % 2;
        }
        jsonWriter.value(str);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the argument through an unchecked cast so checked exceptions leave decode without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
